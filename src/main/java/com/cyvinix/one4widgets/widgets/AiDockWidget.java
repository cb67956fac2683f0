/*
 * Renders each unlocked dock widget from the layout built by Renderer4Faces. It then binds every
 * listed dock button to a launch PendingIntent for its AI provider before pushing the views.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget3.WidgetElements;
import app.widget3.WidgetTheme;
import app.widget3.AiProvider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.widget.RemoteViews;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

import com.cyvinix.one4widgets.R;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.widget3.WidgetUtils;

public final class AiDockWidget extends BaseWidgetProvider {

    // Static button-to-AiProvider map
    public static final List<Pair<Integer, AiProvider>> dockButtons = CollectionsKt.listOf(new Pair<>(R.id.ai_dock_chatgpt, AiProvider.CHAT_GPT), new Pair<>(R.id.ai_dock_gemini, AiProvider.GEMINI), new Pair<>(R.id.ai_dock_claude, AiProvider.CLAUDE), new Pair<>(R.id.ai_dock_perplexity, AiProvider.PERPLEXITY), new Pair<>(R.id.ai_dock_copilot, AiProvider.COPILOT));

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            WidgetTheme.setCurrentWidget(appWidgetId);
            if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, AiDockWidget.class)) continue;
            RemoteViews views = Renderer4Faces.buildAiDockViews(context);

            for (Pair<Integer, AiProvider> button : dockButtons) {
                // The widget id is passed along with the provider, so each widget builds its own
                // launch intents.
                views.setOnClickPendingIntent(button.getFirst().intValue(), WidgetUtils.buildLaunchPendingIntent(context, appWidgetId, button.getSecond()));
            }

            WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
        }
    }
}
