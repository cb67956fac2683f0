package com.cyvinix.one4widgets.widgets;

import app.widget3.AiProvider;

import app.widget.render.LaunchWidgetProvider;

import com.cyvinix.one4widgets.R;

/** AI Shortcut widget targeting Copilot. */
public final class CopilotShortcutWidget extends LaunchWidgetProvider {
    /**
     * The three overrides only return these fields, so each instance always reports this layout,
     * this class and Copilot.
     */
    public final AiProvider provider = AiProvider.COPILOT;
    public final int layoutRes;
    public final Class widgetClassRef;

    public CopilotShortcutWidget() {
        layoutRes = R.layout.widget_ai_shortcut_copilot;
        widgetClassRef = CopilotShortcutWidget.class;
    }

    @Override public final int layoutId() { return layoutRes; }
    @Override public final Class widgetClass() { return widgetClassRef; }
    @Override public final AiProvider destination() { return provider; }
}
