package com.cyvinix.one4widgets.studio

/**
 * Each instance is a one-argument callback bound to a single edit. actionIndex picks the edit, and
 * value must have the type that branch casts to, or the cast throws ClassCastException. The result
 * is always Unit.
 */
class DocumentEditAction(
    private val editor: StudioEditorViewModel,
    private val document: WidgetDocument,
    private val actionIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any index not listed, including negative ones, falls through to the last branch, which
        // sets pausedBetweenSessions.
        when (actionIndex) {
            0 -> {
                val name = value as String
                // Blank names and names longer than 120 characters are dropped silently, with no
                // edit and no error.
                if (name.isNotBlank() && name.length <= 120) {
                    editor.applyEdit(document.copy(title = name))
                }
            }
            1 -> editor.applyEdit(HomeWidgetStore.resizeCanvas(document, value as Pair<Int, Int>))
            2 -> editor.applyEdit(document.copy(canvas = value as StudioCanvas))
            3 -> {
                // Changing the surface kind also turns numeralsOnIcons off, whatever the new kind
                // is.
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
            4 -> editor.applyEdit(
                document.copy(
                    canvas = value as StudioCanvas,
                    home = document.home.copy(numeralsOnIcons = false),
                ),
            )
            // This makes the same change as index 4 but only previews it instead of applying it.
            5 -> editor.previewDocument(
                document.copy(
                    canvas = value as StudioCanvas,
                    home = document.home.copy(numeralsOnIcons = false),
                ),
            )
            // Both this preview and index 7 turn alternateHands off along with the canvas change.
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
            // Picking a glass colour clears the background asset and turns photo panning off.
            // Index 10 does the same but leaves panning as it is.
            8 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(glassColor = (value as Number).toLong(), backgroundAssetId = ""), home = document.home.copy(photoPanEnabled = false)))
            9 -> editor.applyEdit(document.copy(canvas = value as StudioCanvas))
            10 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(glassColor = (value as Number).toLong(), backgroundAssetId = "")))
            11 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(tap = value as StudioTap)))
            12 -> editor.applyEdit(document.copy(canvas = value as StudioCanvas))
            13 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(nodes = value as List<StudioNode>)))
            14 -> editor.previewDocument(document.copy(canvas = document.canvas.copy(nodes = value as List<StudioNode>)))
            15 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(darkText = value as Boolean)))
            16 -> editor.applyEdit(document.copy(canvas = document.canvas.copy(backgroundAssetId = value as String)))
            17 -> {
                val name = value as String
                if (name.isNotBlank() && name.length <= 120) {
                    editor.applyEdit(document.copy(title = name))
                }
            }
            // value is a Pair of numbers, columns first and rows second. toInt truncates
            // fractions, so 4.7 becomes 4.
            18 -> {
                val pair = value as Pair<*, *>
                editor.applyEdit(
                    document.copy(
                        canvas = document.canvas.copy(
                            columns = (pair.first as Number).toInt(),
                            rows = (pair.second as Number).toInt(),
                        ),
                    ),
                )
            }
            19 -> editor.applyEdit(document.copy(canvas = value as StudioCanvas))
            // These two indexes only preview the canvas and never apply it.
            20,
            21,
            -> editor.previewDocument(document.copy(canvas = value as StudioCanvas))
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
        return Unit
    }
}
