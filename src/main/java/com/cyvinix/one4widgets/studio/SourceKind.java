package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** Kind of data source a widget reads from. */
public enum SourceKind {

    JSON,

    RSS,

    WEB,

    CURRENCY;
    /**
     * Built once from values(), so every getEntries call returns this same instance.
     */
    private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
