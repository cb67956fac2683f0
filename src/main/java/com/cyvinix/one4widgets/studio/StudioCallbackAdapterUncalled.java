/*
 * A one-argument function object whose invoke runs one of several branches, chosen by the kind set
 * at construction. Each branch casts the argument, owner and payload to the types that branch
 * expects, works on them and returns Unit, except kinds 10 and 13-17, which return an object. The
 * two shown constructors set kinds 3 and 1, so they fix owner and payload for those branches only.
 */
package com.cyvinix.one4widgets.studio;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.internal.ads.Xp;
import com.google.android.gms.internal.ads.lq;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * StudioCallbackAdapter's kinds 1, 3, 6, 8, 10, 12-18 and 22-26 and the two constructors that fix
 * kinds 1 and 3, moved verbatim: copies of library internals that no file of the program constructs
 * and that cannot compile against the served libraries (RevenueCat 9.3.0, Compose 1.7.5): they read
 * or write what the library keeps private or package-private (CustomerInfoDataResult,
 * SimpleGraphicsLayerModifier, the storefront code, OfferingsManager's error handling, the offline
 * calculator's tracker, HTTPClient's config, InfiniteTransition/Transition lists, the bring-into-view
 * queue, VelocityTracker, DragGestureNode, DraggableNode and ScrollingLogic fields), call placement
 * internals (placeAt) or return onDispose results of the library's own anonymous classes. Listed in
 * build/excluded.txt, never built.
 */
public final class StudioCallbackAdapterUncalled extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke; owner and payload must have the types that branch casts them
     * to, or the call fails with a ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Sets kind 3: only source and callback are kept, as owner and payload.
     */
    public StudioCallbackAdapterUncalled(O2.b_2 source, Date date, e7.h_2 info, O7.a_2 callback) {
        super(1);
        this.kind = 3;
        this.owner = source;
        this.payload = callback;
    }

    /**
     * Sets kind 1: the function becomes owner so that case 1 can hand it the mapped sequence.
     */
    public StudioCallbackAdapterUncalled(Function1 function1, q3.m_2 source) {
        super(1);
        this.kind = 1;
        this.owner = function1;
        this.payload = source;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object owner = this.owner;
        // A kind with no case here skips the switch and reaches the final return of Unit.
        switch (this.kind) {
            case 1: {
                C8.k sequence = (C8.k) arg;
                // A null argument throws at once, naming the parameter, before any field is read.
                Intrinsics.checkNotNullParameter(sequence, "sequence");
                q3.m_2 source = (q3.m_2) payload;
                // The result of C8.m_2.W goes to the owner function, not back to the caller, who
                // still gets Unit.
                C8.c_2 mapped = C8.m_2.W(sequence, new d8.e_2(source, 1));
                ((Function1) owner).invoke(mapped);
                return unit;
            }
            case 3: {
                e7.p_2 result = (e7.p_2) arg;
                Intrinsics.checkNotNullParameter(result, "customerInfoDataResult");
                ((O2.b_2) owner).getClass();
                O7.a_2 callback = (O7.a_2) payload;
                d8.j outcome = result.a;
                // Only these two outcome classes reach the callback, d8.i_2 through d and d8.h_2
                // through a; any other class or null reaches neither.
                if (outcome instanceof d8.i_2) {
                    callback.d((e7.o_2) ((d8.i_2) outcome).a);
                } else if (outcome instanceof d8.h_2) {
                    callback.a((e7.x0_2) ((d8.h_2) outcome).a);
                }
                return unit;
            }
            case 6: {
                String countryCode = (String) arg;
                Intrinsics.checkNotNullParameter(countryCode, "countryCode");
                ((e7.P0_2) owner).W = countryCode;
                ((H8.r_2) ((e7.K_2) payload).m).invoke(countryCode);
                return unit;
            }
            case 8: {
                E0.N placement = (E0.N) arg;
                float zIndex = ((i0.u_2) payload).z;
                E0.O placeable = (E0.O) owner;
                placement.getClass();
                long origin = n9.b_2.a(0, 0);
                E0.N.a(placement, placeable);
                // The placeable goes to the origin offset by its own q, with the z-index read from
                // payload's z.
                placeable.l0(b1.h_2.d(origin, placeable.q), zIndex, null);
                return unit;
            }
            case 10: {
                Map refreshBody = (Map) arg;
                Intrinsics.checkNotNullParameter(refreshBody, "refreshBody");
                AbstractMap headers = new LinkedHashMap<>();
                // Keeps only entries whose key equals "Authorization" exactly, in owner's order:
                // {Authorization: t, Accept: j} yields {Authorization: t}. A key that is not a
                // String fails the cast.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) owner).entrySet()) {
                    if (Intrinsics.areEqual((String) entry.getKey(), "Authorization")) {
                        headers.put(entry.getKey(), entry.getValue());
                    }
                }
                com.google.android.gms.internal.ads.a5_2 client = (com.google.android.gms.internal.ads.a5_2) payload;
                // Unlike most kinds, this returns the call's result, so a caller of kind 10 gets
                // that value instead of Unit.
                return com.google.android.gms.internal.ads.a5_2.g(client, ((n7.a_2) client.a).p, u7.p_2.n, refreshBody,
                        null, headers, null, 480);
            }
            case 12: {
                E0.N placement = (E0.N) arg;
                e1.b_2 layer = ((p0.S_2) payload).K;
                E0.N.h(placement, (E0.O) owner, layer);
                return unit;
            }
            case 13: {
                W.F_2 scope = (W.F_2) arg;
                v.J_2 holder = (v.J_2) owner;
                Y.d_2 entries = holder.a;
                v.G_2 entry = (v.G_2) payload;
                // Kinds 13, 15 and 17 add payload to a collection held by owner and return a
                // B.v0_2 built from owner, a kind-specific code and payload. Kind 16 adds nothing
                // and only returns one.
                entries.d(entry);
                Boolean enabled = Boolean.TRUE;
                // Set to true only after the entry is in holder.a.
                holder.b.setValue(enabled);
                return new B.v0_2(holder, 7, entry);
            }
            case 14: {
                W.F_2 scope = (W.F_2) arg;
                F8.C_2 start = F8.C_2.DEFAULT;
                v.g0_2 state = (v.g0_2) payload;
                v.e0_2 block = new v.e0_2(state, null);
                // Hands a v.e0_2 made from the state to BuildersKt.t on the owner scope, then
                // returns a new v.f0_2 without waiting on it.
                kotlinx.coroutines.BuildersKt.t((kotlinx.coroutines.CoroutineScope) owner, null, block, 1);
                return new v.f0_2();
            }
            case 15: {
                W.F_2 scope = (W.F_2) arg;
                v.g0_2 state = (v.g0_2) owner;
                g0.p_2 children = state.j;
                v.g0_2 child = (v.g0_2) payload;
                children.add(child);
                return new B.v0_2(state, 8, child);
            }
            case 16: {
                W.F_2 scope = (W.F_2) arg;
                v.g0_2 state = (v.g0_2) owner;
                v.b0_2 binding = (v.b0_2) payload;
                return new B.v0_2(state, 9, binding);
            }
            case 17: {
                W.F_2 scope = (W.F_2) arg;
                v.g0_2 state = (v.g0_2) owner;
                g0.p_2 items = state.i;
                v.d0_2 item = (v.d0_2) payload;
                items.add(item);
                return new B.v0_2(state, 10, item);
            }
            case 18: {
                e7.x0_2 error = (e7.x0_2) arg;
                Intrinsics.checkNotNullParameter(error, "error");
                v7.e_2.b((v7.e_2) owner, error, (v7.d_2) payload);
                return unit;
            }
            case 22: {
                Object[] args = new Object[1];
                e7.x0_2 error = (e7.x0_2) arg;
                args[0] = error;
                Intrinsics.checkNotNullParameter(error, "error");
                // Logs before notifying anyone; format gets a one-element copy of args, so %s is
                // the error.
                Log.e("[Purchases] - ERROR",
                        String.format("Error computing offline CustomerInfo. Will return original error. Creation error: %s",
                        Arrays.copyOf(args, 1)));
                lq listener = (lq) ((q3.r_2) owner).p;
                // A null listener is skipped, but payload is still invoked with the same error.
                if (listener != null) {
                    listener.c(error);
                }
                ((w7.a_2) payload).invoke(error);
                return unit;
            }
            case 23: {
                Throwable cause = (Throwable) arg;
                ((Y.d_2) ((q5.b_2) owner).m).o((y.h_2) payload);
                return unit;
            }
            case 24: {
                A0.w_2 change = (A0.w_2) arg;
                B0.d_2 tracker = (B0.d_2) owner;
                P4.a_2.c(tracker, change);
                androidx.compose.runtime.StaticProvidableCompositionLocal local = androidx.compose.ui.platform.CompositionLocalsKt.q;
                y.P node = (y.P) payload;
                float maxVelocity = ((H0.d1) G0.f_2.i(node, local)).a();
                long limit = y0.c_2.b(maxVelocity, maxVelocity);
                // The negated comparisons also catch NaN, so a zero, negative or NaN maximum on
                // either axis goes to R4.f_2.t0 with the message.
                if (!(b1.o_2.b(limit) > 0.0F) || !(b1.o_2.c(limit) > 0.0F)) {
                    R4.f_2.t0("maximumVelocity should be a positive value. You specified=" + b1.o_2.g(limit));
                    throw null;
                }
                float maxX = b1.o_2.b(limit);
                B0.c_2 xAxis = (B0.c_2) tracker.b;
                float velocityX = xAxis.c(maxX);
                float maxY = b1.o_2.c(limit);
                B0.c_2 yAxis = (B0.c_2) tracker.c;
                long velocity = y0.c_2.b(velocityX, yAxis.c(maxY));
                // Both axes' velocities are read before their sample arrays are nulled and counts
                // zeroed, and tracker.a is cleared after, so the next gesture starts with no
                // samples.
                i8.l_2.q0((B0.a_2[]) xAxis.o, null);
                xAxis.n = 0;
                i8.l_2.q0((B0.a_2[]) yAxis.o, null);
                yAxis.n = 0;
                tracker.a = 0L;
                H8.w_2 channel = node.F;
                if (channel != null) {
                    y.Q defaults = y.S_2.a;
                    // A NaN component is sent as 0: a velocity of (NaN, 120) goes out as (0, 120).
                    // Nothing is sent when the channel is null.
                    long sent = y0.c_2.b(Float.isNaN(b1.o_2.b(velocity)) ? 0.0F : b1.o_2.b(velocity),
                            !Float.isNaN(b1.o_2.c(velocity)) ? b1.o_2.c(velocity) : 0.0F);
                    channel.t(new y.u_2(sent));
                }
                return unit;
            }
            case 25: {
                long delta = ((y.s_2) arg).a;
                y.W_2 state = (y.W_2) payload;
                // state.O flips the sign of the delta. A Vertical orientation then takes component
                // e, and any other orientation takes component d.
                long scaled = o0.c_2.i(state.O ? -1.0F : 1.0F, delta);
                y.a0_2 orientation = state.K;
                y.Q defaults = y.S_2.a;
                float amount;
                if (orientation == y.a0_2.Vertical) {
                    amount = o0.c_2.e(scaled);
                } else {
                    amount = o0.c_2.d(scaled);
                }
                T.l2_2 handler = (T.l2_2) owner;
                // A handler with a of 0 passes the amount straight to b.a. Any other value goes to
                // the slider branch, which stores the result of h(amount) in target.l and sets
                // target.m to 0.
                switch (handler.a) {
                    case 0:
                        ((T.m2_2) handler.b).a(amount);
                        break;
                    default: {
                        U.t_2 sliderState = (U.t_2) handler.b;
                        U.s_2 holder = (U.s_2) sliderState.n;
                        float consumed = sliderState.h(amount);
                        U.t_2 target = holder.a;
                        ((W.Y_2) target.l).h(consumed);
                        ((W.Y_2) target.m).h(0.0F);
                        break;
                    }
                }
                return unit;
            }
            case 26: {
                long delta = ((y.s_2) arg).a;
                long axisDelta;
                // Payload's orientation picks the third argument to o0.c_2.a: 1 for Horizontal and
                // 2 for any other value.
                if (((y.H0_2) payload).d == y.a0_2.Horizontal) {
                    axisDelta = o0.c_2.a(delta, 0.0F, 1);
                } else {
                    axisDelta = o0.c_2.a(delta, 0.0F, 2);
                }
                y.H0_2 state = ((y.E0_2) owner).a;
                // g is set before either path so that both see 1. Overscroll handles the delta
                // only when it is non-null and state.a reports d() or b(); otherwise y.H0_2.a
                // applies it with state.h.
                state.g = 1;
                w.n0_2 overscroll = state.b;
                if (overscroll != null && (state.a.d() || state.a.b())) {
                    overscroll.c(axisDelta, state.g, state.j);
                } else {
                    y.H0_2.a(state, state.h, axisDelta, 1);
                }
                return unit;
            }
        }
        // Reached only by kinds that have no case.
        return unit;
    }
}
