package app.widget.render;

import app.widget.action.PaintFactory;
import common.CommonHelpers;
import app.widget3.AlbumArtCache;
import app.widget3.LocationHelper;
import app.widget3.TempUnits;
import app.widget3.TileConfig;
import app.widget3.TileIntents;
import app.widget3.TileType;
import app.widget3.WeatherUtils;
import app.widget3.WidgetElements;
import app.widget3.WidgetHelper;
import app.widget3.WidgetIntents;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetSizeSpec;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;
import support.WidgetSupport;
import tiles.TileColorReader;
import util.MathUtils;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.Xp;
import com.google.gson.reflect.TypeToken;
import com.cyvinix.one4widgets.BookmarkEditorActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.data.ForecastDay;
import com.cyvinix.one4widgets.data.WeatherApi;
import com.cyvinix.one4widgets.widgets.BatteryBarWidget;
import com.cyvinix.one4widgets.widgets.BatteryEstimatePillWidget;
import com.cyvinix.one4widgets.widgets.BatteryMiniWidget;
import com.cyvinix.one4widgets.widgets.BatteryPanelWidget;
import com.cyvinix.one4widgets.widgets.BatteryTimeWidget;
import com.cyvinix.one4widgets.widgets.BatteryTowerWidget;
import com.cyvinix.one4widgets.widgets.BentoBoardWidget;
import com.cyvinix.one4widgets.widgets.BentoClockWidget;
import com.cyvinix.one4widgets.widgets.BigClockWidget;
import com.cyvinix.one4widgets.widgets.BoldDateWidget;
import com.cyvinix.one4widgets.widgets.BoldTimeWidget;
import com.cyvinix.one4widgets.widgets.BoldWeatherWidget;
import com.cyvinix.one4widgets.widgets.BookmarkWidget;
import com.cyvinix.one4widgets.widgets.BreathingWidget;
import com.cyvinix.one4widgets.widgets.CalculatorWidget;
import com.cyvinix.one4widgets.widgets.CalendarWidget;
import com.cyvinix.one4widgets.widgets.CapsuleBatteryWidget;
import com.cyvinix.one4widgets.widgets.CapsuleClockWidget;
import com.cyvinix.one4widgets.widgets.CapsulePlayerWidget;
import com.cyvinix.one4widgets.widgets.CapsuleStepsWidget;
import com.cyvinix.one4widgets.widgets.CapsuleWeatherWidget;
import com.cyvinix.one4widgets.widgets.ChargingTimerWidget;
import com.cyvinix.one4widgets.widgets.CircleBatteryWidget;
import com.cyvinix.one4widgets.widgets.CircleClockWidget;
import com.cyvinix.one4widgets.widgets.CircleWeatherWidget;
import com.cyvinix.one4widgets.widgets.ClockDateWidget;
import com.cyvinix.one4widgets.widgets.MusicWidget;
import com.cyvinix.one4widgets.widgets.WeekProgressWidget;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public abstract class WidgetRenderer3 {
   public static void renderBookmark(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_bookmark);
      SharedPreferences sp = context.getSharedPreferences("bookmark_data", Context.MODE_PRIVATE);
      int[] ids = new int[]{R.id.bookmark1_name, R.id.bookmark2_name, R.id.bookmark3_name};
      int accentColor = WidgetTheme.getAccentColor(context);
      int secondaryTextColor = WidgetTheme.getSecondaryTextColor(context);
      Intent editIntent = new Intent(context, BookmarkEditorActivity.class);
      editIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      PendingIntent editPending = PendingIntent.getActivity(context, appWidgetId, editIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      views.setOnClickPendingIntent(R.id.widget_root, editPending);

      for (int slot = 0; slot < 3; ++slot) {
         String name = PaintFactory.getPrefString("bm_name_", slot + 1, sp, "");
         if (name == null) {
            name = "";
         }

         String url = PaintFactory.getPrefString("bm_url_", slot + 1, sp, "");
         if (url == null) {
            url = "";
         }

         if (name.length() > 0 && url.length() > 0) {
            views.setTextViewText(ids[slot], name);
            views.setTextColor(ids[slot], accentColor);
            Intent openIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            PendingIntent openPending = PendingIntent.getActivity(context, appWidgetId * 10 + slot, openIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(ids[slot], openPending);
         } else {
            views.setTextViewText(ids[slot], context.getString(R.string.bookmark_unset));
            views.setTextColor(ids[slot], secondaryTextColor);
            Intent editSlotIntent = new Intent(context, BookmarkEditorActivity.class);
            editSlotIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent editSlotPending = PendingIntent.getActivity(context, appWidgetId * 10 + 100 + slot, editSlotIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(ids[slot], editSlotPending);
         }
      }

      ThreadLocal themeState2 = WidgetTheme.currentWidgetId;
      WidgetTheme.applyRootBackground(context, views);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBreathing(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, BreathingWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_breathing);
      boolean active = context.getSharedPreferences("health_data", Context.MODE_PRIVATE).getBoolean("breathing_active", false);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getBroadcast(context, 0,
            MathUtils.createBroadcastIntent(context, BreathingWidget.class, "com.cyvinix.one4widgets.BREATHING_TOGGLE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      views.setTextViewText(R.id.breathing_prompt, context.getString(active ? R.string.rt_breathe_inout : R.string.rt_breathe_begin));
      WidgetTheme.applyRootBackground(context, views);
      String label = context.getString(R.string.rt_breathe);
      WidgetHelper.bindText(views, context, R.id.breathing_label, R.id.breathing_label_img, label, 11.0F,
            active ? WidgetTheme.getAccentColor(context) : WidgetTheme.getSecondaryTextColor(context),
            WidgetHelper.getBoldFontResId(context), 0.15F, 0.0F, 512);
      SharedPreferences hp = context.getSharedPreferences("health_data", Context.MODE_PRIVATE);
      String lastDate = hp.getString("breathing_date", "");
      String today = (new SimpleDateFormat("yyyy-MM-dd", Locale.US)).format(Calendar.getInstance().getTime());
      String sessionsText = context.getString(R.string.rt_sessions_today,
            Integer.valueOf(today.equals(lastDate) ? hp.getInt("breathing_sessions", 0) : 0));
      WidgetHelper.bindText(views, context, R.id.breathing_sessions, R.id.breathing_sessions_img, sessionsText, 12.0F,
            WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      views.setTextColor(R.id.breathing_prompt, WidgetTheme.getPrimaryTextColor(context));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCalculator(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CalculatorWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_calculator);
      SharedPreferences sp = context.getSharedPreferences("calculator_data", Context.MODE_PRIVATE);
      String expr = sp.getString("expression", "");
      if (expr == null) {
         expr = "";
      }

      Set sizeKeys = WidgetSizeSpec.WIDGET_NAMES;
      WidgetSizeSpec defaultSp = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
      int dispW = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 36, 150);
      String display;
      if (expr.equals("\u0000ERR")) {
         display = context.getString(R.string.rt_error);
      } else {
         display = expr.length() == 0 ? "0" : expr;
      }

      WidgetHelper.bindFittedText(views, context, R.id.calc_display, R.id.calc_display_img, display,
            defaultSp.getScaleValue() * 26.0F, WidgetTheme.getPrimaryTextColor(context),
            WidgetHelper.getBoldFontResId(context), dispW, 0.0F);
      Iterator buttons = CalculatorWidget.BUTTONS.iterator();
      int index = 0;

      // each button gets its own request code starting at 100
      while (buttons.hasNext()) {
         int nextIndex = index + 1;
         kotlin.Pair keySpec = (kotlin.Pair) buttons.next();
         int viewId = ((Number) keySpec.getFirst()).intValue();
         String key = (String) keySpec.getSecond();
         views.setOnClickPendingIntent(viewId, createCalcKeyIntent(100 + index, context, key));
         index = nextIndex;
      }

      views.setOnClickPendingIntent(R.id.widget_root, createCalcKeyIntent(99, context, "noop"));
      views.setOnClickPendingIntent(R.id.calc_display, createCalcKeyIntent(98, context, "C"));
      views.setOnClickPendingIntent(R.id.calc_display_img, createCalcKeyIntent(97, context, "C"));
      ThreadLocal themeState2 = WidgetTheme.currentWidgetId;
      WidgetTheme.applyRootBackground(context, views);
      int primaryColor = WidgetTheme.getPrimaryTextColor(context);
      int accentColor = WidgetTheme.getAccentColor(context);
      int[] numIds = new int[]{R.id.calc_btn_0, R.id.calc_btn_1, R.id.calc_btn_2, R.id.calc_btn_3, R.id.calc_btn_4, R.id.calc_btn_5, R.id.calc_btn_6, R.id.calc_btn_7, R.id.calc_btn_8, R.id.calc_btn_9, R.id.calc_btn_dot};

      for (int n = 0; n < 11; ++n) {
         views.setTextColor(numIds[n], primaryColor);
      }

      int[] opIds = new int[]{R.id.calc_btn_add, R.id.calc_btn_sub, R.id.calc_btn_mul, R.id.calc_btn_div, R.id.calc_btn_back};

      for (int n = 0; n < 5; ++n) {
         views.setTextColor(opIds[n], accentColor);
      }

      ThreadLocal themeState3 = WidgetTheme.currentWidgetId;
      views.setTextColor(R.id.calc_btn_clear, WidgetTheme.getAccentColor(context));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCalendar(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_calendar);
      Date today = new Date();
      Calendar cal = Calendar.getInstance();
      String monthName = (new SimpleDateFormat("MMMM", Locale.getDefault())).format(today);
      String dayNum = (new SimpleDateFormat("d", Locale.getDefault())).format(today);
      String dayName = (new SimpleDateFormat("EEEE", Locale.getDefault())).format(today);
      List<String> nextDays = new ArrayList<>();

      for (int offset = 1; offset < 4; offset++) {
         cal.add(Calendar.DAY_OF_MONTH, 1);
         String dayAbbr = (new SimpleDateFormat("EEE", Locale.getDefault())).format(cal.getTime());
         nextDays.add(dayAbbr);
      }

      Integer regularFont = WidgetHelper.getRegularFontResId(context);
      Locale locale = Locale.getDefault();
      String monthUpper = monthName.toUpperCase(locale);
      ThreadLocal themeState2 = WidgetTheme.currentWidgetId;
      WidgetHelper.bindText(views, context, R.id.text_month, R.id.text_month_img, monthUpper, 11.0F,
            WidgetTheme.getSecondaryTextColor(context), regularFont, 0.15F, 0.0F, 512);
      WidgetHelper.bindText(views, context, R.id.text_day_number, R.id.text_day_number_img, dayNum, 52.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      WidgetHelper.bindText(views, context, R.id.text_day_name, R.id.text_day_name_img, dayName, 13.0F,
            WidgetTheme.getPrimaryTextColor(context), regularFont, 0.0F, 0.0F, 768);
      int nextDayColor = WidgetTheme.getSecondaryTextColor(context);
      WidgetHelper.bindText(views, context, R.id.text_next_day_1, R.id.text_next_day_1_img,
            Xp.p("getDefault(...)", nextDays.get(0), "toUpperCase(...)"), 11.0F, nextDayColor, regularFont, 0.1F, 0.0F, 512);
      WidgetHelper.bindText(views, context, R.id.text_next_day_2, R.id.text_next_day_2_img,
            Xp.p("getDefault(...)", nextDays.get(1), "toUpperCase(...)"), 11.0F, nextDayColor, regularFont, 0.1F, 0.0F, 512);
      WidgetHelper.bindText(views, context, R.id.text_next_day_3, R.id.text_next_day_3_img,
            Xp.p("getDefault(...)", nextDays.get(2), "toUpperCase(...)"), 11.0F, nextDayColor, regularFont, 0.1F, 0.0F, 512);
      WidgetTheme.applyRootBackground(context, views);
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCalories(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_calories);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      SharedPreferences hp = context.getSharedPreferences("health_data", Context.MODE_PRIVATE);
      int burned = hp.getInt("calories_burned", 0);
      int goal = hp.getInt("daily_goal_calories", 2000);
      Integer regularFont = WidgetHelper.getRegularFontResId(context);
      String label = context.getString(R.string.rt_calories);
      WidgetHelper.bindText(views, context, R.id.calories_label, R.id.calories_label_img, label, 11.0F,
            WidgetTheme.getSecondaryTextColor(context), regularFont, 0.15F, 0.0F, 512);
      WidgetHelper.bindText(views, context, R.id.calories_value, R.id.calories_value_img, String.valueOf(burned), 40.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      String goalText = context.getString(R.string.rt_calories_goal, goal);
      WidgetHelper.bindText(views, context, R.id.calories_goal, R.id.calories_goal_img, goalText, 12.0F,
            WidgetTheme.getSecondaryTextColor(context), regularFont, 0.0F, 0.0F, 768);
      WidgetTheme.applyRootBackground(context, views);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCapsuleBattery(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CapsuleBatteryWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_capsule_battery);
      Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int level = 0;
      if (intent != null) {
         level = intent.getIntExtra("level", 0);
      }

      int scale = 100;
      if (intent != null) {
         scale = intent.getIntExtra("scale", 100);
      }

      int status = -1;
      if (intent != null) {
         status = intent.getIntExtra("status", -1);
      }

      int percent = 0;
      if (scale > 0) {
         percent = level * 100 / scale;
      }

      boolean charging = status == 2 || status == 5;
      WidgetHelper.bindText(views, context, R.id.capb_percent, R.id.capb_percent_img, Xp.n("%", percent), 30.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      String statusText = context.getString(charging ? R.string.capsule_charging : R.string.capsule_on_battery);
      WidgetHelper.bindText(views, context, R.id.capb_status, R.id.capb_status_img, statusText, 11.0F,
            WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      WidgetTheme.applyRootPillBackground(context, views);
      views.setTextColor(R.id.capb_title, WidgetTheme.getPrimaryTextColor(context));
      views.setInt(R.id.capb_icon, "setColorFilter", WidgetTheme.getAccentColor(context));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCapsuleClock(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CapsuleClockWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_capsule_clock);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      WidgetTheme.applyRootPillBackground(context, views);
      Date now = new Date();
      String dayNumber = (new SimpleDateFormat("dd", Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.cap_day_number, R.id.cap_day_number_img, dayNumber, 30.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      String dayName = (new SimpleDateFormat("EEEE", Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.cap_day_name, R.id.cap_day_name_img, dayName, 15.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      String monthYear = (new SimpleDateFormat("MMMM yyyy", Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.cap_month_year, R.id.cap_month_year_img, monthYear, 11.0F,
            WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
      String time = (new SimpleDateFormat(timePattern, Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.cap_time, R.id.cap_time_img, time, 30.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.DATE, R.id.cap_day_number, R.id.cap_day_number_img,
            R.id.cap_day_name, R.id.cap_day_name_img, R.id.cap_month_year, R.id.cap_month_year_img);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.CLOCK, R.id.cap_time, R.id.cap_time_img);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCapsulePlayer(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CapsulePlayerWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_capsule_player);
      SharedPreferences mp = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
      String rawTitle = mp.getString("title", "");
      String title = WidgetUtils.getTrackOrFallback(context, rawTitle == null ? "" : rawTitle);
      String rawArtist = mp.getString("artist", "");
      String artist = WidgetUtils.getArtistOrFallback(context, rawArtist != null ? rawArtist : "");
      boolean isPlaying = mp.getBoolean("is_playing", false);
      WidgetHelper.bindMultilineText(views, context, R.id.cap_player_title, R.id.cap_player_title_img, title, 14.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context),
            WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 1, 0.0F, 0.0F, 7168);
      WidgetHelper.bindMultilineText(views, context, R.id.cap_player_artist, R.id.cap_player_artist_img, artist, 11.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context),
            WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 1, 0.0F, 0.0F, 7168);
      views.setImageViewResource(R.id.cap_player_play, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
      int artSize = 160;
      float artRadius = artSize / 2.0F;
      Bitmap art = AlbumArtCache.renderArt(context, artSize, artSize, artRadius, 0.0F);
      if (art != null) {
         views.setImageViewBitmap(R.id.cap_player_art, art);
         views.setInt(R.id.cap_player_art, "setColorFilter", 0);
         views.setViewPadding(R.id.cap_player_art, 0, 0, 0, 0);
      } else {
         int padding = (int) (9 * context.getResources().getDisplayMetrics().density);
         views.setImageViewResource(R.id.cap_player_art, R.drawable.ic_w_music_note);
         views.setViewPadding(R.id.cap_player_art, padding, padding, padding, padding);
         views.setInt(R.id.cap_player_art, "setColorFilter", WidgetTheme.getSecondaryTextColor(context));
      }

      PendingIntent playPause = PendingIntent.getBroadcast(context, 2,
            MathUtils.createBroadcastIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.PLAY_PAUSE"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      views.setOnClickPendingIntent(R.id.cap_player_play, playPause);
      PendingIntent next = PendingIntent.getBroadcast(context, 3,
            MathUtils.createBroadcastIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.NEXT"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      views.setOnClickPendingIntent(R.id.cap_player_next, next);
      views.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
      WidgetTheme.applyRootPillBackground(context, views);
      int controlColor = WidgetTheme.getPrimaryTextColorFallback(context);
      views.setInt(R.id.cap_player_play, "setColorFilter", controlColor);
      views.setInt(R.id.cap_player_next, "setColorFilter", controlColor);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCapsuleSteps(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CapsuleStepsWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_capsule_steps);
      int steps = context.getSharedPreferences("steps", Context.MODE_PRIVATE).getInt("step_count", 0);
      String countText = NumberFormat.getIntegerInstance(Locale.getDefault()).format(Integer.valueOf(steps));
      WidgetHelper.bindText(views, context, R.id.caps_count, R.id.caps_count_img, countText, 30.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      Locale locale = Locale.getDefault();
      double km = steps * 0.000762;
      WidgetHelper.bindText(views, context, R.id.caps_distance, R.id.caps_distance_img,
            String.format(locale, "%.1f km", km), 11.0F, WidgetTheme.getSecondaryTextColor(context),
            WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      WidgetTheme.applyRootPillBackground(context, views);
      views.setTextColor(R.id.caps_title, WidgetTheme.getPrimaryTextColor(context));
      views.setInt(R.id.caps_icon, "setColorFilter", WidgetTheme.getAccentColor(context));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCapsuleWeather(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CapsuleWeatherWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_capsule_weather);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      String cityName = WeatherUtils.locationName(context);
      LocationHelper locationHelper = LocationHelper.INSTANCE;
      boolean needsLocation = LocationHelper.isAutoLocation(context);
      String cond;
      if (needsLocation) {
         cond = context.getString(R.string.weather_needs_location);
         WidgetHelper.bindText(views, context, R.id.cap_weather_temp, R.id.cap_weather_temp_img, "", 30.0F,
               WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
         cityName = "";
      } else if (cityName.length() > 0) {
         cond = WeatherUtils.currentConditionLabel(context);
         WidgetHelper.bindText(views, context, R.id.cap_weather_temp, R.id.cap_weather_temp_img,
               TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context)), 30.0F,
               WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
         views.setImageViewResource(R.id.cap_weather_icon,
               WeatherApi.INSTANCE.getWeatherIconRes(WeatherUtils.currentConditionCode(context), WeatherUtils.isDaytime(context)));
      } else {
         WidgetHelper.bindText(views, context, R.id.cap_weather_temp, R.id.cap_weather_temp_img, "--", 30.0F,
               WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
         cityName = "--";
         cond = "--";
      }

      int textWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, needsLocation ? 110 : 170, 150);
      WidgetHelper.bindMultilineText(views, context, R.id.cap_weather_location, R.id.cap_weather_location_img, cityName, 15.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), textWidthDp, 1, 0.0F, 0.0F, 7168);
      WidgetHelper.bindMultilineText(views, context, R.id.cap_weather_condition, R.id.cap_weather_condition_img, cond, 11.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context), textWidthDp, 1, 0.0F, 0.0F, 7168);
      WidgetTheme.applyRootPillBackground(context, views);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBatteryMini(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery_mini);
      Intent battery = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int level = -1;
      if (battery != null) {
         level = battery.getIntExtra("level", -1);
      }

      int scale = -1;
      if (battery != null) {
         scale = battery.getIntExtra("scale", -1);
      }

      int status = -1;
      if (battery != null) {
         status = battery.getIntExtra("status", -1);
      }

      int percent = 0;
      if (level >= 0 && scale > 0) {
         percent = level * 100 / scale;
      }

      boolean charging = status == 2 || status == 5;
      WidgetTheme.applyRootBackground(context, views);
      WidgetHelper.bindText(views, context, R.id.batt_mini_percent, R.id.batt_mini_percent_img, percent + "%", 40.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      int statusColor = charging ? WidgetTheme.getAccentColor(context) : WidgetTheme.getSecondaryTextColor(context);
      String statusText = context.getString(charging ? R.string.rt_charging_caps : R.string.rt_battery_caps);
      WidgetHelper.bindText(views, context, R.id.batt_mini_status, R.id.batt_mini_status_img, statusText, 11.0F,
            statusColor, WidgetHelper.getRegularFontResId(context), 0.15F, 0.0F, 512);
      views.setInt(R.id.batt_mini_icon, "setColorFilter", WidgetTheme.getAccentColor(context));
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderChargingTimer(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, ChargingTimerWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_charging_timer);
      Intent battery = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int level = 0;
      if (battery != null) {
         level = battery.getIntExtra("level", 0);
      }

      int scale = 100;
      if (battery != null) {
         scale = battery.getIntExtra("scale", 100);
      }

      int status = -1;
      if (battery != null) {
         status = battery.getIntExtra("status", -1);
      }

      int percent = level * 100 / scale;
      boolean charging = status == 2;
      // rough estimate: 1.2 minutes per missing percent
      int remaining = (int) ((100 - percent) * 1.2);
      Integer regularFont = WidgetHelper.getRegularFontResId(context);
      String statusText = context.getString(charging ? R.string.rt_charging_caps : R.string.rt_not_charging);
      WidgetHelper.bindText(views, context, R.id.charging_status, R.id.charging_status_img, statusText, 11.0F,
            WidgetTheme.getSecondaryTextColor(context), regularFont, 0.15F, 0.0F, 512);
      int percentColor = charging ? WidgetTheme.getAccentColor(context) : WidgetTheme.getPrimaryTextColor(context);
      WidgetHelper.bindText(views, context, R.id.charging_percent, R.id.charging_percent_img, Xp.n("%", percent), 36.0F,
            percentColor, WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      String estText;
      if (charging && percent < 100) {
         estText = context.getString(R.string.rt_to_full, Integer.valueOf(remaining));
      } else if (percent >= 100) {
         estText = context.getString(R.string.rt_fully_charged);
      } else {
         estText = "";
      }

      WidgetHelper.bindText(views, context, R.id.charging_estimate, R.id.charging_estimate_img, estText, 12.0F,
            WidgetTheme.getSecondaryTextColor(context), regularFont, 0.0F, 0.0F, 768);
      WidgetTheme.applyRootBackground(context, views);
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCircleBattery(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CircleBatteryWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_circle_battery);
      Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int level = 0;
      if (intent != null) {
         level = intent.getIntExtra("level", 0);
      }

      int scale = 100;
      if (intent != null) {
         scale = intent.getIntExtra("scale", 100);
      }

      int percent = 0;
      if (scale > 0) {
         percent = level * 100 / scale;
      }

      WidgetHelper.bindText(views, context, R.id.circb_percent, R.id.circb_percent_img, Xp.n("%", percent), 28.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      views.setImageViewBitmap(R.id.circb_ring, WidgetHelper.createRingBitmap(0.07F, percent, WidgetTheme.getAccentColor(context),
            WidgetUtils.computeWidgetIconSize(0.4F, 400, context)));
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      WidgetTheme.applyCircleBackground(context, views);
      views.setTextColor(R.id.circb_label, WidgetTheme.getSecondaryTextColor(context));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCircleClock(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CircleClockWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_circle_clock);
      WidgetTheme.applyWidgetScale(context, views);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      WidgetTheme.applyCircleBackground(context, views);
      Date now = new Date();
      String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
      String time = (new SimpleDateFormat(timePattern, Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.circ_time, R.id.circ_time_img, time, 34.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      WidgetHelper.bindText(views, context, R.id.circ_date, R.id.circ_date_img,
            WidgetUtils.formatDate(context, now, "EEE, d MMM"), 12.0F, WidgetTheme.getAccentColor(context),
            WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.DATE, R.id.circ_date, R.id.circ_date_img);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderCircleWeather(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, CircleWeatherWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_circle_weather);
      String locationText = WeatherUtils.locationName(context);
      if (locationText.length() > 0) {
         WidgetHelper.bindText(views, context, R.id.circw_temp, R.id.circw_temp_img,
               TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context)), 32.0F,
               WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
         views.setImageViewResource(R.id.circw_icon,
               WeatherApi.INSTANCE.getWeatherIconRes(WeatherUtils.currentConditionCode(context), WeatherUtils.isDaytime(context)));
      } else {
         WidgetHelper.bindText(views, context, R.id.circw_temp, R.id.circw_temp_img, "", 32.0F,
               WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
         locationText = context.getString(R.string.stack_weather_empty);
      }

      WidgetHelper.bindMultilineText(views, context, R.id.circw_location, R.id.circw_location_img, locationText, 11.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context),
            WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 64, 150), 1, 0.0F, 0.0F, 7168);
      Intent intent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      WidgetTheme.applyCircleBackground(context, views);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderClockDate(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_clock_date);
      Date now = new Date();
      WidgetTheme.applyRootBackground(context, views);
      int primary = WidgetTheme.getPrimaryTextColor(context);
      String time = (new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.text_time, R.id.text_time_img, time, 56.0F, primary,
            WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      String dayNumber = (new SimpleDateFormat("d", Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.text_day_number, R.id.text_day_number_img, dayNumber, 16.0F, primary,
            WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      String month = (new SimpleDateFormat("MMMM", Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.text_month, R.id.text_month_img, month, 16.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      String dayName = (new SimpleDateFormat("EEEE", Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.text_day_name, R.id.text_day_name_img, dayName, 16.0F, primary,
            WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      views.setTextColor(R.id.text_date_sep1, WidgetTheme.getSecondaryTextColor(context));
      views.setTextColor(R.id.text_date_sep2, WidgetTheme.getSecondaryTextColor(context));
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.CLOCK, R.id.clock_region, R.id.text_time, R.id.text_time_img);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.DATE, R.id.date_region, R.id.text_day_number,
            R.id.text_day_number_img, R.id.text_month, R.id.text_month_img, R.id.text_day_name, R.id.text_day_name_img);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBatteryPanel(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, BatteryPanelWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery_panel);
      Intent battery = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int level = -1;
      if (battery != null) {
         level = battery.getIntExtra("level", -1);
      }

      int scale = -1;
      if (battery != null) {
         scale = battery.getIntExtra("scale", -1);
      }

      int status = -1;
      if (battery != null) {
         status = battery.getIntExtra("status", -1);
      }

      int percent = 0;
      if (level >= 0 && scale > 0) {
         percent = level * 100 / scale;
      }

      boolean charging = status == 2 || status == 5;
      views.setInt(R.id.batt_panel_bar, "setImageLevel", percent * 100);
      int accent = WidgetTheme.getAccentColor(context);
      WidgetTheme.applyRootBackground(context, views);
      Set sizeKeys = WidgetSizeSpec.WIDGET_NAMES;
      WidgetSizeSpec defaultSp = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
      Integer boldFont = WidgetHelper.getBoldFontResId(context);
      int columnWidth = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 40, 150) / 2;
      // without a custom font the percent sign is a separate view
      WidgetHelper.bindFittedText(views, context, R.id.batt_panel_percent, R.id.batt_panel_percent_img,
            boldFont == null ? String.valueOf(percent) : Xp.n("%", percent), defaultSp.getScaleValue() * 56.0F,
            WidgetTheme.getPrimaryTextColor(context), boldFont, columnWidth, 0.0F);
      views.setViewVisibility(R.id.batt_panel_percent_sign, boldFont == null ? View.VISIBLE : View.GONE);
      Integer regularFont = WidgetHelper.getRegularFontResId(context);
      int statusColor = charging ? accent : WidgetTheme.getSecondaryTextColor(context);
      String statusText = context.getString(charging ? R.string.rt_charging_caps : R.string.rt_battery_caps);
      WidgetHelper.bindFittedText(views, context, R.id.batt_panel_status, R.id.batt_panel_status_img, statusText,
            CommonHelpers.scaledTextSize(statusText, "getString(...)", defaultSp, 11.0F), statusColor, regularFont, columnWidth, 0.15F);
      String estText;
      if (percent >= 100) {
         estText = context.getString(R.string.rt_fully_charged);
      } else if (charging) {
         estText = context.getString(R.string.rt_charging_ellipsis);
      } else if (percent <= 20) {
         estText = context.getString(R.string.rt_low_battery);
      } else {
         estText = context.getString(R.string.rt_doing_fine);
      }

      WidgetHelper.bindFittedText(views, context, R.id.batt_panel_estimate, R.id.batt_panel_estimate_img, estText,
            defaultSp.getScaleValue() * 12.0F, WidgetTheme.getSecondaryTextColor(context), regularFont, columnWidth, 0.0F);
      views.setTextColor(R.id.batt_panel_percent_sign, WidgetTheme.getSecondaryTextColor(context));
      views.setInt(R.id.batt_panel_icon, "setColorFilter", accent);
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBatteryTime(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, BatteryTimeWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery_time);
      WidgetTheme.applyRootBackground(context, views);
      BatteryManager chargeManager = null;
      Long minutesLeft = null;
      Intent battery = null;

      try {
         battery = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      } catch (Exception ignored) {
      }

      int level = -1;
      if (battery != null) {
         level = battery.getIntExtra("level", -1);
      }

      int scale = -1;
      if (battery != null) {
         scale = battery.getIntExtra("scale", -1);
      }

      boolean charging = false;
      int pct = 0;
      if (level >= 0 && scale > 0) {
         pct = level * 100 / scale;
      }

      if (battery != null) {
         int status = battery.getIntExtra("status", -1);
         if (status == 2 || status == 5) {
            charging = true;
         }
      }

      String estText;
      if (pct >= 100 && charging) {
         estText = context.getString(R.string.batt_full);
      } else if (charging) {
         Object service = context.getSystemService("batterymanager");
         if (service instanceof BatteryManager) {
            chargeManager = (BatteryManager) service;
         }

         long chargeMs = -1L;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && chargeManager != null) {
            chargeMs = chargeManager.computeChargeTimeRemaining();
         }

         if (chargeMs > 0L) {
            estText = context.getString(R.string.batt_until_full, formatBatteryTime(context, chargeMs / 60000));
         } else {
            estText = context.getString(R.string.batt_charging);
         }
      } else {
         Object service = context.getSystemService("batterymanager");
         BatteryManager bm = service instanceof BatteryManager ? (BatteryManager) service : null;
         if (bm != null) {
            try {
               long chargeCounter = bm.getLongProperty(1);
               long current = Math.abs(bm.getLongProperty(3));
               if (chargeCounter > 0L && current > 0L) {
                  // remaining charge divided by current draw, in minutes
                  long est = (long) ((double) chargeCounter / current * 60);
                  if (1L <= est && est < 2881L) {
                     minutesLeft = est;
                  }
               }
            } catch (Exception ignored) {
            }
         }

         if (minutesLeft != null) {
            long minutes = minutesLeft.longValue();
            int estimateDefault = BatteryTimeWidget.defaultValue;
            estText = context.getString(R.string.batt_left, formatBatteryTime(context, minutes));
            if (estText == null) {
               estText = context.getString(R.string.batt_on_battery);
            }
         } else {
            estText = context.getString(R.string.batt_on_battery);
         }
      }

      ThreadLocal themeState2 = WidgetTheme.currentWidgetId;
      int headerColor = WidgetTheme.getPrimaryTextColor(context);
      int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
      int pctColor = WidgetTheme.getAccentColor(context);
      WidgetHelper.bindText(views, context, R.id.bt_label, R.id.bt_label_img,
            WidgetSupport.upperCase(context.getString(charging ? R.string.batt_label_charging : R.string.batt_label),
                  "getString(...)", "getDefault(...)", "toUpperCase(...)"), 10.0F, secondaryColor,
            WidgetHelper.getRegularFontResId(context), 0.14F, 0.0F, 512);
      WidgetHelper.bindText(views, context, R.id.bt_percent, R.id.bt_percent_img, Xp.n("%", pct), 38.0F, pctColor,
            WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      WidgetHelper.bindText(views, context, R.id.bt_estimate, R.id.bt_estimate_img, estText, 13.0F, headerColor,
            WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      float density = context.getResources().getDisplayMetrics().density;
      int progressDefault = WeekProgressWidget.styleIndex;
      views.setImageViewBitmap(R.id.bt_bar, ProgressBars.drawBar(WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 36, 150),
            (int) (8 * density), pct / 100.0F, pctColor, WidgetTheme.isDarkTheme(context)));
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBatteryTower(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, BatteryTowerWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery_tower);
      Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int level = -1;
      if (intent != null) {
         level = intent.getIntExtra("level", -1);
      }

      int scale = -1;
      if (intent != null) {
         scale = intent.getIntExtra("scale", -1);
      }

      int status = -1;
      if (intent != null) {
         status = intent.getIntExtra("status", -1);
      }

      int percent = 0;
      if (level >= 0 && scale > 0) {
         percent = level * 100 / scale;
      }

      boolean charging = status == 2 || status == 5;
      views.setInt(R.id.batt_tower_bar, "setImageLevel", percent * 100);
      WidgetTheme.applyRootBackground(context, views);
      views.setInt(R.id.batt_tower_icon, "setColorFilter", WidgetTheme.getAccentColor(context));
      WidgetHelper.bindText(views, context, R.id.batt_tower_percent, R.id.batt_tower_percent_img,
            String.format("%02d", Integer.valueOf(percent)), 40.0F, WidgetTheme.getPrimaryTextColor(context),
            WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      int statusColor = charging ? WidgetTheme.getAccentColor(context) : WidgetTheme.getSecondaryTextColor(context);
      String statusText = context.getString(charging ? R.string.rt_charging_caps : R.string.rt_battery_caps);
      WidgetHelper.bindText(views, context, R.id.batt_tower_status, R.id.batt_tower_status_img, statusText, 11.0F,
            statusColor, WidgetHelper.getRegularFontResId(context), 0.15F, 0.0F, 512);
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBattery(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery);
      Intent intent = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int level = -1;
      if (intent != null) {
         level = intent.getIntExtra("level", -1);
      }

      int scale = -1;
      if (intent != null) {
         scale = intent.getIntExtra("scale", -1);
      }

      int status = -1;
      if (intent != null) {
         status = intent.getIntExtra("status", -1);
      }

      int percentage = 0;
      if (level >= 0 && scale > 0) {
         percentage = level * 100 / scale;
      }

      boolean charging = status == 2 || status == 5;
      String statusText = context.getString(charging ? R.string.rt_charging : R.string.rt_battery);
      WidgetTheme.applyRootBackground(context, views);
      WidgetHelper.bindText(views, context, R.id.text_percentage, R.id.text_percentage_img, Xp.n("%", percentage), 24.0F,
            WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      WidgetHelper.bindText(views, context, R.id.text_status, R.id.text_status_img, statusText, 12.0F,
            WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      views.setInt(R.id.battery_icon, "setColorFilter", WidgetTheme.getAccentColor(context));
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBentoBoard(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, BentoBoardWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_bento_board);
      Set sizeKeys = WidgetSizeSpec.WIDGET_NAMES;
      WidgetSizeSpec sp = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
      Date now = new Date();
      boolean hasWeather = WeatherUtils.locationName(context).length() > 0;
      LocationHelper locationHelper = LocationHelper.INSTANCE;
      boolean needsLocation = LocationHelper.isAutoLocation(context);
      String conditionText;
      if (needsLocation) {
         conditionText = context.getString(R.string.weather_needs_location);
      } else if (hasWeather) {
         conditionText = WeatherUtils.currentConditionLabel(context);
         if (kotlin.text.StringsKt.isBlank(conditionText)) {
            conditionText = context.getString(R.string.rt_weather);
         }
      } else {
         conditionText = context.getString(R.string.rt_weather);
      }

      String tempText;
      if (needsLocation) {
         tempText = "";
      } else if (hasWeather) {
         tempText = TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context));
      } else {
         tempText = "--\u00b0";
      }

      String cityText = needsLocation ? "" : hasWeather ? WeatherUtils.locationName(context) : "--";
      int boardWidth = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 8, 150);
      int colW = boardWidth / 2;
      int tileW = boardWidth * 9 / 40 - (int) (8 * context.getResources().getDisplayMetrics().density);
      TileColorReader colors = new TileColorReader(appWidgetId, context, TileConfig.getSlotsFor(BentoBoardWidget.class.getName()));
      Number weatherTile = colors.readColor(views, "weather");
      int weatherColor = weatherTile != null ? WidgetTheme.getContrastTextColor(weatherTile.intValue()) : -15658735;
      Number dayTile = colors.readColor(views, "day");
      int dateColor = dayTile != null ? WidgetTheme.getContrastTextColor(dayTile.intValue()) : -15658735;
      Number timeTile = colors.readColor(views, "time");
      int timeColor = timeTile != null ? WidgetTheme.getContrastTextColor(timeTile.intValue()) : -1;
      int labelColor = timeTile != null ? (WidgetTheme.isLightColor(timeTile.intValue()) ? -1288490189 : -1275068417) : -1493172225;
      Number cityTile = colors.readColor(views, "city");
      int cityColor = cityTile != null ? WidgetTheme.getContrastTextColor(cityTile.intValue()) : -15658735;
      float conditionSize = sp.getScaleValue() * 12.0F;
      Integer regularFont = WidgetHelper.getRegularFontResId(context);
      int conditionLines = needsLocation ? 2 : 1;
      WidgetHelper.bindMultilineText(views, context, R.id.bb_condition, R.id.bb_condition_img, conditionText, conditionSize,
            weatherColor, regularFont, colW, conditionLines, 0.0F, 0.0F, 7168);
      WidgetHelper.bindText(views, context, R.id.bb_temp, R.id.bb_temp_img, tempText, sp.getScaleValue() * 34.0F,
            weatherColor, WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      WidgetHelper.bindMultilineText(views, context, R.id.bb_hilo, R.id.bb_hilo_img, !needsLocation ? buildForecastHiLo(context) : "",
            sp.getScaleValue() * 14.0F, weatherColor, WidgetHelper.getRegularFontResId(context), colW, 1, 0.0F, 0.0F, 7168);
      String weekday = (new SimpleDateFormat("EEE", Locale.getDefault())).format(now);
      WidgetHelper.bindFittedText(views, context, R.id.bb_weekday, R.id.bb_weekday_img, weekday,
            CommonHelpers.scaledTextSize(weekday, "updateWidget$fmt(...)", sp, 12.0F), dateColor,
            WidgetHelper.getRegularFontResId(context), tileW, 0.0F);
      String dayNumber = (new SimpleDateFormat("d", Locale.getDefault())).format(now);
      WidgetHelper.bindFittedText(views, context, R.id.bb_daynum, R.id.bb_daynum_img, dayNumber,
            CommonHelpers.scaledTextSize(dayNumber, "updateWidget$fmt(...)", sp, 18.0F), dateColor,
            WidgetHelper.getBoldFontResId(context), tileW, 0.0F);
      WidgetHelper.bindFittedText(views, context, R.id.bb_month, R.id.bb_month_img,
            WidgetSupport.upperCase((new SimpleDateFormat("MMM", Locale.getDefault())).format(now), "updateWidget$fmt(...)",
                  "getDefault(...)", "toUpperCase(...)"), sp.getScaleValue() * 10.0F, dateColor,
            WidgetHelper.getRegularFontResId(context), tileW, 0.1F);
      String nowLabel = context.getString(R.string.rt_now);
      WidgetHelper.bindFittedText(views, context, R.id.bb_now_label, R.id.bb_now_label_img, nowLabel,
            CommonHelpers.scaledTextSize(nowLabel, "getString(...)", sp, 9.0F), labelColor,
            WidgetHelper.getRegularFontResId(context), tileW, 0.1F);
      String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
      String time = (new SimpleDateFormat(timePattern, Locale.getDefault())).format(now);
      WidgetHelper.bindFittedText(views, context, R.id.bb_time, R.id.bb_time_img, time,
            CommonHelpers.scaledTextSize(time, "updateWidget$fmt(...)", sp, 15.0F), timeColor,
            WidgetHelper.getBoldFontResId(context), tileW, 0.0F);
      WidgetHelper.bindMultilineText(views, context, R.id.bb_city2, R.id.bb_city2_img, cityText, sp.getScaleValue() * 15.0F,
            cityColor, WidgetHelper.getBoldFontResId(context), colW, 1, 0.0F, 0.0F, 7168);
      double offsetHours = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000 / 60.0;
      WidgetHelper.bindFittedText(views, context, R.id.bb_utc, R.id.bb_utc_img,
            "UTC ".concat(offsetHours % 1.0 == 0.0
                  ? String.format("%+d", Integer.valueOf((int) offsetHours))
                  : String.format("%+.1f", Double.valueOf(offsetHours))),
            sp.getScaleValue() * 11.0F, cityColor, WidgetHelper.getRegularFontResId(context), colW, 0.0F);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      TileType weatherType = TileType.WEATHER;
      TileIntents.setClickIntents(views, context, appWidgetId, weatherType, R.id.bb_tile_weather);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.DATE, R.id.bb_tile_day);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.CLOCK, R.id.bb_tile_time);
      TileIntents.setClickIntents(views, context, appWidgetId, weatherType, R.id.bb_tile_date);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBentoClock(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, BentoClockWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_bento_clock);
      Set sizeKeys = WidgetSizeSpec.WIDGET_NAMES;
      WidgetSizeSpec sp = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "2x2");
      Date now = new Date();
      TileColorReader colors = new TileColorReader(appWidgetId, context, TileConfig.getSlotsFor(BentoClockWidget.class.getName()));
      Number timeTile = colors.readColor(views, "time");
      int timeColor = timeTile != null ? WidgetTheme.getContrastTextColor(timeTile.intValue()) : -15658735;
      Number dayTile = colors.readColor(views, "day");
      int dateColor = dayTile != null ? WidgetTheme.getContrastTextColor(dayTile.intValue()) : -1;
      Number weatherTile = colors.readColor(views, "weather");
      int weatherColor = weatherTile != null ? WidgetTheme.getContrastTextColor(weatherTile.intValue()) : -15658735;
      String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
      String time = (new SimpleDateFormat(timePattern, Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.bento_time, R.id.bento_time_img, time,
            CommonHelpers.scaledTextSize(time, "updateWidget$fmt(...)", sp, 34.0F), timeColor,
            WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      String day = (new SimpleDateFormat("EEE", Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.bento_day, R.id.bento_day_img, day,
            CommonHelpers.scaledTextSize(day, "updateWidget$fmt(...)", sp, 14.0F), dateColor,
            WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      String dayNumber = (new SimpleDateFormat("d", Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.bento_daynum, R.id.bento_daynum_img, dayNumber,
            CommonHelpers.scaledTextSize(dayNumber, "updateWidget$fmt(...)", sp, 20.0F), dateColor,
            WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      String tempText;
      if (WeatherUtils.locationName(context).length() > 0) {
         tempText = TempUnits.formatTemperature(context, WeatherUtils.currentTemperature(context));
      } else {
         tempText = "--\u00b0";
      }

      WidgetHelper.bindText(views, context, R.id.bento_temp, R.id.bento_temp_img, tempText, sp.getScaleValue() * 18.0F,
            weatherColor, WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.CLOCK, R.id.bc_tile_time);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.DATE, R.id.bc_tile_date);
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.WEATHER, R.id.bc_tile_weather);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBigClock(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, BigClockWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_big_clock);
      WidgetTheme.applyRootBackground(context, views);
      Date now = new Date();
      String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
      String time = (new SimpleDateFormat(timePattern, Locale.getDefault())).format(now);
      WidgetHelper.bindText(views, context, R.id.big_clock_time, R.id.big_clock_time_img, time, 72.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      WidgetHelper.bindText(views, context, R.id.big_clock_weekday, R.id.big_clock_weekday_img,
            WidgetSupport.upperCase((new SimpleDateFormat("EEEE", Locale.getDefault())).format(now), "updateWidget$fmt(...)",
                  "getDefault(...)", "toUpperCase(...)"), 20.0F, WidgetTheme.getAccentColor(context),
            WidgetHelper.getBoldFontResId(context), 0.14F, 0.0F, 512);
      WidgetHelper.bindText(views, context, R.id.big_clock_date, R.id.big_clock_date_img,
            WidgetUtils.formatDate(context, now, "MMMM d, yyyy"), 15.0F, WidgetTheme.getSecondaryTextColor(context),
            WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      TileIntents.setClickIntents(views, context, appWidgetId, TileType.DATE, R.id.big_clock_weekday, R.id.big_clock_weekday_img,
            R.id.big_clock_date, R.id.big_clock_date_img);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static PendingIntent createCalcKeyIntent(int id, Context c, String key) {
      Intent intent = new Intent(c, CalculatorWidget.class);
      intent.setAction("com.cyvinix.one4widgets.CALC_INPUT");
      intent.putExtra("key", key);
      intent.setData(Uri.parse("calc://key/" + Uri.encode(key)));
      PendingIntent pendingIntent = PendingIntent.getBroadcast(c, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
      return pendingIntent;
   }

   public static String formatMinutes(int minutes) {
      int m = minutes < 0 ? 0 : minutes;
      int h = m / 60;
      int rest = m % 60;
      if (h > 0) {
         return h + "h " + rest + "m";
      }
      return Xp.n("m", rest);
   }

   public static String formatBatteryTime(Context context, long minutes) {
      long hours = minutes / 60;
      long rest = minutes % 60;
      if (hours > 0L) {
         return context.getString(R.string.batt_time_hm, Long.valueOf(hours), Long.valueOf(rest));
      }
      return context.getString(R.string.batt_time_m, Long.valueOf(rest));
   }

   public static void renderBoldDate(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      Date now = new Date();
      String weekday = (new SimpleDateFormat("EEEE", Locale.getDefault())).format(now);
      String day = (new SimpleDateFormat("d", Locale.getDefault())).format(now);
      String month = (new SimpleDateFormat("MMMM", Locale.getDefault())).format(now);
      renderBoldLayout(context, appWidgetManager, appWidgetId, BoldDateWidget.class, R.layout.widget_bold_date, weekday, day, month, false, TileType.DATE, TileType.DATE, TileType.DATE);
   }

   public static void renderBoldLayout(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Class widgetClass, int layoutId, String top, String big, String bottom, boolean prominentMid, TileType topTile, TileType midTile, TileType botTile) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, widgetClass)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
      WidgetTheme.applyRootBackground(context, views);
      Integer boldFont = WidgetHelper.getBoldFontResId(context);
      Integer regularFont = WidgetHelper.getRegularFontResId(context);
      int accent = WidgetTheme.getAccentColor(context);
      int primary = WidgetTheme.getPrimaryTextColor(context);
      WidgetHelper.bindText(views, context, R.id.bold_top, R.id.bold_top_img, top, 16.0F, accent, regularFont, 0.0F, 0.0F, 768);
      Set sizeKeys = WidgetSizeSpec.WIDGET_NAMES;
      int fallbackHeight = 152;
      WidgetSizeSpec defaultSp = WidgetPrefs.resolveSize(context, appWidgetManager, appWidgetId, 144, 152);
      int bigTextWidth = (int) (WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 0, 150) * (prominentMid ? 1.12F : 0.94F));
      int specHeight = defaultSp.height;
      Integer cellHeight = specHeight;
      if (specHeight <= 0) {
         cellHeight = null;
      }

      views.setImageViewBitmap(R.id.bold_big_img, WidgetHelper.createFittedTextBitmap(context, big, boldFont, primary, bigTextWidth, 62.0F,
            (int) ((cellHeight != null ? cellHeight.intValue() : fallbackHeight) * context.getResources().getDisplayMetrics().density * 0.52F), 128));
      views.setViewVisibility(R.id.bold_big_img, View.VISIBLE);
      views.setViewVisibility(R.id.bold_big, View.GONE);
      WidgetHelper.bindText(views, context, R.id.bold_bottom, R.id.bold_bottom_img, bottom, 16.0F, accent, regularFont, 0.0F, 0.0F, 768);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      TileIntents.setClickIntents(views, context, appWidgetId, topTile, R.id.bold_top, R.id.bold_top_img);
      TileIntents.setClickIntents(views, context, appWidgetId, midTile, R.id.bold_big, R.id.bold_big_img);
      TileIntents.setClickIntents(views, context, appWidgetId, botTile, R.id.bold_bottom, R.id.bold_bottom_img);
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBoldTime(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      Date now = new Date();
      float temperature = WeatherUtils.currentTemperature(context);
      String weekday = (new SimpleDateFormat("EEE", Locale.getDefault())).format(now);
      String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
      String time = (new SimpleDateFormat(timePattern, Locale.getDefault())).format(now);
      LocationHelper locationHelper = LocationHelper.INSTANCE;
      String tempText = LocationHelper.isAutoLocation(context) ? "" : TempUnits.formatTemperature(context, temperature);
      renderBoldLayout(context, appWidgetManager, appWidgetId, BoldTimeWidget.class, R.layout.widget_bold_time, weekday, time, tempText, true, TileType.DATE, TileType.CLOCK, TileType.WEATHER);
   }

   public static void renderBoldWeather(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      float temperature = WeatherUtils.currentTemperature(context);
      String cond = WeatherUtils.currentConditionLabel(context);
      if (kotlin.text.StringsKt.isBlank(cond)) {
         cond = context.getString(R.string.rt_weather);
      }

      String city = WeatherUtils.locationName(context);
      String loc = kotlin.text.StringsKt.isBlank(city) ? "\u2014" : city;
      LocationHelper locationHelper = LocationHelper.INSTANCE;
      boolean needsLocation = LocationHelper.isAutoLocation(context);
      String top = needsLocation ? context.getString(R.string.stack_weather_empty) : cond;
      String big = needsLocation ? "" : TempUnits.formatTemperature(context, temperature);
      String bottom = needsLocation ? "" : loc;
      renderBoldLayout(context, appWidgetManager, appWidgetId, BoldWeatherWidget.class, R.layout.widget_bold_weather, top, big, bottom, false, TileType.WEATHER, TileType.WEATHER, TileType.WEATHER);
   }

   public static void renderDaylightDefaults(Context context, RemoteViews views) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetHelper.bindText(views, context, R.id.daylight_sunrise, R.id.daylight_sunrise_img, "--", 13.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      WidgetHelper.bindText(views, context, R.id.daylight_sunset, R.id.daylight_sunset_img, "--", 13.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
   }

   public static String buildForecastHiLo(Context context) {
      String raw = CommonHelpers.getPreferences(0, context, "context", "one4widgets_prefs", "getSharedPreferences(...)")
            .getString("forecast_json", "");
      if (raw == null) {
         raw = "";
      }

      if (raw.length() != 0) {
         try {
            Type type = TypeToken.getParameterized(List.class, ForecastDay.class).getType();
            List days = (List) new com.google.gson.Gson().fromJson(raw, type);
            if (days != null) {
               ForecastDay first = (ForecastDay) kotlin.collections.CollectionsKt.firstOrNull(days);
               if (first != null) {
                  return "H " + TempUnits.formatTemperature(context, (float) first.getTempMax()) + "  L "
                        + TempUnits.formatTemperature(context, (float) first.getTempMin());
               }
            }
         } catch (Exception ignored) {
         }
      }

      return "";
   }

   public static void updateBatteryBarWidgets(Context context) {
      Class<BatteryBarWidget> widgetClass = BatteryBarWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderBatteryBar(context, mgr, id);
      }
   }

   public static void updateBatteryMiniWidgets(Context context) {
      Class<BatteryMiniWidget> widgetClass = BatteryMiniWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderBatteryMini(context, mgr, id);
      }
   }

   public static void updateBreathingWidgets(Context context) {
      Class<BreathingWidget> widgetClass = BreathingWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderBreathing(context, mgr, id);
      }
   }

   public static void updateCalendarWidgets(Context context) {
      Class<CalendarWidget> widgetClass = CalendarWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderCalendar(context, mgr, id);
      }
   }

   public static void updateCapsuleClockWidgets(Context context) {
      Class<CapsuleClockWidget> widgetClass = CapsuleClockWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderCapsuleClock(context, mgr, id);
      }
   }

   public static void updateCircleClockWidgets(Context context) {
      Class<CircleClockWidget> widgetClass = CircleClockWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderCircleClock(context, mgr, id);
      }
   }

   public static void updateClockDateWidgets(Context context) {
      Class<ClockDateWidget> widgetClass = ClockDateWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderClockDate(context, mgr, id);
      }
   }

   public static void updateBatteryPanelWidgets(Context context) {
      Class<BatteryPanelWidget> widgetClass = BatteryPanelWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderBatteryPanel(context, mgr, id);
      }
   }

   public static void updateBatteryTowerWidgets(Context context) {
      Class<BatteryTowerWidget> widgetClass = BatteryTowerWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderBatteryTower(context, mgr, id);
      }
   }

   public static void updateBentoBoardWidgets(Context context) {
      Class<BentoBoardWidget> widgetClass = BentoBoardWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = Xp.v(context, widgetClass, mgr, "getAppWidgetIds(...)");
      for (int id : ids) {
         renderBentoBoard(context, mgr, id);
      }
   }

   public static void updateBentoClockWidgets(Context context) {
      Class<BentoClockWidget> widgetClass = BentoClockWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = Xp.v(context, widgetClass, mgr, "getAppWidgetIds(...)");
      for (int id : ids) {
         renderBentoClock(context, mgr, id);
      }
   }

   public static void updateBigClockWidgets(Context context) {
      Class<BigClockWidget> widgetClass = BigClockWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderBigClock(context, mgr, id);
      }
   }

   public static void updateBoldDateWidgets(Context context) {
      Class<BoldDateWidget> widgetClass = BoldDateWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = Xp.v(context, widgetClass, mgr, "getAppWidgetIds(...)");
      for (int id : ids) {
         renderBoldDate(context, mgr, id);
      }
   }

   public static void updateBoldTimeWidgets(Context context) {
      Class<BoldTimeWidget> widgetClass = BoldTimeWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = Xp.v(context, widgetClass, mgr, "getAppWidgetIds(...)");
      for (int id : ids) {
         renderBoldTime(context, mgr, id);
      }
   }

   public static void updateBookmarkWidgets(Context context) {
      Class<BookmarkWidget> widgetClass = BookmarkWidget.class;
      AppWidgetManager mgr = AppWidgetManager.getInstance(context);
      int[] ids = WidgetSupport.getWidgetIds(context, widgetClass, mgr);
      for (int id : ids) {
         renderBookmark(context, mgr, id);
      }
   }

   public static void renderBatteryBar(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery_bar);
      Intent battery = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      int level = -1;
      if (battery != null) {
         level = battery.getIntExtra("level", -1);
      }

      int scale = -1;
      if (battery != null) {
         scale = battery.getIntExtra("scale", -1);
      }

      int pct = 0;
      if (level >= 0 && scale > 0) {
         pct = level * 100 / scale;
      }

      WidgetTheme.applyRootBackground(context, views);
      WidgetHelper.bindText(views, context, R.id.batt_bar_percent, R.id.batt_bar_percent_img, pct + "%", 24.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      views.setInt(R.id.batt_bar_icon, "setColorFilter", WidgetTheme.getAccentColor(context));
      views.setInt(R.id.batt_bar_fill, "setColorFilter", WidgetTheme.getAccentColor(context));
      views.setInt(R.id.batt_bar_fill, "setImageLevel", kotlin.ranges.RangesKt.coerceIn(pct * 100, 0, 10000));
      views.setOnClickPendingIntent(R.id.widget_root,
            PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }

   public static void renderBatteryEstimatePill(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
      ThreadLocal themeState = WidgetTheme.currentWidgetId;
      WidgetTheme.setCurrentWidget(appWidgetId);
      if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, BatteryEstimatePillWidget.class)) {
         return;
      }

      RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_battery_estimate_pill);
      Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
      tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
      views.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
      BatteryManager bm1 = null;
      Intent battery = null;

      try {
         battery = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
      } catch (Exception ignored) {
      }

      int level = -1;
      if (battery != null) {
         level = battery.getIntExtra("level", -1);
      }

      int scale = 100;
      if (battery != null) {
         scale = battery.getIntExtra("scale", 100);
      }

      int pct = 50;
      if (level >= 0 && level <= scale && scale > 0) {
         pct = level * 100 / scale;
      }

      int status = 1;
      if (battery != null) {
         status = battery.getIntExtra("status", 1);
      }

      boolean charging = status == 2 || status == 5;
      String subtitle;
      if (!charging) {
         SharedPreferences sp = context.getSharedPreferences("battery_est", Context.MODE_PRIVATE);
         long now = System.currentTimeMillis();
         int lastPct = sp.getInt("last_level", -1);
         long lastTime = sp.getLong("last_time", 0L);
         float rate = sp.getFloat("rate_ema", 0.0F);
         boolean rebase = true;
         if (lastPct >= 0 && lastPct < 101 && 1L <= lastTime && lastTime < now) {
            double dt = (now - lastTime) / 3600000.0;
            int drop = lastPct - pct;
            rebase = drop < 0;
            if (dt >= 0.1 && drop > 0) {
               rebase = true;
               // drain rate in percent per hour, smoothed with an exponential moving average
               float inst = (float) (drop / dt);
               rate = kotlin.ranges.RangesKt.coerceIn(!(rate <= 0.0F) ? inst * 0.3F + rate * 0.7F : inst, 1.0F, 40.0F);
               sp.edit().putFloat("rate_ema", rate).apply();
            }
         }

         if (rebase) {
            sp.edit().putInt("last_level", pct).putLong("last_time", now).apply();
         }
         subtitle = context.getString(R.string.rt_about_remaining, formatMinutes((int) (pct / (!(rate > 0.0F) ? 6.0F : rate) * 60.0F)));
      } else if (pct >= 100) {
         subtitle = context.getString(R.string.rt_fully_charged);
      } else {
         long ttf = -1L;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
               Object service = context.getSystemService("batterymanager");
               if (service instanceof BatteryManager) {
                  bm1 = (BatteryManager) service;
               }

               if (bm1 != null) {
                  ttf = bm1.computeChargeTimeRemaining();
               }
            } catch (Exception ignored) {
            }
         }

         subtitle = context.getString(R.string.rt_full_in, formatMinutes(ttf > 0L ? (int) (ttf / 60000L) : (100 - pct) * 100 / 120));
      }

      ThreadLocal themeState2 = WidgetTheme.currentWidgetId;
      WidgetTheme.applyRootBackground(context, views);
      String title = context.getString(R.string.rt_battery_at, Integer.valueOf(pct));
      WidgetHelper.bindText(views, context, R.id.batt_pill_title, R.id.batt_pill_title_img, title, 15.0F,
            WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0F, 0.0F, 768);
      WidgetHelper.bindText(views, context, R.id.batt_pill_subtitle, R.id.batt_pill_subtitle_img, subtitle, 12.0F,
            WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.0F, 0.0F, 768);
      views.setInt(R.id.batt_pill_icon, "setColorFilter", WidgetTheme.getAccentColor(context));
      Context elementsContext = WidgetElements.context;
      WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, views);
   }
}
