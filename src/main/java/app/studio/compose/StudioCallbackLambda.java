package app.studio.compose;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.WindowManager;

import app.catalog.ComposeItemContent;
import app.catalog.ItemLabelMapper;
import app.navigation.AppPalette;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.ActionBinding;
import com.cyvinix.one4widgets.studio.DataSnapshot;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.GlobalType;
import com.cyvinix.one4widgets.studio.GroupBackgroundKind;
import com.cyvinix.one4widgets.studio.RequestNodePhoto;
import com.cyvinix.one4widgets.studio.SettingRowContent;
import com.cyvinix.one4widgets.studio.StudioCallbackAdapter;
import com.cyvinix.one4widgets.studio.StudioContentLambda3;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioGlobal;
import com.cyvinix.one4widgets.studio.StudioHomeTargets;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.TapKind;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-argument lambda whose behaviour is selected by {@code caseIndex}.
 */
public final class StudioCallbackLambda extends Lambda implements Function1 {

    /**
     * What each slot holds and its type depend on caseIndex. The invoke branch for that index
     * casts each slot back.
     */
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * This is the general constructor. Callers must place objects in the slots the branch for
     * caseIndex expects.
     */
    public StudioCallbackLambda(Object a, Object b, Object c, Object d, Object e, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
        this.fifth = e;
    }

    /**
     * Case 4 uses first as the context for the fallback package name, second as the document,
     * third as the tap callback, fourth as the app list state and fifth as the home targets state.
     */
    public StudioCallbackLambda(Context ctx, WidgetDocument doc, Function1 onEdit, W.V_2 customPkg, W.V_2 srsPkg) {
        super(1);
        this.caseIndex = 4;
        this.first = ctx;
        this.second = doc;
        this.third = (Lambda) onEdit;
        this.fourth = customPkg;
        this.fifth = srsPkg;
    }

    /**
     * The slots do not follow parameter order. selection goes to first and textValue to third,
     * matching the reads in case 1.
     */
    public StudioCallbackLambda(V0.A_2 textValue, K.f_2 selection, V0.n_2 options, B.f0_2 actions, I.w_2 screenId) {
        super(1);
        this.caseIndex = 1;
        this.third = textValue;
        this.first = selection;
        this.second = options;
        this.fourth = actions;
        this.fifth = screenId;
    }

    /**
     * The queue is first and the repository second, matching the argument order of the S3.h_2.a
     * call in case 8.
     */
    public StudioCallbackLambda(S3.h_2 iconRepo, ArrayList packages, ConcurrentLinkedQueue queue, Function1 onIcon, Function1 onError) {
        super(1);
        this.caseIndex = 8;
        this.first = queue;
        this.second = iconRepo;
        this.third = packages;
        this.fourth = (Lambda) onIcon;
        this.fifth = (Lambda) onError;
    }

    /**
     * caseIndex 10 has no case label, so instances built here run the default branch.
     * backendClient becomes fourth, the error callback there, and data becomes fifth, the success
     * callback.
     */
    public StudioCallbackLambda(LinkedHashSet skuIds, q3.m_2 productsManager, JSONObject header, n7.z_2 callbackWrapper, boolean isServiceSpecific, StudioCallbackAdapter backendClient, d.c_2 data) {
        super(1);
        this.caseIndex = 10;
        this.first = skuIds;
        this.second = productsManager;
        this.third = header;
        this.fourth = backendClient;
        this.fifth = data;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                G0.I_2 drawScope = (G0.I_2) obj;
                drawScope.b();
                float alpha = ((K.n_2) this.first).b.g();
                // A fully transparent cursor draws nothing, and the layout is not consulted.
                if (alpha != 0.0f) {
                    long selection = ((V0.A_2) this.third).b;
                    int rangeMarker = P0.I_2.c_3;
                    // The selection is packed into a long. Shifting right by 32 takes the high
                    // half, which is mapped through the offset transform before it is used to look
                    // up the cursor rectangle.
                    int transformedOffset = ((V0.t_2) this.second).j((int) (selection >> 32));
                    I.B0_2 layoutResult = ((I.Z_2) this.fourth).d();
                    o0.d_2 cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.a.c(transformedOffset);
                    } else {
                        // Without a layout result the cursor falls back to a zero rectangle. It is
                        // then drawn at the left edge after clamping, and has zero height.
                        cursorRect = new o0.d_2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float thickness = drawScope.y(I.m0_2.a);
                    float halfThickness = thickness / 2;
                    float cursorX = cursorRect.a + halfThickness;
                    r0.b_2 canvasScope = drawScope.m;
                    float maxX = o0.f_2.d(canvasScope.c()) - halfThickness;
                    // The upper bound is applied first and the lower bound last, so the lower
                    // bound wins on a canvas narrower than the stroke. With width 100 and
                    // thickness 2, x stays within [1, 99]. With width 1, maxX is 0 and x ends at
                    // 1.
                    if (cursorX > maxX) {
                        cursorX = maxX;
                    }
                    if (cursorX < halfThickness) {
                        cursorX = halfThickness;
                    }
                    long start = C5.b_2.b(cursorX, cursorRect.b);
                    long end = C5.b_2.b(cursorX, cursorRect.d);
                    p0.T_2 brush = (p0.T_2) this.fifth;
                    p0.r_2 canvas = canvasScope.m.c;
                    L3.G_2 paint = canvasScope.p;
                    // The paint is created once and cached on the canvas scope. Other draws reuse
                    // it, so every property this line depends on is set back below, and only when
                    // it differs.
                    if (paint == null) {
                        paint = p0.L_2.g();
                        paint.n(1);
                        canvasScope.p = paint;
                    }
                    brush.a(alpha, canvasScope.c(), paint);
                    if (!Intrinsics.areEqual((p0.m_2) paint.e, null)) {
                        paint.h(null);
                    }
                    if (paint.b != 3) {
                        paint.f(3);
                    }
                    Paint nativePaint = (Paint) paint.c;
                    if (nativePaint.getStrokeWidth() != thickness) {
                        paint.m(thickness);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        ((Paint) paint.c).setStrokeMiter(4.0f);
                    }
                    if (paint.c() != 0) {
                        paint.k(0);
                    }
                    if (paint.d() != 0) {
                        paint.l(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        paint.i(1);
                    }
                    canvas.c(start, end, paint);
                }
                return unit;
            }
            case 1: {
                K.A_2 state = (K.A_2) obj;
                // Without a modifier node, the three node-derived fields are set to null rather
                // than kept.
                K.w_2 modifierNode = ((K.f_2) this.first).a;
                state.h = (V0.A_2) this.third;
                state.i = (V0.n_2) this.second;
                state.c = (B.f0_2) this.fourth;
                state.d = (I.w_2) this.fifth;
                state.e = modifierNode != null ? modifierNode.A : null;
                state.f = modifierNode != null ? modifierNode.B : null;
                state.g = modifierNode != null ? (H0.d1) G0.f_2.i(modifierNode, H0.r0_2.q) : null;
                return unit;
            }
            case 2: {
                C.j listScope = (C.j) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                ArrayList rows = (ArrayList) this.first;
                int size = rows.size();
                // Case 2 passes no key factory, so items are identified by position only.
                E0.S_2 contentTypes = new E0.S_2(8, rows);
                W.V_2 rowState = (W.V_2) this.fourth;
                AppPalette palette = (AppPalette) this.fifth;
                Object selected = this.second;
                Function1 onSelect = (Function1) this.third;
                SettingRowContent rowContent = new SettingRowContent(rows, selected, onSelect, rowState, palette);
                listScope.n(size, null, contentTypes, new e0.a_2(rowContent, true, -632812321));
                return unit;
            }
            case 3: {
                C.j listScope = (C.j) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                ArrayList rows = (ArrayList) this.first;
                int size = rows.size();
                // Case 3 supplies keys, unlike case 2, so rows keep their identity when the list
                // changes.
                E0.S_2 keys = new E0.S_2(9, rows);
                E0.S_2 contentTypes = new E0.S_2(10, rows);
                AppPalette palette = (AppPalette) this.fourth;
                String selected = (String) this.second;
                Function1 onSelect = (Function1) this.third;
                DataSnapshot snapshot = (DataSnapshot) this.fifth;
                SettingRowContent rowContent = new SettingRowContent(rows, selected, onSelect, palette, snapshot);
                listScope.n(size, keys, contentTypes, new e0.a_2(rowContent, true, -632812321));
                return unit;
            }
            case 4: {
                TapKind kind = (TapKind) obj;
                Intrinsics.checkNotNullParameter(kind, "kind");
                int ordinal = kind.ordinal();
                WidgetDocument document = (WidgetDocument) this.second;
                String value = "";
                String target;
                // Default target for the chosen tap kind, picked by the kind's position in the enum
                switch (ordinal) {
                    // These cases match ordinals, not names. Reordering TapKind changes which
                    // kinds get these defaults, while the switch on kind further down matches by
                    // name and is unaffected.
                    case 9:
                        target = "https://example.com";
                        break;
                    case 8: {
                        // This uses the package of the first app in the list. If the list is empty
                        // or that entry has no package, the host app's own package name is used.
                        Pair firstApp = (Pair) CollectionsKt.firstOrNull((List) ((W.V_2) this.fourth).getValue());
                        if (firstApp != null) {
                            target = (String) firstApp.getFirst();
                            if (target != null) {
                                break;
                            }
                        }
                        target = ((Context) this.first).getPackageName();
                        break;
                    }
                    case 11: {
                        Iterator<StudioGlobal> iterator = document.getStates().iterator();
                        StudioGlobal global;
                        // If the document has no TOGGLE global, this throws NoSuchElementException
                        // and no tap is delivered. Case 12 does the same for NUMBER.
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            global = iterator.next();
                        } while (global.getType() != GlobalType.TOGGLE);
                        target = global.getKey();
                        break;
                    }
                    case 12: {
                        Iterator<StudioGlobal> iterator = document.getStates().iterator();
                        StudioGlobal global;
                        do {
                            if (!iterator.hasNext()) {
                                throw new NoSuchElementException("Collection contains no element matching the predicate.");
                            }
                            global = iterator.next();
                        } while (global.getType() != GlobalType.NUMBER);
                        target = global.getKey();
                        break;
                    }
                    case 13:
                        // first throws on an empty state list, so this default needs at least one
                        // global.
                        target = ((StudioGlobal) CollectionsKt.first(document.getStates())).getKey();
                        break;
                    case 15:
                        target = "My task";
                        break;
                    default:
                        target = "";
                        break;
                }
                // HOME_ kinds ignore the default above. They take the first binding's target, or
                // "" when there is no binding or its target is null.
                if (StringsKt.startsWith(kind.name(), "HOME_", false)) {
                    ActionBinding binding = (ActionBinding) CollectionsKt.firstOrNull(((StudioHomeTargets) ((W.V_2) this.fifth).getValue()).bindingsFor(kind));
                    if (binding != null) {
                        target = binding.target;
                    } else {
                        target = null;
                    }
                    if (target == null) {
                        target = "";
                    }
                }
                switch (kind) {
                    case INCREMENT:
                        value = "1";
                        break;
                    case SET_STATE:
                        // This also throws on an empty state list. The value is the first global's
                        // literal, regardless of which global the target names.
                        value = ((StudioGlobal) CollectionsKt.first(document.getStates())).getValue().getLiteral();
                        break;
                    default:
                        break;
                }
                Intrinsics.checkNotNull(target);
                StudioTap tap = new StudioTap(kind, target, value);
                ((Function1) (Lambda) this.third).invoke(tap);
                return unit;
            }
            case 5: {
                GroupBackgroundKind kind = (GroupBackgroundKind) obj;
                Intrinsics.checkNotNullParameter(kind, "kind");
                WidgetDocument doc = (WidgetDocument) this.first;
                StudioNode groupNode = (StudioNode) this.second;
                Context ctx = (Context) this.third;
                Object result;
                try {
                    String id = groupNode.getId();
                    String label = ctx.getString(R.string.studio_group_background);
                    Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                    // Any Throwable, including errors, is caught and turned into a failure. The
                    // document is then left as it was, and only the message is shown.
                    result = FormulaUtils.setGroupBackground(doc, id, kind, label);
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                // Success and failure are both read from result. applyEdit runs only on success,
                // and the message only on failure.
                boolean failed = result instanceof Result.Failure;
                StudioEditorViewModel viewModel = (StudioEditorViewModel) this.fourth;
                if (!failed) {
                    WidgetDocument updatedDoc = (WidgetDocument) result;
                    viewModel.applyEdit(updatedDoc);
                    // A photo is requested only for PHOTO backgrounds, and only when the view
                    // model's layout document equals the edited one after applyEdit.
                    if (kind == GroupBackgroundKind.PHOTO && Intrinsics.areEqual(viewModel.getLayoutDocument(), updatedDoc)) {
                        StudioNode photoNode = FormulaUtils.findNode(updatedDoc, groupNode.getId());
                        if (photoNode != null) {
                            // Only a node that has no photo yet asks for one
                            if (!StringsKt.isBlank(photoNode.getAsset())) {
                                photoNode = null;
                            }
                            if (photoNode != null) {
                                String photoNodeId = photoNode.getId();
                                ((RequestNodePhoto) this.fifth).invoke(photoNodeId);
                            }
                        }
                    }
                }
                // The message may be null. It is passed on unchanged.
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    viewModel.setNodeErrorMessage(error.getMessage());
                }
                return unit;
            }
            case 6: {
                C.j listScope = (C.j) obj;
                Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
                H0.V0_2 platformHandle = (H0.V0_2) this.third;
                W.V_2 headerState = (W.V_2) this.second;
                StudioEditorViewModel viewModel = (StudioEditorViewModel) this.first;
                StudioContentLambda3 header = new StudioContentLambda3(6, headerState, viewModel, platformHandle);
                // The header is added before the node items, so it always comes first in the list.
                C.j.m(listScope, null, new e0.a_2(header, true, 1920715089), 3);
                List nodes = (List) viewModel.pendingNodes.getValue();
                int size = nodes.size();
                // Keys, content types and item content all read the same nodes list, so the item
                // count and lookups stay consistent within one pass.
                ItemLabelMapper keys = new ItemLabelMapper(nodes, 15);
                ItemLabelMapper contentTypes = new ItemLabelMapper(nodes, 16);
                W.V_2 firstState = (W.V_2) this.fourth;
                W.V_2 secondState = (W.V_2) this.fifth;
                ComposeItemContent itemContent = new ComposeItemContent(nodes, viewModel, firstState, secondState, 2);
                listScope.n(size, keys, contentTypes, new e0.a_2(itemContent, true, -632812321));
                return unit;
            }
            case 7: {
                W.F_2 effectScope = (W.F_2) obj;
                W.V_2 currentCallback = (W.V_2) this.fifth;
                S6.n_2 resultCallback = new S6.n_2(4, currentCallback);
                S1.z_2 contract = (S1.z_2) this.fourth;
                // The launcher is stored in the shared holder before the effect returns, so code
                // holding the holder can reach it.
                f.h_2 launcher = ((c.l_2) this.second).c((String) this.third, contract, resultCallback);
                d.a_2 launcherHolder = (d.a_2) this.first;
                launcherHolder.a = launcher;
                return new E.D_2(9, launcherHolder);
            }
            case 8: {
                u7.F_2 event = (u7.F_2) obj;
                Intrinsics.checkNotNullParameter(event, "it");
                e7.o_2 payload = event.a;
                d8.i_2 wrapped = new d8.i_2(payload);
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) this.first;
                // The event is enqueued before the call, so S3.h_2.a sees it in the same queue it
                // drains.
                queue.add(wrapped);
                ArrayList pending = (ArrayList) this.third;
                Lambda onSuccess = (Lambda) this.fourth;
                Lambda onFailure = (Lambda) this.fifth;
                S3.h_2.a((S3.h_2) this.second, pending, queue, (Function1) onSuccess, (Function1) onFailure);
                return unit;
            }
            case 9: {
                W.F_2 effectScope = (W.F_2) obj;
                f1.r_2 popupLayout = (f1.r_2) this.first;
                WindowManager.LayoutParams params = popupLayout.A;
                // The popup is attached to the window manager with its own layout params before
                // its content and position are set.
                popupLayout.z.addView(popupLayout, params);
                String tag = (String) this.fourth;
                b1.k direction = (b1.k) this.fifth;
                popupLayout.k((Function0) this.second, (f1.v_2) this.third, tag, direction);
                return new E.D_2(12, popupLayout);
            }
            default: {
                Map productsById = (Map) obj;
                StudioCallbackAdapter onError = (StudioCallbackAdapter) this.fourth;
                LinkedHashSet productIds = (LinkedHashSet) this.first;
                Intrinsics.checkNotNullParameter(productsById, "productsById");
                try {
                    // Products that were requested but not returned
                    ArrayList missing = new ArrayList<>();
                    Iterator iterator = productIds.iterator();
                    while (iterator.hasNext()) {
                        Object productId = iterator.next();
                        // Products are matched by exact id. Ids returned but never requested are
                        // ignored here.
                        if (!productsById.containsKey((String) productId)) {
                            missing.add(productId);
                        }
                    }
                    // toSet keeps the order of productIds, because the list was filled in that
                    // order.
                    Set missingIds = CollectionsKt.toSet(missing);
                    Set missingOrNull;
                    // An empty set becomes null, so nothing is logged when every requested product
                    // came back. The success result still receives the empty set.
                    if (!((Collection) missingIds).isEmpty()) {
                        missingOrNull = missingIds;
                    } else {
                        missingOrNull = null;
                    }
                    q3.m_2 productsManager = (q3.m_2) this.second;
                    if (missingOrNull != null) {
                        boolean isTestStore = ((n7.a_2) productsManager.p).d == e7.X0_2.TEST_STORE;
                        n7.B_2 intent = n7.B_2.GOOGLE_WARNING;
                        H0.w0_2 message = new H0.w0_2(intent, isTestStore, missingOrNull);
                        // The intent is fixed, so the branch taken is fixed by the switch map
                        // entry for that constant.
                        switch (n7.D_2.$SwitchMap$n7$B_2[intent.ordinal()]) {
                            case 1:
                            case 5:
                            case 8:
                            case 9: {
                                e7.N level = e7.N.DEBUG;
                                // A message is logged only when the configured level compares at
                                // or below the message's level.
                                if (n7.m_2.a.compareTo(level) <= 0) {
                                    String tag = "[Purchases] - " + level.name();
                                    String msg = (String) message.a();
                                    Intrinsics.checkNotNullParameter(tag, "tag");
                                    Intrinsics.checkNotNullParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            case 2:
                            case 6:
                            case 12:
                            case 14: {
                                String msg = (String) message.a();
                                Intrinsics.checkNotNullParameter(msg, "msg");
                                // Error messages are logged without checking the configured level.
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            case 3:
                            case 10:
                            case 11:
                            case 13: {
                                e7.N level = e7.N.WARN;
                                if (n7.m_2.a.compareTo(level) <= 0) {
                                    String tag = "[Purchases] - " + level.name();
                                    String msg = (String) message.a();
                                    Intrinsics.checkNotNullParameter(tag, "tag");
                                    Intrinsics.checkNotNullParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            case 4:
                            case 7: {
                                e7.N level = e7.N.INFO;
                                if (n7.m_2.a.compareTo(level) <= 0) {
                                    String tag = "[Purchases] - " + level.name();
                                    String msg = (String) message.a();
                                    Intrinsics.checkNotNullParameter(tag, "tag");
                                    Intrinsics.checkNotNullParameter(msg, "msg");
                                    Log.i(tag, msg);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    g9.d_2 offeringParser = (g9.d_2) productsManager.n;
                    e7.X0_2 store = ((n7.a_2) productsManager.p).d;
                    e7.U_2 offerings = offeringParser.t((JSONObject) this.third, productsById, store);
                    Object offeringsById = offerings.b;
                    // With no offerings the error callback runs and the method returns early, so
                    // the success callback never runs.
                    if (((Map) offeringsById).isEmpty()) {
                        e7.y0_2 code = e7.y0_2.ConfigurationError;
                        // The wording depends only on whether the store is the test store.
                        String packageErr = store == e7.X0_2.TEST_STORE
                                ? "There's a problem with your configuration. None of the products registered in the RevenueCat dashboard could be found.\nMore information: https://rev.cat/why-are-offerings-empty"
                                : "There's a problem with your configuration. None of the products registered in the RevenueCat dashboard could be fetched from the Play Store.\nMore information: https://rev.cat/why-are-offerings-empty";
                        onError.invoke(new e7.x0_2(code, packageErr));
                        return unit;
                    }
                    e7.N verbose = e7.N.VERBOSE;
                    if (n7.m_2.a.compareTo(verbose) <= 0) {
                        String tag = "[Purchases] - " + verbose.name();
                        Object[] formatArgs = new Object[1];
                        // The count is boxed as an Integer, which %d requires.
                        formatArgs[0] = ((Map) offeringsById).size();
                        String msg = String.format("Offerings object created with %d offerings", Arrays.copyOf(formatArgs, 1));
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        Log.v(tag, msg);
                    }
                    ((d.c_2) this.fifth).invoke(new v7.f_2(offerings, productIds, missingIds));
                    return unit;
                } catch (Exception offeringError) {
                    // Only JSONException and Q8.e_2 are logged and reported through the error
                    // callback. Any other exception leaves invoke unchanged through sneakyThrow,
                    // and neither callback runs.
                    if (offeringError instanceof JSONException ? false : !(offeringError instanceof Q8.e_2)) {
                        throw sneakyThrow(offeringError);
                    }
                    n7.B_2 intent = n7.B_2.RC_ERROR;
                    n7.y_2 message = new n7.y_2(intent, offeringError, 1);
                    switch (n7.D_2.$SwitchMap$n7$B_2[intent.ordinal()]) {
                        case 1:
                        case 5:
                        case 8:
                        case 9: {
                            e7.N level = e7.N.DEBUG;
                            if (n7.m_2.a.compareTo(level) <= 0) {
                                String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                                String msg = (String) message.a();
                                Intrinsics.checkNotNullParameter(tag, "tag");
                                Intrinsics.checkNotNullParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 2:
                        case 6:
                        case 12:
                        case 14: {
                            String msg = (String) message.a();
                            Intrinsics.checkNotNullParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        case 3:
                        case 10:
                        case 11:
                        case 13: {
                            e7.N level = e7.N.WARN;
                            if (n7.m_2.a.compareTo(level) <= 0) {
                                String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                                String msg = (String) message.a();
                                Intrinsics.checkNotNullParameter(tag, "tag");
                                Intrinsics.checkNotNullParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 4:
                        case 7: {
                            e7.N level = e7.N.INFO;
                            if (n7.m_2.a.compareTo(level) <= 0) {
                                String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                                String msg = (String) message.a();
                                Intrinsics.checkNotNullParameter(tag, "tag");
                                Intrinsics.checkNotNullParameter(msg, "msg");
                                Log.i(tag, msg);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    e7.y0_2 code = e7.y0_2.UnexpectedBackendResponseError;
                    // The localized message may be null, and it is passed on as is.
                    String localizedMessage = offeringError.getLocalizedMessage();
                    onError.invoke(new e7.x0_2(code, localizedMessage));
                    return unit;
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is. T is
        // inferred as an unchecked type at the call site, so no throws clause is needed. The
        // declared return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
