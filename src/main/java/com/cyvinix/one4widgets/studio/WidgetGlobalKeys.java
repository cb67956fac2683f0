/*
 * Builds fixed key lists once, when the class is first loaded, and maps a data key to its
 * GlobalType. allKeys joins the built-in keys, the metric keys, the StudioData label keys,
 * StudioKeys2's label keys, the calendar grid keys and the hourly keys, in that order. typeOf
 * tries its rules in a fixed order: toggle prefixes and suffixes, label-key rules, the metric
 * catalog's declared type, StudioData.defaultKeys, a fixed table, and finally STRING.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class WidgetGlobalKeys {
    // The built-in data keys, in the order of their label resources (StudioControls pairs them).
    public static final List keys;
    /**
     * Joined with CollectionsKt.plus, which keeps duplicates, so a key found in two sources
     * appears twice.
     */
    public static final List allKeys;
    /**
     * The icon names the studio offers, kept separate from the data keys.
     */
    public static final List iconNames;

    static {
        List baseKeys = kotlin.collections.CollectionsKt.listOf(new String[]{"clock.time", "clock.hour", "clock.minute", "date.weekday", "date.day", "date.month", "date.full", "battery.level", "battery.percent", "battery.status", "weather.temperature", "weather.condition", "weather.location", "weather.humidity", "music.title", "music.artist", "music.progress", "music.status", "calendar.title", "calendar.time", "health.steps", "health.progress", "clock.now", "music.isPlaying", "battery.isCharging", "system.memory", "system.storage", "system.locale", "system.model", "stock.symbol", "stock.price", "stock.change", "currency.pair", "currency.rate"});
        keys = baseKeys;
        Iterable metrics = MetricCatalog.metrics;
        // Sized to the metric count when metrics is a Collection, or 10 otherwise.
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(metrics, 10));
        for (StudioField studioField : (Iterable<StudioField>) metrics) {
            arrayList.add(studioField.key);
        }
        List combinedKeys = kotlin.collections.CollectionsKt.plus(baseKeys, arrayList);
        Set keySet = StudioData.keyLabels.keySet();
        Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
        // Each plus creates a new list; the order of the chain decides the order of allKeys.
        allKeys = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.plus(combinedKeys, (Iterable) keySet), StudioKeys2.allLabelKeys), CalendarGrid.INSTANCE.getGridKeys()), HourlyForecastMap.hourlyKeys);
        iconNames = kotlin.collections.CollectionsKt.listOf(new String[]{"sun", "moon", "cloud", "rain", "bolt", "heart", "music", "play", "pause", "previous", "next", "calendar", "clock", "star", "search", "app_drawer", "home", "settings", "battery", "wifi", "phone", "mail", "bell", "plus", "check", "arrow"});
    }

    /**
     * Never returns null, because each path ends in a type and the fallback is STRING.
     */
    public static GlobalType typeOf(String key) {
        GlobalType globalType;
        Intrinsics.checkNotNullParameter(key, "key");
        // Checked before everything else, so any key starting with "date.gridToday", or an hourly
        // key ending in ".available", is TOGGLE even if it is not a label key.
        if (kotlin.text.StringsKt.startsWith(key, "date.gridToday", false) || (HourlyForecastMap.hourlyKeys.contains(key) && kotlin.text.StringsKt.endsWith(key, ".available", false))) {
            return GlobalType.TOGGLE;
        }
        if (!StudioKeys2.allLabelKeys.contains(key)) {
            globalType = null;
        } else if (kotlin.text.StringsKt.endsWith(key, "Timestamp", false)) {
            globalType = GlobalType.DATE;
        } else if (key.equals("calendar.count")) {
            globalType = GlobalType.NUMBER;
        } else if (!key.equals("clock.hasAlarm") && !kotlin.text.StringsKt.endsWith(key, ".allDay", false) && !kotlin.text.StringsKt.endsWith(key, ".available", false)) {
            globalType = GlobalType.STRING;
        } else {
            globalType = GlobalType.TOGGLE;
        }
        if (globalType == null) {
            // The metric catalog is consulted only for keys that are not label keys; a metric with
            // a null type falls through to the checks below.
            StudioField studioField = (StudioField) MetricCatalog.metricsByKey.get(key);
            GlobalType globalType2 = studioField != null ? studioField.type : null;
            if (globalType2 == null) {
                // Checked before the table, so a key that is in both gets NUMBER from here.
                if (StudioData.defaultKeys.contains(key)) {
                    return GlobalType.NUMBER;
                }
                // Built-in keys missing from this table, such as "weather.temperature", become
                // STRING unless an earlier rule already matched them.
                switch (key) {
                    case "battery.level":
                    case "music.progress":
                    case "stock.price":
                    case "stock.change":
                    case "currency.rate":
                    case "system.memory":
                    case "system.storage":
                    case "health.progress":
                        return GlobalType.NUMBER;
                    case "clock.now":
                        return GlobalType.DATE;
                    case "music.isPlaying":
                    case "battery.isCharging":
                        return GlobalType.TOGGLE;
                    default:
                        globalType2 = GlobalType.STRING;
                        break;
                }
            }
            return globalType2;
        }
        return globalType;
    }
}
