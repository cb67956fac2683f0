/*
 * Bundles many small two-argument callbacks into one class. Each instance keeps an id and two
 * captured objects, first and second, and invoke picks its body by id and casts first and second
 * to whatever that body needs. Most bodies treat arg1 as a Compose Composer and arg2 as an int
 * flags value, then either skip or emit layout nodes, remembered callbacks and calls into other
 * composables. Case 12 instead turns a grid item into a span value, and case 26 copies a
 * verification result and a date into two reference holders. A captured object whose type does not
 * match its id fails only when invoke runs, with a ClassCastException from the cast.
 */
package app.widget.action;

import android.graphics.Color;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.ComposeView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioStripContent;
import com.cyvinix.one4widgets.studio.ResetOrDismissAction;
import com.cyvinix.one4widgets.studio.StudioCanvas;
import com.cyvinix.one4widgets.studio.StudioLayerOrder;
import com.cyvinix.one4widgets.studio.StudioStyle;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.StudioSections;
import com.cyvinix.one4widgets.studio.StudioEditorHelpers;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioViewModel;
import com.cyvinix.one4widgets.studio.PresetModifiers;
import com.cyvinix.one4widgets.studio.StudioStyles;

import app.navigation.AppTheme;
import app.navigation.AppPalette;
import app.widget.WidgetCatalogFragment;
import app.widget.ComposableContentLambda;
import app.widget3.WidgetTheme;
import app.catalog.WidgetActions;

import java.util.Date;
import java.util.List;

/**
 * Extends Kotlin's Lambda with arity 2, given by each super(2) call, so instances can be passed
 * anywhere a Function2 is expected.
 */
public final class StudioContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in invoke; any id without its own case, such as 1, 3 or 11, runs the
     * default context-menu column branch.
     */
    public final int id;
    /**
     * Cast differently per branch: a ComposableLambda, a function, a MutableState, a StudioCanvas,
     * an ObjectRef and more, depending on id.
     */
    public final Object first;
    /**
     * Which constructor was used decides whether this came from the leading parameter or a later
     * one, so check the constructor before reordering arguments.
     */
    public final Object second;

    /**
     * Ignores ignoredId and fixes id at 22, so invoke always calls contentAnchorSection with
     * canvas and onChange; onChange must be a Kotlin Lambda subclass, or the cast throws
     * ClassCastException.
     */
    public StudioContentLambda(int ignoredId, StudioCanvas canvas, kotlin.jvm.functions.Function1 onChange) {
        super(2);
        this.id = 22;
        this.first = canvas;
        this.second = (kotlin.jvm.internal.Lambda) onChange;
    }

    /**
     * Stores the arguments in their given order; id must match what its branch casts first and
     * second to.
     */
    public StudioContentLambda(Object first, int id, Object second) {
        super(2);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Swaps the parameter order: the leading argument becomes second and content becomes first, as
     * read by branches such as 0, 10 and 24 that cast first to a ComposableLambda.
     */
    public StudioContentLambda(Object second, androidx.compose.runtime.internal.ComposableLambda content, int id) {
        super(2);
        this.id = id;
        this.second = second;
        this.first = content;
    }

    /**
     * Same field layout as the three-argument form; ignoredFlags is not stored anywhere.
     */
    public StudioContentLambda(Object second, androidx.compose.runtime.internal.ComposableLambda content, int ignoredFlags, int id) {
        super(2);
        this.id = id;
        this.second = second;
        this.first = content;
    }

    /**
     * Keeps first and second in parameter order; ignoredFlags is not stored.
     */
    public StudioContentLambda(Object first, Object second, int ignoredFlags, int id) {
        super(2);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Supplies the weight of 1.0 used by case 10.
        float f2 = 1.0f;
        // Base modifier that cases 8 and 25 build their modifier chains on.
        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
        // Sentinel that rememberedValue() returns when nothing has been stored at this slot yet;
        // comparing against it decides whether a fresh callback must be created and stored.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // Returned by every branch except case 12, which returns a span value instead.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Each id selects the body of one of the lambdas merged into this class.
        switch (this.id) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
                // The body runs unless the low two bits of arg2 are 2 and composer.getSkipping() is true;
                // only then is composer.skipToGroupEnd() called instead.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ((androidx.compose.runtime.internal.ComposableLambda) this.first).invoke((androidx.compose.foundation.layout.BoxWithConstraintsScope) this.second, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    E.F_2 itemFactory = (E.F_2) this.first;
                    E.G_2 slotTable = (E.G_2) itemFactory.b.invoke();
                    E.E_2 slotEntry = (E.E_2) this.second;
                    // slotEntry.c holds an index from an earlier run. It is reused only while it
                    // is below slotTable.b() and slotTable.c at that index equals the entry's key.
                    // Otherwise slotTable.a(key) supplies the index, and -1 counts as no match.
                    // Example: with c = 5 and b() = 3 the bound fails, so a(key) is used; a result
                    // of 1 is stored back into c, while -1 leaves c at 5 and takes the empty
                    // branch below.
                    int i3 = slotEntry.c;
                    int count = slotTable.b();
                    Object key = slotEntry.a;
                    if (i3 >= count || !slotTable.c(i3).equals(key)) {
                        i3 = slotTable.a(key);
                        if (i3 != -1) {
                            slotEntry.c = i3;
                        }
                    }
                    if (i3 != -1) {
                        // Distinct group keys keep the found and not-found branches in separate
                        // groups; the not-found branch opens and closes an empty group.
                        composer2.startReplaceGroup(-660479623);
                        E.C_2.d(slotTable, itemFactory.a, i3, slotEntry.a, composer2, 0);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-660272047);
                        composer2.endReplaceGroup();
                    }
                    // The dispose callback is rebuilt when a different slotEntry instance arrives
                    // or nothing is remembered yet; otherwise the stored one is reused.
                    boolean entryChanged = composer2.changedInstance(slotEntry);
                    Object disposeEffect = composer2.rememberedValue();
                    if (entryChanged || disposeEffect == empty) {
                        disposeEffect = new A0.N(4, slotEntry);
                        composer2.updateRememberedValue(disposeEffect);
                    }
                    // Keyed on the entry key: when the key changes, the previous effect is
                    // disposed and the callback runs again.
                    androidx.compose.runtime.EffectsKt.DisposableEffect(key, (kotlin.jvm.functions.Function1) disposeEffect, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 6:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                // arg2 is unboxed and discarded; the callee gets the fixed updateChangedFlags(1)
                // rather than the incoming flags. Cases 7, 14, 17, 19, 21 to 24, 27 and the
                // default branch follow the same pattern with their own constants.
                StudioContentGlue.ProvideAndroidCompositionLocals(this.second, (kotlin.jvm.functions.Function2) this.first, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 7:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                // Content from first is made selectable inside the modifier from second.
                androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer((androidx.compose.ui.Modifier) this.second, (kotlin.jvm.functions.Function2) this.first, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49), 0);
                return unit;
            case 8:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer7.getSkipping()) {
                    composer7.skipToGroupEnd();
                } else {
                    // first must be Compose's own PaddingValues; this package's PaddingValues
                    // interface does not extend it, so such an object would fail this cast.
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(StudioContentGlue.defaultMinSize(modifier, StudioContentGlue.buttonMinWidth(), StudioContentGlue.buttonMinHeight()), (androidx.compose.foundation.layout.PaddingValues) this.first);
                    // Children are centred both horizontally and vertically within the row.
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer7, 54);
                    int rowHash = composer7.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer7.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer7, paddedModifier);
                    kotlin.jvm.functions.Function0 rowFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Emission order: start the node, create it when inserting or reuse it
                    // otherwise, then write policy, locals and modifier; endNode() closes it.
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(rowFactory);
                    } else {
                        composer7.useNode();
                    }
                    app.navigation.ThemeValues.set(composer7, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.navigation.ThemeValues.set(composer7, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setRowHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The hash is written only when inserting or when the stored value differs
                    // from the compound key hash, so an unchanged hash causes no extra write.
                    if (composer7.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer7.rememberedValue(), Integer.valueOf(rowHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(rowHash, composer7, rowHash, setRowHash);
                    }
                    app.navigation.ThemeValues.set(composer7, rowModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    ((kotlin.jvm.functions.Function3) this.second).invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer7, 6);
                    // Closes the row node after second has emitted its children through
                    // RowScopeInstance.
                    composer7.endNode();
                }
                return unit;
            case 9:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer8.getSkipping()) {
                    composer8.skipToGroupEnd();
                } else {
                    // Content from first runs with the bodyLarge style of the Typography in second
                    // as its default text style.
                    androidx.compose.material3.TextKt.ProvideTextStyle(((androidx.compose.material3.Typography) this.second).getBodyLarge(), (kotlin.jvm.functions.Function2) this.first, composer8, 0);
                }
                return unit;
            case 10:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer9.getSkipping()) {
                    composer9.skipToGroupEnd();
                } else {
                    boolean z = 1.0f > 0.0f;
                    if (z) {
                        // The weight comes out as 1.0 from f2, and with fill set to true in
                        // LayoutWeightElement the box takes its full share of the parent's
                        // remaining space.
                        float weight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : f2;
                        // Start padding is the menu item's horizontal padding only when first is non-null; otherwise it is
                        // 0.
                        androidx.compose.ui.Modifier weightModifier = app.navigation.ThemeValues.padding(new LayoutWeightElement(weight, true), (androidx.compose.runtime.internal.ComposableLambda) this.first != null ? StudioContentGlue.menuItemHorizontalPadding() : 0, 0.0f, 0, 0.0f);
                        // Top-start alignment, with propagateMinConstraints false, so the box's
                        // minimum size is not forced onto its content.
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                        int boxHash = composer9.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap boxLocals = composer9.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer9, weightModifier);
                        kotlin.jvm.functions.Function0 boxFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer9.startReusableNode();
                        if (composer9.getInserting()) {
                            composer9.createNode(boxFactory);
                        } else {
                            composer9.useNode();
                        }
                        app.navigation.ThemeValues.set(composer9, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        app.navigation.ThemeValues.set(composer9, boxLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 setBoxHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer9.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer9.rememberedValue(), Integer.valueOf(boxHash))) {
                            k1.OutlinedSnippets.setCompositeKeyHash(boxHash, composer9, boxHash, setBoxHash);
                        }
                        app.navigation.ThemeValues.set(composer9, boxModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        ((kotlin.jvm.functions.Function2) this.second).invoke(composer9, 0);
                        // Content from second has been emitted inside this box before the node is
                        // closed.
                        composer9.endNode();
                    } else {
                        String message = k1.OutlinedSnippets.surround(1.0f, "invalid weight ", "; must be greater than zero").toString();
                        throw new IllegalArgumentException(message);
                    }
                }
                return unit;
            case 12:
                // Not a composable body: arg1 is the grid span scope and arg2 is the item index.
                androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope itemScope = (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) arg1;
                int index = ((Number) arg2).intValue();
                // The index must fall within the list in second, or List.get throws
                // IndexOutOfBoundsException.
                Object item = ((List) this.second).get(index);
                // first maps the scope and item to a span; its result goes through
                // StudioContentGlue.span twice, and the second result is returned instead of Unit.
                long span = StudioContentGlue.span(((kotlin.jvm.functions.Function2) this.first).invoke(itemScope, item));
                return StudioContentGlue.span(span);
            case 13:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) arg1;
                // Masking with 11 also tests bit 3, unlike the mask 3 used in cases 0 to 10. For
                // flags 10 (binary 1010) this mask gives 10, so the body runs, while mask 3 would
                // give 2 and allow skipping.
                if ((((Number) arg2).intValue() & 11) != 2 || !composer10.getSkipping()) {
                    // The density is read from the ComposeView in first each time this body runs.
                    float density = ((ComposeView) this.first).getResources().getDisplayMetrics().density;
                    WidgetCatalogFragment widgetCatalogFragment = (WidgetCatalogFragment) this.second;
                    // requireContext throws IllegalStateException when the fragment in second is
                    // not attached; the brand colour resource is turned into a Compose Color
                    // value.
                    long brandColor = androidx.compose.ui.graphics.ColorKt.Color(widgetCatalogFragment.requireContext().getColor(R.color.brand));
                    // Dark mode is read from the fragment's context on each run, and the inner
                    // content is wrapped with rememberComposableLambda around
                    // ComposableContentLambda, which gets the fragment and density.
                    AppTheme.ThemeContent(brandColor, WidgetTheme.isDarkTheme(widgetCatalogFragment.requireContext()), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1412130526, true, new ComposableContentLambda(widgetCatalogFragment, density), composer10, 54), composer10, 3072);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            case 14:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                StudioEditorHelpers.drawCanvasPanel((StudioCanvas) this.first, (kotlin.jvm.functions.Function1) this.second, composer11, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 15:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 11) != 2 || !composer12.getSkipping()) {
                    androidx.compose.runtime.State colorText = (androidx.compose.runtime.MutableState) this.second;
                    Object parsed;
                    try {
                        // Color.parseColor throws IllegalArgumentException for text it cannot
                        // parse. Masking with 4294967295L widens the signed int to a non-negative
                        // long, so "#FF0000", which parses to -65536, becomes 4294901760.
                        parsed = Color.parseColor((String) colorText.getValue()) & 4294967295L;
                    } catch (Throwable th) {
                        // Any Throwable is kept as a Result failure instead of propagating, so bad
                        // text does not break composition.
                        parsed = kotlin.ResultKt.createFailure(th);
                    }
                    // l is null after a failure and holds the parsed Long otherwise.
                    Long l = (Long) (!(parsed instanceof kotlin.Result.Failure) ? parsed : null);
                    composer12.startReplaceGroup(-1274906308);
                    // The click callback is rebuilt when the parsed colour or the onColor function
                    // in first changes, so it carries the current colour.
                    boolean colorChanged = composer12.changed(l);
                    kotlin.jvm.functions.Function1 onColor = (kotlin.jvm.functions.Function1) this.first;
                    boolean changed = colorChanged | composer12.changed(onColor);
                    Object onClick = composer12.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new WidgetActions(l, onColor);
                        composer12.updateRememberedValue(onClick);
                    }
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) onClick;
                    composer12.endReplaceGroup();
                    // l != null is passed in the enabled position, and the label comes from
                    // StudioStyles.normalStyle.
                    androidx.compose.material3.ButtonKt.TextButton(callback, null, l != null, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) StudioStyles.normalStyle, composer12, 805306368, 506);
                } else {
                    composer12.skipToGroupEnd();
                }
                return unit;
            case 16:
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 11) != 2 || !composer13.getSkipping()) {
                    composer13.startReplaceGroup(-200349418);
                    // The action is remembered and rebuilt only when the state in first or the
                    // onDone function in second changes.
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.first;
                    boolean stateChanged = composer13.changed(mutableState);
                    kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) this.second;
                    boolean changed2 = stateChanged | composer13.changed(onDone);
                    Object onClick2 = composer13.rememberedValue();
                    if (changed2 || onClick2 == empty) {
                        onClick2 = new ResetOrDismissAction(onDone, mutableState, 0);
                        composer13.updateRememberedValue(onClick2);
                    }
                    kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) onClick2;
                    composer13.endReplaceGroup();
                    // The button label is a remembered composable built from StudioStripContent
                    // over the same state.
                    androidx.compose.material3.ButtonKt.TextButton(callback2, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1591015679, true, new StudioStripContent(1, mutableState), composer13, 54), composer13, 805306368, 510);
                } else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            case 17:
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                FormulaUtils.ItemGroup((List) this.second, (kotlin.jvm.functions.Function3) this.first, composer14, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(57));
                return unit;
            case 18:
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 11) != 2 || !composer15.getSkipping()) {
                    StudioLayerOrder studioLayerOrder = StudioLayerOrder.FORWARD;
                    StudioLayerOrder studioLayerOrder2 = (StudioLayerOrder) this.first;
                    // first chooses the icon and its description together: FORWARD gives the up
                    // arrow with studio_move_up, and any other order, including null, gives the
                    // down arrow with studio_move_down. The tint is textSecondary from the palette
                    // in second.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.icon(studioLayerOrder2 == studioLayerOrder ? androidx.compose.material.icons.rounded.KeyboardArrowUpKt.getKeyboardArrowUp(androidx.compose.material.icons.Icons.Rounded.INSTANCE) : androidx.compose.material.icons.rounded.KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(studioLayerOrder2 == studioLayerOrder ? R.string.studio_move_up : R.string.studio_move_down, composer15, 0), null, ((AppPalette) this.second).textSecondary, 4, composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return unit;
            case 19:
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                StudioPanels.DocumentPreview((WidgetDocument) this.first, (androidx.compose.ui.Modifier) this.second, composer16, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(57));
                return unit;
            case 20:
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 11) != 2 || !composer17.getSkipping()) {
                    ModalSheetHolder: {
                        // The click action is constructed anew on each run of this body rather
                        // than remembered; WidgetActions receives the view model from first, 25
                        // and the state from second.
                        androidx.compose.material3.ButtonKt.TextButton((kotlin.jvm.functions.Function0) new WidgetActions((StudioViewModel) this.first, 25, (androidx.compose.runtime.MutableState) this.second), null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) PresetModifiers.seventhPreset, composer17, 805306368, 510);
                    }
                } else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            case 21:
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                StudioPanels.GlobalSearchDialog((WidgetDocument) this.first, (kotlin.jvm.functions.Function0) this.second, composer18, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(57));
                return unit;
            case 22:
                androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                // This is the body that the first constructor, with its fixed id 22, always
                // selects.
                StudioPanels.contentAnchorSection((StudioCanvas) this.first, (kotlin.jvm.functions.Function1) this.second, composer19, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 23:
                androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                StudioSections.TextBehaviorSection((StudioStyle) this.first, (kotlin.jvm.functions.Function1) this.second, composer20, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 24:
                androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                // Section receives the String in second, followed by the body lambda in first.
                StudioSections.Section((String) this.second, (androidx.compose.runtime.internal.ComposableLambda) this.first, composer21, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 25:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer22.getSkipping()) {
                    // The popup modifier chain is built in order: semantics, then a size-change
                    // listener, then an optional alpha layer, with each one wrapping the one
                    // before it.
                    androidx.compose.ui.Modifier semanticsModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(modifier, false, StudioContentGlue.popupSemantics());
                    androidx.compose.ui.window.PopupLayout popupLayout = (androidx.compose.ui.window.PopupLayout) this.first;
                    // The size-change callback is remembered per PopupLayout instance and rebuilt
                    // only when a different instance is captured.
                    boolean layoutChanged = composer22.changedInstance(popupLayout);
                    Object onPositioned = composer22.rememberedValue();
                    if (layoutChanged || onPositioned == empty) {
                        onPositioned = StudioContentGlue.popupSizeChanged(popupLayout);
                        composer22.updateRememberedValue(onPositioned);
                    }
                    androidx.compose.ui.Modifier positionedModifier = androidx.compose.ui.layout.OnRemeasuredModifierKt.onSizeChanged(semanticsModifier, (kotlin.jvm.functions.Function1) onPositioned);
                    float alpha;
                    // While the popup cannot calculate its position, alpha 0 lays the content out
                    // but draws it invisible; once the position can be calculated, alpha becomes
                    // 1.
                    if (popupLayout.getCanCalculatePosition()) {
                        alpha = 1.0f;
                    } else {
                        alpha = 0.0f;
                    }
                    // A graphics layer is added only for alpha 0; at alpha 1 the modifier is used
                    // unchanged.
                    androidx.compose.ui.Modifier alphaModifier = alpha != 1.0f
                            ? StudioContentGlue.graphicsLayer(positionedModifier, alpha, true)
                            : positionedModifier;
                    // The popup content is a remembered composable over the MutableState in
                    // second.
                    androidx.compose.runtime.internal.ComposableLambda popupContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(606497925, true, new T.StudioDialogPieces(27, (androidx.compose.runtime.MutableState) this.second), composer22, 54);
                    androidx.compose.ui.layout.MeasurePolicy popupPolicy = StudioContentGlue.popupStack();
                    int popupHash = composer22.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap popupLocals = composer22.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier popupModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer22, alphaModifier);
                    kotlin.jvm.functions.Function0 popupFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer22.startReusableNode();
                    if (composer22.getInserting()) {
                        composer22.createNode(popupFactory);
                    } else {
                        composer22.useNode();
                    }
                    app.navigation.ThemeValues.set(composer22, popupPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.navigation.ThemeValues.set(composer22, popupLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setPopupHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer22.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer22.rememberedValue(), Integer.valueOf(popupHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(popupHash, composer22, popupHash, setPopupHash);
                    }
                    app.navigation.ThemeValues.set(composer22, popupModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    B.OutlinedHelpers.runNodeContent(6, popupContent, composer22, true);
                } else {
                    composer22.skipToGroupEnd();
                }
                return unit;
            case 26:
                // Not a composable body: arg1 is a RevenueCat VerificationResult and arg2 is a
                // Date.
                com.revenuecat.purchases.VerificationResult verification = (com.revenuecat.purchases.VerificationResult) arg1;
                Date date = (Date) arg2;
                // A null verification result throws here before anything is written; the date is
                // not checked and may be stored as null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verification, "verificationResult");
                ((kotlin.jvm.internal.Ref.ObjectRef) this.first).element = verification;
                ((kotlin.jvm.internal.Ref.ObjectRef) this.second).element = date;
                // Both ObjectRef holders in first and second now hold the values, so code that
                // keeps the refs can read them after the callback returns.
                return unit;
            case 27:
                androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                ((androidx.compose.foundation.contextmenu.ContextMenuScope) this.first).Content$foundation_release((androidx.compose.foundation.contextmenu.ContextMenuColors) this.second, composer23, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) arg1;
                ((Number) arg2).intValue();
                // The menu column uses the colours in second and the Function3 in first as its
                // item content.
                androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt.ContextMenuColumn((androidx.compose.foundation.contextmenu.ContextMenuColors) this.second, null, (kotlin.jvm.functions.Function3) this.first, composer24, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385), 2);
                return unit;
        }
    }
}
