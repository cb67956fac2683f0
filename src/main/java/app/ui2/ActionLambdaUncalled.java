// Kinds of app.ui2.ActionLambda that no file of the program constructs, moved verbatim with their constructors and
// imports; left out of the build (README). They are copies of library internals: activity's BackHandler effect (0,
// its dispose E.DisposeCallbacks kind 10 walks OnBackPressedCallback's private cancellables), Compose ui's AndroidViewHolder draw
// (1, its private isDrawing), SaveableStateHolderImpl's registry effect (6, a private class), drag-and-drop
// hit-testing (9, the package-private DragAndDropModifierOnDragListener's private interestedNodes and contains),
// foundation's ScrollingLogic (the default: internal, value-class-mangled members), and RevenueCat internals of a
// newer RevenueCat than 9.3.0 (2-5, 7, 8, 12-14: the customer-info dispatch, storefront, offerings and purchased-
// products code under R8-merged classes that are in no file and private members of 9.3.0).
package app.ui2;

import E.DisposeCallbacks;

import F8.j0_2;

import G0.G_2;
import G0.u0_2;
import G0.v0_2;

import H0.x_2;

import I.k0_2;

import P0.p_2;

import P7.J_2;
import P7.y_2;

import android.graphics.Canvas;
import android.util.Log;
import android.view.DragEvent;

import androidx.lifecycle.u_2;

import com.google.android.gms.internal.ads.xc;
import com.cyvinix.one4widgets.studio.UiStandings;

import e1.i_2;

import e7.O0_2;
import e7.P;
import e7.f1_2;
import e7.o_2;
import e7.r0_2;
import e7.x0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import n0.r_2;

import n7.n_2;

import p0.N;
import p0.U_2;

import app.adapter.m_2;

import v.a0_2;

import y.E0_2;
import y.H0_2;

/**
 * One Function1 whose behaviour is picked by kind. The three Object fields carry the captured
 * values, and each case casts them back to the types its constructor or caller stored, so a kind
 * that does not match its field contents fails with ClassCastException inside invoke. The
 * constructors here set only kinds 2, 3, 7 and 8.
 */
final class ActionLambdaUncalled extends Lambda implements Function1 {
    /**
     * Selects the branch of invoke. Any value without its own case, such as 10 or 11, falls into
     * the default scroll branch.
     */
    public final int kind;
    /**
     * first, second and third hold the captured values in constructor order. Their meaning and
     * type depend entirely on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind 2 ignores its argument when invoked and hands callback and error to handler.
     */
    public ActionLambdaUncalled(O2.b_2 handler, Function1 callback, x0_2 error) {
        super(1);
        kind = 2;
        first = handler;
        second = callback;
        third = error;
    }

    /**
     * Kind 3 expects the customer info (an o_2) as the invoke argument. It records that value
     * under id before passing it on to callback.
     */
    public ActionLambdaUncalled(S3.h_2 owner, String id, Function1 callback) {
        super(1);
        kind = 3;
        first = owner;
        second = id;
        third = callback;
    }

    /**
     * Kind 8 keeps date for the x call made in invoke and passes the invoke argument, the error,
     * to callback.
     */
    public ActionLambdaUncalled(g7.l_2 billing, Date date, Function1 callback) {
        super(1);
        kind = 8;
        first = billing;
        second = date;
        third = callback;
    }

    /**
     * Kind 7 keeps onError in second and onSuccess in third. Both are reused whether the
     * connection attempt fails now or later.
     */
    public ActionLambdaUncalled(g7.l_2 billing, Function1 onError, Function1 onSuccess) {
        super(1);
        kind = 7;
        first = billing;
        second = onError;
        third = onSuccess;
    }


    /**
     * Most kinds return Unit.INSTANCE. The exceptions are kind 0, which returns a
     * DisposeCallbacks; kind 6, which returns an f0.f_2 or throws on a reused key; and kind 9,
     * which returns a traversal action.
     */
    @Override
    public final Object invoke(Object arg) {
        // Only the default branch uses factor. It becomes -1 when the scroll node's B is false,
        // which flips the delta on the way in and the consumed amount on the way out.
        float factor = 1.0F;
        boolean matched = false;
        // Stays null unless kind 1 finds a non-null u on second.
        x_2 ownerView = null;
        switch (kind) {
            case 0:
                {
                    // Kind 0 registers callback with dispatcher for owner. It then returns a
                    // DisposeCallbacks of kind 10 that wraps the same callback.
                    c.x_2 dispatcher = (c.x_2) this.first;
                    u_2 owner = (u_2) second;
                    BackCallback callback = (BackCallback) third;
                    dispatcher.a(owner, callback);
                    return new DisposeCallbacks(10, callback);
                }
            case 1:
                {
                    // The canvas holder is taken from the draw scope argument before the
                    // visibility check.
                    p0.r_2 canvasHolder = ((r0.d_2) arg).E().q();
                    i_2 holder = (e1.r_2) this.first;
                    // 8 is View.GONE, so a gone view is not drawn at all and G is left untouched.
                    if (holder.getView().getVisibility() != 8) {
                        // G is true only while the draw runs. There is no finally block, so an
                        // exception thrown from draw leaves G set.
                        holder.G = true;
                        x_2 attached = ((G_2) second).u;
                        if (attached != null) {
                            ownerView = attached;
                        }
                        if (ownerView != null) {
                            // The holder's canvas is drawn into only when an owner view was found.
                            Canvas canvas = p0.e_2.a(canvasHolder);
                            ownerView.getAndroidViewsHandler$ui_release();
                            ((e1.r_2) third).draw(canvas);
                        }
                        holder.G = false;
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Kind 2 wraps callback and error in an e7.u_2 tagged 0 and passes it to
                    // handler's b.
                    Function1 callback = (Function1) second;
                    x0_2 error = (x0_2) third;
                    e7.u_2 task = new e7.u_2(callback, error, 0);
                    ((O2.b_2) this.first).b(task);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // The value is recorded through owner's d before callback sees it, so the
                    // callback runs after the record.
                    o_2 customerInfo = (o_2) arg;
                    ((q3.r_2) ((S3.h_2) this.first).d).D(customerInfo, (String) second);
                    ((Function1) third).invoke(customerInfo);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    // Kind 4 passes the error and the date to p_2.e, then the error to third.
                    x0_2 error = (x0_2) arg;
                    Date date = (Date) second;
                    p_2.e((p_2) this.first, error, date);
                    ((O0_2) third).invoke(error);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // Kind 5 mirrors kind 4 but passes null as the error to p_2.e, then forwards
                    // the customer info to third.
                    o_2 customerInfo = (o_2) arg;
                    Date date = (Date) second;
                    p_2.e((p_2) this.first, null, date);
                    ((O0_2) third).invoke(customerInfo);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    f0.g_2 holder = (f0.g_2) this.first;
                    // Kind 6 refuses a key that is already present in b. For example, if second is
                    // "k" and a first call has already stored "k", the next call throws "Key k was
                    // used multiple times ".
                    Map entries = holder.b;
                    Object key = second;
                    if (entries.containsKey(key)) {
                        String message = ("Key " + key + " was used multiple times ").toString();
                        throw new IllegalArgumentException(message);
                    }
                    // The key is removed from a before the entry is put into b, so a key sits in
                    // at most one of the two maps after this step.
                    holder.a.remove(key);
                    Map registry = holder.b;
                    f0.e_2 entry = (f0.e_2) third;
                    registry.put(key, entry);
                    return new f0.f_2(entry, holder, key);
                }
            case 7:
                {
                    x0_2 error = (x0_2) arg;
                    Function1 onError = (Function1) second;
                    // A null error means the connection succeeded. In that case a second request
                    // goes to connection with a g7.g_2 continuation and a K7.l_2 failure handler
                    // tagged 4, both of which keep onError.
                    if (error == null) {
                        g7.l_2 billing = (g7.l_2) this.first;
                        j7.c_2 connection = billing.x;
                        Function1 onSuccess = (Function1) third;
                        connection.b(new g7.g_2(billing, onSuccess, onError), new K7.l_2(onError, 4));
                    } else {
                        // On failure the error is logged and then handed to onError. onSuccess is
                        // never called in that case.
                        Log.e("[Purchases] - ERROR",
                                String.format("Error connecting to billing client to get store country: %s",
                                Arrays.copyOf(new Object[]{error}, 1)));
                        onError.invoke(error);
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    x0_2 error = (x0_2) arg;
                    int companionValue = g7.l_2.A;
                    Date date = (Date) second;
                    ((g7.l_2) this.first).x(false, date, null);
                    ((Function1) third).invoke(error);
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    v0_2 node = (v0_2) arg;
                    l0.c_2 target = (l0.c_2) node;
                    // A node is considered only if it is in the b set of the drag-and-drop manager
                    // reached through second.
                    if (((H0.x0_2) ((x_2) G0.f_2.w((l0.c_2) second)).getDragAndDropManager()).b.contains(target)) {
                        DragEvent event = (DragEvent) ((Y5.g_2) third).n;
                        // The hit test uses the drag event's x and y. The first node hit is stored
                        // in the ObjectRef and ends the traversal, so later nodes are never
                        // tested.
                        if (c8.a_2.c(target, C5.b_2.b(event.getX(), event.getY()))) {
                            ((Ref.ObjectRef) this.first).element = node;
                            return u0_2.CancelTraversal;
                        }
                    }
                    return u0_2.ContinueTraversal;
                }
            case 12:
                {
                    List products = (List) arg;
                    f1_2 helper = (f1_2) ((m_2) this.first).o;
                    LinkedHashMap found = (LinkedHashMap) second;
                    k0_2 listener = (k0_2) third;
                    // Kind 12 hands found, the product list and listener to f1_2.c as an N1.k
                    // tagged 8.
                    f1_2.c(helper, new N1.k(8, found, products, listener));
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    v7.f_2 resultData = (v7.f_2) arg;
                    // current may be null. In that case d.r is skipped, but f is still cleared to
                    // an empty list.
                    P current = resultData.a.a;
                    if (current != null) {
                        ((v7.e_2) this.first).d.r(current);
                    }
                    q3.h_2 cache = ((v7.e_2) this.first).f;
                    cache.A(EmptyList.INSTANCE);
                    p_2 state = ((v7.e_2) this.first).a;
                    e7.U_2 offerings = resultData.a;
                    String requestKey = (String) second;
                    // The cache fields, the optional stored key and state.m are all updated under
                    // state's lock, so readers that lock on state see them change together.
                    synchronized (state) {
                        xc cached = (xc) state.p;
                        cached.m = offerings;
                        cached.n = new Date();
                        // A null requestKey leaves the stored string unchanged. The store's own
                        // lock guards the write.
                        if (requestKey != null) {
                            p7.d_2 store = (p7.d_2) state.n;
                            synchronized (store) {
                                store.a.edit().putString((String) store.p.getValue(), requestKey).apply();
                            }
                        }
                        // n is assigned again after the optional write, so it ends at the later of
                        // the two times.
                        xc refreshed = (xc) state.p;
                        Date now = new Date();
                        refreshed.n = now;
                        // state.m receives a new String built from q's b().
                        char[] chars = ((n_2) state.q).b().toCharArray();
                        state.m = new String(chars);
                    }
                    v7.e_2 manager = (v7.e_2) this.first;
                    F7.m_2 handler = manager.l;
                    v7.d_2 callback = (v7.d_2) third;
                    // Both follow-up tasks are queued after the lock is released. The UiStandings
                    // tagged 21 goes to handler, and the N1.k tagged 9 goes to owner.h.
                    handler.c(new UiStandings(21, manager, callback, resultData));
                    v7.e_2 owner = (v7.e_2) this.first;
                    f1_2.c(owner.h, new N1.k(9, resultData, owner, current));
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Map purchasesByToken = (Map) arg;
                    // known holds the purchases already present in the store's h result. Any
                    // settled purchase missing from it is marked isNew.
                    List known = ((p7.d_2) ((f1_2) this.first).m).h(purchasesByToken);
                    Iterable purchases = (Iterable) purchasesByToken.values();
                    ArrayList settled = new ArrayList<>();
                    for (Object purchase : purchases) {
                        // Pending purchases are dropped, so only settled ones produce entries.
                        if (((J_2) purchase).r != y_2.PENDING) {
                            settled.add(purchase);
                        }
                    }
                    ArrayList detailsList = new ArrayList<>();
                    for (J_2 transaction : (ArrayList<J_2>) settled) {
                        boolean isNew = !known.contains(transaction);
                        r0_2 type = transaction.o;
                        Date expiry;
                        switch (type) {
                            // Subscriptions get an expiry one day from now: the current time plus
                            // 86,400,000 ms. Every other type gets a null expiry.
                            case SUBS:
                                {
                                    long time = new Date().getTime();
                                    long millis = TimeUnit.DAYS.toMillis(1L) + time;
                                    expiry = new Date(millis);
                                    break;
                                }
                            default:
                                expiry = null;
                                break;
                        }
                        Iterable productIds = transaction.n;
                        // The list is presized to the number of product ids, or to 10 when
                        // productIds is not a Collection.
                        int size = CollectionsKt.collectionSizeOrDefault(productIds, 10);
                        ArrayList entries = new ArrayList<>(size);
                        for (String productId : (Iterable<String>) productIds) {
                            // A product id with no details in third's map still produces an entry,
                            // with null text and empty extras.
                            w7.b_2 details = (w7.b_2) ((w7.c_2) third).a.get(productId);
                            String text = details != null ? details.b : null;
                            List extras = details != null ? details.c : EmptyList.INSTANCE;
                            entries.add(new w7.d_2(productId, text, transaction, extras, expiry, isNew));
                        }
                        CollectionsKt.addAll(detailsList, entries);
                    }
                    ((E.StudioValueCallbacks) second).invoke(detailsList);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch treats the argument as a scroll delta in pixels.
                    float delta = ((Number) arg).floatValue();
                    y.k scrollNode = (y.k) this.first;
                    if (!scrollNode.B) {
                        factor = -1.0F;
                    }
                    float scaled = factor * delta;
                    H0_2 logic = scrollNode.A;
                    // The scaled delta goes through the node's logic conversions, g and then d,
                    // before the scroll is dispatched through scope.
                    long offset = logic.d(logic.g(scaled));
                    H0_2 scope = ((E0_2) third).a;
                    float consumed = logic.f(logic.d(H0_2.a(scope, scope.h, offset, 1))) * factor;
                    // If less is consumed than was asked for, the job is cancelled. For example,
                    // delta 10 with consumed 4 cancels it with "… (4.0 < 10.0)", while consumed 10
                    // lets the animation continue.
                    if (Math.abs(consumed) < Math.abs(delta)) {
                        String message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < "
                                + delta + ")";
                        j0_2 job = (j0_2) second;
                        CancellationException cancellation = new CancellationException(message);
                        cancellation.initCause(null);
                        job.c(cancellation);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
