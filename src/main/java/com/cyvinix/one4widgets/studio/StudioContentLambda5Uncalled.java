// Branches of StudioContentLambda5 that no file of the program constructs, moved verbatim; left out of the
// build (README): the constructors that fix branches 6 (a RevenueCat backend-error callback: e7.x0_2, n7.F_2,
// d8.h_2, S3.h_2) and 3 (the key chips), and their branches of invoke(): 3 the key chips (their tap, OnClickAction
// kind 10, is in no file and can't be read off its call) and the default (the RevenueCat callback). Branches 0, 1,
// 2, 4, 5 and the general constructor are built in StudioContentLambda5.
package com.cyvinix.one4widgets.studio;


import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

final class StudioContentLambda5Uncalled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final int branch;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;

    /**
     * Builds the error-callback body: branch 6 falls to the default case of invoke(), which casts
     * captured1 to ConcurrentLinkedQueue and captured3 to ArrayList, so these slots must hold
     * exactly those types.
     */
    public StudioContentLambda5Uncalled(S3.h_2 dispatcher, ArrayList arrayList, ConcurrentLinkedQueue concurrentLinkedQueue, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12) {
        super(3);
        this.branch = 6;
        this.captured1 = concurrentLinkedQueue;
        this.captured2 = dispatcher;
        this.captured3 = arrayList;
        // Both callbacks are cast to kotlin.jvm.internal.Lambda here, so a function of any other class fails in the
        // constructor rather than when the callback later runs.
        this.captured4 = (kotlin.jvm.internal.Lambda) function1;
        this.captured5 = (kotlin.jvm.internal.Lambda) function12;
    }

    /**
     * Builds the key-chip body (branch 3); selectedKey goes to captured3 and is compared against
     * each entry key.
     */
    public StudioContentLambda5Uncalled(j8.b_2 entries, String selectedKey, d7.g_2 palette, StudioEditorViewModel viewModel, androidx.compose.runtime.MutableState state) {
        super(3);
        this.branch = 3;
        this.captured1 = entries;
        this.captured3 = selectedKey;
        this.captured4 = palette;
        this.captured2 = viewModel;
        this.captured5 = state;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.branch) {
            case 3: {
                B.o0_2 stripScope = (B.o0_2) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stripScope, "$this$StudioStrip");
                if ((changed & 81) != 16 || !composer.getSkipping()) {
                    // The iterator is cast to G0.q_2; a list whose listIterator returns another
                    // type fails here.
                    ListIterator listIterator = ((j8.b_2) captured1).listIterator(0);
                    while (true) {
                        G0.q_2 entryIterator = (G0.q_2) listIterator;
                        if (!entryIterator.hasNext()) {
                            // The normal exit of this branch is this return inside the loop, so
                            // the K() below runs only when the mask test above fails.
                            return unit;
                        }
                        kotlin.Pair entry = (kotlin.Pair) entryIterator.next();
                        String key = (String) entry.m;
                        int labelRes = ((Number) entry.n).intValue();
                        boolean selected = kotlin.jvm.internal.Intrinsics.areEqual((String) captured3, key);
                        androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) captured5;
                        StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) captured2;
                        OnClickAction onClickAction = new OnClickAction(studioEditorViewModel, key, state, 10);
                        e0.a_2 label = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1660772827, true, new labels.ResourceLabel(labelRes, 10), composer, 54);
                        float chipDefault = T.k0_2.a;
                        T.Q.c(selected, onClickAction, label, null, false, null, null, T.k0_2.b(0L, 0L, ((d7.g_2) captured4).c_3, 0L, composer, 3967), null, null, composer, 384, 0, 3832);
                    }
                }
                // Reached only when the bits under mask 81 equal 16 and x() is true.
                composer.skipToGroupEnd();
                return unit;
            }
            default: {
                e7.x0_2 backendError = (e7.x0_2) p1;
                n7.F_2 errorSource = (n7.F_2) p2;
                JSONObject json = (JSONObject) p3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backendError, "backendError");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(errorSource, "<anonymous parameter 1>");
                d8.h_2 errorWrapper = new d8.h_2(backendError);
                ConcurrentLinkedQueue concurrentLinkedQueue = (ConcurrentLinkedQueue) captured1;
                // The error is queued before S3.h_2.a runs, so that call sees this error in the
                // same queue it receives.
                concurrentLinkedQueue.add(errorWrapper);
                ArrayList arrayList = (ArrayList) captured3;
                kotlin.jvm.internal.Lambda onSuccess = (kotlin.jvm.internal.Lambda) captured4;
                kotlin.jvm.internal.Lambda onError = (kotlin.jvm.internal.Lambda) captured5;
                // The same list, queue and both callbacks from construction are passed on, so
                // every failure reported through this object adds to one shared queue.
                S3.h_2.a((S3.h_2) captured2, arrayList, concurrentLinkedQueue, (kotlin.jvm.functions.Function1) onSuccess, (kotlin.jvm.functions.Function1) onError);
                return unit;
            }
        }
    }
}
