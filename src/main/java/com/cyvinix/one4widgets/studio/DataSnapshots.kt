package com.cyvinix.one4widgets.studio

/**
 * Copy of a snapshot with some fields replaced, as Kotlin callers write it with named arguments;
 * the timestamp and locale always carry over.
 */
fun DataSnapshot.copy(
    values: Map<String, String> = this.values,
    missing: Set<String> = this.missing,
    typed: Map<*, *> = this.typed,
    stale: Set<String> = this.stale,
    lists: Map<*, *> = this.lists,
    history: Map<*, *>? = this.history,
    measure: Function1<*, *>? = this.measure,
): DataSnapshot = DataSnapshot(values, missing, timestamp, typed, locale, stale, lists, history, measure)
