/*
 * Keeps the home-screen weather widgets current: refreshAllWidgets redraws every weather widget
 * provider from data already cached, while schedulePeriodicUpdate and enqueueImmediateUpdate hand
 * the fetching of new data to WeatherUpdateWorker through WorkManager under fixed unique work
 * names. refreshOnHourChange and refreshAllWidgets both write a "slot" long under the name
 * weather_hour_redraw, so a full redraw marks the current hour slot as handled and
 * refreshOnHourChange redraws at most once per slot. The remaining instance methods answer
 * unrelated library callbacks (Gson object construction, SQLite helper creation, crypto engine
 * lookup, typeface creation). The int kind, fixed at construction, picks what construct(),
 * createWith() and toString() return. Instances hold no other state, so one object per kind can
 * serve any number of calls.
 */
package widget.weather;

import app.widget.render.WidgetRenderer;
import app.widget.render.WidgetRenderer3;
import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;
import app.widget.render.WidgetUpdater;
import app.widget.render.WidgetUpdater2;
import app.widget.render.WidgetUpdater3;
import app.widget.ui.Util;
import app.widget3.RefreshPolicy;
import app.widget3.WeatherUtils;
import app.widget3.WidgetPresence;

import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.GenericFontFamily;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;

import com.google.android.gms.internal.ads.Xp;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.cyvinix.one4widgets.data.CurrentHourWeather;
import com.cyvinix.one4widgets.services.WeatherUpdateWorker;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.widgets.AirComfortWidget;
import com.cyvinix.one4widgets.widgets.AirQualityWidget;
import com.cyvinix.one4widgets.widgets.AtlasWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BareWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BaselineWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BezelDaylightWidget;
import com.cyvinix.one4widgets.widgets.BezelHumidityWidget;
import com.cyvinix.one4widgets.widgets.BezelWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BezelWeatherWidget;
import com.cyvinix.one4widgets.widgets.BezelWindWidget;
import com.cyvinix.one4widgets.widgets.BoardingPassWidget;
import com.cyvinix.one4widgets.widgets.BoldWeatherWidget;
import com.cyvinix.one4widgets.widgets.CapsuleWeatherWidget;
import com.cyvinix.one4widgets.widgets.CircleWeatherWidget;
import com.cyvinix.one4widgets.widgets.ClimateRailWidget;
import com.cyvinix.one4widgets.widgets.ClimateStackWidget;
import com.cyvinix.one4widgets.widgets.DailyReceiptWidget;
import com.cyvinix.one4widgets.widgets.DateWeatherWidget;
import com.cyvinix.one4widgets.widgets.DaybreakClockWidget;
import com.cyvinix.one4widgets.widgets.DialWeatherWidget;
import com.cyvinix.one4widgets.widgets.FeelsLikeWidget;
import com.cyvinix.one4widgets.widgets.ForecastCapsulesWidget;
import com.cyvinix.one4widgets.widgets.ForecastDeckWidget;
import com.cyvinix.one4widgets.widgets.ForecastLineWidget;
import com.cyvinix.one4widgets.widgets.ForecastMatrixWidget;
import com.cyvinix.one4widgets.widgets.ForecastPetalsWidget;
import com.cyvinix.one4widgets.widgets.ForecastRibbonWidget;
import com.cyvinix.one4widgets.widgets.ForecastStepsWidget;
import com.cyvinix.one4widgets.widgets.GlanceLineWidget;
import com.cyvinix.one4widgets.widgets.GlanceStackWidget;
import com.cyvinix.one4widgets.widgets.GoldenHourWidget;
import com.cyvinix.one4widgets.widgets.HourlyRainWidget;
import com.cyvinix.one4widgets.widgets.HumidityGlassWidget;
import com.cyvinix.one4widgets.widgets.MacWeatherWidget;
import com.cyvinix.one4widgets.widgets.PostcardWidget;
import com.cyvinix.one4widgets.widgets.RainBarsWidget;
import com.cyvinix.one4widgets.widgets.RainGaugeWidget;
import com.cyvinix.one4widgets.widgets.RainHoursWidget;
import com.cyvinix.one4widgets.widgets.RainWindowWidget;
import com.cyvinix.one4widgets.widgets.SearchBoardWidget;
import com.cyvinix.one4widgets.widgets.SearchDeckWidget;
import com.cyvinix.one4widgets.widgets.SearchHubWidget;
import com.cyvinix.one4widgets.widgets.SearchStripWidget;
import com.cyvinix.one4widgets.widgets.SearchWeatherWidget;
import com.cyvinix.one4widgets.widgets.SkySnapshotWidget;
import com.cyvinix.one4widgets.widgets.SkyStripWidget;
import com.cyvinix.one4widgets.widgets.StackedWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.SunWindowWidget;
import com.cyvinix.one4widgets.widgets.TempDialWidget;
import com.cyvinix.one4widgets.widgets.TempTileWidget;
import com.cyvinix.one4widgets.widgets.TemperatureArcWidget;
import com.cyvinix.one4widgets.widgets.ThermalRailWidget;
import com.cyvinix.one4widgets.widgets.ThermometerWidget;
import com.cyvinix.one4widgets.widgets.TodayTrioWidget;
import com.cyvinix.one4widgets.widgets.TomorrowWidget;
import com.cyvinix.one4widgets.widgets.UvIndexWidget;
import com.cyvinix.one4widgets.widgets.WeatherArcWidget;
import com.cyvinix.one4widgets.widgets.WeatherCircleWidget;
import com.cyvinix.one4widgets.widgets.WeatherDuoWidget;
import com.cyvinix.one4widgets.widgets.WeatherFoldWidget;
import com.cyvinix.one4widgets.widgets.WeatherHorizonWidget;
import com.cyvinix.one4widgets.widgets.WeatherLedgerWidget;
import com.cyvinix.one4widgets.widgets.WeatherLineWidget;
import com.cyvinix.one4widgets.widgets.WeatherMosaicWidget;
import com.cyvinix.one4widgets.widgets.WeatherNotesWidget;
import com.cyvinix.one4widgets.widgets.WeatherPanelWidget;
import com.cyvinix.one4widgets.widgets.WeatherPrismWidget;
import com.cyvinix.one4widgets.widgets.WeatherStampWidget;
import com.cyvinix.one4widgets.widgets.WeatherTilesWidget;
import com.cyvinix.one4widgets.widgets.WeatherTypeWidget;
import com.cyvinix.one4widgets.widgets.WeatherWidget;
import com.cyvinix.one4widgets.widgets.WhatToWearWidget;
import com.cyvinix.one4widgets.widgets.WindCompassWidget;
import com.cyvinix.one4widgets.widgets.WindHumidityWidget;
import com.cyvinix.one4widgets.widgets.WindRoseWidget;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

/**
 * Re-renders every active weather widget and schedules/runs the work that fetches new
 * weather data.
 * <p>
 * The same class also serves several small library callbacks (typeface creation, object
 * constructors, crypto engines, SQLite helper factory), selected by {@link #kind}.
 */
public class WeatherWidgetRefresher implements ObjectConstructor, SupportSQLiteOpenHelper.Factory, crypto.ProviderCall {
    /**
     * kind picks the behaviour of the shared callbacks. construct() gives TreeSet for 7, ArrayList for 8
     * and TreeMap otherwise. createWith() gives Cipher for 16, KeyPairGenerator for 17 and Signature
     * otherwise. toString() differs only for 10.
     */
    public final int kind;

    /**
     * Any int is accepted; values other than 7, 8, 10, 16 and 17 all fall into the default
     * branches, so kind 0 behaves like TreeMap, Signature and the plain Object toString.
     */
    public WeatherWidgetRefresher(int i) {
        this.kind = i;
    }

    /**
     * This constructor always sets kind 15, which construct() maps to TreeMap and createWith() maps to Signature.
     */
    public WeatherWidgetRefresher(Object ignored) {
        this.kind = 15;
    }

    /** Returns why {@code c} can't be instantiated, or null if it can. */
    public static String instantiationProblem(Class c) {
        // Interfaces also carry the ABSTRACT modifier bit, so the interface test must run first;
        // swapping the two checks would report every interface with the abstract-class message.
        int modifiers = c.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: "
                    .concat(c.getName());
        }
        if (Modifier.isAbstract(modifiers)) {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: "
                    .concat(c.getName());
        }
        // Only modifiers are inspected, so a concrete class passes here even if it has no usable
        // constructor; callers get null and must handle later construction failures themselves.
        return null;
    }

    /** Creates a typeface for the family name, weight and style (1 = italic). */
    public static Typeface createTypeface(String familyName, FontWeight weight, int style) {
        // Only the all-default request (style 0, weight equal to FontWeight.Normal, null or empty family)
        // returns the shared Typeface.DEFAULT instance. Any other combination creates a new
        // typeface.
        if (style == 0 && Objects.equals(weight, FontWeight.Companion.getNormal()) && (familyName == null || familyName.length() == 0)) {
            return Typeface.DEFAULT;
        }
        // The named family is first loaded at NORMAL style, then weight and italic are applied on
        // top. Example: family "serif", weight Bold (700), style 1 gives serif at 700 italic. A
        // null family starts from Typeface.DEFAULT; an empty but non-null family still goes
        // through Typeface.create(familyName, NORMAL) whenever weight or style is non-default.
        // Only style 1 means italic, so style 2 yields upright text.
        return Typeface.create(familyName == null ? Typeface.DEFAULT : Typeface.create(familyName, Typeface.NORMAL), weight.getWeight(), style == 1);
    }

    /**
     * Re-render every active weather widget in-process from whatever's already cached.
     */
    public static void refreshAllWidgets(Context context) {
        // Record the current hour slot so the hourly check doesn't redraw again for it.
        Util.editPrefs(0, context, "context", "weather_hour_redraw")
                .putLong("slot", CurrentHourWeather.INSTANCE.hourSlot(System.currentTimeMillis())).apply();
        // The studio update is posted before any provider is redrawn, so it runs regardless of
        // which widget types are placed.
        StudioWidgetManager.INSTANCE.postUpdate(context, "weather");
        // Each provider block repeats the same pattern: get the manager, list the ids placed for
        // one provider class, render each id. With no widgets of that class the loop body never
        // runs, so unplaced types cost only the id lookup.
        AppWidgetManager weatherManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, WeatherWidget.class, weatherManager)) {
            WidgetUpdater2.updateWeather(context, weatherManager, id);
        }
        // Calls that take only the context, like this one, look up and redraw their own group of
        // providers internally instead of being looped over here.
        WidgetRenderer.INSTANCE.updateSunTimesWidgets(context);
        AppWidgetManager airQualityManager = AppWidgetManager.getInstance(context);
        // Unlike most blocks, the ids for this provider come from Xp.v rather than
        // Util.getWidgetIds; keep that call as it stands when editing the block.
        for (int id : Xp.v(context, AirQualityWidget.class, airQualityManager, "getAppWidgetIds(...)")) {
            Renderer4Faces.updateAirQualityWidget(context, airQualityManager, id);
        }
        AppWidgetManager weatherTypeManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, WeatherTypeWidget.class, weatherTypeManager)) {
            WidgetUpdater2.updateWeatherType(context, weatherTypeManager, id);
        }
        AppWidgetManager weatherCircleManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, WeatherCircleWidget.class, weatherCircleManager)) {
            WidgetRenderer.INSTANCE.drawWeatherCircleWidget(context, weatherCircleManager, id);
        }
        AppWidgetManager circleWeatherManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, CircleWeatherWidget.class, circleWeatherManager)) {
            WidgetRenderer3.renderCircleWeather(context, circleWeatherManager, id);
        }
        AppWidgetManager capsuleWeatherManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, CapsuleWeatherWidget.class, capsuleWeatherManager)) {
            WidgetRenderer3.renderCapsuleWeather(context, capsuleWeatherManager, id);
        }
        // Calls are plain sequential statements with no try/catch, so an exception from any one
        // renderer stops every renderer after it in this method from running.
        WidgetUpdater.refreshClockWeatherXl(context);
        AppWidgetManager uvIndexManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, UvIndexWidget.class, uvIndexManager)) {
            WidgetRenderer.INSTANCE.drawUvIndexWidget(context, uvIndexManager, id);
        }
        AppWidgetManager windHumidityManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, WindHumidityWidget.class, windHumidityManager)) {
            WidgetUpdater2.updateWindHumidity(context, windHumidityManager, id);
        }
        WidgetUpdater.refreshForecast(context);
        WidgetUpdater3.updateAllHourlyForecastWidgets(context);
        WidgetRenderer.INSTANCE.updateSplitClockWeatherWidgets(context);
        AppWidgetManager weatherPanelManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, WeatherPanelWidget.class, weatherPanelManager)) {
            WidgetUpdater2.updateWeatherPanel(context, weatherPanelManager, id);
        }
        AppWidgetManager macWeatherManager = AppWidgetManager.getInstance(context);
        for (int id : Util.getWidgetIds(context, MacWeatherWidget.class, macWeatherManager)) {
            WidgetUpdater3.updateMacWeatherWidget(context, macWeatherManager, id);
        }
        WidgetRenderer.INSTANCE.updateTimeWeatherBarWidgets(context);
        WidgetRenderer.INSTANCE.updateStackWidgets(context);
        WidgetUpdater3.updateAllMultiStackWidgets(context);
        WidgetUpdater.refreshGlassCombo(context);
        AppWidgetManager boldWeatherManager = AppWidgetManager.getInstance(context);
        for (int id : Xp.v(context, BoldWeatherWidget.class, boldWeatherManager, "getAppWidgetIds(...)")) {
            WidgetRenderer3.renderBoldWeather(context, boldWeatherManager, id);
        }
        WidgetRenderer3.updateBoldTimeWidgets(context);
        WidgetUpdater2.refreshWideClockDateWidgets(context);
        WidgetRenderer3.updateBentoClockWidgets(context);
        WidgetRenderer3.updateBentoBoardWidgets(context);
        WidgetRenderer.INSTANCE.updateStandbyClockWidgets(context);
        // From here on each provider class is redrawn through WidgetUpdater.updateAllWidgets by
        // class alone; a new weather widget class must be added to this list or it will not
        // refresh with the others.
        WidgetUpdater.updateAllWidgets(context, TempDialWidget.class);
        WidgetUpdater.updateAllWidgets(context, DialWeatherWidget.class);
        WidgetUpdater.updateAllWidgets(context, TodayTrioWidget.class);
        WidgetUpdater.updateAllWidgets(context, RainHoursWidget.class);
        WidgetUpdater.updateAllWidgets(context, FeelsLikeWidget.class);
        WidgetUpdater.updateAllWidgets(context, TomorrowWidget.class);
        WidgetUpdater.updateAllWidgets(context, WindRoseWidget.class);
        WidgetUpdater.updateAllWidgets(context, PostcardWidget.class);
        WidgetUpdater.updateAllWidgets(context, TempTileWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherStampWidget.class);
        WidgetUpdater.updateAllWidgets(context, SkyStripWidget.class);
        WidgetUpdater.updateAllWidgets(context, TemperatureArcWidget.class);
        WidgetUpdater.updateAllWidgets(context, ForecastStepsWidget.class);
        WidgetUpdater.updateAllWidgets(context, WindCompassWidget.class);
        WidgetUpdater.updateAllWidgets(context, HumidityGlassWidget.class);
        WidgetUpdater.updateAllWidgets(context, SunWindowWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherMosaicWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherLedgerWidget.class);
        WidgetUpdater.updateAllWidgets(context, ForecastRibbonWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherFoldWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherTilesWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherLineWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherPrismWidget.class);
        WidgetUpdater.updateAllWidgets(context, RainGaugeWidget.class);
        WidgetUpdater.updateAllWidgets(context, GoldenHourWidget.class);
        WidgetUpdater.updateAllWidgets(context, ForecastDeckWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherHorizonWidget.class);
        WidgetUpdater.updateAllWidgets(context, ForecastPetalsWidget.class);
        WidgetUpdater.updateAllWidgets(context, ClimateRailWidget.class);
        WidgetUpdater.updateAllWidgets(context, BareWeatherClockWidget.class);
        WidgetUpdater.updateAllWidgets(context, StackedWeatherClockWidget.class);
        WidgetUpdater.updateAllWidgets(context, BaselineWeatherClockWidget.class);
        WidgetUpdater.updateAllWidgets(context, DaybreakClockWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherNotesWidget.class);
        WidgetUpdater.updateAllWidgets(context, ForecastLineWidget.class);
        WidgetUpdater.updateAllWidgets(context, AtlasWeatherClockWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherArcWidget.class);
        WidgetUpdater.updateAllWidgets(context, ForecastCapsulesWidget.class);
        WidgetUpdater.updateAllWidgets(context, ClimateStackWidget.class);
        WidgetUpdater.updateAllWidgets(context, RainBarsWidget.class);
        WidgetUpdater.updateAllWidgets(context, HourlyRainWidget.class);
        WidgetUpdater.updateAllWidgets(context, AirComfortWidget.class);
        WidgetUpdater.updateAllWidgets(context, ThermalRailWidget.class);
        WidgetUpdater.updateAllWidgets(context, WeatherDuoWidget.class);
        WidgetUpdater.updateAllWidgets(context, ForecastMatrixWidget.class);
        WidgetUpdater.updateAllWidgets(context, SkySnapshotWidget.class);
        WidgetUpdater.updateAllWidgets(context, RainWindowWidget.class);
        WidgetUpdater.updateAllWidgets(context, SearchWeatherWidget.class);
        WidgetUpdater.updateAllWidgets(context, SearchHubWidget.class);
        WidgetUpdater.updateAllWidgets(context, SearchDeckWidget.class);
        WidgetUpdater.updateAllWidgets(context, SearchStripWidget.class);
        WidgetUpdater.updateAllWidgets(context, SearchBoardWidget.class);
        WidgetUpdater.updateAllWidgets(context, GlanceStackWidget.class);
        WidgetUpdater.updateAllWidgets(context, DateWeatherWidget.class);
        WidgetUpdater.updateAllWidgets(context, GlanceLineWidget.class);
        WidgetUpdater.updateAllWidgets(context, ThermometerWidget.class);
        WidgetUpdater.updateAllWidgets(context, WhatToWearWidget.class);
        WidgetUpdater.updateAllWidgets(context, BezelWeatherWidget.class);
        WidgetUpdater.updateAllWidgets(context, BoardingPassWidget.class);
        WidgetUpdater.updateAllWidgets(context, BezelWeatherClockWidget.class);
        WidgetUpdater.updateAllWidgets(context, BezelHumidityWidget.class);
        WidgetUpdater.updateAllWidgets(context, BezelWindWidget.class);
        WidgetUpdater.updateAllWidgets(context, BezelDaylightWidget.class);
        // The last provider in the sequence; it is redrawn only if every call above it returned
        // normally.
        WidgetUpdater.updateAllWidgets(context, DailyReceiptWidget.class);
    }

    /**
     * Schedule the periodic weather update with the interval configured for "weather".
     */
    public static void schedulePeriodicUpdate(Context context) {
        // The interval is read at scheduling time, so a changed setting takes effect only when
        // this method runs again. WorkManager raises periodic intervals below 15 minutes to its
        // 15-minute minimum.
        long minutes = RefreshPolicy.interval(context, "weather");
        TimeUnit timeUnit = TimeUnit.MINUTES;
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(WeatherUpdateWorker.class, minutes, timeUnit).setConstraints(WeatherUpdateWorker.Companion.getConstraints());
        TimeUnit timeUnit2 = TimeUnit.SECONDS;
        // The 30-second initial delay postpones the first run after scheduling instead of firing
        // at once.
        PeriodicWorkRequest request = builder.setInitialDelay(30L, timeUnit2).build();
        // With UPDATE, an already enqueued "weather_update" job keeps running and only has its
        // interval, constraints and delay replaced, so calling this repeatedly does not create
        // duplicates.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("weather_update", ExistingPeriodicWorkPolicy.UPDATE, request);
    }

    /**
     * Enqueue a one-shot weather update.
     *
     * @param manualRefresh whether the update was requested manually.
     * @param fix optional location fix passed on to the worker.
     */
    public static void enqueueImmediateUpdate(Context context, boolean manualRefresh, Location fix) {
        // Uses the same constraints as the periodic job, so an immediate update also waits until
        // they are met.
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(WeatherUpdateWorker.class).setConstraints(WeatherUpdateWorker.Companion.getConstraints());
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // setInitialDelay returns the same builder, so delayedBuilder and builder are one object;
        // the 20-second delay applies to the request built below.
        OneTimeWorkRequest.Builder delayedBuilder = builder.setInitialDelay(20L, timeUnit);
        HashMap hashMap = new HashMap();
        hashMap.put("manual_refresh", Boolean.valueOf(manualRefresh));
        // Without a fix only manual_refresh is sent, so the worker sees no fix_time, fix_lat or
        // fix_lon keys. With a fix, all three are added together, never one alone.
        if (fix != null) {
            hashMap.put("fix_time", Long.valueOf(fix.getTime()));
            hashMap.put("fix_lat", Double.valueOf(fix.getLatitude()));
            hashMap.put("fix_lon", Double.valueOf(fix.getLongitude()));
        }
        // Data accepts only primitive, String and array values; the Boolean, Long and Double boxes
        // put above all qualify.
        Data inputData = new Data.Builder().putAll(hashMap).build();
        delayedBuilder.setInputData(inputData);
        OneTimeWorkRequest request = delayedBuilder.build();
        // KEEP drops this request when "weather_update_immediate" is already pending or running.
        // Example: an automatic update is waiting, then the user asks for a manual one with a
        // fresh fix; the new manual_refresh and fix values are discarded and the waiting request
        // runs with its own input.
        WorkManager.getInstance(context).enqueueUniqueWork("weather_update_immediate", ExistingWorkPolicy.KEEP, request);
    }

    /**
     * Overload that treats the update as manual unless bit 2 of {@code flags} is set.
     */
    public static void enqueueImmediateUpdateFromFlags(Context context, int flags) {
        // The test masks value 2. Example: flags 3 gives scheduled true and manualRefresh false;
        // flags 1 or 0 gives manualRefresh true. No location fix is ever passed from this path.
        boolean scheduled = (flags & 2) != 0;
        enqueueImmediateUpdate(context, !scheduled, null);
    }

    /**
     * Does nothing; kind has no effect here.
     */
    public void a() {}

    /**
     * Never returns normally: the given throwable, checked or not, propagates unchanged to the
     * caller. The Object return type only lets the call sit where a value is expected.
     */
    public Object b(Throwable error) {
        throw sneakyThrow(error);
    }

    /**
     * Both arguments are ignored.
     */
    public void c(int i, Serializable serializable) {}

    /**
     * Always returns null, whatever kind is.
     */
    public String d() {
        return null;
    }

    /**
     * Always returns true, whatever kind is.
     */
    public boolean e() {
        return true;
    }

    /**
     * Example: a family named "sans-serif" with FontWeight Normal and style 0 is not the
     * all-default case, because the name is non-empty, so a new typeface is created.
     */
    public Typeface f(GenericFontFamily family, FontWeight weight, int style) {
        // The family's name is used as the family name, so it goes through the same
        // default-typeface shortcut as createTypeface.
        return createTypeface(family.getName(), weight, style);
    }

    @Override
    public Object createWith(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // Each branch uses the JCA lookup: a null provider searches every installed provider in
        // preference order, otherwise only the given one is asked. Lookup failures propagate as
        // NoSuchAlgorithmException, and only the Cipher branch can also throw
        // NoSuchPaddingException. Example: kind 16 with "AES/GCM/NoPadding" and a null provider
        // returns a default-provider Cipher.
        switch (kind) {
            case 16:
                return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
            case 17:
                return provider == null ? KeyPairGenerator.getInstance(algorithm)
                        : KeyPairGenerator.getInstance(algorithm, provider);
            default:
                return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        }
    }

    /**
     * Each call builds a new helper; no database file is opened until the helper is asked for a
     * database.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration config) {
        // The config fields are passed through in order.
        return new FrameworkSQLiteOpenHelper(config.context, config.name, config.callback, config.useNoBackupDirectory, config.allowDataLossOnRecovery);
    }

    /**
     * Does nothing; kind has no effect here.
     */
    public void i() {}

    /**
     * Passing a null family means style 0 with FontWeight Normal returns the shared
     * Typeface.DEFAULT; any other combination, such as style 1 with Bold, derives a 700-weight
     * italic typeface from Typeface.DEFAULT.
     */
    public Typeface j(int style, FontWeight weight) {
        return createTypeface(null, weight, style);
    }

    /** Picks an object constructor for the given type. */
    public ObjectConstructor constructorFor(TypeToken token) {
        // Lookup order: enum containers first, then a no-args constructor, then container
        // defaults, then an error or fallback constructor; Gson's ConstructorConstructor does
        // exactly this with no instance creators.
        return new ConstructorConstructor(Collections.emptyMap(), true, Collections.emptyList()).get(token);
    }

    /**
     * If the hour slot has moved since the last redraw, store the new slot and, when both
     * checks pass, re-render all weather widgets from cache via {@link #refreshAllWidgets}.
     */
    public static synchronized void refreshOnHourChange(Context context) {
        // The method is synchronized so that concurrent calls cannot both read
        // the old slot and both redraw.
        CurrentHourWeather currentHourWeather = CurrentHourWeather.INSTANCE;
        // The slot is derived from the current wall-clock time, so a change of device clock can
        // move to a new slot and trigger a redraw early.
        long curSlot = currentHourWeather.hourSlot(System.currentTimeMillis());
        // Uses the same preferences name and "slot" key that refreshAllWidgets writes, which is
        // what lets a direct full redraw suppress the next hourly one.
        SharedPreferences slotPrefs = context.getSharedPreferences("weather_hour_redraw", Context.MODE_PRIVATE);
        // Long.MIN_VALUE is the default for a missing key, so on first use the stored value
        // differs from the current slot and the method carries on.
        if (slotPrefs.getLong("slot", Long.MIN_VALUE) == curSlot) {
            return;
        }
        // The slot is stored before the location and source checks, so an hour skipped for lacking
        // a location or source stays marked and is not retried until the next slot. apply updates
        // memory at once and writes to disk in the background.
        slotPrefs.edit().putLong("slot", curSlot).apply();
        // refreshAllWidgets writes the same slot value again, which is harmless since it equals
        // curSlot.
        if (WeatherUtils.hasLocation(context) && WidgetPresence.hasWeatherSource(context)) {
            refreshAllWidgets(context);
        }
    }

    @Override
    public Object construct() {
        // Returns a new empty collection on every call, so callers never share an instance.
        // TreeSet and TreeMap use natural ordering, so their elements or keys must be mutually
        // Comparable.
        switch (kind) {
            case 7:
                return new TreeSet<>();
            case 8:
                return new ArrayList<>();
            default:
                return new TreeMap<>();
        }
    }

    /**
     * Does nothing; there is nothing to release because instances hold only kind.
     */
    public void shutdown() {}

    @Override
    public String toString() {
        // For kind 10 this returns the text of an empty map, "{}"; every other kind returns
        // Object's class-name-and-hash form.
        switch (kind) {
            case 10:
                return Collections.EMPTY_MAP.toString();
            default:
                return super.toString();
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the original throwable is rethrown as is; the
        // compiler infers T as RuntimeException at call sites, which is why callers need no throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(e) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
