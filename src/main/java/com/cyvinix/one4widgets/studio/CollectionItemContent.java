package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import V6.StudioPanelContent;
import V6.WidgetActions;
import app.navigation.AppPalette;

/**
 * Composable item body taking the item scope, the composer and change flags. It draws a column
 * holding the panel row and, only for a non-null collection, an action row.
 */
public final class CollectionItemContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    public final StudioCollection collection;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;
    public final androidx.compose.runtime.MutableState fourthState;
    public final androidx.compose.runtime.MutableState fifthState;
    public final AppPalette palette;
    public final Context context;
    public final androidx.compose.runtime.MutableState sixthState;

    public CollectionItemContent(StudioCollection collection, androidx.compose.runtime.MutableState firstState, androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableState fourthState, androidx.compose.runtime.MutableState fifthState, AppPalette palette, Context context, androidx.compose.runtime.MutableState sixthState) {
        super(3);
        this.collection = collection;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.palette = palette;
        this.context = context;
        this.sixthState = sixthState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        D.l_2 itemScope = (D.l_2) obj;
        W.p_2 composer = (W.p_2) obj2;
        int intValue = ((Number) obj3).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // When mask 81 of the change flags equals 16, nothing changed, and if the composer allows
        // skipping the whole body is skipped.
        if ((intValue & 81) == 16 && composer.x()) {
            composer.K();
        } else {
            B.f_2 spacing = B.i_2.g(8);
            i0.n_2 baseModifier = androidx.compose.ui.Modifier.Companion;
            B.y_2 columnPolicy = B.w_2.a(spacing, i0.b_2.y, composer, 6);
            int columnKeyHash = composer.P_2;
            W.f0_2 columnLocals = composer.m();
            androidx.compose.ui.Modifier columnModifier = i0.a_2.c(composer, baseModifier);
            G0.k.a.getClass();
            G0.i_2 constructor = G0.j.b;
            // The node steps run in a fixed order: start, create or reuse, then measure policy,
            // locals, key hash and modifier. The row below repeats the same order.
            composer.U();
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.d0();
            }
            G0.h_2 setMeasurePolicy = G0.j.f;
            W.d_2.W(composer, columnPolicy, setMeasurePolicy);
            G0.h_2 setLocals = G0.j.e;
            W.d_2.W(composer, columnLocals, setLocals);
            G0.h_2 setKeyHash = G0.j.g;
            // The key hash is written only on insertion or when the stored value differs from the
            // current one.
            if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), columnKeyHash)) {
                k1.f_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            G0.h_2 setModifier = G0.j.d;
            W.d_2.W(composer, columnModifier, setModifier);
            StudioControls.bleedRow(20, null, 0.0f, 0.0f, e0.f_2.b(-2146363354, new StudioPanelContent(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.palette), composer), composer, 24582, 14);
            // This Q call is paired with the p(false) after the collection block, so any edit must
            // keep both on every path.
            composer.Q(1033319403);
            StudioCollection studioCollection = this.collection;
            // The action row exists only when a collection is present. With null, just the panel
            // row is drawn inside the column.
            if (studioCollection != null) {
                FillElement fillModifier = androidx.compose.foundation.layout.c_2.a;
                i0.h_2 verticalAlignment = i0.b_2.w;
                B.n0_2 rowPolicy = B.l0_2.b(B.i_2.a, verticalAlignment, composer, 48);
                int rowKeyHash = composer.P_2;
                W.f0_2 rowLocals = composer.m();
                androidx.compose.ui.Modifier rowModifier = i0.a_2.c(composer, fillModifier);
                composer.U();
                if (composer.O) {
                    composer.l(constructor);
                } else {
                    composer.d0();
                }
                W.d_2.W(composer, rowPolicy, setMeasurePolicy);
                W.d_2.W(composer, rowLocals, setLocals);
                if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), rowKeyHash)) {
                    k1.f_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                W.d_2.W(composer, rowModifier, setModifier);
                Context context = this.context;
                WidgetActions widgetActions = new WidgetActions(context, 19, studioCollection);
                float weight = 1.0f;
                // Weight is the constant 1.0, so this check and the clamp below always pass and
                // the modifier gets weight 1.0.
                if (!(1.0f > 0.0)) {
                    String message = k1.f_2.l(1.0f, "invalid weight ", "; must be greater than zero").toString();
                    throw new IllegalArgumentException(message);
                }
                float clampedWeight = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : weight;
                // Only this first control carries the weight modifier; the second control is added
                // without one.
                T.A0_2.i(widgetActions, new LayoutWeightElement(clampedWeight, true), false, null, null, null, StudioKeys3.settingKey4, composer, 805306368, 508);
                T.A0_2.e(new WidgetActions(studioCollection, 20, this.sixthState), null, false, null, StudioKeys3.settingKey5, composer, 196608, 30);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
        }
        return kotlin.Unit.INSTANCE;
    }
}
