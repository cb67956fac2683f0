/*
 * Draws a one-row week strip for each widget: the week-of-year number, then seven day initials
 * starting at the chosen first weekday, with today's cell highlighted by an accent circle. Locked
 * widgets are left to the locked view. Tapping a widget opens the activity resolved for its id.
 */
package com.cyvinix.one4widgets.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.widget.RemoteViews
import com.google.android.gms.internal.ads.Xp
import com.cyvinix.one4widgets.R
import app.widget.ui.Util
import app.widget3.WidgetElements
import app.widget3.WidgetHelper
import app.widget3.WidgetIntents
import app.widget3.WidgetTheme
import app.widget3.WidgetUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CapsuleWeekWidget : BaseWidgetProvider() {
    /**
     * The first weekday comes from week_start when it is Monday or Sunday. Otherwise it is Sunday
     * only if the locale starts on Sunday, and Monday in every other case; this also affects
     * WEEK_OF_YEAR. The strip starts dayOffset days before today, and cell dayOffset is
     * highlighted. For example, dayOffset 2 rewinds two days and marks the third cell. Inside the
     * loop, id names the day view and shadows the widget id, which is back in scope for the tap
     * intent. That intent uses the widget id as its request code. The tint is set only on API 31
     * and later, and today's text is white (-1).
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) { for (id in appWidgetIds) { WidgetTheme.setCurrentWidget(id); if (WidgetUtils.showLockedWidget(context, appWidgetManager, id, CapsuleWeekWidget::class.java)) continue; val views = RemoteViews(context.packageName, R.layout.widget_capsule_week); val cal = Calendar.getInstance(); val prefs = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE); val weekStart = prefs.getInt("week_start", 0); cal.firstDayOfWeek = if (weekStart == Calendar.MONDAY || weekStart == Calendar.SUNDAY) weekStart else if (Calendar.getInstance().firstDayOfWeek == Calendar.SUNDAY) Calendar.SUNDAY else Calendar.MONDAY; WidgetHelper.bindMultilineText(views, context, R.id.week_number, R.id.week_number_img, cal.get(Calendar.WEEK_OF_YEAR).toString(), 22f, WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context)); val dayOffset = Xp.k(cal, cal.get(Calendar.DAY_OF_WEEK), 7, 7); val tempCal = cal.clone() as Calendar; tempCal.add(Calendar.DAY_OF_YEAR, -dayOffset); val fmt = SimpleDateFormat("EEEEE", Locale.getDefault()); val accentColor = WidgetTheme.getAccentColor(context); for (i in 0 until 7) { val id = dayViewIds[i]; views.setTextViewText(id, Util.formatCalendar(tempCal, fmt, "format(...)").uppercase(Locale.getDefault())); if (i == dayOffset) { views.setInt(id, "setBackgroundResource", R.drawable.accent_circle); if (Build.VERSION.SDK_INT >= 31) views.setColorStateList(id, "setBackgroundTintList", ColorStateList.valueOf(accentColor)); views.setTextColor(id, -1) } else { views.setInt(id, "setBackgroundResource", 0); views.setTextColor(id, WidgetTheme.getSecondaryTextColor(context)) }; tempCal.add(Calendar.DAY_OF_YEAR, 1) }; val intent = WidgetIntents.resolveTapIntent(context, id).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }; views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)); WidgetTheme.applyRootBackground(context, views); views.setTextColor(R.id.week_label, WidgetTheme.getSecondaryTextColor(context)); WidgetElements.updateWidget(context, appWidgetManager, id, views) } }
    /**
     * Day cell view ids in strip order; cell i shows the date i days after the week start.
     */
    companion object { private val dayViewIds = intArrayOf(R.id.week_d1, R.id.week_d2, R.id.week_d3, R.id.week_d4, R.id.week_d5, R.id.week_d6, R.id.week_d7) }
}
