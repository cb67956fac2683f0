package app.widget3

/**
 * Heights in px of a widget's views measured off-screen: the whole root and its time region
 * (0 when the layout has none). WidgetActionHandler's fitting step shrinks the time font by
 * the share of the time region an overflow would take.
 */
class MeasuredHeights(val totalHeight: Int, val timeRegionHeight: Int)
