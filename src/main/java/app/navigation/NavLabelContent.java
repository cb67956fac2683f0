package app.navigation;

import B.l0_2;
import B.n0_2;

import T.S2_2;

import U0.t_2;

import W.f0_2;
import androidx.compose.runtime.Composer;

import kotlin.Unit;

import i0.n_2;
import i0.q_2;

import kotlin.jvm.internal.Lambda;

/**
 * Label shown beside a selected item: a row with a spacer of 8 before the item's label, drawn in
 * the given colour.
 */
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
        u.h_2 visibilityScope = (u.h_2) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // The visibility scope is only checked for null here and not used afterwards.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        i0.h_2 verticalAlignment = i0.b_2.w;
        n_2 modifier = n_2.a;
        n0_2 rowPolicy = l0_2.b(B.i_2.a, verticalAlignment, composer, 48);
        int compositeKey = composer.getCompoundKeyHash();
        f0_2 localMap = composer.getCurrentCompositionLocalMap();
        q_2 materialized = i0.a_2.c(composer, modifier);
        G0.k.a.getClass();
        G0.i_2 nodeFactory = G0.j.b;
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        W.d_2.W(composer, rowPolicy, G0.j.f);
        W.d_2.W(composer, localMap, G0.j.e);
        G0.h_2 setCompositeKey = G0.j.g;
        // The composite key is written only for a new node or when the stored key differs, so a
        // recomposition with the same key skips the write.
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(compositeKey))) {
            k1.f_2.x(compositeKey, composer, compositeKey, setCompositeKey);
        }
        W.d_2.W(composer, materialized, G0.j.d);
        B.b_2.b(composer, androidx.compose.foundation.layout.c_2.n(modifier, 8));
        S2_2.b(this.item.label, null, this.color, x8.a_2.M(14), t_2.t, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 199680, 3120, 120786);
        // Ends the node started above. The start and this end must stay paired.
        composer.endNode();
        return Unit.INSTANCE;
    }
}
