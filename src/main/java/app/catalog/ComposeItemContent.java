package app.catalog;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.navigation.ThemeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import B.l0_2;
import B.n0_2;

import T.A0_2;
import T.Q;
import T.k0_2;

import W.P;
import W.V_2;
import androidx.compose.runtime.CompositionLocalMap;


import com.cyvinix.one4widgets.studio.StateAssigner;
import com.cyvinix.one4widgets.studio.StudioCheckpoint;
import com.cyvinix.one4widgets.studio.StudioComposables2;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;

import app.navigation.AppPalette;

import java.text.DateFormat;
import java.util.Date;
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
            default: {
                C.d_2 gridScope = (C.d_2) obj;
                int index = ((Number) obj2).intValue();
                W.p_2 composer = (W.p_2) obj3;
                int changed = ((Number) obj4).intValue();
                if ((changed & 6) == 0) {
                    if (composer.f(gridScope)) {
                        sameFlag = 4;
                    }
                    dirty = sameFlag | changed;
                } else {
                    dirty = changed;
                }
                if ((dirty & 48) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.x()) {
                    composer.K();
                } else {
                    StudioCheckpoint studioCheckpoint = (StudioCheckpoint) list.get(index);
                    app.jobs.Q(2098677213);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    B.y_2 columnPolicy = B.w_2.a(B.i_2.c, Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = composer.P_2;
                    CompositionLocalMap columnLocals = composer.m();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    G0.k.a.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ThemeValues.set(composer, columnLocals, setLocals);
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(columnKeyHash))) {
                        k1.f_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash);
                    }
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ThemeValues.set(composer, columnModifier, setModifier);
                    StudioControls.labelText(studioCheckpoint.name, null, false, 0, true, composer, 24576, 14);
                    // Style 3 is DateFormat.SHORT for both date and time, in the default locale.
                    // createdAt is read as milliseconds since the epoch.
                    String createdText = DateFormat.getDateTimeInstance(3, 3).format(new Date(studioCheckpoint.createdAt));
                    v8.k.e(createdText, "format(...)");
                    StudioControls.labelText(createdText, null, true, 11, false, composer, 3456, 18);
                    n0_2 rowPolicy = l0_2.b(B.i_2.a, Alignment.Companion.getTop(), composer, 0);
                    int rowKeyHash = composer.P_2;
                    CompositionLocalMap rowLocals = composer.m();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                    composer.U();
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                    ThemeValues.set(composer, rowLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), Integer.valueOf(rowKeyHash))) {
                        k1.f_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash);
                    }
                    ThemeValues.set(composer, rowModifier, setModifier);
                    app.jobs.Q(-1673786564);
                    boolean checkpointChanged = composer.f(studioCheckpoint);
                    Object remembered = composer.G();
                    if (checkpointChanged || remembered == empty) {
                        // The leading action uses callback with StateAssigner mode 0, and the
                        // trailing one uses state with mode 1. Each is rebuilt only when the
                        // checkpoint check is true or the slot is empty.
                        remembered = new StateAssigner(studioCheckpoint, (V_2) this.callback, 0);
                        composer.a0(remembered);
                    }
                    u8.a_2 leadingAction = (u8.a_2) remembered;
                    composer.p(false);
                    StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) this.selected;
                    // Both buttons are disabled while the view model reports loading.
                    A0_2.i(leadingAction, null, !studioEditorViewModel.isLoading(), null, null, null, StudioComposables2.leadingActionContent, composer, 805306368, 506);
                    app.jobs.Q(-1673781957);
                    boolean checkpointChangedAgain = composer.f(studioCheckpoint);
                    Object rememberedTrailing = composer.G();
                    if (checkpointChangedAgain || rememberedTrailing == empty) {
                        rememberedTrailing = new StateAssigner(studioCheckpoint, (V_2) this.state, 1);
                        composer.a0(rememberedTrailing);
                    }
                    u8.a_2 trailingAction = (u8.a_2) rememberedTrailing;
                    composer.p(false);
                    A0_2.i(trailingAction, null, !studioEditorViewModel.isLoading(), null, null, null, StudioComposables2.trailingActionContent, composer, 805306368, 506);
                    // These two p(true) calls pair with the row sequence first, then the column.
                    composer.p(true);
                    composer.p(true);
                    composer.p(false);
                }
                return unit;
            }
        }
    }
}
