package com.cyvinix.one4widgets.studio;

import o8.EnumEntries;

/** Kind of data source a widget reads from. */
public enum SourceKind {

    JSON,

    RSS,

    WEB,

    CURRENCY;
    /**
     * Built once from values(), so every getEntries call returns this same instance.
     */
    private static final EnumEntries $ENTRIES = a.a_2.d0(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
