package com.cyvinix.one4widgets.studio

/**
 * Thông số một đồng hồ.
 */
data class StudioClock(
    val hourStyle: ClockHandStyle = ClockHandStyle.ROUND,
    val minuteStyle: ClockHandStyle = ClockHandStyle.ROUND,
    val hourLength: Float = 0.52f,
    val minuteLength: Float = 0.76f,
    val hourWidth: Float = 0.07f,
    val minuteWidth: Float = 0.035f,
    val tail: Float = 0.12f,
    val hub: Float = 0.06f,
    val dial: ClockDial = ClockDial.MINUTES,
    val numbers: ClockNumbers = ClockNumbers.QUARTERS,
    val dialColor: Long = 0xFFA1A19A,
    val numberColor: Long = 0xFFF7F7F4,
    val dialWidth: Float = 0.018f,
    val hourTick: Float = 0.12f,
    val minuteTick: Float = 0.045f,
    val numberSize: Float = 0.19f,
    val numberInset: Float = 0.28f,
    val zone: String = "",
)
