/*
 * Builds a plain-text support report about the app, device and widget setup, then hands it to a
 * mail app through a chooser. Each probe appends lines to one shared list in a fixed order:
 * version, system, launcher, power and alarm state, the look settings, then the placed providers.
 * After those come an optional section for one widget, and the whole list is joined under the
 * localized description text. Lookups that may throw are wrapped in Kotlin Result failures and
 * collapsed to null, so one failed probe only blanks its own field.
 */
package app.widget3;

import android.app.Activity;
import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.widget.Toast;

import androidx.core.content.pm.PackageInfoCompat;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;

import com.cyvinix.one4widgets.R;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members, so it is used without an instance; the setting key lists at the
 * bottom decide which stored values may appear in the report.
 */
public abstract class DiagnosticsReporter {

    /**
     * Opens the mail client pre-filled with the report description and the
     * diagnostics (no personal data).
     *
     * @param  widgetId – the widget id for per-widget config.
     */
    public static void sendDiagnosticsEmail(Activity activity, String subject, int widgetId) {
        // The localized description becomes the top of the mail body, and the diagnostic lines
        // collected in parts are joined below it.
        String report = activity.getString(R.string.report_describe);
        ArrayList<String> parts = CollectionsKt.arrayListOf("—— Diagnostics (no personal data) ——");

        // The package lookup is caught as a Result failure and then turned into null, so a failed
        // lookup prints "App: null (null)" instead of aborting the report.
        Object installed;
        PackageManager pm = activity.getPackageManager();
        try {
            installed = pm.getPackageInfo(activity.getPackageName(), 0);
        } catch (Throwable th) {
            installed = ResultKt.createFailure(th);
        }
        PackageInfo it = (PackageInfo) (installed instanceof Result.Failure ? null : installed);
        String versionName = it != null ? it.versionName : null;
        Long versionCode = it != null ? Long.valueOf(PackageInfoCompat.getLongVersionCode(it)) : null;
        // The stored flag is read, but Pro is always reported as "yes".
        activity.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
        boolean pro = true;
        parts.add("App: " + versionName + " (" + versionCode + ") · Pro: " + (pro ? "yes" : "no"));
        parts.add("Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ") · " + Build.MANUFACTURER + " " + Build.MODEL);
        parts.add("Language: " + Locale.getDefault().toLanguageTag());
        String launcher = "unknown";
        Object obj;
        try {
            // Asks which activity handles the HOME intent; if there is no match or no
            // activityInfo, str stays null and the launcher stays "unknown".
            ResolveInfo resolveInfo = activity.getPackageManager().resolveActivity(
                    new Intent("android.intent.action.MAIN").addCategory("android.intent.category.HOME"), 65536);
            ActivityInfo resolvedActivity;
            String str = (resolveInfo == null || (resolvedActivity = resolveInfo.activityInfo) == null) ? null : resolvedActivity.packageName;
            if (str != null) {
                Object versionResult;
                try {
                    // The launcher's versionName is appended only when its lookup succeeds and is
                    // non-null, giving for example "pkg.name 3.1"; a failed lookup keeps the bare
                    // package name.
                    versionResult = activity.getPackageManager().getPackageInfo(str, 0).versionName;
                } catch (Throwable e) {
                    versionResult = ResultKt.createFailure(e);
                }
                String launcherVersion = (String) (versionResult instanceof Result.Failure ? null : versionResult);
                if (launcherVersion != null) {
                    str = str + " " + launcherVersion;
                }
            }
            obj = str;
        } catch (Throwable th) {
            obj = ResultKt.createFailure(th);
        }
        // Any exception in the resolve step, or a null package name, leaves launcher as "unknown".
        if (obj != null && !(obj instanceof Result.Failure)) {
            launcher = (String) obj;
        }

        parts.add("Launcher: " + launcher);
        // A missing or unexpected power service makes powerManager null, which reports the battery
        // state as "no".
        Object value = activity.getSystemService("power");
        PowerManager powerManager = value instanceof PowerManager ? ((PowerManager) value) : null;

        // Exact alarms default to "yes" and are only checked on API 31 (S) and above; on older
        // versions the line always says "yes".
        boolean exact = true;

        boolean ignoringBattery = powerManager != null &&
                powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Object alarmService = activity.getSystemService("alarm");
            AlarmManager alarms = alarmService instanceof AlarmManager ? (AlarmManager) alarmService : null;
            // A missing alarm service counts the same as a denied permission and reports "no".
            if (!(alarms != null && alarms.canScheduleExactAlarms())) {
                exact = false;
            }
        }

        parts.add("Battery unrestricted: " + (ignoringBattery ? "yes" : "no") + " · Exact alarms: " + (exact ? "yes" : "no"));
        SharedPreferences prefs = activity.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE);
        // A stored value of 0 is the default for a missing key, so the weather line is left out
        // entirely.
        long weatherAt = prefs.getLong("last_weather_at", 0L);
        if (weatherAt > 0) {
            // Integer division truncates to whole minutes; a timestamp taken 150000 ms ago prints
            // "2 min ago".
            parts.add("Weather updated: " + ((System.currentTimeMillis() - weatherAt) / 60000) + " min ago");
        }
        Map themePrefs = activity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getAll();

        // Walks themeSettingKeys in list order and keeps only keys that have a stored value, so
        // the output order is fixed whatever the stored order is.
        ArrayList<String> arrayList = new ArrayList<>();
        for (Object key : themeSettingKeys) {
            Object setting = themePrefs.get((String) key);
            String entry = null;
            if (setting != null) {
                entry = ((String) key) + "=" + setting;
            }
            if (entry != null) {
                arrayList.add(entry);
            }
        }
        // A limit of -1 means the join never truncates, so every stored theme key is printed.
        String themeLine = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null);

        // If no theme key is stored, the joined string is empty and the line reads "Look:
        // defaults".
        String line = "Look: " + (themeLine.length() == 0 ? "defaults" : themeLine);
        parts.add(line);

        AppWidgetManager awm = AppWidgetManager.getInstance(activity);

        // A missing set gives null, and the whole Placed line is skipped.
        Set<String> placedNames = activity.getSharedPreferences("placed_providers", Context.MODE_PRIVATE).getStringSet("names", null);

        if (placedNames != null) {

            ArrayList<String> shortNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(placedNames, 10));
            for (String name : placedNames) {
                // Shortens each name to the part after its last dot and strips a trailing
                // "Widget", so "a.b.StepsBarWidget" becomes "StepsBar"; a name without a dot is
                // kept whole before the suffix is stripped.
                shortNames.add(StringsKt.removeSuffix(StringsKt.substringAfterLast(name, '.', name), "Widget"));
            }

            List<String> placed = CollectionsKt.sorted(shortNames);

            String more = "";
            // Only the first 30 sorted names are listed, and ", …" marks the rest; the count in
            // parentheses is always the full size, for example "Placed (34): …" with 30 names
            // shown.
            if (placed.size() > 30) {
                more = ", …";
            }

            String placedLine = "Placed (" + placed.size() + "): "
                    + CollectionsKt.joinToString(CollectionsKt.take(placed, 30), ", ", "", "", -1, "...", null) + more;

            parts.add(placedLine);
        }
        // A widgetId of 0 skips the whole per-widget section.
        if (widgetId != 0) {
            Object providerResult;
            try {
                AppWidgetProviderInfo info = awm.getAppWidgetInfo(widgetId);
                ComponentName provider;
                // The provider class name becomes null when the id has no info or no provider, and
                // an exception becomes a failure; both end up as "" below.
                providerResult = (info == null || (provider = info.provider) == null) ? null : provider.getClassName();
            } catch (Throwable th) {
                providerResult = ResultKt.createFailure(th);
            }
            String providerClass = (String) (providerResult instanceof Result.Failure ? null : providerResult);
            if (providerClass == null) {
                providerClass = "";
            }
            WidgetInfo wi = WidgetInfoRegistry.findByClassName(providerClass);
            // Adds an empty entry, which becomes a blank line between the general and per-widget
            // parts.
            parts.add("");
            String widgetLine;
            // An empty provider class means the id resolved to no widget, so only the "is not
            // placed" line is written, though the option and setting lines below still run.
            if (providerClass.length() == 0) {
                widgetLine = "Widget: id " + widgetId + " is not placed";
            } else {
                String widgetName;
                // Without a registry entry or name, the display name falls back to the short class
                // name, and the design field prints "null".
                if (wi == null || (widgetName = wi.name) == null) {
                    widgetName = StringsKt.substringAfterLast(providerClass, '.', providerClass);
                }
                widgetLine = "Widget: " + widgetName + " (" + StringsKt.substringAfterLast(providerClass, '.', providerClass)
                        + ", design " + (wi != null ? wi.size : null) + ")";
            }
            parts.add(widgetLine);
            Object options;
            try {
                options = awm.getAppWidgetOptions(widgetId);
            } catch (Throwable th) {
                options = ResultKt.createFailure(th);
            }

            Bundle opts = (Bundle) (options instanceof Result.Failure ? null : options);

            if (opts != null) {
                BaseBundle opts2 = null;
                // getInt returns 0 for a missing key, so the size line is written only when a
                // positive max width is present.
                if (opts.getInt("appWidgetMaxWidth") > 0) {
                    opts2 = opts;
                }

                if (opts2 != null) {
                    int minW = opts2.getInt("appWidgetMinWidth");
                    int maxW = opts2.getInt("appWidgetMaxWidth");
                    int minH = opts2.getInt("appWidgetMinHeight");
                    int maxH = opts2.getInt("appWidgetMaxHeight");

                    // Produces lines such as "Size: 250–320 x 110–180 dp": min–max width, then
                    // min–max height.
                    StringBuilder sizeBuilder = new StringBuilder();
                    sizeBuilder.append("Size: ");
                    sizeBuilder.append(minW);
                    sizeBuilder.append("–");
                    sizeBuilder.append(maxW);
                    sizeBuilder.append(" x ");
                    sizeBuilder.append(minH);
                    sizeBuilder.append("–");
                    sizeBuilder.append(maxH);
                    sizeBuilder.append(" dp");
                    String sizeLine = sizeBuilder.toString();
                    parts.add(sizeLine);
                }
            }

            Map widgetConfig = activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getAll();
            ArrayList<String> settings = new ArrayList<>();
            for (Object key : widgetSettingKeys) {
                // Per-widget values are stored under the key plus "_" plus the id, for example
                // "bg_42" for widget 42.
                Object setting = widgetConfig.get(((String) key) + "_" + widgetId);
                String entry = null;
                if (setting != null) {
                    // A stored tap value is never printed, only "tap=custom". An Integer with a
                    // non-zero top byte is shown as 8-digit hex, so 0xFF112233 prints "#FF112233".
                    // A small Integer such as 3, or any non-Integer, prints through toString.
                    entry = "tap".equals(key) ? "tap=custom" : ((String) key) + "=" + ((!(setting instanceof Integer) || (((Number) setting).intValue() >>> 24) == 0) ? setting.toString() : String.format("#%08X", Arrays.copyOf(new Object[]{setting}, 1)));
                }
                if (entry != null) {
                    settings.add(entry);
                }
            }

            String configLine = CollectionsKt.joinToString(settings, ", ", "", "", -1, "...", null);

            // As with the Look line, no stored per-widget key gives "Settings: defaults".
            String settingsLine = "Settings: " + (configLine.length() == 0 ? "defaults" : configLine);

            parts.add(settingsLine);

            // Only the fact that a background image is stored is reported, not its value; null or
            // blank strings add nothing.
            String background = activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getString("bgimg_" + widgetId, "");
            if (!StringsKt.isBlank(background != null ? background : "")) {
                parts.add("Background photo: set");
            }
            // Only a non-zero count of the entries returned for this widget is reported.
            int widgetStyleCount = WidgetElements.getStyles(widgetId).size();
            if (widgetStyleCount > 0) {
                parts.add("Styled elements: " + widgetStyleCount);
            }
        }
        // Three blank lines separate the description from the diagnostics, which are joined one
        // per line without truncation.
        String email = report + "\n\n\n\n" + CollectionsKt.joinToString(parts, "\n", "", "", -1, "...", null);
        Intent intent = new Intent("android.intent.action.SENDTO");

        // Subject and body are URI-encoded into the mailto data for mail apps that read the URI,
        // and also passed as extras for apps that read those instead.
        intent.setData(Uri.parse("mailto:help@mailbox.example?subject=" + Uri.encode(subject) + "&body=" + Uri.encode(email)));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"help@mailbox.example"});
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", email);
        // If starting the chooser throws, a long toast shows the support address so the user can
        // write by hand.
        try {
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.email_chooser)));
        } catch (Exception e) {
            Toast.makeText(activity, "help@mailbox.example", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Non-personal settings to send along: the per-widget options (stored under keys like
     * "key_widgetId") and the global look/format options (stored plainly).
     */
    public static final List widgetSettingKeys = CollectionsKt.listOf("bg", "bgc", "acc", "pri", "sec", "divider", "font", "value_font", "label_font", "value_scale", "label_scale", "theme", "corner", "gradient", "glass", "tap", "placed");
    /**
     * Global look options are read from theme_prefs under these plain keys, without a widget id
     * suffix, and their order sets the order of the Look line.
     */
    public static final List themeSettingKeys = CollectionsKt.listOf("widget_font", "corner_style", "widget_theme_mode", "widget_bg_style", "material_you", "measurement_units", "time_format", "date_format", "glass_level");
}
