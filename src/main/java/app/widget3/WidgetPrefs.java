/*
 * Reads and writes per-widget settings in shared preferences, under keys made of a prefix, "_" and
 * the app widget id. A second family of provider-level keys comes from buildKey: "pend_", the
 * provider's simple class name, "_" and a suffix. saveWidgetConfig writes that family in one
 * batch, isSet reports whether it was written, restoreConfig copies it onto a concrete widget id,
 * and clearPendingEntries and clearWidgetData remove the two families. The class also works out
 * widget sizes and scale factors from AppWidgetManager data, where runWithFlag sets a thread-local
 * that resolveSize reads. It also drives the unlock bottom sheet and the element-style dialogs,
 * which pass Ref holders and one shared styles map between listeners and the list refresh.
 */
package app.widget3;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.widget.action.PaintFactory;
import filesize.FileSizeFormatter;
import app.widget.LocationClickListener;
import app.widget.ui.ActionClickListener;
import app.widget.ui.Util;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;
import app.widget.ui.WidgetConfigCallback;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static members and is declared abstract, so it is not instantiated itself.
 */
public abstract class WidgetPrefs {
    /**
     * Each one-value setter writes a single key built as prefix plus widget id (theme 3 for widget
     * 42 is stored under "theme_42") and commits it with apply(), which returns before the write
     * reaches disk.
     */
    public static void setTheme(Context context, int appWidgetId, int themeId) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("theme_" + appWidgetId, themeId).apply();
    }

    public static void setBackground(Context context, int appWidgetId, int bgColor) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("bg_" + appWidgetId, bgColor).apply();
    }

    /**
     * A blank or whitespace-only uri removes the key instead of storing it, so later reads fall
     * back to their default of "".
     */
    public static void setBackgroundImage(int appWidgetId, Context context, String bgImageUri) {
        SharedPreferences.Editor prefsEditor = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit();
        if (StringsKt.isBlank(bgImageUri)) {
            prefsEditor.remove("bgimg_" + appWidgetId);
        } else {
            prefsEditor.putString("bgimg_" + appWidgetId, bgImageUri);
        }

        prefsEditor.apply();
    }

    public static void setSecondary(Context context, int appWidgetId, int secondaryColor) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("sec_" + appWidgetId, secondaryColor).apply();
    }

    public static void setPrimary(Context context, int appWidgetId, int primaryColor) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("pri_" + appWidgetId, primaryColor).apply();
    }

    public static void setFont(Context context, int appWidgetId, int fontId) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("font_" + appWidgetId, fontId).apply();
    }

    public static void setGradient(Context context, int appWidgetId, int gradientId) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("gradient_" + appWidgetId, gradientId).apply();
    }

    public static void setCorner(Context context, int appWidgetId, int cornerRadius) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("corner_" + appWidgetId, cornerRadius).apply();
    }

    public static void setValueScale(Context context, int appWidgetId, int scale) {
        // The scale is clamped before storing, e.g. 140 is saved as 125 and 60 as 80;
        // getValueScale clamps again on read.
        Util.editPrefs(0, context, "context", "widget_config").putInt(("value_scale_" + appWidgetId), RangesKt.coerceIn(scale, 80, 125)).apply();
    }

    public static void setLabelScale(Context context, int appWidgetId, int scale) {
        // The label scale has a narrower ceiling than the value scale: 80 to 120, so 130 is stored
        // as 120.
        Util.editPrefs(0, context, "context", "widget_config").putInt(("label_scale_" + appWidgetId), RangesKt.coerceIn(scale, 80, 120)).apply();
    }

    public static void setValueFont(Context context, int appWidgetId, int fontId) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("value_font_" + appWidgetId, fontId).apply();
    }

    public static void setLabelFont(Context context, int appWidgetId, int fontId) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("label_font_" + appWidgetId, fontId).apply();
    }

    public static void setDivider(Context context, int appWidgetId, int dividerStyle) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("divider_" + appWidgetId, dividerStyle).apply();
    }

    public static void setBackgroundColor(Context context, int appWidgetId, int bgColor) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("bgc_" + appWidgetId, bgColor).apply();
    }

    public static void setAccent(Context context, int appWidgetId, int accentColor) {
        Util.editPrefs(0, context, "context", "widget_config").putInt("acc_" + appWidgetId, accentColor).apply();
    }

    public static void setGlass(Context context, int appWidgetId, int glass) {
        // Unlike most setters here, this one opens the "widget_config" file directly rather than
        // going through Util.editPrefs.
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putInt("glass_" + appWidgetId, glass).apply();
    }

    public static void setTap(int appWidgetId, Context context, String pkg) {
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putString("tap_" + appWidgetId, pkg).apply();
    }

    public static void setEvent(int appWidgetId, Context context, String eventName) {
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putString("event_" + appWidgetId, eventName).apply();
    }

    public static void setDate(Context context, int appWidgetId, long dateTimestamp) {
        // The timestamp is stored as a long; getDate returns 0 when none was written, which
        // restoreConfig also treats as "no date".
        Util.editPrefs(0, context, "context", "widget_config").putLong("date_" + appWidgetId, dateTimestamp).apply();
    }

    public static void setLabel(int appWidgetId, Context context, String labelText) {
        Util.editPrefs(0, context, "context", "widget_config").putString("label_" + appWidgetId, labelText).apply();
    }

    public static void setGoal(Context context, int appWidgetId, float target, float current) {
        // Target and current value are written in the same editor and apply, so the two keys
        // change together.
        Util.editPrefs(0, context, "context", "widget_config").putFloat("goal_t_" + appWidgetId, target).putFloat("goal_c_" + appWidgetId, current).apply();
    }

    public static void setTimerPresets(int appWidgetId, Context context, String timerName, String presetsStr) {
        // Name and presets string are stored side by side; the presets string is kept as given,
        // with no parsing here.
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putString("timer_name_" + appWidgetId, timerName).putString("timer_presets_" + appWidgetId, presetsStr).apply();
    }

    public static void setBill(float amount, int appWidgetId, int day, Context context) {
        // The due day is clamped to 0..31 before storing, so a restored day of 45 becomes 31 and
        // -2 becomes 0; the amount is stored unchanged.
        Util.editPrefs(0, context, "context", "widget_config").putFloat("bill_a_" + appWidgetId, amount).putInt(("bill_d_" + appWidgetId), RangesKt.coerceIn(day, 0, 31)).apply();
    }

    public static void setBillName(int appWidgetId, Context context, String billName) {
        Util.editPrefs(0, context, "context", "widget_config").putString("bill_n_" + appWidgetId, billName).apply();
    }

    public static void setShares(Context context, int appWidgetId, float shares, float cost) {
        Util.editPrefs(0, context, "context", "widget_config").putFloat("shares_" + appWidgetId, shares).putFloat("cost_" + appWidgetId, cost).apply();
    }

    public static void setMoneyBase(Context context, int appWidgetId, String base, float amount, List targets) {
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit()
                .putString("money_b_" + appWidgetId, base)
                .putFloat("money_a_" + appWidgetId, amount)
                .putString(("money_t_" + appWidgetId), CollectionsKt.joinToString(targets, ",", "", "", -1, "...", null))
                .apply();
    }

    public static void setPair(Context context, int appWidgetId, String from, String to, float amount) {
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putString("pair_f_" + appWidgetId, from).putString("pair_t_" + appWidgetId, to).putFloat("pair_a_" + appWidgetId, amount).apply();
    }

    public static void setShowMonth(Context context, int appWidgetId, boolean showMonth) {
        Util.editPrefs(0, context, "context", "widget_config").putBoolean("show_month_" + appWidgetId, showMonth).apply();
    }

    public static void setDateSet(Context context, int appWidgetId, long dateTimestamp) {
        // Holds the moment a date was set, separate from the date itself; restoreConfig fills it
        // with the current time whenever it restores a date.
        Util.editPrefs(0, context, "context", "widget_config").putLong("dateset_" + appWidgetId, dateTimestamp).apply();
    }

    public static void setMaterial(Context context, int appWidgetId, boolean enabled) {
        Util.editPrefs(0, context, "context", "widget_config").putBoolean("material_" + appWidgetId, enabled).apply();
    }

    /**
     * Parses the comma-separated preset ids that saveWidgetConfig stores under the provider's
     * "pre" key into a set of integers.
     */
    public static Set getPresets(Context context, String providerClass) {
        String raw = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getString(buildKey(providerClass, "pre"), "");
        String string = raw != null ? raw : "";
        // Tokens that are not integers are dropped, so "3,5,x,3" gives {3, 5}, and the empty
        // default splits to [""] and yields an empty set.
        Iterable iterable = StringsKt.split(string, new String[]{","}, false, 0);
        ArrayList tempList = new ArrayList();
        for (Object item : iterable) {
            Integer q0 = StringsKt.toIntOrNull((String) item);
            if (q0 != null) {
                tempList.add(q0);
            }
        }

        return CollectionsKt.toSet(tempList);
    }

    /**
     * If the widget is already unlocked, onUnlocked runs at once and no sheet is shown; otherwise
     * the sheet offers a reward ad or the pro unlock, capped at 10 unlocked providers.
     */
    public static void showUnlockSheet(Activity activity, WidgetInfo widgetInfo, Function0 onUnlocked, Function0 onDismissed) {
        if (WidgetHelper.isWidgetUnlocked(activity, widgetInfo)) {
            onUnlocked.invoke();
            return;
        } else {
            // The first commit called an unidentified support.SheetSupport.prepare(activity) here (no
            // class, no other caller, result unused); left out. The ads SDK is started by the app.
            int limit = 10;
            // createBottomSheet returns the dialog and its inflated content view as a pair, and
            // every view lookup below is done on that content view.
            Pair sheetPair = WidgetHelper.createBottomSheet(activity, R.layout.sheet_widget_unlock, false);
            BottomSheetDialog sheetDialog = (BottomSheetDialog) sheetPair.getFirst();
            View sheetView = (View) sheetPair.getSecond();
            String displayName = widgetInfo.resolveName(activity);
            View watchAdContainer = sheetView.findViewById(R.id.btn_watch_ad_container);
            TextView watchAdTitle = (TextView) sheetView.findViewById(R.id.btn_watch_ad);
            TextView allowanceLabel = (TextView) sheetView.findViewById(R.id.widget_unlock_allowance);
            TextView adDescriptionLabel = (TextView) sheetView.findViewById(R.id.widget_unlock_ad_desc);
            View progressBar = sheetView.findViewById(R.id.widget_unlock_progress);
            // These two holders are shared by reference with the watch-ad listener and the dismiss
            // handler, so a reward earned or a load in progress during the ad flow is visible when
            // the sheet closes.
            Ref.BooleanRef rewardEarned = new Ref.BooleanRef();
            Ref.BooleanRef isInProgress = new Ref.BooleanRef();
            int unlocked = WidgetHelper.countUnlockedProviders(activity);
            // With 10 or more providers already unlocked, the ad route is turned off; the count
            // and the limit also fill the allowance text, e.g. "10 of 10".
            boolean limitReached = unlocked >= limit;
            ((ImageView) sheetView.findViewById(R.id.widget_unlock_preview)).setImageResource(widgetInfo.previewRes);
            ((TextView) sheetView.findViewById(R.id.widget_unlock_title)).setText(activity.getString(R.string.widget_unlock_title, displayName));
            allowanceLabel.setText(activity.getString(R.string.widget_unlock_allowance, unlocked, limit));
            adDescriptionLabel.setText(limitReached ?
                    activity.getString(R.string.widget_unlock_limit_desc) :
                    activity.getString(R.string.widget_unlock_ad_desc, displayName, limit));

            // When the limit is reached the ad button is disabled and dimmed to 0.48 alpha, and
            // its title is replaced, but its click listener is still attached below.
            if (limitReached) {
                watchAdContainer.setEnabled(false);
                watchAdContainer.setAlpha(0.48f);
                watchAdTitle.setText(R.string.widget_unlock_limit_reached);
            }

            sheetView.findViewById(R.id.btn_unlock_pro).setOnClickListener(new ActionClickListener(sheetDialog, 12, activity));
            watchAdContainer.setOnClickListener(new LocationClickListener(isInProgress, activity, widgetInfo, watchAdContainer, progressBar, watchAdTitle, sheetDialog, rewardEarned, displayName));

            // The dismiss handler receives rewardEarned together with both callbacks, so what runs
            // after closing depends on what the ad flow recorded.
            sheetDialog.setOnDismissListener(new DismissHandler(rewardEarned, onUnlocked, onDismissed, 1));
            sheetDialog.show();
        }
    }

    /**
     * Copies the provider-level configuration saved by saveWidgetConfig onto one widget id,
     * reading each value through buildKey or getConfigString, so it needs a prior save under the
     * same simple class name.
     */
    public static void restoreConfig(int appWidgetId, Context context, String providerClass) {
        SharedPreferences savedPrefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        // A missing elements entry parses as "{}", and the parsed styles replace any styles
        // already held for this widget id.
        String elementsJson = savedPrefs.getString(buildKey(providerClass, "elements"), "{}");
        WidgetElements.saveStyles(appWidgetId, WidgetElements.parseStyles(elementsJson != null ? elementsJson : ""));
        // The styling values from here to the gradient are always written, so a provider with
        // nothing saved still overwrites the widget's keys with these defaults (-1 for most ids, 0
        // for colors and divider, 100 for scales).
        setMaterial(context, appWidgetId, savedPrefs.getBoolean(buildKey(providerClass, "material"), false));
        setBackground(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "bg"), -1));
        String tap = savedPrefs.getString(buildKey(providerClass, "tap"), "");
        setTap(appWidgetId, context, tap != null ? tap : "");
        setAccent(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "accent"), 0));
        setBackgroundColor(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "bgcolor"), 0));
        setPrimary(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "primary"), 0));
        setSecondary(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "secondary"), 0));
        String bgImage = savedPrefs.getString(buildKey(providerClass, "bgimage"), "");
        setBackgroundImage(appWidgetId, context, bgImage != null ? bgImage : "");
        setFont(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "font"), -1));
        setTheme(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "theme"), -1));
        setCorner(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "corner"), -1));
        setValueScale(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "valuescale"), 100));
        setLabelScale(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "labelscale"), 100));
        setValueFont(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "valuefont"), -1));
        setLabelFont(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "labelfont"), -1));
        setDivider(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "divider"), 0));
        setGradient(context, appWidgetId, savedPrefs.getInt(buildKey(providerClass, "gradient"), -1));
        String event = savedPrefs.getString(buildKey(providerClass, "event"), "");
        String eventStr = event != null ? event : "";
        long date = savedPrefs.getLong(buildKey(providerClass, "date"), 0L);
        // A positive date restores event, date and a fresh "dateset" time together; with no date,
        // a non-empty event name is still restored on its own, and with neither nothing is
        // written.
        if (date > 0) {
            setEvent(appWidgetId, context, eventStr);
            setDate(context, appWidgetId, date);
            setDateSet(context, appWidgetId, System.currentTimeMillis());
        } else if (eventStr.length() > 0) {
            setEvent(appWidgetId, context, eventStr);
        }

        // An empty label is skipped, so an existing label on the widget is left as it is rather
        // than cleared.
        String label = getConfigString(savedPrefs, providerClass, "label");
        if (label.length() <= 0) {
            label = null;
        }

        if (label != null) {
            setLabel(appWidgetId, context, label);
        }

        // The goal is restored if either number parses, and the missing one becomes 0, e.g. target
        // "50" with no current gives (50, 0).
        Float target = StringsKt.toFloatOrNull(getConfigString(savedPrefs, providerClass, "goal_target"));
        Float current = StringsKt.toFloatOrNull(getConfigString(savedPrefs, providerClass, "goal_current"));
        if (target != null || current != null) {
            setGoal(context, appWidgetId, target != null ? target : 0.0F, current != null ? current : 0.0F);
        }

        String presets = getConfigString(savedPrefs, providerClass, "timer_presets");
        if (presets.length() > 0) {
            setTimerPresets(appWidgetId, context, getConfigString(savedPrefs, providerClass, "timer_name"), presets);
        }

        // Bill data is restored only when the saved day parses as an integer; the amount then
        // defaults to 0 and setBill clamps the day.
        Integer day = StringsKt.toIntOrNull(getConfigString(savedPrefs, providerClass, "bill_day"));
        if (day != null) {
            Float amount = StringsKt.toFloatOrNull(getConfigString(savedPrefs, providerClass, "bill_amount"));
            setBill(amount != null ? amount : 0.0F, appWidgetId, day, context);
            String billName = getConfigString(savedPrefs, providerClass, "bill_name");
            if (!(billName.length() > 0)) {
                billName = null;
            }

            if (billName != null) {
                setBillName(appWidgetId, context, billName);
            }
        }

        Float shares = StringsKt.toFloatOrNull(getConfigString(savedPrefs, providerClass, "shares"));
        // Shares alone decide whether anything is restored; an unparsable or missing cost becomes
        // 0.
        if (shares != null) {
            float costFloat = 0.0F;
            float sharesFloat = shares;
            Float cost = StringsKt.toFloatOrNull(getConfigString(savedPrefs, providerClass, "cost"));
            if (cost != null) {
                costFloat = cost;
            }

            setShares(context, appWidgetId, sharesFloat, costFloat);
        }

        // A money block is restored only when a base currency was saved; its amount defaults to 0.
        String moneyBase = getConfigString(savedPrefs, providerClass, "money_base");
        if (moneyBase.length() > 0) {
            float moneyAmount = 0.0F;
            Float amt = StringsKt.toFloatOrNull(getConfigString(savedPrefs, providerClass, "money_amount"));
            if (amt != null) {
                moneyAmount = amt;
            }
            // Targets are trimmed and filtered to three-character codes, so " usd, EURO ,gbp"
            // becomes ["usd", "gbp"].
            Iterable splitTargets = StringsKt.split(getConfigString(savedPrefs, providerClass, "money_targets"), new String[]{","}, false, 0);
            ArrayList mappedTrimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(splitTargets, 10));
            for (Object token : splitTargets) {
                mappedTrimmed.add(StringsKt.trim((CharSequence) (String) token).toString());
            }
            ArrayList finalTargets = new ArrayList();
            for (Object elem : mappedTrimmed) {
                if (((String) elem).length() == 3) {
                    finalTargets.add(elem);
                }
            }
            setMoneyBase(context, appWidgetId, moneyBase, moneyAmount, finalTargets);
        }

        // A pair is restored only with a non-empty "from" code; here a missing amount becomes 1,
        // while getPairAmount returns 0 when nothing was stored.
        String pairFrom = getConfigString(savedPrefs, providerClass, "pair_from");
        if (pairFrom.length() > 0) {
            String pairTo = getConfigString(savedPrefs, providerClass, "pair_to");
            float pairAmount = 1.0F;
            Float amt = StringsKt.toFloatOrNull(getConfigString(savedPrefs, providerClass, "pair_amount"));
            if (amt != null) {
                pairAmount = amt;
            }
            setPair(context, appWidgetId, pairFrom, pairTo, pairAmount);
        }

        String showMonth = getConfigString(savedPrefs, providerClass, "show_month");
        // Only the exact string "1" turns the month on; any other value writes nothing, leaving
        // the widget's current setting.
        if (showMonth.equals("1")) {
            setShowMonth(context, appWidgetId, true);
        }

        Integer agendaDays = StringsKt.toIntOrNull(getConfigString(savedPrefs, providerClass, "agenda_days"));
        if (agendaDays != null) {
            int days = agendaDays;
            // Values outside the offered choices fall back to 7 days
            context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit().putInt(("agenda_days_" + appWidgetId), ArraysKt.indexOf(WidgetUtils.REMINDER_DAYS, days) >= 0 ? days : 7).apply();
        }

        // Contact slots are numbered 1 to 4, and a slot is restored only when its uri is
        // non-empty, with the saved name passed along even if it is empty.
        for (int slot = 1; slot < 5; ++slot) {
            String uri = getConfigString(savedPrefs, providerClass, "contact_uri_" + slot);
            if (uri.length() > 0) {
                WidgetUtils.saveContactInfo(context, appWidgetId, slot, uri, getConfigString(savedPrefs, providerClass, "contact_name_" + slot));
            }
        }
    }

    /**
     * Works only on the fixed widget id 2147483640: its element styles are emptied and dropped
     * from the in-memory map, and the listed styling keys are removed, while content keys such as
     * tap_, label_ or date_ are left in place.
     */
    public static void clearWidgetConfig(Context context) {
        WidgetElements.saveStyles(2147483640, MapsKt.emptyMap());
        WidgetElements.stylesByWidget.remove(Integer.valueOf(2147483640));
        context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit()
                .remove("bg_2147483640")
                .remove("bgc_2147483640")
                .remove("pri_2147483640")
                .remove("sec_2147483640")
                .remove("acc_2147483640")
                .remove("value_scale_2147483640")
                .remove("label_scale_2147483640")
                .remove("value_font_2147483640")
                .remove("label_font_2147483640")
                .remove("divider_2147483640")
                .remove("bgimg_2147483640")
                .remove("font_2147483640")
                .remove("theme_2147483640")
                .remove("corner_2147483640")
                .remove("glass_2147483640")
                .remove("gradient_2147483640")
                .remove("material_2147483640")
                .apply();

    }

    /**
     * Returns 1.0 unless the widget's provider is found in the registry and its name is not in
     * WidgetSizeSpec.WIDGET_NAMES; only then is the cell scale used.
     */
    public static float getAdjustedScale(Context context, int appWidgetId, boolean aggressive) {
        float j;
        Pair info = loadProviderInfo(context, appWidgetId);
        if (info != null) {
            String name = (String) info.getFirst();
            float scale = ((Number) info.getSecond()).floatValue();
            if (!WidgetSizeSpec.WIDGET_NAMES.contains(name)) {
                if (aggressive) {
                    // The aggressive path only clamps the raw scale to 0.8..1.4, e.g. 1.6 gives
                    // 1.4.
                    j = RangesKt.coerceIn(scale, 0.8F, 1.4F);
                } else {
                    float pulled = RangesKt.coerceIn(scale, 0.8F, 1.4F);
                    // The gentle path keeps 35% of the deviation from 1: a scale of 1.4 gives 1.14
                    // and a scale of 0.5, clamped to 0.8, gives 0.93.
                    j = 1.0F + (pulled - 1.0F) * 0.35F;
                }
                return j;
            }
        }

        return 1.0F;
    }

    /**
     * Unlike getAdjustedScale, this applies to every provider found in the registry, and to no
     * other widget.
     */
    public static float getWidgetScale(Context context, int appWidgetId) {
        Pair info = loadProviderInfo(context, appWidgetId);
        if (info != null) {
            float scale = ((Number) info.getSecond()).floatValue();
            float pulled = RangesKt.coerceIn(scale, 0.8F, 1.4F);
            // The deviation is damped to 60% and then held within 0.86..1.16, so a raw 1.4 gives
            // 1.24 and ends at 1.16, while 1.2 gives 1.12.
            pulled = 1.0F + (pulled - 1.0F) * 0.6F;
            return RangesKt.coerceIn(pulled, 0.86F, 1.16F);
        } else {
            return 1.0F;
        }
    }

    /**
     * Removes everything stored for one widget id: its element styles, every key ending in "_"
     * plus the id, and then the tile and tile-slot keys built for that id.
     */
    public static void clearWidgetData(Context context, int appWidgetId) {
        WidgetElements.saveStyles(appWidgetId, MapsKt.emptyMap());
        WidgetElements.stylesByWidget.remove(Integer.valueOf(appWidgetId));
        SharedPreferences sp = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        String suffix = ("_" + appWidgetId);
        SharedPreferences.Editor editor = sp.edit();
        Iterable keySet = ((Map) sp.getAll()).keySet();
        ArrayList tempList = new ArrayList();
        for (Object key : keySet) {
            String it = (String) key;
            // The match includes the underscore, so for id 5 "theme_5" is removed but "theme_15"
            // is not.
            if (StringsKt.endsWith(it, suffix, false)) {
                tempList.add(key);
            }
        }

        // Keys are collected first and removed through the editor afterwards, so the loop never
        // changes the set it iterates.
        for (Object removeKey : tempList) {
            editor.remove((String) removeKey);
        }

        editor.apply();

        SharedPreferences.Editor tileE = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit();
        // Each known tile type yields a key "tile_<type key>_<id>", removed in a separate editor
        // with its own apply.
        for (Object bType : TileType.ALL) {
            TileType tpe = (TileType) bType;
            tileE.remove("tile_" + tpe.key + "_" + appWidgetId);
        }

        tileE.apply();

        Object slots = TileConfig.providerSlots;
        SharedPreferences.Editor slotE = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit();
        // Slot lists of all providers are flattened and their keys made distinct, so a slot key
        // shared by several providers is removed once.
        List nested = CollectionsKt.flatten((Iterable) ((Map) slots).values());
        ArrayList mappedKeys = new ArrayList(CollectionsKt.collectionSizeOrDefault(nested, 10));
        for (Object item : nested) {
            mappedKeys.add(((WidgetSlot) item).key);
        }
        List distinctKeys = CollectionsKt.distinct(mappedKeys);
        for (Object key : distinctKeys) {
            slotE.remove("tilec_" + ((String) key) + "_" + appWidgetId);
        }
        slotE.apply();
    }

    /**
     * Deletes every provider-level key for this provider, which includes the "set" flag, so isSet
     * returns false afterwards.
     */
    public static void clearPendingEntries(Context context, String providerClass) {
        SharedPreferences sp = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        // The prefix uses the same pieces as buildKey without a suffix, so for "a.b.ClockProvider"
        // it matches every key that buildKey makes for "ClockProvider".
        String prefix = PaintFactory.concat("pend_", StringsKt.substringAfterLast(providerClass, '.', providerClass), "_");
        SharedPreferences.Editor editor = sp.edit();
        Iterable keySet = ((Map) sp.getAll()).keySet();
        ArrayList keysToRemove = new ArrayList();
        for (Object key : keySet) {
            String it = (String) key;
            if (StringsKt.startsWith(it, prefix, false)) {
                keysToRemove.add(key);
            }
        }

        for (Object key : keysToRemove) {
            editor.remove((String) key);
        }

        editor.apply();
    }

    /**
     * Turns a cell size such as "4x2" into fallback pixel dimensions and hands them to
     * resolveSize.
     */
    public static WidgetSizeSpec resolveCellSize(Context context, AppWidgetManager appWidgetManager, int appWidgetId, String sizeStr) {
        List cellSpans = StringsKt.split(sizeStr, new String[]{"x"}, false, 0);
        String widthStr = (String) CollectionsKt.getOrNull(cellSpans, 0);
        Integer cols = null;
        if (widthStr != null) {
            String trimmed = StringsKt.trim((CharSequence) widthStr).toString();
            if (trimmed != null) {
                cols = StringsKt.toIntOrNull(trimmed);
            }
        }

        // Each side is trimmed and parsed on its own, so " 3 x 1 " gives 3 by 1, and a missing or
        // non-numeric side falls back to 4 columns or 2 rows.
        int columns = cols != null ? cols : 4;
        String heightStr = (String) CollectionsKt.getOrNull(cellSpans, 1);
        Integer rows = null;
        if (heightStr != null) {
            String trimmed = StringsKt.trim((CharSequence) heightStr).toString();
            if (trimmed != null) {
                rows = StringsKt.toIntOrNull(trimmed);
            }
        }

        int rowCount = rows != null ? rows : 2;
        // Each column counts 72 and each row 76, so "4x2" passes 288 by 152 as the fallback size.
        return resolveSize(context, appWidgetManager, appWidgetId, columns * 72, rowCount * 76);
    }

    /**
     * Sets the thread-local flag that resolveSize reads, only while the callback runs, and returns
     * whatever the callback returns.
     */
    public static Object runWithFlag(boolean flag, Function0 callback) {
        ThreadLocal firstFlag = WidgetSizeSpec.threadLocalFirst;
        Boolean previous = (Boolean) firstFlag.get();
        firstFlag.set(flag);

        try {
            return callback.invoke();
        } finally {
            // The earlier value, possibly null, is put back even if the callback throws, so nested
            // calls restore the outer flag.
            WidgetSizeSpec.threadLocalFirst.set(previous);
        }
    }

    /**
     * Prefers a size computed for the provider; otherwise it takes the size from the widget's
     * options bundle, or from a thread-local pair when one is set.
     */
    public static WidgetSizeSpec resolveSize(Context context, AppWidgetManager appWidgetManager, int appWidgetId, int fallbackWidth, int fallbackHeight) {
        Pair overrideSize = null;
        // The id 2147483640 skips the provider lookup and goes straight to the options path.
        if (appWidgetId != 2147483640) {
            String className;
            try {
                AppWidgetProviderInfo providerInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
                if (providerInfo != null) {
                    ComponentName provider = providerInfo.provider;
                    className = provider != null ? provider.getClassName() : null;
                } else {
                    className = null;
                }
            } catch (Exception e) {
                className = null;
            }
            if (className != null) {
                overrideSize = WidgetModeKt.computeWidgetSize(context, appWidgetManager, appWidgetId,
                        StringsKt.substringAfterLast(className, '.', className), fallbackWidth, fallbackHeight);
            }
        }
        if (overrideSize != null) {
            float width = ((Number) overrideSize.getFirst()).floatValue();
            float height = ((Number) overrideSize.getSecond()).floatValue();
            // On this path the float size is kept as computed and the int fields are truncated,
            // e.g. 150.7 becomes 150; the fallback sizes are passed unchanged, without the minimum
            // of 1 applied below.
            return new WidgetSizeSpec((int) width, (int) height, fallbackWidth, fallbackHeight, width, height);
        } else {
            Bundle options = null;

            try {
                options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            } catch (Exception ignored) {
            }

            // A pair stored in the second thread-local takes priority over the bundle; only
            // without it is the runWithFlag flag consulted to choose max or min sizes.
            Pair sizePair = (Pair) WidgetSizeSpec.threadLocalSecond.get();
            if (sizePair == null) {
                ThreadLocal firstFlag = WidgetSizeSpec.threadLocalFirst;
                boolean useMax = Boolean.TRUE.equals(firstFlag.get());
                sizePair = sizeFromBundle(options, useMax);
            }

            int width = ((Number) sizePair.getFirst()).intValue();
            int height = ((Number) sizePair.getSecond()).intValue();
            // Fallback dimensions are raised to at least 1 on this path only, so a fallback of 0
            // by 0 becomes 1 by 1.
            if (fallbackWidth < 1) {
                fallbackWidth = 1;
            }

            if (fallbackHeight < 1) {
                fallbackHeight = 1;
            }

            return new WidgetSizeSpec(width, height, fallbackWidth, fallbackHeight, width, height);
        }
    }

    /**
     * Returns the provider's simple class name with its cell-based scale, or null for ids of 0 or
     * below, for 2147483640, or when no registered widget matches.
     */
    public static Pair loadProviderInfo(Context context, int appWidgetId) {
        if (appWidgetId > 0 && appWidgetId != 2147483640) {
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            AppWidgetProviderInfo appWidgetProviderInfo = null;

            try {
                appWidgetProviderInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);
            } catch (Exception ignored) {
            }

            if (appWidgetProviderInfo != null) {
                String className = appWidgetProviderInfo.provider.getClassName();
                String provider = StringsKt.substringAfterLast(className, '.', className);
                // All registry groups are flattened into one lazy sequence of widget infos through
                // PermissionActions.SELECTION_ITEMS, and the search stops at the first match.
                kotlin.sequences.Sequence groups = CollectionsKt.asSequence(WidgetInfoRegistry.getProviderList());
                kotlin.sequences.Sequence widgets = kotlin.sequences.SequencesKt.flatMap(groups, PermissionActions.SELECTION_ITEMS);
                java.util.Iterator iterator = widgets.iterator();

                WidgetInfo info;
                while (true) {
                    if (!iterator.hasNext()) {
                        info = null;
                        break;
                    }

                    Object element = iterator.next();
                    // Matching uses simple class names only, so two providers with the same simple
                    // name in different packages cannot be told apart.
                    if (((WidgetInfo) element).providerClass.getSimpleName().equals(provider)) {
                        info = (WidgetInfo) element;
                        break;
                    }
                }

                if (info == null) {
                    return null;
                } else {
                    // The registry entry's cell size string, such as "4x2", supplies the fallback
                    // dimensions for the size lookup.
                    Float scale = resolveCellSize(context, appWidgetManager, appWidgetId, info.size).getScaleValue();
                    return new Pair(provider, scale);
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * The font, theme, corner, background and gradient getters return -1 when no value was stored,
     * the same default restoreConfig writes.
     */
    public static int getValueFont(WidgetConfigActivity activity, int appWidgetId) {
        return Util.getPrefInt("value_font_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
    }

    public static int getValueScale(WidgetConfigActivity activity, int appWidgetId) {
        // The value scale is clamped on read as well, so a stored 200 is returned as 125 and a
        // missing value as 100.
        return RangesKt.coerceIn(Util.getPrefInt("value_scale_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 100), 80, 125);
    }

    public static int getTheme(WidgetConfigActivity activity, int appWidgetId) {
        return Util.getPrefInt("theme_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
    }

    public static int getLabelScale(WidgetConfigActivity activity, int appWidgetId) {
        // Clamped the same way with the label limits, so a stored 130 reads as 120.
        return RangesKt.coerceIn(Util.getPrefInt("label_scale_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 100), 80, 120);
    }

    public static int getLabelFont(WidgetConfigActivity activity, int appWidgetId) {
        return Util.getPrefInt("label_font_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
    }

    public static int getFont(WidgetConfigActivity activity, int appWidgetId) {
        return Util.getPrefInt("font_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
    }

    public static int getCorner(WidgetConfigActivity activity, int appWidgetId) {
        return Util.getPrefInt("corner_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
    }

    public static int getBackground(WidgetConfigActivity activity, int appWidgetId) {
        return Util.getPrefInt("bg_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
    }

    public static int getGradient(WidgetConfigActivity activity, int appWidgetId) {
        return Util.getPrefInt("gradient_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), -1);
    }

    public static String getBackgroundImage(WidgetConfigActivity activity, int appWidgetId) {
        // The string getters turn a null result into "", so callers never receive null.
        String j = PaintFactory.getPrefString("bgimg_", appWidgetId, activity.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        return j == null ? "" : j;
    }

    public static String getTap(Context context, int appWidgetId) {
        String j = PaintFactory.getPrefString("tap_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        return j == null ? "" : j;
    }

    public static String getBillName(Context context, int appWidgetId) {
        String j = PaintFactory.getPrefString("bill_n_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        return j == null ? "" : j;
    }

    public static int getBillDay(Context context, int appWidgetId) {
        // The bill day defaults to 0 when absent, the lower end of the range setBill allows.
        return Util.getPrefInt("bill_d_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), 0);
    }

    public static float getPairAmount(Context context, int appWidgetId) {
        // Returns 0 for a widget with no stored amount, not the 1 that restoreConfig uses when
        // restoring.
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getFloat("pair_a_" + appWidgetId, 0.0F);
    }

    public static String getMoneyBase(Context context, int appWidgetId) {
        String j = PaintFactory.getPrefString("money_b_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        return j == null ? "" : j;
    }

    /**
     * Returns the stored codes trimmed, with only three-character codes kept; an empty or missing
     * value gives an empty list.
     */
    public static ArrayList getMoneyTargets(Context context, int appWidgetId) {
        String j = PaintFactory.getPrefString("money_t_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        Iterable iterable = StringsKt.split(j != null ? j : "", new String[]{","}, false, 0);
        ArrayList trimmedCodes = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Object item : iterable) {
            trimmedCodes.add(StringsKt.trim((CharSequence) (String) item).toString());
        }

        // Only three-letter currency codes are kept
        ArrayList currencyCodes = new ArrayList();
        for (Object element : trimmedCodes) {
            if (((String) element).length() == 3) {
                currencyCodes.add(element);
            }
        }

        return currencyCodes;
    }

    /**
     * Formats a byte count through FileSizeFormatter and, if that throws a RuntimeException,
     * builds the text with the fallback below.
     */
    public static String formatFileSize(Context context, long sizeBytes) {
        int sdk = Build.VERSION.SDK_INT;
        FileSizeFormatter formatFn = new FileSizeFormatter(context, sizeBytes, 2);

        try {
            return (String) formatFn.invoke();
        } catch (RuntimeException ignored) {
            double base = 1024.0;
            // On API 26 and above the fallback uses powers of 1000 and "kB"; below it, powers of
            // 1024 and "KB".
            if (sdk >= Build.VERSION_CODES.O) {
                base = 1000.0;
            }

            String[] units = new String[]{"B", sdk >= Build.VERSION_CODES.O ? "kB" : "KB", "MB", "GB", "TB", "PB"};
            double result = Math.abs((double) sizeBytes);
            int unitIndex = 0;

            // Divides while the value is above 900, stopping at PB, so on API 26 and above
            // 1,500,000 becomes 1.5 in MB.
            for (; result > 900.0 && unitIndex < 5; ++unitIndex) {
                result /= base;
            }

            // Bytes and values of 10 or more get no decimals, 1 to 10 get one and below 1 get two,
            // so 950 bytes on API 26 and above becomes 0.95 kB.
            int fractionDigits = unitIndex != 0 && result < 10.0 ? (result < 1.0 ? 2 : 1) : 0;
            long scale = fractionDigits == 1 ? 10L : (fractionDigits == 2 ? 100L : 1L);

            long rounded = MathKt.roundToLong(result * scale);
            String amount;
            if (fractionDigits == 0) {
                amount = String.valueOf(rounded);
            } else {
                // The fraction is left-padded to the digit count, so a rounded 105 at two digits
                // prints "1.05" rather than "1.5".
                String fraction = String.valueOf(rounded % scale);
                amount = rounded / scale + "." + StringsKt.padStart(fraction, fractionDigits, '0');
            }

            // The value was made positive with Math.abs for the loop, and the sign is added back
            // here as a leading "-".
            String prefix = sizeBytes < 0 ? "-" : "";
            // Wrapped in directional isolates so the size reads correctly in right-to-left text
            return PaintFactory.concat("\u2066", prefix + amount + " " + units[unitIndex], "\u2069");
        }
    }

    public static float getShares(Context context, int appWidgetId) {
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getFloat("shares_" + appWidgetId, 0.0F);
    }

    public static String getLabel(Context context, int appWidgetId) {
        String j = PaintFactory.getPrefString("label_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        return j == null ? "" : j;
    }

    public static float getGoalTarget(Context context, int appWidgetId) {
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getFloat("goal_t_" + appWidgetId, 0.0F);
    }

    public static float getMoneyAmount(Context context, int appWidgetId) {
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getFloat("money_a_" + appWidgetId, 0.0F);
    }

    public static float getBillAmount(Context context, int appWidgetId) {
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getFloat("bill_a_" + appWidgetId, 0.0F);
    }

    /**
     * Builds provider-level keys from "pend_", the text after the last dot of the class name (or
     * the whole name if there is no dot), "_" and the suffix.
     */
    public static String buildKey(String providerClass, String suffix) {
        return Util.concatFour("pend_", StringsKt.substringAfterLast(providerClass, '.', providerClass), "_", suffix);
    }

    public static float getGoalCurrent(Context context, int appWidgetId) {
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getFloat("goal_c_" + appWidgetId, 0.0F);
    }

    public static long getDate(Context context, int appWidgetId) {
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getLong("date_" + appWidgetId, 0L);
    }

    public static String getPairFrom(Context context, int appWidgetId) {
        String j = PaintFactory.getPrefString("pair_f_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        return j == null ? "" : j;
    }

    public static String getPairTo(Context context, int appWidgetId) {
        String j = PaintFactory.getPrefString("pair_t_", appWidgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        return j == null ? "" : j;
    }

    /**
     * True only after saveWidgetConfig has run for this provider and before clearPendingEntries
     * removes its keys.
     */
    public static boolean isSet(Context context, String providerClass) {
        return context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getBoolean(buildKey(providerClass, "set"), false);
    }

    /**
     * Writes a whole provider-level configuration in one editor and one apply, replacing the
     * earlier extras and every fixed field.
     */
    public static void saveWidgetConfig(Context context, String provider, int background, String tap, String event, long date, int[] presets, int accent, int bgColor, int primary, int secondary, int font, int theme, int corner, int valueScale, int labelScale, int valueFont, int labelFont, int divider, String backgroundImageUri, String elements, int gradient, Map extras, boolean material) throws IOException {
        SharedPreferences sp = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE);
        String prefix = buildKey(provider, "x_");
        SharedPreferences.Editor editor = sp.edit();
        // Every old "x_" extra of this provider is queued for removal, so extras missing from the
        // new map are dropped, while a key removed and written again in the same editor keeps the
        // new value.
        Iterable keys = sp.getAll().keySet();
        ArrayList staleKeys = new ArrayList();
        for (Object key : keys) {
            if (StringsKt.startsWith((String) key, prefix, false)) {
                staleKeys.add(key);
            }
        }

        for (Object key : staleKeys) {
            editor.remove((String) key);
        }

        for (Object entry : extras.entrySet()) {
            Map.Entry extra = (Map.Entry) entry;
            String key = (String) extra.getKey();
            String value = (String) extra.getValue();
            // Extras are stored under "x_" plus their key, which is the form getConfigString reads
            // back during restoreConfig.
            editor.putString(buildKey(provider, "x_" + key), value);
        }

        // The scales are clamped here too (80..125 and 80..120), and the "set" flag written in
        // this batch is what isSet reports.
        SharedPreferences.Editor savedPref = editor.putBoolean(buildKey(provider, "set"), true).putBoolean(buildKey(provider, "material"), material).putInt(buildKey(provider, "bg"), background).putString(buildKey(provider, "tap"), tap).putInt(buildKey(provider, "accent"), accent).putInt(buildKey(provider, "bgcolor"), bgColor).putInt(buildKey(provider, "primary"), primary).putInt(buildKey(provider, "secondary"), secondary).putString(buildKey(provider, "bgimage"), backgroundImageUri).putString(buildKey(provider, "elements"), elements).putInt(buildKey(provider, "font"), font).putInt(buildKey(provider, "theme"), theme).putInt(buildKey(provider, "corner"), corner).putInt(buildKey(provider, "valuescale"), RangesKt.coerceIn(valueScale, 80, 125)).putInt(buildKey(provider, "labelscale"), RangesKt.coerceIn(labelScale, 80, 120)).putInt(buildKey(provider, "valuefont"), valueFont).putInt(buildKey(provider, "labelfont"), labelFont).putInt(buildKey(provider, "divider"), divider).putInt(buildKey(provider, "gradient"), gradient).putString(buildKey(provider, "event"), event).putLong(buildKey(provider, "date"), date);
        String key = buildKey(provider, "pre");
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "");
        int count = 0;

        // Presets are joined with commas and no trailing separator, so {2, 7} is stored as "2,7"
        // and an empty array as "".
        for (int preset : presets) {
            if (++count > 1) {
                sb.append((CharSequence) ",");
            }

            sb.append((CharSequence) String.valueOf(preset));
        }

        sb.append((CharSequence) "");
        savedPref.putString(key, sb.toString()).apply();
    }

    /**
     * Reads one extra saved by saveWidgetConfig, returning "" rather than null when it is missing.
     */
    public static final String getConfigString(SharedPreferences sp, String providerClass, String key) {
        String str = sp.getString(buildKey(providerClass, "x_" + key), "");
        return str == null ? "" : str;
    }

    /**
     * Picks a width and height from the standard appWidget min/max option values; a null bundle
     * gives 0 by 0.
     */
    public static Pair sizeFromBundle(Bundle options, boolean wantMax) {
        int minW = options != null ? options.getInt("appWidgetMinWidth", 0) : 0;
        int maxW = options != null ? options.getInt("appWidgetMaxWidth", 0) : 0;
        int minH = options != null ? options.getInt("appWidgetMinHeight", 0) : 0;
        int maxH = options != null ? options.getInt("appWidgetMaxHeight", 0) : 0;
        Integer width;
        Integer height;
        if (wantMax) {
            // With wantMax the wide and short pair is taken (max width, min height), otherwise the
            // narrow and tall one; options of min 200x100 and max 300x180 give (300, 100) or (200,
            // 180), and any side that is 0 falls back to its counterpart.
            width = maxW > 0 ? maxW : minW;
            height = minH > 0 ? minH : maxH;
        } else {
            width = minW > 0 ? minW : maxW;
            height = maxH > 0 ? maxH : minH;
        }

        return new Pair(width, height);
    }

    /**
     * Switches the unlock sheet between its loading and idle look and records the state in the
     * shared holder that the watch-ad listener also reads.
     */
    public static final void setUnlockLoading(Ref.BooleanRef isLoading, View watchAdContainer, View progressBar, TextView watchAdTitle, BottomSheetDialog sheetDialog, boolean loading) {
        isLoading.element = loading;
        boolean idle = !loading;
        watchAdContainer.setEnabled(idle);
        watchAdContainer.setAlpha(loading ? 0.72F : 1.0F);
        // While loading, the progress bar is visible (0) and otherwise gone (8); the button is
        // disabled and dimmed to 0.72 alpha.
        progressBar.setVisibility(loading ? 0 : 8);
        watchAdTitle.setText(loading ? R.string.widget_unlock_preparing : R.string.widget_unlock_watch_ad);
        // The sheet cannot be dismissed by back or an outside tap while an ad is loading, so the
        // dismiss handler does not run during that time.
        sheetDialog.setCancelable(idle);
        sheetDialog.setCanceledOnTouchOutside(idle);
    }

    /**
     * Opens the action dialog for one or more selected elements; an empty selection does nothing.
     */
    public static final void showElementOptions(LinkedHashMap styles, Activity activity, WidgetConfigCallback screen, EditText searchField, Ref.ObjectRef visibleEntries, ArrayList entries, ListView listView, Ref.BooleanRef selecting, Button editButton, LinkedHashSet selectedKeys, float scale, List items, String title) {
        if (items.isEmpty()) {
            return;
        }
        // The first selected element's style, or a default one, is the starting point shown for
        // the whole selection.
        ElementInfo first = (ElementInfo) CollectionsKt.first(items);
        Style stored = (Style) styles.get(first.key);
        Style style = stored == null ? new Style() : stored;
        int resetRes = items.size() > 1 ? R.string.cfg_elements_reset_selected : R.string.cfg_element_reset;

        // Font and size options are offered only when every selected element supports them
        boolean allText = true;
        for (Object item : items) {
            if (!((ElementInfo) item).text) {
                allText = false;
                break;
            }
        }

        String[] options;
        // Font and size appear only when every item is text, so the list has either four or two
        // entries.
        if (allText) {
            options = new String[]{activity.getString(R.string.cfg_element_color), activity.getString(R.string.cfg_font),
                    activity.getString(R.string.cfg_element_size), activity.getString(resetRes)};
        } else {
            options = new String[]{activity.getString(R.string.cfg_element_color), activity.getString(resetRes)};
        }

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
        builder.setTitle(title);
        // The listener receives the same options array, so a tapped index has to be read against
        // whichever of the two lists was built.
        builder.setItems((CharSequence[]) options,
                new ElementActionListener(activity, title, first, style, options, styles, items, screen, searchField, visibleEntries, entries, listView, selecting, editButton, selectedKeys, scale));
        builder.show();
    }

    /**
     * Applies transform to the style of each selected element and stores the result, or drops the
     * override when the result is null or a default style.
     */
    public static final void applyElementStyles(Map styles, List items, Function1 onStylesChanged, EditText searchField, Ref.ObjectRef visibleEntries, List entries, ListView listView, Ref.BooleanRef selecting, Button editButton, LinkedHashSet selectedKeys, Activity activity, float scale, Function1 transform) {
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (Object item : items) {
            keys.add(((ElementInfo) item).key);
        }
        Set keySet = CollectionsKt.toSet(keys);
        // Work happens on a copy, and a copied LinkedHashMap keeps insertion order, so styles
        // already present keep their position and new ones go to the end.
        LinkedHashMap updated = (LinkedHashMap) MapsKt.toMutableMap(styles);
        for (String key : (Set<String>) keySet) {
            Style current = (Style) updated.get(key);
            if (current == null) {
                current = new Style();
            }
            Style next = (Style) transform.invoke(current);
            // A default style means the element has no override left
            if (next != null && !next.equals(new Style())) {
                updated.put(key, next);
                continue;
            }
            updated.remove(key);
        }
        // The caller's map is refilled in place, so the dialogs and list adapter holding it see
        // the new styles, while the callback gets a separate read-only copy.
        styles.clear();
        styles.putAll(updated);
        onStylesChanged.invoke(MapsKt.toMap(styles));
        refreshElementList(searchField, visibleEntries, entries, listView, selecting, editButton, selectedKeys, activity, styles, scale);
    }

    /**
     * Rebuilds the element list from the search text, the selection mode and the current styles,
     * and reapplies the checked state of selected keys.
     */
    public static final void refreshElementList(EditText searchField, Ref.ObjectRef visibleEntries, List entries, ListView listView, Ref.BooleanRef selecting, Button editButton, LinkedHashSet selectedKeys, Activity activity, Map styles, float scale) {
        String query = StringsKt.trim((CharSequence) searchField.getText().toString()).toString();
        ArrayList filtered = new ArrayList();
        for (Object entry : entries) {
            // Entries match when their label contains the trimmed query, ignoring case, so an
            // empty query shows every entry.
            if (StringsKt.contains((CharSequence) ((Pair) entry).getSecond(), query, true)) {
                filtered.add(entry);
            }
        }
        visibleEntries.element = filtered;
        boolean multiSelect = selecting.element;
        int index = 0;
        // Selection mode makes the list multiple-choice (2); otherwise it has no choice mode (0).
        listView.setChoiceMode(multiSelect ? 2 : 0);
        // The edit button counts every selected key, including ones hidden by the current filter,
        // and is disabled when nothing is selected.
        editButton.setEnabled(!selectedKeys.isEmpty());
        editButton.setText(activity.getString(R.string.cfg_elements_edit_count, Integer.valueOf(selectedKeys.size())));
        int rowLayout = selecting.element ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1;
        Iterable shown = (Iterable) visibleEntries.element;
        ArrayList labels = new ArrayList(CollectionsKt.collectionSizeOrDefault(shown, 10));
        for (Object entry : shown) {
            ElementInfo item = (ElementInfo) ((Pair) entry).getFirst();
            String label = (String) ((Pair) entry).getSecond();
            // Elements with a custom style are marked with a bullet
            if (styles.containsKey(item.key)) {
                label = Xp.o(label, "  \u2022");
            }
            labels.add(label);
        }
        // The adapter is given the shown labels and the shared visibleEntries holder, so rows
        // match what the filter left.
        listView.setAdapter(new OptionListAdapter(activity, visibleEntries, styles, scale, rowLayout, labels));
        // Checks are set by position in the filtered list after the new adapter is in place, and
        // selected keys that the filter hides stay in selectedKeys.
        for (Object entry : (Iterable) visibleEntries.element) {
            listView.setItemChecked(index, selectedKeys.contains(((ElementInfo) ((Pair) entry).getFirst()).key));
            index++;
        }
    }
}
