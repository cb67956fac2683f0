package app.widget.render

/** One row of the tall health column: its progress towards the goal (0..1 once clamped), label and value text. */
data class MetricRow(val progress: Float, val label: String, val value: String)
