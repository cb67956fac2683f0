/*
 * Builds the launch intents behind widget tiles and wraps them in PendingIntents for RemoteViews
 * clicks. getTileIntent chooses the target for a tap. A per-widget or global package stored in the
 * widget_config preferences wins first. Otherwise each tile type has its own resolver, mostly
 * routed through getCachedIntent, whose process-wide intentCache keeps each type's result for five
 * minutes of elapsed realtime. The weather, health and search lookups probe PackageManager against
 * the fixed package lists in the static fields, in list order, while getTileLabel reuses the
 * weather and health lookups to pick tile captions.
 */
package app.widget3;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.CalendarContract;
import android.widget.RemoteViews;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import U6.LazyValueFactory;

public final class TileIntents {
    /**
     * Global fallback weather packages, probed in this order after any vendor-specific package; a
     * launchable entry earlier in the list beats later ones.
     */
    public static final List<String> weatherPackages = Arrays.asList(
        "com.sec.android.daemonapp",
        "com.google.android.apps.weather",
        "net.oneplus.weather",
        "com.oneplus.weather",
        "com.oplus.weather",
        "com.coloros.weather2",
        "com.miui.weather2",
        "com.huawei.android.totemweather",
        "com.motorola.timeweatherwidget",
        "com.vivo.weather",
        "com.asus.weathertime"
    );
    /**
     * Keys are lowercase manufacturer names matched against Build.MANUFACTURER lowered with
     * Locale.US; several keys share one package, and LinkedHashMap keeps insertion order.
     */
    public static final Map<String, String> vendorWeatherPackages = new LinkedHashMap<>();

    static {
        vendorWeatherPackages.put("samsung", "com.sec.android.daemonapp");
        vendorWeatherPackages.put("google", "com.google.android.apps.weather");
        vendorWeatherPackages.put("oneplus", "net.oneplus.weather");
        vendorWeatherPackages.put("oppo", "com.oplus.weather");
        vendorWeatherPackages.put("realme", "com.coloros.weather2");
        vendorWeatherPackages.put("xiaomi", "com.miui.weather2");
        vendorWeatherPackages.put("redmi", "com.miui.weather2");
        vendorWeatherPackages.put("huawei", "com.huawei.android.totemweather");
        vendorWeatherPackages.put("honor", "com.huawei.android.totemweather");
        vendorWeatherPackages.put("motorola", "com.motorola.timeweatherwidget");
        vendorWeatherPackages.put("vivo", "com.vivo.weather");
        vendorWeatherPackages.put("asus", "com.asus.weathertime");
    }

    /**
     * Explicit activities are tried for a package only when it has no launcher intent; packages
     * absent here contribute no extra attempts.
     */
    public static final Map<String, List<String>> weatherActivities = Collections.singletonMap(
        "com.sec.android.daemonapp", Collections.singletonList("com.sec.android.daemonapp.app.MainActivity")
    );
    public static final Lazy lazyDefaultTiles = LazyKt.lazy(WidgetCatalog.KIND_CATEGORIES);

    /**
     * Maps widget names to the tile type they represent; several storage widgets share STORAGE and
     * two widgets map to DATE.
     */
    public static final Map<String, TileType> widgetTiles = new LinkedHashMap<>();

    static {
        widgetTiles.put("EnergyRailWidget", TileType.BATTERY);
        widgetTiles.put("StorageMatrixWidget", TileType.STORAGE);
        widgetTiles.put("StorageCardWidget", TileType.STORAGE);
        widgetTiles.put("ArcStorageWidget", TileType.STORAGE);
        widgetTiles.put("StorageRingWidget", TileType.STORAGE);
        widgetTiles.put("StoragePillWidget", TileType.STORAGE);
        widgetTiles.put("RomanDayWidget", TileType.DATE);
        widgetTiles.put("ProgressTrioWidget", TileType.DATE);
    }

    /**
     * Holds one entry per tile type, shared by every widget index, so an intent found for one
     * widget is reused by all until it expires; entries may hold a null intent.
     */
    public static final ConcurrentHashMap<TileType, IntentTimestamp> intentCache = new ConcurrentHashMap<>();

    /**
     * Tried in order by findHealthIntent; the first package with a launcher intent wins.
     */
    public static final List<String> healthPackages = Arrays.asList(
        "com.sec.android.app.shealth",
        "com.google.android.apps.fitness",
        "com.fitbit.FitbitMobile",
        "com.huawei.health"
    );

    public static final List<String> clockPackages = Arrays.asList(
        "com.sec.android.app.clockpackage",
        "com.google.android.deskclock",
        "com.android.deskclock",
        "com.oneplus.deskclock",
        "com.coloros.alarmclock",
        "com.miui.clock"
    );

    // 처리 가능한 앱이 여럿이고 기본 앱이 후보에 없을 때 Google 앱이 있으면 Google 앱으로 고정함
    public static final Intent resolveSearchIntent(Context context, Intent search) {
        // Collects the package of every activity that can take the search intent by default;
        // duplicates stay in the list because later steps only test membership.
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolves = pm.queryIntentActivities(search, PackageManager.MATCH_DEFAULT_ONLY);
        List<String> searchPackages = new ArrayList<>(resolves.size());
        for (ResolveInfo info : resolves) {
            searchPackages.add(info.activityInfo.packageName);
        }
        // With no handler the result is null, and with a single handler the intent is kept as
        // given since there is no choice to make.
        if (searchPackages.isEmpty()) return null;
        if (searchPackages.size() == 1) return search;

        // Asks which activity the platform would pick on its own; if that package is not among the
        // candidates, the choice is treated as undecided.
        ResolveInfo systemIntent = pm.resolveActivity(search, PackageManager.MATCH_DEFAULT_ONLY);
        String systemPackage = systemIntent == null ? null : systemIntent.activityInfo == null ? null : systemIntent.activityInfo.packageName;

        // Example: three candidates that include the quick-search package, with the default
        // resolution outside the list, give a copy pinned to that package; if the default is a
        // candidate, or that package is absent, the original intent comes back unchanged.
        return !searchPackages.contains(systemPackage) && searchPackages.contains("com.google.android.googlequicksearchbox") ? new Intent(search).setPackage("com.google.android.googlequicksearchbox") : search;
    }

    // 지정한 위젯 뷰들에 타일 클릭 시 실행할 인텐트를 설정함
    public static void setClickIntents(RemoteViews views, Context context, int index, TileType tile, int... viewIds) {
        // One PendingIntent is built and shared by all listed views, so they all launch the same
        // target; with no view ids it is built but attached nowhere.
        PendingIntent intent = getTilePendingIntent(context, index, tile);
        for (int id : viewIds) {
            views.setOnClickPendingIntent(id, intent);
        }
    }

    public static Intent getCachedIntent(TileType tile, Function0<?> provider) {
        // Elapsed realtime keeps counting across wall-clock changes and never goes backwards, so
        // expiry is unaffected by the user changing the time; entries stay valid for 300000 ms.
        long now = SystemClock.elapsedRealtime();
        IntentTimestamp cached = intentCache.get(tile);
        // Example: an entry stored at 1,000,000 ms is reused by a read at 1,299,999, while a read
        // at 1,300,000 treats it as expired and calls the provider again.
        if (cached != null && now - cached.timestamp >= 300000L) {
            cached = null;
        }
        // 캐시된 인텐트가 유효한 경우 우선 사용하고, 유효하지 않을 경우에만 프로바이더를 통해 새 인텐트를 수령함
        Intent result;
        if (cached != null) {
            result = cached.intent;
        } else {
            // get and put are separate steps, so two threads that miss at once can both invoke the
            // provider, and the later put wins. A null result is cached too, which suppresses new
            // lookups for five minutes.
            result = (Intent) provider.invoke();
            // 향후 접근 시 재사용을 위해 부팅 이후 경과 시간과 함께 인텐트를 캐시함
            intentCache.put(tile, new IntentTimestamp(result, now));
        }
        // 캐시된 인텐트가 변경되지 않도록 복제본을 반환함
        return result == null ? null : new Intent(result);
    }

    public static Intent buildTimeIntent(long epochMillis) {
        // The URI is CalendarContract.CONTENT_URI with "time" and the millisecond value appended;
        // for example, 1700000000000 ends the path with time/1700000000000, with the type set to
        // time/epoch.
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri uri = CalendarContract.CONTENT_URI.buildUpon()
            .appendPath("time")
            .appendPath(String.valueOf(epochMillis))
            .build();
        return intent.setDataAndType(uri, "time/epoch");
    }

    public static String getTileLabel(Context context, TileType tile) {
        int resId;
        // Ordinals follow the order getTileIntent relies on: 0 clock, 1 date, 2 weather, 3 music,
        // 4 battery, 5 health, 6 storage, 7 system, 8 search, 9 voice; any other ordinal throws.
        switch (tile.ordinal()) {
            case 3:
                resId = R.string.tile_default_music;
                break;
            case 0:
                resId = R.string.tile_default_clock;
                break;
            case 1:
                resId = R.string.tile_default_date;
                break;
            case 2:
                // The weather caption is tile_default_app when a weather app or category handler
                // was found, and tile_google_weather otherwise.
                resId = findWeatherIntent(context) != null ? R.string.tile_default_app : R.string.tile_google_weather;
                break;
            case 4:
                resId = R.string.tile_default_battery;
                break;
            case 5:
                // The health caption falls back to the generic app string when neither a health
                // app nor the Health Connect settings screen resolves.
                resId = findHealthIntent(context) != null ? R.string.tile_default_health : R.string.tile_default_app;
                break;
            case 6:
                resId = R.string.tile_default_storage;
                break;
            case 7:
                resId = R.string.tile_default_system;
                break;
            case 8:
                resId = R.string.tile_default_search;
                break;
            case 9:
                resId = R.string.tile_default_voice;
                break;
            default: throw new IllegalStateException();
        }
        String label = context.getString(resId);
        // 날씨 타일인 경우 날씨 앱 이름을 가져올 수 있으면 기본 레이블 대신 사용함
        if (tile == TileType.WEATHER) {
            Intent weatherIntent = findWeatherIntent(context);
            String appName = null;
            if (weatherIntent != null) {
                PackageManager pm = context.getPackageManager();
                try {
                    // resolveActivity covers implicit intents such as the category one, and
                    // getComponent covers explicit intents that do not resolve.
                    ComponentName name = weatherIntent.resolveActivity(pm);
                    if (name == null) {
                        name = weatherIntent.getComponent();
                    }
                    if (name != null) {
                        appName = pm.getActivityInfo(name, 0).loadLabel(pm).toString();
                    }
                } catch (Throwable e) {
                    appName = null;
                }
            }
            if (appName != null) {
                return appName;
            }
        }
        return label;
    }

    public static Intent findWeatherIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        // 날씨 앱 카테고리를 처리할 앱이 있으면 해당 인텐트를 그대로 반환함
        Intent category = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_WEATHER");
        // A handler for the weather app category wins over every package list, and the implicit
        // category intent itself is returned.
        if (category.resolveActivity(pm) != null) return category;

        String manufacturer = Build.MANUFACTURER;
        // Locale.US keeps lowercasing independent of the device locale, so the map keys still
        // match where locale rules change letters such as i.
        String lowerMan = manufacturer.toLowerCase(Locale.US);
        List<String> packages = new ArrayList<>();
        // 전역 폴백 날씨 패키지 이전에 제조사별 패키지를 먼저 추가함
        String pkg = vendorWeatherPackages.get(lowerMan);
        if (pkg != null) {
            packages.add(pkg);
        }

        packages.addAll(weatherPackages);

        // 중복을 제거한 패키지 중 실행 가능한 첫 번째 패키지의 인텐트를 반환함
        for (String candidate : new LinkedHashSet<>(packages)) {
            Intent launch = pm.getLaunchIntentForPackage(candidate);
            if (launch != null) {
                return launch;
            }
            // A package listed in weatherActivities that has no launcher intent is tried through
            // each listed activity with an explicit MAIN intent; other packages move straight to
            // the next candidate.
            List<String> activities = weatherActivities.get(candidate);
            if (activities == null) {
                activities = Collections.emptyList();
            }
            for (String activity : activities) {
                Intent intent1 = new Intent("android.intent.action.MAIN").setClassName(candidate, activity);
                // 런처 인텐트가 없으면 알려진 액티비티를 직접 확인함
                if (pm.resolveActivity(intent1, 0) != null) {
                    return intent1;
                }
            }
        }

        // Null means there was no category handler, no launchable package and no resolvable listed
        // activity.
        return null;
    }

    public static String getGlobalTileSetting(Context context, TileType tile) {
        SharedPreferences prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        // Global keys have the form tile_global_<key>; a missing value reads as an empty string,
        // which means no app was chosen.
        String returnVal = prefs.getString("tile_global_".concat(tile.key), "");
        return returnVal != null ? returnVal : "";
    }

    public static String getTileSetting(Context context, int index, TileType tile) {
        SharedPreferences prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        // Per-widget keys have the form tile_<key>_<index>, so index 2 gives tile_<key>_2, in the
        // same widget_config file as the global keys.
        Object event = prefs.getString("tile_" + tile.key + "_" + index, "");
        if (event == null) {
            event = "";
        }
        // 인덱스별 설정이 있으면 그 패키지를 반환하고, 없으면 전역 설정으로 대체함
        return ((CharSequence)event).length() > 0 ? (String)event : getGlobalTileSetting(context, tile);
    }

    public static Intent findHealthIntent(Context context) {
        PackageManager pm = context.getPackageManager();
        // 설치된 헬스 앱을 순서대로 찾고, 없으면 Health Connect 화면을 사용함
        for (String pkg : healthPackages) {
            Intent intent = pm.getLaunchIntentForPackage(pkg);
            if (intent != null) {
                return intent;
            }
        }
        // With no listed app installed, the Health Connect home settings action is used if
        // something resolves it; otherwise the result is null.
        Intent intent = new Intent("android.health.connect.action.HEALTH_HOME_SETTINGS");
        if (intent.resolveActivity(pm) != null) {
            return intent;
        }

        return null;
    }

    // 타일 종류에 맞는 실행 인텐트를 결정함
    public static Intent getTileIntent(Context context, int index, TileType tile) {
        // 앱 내 날씨 화면을 사용할 수 있으면 그 화면을 엶
        if (tile == TileType.WEATHER && LocationHelper.isConfigured(context)) {
            // The in-app weather screen is not in the tree: the weather app (or a web search) opens.
            Intent weather = getWeatherFallbackIntent(context);
            // When the location is configured but neither a weather app nor a browser is
            // available, control drops through to the user setting and the cached path below.
            if (weather != null) {
                return weather;
            }
        }

        // 사용자가 지정한 패키지를 최우선으로 실행함
        String compSetting = getTileSetting(context, index, tile);
        // A stored package overrides every per-type resolver, but only while it still has a
        // launcher intent; an uninstalled choice falls through to the defaults.
        if (compSetting.length() > 0) {
            Intent parsedCompSetting = context.getPackageManager().getLaunchIntentForPackage(compSetting);
            if (parsedCompSetting != null) {
                return parsedCompSetting;
            }
        }

        // This is the shared last resort for every cached tile type below, invoked only when the
        // type-specific lookup returned null.
        LazyValueFactory configFallback = new LazyValueFactory(context, 15);
        PackageManager pm = context.getPackageManager();

        switch (tile.ordinal()) {
            case 0:
                // Cache keys are per type, so the provider passed here is only invoked on a miss
                // or after five minutes.
                Intent res1 = getCachedIntent(TileType.CLOCK, new LazyValueFactory(context, 12));
                return res1 != null ? res1 : ((Intent)configFallback.invoke());
            case 1: {
                    // The date tile uses the cached lookup only as an availability check; when it
                    // yields an intent, a fresh time intent for the current moment is returned, so
                    // the time is never stale.
                    if (getCachedIntent(TileType.DATE, new SettingsIntentProvider(pm, 0)) != null) {
                        return buildTimeIntent(System.currentTimeMillis());
                    } else {
                        return (Intent)configFallback.invoke();
                    }
                }
            case 2:
                Intent res2 = getCachedIntent(TileType.WEATHER, new LazyValueFactory(context, 13));
                return res2 != null ? res2 : ((Intent)configFallback.invoke());
            case 3:
                // 알림 접근 권한이 없으면 권한 설정 화면을 엶
                if (!WidgetUtils.isNotificationListenerEnabled(context)) {
                    return WidgetUtils.getNotificationListenerSettingsIntent(context);
                }
                // 음악 앱 인텐트가 없으면 앱 메인 화면을 엶
                Intent musicIntent = WidgetUtils.getMusicPlayerLaunchIntent(context);
                // CLEAR_TOP reuses an existing MainActivity instance in the task instead of
                // stacking another copy.
                return musicIntent != null ? musicIntent :
                    ((new Intent(context, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

            case 4:
                Intent res3 = getCachedIntent(TileType.BATTERY, new SettingsIntentProvider(pm, 1));
                return res3 != null ? res3 : ((Intent)configFallback.invoke());
            case 5:
                Intent res4 = getCachedIntent(TileType.HEALTH, new LazyValueFactory(context, 14));
                return res4 != null ? res4 : ((Intent)configFallback.invoke());
            case 6:
                Intent res5 = getCachedIntent(TileType.STORAGE, new SettingsIntentProvider(pm, 2));
                return res5 != null ? res5 : ((Intent)configFallback.invoke());
            case 7:
                Intent res6 = getCachedIntent(TileType.SYSTEM, new SettingsIntentProvider(pm, 3));
                return res6 != null ? res6 : ((Intent)configFallback.invoke());
            case 8: {
                    Intent res7 = getCachedIntent(TileType.SEARCH, new LazyValueFactory(context, 16));
                    return res7 != null ? res7 : ((Intent)configFallback.invoke());
                }
            case 9: {
                    Intent res8 = getCachedIntent(TileType.VOICE, new LazyValueFactory(context, 17));
                    if (res8 == null) {
                        // 음성 인텐트가 없으면 검색 인텐트로 대체함
                        Intent searchIntent = getCachedIntent(TileType.SEARCH, new LazyValueFactory(context, 16));
                        return searchIntent != null ? searchIntent : ((Intent)configFallback.invoke());
                    }
                    return res8;
                }
            default:
                throw new IllegalStateException();
        }
    }

    public static PendingIntent getTilePendingIntent(Context context, int index, TileType tile) {
        PendingIntent pi;

        // 음악 타일에 지정된 앱이 없고 알림 접근이 허용되어 있으면 전용 PendingIntent를 사용함
        boolean specialMusicMode = tile == TileType.MUSIC && WidgetUtils.isNotificationListenerEnabled(context);
        // The dedicated music PendingIntent is used only with listener access and no app chosen
        // for this index, including the global setting; a stored package goes through
        // getTileIntent instead.
        if (specialMusicMode && getTileSetting(context, index, tile).length() == 0) {
            return WidgetUtils.buildOpenMusicPendingIntent(context, index);
        }

        Intent intent = getTileIntent(context, index, tile);
        // NEW_TASK is needed because the activity is started from a widget click, outside any
        // existing activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Example: index 2 with ordinal 3 gives 35; while ordinals stay below 16, different index
        // and tile pairs get different request codes, so their PendingIntents do not replace each
        // other.
        int requestCode = index * 16 + tile.ordinal();
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing matching PendingIntent instead
        // of keeping stale ones, and FLAG_IMMUTABLE stops the sender's receiver from filling in
        // the intent.
        pi = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pi;
    }

    public static Intent getWeatherFallbackIntent(Context context) {
        // 날씨 앱이 없으면 브라우저의 날씨 검색으로 대체함
        Intent appIntent = findWeatherIntent(context);
        if (appIntent != null) {
            return appIntent;
        }

        // The web search is returned only with the browsable category and only if some activity
        // resolves it, so callers get null rather than an intent that cannot start.
        Uri uri = Uri.parse("https://www.google.com/search?q=weather");
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri)
            .addCategory(Intent.CATEGORY_BROWSABLE);
        return browserIntent.resolveActivity(context.getPackageManager()) != null ? browserIntent : null;
    }
}
