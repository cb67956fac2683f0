// Branches of StudioContentLambda5 that no file of the program constructs, moved verbatim; left out of the
// build (README): the constructors that fix branches 6 (a RevenueCat backend-error callback: e7.x0_2, n7.F_2,
// d8.h_2, S3.h_2) and 3 (the key chips), and the branches of e() that still name pieces no file shows:
// 1 the design filter strip (x8.a_2.b, C5.b_2.o, C.o_2 kind 21, V6.l_2 kind 13, B.m_2 kind 25), 3 the key chips
// (OnClickAction kind 10). Branches 0 (the inspector's sections by group name), 2, 4 (a bottom sheet's title row),
// 5 (a FlowRow of chips) and the general constructor are built in StudioContentLambda5.
package com.cyvinix.one4widgets.studio;


import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

final class StudioContentLambda5Uncalled {
    /**
     * Builds the error-callback body: branch 6 falls to the default case of e(), which casts
     * captured1 to ConcurrentLinkedQueue and captured3 to ArrayList, so these slots must hold
     * exactly those types.
     */
    public StudioContentLambda5(S3.h_2 dispatcher, ArrayList arrayList, ConcurrentLinkedQueue concurrentLinkedQueue, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12) {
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
    public StudioContentLambda5(j8.b_2 entries, String selectedKey, d7.g_2 palette, StudioEditorViewModel viewModel, androidx.compose.runtime.MutableState state) {
        super(3);
        this.branch = 3;
        this.captured1 = entries;
        this.captured3 = selectedKey;
        this.captured4 = palette;
        this.captured2 = viewModel;
        this.captured5 = state;
    }


    public final Object e(Object p1, Object p2, Object p3) {
        switch (this.branch) {
            case 1: {
                B.o0_2 stripScope = (B.o0_2) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stripScope, "$this$StudioStrip");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String filterTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_title, composer, 0);
                    StudioDesignFilters.Material allMaterials = StudioDesignFilters.Material.ALL;
                    // Counts the filters that are set, e.g. a material other than ALL plus a
                    // non-null string gives 2, and neither gives 0.
                    int activeCount = ((StudioDesignFilters.Material) captured1 != allMaterials ? 1 : 0) + ((String) captured2 != null ? 1 : 0);
                    composer.startReplaceGroup(93473001);
                    androidx.compose.runtime.MutableState sheetState = (androidx.compose.runtime.MutableState) captured3;
                    boolean stateChanged = composer.changed(sheetState);
                    Object openAction = composer.rememberedValue();
                    Object emptyMarker = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new C.o_2 is built only when f(sheetState) reports true or G() returned
                    // the androidx.compose.runtime.Composer.Companion.getEmpty() marker; otherwise the object from G() is passed on.
                    if (stateChanged || openAction == emptyMarker) {
                        openAction = new C.o_2(21, sheetState);
                        composer.updateRememberedValue(openAction);
                    }
                    kotlin.jvm.functions.Function0 onOpen = (kotlin.jvm.functions.Function0) openAction;
                    composer.endReplaceGroup();
                    x8.a_2.b(filterTitle, activeCount, onOpen, null, C5.b_2.o(), composer, 0);
                    // Every content entry gets one chip; identity with captured4 marks the
                    // selected one.
                    for (StudioDesignFilters.Content content : (Iterable<StudioDesignFilters.Content>) StudioDesignFilters.Content.getEntries()) {
                        boolean selected = (StudioDesignFilters.Content) captured4 == content;
                        composer.startReplaceGroup(-1221189233);
                        kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) captured5;
                        // The click action is keyed on both the callback and the entry, so each
                        // chip keeps its own action bound to its own content.
                        boolean inputsChanged = composer.changed(onSelect) | composer.changed(content);
                        Object clickAction = composer.rememberedValue();
                        if (inputsChanged || clickAction == emptyMarker) {
                            clickAction = new V6.l_2(onSelect, 13, content);
                            composer.updateRememberedValue(clickAction);
                        }
                        kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) clickAction;
                        composer.endReplaceGroup();
                        T.Q.c(selected, onClick, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(2072344082, true, new B.m_2(25, content), composer, 54), androidx.compose.ui.Modifier.Companion, false, null, null, null, null, null, composer, 3456, 0, 4080);
                    }
                }
                return unit;
            }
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
                        e0.a_2 label = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1660772827, true, new I.m_2(labelRes, 10), composer, 54);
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
