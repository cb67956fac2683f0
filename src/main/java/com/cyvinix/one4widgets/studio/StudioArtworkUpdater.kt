/*
 * Turns one edited value into a copy of the artwork with a single property replaced, and passes
 * that copy, with the target callback and node, to a StudioEditorHelpers apply call. The
 * constructor fixes kind, which chooses both the property and the helper, so each instance serves
 * one editor control; the value arrives later through invoke. Kinds 4 and 7 and the odd kinds from
 * 1 to 11 use applyArtworkNode, and every other kind uses applyArtwork.
 */
package com.cyvinix.one4widgets.studio

// Applies an edited artwork property, selected by kind, through one of the two editor helpers.
class StudioArtworkUpdater(
    val artwork: StudioArtwork,
    val target: Function1<StudioArtwork, Unit>,
    val node: StudioNode,
    val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * p1 must be a Number for numeric kinds and a Boolean for kinds 4 and 7; any other type throws
     * ClassCastException before any helper is called.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                StudioEditorHelpers.applyArtwork((target), (node), (artwork.copy(rotation = (p1 as Number).toFloat())))
            }
            1 -> {
                StudioEditorHelpers.applyArtworkNode((target), (node), (artwork.copy(rotation = (p1 as Number).toFloat())))
            }
            2 -> {
                StudioEditorHelpers.applyArtwork((target), (node), (artwork.copy(scale = (p1 as Number).toFloat())))
            }
            3 -> {
                StudioEditorHelpers.applyArtworkNode((target), (node), (artwork.copy(scale = (p1 as Number).toFloat())))
            }
            4 -> {
                StudioEditorHelpers.applyArtworkNode((target), (node), (artwork.copy(enabled = p1 as Boolean)))
            }
            5 -> {
                StudioEditorHelpers.applyArtwork((target), (node), (artwork.copy(opacity = (p1 as Number).toFloat())))
            }
            6 -> {
                StudioEditorHelpers.applyArtworkNode((target), (node), (artwork.copy(opacity = (p1 as Number).toFloat())))
            }
            7 -> {
                StudioEditorHelpers.applyArtworkNode((target), (node), (artwork.copy(locked = p1 as Boolean)))
            }
            8 -> {
                // The incoming value is divided by 100, so 75 becomes a strength of 0.75; kinds 9
                // and else scale the same way.
                StudioEditorHelpers.applyArtwork((target), (node), (artwork.copy(strength = (p1 as Number).toFloat() / 100)))
            }
            9 -> {
                StudioEditorHelpers.applyArtworkNode((target), (node), (artwork.copy(strength = (p1 as Number).toFloat() / 100)))
            }
            10 -> {
                StudioEditorHelpers.applyArtwork((target), (node), (artwork.copy(tint = (p1 as Number).toFloat())))
            }
            11 -> {
                StudioEditorHelpers.applyArtworkNode((target), (node), (artwork.copy(tint = (p1 as Number).toFloat())))
            }
            else -> {
                // Any kind not matched above, such as 12, a negative number or a larger one, lands
                // here and sets radius, also divided by 100.
                StudioEditorHelpers.applyArtwork((target), (node), (artwork.copy(radius = (p1 as Number).toFloat() / 100)))
            }
        }
    }
}
