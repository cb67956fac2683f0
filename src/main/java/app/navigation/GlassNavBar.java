/*
 * Draws a rounded, shadowed navigation bar as a Compose row with one pill-shaped slot per
 * GlassNavItem. NavItems reads the palette from AppTheme.localPalette and derives the bar,
 * indicator, border and content colours from its isDark flag. It then builds the bar's modifier
 * chain before creating the row node. Each slot animates its indicator colour, shows activeIcon or
 * icon, and reveals its label through NavLabelContent only while selected. Taps run an
 * M.IndexClickAction built from onItemClick and the slot index. NavItemsContent is registered at
 * the end so Compose can rerun NavItems with the same arguments.
 */
package app.navigation;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.semantics.SemanticsModifierKt;

import app.widget.ui.MainActivityIntCallback;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class GlassNavBar {
    /**
     * Sizes passed to the ThemeValues helpers. rowHeight is the bar height and barWidth its
     * maximum width. itemWidth is the fixed width of every unselected slot, and padding is the
     * inset between the border and the slots.
     */
    public static final float rowHeight;
    public static final float padding;
    public static final float barWidth;
    public static final float itemWidth;

    static {
        rowHeight = 64;
        padding = 6;
        barWidth = 380;
        itemWidth = 58;
    }

    /**
     * list must hold GlassNavItem elements, which are cast one by one. selectedIndex selects at
     * most one slot, and a value outside 0 to size minus 1 selects none. A NaN
     * selectedItemMaxWidth lets the selected slot size to its content.
     */
    public static final void NavItems(List list, int selectedIndex, MainActivityIntCallback onItemClick, float selectedItemMaxWidth, Composer composer, int changed) {
        composer = composer.startRestartGroup(296851318);
        Modifier modifier = Modifier.Companion;
        composer.startReplaceGroup(2095352691);
        // The colours therefore follow the palette of the nearest AppTheme.ThemeContent, or the
        // dark default palette when there is none.
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        // Only palette.isDark is read. The palette's accent and other colours have no effect on
        // this bar.
        long barColor = ColorKt.Color(palette.isDark ? 4280690218L : 4294111989L);
        boolean dark = palette.isDark;
        long indicatorColor = ColorKt.Color(dark ? 4282137665L : 4294967295L);
        long borderStartBase;
        float borderStartAlpha;
        // Both modes start from white and differ only in alpha: the rim fades from 0.85 to 0.35 in
        // light mode and from 0.15 to 0.05 in dark mode.
        if (dark) {
            borderStartBase = AppTheme.WHITE;
            borderStartAlpha = 0.15F;
        } else {
            borderStartBase = AppTheme.WHITE;
            borderStartAlpha = 0.85F;
        }
        long borderStart = ThemeValues.withAlpha(borderStartAlpha, borderStartBase);
        long borderEndBase;
        float borderEndAlpha;
        if (dark) {
            borderEndBase = AppTheme.WHITE;
            borderEndAlpha = 0.05F;
        } else {
            borderEndBase = AppTheme.WHITE;
            borderEndAlpha = 0.35F;
        }
        long borderEnd = ThemeValues.withAlpha(borderEndAlpha, borderEndBase);
        // contentColor tints the icons and, through NavLabelContent, the labels.
        long contentColor = dark ? AppTheme.WHITE : ColorKt.Color(4279308564L);
        // widthIn caps the width at barWidth before fillMaxWidth is applied, so the bar fills the
        // available width up to that cap. For example, a 360-wide space gives a 360-wide bar,
        // while a 420-wide space gives 380.
        Modifier sized = ThemeValues.height(SizeKt.fillMaxWidth(ThemeValues.widthIn(ThemeValues.padding(modifier,
                0.0F, 0.0F, 0.0F, 8), Float.NaN, barWidth), 1.0F), rowHeight);
        Shape shadowShape = ThemeValues.circle();
        long shadowBase = AppTheme.BLACK;
        // The shadow comes before the clip, and the background after it, so the rectangle fill
        // below takes the rounded outline. Both shadow colours are black at 0.5.
        Modifier clipped = ClipKt.clip(ThemeValues.shadow(sized, 18, shadowShape, ThemeValues.withAlpha(0.5F, shadowBase), ThemeValues.withAlpha(0.5F, shadowBase)), ThemeValues.circle());
        Shape rectangleShape = RectangleShapeKt.getRectangleShape();
        Modifier withBackground = ThemeValues.background(clipped, barColor, rectangleShape);
        float borderWidth = 1;
        Brush borderBrush = ThemeValues.verticalGradient(borderStart, borderEnd);
        Shape borderShape = ThemeValues.circle();
        // The border is added after the background and before the inner padding, so the slots sit
        // inset by padding inside the 1-wide gradient rim.
        Modifier barModifier = ThemeValues.padding(ThemeValues.border(withBackground, borderWidth, borderBrush, borderShape), padding);
        // Slots sit 2 apart and are centred vertically in the bar.
        Arrangement.HorizontalOrVertical arrangement = ThemeValues.spacedBy(2);
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(arrangement, verticalAlignment, composer, 54);
        int compositeKey = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materializedBar = ComposedModifierKt.materializeModifier(composer, barModifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // A new layout node is created on first composition. On later passes the existing node is
        // reused and the setters below update it.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ThemeValues.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ThemeValues.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The compound key is written only when the node is new or when the key differs from the
        // remembered value.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
            k1.OutlinedSnippets.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
        }
        ThemeValues.set(composer, materializedBar, ComposeUiNode.Companion.getSetModifier());
        // Inside each iteration the remember calls must keep their order, because the composer
        // matches remembered values by position within the group.
        composer.startReplaceGroup(-736097459);
        Iterator iterator = list.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextIndex = index + 1;
            // index goes negative only after int overflow, and then
            // CollectionsKt.throwIndexOverflow throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            GlassNavItem item = (GlassNavItem) next;
            // Selection is decided by position, so two equal items in the list are still separate
            // slots.
            boolean selected = index == selectedIndex;
            // The pill colour animates between indicatorColor and transparent whenever selection
            // moves. Each slot keeps its own animation state.
            State animatedIndicator = ThemeValues.animateColor(selected ? indicatorColor : ColorKt.Color(0), "indicator", composer, 0);
            // A selected slot with a real selectedItemMaxWidth gets widthIn capped at that value.
            // A selected slot with NaN gets no width modifier, and an unselected slot gets
            // itemWidth. Float.compare treats NaN as equal to NaN, which == would not. Example:
            // three items, selectedIndex 1 and NaN give slots 0 and 2 a width of 58, while slot 1
            // fits its icon and label.
            Modifier indicatorModifier = ThemeValues.background(ClipKt.clip((selected && Float.compare(selectedItemMaxWidth, Float.NaN) != 0
                    ? ThemeValues.widthIn(modifier, Float.NaN, selectedItemMaxWidth)
                    : selected ? modifier : ThemeValues.width(modifier, itemWidth))
                    .then(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F)), ThemeValues.circle()), ThemeValues.packed(animatedIndicator.getValue()), rectangleShape);
            Modifier outlineModifier;
            // Only the selected pill gets an outline: white at 0.1 in dark mode, black at 0.06
            // in light mode.
            if (selected) {
                long outlineBase;
                float outlineAlpha;
                if (dark) {
                    outlineBase = AppTheme.WHITE;
                    outlineAlpha = 0.1F;
                } else {
                    outlineBase = AppTheme.BLACK;
                    outlineAlpha = 0.06F;
                }
                outlineModifier = ThemeValues.border(modifier, borderWidth, ThemeValues.withAlpha(outlineAlpha, outlineBase), ThemeValues.circle());
            } else {
                outlineModifier = modifier;
            }
            Modifier itemModifier = indicatorModifier.then(outlineModifier);
            composer.startReplaceGroup(1360121392);
            Object cachedSource = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The interaction source is created once per slot and kept across recompositions.
            if (cachedSource == empty) {
                cachedSource = InteractionSourceKt.MutableInteractionSource();
                composer.updateRememberedValue(cachedSource);
            }
            MutableInteractionSource interactionSource = (MutableInteractionSource) cachedSource;
            composer.endReplaceGroup();
            composer.startReplaceGroup(1360125148);
            boolean clickChanged = composer.changed(onItemClick) | composer.changed(index);
            Object cachedClick = composer.rememberedValue();
            // The click action is rebuilt only when onItemClick or index changes, so a stable
            // callback keeps the same action instance.
            if (clickChanged || cachedClick == empty) {
                cachedClick = new M.IndexClickAction(onItemClick, index, 8);
                composer.updateRememberedValue(cachedClick);
            }
            Function0 onClick = (Function0) cachedClick;
            composer.endReplaceGroup();
            // The padding, 12 for the selected slot and 0 otherwise, is chained after clickable,
            // so the padded area is part of the tap target.
            Modifier clickableModifier = ThemeValues.padding(ThemeValues.clickable(itemModifier, interactionSource, null,
                    onClick), selected ? (float) 12 : 0, 0.0F);
            composer.startReplaceGroup(1360129868);
            boolean itemChanged = composer.changed(item);
            Object cachedSemantics = composer.rememberedValue();
            // The semantics block is recreated only when item differs by equals, which compares
            // both icons and the label.
            if (itemChanged || cachedSemantics == empty) {
                cachedSemantics = new Z6.NavItemSemantics(item, 1);
                composer.updateRememberedValue(cachedSemantics);
            }
            Function1 semanticsBlock = (Function1) cachedSemantics;
            composer.endReplaceGroup();
            // false is passed for mergeDescendants, so the slot's children are not merged into one
            // semantics node.
            Modifier itemContentModifier = SemanticsModifierKt.semantics(clickableModifier, false, semanticsBlock);
            // The inner row centres the icon and the optional label within the pill.
            MeasurePolicy itemPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), verticalAlignment, composer, 54);
            int itemKey = composer.getCompoundKeyHash();
            CompositionLocalMap itemLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedItem = ComposedModifierKt.materializeModifier(composer, itemContentModifier);
            ComposeUiNode.Companion.getClass();
            Function0 itemNodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(itemNodeFactory);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, itemPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ThemeValues.set(composer, itemLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setItemKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(itemKey))) {
                k1.OutlinedSnippets.setCompositeKeyHash(itemKey, composer, itemKey, setItemKey);
            }
            ThemeValues.set(composer, materializedItem, ComposeUiNode.Companion.getSetModifier());
            // The selected slot swaps to activeIcon. Both icons are sized 24 and tinted with
            // contentColor.
            ThemeValues.icon(selected ? item.activeIcon : item.icon, null, ThemeValues.size(modifier, 24), contentColor, composer, 0);
            // Label enters by fading in while expanding, and leaves by fading out while shrinking,
            // both unclipped.
            EnterTransition enterTransition = ThemeValues.labelEnter();
            ExitTransition fadeOut = ThemeValues.labelExit();
            // Visibility follows selected, so when the selection moves, one label exits while
            // another enters in the same pass.
            AnimatedVisibilityKt.AnimatedVisibility(selected, Modifier.Companion, enterTransition, fadeOut, "AnimatedVisibility",
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1750979315, true, new NavLabelContent(item, contentColor), composer, 54), composer, 1600518, 0);
            // Closes the slot's node; the bar's node is closed after the loop.
            composer.endNode();
            index = nextIndex;
        }
        composer.endReplaceGroup();
        composer.endNode();
        // NavItemsContent captures the same four arguments for the restart.
        androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new NavItemsContent(list, selectedIndex, onItemClick, selectedItemMaxWidth, changed));
        }
    }
}
