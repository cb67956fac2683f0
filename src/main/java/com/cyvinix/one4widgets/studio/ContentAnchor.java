/*
 * Nine anchor points on a 3×3 grid, each holding fractional x and y positions inside a box, with
 * 0,0 at top start and 1,1 at bottom end.
 */
package com.cyvinix.one4widgets.studio;

public enum ContentAnchor {
    TOP_START(0.0f, 0.0f),
    TOP_CENTER(0.5f, 0.0f),
    TOP_END(1.0f, 0.0f),
    CENTER_START(0.0f, 0.5f),
    CENTER(0.5f, 0.5f),
    CENTER_END(1.0f, 0.5f),
    BOTTOM_START(0.0f, 1.0f),
    BOTTOM_CENTER(0.5f, 1.0f),
    BOTTOM_END(1.0f, 1.0f);

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    /**
     * Horizontal fraction: 0 at start, 0.5 at center, 1 at end; y steps the same way from top to
     * bottom, so CENTER_END is (1.0, 0.5).
     */
    private final float x;
    private final float y;

    ContentAnchor(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return ENTRIES;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
