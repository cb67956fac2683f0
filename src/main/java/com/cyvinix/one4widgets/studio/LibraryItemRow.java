package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.foundation.layout.LayoutWeightElement;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import v8.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders one library entry at a given list index: an optional image, a caption that takes the
 * spare width and, when selectable, a marker whose state is whether selectedIds holds the entry's
 * key.
 */
public final class LibraryItemRow extends Lambda implements Function4 {
    /**
     * Each element is a Pair of key string (first) and caption string (second).
     */
    public final ArrayList items;
    public final StudioEditorViewModel editor;
    public final Context context;
    public final boolean selectable;
    public final androidx.compose.runtime.MutableState selectedIds;

    public LibraryItemRow(ArrayList arrayList, StudioEditorViewModel studioEditorViewModel, Context context, boolean z, androidx.compose.runtime.MutableState mutableState) {
        super(4);
        this.items = arrayList;
        this.editor = studioEditorViewModel;
        this.context = context;
        this.selectable = z;
        this.selectedIds = mutableState;
        // The arity 4 matches the four arguments taken by invoke.
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int i;
        int iIntValue;
        C.d_2 lazyItemScope = (C.d_2) obj;
        int iIntValue2 = ((Number) obj2).intValue();
        W.p_2 composer = (W.p_2) obj3;
        int iIntValue3 = ((Number) obj4).intValue();
        // When the caller left these bits at zero, they are filled in here: 4 or 2 for the scope
        // (mask 6), then 32 or 16 for the index (mask 48).
        if ((iIntValue3 & 6) == 0) {
            i = (composer.f(lazyItemScope) ? 4 : 2) | iIntValue3;
        } else {
            i = iIntValue3;
        }
        if ((iIntValue3 & 48) == 0) {
            iIntValue = (composer.d(iIntValue2) ? 32 : 16) | i;
        } else {
            iIntValue = i;
        }
        // The body is skipped only when the masked flags equal 146 (scope 2, index 16, bit 128
        // set, bit 1 clear) and composer.x() returns true; any other value draws the row.
        if ((iIntValue & 147) != 146 || !composer.x()) {
            // The index must lie within items, or get throws IndexOutOfBoundsException.
            Pair pair = (Pair) this.items.get(iIntValue2);
            composer.Q(-925052137);
            String str = (String) pair.first;
            String str2 = (String) pair.second;
            // Keyed by the entry key, so a different key starts a fresh ResultStateCoroutine; the
            // value stays null until a bitmap arrives.
            W.N0_2 stateProduceState = W.d_2.O(str, new ResultStateCoroutine(this.context, str, null), composer, 518);
            i0.n_2 modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // StudioSelectionAction is wired here together with !editor.isLoading(), which is
            // false while the editor loads.
            androidx.compose.ui.Modifier modifierPadding = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.a,
                    56, 0.0F, 2), !this.editor.isLoading(), null, null, new StudioSelectionAction(this.selectable, str, this.editor, str2, this.selectedIds), 6), 0.0F, 6, 1);
            B.n0_2 rowMeasurePolicy = B.l0_2.b(B.i_2.g(12), i0.b_2.w, composer, 54);
            int iIntValue4 = composer.P_2;
            W.f0_2 compositionLocalMap = composer.m();
            androidx.compose.ui.Modifier modifierMaterialized = i0.a_2.c(composer, modifierPadding);
            G0.i_2 composeUiNodeConstructor = G0.j.b;
            composer.U();
            if (composer.O) {
                composer.l(composeUiNodeConstructor);
            } else {
                composer.d0();
            }
            W.d_2.W(composer, rowMeasurePolicy, G0.j.f);
            W.d_2.W(composer, compositionLocalMap, G0.j.e);
            G0.h_2 composeUiNodeSetter = G0.j.g;
            if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(iIntValue4))) {
                k1.f_2.x(iIntValue4, composer, iIntValue4, composeUiNodeSetter);
            }
            W.d_2.W(composer, modifierMaterialized, G0.j.d);
            Bitmap bitmap = (Bitmap) stateProduceState.getValue();
            composer.Q(77096950);
            // No image is emitted while the bitmap is null, so the caption then comes first in the
            // row.
            if (bitmap != null) {
                h3.A_2.d(new p0.h_2(bitmap), null, androidx.compose.foundation.layout.c_2.j(modifierCompanion, 36), composer, 440, 248);
            }
            composer.p(false);
            float f = 1.0F;
            // Row weight validation; a weight of 1.0 always passes
            if (!(1.0F > 0.0)) {
                String s = k1.f_2.l(1.0F, "invalid weight ", "; must be greater than zero");
                throw new IllegalArgumentException(s.toString());
            }
            // Weight 1.0 with fill true lets the caption take the width left after the image and
            // marker, which keeps the marker at the end.
            StudioControls.captionText(str2, new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : f, true), false, 13, false,
                    composer, 3072, 20);
            composer.Q(77102054);
            if (this.selectable) {
                T.C_2.a(((List) this.selectedIds.getValue()).contains(str), null, null, false, null, composer, 48);
            }
            composer.p(false);
            composer.p(true);
            composer.p(false);
        } else {
            composer.K();
        }
        return Unit.INSTANCE;
    }
}
