package com.cyvinix.one4widgets.studio

/** Chart source payload. */
data class StudioChart(
    val binding: String = "health.steps",
    val style: ChartStyle = ChartStyle.BARS,
    val days: Int = 7,
    val zeroBaseline: Boolean = true,
    val labels: Boolean = true,
    val lineWidth: Float = 2f,
)
