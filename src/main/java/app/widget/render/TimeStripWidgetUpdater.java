/*
 * Builds and sends the RemoteViews for a clock strip widget. In live mode, updateStrip uses a
 * layout whose clock view keeps time itself and passes it the pattern as both its 12- and 24-hour
 * format. In static mode, it renders the current time once as text, with the pattern resolved by
 * getStripTimeFormat. Both paths then apply the theme background and a tap action before the views
 * are sent to the widget. updateAll refreshes every instance of a widget class through the static
 * path, so the text only changes when it is called again.
 */
package app.widget.render;

import app.widget3.WidgetElements;
import app.widget3.WidgetHelper;
import app.widget3.WidgetIntents;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TimeStripWidgetUpdater {

	public static String getStripTimeFormat(Context context, String pattern) {
		// A null pattern gives the HH:mm base, and the "@seconds" marker gives HH:mm:ss. Any other
		// pattern is combined with the saved date_format choice (default 0) and the default
		// locale.
		if (pattern == null) {
			return WidgetUtils.formatTimePattern(context, "HH:mm");
		}
		if (pattern.equals("@seconds")) {
			return WidgetUtils.formatTimePattern(context, "HH:mm:ss");
		}
		SharedPreferences prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE);
		int currentFormat = prefs.getInt("date_format", 0);
		Locale currentLocale = Locale.getDefault();
		return WidgetUtils.buildDatePattern(currentFormat, pattern, currentLocale);
	}

	public static void updateStrip(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Class widgetClass, String pattern, boolean useLiveClock) {
		WidgetTheme.setCurrentWidget(appWidgetId);
		// When showLockedWidget returns true, the method stops before building any views.
		if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, widgetClass)) {
			return;
		}
		int accent = WidgetTheme.getAccentColor(context);
		RemoteViews rv;
		if (useLiveClock) {
			rv = new RemoteViews(context.getPackageName(), R.layout.widget_strip_live);
			// With a null pattern, the layout's own clock format is left in place.
			if (pattern != null) {
				rv.setCharSequence(R.id.strip_clock, "setFormat12Hour", pattern);
				rv.setCharSequence(R.id.strip_clock, "setFormat24Hour", pattern);
			}
			rv.setTextColor(R.id.strip_clock, accent);
		} else {
			rv = new RemoteViews(context.getPackageName(), R.layout.widget_strip);
			// The text is a snapshot taken at this moment and stays until the next update call.
			SimpleDateFormat formatter = new SimpleDateFormat(getStripTimeFormat(context, pattern), Locale.getDefault());
			String timeText = formatter.format(new Date());
			WidgetHelper.bindText(rv, context, R.id.strip_clock, R.id.strip_clock_img, timeText, 22f, accent, WidgetHelper.getBoldFontResId(context), 0f, 0f, 768);
		}
		WidgetTheme.applyRootBackground(context, rv);
		Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
		// FLAG_ACTIVITY_NEW_TASK is required when an activity is started from outside an activity,
		// as it is from a widget tap.
		tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// With request code 0 and FLAG_UPDATE_CURRENT, a matching existing PendingIntent is reused
		// and gets this intent's extras. FLAG_IMMUTABLE is required for PendingIntents on Android
		// 12 and later.
		rv.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, rv);
	}

	public static void updateAll(Context context, Class widgetClass, String pattern) {
		AppWidgetManager manager = AppWidgetManager.getInstance(context);
		int[] allWidgetIds = Xp.v(context, widgetClass, manager, "getAppWidgetIds(...)");
		for (int currentWidgetId : allWidgetIds) {
			// Live mode is always off here, so each call re-renders the time text.
			updateStrip(context, manager, currentWidgetId, widgetClass, pattern, false);
		}
	}

	/** updateAll under the name the minute ticks call it by. */
	public static void updateAllWidgets(Context context, Class widgetClass, String pattern) {
		updateAll(context, widgetClass, pattern);
	}
}
