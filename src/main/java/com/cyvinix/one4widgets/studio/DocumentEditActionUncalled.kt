// DocumentEditAction's indices 3-8, 10, 13-16 and 22 on, moved verbatim: StudioCanvas has no glassColor, backgroundAssetId, nodes or darkText, and StudioHomeIntegration no numeralsOnIcons, alternateHands, photoPanEnabled, panelMinutes, rotationMinutes, timeSyncEnabled, sourceBundleId or pausedBetweenSessions. Listed, never built.
package com.cyvinix.one4widgets.studio

/**
 * An edit callback that takes one new value. actionIndex chooses which canvas or home field of
 * document it replaces, and the resulting copy goes to editor.applyEdit, or to
 * editor.previewDocument for indices 5, 6 and 14. Each call copies from the document captured at
 * construction, not from what earlier calls produced.
 */
class DocumentEditActionUncalled(
    private val editor: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val actionIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    /**
     * Each index casts value to one fixed type (SurfaceKind, StudioCanvas, Number, a node list,
     * Boolean or String). A value of any other type throws a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any index without its own branch, such as 0, 9 or 17, falls to else and needs a Boolean
        // value.
        when (actionIndex) {
            3 -> {
                // For example, an animated GLASS surface switched to PHOTO stays animated, but
                // switching it to any other kind turns animation off. A surface that is not
                // animated stays off either way, and every kind change clears numeralsOnIcons.
                val kind = value as SurfaceKind
                val canvas = document.canvas
                // Animation is only kept for photo and glass surfaces.
                val animated = canvas.surface.animated &&
                    kind in listOf(SurfaceKind.PHOTO, SurfaceKind.GLASS)
                editor.applyEdit(
                    document.copy(
                        canvas = canvas.copy(
                            surface = canvas.surface.copy(kind = kind, animated = animated),
                        ),
                        home = document.home.copy(numeralsOnIcons = false),
                    ),
                )
            }

            // Replaces the whole canvas and clears numeralsOnIcons; index 5 builds the same copy
            // but previews it.
            4 -> editor.applyEdit(
                document.copy(
                    canvas = value as StudioCanvas,
                    home = document.home.copy(numeralsOnIcons = false),
                ),
            )

            5 -> editor.previewDocument(
                document.copy(
                    canvas = value as StudioCanvas,
                    home = document.home.copy(numeralsOnIcons = false),
                ),
            )

            // The same canvas replacement as 5, but it clears alternateHands instead; index 7 is
            // the applied form.
            6 -> editor.previewDocument(
                document.copy(
                    canvas = value as StudioCanvas,
                    home = document.home.copy(alternateHands = false),
                ),
            )

            7 -> editor.applyEdit(
                document.copy(
                    canvas = value as StudioCanvas,
                    home = document.home.copy(alternateHands = false),
                ),
            )

            // Setting a glass colour clears backgroundAssetId and turns off photo panning; index
            // 10 does the same but leaves home untouched.
            8 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(glassColor = (value as Number).toLong(), backgroundAssetId = ""), home = document.home.copy(photoPanEnabled = false)))

            10 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(glassColor = (value as Number).toLong(), backgroundAssetId = "")))

            // Index 13 applies and 14 previews the same whole replacement of the node list.
            13 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(nodes = value as List<StudioNode>)))

            14 -> editor.previewDocument(document.copy(canvas = document.canvas.copy(nodes = value as List<StudioNode>)))

            15 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(darkText = value as Boolean)))

            16 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(backgroundAssetId = value as String)))

            // The Number is narrowed per field: panelMinutes takes toFloat, while rotationMinutes
            // at 23 takes toLong. So 2.9 stays 2.9f here but becomes 2 there.
            22 -> editor.applyEdit(
                document.copy(
                    home = document.home.copy(panelMinutes = (value as Number).toFloat()),
                ),
            )

            23 -> editor.applyEdit(
                document.copy(
                    home = document.home.copy(rotationMinutes = (value as Number).toLong()),
                ),
            )

            24 -> editor.applyEdit(
                document.copy(
                    home = document.home.copy(photoPanEnabled = value as Boolean),
                ),
            )

            25 -> editor.applyEdit(
                document.copy(
                    home = document.home.copy(timeSyncEnabled = value as Boolean),
                ),
            )

            26 -> editor.applyEdit(
                document.copy(
                    home = document.home.copy(alternateHands = value as Boolean),
                ),
            )

            27 -> editor.applyEdit(
                document.copy(
                    home = document.home.copy(numeralsOnIcons = value as Boolean),
                ),
            )

            28 -> editor.applyEdit(
                document.copy(
                    home = document.home.copy(sourceBundleId = value as String),
                ),
            )

            else -> editor.applyEdit(
                document.copy(
                    home = document.home.copy(pausedBetweenSessions = value as Boolean),
                ),
            )
        }
        // Every branch ends here, so each call returns Unit.
        return Unit
    }
}
