// Variants of StudioActionLambda that no file of the program constructs and that cannot compile against the served
// libraries, moved verbatim; left out of the build (README): 3 (SnapshotStateObserver's apply notifications: its
// pendingChanges and onChangedExecutor are private), 4 (Modifier.composed's materialize step: ComposedModifier is a
// private class), 5 (RevenueCat's diagnostics sync error: DiagnosticsHelper's preferences are private) and the default
// (a scroll semantics action: the suspend block is the library's own synthetic class).
package com.cyvinix.one4widgets.studio;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.ads.Xp;
import com.google.android.gms.internal.ads.lq;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A two-argument function whose behaviour is chosen by variant, with one captured object that each
 * branch casts to its own type. Variant 3 merges an incoming set into an atomic reference in a
 * retry loop, variant 4 may replace the second value before passing it to the first value's c,
 * variant 5 handles a failed sync by counting consecutive failures, and any other variant hands
 * two floats to a new block and returns TRUE.
 */
final class StudioActionLambdaUncalled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object captured;

    public StudioActionLambdaUncalled(int variant, Object captured) {
        super(2);
        this.variant = variant;
        this.captured = captured;
    }

    /**
     * The middle int is not stored, so this gives the same object as the two-argument constructor
     * with its arguments in another order.
     */
    public StudioActionLambdaUncalled(Object captured, int ignored, int variant) {
        super(2);
        this.variant = variant;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Variants other than 3, 4 and 5 all take the default branch.
        switch (this.variant) {
            case 3:
                Set set = (Set) first;
                g0.g_2 changeEvent = (g0.g_2) second;
                // The outer loop rebuilds the new value whenever the reference has changed since
                // it was read, so a concurrent update is not overwritten.
                while (true) {
                    g0.s_2 observer = (g0.s_2) this.captured;
                    AtomicReference atomicReference = observer.b;
                    Object current = atomicReference.get();
                    Collection updated;
                    // Only three states of the reference are handled: null, where the incoming set
                    // is stored unchanged, a Set and a List; anything else ends in throw null,
                    // which raises NullPointerException.
                    if (current == null) {
                        updated = (Collection) set;
                    } else if (current instanceof Set) {
                        updated = kotlin.collections.CollectionsKt.k0(new Set[]{(Set) current, set});
                    } else {
                        if (!(current instanceof List)) {
                            W.d_2.w("Unexpected notification");
                            throw null;
                        }
                        updated = i8.m_2.c1((Collection) current, i3.s_2.u(set));
                    }
                    // The inner loop retries compareAndSet only while the reference still holds
                    // the value read; once it differs, the outer loop reads it again.
                    do {
                        if (atomicReference.compareAndSet(current, updated)) {
                            // After a successful swap a task wrapping the observer is passed to
                            // the observer's stored function, but only when g0.s_2.a(observer)
                            // returns true.
                            if (g0.s_2.a(observer)) {
                                S8.SavedStateInitializer task = new S8.SavedStateInitializer(26, observer);
                                ((kotlin.jvm.functions.Function1) observer.a).invoke(task);
                            }
                            return kotlin.Unit.INSTANCE;
                        }
                    } while (atomicReference.get() == current);
                }
            case 4:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) first;
                androidx.compose.ui.Modifier element = (i0.o_2) second;
                // Only an element of type i0.l_2 is replaced: its stored lambda is called with the
                // empty Modifier, the captured composer and 0, and the result goes through
                // i0.a_2.b with the composer.
                if (element instanceof i0.l_2) {
                    kotlin.jvm.internal.Lambda lambda = ((i0.l_2) element).c;
                    v8.z_2.d(3, lambda);
                    i0.n_2 empty = androidx.compose.ui.Modifier.Companion;
                    Integer zero = 0;
                    androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) this.captured;
                    element = i0.a_2.b(composer4, (androidx.compose.ui.Modifier) ((kotlin.jvm.functions.Function3) lambda).invoke(empty, composer4, zero));
                }
                return modifier.c(element);
            case 5:
                e7.x0_2 error = (e7.x0_2) first;
                boolean booleanValue = (Boolean) second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
                i8.v_2 emptyMap = kotlin.collections.EmptyMap.INSTANCE;
                l4.n_2 container = (l4.n_2) this.captured;
                // When the second value is true the failure counter in preferences goes up by one,
                // starting from 0 when absent; with 2 stored it writes 3, reaches the limit and
                // the file is deleted. With 0 stored it writes 1 and nothing is deleted.
                if (booleanValue) {
                    e7.N logLevel = e7.N.VERBOSE;
                    if (n7.m_2.a.compareTo(logLevel) <= 0) {
                        String str = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                        String str2 = "Error syncing diagnostics file: " + error + ". Will retry the next time the SDK is initialized";
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "tag");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "msg");
                        Log.v(str, str2);
                    }
                    h8.g_2 preferences = (h8.g_2) ((r7.d_2) container.m).b;
                    int i = ((SharedPreferences) preferences.getValue()).getInt("consecutive_failures_count", 0);
                    ((SharedPreferences) preferences.getValue()).edit().putInt("consecutive_failures_count", i + 1).apply();
                    // Three consecutive failures are the limit; the deletion and the recorded
                    // event happen only at or past it.
                    if (i + 1 >= 3) {
                        e7.N logLevel2 = e7.N.VERBOSE;
                        if (n7.m_2.a.compareTo(logLevel2) <= 0) {
                            String str3 = Xp.m(logLevel2, new StringBuilder("[Purchases] - "));
                            String str4 = "Error syncing diagnostics file: " + error + ". This was the final attempt (3). Deleting diagnostics file without posting.";
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "tag");
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "msg");
                            Log.v(str3, str4);
                        }
                        ((r7.d_2) container.m).d();
                        ((lq) container.o_3).e(r7.b_2.MAX_DIAGNOSTICS_SYNC_RETRIES_REACHED, emptyMap);
                    }
                } else {
                    // When the second value is false the file is deleted at once and the counter
                    // is neither read nor changed.
                    e7.N logLevel3 = e7.N.VERBOSE;
                    if (n7.m_2.a.compareTo(logLevel3) <= 0) {
                        String str5 = Xp.m(logLevel3, new StringBuilder("[Purchases] - "));
                        String str6 = "Error syncing diagnostics file: " + error + ". Deleting diagnostics file without retrying.";
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "tag");
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str6, "msg");
                        Log.v(str5, str6);
                    }
                    ((r7.d_2) container.m).d();
                    ((lq) container.o_3).e(r7.b_2.CLEARING_DIAGNOSTICS_AFTER_FAILED_SYNC, emptyMap);
                }
                ((AtomicBoolean) container.r).set(false);
                // By this point the flag in container.r has been set to false on both paths, after
                // any deletion.
                return kotlin.Unit.INSTANCE;
            default:
                // Both values may be any Number and are read as floats; they go with the captured
                // object into the new block, and the result is TRUE whatever that block does.
                float floatValue2 = ((Number) first).floatValue();
                float floatValue3 = ((Number) second).floatValue();
                y.z0_2 scrollState = (y.z0_2) this.captured;
                kotlinx.coroutines.BuildersKt.t(scrollState.u0(), null, new y.x0_2(scrollState, floatValue2, floatValue3, null), 3);
                return Boolean.TRUE;
        }
    }
}
