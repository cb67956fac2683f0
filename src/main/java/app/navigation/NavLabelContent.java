/*
 * Composable content for the AnimatedVisibility in GlassNavBar.NavItems. It lays out one row
 * holding an 8-wide spacer and then the item's label in the captured colour. The row sits beside
 * the icon inside the slot, so the spacer is what separates label from icon. The whole row appears
 * and disappears with the slot's selected state. color is the contentColor that NavItems chose
 * from the palette's isDark flag.
 */
package app.navigation;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NavLabelContent extends Lambda implements kotlin.jvm.functions.Function3 {
    public final GlassNavItem item;
    public final long color;

    public NavLabelContent(GlassNavItem glassNavItem, long color) {
        super(3);
        this.item = glassNavItem;
        this.color = color;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.animation.AnimatedVisibilityScope visibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // A null AnimatedVisibilityScope is rejected with an exception before anything is
        // composed.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
        Modifier modifier = Modifier.Companion;
        // Start arrangement keeps the spacer and label packed at the start edge while the animated
        // area expands or shrinks.
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
        int compositeKey = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
        ComposeUiNode.Companion.getClass();
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        // This follows the same create-or-reuse node sequence as NavItems, and the node must be
        // closed with endNode before returning.
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ThemeValues.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ThemeValues.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
            k1.OutlinedSnippets.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
        }
        ThemeValues.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        SpacerKt.Spacer(ThemeValues.width(modifier, 8), composer, 0);
        // The label is drawn at size 14 with semi-bold weight, using the colour that also tints
        // the icon.
        ThemeValues.label(this.item.label, this.color, 14, FontWeight.Companion.getSemiBold(), 1, composer, 0);
        composer.endNode();
        return Unit.INSTANCE;
    }
}
