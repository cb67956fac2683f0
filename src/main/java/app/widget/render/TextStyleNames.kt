package app.widget.render

import android.graphics.Typeface
import android.text.TextPaint

// The Kotlin faces reach the (Java) TextStyle under these names: createPaint with its defaults (no
// letter spacing, the size clamp on, as TextStyle.makePaint reads its mask), the two lazy typefaces,
// its Context and its size scale.

fun TextStyle.makePaint(typeface: Typeface, textSize: Float, color: Int, letterSpacing: Float = 0f, shrinkToFit: Boolean = true): TextPaint =
    createPaint(typeface, textSize, color, letterSpacing, shrinkToFit)

fun TextStyle.boldTypeface(): Typeface = boldTypeface

fun TextStyle.regularTypeface(): Typeface = regularTypeface

val TextStyle.typefaceBold: Typeface get() = boldTypeface

val TextStyle.typefaceRegular: Typeface get() = regularTypeface

/** The Context the Context constructor stored in source. */
val TextStyle.launcher: Any? get() = source

/** The size scale multiplied with density for every size (lineSpacing of the Context constructor). */
val TextStyle.sizeScale: Float get() = lineSpacing

val TextStyle.scale: Float get() = lineSpacing
