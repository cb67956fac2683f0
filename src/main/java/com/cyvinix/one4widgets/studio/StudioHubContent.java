package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

/**
 * $kind 0 lays out the hub screen. Any other value passes the brand color and a new
 * StudioHubContent with $kind 0 to d7.j.a.
 */
public final class StudioHubContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final StudioHubActivity $activity;

    public StudioHubContent(StudioHubActivity studioHubActivity, int i) {
        super(2);
        this.$kind = i;
        this.$activity = studioHubActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.$kind;
        StudioHubActivity studioHubActivity = this.$activity;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
                    i0.q_2 modifier = B.b_2.j(androidx.compose.foundation.layout.c_2.c);
                    E0.F_2 measurePolicy = B.p_2.e(i0.b_2.m, false);
                    int currentHash = composer.getCompoundKeyHash();
                    W.f0_2 localMap = composer.getCurrentCompositionLocalMap();
                    i0.q_2 materializedModifier = i0.a_2.c(composer, modifier);
                    G0.i_2 nodeFactory = G0.j.b;
                    // U() here and p(true) after StudioHub bracket the content, so keep them
                    // paired if steps are added between them.
                    composer.startReusableNode();
                    // composer.getInserting() decides whether l(nodeFactory) or d0() is called.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    W.d_2.W(composer, measurePolicy, G0.j.f);
                    W.d_2.W(composer, localMap, G0.j.e);
                    G0.h_2 setHash = G0.j.g;
                    // The hash is written only when composer.getInserting() is set or the stored G() value
                    // differs from currentHash.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentHash))) {
                        k1.f_2.x(currentHash, composer, currentHash, setHash);
                    }
                    W.d_2.W(composer, materializedModifier, G0.j.d);
                    // Opens on tab 2 when launched for packs
                    StudioKt.StudioHub(0.0f, 0, null, null, null, studioHubActivity.getIntent().getBooleanExtra("packs", false) ? 2 : 0, composer, 0, 31);
                    composer.endNode();
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                    // The brand color is resolved from R.color.brand on every call to this branch.
                    long brandColor = p0.L_2.c(studioHubActivity.getColor(R.color.brand));
                    ThreadLocal threadLocal = app.widget3.P1_2.a;
                    d7.j.a(brandColor, app.widget3.P1_2.T(studioHubActivity), e0.f_2.b(254264703, new StudioHubContent(studioHubActivity, 0), composer2), composer2, 3072);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
