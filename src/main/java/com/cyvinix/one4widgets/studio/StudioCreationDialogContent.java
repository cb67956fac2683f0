/*
 * Compose content for a creation dialog with two screens, chosen by the integer read from
 * sizeFlag. At 0 it shows a two-column lazy grid whose items come from a callback built over
 * value, scope, the dialog state and sizeFlag. Otherwise it shows a scrolling column with a
 * document preview, either a size picker or fixed size text, a style picker, a name field and a
 * closing caption. Each callback passed to a child is kept in the composer's remembered slots and
 * rebuilt only when the states it captures change.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import java.util.ArrayList;

public final class StudioCreationDialogContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final app.navigation.AppPalette $scope;
    public final androidx.compose.runtime.MutableState $sizeFlag;
    public final androidx.compose.runtime.MutableState $this_StudioCreationDialog;
    public final String $value;
    public final WidgetDocument $document;
    public final String $sizeLabel;
    public final StudioProjectTheme $theme;
    public final androidx.compose.runtime.MutableState $widthState$delegate;
    public final androidx.compose.runtime.MutableState $heightState$delegate;
    public final androidx.compose.runtime.MutableState $styleState$delegate;
    public final androidx.compose.runtime.MutableState $nameState$delegate;

    /**
     * dialogState is kept as $this_StudioCreationDialog. The width, height, style and name states
     * are kept as the $...$delegate fields.
     */
    public StudioCreationDialogContent(androidx.compose.runtime.MutableState dialogState, String value, app.navigation.AppPalette scope, androidx.compose.runtime.MutableState sizeFlag, WidgetDocument widgetDocument, String sizeLabel, androidx.compose.runtime.MutableState widthState, androidx.compose.runtime.MutableState heightState, StudioProjectTheme studioProjectTheme, androidx.compose.runtime.MutableState styleState, androidx.compose.runtime.MutableState nameState) {
        super(2);
        this.$this_StudioCreationDialog = dialogState;
        this.$value = value;
        this.$scope = scope;
        this.$sizeFlag = sizeFlag;
        this.$document = widgetDocument;
        this.$sizeLabel = sizeLabel;
        this.$widthState$delegate = widthState;
        this.$heightState$delegate = heightState;
        this.$theme = studioProjectTheme;
        this.$styleState$delegate = styleState;
        this.$nameState$delegate = nameState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // When (flags & 11) == 2 and composer.getSkipping() is true, only K is called and none of the
        // content below runs.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.runtime.MutableState sizeFlagState = this.$sizeFlag;
            // sizeFlag is read during composition, so a change to its value recomposes this lambda
            // and switches screen.
            int sizeFlag = StudioDialogUi.readInt(sizeFlagState);
            // Comparing with this sentinel tells whether a remembered slot has never been filled.
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            if (sizeFlag == 0) {
                // Each screen runs inside its own replace group with its own key, so switching
                // screens discards the other screen's slots instead of reusing them.
                composer.startReplaceGroup(-200442165);
                androidx.compose.foundation.lazy.grid.GridCells columns = new androidx.compose.foundation.lazy.grid.GridCells.Fixed(2);
                // Both screens pass the same NaN and 460 to CatalogGlue.heightIn, so the grid and
                // the column get the same height limit.
                androidx.compose.ui.Modifier gridModifier = app.catalog.CatalogGlue.heightIn(modifier, Float.NaN, 460);
                // The same spacing of 8 is used in both grid directions.
                float width = 8;
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical item = app.navigation.ThemeValues.spacedBy(width);
                androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical item2 = app.navigation.ThemeValues.spacedBy(width);
                composer.startReplaceGroup(-200436833);
                androidx.compose.runtime.MutableState dialogState = this.$this_StudioCreationDialog;
                // The changed checks are joined with |, not ||, so every check runs on every pass.
                // Short-circuiting would skip some checks and shift the composer's slot positions.
                boolean changedListener = composer.changed(dialogState);
                String value2 = this.$value;
                boolean changedItem = changedListener | composer.changed(value2);
                app.navigation.AppPalette scope = this.$scope;
                boolean changedAll = changedItem | composer.changed(scope) | composer.changed(sizeFlagState);
                Object content = composer.rememberedValue();
                // The grid callback is rebuilt only if a composer.f check on dialogState, value,
                // scope or sizeFlag is true, or the stored slot is androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored
                // instance is reused.
                if (changedAll || content == empty) {
                    // The new callback captures value, scope, dialogState and the sizeFlag state.
                    // It is stored so the next composition can reuse it.
                    E.StudioValueCallbacks contentLambda = new E.StudioValueCallbacks(value2, scope, dialogState, sizeFlagState, 7);
                    composer.updateRememberedValue(contentLambda);
                    content = contentLambda;
                }
                kotlin.jvm.functions.Function1 gridContent = (kotlin.jvm.functions.Function1) content;
                composer.endReplaceGroup();
                androidx.compose.foundation.lazy.grid.LazyGridDslKt.LazyVerticalGrid(columns, gridModifier, null, null, false, item, item2, null, false, gridContent, composer, 0, 412);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-200387995);
                // rememberScrollState(0) starts at the top and keeps the scroll position across
                // recompositions. The true argument enables scrolling.
                androidx.compose.ui.Modifier scrollModifier = androidx.compose.foundation.ScrollKt.verticalScroll(app.catalog.CatalogGlue.heightIn(modifier, Float.NaN, 460), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                // From here to endNode the code lays out a column by hand: a measure policy with
                // spacing 14 and start alignment, the current composition locals, the compound key
                // and the modifier, each written to one UI node.
                androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(14), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                int compositeKey = composer.getCompoundKeyHash();
                androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, scrollModifier);
                kotlin.jvm.functions.Function0 applier = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // This must be closed by the endNode call after the last caption. Everything
                // between the two calls becomes a child of this node.
                composer.startReusableNode();
                // composer.getInserting() decides whether the applier is passed to l or d0 is called. The
                // policy, local map and modifier are written in both cases.
                if (composer.getInserting()) {
                    composer.createNode(applier);
                } else {
                    composer.useNode();
                }
                app.navigation.ThemeValues.set(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                app.navigation.ThemeValues.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 setCompositeKey = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written to the node only on insertion or when it differs from
                // the remembered value, which avoids a write on every recomposition.
                if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                    k1.OutlinedSnippets.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
                }
                app.navigation.ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                // The preview fills the full width at a height of 130.
                androidx.compose.ui.Modifier previewModifier = app.navigation.ThemeValues.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), 130);
                StudioPanels.DocumentPreview(this.$document, previewModifier, composer, 56);
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_choose_size, composer, 0), null, false, 16, true, composer, 27648, 6);
                // Without a fixed label the user picks a size; with one the label is only shown as
                // text.
                String size = this.$sizeLabel;
                // With no fixed size label, width and height are edited as a pair. The callback is
                // rebuilt only when a composer.f check on either state is true or the slot is
                // androidx.compose.runtime.Composer.Companion.getEmpty().
                if (size == null) {
                    composer.startReplaceGroup(-878629517);
                    androidx.compose.runtime.State widthState = this.$widthState$delegate;
                    // Both states are read on each composition to build a new pair, so a change to
                    // either one recomposes the picker with the new values.
                    Integer widthValue = ((Number) widthState.getValue()).intValue();
                    androidx.compose.runtime.State heightState = this.$heightState$delegate;
                    Integer heightValue = ((Number) heightState.getValue()).intValue();
                    kotlin.Pair sizePair = new kotlin.Pair(widthValue, heightValue);
                    composer.startReplaceGroup(-878628463);
                    boolean changedListener2 = composer.changed(widthState) | composer.changed(heightState);
                    Object onSizeChange = composer.rememberedValue();
                    if (changedListener2 || onSizeChange == empty) {
                        onSizeChange = new M7.SizeChoiceCallback(widthState, 24, heightState);
                        composer.updateRememberedValue(onSizeChange);
                    }
                    kotlin.jvm.functions.Function1 sizeCallback = (kotlin.jvm.functions.Function1) onSizeChange;
                    composer.endReplaceGroup();
                    StudioPanels.ChoicePicker(sizePair, sizeCallback, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-878626455);
                    // Because ignoreCase is false, only lowercase x is replaced. For example, 4x2
                    // is shown as 4×2, while 4X2 stays as it is.
                    StudioControls.captionText(kotlin.text.StringsKt.replace(size, 'x', '\u00d7', false), null, false, 24, true, composer, 27648, 6);
                    composer.endReplaceGroup();
                }
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_guided_style, composer, 0), null, false, 16, true, composer, 27648, 6);
                androidx.compose.runtime.MutableState styleState = this.$styleState$delegate;
                String str = (String) styleState.getValue();
                StudioProjectTheme studioProjectTheme = this.$theme;
                // plus returns a new ArrayList, which this cast relies on. With a project theme
                // the choices are project, dark, light and glass; with a null theme only the last
                // three.
                ArrayList themeChoices = (ArrayList) kotlin.collections.CollectionsKt.plus(studioProjectTheme != null ? kotlin.collections.CollectionsKt.listOf("project") : kotlin.collections.EmptyList.INSTANCE, kotlin.collections.CollectionsKt.listOf(new String[]{"dark", "light", "glass"}));
                composer.startReplaceGroup(-878616937);
                boolean changedListener3 = composer.changed(styleState);
                Object onStyleChange = composer.rememberedValue();
                if (changedListener3 || onStyleChange == empty) {
                    onStyleChange = new H0.FieldValueSetter(19, styleState);
                    composer.updateRememberedValue(onStyleChange);
                }
                kotlin.jvm.functions.Function1 styleCallback = (kotlin.jvm.functions.Function1) onStyleChange;
                composer.endReplaceGroup();
                StudioDialogUi.stylePicker(str, themeChoices, studioProjectTheme, styleCallback, composer, 576);
                String name = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_name, composer, 0);
                androidx.compose.runtime.MutableState nameState = this.$nameState$delegate;
                String name2 = (String) nameState.getValue();
                // The name state must hold a non-null String. A null throws a NullPointerException
                // carrying the given message.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name2, "access$StudioCreationDialog$lambda$12(...)");
                composer.startReplaceGroup(-878614132);
                boolean changedListener4 = composer.changed(nameState);
                Object onNameChange = composer.rememberedValue();
                // The name callback has its own group and is rebuilt only when nameState changes
                // or the slot is empty, as with the style callback.
                if (changedListener4 || onNameChange == empty) {
                    onNameChange = new H0.FieldValueSetter(20, nameState);
                    composer.updateRememberedValue(onNameChange);
                }
                kotlin.jvm.functions.Function1 nameCallback = (kotlin.jvm.functions.Function1) onNameChange;
                composer.endReplaceGroup();
                StudioControls.textField(name, name2, nameCallback, null, false, 0, composer, 0, 56);
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_guided_editable, composer, 0), null, true, 11, false, composer, 3456, 18);
                // The node is closed before the branch group because the ends must mirror the
                // order of startReplaceGroup and startReusableNode.
                composer.endNode();
                composer.endReplaceGroup();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
