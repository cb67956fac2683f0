package com.cyvinix.one4widgets.studio;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;


/**
 * Builds the flat hour1..hour5 value map for hourly forecast templates.
 */
public abstract class HourlyForecastMap {

    /** Every hourly key, such as "weather.hour1.time". */
    public static final ArrayList hourlyKeys;
    /** The hourly keys that hold an icon name. */
    public static final Set iconKeys;

    static {
        // Both this key list and buildHourlyValues iterate the same kotlin.ranges.IntRange(1, 5, 1), so every key
        // listed here is also written there. Change both together.
        kotlin.ranges.IntRange hours = new kotlin.ranges.IntRange(1, 5);
        ArrayList keys = new ArrayList<>();
        Iterator iterator = hours.iterator();
        while (iterator.hasNext()) {
            int hour = ((kotlin.collections.IntIterator) iterator).nextInt();
            // Each hour gets four suffixes in this order. For hour 1 the keys are
            // weather.hour1.time, weather.hour1.temperature, weather.hour1.icon and
            // weather.hour1.available.
            Iterable suffixes = kotlin.collections.CollectionsKt.listOf(new String[]{"time", "temperature", "icon", "available"});
            ArrayList hourKeys = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(suffixes, 10));
            Iterator suffixIterator = suffixes.iterator();
            while (suffixIterator.hasNext()) {
                hourKeys.add("weather.hour" + hour + "." + (String) suffixIterator.next());
            }
            kotlin.collections.CollectionsKt.addAll(keys, hourKeys);
        }
        hourlyKeys = keys;
        ArrayList icons = new ArrayList<>();
        for (Object key : hourlyKeys) {
            // Keys are tested against ".icon", so only the weather.hourN.icon entries end up in
            // iconKeys.
            if (kotlin.text.StringsKt.endsWith((String) key, ".icon", false)) {
                icons.add(key);
            }
        }
        iconKeys = kotlin.collections.CollectionsKt.toSet(icons);
    }

}
