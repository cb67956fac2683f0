/*
 * Groups two filter enums in a class that cannot be instantiated. Each enum starts with ALL and
 * exposes its constants through a Kotlin EnumEntries list built from values().
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;

/** The design gallery's filters: what a design shows (content) and what it is made of (material). */
public final class StudioDesignFilters {
    private StudioDesignFilters() {
    }

    public enum Content {
        ALL,
        CLOCK,
        DATE,
        WEATHER,
        BATTERY,
        MUSIC,
        CALENDAR,
        HEALTH,
        PHONE,
        PHOTO,
        MIX;
        /**
         * Built once when the enum class initializes, so getEntries() returns the same list on
         * every call, in declaration order.
         */
        private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public enum Material {
        ALL,
        SOLID,
        GRADIENT,
        PHOTO,
        GLASS,
        TRANSPARENT,
        ANIMATED;
        /**
         * Same pattern as Content: the list is created once and shared by every caller.
         */
        private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }
}
