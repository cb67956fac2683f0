/*
 * Shortcut widget aimed at ChatGPT. Through three overrides, it gives LaunchWidgetProvider the
 * ChatGPT layout, this class and the CHAT_GPT destination, each backed by a final field.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.AiProvider;

import app.widget.render.LaunchWidgetProvider;

import com.cyvinix.one4widgets.R;

/** AI Shortcut widget targeting ChatGPT. */
public final class ChatGptShortcutWidget extends LaunchWidgetProvider {
    public final AiProvider provider = AiProvider.CHAT_GPT;
    public final int layoutRes;
    public final Class widgetClassRef;

    /**
     * The fields are fixed at construction, so each override returns the same value for the life
     * of the instance.
     */
    public ChatGptShortcutWidget() {
        layoutRes = R.layout.widget_ai_shortcut_chatgpt;
        widgetClassRef = ChatGptShortcutWidget.class;
    }

    @Override public final int layoutId() { return layoutRes; }
    @Override public final Class widgetClass() { return widgetClassRef; }
    @Override public final AiProvider destination() { return provider; }
}
