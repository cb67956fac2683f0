package app.widget.render;

/**
 * Tap-region layouts of drawn widgets, each with the number of tap targets it needs. The order is
 * relied on: CanvasWidgets.getTapIdsFor maps ordinals 0..19 to fixed tap containers, 20..24 to
 * the first targetCount clock-detail regions and 25 (ELEMENTS) to all eight of them.
 */
public enum LayoutKind {
    H2(2),
    H45(2),
    H3(3),
    V2(2),
    V70(2),
    V35(2),
    V3(3),
    WEEK(3),
    NOW(5),
    SEARCH_BELOW(3),
    SEARCH_SPLIT(4),
    SEARCH_ABOVE(5),
    SEARCH_LEAD(3),
    SEARCH_TRAIL(3),
    SEARCH_BOARD(4),
    STACK_THREE(3),
    ROWS_FOUR(4),
    DAILY(6),
    CHRONO(2),
    BOARD_DETAIL(5),
    CLOCK_DETAIL(2),
    ALARM_CLOCK_DETAIL(3),
    SPLIT_CLOCK_DETAIL(3),
    SEARCH_CLOCK_DETAIL(4),
    COLUMN_CLOCK_DETAIL(5),
    ELEMENTS(8);

    public final int targetCount;

    LayoutKind(int targetCount) {
        this.targetCount = targetCount;
    }

    // Clock-detail regions used by the kinds that draw into canvas_taps_clock_detail.
    public final int getClockTaps() {
        return this.targetCount;
    }
}
