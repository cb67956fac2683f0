// Kinds/members of ComposeItemContent that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): the default kind (a studio checkpoint row with restore and delete buttons), whose one construction
// sits in StudioCallbackLambda kind 6, which no file constructs. Kind 0 (DispatchLambda kind 3) and kind 1 (the
// studio template card, StudioGridContent's templates tab) are built.
package app.catalog;

import B.l0_2;
import B.n0_2;
import T.A0_2;
import W.V_2;
import com.cyvinix.one4widgets.studio.StateAssigner;
import com.cyvinix.one4widgets.studio.StudioCheckpoint;
import com.cyvinix.one4widgets.studio.StudioComposables2;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import java.text.DateFormat;
import java.util.Date;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.FillElement;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioStyleApplier;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import com.cyvinix.one4widgets.studio.WidgetTemplate;

final class ComposeItemContentUncalled {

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
