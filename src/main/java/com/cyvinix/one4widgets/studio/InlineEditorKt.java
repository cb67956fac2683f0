/*
 * Builds the studio's inline label editor with Jetpack Compose. inlineModeToggle draws a switch
 * whose state comes from whether the value's template has any characters. inlineTemplateEditor
 * resolves globals into a cached snapshot and keeps a remembered TextFieldValue mirrored on the
 * template. It parses the template's placeholders into FieldBinding entries and formats one
 * preview per binding; the same previews drive the highlighted text field and a card per binding.
 * Each card ends by calling renderBindingOptions, which shows a date-format selector, a unit
 * switch or nothing, depending on the binding key. All edits leave through the caller's onChange,
 * and a key picker is composed only while a remembered flag is true.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.SizeKt;

import kotlin.collections.CollectionsKt;
import com.cyvinix.one4widgets.R;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import S6.OutlinedCalls;
import app.ui.DispatchLambda;
import evaluation.EvalBudget;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.studio.compose.WidgetActionHandler;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.ui.res.StringResources_androidKt;
import app.navigation.ThemeValues;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.TextStyle;
import app.navigation.AppTheme;
import app.navigation.AppPalette;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Composable UI for the inline label editor: mode toggle, template field,
 * field-binding chips, and the per-field date-format / unit editors.
 */
public abstract class InlineEditorKt {

    /**
     * Choices for the date-format selector in renderBindingOptions, twelve entries in this order.
     * A binding whose current format is missing here gets it appended, so the selector can still
     * show it. The "ordinal" entry is also handled by the custom-format field, which shows it
     * blank.
     */
    public static final List DATE_FORMATS = CollectionsKt.listOf(new String[]{"", "ordinal", "d", "EEEE", "EEE", "MMMM",
            "MMM", "M", "yyyy", "HH:mm", "h:mm a", "d MMM yyyy"});

    /**
     * Switch that reads as on exactly when value.getTemplate() has length greater than zero, so an
     * empty template reads as off. Its change handler is an InlineTemplateWrite built from value,
     * onChange and data. The restart scope registered after endRestartGroup lets Compose re-run
     * just this call later with the same four arguments.
     */
    public static final void inlineModeToggle(StudioValue value, DataSnapshot data, Function1 onChange,
                                              Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(value, "value");
        composer.startRestartGroup(1330633863);
        boolean enabled = value.getTemplate().length() > 0;
        StudioControls.switchField(StringResources_androidKt.stringResource(R.string.studio_inline_mode, composer, 0), enabled,
                new InlineTemplateWrite(value, onChange, data), composer, 0);
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DispatchLambda(value, data, onChange, changed));
        }
    }

    /**
     * Requires non-null data and value; document is not checked here and is used for global
     * resolution, binding labels and the picker. Layout is one Column: caption, template field,
     * insert button, hint, then one card per parsed binding. After the column is closed, the key
     * picker is added when its flag is set. Remembered values are keyed on the inputs they
     * capture, so each handler is rebuilt only when one of those inputs changes.
     */
    public static final void inlineTemplateEditor(WidgetDocument document, DataSnapshot data, StudioValue value,
                                                  Function1 onChange, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(value, "value");
        composer.startRestartGroup(-2021610721);
        composer.startReplaceGroup(2095352691);
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        composer.startReplaceGroup(2083136082);
        // Globals are resolved only on first composition or when document or data reports a
        // change. The result is cached in the slot, and every preview below uses this resolved
        // snapshot rather than the raw data.
        boolean dataChanged = composer.changed(document) | composer.changed(data);
        Object resolved = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (dataChanged || resolved == empty) {
            resolved = HomeWidgetStore.resolveGlobalsQuietly(document, data, new EvalBudget(11));
            composer.updateRememberedValue(resolved);
        }
        DataSnapshot snapshot = (DataSnapshot) resolved;
        // The text state is created once, from the template and a selection argument of 0L, and
        // then survives recompositions. It is shared by the sync check below, the text-change
        // handler and the picker's handler.
        Object fieldState = OutlinedCalls.nextReplaceGroup(composer, false, 2083138918);
        androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        if (fieldState == empty) {
            String template = value.getTemplate();
            fieldState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(StudioJavaGlue.fieldValue(template, 0L), policy);
            composer.updateRememberedValue(fieldState);
        }
        MutableState textState = (MutableState) fieldState;
        composer.endReplaceGroup();
        // Keep the field in sync when the template changes from outside; the cursor moves to the end.
        if (!Intrinsics.areEqual(((TextFieldValue) textState.getValue()).getText(), value.getTemplate())) {
            String template = value.getTemplate();
            int length = value.getTemplate().length();
            // A collapsed range at the template length puts the caret after the last character;
            // e.g. a five-character template gives TextRange(5, 5). Only the text is compared, so
            // user cursor moves alone never reset the field.
            long selection = TextRangeKt.TextRange(length, length);
            textState.setValue(StudioJavaGlue.fieldValue(template, selection));
        }
        // Previews are built in the same order as bindings, one per entry. This lets the card loop
        // fetch previews.get(index) for the binding at that index.
        List bindings = BindingTemplate.parsePlaceholders(value.getTemplate());
        int previewCount = CollectionsKt.collectionSizeOrDefault(bindings, 10);
        ArrayList previews = new ArrayList<>(previewCount);
        for (FieldBinding binding : (List<FieldBinding>) bindings) {
            previews.add(BindingTemplate.formatBinding(binding.binding, binding.format, snapshot));
        }
        // Picker-open flag: false on first composition and remembered with no keys. The insert
        // button's action and the picker's dismiss action both capture this same state object.
        composer.startReplaceGroup(2083150445);
        Object pickerState = composer.rememberedValue();
        if (pickerState == empty) {
            pickerState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
            composer.updateRememberedValue(pickerState);
        }
        MutableState pickerOpen = (MutableState) pickerState;
        composer.endReplaceGroup();
        String textLabel = StringResources_androidKt.stringResource(R.string.studio_inline_text, composer, 0);
        // The 8 is used twice: as the column's item spacing and as the second padding argument of
        // every card.
        float spacing = 8;
        androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnSpacing = ThemeValues.spacedBy(spacing);
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
        // Expanded Column node setup. It creates the node when inserting or reuses it otherwise,
        // then sets the measure policy, composition locals, key hash and modifier. The key hash is
        // written only when inserting or when it differs from the stored one. The endNode after
        // the card loop closes this node.
        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnSpacing, start, composer, 6);
        int keyHash = composer.getCompoundKeyHash();
        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        ThemeValues.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ThemeValues.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
            k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
        }
        ThemeValues.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        StudioControls.captionText(textLabel, null, true, 12, false, composer, 3456, 18);
        TextFieldValue fieldValue = (TextFieldValue) textState.getValue();
        androidx.compose.ui.Modifier fillWidth = SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
        composer.startReplaceGroup(1458540232);
        // The semantics block is remembered per localized label and rebuilt only when textLabel
        // changes, so the field's semantics always follow the current string resource.
        boolean labelChanged = composer.changed(textLabel);
        Object semanticsBlock = composer.rememberedValue();
        if (labelChanged || semanticsBlock == empty) {
            semanticsBlock = new N0.LabelCallbacks(textLabel, 28);
            composer.updateRememberedValue(semanticsBlock);
        }
        Function1 describe = (Function1) semanticsBlock;
        composer.endReplaceGroup();
        Modifier fieldModifier = SemanticsModifierKt.semantics(fillWidth, false, describe);
        FontFamily fontFamily = AppTheme.soraFontFamily;
        long fontSize = TextUnitKt.getSp(14);
        TextStyle textStyle = StudioUiGlue.textStyle(palette.text, fontSize, fontFamily);
        // Placeholder chips use the accent color at 0.18 alpha as background and the normal text
        // color for their text. PlaceholderHighlight also receives the previews list built above.
        long chipColor = app.navigation.ThemeValues.withAlpha(0.18F, palette.accent);
        long chipTextColor = palette.text;
        PlaceholderHighlight highlight = new PlaceholderHighlight(previews,
                chipColor, chipTextColor);
        RoundedCornerShape shape = StudioUiGlue.rounded(16);
        TextFieldColors colors = StudioUiGlue.outlinedColors(palette.accent, palette.outline,
                composer, 0);
        composer.startReplaceGroup(1458521318);
        // The text handler captures value, onChange and textState, and is rebuilt whenever value
        // or onChange reports a change. This keeps a handler from holding a value from an earlier
        // composition.
        boolean valueChanged = composer.changed(value) | composer.changed(onChange);
        Object textChangeAction = composer.rememberedValue();
        if (valueChanged || textChangeAction == empty) {
            textChangeAction = new InlineTemplateWrite(value, onChange, textState);
            composer.updateRememberedValue(textChangeAction);
        }
        Function1 onTextChange = (Function1) textChangeAction;
        composer.endReplaceGroup();
        StudioUiGlue.outlinedValueField(fieldValue, onTextChange, fieldModifier, textStyle,
                highlight, 5, shape, colors, composer, 0);
        String insertLabel = StringResources_androidKt.stringResource(R.string.studio_inline_insert, composer, 0);
        // The insert button is enabled only while fewer than 24 placeholders are parsed; e.g. 23
        // bindings leave it enabled, 24 disable it. Disabling only blocks new inserts through this
        // button.
        boolean canInsert = bindings.size() < 24;
        composer.startReplaceGroup(1458557436);
        Object openAction = composer.rememberedValue();
        // Remembered without keys, since the only state it captures, pickerOpen, is itself
        // remembered once.
        if (openAction == empty) {
            openAction = new C.ShowHideAction(6, pickerOpen);
            composer.updateRememberedValue(openAction);
        }
        Function0 onInsert = (Function0) openAction;
        composer.endReplaceGroup();
        StudioControls.actionButton(insertLabel, fillWidth, false, canInsert, onInsert, composer, 24624, 4);
        StudioControls.captionText(StringResources_androidKt.stringResource(R.string.studio_inline_hint, composer, 0), null, true, 11, false,
                composer, 3456, 18);
        composer.startReplaceGroup(1458562512);
        // Manual index loop over bindings. The negative-index check only fires if the int counter
        // wraps past Integer.MAX_VALUE.
        Iterator iterator = bindings.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FieldBinding binding = (FieldBinding) next;
            Integer indexKey = index;
            String key = binding.binding;
            // The key() block joins the index and the binding key, so each card's remembered
            // state stays tied to that exact binding.
            Object movableKey = composer.joinKey(indexKey, key);
            // The group is keyed by index and binding key together, so the same binding at a new
            // position gets a fresh group. Two bindings sharing a key still get distinct groups
            // through their index.
            composer.startMovableGroup(1590651984, movableKey);
            // A card per field: binding row with remove button, then the field's display options.
            Modifier cardModifier = app.navigation.ThemeValues.padding(StudioControls.clipCard(SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), palette.card), 12, spacing);
            androidx.compose.ui.layout.MeasurePolicy cardPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ThemeValues.spacedBy(6), start,
                    composer, 6);
            int cardHash = composer.getCompoundKeyHash();
            CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, cardModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ThemeValues.set(composer, cardPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ThemeValues.set(composer, cardLocals, setLocals);
            kotlin.jvm.functions.Function2 setHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cardHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(cardHash, composer, cardHash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ThemeValues.set(composer, cardMaterialized, setModifier);
            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Inside the card, a Row holds the text column, which takes the leftover width, and
            // the remove button on the right. Both are centered vertically.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer,
                    48);
            int rowHash = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, rowPolicy, setPolicy);
            ThemeValues.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
            }
            ThemeValues.set(composer, rowMaterialized, setModifier);
            float weight = 1.0F;
            if (!(1.0F > 0.0)) {
                String message = new StringBuilder("invalid weight ").append(1.0F).append("; must be greater than zero")
                        .toString();
                throw new IllegalArgumentException(message);
            }
            if (1.0F > Float.MAX_VALUE) {
                weight = Float.MAX_VALUE;
            }
            // Weight 1 with fill set to true makes the text column fill whatever width the remove
            // button leaves.
            LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
            androidx.compose.ui.layout.MeasurePolicy textPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), start, composer, 0);
            int textHash = composer.getCompoundKeyHash();
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weightElement);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, textPolicy, setPolicy);
            ThemeValues.set(composer, textLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(textHash, composer, textHash, setHash);
            }
            ThemeValues.set(composer, textMaterialized, setModifier);
            Object[] args = new Object[1];
            String bindingKey = binding.binding;
            // The first line is the document-aware label for the binding key, the second is its
            // preview. previews.get(index) depends on previews having been built from this same
            // bindings list.
            StudioControls.captionText(FormulaUtils.labelFor(document, bindingKey, composer, 0), null, false, 13,
                    true, composer, 27648, 6);
            StudioControls.captionText((String) previews.get(index), null, true, 12, false, composer, 3456, 18);
            // This endNode closes the text column; the one after the icon button closes the row,
            // and the one after the options closes the card.
            composer.endNode();
            // The remove button's text is a formatted string with the field label as its only
            // argument. labelFor is called a second time here to fill it.
            args[0] = FormulaUtils.labelFor(document, bindingKey, composer, 0);
            String removeLabel = StringResources_androidKt.stringResource(R.string.studio_inline_remove, args, composer, 0);
            composer.startReplaceGroup(-1912071525);
            // Keyed on onChange, value and index. After a removal, the remaining cards get
            // handlers with their new positions.
            boolean removeChanged = composer.changed(onChange) | composer.changed(value) | composer.changed(index);
            Object removeAction = composer.rememberedValue();
            if (removeChanged || removeAction == empty) {
                removeAction = new RemoveBindingLambda(onChange, value, index);
                composer.updateRememberedValue(removeAction);
            }
            Function0 onRemove = (Function0) removeAction;
            composer.endReplaceGroup();
            StudioUiGlue.iconButton(onRemove, null, false,
                    ComposableLambdaKt.rememberComposableLambda(-672639912, true, new StudioTextRenderer(removeLabel, palette), composer, 54),
                    30, composer, 0);
            composer.endNode();
            composer.startReplaceGroup(-65665597);
            boolean bindingChanged = composer.changed(onChange) | composer.changed(value) | composer.changed(index);
            Object bindingAction = composer.rememberedValue();
            if (bindingChanged || bindingAction == empty) {
                // Option edits for this card go through a WidgetActionHandler that carries the
                // card's index, along with value and onChange.
                bindingAction = new WidgetActionHandler(onChange, value, index);
                composer.updateRememberedValue(bindingAction);
            }
            Function1 onBindingChange = (Function1) bindingAction;
            composer.endReplaceGroup();
            // The options editor receives the resolved snapshot, not the raw data, so its previews
            // match the card preview above.
            renderBindingOptions(binding, snapshot, onBindingChange, composer, 72);
            composer.endNode();
            composer.endMovableGroup();
            index = nextIndex;
        }
        composer.endReplaceGroup();
        composer.endNode();
        if ((Boolean) pickerOpen.getValue()) {
            // Built-in keys first, then every non-color global as "globals.<key>".
            ArrayList builtinKeys = (ArrayList) WidgetGlobalKeys.allKeys;
            Iterable globals = document.getGlobals();
            ArrayList nonColorGlobals = new ArrayList<>();
            for (Object global : globals) {
                // Color-typed globals are dropped. E.g. globals "title" (text) and "tint" (color)
                // give the extra key list ["globals.title"], which is appended after the built-in
                // keys.
                if (((StudioGlobal) global).getType() != GlobalType.COLOR) {
                    nonColorGlobals.add(global);
                }
            }
            int globalCount = CollectionsKt.collectionSizeOrDefault(nonColorGlobals, 10);
            ArrayList globalKeys = new ArrayList<>(globalCount);
            Iterator globalIterator = nonColorGlobals.iterator();
            while (globalIterator.hasNext()) {
                globalKeys.add("globals." + ((StudioGlobal) globalIterator.next()).getKey());
            }
            // CollectionsKt.plus returns a new list, so the list behind WidgetGlobalKeys.allKeys
            // is not modified.
            ArrayList keys = (ArrayList) CollectionsKt.plus(builtinKeys, globalKeys);
            composer.startReplaceGroup(2083238494);
            Object dismissAction = composer.rememberedValue();
            if (dismissAction == empty) {
                dismissAction = new C.ShowHideAction(7, pickerOpen);
                composer.updateRememberedValue(dismissAction);
            }
            Function0 onDismiss = (Function0) dismissAction;
            composer.endReplaceGroup();
            composer.startReplaceGroup(2083239894);
            boolean insertChanged = composer.changed(onChange) | composer.changed(value);
            Object insertAction = composer.rememberedValue();
            if (insertChanged || insertAction == empty) {
                // The pick handler captures onChange, value, pickerOpen and textState. It is
                // rebuilt when onChange or value changes, so picks apply to the current template
                // value.
                insertAction = new app.lazylist.DispatchLambda(onChange, value, pickerOpen, textState);
                composer.updateRememberedValue(insertAction);
            }
            Function1 onPick = (Function1) insertAction;
            composer.endReplaceGroup();
            StudioEditorHelpers.fieldPicker(document, data, "", keys, false, onDismiss, onPick, composer, 225736);
        }
        // The scope replays inlineTemplateEditor with the same document, data, value, onChange and
        // changed when Compose restarts this group.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new InlineEditorRestart(document, data, value, onChange, changed));
        }
    }

    /**
     * Chooses the editor from the binding key alone. A key counts as a date if StudioKeys2 finds a
     * timestamp key for it, it starts with "date." or "clock.", or WidgetGlobalKeys types it as
     * DATE. Otherwise it gets a unit switch if UnitRegistry.UNITS has an entry, and otherwise
     * nothing. The date check runs first, so a date key with a registered unit still gets the date
     * editor. Each branch sits in its own replace group.
     */
    public static final void renderBindingOptions(FieldBinding binding, DataSnapshot data,
                                                  Function1 onChange, Composer composer, int changed) {
        composer.startRestartGroup(1698237986);
        String key = binding.binding;
        boolean isDate = StudioKeys2.timestampKeyFor(key) != null || StringsKt.startsWith(key, "date.", false)
                || StringsKt.startsWith(key, "clock.", false) || WidgetGlobalKeys.typeOf(key) == GlobalType.DATE;
        Intrinsics.checkNotNullParameter(key, "binding");
        UnitInfo unit = (UnitInfo) UnitRegistry.UNITS.get(key);
        String customLabel = StringResources_androidKt.stringResource(R.string.studio_inline_custom, composer, 0);
        Object empty = Composer.Companion.getEmpty();
        String format = binding.format;
        if (isDate) {
            composer.startReplaceGroup(1470442933);
            List formats = InlineEditorKt.DATE_FORMATS;
            // Keeps the current format selectable. E.g. format "dd/MM" is not among the twelve
            // entries, so options becomes thirteen entries with "dd/MM" last; a listed format
            // leaves DATE_FORMATS as is.
            List options = !formats.contains(format) ? CollectionsKt.plus(formats, format) : formats;
            String formatLabel = StringResources_androidKt.stringResource(R.string.studio_format, composer, 0);
            // The option preview is built from the binding and the data passed in, here the
            // resolved snapshot from the caller.
            FormatPreviewLambda preview = new FormatPreviewLambda(binding, 12, data);
            composer.startReplaceGroup(-2030767768);
            boolean selectChanged = composer.changed(onChange);
            Object selectAction = composer.rememberedValue();
            if (selectChanged || selectAction == empty) {
                // The selector, custom-field and unit-switch handlers are all TextCallbackLambda,
                // told apart by the second argument (0, 1, 2). Each is rebuilt only when onChange
                // changes.
                selectAction = new TextCallbackLambda(onChange, 0);
                composer.updateRememberedValue(selectAction);
            }
            Function1 onSelect = (Function1) selectAction;
            composer.endReplaceGroup();
            StudioControls.selectField(formatLabel, binding.format, options, preview, onSelect, composer, 512);
            // The custom field shows the stored format as is, except "ordinal", which appears
            // blank. E.g. "d MMM yyyy" is shown unchanged.
            String customFormat = Intrinsics.areEqual(format, "ordinal") ? "" : format;
            composer.startReplaceGroup(-2030764167);
            boolean customChanged = composer.changed(onChange);
            Object customAction = composer.rememberedValue();
            if (customChanged || customAction == empty) {
                customAction = new TextCallbackLambda(onChange, 1);
                composer.updateRememberedValue(customAction);
            }
            Function1 onCustom = (Function1) customAction;
            composer.endReplaceGroup();
            StudioControls.textField(customLabel, customFormat, onCustom, null, false, 0, composer, 0, 56);
            composer.endReplaceGroup();
        } else if (unit != null) {
            composer.startReplaceGroup(-2030760815);
            // The switch label is a formatted resource with the unit's symbol as its argument.
            String showLabel = StringResources_androidKt.stringResource(R.string.studio_unit_show, new Object[]{unit.symbol}, composer, 0);
            // The unit is shown unless the format is exactly "nounit"; any other format, including
            // an empty one, leaves the switch on.
            boolean showUnit = !Intrinsics.areEqual(format, "nounit");
            composer.startReplaceGroup(-2030757436);
            boolean toggleChanged = composer.changed(onChange);
            Object toggleAction = composer.rememberedValue();
            if (toggleChanged || toggleAction == empty) {
                toggleAction = new TextCallbackLambda(onChange, 2);
                composer.updateRememberedValue(toggleAction);
            }
            Function1 onToggle = (Function1) toggleAction;
            composer.endReplaceGroup();
            StudioControls.switchField(showLabel, showUnit, onToggle, composer, 0);
            composer.endReplaceGroup();
        } else {
            // An empty replace group keeps each of the three branches in its own group, so moving
            // between branches swaps slots cleanly.
            composer.startReplaceGroup(-2030754532);
            composer.endReplaceGroup();
        }
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart scope replays renderBindingOptions with the same binding, data, onChange
            // and changed. The trailing 17 is the variant argument DispatchLambda receives.
            scope.updateScope(new DispatchLambda(binding, data, onChange, changed, 17));
        }
    }
}
