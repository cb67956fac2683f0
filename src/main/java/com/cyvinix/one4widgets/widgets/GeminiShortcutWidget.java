/*
 * Declares a launch widget whose layout, provider class and AI destination are fixed values,
 * handed to LaunchWidgetProvider through three accessor overrides.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.AiProvider;

import app.widget.render.LaunchWidgetProvider;

import com.cyvinix.one4widgets.R;

public final class GeminiShortcutWidget extends LaunchWidgetProvider {
    public final AiProvider destination = AiProvider.GEMINI;
    public final int layoutId;
    public final Class widgetClass;

    /**
     * The constructor fills the two remaining final fields.
     */
    public GeminiShortcutWidget() {
        layoutId = R.layout.widget_ai_shortcut_gemini;
        widgetClass = GeminiShortcutWidget.class;
    }

    @Override public final int     layoutId()  { return layoutId; }
    @Override public final Class   widgetClass() { return widgetClass; }
    @Override public final AiProvider destination() { return destination; }
}
