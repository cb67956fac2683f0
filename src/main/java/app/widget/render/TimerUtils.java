/*
 * Static timer helpers that keep no state of their own. loadPresets reads up to three preset
 * durations in seconds for a widget from shared preferences. parseDuration turns typed text into
 * seconds, and formatDuration renders seconds as a clock string. loadPresets and parseDuration
 * both keep only values from 1 to 86399 seconds, so a stored or typed value of a full day or more
 * is dropped.
 */
package app.widget.render;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.widget.action.PaintFactory;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TimerUtils {
    /**
     * Values are in seconds, and their count of three fixes how many presets loadPresets returns.
     */
    public static final List DEFAULT_PRESETS = CollectionsKt.listOf(new Integer[]{60, 300, 600});
    // Accepts forms such as "1h30m", "1.5h", "90min" and "45s".
    public static final Regex DURATION_PATTERN = new Regex("^(?:(\\d+(?:\\.\\d+)?)h)?(?:(\\d+(?:\\.\\d+)?)m(?:in)?)?(?:(\\d+)s)?$");

    /**
     * Reads a comma-separated string and parses each trimmed piece. Unparsable or out-of-range
     * pieces become null, so later pieces keep their positions, and a missing value is treated as
     * empty, which parses to a single null. For example, "120, abc" gives [120, null], and the
     * merge below returns [120, 300, 600]; pieces past the third are ignored.
     */
    public static ArrayList loadPresets(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        String value = PaintFactory.getPrefString("timer_presets_", i, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
        Iterable parts = StringsKt.split(value != null ? value : "", new String[]{","}, false, 0);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            Number parsed = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) it.next()).toString());
            Number num = null;
            if (parsed != null) {
                int intValue = parsed.intValue();
                boolean inRange = false;
                if (1 <= intValue && intValue < 86400) {
                    inRange = true;
                }
                if (inRange) {
                    num = parsed;
                }
            }
            arrayList.add(num);
        }
        // Slots without a valid stored value fall back to the default preset at the same index.
        List list = DEFAULT_PRESETS;
        IntRange indices = CollectionsKt.getIndices(list);
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator indexIterator = indices.iterator();
        while (indexIterator.hasNext()) {
            int index = ((IntIterator) indexIterator).nextInt();
            Integer num2 = (Integer) CollectionsKt.getOrNull(arrayList, index);
            arrayList2.add(Integer.valueOf(num2 != null ? num2.intValue() : ((Number) list.get(index)).intValue()));
        }
        return arrayList2;
    }

    /**
     * Returns whole seconds, or null for empty, malformed or out-of-range text. Spaces are removed
     * and a comma becomes a decimal point before any parsing, so "1, 5 h" reads as "1.5h".
     */
    public static Integer parseDuration(String text) {
        double d;
        Intrinsics.checkNotNullParameter(text, "text");
        String lowerCase = StringsKt.trim((CharSequence) text).toString().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String normalized = StringsKt.replace(StringsKt.replace(lowerCase, " ", "", false), ',', '.', false);
        if (normalized.length() == 0) {
            return null;
        }
        // The colon form takes two or three integer parts, folded left as value = 60 * value +
        // part: "1:30" gives 90 seconds and "1:02:03" gives 3723. Every part after the first must
        // be 0 to 59, while the first is unbounded.
        if (StringsKt.contains(normalized, ':', false)) {
            Iterable<String> parts = StringsKt.split(normalized, new char[]{':'}, false, 0);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
            Iterator it = parts.iterator();
            while (it.hasNext()) {
                Integer value = StringsKt.toIntOrNull((String) it.next());
                if (value != null) {
                    arrayList.add(value);
                } else {
                    return null;
                }
            }
            int size = arrayList.size();
            if (2 <= size && size < 4) {
                Iterator it2 = CollectionsKt.drop(arrayList, 1).iterator();
                while (it2.hasNext()) {
                    int intValue = ((Number) it2.next()).intValue();
                    if (intValue < 0 || intValue >= 60) {
                        return null;
                    }
                }
                Iterator it3 = arrayList.iterator();
                d = 0.0d;
                while (it3.hasNext()) {
                    d = (60 * d) + ((Number) it3.next()).intValue();
                }
            } else {
                return null;
            }
        } else {
            // Scans for any letter. With none, the whole text must be a number; with at least one,
            // the unit pattern decides.
            int length = normalized.length();
            int i = 0;
            while (true) {
                if (i >= length) {
                    // A plain number is read as minutes.
                    Double minutes = StringsKt.toDoubleOrNull(normalized);
                    if (minutes == null) {
                        return null;
                    }
                    d = minutes.doubleValue() * 60;
                    break;
                } else if (!Character.isLetter(normalized.charAt(i))) {
                    i++;
                } else {
                    MatchResult match = DURATION_PATTERN.find(normalized, 0);
                    if (match == null) {
                        return null;
                    }
                    String str = (String) match.getGroupValues().get(1);
                    String str2 = (String) match.getGroupValues().get(2);
                    String str3 = (String) match.getGroupValues().get(3);
                    Double hours = StringsKt.toDoubleOrNull(str);
                    double doubleValue = (hours != null ? hours.doubleValue() : 0.0d) * 3600;
                    Double mins = StringsKt.toDoubleOrNull(str2);
                    double doubleValue2 = doubleValue + ((mins != null ? mins.doubleValue() : 0.0d) * 60);
                    Double secs = StringsKt.toDoubleOrNull(str3);
                    if (secs != null) {
                        d = secs.doubleValue();
                    } else {
                        d = 0.0d;
                    }
                    d += doubleValue2;
                    break;
                }
            }
        }
        // Math.rint rounds half to even, so 0.5 seconds becomes 0 and is rejected while 1.5
        // becomes 2. A huge value casts to Integer.MAX_VALUE and also falls outside the range.
        int rint = (int) Math.rint(d);
        if (1 <= rint && rint < 86400) {
            return Integer.valueOf(rint);
        }
        return null;
    }

    /**
     * Shows h:mm:ss once there is at least one hour and mm:ss otherwise, with locale-neutral
     * digits: 3723 gives "1:02:03" and 90 gives "01:30".
     */
    public static String formatDuration(int i) {
        int hours = i / 3600;
        int rest = i % 3600;
        int minutes = rest / 60;
        int seconds = rest % 60;
        Locale locale = Locale.ROOT;
        if (hours > 0) {
            return String.format(locale, "%d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}, 3));
        }
        return String.format(locale, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}, 2));
    }
}
