/*
 * Builds and pushes the RemoteViews for a set of home-screen widgets: music players, lyrics,
 * clocks, photos, weather and small trackers for mood, water, focus sessions, notes and battery.
 * Each per-widget update follows the same path. It marks the widget as current for theming,
 * returns early in most cases when the widget is shown as locked, inflates its layout, reads state
 * from SharedPreferences or helper caches, binds text through WidgetHelper, draws any bitmaps,
 * wires click PendingIntents, and hands the views to WidgetElements.updateWidget. The updateAll
 * methods look up the ids of one widget class and run the matching update for each. Music buttons
 * broadcast PREV, PLAY_PAUSE or NEXT actions to MusicWidget and are told apart by request code.
 */
package app.widget.render;

import app.widget3.AlbumArtCache;
import app.widget3.AutoSizer;
import app.widget3.CanvasDrawer;
import app.widget3.FitSpec;
import app.widget3.LocationHelper;
import app.widget3.LrcParser;
import app.widget3.LyricsWindow;
import app.widget3.RemoteViewsLayouts;
import app.widget3.TempUnits;
import app.widget3.TileIntents;
import app.widget3.TileType;
import app.widget3.WeatherUtils;
import app.widget3.WidgetElements;
import app.widget3.WidgetFontResolver;
import app.widget3.WidgetHelper;
import app.widget3.WidgetIntents;
import app.widget3.WidgetPrefs;
import app.widget3.WidgetSizeSpec;
import app.widget3.WidgetTheme;
import app.widget3.WidgetUtils;
import app.widget.ui.Util;
import helpers.MiscHelpers;
import androidx.core.math.MathUtils;
import sizing.SizeScale;
import strings.StringHelpers;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.NoteEditorActivity;
import com.cyvinix.one4widgets.PhotoPickerActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.data.HourForecast;
import com.cyvinix.one4widgets.data.LyricsRepository;
import com.cyvinix.one4widgets.data.WeatherApi;
import com.cyvinix.one4widgets.widgets.HourlyForecastWidget;
import com.cyvinix.one4widgets.widgets.HydrationWidget;
import com.cyvinix.one4widgets.widgets.IpodWidget;
import com.cyvinix.one4widgets.widgets.LargeDayWidget;
import com.cyvinix.one4widgets.widgets.LcdClockWidget;
import com.cyvinix.one4widgets.widgets.LcdStackWidget;
import com.cyvinix.one4widgets.widgets.LcdWideWidget;
import com.cyvinix.one4widgets.widgets.LyricsMiniWidget;
import com.cyvinix.one4widgets.widgets.LyricsPlayerWidget;
import com.cyvinix.one4widgets.widgets.LyricsWidget;
import com.cyvinix.one4widgets.widgets.MacBatteryWidget;
import com.cyvinix.one4widgets.widgets.MacClockWidget;
import com.cyvinix.one4widgets.widgets.MacMusicWidget;
import com.cyvinix.one4widgets.widgets.MacWeatherWidget;
import com.cyvinix.one4widgets.widgets.MoodTrackerWidget;
import com.cyvinix.one4widgets.widgets.MultiStackWidget;
import com.cyvinix.one4widgets.widgets.MusicCardWidget;
import com.cyvinix.one4widgets.widgets.MusicPillWidget;
import com.cyvinix.one4widgets.widgets.MusicWheelWidget;
import com.cyvinix.one4widgets.widgets.MusicWidget;
import com.cyvinix.one4widgets.widgets.NotesWidget;
import com.cyvinix.one4widgets.widgets.NowPlayingFullWidget;
import com.cyvinix.one4widgets.widgets.OrbitClockWidget;
import com.cyvinix.one4widgets.widgets.PhotoClockWidget;
import com.cyvinix.one4widgets.widgets.PhotoGridWidget;
import com.cyvinix.one4widgets.widgets.PhotoXlWidget;
import com.cyvinix.one4widgets.widgets.PolaroidWidget;
import com.cyvinix.one4widgets.widgets.PomodoroWidget;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds only static methods and declares no fields. Each call works entirely from the Context,
 * AppWidgetManager and widget id passed in, plus what the helper classes and SharedPreferences
 * return at that moment.
 */
public abstract class WidgetUpdater3 {
    /**
     * Renders the Mac-style music card for one widget from the music_data preferences: title,
     * artist and play state, plus album art and a progress strip when their helpers return a
     * value. A tap on the root opens the music target. The three buttons broadcast transport
     * actions with request codes 41 to 43, which no other layout in this class uses.
     */
    public static void updateMacMusicWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // Called before the lock check and before every other WidgetTheme lookup in this method.
        // The update methods below follow the same order.
        WidgetTheme.setCurrentWidget(appWidgetId);
        // When showLockedWidget reports true, this method returns without building or pushing any
        // views of its own.
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, MacMusicWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_mac_music);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
        // A stored value can still be null even though the default is empty, so each string is
        // replaced by an empty one before the fallback helpers choose the text that is shown.
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String storedTitle = sharedPreferences.getString("title", "");
        String title = WidgetUtils.getTrackOrFallback(context, storedTitle == null ? "" : storedTitle);
        String storedArtist = sharedPreferences.getString("artist", "");
        String artist = WidgetUtils.getArtistOrFallback(context, storedArtist != null ? storedArtist : "");
        boolean isPlaying = sharedPreferences.getBoolean("is_playing", false);
        String status = context.getString(isPlaying ? R.string.mac_music_playing : R.string.mac_music_paused);
        // The status label is the playing or paused string, drawn in the accent color with the
        // regular font. The remaining numeric arguments are passed to WidgetHelper unchanged.
        WidgetHelper.bindText(remoteViews, context, R.id.mac_music_status, R.id.mac_music_status_img, status, 10.0f,
                WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context), 0.15f, 0.0f, 512);
        int primaryColor = WidgetTheme.getPrimaryTextColor(context);
        Integer boldFont = WidgetHelper.getBoldFontResId(context);
        // The width is computed once for the title. The artist line below asks getWidgetWidthDp
        // again with the same 32 and 150 arguments.
        int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.mac_music_title, R.id.mac_music_title_img, title, 18.0f,
                primaryColor, boldFont, widgetWidthDp, 1, 0.0f, 0.0f, 6144);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.mac_music_artist, R.id.mac_music_artist_img, artist, 13.0f,
                WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context),
                WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 1, 0.0f, 0.0f, 6144);
        // While music plays the button shows pause, and while paused it shows play. The icon
        // therefore matches what a tap on the PLAY_PAUSE broadcast will do next.
        remoteViews.setImageViewResource(R.id.mac_music_play, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        // getMusicProgress returns a nullable fraction. When it is null the strip is set to GONE,
        // so it takes no space in the layout.
        Float progress = WidgetUtils.getMusicProgress(context);
        if (progress != null) {
            float density = context.getResources().getDisplayMetrics().density;
            // The bar is drawn at 240 by 3 dp converted to pixels with int truncation. For
            // example, density 2.75 gives a 660 by 8 bitmap, because 3 × 2.75 = 8.25 is cut to 8.
            remoteViews.setImageViewBitmap(R.id.mac_music_progress,
                    WidgetUpdater2.createWeekProgressBar((int) (240 * density), (int) (3 * density), progress,
                            WidgetTheme.getAccentColor(context), WidgetTheme.trackColor(context)));
            remoteViews.setViewVisibility(R.id.mac_music_progress, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.mac_music_progress, View.GONE);
        }
        // Request codes 41, 42 and 43 keep the three button PendingIntents separate. Their intents
        // also differ by action string.
        remoteViews.setOnClickPendingIntent(R.id.mac_music_prev, getMusicActionPendingIntent(41, context, "com.cyvinix.one4widgets.PREV"));
        remoteViews.setOnClickPendingIntent(R.id.mac_music_play, getMusicActionPendingIntent(42, context, "com.cyvinix.one4widgets.PLAY_PAUSE"));
        remoteViews.setOnClickPendingIntent(R.id.mac_music_next, getMusicActionPendingIntent(43, context, "com.cyvinix.one4widgets.NEXT"));
        WidgetTheme.applyBackground(context, remoteViews);
        // A single tint from getPrimaryTextColorFallback colors all three transport icons, so they
        // match each other under any theme.
        int iconTint = WidgetTheme.getPrimaryTextColorFallback(context);
        remoteViews.setInt(R.id.mac_music_prev, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.mac_music_play, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.mac_music_next, "setColorFilter", iconTint);
        // Art is requested at a fixed 256 by 256 with the corner value from
        // getCornerPadding(context, 16). A null result hides the art view completely instead of
        // leaving an empty frame.
        Bitmap art = AlbumArtCache.renderArt(context, 256, 256, WidgetTheme.getCornerPadding(context, 16), 0.0f);
        if (art != null) {
            remoteViews.setImageViewBitmap(R.id.mac_music_art, art);
            remoteViews.setViewVisibility(R.id.mac_music_art, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.mac_music_art, View.GONE);
        }
        // Nothing reaches the host before this call, so every view setting above is applied in one
        // push.
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders the Mac-style weather card: location, condition label and temperature, or a
     * needs-location message or dash placeholders. A tap on the root launches the activity from
     * resolveTapIntent, and a refresh button is bound through WidgetUpdater2.
     */
    public static void updateMacWeatherWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, MacWeatherWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_mac_weather);
        // setFlags replaces any flags resolveTapIntent may have put on the intent, so only the two
        // flags below remain.
        Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // A matching PendingIntent has its extras replaced, and the sender cannot change the
        // intent.
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Colors, fonts and width are read once here and shared by all three display branches.
        String locationName = WeatherUtils.locationName(context);
        int primaryColor = WidgetTheme.getPrimaryTextColor(context);
        int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
        Integer boldFont = WidgetHelper.getBoldFontResId(context);
        Integer regularFont = WidgetHelper.getRegularFontResId(context);
        int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150);
        // The automatic-location test comes first, so it wins even when a location name is stored.
        // In that state, location and temperature are empty and only the condition line carries
        // the message. A manual setup with no stored name shows dashes in all three places.
        // Otherwise the stored weather values are shown.
        if (LocationHelper.isAutoLocation(context)) {
            WidgetHelper.bindText(remoteViews, context, R.id.mac_weather_location, R.id.mac_weather_location_img, "", 17.0f,
                    primaryColor, boldFont, 0.0f, 0.0f, 768);
            String needsLocation = context.getString(R.string.weather_needs_location);
            WidgetHelper.bindFittedText(remoteViews, context, R.id.mac_weather_condition, R.id.mac_weather_condition_img,
                    needsLocation, 13.0f, secondaryColor, regularFont, widgetWidthDp, 1, 0.0f, 0.0f, 7168);
            WidgetHelper.bindText(remoteViews, context, R.id.mac_weather_temp, R.id.mac_weather_temp_img, "", 38.0f,
                    primaryColor, boldFont, 0.0f, 0.0f, 768);
        } else if (locationName.length() == 0) {
            String locationPlaceholder = context.getString(R.string.mac_placeholder_dashes);
            WidgetHelper.bindText(remoteViews, context, R.id.mac_weather_location, R.id.mac_weather_location_img,
                    locationPlaceholder, 17.0f, primaryColor, boldFont, 0.0f, 0.0f, 768);
            String conditionPlaceholder = context.getString(R.string.mac_placeholder_dashes);
            WidgetHelper.bindFittedText(remoteViews, context, R.id.mac_weather_condition, R.id.mac_weather_condition_img,
                    conditionPlaceholder, 13.0f, secondaryColor, regularFont, widgetWidthDp, 1, 0.0f, 0.0f, 7168);
            String tempPlaceholder = context.getString(R.string.mac_placeholder_dashes);
            WidgetHelper.bindText(remoteViews, context, R.id.mac_weather_temp, R.id.mac_weather_temp_img, tempPlaceholder,
                    38.0f, primaryColor, boldFont, 0.0f, 0.0f, 768);
        } else {
            // Temperature arrives as a float from WeatherUtils and is turned into display text by
            // TempUnits.formatTemperature, not by this method.
            float currentTemperature = WeatherUtils.currentTemperature(context);
            String conditionLabel = WeatherUtils.currentConditionLabel(context);
            WidgetHelper.bindText(remoteViews, context, R.id.mac_weather_location, R.id.mac_weather_location_img,
                    locationName, 17.0f, primaryColor, boldFont, 0.0f, 0.0f, 768);
            WidgetHelper.bindFittedText(remoteViews, context, R.id.mac_weather_condition, R.id.mac_weather_condition_img,
                    conditionLabel, 13.0f, secondaryColor, regularFont, widgetWidthDp, 1, 0.0f, 0.0f, 7168);
            WidgetHelper.bindText(remoteViews, context, R.id.mac_weather_temp, R.id.mac_weather_temp_img,
                    TempUnits.formatTemperature(context, currentTemperature), 38.0f, primaryColor, boldFont, 0.0f, 0.0f,
                    768);
        }
        // The background is applied after the text is bound. The accent color for the label and
        // the refresh button follow it.
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setTextColor(R.id.mac_weather_label, WidgetTheme.getAccentColor(context));
        // The refresh button is bound by WidgetUpdater2.bindRefreshButton on these same views
        // before the push.
        WidgetUpdater2.bindRefreshButton(context, remoteViews);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Shows today's mood as an emoji with the weekday, or a prompt to log one. Unlike most methods
     * here it has no lock check, so it always builds the full view. A tap on the root broadcasts
     * MOOD_CYCLE to MoodTrackerWidget, which handles the change. This method only displays the
     * stored result.
     */
    public static void updateMoodTrackerWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_mood_tracker);
        // Request code 0 with FLAG_UPDATE_CURRENT means that another call building an equal intent
        // with the same code gets this PendingIntent back, updated, rather than a new one.
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getBroadcast(context, 0,
                        MiscHelpers.newActionIntent(context, MoodTrackerWidget.class, "com.cyvinix.one4widgets.MOOD_CYCLE"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The mood comes from the health_data preferences, not from a per-widget key, so all mood
        // widgets show the same value.
        SharedPreferences sharedPreferences = context.getSharedPreferences("health_data", Context.MODE_PRIVATE);
        String mood = "";
        String moodDate = sharedPreferences.getString("mood_date", "");
        // Both the stored and the current date use yyyy-MM-dd with Locale.US. The check is
        // therefore an exact string match that the device locale's digits cannot change.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        // A mood logged on an earlier day is ignored. The widget returns to its empty state on
        // each new day without anyone clearing the preference.
        boolean loggedToday = Objects.equals(moodDate, today);
        if (loggedToday) {
            String currentMood = sharedPreferences.getString("current_mood", "");
            if (currentMood != null) {
                mood = currentMood;
            }
        }
        String emoji;
        // Five known mood keys each map to their own emoji. An empty string and any unknown key
        // fall to the default emoji. The string is empty when nothing was logged today or the
        // stored value is null.
        switch (mood) {
            case "terrible":
                emoji = "\ud83d\ude22";
                break;
            case "bad":
                emoji = "\ud83d\ude14";
                break;
            case "good":
                emoji = "\ud83d\ude42";
                break;
            case "great":
                emoji = "\ud83d\ude04";
                break;
            case "neutral":
                emoji = "\ud83d\ude10";
                break;
            default:
                emoji = "\ud83d\ude36";
                break;
        }
        // When a mood was logged today, the weekday name is shown in the device locale. Otherwise
        // the tap-to-log prompt is shown. Below, the day text is accent colored only in the logged
        // state.
        String dayText = loggedToday
                ? new SimpleDateFormat("EEEE", Locale.getDefault()).format(Calendar.getInstance().getTime())
                : context.getString(R.string.mood_tap_to_log);
        String label = context.getString(R.string.rt_mood);
        WidgetHelper.bindText(remoteViews, context, R.id.mood_label, R.id.mood_label_img, label, 11.0f,
                WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.15f, 0.0f, 512);
        remoteViews.setTextViewText(R.id.mood_emoji, emoji);
        WidgetHelper.bindText(remoteViews, context, R.id.mood_day, R.id.mood_day_img, dayText, 14.0f,
                loggedToday ? WidgetTheme.getAccentColor(context) : WidgetTheme.getSecondaryTextColor(context),
                WidgetHelper.getBoldFontResId(context), 0.0f, 0.0f, 768);
        WidgetTheme.applyBackground(context, remoteViews);
        // The emoji is a plain text view, so its color is set directly instead of going through
        // bindText.
        remoteViews.setTextColor(R.id.mood_emoji, WidgetTheme.getPrimaryTextColor(context));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a stacked card with time, date, a weather line and a music row with art and a play
     * button. Each tile gets its own click target from TileIntents, and the root falls back to the
     * resolved tap intent.
     */
    public static void updateMultiStackWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, MultiStackWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_multi_stack);
        String locationName = WeatherUtils.locationName(context);
        String weatherLine;
        // The order matches the Mac weather card: automatic location first, then a stored name,
        // and otherwise a literal placeholder. With a name, the converted temperature, condition
        // label and location are joined with separator strings into one line. bindFittedText then
        // fits that line to a single row.
        if (LocationHelper.isAutoLocation(context)) {
            weatherLine = context.getString(R.string.weather_needs_location);
        } else if (locationName.length() > 0) {
            weatherLine = TempUnits.convertTemp(context, WeatherUtils.currentTemperature(context)) + "\u00b0 \u00b7 "
                    + WeatherUtils.currentConditionLabel(context) + " \u00b7 " + locationName;
        } else {
            weatherLine = "--";
        }
        WidgetHelper.bindFittedText(remoteViews, context, R.id.stack_weather, R.id.stack_weather_img, weatherLine, 14.0f,
                WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getRegularFontResId(context),
                WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 1, 0.0f, 0.0f, 7168);
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String storedTitle = sharedPreferences.getString("title", "");
        String title = WidgetUtils.getTrackOrFallback(context, storedTitle == null ? "" : storedTitle);
        String storedArtist = sharedPreferences.getString("artist", "");
        String artist = WidgetUtils.getArtistOrFallback(context, storedArtist != null ? storedArtist : "");
        boolean isPlaying = sharedPreferences.getBoolean("is_playing", false);
        // Title and artist are combined into one string with a separator between them. Its width
        // comes from getWidgetWidthDp with 72 where the weather line passed 32.
        WidgetHelper.bindFittedText(remoteViews, context, R.id.stack_music, R.id.stack_music_img,
                Xp.y(title, " \u2014 ", artist), 14.0f, WidgetTheme.getPrimaryTextColor(context),
                WidgetHelper.getRegularFontResId(context),
                WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 72, 150), 1, 0.0f, 0.0f, 7168);
        remoteViews.setImageViewResource(R.id.stack_btn_play, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        // The art is 96 by 96 with an 8 dp corner value converted to pixels. When no art is
        // available, the view is set to GONE rather than showing a placeholder.
        Bitmap art = AlbumArtCache.renderArt(context, 96, 96, 8 * context.getResources().getDisplayMetrics().density, 0.0f);
        if (art != null) {
            remoteViews.setImageViewBitmap(R.id.stack_music_art, art);
            remoteViews.setViewVisibility(R.id.stack_music_art, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.stack_music_art, View.GONE);
        }
        // Request code 2 with PLAY_PAUSE is also used elsewhere in this class. Where the intents
        // compare equal, the system returns one shared PendingIntent for all of those buttons.
        remoteViews.setOnClickPendingIntent(R.id.stack_btn_play,
                PendingIntent.getBroadcast(context, 2,
                        MiscHelpers.newActionIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.PLAY_PAUSE"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The tap intent is built here but attached to the root only after the tile intents. The
        // tiles set handlers on child views, so taps on a tile go to that tile and taps elsewhere
        // reach the root.
        Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.CLOCK, R.id.ms_tile_time);
        // The date tile passes both the text id and its _img id, so a tap works whichever of the
        // pair is showing.
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.DATE, R.id.stack_date, R.id.stack_date_img);
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.WEATHER, R.id.ms_tile_weather);
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.MUSIC, R.id.ms_tile_music);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // One Date instance feeds both the time and the date strings, so they describe the same
        // moment even if a minute boundary falls in between.
        Date date = new Date();
        // The pattern comes from formatTimePattern with HH:mm passed in, and the time is then
        // formatted in the default locale.
        String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
        String time = new SimpleDateFormat(timePattern, Locale.getDefault()).format(date);
        WidgetHelper.bindText(remoteViews, context, R.id.stack_time, R.id.stack_time_img, time, 22.0f,
                WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0f, 0.0f, 768);
        WidgetHelper.bindText(remoteViews, context, R.id.stack_date, R.id.stack_date_img,
                WidgetUtils.formatDate(context, date, "EEE, d MMM"), 13.0f, WidgetTheme.getAccentColor(context),
                WidgetHelper.getRegularFontResId(context), 0.0f, 0.0f, 768);
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setInt(R.id.stack_btn_play, "setColorFilter", WidgetTheme.getPrimaryTextColorFallback(context));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a horizontal music card: square art on one side, source app label, title and artist
     * in a text column, transport buttons with request codes 61 to 63, and a progress strip. The
     * art side length is worked out from the widget's cell size so the text column keeps a minimum
     * width.
     */
    public static void updateMusicCardWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, MusicCardWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_music_card);
        WidgetTheme.applyBackground(context, remoteViews);
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String storedTitle = sharedPreferences.getString("title", "");
        String title = WidgetUtils.getTrackOrFallback(context, storedTitle == null ? "" : storedTitle);
        String storedArtist = sharedPreferences.getString("artist", "");
        String artist = WidgetUtils.getArtistOrFallback(context, storedArtist != null ? storedArtist : "");
        boolean isPlaying = sharedPreferences.getBoolean("is_playing", false);
        int primaryColor = WidgetTheme.getPrimaryTextColor(context);
        int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
        float density = context.getResources().getDisplayMetrics().density;
        // resolveCellSize falls back to a 4x2 spec. The code below treats its width and height as
        // dp and treats 0 or less as unknown. The spec's scale value multiplies every text size in
        // this method.
        WidgetSizeSpec sizeSpec = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
        // This divides the value returned by getWidgetWidthDp with arguments 24 and 300 by
        // density. For example, 990 at density 2.75 gives 360.
        int maxArtDp = (int) (WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 24, 300) / density);
        int heightDp = sizeSpec.height;
        int artDp;
        // Unknown height falls back to 96. Otherwise the art is the height less 24, held between
        // 72 and 220. For example, a height of 180 gives 156, and a height of 80 gives 72.
        if (heightDp <= 0) {
            artDp = 96;
        } else {
            artDp = MathUtils.clamp(heightDp - 24, 72, 220);
        }
        // Leave at least 180dp for the text column
        maxArtDp -= 180;
        // The art is then capped by the width budget and floored at 0. Continuing the example, 360
        // − 180 = 180 is the budget, so 156 stays. A narrow widget with 230 gives 50, so the art
        // shrinks to 50.
        if (artDp > maxArtDp) {
            artDp = maxArtDp;
        }
        if (artDp < 0) {
            artDp = 0;
        }
        // Sizing a view from code is done only on API 31 (S) and later. Older versions keep the
        // size from the layout file, while the bitmap is still rendered at artDp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViewsLayouts.setViewWidth(remoteViews, R.id.mcard_art, artDp); RemoteViewsLayouts.setViewHeight(remoteViews, R.id.mcard_art, artDp);
        }
        // The text width is the widget width less the art and a 14 dp gap, converted with density.
        // With 990, 156 and 2.75, that is 990 − 467 = 523. It is floored at 1 so the fitting code
        // never gets zero or a negative width.
        int textWidth = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 24, 300)
                - (int) ((artDp + 14) * density);
        if (textWidth < 1) {
            textWidth = 1;
        }
        // A null label from getMusicPlayerLabel is replaced by the no-source string, so the source
        // line is never empty.
        String source = WidgetUtils.getMusicPlayerLabel(context);
        if (source == null) {
            source = context.getString(R.string.mcard_no_source);
        }
        WidgetHelper.bindFittedText(remoteViews, context, R.id.mcard_source, R.id.mcard_source_img, source,
                sizeSpec.getScaleValue() * 11.0f, secondaryColor, WidgetHelper.getRegularFontResId(context), textWidth, 1, 0.0f,
                0.0f, 7168);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.mcard_title, R.id.mcard_title_img, title,
                sizeSpec.getScaleValue() * 18.0f, primaryColor, WidgetHelper.getBoldFontResId(context), textWidth, 1, 0.0f, 0.0f,
                7168);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.mcard_artist, R.id.mcard_artist_img, artist,
                sizeSpec.getScaleValue() * 16.0f, primaryColor, WidgetHelper.getRegularFontResId(context), textWidth, 1, 0.0f,
                0.0f, 7168);
        // The art bitmap is capped at 400 pixels per side. For example, 156 dp at density 2.75
        // would be 429, so it is drawn at 400 and scaled by the view. The uncapped artPx is still
        // used for the fallback padding.
        float artPx = artDp * density;
        int artSize = (int) artPx;
        if (artSize > 400) {
            artSize = 400;
        }
        Bitmap art = AlbumArtCache.renderArt(context, artSize, artSize, WidgetTheme.getCornerPadding(context, 12), 0.0f);
        // Both branches set the color filter and padding explicitly, so the art view never keeps
        // the values of the other branch. Real art is shown untinted and edge to edge. The
        // fallback note icon is inset by a quarter of the art size on each side, about 107 px in
        // the example, and tinted with the secondary color.
        if (art != null) {
            remoteViews.setImageViewBitmap(R.id.mcard_art, art);
            remoteViews.setInt(R.id.mcard_art, "setColorFilter", 0);
            remoteViews.setViewPadding(R.id.mcard_art, 0, 0, 0, 0);
        } else {
            int padding = (int) (artPx / 4);
            remoteViews.setImageViewResource(R.id.mcard_art, R.drawable.ic_w_music_note);
            remoteViews.setViewPadding(R.id.mcard_art, padding, padding, padding, padding);
            remoteViews.setInt(R.id.mcard_art, "setColorFilter", secondaryColor);
        }
        int iconTint = WidgetTheme.getPrimaryTextColorFallback(context);
        // This layout uses the ph_ pause and play icons, unlike the Mac card. The choice follows
        // the same play state.
        remoteViews.setImageViewResource(R.id.mcard_play, isPlaying ? R.drawable.ic_ph_pause : R.drawable.ic_ph_play);
        remoteViews.setInt(R.id.mcard_prev, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.mcard_play, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.mcard_next, "setColorFilter", iconTint);
        // The progress strip here is 118 by 4 dp, shorter and thicker than the Mac card's 240 by
        // 3.
        Float progress = WidgetUtils.getMusicProgress(context);
        if (progress != null) {
            float progressDensity = context.getResources().getDisplayMetrics().density;
            remoteViews.setImageViewBitmap(R.id.mcard_progress,
                    WidgetUpdater2.createWeekProgressBar((int) (118 * progressDensity), (int) (4 * progressDensity),
                            progress, WidgetTheme.getAccentColor(context), WidgetTheme.trackColor(context)));
            remoteViews.setViewVisibility(R.id.mcard_progress, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.mcard_progress, View.GONE);
        }
        // Codes 61, 62 and 63 separate the three buttons. Prev is built with newActionIntent,
        // while play and next set the action on a plain explicit intent to MusicWidget.
        remoteViews.setOnClickPendingIntent(R.id.mcard_prev,
                PendingIntent.getBroadcast(context, 61,
                        MiscHelpers.newActionIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.PREV"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent playIntent = new Intent(context, MusicWidget.class);
        playIntent.setAction("com.cyvinix.one4widgets.PLAY_PAUSE");
        remoteViews.setOnClickPendingIntent(R.id.mcard_play, PendingIntent.getBroadcast(context, 62, playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent nextIntent = new Intent(context, MusicWidget.class);
        nextIntent.setAction("com.cyvinix.one4widgets.NEXT");
        remoteViews.setOnClickPendingIntent(R.id.mcard_next, PendingIntent.getBroadcast(context, 63, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a pill-shaped player with round art, title, artist, and play and next buttons, using
     * request codes 2 and 3. Tapping elsewhere opens the music target.
     */
    public static void updateMusicPillWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, MusicPillWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_music_pill);
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String storedTitle = sharedPreferences.getString("title", "");
        String title = WidgetUtils.getTrackOrFallback(context, storedTitle == null ? "" : storedTitle);
        String storedArtist = sharedPreferences.getString("artist", "");
        String artist = WidgetUtils.getArtistOrFallback(context, storedArtist != null ? storedArtist : "");
        boolean isPlaying = sharedPreferences.getBoolean("is_playing", false);
        // Title and artist both get widths from getWidgetWidthDp with 24 and 150. The artist is in
        // the accent color rather than the secondary one.
        WidgetHelper.bindFittedText(remoteViews, context, R.id.pill_title, R.id.pill_title_img, title, 14.0f,
                WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context),
                WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 24, 150), 1, 0.0f, 0.0f, 7168);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.pill_artist, R.id.pill_artist_img, artist, 12.0f,
                WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context),
                WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 24, 150), 1, 0.0f, 0.0f, 7168);
        remoteViews.setImageViewResource(R.id.pill_btn_play, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        Intent playIntent = new Intent(context, MusicWidget.class);
        playIntent.setAction("com.cyvinix.one4widgets.PLAY_PAUSE");
        // Request codes 2 and 3 are shared with other PLAY_PAUSE and NEXT buttons in this class.
        // Where intents compare equal, the same PendingIntent is reused.
        PendingIntent playBroadcast = PendingIntent.getBroadcast(context, 2, playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.pill_btn_play, playBroadcast);
        PendingIntent nextBroadcast = PendingIntent.getBroadcast(context, 3,
                MiscHelpers.newActionIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.NEXT"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.pill_btn_next, nextBroadcast);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
        WidgetTheme.applyBackground(context, remoteViews);
        int iconTint = WidgetTheme.getPrimaryTextColorFallback(context);
        // Art is rendered at 160 by 160 with 80 as the corner value, which is half the side
        // length.
        Bitmap art = AlbumArtCache.renderArt(context, 160, 160, 80.0f, 0.0f);
        if (art != null) {
            remoteViews.setImageViewBitmap(R.id.pill_art, art);
            remoteViews.setInt(R.id.pill_art, "setColorFilter", 0);
            remoteViews.setViewPadding(R.id.pill_art, 0, 0, 0, 0);
        } else {
            int padding = (int) (11 * context.getResources().getDisplayMetrics().density);
            remoteViews.setViewPadding(R.id.pill_art, padding, padding, padding, padding);
            remoteViews.setInt(R.id.pill_art, "setColorFilter", WidgetTheme.getSecondaryTextColor(context));
        }
        remoteViews.setInt(R.id.pill_btn_play, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.pill_btn_next, "setColorFilter", iconTint);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a wheel-style player: a round disc bitmap carrying a progress ring, square art with
     * title and artist over it, a source label and transport buttons with request codes 71 to 73.
     * The art side is the smaller of a width-based and a height-based size.
     */
    public static void updateMusicWheelWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, MusicWheelWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_music_wheel);
        WidgetTheme.applyBackground(context, remoteViews);
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String storedTitle = sharedPreferences.getString("title", "");
        String title = WidgetUtils.getTrackOrFallback(context, storedTitle == null ? "" : storedTitle);
        String storedArtist = sharedPreferences.getString("artist", "");
        String artist = WidgetUtils.getArtistOrFallback(context, storedArtist != null ? storedArtist : "");
        boolean isPlaying = sharedPreferences.getBoolean("is_playing", false);
        float density = context.getResources().getDisplayMetrics().density;
        WidgetSizeSpec sizeSpec = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
        // Known width gives half of the width less 40. Unknown width gives 999, a value larger
        // than the height rule can return, so the height rule decides. For example, a width of 320
        // gives 140.
        int widthDp = sizeSpec.width;
        int artDp;
        if (widthDp > 0) {
            widthDp -= 40;
            artDp = widthDp / 2;
        } else {
            artDp = 999;
        }
        int heightDp = sizeSpec.height;
        int heightArtDp;
        // Height works as in the music card: unknown gives 96, and a known height less 24 is held
        // between 72 and 220. For example, a height of 150 gives 126, which is below 140, so the
        // art becomes 126 dp.
        if (heightDp <= 0) {
            heightArtDp = 96;
        } else {
            heightDp -= 24;
            heightArtDp = MathUtils.clamp(heightDp, 72, 220);
        }
        if (heightArtDp <= artDp) {
            artDp = heightArtDp;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            float artSizeDp = artDp;
            RemoteViewsLayouts.setViewWidth(remoteViews, R.id.mwheel_art, artSizeDp);
            RemoteViewsLayouts.setViewHeight(remoteViews, R.id.mwheel_art, artSizeDp);
        }
        // The pixel size is capped at 400 as in the card. The fallback note icon again uses a
        // quarter of the uncapped size as padding on each side.
        float artPx = artDp * density;
        int artSize = (int) artPx;
        if (artSize > 400) {
            artSize = 400;
        }
        // Unlike the other art calls in this class, this one passes 0.45f as the last argument
        // instead of 0.0f.
        Bitmap art = AlbumArtCache.renderArt(context, artSize, artSize, WidgetTheme.getCornerPadding(context, 12), 0.45f);
        boolean hasArt = art != null;
        if (hasArt) {
            remoteViews.setImageViewBitmap(R.id.mwheel_art, art);
            remoteViews.setInt(R.id.mwheel_art, "setColorFilter", 0);
            remoteViews.setViewPadding(R.id.mwheel_art, 0, 0, 0, 0);
        } else {
            int padding = (int) (artPx / 4);
            remoteViews.setImageViewResource(R.id.mwheel_art, R.drawable.ic_w_music_note);
            remoteViews.setViewPadding(R.id.mwheel_art, padding, padding, padding, padding);
            remoteViews.setInt(R.id.mwheel_art, "setColorFilter", WidgetTheme.getSecondaryTextColor(context));
        }
        // Title and artist are drawn in white (-1) over real art, and in the theme's primary color
        // over the placeholder icon.
        int textColor = hasArt ? -1 : WidgetTheme.getPrimaryTextColor(context);
        // Text width is the art size less 16 dp in pixels, floored at 1. For example, 126 dp at
        // density 3 gives 330 px.
        int measuredWidth = (int) ((artDp - 16) * density);
        int textWidth = measuredWidth < 1 ? 1 : measuredWidth;
        WidgetHelper.bindFittedText(remoteViews, context, R.id.mwheel_title, R.id.mwheel_title_img, title,
                sizeSpec.getScaleValue() * 13.0f, textColor, WidgetHelper.getBoldFontResId(context), textWidth, 1, 0.0f, 0.0f,
                7168);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.mwheel_artist, R.id.mwheel_artist_img, artist,
                sizeSpec.getScaleValue() * 13.0f, textColor, WidgetHelper.getRegularFontResId(context), textWidth, 1, 0.0f,
                0.0f, 7168);
        Bitmap discBitmap;
        // In gradient style, the disc is a 512 px circle filled with a diagonal linear gradient of
        // the background colors, clamped at the ends. The scale factor is 512/512 = 1, so
        // canvas.scale leaves coordinates unchanged. Otherwise CircleBitmaps.render draws the disc
        // for the current background style at the same 512 size.
        if (WidgetTheme.isGradientStyle(context)) {
            int[] gradientColors = WidgetTheme.getBackgroundColors(context);
            discBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
            Canvas canvas = Xp.l(discBitmap, "createBitmap(...)", discBitmap);
            float scale = 512 / 512.0f;
            canvas.scale(scale, scale);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(new LinearGradient(0.0f, 0.0f, 512.0f, 512.0f, gradientColors, null, Shader.TileMode.CLAMP));
            canvas.drawCircle(256.0f, 256.0f, 256.0f, paint);
        } else {
            discBitmap = app.widget3.CircleBitmaps.render(WidgetTheme.getWidgetBackgroundStyle(context),
                    WidgetTheme.getTextPrimaryColor(context), WidgetTheme.getTextSecondaryColor(context),
                    WidgetTheme.getGlassScale(context), 512);
        }
        int primaryColor = WidgetTheme.getPrimaryTextColor(context);
        // drawDiscProgress receives the disc, the primary color, the nullable progress and the
        // accent color. Its result, not the raw disc, is what the view shows.
        remoteViews.setImageViewBitmap(R.id.mwheel_disc, WidgetUtils.drawDiscProgress(discBitmap, primaryColor,
                WidgetUtils.getMusicProgress(context), WidgetTheme.getAccentColor(context)));
        String source = WidgetUtils.getMusicPlayerLabel(context);
        if (source == null) {
            source = context.getString(R.string.mcard_no_source);
        }
        // The source label is sized by scale × 8.5 and fitted into the art size less 40 dp,
        // converted to pixels and floored at 1.
        float sourceTextSize = sizeSpec.getScaleValue() * 8.5f;
        Integer regularFont = WidgetHelper.getRegularFontResId(context);
        int sourceWidth = (int) ((artDp - 40) * density);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.mwheel_source, R.id.mwheel_source_img, source,
                sourceTextSize, primaryColor, regularFont, sourceWidth < 1 ? 1 : sourceWidth, 1, 0.0f, 0.0f, 7168);
        remoteViews.setImageViewResource(R.id.mwheel_play, isPlaying ? R.drawable.ic_ph_pause : R.drawable.ic_ph_play);
        remoteViews.setInt(R.id.mwheel_prev, "setColorFilter", primaryColor);
        remoteViews.setInt(R.id.mwheel_play, "setColorFilter", primaryColor);
        remoteViews.setInt(R.id.mwheel_next, "setColorFilter", primaryColor);
        remoteViews.setOnClickPendingIntent(R.id.mwheel_prev,
                PendingIntent.getBroadcast(context, 71,
                        MiscHelpers.newActionIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.PREV"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent playIntent = new Intent(context, MusicWidget.class);
        playIntent.setAction("com.cyvinix.one4widgets.PLAY_PAUSE");
        remoteViews.setOnClickPendingIntent(R.id.mwheel_play, PendingIntent.getBroadcast(context, 72, playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent nextIntent = new Intent(context, MusicWidget.class);
        nextIntent.setAction("com.cyvinix.one4widgets.NEXT");
        remoteViews.setOnClickPendingIntent(R.id.mwheel_next, PendingIntent.getBroadcast(context, 73, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // One PendingIntent serves both the center hub and the root, so both open the music
        // target.
        PendingIntent openMusicIntent = WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId);
        remoteViews.setOnClickPendingIntent(R.id.mwheel_hub, openMusicIntent);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, openMusicIntent);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a per-widget note. A blank note shows a smaller placeholder, and a tap opens
     * NoteEditorActivity for this widget id.
     */
    public static void updateNotesWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, NotesWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_notes);
        // The text is read from notes_data through getStringPref with the note_ prefix and the
        // widget id, so each notes widget keeps its own note.
        SharedPreferences sharedPreferences = context.getSharedPreferences("notes_data", Context.MODE_PRIVATE);
        String note = "";
        String storedNote = StringHelpers.getStringPref("note_", appWidgetId, sharedPreferences, "");
        if (storedNote != null) {
            note = storedNote;
        }
        // A note of only whitespace counts as empty. A real note is drawn at 17 in bold primary,
        // and the placeholder at 14 in regular secondary. Both are allowed up to 4 lines.
        boolean isEmpty = kotlin.text.StringsKt.isBlank(note);
        if (isEmpty) {
            note = context.getString(R.string.note_widget_placeholder);
        }
        WidgetHelper.bindFittedText(remoteViews, context, R.id.notes_body, R.id.notes_body_img, note,
                !isEmpty ? 17.0f : 14.0f,
                !isEmpty ? WidgetTheme.getPrimaryTextColor(context) : WidgetTheme.getSecondaryTextColor(context),
                !isEmpty ? WidgetHelper.getBoldFontResId(context) : WidgetHelper.getRegularFontResId(context),
                WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 4, 0.0f, 0.0f, 7168);
        // The request code is the widget id, and the data URI differs per id, so each notes widget
        // opens the editor for its own id.
        Intent editorIntent = new Intent(context, NoteEditorActivity.class);
        editorIntent.putExtra("appWidgetId", appWidgetId);
        // Unique data URI keeps one PendingIntent per widget
        editorIntent.setData(Uri.parse("one4widgets://note/" + appWidgetId));
        // The same flags as the tap intents elsewhere in this class.
        editorIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, editorIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setTextColor(R.id.notes_title, WidgetTheme.getAccentColor(context));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders an iPod-style player: a screen area with art behind a scrim, title, artist and a
     * progress bar, and a click wheel. The menu and center of the wheel open the resolved tap
     * target, the root opens music, and the three buttons use request codes 1 to 3.
     */
    public static void updateIpodWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, IpodWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_ipod);
        WidgetSizeSpec sizeSpec = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String storedTitle = sharedPreferences.getString("title", "");
        String title = WidgetUtils.getTrackOrFallback(context, storedTitle == null ? "" : storedTitle);
        String storedArtist = sharedPreferences.getString("artist", "");
        String artist = WidgetUtils.getArtistOrFallback(context, storedArtist != null ? storedArtist : "");
        boolean isPlaying = sharedPreferences.getBoolean("is_playing", false);
        remoteViews.setTextViewText(R.id.ipod_title, title);
        remoteViews.setTextViewText(R.id.ipod_artist, artist);
        remoteViews.setImageViewResource(R.id.ipod_btn_play, isPlaying ? R.drawable.ic_pause : R.drawable.ic_play);
        // This starts as true and is cleared only when renderArt returns null further down.
        boolean hasArt = true;
        remoteViews.setOnClickPendingIntent(R.id.ipod_btn_prev, getMusicPlaybackPendingIntent(1, context, "com.cyvinix.one4widgets.PREV"));
        remoteViews.setOnClickPendingIntent(R.id.ipod_btn_play, getMusicPlaybackPendingIntent(2, context, "com.cyvinix.one4widgets.PLAY_PAUSE"));
        remoteViews.setOnClickPendingIntent(R.id.ipod_btn_next, getMusicPlaybackPendingIntent(3, context, "com.cyvinix.one4widgets.NEXT"));
        Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The menu PendingIntent uses request code 0 and is shared by the wheel menu and the wheel
        // center. The root gets the open-music intent instead.
        PendingIntent menuIntent = PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
        remoteViews.setOnClickPendingIntent(R.id.ipod_wheel_menu, menuIntent);
        remoteViews.setOnClickPendingIntent(R.id.ipod_wheel_center, menuIntent);
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setTextColor(R.id.ipod_wheel_menu, WidgetTheme.getSecondaryTextColor(context));
        int iconTint = WidgetTheme.getPrimaryTextColorFallback(context);
        remoteViews.setInt(R.id.ipod_btn_prev, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.ipod_btn_play, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.ipod_btn_next, "setColorFilter", iconTint);
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are scaled dp truncated to int and then converted to pixels. At scale 1 and
        // density 3, the art is 600 by 336 px. The 112 value is used both for the art height here
        // and for the progress bar width below.
        int artWidth = (int) ((int) (sizeSpec.getScaleValue() * 200) * density);
        float screenHeightDp = 112;
        Bitmap art = AlbumArtCache.renderArt(context, artWidth,
                (int) ((int) (sizeSpec.getScaleValue() * screenHeightDp) * density), 12 * density, 0.0f);
        if (art == null) {
            hasArt = false;
        }
        // The art and its scrim share one visibility, so the scrim never shows without art behind
        // it.
        remoteViews.setViewVisibility(R.id.ipod_art, hasArt ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.ipod_scrim, hasArt ? View.VISIBLE : View.GONE);
        if (hasArt) {
            remoteViews.setImageViewBitmap(R.id.ipod_art, art);
        }
        Float progress = WidgetUtils.getMusicProgress(context);
        if (progress != null) {
            float progressDensity = context.getResources().getDisplayMetrics().density;
            // The progress width is the scaled 112 dp in pixels, and the thickness is scale × 3.5
            // dp, not truncated. At scale 1 and density 3, that is 336 px by 10.5.
            remoteViews.setImageViewBitmap(R.id.ipod_progress,
                    WidgetUtils.createProgressBitmap((int) ((int) (sizeSpec.getScaleValue() * screenHeightDp) * progressDensity),
                            sizeSpec.getScaleValue() * 3.5f * progressDensity, progress, WidgetTheme.getAccentColor(context)));
            remoteViews.setViewVisibility(R.id.ipod_progress, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.ipod_progress, View.GONE);
        }
        // Light text over the album art scrim, theme colors otherwise
        remoteViews.setTextColor(R.id.ipod_screen_label, hasArt ? -419430401 : WidgetTheme.getAccentColor(context));
        remoteViews.setTextColor(R.id.ipod_title, hasArt ? -1 : WidgetTheme.getPrimaryTextColor(context));
        remoteViews.setTextColor(R.id.ipod_artist, hasArt ? -1275068417 : WidgetTheme.getSecondaryTextColor(context));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Public entry point, which always starts with art enabled.
     */
    public static void updateNowPlayingFullWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        updateNowPlayingFullWidget(context, appWidgetManager, appWidgetId, true);
    }

    /**
     * Builds the full-size now-playing view. The withArt flag exists so the exception path below
     * can rebuild once with art switched off.
     */
    private static void updateNowPlayingFullWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId,
            boolean withArt) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        // Here the lock check wraps the body instead of returning early. A locked widget simply
        // falls through and nothing is pushed.
        if (!WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, NowPlayingFullWidget.class)) {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_now_playing_full);
            WidgetSizeSpec sizeSpec = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x4");
            WidgetTheme.applyBackground(context, remoteViews);
            SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
            String storedTitle = sharedPreferences.getString("title", "");
            String title = WidgetUtils.getTrackOrFallback(context, storedTitle == null ? "" : storedTitle);
            String storedArtist = sharedPreferences.getString("artist", "");
            String artist = WidgetUtils.getArtistOrFallback(context, storedArtist != null ? storedArtist : "");
            int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 36, 280);
            WidgetHelper.bindFittedText(remoteViews, context, R.id.npf_title, R.id.npf_title_img, title,
                    sizeSpec.getScaleValue() * 18.0f, WidgetTheme.getPrimaryTextColor(context),
                    WidgetHelper.getBoldFontResId(context), widgetWidthDp, 1, 0.0f, 0.0f, 7168);
            WidgetHelper.bindFittedText(remoteViews, context, R.id.npf_artist, R.id.npf_artist_img, artist,
                    sizeSpec.getScaleValue() * 13.0f, WidgetTheme.getAccentColor(context),
                    WidgetHelper.getRegularFontResId(context), widgetWidthDp, 1, 0.0f, 0.0f, 7168);
            // The art size is scale × 320, capped at 400. Unlike the card and wheel it is not
            // multiplied by density, so at scale 1 the bitmap is 320 px.
            int artSize = (int) (sizeSpec.getScaleValue() * 320);
            if (artSize > 400) {
                artSize = 400;
            }
            // With art disabled, renderArt is not called at all. The null result then drives the
            // placeholder branch.
            Bitmap art = withArt
                    ? AlbumArtCache.renderArt(context, artSize, artSize, WidgetTheme.getCornerPadding(context, 16), 0.0f)
                    : null;
            // The real art view and the empty placeholder always have opposite visibility.
            remoteViews.setViewVisibility(R.id.npf_art, art != null ? View.VISIBLE : View.GONE);
            remoteViews.setViewVisibility(R.id.npf_art_empty, art != null ? View.GONE : View.VISIBLE);
            if (art != null) {
                remoteViews.setImageViewBitmap(R.id.npf_art, art);
            } else {
                remoteViews.setInt(R.id.npf_art_empty, "setColorFilter", WidgetTheme.getSecondaryTextColor(context));
            }
            Float progress = WidgetUtils.getMusicProgress(context);
            if (progress != null) {
                float density = context.getResources().getDisplayMetrics().density;
                remoteViews.setImageViewBitmap(R.id.npf_progress,
                        WidgetUpdater2.createWeekProgressBar((int) (300 * density), (int) (4 * density), progress,
                                WidgetTheme.getAccentColor(context), WidgetTheme.trackColor(context)));
                remoteViews.setViewVisibility(R.id.npf_progress, View.VISIBLE);
            } else {
                remoteViews.setViewVisibility(R.id.npf_progress, View.GONE);
            }
            int iconTint = WidgetTheme.getPrimaryTextColorFallback(context);
            remoteViews.setInt(R.id.npf_prev, "setColorFilter", iconTint);
            remoteViews.setInt(R.id.npf_play, "setColorFilter", iconTint);
            remoteViews.setInt(R.id.npf_next, "setColorFilter", iconTint);
            remoteViews.setImageViewResource(R.id.npf_play,
                    sharedPreferences.getBoolean("is_playing", false) ? R.drawable.ic_pause : R.drawable.ic_play);
            // Request codes 11, 12 and 13 separate the three buttons. Each intent is an explicit
            // MusicWidget intent carrying its own action.
            Intent prevIntent = new Intent(context, MusicWidget.class);
            prevIntent.setAction("com.cyvinix.one4widgets.PREV");
            remoteViews.setOnClickPendingIntent(R.id.npf_prev, PendingIntent.getBroadcast(context, 11, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent playIntent = new Intent(context, MusicWidget.class);
            playIntent.setAction("com.cyvinix.one4widgets.PLAY_PAUSE");
            remoteViews.setOnClickPendingIntent(R.id.npf_play, PendingIntent.getBroadcast(context, 12, playIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            Intent nextIntent = new Intent(context, MusicWidget.class);
            nextIntent.setAction("com.cyvinix.one4widgets.NEXT");
            remoteViews.setOnClickPendingIntent(R.id.npf_next, PendingIntent.getBroadcast(context, 13, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
            // The push can throw, for example when the host rejects the update. In that case the
            // views are rebuilt without the art bitmap, with the empty placeholder shown, and
            // pushed once more. If that second push fails too, the exception propagates.
            try {
                WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
                return;
            } catch (Exception e) {
                if (!withArt) {
                    throw e;
                }
                Log.w("NowPlayingXL", "update rejected, retrying without art", e);
                // The retry runs the whole method again, so preferences, progress and sizes are
                // read afresh rather than reused from the failed attempt.
                updateNowPlayingFullWidget(context, appWidgetManager, appWidgetId, false);
                return;
            }
        }
    }

    /**
     * Renders the standard now-playing widget with label, title, artist, album, art, progress and
     * buttons using request codes 51 to 53. It has no lock check, so it always builds and pushes.
     */
    public static void updateNowPlayingWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_now_playing);
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String storedTitle = sharedPreferences.getString("title", "");
        String title = WidgetUtils.getTrackOrFallback(context, storedTitle == null ? "" : storedTitle);
        String storedArtist = sharedPreferences.getString("artist", "");
        String artist = WidgetUtils.getArtistOrFallback(context, storedArtist == null ? "" : storedArtist);
        String storedAlbum = sharedPreferences.getString("album", "");
        // Album has no fallback helper. A missing or null album becomes an empty line.
        String album = storedAlbum == null ? "" : storedAlbum;
        int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
        Integer regularFont = WidgetHelper.getRegularFontResId(context);
        int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150);
        String label = context.getString(R.string.rt_now_playing);
        WidgetHelper.bindText(remoteViews, context, R.id.now_playing_label, R.id.now_playing_label_img, label, 11.0f,
                secondaryColor, regularFont, 0.15f, 0.0f, 512);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.now_playing_title, R.id.now_playing_title_img, title, 20.0f,
                WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context),
                WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 1, 0.0f, 0.0f, 7168);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.now_playing_artist, R.id.now_playing_artist_img, artist,
                13.0f, WidgetTheme.getAccentColor(context), regularFont, widgetWidthDp, 1, 0.0f, 0.0f, 7168);
        WidgetHelper.bindFittedText(remoteViews, context, R.id.now_playing_album, R.id.now_playing_album_img, album, 12.0f,
                secondaryColor, regularFont, widgetWidthDp, 1, 0.0f, 0.0f, 7168);
        WidgetTheme.applyBackground(context, remoteViews);
        // Art is 256 by 256 as on the Mac card. When it is missing, the note drawable is set on
        // the same view.
        Bitmap art = AlbumArtCache.renderArt(context, 256, 256, WidgetTheme.getCornerPadding(context, 16), 0.0f);
        if (art != null) {
            remoteViews.setImageViewBitmap(R.id.now_playing_art, art);
            remoteViews.setViewVisibility(R.id.now_playing_art, View.VISIBLE);
        } else {
            remoteViews.setImageViewResource(R.id.now_playing_art, R.drawable.ic_w_music_note);
        }
        Float progress = WidgetUtils.getMusicProgress(context);
        if (progress != null) {
            float density = context.getResources().getDisplayMetrics().density;
            remoteViews.setImageViewBitmap(R.id.now_playing_progress,
                    WidgetUpdater2.createWeekProgressBar((int) (240 * density), (int) (3 * density), progress,
                            WidgetTheme.getAccentColor(context), WidgetTheme.trackColor(context)));
            remoteViews.setViewVisibility(R.id.now_playing_progress, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.now_playing_progress, View.GONE);
        }
        remoteViews.setImageViewResource(R.id.now_playing_play,
                sharedPreferences.getBoolean("is_playing", false) ? R.drawable.ic_pause : R.drawable.ic_play);
        int iconTint = WidgetTheme.getPrimaryTextColorFallback(context);
        remoteViews.setInt(R.id.now_playing_prev, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.now_playing_play, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.now_playing_next, "setColorFilter", iconTint);
        remoteViews.setOnClickPendingIntent(R.id.now_playing_prev, getMusicTransportPendingIntent(51, context, "com.cyvinix.one4widgets.PREV"));
        remoteViews.setOnClickPendingIntent(R.id.now_playing_play, getMusicTransportPendingIntent(52, context, "com.cyvinix.one4widgets.PLAY_PAUSE"));
        remoteViews.setOnClickPendingIntent(R.id.now_playing_next, getMusicTransportPendingIntent(53, context, "com.cyvinix.one4widgets.NEXT"));
        remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders an analog-style orbit clock with tinted hands and a small digital time below it. A
     * tap on the root opens the resolved tap intent, with the widget id as request code.
     */
    public static void updateOrbitClockWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, OrbitClockWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_orbit_clock);
        WidgetTheme.applyBackground(context, remoteViews);
        // The hand setters on the clock view exist only from API 31 (S). On older versions the
        // hands keep the drawables from the layout. The hour and minute hands take the accent
        // color, and the second hand takes the primary text color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            int handColor = WidgetTheme.getAccentColor(context);
            remoteViews.setIcon(R.id.orbit_clock, "setHourHand",
                    Icon.createWithResource(context, R.drawable.deco_hand_hour_pill).setTint(handColor));
            remoteViews.setIcon(R.id.orbit_clock, "setMinuteHand",
                    Icon.createWithResource(context, R.drawable.deco_hand_minute_pill).setTint(handColor));
            remoteViews.setIcon(R.id.orbit_clock, "setSecondHand",
                    Icon.createWithResource(context, R.drawable.deco_orbit_second)
                            .setTint(WidgetTheme.getPrimaryTextColor(context)));
        }
        Date date = new Date();
        String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
        String time = new SimpleDateFormat(timePattern, Locale.getDefault()).format(date);
        WidgetHelper.bindText(remoteViews, context, R.id.orbit_digital, R.id.orbit_digital_img, time, 12.0f,
                WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context), 0.0f, 0.0f, 768);
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a photo with the time and date drawn over it. The photo is center-cropped into a
     * rounded frame with a darkening gradient. A tap on the root opens PhotoPickerActivity with
     * target photo_clock. When no photo is stored, it shows an empty state with a tap-to-add label
     * and returns early.
     */
    public static void updatePhotoClockWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, PhotoClockWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_photo_clock);
        WidgetTheme.applyBackground(context, remoteViews);
        // The request code is the widget id, so each photo clock widget's picker intent stays
        // separate. The extras alone would not make them distinct.
        Intent pickerIntent = new Intent(context, PhotoPickerActivity.class);
        pickerIntent.putExtra("appWidgetId", appWidgetId);
        pickerIntent.putExtra("target", "photo_clock");
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, pickerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetSizeSpec sizeSpec = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
        int widthDp = sizeSpec.width;
        int heightDp;
        float aspectRatio;
        // The height is read only when the width is known. Both sides lose 16 and are floored at 1
        // before dividing. For example, 250 by 110 gives 94 / 234 ≈ 0.40. An unknown size uses
        // 0.48.
        if (widthDp > 0 && (heightDp = sizeSpec.height) > 0) {
            heightDp -= 16;
            widthDp -= 16;
            aspectRatio = (float) (heightDp < 1 ? 1 : heightDp) / (widthDp < 1 ? 1 : widthDp);
        } else {
            aspectRatio = 0.48f;
        }
        float bitmapWidth = 400;
        // The frame is always 400 px wide, and its height follows the ratio, held between 80 and
        // 400. The 0.40 example gives 160, and the default 0.48 gives 192.
        int bitmapHeight = MathUtils.clamp((int) (aspectRatio * bitmapWidth), 80, 400);
        Bitmap photo = WidgetHelper.loadPhoto(context, appWidgetId, 0, 400, bitmapHeight, 640);
        // Without a photo, the empty state is shown, the views are pushed, and the method returns.
        // None of the drawing below runs.
        if (photo == null) {
            remoteViews.setViewVisibility(R.id.pc_photo, View.GONE);
            remoteViews.setViewVisibility(R.id.pc_overlay, View.GONE);
            remoteViews.setViewVisibility(R.id.pc_empty, View.VISIBLE);
            // The label text comes from photo_tap_to_add, passed through Util.upperCaseDefault.
            WidgetHelper.bindText(remoteViews, context, R.id.pc_label, R.id.pc_label_img,
                    Util.upperCaseDefault(context.getString(R.string.photo_tap_to_add), "getString(...)",
                            "getDefault(...)", "toUpperCase(...)"),
                    11.0f, WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.15f, 0.0f,
                    512);
            remoteViews.setInt(R.id.pc_placeholder, "setColorFilter", WidgetTheme.getSecondaryTextColor(context));
            WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
            return;
        }
        float cornerRadius = WidgetTheme.getCornerPadding(context, 8);
        if (bitmapHeight < 1) {
            bitmapHeight = 1;
        }
        Bitmap framed = Bitmap.createBitmap(400, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = Xp.l(framed, "createBitmap(...)", framed);
        float height = bitmapHeight;
        RectF bounds = new RectF(0.0f, 0.0f, bitmapWidth, height);
        // Center-crop the photo into the frame
        float scale = Math.max(bitmapWidth / photo.getWidth(), height / photo.getHeight());
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        Shader shader = new BitmapShader(photo, tileMode, tileMode);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(MiscHelpers.centeredOffset(photo.getWidth(), scale, bitmapWidth, 2.0f),
                MiscHelpers.centeredOffset(photo.getHeight(), scale, height, 2.0f));
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        CanvasDrawer drawer = CanvasDrawer.INSTANCE;
        // The same rounded rectangle is drawn twice with one Paint: first with the photo shader,
        // then with the gradient shader swapped in.
        drawer.drawRoundRect(canvas, "PhotoClockWidget_1", bounds, cornerRadius, cornerRadius, paint);
        // Darkening gradient over the lower part for text legibility
        paint.setShader(new LinearGradient(0.0f, height * 0.42f, 0.0f, height, 0, -1006632960, tileMode));
        drawer.drawRoundRect(canvas, "PhotoClockWidget_2", bounds, cornerRadius, cornerRadius, paint);
        // The source photo is recycled only after both draws, because the BitmapShader reads from
        // it until then.
        photo.recycle();
        remoteViews.setImageViewBitmap(R.id.pc_photo, framed);
        remoteViews.setViewVisibility(R.id.pc_photo, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.pc_overlay, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.pc_empty, View.GONE);
        Date date = new Date();
        String time = new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault()).format(date);
        // Time is drawn in white (-1). Its size comes from SizeScale.scaledTextSize with the time
        // string, the size spec and a base of 38.
        WidgetHelper.bindText(remoteViews, context, R.id.pc_time, R.id.pc_time_img, time,
                SizeScale.scaledTextSize(time, "format(...)", sizeSpec, 38.0f), -1, WidgetHelper.getBoldFontResId(context),
                0.0f, 0.0f, 768);
        WidgetHelper.bindText(remoteViews, context, R.id.pc_date, R.id.pc_date_img,
                Xp.p("getDefault(...)", WidgetUtils.formatDate(context, date, "EEEE, d MMMM"), "toUpperCase(...)"), 11.0f,
                -637534209, WidgetHelper.getRegularFontResId(context), 0.16f, 0.0f, 512);
        // Time and date get their own tile click targets over the root's picker intent. Both ids
        // of each text pair are registered.
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.CLOCK, R.id.pc_time, R.id.pc_time_img);
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.DATE, R.id.pc_date, R.id.pc_date_img);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a single photo, or a tap-to-add label when none is stored. It has no lock check, and
     * a tap opens the picker with target frame.
     */
    public static void updatePhotoFrameWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_photo_frame);
        Intent pickerIntent = new Intent(context, PhotoPickerActivity.class);
        pickerIntent.putExtra("appWidgetId", appWidgetId);
        pickerIntent.putExtra("target", "frame");
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, pickerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetSizeSpec sizeSpec = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
        float density = context.getResources().getDisplayMetrics().density;
        // The photo target is the cell size less 32 dp per axis, floored at 88 by 28 dp, then
        // converted to pixels. For example, 250 by 110 at density 2.75 requests 599 by 214 px, and
        // an unknown size of 0 gives the floors.
        int innerWidthDp = sizeSpec.width - 32;
        int targetWidth = (int) ((innerWidthDp < 88 ? 88 : innerWidthDp) * density);
        int innerHeightDp = sizeSpec.height - 32;
        Bitmap photo = WidgetHelper.loadPhoto(context, appWidgetId, 0, targetWidth,
                (int) ((innerHeightDp < 28 ? 28 : innerHeightDp) * density), 512);
        if (photo != null) {
            remoteViews.setImageViewBitmap(R.id.photo_image, photo);
            remoteViews.setViewVisibility(R.id.photo_image, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.photo_empty, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.photo_image, View.GONE);
            remoteViews.setViewVisibility(R.id.photo_empty, View.VISIBLE);
            String tapToAdd = context.getString(R.string.photo_tap_to_add);
            // Uppercasing with Locale.ROOT gives the same letters on every device locale, unlike
            // the default-locale uppercase used elsewhere in this class.
            String label = tapToAdd.toUpperCase(Locale.ROOT);
            WidgetHelper.bindText(remoteViews, context, R.id.text_label, R.id.text_label_img, label, 11.0f,
                    WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context), 0.15f, 0.0f, 512);
        }
        WidgetTheme.applyBackground(context, remoteViews);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a 2x2 grid of photo slots. Each slot has its own picker intent and shows either its
     * photo or a placeholder tinted with the accent color.
     */
    public static void updatePhotoGridWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, PhotoGridWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_photo_grid);
        int slot = 0;
        // Slots 0 to 3 index CELL_IDS, GRID_IDS and PLACEHOLDER_IDS, so each of those arrays needs
        // at least four entries.
        while (slot < 4) {
            Intent pickerIntent = new Intent(context, PhotoPickerActivity.class);
            pickerIntent.putExtra("appWidgetId", appWidgetId);
            pickerIntent.putExtra("slot", slot);
            pickerIntent.putExtra("target", "grid");
            // The request code is the widget id × 10 + slot. For example, widget 37 slot 2 gives
            // 372. With slots below 10, no two ids or slots share a code, and that keeps the four
            // PendingIntents apart even though their intents differ only in extras.
            PendingIntent pickerPendingIntent = PendingIntent.getActivity(context, appWidgetId * 10 + slot, pickerIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            remoteViews.setOnClickPendingIntent(PhotoGridWidget.CELL_IDS[slot], pickerPendingIntent);
            // Each slot is loaded at 384 px by 384 px, with 384 also as the last argument.
            Bitmap photo = WidgetHelper.loadPhoto(context, appWidgetId, slot, 384, 384, 384);
            if (photo != null) {
                int[] imageIds = PhotoGridWidget.GRID_IDS;
                remoteViews.setImageViewBitmap(imageIds[slot], photo);
                remoteViews.setViewVisibility(imageIds[slot], View.VISIBLE);
                remoteViews.setViewVisibility(PhotoGridWidget.PLACEHOLDER_IDS[slot], View.GONE);
            } else {
                remoteViews.setViewVisibility(PhotoGridWidget.GRID_IDS[slot], View.GONE);
                int[] emptyIds = PhotoGridWidget.PLACEHOLDER_IDS;
                remoteViews.setViewVisibility(emptyIds[slot], View.VISIBLE);
                int emptyId = emptyIds[slot];
                remoteViews.setInt(emptyId, "setColorFilter", WidgetTheme.getAccentColor(context));
            }
            slot++;
        }
        WidgetTheme.applyBackground(context, remoteViews);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders one large photo at 512 px, or a tap-to-add label. A tap opens the picker with target
     * photo_xl and the widget id as request code.
     */
    public static void updatePhotoXlWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, PhotoXlWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_photo_xl);
        WidgetTheme.applyBackground(context, remoteViews);
        Bitmap photo = WidgetHelper.loadPhoto(context, appWidgetId, 0, 512, 512, 512);
        if (photo != null) {
            remoteViews.setImageViewBitmap(R.id.pxl_image, photo);
            remoteViews.setViewVisibility(R.id.pxl_image, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.pxl_empty, View.GONE);
        } else {
            remoteViews.setViewVisibility(R.id.pxl_image, View.GONE);
            remoteViews.setViewVisibility(R.id.pxl_empty, View.VISIBLE);
            String tapToAdd = context.getString(R.string.photo_tap_to_add);
            String label = tapToAdd.toUpperCase(Locale.ROOT);
            WidgetHelper.bindText(remoteViews, context, R.id.pxl_label, R.id.pxl_label_img, label, 12.0f,
                    WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context), 0.15f, 0.0f, 512);
        }
        Intent pickerIntent = new Intent(context, PhotoPickerActivity.class);
        pickerIntent.putExtra("appWidgetId", appWidgetId);
        pickerIntent.putExtra("target", "photo_xl");
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, pickerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a photo with a caption under it. The caption is a date taken from the stored photo
     * file's modification time, or the tap-to-add prompt when there is no photo. A tap opens the
     * picker with target polaroid.
     */
    public static void updatePolaroidWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, PolaroidWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_polaroid);
        Intent pickerIntent = new Intent(context, PhotoPickerActivity.class);
        pickerIntent.putExtra("appWidgetId", appWidgetId);
        pickerIntent.putExtra("target", "polaroid");
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, pickerIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        int accentColor = WidgetTheme.getAccentColor(context);
        Integer regularFont = WidgetHelper.getRegularFontResId(context);
        int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150);
        // The photo is loaded for slot 0 at 512 by 320.
        Bitmap photo = WidgetHelper.loadPhoto(context, appWidgetId, 0, 512, 320, 512);
        if (photo != null) {
            remoteViews.setImageViewBitmap(R.id.polaroid_image, photo);
            remoteViews.setViewVisibility(R.id.polaroid_image, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.polaroid_placeholder, View.GONE);
            // Caption shows when the stored photo was last changed
            File photoFile = WidgetHelper.getSourcePhotoFile(context, appWidgetId, 0);
            // The file lookup prefers getSourcePhotoFile and falls back to legacyPhotoFile when
            // the first does not exist.
            if (!photoFile.exists()) {
                photoFile = null;
            }
            if (photoFile == null) {
                photoFile = WidgetHelper.legacyPhotoFile(context, appWidgetId, 0);
            }
            // When neither file exists, time 0 is formatted, so the caption still shows a date
            // rather than failing.
            String caption = WidgetUtils.formatDate(context,
                    new Date(photoFile.exists() ? photoFile.lastModified() : 0L), "MMM d, yyyy");
            WidgetHelper.bindFittedText(remoteViews, context, R.id.polaroid_caption, R.id.polaroid_caption_img, caption,
                    12.0f, accentColor, regularFont, widgetWidthDp, 1, 0.05f, 0.0f, 4096);
        } else {
            remoteViews.setViewVisibility(R.id.polaroid_image, View.GONE);
            remoteViews.setViewVisibility(R.id.polaroid_placeholder, View.VISIBLE);
            String tapToAdd = context.getString(R.string.photo_tap_to_add);
            WidgetHelper.bindFittedText(remoteViews, context, R.id.polaroid_caption, R.id.polaroid_caption_img, tapToAdd,
                    12.0f, accentColor, regularFont, widgetWidthDp, 1, 0.05f, 0.0f, 4096);
        }
        WidgetTheme.applyBackground(context, remoteViews);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Shows a 25-minute focus timer as a counting-down Chronometer with a label and a
     * completed-session count. A tap on the root broadcasts POMODORO_TOGGLE to PomodoroWidget,
     * which changes the stored state. This method only reflects that state.
     */
    public static void updatePomodoroWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, PomodoroWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_pomodoro);
        SharedPreferences sharedPreferences = context.getSharedPreferences("pomodoro_data", Context.MODE_PRIVATE);
        boolean isActive = sharedPreferences.getBoolean("is_active", false);
        int sessionsCompleted = sharedPreferences.getInt("sessions_completed", 0);
        // Chronometer bases are measured against SystemClock.elapsedRealtime, so every base below
        // is built on that clock, not on wall time.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // 25 minutes
        long defaultDuration = 1500000L;
        long chronometerBase;
        if (isActive) {
            // A running timer uses the stored end_base, which must be in the same elapsedRealtime
            // timebase. If the key is missing, it counts down a fresh 25 minutes from now.
            chronometerBase = sharedPreferences.getLong("end_base", elapsedRealtime + 1500000L);
        } else {
            long remaining = sharedPreferences.getLong("remaining", 1500000L);
            // A paused timer shows the stored remaining time, or 25 minutes when the value is 0 or
            // less. For example, 600000 remaining gives a base 10 minutes ahead, shown as 10:00.
            chronometerBase = elapsedRealtime + (remaining > 0L ? remaining : defaultDuration);
        }
        remoteViews.setChronometerCountDown(R.id.pomodoro_timer, true);
        // The last argument starts the Chronometer only when active. A paused timer is frozen at
        // its remaining time instead of ticking.
        remoteViews.setChronometer(R.id.pomodoro_timer, chronometerBase, null, isActive);
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getBroadcast(context, 0,
                        MiscHelpers.newActionIntent(context, PomodoroWidget.class,
                                "com.cyvinix.one4widgets.POMODORO_TOGGLE"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetTheme.applyBackground(context, remoteViews);
        String label = context.getString(isActive ? R.string.rt_focus : R.string.rt_pomodoro);
        WidgetHelper.bindText(remoteViews, context, R.id.pomodoro_label, R.id.pomodoro_label_img, label, 11.0f,
                isActive ? WidgetTheme.getAccentColor(context) : WidgetTheme.getSecondaryTextColor(context),
                WidgetHelper.getBoldFontResId(context), 0.15f, 0.0f, 512);
        // The session count is inserted into the rt_sessions format string as an Integer.
        String sessions = context.getString(R.string.rt_sessions, Integer.valueOf(sessionsCompleted));
        WidgetHelper.bindText(remoteViews, context, R.id.pomodoro_sessions, R.id.pomodoro_sessions_img, sessions, 12.0f,
                WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.0f, 0.0f, 768);
        remoteViews.setTextColor(R.id.pomodoro_timer, WidgetTheme.getAccentColor(context));
        remoteViews.setTextColor(R.id.pomodoro_sessions, WidgetTheme.getSecondaryTextColor(context));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders the weekday name in large uppercase text with the time between separators below. A
     * tap opens the resolved tap intent.
     */
    public static void updateLargeDayWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, LargeDayWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_large_day);
        Date date = new Date();
        // The weekday comes from the default locale and is uppercased with Locale.ROOT.
        String dayName = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
        String upperDayName = dayName.toUpperCase(Locale.ROOT);
        String time = new SimpleDateFormat(WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault()).format(date);
        int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 36, 150);
        // The day name is always drawn as a fitted bitmap in the _img view, and the plain text
        // view is hidden. Unlike bindText, this call never chooses the text view.
        remoteViews.setImageViewBitmap(R.id.text_day_name_img,
                WidgetHelper.createFittedTextBitmap(context, upperDayName, WidgetHelper.getBoldFontResId(context),
                        WidgetTheme.getPrimaryTextColor(context), widgetWidthDp, 42.0f, 0, 64));
        remoteViews.setViewVisibility(R.id.text_day_name_img, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.text_day_name, View.GONE);
        // The time is wrapped between two separator strings by concat3 before binding.
        WidgetHelper.bindText(remoteViews, context, R.id.text_time, R.id.text_time_img,
                StringHelpers.concat3("\u2014 ", time, " \u2014"), 20.0f, WidgetTheme.getAccentColor(context),
                WidgetHelper.getRegularFontResId(context), 0.15f, 0.0f, 512);
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders an LCD-style clock: a seven-segment time bitmap from renderLcdTimeBitmap, a weekday
     * label bitmap in the accent color and an uppercase day-month line. The date pieces also act
     * as a date tile.
     */
    public static void updateLcdClockWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, LcdClockWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_lcd_clock);
        Calendar calendar = Calendar.getInstance();
        remoteViews.setImageViewBitmap(R.id.lcd_time, renderLcdTimeBitmap(context));
        // The weekday text is formatted from the calendar with the EEE pattern in the default
        // locale.
        String weekday = Xp.p("getDefault(...)",
                Util.formatCalendar(calendar, new SimpleDateFormat("EEE", Locale.getDefault()), "format(...)"),
                "toUpperCase(...)");
        remoteViews.setImageViewBitmap(R.id.lcd_weekday_img,
                WidgetHelper.createLabelBitmap(WidgetTheme.getAccentColor(context), context, weekday));
        // The day-month text uses the d MMM pattern and is then uppercased in the default locale.
        String dayMonth = SizeScale.formatCalendarDate(calendar, "getTime(...)", context, "d MMM");
        Locale locale = Locale.getDefault();
        String upperDayMonth = dayMonth.toUpperCase(locale);
        remoteViews.setTextViewText(R.id.lcd_date, upperDayMonth);
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setTextColor(R.id.lcd_date, WidgetTheme.getPrimaryTextColor(context));
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // The weekday image and the date text both register as the date tile.
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.DATE, R.id.lcd_weekday_img, R.id.lcd_date);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a stacked LCD clock from WidgetUtils.renderClockBitmap rather than
     * renderLcdTimeBitmap, with an uppercased weekday-and-date line in the accent color.
     */
    public static void updateLcdStackWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, LcdStackWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_lcd_stack);
        remoteViews.setImageViewBitmap(R.id.lcd_time, WidgetUtils.renderClockBitmap(context));
        Date time = Calendar.getInstance().getTime();
        String dateText = WidgetUtils.formatDate(context, time, "EEE, d MMM");
        Locale locale = Locale.getDefault();
        String upperDateText = dateText.toUpperCase(locale);
        remoteViews.setTextViewText(R.id.lcd_date, upperDateText);
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setTextColor(R.id.lcd_date, WidgetTheme.getAccentColor(context));
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.DATE, R.id.lcd_date);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a wide LCD clock from WidgetUtils.renderClockBitmap with an accent-colored strip. It
     * has no date text and no tile intents.
     */
    public static void updateLcdWideWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, LcdWideWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_lcd_wide);
        remoteViews.setImageViewBitmap(R.id.lcd_time, WidgetUtils.renderClockBitmap(context));
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setInt(R.id.lcd_accent, "setBackgroundColor", WidgetTheme.getAccentColor(context));
        remoteViews.setOnClickPendingIntent(R.id.widget_root,
                PendingIntent.getActivity(context, appWidgetId, WidgetIntents.resolveTapIntent(context, appWidgetId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a small lyrics card: label, track title, the current lyric line sized to fit, and
     * the next line when there is room. The lines come from LyricsRepository's synced lyrics
     * looked up at the current playback position. A tap opens music.
     */
    public static void updateLyricsMiniWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, LyricsMiniWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_lyrics_mini);
        WidgetTheme.applyBackground(context, remoteViews);
        String title = context.getSharedPreferences("music_data", Context.MODE_PRIVATE).getString("title", "");
        if (title == null) {
            title = "";
        }
        // A missing position is treated as 0 ms, so ready lyrics are looked up from the start.
        kotlin.Pair position = WidgetUtils.getMusicPosition(context);
        long positionMs = position != null ? ((Number) position.getFirst()).longValue() : 0L;
        LyricsRepository repository = LyricsRepository.INSTANCE;
        String status = repository.status(context);
        boolean ready = Objects.equals(status, "ready");
        LyricsWindow lyricsWindow;
        // Lyrics are parsed only when the status is ready. For any other status the window stays
        // null, and with it the next-line display.
        if (ready) {
            lyricsWindow = LrcParser.lyricsAt(repository.synced(context), positionMs);
        } else {
            lyricsWindow = null;
        }
        // A blank title wins over every status and shows the short start prompt. When ready, a
        // blank current line becomes a one-character placeholder, and no window at all means
        // missing. The loading and instrumental states have their own strings, and any other
        // status counts as missing.
        String currentLine;
        if (kotlin.text.StringsKt.isBlank(title)) {
            currentLine = context.getString(R.string.rt_lyrics_start_short);
        } else if (ready) {
            if (lyricsWindow != null) {
                currentLine = lyricsWindow.current;
                if (kotlin.text.StringsKt.isBlank(currentLine)) {
                    currentLine = "\u266a";
                }
            } else {
                currentLine = context.getString(R.string.rt_lyrics_missing_short);
            }
        } else if (Objects.equals(status, "loading")) {
            currentLine = context.getString(R.string.rt_lyrics_loading_short);
        } else if (Objects.equals(status, "instrumental")) {
            currentLine = context.getString(R.string.rt_lyrics_instrumental);
        } else {
            currentLine = context.getString(R.string.rt_lyrics_missing_short);
        }
        int primaryColor = WidgetTheme.getPrimaryTextColor(context);
        int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
        int accentColor = WidgetTheme.getAccentColor(context);
        // The padding is the widget scale × 14 dp on each side. At scale 1 that is 28 dp, rounded
        // up before being passed as the width argument.
        float paddingDp = WidgetPrefs.getWidgetScale(context, appWidgetId) * 14.0f * 2;
        int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId,
                (int) (float) Math.ceil(paddingDp), 120);
        String label = context.getString(R.string.rt_lyrics);
        WidgetHelper.bindText(remoteViews, context, R.id.lyrics_mini_label, R.id.lyrics_mini_label_img, label, 10.0f,
                accentColor, WidgetHelper.getBoldFontResId(context), 0.14f, 0.0f, 512);
        // The title is replaced only after the current line was chosen, so the start prompt above
        // still sees the original blank title.
        if (kotlin.text.StringsKt.isBlank(title)) {
            title = context.getString(R.string.rt_no_music_playing);
        }
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_mini_title, R.id.lyrics_mini_title_img, title, 10.0f,
                secondaryColor, WidgetHelper.getRegularFontResId(context), widgetWidthDp, 1, 0.0f, 0.0f, 7168);
        String upcomingLine;
        if (lyricsWindow != null) {
            upcomingLine = lyricsWindow.next;
        } else {
            upcomingLine = null;
        }
        // The next line counts as absent when it is null or whitespace only. That decides both the
        // height candidates and whether the next group is shown.
        boolean noNextLine = upcomingLine == null || kotlin.text.StringsKt.isBlank(upcomingLine);
        // The height is read from the cell size with a 2x2 fallback.
        int heightDp = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "2x2").height;
        // The usable height is the widget height less padding and the taller of the label and
        // title lines. For example, 170 − 28 − 14 gives 128.
        float availableHeight = heightDp - paddingDp - Math.max(
                WidgetHelper.measureTextLineHeight(context, 10.0f, R.id.lyrics_mini_label, WidgetHelper.getBoldFontResId(context)),
                WidgetHelper.measureTextLineHeight(context, 10.0f, R.id.lyrics_mini_title, WidgetHelper.getRegularFontResId(context)));
        // Height budgets to try: with room for the next line first, then the full height
        List heightCandidates = !noNextLine
                ? kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(availableHeight - 32.0f), Float.valueOf(availableHeight)})
                : kotlin.collections.CollectionsKt.listOf(Float.valueOf(availableHeight));
        // With a next line, two budgets are offered, 32 dp less and then the full height. In the
        // example that is 96 and 128. An unknown height passes an empty list instead. The current
        // line may use up to 4 lines.
        FitSpec fitSpec = AutoSizer.calculateFontSize(context, currentLine, R.id.lyrics_mini_current, 16.0f,
                WidgetHelper.getBoldFontResId(context), widgetWidthDp,
                heightDp <= 0 ? kotlin.collections.EmptyList.INSTANCE : heightCandidates, 4);
        Integer boldFont = WidgetHelper.getBoldFontResId(context);
        float fitSize = fitSpec.fit;
        // The fitted size and line count from AutoSizer are passed into the binding, while 16
        // stays as the base size.
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_mini_current, R.id.lyrics_mini_current_img,
                currentLine, 16.0f, primaryColor, boldFont, widgetWidthDp, fitSpec.maxLines, 0.0f, fitSize, 3072);
        // setMaxLines is also set on the plain text view, so the count holds whichever of the pair
        // is showing.
        remoteViews.setInt(R.id.lyrics_mini_current, "setMaxLines", fitSpec.maxLines);
        String nextLine;
        if (lyricsWindow != null) {
            nextLine = lyricsWindow.next;
        } else {
            nextLine = null;
        }
        // The next line always gets its text bound, empty when absent, and up to 2 lines. Its
        // group's visibility is decided separately.
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_mini_next, R.id.lyrics_mini_next_img,
                nextLine == null ? "" : nextLine, 11.0f, secondaryColor, WidgetHelper.getRegularFontResId(context),
                widgetWidthDp, 2, 0.0f, 0.0f, 7168);
        // The next group shows only when a next line exists and AutoSizer returned arrangement 0.
        remoteViews.setViewVisibility(R.id.lyrics_mini_next_group, !noNextLine && fitSpec.arrangement == 0 ? View.VISIBLE : View.GONE);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders the larger lyrics player: label, current line, next line, a title-and-artist line,
     * and a play button using request code 281. The structure matches the mini card, with padding,
     * a width offset and an error state of its own.
     */
    public static void updateLyricsPlayerWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, LyricsPlayerWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_lyrics_player);
        WidgetTheme.applyBackground(context, remoteViews);
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String title = sharedPreferences.getString("title", "");
        if (title == null) {
            title = "";
        }
        String artist = sharedPreferences.getString("artist", "");
        // Title and artist are filtered to the non-blank ones and joined with a separator, with no
        // limit and no prefix. A title with an empty artist gives just the title, and two blanks
        // give an empty string that is replaced further down.
        Iterable parts = kotlin.collections.CollectionsKt.listOf(new String[]{title, artist == null ? "" : artist});
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!kotlin.text.StringsKt.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        String trackLine = kotlin.collections.CollectionsKt.joinToString(nonBlankParts, " \u00b7 ", "", "", -1, "...", null);
        LyricsRepository repository = LyricsRepository.INSTANCE;
        String status = repository.status(context);
        boolean ready = Objects.equals(status, "ready");
        kotlin.Pair position = WidgetUtils.getMusicPosition(context);
        long positionMs = position != null ? ((Number) position.getFirst()).longValue() : 0L;
        LyricsWindow lyricsWindow;
        if (ready) {
            lyricsWindow = LrcParser.lyricsAt(repository.synced(context), positionMs);
        } else {
            lyricsWindow = null;
        }
        String currentLine;
        // This uses the same rules as the mini card with the full-length strings, plus a separate
        // error status that the mini card treats as missing.
        if (kotlin.text.StringsKt.isBlank(title)) {
            currentLine = context.getString(R.string.rt_lyrics_start);
        } else if (ready) {
            if (lyricsWindow != null) {
                currentLine = lyricsWindow.current;
                if (kotlin.text.StringsKt.isBlank(currentLine)) {
                    currentLine = "\u266a";
                }
            } else {
                currentLine = context.getString(R.string.rt_lyrics_missing);
            }
        } else if (Objects.equals(status, "loading")) {
            currentLine = context.getString(R.string.rt_lyrics_loading);
        } else if (Objects.equals(status, "instrumental")) {
            currentLine = context.getString(R.string.rt_lyrics_instrumental);
        } else if (Objects.equals(status, "error")) {
            currentLine = context.getString(R.string.rt_lyrics_error);
        } else {
            currentLine = context.getString(R.string.rt_lyrics_missing);
        }
        int primaryColor = WidgetTheme.getPrimaryTextColor(context);
        int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
        int accentColor = WidgetTheme.getAccentColor(context);
        // The padding is scale × 16 dp on each side. The width argument adds 72 dp on top, so at
        // scale 1 it is ceil(32 + 72) = 104.
        float paddingDp = WidgetPrefs.getWidgetScale(context, appWidgetId) * 16.0f * 2;
        int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId,
                (int) (float) Math.ceil(paddingDp + 72.0f), 210);
        String label = context.getString(R.string.rt_live_lyrics);
        WidgetHelper.bindText(remoteViews, context, R.id.lyrics_player_label, R.id.lyrics_player_label_img, label, 10.0f,
                accentColor, WidgetHelper.getBoldFontResId(context), 0.14f, 0.0f, 512);
        String upcomingLine;
        if (lyricsWindow != null) {
            upcomingLine = lyricsWindow.next;
        } else {
            upcomingLine = null;
        }
        boolean noNextLine = upcomingLine == null || kotlin.text.StringsKt.isBlank(upcomingLine);
        int heightDp = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2").height;
        // The usable height subtracts padding, the label line, a fixed 5 dp and the track line.
        // For example, 150 − 32 − 14 − 5 − 15 gives 84.
        float availableHeight = heightDp - paddingDp
                - WidgetHelper.measureTextLineHeight(context, 10.0f, R.id.lyrics_player_label, WidgetHelper.getBoldFontResId(context))
                - 5.0f
                - WidgetHelper.measureTextLineHeight(context, 11.0f, R.id.lyrics_player_track, WidgetHelper.getRegularFontResId(context));
        // With a next line, the budgets are 22 dp less and then the full height. The current line
        // may use up to 2 lines.
        List heightCandidates = !noNextLine
                ? kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(availableHeight - 22.0f), Float.valueOf(availableHeight)})
                : kotlin.collections.CollectionsKt.listOf(Float.valueOf(availableHeight));
        FitSpec fitSpec = AutoSizer.calculateFontSize(context, currentLine, R.id.lyrics_player_current, 19.0f,
                WidgetHelper.getBoldFontResId(context), widgetWidthDp,
                heightDp <= 0 ? kotlin.collections.EmptyList.INSTANCE : heightCandidates, 2);
        Integer boldFont = WidgetHelper.getBoldFontResId(context);
        float fitSize = fitSpec.fit;
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_player_current, R.id.lyrics_player_current_img,
                currentLine, 19.0f, primaryColor, boldFont, widgetWidthDp, fitSpec.maxLines, 0.0f, fitSize, 3072);
        remoteViews.setInt(R.id.lyrics_player_current, "setMaxLines", fitSpec.maxLines);
        String nextLine;
        if (lyricsWindow != null) {
            nextLine = lyricsWindow.next;
        } else {
            nextLine = null;
        }
        String nextText = nextLine == null ? "" : nextLine;
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_player_next, R.id.lyrics_player_next_img, nextText,
                12.0f, secondaryColor, WidgetHelper.getRegularFontResId(context), widgetWidthDp, 1, 0.0f, 0.0f, 7168);
        if (kotlin.text.StringsKt.isBlank(trackLine)) {
            trackLine = context.getString(R.string.rt_no_music_playing);
        }
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_player_track, R.id.lyrics_player_track_img,
                trackLine, 11.0f, secondaryColor, WidgetHelper.getRegularFontResId(context), widgetWidthDp, 1, 0.0f, 0.0f,
                7168);
        // As in the mini card, the next group shows only for a non-blank next line with
        // arrangement 0.
        remoteViews.setViewVisibility(R.id.lyrics_player_next_group, !noNextLine && fitSpec.arrangement == 0 ? View.VISIBLE : View.GONE);
        remoteViews.setImageViewResource(R.id.lyrics_player_play,
                sharedPreferences.getBoolean("is_playing", false) ? R.drawable.ic_pause : R.drawable.ic_play);
        remoteViews.setInt(R.id.lyrics_player_play, "setColorFilter", WidgetTheme.getPrimaryTextColorFallback(context));
        remoteViews.setOnClickPendingIntent(R.id.lyrics_player_play,
                PendingIntent.getBroadcast(context, 281,
                        MiscHelpers.newActionIntent(context, MusicWidget.class, "com.cyvinix.one4widgets.PLAY_PAUSE"),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders the full lyrics widget with the previous, current and next lines around the track
     * line. AutoSizer's arrangement decides how many context lines are kept next to the fitted
     * current line.
     */
    public static void updateLyricsWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, LyricsWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_lyrics);
        WidgetTheme.applyBackground(context, remoteViews);
        SharedPreferences sharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
        String title = sharedPreferences.getString("title", "");
        if (title == null) {
            title = "";
        }
        String artist = sharedPreferences.getString("artist", "");
        Iterable parts = kotlin.collections.CollectionsKt.listOf(new String[]{title, artist == null ? "" : artist});
        ArrayList nonBlankParts = new ArrayList<>();
        for (Object part : parts) {
            if (!kotlin.text.StringsKt.isBlank((String) part)) {
                nonBlankParts.add(part);
            }
        }
        String trackLine = kotlin.collections.CollectionsKt.joinToString(nonBlankParts, " \u00b7 ", "", "", -1, "...", null);
        kotlin.Pair position = WidgetUtils.getMusicPosition(context);
        long positionMs = position != null ? ((Number) position.getFirst()).longValue() : 0L;
        LyricsRepository repository = LyricsRepository.INSTANCE;
        LyricsWindow lyricsWindow;
        // The status is read here for parsing and again for the text switch below.
        if (Objects.equals(repository.status(context), "ready")) {
            lyricsWindow = LrcParser.lyricsAt(repository.synced(context), positionMs);
        } else {
            lyricsWindow = null;
        }
        String currentLine;
        if (kotlin.text.StringsKt.isBlank(title)) {
            currentLine = context.getString(R.string.rt_lyrics_start);
        } else {
            // Every known status has its own string. An unknown status falls back to the start
            // prompt, unlike the other two lyrics widgets, which show missing.
            switch (repository.status(context)) {
                case "error":
                    currentLine = context.getString(R.string.rt_lyrics_error);
                    break;
                case "ready":
                    if (lyricsWindow != null) {
                        currentLine = lyricsWindow.current;
                        if (kotlin.text.StringsKt.isBlank(currentLine)) {
                            currentLine = "\u266a";
                        }
                        break;
                    }
                    currentLine = context.getString(R.string.rt_lyrics_missing);
                    break;
                case "loading":
                    currentLine = context.getString(R.string.rt_lyrics_loading);
                    break;
                case "instrumental":
                    currentLine = context.getString(R.string.rt_lyrics_instrumental);
                    break;
                case "missing":
                    currentLine = context.getString(R.string.rt_lyrics_missing);
                    break;
                default:
                    currentLine = context.getString(R.string.rt_lyrics_start);
                    break;
            }
        }
        int primaryColor = WidgetTheme.getPrimaryTextColor(context);
        int secondaryColor = WidgetTheme.getSecondaryTextColor(context);
        int accentColor = WidgetTheme.getAccentColor(context);
        // The padding is scale × 16 dp on each side, passed rounded up with 260.
        float paddingDp = WidgetPrefs.getWidgetScale(context, appWidgetId) * 16.0f * 2;
        int widgetWidthDp = WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId,
                (int) (float) Math.ceil(paddingDp), 260);
        String label = context.getString(R.string.rt_live_lyrics);
        WidgetHelper.bindText(remoteViews, context, R.id.lyrics_label, R.id.lyrics_label_img, label, 11.0f, accentColor,
                WidgetHelper.getBoldFontResId(context), 0.14f, 0.0f, 512);
        if (kotlin.text.StringsKt.isBlank(trackLine)) {
            trackLine = context.getString(R.string.rt_no_music_playing);
        }
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_title, R.id.lyrics_title_img, trackLine, 11.0f,
                secondaryColor, WidgetHelper.getRegularFontResId(context), widgetWidthDp, 1, 0.0f, 0.0f, 7168);
        String previousLine;
        if (lyricsWindow != null) {
            previousLine = lyricsWindow.previous;
        } else {
            previousLine = null;
        }
        // The previous line is always bound, empty when absent, and its group's visibility is set
        // at the end.
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_previous, R.id.lyrics_previous_img,
                previousLine == null ? "" : previousLine, 13.0f, secondaryColor, WidgetHelper.getRegularFontResId(context),
                widgetWidthDp, 1, 0.0f, 0.0f, 7168);
        boolean hasLyrics = lyricsWindow != null;
        WidgetSizeSpec sizeSpec = WidgetPrefs.resolveCellSize(context, appWidgetManager, appWidgetId, "4x2");
        // The header height is the taller of the label and track lines at 11.
        float headerHeight = Math.max(
                WidgetHelper.measureTextLineHeight(context, 11.0f, R.id.lyrics_label, WidgetHelper.getBoldFontResId(context)),
                WidgetHelper.measureTextLineHeight(context, 11.0f, R.id.lyrics_title, WidgetHelper.getRegularFontResId(context)));
        int heightDp = sizeSpec.height;
        float availableHeight = heightDp - paddingDp - headerHeight;
        // With lyrics, three budgets are offered. For example, 133 available gives 77, 111 and
        // 133, which means room for both context lines, for one, or for none. Without lyrics there
        // is one budget, and an unknown height passes an empty list.
        List heightCandidates = hasLyrics
                ? kotlin.collections.CollectionsKt.listOf(new Float[]{Float.valueOf(availableHeight - 34.0f - 22.0f),
                        Float.valueOf(availableHeight - 22.0f), Float.valueOf(availableHeight)})
                : kotlin.collections.CollectionsKt.listOf(Float.valueOf(availableHeight));
        FitSpec fitSpec = AutoSizer.calculateFontSize(context, currentLine, R.id.lyrics_current, 20.0f,
                WidgetHelper.getBoldFontResId(context), widgetWidthDp,
                heightDp <= 0 ? kotlin.collections.EmptyList.INSTANCE : heightCandidates, 2);
        Integer boldFont = WidgetHelper.getBoldFontResId(context);
        float fitSize = fitSpec.fit;
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_current, R.id.lyrics_current_img, currentLine, 20.0f,
                primaryColor, boldFont, widgetWidthDp, fitSpec.maxLines, 0.0f, fitSize, 3072);
        remoteViews.setInt(R.id.lyrics_current, "setMaxLines", fitSpec.maxLines);
        String nextLine;
        if (lyricsWindow != null) {
            nextLine = lyricsWindow.next;
        } else {
            nextLine = null;
        }
        WidgetHelper.bindFittedText(remoteViews, context, R.id.lyrics_next, R.id.lyrics_next_img,
                nextLine == null ? "" : nextLine, 13.0f, secondaryColor, WidgetHelper.getRegularFontResId(context),
                widgetWidthDp, 1, 0.0f, 0.0f, 7168);
        int arrangement = fitSpec.arrangement;
        // Arrangement 0 keeps both context groups and arrangement 1 keeps only the next group.
        // Higher values, or no lyrics, hide both.
        remoteViews.setViewVisibility(R.id.lyrics_previous_group, hasLyrics && arrangement == 0 ? View.VISIBLE : View.GONE);
        remoteViews.setViewVisibility(R.id.lyrics_next_group, hasLyrics && arrangement <= 1 ? View.VISIBLE : View.GONE);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, WidgetUtils.buildOpenMusicPendingIntent(context, appWidgetId));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Styles the shared btn_prev, btn_play_pause and btn_next controls and the background. On API
     * 31 and later the music progress bar is also tinted with the accent color.
     */
    public static void styleMusicControls(Context context, RemoteViews remoteViews) {
        WidgetTheme.applyBackground(context, remoteViews);
        int iconTint = WidgetTheme.getPrimaryTextColorFallback(context);
        remoteViews.setInt(R.id.btn_prev, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.btn_play_pause, "setColorFilter", iconTint);
        remoteViews.setInt(R.id.btn_next, "setColorFilter", iconTint);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RemoteViewsLayouts.setMusicProgressTint(remoteViews, ColorStateList.valueOf(WidgetTheme.getAccentColor(context)));
        }
    }

    /**
     * Maps the nullable progress fraction onto a 0 to 1000 progress bar. For example, 0.4237 gives
     * 423, and values outside 0 to 1 are clamped. Null hides the bar with INVISIBLE, which keeps
     * its space, and sets it to 0.
     */
    public static void bindMusicProgress(Context context, RemoteViews remoteViews) {
        Float progress = WidgetUtils.getMusicProgress(context);
        remoteViews.setViewVisibility(R.id.music_progress, progress == null ? View.INVISIBLE : View.VISIBLE);
        remoteViews.setProgressBar(R.id.music_progress, 1000,
                MathUtils.clamp((int) ((progress != null ? progress.floatValue() : 0.0f) * 1000), 0, 1000), false);
    }

    /**
     * Builds a broadcast to MusicWidget carrying the given action. The request code keeps
     * PendingIntents with otherwise equal intents apart. The three methods that follow have
     * identical bodies.
     */
    public static PendingIntent getMusicActionPendingIntent(int requestCode, Context context, String action) {
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode,
                MiscHelpers.newActionIntent(context, MusicWidget.class, action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return broadcast;
    }

    public static PendingIntent getMusicControlPendingIntent(int requestCode, Context context, String action) {
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode,
                MiscHelpers.newActionIntent(context, MusicWidget.class, action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return broadcast;
    }

    public static PendingIntent getMusicTransportPendingIntent(int requestCode, Context context, String action) {
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode,
                MiscHelpers.newActionIntent(context, MusicWidget.class, action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return broadcast;
    }

    public static PendingIntent getMusicPlaybackPendingIntent(int requestCode, Context context, String action) {
        PendingIntent broadcast = PendingIntent.getBroadcast(context, requestCode,
                MiscHelpers.newActionIntent(context, MusicWidget.class, action), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return broadcast;
    }

    /**
     * Reads the cached hourly forecast JSON and parses it into a list of HourForecast. A blank
     * string or any exception while parsing gives an empty list, so callers never need to handle a
     * failure.
     */
    public static List loadHourlyForecast(Context context) {
        // The preferences file is one4widgets_prefs in mode 0, the same file
        // updateHourlyForecastWidget reads last_location from.
        SharedPreferences preferences = SizeScale.getSharedPrefs(0, context, "context", "one4widgets_prefs",
                "getSharedPreferences(...)");
        String json = "";
        String storedJson = preferences.getString("hourly_json", "");
        if (storedJson != null) {
            json = storedJson;
        }
        boolean isBlank = kotlin.text.StringsKt.isBlank(json);
        kotlin.collections.EmptyList empty = kotlin.collections.EmptyList.INSTANCE;
        if (!isBlank) {
            try {
                Object forecasts = new com.google.gson.Gson().fromJson(json, HourForecast[].class);
                return kotlin.collections.ArraysKt.asList((Object[]) forecasts);
            } catch (Exception e) {
                return empty;
            }
        }
        return empty;
    }

    /**
     * Draws the current hours and minutes as two stacked rows of seven-segment digits. Each row
     * has faint 88 segments behind it. The result is a bitmap 420 px tall and the width of 88 plus
     * 20 px.
     */
    public static Bitmap renderLcdTimeBitmap(Context context) {
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        boolean use24Hour = WidgetUtils.is24HourFormat(context);
        // The double modulo keeps the hour between 0 and 23.
        int hour = (hourOfDay % 24 + 24) % 24;
        // In 12-hour mode, (hour + 11) % 12 + 1 maps 0 to 12, 12 to 12 and 13 to 1. Both parts are
        // zero-padded to two digits, for example 09.
        String hourText = String.format("%02d",
                Arrays.copyOf(new Object[]{Integer.valueOf(!use24Hour ? (hour + 11) % 12 + 1 : hour)}, 1));
        String minuteText = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(calendar.get(Calendar.MINUTE))}, 1));
        Typeface typeface;
        // If the dseg7 font is missing or fails to load, drawing falls back to the monospace face
        // instead of throwing.
        try {
            typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.dseg7);
            if (typeface == null) {
                typeface = Typeface.MONOSPACE;
            }
        } catch (Exception e) {
            typeface = Typeface.MONOSPACE;
        }
        int digitColor = WidgetTheme.getPrimaryTextColor(context);
        // Faint "88" segments drawn behind the digits, like an unlit LCD
        int ghostColor = 0xffffff & digitColor | 0x1a000000;
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(WidgetFontResolver.applyWidgetFontAuto(context, typeface));
        // The paint is fixed at 170 px, and the bitmap width is measured from 88, so any two
        // digits fit in a row.
        paint.setTextSize(170.0f);
        int bitmapWidth = (int) paint.measureText("88") + 20;
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, (int) (2 * 200.0f + 20), Bitmap.Config.ARGB_8888);
        Canvas canvas = Xp.l(bitmap, "createBitmap(...)", bitmap);
        // Rows have baselines at 180 and 380. Each row draws the ghost 88 and then the real digits
        // at the same x of 10, so the lit segments sit over the faint ones.
        float baseline = 180.0f;
        for (String digits : (List<String>) kotlin.collections.CollectionsKt.listOf(new String[]{hourText, minuteText})) {
            paint.setColor(ghostColor);
            float maxWidth = bitmapWidth - 20.0f;
            CanvasDrawer.drawFittedText(canvas, "LcdClockWidget_1", "88", 10.0f, baseline, paint, maxWidth);
            paint.setColor(digitColor);
            CanvasDrawer.drawFittedText(canvas, "LcdClockWidget_2", digits, 10.0f, baseline, paint, maxWidth);
            baseline += 200.0f;
        }
        return bitmap;
    }

    /**
     * Wires the shared btn_prev, btn_play_pause and btn_next ids to PREV, PLAY_PAUSE and NEXT with
     * request codes 1 to 3, the same codes the iPod buttons use for the same actions.
     */
    public static void bindMusicControlIntents(Context context, RemoteViews remoteViews) {
        remoteViews.setOnClickPendingIntent(R.id.btn_prev, getMusicControlPendingIntent(1, context, "com.cyvinix.one4widgets.PREV"));
        remoteViews.setOnClickPendingIntent(R.id.btn_play_pause, getMusicControlPendingIntent(2, context, "com.cyvinix.one4widgets.PLAY_PAUSE"));
        remoteViews.setOnClickPendingIntent(R.id.btn_next, getMusicControlPendingIntent(3, context, "com.cyvinix.one4widgets.NEXT"));
    }

    /**
     * Looks up every id of the widget class and updates each one with the same AppWidgetManager.
     * The updateAll methods below follow this pattern for their own classes.
     */
    public static void updateAllHourlyForecastWidgets(Context context) {
        Class<HourlyForecastWidget> widgetClass = HourlyForecastWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateHourlyForecastWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllIpodWidgets(Context context) {
        Class<IpodWidget> widgetClass = IpodWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateIpodWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllNowPlayingFullWidgets(Context context) {
        Class<NowPlayingFullWidget> widgetClass = NowPlayingFullWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Xp.v(context, widgetClass, appWidgetManager, "getAppWidgetIds(...)");
        for (int appWidgetId : appWidgetIds) {
            updateNowPlayingFullWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllOrbitClockWidgets(Context context) {
        Class<OrbitClockWidget> widgetClass = OrbitClockWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateOrbitClockWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllPomodoroWidgets(Context context) {
        Class<PomodoroWidget> widgetClass = PomodoroWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updatePomodoroWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllLargeDayWidgets(Context context) {
        Class<LargeDayWidget> widgetClass = LargeDayWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateLargeDayWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllLcdClockWidgets(Context context) {
        Class<LcdClockWidget> widgetClass = LcdClockWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateLcdClockWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllLcdStackWidgets(Context context) {
        Class<LcdStackWidget> widgetClass = LcdStackWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateLcdStackWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllLcdWideWidgets(Context context) {
        Class<LcdWideWidget> widgetClass = LcdWideWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateLcdWideWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllMacClockWidgets(Context context) {
        Class<MacClockWidget> widgetClass = MacClockWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateMacClockWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllMultiStackWidgets(Context context) {
        Class<MultiStackWidget> widgetClass = MultiStackWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Util.getWidgetIds(context, widgetClass, appWidgetManager);
        for (int appWidgetId : appWidgetIds) {
            updateMultiStackWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllMusicCardWidgets(Context context) {
        Class<MusicCardWidget> widgetClass = MusicCardWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Xp.v(context, widgetClass, appWidgetManager, "getAppWidgetIds(...)");
        for (int appWidgetId : appWidgetIds) {
            updateMusicCardWidget(context, appWidgetManager, appWidgetId);
        }
    }

    public static void updateAllMusicWheelWidgets(Context context) {
        Class<MusicWheelWidget> widgetClass = MusicWheelWidget.class;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = Xp.v(context, widgetClass, appWidgetManager, "getAppWidgetIds(...)");
        for (int appWidgetId : appWidgetIds) {
            updateMusicWheelWidget(context, appWidgetManager, appWidgetId);
        }
    }

    /**
     * Renders an hourly forecast row: a location or title line, then one column per hour with an
     * hour label, a condition icon and a temperature from the cached JSON. A tap opens the chosen
     * weather app when it resolves, or else the tap intent.
     */
    public static void updateHourlyForecastWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, HourlyForecastWidget.class)) {
            return;
        }
        String packageName = context.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.widget_hourly);
        // The per-widget background style is read from bg_ plus the widget id in widget_config. A
        // missing value, stored as -1, or anything outside 0 to 4 falls back to the global style.
        int bgStyle = Util.getPrefInt("bg_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
        if (bgStyle < 0 || bgStyle >= 5) {
            bgStyle = WidgetTheme.getWidgetBackgroundStyle(context);
        }
        WidgetTheme.applyOutlineBackground(remoteViews, context, bgStyle);
        // The text colors are chosen for that same style, so they match the per-widget background
        // rather than the global theme.
        int tempColor = WidgetTheme.getPrimaryTextColorFor(context, bgStyle);
        int hourColor = WidgetTheme.getSecondaryTextColorFor(context, bgStyle);
        SharedPreferences sharedPreferences = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE);
        String location = "";
        String storedLocation = sharedPreferences.getString("last_location", "");
        if (storedLocation != null) {
            location = storedLocation;
        }
        // Automatic location replaces any stored name with the needs-location message. An empty
        // name shows the hourly title instead.
        if (LocationHelper.isAutoLocation(context)) {
            location = context.getString(R.string.weather_needs_location);
        } else if (location.length() <= 0) {
            location = context.getString(R.string.hourly_title);
        }
        WidgetHelper.bindFittedText(remoteViews, context, R.id.hourly_location, R.id.hourly_location_img, location, 14.0f,
                WidgetTheme.getAccentColor(context), WidgetHelper.getBoldFontResId(context),
                WidgetHelper.getWidgetWidthDp(context, appWidgetManager, appWidgetId, 32, 150), 1, 0.0f, 0.0f, 7168);
        List forecasts = loadHourlyForecast(context);
        // In 24-hour mode the hour pattern comes from formatTimePattern with HH. Otherwise ha is
        // used and the result is lowercased, so 3PM becomes 3pm.
        String hourPattern = WidgetUtils.is24HourFormat(context) ? WidgetUtils.formatTimePattern(context, "HH") : "ha";
        Locale locale = Locale.getDefault();
        DateFormat hourFormat = new SimpleDateFormat(hourPattern, locale);
        // This is the current time in whole hours since the epoch. A forecast matches when its
        // epoch, in seconds, divided by 3600 gives the same number. For example, any forecast
        // within the current clock hour shows the now label.
        long currentHour = System.currentTimeMillis() / 1000L / 3600L;
        int columnCount = HourlyForecastWidget.hourColumns.size();
        // Columns beyond the end of the forecast list are set INVISIBLE, not GONE, so the
        // remaining columns keep their positions.
        for (int column = 0; column < columnCount; column++) {
            kotlin.Triple columnIds = (kotlin.Triple) HourlyForecastWidget.hourColumns.get(column);
            int containerId = ((Number) columnIds.getFirst()).intValue();
            int hourTextId = ((Number) columnIds.getSecond()).intValue();
            kotlin.Pair iconAndTemp = (kotlin.Pair) columnIds.getThird();
            int iconId = ((Number) iconAndTemp.getFirst()).intValue();
            int tempTextId = ((Number) iconAndTemp.getSecond()).intValue();
            HourForecast forecast = (HourForecast) kotlin.collections.CollectionsKt.getOrNull(forecasts, column);
            if (forecast == null) {
                remoteViews.setViewVisibility(containerId, View.INVISIBLE);
            } else {
                remoteViews.setViewVisibility(containerId, View.VISIBLE);
                String hourLabel;
                if (forecast.getEpoch() / 3600L == currentHour) {
                    hourLabel = context.getString(R.string.hourly_now);
                } else {
                    long epoch = forecast.getEpoch();
                    String formattedHour = hourFormat.format(new Date(epoch * 1000L));
                    Locale defaultLocale = Locale.getDefault();
                    hourLabel = formattedHour.toLowerCase(defaultLocale);
                }
                remoteViews.setTextViewText(hourTextId, hourLabel);
                remoteViews.setTextColor(hourTextId, hourColor);
                WeatherApi api = WeatherApi.INSTANCE;
                // The icon depends on both the condition code and whether WeatherApi considers
                // that hour to be daytime.
                remoteViews.setImageViewResource(iconId,
                        api.getWeatherIconRes(forecast.getConditionCode(), api.isDay(forecast)));
                remoteViews.setTextViewText(tempTextId, TempUnits.formatTemperature(context, (float) forecast.getTemp()));
                remoteViews.setTextColor(tempTextId, tempColor);
            }
        }
        // The configured weather package is looked up first. An empty name, or a package without a
        // launch intent, falls through to the generic tap intent.
        String weatherPackage = WidgetIntents.resolveTapAction(context, appWidgetId, TileType.WEATHER);
        Intent launchIntentForPackage;
        if (weatherPackage.length() > 0) {
            launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(weatherPackage);
        } else {
            launchIntentForPackage = null;
        }
        PendingIntent activity;
        if (launchIntentForPackage != null) {
            // A new task is required to start an activity from outside an activity.
            launchIntentForPackage.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity = PendingIntent.getActivity(context, appWidgetId, launchIntentForPackage, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
            tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity = PendingIntent.getActivity(context, appWidgetId, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        remoteViews.setOnClickPendingIntent(R.id.widget_root, activity);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders today's water intake in litres against the goal, with a log-water row and button
     * that broadcast LOG_WATER with request code 1. A tap elsewhere opens the tap intent.
     */
    public static void updateHydrationWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, HydrationWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_hydration);
        Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        Intent logWaterIntent = new Intent(context, HydrationWidget.class);
        logWaterIntent.setAction("com.cyvinix.one4widgets.LOG_WATER");
        PendingIntent logWaterBroadcast = PendingIntent.getBroadcast(context, 1, logWaterIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        remoteViews.setOnClickPendingIntent(R.id.log_water_row, logWaterBroadcast);
        remoteViews.setOnClickPendingIntent(R.id.log_water_btn, logWaterBroadcast);
        SharedPreferences sharedPreferences = context.getSharedPreferences("hydration", Context.MODE_PRIVATE);
        String storedDate = sharedPreferences.getString("date", "");
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());
        // The count resets when the stored day is not today
        float currentMl = Objects.equals(storedDate, today) ? sharedPreferences.getFloat("current_ml", 0.0f) : 0.0f;
        float goalMl = sharedPreferences.getFloat("goal_ml", 2500.0f);
        // Values are stored in millilitres and shown in litres with one decimal in the default
        // locale. For example, 1250 becomes 1.3 and the default goal of 2500 becomes 2.5.
        String currentLiters = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(currentMl / 1000.0f)}, 1));
        String goalLiters = String.format("%.1f", Arrays.copyOf(new Object[]{Float.valueOf(goalMl / 1000.0f)}, 1));
        String label = context.getString(R.string.rt_hydration);
        WidgetHelper.bindText(remoteViews, context, R.id.hydration_label, R.id.hydration_label_img, label, 11.0f,
                WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.15f, 0.0f, 512);
        WidgetHelper.bindText(remoteViews, context, R.id.hydration_value, R.id.hydration_value_img, currentLiters, 40.0f,
                WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0f, 0.0f, 768);
        String goalText = context.getString(R.string.rt_hydration_goal, goalLiters);
        WidgetHelper.bindText(remoteViews, context, R.id.hydration_goal, R.id.hydration_goal_img, goalText, 13.0f,
                WidgetTheme.getSecondaryTextColor(context), WidgetHelper.getRegularFontResId(context), 0.0f, 0.0f, 768);
        String logWaterText = context.getString(R.string.rt_log_water);
        WidgetHelper.bindText(remoteViews, context, R.id.log_water_text, R.id.log_water_text_img, logWaterText, 13.0f,
                WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context), 0.0f, 0.0f, 768);
        WidgetTheme.applyBackground(context, remoteViews);
        remoteViews.setInt(R.id.water_icon, "setColorFilter", WidgetTheme.getAccentColor(context));
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders the battery percentage, a charging or default label and a level bar from the last
     * battery broadcast. A tap opens the tap intent.
     */
    public static void updateMacBatteryWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, MacBatteryWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_mac_battery);
        Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        // Sticky broadcast: registering a null receiver just returns the last battery state
        Intent batteryStatus = context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // When there is no battery intent, or an extra is missing, the value stays -1, and that
        // leads to the placeholder text below.
        int level = batteryStatus != null ? batteryStatus.getIntExtra("level", -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra("scale", -1) : -1;
        int status = batteryStatus != null ? batteryStatus.getIntExtra("status", -1) : -1;
        // 2 = charging, 5 = full
        boolean isCharging = status == 2 || status == 5;
        // The percentage uses integer division. For example, level 45 with scale 50 gives 90. A
        // missing level or a scale of 0 or less gives -1.
        int percent = level >= 0 && scale > 0 ? level * 100 / scale : -1;
        String percentText;
        if (percent >= 0) {
            percentText = Xp.n("%", percent);
        } else {
            percentText = context.getString(R.string.mac_placeholder_dashes);
        }
        WidgetHelper.bindText(remoteViews, context, R.id.mac_battery_percent, R.id.mac_battery_percent_img, percentText,
                32.0f, WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0f, 0.0f, 768);
        String label = context.getString(isCharging ? R.string.mac_battery_label_charging
                : R.string.mac_battery_label_default);
        WidgetHelper.bindText(remoteViews, context, R.id.mac_battery_label, R.id.mac_battery_label_img, label, 12.0f,
                WidgetTheme.getAccentColor(context), WidgetHelper.getRegularFontResId(context), 0.0f, 0.0f, 768);
        // The bar level is the percentage clamped to 0 to 100 and multiplied by 100, filling the
        // drawable level range of 0 to 10000. An unknown -1 clamps to an empty bar.
        remoteViews.setInt(R.id.mac_battery_bar, "setImageLevel", MathUtils.clamp(percent, 0, 100) * 100);
        WidgetTheme.applyBackground(context, remoteViews);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }

    /**
     * Renders a large time and an accent-colored date line. Both come from one Date, and the date
     * text pair also acts as a date tile over the root's tap intent.
     */
    public static void updateMacClockWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        WidgetTheme.setCurrentWidget(appWidgetId);
        if (WidgetUtils.showLockedWidget(context, appWidgetManager, appWidgetId, MacClockWidget.class)) {
            return;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_mac_clock);
        Intent tapIntent = WidgetIntents.resolveTapIntent(context, appWidgetId);
        tapIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        remoteViews.setOnClickPendingIntent(R.id.widget_root, PendingIntent.getActivity(context, 0, tapIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        WidgetTheme.applyBackground(context, remoteViews);
        Date date = new Date();
        String timePattern = WidgetUtils.formatTimePattern(context, "HH:mm");
        String time = new SimpleDateFormat(timePattern, Locale.getDefault()).format(date);
        WidgetHelper.bindText(remoteViews, context, R.id.mac_clock_time, R.id.mac_clock_time_img, time, 44.0f,
                WidgetTheme.getPrimaryTextColor(context), WidgetHelper.getBoldFontResId(context), 0.0f, 0.0f, 768);
        WidgetHelper.bindText(remoteViews, context, R.id.mac_clock_date, R.id.mac_clock_date_img,
                WidgetUtils.formatDate(context, date, "EEE d \u00b7 MMMM"), 14.0f, WidgetTheme.getAccentColor(context),
                WidgetHelper.getBoldFontResId(context), 0.0f, 0.0f, 768);
        TileIntents.setClickIntents(remoteViews, context, appWidgetId, TileType.DATE, R.id.mac_clock_date,
                R.id.mac_clock_date_img);
        WidgetElements.updateWidget(context, appWidgetManager, appWidgetId, remoteViews);
    }
}
