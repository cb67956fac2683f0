package app.widget.render

import app.widget3.WidgetSizeSpec

/** The text scale of a resolved widget size (its lazy scaleValue), as the RemoteViews renderers read it. */
val WidgetSizeSpec.scale: Float get() = getScaleValue()
