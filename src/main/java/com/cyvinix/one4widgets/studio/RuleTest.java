/*
 * Six comparison kinds for rule tests, in declaration order; getEntries returns a cached
 * EnumEntries list of them.
 */
package com.cyvinix.one4widgets.studio;

public enum RuleTest {
    LESS,
    LESS_EQUAL,
    EQUAL,
    NOT_EQUAL,
    GREATER_EQUAL,
    GREATER;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
