/*
 * Draws one of several composable bodies picked by the kind in m, reading its captured objects
 * from n, o, p and q and casting each as that branch needs. Kind 0 hands all four to LazyLayout.
 * Kind 1 lays out a scrolling column that compares two component versions, each with a caption and
 * a document preview. Kind 3 draws a group's expand or collapse icon, and kind 6 builds a focused,
 * labelled text field. Kinds 4, 7 and 10 each draw a text button whose click is a
 * StudioActionLambda. Kinds 1, 3, 4, 6, 7 and 10 first test whether the pass can be skipped.
 */
package E;

import androidx.compose.material3.TextFieldColors;

import app.jobs.StudioLambdaGlue;
import app.navigation.ThemeValues;
import app.studio.compose.StudioActionLambda;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.GroupLabelComposable;
import com.cyvinix.one4widgets.studio.NamedStyleMenuItems;
import com.cyvinix.one4widgets.studio.SizeLayoutMenuItems;
import com.cyvinix.one4widgets.studio.StateSetter;
import com.cyvinix.one4widgets.studio.StudioCheckpoint;
import com.cyvinix.one4widgets.studio.StudioComponent;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNamedStyle;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioRefreshCoroutine;
import com.cyvinix.one4widgets.studio.StudioSizeLayout;
import com.cyvinix.one4widgets.studio.WidgetDocument;


/** Composable body shared by several call sites; {@link #m} picks which one runs. */
public final class StudioPanelBodies extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the branch in invoke. Four constructors fix it (9, 8, 11, 12). The other two take it
     * from the caller, who must pass objects that fit that branch's casts.
     */
    public final int m;
    /**
     * First capture: the Function0 given to LazyLayout for kind 0, a StudioComponent for 1, a
     * StudioNode for 3, a StudioEditorViewModel for 4, 7 and 10, a FocusRequester for 6.
     */
    public final Object n;
    /**
     * Second capture: a Modifier for kind 0, the first WidgetDocument for 1, an AppPalette for 3,
     * a WidgetDocument for 4 and 7, the field's label String for 6, a StudioCheckpoint for 10.
     */
    public final Object o;
    /**
     * Third capture: the prefetch state for kind 0, the MutableState holding the second
     * StudioComponent for 1, the first of two states for 3 and 10, a StudioNamedStyle for 4, an
     * AppPalette for 6, a StudioSizeLayout for 7.
     */
    public final Object p;
    /**
     * Fourth capture, a MutableState or a kotlin.Function depending on the constructor: kind 0
     * casts it to Function2, kinds 1, 3, 4, 6, 7 and 10 to MutableState.
     */
    public final Object q;

    /**
     * kind must name a branch whose casts fit first, second, third and state. A mismatch fails
     * only when invoke runs.
     */
    public StudioPanelBodies(Object first, Object second, Object third, androidx.compose.runtime.MutableState state, int kind) {
        // Arity two: invoke receives the composer and the changed flags.
        super(2);
        m = kind;
        n = first;
        o = second;
        p = third;
        q = state;
    }

    /**
     * Stores the callback in q where the other constructor stores a state, so it only fits a kind
     * that does not cast q to MutableState, such as kind 0, which casts q to Function2.
     */
    public StudioPanelBodies(Object first, Object second, Object third, kotlin.Function callback, int flags, int kind) {
        super(2);
        m = kind;
        n = first;
        o = second;
        p = third;
        q = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch returns this shared unit value, whatever it rendered.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The fields are copied into locals once; each branch then casts only the ones it uses, so
        // a kind that draws nothing casts none of them.
        Object second = this.o;
        Object first = n;
        Object fourth = this.q;
        Object third = this.p;
        switch (m) {
            // No skip test here: LazyLayout is called on every pass with flags from
            // updateChangedFlags(1) rather than changedArg, taking n, o, p and q as the item
            // provider, modifier, prefetch state and measure policy.
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    androidx.compose.foundation.lazy.layout.LazyLayoutKt.LazyLayout((kotlin.jvm.functions.Function0) first, (androidx.compose.ui.Modifier) second, (androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState) third, (kotlin.jvm.functions.Function2) fourth, composer, flags, 0);
                    return unit;
                }
            // Kind 1 compares two versions of a component: the pair passed in first and second,
            // and the pair held in the states in third and fourth.
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // When the changed bits masked with 0xb equal 2 and composer.getSkipping() is true, K()
                    // is called and nothing below runs for this pass. Cases 3, 4, 6, 7 and 10 use
                    // the same test.
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The column's modifier is the result of heightInMax with 400, wrapped in
                        // a vertical scroll whose state is remembered starting at position 0, so
                        // content past that height can be scrolled to.
                        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.ScrollKt.verticalScroll(StudioLambdaGlue.heightInMax(androidx.compose.ui.Modifier.Companion, 400),
                                androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false);
                        // Children are spaced through ThemeValues.spacedBy(10) and aligned to the
                        // start edge.
                        androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(ThemeValues.spacedBy(10), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                        // The compound key hash, the current locals and the materialized modifier
                        // are read before the node is opened, then written onto the node below.
                        int hash = composer.getCompoundKeyHash();
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        // composer.U() and the composer.p(true) at the end of this branch bracket
                        // every call in between, so both must stay on the same path.
                        composer.startReusableNode();
                        // When composer.getInserting() is set, the node is created from nodeFactory; otherwise
                        // d0() is called instead.
                        if (composer.getInserting()) {
                            // First composition of this slot: a new layout node is made from the
                            // factory.
                            composer.createNode(nodeFactory);
                        } else {
                            // Recomposition: the node already in the slot is reused, and only the
                            // setters below update it.
                            composer.useNode();
                        }
                        // Measure policy, locals, key hash and modifier are applied in this order
                        // before any child is emitted into the node.
                        ThemeValues.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                        ThemeValues.set(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                        kotlin.jvm.functions.Function2 hashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        // The hash is written only when composer.getInserting() is set or the stored value
                        // differs from it.
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                            // Writes the hash through hashSetter with the k1.OutlinedSnippets
                            // helper; when the remembered value already matches on recomposition,
                            // no write is made.
                            k1.OutlinedSnippets.setCompositeKeyHash(hash, composer, hash, hashSetter);
                        }
                        ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                        // First caption is the studio_component_hint text; the next is the version
                        // of the StudioComponent in first, formatted into
                        // studio_component_version.
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_component_hint, composer, 0), null, true, 12, false,
                                composer, 3456, 18);
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_component_version,
                                new Object[]{((StudioComponent) first).getVersion()}, composer, 0), null, false, 12, false,
                                composer, 3072, 22);
                        // Both previews fill the width and take their height from previewHeight
                        // below.
                        androidx.compose.ui.Modifier fill = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                        // Both previews share this height, so the two versions are shown at the
                        // same size.
                        float previewHeight = 110;
                        androidx.compose.ui.Modifier previewModifier = ThemeValues.height(fill, previewHeight);
                        // Preview of the WidgetDocument passed in second, the first version's
                        // document.
                        StudioPanels.documentPreview((WidgetDocument) second, previewModifier, composer, 56);
                        Object[] versionArgs = new Object[1];
                        // The second version and preview come from the states in third and fourth,
                        // read each time this branch runs. They are shown beneath the ones passed
                        // in first and second.
                        StudioComponent component = (StudioComponent) ((androidx.compose.runtime.MutableState) third).getValue();
                        // checkNotNull throws a NullPointerException when the state in third holds
                        // null, so that state must be filled before this branch runs.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(component);
                        versionArgs[0] = component.getVersion();
                        StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_component_version, versionArgs, composer, 0), null,
                                false, 12, false, composer, 3072, 22);
                        // The same rule holds for the WidgetDocument in the fourth state.
                        WidgetDocument document = (WidgetDocument) ((androidx.compose.runtime.MutableState) fourth).getValue();
                        kotlin.jvm.internal.Intrinsics.checkNotNull(document);
                        StudioPanels.documentPreview(document, ThemeValues.height(fill, previewHeight),
                                composer, 56);
                        // Closes the node opened by startReusableNode; the three captions and two
                        // previews drawn above become its children.
                        composer.endNode();
                    }
                    return unit;
                }
            // Kind 3 draws the toggle icon of a layer group, described with the group's name.
            case 3:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Both states and the node go to FormulaUtils.isGroupExpanded twice, once
                        // for the icon and once for the description, so both are chosen from the
                        // same inputs; for a collapsed group named Header, the right arrow shows
                        // with studio_expand_group formatted with Header.
                        androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) third;
                        androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) fourth;
                        StudioNode node = (StudioNode) first;
                        // The icon and label offer the opposite of the group's current state.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.icon(!FormulaUtils.isGroupExpanded(firstState, secondState, node) ? androidx.compose.material.icons.rounded.KeyboardArrowRightKt.getKeyboardArrowRight(androidx.compose.material.icons.Icons.Rounded.INSTANCE) : androidx.compose.material.icons.rounded.KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Rounded.INSTANCE),
                                androidx.compose.ui.res.StringResources_androidKt.stringResource(!FormulaUtils.isGroupExpanded(firstState, secondState, node)
                                ? R.string.studio_expand_group
                                : R.string.studio_collapse_group, new Object[]{node.getName()}, composer, 0), null,
                                ((app.navigation.AppPalette) second).textSecondary, 4, composer, 0);
                    }
                    return unit;
                }
            // Kind 4 is the named-style menu button.
            case 4:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        WidgetDocument document = (WidgetDocument) second;
                        StudioNamedStyle style = (StudioNamedStyle) third;
                        androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) fourth;
                        // The click is a StudioActionLambda of kind 15 over the view model,
                        // document, named style and state; the item content comes from
                        // NamedStyleMenuItems.
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) first;
                        // Cases 4, 7 and 10 make the same menu call, each with a different I.E_2
                        // kind and item content.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new StudioActionLambda(viewModel, document, style, state, 15), null, false,
                                NamedStyleMenuItems.itemContent, 510, composer, 0);
                    }
                    return unit;
                }
            // Kind 6 is an outlined text field that takes focus through the requester in first, is
            // labelled with second, is coloured by the palette in third and edits the
            // TextFieldValue held in fourth.
            case 6:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Each Q(...) and p(false) pair wraps one cached value. The value is
                        // rebuilt only when its key changed or the slot still holds the empty
                        // marker; otherwise the stored instance is reused across passes.
                        composer.startReplaceGroup(2003887969);
                        // The same FocusRequester keys the cached effect below and is attached to
                        // the field's modifier, so the effect works on the requester the field
                        // uses.
                        androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) first;
                        boolean focusChanged = composer.changed(focusRequester);
                        Object cachedEffect = composer.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // Example: on the first pass the slot holds the empty marker, so a
                        // StudioRefreshCoroutine is made and stored; a later pass with the same
                        // requester finds it unchanged and reuses the stored one.
                        if (focusChanged || cachedEffect == empty) {
                            cachedEffect = new StudioRefreshCoroutine(focusRequester, null);
                            composer.updateRememberedValue(cachedEffect);
                        }
                        kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) cachedEffect;
                        // Every startReplaceGroup needs its endReplaceGroup even when nothing was
                        // rebuilt, or the following groups would be read from the wrong slots.
                        composer.endReplaceGroup();
                        // The effect is keyed on focusRequester, the same key that decides above
                        // when it is rebuilt.
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(focusRequester, effect, composer, 0);
                        androidx.compose.runtime.MutableState textState = (androidx.compose.runtime.MutableState) fourth;
                        // Reading the state's value during composition subscribes this branch to
                        // it, so each edit recomposes the field with the new text.
                        androidx.compose.ui.text.input.TextFieldValue textValue = (androidx.compose.ui.text.input.TextFieldValue) textState.getValue();
                        androidx.compose.ui.Modifier focusModifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                focusRequester);
                        composer.startReplaceGroup(2003894599);
                        String label = (String) second;
                        boolean labelChanged = composer.changed(label);
                        Object cachedSemantics = composer.rememberedValue();
                        if (labelChanged || cachedSemantics == empty) {
                            // Rebuilt only when label changes, so the semantics block always
                            // carries the current label.
                            cachedSemantics = new N0.LabelCallbacks(label, 25);
                            composer.updateRememberedValue(cachedSemantics);
                        }
                        kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) cachedSemantics;
                        composer.endReplaceGroup();
                        // With mergeDescendants false, the semantics block adds its properties to
                        // the field's own node instead of merging the children beneath it.
                        androidx.compose.ui.Modifier fieldModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(focusModifier, false, semantics);
                        androidx.compose.ui.text.font.FontListFontFamily fontFamily = app.navigation.AppTheme.soraFontFamily;
                        long fontSize = androidx.compose.ui.unit.TextUnitKt.getSp(14);
                        app.navigation.AppPalette colors = (app.navigation.AppPalette) third;
                        // Text uses the palette's text colour at 14 sp in the family from
                        // AppTheme.soraFontFamily.
                        androidx.compose.ui.text.TextStyle textStyle = com.cyvinix.one4widgets.studio.StudioUiGlue.textStyle(colors.text, fontSize, fontFamily);
                        long containerColor = colors.outline;
                        // The palette's accent and outline colours are passed to outlinedColors.
                        TextFieldColors fieldColors = com.cyvinix.one4widgets.studio.StudioUiGlue.outlinedColors(colors.accent, containerColor, composer, 0);
                        composer.startReplaceGroup(2003889970);
                        boolean stateChanged = composer.changed(textState);
                        Object cachedSetter = composer.rememberedValue();
                        if (stateChanged || cachedSetter == empty) {
                            // Keyed on textState, so the setter writes into the same state this
                            // field reads from.
                            cachedSetter = new StateSetter(26, textState);
                            composer.updateRememberedValue(cachedSetter);
                        }
                        kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) cachedSetter;
                        composer.endReplaceGroup();
                        // The field reads textValue from textState and writes edits back through
                        // onValueChange, so textState holds the text between passes.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.outlinedLabeledValueField(textValue, onValueChange, fieldModifier, false, textStyle,
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1053552149, true, new GroupLabelComposable(label, 16, (byte) 0), composer, 54), false,
                                null, null, null, true, 0, 0, null, fieldColors, composer, 0, 0);
                    }
                    return unit;
                }
            // Kind 7 is the size-layout menu button.
            case 7:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        WidgetDocument document = (WidgetDocument) second;
                        StudioSizeLayout layout = (StudioSizeLayout) third;
                        androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) fourth;
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) first;
                        // StudioActionLambda kind 19 takes the size layout where kind 4 takes a
                        // named style; the item content comes from SizeLayoutMenuItems.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new StudioActionLambda(viewModel, document, layout, state, 19), null, false,
                                SizeLayoutMenuItems.itemContent, 510, composer, 0);
                    }
                    return unit;
                }
            // Kind 10 is the checkpoint button.
            case 10:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        StudioCheckpoint checkpoint = (StudioCheckpoint) second;
                        androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) third;
                        androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) fourth;
                        // StudioActionLambda kind 23 takes the checkpoint and both states; the
                        // item content is StudioComposables2.studioSheetContent.
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) first;
                        // Unlike cases 4 and 7, the third argument follows viewModel.isBusy(),
                        // read on each pass. The last argument is 506 rather than 510.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(new StudioActionLambda(viewModel, checkpoint, firstState, secondState, 23), null, !viewModel.isBusy(),
                                com.cyvinix.one4widgets.studio.StudioComposables2.studioSheetContent, 506, composer, 0);
                    }
                    return unit;
                }
            // Any kind without a branch above draws nothing and returns unit without touching the
            // composer, and no exception is thrown.
            default:
                return unit;
        }
    }
}
