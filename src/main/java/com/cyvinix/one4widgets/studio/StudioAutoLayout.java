package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** Auto layout of a group node's children. */
public final class StudioAutoLayout {
    private StudioAutoLayout() {
    }

    /** How one axis is sized. */
    public enum Sizing {

        FIXED,

        HUG_HEIGHT,

        HUG;
        /**
         * Declaration order fixes ordinal() and the order of getEntries.
         */
        private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
