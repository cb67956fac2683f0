package com.cyvinix.one4widgets.studio

/** One drag handle of a selected layer (ResizeHandles): its point on the canvas, in canvas pixels. */
data class DragHandle(val x: Float, val y: Float)
