/*
 * Supplies the composable bodies for several Studio editor surfaces through one Kotlin Function3:
 * a block filter chip strip (variant 1), a grid of tiles for adding node kinds (variant 2), a
 * project and collection filter chip strip (variant 3), and a node's dropdown menu (any other
 * variant). Each constructor fixes the variant and fills six untyped slots, and invoke branches on
 * the variant and casts the slots it needs. Compose calls invoke with a layout scope, the composer
 * and the changed flags. Selection and form values live in MutableState objects owned by the
 * caller, and clicks write them back through small action objects. Click handlers, requesters and
 * icons are cached, either in the composer's remembered slots or in StudioUiGlue's icon cache, and
 * are rebuilt only when their inputs change.
 */
package app.catalog;




import app.navigation.AppPalette;
import androidx.compose.material3.ChipKt;
import com.cyvinix.one4widgets.studio.StudioUiGlue;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;


import android.content.Context;
import androidx.compose.ui.layout.MeasurePolicy;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.NodeKind;
import com.cyvinix.one4widgets.studio.StudioEditorCallback;
import com.cyvinix.one4widgets.studio.SelectionToggle;
import com.cyvinix.one4widgets.studio.SetStringStateAction;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.GroupLabelComposable;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNodeAction;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.studio.LayerActionContent;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.EditorActionHandler;
import com.cyvinix.one4widgets.studio.SectionAction;
import com.cyvinix.one4widgets.studio.ConditionalActionCoroutine;
import com.cyvinix.one4widgets.studio.ArtworkChangeApplier;
import com.cyvinix.one4widgets.studio.StateSetter2;
import com.cyvinix.one4widgets.studio.ResetFieldsLambda;



import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;



/**
 * One three-argument callback that runs one of the bodies chosen by variant: 1 the block filter
 * strip, 3 the project filter strip, 4 a node's dropdown menu (the other variants, which no file
 * builds, stand in StudioPanelContentUncalled). The
 * six object slots mean something different in each body, so a slot's name says nothing about what
 * it holds.
 */
public final class StudioPanelContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    // Selects which lambda body invoke runs.
    public final int variant;
    /**
     * Holds the collections list state for variant 3, the selected block key state for variant 1,
     * the view model for variant 2 and the menu's open state for the node menu. Each body casts it
     * to the type it expects, so putting the wrong object here fails only when that body runs.
     */
    public final Object fifth;
    /**
     * Holds the selected collection id state for variant 3, the second state passed to
     * SectionAction for variant 1, the editor callback for variant 2, or the extra state the node
     * menu hands to SelectionToggle.
     */
    public final Object sixth;
    /**
     * Holds the first input field state for variant 3, the view model for variant 1, the list of
     * kind and label pairs for variant 2, or the view model the node menu reads.
     */
    public final Object first;
    /**
     * Holds the second input field state for variant 3, the third state passed to SectionAction
     * for variant 1, the Context for variant 2, or the WidgetDocument the node menu searches for
     * children.
     */
    public final Object second;
    /**
     * Holds the flag state that enables the add chip for variant 3, the list of block pairs for
     * variant 1, the palette for variant 2, or the node the menu acts on.
     */
    public final Object third;
    /**
     * Holds the palette for variants 1 and 3 and for the node menu, and the WidgetDocument for
     * variant 2.
     */
    public final Object fourth;

    /**
     * Builds the project filter strip (variant 3). The add chip's handler resets the first two
     * states together. The flag state decides whether that chip is enabled. selectedState holds
     * the id of the chip drawn as selected, and a click writes a chip's id into it.
     */
    public StudioPanelContent(MutableState collectionsState, MutableState selectedState, MutableState firstFieldState,
            MutableState secondFieldState, MutableState flagState, AppPalette palette) {
        // Arity 3 tells the Kotlin Lambda base how many arguments invoke takes. Every constructor
        // passes the same value, because each variant is called as (scope, composer, flags).
        super(3);
        variant = 3;
        fifth = collectionsState;
        sixth = selectedState;
        first = firstFieldState;
        second = secondFieldState;
        third = flagState;
        fourth = palette;
    }

    /**
     * Takes the slots as given, so the caller must put each value where the chosen variant's body
     * expects it. Any variant other than 1 and 3 runs the node menu.
     */
    public StudioPanelContent(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, int variant) {
        super(3);
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }


    /**
     * Builds the block filter strip (variant 1). blocks must be a collection of Pairs of a String
     * key and a Number string resource id. selectedState must hold a String key, which each chip
     * compares with its own key.
     */
    public StudioPanelContent(List blocks, StudioEditorViewModel viewModel, MutableState selectedState, MutableState secondState,
            MutableState thirdState, AppPalette palette) {
        super(3);
        variant = 1;
        third = blocks;
        first = viewModel;
        fifth = selectedState;
        sixth = secondState;
        second = thirdState;
        fourth = palette;
    }

    /**
     * Builds the node-kind tile grid (variant 2). kinds must be an ArrayList of Pairs of a
     * NodeKind and a String label, and each pair becomes one clickable tile in list order. The
     * document, view model, context and callback are passed unchanged to every tile's click task.
     */
    public StudioPanelContent(ArrayList kinds, AppPalette palette, WidgetDocument document, StudioEditorViewModel viewModel,
            Context context, StudioEditorCallback callback) {
        super(3);
        variant = 2;
        first = kinds;
        third = palette;
        fourth = document;
        fifth = viewModel;
        second = context;
        sixth = callback;
    }

    /**
     * Draws the items of a node's dropdown menu from the slots of the seven-argument constructor:
     * first holds the view model, second the document, third the node, fourth the palette, fifth
     * the menu state, and sixth a state for SelectionToggle. Items are disabled, though still
     * shown, while the view model is read-only. The ColumnScope is only null-checked and not
     * otherwise used.
     */
    private final Object menuContent(Object o, Object o1, Object o2) {
        androidx.compose.foundation.layout.ColumnScope menuScope = (androidx.compose.foundation.layout.ColumnScope) o;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
        int changedFlags = ((Number) o2).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(menuScope, "$this$DropdownMenu");
        // Skips the whole menu when the masked flags equal 16 and the composer allows skipping, so
        // an unchanged recomposition keeps what was drawn before. With flags 0x10, 0x10 & 0x51 is
        // 16 and the body is skipped. With 0x11 the result is 17, and every item is drawn again.
        if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            StudioEditorViewModel viewModel = (StudioEditorViewModel) this.first;
            boolean firstEnabled = !viewModel.isReadOnly();
            StudioNode node;
            MutableState menuState;
            // The first item's label is LayerActionContent variant 3, and its click runs
            // StudioNodeAction variant 6 with the view model, node and menu state. The assignments
            // inside this argument list set node and menuState, which the later items reuse, so
            // this call must stay first.
            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1184441692, true, new LayerActionContent(node = (StudioNode) third, 3), composer, 54),
                    new StudioNodeAction(viewModel, node, menuState = (MutableState) this.fifth, 6),
                    null, com.cyvinix.one4widgets.studio.NodeMenuLabels.firstItemIcon, null, firstEnabled, null, null, null, composer, 3078, 468);
            // The onChange callback is created once and kept in this group's remembered slot with
            // no keys. Every later pass therefore hands ArtworkChangeApplier the same StateSetter2
            // (variant 14), bound to the menu state captured on the first pass.
            composer.startReplaceGroup(-1652623932);
            Object remembered = composer.rememberedValue();
            if (remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new StateSetter2(14, menuState);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onChange = (kotlin.jvm.functions.Function0) remembered;
            composer.endReplaceGroup();
            WidgetDocument document = (WidgetDocument) this.second;
            // ArtworkChangeApplier composes its content here, between the first item and the
            // conditional second item, and works with the same document, node and view model as
            // the menu.
            ArtworkChangeApplier.content(document, (StudioNode) third, (StudioEditorViewModel) this.first, onChange, composer, 3656);
            // The conditional item sits in its own replace group. Showing or hiding it then does
            // not shift the remembered slots of the divider and last item that follow.
            composer.startReplaceGroup(-1652622097);
            // Shows the second item when the node has at least one child in the document or has a
            // parent. A root node with no children gets no such item. A top-level node with two
            // children passes the first test, and a leaf child passes the parent test.
            if (!StudioPanels.childrenOf(document, node.getId()).isEmpty() || node.getParentId() != null) {
                boolean secondEnabled = !viewModel.isReadOnly();
                // Clicking runs SelectionToggle variant 1 with the node, the menu state and the
                // sixth slot's state. Like the other items, it is disabled in read-only mode.
                androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem(com.cyvinix.one4widgets.studio.NodeMenuLabels.secondItemText,
                        new SelectionToggle(node, menuState, (MutableState) sixth, 1), null,
                        com.cyvinix.one4widgets.studio.NodeMenuLabels.secondItemIcon, null, secondEnabled, null, null, null, composer, 3078, 468);
            }
            composer.endReplaceGroup();
            // A divider in the palette's outline color separates the last item from the ones
            // above.
            StudioUiGlue.divider(null, 0.0F, ((AppPalette) fourth).outline, composer, 0, 3);
            boolean lastEnabled = !viewModel.isReadOnly();
            // The last item takes its label from LayerActionContent variant 4 and its leading icon
            // from variant 5. Its click runs StudioNodeAction variant 7 on the same view model,
            // node and menu state.
            androidx.compose.material3.AndroidMenu_androidKt.DropdownMenuItem((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(417062291, true, new LayerActionContent(node, 4), composer, 54),
                    new StudioNodeAction(viewModel, node, menuState, 7), null,
                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-969097130, true, new LayerActionContent(node, 5), composer, 54), null, lastEnabled, null, null, null,
                    composer, 3078, 468);
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Dispatches on variant. All slots are read into locals up front, and each body casts only the
     * ones it uses. Composable bodies take (scope, composer, changed flags). Every path returns the
     * Unit instance.
     */
    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        // The composer returns this marker for a remembered slot that has never been written. Each
        // body compares against it to decide whether to build and store a new value.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object sixthValue = this.sixth;
        Object fifthValue = this.fifth;
        Object thirdValue = third;
        Object firstValue = this.first;
        Object secondValue = this.second;
        // Variants 1, 2 and 3 are handled inline. Every other value, 4 included, reaches the
        // default branch and the node menu.
        switch (this.variant) {
            case 1:
                {
                    // Block filter strip: a leading action chip followed by one filter chip per
                    // block plus an "all" chip, drawn inside the caller's strip row.
                    androidx.compose.foundation.layout.RowScope stripScope = (androidx.compose.foundation.layout.RowScope) o;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stripScope, "$this$StudioStrip");
                    // Uses the same skip test as the node menu. Flags whose bits under 0x51 equal
                    // 16 skip when the composer permits it, and other values redraw the strip.
                    if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) firstValue;
                        // The leading chip is never drawn as selected. When clicked, it runs
                        // EditorActionHandler variant 2 on the view model, and its label is a
                        // fixed composable from BlockStripLabels.
                        ChipKt.FilterChip(false, new EditorActionHandler(viewModel, 2),
                                com.cyvinix.one4widgets.studio.BlockStripLabels.firstChipLabel, null, false, null, null,
                                null, null, null, null, null, composer, 390, 0, 4088);
                        // The "all" entry is appended after the supplied blocks. With blocks
                        // [("text", r1), ("image", r2)] the chips appear as text, image, all. An
                        // empty block list still leaves the single "all" chip. A block whose key
                        // is also "all" gives two chips that both match the same selection.
                        Integer allLabel = R.string.studio_blocks_all;
                        kotlin.Pair allEntry = new kotlin.Pair("all", allLabel);
                        for (kotlin.Pair entry : (List<kotlin.Pair>) kotlin.collections.CollectionsKt.plus((java.util.Collection) thirdValue, allEntry)) {
                            String key = (String) entry.getFirst();
                            int labelRes = ((Number) entry.getSecond()).intValue();
                            // One BringIntoViewRequester is kept per chip and replaced only when
                            // that chip's key differs from the previous pass. A chip that keeps
                            // its key also keeps its requester.
                            composer.startReplaceGroup(1359729814);
                            boolean keyChanged = composer.changed(key);
                            Object requesterValue = composer.rememberedValue();
                            if (keyChanged || requesterValue == empty) {
                                requesterValue = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.BringIntoViewRequester();
                                composer.updateRememberedValue(requesterValue);
                            }
                            androidx.compose.foundation.relocation.BringIntoViewRequester requester = (androidx.compose.foundation.relocation.BringIntoViewRequester) requesterValue;
                            composer.endReplaceGroup();
                            MutableState selected = (MutableState) fifthValue;
                            // The effect is keyed on the current selection, so it is cancelled and
                            // started again each time the selected key changes. Every chip
                            // launches its own effect, handing its key, its requester and the
                            // selection state to ConditionalActionCoroutine.
                            androidx.compose.runtime.EffectsKt.LaunchedEffect((String) selected.getValue(),
                                    new ConditionalActionCoroutine(key, requester, selected, null), composer, 0);
                            // A chip is selected when its key equals the state's value exactly. A
                            // null selection matches no chip.
                            boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual((String) selected.getValue(), key);
                            // The click handler is rebuilt whenever any of the three states or the
                            // key changes. The single | makes every changed call run, so the
                            // composer records all four inputs on each pass, even when an earlier
                            // one already reported a change.
                            composer.startReplaceGroup(1359736283);
                            boolean selectedChanged = composer.changed(selected);
                            MutableState secondState = (MutableState) sixthValue;
                            boolean statesChanged = selectedChanged | composer.changed(secondState);
                            MutableState thirdState = (MutableState) secondValue;
                            boolean invalid = statesChanged | composer.changed(thirdState) | composer.changed(key);
                            Object clickValue = composer.rememberedValue();
                            if (invalid || clickValue == empty) {
                                // SectionAction variant 2 receives this chip's key along with the
                                // selection state and both other states. The chip itself does not
                                // write the selection.
                                clickValue = new SectionAction(key, selected, secondState, thirdState, 2);
                                composer.updateRememberedValue(clickValue);
                            }
                            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickValue;
                            composer.endReplaceGroup();
                            // The chip label shows the string resource labelRes through
                            // ResourceLabel variant 2.
                            androidx.compose.runtime.internal.ComposableLambda chipLabel = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(61533025, true, new labels.ResourceLabel(labelRes, 2), composer, 54);
                            // Attaching the requester to the chip's modifier is what links the
                            // requester created above to this chip's layout.
                            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.relocation.BringIntoViewRequesterKt.bringIntoViewRequester(androidx.compose.ui.Modifier.Companion, requester);
                            float chipHeight = CatalogGlue.filterChipHeight();
                            // The chip's colors come from StudioUiGlue, built from the palette's
                            // card color.
                            ChipKt.FilterChip(isSelected, onClick, (kotlin.jvm.functions.Function2) chipLabel, modifier, false, null, null, null,
                                    StudioUiGlue.filterChipColors(((AppPalette) fourthValue).card, composer, 0), null,
                                    null, null, composer, 384, 0, 3824);
                        }
                    }
                    return unit;
                }
            case 2:
                {
                    // Node-kind grid: one clickable tile per kind, laid out in the caller's
                    // FlowRow. Each tile is a hand-built row node holding an icon, a spacer and a
                    // caption.
                    androidx.compose.foundation.layout.FlowRowScope flowRowScope = (androidx.compose.foundation.layout.FlowRowScope) o;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowRowScope, "$this$FlowRow");
                    // When the low bits under 0xe are 0, this adds 4 if the scope changed and 2 if
                    // not, and then skips when the result masked with 0x5b is 18. Flags 16 with an
                    // unchanged scope become 18 and can skip. Flags 16 with a changed scope become
                    // 20, which masks to 16, so the grid redraws. Flags 0 give 2 and always
                    // redraw.
                    if ((((changedFlags & 0xe) == 0 ? changedFlags | (composer.changed(flowRowScope) ? 4 : 2) : changedFlags) & 0x5b) == 18
                            && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Tiles follow the order of the kinds list. Each entry gives the kind,
                        // which picks the icon and is passed on click, and the label, which is
                        // shown and also passed on click.
                        for (kotlin.Pair entry : (ArrayList<kotlin.Pair>) firstValue) {
                            NodeKind kind = (NodeKind) entry.getFirst();
                            String label = (String) entry.getSecond();
                            androidx.compose.ui.graphics.vector.ImageVector icon;
                            // Kinds that have a stock rounded Material icon use it directly. The
                            // others build a vector once and store it in StudioUiGlue's cache
                            // under its name, so later tiles and later passes get it from
                            // cachedIcon without rebuilding the path. Any kind not listed here
                            // falls back to the Widgets icon.
                            switch (kind) {
                                case TEXT:
                                    icon = androidx.compose.material.icons.rounded.TextFieldsKt.getTextFields(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                                    break;
                                case IMAGE:
                                    icon = androidx.compose.material.icons.rounded.ImageKt.getImage(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                                    break;
                                case ICON:
                                    {
                                        // On a cache hit, the break leaves the switch at once with
                                        // the cached vector.
                                        icon = StudioUiGlue.cachedIcon("Rounded.StarOutline");
                                        if (icon != null) {
                                            break;
                                        }
                                        // On a miss, the path below is filled with a solid black
                                        // brush, then built and cached before use. The other
                                        // custom icons below repeat these same steps under their
                                        // own names.
                                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("Rounded.StarOutline", false);
                                        int fillType = 0;
                                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                                        androidx.compose.ui.graphics.SolidColor brush = StudioUiGlue.solid(black);
                                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                                        path.moveTo(19.65F, 9.04F);
                                        path.lineToRelative(-4.84F, -0.42F);
                                        path.lineToRelative(-1.89F, -4.45F);
                                        path.curveToRelative(-0.34F, -0.81F, -1.5F, -0.81F, -1.84F, 0.0F);
                                        path.lineTo(9.19F, 8.63F);
                                        path.lineToRelative(-4.83F, 0.41F);
                                        path.curveToRelative(-0.88F, 0.07F, -1.24F, 1.17F, -0.57F, 1.75F);
                                        path.lineToRelative(3.67F, 3.18F);
                                        path.lineToRelative(-1.1F, 4.72F);
                                        path.curveToRelative(-0.2F, 0.86F, 0.73F, 1.54F, 1.49F, 1.08F);
                                        path.lineToRelative(4.15F, -2.5F);
                                        path.lineToRelative(4.15F, 2.51F);
                                        path.curveToRelative(0.76F, 0.46F, 1.69F, -0.22F, 1.49F, -1.08F);
                                        path.lineToRelative(-1.1F, -4.73F);
                                        path.lineToRelative(3.67F, -3.18F);
                                        path.curveToRelative(0.67F, -0.58F, 0.32F, -1.68F, -0.56F, -1.75F);
                                        path.close();
                                        path.moveTo(12.0F, 15.4F);
                                        path.lineToRelative(-3.76F, 2.27F);
                                        path.lineToRelative(1.0F, -4.28F);
                                        path.lineToRelative(-3.32F, -2.88F);
                                        path.lineToRelative(4.38F, -0.38F);
                                        path.lineTo(12.0F, 6.1F);
                                        path.lineToRelative(1.71F, 4.04F);
                                        path.lineToRelative(4.38F, 0.38F);
                                        path.lineToRelative(-3.32F, 2.88F);
                                        path.lineToRelative(1.0F, 4.28F);
                                        path.lineTo(12.0F, 15.4F);
                                        path.close();
                                        StudioUiGlue.addPath(builder, path.getNodes(), brush);
                                        icon = builder.build();
                                        // Caching under the same name that cachedIcon looked up is
                                        // what lets the next tile or pass take the hit branch.
                                        StudioUiGlue.cacheIcon("Rounded.StarOutline", icon);
                                        break;
                                    }
                                case RECTANGLE:
                                    icon = androidx.compose.material.icons.rounded.CropSquareKt.getCropSquare(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                                    break;
                                case ELLIPSE:
                                    {
                                        icon = StudioUiGlue.cachedIcon("Rounded.Circle");
                                        if (icon != null) {
                                            break;
                                        }
                                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("Rounded.Circle", false);
                                        int fillType = 0;
                                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                                        androidx.compose.ui.graphics.SolidColor brush = StudioUiGlue.solid(black);
                                        // This icon's path nodes are added to a plain list instead
                                        // of going through a PathBuilder. StudioUiGlue.addPath
                                        // takes either form as a list of PathNodes.
                                        ArrayList list = new ArrayList<>(32);
                                        list.add(new androidx.compose.ui.graphics.vector.PathNode.MoveTo(12.0F, 2.0F));
                                        list.add(new androidx.compose.ui.graphics.vector.PathNode.CurveTo(6.47F, 2.0F, 2.0F, 6.47F, 2.0F, 12.0F));
                                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(4.47F, 10.0F, 10.0F, 10.0F));
                                        list.add(new androidx.compose.ui.graphics.vector.PathNode.RelativeReflectiveCurveTo(10.0F, -4.47F, 10.0F, -10.0F));
                                        list.add(new androidx.compose.ui.graphics.vector.PathNode.ReflectiveCurveTo(17.53F, 2.0F, 12.0F, 2.0F));
                                        list.add(androidx.compose.ui.graphics.vector.PathNode.Close.INSTANCE);
                                        StudioUiGlue.addPath(builder, list, brush);
                                        icon = builder.build();
                                        StudioUiGlue.cacheIcon("Rounded.Circle", icon);
                                        break;
                                    }
                                case LINE:
                                    icon = androidx.compose.material.icons.rounded.HorizontalRuleKt.getHorizontalRule(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                                    break;
                                case ARC:
                                    {
                                        icon = StudioUiGlue.cachedIcon("AutoMirrored.Rounded.RotateRight");
                                        if (icon != null) {
                                            break;
                                        }
                                        // This icon alone passes true to iconBuilder, while the
                                        // others pass false. It is also cached under its own name.
                                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("AutoMirrored.Rounded.RotateRight", true);
                                        int fillType = 0;
                                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                                        androidx.compose.ui.graphics.SolidColor brush = StudioUiGlue.solid(black);
                                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                                        path.moveTo(14.83F, 4.83F);
                                        path.lineTo(12.7F, 2.7F);
                                        path.curveToRelative(-0.62F, -0.62F, -1.7F, -0.18F, -1.7F, 0.71F);
                                        path.verticalLineToRelative(0.66F);
                                        path.curveTo(7.06F, 4.56F, 4.0F, 7.92F, 4.0F, 12.0F);
                                        path.curveToRelative(0.0F, 3.64F, 2.43F, 6.71F, 5.77F, 7.68F);
                                        path.curveToRelative(0.62F, 0.18F, 1.23F, -0.32F, 1.23F, -0.96F);
                                        path.verticalLineToRelative(-0.03F);
                                        path.curveToRelative(0.0F, -0.43F, -0.27F, -0.82F, -0.68F, -0.94F);
                                        path.curveTo(7.82F, 17.03F, 6.0F, 14.73F, 6.0F, 12.0F);
                                        path.curveToRelative(0.0F, -2.97F, 2.16F, -5.43F, 5.0F, -5.91F);
                                        path.verticalLineToRelative(1.53F);
                                        path.curveToRelative(0.0F, 0.89F, 1.07F, 1.33F, 1.7F, 0.71F);
                                        path.lineToRelative(2.13F, -2.08F);
                                        path.curveToRelative(0.4F, -0.38F, 0.4F, -1.02F, 0.0F, -1.42F);
                                        path.close();
                                        path.moveTo(19.67F, 9.76F);
                                        path.curveToRelative(-0.16F, -0.55F, -0.38F, -1.08F, -0.66F, -1.59F);
                                        path.curveToRelative(-0.31F, -0.57F, -1.1F, -0.66F, -1.56F, -0.2F);
                                        path.lineToRelative(-0.01F, 0.01F);
                                        path.curveToRelative(-0.31F, 0.31F, -0.38F, 0.78F, -0.17F, 1.16F);
                                        path.curveToRelative(0.2F, 0.37F, 0.36F, 0.76F, 0.48F, 1.16F);
                                        path.curveToRelative(0.12F, 0.42F, 0.51F, 0.7F, 0.94F, 0.7F);
                                        path.horizontalLineToRelative(0.02F);
                                        path.curveToRelative(0.65F, 0.0F, 1.15F, -0.62F, 0.96F, -1.24F);
                                        path.close();
                                        path.moveTo(13.0F, 18.68F);
                                        path.verticalLineToRelative(0.02F);
                                        path.curveToRelative(0.0F, 0.65F, 0.62F, 1.14F, 1.24F, 0.96F);
                                        path.curveToRelative(0.55F, -0.16F, 1.08F, -0.38F, 1.59F, -0.66F);
                                        path.curveToRelative(0.57F, -0.31F, 0.66F, -1.1F, 0.2F, -1.56F);
                                        path.lineToRelative(-0.02F, -0.02F);
                                        path.curveToRelative(-0.31F, -0.31F, -0.78F, -0.38F, -1.16F, -0.17F);
                                        path.curveToRelative(-0.37F, 0.21F, -0.76F, 0.37F, -1.16F, 0.49F);
                                        path.curveToRelative(-0.41F, 0.12F, -0.69F, 0.51F, -0.69F, 0.94F);
                                        path.close();
                                        path.moveTo(17.44F, 16.03F);
                                        path.curveToRelative(0.46F, 0.46F, 1.25F, 0.37F, 1.56F, -0.2F);
                                        path.curveToRelative(0.28F, -0.51F, 0.5F, -1.04F, 0.67F, -1.59F);
                                        path.curveToRelative(0.18F, -0.62F, -0.31F, -1.24F, -0.96F, -1.24F);
                                        path.horizontalLineToRelative(-0.02F);
                                        path.curveToRelative(-0.44F, 0.0F, -0.82F, 0.28F, -0.94F, 0.7F);
                                        path.curveToRelative(-0.12F, 0.4F, -0.28F, 0.79F, -0.48F, 1.17F);
                                        path.curveToRelative(-0.21F, 0.38F, -0.13F, 0.86F, 0.17F, 1.16F);
                                        path.close();
                                        StudioUiGlue.addPath(builder, path.getNodes(), brush);
                                        icon = builder.build();
                                        StudioUiGlue.cacheIcon("AutoMirrored.Rounded.RotateRight", icon);
                                        break;
                                    }
                                case PROGRESS:
                                    {
                                        icon = StudioUiGlue.cachedIcon("Rounded.LinearScale");
                                        if (icon != null) {
                                            break;
                                        }
                                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("Rounded.LinearScale", false);
                                        int fillType = 0;
                                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                                        androidx.compose.ui.graphics.SolidColor brush = StudioUiGlue.solid(black);
                                        // This path is opened through PaintFactory.startPath at
                                        // its first point instead of with a bare PathBuilder and
                                        // moveTo.
                                        androidx.compose.ui.graphics.vector.PathBuilder path = app.widget.action.PaintFactory.startPath(17.0F, 7.0F);
                                        path.curveToRelative(-2.41F, 0.0F, -4.43F, 1.72F, -4.9F, 4.0F);
                                        path.horizontalLineTo(6.79F);
                                        path.curveTo(6.4F, 10.12F, 5.52F, 9.5F, 4.5F, 9.5F);
                                        path.curveTo(3.12F, 9.5F, 2.0F, 10.62F, 2.0F, 12.0F);
                                        path.reflectiveCurveToRelative(1.12F, 2.5F, 2.5F, 2.5F);
                                        path.curveToRelative(1.02F, 0.0F, 1.9F, -0.62F, 2.29F, -1.5F);
                                        path.horizontalLineToRelative(5.31F);
                                        path.curveToRelative(0.46F, 2.28F, 2.48F, 4.0F, 4.9F, 4.0F);
                                        path.curveToRelative(2.76F, 0.0F, 5.0F, -2.24F, 5.0F, -5.0F);
                                        path.reflectiveCurveTo(19.76F, 7.0F, 17.0F, 7.0F);
                                        path.close();
                                        path.moveTo(17.0F, 15.0F);
                                        path.curveToRelative(-1.65F, 0.0F, -3.0F, -1.35F, -3.0F, -3.0F);
                                        path.reflectiveCurveToRelative(1.35F, -3.0F, 3.0F, -3.0F);
                                        path.reflectiveCurveToRelative(3.0F, 1.35F, 3.0F, 3.0F);
                                        path.reflectiveCurveTo(18.65F, 15.0F, 17.0F, 15.0F);
                                        path.close();
                                        StudioUiGlue.addPath(builder, path.getNodes(), brush);
                                        icon = builder.build();
                                        StudioUiGlue.cacheIcon("Rounded.LinearScale", icon);
                                        break;
                                    }
                                case RING:
                                    {
                                        icon = StudioUiGlue.cachedIcon("Rounded.DonutLarge");
                                        if (icon != null) {
                                            break;
                                        }
                                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("Rounded.DonutLarge", false);
                                        int fillType = 0;
                                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                                        androidx.compose.ui.graphics.SolidColor brush = StudioUiGlue.solid(black);
                                        androidx.compose.ui.graphics.vector.PathBuilder path = app.widget.action.PaintFactory.startPath(14.07F, 5.32F);
                                        path.curveTo(16.26F, 6.0F, 18.0F, 7.74F, 18.68F, 9.93F);
                                        path.curveToRelative(0.19F, 0.63F, 0.76F, 1.07F, 1.41F, 1.07F);
                                        path.horizontalLineToRelative(0.04F);
                                        path.curveToRelative(1.0F, 0.0F, 1.72F, -0.96F, 1.43F, -1.91F);
                                        path.curveToRelative(-0.97F, -3.18F, -3.48F, -5.69F, -6.66F, -6.66F);
                                        path.curveToRelative(-0.94F, -0.29F, -1.9F, 0.43F, -1.9F, 1.43F);
                                        path.verticalLineToRelative(0.04F);
                                        path.curveToRelative(0.0F, 0.66F, 0.44F, 1.23F, 1.07F, 1.42F);
                                        path.close();
                                        path.moveTo(18.68F, 14.07F);
                                        path.curveToRelative(-0.68F, 2.2F, -2.42F, 3.93F, -4.61F, 4.61F);
                                        path.curveToRelative(-0.63F, 0.19F, -1.07F, 0.76F, -1.07F, 1.41F);
                                        path.verticalLineToRelative(0.04F);
                                        path.curveToRelative(0.0F, 1.0F, 0.96F, 1.72F, 1.91F, 1.43F);
                                        path.curveToRelative(3.18F, -0.97F, 5.69F, -3.48F, 6.66F, -6.66F);
                                        path.curveToRelative(0.29F, -0.95F, -0.43F, -1.91F, -1.42F, -1.91F);
                                        path.horizontalLineToRelative(-0.05F);
                                        path.curveToRelative(-0.66F, 0.01F, -1.23F, 0.45F, -1.42F, 1.08F);
                                        path.close();
                                        path.moveTo(11.0F, 20.11F);
                                        path.curveToRelative(0.0F, -0.67F, -0.45F, -1.24F, -1.09F, -1.44F);
                                        path.curveTo(7.07F, 17.78F, 5.0F, 15.13F, 5.0F, 12.0F);
                                        path.reflectiveCurveToRelative(2.07F, -5.78F, 4.91F, -6.67F);
                                        path.curveToRelative(0.64F, -0.2F, 1.09F, -0.77F, 1.09F, -1.44F);
                                        path.verticalLineToRelative(-0.01F);
                                        path.curveToRelative(0.0F, -1.0F, -0.97F, -1.74F, -1.93F, -1.44F);
                                        path.curveTo(4.98F, 3.69F, 2.0F, 7.5F, 2.0F, 12.0F);
                                        path.curveToRelative(0.0F, 4.5F, 2.98F, 8.31F, 7.07F, 9.56F);
                                        path.curveToRelative(0.96F, 0.3F, 1.93F, -0.44F, 1.93F, -1.45F);
                                        path.close();
                                        StudioUiGlue.addPath(builder, path.getNodes(), brush);
                                        icon = builder.build();
                                        StudioUiGlue.cacheIcon("Rounded.DonutLarge", icon);
                                        break;
                                    }
                                case PATH:
                                    {
                                        icon = StudioUiGlue.cachedIcon("Rounded.Polyline");
                                        if (icon != null) {
                                            break;
                                        }
                                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("Rounded.Polyline", false);
                                        int fillType = 0;
                                        long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);
                                        androidx.compose.ui.graphics.SolidColor brush = StudioUiGlue.solid(black);
                                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                                        path.moveTo(10.04F, 6.85F);
                                        path.lineTo(7.3F, 10.0F);
                                        path.horizontalLineTo(4.5F);
                                        path.curveTo(3.67F, 10.0F, 3.0F, 10.67F, 3.0F, 11.5F);
                                        path.verticalLineToRelative(3.0F);
                                        path.curveTo(3.0F, 15.33F, 3.67F, 16.0F, 4.5F, 16.0F);
                                        path.horizontalLineToRelative(3.0F);
                                        path.curveToRelative(0.14F, 0.0F, 0.27F, -0.02F, 0.39F, -0.05F);
                                        path.lineTo(15.0F, 19.5F);
                                        path.verticalLineToRelative(1.0F);
                                        path.curveToRelative(0.0F, 0.83F, 0.67F, 1.5F, 1.5F, 1.5F);
                                        path.horizontalLineToRelative(3.0F);
                                        path.curveToRelative(0.83F, 0.0F, 1.5F, -0.67F, 1.5F, -1.5F);
                                        path.verticalLineToRelative(-3.0F);
                                        path.curveToRelative(0.0F, -0.83F, -0.67F, -1.5F, -1.5F, -1.5F);
                                        path.horizontalLineToRelative(-3.0F);
                                        path.curveToRelative(-0.75F, 0.0F, -1.37F, 0.55F, -1.48F, 1.27F);
                                        path.lineTo(9.0F, 14.26F);
                                        path.verticalLineTo(11.5F);
                                        path.curveToRelative(0.0F, -0.12F, -0.01F, -0.24F, -0.04F, -0.36F);
                                        path.lineTo(11.7F, 8.0F);
                                        path.horizontalLineToRelative(2.8F);
                                        path.curveTo(15.33F, 8.0F, 16.0F, 7.33F, 16.0F, 6.5F);
                                        path.verticalLineToRelative(-3.0F);
                                        path.curveTo(16.0F, 2.67F, 15.33F, 2.0F, 14.5F, 2.0F);
                                        path.horizontalLineToRelative(-3.0F);
                                        path.curveTo(10.67F, 2.0F, 10.0F, 2.67F, 10.0F, 3.5F);
                                        path.verticalLineToRelative(3.0F);
                                        path.curveTo(10.0F, 6.62F, 10.01F, 6.74F, 10.04F, 6.85F);
                                        path.close();
                                        StudioUiGlue.addPath(builder, path.getNodes(), brush);
                                        icon = builder.build();
                                        StudioUiGlue.cacheIcon("Rounded.Polyline", icon);
                                        break;
                                    }
                                default:
                                    icon = androidx.compose.material.icons.rounded.WidgetsKt.getWidgets(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                                    break;
                            }
                            androidx.compose.ui.Modifier.Companion modifierRoot = androidx.compose.ui.Modifier.Companion;
                            // Each tile takes an equal weighted share of its row with fill set,
                            // passes 64 to StudioUiGlue.heightIn, and is clipped to a card in the
                            // palette's card color. It is then made clickable and padded by 14.
                            // The modifiers wrap in this order, so the padding sits inside the
                            // clickable card.
                            androidx.compose.ui.Modifier sized = StudioUiGlue.heightIn(flowRowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), 64, 0.0F, 2);
                            AppPalette palette = (AppPalette) thirdValue;
                            androidx.compose.ui.Modifier background = com.cyvinix.one4widgets.studio.StudioControls.clipCard(sized, palette.card);
                            StudioEditorCallback callback = (StudioEditorCallback) sixthValue;
                            WidgetDocument document = (WidgetDocument) fourthValue;
                            StudioEditorViewModel viewModel = (StudioEditorViewModel) fifthValue;
                            Context context = (Context) secondValue;
                            // A click runs StudioActionTask with the document, the view model, the
                            // context, this tile's kind and label, and the editor callback.
                            androidx.compose.ui.Modifier clickable = app.navigation.ThemeValues.padding(StudioUiGlue.clickable(background,
                                    true, new com.cyvinix.one4widgets.studio.StudioActionTask(document, viewModel, context, kind, label, callback)), 14);
                            androidx.compose.ui.Alignment.Vertical centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                            // The tile lays out as a row, with children starting at the leading
                            // edge and centered vertically.
                            MeasurePolicy measurePolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                            int keyHash = composer.getCompoundKeyHash();
                            androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                            // The key hash, composition locals and materialized modifier are read
                            // before the node is opened and written into it below.
                            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, clickable);
                            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                            // A new layout node is created only while the composer is inserting,
                            // which is on first appearance. On later passes the existing node is
                            // reused, so an update does not rebuild the tile.
                            composer.startReusableNode();
                            if (composer.getInserting()) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            // The measure policy, composition locals, key hash and modifier are
                            // set on the node after it opens and before its children. The key hash
                            // is written only when inserting or when it differs from the
                            // remembered value.
                            app.navigation.ThemeValues.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                            app.navigation.ThemeValues.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                                app.navigation.ThemeValues.set(composer, keyHash, setKeyHash);
                            }
                            app.navigation.ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                            // Children, in order: the icon at size 20 tinted with the palette's
                            // accent, a spacer 10 wide, then the label as caption text at size 12.
                            StudioUiGlue.icon(icon, null, app.navigation.ThemeValues.size(modifierRoot, 20), palette.accent, 0, composer, 432);
                            androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(modifierRoot, 10), composer, 0);
                            com.cyvinix.one4widgets.studio.StudioControls.captionText(label, null, false, 12, false, composer, 3072, 22);
                            // endNode closes the node opened by startReusableNode. Each tile must
                            // pair the two calls, or the composer's node stack would no longer
                            // line up with the next tile.
                            composer.endNode();
                        }
                    }
                    return unit;
                }
            case 3:
                {
                    // Project filter strip: a chip for "all", one for "unfiled" and one per
                    // collection, followed by an add chip.
                    androidx.compose.foundation.layout.RowScope stripScope = (androidx.compose.foundation.layout.RowScope) o;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o1;
                    int changedFlags = ((Number) o2).intValue();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stripScope, "$this$StudioStrip");
                    if ((changedFlags & 0x51) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The whole chip list sits in one replace group. Its length can then
                        // change between passes without disturbing the add chip's remembered
                        // handler that comes after it.
                        composer.startReplaceGroup(1813253182);
                        // Chip ids are the two fixed ids followed by each collection's id in list
                        // order. With collections a and b the strip reads all, unfiled, a, b. An
                        // empty collection list still shows the two fixed chips.
                        List fixedIds = kotlin.collections.CollectionsKt.listOf(new String[]{"all", "unfiled"});
                        State collectionsState = (MutableState) fifthValue;
                        Iterable value = (List) collectionsState.getValue();
                        int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(value, 10);
                        ArrayList ids = new ArrayList<>(capacity);
                        for (StudioCollection collection : (Iterable<StudioCollection>) value) {
                            ids.add(collection.getId());
                        }
                        for (String id : (List<String>) kotlin.collections.CollectionsKt.plus((java.util.Collection) fixedIds, (Iterable) ids)) {
                            String title;
                            if (kotlin.jvm.internal.Intrinsics.areEqual(id, "all")) {
                                // Each title branch opens a group with its own key, so moving an
                                // id between the resource lookups and the plain lookup keeps their
                                // remembered state apart.
                                composer.startReplaceGroup(2096699912);
                                title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_all, composer, 0);
                                composer.endReplaceGroup();
                            } else if (!kotlin.jvm.internal.Intrinsics.areEqual(id, "unfiled")) {
                                composer.startReplaceGroup(2096705158);
                                composer.endReplaceGroup();
                                // The title is found by reading the list again and scanning from
                                // the start for the first collection whose id matches. Duplicate
                                // ids therefore all show the first match's title. A collection
                                // whose id is "all" or "unfiled" never reaches this branch and
                                // gets the fixed resource title instead.
                                Iterator iterator = ((List) collectionsState.getValue()).iterator();
                                Object candidate;
                                do {
                                    if (!iterator.hasNext()) {
                                        candidate = null;
                                        break;
                                    }
                                    candidate = iterator.next();
                                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((StudioCollection) candidate).getId(), id));
                                StudioCollection collection = (StudioCollection) candidate;
                                if (collection != null) {
                                    title = collection.getTitle();
                                } else {
                                    title = null;
                                }
                                // A missing collection or a null title becomes an empty string, so
                                // the chip is still drawn, only without text.
                                if (title == null) {
                                    title = "";
                                }
                            } else {
                                composer.startReplaceGroup(2096701772);
                                title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_unfiled, composer, 0);
                                composer.endReplaceGroup();
                            }
                            MutableState selected = (MutableState) sixthValue;
                            // A chip is selected when the state's value equals its id. Because the
                            // fixed ids come first, "all" is selected when the state holds "all".
                            boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual((String) selected.getValue(), id);
                            composer.startReplaceGroup(2096707471);
                            // SetStringStateAction variant 2 with this chip's id is rebuilt only
                            // when the selection state or the id changes. Both changed calls run
                            // on every pass because of the single |.
                            boolean invalid = composer.changed(selected) | composer.changed(id);
                            Object clickValue = composer.rememberedValue();
                            if (invalid || clickValue == empty) {
                                clickValue = new SetStringStateAction(id, selected, 2);
                                composer.updateRememberedValue(clickValue);
                            }
                            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickValue;
                            composer.endReplaceGroup();
                            // Only collection chips get the extra icon from ProjectStripLabels.
                            // The two fixed chips pass null there, so they draw without it.
                            ChipKt.FilterChip(isSelected, onClick,
                                    (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1183415369, true, new GroupLabelComposable(title, 9, (byte) 0), composer, 54), null, false,
                                    !kotlin.jvm.internal.Intrinsics.areEqual(id, "all") && !kotlin.jvm.internal.Intrinsics.areEqual(id, "unfiled")
                                    ? com.cyvinix.one4widgets.studio.ProjectStripLabels.collectionTrailingIcon : null, null, null, null, null, null, null, composer, 384,
                                    0, 4056);
                        }
                        // The add handler, ResetFieldsLambda variant 8 over the two field states,
                        // is created once with no keys and then reused on every pass.
                        composer.endReplaceGroup(); composer.startReplaceGroup(1813272355); Object addValue = composer.rememberedValue();
                        if (addValue == empty) {
                            MutableState firstField = (MutableState) firstValue;
                            MutableState secondField = (MutableState) secondValue;
                            addValue = new ResetFieldsLambda(firstField, secondField, 8);
                            composer.updateRememberedValue(addValue);
                        }
                        kotlin.jvm.functions.Function0 onAdd = (kotlin.jvm.functions.Function0) addValue;
                        composer.endReplaceGroup();
                        androidx.compose.runtime.internal.ComposableLambda addLabel = com.cyvinix.one4widgets.studio.ProjectStripLabels.addButtonLabel;
                        // The add chip is disabled while FormulaUtils.isActive reports the flag
                        // state as active, and enabled otherwise.
                        boolean enabled = !FormulaUtils.isActive((MutableState) thirdValue);
                        AppPalette palette = (AppPalette) fourthValue;
                        // The chip's icon slot shows PaletteContent variant 16 drawn with the
                        // palette. Its label is the fixed addButtonLabel composable.
                        ChipKt.AssistChip(onAdd, (kotlin.jvm.functions.Function2) addLabel, null, enabled,
                                (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1869355520, true, new PaletteContent(palette, 16), composer, 54), null, null, null, null, null, null, composer,
                                24630, 0, 2020);
                    }
                    return unit;
                }
            default:
                // Variant 4, and any value other than 1, 2 or 3, draws the node menu from the
                // slots in the layout menuContent expects.
                return menuContent(o, o1, o2);
        }
    }
}
