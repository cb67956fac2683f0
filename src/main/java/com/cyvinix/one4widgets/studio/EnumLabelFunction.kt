/*
 * Turns an option value from the studio's pickers into the text shown for it. Each instance holds
 * one fixed case index, and that index decides both the type the untyped value is cast to and how
 * it is labelled. Most cases map an enum constant or a known string to a string resource, a few
 * format numbers, and some hand off to FormulaUtils, RefreshPolicy or propertyLabel. The companion
 * exposes one composable lambda per index, so callers pass a label function rather than an index.
 * Because the branches call stringResource, invoke can run only inside composition.
 */
package com.cyvinix.one4widgets.studio

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cyvinix.one4widgets.R
import app.widget3.RefreshPolicy
import java.util.Locale

// Labels for the studio's option pickers; the case index picks which kind of value is labelled.
class EnumLabelFunction(
    private val caseIndex: Int
) {


    /**
     * The branch is chosen by caseIndex, never by inspecting the value, so the value must already
     * have the type that branch casts to. A null or differently typed value makes the cast throw,
     * except in case 6, which accepts null.
     */
    @Composable
    operator fun invoke(value: Any?): String {
        return when (caseIndex) {
            0 -> {
                val it = value as RepeatSource

                // As an expression over an enum with no else, this when must cover every
                // RepeatSource constant, so a new constant needs a label here before the code
                // compiles.
                when (it) {
                    RepeatSource.AGENDA -> stringResource(R.string.studio_block_agenda)
                    RepeatSource.HOURLY -> stringResource(R.string.studio_forecast_hourly)
                    RepeatSource.DAILY -> stringResource(R.string.studio_forecast_daily)
                    RepeatSource.FEED -> stringResource(R.string.studio_news_feed)
                }
            }
            1 -> {
                val m = value as StackMode
                // Any mode other than VERTICAL gets the horizontal label.
                if (m == StackMode.VERTICAL)
                                                     stringResource(R.string.studio_stack_vertical)
                else stringResource(R.string.studio_stack_horizontal)
            }
            2 -> {
                val it = value as LayerAlignment

                // CENTER and MIDDLE get separate center labels, one horizontal and one vertical,
                // matching the left/right and top/bottom groups around them.
                when (it) {
                    LayerAlignment.LEFT -> stringResource(R.string.studio_align_left)
                    LayerAlignment.CENTER -> stringResource(
                                            R.string.studio_center_horizontal)
                    LayerAlignment.RIGHT -> stringResource(R.string.studio_align_right)
                    LayerAlignment.TOP -> stringResource(R.string.studio_align_top)
                    LayerAlignment.MIDDLE -> stringResource(
                                            R.string.studio_center_vertical)
                    LayerAlignment.BOTTOM -> stringResource(R.string.studio_align_bottom)
                }
            }
            // Any Number is widened to Float and printed as Kotlin's default float text, so Int 2
            // shows as "2.0" and 0.5 as "0.5", with no unit or rounding.
            3 -> (value as Number).toFloat().toString()
            4 -> {
                val k = value as SurfaceKind
                when (k) {
                    SurfaceKind.SOLID -> stringResource(R.string.studio_material_solid)
                    SurfaceKind.GRADIENT -> stringResource(R.string.studio_material_gradient)
                    SurfaceKind.PHOTO -> stringResource(R.string.studio_material_photo)
                    SurfaceKind.GLASS -> stringResource(R.string.studio_material_glass)
                    SurfaceKind.TRANSPARENT -> stringResource(
                                    R.string.studio_transparent)
                }
            }
            5 -> {
                // The value is read as milliseconds: it is truncated to Int, then divided by 1000
                // as a Float, so 1500 shows "1.5 s", 250 shows "0.25 s" and 1000 shows "1.0 s".
                val v = (value as Number).toInt()
                "${v / 1000f} s"
            }
            6 -> {
                // The nullable cast lets null through, and null is labelled as a custom material
                // rather than as a glass kind.
                val k = value as GlassKind?

                when (k) {
                    GlassKind.FROSTED -> stringResource(R.string.studio_glass_frosted)
                    GlassKind.TINTED -> stringResource(R.string.studio_glass_tinted)
                    GlassKind.CLEAR -> stringResource(R.string.studio_glass_clear)
                    null -> stringResource(R.string.studio_material_custom)
                }
            }
            7 -> value as String
            8 -> {
                val p = value as String

                                // Only the exact, case-sensitive strings "color" and "size" get
                                // their own labels. Every other string falls to the visibility
                                // label.
                                when {
                    p == "color" -> stringResource(R.string.studio_rule_color)
                                                            p == "size" -> stringResource(R.string.studio_rule_size)
                                                            else -> stringResource(R.string.studio_rule_visibility)
                                                        }
            }
            9 -> {
                val k = value as StudioPreviewTheme

                when (k) {
                    StudioPreviewTheme.PHONE -> stringResource(R.string.studio_preview_phone)
                    StudioPreviewTheme.DARK -> stringResource(R.string.studio_preview_dark)
                    StudioPreviewTheme.LIGHT -> stringResource(R.string.studio_preview_light)
                }
            }
            // The suffix test is case-sensitive, so "a.FONT" is not treated as imported and shows
            // as "A.FONT". Only the first character is uppercased, so "roboto mono" becomes
            // "Roboto mono".
            10 -> {
                val s = value as String

                // Imported fonts get a generic label; other names are shown with a capital first letter.
                if (s.endsWith(".font", false)) stringResource(
                                            R.string.studio_imported_font)
                else s.replaceFirstChar { it.uppercase(Locale.ROOT) }
            }
            11 -> {
                val k = value as StudioPackFormat

                when (k) {
                    StudioPackFormat.ARCHIVE -> stringResource(R.string.studio_pack_format_archive)
                    StudioPackFormat.APK -> stringResource(R.string.studio_pack_format_apk)
                    StudioPackFormat.AAB -> stringResource(R.string.studio_pack_format_aab)
                }
            }
            12 -> {
                // Cases 12 and 13 are handled identically. toInt drops any fraction, so 90.7 is
                // passed as 90, and the text comes wholly from RefreshPolicy.formatInterval.
                val v = (value as Number).toInt()
                RefreshPolicy.formatInterval(v)
            }
            13 -> {
                val v = (value as Number).toInt()
                RefreshPolicy.formatInterval(v)
            }
            14 -> {
                // Same handling as case 16: the label comes from FormulaUtils.globalTypeLabel.
                val it = value as GlobalType
                FormulaUtils.globalTypeLabel(it)
            }
            15 -> {
                val kind = value as SourceKind
                // Shows the constant's declared name as is, with no string resource, so it is not
                // localized.
                kind.name
            }
            16 -> {
                val type = value as GlobalType
                FormulaUtils.globalTypeLabel(type)
            }
            17 -> {
                val albumArt = value as Boolean
                stringResource(if (albumArt) R.string.studio_album_art
                                                        else R.string.studio_photo)
            }
            18 -> {
                val name = value as String
                // The name is looked up in StudioControls.iconResources, and the result is cast to
                // Int and used as a string resource id. A non-Int result makes the cast throw.
                stringResource(StudioControls.iconResources.getValue(name) as Int)
            }
            19 -> {
                val k = value as RuleTest
                when (k) {
                    // Tests are shown as math symbols rather than words. The escapes are the
                    // not-equal, less-or-equal and greater-or-equal signs, so these labels are the
                    // same in every locale.
                    RuleTest.EQUAL -> "="
                    RuleTest.NOT_EQUAL -> "\u2260"
                    RuleTest.LESS -> "<"
                    RuleTest.LESS_EQUAL -> "\u2264"
                    RuleTest.GREATER -> ">"
                    RuleTest.GREATER_EQUAL -> "\u2265"
                }
            }
            20 -> {
                val compareField = value as Boolean
                // true selects the compare-field label and false the compare-value label.
                stringResource(if (compareField)
                                                        R.string.studio_rule_compare_field
                        else R.string.studio_rule_compare_value)
            }
            21 -> {
                val join = value as RuleJoin
                // Only ALL gets the all label; any other join gets the any label.
                stringResource(if (join == RuleJoin.ALL) R.string.studio_rule_all
                                else R.string.studio_rule_any)
            }
            22 -> {
                val name = value as String

                // Three exact recipe names get their own labels, and any other name falls back to
                // the battery recipe label.
                when (name) {
                    "music" -> stringResource(R.string.studio_recipe_music)
                    "charging" -> stringResource(R.string.studio_recipe_charging)
                    "night" -> stringResource(R.string.studio_recipe_night)
                    else -> stringResource(R.string.studio_recipe_battery)
                }
            }
            23 -> {
                val property = value as RuleProperty
                // Unlike case 8, which takes a string, this case takes a RuleProperty and builds
                // its text from the constant name, without a string resource.
                propertyLabel(property)
            }
            else -> {
                // A value that is not a TextOverflowPolicy makes this cast throw. That includes a
                // value passed with any index not listed above.
                val it = value as TextOverflowPolicy
                when (it) {
                    TextOverflowPolicy.LEGACY -> stringResource(R.string.studio_text_legacy)
                    TextOverflowPolicy.FIT -> stringResource(R.string.studio_text_fit_bounded)
                    TextOverflowPolicy.ELLIPSIS -> stringResource(R.string.studio_text_ellipsis)
                    TextOverflowPolicy.WRAP -> stringResource(R.string.studio_text_wrap)
                    TextOverflowPolicy.CLIP -> stringResource(R.string.studio_text_clip)
                }
            }
        }
    }

    companion object {
        /**
         * Each lambda builds a fresh EnumLabelFunction with its fixed index on every call. The
         * instance holds only the index, so nothing carries over between calls.
         */
        val REPEAT_SOURCE_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(0).invoke(it) }
        val STACK_MODE_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(1).invoke(it) }
        val ALIGNMENT_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(2).invoke(it) }
        val FLOAT_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(3).invoke(it) }
        val SURFACE_KIND_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(4).invoke(it) }
        val DURATION_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(5).invoke(it) }
        val GLASS_KIND_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(6).invoke(it) }
        val STRING_PASSTHROUGH_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(7).invoke(it) }
        val RULE_PROPERTY_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(8).invoke(it) }
        val PREVIEW_THEME_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(9).invoke(it) }
        val FONT_NAME_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(10).invoke(it) }
        val PACK_FORMAT_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(11).invoke(it) }
        /**
         * Both this lambda and the next format their value through RefreshPolicy.formatInterval in
         * the same way.
         */
        val BYTE_SIZE_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(12).invoke(it) }
        val BYTE_SIZE_ALT_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(13).invoke(it) }
        val GLOBAL_TYPE_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(14).invoke(it) }
        val SOURCE_KIND_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(15).invoke(it) }
        val GLOBAL_TYPE_ALT_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(16).invoke(it) }
        val ALBUM_ART_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(17).invoke(it) }
        val RESOURCE_NAME_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(18).invoke(it) }
        val RULE_TEST_SYMBOL: @Composable (Any?) -> String = { EnumLabelFunction(19).invoke(it) }
        val RULE_COMPARE_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(20).invoke(it) }
        val RULE_JOIN_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(21).invoke(it) }
        val RECIPE_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(22).invoke(it) }
        val RULE_PROPERTY_TEXT_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(23).invoke(it) }
        /**
         * Index 24 has no case of its own and is served by the final else branch.
         */
        val TEXT_OVERFLOW_LABEL: @Composable (Any?) -> String = { EnumLabelFunction(24).invoke(it) }
    }
}

/** A rule property's label: its name in words ("Font size" for FONT_SIZE). */
private fun propertyLabel(property: RuleProperty): String =
    property.name.lowercase(Locale.ROOT).replace('_', ' ').replaceFirstChar { it.titlecase(Locale.ROOT) }
