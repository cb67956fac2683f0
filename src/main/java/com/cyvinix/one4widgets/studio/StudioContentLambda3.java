/*
 * Draws several composable pieces of the studio editor from one Function3 class: a "blocks
 * elements" button, a strip of selectable surface-style cards, a number-plus-suffix label with an
 * edit icon, a row of section filter chips, text alignment rows, and the saved-versions panel.
 * Each instance holds three captured objects and an integer selector fixed at construction. invoke
 * receives a scope receiver, a Composer and an int of changed flags, and the selector chooses the
 * branch that casts the captured objects to that branch's types. Selector 6 is handled by
 * versionsContent. Any other selector without a branch returns Unit and emits nothing.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.ui.Modifier;

import app.studio.compose.StudioActionLambda;
import callbacks.SelectionCallback;
import com.cyvinix.one4widgets.R;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


/**
 * Several three-argument lambdas of the studio screen in one class; {@code selector} picks the body.
 */
public final class StudioContentLambda3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    /**
     * What first, second and third hold depends on selector: 0 has three MutableStates; 1 has
     * StudioCanvas, AppPalette, StudioEditorViewModel; 2 has MutableState, String suffix,
     * AppPalette; 3 has StudioNode, StudioEditorViewModel, AppPalette; 5 has StudioStyle,
     * StudioEditorViewModel, StudioNode; 6 has MutableState, StudioEditorViewModel,
     * SoftwareKeyboardController. A mismatched object fails with ClassCastException only when
     * invoke runs, not here.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Read on every invoke call to choose the branch; it is final, so an instance always draws the
     * same piece.
     */
    public final int selector;

    /**
     * The 3 passed to super is the lambda's arity, matching the three arguments invoke takes.
     */
    public StudioContentLambda3(int selector, Object first, Object second, Object third) {
        super(3);
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes selector to 2 and stores the arguments in a different order from their parameter
     * order: the MutableState goes into first, the suffix into second and the palette into third,
     * which is where case 2 of invoke reads them.
     */
    public StudioContentLambda3(String suffix, app.navigation.AppPalette palette, androidx.compose.runtime.MutableState value) {
        super(3);
        this.selector = 2;
        this.second = suffix;
        this.third = palette;
        this.first = value;
    }

    /**
     * Body for selector 6: a column holding a hint caption, a version-name text field, a save
     * button and optional limit and empty captions. first is the name state, second the view model
     * and third the keyboard controller handed to SaveVersionAction. Returns Unit in every path.
     */
    private final Object versionsContent(Object scopeValue, Object composerValue, Object changedValue) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeValue;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$item");
        // When the changed flags report unchanged inputs and the composer allows skipping, the
        // whole column is skipped and its previous content stays. Otherwise it is emitted again in
        // full.
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The 8 passed to spacedBy sets the gap between the column's children; the children
            // start-aligned through Alignment.Start.
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.navigation.ThemeValues.spacedBy(8);
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
            // The column node is built by hand: measure policy, composition locals, key hash and
            // materialized modifier are gathered before the node starts, then written onto it.
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.getCompoundKeyHash();
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // A fresh node is created only while the composer is inserting. On later passes the
            // existing node is reused, so the setters below must run on both paths.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // Measure policy and locals are written on every pass. The key hash just below is
            // written only when inserting or when the remembered value no longer equals it.
            app.navigation.ThemeValues.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            app.navigation.ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The hint caption is drawn first, so it sits above the name field.
            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions_hint, composer, 0), null, true, 12, false, composer, 3456, 18);
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_version_name, composer, 0);
            // The text field reads the current name from this state and writes edits back through
            // the remembered updater.
            androidx.compose.runtime.MutableState nameState = (androidx.compose.runtime.MutableState) first;
            String name = (String) nameState.getValue();
            composer.startReplaceGroup(-2116162715);
            boolean nameChanged = composer.changed(nameState);
            Object remembered = composer.rememberedValue();
            // The updater is rebuilt only when the state instance changes or the slot is still
            // empty. Otherwise the same Function1 is handed to the text field each pass.
            if (nameChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new StateUpdater(27, nameState);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function1 onNameChange = (kotlin.jvm.functions.Function1) remembered;
            composer.endReplaceGroup();
            // The label and the current name are passed with the remembered change handler, so
            // typing updates nameState and triggers a recomposition.
            StudioControls.textField(label, name, onNameChange, null, false, 0, composer, 0, 56);
            StudioEditorViewModel viewModel = (StudioEditorViewModel) second;
            // Built anew on each pass from the view model, the name state and the keyboard
            // controller; it is the save button's click action.
            SaveVersionAction saveAction = new SaveVersionAction(viewModel, nameState, (androidx.compose.ui.platform.SoftwareKeyboardController) third);
            boolean loading = viewModel.isLoading();
            androidx.compose.runtime.MutableState versionsState = viewModel.checkpoints;
            boolean canSave;
            // Saving is offered only when the view model is not loading and the name has a
            // non-whitespace character. Either failing sets canSave to false without counting
            // versions.
            if (!loading && !kotlin.text.StringsKt.isBlank((String) nameState.getValue())) {
                List versions = (List) versionsState.getValue();
                int count;
                // An empty list gives a count of zero directly. Otherwise each checkpoint whose
                // automatic flag is false adds one, and an int overflow of the count throws
                // through throwCountOverflow.
                if (versions != null && versions.isEmpty()) {
                    count = 0;
                } else {
                    Iterator iterator = versions.iterator();
                    count = 0;
                    while (iterator.hasNext()) {
                        // Example: five checkpoints with two automatic ones give a count of 3,
                        // well under the limit.
                        if (!((StudioCheckpoint) iterator.next()).automatic && ++count < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                // Only manually saved versions count towards the limit of 20
                if (count < 20) {
                    canSave = true;
                } else {
                    canSave = false;
                }
            } else {
                canSave = false;
            }
            // canSave sets whether the button is enabled. Its inner content comes from the shared
            // versionButtonContent singleton.
            StudioUiGlue.textButton(saveAction, null, canSave, StudioComposableSingletons.versionButtonContent, 506, composer, 0);
            // Opens a replace group so the limit caption can appear or vanish without disturbing
            // the slots of later siblings.
            composer.startReplaceGroup(-2116152112);
            // The manual count is taken again from the current list, this time to decide whether
            // the limit caption shows. It gives the same value as the count used for canSave.
            List versions = (List) versionsState.getValue();
            int count;
            if (versions != null && versions.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = versions.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    if (!((StudioCheckpoint) iterator.next()).automatic && ++count < 0) {
                        kotlin.collections.CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
            // Example: 20 manual checkpoints disable saving above and show the limit caption here;
            // 19 manual ones plus any number of automatic ones show neither.
            if (count >= 20) {
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions_limit, composer, 0), null, true, 11, false, composer, 3456, 18);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2116147215);
            // This emptiness check looks at the whole list, automatic checkpoints included, so a
            // list holding only automatic ones shows no empty caption.
            if (((List) versionsState.getValue()).isEmpty()) {
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions_empty, composer, 0), null, true, 0, false, composer, 384, 26);
            }
            composer.endReplaceGroup();
            // Closes the column node opened by startReusableNode; every child above must be
            // emitted before this call.
            composer.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * value1 is the scope receiver, value2 the Composer and value3 a Number with the changed
     * flags. Each branch casts them to the types it needs and checks the receiver is non-null
     * before drawing.
     */
    @Override
    public final Object invoke(Object value1, Object value2, Object value3) {
        // The empty marker. Every remember block compares composer.rememberedValue() against it to know whether
        // the slot has ever been filled.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Shared by cases 1, 2 and 5 as the base for width and size modifiers.
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Branches are matched by value, not by their position, so default sitting between case 6
        // and case 5 does not stop case 5 from being reached.
        switch (this.selector) {
            // Case 0 draws a single full-width action button inside a lazy list item.
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$item");
                // Same skip rule as in versionsContent: unchanged flags on a skipping composer
                // leave the previous button in place.
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_blocks_elements, composer, 0);
                    Modifier fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    // The replace group isolates the remembered click action's slot from the
                    // button's own slots.
                    composer.startReplaceGroup(-1837216923);
                    androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) firstValue;
                    boolean firstChanged = composer.changed(firstState);
                    androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) secondValue;
                    // The non-short-circuit | makes all three composer.changed calls run every
                    // pass, so the slots they read stay in the same order whatever the first
                    // result.
                    boolean someChanged = firstChanged | composer.changed(secondState);
                    androidx.compose.runtime.MutableState thirdState = (androidx.compose.runtime.MutableState) thirdValue;
                    boolean anyChanged = someChanged | composer.changed(thirdState);
                    Object remembered = composer.rememberedValue();
                    // A new FilterToggleAction is built when any of the three state instances
                    // changes or on first composition; otherwise the remembered action is reused.
                    if (anyChanged || remembered == empty) {
                        remembered = new FilterToggleAction(firstState, secondState, thirdState, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    // The button gets the label, the full-width modifier and the remembered
                    // action; the other flags are passed as false.
                    StudioControls.actionButton(label, fillMaxWidth, false, false, onClick, composer, 48, 12);
                }
                return unit;
            }
            // Case 1 draws one selectable card for every SurfaceKind entry inside a strip, marking
            // the canvas's current kind as selected.
            case 1: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$StudioStrip");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cards follow the order of SurfaceKind.getEntries(), so adding or reordering
                    // entries changes the strip.
                    for (SurfaceKind kind : (Iterable<SurfaceKind>) SurfaceKind.getEntries()) {
                        StudioCanvas canvas = (StudioCanvas) firstValue;
                        boolean selected;
                        // Exactly one card is selected when the canvas surface kind is one of the
                        // entries: the one equal to it.
                        if (canvas.getSurface().getKind() == kind) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        // Each card keeps its own remembered BringIntoViewRequester, rebuilt only
                        // when the kind for that position changes.
                        composer.startReplaceGroup(1307502039);
                        boolean kindChanged = composer.changed(kind);
                        Object remembered = composer.rememberedValue();
                        if (kindChanged || remembered == empty) {
                            remembered = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
                            composer.updateRememberedValue(remembered);
                        }
                        androidx.compose.foundation.relocation.BringIntoViewRequester bringIntoView = (androidx.compose.foundation.relocation.BringIntoViewRequester) remembered;
                        composer.endReplaceGroup();
                        // The effect is keyed on selected, so it restarts whenever a card gains or
                        // loses selection and receives that card's requester.
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(selected, new BringIntoViewEffect(selected, bringIntoView, null), composer, 0);
                        // The 14 given to rounded shapes the card outline; the preview box below
                        // uses a separate shape.
                        androidx.compose.ui.graphics.Shape shape = StudioUiGlue.rounded(14);
                        int[] mapping = SurfaceKindSwitchMap.$SwitchMap$com$cyvinix$one4widgets$studio$SurfaceKind;
                        int labelRes;
                        // Every SurfaceKind needs a case in this switch and in the preview-colour
                        // switch below. A kind missing from either one throws kotlin.NoWhenBranchMatchedException.
                        switch (mapping[kind.ordinal()]) {
                            case 1:
                                labelRes = R.string.studio_material_solid;
                                break;
                            case 2:
                                labelRes = R.string.studio_material_gradient;
                                break;
                            case 3:
                                labelRes = R.string.studio_material_photo;
                                break;
                            case 4:
                                labelRes = R.string.studio_material_glass;
                                break;
                            case 5:
                                labelRes = R.string.studio_transparent;
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);
                        // Each card gets width 104 before its border is applied.
                        androidx.compose.ui.Modifier widthModifier = app.navigation.ThemeValues.width(modifier, 104);
                        // The selected card gets border width 2 in the accent colour; the others
                        // get 1 in the outline colour.
                        float borderWidth = selected ? 2 : 1;
                        app.navigation.AppPalette palette = (app.navigation.AppPalette) secondValue;
                        long borderColor;
                        if (selected) {
                            borderColor = palette.accent;
                        } else {
                            borderColor = palette.outline;
                        }
                        androidx.compose.ui.Modifier bordered = app.navigation.ThemeValues.border(widthModifier, borderWidth, borderColor, shape);
                        int role = 3;
                        // Replace group for the remembered select callback, so its slot stays
                        // separate from the requester group above.
                        composer.startReplaceGroup(1307527294);
                        StudioEditorViewModel editor = (StudioEditorViewModel) thirdValue;
                        // Both changed calls run on each pass because of the non-short-circuit |;
                        // the callback is rebuilt when either the editor or the kind changes.
                        boolean clickChanged = composer.changed(editor) | composer.changed(kind);
                        Object rememberedClick = composer.rememberedValue();
                        if (clickChanged || rememberedClick == empty) {
                            // The callback captures the editor and this card's kind, so tapping a
                            // card hands that kind to the editor.
                            rememberedClick = new SelectionCallback(editor, 9, kind);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) rememberedClick;
                        composer.endReplaceGroup();
                        // Modifier order: width, then border, then the selectable behaviour with
                        // its role and callback, then the bring-into-view requester, and last the
                        // 10 of padding inside the border.
                        androidx.compose.ui.Modifier itemModifier = app.navigation.ThemeValues.padding(androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewRequester(StudioUiGlue.selectable(bordered,
                                selected, role, onSelect), bringIntoView), 10);
                        float spacing = 8;
                        // Each card is a column whose children are spaced by the 8 in spacing,
                        // holding the preview box and then the caption.
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, itemModifier);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // Opens the outer card node. It stays open until the second endNode below,
                        // after the caption.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.navigation.ThemeValues.set(composer, measurePolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.navigation.ThemeValues.set(composer, locals, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // As in versionsContent, the key hash is written only when inserting or
                        // when the remembered value differs.
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.navigation.ThemeValues.set(composer, materialized, setModifier);
                        // Picks the preview gradient stops from the same switch mapping used for
                        // the label, so both switches must cover the same kinds.
                        List colors;
                        switch (mapping[kind.ordinal()]) {
                            case 1:
                                {
                                    Object[] stops = new Object[2];
                                    // Solid repeats the canvas background as both stops, giving a
                                    // flat fill through the gradient brush.
                                    long startColor = androidx.compose.ui.graphics.ColorKt.Color(canvas.getBackground());
                                    stops[0] = StudioUiGlue.boxColor(startColor);
                                    long endColor = androidx.compose.ui.graphics.ColorKt.Color(canvas.getBackground());
                                    stops[1] = StudioUiGlue.boxColor(endColor);
                                    colors = kotlin.collections.CollectionsKt.listOf(stops);
                                    break;
                                }
                            case 2:
                                {
                                    Object[] stops = new Object[2];
                                    // Gradient runs from the canvas background to the surface end
                                    // colour, so the preview follows both of the canvas's current
                                    // colours.
                                    long startColor = androidx.compose.ui.graphics.ColorKt.Color(canvas.getBackground());
                                    stops[0] = StudioUiGlue.boxColor(startColor);
                                    long endColor = androidx.compose.ui.graphics.ColorKt.Color(canvas.getSurface().getEndColor());
                                    stops[1] = StudioUiGlue.boxColor(endColor);
                                    colors = kotlin.collections.CollectionsKt.listOf(stops);
                                    break;
                                }
                            case 3:
                                {
                                    Object[] stops = new Object[3];
                                    // Photo uses three fixed stops, independent of the canvas.
                                    long startColor = androidx.compose.ui.graphics.ColorKt.Color(4290169271L);
                                    stops[0] = StudioUiGlue.boxColor(startColor);
                                    long middleColor = androidx.compose.ui.graphics.ColorKt.Color(4282738268L);
                                    stops[1] = StudioUiGlue.boxColor(middleColor);
                                    long endColor = androidx.compose.ui.graphics.ColorKt.Color(4280298309L);
                                    stops[2] = StudioUiGlue.boxColor(endColor);
                                    colors = kotlin.collections.CollectionsKt.listOf(stops);
                                    break;
                                }
                            case 4:
                                {
                                    Object[] stops = new Object[2];
                                    // Glass uses two fixed stops, also independent of the canvas.
                                    long startColor = androidx.compose.ui.graphics.ColorKt.Color(1145924986);
                                    stops[0] = StudioUiGlue.boxColor(startColor);
                                    long endColor = androidx.compose.ui.graphics.ColorKt.Color(578720154);
                                    stops[1] = StudioUiGlue.boxColor(endColor);
                                    colors = kotlin.collections.CollectionsKt.listOf(stops);
                                    break;
                                }
                            case 5:
                                {
                                    Object[] stops = new Object[2];
                                    // Transparent passes Color(0) as both stops.
                                    long transparent = androidx.compose.ui.graphics.ColorKt.Color(0);
                                    stops[0] = StudioUiGlue.boxColor(transparent);
                                    stops[1] = StudioUiGlue.boxColor(transparent);
                                    colors = kotlin.collections.CollectionsKt.listOf(stops);
                                    break;
                                }
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // The 8 held in spacing is also passed to StudioUiGlue.rounded for the preview's shape
                        // and border. Changing the gap therefore changes those too.
                        androidx.compose.ui.Modifier previewModifier = app.navigation.ThemeValues.border(StudioUiGlue.brushBackground(app.navigation.ThemeValues.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                44), StudioUiGlue.linearGradient(colors), StudioUiGlue.rounded(spacing)), 1, palette.outline, StudioUiGlue.rounded(spacing));
                        // The preview is a box whose content is centered, holding only the sample
                        // "Aa" text.
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        int boxKeyHash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, previewModifier);
                        // The inner box node opens inside the still-open card column and reuses
                        // the constructor and setters fetched for the column.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, boxPolicy, setMeasurePolicy);
                        app.navigation.ThemeValues.set(composer, boxLocals, setLocals);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            k1.OutlinedSnippets.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, boxMaterialized, setModifier);
                        long textColor;
                        // Only SOLID derives its text colour from the canvas background; every
                        // other kind uses the palette text colour.
                        if (kind == SurfaceKind.SOLID) {
                            PaletteColorizer contrast = PaletteColorizer.INSTANCE;
                            long background = canvas.getBackground();
                            // Black or white, whichever contrasts more with the background
                            long foreground = 4278190080L;
                            // The comparison uses >=, so when both contrast ratios are equal the
                            // text stays black.
                            if (!(PaletteColorizer.contrastRatio(4278190080L, background) >= PaletteColorizer.contrastRatio(4294967295L, background))) {
                                foreground = 4294967295L;
                            }
                            textColor = androidx.compose.ui.graphics.ColorKt.Color(foreground);
                        } else {
                            textColor = palette.text;
                        }
                        // The sample text is styled with the theme's titleMedium typography read
                        // from the composition local.
                        StudioUiGlue.styledText("Aa", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography()).getTitleMedium(), 65530, composer, 6, 0);
                        // Closes the preview box; the caption after it becomes the card column's
                        // second child.
                        composer.endNode();
                        StudioControls.captionText(label, null, false, 11, selected, composer, 3072, 6);
                        // Closes the card column opened before the preview, ending this kind's
                        // card before the loop moves on.
                        composer.endNode();
                    }
                }
                return unit;
            }
            // Case 2 is the content of a TextButton: a number with a suffix, a gap and an edit
            // icon. It is the branch built by the second constructor.
            case 2: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The float in the state is turned into its Java string form first, so the
                    // BigDecimal below starts from the shortest decimal that Float.toString gives
                    // rather than from the binary value. A NaN or infinite value makes the
                    // BigDecimal constructor throw NumberFormatException.
                    String text = String.valueOf(((Number) ((androidx.compose.runtime.MutableState) firstValue).getValue()).floatValue());
                    // Rounds to six significant digits. Example: 1234567.0 becomes 1.23457E+6,
                    // which toPlainString later prints as 1234570.
                    BigDecimal rounded = new BigDecimal(text).round(new MathContext(6));
                    BigDecimal normalized;
                    // Any zero, including the -0.0 string, becomes a BigDecimal with scale 0, so
                    // the label reads 0 rather than 0.0.
                    if (rounded.signum() == 0) {
                        BigInteger zero = BigInteger.ZERO;
                        normalized = new BigDecimal(zero, 0);
                    } else {
                        // Removes trailing zeros, so 2.0 prints as 2 and 12.50 as 12.5.
                        normalized = rounded.stripTrailingZeros();
                    }
                    // The normalized number's plain string and the suffix from second feed the
                    // caption text, which is passed with size 12.
                    StudioControls.captionText(S6.OutlinedCalls.builderOf(normalized.toPlainString()).append((String) secondValue).toString(), null, false, 12,
                            true, composer, 27648, 6);
                    // A gap of 6 separates the caption from the edit icon.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(modifier, 6), composer, 0);
                    // The edit icon is sized 14 and tinted with the palette's secondary text
                    // colour.
                    StudioUiGlue.icon(androidx.compose.material.icons.filled.EditKt.getEdit(androidx.compose.material.icons.Icons.Filled.INSTANCE), null, app.navigation.ThemeValues.size(modifier, 14), ((app.navigation.AppPalette) thirdValue).textSecondary, 0, composer,
                            432);
                }
                return unit;
            }
            // Case 3 draws one filter chip for each section of the focused node inside a FlowRow.
            case 3: {
                androidx.compose.foundation.layout.FlowRowScope flowScope = (androidx.compose.foundation.layout.FlowRowScope) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowScope, "$this$FlowRow");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The position in this list is the section index sent to ModelResetAction
                    // and compared with getFocusedIndex. Reordering or inserting titles changes
                    // which index each chip focuses.
                    Iterable titles = kotlin.collections.CollectionsKt.listOf(new Integer[]{StudioControls.kindLabel(((StudioNode) firstValue).getKind()),
                            R.string.studio_appearance, R.string.inspector_geometry, R.string.studio_tap_action});
                    // The titles are paired with their positions 0 to 3 before any chip is drawn,
                    // so each chip carries its index.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(titles, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    int index = 0;
                    // Example: the node-kind label becomes index 0, appearance 1, geometry 2 and
                    // tap action 3.
                    for (Object title : titles) {
                        int nextIndex = index + 1;
                        // A negative index means the int counter overflowed, which throws through
                        // throwIndexOverflow before any pair is added.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        int titleRes = ((Number) title).intValue();
                        Integer boxedIndex = index;
                        Integer boxedTitle = titleRes;
                        list.add(new kotlin.Pair(boxedIndex, boxedTitle));
                        index = nextIndex;
                    }
                    for (kotlin.Pair entry : (ArrayList<kotlin.Pair>) list) {
                        int sectionIndex = ((Number) entry.getFirst()).intValue();
                        int sectionTitle = ((Number) entry.getSecond()).intValue();
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) secondValue;
                        // A chip is selected only when the view model's focused index equals its
                        // section index, so at most one chip shows as selected.
                        boolean selected = viewModel.getFocusedIndex() == sectionIndex;
                        // Built anew on each pass; clicking sends this chip's section index to the
                        // view model.
                        ModelResetAction onClick = new ModelResetAction(viewModel, sectionIndex, 0);
                        // The chip label is a remembered composable lambda keyed by the fixed
                        // group key and rendering the title resource.
                        androidx.compose.runtime.internal.ComposableLambda labelContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1117774408, true, new labels.ResourceLabel(sectionTitle, 3), composer, 54);
                        float chipDefaultsValue = StudioUiGlue.filterChipHeight();
                        app.navigation.AppPalette palette = (app.navigation.AppPalette) thirdValue;
                        // The selected container colour is the accent at 0.12 alpha, with palette
                        // text for the label.
                        androidx.compose.material3.ChipKt.FilterChip(selected, onClick, (kotlin.jvm.functions.Function2) labelContent, null, false, null, null, null,
                                StudioUiGlue.filterChipColors(app.navigation.ThemeValues.withAlpha(0.12F, palette.accent), palette.text, composer, 0), null, null, null, composer, 384, 0,
                                3832);
                    }
                }
                return unit;
            }
            // Selector 6 delegates to versionsContent with the raw arguments; that method does its
            // own casts and skip check.
            case 6:
                return versionsContent(value1, value2, value3);
            // Any selector without its own branch, 4 included, returns Unit without emitting
            // anything.
            default:
                return unit;
            // Case 5 fills a FormatRow with three horizontal alignment options, a justify toggle,
            // a gap and three vertical alignment options, all as selectable rows.
            case 5: {
                androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$FormatRow");
                // When the incoming flags carry no state for the row scope, the composer is asked
                // whether the scope changed and the bits are set from that answer before the skip
                // check.
                if ((changed & 0xe) == 0) {
                    changed |= composer.changed(rowScope) ? 4 : 2;
                }
                // Content is emitted unless the flags report nothing changed and the composer can
                // skip; the skip path is the skipToGroupEnd at the end of this case.
                if ((changed & 0x5b) != 18 || !composer.getSkipping()) {
                    // The replace group wraps only the horizontal alignment loop and is closed
                    // before the justify row.
                    composer.startReplaceGroup(127226187);
                    TextAlignment start = TextAlignment.START;
                    // Icons are looked up by name first and built only on a miss, then cached
                    // under the same name, so each path below runs at most once while the cache
                    // holds the icon.
                    androidx.compose.ui.graphics.vector.ImageVector alignLeftIcon = StudioUiGlue.cachedIcon("AutoMirrored.Rounded.FormatAlignLeft");
                    if (alignLeftIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("AutoMirrored.Rounded.FormatAlignLeft", true);
                        int fillType = 0;
                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                        androidx.compose.ui.graphics.SolidColor fill = StudioUiGlue.solid(black);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // The left-align icon draws short bars running from x 4 to 14 at y 7 and
                        // 15, and full bars from 4 to 20 at y 11, 19 and 3, each with rounded
                        // ends.
                        path.moveTo(14.0F, 15.0F);
                        path.lineTo(4.0F, 15.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(10.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.close();
                        path.moveTo(14.0F, 7.0F);
                        path.lineTo(4.0F, 7.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(10.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.close();
                        path.moveTo(4.0F, 13.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 11.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        path.moveTo(4.0F, 21.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 19.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        path.moveTo(3.0F, 4.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 3.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.close();
                        // The finished path is added with a solid black fill, and the built vector
                        // is cached so later passes skip this block.
                        StudioUiGlue.addPath(builder, path.getNodes(), fill);
                        alignLeftIcon = builder.build();
                        StudioUiGlue.cacheIcon("AutoMirrored.Rounded.FormatAlignLeft", alignLeftIcon);
                    }
                    Integer startLabel = R.string.studio_align_start;
                    kotlin.Triple startOption = new kotlin.Triple(start, alignLeftIcon, startLabel);
                    TextAlignment center = TextAlignment.CENTER;
                    androidx.compose.ui.graphics.vector.ImageVector alignCenterIcon = StudioUiGlue.cachedIcon("Rounded.FormatAlignCenter");
                    if (alignCenterIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("Rounded.FormatAlignCenter", false);
                        int fillType = 0;
                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                        androidx.compose.ui.graphics.SolidColor fill = StudioUiGlue.solid(black);
                        // The centered icon's short bars start at x 8 and run 8 across, ending at
                        // 16, between full bars running from 4 to 20.
                        androidx.compose.ui.graphics.vector.PathBuilder path = B.OutlinedHelpers.iconPathAt(7.0F, 16.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(8.0F, 15.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.close();
                        path.moveTo(4.0F, 21.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 19.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        path.moveTo(4.0F, 13.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 11.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        path.moveTo(7.0F, 8.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(8.0F, 7.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.close();
                        path.moveTo(3.0F, 4.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 3.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.close();
                        StudioUiGlue.addPath(builder, path.getNodes(), fill);
                        alignCenterIcon = builder.build();
                        StudioUiGlue.cacheIcon("Rounded.FormatAlignCenter", alignCenterIcon);
                    }
                    Integer centerLabel = R.string.studio_align_center;
                    kotlin.Triple centerOption = new kotlin.Triple(center, alignCenterIcon, centerLabel);
                    TextAlignment end = TextAlignment.END;
                    androidx.compose.ui.graphics.vector.ImageVector alignRightIcon = StudioUiGlue.cachedIcon("AutoMirrored.Rounded.FormatAlignRight");
                    if (alignRightIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("AutoMirrored.Rounded.FormatAlignRight", true);
                        int fillType = 0;
                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                        androidx.compose.ui.graphics.SolidColor fill = StudioUiGlue.solid(black);
                        // The right-align icon mirrors the left one: its short bars run from x 10
                        // to 20 and its full bars from 4 to 20.
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        path.moveTo(4.0F, 21.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 19.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        path.moveTo(10.0F, 17.0F);
                        path.horizontalLineToRelative(10.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(10.0F, 15.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        path.moveTo(4.0F, 13.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 11.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        path.moveTo(10.0F, 9.0F);
                        path.horizontalLineToRelative(10.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(10.0F, 7.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        path.close();
                        path.moveTo(3.0F, 4.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(16.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(4.0F, 3.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.close();
                        StudioUiGlue.addPath(builder, path.getNodes(), fill);
                        alignRightIcon = builder.build();
                        StudioUiGlue.cacheIcon("AutoMirrored.Rounded.FormatAlignRight", alignRightIcon);
                    }
                    // The options are listed start, center, end, which is the order of the rows on
                    // screen.
                    kotlin.Triple[] alignOptions = new kotlin.Triple[3];
                    alignOptions[0] = startOption;
                    alignOptions[1] = centerOption;
                    Integer endLabel = R.string.studio_align_end;
                    alignOptions[2] = new kotlin.Triple(end, alignRightIcon, endLabel);
                    // Each option pairs an alignment value with its icon and its label resource.
                    Iterator iterator = kotlin.collections.CollectionsKt.listOf(alignOptions).iterator();
                    StudioNode node;
                    StudioEditorViewModel viewModel;
                    StudioStyle style;
                    // node, viewModel and style are assigned before the hasNext test so they
                    // already hold values after the loop ends, where the justify and vertical rows
                    // use them.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        node = (StudioNode) thirdValue;
                        viewModel = (StudioEditorViewModel) secondValue;
                        style = (StudioStyle) firstValue;
                        if (!hasNext) {
                            break;
                        }
                        kotlin.Triple option = (kotlin.Triple) iterator.next();
                        TextAlignment alignment = (TextAlignment) option.getFirst();
                        androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) option.getSecond();
                        int labelRes = ((Number) option.getThird()).intValue();
                        boolean selected;
                        // A horizontal option is selected only when justify is off and the style's
                        // alignment matches. While justify is on none of the three is selected and
                        // only the justify row is.
                        if (!style.getJustifyText() && style.getAlignment() == alignment) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        // The click action is built with the view model, node, style, this
                        // alignment and the 20 that StudioActionLambda receives with them; the
                        // vertical rows pass 21 instead. Both numbers are part of each row's
                        // action.
                        StudioSections.SelectableRow(rowScope, selected, androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0), new StudioActionLambda(viewModel, node, style, alignment, 20),
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1245990370, true, new FormatOptionIcon(icon, selected, 0), composer, 54), composer, changed & 0xe | 0x6000);
                    }
                    // Ends the horizontal group; the justify row and the vertical options come
                    // after it, outside the group.
                    composer.endReplaceGroup();
                    // The justify row's selected state is the style's justify flag itself.
                    boolean justifyText = style.getJustifyText();
                    String justifyLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_justify, composer, 0);
                    // Selector 0 passed to TextStyleToggle picks the action that serves as the
                    // justify row's click handler, with the view model, node and style.
                    TextStyleToggle justifyAction = new TextStyleToggle(0, viewModel, node, style);
                    androidx.compose.runtime.internal.ComposableLambda justifyIcon = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(496150295, true, new StudioTextStyleIcon(style, 0), composer, 54);
                    // Keeps the row-scope bits of the incoming flags and adds the fixed bits; the
                    // same value is reused for the justify row and every vertical row.
                    int optionChanged = changed & 0xe | 0x6000;
                    StudioSections.SelectableRow(rowScope, justifyText, justifyLabel, justifyAction, justifyIcon, composer, optionChanged);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(modifier, 6), composer, 0);
                    // Top and bottom use the library's rounded vertical-align icons directly; only
                    // the centered icon is built and cached by hand.
                    TextVerticalAlignment top = TextVerticalAlignment.TOP;
                    androidx.compose.ui.graphics.vector.ImageVector topIcon = androidx.compose.material.icons.rounded.VerticalAlignTopKt.getVerticalAlignTop(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    Integer topLabel = R.string.studio_vertical_top;
                    kotlin.Triple topOption = new kotlin.Triple(top, topIcon, topLabel);
                    TextVerticalAlignment verticalCenter = TextVerticalAlignment.CENTER;
                    androidx.compose.ui.graphics.vector.ImageVector verticalCenterIcon = StudioUiGlue.cachedIcon("Rounded.VerticalAlignCenter");
                    // Built once, like the horizontal icons, then cached under its name.
                    if (verticalCenterIcon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("Rounded.VerticalAlignCenter", false);
                        int fillType = 0;
                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                        androidx.compose.ui.graphics.SolidColor fill = StudioUiGlue.solid(black);
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // The path draws two arrow shapes pointing toward the middle, from y 19
                        // upward and from y 5 downward, around a bar at y 12 running from x 5 to
                        // 18.
                        path.moveTo(9.21F, 19.0F);
                        path.lineTo(11.0F, 19.0F);
                        path.verticalLineToRelative(3.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.reflectiveCurveToRelative(1.0F, -0.45F, 1.0F, -1.0F);
                        path.verticalLineToRelative(-3.0F);
                        path.horizontalLineToRelative(1.79F);
                        path.curveToRelative(0.45F, 0.0F, 0.67F, -0.54F, 0.35F, -0.85F);
                        path.lineToRelative(-2.79F, -2.79F);
                        path.curveToRelative(-0.2F, -0.2F, -0.51F, -0.2F, -0.71F, 0.0F);
                        path.lineToRelative(-2.79F, 2.79F);
                        path.curveToRelative(-0.31F, 0.31F, -0.09F, 0.85F, 0.36F, 0.85F);
                        path.close();
                        path.moveTo(14.79F, 5.0F);
                        path.lineTo(13.0F, 5.0F);
                        path.lineTo(13.0F, 2.0F);
                        path.curveToRelative(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.verticalLineToRelative(3.0F);
                        path.lineTo(9.21F, 5.0F);
                        path.curveToRelative(-0.45F, 0.0F, -0.67F, 0.54F, -0.36F, 0.85F);
                        path.lineToRelative(2.79F, 2.79F);
                        path.curveToRelative(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
                        path.lineToRelative(2.79F, -2.79F);
                        path.curveToRelative(0.32F, -0.31F, 0.1F, -0.85F, -0.35F, -0.85F);
                        path.close();
                        path.moveTo(4.0F, 12.0F);
                        path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.lineTo(5.0F, 11.0F);
                        path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.close();
                        StudioUiGlue.addPath(builder, path.getNodes(), fill);
                        verticalCenterIcon = builder.build();
                        StudioUiGlue.cacheIcon("Rounded.VerticalAlignCenter", verticalCenterIcon);
                    }
                    // Vertical options are listed top, center, bottom, matching the on-screen
                    // order.
                    kotlin.Triple[] verticalOptions = new kotlin.Triple[3];
                    verticalOptions[0] = topOption;
                    Integer verticalCenterLabel = R.string.studio_vertical_center;
                    verticalOptions[1] = new kotlin.Triple(verticalCenter, verticalCenterIcon, verticalCenterLabel);
                    TextVerticalAlignment bottom = TextVerticalAlignment.BOTTOM;
                    androidx.compose.ui.graphics.vector.ImageVector bottomIcon = androidx.compose.material.icons.rounded.VerticalAlignBottomKt.getVerticalAlignBottom(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                    Integer bottomLabel = R.string.studio_vertical_bottom;
                    verticalOptions[2] = new kotlin.Triple(bottom, bottomIcon, bottomLabel);
                    // Unlike the horizontal loop, this one sits outside any replace group.
                    for (kotlin.Triple option : kotlin.collections.CollectionsKt.listOf(verticalOptions)) {
                        TextVerticalAlignment alignment = (TextVerticalAlignment) option.getFirst();
                        androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) option.getSecond();
                        int labelRes = ((Number) option.getThird()).intValue();
                        boolean selected;
                        // Vertical selection ignores the justify flag, so one vertical row is
                        // selected whenever the style's vertical alignment is one of the three.
                        if (style.getVerticalAlignment() == alignment) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        // Each vertical row's action carries its own alignment value and the 21
                        // passed alongside the view model, node and style.
                        StudioSections.SelectableRow(rowScope, selected, androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0), new StudioActionLambda(viewModel, node, style, alignment, 21),
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2128414251, true, new FormatOptionIcon(icon, selected, 1), composer, 54), composer, optionChanged);
                    }
                    // Returns from inside the non-skip branch, so the skipToGroupEnd below runs
                    // only on the skip path.
                    return unit;
                }
                // Reached only when the changed flags and composer.getSkipping() allow skipping;
                // the row's previous content is kept.
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
