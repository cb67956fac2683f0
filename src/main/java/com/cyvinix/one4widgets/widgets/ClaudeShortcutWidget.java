/*
 * Shortcut widget aimed at Claude. Through three overrides, it gives LaunchWidgetProvider the
 * Claude layout, this class and the CLAUDE destination, each backed by a final field.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.AiProvider;

import app.widget.render.LaunchWidgetProvider;

import com.cyvinix.one4widgets.R;

/** AI Shortcut widget targeting Claude. */
public final class ClaudeShortcutWidget extends LaunchWidgetProvider {
    public final AiProvider provider = AiProvider.CLAUDE;
    public final int layoutRes;
    public final Class widgetClassRef;

    /**
     * The fields are fixed at construction, so each override returns the same value for the life
     * of the instance.
     */
    public ClaudeShortcutWidget() {
        layoutRes = R.layout.widget_ai_shortcut_claude;
        widgetClassRef = ClaudeShortcutWidget.class;
    }

    @Override public final int layoutId() { return layoutRes; }
    @Override public final Class widgetClass() { return widgetClassRef; }
    @Override public final AiProvider destination() { return provider; }
}
