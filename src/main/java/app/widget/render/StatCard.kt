package app.widget.render

/** One card of the clock dashboards: a label, its value and either a subtitle or a progress (0..1). */
data class StatCard(val label: String, val value: String, val subtitle: String?, val progress: Float?)
