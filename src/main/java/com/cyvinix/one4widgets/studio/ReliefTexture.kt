package com.cyvinix.one4widgets.studio

/**
 * A rendered relief map: per-texel light and diffuse terms from the shading pass, and the optional hole or
 * seam coverage mask. The two last slots are left empty by the generator.
 */
class ReliefTexture(
    val light: FloatArray,
    val diffuse: FloatArray,
    val mask: FloatArray?,
    val lightBitmap: Any?,
    val diffuseBitmap: Any?,
)

/** What the shading pass hands on: [primary] the light term per texel, [secondary] the diffuse term. */
class ReliefShading(val primary: FloatArray, val secondary: FloatArray)
