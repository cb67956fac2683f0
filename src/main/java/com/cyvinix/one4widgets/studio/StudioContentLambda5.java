package com.cyvinix.one4widgets.studio;

import androidx.compose.foundation.layout.LayoutWeightElement;

import com.cyvinix.one4widgets.R;

import java.util.Iterator;
import java.util.List;

/**
 * One function object that carries several unrelated three-argument bodies; branch picks the body,
 * and the five captured slots mean different things in each branch, so a value must sit in the
 * slot its branch reads. Only branch 2 is built here; the others, which no file constructs, stand in
 * StudioContentLambda5Uncalled.
 */
public final class StudioContentLambda5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body e() runs.
    public final int branch;
    /**
     * Slot meaning depends on branch: for 0 it is the node, for 2 the Density, for 3 the key/label
     * pairs, for 4 the trailing content, for 5 the item list, for 6 the error queue.
     */
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;

    /**
     * Builds the layer-list body (branch 2); the argument order differs from the slot order, with
     * the document stored in captured3 and the Density in captured1.
     */
    public StudioContentLambda5(WidgetDocument document, StudioEditorViewModel viewModel, androidx.compose.ui.unit.Density density, app.navigation.AppPalette palette, androidx.compose.runtime.MutableState state) {
        super(3);
        this.branch = 2;
        this.captured3 = document;
        this.captured2 = viewModel;
        this.captured1 = density;
        this.captured4 = palette;
        this.captured5 = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object captured5 = this.captured5;
        Object captured3 = this.captured3;
        Object captured1 = this.captured1;
        Object captured4 = this.captured4;
        Object captured2 = this.captured2;
        switch (this.branch) {
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    // A row whose first child is a column with weight 1, so the captions take the
                    // space the menus leave free.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The hash is written only on the O path or when the stored value differs from
                    // rowHash.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        k1.f_2.x(rowHash, composer, rowHash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                    // The weight is the constant 1.0, so this check always passes and the clamp
                    // below leaves it at 1.0.
                    if (!(1.0F > 0.0)) {
                        String message = k1.f_2.l(1.0F, "invalid weight ", "; must be greater than zero").toString();
                        throw new IllegalArgumentException(message);
                    }
                    float weight = !(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE;
                    LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weightElement);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        k1.f_2.x(columnHash, composer, columnHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                    Object[] formatArgs = new Object[1];
                    WidgetDocument widgetDocument = (WidgetDocument) captured3;
                    formatArgs[0] = widgetDocument.getNodes().size();
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_layer_count, formatArgs, composer, 0), null, true, 13, false, composer, 3456, 18);
                    composer.startReplaceGroup(568538770);
                    // The order hint needs at least one layer and n() of captured1 under 1.5, e.g.
                    // 1.0 shows it and 2.0 hides it.
                    if (!widgetDocument.getNodes().isEmpty() && ((androidx.compose.ui.unit.Density) captured1).getFontScale() < 1.5F) {
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_layer_order_hint, composer, 0), null, true, 11, false, composer, 3456, 18);
                    }
                    composer.endReplaceGroup();
                    // Closes the weighted column opened above; the p(true) at the end of this
                    // branch closes the row.
                    composer.endNode();
                    composer.startReplaceGroup(532345788);
                    List<StudioNode> nodes = widgetDocument.getNodes();
                    StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) captured2;
                    app.navigation.AppPalette palette = (app.navigation.AppPalette) captured4;
                    // Shown only while at least one layer is locked.
                    if (!nodes.isEmpty()) {
                        Iterator<StudioNode> iterator = nodes.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getLocked()) {
                                StudioUiGlue.iconToggleButton(studioEditorViewModel.isLockedHidden(), new Callback(studioEditorViewModel, 13), null, !studioEditorViewModel.isLoading(), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1136382293, true, new ToolbarActionContent(studioEditorViewModel, palette, 3), composer, 54), composer, 1572864);
                                // Stops at the first locked node, so the locked-layers menu is
                                // composed at most once however many nodes are locked.
                                break;
                            }
                        }
                    }
                    composer.endReplaceGroup();
                    androidx.compose.runtime.MutableState toggleState = (androidx.compose.runtime.MutableState) captured5;
                    // The menu's open state is read from toggleState, and the menu is turned off
                    // while l() is true.
                    StudioUiGlue.iconToggleButton((Boolean) toggleState.getValue(), new StudioCallbacks(4, toggleState, studioEditorViewModel), null, !studioEditorViewModel.isLoading(), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1010443334, true, new StudioIconLambda(palette, toggleState, 3), composer, 54), composer, 1572864);
                    composer.endNode();
                }
                return unit;
            }
            default:
                return unit;
        }
    }
}
