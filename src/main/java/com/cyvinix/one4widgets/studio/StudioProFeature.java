/*
 * Lists studio feature groups, from components to materials, that the app treats as pro features;
 * getEntries keeps declaration order.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum StudioProFeature {
    COMPONENTS,
    FORMULAS,
    SOURCES,
    INTERACTION,
    FONTS,
    VECTORS,
    ANIMATION,
    PREMIUM,
    MATERIALS;

    private static final EnumEntries<StudioProFeature> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static final EnumEntries<StudioProFeature> getEntries() {
        return $ENTRIES;
    }
}
