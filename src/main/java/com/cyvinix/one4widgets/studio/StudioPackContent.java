package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import theme.AppTheme;
import app.widget3.WidgetTheme;

/**
 * The three bodies nest: 2 wraps AppTheme.Theme around body 1, and body 1 passes a body 0 instance
 * into T.A0_2.a.
 */
public final class StudioPackContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $switch_field;
    public final StudioPackActivity activity;

    public StudioPackContent(StudioPackActivity activity, int switchField) {
        super(2);
        this.$switch_field = switchField;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        W.P empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StudioPackActivity packActivity = this.activity;
        switch (this.$switch_field) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1179820677);
                    boolean changed = composer.changed(packActivity);
                    Object remembered = composer.rememberedValue();
                    // Each ActivityFinisher is remembered per packActivity, and a different
                    // activity or the androidx.compose.runtime.Composer.Companion.getEmpty() slot value makes a new one. This one uses mode 1 and
                    // the one below uses 0.
                    if (changed || remembered == empty) {
                        remembered = new ActivityFinisher(packActivity, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    T.A0_2.i(callback, null, false, null, null, null, StudioDefaults4.contentLambda, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    i0.q_2 modifier = B.b_2.j(androidx.compose.foundation.layout.c_2.c);
                    E0.F_2 measurePolicy = B.p_2.e(i0.b_2.q, false);
                    int compositeKeyHash = composer2.getCompoundKeyHash();
                    W.f0_2 localMap = composer2.getCurrentCompositionLocalMap();
                    i0.q_2 materializedModifier = i0.a_2.c(composer2, modifier);
                    G0.k.a.getClass();
                    G0.i_2 nodeFactory = G0.j.b;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    W.d_2.W(composer2, measurePolicy, G0.j.f);
                    W.d_2.W(composer2, localMap, G0.j.e);
                    G0.h_2 setKeyHash = G0.j.g;
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        k1.f_2.x(compositeKeyHash, composer2, compositeKeyHash, setKeyHash);
                    }
                    W.d_2.W(composer2, materializedModifier, G0.j.d);
                    // packState wins: while it is non-null, PackScreen is shown whatever status
                    // holds. With both null T.y1_2.a is shown, and with only status set nothing is
                    // placed in the box.
                    String str = (String) packActivity.packState.getValue();
                    W.c0_2 status = packActivity.statusState;
                    if (str != null) {
                        composer2.startReplaceGroup(1915979039);
                        FormulaUtils.PackScreen(0.0f, 0, null, null, str, 0, composer2, 0, 47);
                        composer2.endReplaceGroup();
                    } else {
                        if (((String) status.getValue()) == null) {
                            composer2.startReplaceGroup(1915981589);
                            T.y1_2.a(0.0f, 0, 0, 31, 0L, 0L, composer2, null);
                        } else {
                            composer2.startReplaceGroup(-734086936);
                        }
                        composer2.endReplaceGroup();
                    }
                    // The status block below runs after p(true), outside the box group.
                    composer2.endNode();
                    // status is read a second time here, so a non-null status adds T.A0_2.a even
                    // when packState is also set.
                    String str2 = (String) status.getValue();
                    if (str2 != null) {
                        composer2.startReplaceGroup(1915985126);
                        boolean changed2 = composer2.changed(packActivity);
                        Object remembered2 = composer2.rememberedValue();
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new ActivityFinisher(packActivity, 0);
                            composer2.updateRememberedValue(remembered2);
                        }
                        kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) remembered2;
                        composer2.endReplaceGroup();
                        T.A0_2.a(callback2, e0.f_2.b(1228772777, new StudioPackContent(packActivity, 0), composer2), null, null, null, e0.f_2.b(-1874572370, new GroupLabelComposable(str2, 11, (byte) 0), composer2), null, 0L, 0L, 0L, 0L, 0.0f, null, composer2, 1572912, 0, 16316);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    // The brand color is read from the resource on every pass, and the dark
                    // setting is taken per activity from WidgetTheme.isDarkTheme.
                    long brandColor = p0.L_2.c(packActivity.getColor(R.color.brand));
                    ThreadLocal currentWidgetId = WidgetTheme.currentWidgetId;
                    AppTheme.Theme(brandColor, WidgetTheme.isDarkTheme(packActivity), e0.f_2.b(-1394396065, new StudioPackContent(packActivity, 1), composer3), composer3, 3072);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
