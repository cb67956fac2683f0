package com.cyvinix.one4widgets.studio

/**
 * Applies a value from a settings control to a studio node; [option] selects the edited property.
 */
class NodeSettingChange : (Any?) -> Any? {
    private val option: Int

    private val node: StudioNode

    private val editor: StudioEditorViewModel

    /**
     * Both constructors set the same three fields; only the parameter order differs.
     */
    constructor(node: StudioNode, editor: StudioEditorViewModel, option: Int) {
        this.option = option
        this.node = node
        this.editor = editor
    }

    constructor(editor: StudioEditorViewModel, node: StudioNode, option: Int) {
        this.option = option
        this.editor = editor
        this.node = node
    }

    /**
     * Every branch returns Unit. Options 0/1, 3/4, 8/9, 10/11 and 24/25 each set the same value
     * through a replace call and an update call.
     */
    override fun invoke(p: Any?): Any? = when (option) {
            // The control sends a percentage, so 40 becomes an opacity of 0.4.
            0 -> {
                val value = p as Number
                StudioStyleApplier.replaceNodeStyle(
                    editor = editor,
                    node = node,
                    newStyle = node.style.copy(
                        backgroundOpacity = value.toFloat() / 100f
                    )
                )
                Unit
            }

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

            // Checking adds this node's id to the current selection, and unchecking removes it;
            // other selected ids are kept.
            7 -> {
                val checked = p as Boolean
                if (checked) {
                    editor.setSelectedNodeIds(
                        ids = editor.selectedNodeIds + node.id
                    )
                } else {
                    editor.setSelectedNodeIds(
                        ids = editor.selectedNodeIds - node.id
                    )
                }
                Unit
            }

            // The thickness is passed on as a float; setNodeThickness builds the new node.
            8 -> {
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

            12 -> {
                val motion = p as ClockMotion
                editor.updateNode(
                        updated = node.copy(clockMotion = motion)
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
                val opacity = p as Number
                editor.updateNode(
                        updated = node.copy(clockCenterDotOpacity = opacity.toFloat() / 100f)
                    )
                Unit
            }

            15 -> {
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
                val checked = p as Boolean
                editor.updateNode(
                        updated = node.copy(
                            style = node.style.copy(soundBarShowShadow = checked)
                        )
                    )
                Unit
            }

            17 -> {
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
                val checked = p as Boolean
                editor.updateNode(
                        updated = node.copy(
                            style = node.style.copy(shellRimLifted = checked)
                        )
                    )
                Unit
            }

            20 -> {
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
                val opacity = (p as Number).toFloat()
                editor.updateNode(
                    updated = node.copy(
                        style = node.style.copy(opacity = opacity, presetId = "")
                    )
                )
                Unit
            }

            // Replaces the whole style, so every style field comes from the value passed in.
            26 -> {
                val style = p as StudioStyle
                editor.updateNode(
                        updated = node.copy(
                            style = style
                        )
                    )
                Unit
            }

            27 -> {
                val checked = p as Boolean
                editor.updateNode(
                    updated = node.copy(
                        style = node.style.copy(innerShadow = checked)
                    )
                )
                Unit
            }

            28 -> {
                val value = p as StudioValue
                editor.updateNode(
                    updated = node.copy(brandedStack = value)
                )
                Unit
            }

            else -> {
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
