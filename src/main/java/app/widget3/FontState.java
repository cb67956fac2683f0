package app.widget3;

/**
 * One thread's widget-font lookup (WidgetFontResolver.threadFontState): whether the widget's
 * typography options were read yet, and the choice they gave (null when none applies).
 */
public final class FontState {
    public boolean resolved;
    public FontChoice choice;
}
