package com.cyvinix.one4widgets.studio

/** The size a layer's content takes when drawn at its width (document units). */
data class Measure(val width: Float, val height: Float)
