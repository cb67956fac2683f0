/*
 * Builds the quick toggles widget from scratch for each id that is not shown as locked. It fills a
 * RemoteViews layout with an accent-colored header and wifi, bluetooth, flashlight and dnd tiles,
 * sizing each label from the widget's width and cell spec. It wires each tile to a settings
 * screen, or the flashlight tile to TorchActionActivity, tints the icons and pushes the views. No
 * state is kept between calls.
 */
package com.cyvinix.one4widgets.widgets;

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
import android.widget.RemoteViews;

import sizing.SizeScale;

import app.widget.render.WidgetRenderer;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.TorchActionActivity;

public final class QuickTogglesWidget extends BaseWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            // Set before the WidgetTheme lookups below, which receive only the context and not the
            // id.
            WidgetTheme.setCurrentWidget(id);
            // When showLockedWidget returns true, this id gets none of the views built below.
            if (!WidgetUtils.showLockedWidget(context, appWidgetManager, id, QuickTogglesWidget.class)) {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_quick_toggles);
                Integer regularFont = WidgetHelper.getRegularFontResId(context);
                int primaryTextColor = WidgetTheme.getPrimaryTextColor(context);
                // The spec goes, with an 11f base, into SizeScale.fontSize for the header and
                // every label.
                WidgetSizeSpec spec = WidgetPrefs.resolveCellSize(context, appWidgetManager, id, "4x2");
                // The helper's int width is halved with integer division, then times 0.7 and
                // truncated: 150 gives 75, then 52.5, so cellSize is 52 and the header gets 104.
                int cellSize = (int) ((WidgetHelper.getWidgetWidthDp(context, appWidgetManager, id, 32, 150) / 2) * 0.7f);
                int headerIconPx = cellSize * 2;
                String string = context.getString(R.string.rt_quick_toggles);
                // Only the header uses the accent color and twice the tile size.
                WidgetHelper.bindFittedText(views, context, R.id.toggles_header, R.id.toggles_header_img, string,
                        SizeScale.fontSize(string, "getString(...)", spec, 11.0f), WidgetTheme.getAccentColor(context),
                        regularFont, headerIconPx, 0.15f);
                String string2 = context.getString(R.string.rt_wifi);
                WidgetHelper.bindFittedText(views, context, R.id.toggle_wifi_label, R.id.toggle_wifi_label_img, string2,
                        SizeScale.fontSize(string2, "getString(...)", spec, 11.0f), primaryTextColor, regularFont, cellSize, 0.0f);
                views.setImageViewResource(R.id.toggle_wifi_icon, R.drawable.ic_w_wifi);
                // The wifi, bluetooth and dnd tiles open system settings screens through
                // setActivityClick with standard Settings action strings.
                WidgetRenderer.INSTANCE.setActivityClick(context, views, R.id.toggle_wifi, "android.settings.WIFI_SETTINGS");
                String string3 = context.getString(R.string.rt_bluetooth);
                WidgetHelper.bindFittedText(views, context, R.id.toggle_bluetooth_label, R.id.toggle_bluetooth_label_img, string3,
                        SizeScale.fontSize(string3, "getString(...)", spec, 11.0f), primaryTextColor, regularFont, cellSize, 0.0f);
                views.setImageViewResource(R.id.toggle_bluetooth_icon, R.drawable.ic_w_bluetooth);
                WidgetRenderer.INSTANCE.setActivityClick(context, views, R.id.toggle_bluetooth, "android.settings.BLUETOOTH_SETTINGS");
                String string4 = context.getString(R.string.rt_flashlight);
                WidgetHelper.bindFittedText(views, context, R.id.toggle_flashlight_label, R.id.toggle_flashlight_label_img, string4,
                        SizeScale.fontSize(string4, "getString(...)", spec, 11.0f), primaryTextColor, regularFont, cellSize, 0.0f);
                views.setImageViewResource(R.id.toggle_flashlight_icon, R.drawable.ic_w_flashlight);
                // The flashlight tile instead starts TorchActionActivity directly, and it needs
                // FLAG_ACTIVITY_NEW_TASK because the launch comes from a PendingIntent rather than
                // from an activity.
                Intent torchIntent = new Intent(context, TorchActionActivity.class);
                torchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Using the widget id as the request code keeps each instance's PendingIntent
                // distinct.
                PendingIntent torchPi = PendingIntent.getActivity(context, id, torchIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                views.setOnClickPendingIntent(R.id.toggle_flashlight, torchPi);
                String string5 = context.getString(R.string.rt_dnd);
                WidgetHelper.bindFittedText(views, context, R.id.toggle_dnd_label, R.id.toggle_dnd_label_img, string5,
                        SizeScale.fontSize(string5, "getString(...)", spec, 11.0f), primaryTextColor, regularFont, cellSize, 0.0f);
                views.setImageViewResource(R.id.toggle_dnd_icon, R.drawable.ic_w_dnd);
                WidgetRenderer.INSTANCE.setActivityClick(context, views, R.id.toggle_dnd, "android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS");
                WidgetTheme.applyRootBackground(context, views);
                // The icons use a separately fetched fallback primary color, not the
                // primaryTextColor used for the labels.
                int iconTint = WidgetTheme.getPrimaryTextColorFallback(context);
                // setColorFilter is called by name on each ImageView, so all four icons get the
                // same tint.
                views.setInt(R.id.toggle_wifi_icon, "setColorFilter", iconTint);
                views.setInt(R.id.toggle_bluetooth_icon, "setColorFilter", iconTint);
                views.setInt(R.id.toggle_flashlight_icon, "setColorFilter", iconTint);
                views.setInt(R.id.toggle_dnd_icon, "setColorFilter", iconTint);
                // Pushes the finished views for this id only; each pass of the loop builds a fresh
                // RemoteViews.
                WidgetElements.updateWidget(context, appWidgetManager, id, views);
            }
        }
    }
}
