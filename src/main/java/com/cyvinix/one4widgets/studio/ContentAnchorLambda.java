package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;

import composition.GroupHelper;
import helpers.MathUtils;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lambdas.DrawLambda;
import theme.Holder;
import theme.TypingStrategyKt;

/**
 * switching_field selects a mode. Mode 0 lays out the anchor panel, mode 1 wraps that panel in a
 * card, and mode 2 (the default) forwards to showDesignFilters. The fields change type with the
 * mode.
 */
public final class ContentAnchorLambda extends Lambda implements Function2 {
    public final Function $act;
    public final Enum $anchor;
    public final Object $currentAnchor;
    public final String $hint;
    public final Function $onDismiss;
    public final Object $target;
    public final int switching_field;

    public ContentAnchorLambda(StudioDesignFilters.Content content, StudioDesignFilters.Material material, String str, Function1 function1, Function1 function12, Function1 function13, int i) {
        super(2);
        // This constructor always selects mode 2, and its int argument is ignored.
        this.switching_field = 2;
        this.$target = content;
        this.$anchor = material;
        this.$hint = str;
        this.$act = function1;
        this.$onDismiss = function12;
        this.$currentAnchor = function13;
    }

    public ContentAnchorLambda(String str, ContentAnchor contentAnchor, Function1 function1, String str2, Function0 function0, MutableState mutableState, int i) {
        super(2);
        this.switching_field = i;
        this.$hint = str;
        this.$anchor = contentAnchor;
        // act is cast to Lambda, so a Function1 that is not a Lambda throws ClassCastException
        // here.
        this.$act = (Lambda) function1;
        this.$target = str2;
        this.$onDismiss = function0;
        this.$currentAnchor = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                W.p_2 composer = (W.p_2) obj;
                // The body is skipped only when the change flags masked with 11 equal 2 and x()
                // agrees. Otherwise it is emitted again.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
                    composer.K();
                } else {
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.a_2.i(i3.s_2.K(androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(androidx.compose.ui.Modifier.Companion,
                            0.0f, 320, 1), 0.0f, 400, 1), i3.s_2.C(composer)), 20);
                    B.y_2 measurePolicy = B.w_2.a(B.i_2.g(14), i0.b_2.z, composer, 54);
                    int keyHash = composer.P_2;
                    W.f0_2 localMap = composer.m();
                    androidx.compose.ui.Modifier materialized = i0.a_2.c(composer, modifier);
                    G0.i_2 nodeFactory = G0.j.b;
                    composer.U();
                    // When O is set, a new node is created from nodeFactory. Otherwise d0() is
                    // called on the existing one.
                    if (composer.O) {
                        composer.l(nodeFactory);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, measurePolicy, G0.j.f);
                    W.d_2.W(composer, localMap, G0.j.e);
                    G0.h_2 setKeyHash = G0.j.g;
                    // The key hash is written only when O is set or the stored value differs from
                    // keyHash.
                    if (composer.O || !Intrinsics.areEqual(composer.G(), Integer.valueOf(keyHash))) {
                        MathUtils.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    W.d_2.W(composer, materialized, G0.j.d);
                    StudioControls.captionText(this.$hint, null, false, 16, true, composer, 27648, 6);
                    composer.Q(133905200);
                    Lambda act = (Lambda) this.$act;
                    boolean actChanged = composer.f(act);
                    Object remembered = composer.G();
                    W.P empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    MutableState mutableState = (MutableState) this.$currentAnchor;
                    // The anchor-change callback is rebuilt only when act changes or the slot is
                    // still empty. Otherwise the stored instance is reused.
                    if (actChanged || remembered == empty) {
                        remembered = new DrawLambda(mutableState, (Function1) act);
                        composer.a0(remembered);
                    }
                    Function1 onAnchorChange = (Function1) remembered;
                    composer.p(false);
                    StudioPanels.AnchorPicker((ContentAnchor) this.$anchor, onAnchorChange, composer, 0);
                    composer.Q(133906913);
                    String str = (String) this.$target;
                    // The extra button appears only when both the label string and the dismiss
                    // callback are non-null.
                    if (str != null) {
                        Function0 callback = (Function0) this.$onDismiss;
                        if (callback != null) {
                            composer.Q(133908685);
                            boolean zF = composer.f(callback);
                            Object dismissRemembered = composer.G();
                            // The button's action is rebuilt only when the callback changes or
                            // nothing is stored yet.
                            if (zF || dismissRemembered == empty) {
                                dismissRemembered = new ResetOrDismissAction(callback, mutableState, 1);
                                composer.a0(dismissRemembered);
                            }
                            Function0 dismissAction = (Function0) dismissRemembered;
                            composer.p(false);
                            T.A0_2.i(dismissAction, null, false, null, null, null, e0.f_2.b(-1378348919, new T.D2_2(str, 3), composer),
                                    composer, 805306368, 510);
                        }
                    }
                    Object closeRemembered = GroupHelper.endGroupAndRemembered(composer, false, 133911394);
                    // The close action depends only on mutableState, so it is built once and then
                    // reused.
                    if (closeRemembered == empty) {
                        closeRemembered = new BooleanStateAction(0, mutableState);
                        composer.a0(closeRemembered);
                    }
                    Function0 closeAction = (Function0) closeRemembered;
                    composer.p(false);
                    T.A0_2.i(closeAction, null, false, null, null, null, StudioStateKeys.stateKey, composer, 805306374, 510);
                    composer.p(true);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                W.p_2 composer2 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.x()) {
                    composer2.K();
                } else {
                    H.d_2 shape = H.e_2.b(24);
                    composer2.Q(2095352691);
                    Holder palette = (Holder) composer2.k(TypingStrategyKt.LocalPalette);
                    composer2.p(false);
                    long j = palette.card;
                    Lambda act = (Lambda) this.$act;
                    MutableState mutableState = (MutableState) this.$currentAnchor;
                    T.K2_2.a(null, shape, j, 0L, 0.0f, 0.0f,
                            e0.f_2.b(-1701247173,
                            new ContentAnchorLambda(this.$hint, (ContentAnchor) this.$anchor, (Function1) act, (String) this.$target, (Function0) this.$onDismiss, mutableState, 0),
                            composer2), composer2, 12582912, 121);
                }
                return Unit.INSTANCE;
            }
            default: {
                W.p_2 composer3 = (W.p_2) obj;
                ((Number) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String str2 = this.$hint;
                Function1 function1 = (Function1) this.$act;
                StudioEditorHelpers.showDesignFilters((StudioDesignFilters.Content) this.$target, (StudioDesignFilters.Material) this.$anchor, str2, function1,
                        (Function1) this.$onDismiss, (Function1) this.$currentAnchor, composer3, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
