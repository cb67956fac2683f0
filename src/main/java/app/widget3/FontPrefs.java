/*
 * Mutable holder for an enabled flag and a font choice.
 */
package app.widget3;

public final class FontPrefs {
    public boolean enabled;
    public FontChoice font;
}
