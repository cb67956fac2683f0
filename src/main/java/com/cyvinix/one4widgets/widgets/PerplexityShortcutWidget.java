/*
 * Configures a launch shortcut widget by giving LaunchWidgetProvider its layout, its own class and
 * the AiProvider destination. Each of the three overrides returns the matching final field.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.AiProvider;

import app.widget.render.LaunchWidgetProvider;

import com.cyvinix.one4widgets.R;

public final class PerplexityShortcutWidget extends LaunchWidgetProvider {
    public final int layoutId = R.layout.widget_ai_shortcut_perplexity;
    public final Class widgetClass = PerplexityShortcutWidget.class;
    public final AiProvider assistant = AiProvider.PERPLEXITY;

    @Override public final int layoutId() { return layoutId; }

    @Override public final Class widgetClass() { return widgetClass; }

    @Override public final AiProvider destination() { return assistant; }
}
