/*
 * A two-argument Kotlin function whose kind, fixed at construction, selects one of many unrelated
 * bodies in invoke; each kind casts captured and both arguments to the types that body expects, so
 * a mismatched kind and captured value fails with ClassCastException. Many kinds take a composer
 * and a changed-flags integer and either emit UI or call K() instead. Others compute layout
 * offsets, write a Parcel, collect changed objects from a set under a lock, fold coroutine context
 * elements, or pick a sheet's target value from a set of anchors.
 */
package app.widget.action;

import B.p_2;
import T.I0;
import T.P1_2;
import T.Q1_2;
import T.S2_2;
import T.U0_2;
import android.graphics.RectF;
import android.os.Parcel;
import android.util.Log;
import androidx.compose.foundation.layout.HorizontalAlignElement;
import androidx.compose.ui.platform.ComposeView;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.InstalledPack;
import com.cyvinix.one4widgets.studio.StackMode;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioDesignFilters;
import com.cyvinix.one4widgets.studio.StudioEditorHelpers;
import com.cyvinix.one4widgets.studio.StudioEffectPreset;
import com.cyvinix.one4widgets.studio.StudioQuickStyle;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Kinds/members of RenderLambda that no file of the program constructs or calls, moved verbatim; left out of the build
 * (README). Kinds moved: 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23, 24, 25, 26, 27, 28, default.
 */
final class RenderLambdaUncalled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Read only by invoke's switch; kinds 22 and any value above 28 fall through to the default
     * Map.Entry caption.
     */
    public final int kind;
    public final Object captured;

    /**
     * The arity argument is not stored; the Lambda base is always built with arity 2.
     */
    public RenderLambdaUncalled(Object captured, int arity, int kind) {
        super(2);
        this.kind = kind;
        this.captured = captured;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                // The flags handed on are W.d_2.a0(1), computed without the incoming changed
                // value.
                int updatedChanged = W.d_2.a0(1);
                p_2.a((i0.q_2) this.captured, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                long size = ((b1.j) p1).a;
                b1.k metrics = (b1.k) p2;
                // Only the size's low 32 bits, masked with 4294967295L, go to the captured
                // object's a(); the result becomes the second value packed by n9.b_2.a, with 0 as
                // the first.
                long offset = n9.b_2.a(0, ((i0.h_2) this.captured).a(0, (int) (size & 4294967295L)));
                return new b1.h_2(offset);
            }
            case 2: {
                long size = ((b1.j) p1).a;
                b1.k metrics = (b1.k) p2;
                // Unlike kinds 1 and 3, the whole packed size and the metrics go to the captured
                // object, which returns the offset directly.
                long offset = ((i0.i_2) this.captured).a(0L, size, metrics);
                return new b1.h_2(offset);
            }
            case 3: {
                long size = ((b1.j) p1).a;
                b1.k metrics = (b1.k) p2;
                // Here the size's high 32 bits (size >> 32) are used, and the result becomes the
                // first packed value, mirroring kind 1.
                long offset = n9.b_2.a(((i0.g_2) this.captured).a(0, (int) (size >> 32), metrics), 0);
                return new b1.h_2(offset);
            }
            case 4: {
                D.u_2 itemScope = (D.u_2) p1;
                int index = ((Number) p2).intValue();
                kotlin.jvm.functions.Function1 spanProvider = (kotlin.jvm.functions.Function1) this.captured;
                // The captured function yields a D.b_2, whose raw long is rewrapped in a new D.b_2
                // before it is returned.
                long span = ((D.b_2) spanProvider.invoke(itemScope)).a;
                return new D.b_2(span);
            }
            case 5: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                // The body runs unless the flags' low two bits equal 2 and x() returns true; in
                // that one case only K() is called.
                if ((changed & 3) != 2 || !composer.x()) {
                    List list = (List) this.captured;
                    int size = list.size();
                    // One node is emitted for each content function in the captured list, in list
                    // order; an empty list emits nothing.
                    for (int i = 0; i < size; i++) {
                        kotlin.jvm.functions.Function2 content = (kotlin.jvm.functions.Function2) list.get(i);
                        int compositeKeyHash = composer.P_2;
                        G0.i_2 factory = G0.j.c;
                        composer.U();
                        // When O is true the node is created from factory with l(); otherwise d0()
                        // is called instead.
                        if (composer.O) {
                            composer.l(factory);
                        } else {
                            composer.d0();
                        }
                        G0.h_2 setCompositeKeyHash = G0.j.g;
                        // The composite key hash is written when O is true or when G() differs
                        // from the current hash, so an unchanged hash on a reused node is not
                        // written again.
                        if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), Integer.valueOf(compositeKeyHash))) {
                            k1.OutlinedSnippets.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        content.invoke(composer, 0);
                        // p(true) closes the node opened by U() before the next list item begins.
                        composer.p(true);
                    }
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Parcel parcel = (Parcel) p1;
                int flags = ((Number) p2).intValue();
                B0.d_2 payload = (B0.d_2) this.captured;
                byte[] bytes = (byte[]) payload.b;
                // The fields are written in the order length, bytes, string, long, so a reader
                // must read them back in that same order.
                parcel.writeInt(bytes.length);
                parcel.writeByteArray(bytes);
                String text = (String) payload.c;
                parcel.writeString(text);
                parcel.writeLong(payload.a);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                p0.r_2 drawTarget = (p0.r_2) p1;
                s0.b_2 block = (s0.b_2) p2;
                G0.f0_2 node = (G0.f0_2) this.captured;
                // When node.x.F() is true, drawing runs through the snapshot observer and O is
                // cleared; otherwise nothing is drawn and O is set to true.
                if (node.x.F()) {
                    G0.n0_2 snapshotObserver = ((H0.x_2) G0.J_2.a(node.x)).getSnapshotObserver();
                    p0.N layerScope = G0.f0_2.R;
                    snapshotObserver.a(node, G0.e_2.p, new C.PickerRowClick(4, node, drawTarget, block));
                    node.O = false;
                } else {
                    node.O = true;
                }
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer.x()) {
                    ((H0.a_2) this.captured).a(0, composer);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                int updatedChanged = W.d_2.a0(1);
                ((ComposeView) this.captured).a(updatedChanged, composer);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                f0.a_2 saverScope = (f0.a_2) p1;
                long handle = ((Number) p2).longValue();
                // The handle is returned boxed only when M.g0_2.a accepts it for the captured
                // object; otherwise the result is null.
                if (M.g0_2.a((M.c0_2) this.captured, handle)) {
                    return Long.valueOf(handle);
                }
                return null;
            }
            case 11: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                int updatedChanged = W.d_2.a0(1);
                I.V_2.f((M.m0_2) this.captured, composer, updatedChanged);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                A0.w_2 coordinates = (A0.w_2) p1;
                long position = ((o0.c_2) p2).a;
                ((I.i0_2) this.captured).e(position);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                // p1 is the running count of a fold over context elements and p2 is the element
                // visited in this step.
                int count = ((Number) p1).intValue();
                l8.g_2 element = (l8.g_2) p2;
                l8.h_2 key = element.getKey();
                l8.g_2 collectElement = ((J8.z_2) this.captured).n.h(key);
                // Job elements are handled separately from all others.
                if (key == F8.y_2.n) {
                    F8.j0_2 thisJob = (F8.j0_2) collectElement;
                    F8.j0_2 potentialChild = null;
                    // Walk up past scope coroutines to the job that actually emits
                    for (F8.j0_2 job = (F8.j0_2) element; job != null; job = job.getParent()) {
                        if (job == thisJob || !(job instanceof L8.s_2)) {
                            potentialChild = job;
                            break;
                        }
                    }
                    // The walk stops at thisJob or at the first ancestor that is not an L8.s_2;
                    // any other stopping point means the emitting job differs from the
                    // collector's, and an IllegalStateException is thrown.
                    if (potentialChild != thisJob) {
                        throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + potentialChild + ", expected child of " + thisJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
                    }
                    // A null thisJob is counted as a match without adding to the count.
                    if (thisJob != null) {
                        return Integer.valueOf(count + 1);
                    }
                    return Integer.valueOf(count);
                }
                // Non-job elements add one when they are the same instance as the collector's; a
                // mismatch yields Integer.MIN_VALUE, so one mismatch drives the folded total far
                // below the element count, even after later additions.
                return Integer.valueOf(element != collectElement ? Integer.MIN_VALUE : count + 1);
            }
            case 14: {
                M.m_2 previous = (M.m_2) p1;
                M.m_2 current = (M.m_2) p2;
                E0.p_2 previousCoordinates = previous.c();
                E0.p_2 currentCoordinates = current.c();
                E0.p_2 containerCoordinates = (E0.p_2) this.captured;
                long currentPosition = 0L;
                // A missing coordinates object counts as position 0, so the item is treated as
                // lying at the container's origin.
                long previousPosition = previousCoordinates != null ? containerCoordinates.k(previousCoordinates, 0L) : 0L;
                if (currentCoordinates != null) {
                    currentPosition = containerCoordinates.k(currentCoordinates, 0L);
                }
                // When the two positions share the same e() component, their d() components are
                // paired instead; otherwise their e() components are paired.
                if (o0.c_2.e(previousPosition) == o0.c_2.e(currentPosition)) {
                    return R4.f_2.O(Float.valueOf(o0.c_2.d(previousPosition)), Float.valueOf(o0.c_2.d(currentPosition)));
                }
                return R4.f_2.O(Float.valueOf(o0.c_2.e(previousPosition)), Float.valueOf(o0.c_2.e(currentPosition)));
            }
            case 15: {
                RectF target = (RectF) p1;
                RectF bounds = (RectF) p2;
                o0.d_2 targetRect = p0.L_2.y(target);
                o0.d_2 boundsRect = p0.L_2.y(bounds);
                // A captured m of 10 asks targetRect.h(boundsRect); every other m asks
                // boundsRect.a on targetRect.c().
                switch (((B1.h_2) this.captured).m) {
                    case 10:
                        return Boolean.valueOf(targetRect.h(boundsRect));
                    default:
                        return Boolean.valueOf(boundsRect.a(targetRect.c()));
                }
            }
            case 16: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                // The same skip test as kind 5: only low bits equal to 2 together with x()
                // returning true lead to K().
                if ((changed & 3) != 2 || !composer.x()) {
                    i0.q_2 modifier = androidx.compose.foundation.layout.a_2.h(i0.n_2.a, T.h_2.f).c(new HorizontalAlignElement(i0.b_2.y));
                    E0.F_2 measurePolicy = p_2.e(i0.b_2.m, false);
                    int compositeKeyHash = composer.P_2;
                    W.f0_2 localMap = composer.m();
                    i0.q_2 materialized = i0.a_2.c(composer, modifier);
                    G0.i_2 factory = G0.j.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(factory);
                    } else {
                        composer.d0();
                    }
                    // Measure policy, local map and modifier are each written with W.d_2.W to
                    // different G0.j slots; the composite key hash is set between the local map
                    // and the modifier.
                    W.d_2.W(composer, measurePolicy, G0.j.f);
                    W.d_2.W(composer, localMap, G0.j.e);
                    G0.h_2 setCompositeKeyHash = G0.j.g;
                    if (composer.O || !kotlin.jvm.internal.Intrinsics.areEqual(composer.G(), Integer.valueOf(compositeKeyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                    }
                    W.d_2.W(composer, materialized, G0.j.d);
                    Integer valueOf = 0;
                    ((kotlin.jvm.functions.Function2) this.captured).invoke(composer, valueOf);
                    composer.p(true);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                int updatedChanged = W.d_2.a0(1);
                ((I0) this.captured).a(updatedChanged, composer);
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                long size = ((b1.j) p1).a;
                // The height comes from b1.a_2.g on p2's raw value and, with the size and the
                // captured scope, drives U0_2 to fill the anchor map.
                float height = b1.a_2.g(((b1.a_2) p2).a);
                P1_2 valueScope = (P1_2) this.captured;
                U0_2 anchorsBuilder = new U0_2(height, size, valueScope);
                U.v_2 anchors = new U.v_2();
                anchorsBuilder.invoke(anchors);
                Map map = anchors.a;
                U.D_2 dragAnchors = new U.D_2(map);
                // The current value's ordinal chooses the target: 0 gives Hidden; 1 or 2 prefer
                // PartiallyExpanded when it has an anchor, then Expanded, and otherwise stay
                // Hidden; any other ordinal throws. For example, ordinal 2 with anchors only for
                // Hidden and Expanded yields Expanded.
                int ordinal = ((Q1_2) ((W.C_2) valueScope.b.j).getValue()).ordinal();
                Q1_2 newTarget = Q1_2.Hidden;
                if (ordinal == 0) {
                    newTarget = Q1_2.Hidden;
                } else {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new D5.s_2(0, 0);
                        }
                    }
                    Q1_2 target = Q1_2.PartiallyExpanded;
                    if (!(map.containsKey(target))) {
                        target = Q1_2.Expanded;
                        if (map.containsKey(target)) {
                            newTarget = target;
                        }
                    } else {
                        newTarget = target;
                    }
                }
                // The result pairs the drag anchors with the chosen target in an h8.j.
                return new h8.j(dragAnchors, newTarget);
            }
            case 19: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) != 2 || !composer.x()) {
                    V6.e_2 chip = (V6.e_2) this.captured;
                    P0.J_2 inputStyle = d7.k.f;
                    S2_2.b(chip.b, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, inputStyle, composer, 0, 0, 65534);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                Set<Object> classes = (Set) p1;
                g0.g_2 snapshot = (g0.g_2) p2;
                W.q0_2 recomposer = (W.q0_2) this.captured;
                Object continuation = null;
                // All collection and the call to t() happen while holding recomposer.b, so changes
                // is not updated concurrently by another thread also taking that lock.
                synchronized (recomposer.b) {
                    // Changed objects are gathered only when the state compares at or above Idle;
                    // below that, nothing is gathered and nothing is resumed.
                    if (((W.k0_2) recomposer.r.getValue()).compareTo(W.k0_2.Idle) >= 0) {
                        s.E_2 changes = recomposer.g;
                        if (classes instanceof Y.f_2) {
                            s.E_2 scatterSet = ((Y.f_2) classes).m;
                            Object[] elements = scatterSet.b;
                            long[] metadata = scatterSet.a;
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int i = 0;
                                // Visit each occupied slot of the scatter set, eight per metadata word
                                while (true) {
                                    long slot = metadata[i];
                                    if ((~slot << 7 & slot & (-9187201950435737472L)) != -9187201950435737472L) {
                                        int bitCount = 8 - (~(i - lastIndex) >>> 31);
                                        for (int j = 0; j < bitCount; j++) {
                                            if ((255 & slot) < 128) {
                                                Object element = elements[(i << 3) + j];
                                                // An element is kept unless it is a g0.u_2 whose
                                                // c(1) returns false; the iterator branch below
                                                // applies the same test to other set types.
                                                if (!(element instanceof g0.u_2) || ((g0.u_2) element).c(1)) {
                                                    changes.a(element);
                                                }
                                            }
                                            slot >>= 8;
                                        }
                                        if (bitCount != 8) {
                                            break;
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break;
                                    }
                                    i++;
                                }
                            }
                        } else {
                            Iterator iterator = classes.iterator();
                            while (iterator.hasNext()) {
                                Object element = iterator.next();
                                if (!(element instanceof g0.u_2) || ((g0.u_2) element).c(1)) {
                                    changes.a(element);
                                }
                            }
                        }
                        // t() may return a continuation, which is held until after the lock is
                        // released.
                        continuation = recomposer.t();
                    }
                }
                // Resuming outside the synchronized block means the lock is no longer held by the
                // code that runs on resume.
                if (continuation != null) {
                    ((F8.k) continuation).resumeWith(kotlin.Unit.INSTANCE);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                Set<Object> changed = (Set) p1;
                g0.g_2 snapshot = (g0.g_2) p2;
                if (changed instanceof Y.f_2) {
                    s.E_2 scatterSet = ((Y.f_2) changed).m;
                    Object[] elements = scatterSet.b;
                    long[] metadata = scatterSet.a;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        int i = 0;
                        // Visit each occupied slot of the scatter set, eight per metadata word
                        while (true) {
                            long slot = metadata[i];
                            if ((~slot << 7 & slot & (-9187201950435737472L)) != -9187201950435737472L) {
                                int bitCount = 8 - (~(i - lastIndex) >>> 31);
                                for (int j = 0; j < bitCount; j++) {
                                    if ((255 & slot) < 128) {
                                        Object element = elements[(i << 3) + j];
                                        // Unlike kind 20, this kind tests c(4), and the first
                                        // qualifying element triggers one t() call with the whole
                                        // set and then returns, so the rest of the set is not
                                        // scanned.
                                        if (!(element instanceof g0.u_2) || ((g0.u_2) element).c(4)) {
                                            ((H8.e_2) this.captured).t(changed);
                                            return kotlin.Unit.INSTANCE;
                                        }
                                    }
                                    slot >>= 8;
                                }
                                if (bitCount != 8) {
                                    break;
                                }
                            }
                            if (i == lastIndex) {
                                break;
                            }
                            i++;
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                }
                // An empty set returns at once without creating an iterator.
                if (changed.isEmpty()) {
                    return kotlin.Unit.INSTANCE;
                }
                Iterator iterator = changed.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (!(element instanceof g0.u_2) || ((g0.u_2) element).c(4)) {
                        ((H8.e_2) this.captured).t(changed);
                        return kotlin.Unit.INSTANCE;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) != 2 || !composer.x()) {
                    int labelRes;
                    // Each StackMode constant maps to its own string resource, and a value outside
                    // the three cases throws D5.s_2.
                    switch ((StackMode) this.captured) {
                        case FREE:
                            labelRes = R.string.studio_stack_free;
                            break;
                        case HORIZONTAL:
                            labelRes = R.string.studio_stack_horizontal;
                            break;
                        case VERTICAL:
                            labelRes = R.string.studio_stack_vertical;
                            break;
                        default:
                            throw new D5.s_2(0, 0);
                    }
                    // The resolved string is shown through captionText at size 12; the trailing
                    // 3072 and 22 are passed as they stand.
                    StudioControls.captionText(R4.f_2.q0(labelRes, composer), null, false, 12, false, composer, 3072, 22);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) != 2 || !composer.x()) {
                    int labelRes;
                    // The four sections map to their own labels, some of them shared with other
                    // screens' resources, and an unlisted section throws.
                    switch ((StudioQuickStyle.Section) this.captured) {
                        case MATERIAL:
                            labelRes = R.string.quick_material;
                            break;
                        case COLORS:
                            labelRes = R.string.quick_colors;
                            break;
                        case FONT:
                            labelRes = R.string.studio_font;
                            break;
                        case SIZE:
                            labelRes = R.string.filter_size;
                            break;
                        default:
                            throw new D5.s_2(0, 0);
                    }
                    StudioControls.captionText(R4.f_2.q0(labelRes, composer), null, false, 12, false, composer, 3072, 22);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) != 2 || !composer.x()) {
                    // The label resource comes from StudioEditorHelpers.getCategoryLabelRes for
                    // the captured content filter.
                    StudioControls.captionText(R4.f_2.q0(StudioEditorHelpers.getCategoryLabelRes((StudioDesignFilters.Content) this.captured), composer), null, false, 12, false, composer, 3072, 22);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) != 2 || !composer.x()) {
                    // The captured v0.e_2 is passed to T.q0_2.a with flags 48 and 12, after the
                    // same skip test on bits 11.
                    T.q0_2.a((v0.e_2) this.captured, null, null, 0L, composer, 48, 12);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) != 2 || !composer.x()) {
                    int labelRes;
                    // Six presets each map to a label; SOFT_SHADOW uses the general studio_shadow
                    // string rather than an fx-specific one.
                    switch ((StudioEffectPreset) this.captured) {
                        case WARM:
                            labelRes = R.string.studio_fx_warm;
                            break;
                        case COOL:
                            labelRes = R.string.studio_fx_cool;
                            break;
                        case VIVID:
                            labelRes = R.string.studio_fx_vivid;
                            break;
                        case MONO:
                            labelRes = R.string.studio_fx_mono;
                            break;
                        case SOFT_GLOW:
                            labelRes = R.string.studio_fx_glow;
                            break;
                        case SOFT_SHADOW:
                            labelRes = R.string.studio_shadow;
                            break;
                        default:
                            throw new D5.s_2(0, 0);
                    }
                    // Unlike the caption kinds, the label goes to S2_2.b with no text style and
                    // the mask 131070.
                    S2_2.b(R4.f_2.q0(labelRes, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) != 2 || !composer.x()) {
                    // The caption is the installed pack's collection title from its manifest,
                    // shown like the other captions.
                    StudioControls.captionText(((InstalledPack) this.captured).manifest.getCollection().getTitle(), null, false, 12, false, composer, 3072, 22);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                W.p_2 composer = (W.p_2) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 11) != 2 || !composer.x()) {
                    // The caption shows the captured map entry's value cast to String; the key is
                    // not read.
                    StudioControls.captionText((String) ((Map.Entry) this.captured).getValue(), null, false, 12, false, composer, 3072, 22);
                } else {
                    composer.K();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
