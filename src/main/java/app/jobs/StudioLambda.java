package app.jobs;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.BooleanStateAction;
import com.cyvinix.one4widgets.studio.PresetModifiers;
import com.cyvinix.one4widgets.studio.StateSetter;
import com.cyvinix.one4widgets.studio.StateSetter2;
import com.cyvinix.one4widgets.studio.StudioComposables2;
import com.cyvinix.one4widgets.studio.StudioComposables3;
import com.cyvinix.one4widgets.studio.StudioComposables4;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioDialogUi;
import com.cyvinix.one4widgets.studio.StudioIcons;
import com.cyvinix.one4widgets.studio.StudioKeys;
import com.cyvinix.one4widgets.studio.StudioKeys3;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioSingletons;
import com.cyvinix.one4widgets.studio.StudioStateResetAction;
import com.cyvinix.one4widgets.studio.StudioTextStyles2;
import com.cyvinix.one4widgets.studio.StudioVersion;

/** Shared two-argument lambda body; the behaviour is selected by {@code $r8$classId}. */
public final class StudioLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * This is fixed at construction. Ids 0 to 26 select their own case, and any other value,
     * negatives included, runs the default branch.
     */
    public final int $r8$classId;
    /**
     * This is the one state every case reads or writes, and its value type depends on the id. Case
     * 0 writes a p0.U_2. Cases 1 and 25 and the default cast the value to kotlin.jvm.functions.Function2, the text-field
     * cases cast it to String, case 14 to h8.j and case 24 to StudioVersion. An id paired with a
     * state holding another type fails with ClassCastException.
     */
    public final androidx.compose.runtime.MutableState $tmp0_rcvr;

    public StudioLambda(int i, androidx.compose.runtime.MutableState mutableState) {
        // The 2 matches the two arguments taken by invoke.
        super(2);
        this.$r8$classId = i;
        this.$tmp0_rcvr = mutableState;
    }

    /**
     * Every branch returns kotlin.Unit.INSTANCE. Case 0 expects two b1.i_2 values. Every other case expects a
     * W.p_2 and a Number, whose int value is tested against a bit mask.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.n_2 modifier = i0.n_2.a;
        W.P empty = W.l_2.a;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.$tmp0_rcvr;
        switch (this.$r8$classId) {
            case 0: {
                // This is the only case that takes two b1.i_2 values instead of a composer. It
                // emits nothing and only writes the state.
                b1.i_2 source = (b1.i_2) obj;
                b1.i_2 target = (b1.i_2) obj2;
                float f3 = ChangeListener.threshold;
                // Position of the overlap's midpoint inside the target bounds, per axis
                int i = target.a;
                float f;
                if (i < source.c_3) {
                    int i2 = target.c_3;
                    int i3 = source.a;
                    // When target.c_3 is at or below source.a, the result is pinned to 1 before
                    // any division. When target.a is not below source.c_3, the outer branch pins
                    // it to 0. For bounds whose second coordinate is not below the first, every
                    // branch yields a value from 0 to 1.
                    if (i2 <= i3) {
                        f = 1.0f;
                    } else if (i2 - i != 0) {
                        int max = Math.max(i3, i);
                        // The division by 2 is on ints and happens before the float cast, so an
                        // odd sum is truncated. With target.a=0, target.c_3=100, source.a=41 and
                        // source.c_3=200, max is 41 and min is 100, so 141/2 = 70 and f = 70/100 =
                        // 0.7.
                        f = (float) ((Math.min(source.c_3, i2) + max) / 2 - i) / (i2 - target.a);
                    } else {
                        f = 0.0f;
                    }
                } else {
                    f = 0.0f;
                }
                int i4 = target.b;
                int i5 = source.d;
                float f2;
                if (i4 < i5) {
                    int i6 = target.d;
                    int i7 = source.b;
                    if (i6 <= i7) {
                        f2 = 1.0f;
                    } else if (target.a() != 0) {
                        int max2 = Math.max(i7, i4);
                        f2 = (float) ((Math.min(i5, i6) + max2) / 2 - i4) / target.a();
                    } else {
                        f2 = 0.0f;
                    }
                } else {
                    f2 = 0.0f;
                }
                // Both components come only from the branches above. A new p0.U_2 is written on
                // every call, even when the values match the previous ones.
                long packed = p0.L_2.i(f, f2);
                mutableState.setValue(new p0.U_2(packed));
                return unit;
            }
            case 1: {
                W.p_2 composer2 = (W.p_2) obj;
                // Cases 1, 25, 26 and the default mask with 3. The others mask with 11, which also
                // tests bit 3, so there a set bit 3 always forces the full body. Only K() runs
                // when the masked value is 2 and x() is true.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.x()) {
                    composer2.K();
                } else {
                    i0.q_2 semantics = N0.k.a(modifier, false, ThemeTokens.semanticsProperties);
                    E0.F_2 a = B.p_2.e(i0.b_2.m, false);
                    // This value is read before U() and compared with G() further down.
                    int hashCodeImpl = composer2.P_2;
                    W.f0_2 localMap = composer2.m();
                    i0.q_2 materializeModifier = i0.a_2.c(composer2, semantics);
                    G0.k.a.getClass();
                    G0.i_2 constructor = G0.j.b;
                    // The steps U(), l or d0, the three W.d_2.W calls and the final p(true) run in
                    // a fixed order. Cases 5, 14, 20 and 22 repeat it with their own policy and
                    // modifier, and their content calls sit between the last W.d_2.W and p(true).
                    composer2.U();
                    // The value of O only picks l(constructor) over d0(). Both paths then run the
                    // same W.d_2.W calls.
                    if (composer2.O) {
                        composer2.l(constructor);
                    } else {
                        composer2.d0();
                    }
                    W.d_2.W(composer2, a, G0.j.f);
                    W.d_2.W(composer2, localMap, G0.j.e);
                    G0.h_2 setLayoutDirection = G0.j.g;
                    // k1.f_2.x runs only when composer2.O is true or G() no longer equals the hash
                    // read before U().
                    if (composer2.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.G(), hashCodeImpl)) {
                        k1.f_2.x(hashCodeImpl, composer2, hashCodeImpl, setLayoutDirection);
                    }
                    W.d_2.W(composer2, materializeModifier, G0.j.d);
                    ((kotlin.jvm.functions.Function2) mutableState.getValue()).invoke(composer2, 0);
                    composer2.p(true);
                }
                return unit;
            }
            case 2: {
                W.p_2 composer3 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.x()) {
                    composer3.K();
                } else {
                    // This Q call and the p(false) below bracket only the remembered lookup. The
                    // button is emitted after both.
                    composer3.Q(-1038144268);
                    // The callback is built once and stored with a0. Later passes reuse it while
                    // G() returns something other than empty, so it keeps pointing at the same
                    // mutableState.
                    Object rememberedValue = composer3.G();
                    if (rememberedValue == empty) {
                        rememberedValue = new C.o_2(13, mutableState);
                        composer3.a0(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer3.p(false);
                    ModalSheet.button(callback, null, false, null, null, null, StudioComposables3.coverLambda, composer3, 805306374, 510);
                }
                return unit;
            }
            case 3: {
                W.p_2 composer4 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer4.x()) {
                    composer4.K();
                } else {
                    composer4.Q(-1754259209);
                    Object rememberedValue2 = composer4.G();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new C.o_2(18, mutableState);
                        composer4.a0(rememberedValue2);
                    }
                    kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) rememberedValue2;
                    composer4.p(false);
                    ModalSheet.button(callback2, null, false, null, null, null, StudioComposables3.iconLambda, composer4, 805306374, 510);
                }
                return unit;
            }
            case 4: {
                W.p_2 composer5 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer5.x()) {
                    composer5.K();
                } else {
                    String string = R4.f_2.q0(R.string.studio_value, composer5);
                    // The field shows the String read on this pass. Edits reach the state only
                    // through the remembered H0.T_2 passed as the change callback.
                    String str = (String) mutableState.getValue();
                    composer5.Q(-1754268878);
                    Object rememberedValue3 = composer5.G();
                    if (rememberedValue3 == empty) {
                        rememberedValue3 = new H0.T_2(18, mutableState);
                        composer5.a0(rememberedValue3);
                    }
                    kotlin.jvm.functions.Function1 onValueChange = (kotlin.jvm.functions.Function1) rememberedValue3;
                    composer5.p(false);
                    StudioControls.textField(string, str, onValueChange, null, false, 9, composer5, 196992, 24);
                }
                return unit;
            }
            case 5: {
                W.p_2 composer6 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer6.x()) {
                    composer6.K();
                } else {
                    FillElement fillElement = androidx.compose.foundation.layout.c_2.a;
                    i0.h_2 vertical = i0.b_2.w;
                    B.n0_2 rl = B.l0_2.b(B.i_2.a, vertical, composer6, 48);
                    int hashCodeImpl2 = composer6.P_2;
                    W.f0_2 localMap2 = composer6.m();
                    i0.q_2 materializeModifier2 = i0.a_2.c(composer6, fillElement);
                    G0.k.a.getClass();
                    G0.i_2 constructor2 = G0.j.b;
                    composer6.U();
                    if (composer6.O) {
                        composer6.l(constructor2);
                    } else {
                        composer6.d0();
                    }
                    W.d_2.W(composer6, rl, G0.j.f);
                    W.d_2.W(composer6, localMap2, G0.j.e);
                    G0.h_2 setLayoutDirection2 = G0.j.g;
                    if (composer6.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer6.G(), hashCodeImpl2)) {
                        k1.f_2.x(hashCodeImpl2, composer6, hashCodeImpl2, setLayoutDirection2);
                    }
                    W.d_2.W(composer6, materializeModifier2, G0.j.d);
                    String string = R4.f_2.q0(R.string.studio_guided_create, composer6);
                    float f4 = 1.0f;
                    // The weight is the constant 1.0, so this check never throws, and the clamp in
                    // the next call leaves the weight at 1.0.
                    if (!(f4 > 0.0d)) {
                        String message = k1.f_2.l(f4, "invalid weight ", "; must be greater than zero");
                        throw new IllegalArgumentException(message.toString());
                    }
                    StudioControls.captionText(string, new LayoutWeightElement(!(f4 > Float.MAX_VALUE) ? f4 : Float.MAX_VALUE, true), false, 21, true, composer6, 27648, 4);
                    // The stored index is passed plus one, so a stored 0 reaches the caption as 1,
                    // alongside the " / 2" suffix.
                    StudioControls.captionText(Xp.n(" / 2", StudioDialogUi.readInt(mutableState) + 1), null, true, 11, false, composer6, 3456, 18);
                    composer6.p(true);
                }
                return unit;
            }
            case 6: {
                W.p_2 composer7 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer7.x()) {
                    composer7.K();
                } else {
                    composer7.Q(-91466692);
                    Object rememberedValue4 = composer7.G();
                    if (rememberedValue4 == empty) {
                        rememberedValue4 = new C.o_2(28, mutableState);
                        composer7.a0(rememberedValue4);
                    }
                    kotlin.jvm.functions.Function0 callback3 = (kotlin.jvm.functions.Function0) rememberedValue4;
                    composer7.p(false);
                    ModalSheet.button(callback3, null, false, null, null, null, StudioTextStyles2.buttonContent, composer7, 805306374, 510);
                }
                return unit;
            }
            case 7: {
                W.p_2 composer8 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer8.x()) {
                    composer8.K();
                } else {
                    composer8.Q(807148419);
                    // Unlike cases 2 to 6, this case also rebuilds the callback whenever
                    // f(mutableState) returns true. Cases 9, 17, 19, 20 and 23 follow the same
                    // rule.
                    boolean changed = composer8.f(mutableState);
                    Object rememberedValue5 = composer8.G();
                    if (changed || rememberedValue5 == empty) {
                        rememberedValue5 = new StudioStateResetAction(12, mutableState);
                        composer8.a0(rememberedValue5);
                    }
                    kotlin.jvm.functions.Function0 callback4 = (kotlin.jvm.functions.Function0) rememberedValue5;
                    composer8.p(false);
                    ModalSheet.button(callback4, null, false, null, null, null, StudioComposables2.buttonContent, composer8, 805306368, 510);
                }
                return unit;
            }
            case 8: {
                W.p_2 composer9 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer9.x()) {
                    composer9.K();
                } else {
                    composer9.Q(-2046955852);
                    Object rememberedValue6 = composer9.G();
                    if (rememberedValue6 == empty) {
                        rememberedValue6 = new StudioStateResetAction(15, mutableState);
                        composer9.a0(rememberedValue6);
                    }
                    kotlin.jvm.functions.Function0 callback5 = (kotlin.jvm.functions.Function0) rememberedValue6;
                    composer9.p(false);
                    ModalSheet.button(callback5, null, false, null, null, null, StudioComposables4.buttonContent, composer9, 805306374, 510);
                }
                return unit;
            }
            case 9: {
                W.p_2 composer10 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer10.x()) {
                    composer10.K();
                } else {
                    composer10.Q(1849587423);
                    boolean changed2 = composer10.f(mutableState);
                    Object rememberedValue7 = composer10.G();
                    if (changed2 || rememberedValue7 == empty) {
                        rememberedValue7 = new StudioStateResetAction(19, mutableState);
                        composer10.a0(rememberedValue7);
                    }
                    kotlin.jvm.functions.Function0 callback6 = (kotlin.jvm.functions.Function0) rememberedValue7;
                    composer10.p(false);
                    ModalSheet.button(callback6, null, false, null, null, null, StudioSingletons.buttonContent, composer10, 805306368, 510);
                }
                return unit;
            }
            case 10: {
                W.p_2 composer11 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer11.x()) {
                    composer11.K();
                } else {
                    String string = R4.f_2.q0(R.string.studio_name, composer11);
                    String str2 = (String) mutableState.getValue();
                    composer11.Q(1849577805);
                    Object rememberedValue8 = composer11.G();
                    if (rememberedValue8 == empty) {
                        rememberedValue8 = new H0.T_2(26, mutableState);
                        composer11.a0(rememberedValue8);
                    }
                    kotlin.jvm.functions.Function1 onValueChange2 = (kotlin.jvm.functions.Function1) rememberedValue8;
                    composer11.p(false);
                    StudioControls.textField(string, str2, onValueChange2, null, false, 0, composer11, 384, 56);
                }
                return unit;
            }
            case 11: {
                W.p_2 composer12 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer12.x()) {
                    composer12.K();
                } else {
                    String string = R4.f_2.q0(R.string.studio_project_name, composer12);
                    String str3 = (String) mutableState.getValue();
                    composer12.Q(-1239771701);
                    Object rememberedValue9 = composer12.G();
                    if (rememberedValue9 == empty) {
                        rememberedValue9 = new H0.T_2(28, mutableState);
                        composer12.a0(rememberedValue9);
                    }
                    kotlin.jvm.functions.Function1 onValueChange3 = (kotlin.jvm.functions.Function1) rememberedValue9;
                    composer12.p(false);
                    StudioControls.textField(string, str3, onValueChange3, null, false, 0, composer12, 384, 56);
                }
                return unit;
            }
            case 12: {
                W.p_2 composer13 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer13.x()) {
                    composer13.K();
                } else {
                    composer13.Q(-1849070);
                    Object rememberedValue10 = composer13.G();
                    if (rememberedValue10 == empty) {
                        rememberedValue10 = new StudioStateResetAction(24, mutableState);
                        composer13.a0(rememberedValue10);
                    }
                    kotlin.jvm.functions.Function0 callback7 = (kotlin.jvm.functions.Function0) rememberedValue10;
                    composer13.p(false);
                    ModalSheet.button(callback7, null, false, null, null, null, StudioKeys3.closeButtonContent, composer13, 805306374, 510);
                }
                return unit;
            }
            case 13: {
                W.p_2 composer14 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer14.x()) {
                    composer14.K();
                } else {
                    composer14.Q(-1819213);
                    Object rememberedValue11 = composer14.G();
                    if (rememberedValue11 == empty) {
                        rememberedValue11 = new StudioStateResetAction(26, mutableState);
                        composer14.a0(rememberedValue11);
                    }
                    kotlin.jvm.functions.Function0 callback8 = (kotlin.jvm.functions.Function0) rememberedValue11;
                    composer14.p(false);
                    ModalSheet.button(callback8, null, false, null, null, null, StudioKeys3.cancelButtonContent, composer14, 805306374, 510);
                }
                return unit;
            }
            case 14: {
                W.p_2 composer15 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer15.x()) {
                    composer15.K();
                } else {
                    i0.q_2 verticalScroll = i3.s_2.K(androidx.compose.foundation.layout.c_2.e(modifier, 0.0F, 440, 1), i3.s_2.C(composer15));
                    B.y_2 columnPolicy = B.w_2.a(B.i_2.g(12), i0.b_2.y, composer15, 6);
                    int hashCodeImpl3 = composer15.P_2;
                    W.f0_2 localMap3 = composer15.m();
                    i0.q_2 materializeModifier3 = i0.a_2.c(composer15, verticalScroll);
                    G0.k.a.getClass();
                    G0.i_2 constructor3 = G0.j.b;
                    composer15.U();
                    if (composer15.O) {
                        composer15.l(constructor3);
                    } else {
                        composer15.d0();
                    }
                    W.d_2.W(composer15, columnPolicy, G0.j.f);
                    W.d_2.W(composer15, localMap3, G0.j.e);
                    G0.h_2 setLayoutDirection3 = G0.j.g;
                    if (composer15.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer15.G(), hashCodeImpl3)) {
                        k1.f_2.x(hashCodeImpl3, composer15, hashCodeImpl3, setLayoutDirection3);
                    }
                    W.d_2.W(composer15, materializeModifier3, G0.j.d);
                    // The hint caption is emitted before the picker, so it appears first in the
                    // column.
                    StudioControls.captionText(R4.f_2.q0(R.string.studio_variant_hint, composer15), null, true, 12, false, composer15, 3456, 18);
                    // The pair is read on each pass and handed unchanged to ChoicePicker, together
                    // with the remembered H0.T_2 as its selection callback.
                    h8.j pair = (h8.j) mutableState.getValue();
                    composer15.Q(1345527540);
                    Object rememberedValue13 = composer15.G();
                    if (rememberedValue13 == empty) {
                        rememberedValue13 = new H0.T_2(29, mutableState);
                        composer15.a0(rememberedValue13);
                    }
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) rememberedValue13;
                    composer15.p(false);
                    StudioPanels.ChoicePicker(pair, onSelect, composer15, 48);
                    composer15.p(true);
                }
                return unit;
            }
            case 15: {
                W.p_2 composer16 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer16.x()) {
                    composer16.K();
                } else {
                    composer16.Q(-1770990);
                    Object rememberedValue14 = composer16.G();
                    if (rememberedValue14 == empty) {
                        rememberedValue14 = new StateSetter2(2, mutableState);
                        composer16.a0(rememberedValue14);
                    }
                    kotlin.jvm.functions.Function0 callback9 = (kotlin.jvm.functions.Function0) rememberedValue14;
                    composer16.p(false);
                    ModalSheet.button(callback9, null, false, null, null, null, StudioKeys3.backButtonContent, composer16, 805306374, 510);
                }
                return unit;
            }
            case 16: {
                W.p_2 composer17 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer17.x()) {
                    composer17.K();
                } else {
                    composer17.Q(-1239756297);
                    Object rememberedValue15 = composer17.G();
                    if (rememberedValue15 == empty) {
                        rememberedValue15 = new StateSetter2(10, mutableState);
                        composer17.a0(rememberedValue15);
                    }
                    kotlin.jvm.functions.Function0 callback10 = (kotlin.jvm.functions.Function0) rememberedValue15;
                    composer17.p(false);
                    ModalSheet.button(callback10, null, false, null, null, null, StudioKeys3.doneButtonContent, composer17, 805306374, 510);
                }
                return unit;
            }
            case 17: {
                W.p_2 composer18 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer18.x()) {
                    composer18.K();
                } else {
                    composer18.Q(-1633948109);
                    boolean changed4 = composer18.f(mutableState);
                    Object rememberedValue16 = composer18.G();
                    if (changed4 || rememberedValue16 == empty) {
                        rememberedValue16 = new StateSetter2(18, mutableState);
                        composer18.a0(rememberedValue16);
                    }
                    kotlin.jvm.functions.Function0 callback11 = (kotlin.jvm.functions.Function0) rememberedValue16;
                    composer18.p(false);
                    ModalSheet.button(callback11, null, false, null, null, null, StudioIcons.confirmButtonContent, composer18, 805306368, 510);
                }
                return unit;
            }
            case 18: {
                W.p_2 composer19 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer19.x()) {
                    composer19.K();
                } else {
                    String string = R4.f_2.q0(R.string.studio_name, composer19);
                    String str4 = (String) mutableState.getValue();
                    composer19.Q(-1633957599);
                    Object rememberedValue17 = composer19.G();
                    if (rememberedValue17 == empty) {
                        rememberedValue17 = new StateSetter(7, mutableState);
                        composer19.a0(rememberedValue17);
                    }
                    kotlin.jvm.functions.Function1 onValueChange4 = (kotlin.jvm.functions.Function1) rememberedValue17;
                    composer19.p(false);
                    StudioControls.textField(string, str4, onValueChange4, null, false, 0, composer19, 384, 56);
                }
                return unit;
            }
            case 19: {
                W.p_2 composer20 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer20.x()) {
                    composer20.K();
                } else {
                    composer20.Q(713834093);
                    boolean changed5 = composer20.f(mutableState);
                    Object rememberedValue18 = composer20.G();
                    if (changed5 || rememberedValue18 == empty) {
                        rememberedValue18 = new StateSetter2(21, mutableState);
                        composer20.a0(rememberedValue18);
                    }
                    kotlin.jvm.functions.Function0 callback12 = (kotlin.jvm.functions.Function0) rememberedValue18;
                    composer20.p(false);
                    ModalSheet.button(callback12, null, false, null, null, null, StudioIcons.applyButtonContent, composer20, 805306368, 510);
                }
                return unit;
            }
            case 20: {
                W.p_2 composer21 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer21.x()) {
                    composer21.K();
                } else {
                    B.y_2 columnPolicy2 = B.w_2.a(B.i_2.g(12), i0.b_2.y, composer21, 6);
                    int hashCodeImpl4 = composer21.P_2;
                    W.f0_2 localMap4 = composer21.m();
                    i0.q_2 materializeModifier4 = i0.a_2.c(composer21, modifier);
                    G0.k.a.getClass();
                    G0.i_2 constructor4 = G0.j.b;
                    composer21.U();
                    if (composer21.O) {
                        composer21.l(constructor4);
                    } else {
                        composer21.d0();
                    }
                    W.d_2.W(composer21, columnPolicy2, G0.j.f);
                    W.d_2.W(composer21, localMap4, G0.j.e);
                    G0.h_2 setLayoutDirection4 = G0.j.g;
                    if (composer21.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer21.G(), hashCodeImpl4)) {
                        k1.f_2.x(hashCodeImpl4, composer21, hashCodeImpl4, setLayoutDirection4);
                    }
                    W.d_2.W(composer21, materializeModifier4, G0.j.d);
                    // The name field and the save hint share one column, the field first.
                    String string = R4.f_2.q0(R.string.studio_preset_name, composer21);
                    String str5 = (String) mutableState.getValue();
                    composer21.Q(-2089538220);
                    boolean changed6 = composer21.f(mutableState);
                    Object rememberedValue19 = composer21.G();
                    if (changed6 || rememberedValue19 == empty) {
                        rememberedValue19 = new StateSetter(20, mutableState);
                        composer21.a0(rememberedValue19);
                    }
                    kotlin.jvm.functions.Function1 onValueChange5 = (kotlin.jvm.functions.Function1) rememberedValue19;
                    composer21.p(false);
                    StudioControls.textField(string, str5, onValueChange5, null, false, 0, composer21, 0, 56);
                    StudioControls.captionText(R4.f_2.q0(R.string.studio_preset_save_hint, composer21), null, true, 12, false, composer21, 3456, 18);
                    composer21.p(true);
                }
                return unit;
            }
            case 21: {
                W.p_2 composer22 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer22.x()) {
                    composer22.K();
                } else {
                    composer22.Q(2092678334);
                    Object rememberedValue20 = composer22.G();
                    if (rememberedValue20 == empty) {
                        rememberedValue20 = new StateSetter2(25, mutableState);
                        composer22.a0(rememberedValue20);
                    }
                    kotlin.jvm.functions.Function0 callback13 = (kotlin.jvm.functions.Function0) rememberedValue20;
                    composer22.p(false);
                    ModalSheet.button(callback13, null, false, null, null, null, PresetModifiers.buttonContent, composer22, 805306374, 510);
                }
                return unit;
            }
            case 22: {
                W.p_2 composer23 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer23.x()) {
                    composer23.K();
                } else {
                    B.y_2 columnPolicy3 = B.w_2.a(B.i_2.g(12), i0.b_2.y, composer23, 6);
                    int hashCodeImpl5 = composer23.P_2;
                    W.f0_2 localMap5 = composer23.m();
                    i0.q_2 materializeModifier5 = i0.a_2.c(composer23, modifier);
                    G0.k.a.getClass();
                    G0.i_2 constructor5 = G0.j.b;
                    composer23.U();
                    if (composer23.O) {
                        composer23.l(constructor5);
                    } else {
                        composer23.d0();
                    }
                    W.d_2.W(composer23, columnPolicy3, G0.j.f);
                    W.d_2.W(composer23, localMap5, G0.j.e);
                    G0.h_2 setLayoutDirection5 = G0.j.g;
                    if (composer23.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer23.G(), hashCodeImpl5)) {
                        k1.f_2.x(hashCodeImpl5, composer23, hashCodeImpl5, setLayoutDirection5);
                    }
                    W.d_2.W(composer23, materializeModifier5, G0.j.d);
                    // Here too the hint caption comes before the field in the column.
                    StudioControls.captionText(R4.f_2.q0(R.string.studio_pack_key_hint, composer23), null, true, 12, false, composer23, 3456, 18);
                    String str6 = (String) mutableState.getValue();
                    composer23.Q(-1895349678);
                    Object rememberedValue21 = composer23.G();
                    if (rememberedValue21 == empty) {
                        rememberedValue21 = new StateSetter(22, mutableState);
                        composer23.a0(rememberedValue21);
                    }
                    kotlin.jvm.functions.Function1 onValueChange6 = (kotlin.jvm.functions.Function1) rememberedValue21;
                    composer23.p(false);
                    TextFields.outlinedField(str6, onValueChange6, null, false, null, PresetModifiers.packKeyLabel, null, null, null, false, new V0.u_2(), new I.Y_2(7, 123), null, false, 0, 0, null, null, composer23, 1572912, 196608, 8339388);
                    composer23.p(true);
                }
                return unit;
            }
            case 23: {
                W.p_2 composer24 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer24.x()) {
                    composer24.K();
                } else {
                    composer24.Q(-490858347);
                    boolean changed7 = composer24.f(mutableState);
                    Object rememberedValue22 = composer24.G();
                    if (changed7 || rememberedValue22 == empty) {
                        rememberedValue22 = new BooleanStateAction(3, mutableState);
                        composer24.a0(rememberedValue22);
                    }
                    kotlin.jvm.functions.Function0 callback14 = (kotlin.jvm.functions.Function0) rememberedValue22;
                    composer24.p(false);
                    ModalSheet.button(callback14, null, false, null, null, null, StudioKeys.buttonContent, composer24, 805306368, 510);
                }
                return unit;
            }
            case 24: {
                W.p_2 composer25 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer25.x()) {
                    composer25.K();
                } else {
                    // A null StudioVersion selects the delete hint, and any non-null value selects
                    // the restore hint.
                    String string2 = R4.f_2.q0(((StudioVersion) mutableState.getValue()) != null ? R.string.studio_version_restore_hint : R.string.studio_version_delete_hint, composer25);
                    StudioText.text(string2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer25, 0, 0, 131070);
                }
                return unit;
            }
            case 25: {
                W.p_2 composer26 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer26.x()) {
                    composer26.K();
                } else {
                    ((kotlin.jvm.functions.Function2) mutableState.getValue()).invoke(composer26, 0);
                }
                return unit;
            }
            case 26: {
                W.p_2 composer27 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer27.x()) {
                    composer27.K();
                } else {
                    // This wraps a new instance with id 25 around the same state, so the nested
                    // content ends by invoking the kotlin.jvm.functions.Function2 held in mutableState.
                    C5.b_2.c(N0.k.a(modifier, false, f1.b_2.n), e0.f_2.b(-533674951, new StudioLambda(25, mutableState), composer27), composer27, 48);
                }
                return unit;
            }
            // Every id without its own case lands here and invokes the state's value as a kotlin.jvm.functions.Function2
            // with 0.
            default: {
                W.p_2 composer28 = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer28.x()) {
                    composer28.K();
                } else {
                    W.x_2 providedValue = f1.i_2.a;
                    ((kotlin.jvm.functions.Function2) mutableState.getValue()).invoke(composer28, 0);
                }
                return unit;
            }
        }
    }
}
