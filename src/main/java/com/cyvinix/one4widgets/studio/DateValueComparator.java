/*
 * Compares two expression keys evaluated against a data snapshot and returns a signed ordering, or
 * null when they cannot be compared. Each side is resolved through ExpressionEngine, and a failure
 * on either side makes the result null. Sides that count as dates are reduced by dateKey to a
 * year-month-day number and compared by day. Otherwise the values are compared as toggles, then as
 * numbers via toNumber, then as trimmed text. isDateValue decides what counts as a date: the
 * value's type, the fixed dateKeys set, or a timestamp key mapping from StudioKeys2.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Calendar;
import java.util.Set;
import java.util.TimeZone;
import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class DateValueComparator {
    /**
     * Keys treated as dates even when their resolved value is not of DATE type.
     */
    public static final Set dateKeys;

    static {
        String[] elements = {"clock.now", "date.full", "date.day", "date.weekday"};
        dateKeys = kotlin.collections.SetsKt.setOf(elements);
    }

    public static Integer compareValues(String str, String str2, DataSnapshot dataSnapshot) {
        TimeZone deviceLocale = TimeZone.getDefault();
        Intrinsics.checkNotNullExpressionValue(deviceLocale, "getDefault(...)");
        Intrinsics.checkNotNullParameter(str, "left");
        Intrinsics.checkNotNullParameter(str2, "right");
        Object result00;
        // Any Throwable from resolution becomes a Result failure and then null below, so a bad
        // expression makes the whole comparison null instead of throwing.
        try {
            ExpressionEngine expressionEngine = ExpressionEngine.INSTANCE;
            result00 = ExpressionEngine.resolveValue(str, dataSnapshot);
        } catch (Throwable e) {
            result00 = kotlin.ResultKt.createFailure(e);
        }
        FormulaValue resolve = (FormulaValue) (result00 instanceof Result.Failure ? null : result00);
        if (resolve == null) return null;

        Object result01;
        try {
            ExpressionEngine engine = ExpressionEngine.INSTANCE;
            result01 = ExpressionEngine.resolveValue(str2, dataSnapshot);
        } catch (Throwable e) {
            result01 = kotlin.ResultKt.createFailure(e);
        }
        FormulaValue resolve2 = (FormulaValue) (result01 instanceof Result.Failure ? null : result01);
        if (resolve2 == null) return null;

        Integer key = dateKey(str, resolve, dataSnapshot, deviceLocale);
        Integer key2 = dateKey(str2, resolve2, dataSnapshot, deviceLocale);

        // When both sides give a day number only the day counts, so two timestamps on the same day
        // compare as 0.
        if (key != null && key2 != null) {
            return Intrinsics.compare(key, key2);
        }

        // A date-like side without a resolvable day cannot be compared.
        boolean isDate = isDateValue(str, resolve);
        // With one side a date that resolved to a day and the other not a date at all, this check
        // passes and the fallbacks below compare them as toggles, numbers or text.
        if (!((!isDate && !isDateValue(str2, resolve2)) ||
                ((key != null || !isDateValue(str, resolve)) &&
                (key2 != null || !isDateValue(str2, resolve2))))) {
            return null;
        }

        // Both sides must be TOGGLE; Boolean.compare orders false before true.
        GlobalType type = GlobalType.TOGGLE;
        if (resolve.type == type && resolve2.type == type) {
            return Boolean.compare(resolve.asBoolean(), resolve2.asBoolean());
        }

        Double leftNum = toNumber(resolve);
        Double rightNum = toNumber(resolve2);
        // Numbers are compared only when both sides convert, so a number against non-numeric text
        // goes on to the text comparison.
        if (leftNum != null && rightNum != null) {
            return Double.compare(leftNum.doubleValue(), rightNum.doubleValue());
        }

        String leftText = kotlin.text.StringsKt.trim(resolve.asString()).toString();
        String rightText = kotlin.text.StringsKt.trim(resolve2.asString()).toString();
        // Case-sensitive lexicographic compareTo, so the result can be any int, not only -1, 0 or
        // 1.
        return leftText.compareTo(rightText);
    }

    /**
     * Picks the instant from the mapped snapshot timestamp key, else from a DATE value's numeric
     * text, else from the snapshot timestamp, and returns year*10000 + month*100 + day; null when
     * the key is not a date or the value is missing or unparsable.
     */
    public static Integer dateKey(String str, FormulaValue formulaValue, DataSnapshot dataSnapshot, TimeZone timeZone) {
        Long stringParsed;
        Intrinsics.checkNotNullParameter(str, "key");
        if (!isDateValue(str, formulaValue)) return null;

        boolean asUtc = false;

        String truth = StudioKeys2.timestampKeyFor(str);
        if (truth != null) {
            truth = StudioKeys2.timestampKeyFor(str);
            Intrinsics.checkNotNull(truth);
            if (kotlin.text.StringsKt.startsWith(str, "calendar.", false)) {
                // For calendar keys the sibling key with the last segment replaced decides UTC:
                // "calendar.x.start" reads "calendar.x.allDay", and only the exact string "true"
                // switches to UTC.
                asUtc = Intrinsics.areEqual(dataSnapshot.values.get(kotlin.text.StringsKt.substringBeforeLast(str, '.', str) + ".allDay"), "true");
            }
            String snapValue = dataSnapshot.values.get(truth);
            if (snapValue == null) return null;
            Long stringParsed2 = kotlin.text.StringsKt.toLongOrNull(snapValue);
            if (stringParsed2 == null) return null;
            stringParsed = stringParsed2;
        } else if (formulaValue.type == GlobalType.DATE) {
            Double doubleVal = kotlin.text.StringsKt.toDoubleOrNull(formulaValue.text);
            if (doubleVal == null) return null;
            // The cast truncates any fractional milliseconds.
            stringParsed = (long) doubleVal.doubleValue();
        } else {
            // Reached for dateKeys entries with no timestamp mapping and a non-DATE value; they
            // use the snapshot's own timestamp field.
            stringParsed = dataSnapshot.timestamp;
        }

        // All-day calendar entries are stored as UTC midnight.
        Calendar calendar = Calendar.getInstance(asUtc ? TimeZone.getTimeZone("UTC") : timeZone);
        calendar.setTimeInMillis(stringParsed.longValue());
        // Calendar months start at 0, so month index 0 and day 5 of year Y give Y*10000 + 105;
        // days stay below 100 and months below 10000, so numeric order matches day order.
        return (calendar.get(Calendar.YEAR) * 10000) + ((calendar.get(Calendar.MONTH) + 1) * 100) + calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isDateValue(String str, FormulaValue formulaValue) {
        Intrinsics.checkNotNullParameter(str, "key");
        return formulaValue.type == GlobalType.DATE || dateKeys.contains(str) || StudioKeys2.timestampKeyFor(str) != null;
    }

    /**
     * Returns a value only for NUMBER values, or STRING values whose trimmed text parses as a
     * finite double; every other type gives null.
     */
    public static Double toNumber(FormulaValue formulaValue) {
        double d;
        GlobalType gtype = formulaValue.type;
        if (gtype == GlobalType.NUMBER) {
            return formulaValue.asDouble();
        }
        if (gtype != GlobalType.STRING) return null;

        Double numericParsed = kotlin.text.StringsKt.toDoubleOrNull(kotlin.text.StringsKt.trim(formulaValue.text).toString());
        // Text such as "NaN" or "Infinity" parses but is rejected here, so those strings fall
        // through to the text comparison.
        if (numericParsed == null || Double.isInfinite(d = numericParsed.doubleValue()) || Double.isNaN(d)) {
            return null;
        }
        return numericParsed;
    }
}
