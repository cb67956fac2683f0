/*
 * Shows one settings sub-page, chosen by a page key, as a list of tappable rows. onCreate closes
 * the activity unless the key is "regional", "music" or "refresh". Otherwise it binds the layout,
 * the rows container and the title and description for that page. onResume calls rebuildRows each
 * time, which reads current values from shared preferences and helpers, turns them into labels and
 * passes each to addSettingRow to inflate into the shared container. onTimeFormatSelected and
 * onUnitsSelected store a choice, schedule a widget refresh, dismiss the sheet and rebuild, so
 * they need rows to be bound already.
 */
package com.cyvinix.one4widgets;

import kotlin.text.StringsKt;

import app.ui.RefreshRowListener;

import app.widget.ui.ClickDispatcher;
import app.widget.ui.SettingsAction;
import app.widget.ui.ViewActionListener;

import app.widget3.LocaleHelper;
import app.widget3.RefreshPolicy;
import app.widget3.TempUnits;
import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;



/**
 * Settings sub-page that shows one group of rows: regional, music source or refresh settings.
 */
public final class SettingsPageActivity extends AppCompatActivity {

    public static final int defaultIndex = 0;

    /** The intent extra naming the page: "regional", "music" or "refresh". */
    public static final String EXTRA_PAGE = "page";

    /**
     * The key is computed once, on first access, through a SettingsAction with code 8, and the
     * Lazy caches it. Every getPageKey call in onCreate and rebuildRows therefore compares against
     * the same string.
     */
    public final Lazy pageKeyLazy = LazyKt.lazy(new SettingsAction(this, 8));

    /**
     * Bound in onCreate only after the page key passes the check. While it is null, rebuildRows
     * and addSettingRow throw an uninitialized-property exception.
     */
    public LinearLayout rows;

    public final String getPageKey() {
        return (String) this.pageKeyLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any other key, null included, finishes the activity before a layout is set, so rows
        // stays null.
        if (!"regional".equals(getPageKey()) && !"refresh".equals(getPageKey()) && !"music".equals(getPageKey())) {
            finish();
            return;
        }
        setContentView(R.layout.activity_settings_page);
        View rowsView = findViewById(R.id.settings_page_rows);
        Intrinsics.checkNotNullExpressionValue(rowsView, "findViewById(...)");
        this.rows = (LinearLayout) rowsView;
        findViewById(R.id.settings_page_back).setOnClickListener(new ClickDispatcher(6, this));
        // Both chains default to the refresh strings, which is correct because the key check above
        // leaves refresh as the only remaining page.
        int titleRes = "regional".equals(getPageKey()) ? R.string.regional_settings_title
                : "music".equals(getPageKey()) ? R.string.music_source_title
                        : R.string.refresh_settings_title;
        int descRes = "regional".equals(getPageKey()) ? R.string.regional_settings_desc
                : "music".equals(getPageKey()) ? R.string.music_source_desc
                        : R.string.refresh_settings_desc;
        ((TextView) findViewById(R.id.settings_page_title)).setText(titleRes);
        ((TextView) findViewById(R.id.settings_page_desc)).setText(descRes);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rows are rebuilt on every resume so that values changed in dialogs or other screens are
        // read again. The null check skips the rebuild when rows was never bound.
        if (this.rows != null) {
            rebuildRows();
        }
    }

    public final void rebuildRows() {
        LinearLayout linearLayout = this.rows;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        // Clearing first makes a rebuild replace the existing rows instead of appending duplicates
        // below them.
        linearLayout.removeAllViews();
        if ("regional".equals(getPageKey())) {
            String appLanguageTag = LocaleHelper.getAppLanguageTag();
            // An empty tag shows the "system language" label; any other tag shows the language
            // name for that tag.
            String languageLabel = appLanguageTag.length() == 0
                    ? getString(R.string.language_system)
                    : LocaleHelper.getLanguageName(appLanguageTag);
            SettingsAction languageAction = new SettingsAction(this, 3);
            int languageIcon = R.drawable.ic_set_language;
            int languageTitle = R.string.language_title;
            int languageDesc = R.string.language_desc;
            // Flags 48 are 16 | 32, so this row shows both a divider and a chevron.
            addSettingRow(this, languageIcon, languageTitle, languageDesc, languageLabel, languageAction, 48);

            String unitsLabel = getString(TempUnits.usesFahrenheit(this) ? R.string.units_imperial : R.string.units_metric);
            Intrinsics.checkNotNullExpressionValue(unitsLabel, "getString(...)");
            addSettingRow(this, R.drawable.ic_weather_sun, R.string.units_title, R.string.units_desc, unitsLabel,
                    new SettingsAction(this, 4), 48);

            int timeFormat = getSharedPreferences("theme_prefs", 0).getInt("time_format", 0);
            // A stored 1 shows the 12-hour label and 2 shows the 24-hour label. The default 0, or
            // any other value, shows the system label.
            String timeFormatLabel = getString(timeFormat != 1 ? timeFormat != 2 ? R.string.time_format_system : R.string.time_format_24 : R.string.time_format_12);
            Intrinsics.checkNotNullExpressionValue(timeFormatLabel, "getString(...)");
            addSettingRow(this, R.drawable.ic_set_alarm, R.string.time_format_title, R.string.time_format_desc, timeFormatLabel,
                    new SettingsAction(this, 5), 48);

            // Values 1 to 6 each pick one date format label; 0, the default, and any unknown
            // number show the system label.
            String dateFormatLabel = getString(switch (getSharedPreferences("theme_prefs", 0).getInt("date_format", 0)) {
                case 1 -> R.string.date_format_mdy_long;
                case 2 -> R.string.date_format_dmy_long;
                case 3 -> R.string.date_format_ymd_long;
                case 4 -> R.string.date_format_mdy_numeric;
                case 5 -> R.string.date_format_dmy_numeric;
                case 6 -> R.string.date_format_iso;
                default -> R.string.date_format_system;
            });
            Intrinsics.checkNotNullExpressionValue(dateFormatLabel, "getString(...)");
            addSettingRow(this, R.drawable.ic_set_date, R.string.date_format_title, R.string.date_format_desc, dateFormatLabel,
                    new SettingsAction(this, 6), 48);

            int weekStart = getSharedPreferences("theme_prefs", 0).getInt("week_start", 0);
            int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
            // 1 = Sunday, 2 = Monday; anything else follows the locale's first day of week
            String weekStartLabel = getString(
                    (weekStart == 1 || weekStart == 2 ? weekStart : firstDayOfWeek == 1 ? 1 : 2) == 1
                            ? R.string.week_start_sunday : R.string.week_start_monday);
            Intrinsics.checkNotNullExpressionValue(weekStartLabel, "getString(...)");
            // Flags 32 show a chevron but no divider, which closes this group of rows.
            addSettingRow(this, R.drawable.ic_set_date, R.string.week_start_title, R.string.week_start_desc, weekStartLabel,
                    new SettingsAction(this, 7), 32);
        } else if ("music".equals(getPageKey())) {
            String player = getSharedPreferences("music_source", 0).getString("player", "");
            // When a player package is stored, the description switches to the selected hint; a
            // null or empty value keeps the plain description.
            int playerDesc = (player == null ? "" : player).length() == 0 ? R.string.music_source_desc
                    : R.string.music_source_selected_hint;

            String playerLabel;
            SharedPreferences source = getSharedPreferences("music_source", 0);
            String pkg = source.getString("player", "");
            if (pkg == null) pkg = "";
            if (pkg.isEmpty()) {
                playerLabel = this.getString(R.string.music_source_automatic);
            } else {
                // resolved holds either the label String or a failure object. Lookup fails when the package is not installed.
                Object resolved;
                // The installed app's current label is preferred. Catching Throwable turns any
                // lookup failure into a Kotlin Result failure object.
                try {
                    resolved = this.getPackageManager()
                            .getApplicationLabel(this.getPackageManager().getApplicationInfo(pkg, 0))
                            .toString();
                } catch (Throwable th) {
                    resolved = ResultKt.createFailure(th);
                }
                // Fall back to the stored label when the player app can't be resolved
                if (resolved instanceof Result.Failure) {
                    // The fallback is the saved player_label, or the package name itself if no
                    // label was saved; null becomes an empty string.
                    String savedLabel = getSharedPreferences("music_source", 0)
                            .getString("player_label", pkg);
                    resolved = savedLabel != null ? savedLabel : "";
                }
                // By this point resolved is always a String, either the looked-up label or the
                // fallback, so the cast cannot fail.
                playerLabel = (String) resolved;
            }
            addSettingRow(this, R.drawable.ic_w_music_note, R.string.music_source_player, playerDesc, playerLabel,
                    new SettingsAction(this, 0), 48);

            String playingOnlyLabel = getString(
                    getSharedPreferences("music_source", 0).getBoolean("playing_only", false)
                            ? R.string.music_source_playing_only : R.string.music_source_show_paused);
            Intrinsics.checkNotNullExpressionValue(playingOnlyLabel, "getString(...)");
            SettingsAction playingOnlyAction = new SettingsAction(this, 1);
            int playingOnlyIcon = R.drawable.ic_play;
            int playingOnlyTitle = R.string.music_source_playing_only;
            int playingOnlyDesc = R.string.music_source_playing_hint;
            addSettingRow(this, playingOnlyIcon, playingOnlyTitle, playingOnlyDesc, playingOnlyLabel, playingOnlyAction, 32);
        } else {
            // One row is added per family, in the order of RefreshPolicy.FAMILIES. The weather,
            // stocks and health families get their own descriptions, and any other family gets the
            // currency strings. Each row's value is that family's saved interval, formatted.
            for (String family : (List<String>) RefreshPolicy.FAMILIES) {
                addSettingRow(this, R.drawable.ic_w_refresh, getRefreshTitleRes(family),
                        switch (family) {
                            case "weather" -> R.string.refresh_weather_desc;
                            case "stocks" -> R.string.refresh_stocks_desc;
                            case "health" -> R.string.refresh_health_desc;
                            default -> R.string.refresh_currency_desc;
                        }, formatRefreshInterval(RefreshPolicy.savedInterval(this, family)),
                        new RefreshRowListener(this, 21, family), 48);
            }
            // Flags 8 force an empty value, which hides the value view, and this row has no
            // divider and no chevron.
            addSettingRow(this, R.drawable.ic_w_refresh, R.string.refresh_now_title, R.string.refresh_now_desc, null,
                    new SettingsAction(this, 2), 8);
        }
    }

    /**
     * An unknown family gets the currency title, matching the currency description default in
     * rebuildRows.
     */
    public static int getRefreshTitleRes(String family) {
        return switch (family) {
            case "weather" -> R.string.refresh_weather_title;
            case "stocks" -> R.string.refresh_stocks_title;
            case "health" -> R.string.refresh_health_title;
            default -> R.string.refresh_currency_title;
        };
    }

    /**
     * The interval label is chosen as follows: 0 shows the adaptive label, 1 to 59 show minutes,
     * and 60 or more show whole hours using integer division. For example, 90 shows 1 hour and 120
     * shows 2 hours. Negative values also take the minutes branch.
     */
    public final String formatRefreshInterval(int minutes) {
        if (minutes == 0) {
            String adaptive = getString(R.string.refresh_adaptive);
            Intrinsics.checkNotNullExpressionValue(adaptive, "getString(...)");
            return adaptive;
        }
        if (minutes < 60) {
            String minutesText = getString(R.string.refresh_minutes, Integer.valueOf(minutes));
            Intrinsics.checkNotNullExpressionValue(minutesText, "getString(...)");
            return minutesText;
        }
        String hoursText = getString(R.string.refresh_hours, Integer.valueOf(minutes / 60));
        Intrinsics.checkNotNullExpressionValue(hoursText, "getString(...)");
        return hoursText;
    }

    /** Flags: 8 = empty value, 16 = show divider, 32 = show chevron. */
    public static void addSettingRow(SettingsPageActivity activity, int iconRes, int titleRes, int descRes, String value,
            Function0 onClick, int flags) {
        // Flags are tested bit by bit and can be combined. Bit 8 replaces whatever value was
        // passed, including null, with an empty string.
        if ((flags & 8) != 0) {
            value = "";
        }
        String valueText = value;
        // The divider appears only when bit 16 is set, so rows built with 32 or 8 alone have none.
        boolean hideDivider = (flags & 16) == 0;
        boolean showChevron = (flags & 32) != 0;
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        LinearLayout linearLayout = activity.rows;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
        // The row is inflated against the container with attachToRoot false, so it gets the
        // parent's layout params without being added. It is added explicitly at the end, which
        // keeps rows in call order.
        View rowView = layoutInflater.inflate(R.layout.item_refresh_setting, linearLayout, false);
        ((ImageView) rowView.findViewById(R.id.refresh_icon)).setImageResource(iconRes);
        ((TextView) rowView.findViewById(R.id.refresh_title)).setText(titleRes);
        ((TextView) rowView.findViewById(R.id.refresh_desc)).setText(descRes);
        TextView valueView = (TextView) rowView.findViewById(R.id.refresh_value);
        valueView.setText(valueText);
        // Empty or whitespace-only values collapse the value view with GONE, so no space is
        // reserved for it.
        boolean blank = StringsKt.isBlank(valueText);
        valueView.setVisibility(blank ? View.GONE : View.VISIBLE);
        rowView.findViewById(R.id.refresh_chevron).setVisibility(showChevron ? View.VISIBLE : View.GONE);
        rowView.findViewById(R.id.refresh_divider).setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        // The whole row's click target runs onClick through a ViewActionListener, not just the
        // chevron or the value.
        rowView.findViewById(R.id.refresh_row_click).setOnClickListener(new ViewActionListener(onClick, 0));
        LinearLayout rowsLayout = activity.rows;
        if (rowsLayout != null) {
            rowsLayout.addView(rowView);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("rows");
            throw null;
        }
    }

    /**
     * apply() updates the in-memory preferences at once, so the rebuildRows call at the end
     * already reads the new time_format. A single refresh is scheduled through WidgetRefresher2
     * before the sheet is closed.
     */
    public static final void onTimeFormatSelected(SettingsPageActivity settingsPageActivity, BottomSheetDialog bottomSheet, int timeFormat) {
        Intrinsics.checkNotNullParameter(settingsPageActivity, "context");
        settingsPageActivity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("time_format", timeFormat).apply();
        ExecutorService executorService = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(settingsPageActivity);
        bottomSheet.dismiss();
        settingsPageActivity.rebuildRows();
    }

    /**
     * The value is stored under measurement_units. The units row label in rebuildRows comes from
     * TempUnits.usesFahrenheit rather than from reading this key directly.
     */
    public static final void onUnitsSelected(SettingsPageActivity settingsPageActivity, BottomSheetDialog bottomSheet, int units) {
        Set set = TempUnits.fahrenheitCountries;
        Intrinsics.checkNotNullParameter(settingsPageActivity, "context");
        settingsPageActivity.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("measurement_units", units).apply();
        ExecutorService executorService = WidgetRefresher2.executor;
        WidgetRefresher2.scheduleRefreshOnce(settingsPageActivity);
        bottomSheet.dismiss();
        settingsPageActivity.rebuildRows();
    }
}
