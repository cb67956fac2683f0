/*
 * The two ways rules can be joined, with getEntries returning a cached EnumEntries list.
 */
package com.cyvinix.one4widgets.studio;

public enum RuleJoin {
    ALL,
    ANY;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
