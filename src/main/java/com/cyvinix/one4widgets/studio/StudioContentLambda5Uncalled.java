// Branches of StudioContentLambda5 that no file of the program constructs, moved verbatim; left out of the
// build (README): the constructors that fix branches 6 (a RevenueCat backend-error callback: e7.x0_2, n7.F_2,
// d8.h_2, S3.h_2) and 3 (the key chips), and the branches of e() that still name pieces no file shows:
// 1 the design filter strip, 3 the key chips (OnClickAction), 4 a bottom sheet's title row, 5 a FlowRow of chips
// (ItemClickHandler). Branches 0 (the inspector's sections by group name) and 2 and the general constructor are
// built in StudioContentLambda5.
package com.cyvinix.one4widgets.studio;

import androidx.compose.foundation.layout.LayoutWeightElement;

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
            case 4: {
                androidx.compose.foundation.layout.ColumnScope columnScope = (androidx.compose.foundation.layout.ColumnScope) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(columnScope, "$this$ModalBottomSheet");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    i0.n_2 baseModifier = androidx.compose.ui.Modifier.Companion;
                    androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.m(androidx.compose.foundation.layout.a_2.k(baseModifier, 20, 0.0F, 2), 0.0F, 0.0F, 0.0F, 28, 7);
                    androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
                    int columnHash = composer.P_2;
                    androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
                    G0.k.a.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                    app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
                    kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
                        k1.f_2.x(columnHash, composer, columnHash, setHash);
                    }
                    kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                    app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
                    androidx.compose.ui.Alignment.Vertical rowAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
                    androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), rowAlignment, composer, 48);
                    int rowHash = composer.P_2;
                    androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, baseModifier);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
                    app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                        k1.f_2.x(rowHash, composer, rowHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
                    androidx.compose.ui.text.TextStyle titleStyle = d7.k.c;
                    d7.g_2 palette = (d7.g_2) captured2;
                    // The weight is the constant 1.0, so this check always passes and the title
                    // row keeps weight 1.
                    if (!(1.0F > 0.0)) {
                        String message = k1.f_2.l(1.0F, "invalid weight ", "; must be greater than zero").toString();
                        throw new IllegalArgumentException(message);
                    }
                    float weight = 1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F;
                    LayoutWeightElement weightElement = new LayoutWeightElement(weight, true);
                    T.S2_2.b((String) captured3, weightElement, palette.e, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 1572864, 65528);
                    composer.startReplaceGroup(1041505598);
                    String actionLabel = (String) captured4;
                    // The trailing action text needs both a label and a callback; if either is
                    // null, only the title is shown.
                    if (actionLabel != null) {
                        kotlin.jvm.functions.Function0 onAction = (kotlin.jvm.functions.Function0) captured5;
                        if (onAction != null) {
                            androidx.compose.ui.text.TextStyle actionStyle = d7.k.g;
                            T.S2_2.b(actionLabel, app.navigation.ThemeValues.padding(androidx.compose.foundation.a_2.e(baseModifier, false, null, null, onAction, 7), 8), palette.h, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, actionStyle, composer, 0, 1572864, 65528);
                        }
                    }
                    composer.endReplaceGroup();
                    // Closes the title row; the p(true) after the trailing content closes the
                    // outer padded column.
                    composer.endNode();
                    androidx.compose.foundation.layout.SpacerKt.Spacer(composer, app.navigation.ThemeValues.height(baseModifier, 8));
                    // The trailing content is invoked after the title row and the 8 spacer, with 0
                    // as its changed flags.
                    Integer changedFlags = 0;
                    ((e0.a_2) captured1).invoke(composer, changedFlags);
                    composer.endNode();
                }
                return unit;
            }
            case 5: {
                B.U_2 flowScope = (B.U_2) p1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p2;
                int changed = ((Number) p3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowScope, "$this$FlowRow");
                if ((changed & 81) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // One chip per item; the selection and label come from the captured functions,
                    // called once per item on every pass.
                    for (Object item : (List) captured1) {
                        boolean selected = (Boolean) ((kotlin.jvm.functions.Function1) captured2).invoke(item);
                        String label = (String) ((kotlin.jvm.functions.Function1) captured3).invoke(item);
                        androidx.compose.ui.text.TextStyle textStyle = androidx.compose.ui.text.TextStyle.a(d7.k.f, 0L, x8.a_2.M(13), null, null, 0L, 0L, null, 16777213);
                        d7.g_2 palette = (d7.g_2) captured4;
                        // Selection swaps both colours: text uses i over a background of h when
                        // selected, and e over c_3 otherwise.
                        long textColor = selected ? palette.i : palette.e;
                        androidx.compose.ui.Modifier chipModifier = androidx.compose.foundation.a_2.b(i3.s_2.e(modifier, H.e_2.a()), selected ? palette.h : palette.c_3, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
                        kotlin.jvm.functions.Function1 onItemClick = (kotlin.jvm.functions.Function1) captured5;
                        T.S2_2.b(label, app.navigation.ThemeValues.padding(androidx.compose.foundation.a_2.e(chipModifier, false, null, null, new ItemClickHandler(onItemClick, 1, item), 7), 14, 9), textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65528);
                    }
                }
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
