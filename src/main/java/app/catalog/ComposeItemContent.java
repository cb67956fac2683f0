package app.catalog;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.navigation.ThemeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.CompositionLocalMap;



import app.navigation.AppPalette;

import java.util.List;
import java.util.Map;

/**
 * Renders one grid cell by index. Kind 0 is a selectable chip, kind 1 a template card, and any
 * other kind a checkpoint row with two buttons. What selected, callback and state hold depends on
 * kind.
 */
public final class ComposeItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    public final List items;
    public final Object selected;
    public final Object callback;
    public final Object state;

    public ComposeItemContent(List list, Object selected, Object callback, Object state, int kind) {
        super(4);
        this.kind = kind;
        this.items = list;
        this.selected = selected;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int dirty;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Compose "unchanged" flag, replaced by 4 when the scope changed
        int sameFlag = 2;
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        List list = this.items;
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope gridScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int changed = ((Number) obj4).intValue();
                // When any of bits 6 is already set in changed, it is taken as is. Otherwise 2 or
                // 4 is added from the scope check.
                if ((changed & 6) == 0) {
                    if (composer.changed(gridScope)) {
                        sameFlag = 4;
                    }
                    dirty = sameFlag | changed;
                } else {
                    dirty = changed;
                }
                // Bits 48 work the same way for the index: 32 when d(index) is true, 16 otherwise.
                if ((dirty & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // Mask 147 covers bits 1, 2, 16 and 128, and the value is 146 only with 2, 16 and
                // 128 set and 1 clear. For example, changed 128 with both checks false gives
                // 128|2|16 = 146; only then is x() consulted before calling K() instead of
                // drawing.
                if ((dirty & 147) == 146 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Chip2 selectableItem = (Chip2) list.get(index);
                    composer.startReplaceGroup(414799441);
                    // Selection compares the item key with selected, so in kind 0 selected must be
                    // a String or null.
                    boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(selectableItem.key, (String) this.selected);
                    composer.startReplaceGroup(-1094995485);
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) this.callback;
                    boolean inputsChanged = composer.changed(onSelect) | composer.changed(selectableItem);
                    Object remembered = composer.rememberedValue();
                    // A new click action is built only when either check is true or the stored
                    // slot holds W.l_2.a. Otherwise the stored action is reused.
                    if (inputsChanged || remembered == empty) {
                        remembered = new WidgetActions(onSelect, 0, selectableItem);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    androidx.compose.runtime.internal.ComposableLambda label = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1789271529, true, new B.m_2(19, selectableItem), composer, 54);
                    androidx.compose.ui.graphics.Shape shape = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
                    float ignored = CatalogGlue.filterChipHeight();
                    AppPalette palette = (AppPalette) this.state;
                    // Chip colors are taken from the palette as card, textSecondary, accent and
                    // onAccent, in that order.
                    androidx.compose.material3.ChipKt.FilterChip(isSelected, onClick, (kotlin.jvm.functions.Function2) label, null, false, null, null, shape, CatalogGlue.filterChipColors(palette.card, palette.textSecondary, palette.accent, palette.onAccent, composer, 0), null, null, null, composer, 384, 6, 2680);
                    composer.endReplaceGroup();
                }
                return unit;
            }
        }
        // The other kinds are built by no file of the app (ComposeItemContentUncalled).
        throw new IllegalStateException("ComposeItemContent kind " + this.kind);
    }
}
