package com.cyvinix.one4widgets.widgets;

import kotlin.ranges.IntRange;

import lambdas.PrefsLambda;

import kotlin.ranges.RangesKt;

import app.widget3.WidgetElements;
import app.widget3.WidgetSizeSpec;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetHelper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.TodoEditorActivity;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class TodoWidget extends BaseWidgetProvider {

    /**
     * Row slot i uses element i of each of these four arrays, so all four must keep the same order
     * and length as the loop limit of 3.
     */
    public static final int[] itemViewIds = {R.id.todo_item_1, R.id.todo_item_2, R.id.todo_item_3};
    public static final int[] checkBoxIds = {R.id.todo_check_1, R.id.todo_check_2, R.id.todo_check_3};
    public static final int[] itemTextIds = {R.id.todo_item_1_text, R.id.todo_item_2_text, R.id.todo_item_3_text};
    public static final int[] itemTextImgIds = {R.id.todo_item_1_text_img, R.id.todo_item_2_text_img, R.id.todo_item_3_text_img};

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int appWidgetId : appWidgetIds) {
            WidgetTheme.setCurrentWidget(appWidgetId);
            // Widgets for which showLockedWidget returns true are skipped and get none of the
            // drawing below.
            if (!WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, TodoWidget.class)) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_todo);
                SharedPreferences prefs = context.getSharedPreferences("todo_data", Context.MODE_PRIVATE);
                Set widgetNames = WidgetSizeSpec.WIDGET_NAMES;
                // Three rows are kept whenever the resolved cell height is not positive.
                int visibleRows = 3;
                int height = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2").height;
                // Fit as many rows as the widget height allows, between one and three.
                if (height > 0) {
                    // Example: height 130 gives (130-50)/32 = 2 rows; height 200 gives 4, capped
                    // to 3; height 60 gives 0, raised to 1.
                    visibleRows = RangesKt.coerceIn((height - 50) / 32, 1, 3);
                }
                List visibleTodos = CollectionsKt.toList(CollectionsKt.take(CollectionsKt.sortedWith(new IntRange(1, 3), new PrefsLambda(9, prefs)), visibleRows));
                WidgetTheme.applyBackground(context, views);
                views.setTextColor(R.id.todo_header, WidgetTheme.getPrimaryTextColor(context));
                int accentColor = WidgetTheme.getAccentColor(context);
                Intent editIntent = new Intent(context, TodoEditorActivity.class);
                // A new task is required because the activity is started from a widget rather than
                // from another activity.
                editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The fixed request code 8410 and FLAG_UPDATE_CURRENT give one reused
                // PendingIntent, shared by the header and every empty row.
                PendingIntent editPendingIntent = PendingIntent.getActivity(context, 8410, editIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.todo_header, editPendingIntent);
                int i = 0;
                while (i < 3) {
                    int index = i + 1;
                    String text = prefs.getString("todo_" + index + "_text", "");
                    String safeText = text == null ? "" : text;
                    boolean isDone = prefs.getBoolean("todo_" + index + "_done", false);
                    if (visibleTodos.contains(Integer.valueOf(index))) {
                        views.setViewVisibility(itemViewIds[i], View.VISIBLE);
                        // An empty item shows an unchecked box and the tap-to-add hint in the
                        // secondary colour, and tapping it opens the editor instead of toggling.
                        if (safeText.length() == 0) {
                            views.setTextViewText(checkBoxIds[i], "☐");
                            views.setTextColor(checkBoxIds[i], WidgetTheme.getSecondaryTextColor(context));
                            int index2 = i;
                            WidgetHelper.bindMultilineText(views, context, itemTextIds[index2], itemTextImgIds[index2], context.getString(R.string.todo_tap_to_add), 13.0f, WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 1, 0.0f, 0.0f, 7168);
                            views.setOnClickPendingIntent(itemViewIds[i], editPendingIntent);
                        } else {
                            int index3 = i;
                            // A done item shows a checked box in the accent colour, and its text
                            // is dimmed to the secondary colour.
                            views.setTextViewText(checkBoxIds[index3], isDone ? "☑" : "☐");
                            views.setTextColor(checkBoxIds[index3], isDone ? accentColor : WidgetTheme.getSecondaryTextColor(context));
                            WidgetHelper.bindMultilineText(views, context, itemTextIds[index3], itemTextImgIds[index3], safeText, 13.0f, isDone ? WidgetTheme.getSecondaryTextColor(context) : WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getRegularFontResId(context), WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 1, 0.0f, 0.0f, 7168);
                            Intent toggleIntent = new Intent(context, TodoWidget.class);
                            toggleIntent.setAction("com.cyvinix.one4widgets.TODO_TOGGLE");
                            toggleIntent.putExtra("todo_index", index);
                            // The toggle intents differ only in their extra, which PendingIntent
                            // matching ignores, so the request code 8401 + slot keeps the three
                            // rows from overwriting each other.
                            views.setOnClickPendingIntent(itemViewIds[index3], PendingIntent.getBroadcast(context, 8401 + index3, toggleIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                        }
                    } else {
                        // Rows that were not chosen are removed from the layout, not just hidden.
                        views.setViewVisibility(itemViewIds[i], View.GONE);
                    }
                    i = index;
                }
                WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
            }
        }
    }

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        if (Intrinsics.areEqual(intent.getAction(), "com.cyvinix.one4widgets.TODO_TOGGLE")) {
            int todoIndex = intent.getIntExtra("todo_index", 0);
            // Indexes outside 1..3, including the default 0 for a missing extra, are ignored
            // without any refresh.
            if (1 <= todoIndex && todoIndex < 4) {
                SharedPreferences prefs = context.getSharedPreferences("todo_data", Context.MODE_PRIVATE);
                String text = prefs.getString("todo_" + todoIndex + "_text", "");
                if (text == null) {
                    text = "";
                }
                // An item with empty text keeps its done flag, but the widgets are still
                // refreshed.
                if (text.length() > 0) {
                    prefs.edit().putBoolean("todo_" + todoIndex + "_done", !prefs.getBoolean("todo_" + todoIndex + "_done", false)).apply();
                }
                WidgetUtils.refreshWidgets(context, TodoWidget.class, TodoMiniWidget.class, TodoCardWidget.class);
            }
        }
    }
}
