/*
 * An immutable snapshot of data: string values, missing and stale key sets, a timestamp, typed
 * values, a locale, lists, history and an optional measure function. The mask constructor fills
 * unset arguments with empty collections and the current time. copy builds a new instance that
 * keeps the fields whose mask bit is set and takes the passed arguments for the rest. equals,
 * hashCode and toString each cover all nine fields.
 */
package com.cyvinix.one4widgets.studio;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class DataSnapshot {
    public final Map<String, String> values;
    public final Set<String> missing;
    public final long timestamp;
    public final Map typed;
    public final Locale locale;
    public final Set<String> stale;
    public final Map lists;
    public final Map history;
    public final kotlin.jvm.functions.Function1 measure;

    /**
     * Mask 127 sets every bit from 1 to 64. As a result values, typed and lists become empty maps,
     * missing and stale become empty sets, and timestamp becomes the current time, so the null
     * arguments are never stored.
     */
    public DataSnapshot() {
        this(null, null, 0L, null, null, null, 127);
    }

    // Each set bit of mask replaces the matching argument with its default.
    public DataSnapshot(LinkedHashMap values, LinkedHashSet missing, long timestamp, LinkedHashMap typed, LinkedHashSet stale, Map lists, int mask) {
        // Bits: 1 values, 2 missing, 4 timestamp (becomes the current time), 8 typed, 32 stale, 64
        // lists. Bit 16 is never read. Locale always comes from Locale.getDefault() at
        // construction, history is always kotlin.collections.MapsKt.emptyMap() and measure is always null. Example: mask 36
        // (4|32) keeps the given values, missing, typed and lists, and replaces timestamp and
        // stale.
        this((mask & 1) != 0 ? kotlin.collections.MapsKt.emptyMap() : values, (mask & 2) != 0 ? kotlin.collections.SetsKt.emptySet() : missing, (mask & 4) != 0 ? System.currentTimeMillis() : timestamp, (mask & 8) != 0 ? kotlin.collections.MapsKt.emptyMap() : typed, Locale.getDefault(), (mask & 32) != 0 ? kotlin.collections.SetsKt.emptySet() : stale, (mask & 64) != 0 ? kotlin.collections.MapsKt.emptyMap() : lists, kotlin.collections.MapsKt.emptyMap(), null);
    }

    /**
     * Only values, missing, typed, stale and lists are checked for null here. locale, history and
     * measure are stored without a check.
     */
    public DataSnapshot(Map values, Set missing, long timestamp, Map typed, Locale locale, Set stale, Map lists, Map history, kotlin.jvm.functions.Function1 measure) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(values, "values");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(missing, "missing");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typed, "typed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stale, "stale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lists, "lists");
        this.values = values;
        this.missing = missing;
        this.timestamp = timestamp;
        this.typed = typed;
        this.locale = locale;
        this.stale = stale;
        this.lists = lists;
        this.history = history;
        this.measure = measure;
    }

    /**
     * For each mask bit that is set, the field comes from snapshot; a clear bit takes the
     * argument. The bits are 1 values, 2 missing, 8 typed, 32 stale, 64 lists, 128 history and 256
     * measure. timestamp and locale always come from snapshot. For example, mask 510 keeps every
     * field except values.
     */
    public static DataSnapshot copy(DataSnapshot snapshot, Map values, LinkedHashSet missing, LinkedHashMap typed, Set stale, Map lists, LinkedHashMap history, kotlin.jvm.functions.Function1 measure, int mask) {
        Map newValues = (mask & 1) != 0 ? snapshot.values : values;
        Set newMissing = (mask & 2) != 0 ? snapshot.missing : missing;
        long newTimestamp = snapshot.timestamp;
        Map newTyped = (mask & 8) != 0 ? snapshot.typed : typed;
        Locale locale = snapshot.locale;
        Set newStale = (mask & 32) != 0 ? snapshot.stale : stale;
        Map newLists = (mask & 64) != 0 ? snapshot.lists : lists;
        Map newHistory = (mask & 128) != 0 ? snapshot.history : history;
        kotlin.jvm.functions.Function1 newMeasure = (mask & 256) != 0 ? snapshot.measure : measure;
        snapshot.getClass();
        // Apart from timestamp and measure, every selected field must be non-null. This includes
        // locale and history, which the constructor does not check. A null throws with the field's
        // name.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newValues, "values");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newMissing, "missing");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newTyped, "typed");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locale, "locale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newStale, "stale");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newLists, "lists");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newHistory, "history");
        return new DataSnapshot(newValues, newMissing, newTimestamp, newTyped, locale, newStale, newLists, newHistory, newMeasure);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DataSnapshot)) {
            return false;
        }
        DataSnapshot dataSnapshot = (DataSnapshot) obj;
        // Each reference field is compared with areEqual, which is null-safe. timestamp is
        // compared with ==.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.values, dataSnapshot.values) && kotlin.jvm.internal.Intrinsics.areEqual(this.missing, dataSnapshot.missing) && this.timestamp == dataSnapshot.timestamp && kotlin.jvm.internal.Intrinsics.areEqual(this.typed, dataSnapshot.typed) && kotlin.jvm.internal.Intrinsics.areEqual(this.locale, dataSnapshot.locale) && kotlin.jvm.internal.Intrinsics.areEqual(this.stale, dataSnapshot.stale) && kotlin.jvm.internal.Intrinsics.areEqual(this.lists, dataSnapshot.lists) && kotlin.jvm.internal.Intrinsics.areEqual(this.history, dataSnapshot.history) && kotlin.jvm.internal.Intrinsics.areEqual(this.measure, dataSnapshot.measure);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are chained in declaration order, multiplying by 31 at each step. measure is
        // added last and counts as 0 when null.
        int valuesHash = this.values.hashCode() * 31;
        int typedHash = S6.OutlinedCalls.hashObject(w.LongHashUtils.combine((this.missing.hashCode() + valuesHash) * 31, 31, this.timestamp), 31, this.typed);
        int localeHash = (this.locale.hashCode() + typedHash) * 31;
        int result = S6.OutlinedCalls.hashObject(S6.OutlinedCalls.hashObject((this.stale.hashCode() + localeHash) * 31, 31, this.lists), 31, this.history);
        kotlin.jvm.functions.Function1 function1 = this.measure;
        return result + (function1 == null ? 0 : function1.hashCode());
    }

    @Override // java.lang.Object
    public final String toString() {
        // Each field is printed through its own toString, so a null measure shows as null.
        return "DataSnapshot(values=" + this.values + ", missing=" + this.missing + ", timestamp=" + this.timestamp + ", typed=" + this.typed + ", locale=" + this.locale + ", stale=" + this.stale + ", lists=" + this.lists + ", history=" + this.history + ", measure=" + this.measure + ")";
    }
}
