package com.cyvinix.one4widgets.studio;

public final class ColoredBoxContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final long $it;

    public ColoredBoxContent(long j) {
        super(2);
        this.$it = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        W.p_2 composer = (W.p_2) obj;
        // Only the bits in 11 (0b1011) of the second argument are tested. When they equal 2 and
        // composer.x() holds, composer.K() runs instead of drawing.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.x()) {
            composer.K();
        } else {
            androidx.compose.ui.Modifier modifierBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.j(androidx.compose.ui.Modifier.Companion, 30), p0.L_2.d(this.$it), H.e_2.b(10));
            composer.Q(2095352691);
            d7.g_2 colors = (d7.g_2) composer.k(d7.j.a);
            composer.p(false);
            B.p_2.a(g6.u0_2.f(modifierBackground, 1, colors.d, H.e_2.b(10)), composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
