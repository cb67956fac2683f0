/*
 * Renders each AI launcher widget through Renderer4Faces.updateLauncherWidget. This happens both
 * from onUpdate and whenever processWidgetIntent receives the standard update broadcast.
 */
package com.cyvinix.one4widgets.widgets;

import app.widget.ui.Util;

import app.widget3.AiProvider;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;

import app.widget.render.AiAppSlot;
import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;

import com.cyvinix.one4widgets.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AiLauncherWidget extends BaseWidgetProvider {
    // Static slot map
    public static final List<AiAppSlot> launcherSlots = CollectionsKt.listOf(new AiAppSlot(R.id.ai_slot_chatgpt,    R.id.ai_icon_chatgpt,    R.id.ai_label_chatgpt,    AiProvider.CHAT_GPT),
            new AiAppSlot(R.id.ai_slot_gemini,     R.id.ai_icon_gemini,     R.id.ai_label_gemini,     AiProvider.GEMINI),
            new AiAppSlot(R.id.ai_slot_perplexity, R.id.ai_icon_perplexity, R.id.ai_label_perplexity, AiProvider.PERPLEXITY),
            new AiAppSlot(R.id.ai_slot_copilot,    R.id.ai_icon_copilot,    R.id.ai_label_copilot,    AiProvider.COPILOT));

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        super.processWidgetIntent(context, intent);
        // After the base handling, an update broadcast re-renders every instance of this provider
        // found through Util.getWidgetIds, not only ids carried by the intent.
        if (Intrinsics.areEqual(intent.getAction(), "android.appwidget.action.APPWIDGET_UPDATE")) {
            Class<AiLauncherWidget> cls = AiLauncherWidget.class;
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            int[] widgetIds = Util.getWidgetIds(context, cls, instance);
            for (int appWidgetId : widgetIds) {
                Renderer4Faces.updateLauncherWidget(context, instance, appWidgetId);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            Renderer4Faces.updateLauncherWidget(context, appWidgetManager, appWidgetId);
        }
    }
}
