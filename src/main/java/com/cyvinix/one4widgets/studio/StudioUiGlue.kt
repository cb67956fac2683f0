package com.cyvinix.one4widgets.studio

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.Surface
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.IconToggleButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.material3.SwitchColors
import androidx.compose.ui.unit.IntOffset
import androidx.compose.animation.core.spring
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderColors
import androidx.compose.ui.semantics.Role
import androidx.compose.foundation.selection.toggleable
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties

/**
 * The studio screens' Java reaches the Compose members whose names Kotlin mangles (Color, Dp and
 * TextUnit parameters) through these. Colors come as packed Longs, text units as their packed
 * Long, sizes as dp Floats; where the Java call carries a defaults mask, a set bit takes the
 * member's own default for that parameter (the bits number the member's full parameter list).
 */
object StudioUiGlue {
    private fun color(value: Long) = Color(value.toULong())

    private fun set(mask: Int, bit: Int) = mask and (1 shl bit) != 0

    /** A packed TextUnit (its type in the high word, the float bits in the low word). */
    @JvmStatic
    fun unit(packed: Long): TextUnit = when (packed ushr 32) {
        1L -> Float.fromBits(packed.toInt()).sp
        2L -> Float.fromBits(packed.toInt()).em
        else -> TextUnit.Unspecified
    }

    private val icons = HashMap<String, ImageVector>()

    /** The icon built under [name] before, or null; the studio's drawn icons are built once. */
    @JvmStatic
    fun cachedIcon(name: String): ImageVector? = icons[name]

    @JvmStatic
    fun cacheIcon(name: String, icon: ImageVector) {
        icons[name] = icon
    }

    /** A 24 dp icon on a 24 x 24 viewport, as the material icons are drawn. */
    @JvmStatic
    fun iconBuilder(name: String): ImageVector.Builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)

    /** As [iconBuilder], mirrored in right-to-left layouts when [autoMirror] is set. */
    @JvmStatic
    fun iconBuilder(name: String, autoMirror: Boolean): ImageVector.Builder =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush): ImageVector.Builder =
        builder.addPath(nodes, fill = fill)

    @JvmStatic
    fun solid(value: Long): SolidColor = SolidColor(color(value))

    /** [colors] with the four given colours; an unspecified one keeps its colour. */
    @JvmStatic
    fun copyButtonColors(colors: ButtonColors, container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        colors.copy(color(container), color(content), color(disabledContainer), color(disabledContent))

    /** [value] drawn over [background] (both packed). */
    @JvmStatic
    fun compositeOver(value: Long, background: Long): Long = color(value).compositeOver(color(background)).value.toLong()

    /** The colour scheme's surface colour, packed. */
    @JvmStatic
    fun surfaceColor(scheme: ColorScheme): Long = scheme.surface.value.toLong()

    /** [modifier] toggling [value] on a tap, announced with the semantics role [role] (Role's value: 2 a switch). */
    @JvmStatic
    fun toggleable(modifier: Modifier, value: Boolean, role: Int, onValueChange: (Boolean) -> Unit): Modifier =
        modifier.toggleable(value, role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role], onValueChange = onValueChange)

    /** A text style of [color] (packed), [fontSize] (a packed TextUnit) and [fontFamily]. */
    @JvmStatic
    fun textStyle(color: Long, fontSize: Long, fontFamily: FontFamily?): TextStyle =
        TextStyle(color = color(color), fontSize = unit(fontSize), fontFamily = fontFamily)

    /** Keyboard options of the keyboard type [type] (KeyboardType's value: 1 text ... 9 decimal). */
    @JvmStatic
    fun keyboardOptions(type: Int): KeyboardOptions = KeyboardOptions(
        keyboardType = listOf(KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone, KeyboardType.Uri,
            KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal).getOrElse(type - 1) { KeyboardType.Text },
    )

    @JvmStatic
    @Composable
    fun sliderColors(thumb: Long, activeTrack: Long, inactiveTrack: Long): SliderColors =
        SliderDefaults.colors(thumbColor = color(thumb), activeTrackColor = color(activeTrack), inactiveTrackColor = color(inactiveTrack))

    /** A text button showing [label]. */
    @JvmStatic
    @Composable
    fun labelButton(onClick: () -> Unit, label: String) = TextButton(onClick) { Text(label) }

    @JvmStatic
    @Composable
    fun enabledLabelButton(onClick: () -> Unit, label: String, enabled: Boolean) = TextButton(onClick, enabled = enabled) { Text(label) }

    /** [text] in the surrounding text style (a dialog's title). */
    @JvmStatic
    @Composable
    fun plainText(text: String) = Text(text)

    /** A single-line text field editing the text in [state]. */
    @JvmStatic
    @Composable
    fun stateField(state: MutableState<String>) =
        OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), singleLine = true)

    /**
     * The choices of a select field: a search field once there are more than eight, then the
     * names containing the search (ignoring case), the selected one marked. A tap hands the
     * option to [onChange] and closes the list ([expanded]).
     */
    @JvmStatic
    @Composable
    fun optionList(
        labeledOptions: List<*>, query: MutableState<String>, value: Any?, onChange: (Any?) -> Unit,
        expanded: MutableState<Boolean>, palette: app.navigation.AppPalette,
    ) = Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        val pairs = labeledOptions.map { it as Pair<*, *> }
        if (pairs.size > 8) stateField(query)
        val shown = pairs.filter { (it.second as String? ?: "").contains(query.value, ignoreCase = true) }
        LazyColumn(Modifier.heightIn(max = 360.dp)) {
            items(shown.size) { index ->
                val (option, name) = shown[index]
                Text(
                    name as String? ?: option.toString(),
                    Modifier.fillMaxWidth().clickable { onChange(option); expanded.value = false }.padding(vertical = 10.dp),
                    color = color(if (option == value) palette.accent else palette.text),
                )
            }
        }
    }

    /** [modifier] selectable as [selected], announced with the semantics role [role] (Role's value: 3 a radio button). */
    @JvmStatic
    fun selectable(modifier: Modifier, selected: Boolean, role: Int, onClick: () -> Unit): Modifier =
        modifier.selectable(selected, role = listOf(Role.Button, Role.Checkbox, Role.Switch, Role.RadioButton, Role.Tab, Role.Image, Role.DropdownList)[role], onClick = onClick)

    /** A canvas of [columns] x [rows] cells, every other field at its default. */
    @JvmStatic
    fun canvas(columns: Int, rows: Int): StudioCanvas = StudioCanvas(columns = columns, rows = rows)

    /** A new document titled [title] on [canvas], every other field at its default. */
    @JvmStatic
    fun document(title: String, canvas: StudioCanvas): WidgetDocument = WidgetDocument(title = title, canvas = canvas)

    /** A dropdown menu shown while [expanded], with [content] (a composable ColumnScope block) as its items. */
    @JvmStatic
    @Composable
    fun dropdownMenu(expanded: Boolean, onDismiss: () -> Unit, content: Any) =
        DropdownMenu(expanded, onDismiss, content = content.recast())

    /** An item of a lazy list that slides to its new place when the order changes (a spring of one pixel's threshold). */
    @JvmStatic
    fun animatePlacement(scope: LazyItemScope): Modifier =
        with(scope) { Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null, placementSpec = spring(visibilityThreshold = IntOffset(1, 1))) }

    @JvmStatic
    fun buttonColors(container: Long, content: Long, disabledContainer: Long, disabledContent: Long): ButtonColors =
        ButtonColors(color(container), color(content), color(disabledContainer), color(disabledContent))

    /** Switch colours, in SwitchColors' order (thumb, track, border and icon, checked then unchecked, then disabled). */
    @JvmStatic
    fun switchColors(
        checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, checkedIcon: Long,
        uncheckedThumb: Long, uncheckedTrack: Long, uncheckedBorder: Long, uncheckedIcon: Long,
        disabledCheckedThumb: Long, disabledCheckedTrack: Long, disabledCheckedBorder: Long, disabledCheckedIcon: Long,
        disabledUncheckedThumb: Long, disabledUncheckedTrack: Long, disabledUncheckedBorder: Long, disabledUncheckedIcon: Long,
    ): SwitchColors = SwitchColors(
        color(checkedThumb), color(checkedTrack), color(checkedBorder), color(checkedIcon),
        color(uncheckedThumb), color(uncheckedTrack), color(uncheckedBorder), color(uncheckedIcon),
        color(disabledCheckedThumb), color(disabledCheckedTrack), color(disabledCheckedBorder), color(disabledCheckedIcon),
        color(disabledUncheckedThumb), color(disabledUncheckedTrack), color(disabledUncheckedBorder), color(disabledUncheckedIcon),
    )

    /** [modifier] answering taps with [onClick] while [enabled]. */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClick: () -> Unit): Modifier = modifier.clickable(enabled = enabled, onClick = onClick)

    /** The boxed Color of a packed value, for the gradients' colour lists. */
    @JvmStatic
    fun boxColor(value: Long): Any = color(value)

    /** A left-to-right gradient through [colors] (boxed Colors). */
    @JvmStatic
    fun horizontalGradient(colors: List<*>): Brush = Brush.horizontalGradient(colors.map { it as Color })

    @JvmStatic
    fun unspecified(): Long = Color.Unspecified.value.toLong()

    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, decoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?, mask: Int,
    ) = Text(
        text,
        modifier = modifier ?: Modifier,
        color = if (set(mask, 2)) Color.Unspecified else color(color),
        fontSize = if (set(mask, 3)) TextUnit.Unspecified else unit(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = if (set(mask, 7)) TextUnit.Unspecified else unit(letterSpacing),
        textDecoration = decoration,
        lineHeight = if (set(mask, 10)) TextUnit.Unspecified else unit(lineHeight),
        overflow = if (set(mask, 11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = if (set(mask, 12)) true else softWrap,
        maxLines = if (set(mask, 13)) Int.MAX_VALUE else maxLines,
        minLines = if (set(mask, 14)) 1 else minLines,
        onTextLayout = onTextLayout,
    )

    /** [text] in a given style (the screens' typography roles), the mask as [text]'s. */
    @JvmStatic
    @Composable
    fun styledText(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?,
        letterSpacing: Long, decoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle, mask: Int,
    ) = Text(
        text,
        modifier = modifier ?: Modifier,
        color = if (set(mask, 2)) Color.Unspecified else color(color),
        fontSize = if (set(mask, 3)) TextUnit.Unspecified else unit(fontSize),
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = if (set(mask, 7)) TextUnit.Unspecified else unit(letterSpacing),
        textDecoration = decoration,
        lineHeight = if (set(mask, 10)) TextUnit.Unspecified else unit(lineHeight),
        overflow = if (set(mask, 11)) TextOverflow.Clip else when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
        softWrap = if (set(mask, 12)) true else softWrap,
        maxLines = if (set(mask, 13)) Int.MAX_VALUE else maxLines,
        minLines = if (set(mask, 14)) 1 else minLines,
        style = style,
    )

    @JvmStatic
    @Composable
    fun textButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, content: Any, mask: Int) =
        TextButton({ onClick() }, modifier ?: Modifier, if (set(mask, 2)) true else enabled, content = content.recast())

    @JvmStatic
    @Composable
    fun iconButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, content: Any, mask: Int) =
        IconButton({ onClick() }, modifier ?: Modifier, if (set(mask, 2)) true else enabled, content = content.recast())

    /** An icon button that shows [checked] and hands the flipped value to [onCheckedChange]. */
    @JvmStatic
    @Composable
    fun iconToggleButton(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, enabled: Boolean, colors: IconToggleButtonColors?, content: Any) =
        IconToggleButton(checked, onCheckedChange, modifier ?: Modifier, enabled, colors ?: IconButtonDefaults.iconToggleButtonColors(), content = content.recast())

    @JvmStatic
    @Composable
    fun icon(imageVector: ImageVector, description: String?, modifier: Modifier?, tint: Long, mask: Int) =
        Icon(imageVector, description, modifier ?: Modifier, if (set(mask, 3)) LocalContentColor.current else color(tint))

    @JvmStatic
    @Composable
    fun alertDialog(
        onDismiss: () -> Unit, confirm: Any, modifier: Modifier?, dismiss: Any?, icon: Any?, title: Any?, text: Any?,
        properties: DialogProperties?,
    ) = AlertDialog(
        onDismiss, confirm.recast(), modifier ?: Modifier, dismiss?.recast(), icon?.recast(), title?.recast(), text?.recast(),
        properties = properties ?: DialogProperties(),
    )

    /** [alertDialog] on a given container colour (packed). */
    @JvmStatic
    @Composable
    fun alertDialog(
        onDismiss: () -> Unit, confirm: Any, modifier: Modifier?, dismiss: Any?, icon: Any?, title: Any?, text: Any?,
        containerColor: Long, properties: DialogProperties?,
    ) = AlertDialog(
        onDismiss, confirm.recast(), modifier ?: Modifier, dismiss?.recast(), icon?.recast(), title?.recast(), text?.recast(),
        containerColor = color(containerColor), properties = properties ?: DialogProperties(),
    )

    @JvmStatic
    @Composable
    fun progress() = CircularProgressIndicator()

    /**
     * material3's indeterminate LinearProgressIndicator; mask bits 1 to 4 take its default colour,
     * track colour, stroke cap (else 0 butt, 1 round, 2 square) and track gap (dp).
     */
    @JvmStatic
    @Composable
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    fun linearProgress(gapSize: Float, strokeCap: Int, mask: Int, color: Long, trackColor: Long, modifier: Modifier) =
        LinearProgressIndicator(
            modifier,
            if (set(mask, 1)) ProgressIndicatorDefaults.linearColor else color(color),
            if (set(mask, 2)) ProgressIndicatorDefaults.linearTrackColor else color(trackColor),
            if (set(mask, 3)) ProgressIndicatorDefaults.LinearStrokeCap else when (strokeCap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
            if (set(mask, 4)) ProgressIndicatorDefaults.LinearIndicatorTrackGapSize else gapSize.dp,
        )

    /** foundation Image of a bitmap with its defaults (centred, fit). */
    @JvmStatic
    @Composable
    fun image(bitmap: ImageBitmap, description: String?, modifier: Modifier?) = Image(bitmap, description, modifier ?: Modifier)

    @JvmStatic
    @Composable
    fun progress(modifier: Modifier) = CircularProgressIndicator(modifier)

    @JvmStatic
    @Composable
    fun outlinedColors(focusedBorder: Long, unfocusedBorder: Long): TextFieldColors =
        OutlinedTextFieldDefaults.colors(focusedBorderColor = color(focusedBorder), unfocusedBorderColor = color(unfocusedBorder))

    @JvmStatic
    @Composable
    fun chipColors(container: Long, selectedContainer: Long): SelectableChipColors =
        FilterChipDefaults.filterChipColors(containerColor = color(container), selectedContainerColor = color(selectedContainer))

    @JvmStatic
    @Composable
    fun chipBorder(selected: Boolean, border: Long, selectedBorder: Long): BorderStroke =
        FilterChipDefaults.filterChipBorder(true, selected, borderColor = color(border), selectedBorderColor = color(selectedBorder))

    @JvmStatic
    @Composable
    fun outlinedTextField(
        value: String, onValueChange: (String) -> Unit, modifier: Modifier?, textStyle: TextStyle?, label: Any?, placeholder: Any?,
        isError: Boolean, transformation: VisualTransformation?, keyboardOptions: KeyboardOptions?, singleLine: Boolean,
        maxLines: Int, shape: Shape?, colors: TextFieldColors?,
    ) = OutlinedTextField(
        value, onValueChange, modifier ?: Modifier, textStyle = textStyle ?: TextStyle.Default, label = label?.recast(),
        placeholder = placeholder?.recast(), isError = isError, visualTransformation = transformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default, singleLine = singleLine,
        maxLines = if (singleLine) 1 else maxLines, shape = shape ?: OutlinedTextFieldDefaults.shape,
        colors = colors ?: OutlinedTextFieldDefaults.colors(),
    )

    /** The outlined field of a TextFieldValue (selection kept), not single-line, up to [maxLines] lines. */
    @JvmStatic
    @Composable
    fun outlinedValueField(
        value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier?, textStyle: TextStyle?,
        transformation: VisualTransformation?, maxLines: Int, shape: Shape?, colors: TextFieldColors?,
    ) = OutlinedTextField(
        value, onValueChange, modifier ?: Modifier, textStyle = textStyle ?: TextStyle.Default,
        visualTransformation = transformation ?: VisualTransformation.None, maxLines = maxLines,
        shape = shape ?: OutlinedTextFieldDefaults.shape, colors = colors ?: OutlinedTextFieldDefaults.colors(),
    )

    /** The outlined field of a TextFieldValue with a label (E.StudioPanelBodies kind 6); maxLines and minLines of 0 keep their defaults. */
    @JvmStatic
    @Composable
    fun outlinedLabeledValueField(
        value: TextFieldValue, onValueChange: (TextFieldValue) -> Unit, modifier: Modifier?, readOnly: Boolean, textStyle: TextStyle?,
        label: Any?, isError: Boolean, transformation: VisualTransformation?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, shape: Shape?, colors: TextFieldColors?,
    ) = OutlinedTextField(
        value, onValueChange, modifier ?: Modifier, readOnly = readOnly, textStyle = textStyle ?: TextStyle.Default,
        label = label?.recast(), isError = isError, visualTransformation = transformation ?: VisualTransformation.None,
        keyboardOptions = keyboardOptions ?: KeyboardOptions.Default, keyboardActions = keyboardActions ?: KeyboardActions.Default,
        singleLine = singleLine, maxLines = if (singleLine) 1 else if (maxLines == 0) Int.MAX_VALUE else maxLines,
        minLines = if (minLines == 0) 1 else minLines, shape = shape ?: OutlinedTextFieldDefaults.shape,
        colors = colors ?: OutlinedTextFieldDefaults.colors(),
    )

    /** material3 DropdownMenuItem with its defaults. */
    @Composable
    @JvmStatic
    fun menuItem(text: Any, onClick: () -> Any?) {
        DropdownMenuItem(text.recast(), { onClick() })
    }

    /** material3 Surface; mask bits 2 and 3 take its default colour and content colour. */
    @Composable
    @JvmStatic
    fun surface(modifier: Modifier?, shape: Shape, color: Long, contentColor: Long, mask: Int, content: Any) {
        val background = if (set(mask, 2)) MaterialTheme.colorScheme.surface else color(color)
        Surface(modifier ?: Modifier, shape, background, if (set(mask, 3)) contentColorFor(background) else color(contentColor), content = content.recast())
    }

    /** RoundedCornerShape of [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float): RoundedCornerShape = RoundedCornerShape(radius.dp)

    /** Modifier.heightIn; mask bit 0 leaves the minimum, bit 1 the maximum unspecified. */
    @JvmStatic
    fun heightIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(if (set(mask, 0)) Dp.Unspecified else min.dp, if (set(mask, 1)) Dp.Unspecified else max.dp)

    /** Modifier.widthIn; mask bit 0 leaves the minimum, bit 1 the maximum unspecified. */
    @JvmStatic
    fun widthIn(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.widthIn(if (set(mask, 0)) Dp.Unspecified else min.dp, if (set(mask, 1)) Dp.Unspecified else max.dp)

    /** material3 HorizontalDivider; the modifier and thickness keep their defaults as the caller's mask says. */
    @JvmStatic
    @Composable
    fun divider(modifier: Modifier? = null, thickness: Float = DividerDefaults.Thickness.value, color: Long) =
        HorizontalDivider(modifier ?: Modifier, thickness.dp, color(color))

    /** FilterChipDefaults' colours with the selected container colour given. */
    @JvmStatic
    @Composable
    fun filterChipColors(selectedContainer: Long): SelectableChipColors =
        FilterChipDefaults.filterChipColors(selectedContainerColor = color(selectedContainer))

    /** The same with the selected label colour given too. */
    @JvmStatic
    @Composable
    fun filterChipColors(selectedContainer: Long, selectedLabel: Long): SelectableChipColors =
        FilterChipDefaults.filterChipColors(selectedContainerColor = color(selectedContainer), selectedLabelColor = color(selectedLabel))

    /** Brush.linearGradient over boxed colours (top left to bottom right). */
    @JvmStatic
    fun linearGradient(colors: List<*>): Brush = Brush.linearGradient(colors.map { it as Color })

    /** A background in [brush] clipped to [shape]. */
    @JvmStatic
    fun brushBackground(modifier: Modifier, brush: Brush, shape: Shape): Modifier = modifier.background(brush, shape)

    /** FilterChipDefaults.Height in dp. */
    @JvmStatic
    fun filterChipHeight(): Float = FilterChipDefaults.Height.value

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.recast(): T = this as T
}
