// NodeSettingChange's options other than 7, 12 and 26, moved verbatim: they call replaceNodeStyle, updateNodeStyle, setNodeThickness and setNodeLength, which no file holds, and set style, artwork, node and StudioValue fields the model does not have (backgroundOpacity, gradientROpacity, vignetteStrength, soundBar*, brandedStack, cursorStyle, gearToothScale, presetId, innerShadow ...). Listed, never built.
package com.cyvinix.one4widgets.studio

/**
 * Turns one setting control's value p into a node edit picked by option, which is fixed at
 * construction. Each branch casts p to the type its control sends, builds an edited copy of node
 * or of its style, and hands it to editor or StudioStyleApplier.
 */
class NodeSettingChangeUncalled(
    private val node: StudioNode,
    private val editor: StudioEditorViewModel,
    private val option: Int,
) : (Any?) -> Any? {
    /**
     * Most options come in pairs that build the same edit and differ only in the call: 0/1 and 3/4
     * use replaceNodeStyle then updateNodeStyle, while 8/9, 10/11 and 24/25 use replaceNode then
     * updateNode. A null or wrongly typed p throws at its cast before anything is sent.
     */
    override fun invoke(p: Any?): Any? = when (option) {
            // The control sends a percentage, so 40 becomes an opacity of 0.4.
            0 -> {
                // Number accepts whatever numeric type the control sends; toFloat then divides by
                // 100f in float arithmetic.
                val value = p as Number
                StudioStyleApplier.replaceNodeStyle(
                    editor = editor,
                    node = node,
                    newStyle = node.style.copy(
                        backgroundOpacity = value.toFloat() / 100f
                    )
                )
                // Every branch ends in Unit, so the when yields the same result type whichever
                // option runs.
                Unit
            }

            // Builds the same backgroundOpacity edit as option 0, so 40 again gives 0.4, but sends
            // it through updateNodeStyle.
            1 -> {
                val value = p as Number
                StudioStyleApplier.updateNodeStyle(
                    editor = editor,
                    node = node,
                    newStyle = node.style.copy(
                        backgroundOpacity = value.toFloat() / 100f
                    )
                )
                Unit
            }

            // toLong truncates toward zero, so 12.7 becomes a radius of 12.
            2 -> {
                // Only artwork.radius changes; the rest of artwork and style carry over through
                // copy.
                val value = p as Number
                StudioStyleApplier.updateNodeStyle(
                    editor = editor,
                    node = node,
                    newStyle = node.style.copy(
                        artwork = node.style.artwork.copy(
                            radius = value.toLong()
                        )
                    )
                )
                Unit
            }

            3 -> {
                // gradientROpacity is also a percentage, so 75 gives 0.75; no other artwork field
                // changes.
                val value = p as Number
                StudioStyleApplier.replaceNodeStyle(
                    editor = editor,
                    node = node,
                    newStyle = node.style.copy(
                        artwork = node.style.artwork.copy(
                            gradientROpacity = value.toFloat() / 100f
                        )
                    )
                )
                Unit
            }

            4 -> {
                // Builds the same edit as option 3 and sends it through updateNodeStyle.
                val value = p as Number
                StudioStyleApplier.updateNodeStyle(
                    editor = editor,
                    node = node,
                    newStyle = node.style.copy(
                        artwork = node.style.artwork.copy(
                            gradientROpacity = value.toFloat() / 100f
                        )
                    )
                )
                Unit
            }

            // As with the corner radius, a fractional size is truncated.
            5 -> {
                val value = p as Number
                StudioStyleApplier.updateNodeStyle(
                    editor = editor,
                    node = node,
                    newStyle = node.style.copy(
                        artwork = node.style.artwork.copy(
                            gradientRSizeDp = value.toLong()
                        )
                    )
                )
                Unit
            }

            // Unlike the opacity options, the strength is stored as sent, without dividing by 100.
            6 -> {
                val value = p as Number
                StudioStyleApplier.replaceNodeStyle(
                    editor = editor,
                    node = node,
                    newStyle = node.style.copy(
                        artwork = node.style.artwork.copy(
                            vignetteStrength = value.toFloat()
                        )
                    )
                )
                Unit
            }

            // The thickness is passed on as a float; setNodeThickness builds the new node.
            8 -> {
                // Options 8 and 10 send through replaceNode, and 9 and 11 through updateNode. All
                // four pass node and the new float to setNodeThickness or setNodeLength and send
                // the node it returns.
                val thickness = p as Number
                editor.replaceNode(
                        newNode = setNodeThickness(
                            node = node,
                            thickness = thickness.toFloat()
                        )
                    )
                Unit
            }

            9 -> {
                // Builds the same thickness edit as option 8 and sends it through updateNode.
                val thickness = p as Number
                editor.updateNode(
                        updated = setNodeThickness(
                            node = node,
                            thickness = thickness.toFloat()
                        )
                    )
                Unit
            }

            10 -> {
                // A whole-number length such as 12 is passed on as 12.0.
                val length = p as Number
                editor.replaceNode(
                        newNode = setNodeLength(
                            node = node,
                            length = length.toFloat()
                        )
                    )
                Unit
            }

            11 -> {
                val length = p as Number
                editor.updateNode(
                        updated = setNodeLength(
                            node = node,
                            length = length.toFloat()
                        )
                    )
                Unit
            }

            // Like the other opacity options, a percentage is scaled to a fraction, so 25 becomes
            // 0.25.
            13 -> {
                val opacity = p as Number
                editor.updateNode(
                        updated = node.copy(clockHandShadowOpacity = opacity.toFloat() / 100f)
                    )
                Unit
            }

            14 -> {
                // The centre-dot opacity is scaled like option 13, so 60 becomes 0.6.
                val opacity = p as Number
                editor.updateNode(
                        updated = node.copy(clockCenterDotOpacity = opacity.toFloat() / 100f)
                    )
                Unit
            }

            15 -> {
                // The elevation is stored as sent, with no scaling; the else branch writes the
                // same field through replaceNode.
                val elevation = p as Number
                editor.updateNode(
                        updated = node.copy(
                            style = node.style.copy(
                                soundBarShadowElevationDp = elevation.toFloat()
                            )
                        )
                    )
                Unit
            }

            16 -> {
                // Options 16, 17, 19 and 27 store the checkbox state as sent, and a p that is not
                // a Boolean fails at the cast.
                val checked = p as Boolean
                editor.updateNode(
                        updated = node.copy(
                            style = node.style.copy(soundBarShowShadow = checked)
                        )
                    )
                Unit
            }

            17 -> {
                // This flag is set on the node itself, not on its style.
                val showRim = p as Boolean
                editor.updateNode(
                        updated = node.copy(showStatusRing = showRim)
                    )
                Unit
            }

            // Checking stores the fixed stack value "music.art", and unchecking stores an empty
            // concrete value. Option 28 sets any StudioValue directly.
            18 -> {
                val checked = p as Boolean
                editor.updateNode(
                        updated = node.copy(
                            brandedStack = if (checked) {
                                StudioValue(
                                    concreteValue = "music.art"
                                )
                            } else {
                                StudioValue(
                                    concreteValue = ""
                                )
                            }
                        )
                    )
                Unit
            }

            19 -> {
                // shellRimLifted lives on the style, so the rest of the node is copied as is.
                val checked = p as Boolean
                editor.updateNode(
                        updated = node.copy(
                            style = node.style.copy(shellRimLifted = checked)
                        )
                    )
                Unit
            }

            20 -> {
                // The font name is stored on the node as sent and replaces any earlier override.
                val font = p as String
                editor.updateNode(
                        updated = node.copy(
                            overrideFontFamily = font
                        )
                    )
                Unit
            }

            // Picking a new progress style clears trackStyle and cursorStyle along with it.
            21 -> {
                val style = p as String
                editor.updateNode(
                        updated = node.copy(
                            style = node.style.copy(
                                progress = node.style.progress.copy(
                                    concreteValue = style,
                                    trackStyle = "",
                                    cursorStyle = ""
                                )
                            )
                        )
                    )
                Unit
            }

            // Only cursorStyle is cleared here, and trackStyle is kept.
            22 -> {
                val style = p as String
                editor.updateNode(
                        updated = node.copy(
                            style = node.style.copy(
                                progress = node.style.progress.copy(
                                    fillStyle = style,
                                    cursorStyle = ""
                                )
                            )
                        )
                    )
                Unit
            }

            23 -> {
                // The tooth scale is stored as sent, so 1.5 stays 1.5.
                val scale = p as Number
                editor.updateNode(
                        updated = node.copy(
                            style = node.style.copy(gearToothScale = scale.toFloat())
                        )
                    )
                Unit
            }

            // Unlike options 0 and 1, this opacity is stored unscaled, and presetId is cleared in
            // the same copy.
            24 -> {
                val opacity = (p as Number).toFloat()
                editor.replaceNode(
                    newNode = node.copy(
                        style = node.style.copy(opacity = opacity, presetId = "")
                    )
                )
                Unit
            }

            25 -> {
                // Builds the same edit as option 24, clearing presetId as well, and sends it
                // through updateNode.
                val opacity = (p as Number).toFloat()
                editor.updateNode(
                    updated = node.copy(
                        style = node.style.copy(opacity = opacity, presetId = "")
                    )
                )
                Unit
            }

            27 -> {
                // innerShadow is set on the style and leaves every other style field as it was.
                val checked = p as Boolean
                editor.updateNode(
                    updated = node.copy(
                        style = node.style.copy(innerShadow = checked)
                    )
                )
                Unit
            }

            28 -> {
                // p must already be a StudioValue, and it replaces brandedStack whole.
                val value = p as StudioValue
                editor.updateNode(
                    updated = node.copy(brandedStack = value)
                )
                Unit
            }

            else -> {
                // Every option with no branch above lands here, including 7, 12, 26 and any
                // negative or larger number. Each of them writes p as the sound-bar shadow
                // elevation through replaceNode, the counterpart of option 15.
                val elevation = p as Number
                editor.replaceNode(
                    newNode = node.copy(
                        style = node.style.copy(soundBarShadowElevationDp = elevation.toFloat())
                    )
                )
                Unit
            }
        }
}
