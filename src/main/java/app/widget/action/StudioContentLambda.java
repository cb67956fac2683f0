package app.widget.action;

import android.graphics.Color;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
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
import com.cyvinix.one4widgets.studio.DocumentEditAction;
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
 * One two-argument function whose behaviour is chosen by id; first and second hold that body's
 * captured values, and their types depend on the id.
 */
public final class StudioContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final Object first;
    public final Object second;

    /**
     * The id argument is ignored and the id is always 22, so this instance always draws the
     * content anchor section for the given canvas and callback.
     */
    public StudioContentLambda(int ignoredId, StudioCanvas canvas, kotlin.jvm.functions.Function1 onChange) {
        super(2);
        this.id = 22;
        this.first = canvas;
        this.second = (kotlin.jvm.internal.Lambda) onChange;
    }

    public StudioContentLambda(Object first, int id, Object second) {
        super(2);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Argument order is the reverse of the fields: the content goes into first.
     */
    public StudioContentLambda(Object second, e0.a_2 content, int id) {
        super(2);
        this.id = id;
        this.second = second;
        this.first = content;
    }

    /**
     * The flags argument is not stored; only id, second and content are kept.
     */
    public StudioContentLambda(Object second, e0.a_2 content, int ignoredFlags, int id) {
        super(2);
        this.id = id;
        this.second = second;
        this.first = content;
    }

    public StudioContentLambda(Object first, Object second, int ignoredFlags, int id) {
        super(2);
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Returns the shared unit value for every id except 1, 3 and 12, which return a layout result
     * or a span.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        float f2 = 1.0f;
        i0.n_2 modifier = i0.n_2.a;
        W.P empty = W.l_2.a;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Each id selects the body of one of the lambdas merged into this class.
        switch (this.id) {
            case 0:
                W.p_2 composer = (W.p_2) arg1;
                // The body runs unless the low two bits of arg2 are 2 and composer.x() is true;
                // only then is composer.K() called instead.
                if ((((Number) arg2).intValue() & 3) != 2 || !composer.x()) {
                    ((e0.a_2) this.first).e((B.v_2) this.second, composer, 0);
                } else {
                    composer.K();
                }
                return unit;
            case 1:
                E0.Z_2 Subcompose = (E0.Z_2) arg1;
                long constraints = ((b1.a_2) arg2).a;
                B.v_2 subcomposeScope = new B.v_2(Subcompose, constraints);
                // Wraps first in an id-0 instance that is passed the new scope, so the subcomposed
                // content receives the constraints of this pass.
                StudioContentLambda content = new StudioContentLambda(this.first, 0, subcomposeScope);
                boolean allowGroupSkipping = true;
                List measurables = Subcompose.m0(unit, new e0.a_2(content, allowGroupSkipping, -1945019079));
                return ((E0.F_2) this.second).b(Subcompose, measurables, constraints);
            case 2:
                W.p_2 composer2 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer2.x()) {
                    E.F_2 itemFactory = (E.F_2) this.first;
                    E.G_2 slotTable = (E.G_2) itemFactory.b.a();
                    E.E_2 slotEntry = (E.E_2) this.second;
                    int i3 = slotEntry.c;
                    int count = slotTable.b();
                    Object key = slotEntry.a;
                    // The cached index is trusted only if it is in range and still holds the same
                    // key. For example, cached 5 with count 3 falls back to a search by key.
                    if (i3 >= count || !slotTable.c(i3).equals(key)) {
                        i3 = slotTable.a(key);
                        // A miss (-1) leaves the old cached index untouched.
                        if (i3 != -1) {
                            slotEntry.c = i3;
                        }
                    }
                    // Both branches open and close a group with a different key, so start and end
                    // stay balanced whether or not the item is found.
                    if (i3 != -1) {
                        composer2.Q(-660479623);
                        E.C_2.d(slotTable, itemFactory.a, i3, slotEntry.a, composer2, 0);
                        composer2.p(false);
                    } else {
                        composer2.Q(-660272047);
                        composer2.p(false);
                    }
                    boolean entryChanged = composer2.h(slotEntry);
                    Object disposeEffect = composer2.G();
                    // The effect is rebuilt only when slotEntry changed or nothing is stored yet,
                    // which is the empty sentinel; otherwise the stored instance is reused.
                    if (entryChanged || disposeEffect == empty) {
                        disposeEffect = new A0.N(4, slotEntry);
                        composer2.a0(disposeEffect);
                    }
                    W.d_2.d(key, (kotlin.jvm.functions.Function1) disposeEffect, composer2);
                } else {
                    composer2.K();
                }
                return unit;
            case 3:
                E0.Z_2 layout = (E0.Z_2) arg1;
                long j2 = ((b1.a_2) arg2).a;
                E.F_2 itemFactory2 = (E.F_2) this.first;
                E.L_2 scope = new E.L_2(itemFactory2, layout);
                return (E0.G_2) ((kotlin.jvm.functions.Function2) this.second).invoke(scope, new b1.a_2(j2));
            case 4:
                W.p_2 composer3 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer3.x()) {
                    composer3.Q(-796080049);
                    f0.g_2 holder = (f0.g_2) y0.c_2.y(new Object[0], f0.g_2.d, f0.h_2.n, composer3, 3072, 4);
                    holder.c = (f0.j) composer3.k(f0.l_2.a);
                    composer3.p(false);
                    E.e0_2 state = (E.e0_2) this.second;
                    state.b.setValue(holder);
                    ((e0.a_2) this.first).e(state, composer3, 0);
                } else {
                    composer3.K();
                }
                return unit;
            case 5:
                W.p_2 composer4 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer4.x()) {
                    Boolean active = (Boolean) ((E0.t_2) this.first).f.getValue();
                    boolean isActive = active;
                    composer4.T(active);
                    boolean activeChanged = composer4.g(isActive);
                    composer4.Q(-869707859);
                    if (isActive) {
                        ((kotlin.jvm.functions.Function2) this.second).invoke(composer4, 0);
                    } else {
                        // A nonzero k_2 never continues past this point, because the message call
                        // is followed by throw null.
                        if (composer4.k_2 != 0) {
                            W.d_2.v("No nodes can be emitted before calling dactivateToEndGroup");
                            throw null;
                        }
                        if (!composer4.O) {
                            // When the active flag is unchanged, J() is called; when it changed,
                            // the range from groupStart to groupEnd is handled through the change
                            // list and the reader moves on.
                            if (!activeChanged) {
                                composer4.J();
                            } else {
                                W.v0_2 reader = composer4.F;
                                int groupStart = reader.g;
                                int groupEnd = reader.h;
                                X.b_2 changeListWriter = composer4.L;
                                changeListWriter.d(false);
                                X.a_2 changeList = changeListWriter.b;
                                changeList.j.Y(X.f_2.c);
                                W.d_2.r(composer4.r, groupStart, groupEnd);
                                composer4.F.m();
                            }
                        }
                    }
                    composer4.p(false);
                    // Clears the pair only when x is set and the reader index matches y, and
                    // resets y to -1.
                    if (composer4.x && composer4.F.i == composer4.y) {
                        composer4.y = -1;
                        composer4.x = false;
                    }
                    composer4.p(false);
                } else {
                    composer4.K();
                }
                return unit;
            case 6:
                W.p_2 composer5 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                AndroidCompositionLocals_androidKt.a((H0.x_2) this.second, (e0.a_2) this.first, composer5, W.d_2.a0(1));
                return unit;
            case 7:
                W.p_2 composer6 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                M.Y_2.c((i0.n_2) this.second, (e0.a_2) this.first, composer6, W.d_2.a0(49));
                return unit;
            case 8:
                W.p_2 composer7 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer7.x()) {
                    composer7.K();
                } else {
                    i0.q_2 paddedModifier = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.a(modifier, T.r_2.c, T.r_2.d), (B.h0_2) this.first);
                    B.n0_2 rowPolicy = B.l0_2.b(B.i_2.d, i0.b_2.w, composer7, 54);
                    int rowHash = composer7.P_2;
                    W.f0_2 rowLocals = composer7.m();
                    i0.q_2 rowModifier = i0.a_2.c(composer7, paddedModifier);
                    G0.i_2 rowFactory = G0.j.b;
                    // Emission order: start the node, create it when inserting (O) or reuse it
                    // otherwise, then write policy, locals and modifier; p(true) closes the node.
                    composer7.U();
                    if (composer7.O) {
                        composer7.l(rowFactory);
                    } else {
                        composer7.d0();
                    }
                    W.d_2.W(composer7, rowPolicy, G0.j.f);
                    W.d_2.W(composer7, rowLocals, G0.j.e);
                    G0.h_2 setRowHash = G0.j.g;
                    // The hash is written only when inserting or when the stored value differs
                    // from P_2, so an unchanged hash causes no extra write.
                    if (composer7.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer7.G(), Integer.valueOf(rowHash))) {
                        k1.f_2.x(rowHash, composer7, rowHash, setRowHash);
                    }
                    W.d_2.W(composer7, rowModifier, G0.j.d);
                    ((u8.f_2) this.second).e(B.p0_2.a, composer7, 6);
                    composer7.p(true);
                }
                return unit;
            case 9:
                W.p_2 composer8 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer8.x()) {
                    composer8.K();
                } else {
                    T.S2_2.a(((T.X2_2) this.second).j, (e0.a_2) this.first, composer8, 0);
                }
                return unit;
            case 10:
                W.p_2 composer9 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) == 2 && composer9.x()) {
                    composer9.K();
                } else {
                    boolean z = 1.0f > 0.0f;
                    if (z) {
                        float weight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : f2;
                        // Start padding is T.y0_2.c only when first is non-null; otherwise it is
                        // 0.
                        i0.q_2 weightModifier = androidx.compose.foundation.layout.a_2.m(new LayoutWeightElement(weight, true), (e0.a_2) this.first != null ? T.y0_2.c : 0, 0.0f, 0, 0.0f, 10);
                        E0.F_2 boxPolicy = B.p_2.e(i0.b_2.m, false);
                        int boxHash = composer9.P_2;
                        W.f0_2 boxLocals = composer9.m();
                        i0.q_2 boxModifier = i0.a_2.c(composer9, weightModifier);
                        G0.i_2 boxFactory = G0.j.b;
                        composer9.U();
                        if (composer9.O) {
                            composer9.l(boxFactory);
                        } else {
                            composer9.d0();
                        }
                        W.d_2.W(composer9, boxPolicy, G0.j.f);
                        W.d_2.W(composer9, boxLocals, G0.j.e);
                        G0.h_2 setBoxHash = G0.j.g;
                        if (composer9.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer9.G(), Integer.valueOf(boxHash))) {
                            k1.f_2.x(boxHash, composer9, boxHash, setBoxHash);
                        }
                        W.d_2.W(composer9, boxModifier, G0.j.d);
                        ((kotlin.jvm.functions.Function2) this.second).invoke(composer9, 0);
                        composer9.p(true);
                    } else {
                        String message = k1.f_2.l(1.0f, "invalid weight ", "; must be greater than zero").toString();
                        throw new IllegalArgumentException(message);
                    }
                }
                return unit;
            case 11:
                float firstValue = ((Number) arg1).floatValue();
                float secondValue = ((Number) arg2).floatValue();
                // Both values go into the range state, and only firstValue is also recorded in
                // second.m.
                U.t_2 rangeState = ((U.s_2) this.first).a;
                ((W.Y_2) rangeState.l).h(firstValue);
                ((W.Y_2) rangeState.m).h(secondValue);
                ((v8.t_2) this.second).m = firstValue;
                return unit;
            case 12:
                D.u_2 itemScope = (D.u_2) arg1;
                int index = ((Number) arg2).intValue();
                // Index must be within the list; List.get throws for an out-of-range index.
                Object item = ((List) this.second).get(index);
                long span = ((D.b_2) ((I.m_2) this.first).invoke(itemScope, item)).a;
                return new D.b_2(span);
            case 13:
                W.p_2 composer10 = (W.p_2) arg1;
                // Ids 13 to 20 test mask 11 instead of 3. For example, arg2 = 10 gives 10 & 3 = 2
                // but 10 & 11 = 10, so here the body always runs.
                if ((((Number) arg2).intValue() & 11) != 2 || !composer10.x()) {
                    float density = ((ComposeView) this.first).getResources().getDisplayMetrics().density;
                    WidgetCatalogFragment widgetCatalogFragment = (WidgetCatalogFragment) this.second;
                    long brandColor = p0.L_2.c(widgetCatalogFragment.K().getColor(R.color.brand));
                    AppTheme.ThemeContent(brandColor, WidgetTheme.isDarkTheme(widgetCatalogFragment.K()), e0.f_2.b(-1412130526, new ComposableContentLambda(widgetCatalogFragment, density), composer10), composer10, 3072);
                } else {
                    composer10.K();
                }
                return unit;
            case 14:
                W.p_2 composer11 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                StudioEditorHelpers.drawCanvasPanel((StudioCanvas) this.first, (DocumentEditAction) this.second, composer11, W.d_2.a0(9));
                return unit;
            case 15:
                W.p_2 composer12 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 11) != 2 || !composer12.x()) {
                    W.N0_2 colorText = (W.V_2) this.second;
                    Object parsed;
                    try {
                        // The mask keeps the 32-bit ARGB as a non-negative long. For example,
                        // "#FF000000" parses to -16777216 and becomes 4278190080.
                        parsed = Color.parseColor((String) colorText.getValue()) & 4294967295L;
                    } catch (Throwable th) {
                        // Catching Throwable also covers the IllegalArgumentException that
                        // parseColor raises for text it cannot read, so bad input never escapes
                        // composition.
                        parsed = y0.c_2.n(th);
                    }
                    // A captured failure becomes null, which disables the button below.
                    Long l = (Long) (!(parsed instanceof h8.l_2) ? parsed : null);
                    composer12.Q(-1274906308);
                    boolean colorChanged = composer12.f(l);
                    kotlin.jvm.functions.Function1 onColor = (kotlin.jvm.functions.Function1) this.first;
                    boolean changed = colorChanged | composer12.f(onColor);
                    Object onClick = composer12.G();
                    // The callback is rebuilt when either the parsed colour or onColor changes, so
                    // a click always applies the current value.
                    if (changed || onClick == empty) {
                        onClick = new WidgetActions(l, onColor);
                        composer12.a0(onClick);
                    }
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) onClick;
                    composer12.p(false);
                    T.A0_2.i(callback, null, l != null, null, null, null, StudioStyles.normalStyle, composer12, 805306368, 506);
                } else {
                    composer12.K();
                }
                return unit;
            case 16:
                W.p_2 composer13 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 11) != 2 || !composer13.x()) {
                    composer13.Q(-200349418);
                    W.V_2 mutableState = (W.V_2) this.first;
                    boolean stateChanged = composer13.f(mutableState);
                    kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) this.second;
                    boolean changed2 = stateChanged | composer13.f(onDone);
                    Object onClick2 = composer13.G();
                    // It is rebuilt when the state or onDone changes; otherwise the stored
                    // callback is reused.
                    if (changed2 || onClick2 == empty) {
                        onClick2 = new ResetOrDismissAction(onDone, mutableState, 0);
                        composer13.a0(onClick2);
                    }
                    kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) onClick2;
                    composer13.p(false);
                    T.A0_2.i(callback2, null, false, null, null, null, e0.f_2.b(1591015679, new StudioStripContent(1, mutableState), composer13), composer13, 805306368, 510);
                } else {
                    composer13.K();
                }
                return unit;
            case 17:
                W.p_2 composer14 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                FormulaUtils.ItemGroup((j8.b_2) this.second, (e0.a_2) this.first, composer14, W.d_2.a0(57));
                return unit;
            case 18:
                W.p_2 composer15 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 11) != 2 || !composer15.x()) {
                    StudioLayerOrder studioLayerOrder = StudioLayerOrder.FORWARD;
                    StudioLayerOrder studioLayerOrder2 = (StudioLayerOrder) this.first;
                    // FORWARD selects the move-up icon and text; any other order selects
                    // move-down.
                    T.q0_2.a(studioLayerOrder2 == studioLayerOrder ? F5.y_2.u() : C5.b_2.p(), R4.f_2.q0(studioLayerOrder2 == studioLayerOrder ? R.string.studio_move_up : R.string.studio_move_down, composer15), null, ((AppPalette) this.second).iconColor, composer15, 0, 4);
                } else {
                    composer15.K();
                }
                return unit;
            case 19:
                W.p_2 composer16 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                StudioPanels.DocumentPreview((WidgetDocument) this.first, (i0.q_2) this.second, composer16, W.d_2.a0(57));
                return unit;
            case 20:
                W.p_2 composer17 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 11) != 2 || !composer17.x()) {
                    ModalSheetHolder: {
                        T.A0_2.i(new WidgetActions((StudioViewModel) this.first, 25, (W.V_2) this.second), null, false, null, null, null, PresetModifiers.seventhPreset, composer17, 805306368, 510);
                    }
                } else {
                    composer17.K();
                }
                return unit;
            case 21:
                W.p_2 composer18 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                StudioPanels.GlobalSearchDialog((WidgetDocument) this.first, (kotlin.jvm.functions.Function0) this.second, composer18, W.d_2.a0(57));
                return unit;
            case 22:
                W.p_2 composer19 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                StudioPanels.contentAnchorSection((StudioCanvas) this.first, (kotlin.jvm.functions.Function1) this.second, composer19, W.d_2.a0(9));
                return unit;
            case 23:
                W.p_2 composer20 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                StudioSections.TextBehaviorSection((StudioStyle) this.first, (kotlin.jvm.functions.Function1) this.second, composer20, W.d_2.a0(9));
                return unit;
            case 24:
                W.p_2 composer21 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                StudioSections.Section((String) this.second, (e0.a_2) this.first, composer21, W.d_2.a0(49));
                return unit;
            case 25:
                W.p_2 composer22 = (W.p_2) arg1;
                if ((((Number) arg2).intValue() & 3) != 2 || !composer22.x()) {
                    i0.q_2 semanticsModifier = N0.k.a(modifier, false, f1.b_2.q);
                    f1.r_2 popupLayout = (f1.r_2) this.first;
                    boolean layoutChanged = composer22.h(popupLayout);
                    Object onPositioned = composer22.G();
                    // The positioned callback is recreated only for a new popupLayout or an empty
                    // slot.
                    if (layoutChanged || onPositioned == empty) {
                        onPositioned = new f1.g_2(popupLayout, 1);
                        composer22.a0(onPositioned);
                    }
                    i0.q_2 positionedModifier = androidx.compose.ui.layout.a_2.e(semanticsModifier, (kotlin.jvm.functions.Function1) onPositioned);
                    float alpha;
                    // Until the popup can calculate its position, it is drawn at alpha 0.
                    if (popupLayout.getCanCalculatePosition()) {
                        alpha = 1.0f;
                    } else {
                        alpha = 0.0f;
                    }
                    // The graphics layer is added only when alpha is not 1, so a positioned popup
                    // keeps the plain modifier.
                    i0.q_2 alphaModifier = alpha != 1.0f
                            ? androidx.compose.ui.graphics.a_2.b(positionedModifier, 0.0f, 0.0f, alpha, 0.0f, 0.0f, null, true, 126971)
                            : positionedModifier;
                    e0.a_2 popupContent = e0.f_2.b(606497925, new T.l_2(27, (W.V_2) this.second), composer22);
                    f1.d_2 popupPolicy = f1.d_2.c;
                    int popupHash = composer22.P_2;
                    W.f0_2 popupLocals = composer22.m();
                    i0.q_2 popupModifier = i0.a_2.c(composer22, alphaModifier);
                    G0.i_2 popupFactory = G0.j.b;
                    composer22.U();
                    if (composer22.O) {
                        composer22.l(popupFactory);
                    } else {
                        composer22.d0();
                    }
                    W.d_2.W(composer22, popupPolicy, G0.j.f);
                    W.d_2.W(composer22, popupLocals, G0.j.e);
                    G0.h_2 setPopupHash = G0.j.g;
                    if (composer22.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer22.G(), Integer.valueOf(popupHash))) {
                        k1.f_2.x(popupHash, composer22, popupHash, setPopupHash);
                    }
                    W.d_2.W(composer22, popupModifier, G0.j.d);
                    B.H_2.r(6, popupContent, composer22, true);
                } else {
                    composer22.K();
                }
                return unit;
            case 26:
                E7.r_2 verification = (E7.r_2) arg1;
                Date date = (Date) arg2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(verification, "verificationResult");
                ((v8.w_2) this.first).m = verification;
                ((v8.w_2) this.second).m = date;
                return unit;
            case 27:
                W.p_2 composer23 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                ((x.g_2) this.first).a((x.a_2) this.second, composer23, W.d_2.a0(1));
                return unit;
            // Every id from 28 upward, and any negative id, falls through to this body.
            default:
                W.p_2 composer24 = (W.p_2) arg1;
                ((Number) arg2).intValue();
                x.m_2.a((x.a_2) this.second, (e0.a_2) this.first, composer24, W.d_2.a0(385));
                return unit;
        }
    }
}
