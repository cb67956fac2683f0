/*
 * Draws one of three studio panel bodies as a composable lambda, chosen by caseId. Case 0 is the
 * formula editor: a scrolling column with a syntax-highlighted field capped through
 * StudioValueCallback, a result card, a variable picker, recipe buttons and a line of referenced
 * variables. Case 1 shows a template preview with its size, a PRO badge and a start button that
 * runs StartBuildingAction. Case 2 is a single publish button wired to PublishAction. Each
 * constructor fixes caseId and fills the shared Object slots with different types, and invoke
 * casts each slot to match its case.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;


import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

public final class StudioPanelContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * caseId selects the branch of invoke and is set by the constructor used: the nine-value
     * String constructor gives 0, the template constructor gives 1 and the all-state constructor
     * gives 2.
     */
    public final int caseId;
    /**
     * Every case reuses the Object slots with different types. For example, colors holds an
     * AppPalette in case 0, a StudioCollection in case 1 and a Context in case 2, so a cast that
     * does not match caseId fails at run time.
     */
    public final Object colors;
    public final Object document;
    public final Object extra;
    /**
     * formulaState is the one typed slot. It is a TextFieldValue state in case 0, the state given
     * to FormulaUtils.isActive and StartBuildingAction in case 1, and the first argument of
     * PublishAction in case 2.
     */
    public final androidx.compose.runtime.MutableState formulaState;
    public final Object result;
    public final Object onChange;
    public final Object text;
    public final Object typeOrScope;
    public final Object error;

    /**
     * Builds the case-2 publish button. The argument order differs from the slots: for example,
     * context goes to colors and changeState goes to onChange. textState must hold a String
     * because invoke checks it for blank text.
     */
    public StudioPanelContent(androidx.compose.runtime.MutableState formulaState, androidx.compose.runtime.MutableState textState, Context context, androidx.compose.runtime.MutableState errorState, androidx.compose.runtime.MutableState changeState, androidx.compose.runtime.MutableState extraState, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState resultState, androidx.compose.runtime.MutableState documentState) {
        super(2);
        this.caseId = 2;
        this.formulaState = formulaState;
        this.text = textState;
        this.colors = context;
        this.error = errorState;
        this.onChange = changeState;
        this.extra = extraState;
        this.typeOrScope = scope;
        this.result = resultState;
        this.document = documentState;
    }

    /**
     * Builds the case-1 template panel. The template goes to text, the collection to colors, the
     * pending state to error and the context to extra.
     */
    public StudioPanelContent(WidgetDocument document, StudioTemplate template, androidx.compose.runtime.MutableState formulaState, StudioCollection collection, androidx.compose.runtime.MutableState pendingState, kotlin.jvm.functions.Function1 onChange, Context context, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState resultState) {
        super(2);
        this.caseId = 1;
        this.document = document;
        this.text = template;
        this.formulaState = formulaState;
        this.colors = collection;
        this.error = pendingState;
        this.onChange = onChange;
        this.extra = context;
        this.typeOrScope = scope;
        this.result = resultState;
    }

    /**
     * Builds the case-0 formula editor. globals lands in extra and is read as a LinkedHashMap for
     * the insert picker. type may be null. result is read either as a FormulaValue or as a
     * kotlin.Result.Failure.
     */
    public StudioPanelContent(String text, app.navigation.AppPalette colors, Throwable error, kotlin.jvm.functions.Function1 onChange, LinkedHashMap globals, GlobalType type, androidx.compose.runtime.MutableState formulaState, Object result, WidgetDocument document) {
        super(2);
        this.caseId = 0;
        this.text = text;
        this.colors = colors;
        this.error = error;
        this.onChange = onChange;
        this.extra = globals;
        this.typeOrScope = type;
        this.formulaState = formulaState;
        this.result = result;
        this.document = document;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Modifier.Companion serves as the empty base modifier for the nodes created below.
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.caseId) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Skip only when the masked flags equal 2 and the composer allows it. Flags 2 give
                // 2 & 0xb = 2 and may skip, while flags 3 give 3 and always redraw.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The column scrolls vertically with a remembered scroll state over the
                    // modifier from CatalogGlue.heightIn with NaN and 480. Its children are spaced
                    // 12 apart and aligned to the start.
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.ScrollKt.verticalScroll(app.catalog.CatalogGlue.heightIn(modifier, Float.NaN, 480), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical spacing = app.navigation.ThemeValues.spacedBy(12);
                    androidx.compose.ui.Alignment.Horizontal start = androidx.compose.ui.Alignment.Companion.getStart();
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(spacing, start, composer, 6);
                    // The compound key hash and the current composition locals are read before the
                    // node starts, so they can be stored on it below.
                    int hash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Starts the outer column node: a new node is created while inserting,
                    // otherwise the existing one is reused. It stays open until the last endNode
                    // of this case, and every child below is laid out inside it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, locals, setLocals);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only while inserting or when the remembered hash
                    // differs, so an unchanged node is not updated on every recomposition.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(hash, composer, hash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, materialized, setModifier);
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_formula_hint, composer, 0), null, true, 12, false, composer, 3456, 18);
                    androidx.compose.runtime.MutableState mutableState = this.formulaState;
                    androidx.compose.ui.text.input.TextFieldValue value = (androidx.compose.ui.text.input.TextFieldValue) mutableState.getValue();
                    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    composer.startReplaceGroup(-1507210623);
                    // In this case text is a String, and it keys the remembered semantics callback
                    // applied to the field.
                    String text = (String) this.text;
                    boolean textChanged = composer.changed(text);
                    Object cachedSemantics = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new N0.LabelCallbacks is built only when text changed or nothing is cached yet.
                    // Otherwise the earlier instance is reused.
                    if (textChanged || cachedSemantics == empty) {
                        cachedSemantics = new N0.LabelCallbacks(text, 19);
                        composer.updateRememberedValue(cachedSemantics);
                    }
                    kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) cachedSemantics;
                    composer.endReplaceGroup();
                    androidx.compose.ui.Modifier fieldModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(fillMaxWidth, false, semantics);
                    androidx.compose.ui.text.font.GenericFontFamily fontFamily = androidx.compose.ui.text.font.FontFamily.Companion.getMonospace();
                    long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
                    app.navigation.AppPalette colors = (app.navigation.AppPalette) this.colors;
                    androidx.compose.ui.text.TextStyle textStyle = StudioUiGlue.textStyle(colors.text, fontSize, fontFamily);
                    // The field shows an error only when the formula is not blank and an error is
                    // present, so a blank formula with an error stays unmarked.
                    boolean isError = !kotlin.text.StringsKt.isBlank(((androidx.compose.ui.text.input.TextFieldValue) mutableState.getValue()).getText()) && (Throwable) this.error != null;
                    androidx.compose.ui.graphics.Shape fieldShape = app.catalog.CatalogGlue.rounded(16);
                    composer.startReplaceGroup(-1507200860);
                    long highlightColor = colors.accent;
                    boolean highlightChanged = composer.changed(highlightColor);
                    long baseColor = colors.text;
                    boolean colorsChanged = highlightChanged | composer.changed(baseColor);
                    Object cachedTransformation = composer.rememberedValue();
                    // The highlight transformation is rebuilt only when the accent or text color
                    // changes, so typing does not recreate it.
                    if (colorsChanged || cachedTransformation == empty) {
                        cachedTransformation = new SyntaxHighlightTransformation(highlightColor, baseColor);
                        composer.updateRememberedValue(cachedTransformation);
                    }
                    SyntaxHighlightTransformation transformation = (SyntaxHighlightTransformation) cachedTransformation;
                    composer.endReplaceGroup();
                    androidx.compose.material3.OutlinedTextFieldDefaults fieldDefaults = androidx.compose.material3.OutlinedTextFieldDefaults.INSTANCE;
                    androidx.compose.material3.TextFieldColors fieldColors = com.cyvinix.one4widgets.studio.StudioUiGlue.outlinedColors( colors.accent, colors.outline, composer, 0);
                    composer.startReplaceGroup(-1507215514);
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.onChange;
                    boolean onChangeChanged = composer.changed(onChange);
                    Object cachedOnValueChange = composer.rememberedValue();
                    // The value-change callback is StudioValueCallback case 3, which drops edits
                    // over 1024 characters before it updates the state and calls onChange. It is
                    // rebuilt only when onChange changes.
                    if (onChangeChanged || cachedOnValueChange == empty) {
                        cachedOnValueChange = new StudioValueCallback(onChange, mutableState, 3);
                        composer.updateRememberedValue(cachedOnValueChange);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) cachedOnValueChange;
                    composer.endReplaceGroup();
                    // value and onValueChange tie the field to formulaState, so an edit the
                    // callback rejects leaves the shown value unchanged.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.outlinedLabeledValueField(value, onValueChange, fieldModifier, false, textStyle, null, isError, transformation, null, null, false, 6, 3, fieldShape, fieldColors, composer, 0, 0);
                    // The same 14 is used for the card's corner radius and for its inner padding.
                    float radius = 14;
                    androidx.compose.ui.graphics.Shape resultShape = app.catalog.CatalogGlue.rounded(radius);
                    androidx.compose.ui.Modifier resultModifier = app.navigation.ThemeValues.padding(app.navigation.ThemeValues.background(fillMaxWidth, colors.cardRaised, resultShape), radius);
                    androidx.compose.ui.layout.MeasurePolicy resultPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(5), start, composer, 6);
                    int resultHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap resultLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier resultMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, resultModifier);
                    // Opens the result card node inside the column. The endNode after the result
                    // caption closes it, before the insert picker is added.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, resultPolicy, setMeasurePolicy);
                    app.navigation.ThemeValues.set(composer, resultLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), resultHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(resultHash, composer, resultHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, resultMaterialized, setModifier);
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_formula_result, composer, 0), null, true, 11, false, composer, 3456, 18);
                    composer.startReplaceGroup(1359627643);
                    String resultText;
                    // A blank formula shows the recipes text in the result card instead of an
                    // evaluation.
                    if (kotlin.text.StringsKt.isBlank(((androidx.compose.ui.text.input.TextFieldValue) mutableState.getValue()).getText())) {
                        resultText = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_formula_recipes, composer, 0);
                    } else {
                        // A result that is an kotlin.Result.Failure is never cast. The text then comes from
                        // (result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null).
                        FormulaValue evaluated = (FormulaValue) (this.result instanceof kotlin.Result.Failure ? null : this.result);
                        // A null value, or a null asString(), falls through to the failure
                        // message.
                        if (evaluated == null || (resultText = evaluated.asString()) == null) {
                            Throwable failure = (this.result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) this.result).exception : null);
                            if (failure != null) {
                                resultText = failure.getMessage();
                            } else {
                                resultText = null;
                            }
                            // When there is no failure, or its message is null, the card shows an
                            // empty string, so captionText never receives null.
                            if (resultText == null) {
                                resultText = "";
                            }
                        }
                    }
                    composer.endReplaceGroup();
                    StudioControls.captionText(resultText, null, false, 13, false, composer, 3072, 22);
                    composer.endNode();
                    // The insert picker follows the result card inside the outer column.
                    String insertLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_formula_insert, composer, 0);
                    // The picker options start with an empty entry, followed by the globals' keys
                    // in insertion order. With globals a and b, the list is "", a, b. Choosing ""
                    // changes nothing, because the insert callback ignores blank keys.
                    java.util.List keys = kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(""), kotlin.collections.CollectionsKt.toList((Iterable) ((LinkedHashMap) this.extra).keySet()));
                    WidgetDocument widgetDocument = (WidgetDocument) this.document;
                    kotlin.jvm.functions.Function3 keyLabel = StudioLabelProvider.labelFunction(widgetDocument, 1);
                    composer.startReplaceGroup(-1507169842);
                    boolean insertChanged = composer.changed(onChange);
                    Object cachedInsert = composer.rememberedValue();
                    if (insertChanged || cachedInsert == empty) {
                        // This two-argument StudioValueCallback runs its default branch, which
                        // replaces the current selection with the chosen key. It is remembered
                        // against onChange only.
                        cachedInsert = new StudioValueCallback(mutableState, onChange);
                        composer.updateRememberedValue(cachedInsert);
                    }
                    kotlin.jvm.functions.Function1 onInsert = (kotlin.jvm.functions.Function1) cachedInsert;
                    composer.endReplaceGroup();
                    androidx.compose.runtime.State formulaValue = mutableState;
                    StudioControls.selectField(insertLabel, "", keys, keyLabel, onInsert, composer, 560);
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_formula_recipes, composer, 0), null, true, 12, false, composer, 3456, 18);
                    // In this case typeOrScope holds a GlobalType or null. Null maps to -1, which
                    // gets the default recipes.
                    GlobalType globalType = (GlobalType) this.typeOrScope;
                    int typeIndex;
                    if (globalType != null) {
                        typeIndex = GlobalTypeSwitchMap.$SwitchMap$com$cyvinix$one4widgets$studio$GlobalType[globalType.ordinal()];
                    } else {
                        typeIndex = -1;
                    }
                    Iterable recipes;
                    // Switch-map values 1 to 4 each pick their own recipe list. -1, 0 or any other
                    // value gets the two default recipes.
                    if (typeIndex != 1) {
                        if (typeIndex != 2) {
                            if (typeIndex != 3) {
                                if (typeIndex != 4) {
                                    recipes = kotlin.collections.CollectionsKt.listOf(new String[]{"formatTime(clock.now, \"HH:mm\")", "music.isPlaying ? music.title : \"Ready to play\""});
                                } else {
                                    recipes = kotlin.collections.CollectionsKt.listOf("clock.now");
                                }
                            } else {
                                recipes = kotlin.collections.CollectionsKt.listOf(new String[]{"music.isPlaying", "battery.level < 20"});
                            }
                        } else {
                            recipes = kotlin.collections.CollectionsKt.listOf(new String[]{"battery.level", "clamp(battery.level, 12, 80)"});
                        }
                    } else {
                        recipes = kotlin.collections.CollectionsKt.listOf("battery.level < 20 ? color(\"#FFE0393E\") : color(\"#FFCCE28A\")");
                    }
                    composer.startReplaceGroup(-1507139651);
                    // Each recipe gets its own replace group, so its click callback is remembered
                    // per button. The callback is rebuilt when onChange or the recipe text
                    // changes.
                    for (String recipe : (Iterable<String>) recipes) {
                        composer.startReplaceGroup(1359673524);
                        boolean recipeChanged = composer.changed(onChange) | composer.changed(recipe);
                        Object cachedClick = composer.rememberedValue();
                        if (recipeChanged || cachedClick == empty) {
                            cachedClick = new FormulaRecipeAction(0, recipe, onChange, formulaValue);
                            composer.updateRememberedValue(cachedClick);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) cachedClick;
                        composer.endReplaceGroup();
                        com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(onClick, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1484705821, true, new T.TextButtonLabel(recipe, 2), composer, 54), 510, composer, 0);
                    }
                    composer.endReplaceGroup();
                    // Referenced variables are read from the current formula text through
                    // ExpressionEngine, after the field and buttons are laid out.
                    Set references = ExpressionEngine.INSTANCE.referencedVariables(((androidx.compose.ui.text.input.TextFieldValue) formulaValue.getValue()).getText());
                    composer.startReplaceGroup(-1507133188);
                    // The variables line appears only when the set is non-empty. Names are joined
                    // with " · ", and a limit of -1 means the list is not truncated.
                    if (!((Collection) references).isEmpty()) {
                        StudioControls.captionText(kotlin.collections.CollectionsKt.joinToString((Iterable) references, " · ", "", "", -1, "...", null), null, true, 10, false, composer, 3456, 18);
                    }
                    composer.endReplaceGroup();
                    // Closes the outer column, which must pair with the startReusableNode at the
                    // top of this case.
                    composer.endNode();
                }
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Same skip rule as case 0.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The template panel is a column spaced 14 apart with no extra modifier. It
                    // holds the preview, a size row, a hint and the start button.
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(14), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                    int hash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, locals, setLocals);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(hash, composer, hash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, materialized, setModifier);
                    androidx.compose.ui.Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // The preview fills the width at a height of 210.
                    androidx.compose.ui.Modifier previewModifier = app.navigation.ThemeValues.height(fillMaxWidth, 210);
                    WidgetDocument widgetDocument = (WidgetDocument) this.document;
                    StudioPanels.widgetPreview(widgetDocument, previewModifier, composer, 56);
                    androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // The size row centres its children vertically with 10 between them. It is
                    // opened below and closed after the optional badge.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.navigation.ThemeValues.spacedBy(10), centerVertically, composer, 54);
                    int rowHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                    app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer, rowHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, rowMaterialized, setModifier);
                    StudioTemplate template = (StudioTemplate) this.text;
                    // The size caption joins columns and rows with ×, so a template with 4 columns
                    // and 2 rows shows 4×2.
                    StudioControls.captionText(template.columns + "×" + template.rows, null, true, 12, false, composer, 3456, 18);
                    composer.startReplaceGroup(1033718553);
                    // The PRO badge is drawn only for premium templates. Its replace group keeps
                    // the following slots stable whether or not the badge is shown.
                    if (template.premium) {
                        StudioStyleApplier.badge("PRO", null, true, composer, 390, 2);
                    }
                    composer.endReplaceGroup();
                    composer.endNode();
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_template_hint, composer, 0), null, true, 12, false, composer, 3456, 18);
                    String startLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_start_building, composer, 0);
                    androidx.compose.runtime.MutableState mutableState = this.formulaState;
                    // The start button is disabled while FormulaUtils.isActive reports the state
                    // as active.
                    boolean enabled = !FormulaUtils.isActive(mutableState);
                    // The slots are cast back to the types the case-1 constructor stored in them
                    // before StartBuildingAction is built.
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.typeOrScope;
                    androidx.compose.runtime.MutableState pendingState = (androidx.compose.runtime.MutableState) this.error;
                    kotlin.jvm.functions.Function1 onChange = (kotlin.jvm.functions.Function1) this.onChange;
                    Context context = (Context) this.extra;
                    StudioCollection collection = (StudioCollection) this.colors;
                    androidx.compose.runtime.MutableState resultState = (androidx.compose.runtime.MutableState) this.result;
                    // StartBuildingAction receives the document, collection, pending state,
                    // onChange, context, scope, the active-state holder and the result state.
                    StudioControls.actionButton(startLabel, fillMaxWidth, true, enabled, new StartBuildingAction(widgetDocument, collection, pendingState, onChange, context, scope, mutableState, resultState), composer, 432, 0);
                    composer.endNode();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The publish case lays out no node of its own. It only casts the slots back
                    // to the types given by the case-2 constructor.
                    androidx.compose.runtime.MutableState extraState = (androidx.compose.runtime.MutableState) this.extra;
                    kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) this.typeOrScope;
                    androidx.compose.runtime.MutableState mutableState = this.formulaState;
                    androidx.compose.runtime.MutableState errorState = (androidx.compose.runtime.MutableState) this.error;
                    androidx.compose.runtime.MutableState resultState = (androidx.compose.runtime.MutableState) this.result;
                    androidx.compose.runtime.MutableState documentState = (androidx.compose.runtime.MutableState) this.document;
                    androidx.compose.runtime.MutableState textState = (androidx.compose.runtime.MutableState) this.text;
                    Context context = (Context) this.colors;
                    androidx.compose.runtime.MutableState changeState = (androidx.compose.runtime.MutableState) this.onChange;
                    // The button is enabled only when textState holds non-blank text. Pressing it
                    // runs PublishAction with all nine captured values, and its label comes from
                    // StudioLambdas.submitButtonContent.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new PublishAction(mutableState, textState, context, errorState, changeState, extraState, scope, resultState, documentState), null, !kotlin.text.StringsKt.isBlank((String) textState.getValue()), StudioLambdas.submitButtonContent, 506, composer, 0);
                }
                return unit;
            }
        }
    }
}
