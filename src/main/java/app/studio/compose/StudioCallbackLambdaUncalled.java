// Kinds of StudioCallbackLambda that no file of the program constructs and that cannot compile against the served
// libraries, moved verbatim with the constructors only they use; left out of the build (README): 0 (foundation's text
// cursor draw: CanvasDrawScope's stroke paint is private), 1 (the legacy text input request's startInput: its fields
// are private), 8 (a RevenueCat customer-info queue whose classes no served member matches), 9 (Popup's attach
// effect: PopupLayout's window manager is private) and the default (RevenueCat's OfferingsFactory callback: its
// parser and app config are private).
package app.studio.compose;

import android.graphics.Paint;
import android.util.Log;
import android.view.WindowManager;
import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.studio.StudioCallbackAdapter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a single-argument function whose behaviour is fixed by caseIndex. Its constructors set
 * caseIndex to 1, 8 and 10, and 10 is handled by the default branch. Each case casts the argument
 * and the five slots to the types it expects.
 */
final class StudioCallbackLambdaUncalled extends Lambda implements Function1 {
    public final int caseIndex;
    /**
     * The slots hold captures in an order that differs from each constructor's parameter order.
     * Each case reads them by slot, so a constructor's assignments must match the casts in its
     * case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * For case 1, selection goes to first, options to second, textValue to third, actions to
     * fourth and screenId to fifth, which matches the reads in case 1.
     */
    public StudioCallbackLambdaUncalled(V0.A_2 textValue, K.f_2 selection, V0.n_2 options, B.PickedValueCallbacks actions, I.w_2 screenId) {
        super(1);
        this.caseIndex = 1;
        this.third = textValue;
        this.first = selection;
        this.second = options;
        this.fourth = actions;
        this.fifth = screenId;
    }

    /**
     * For case 8, the queue goes first, the icon repository second and the packages list third.
     * The two callbacks go fourth and fifth, and case 8 passes them on as its success and failure
     * functions.
     */
    public StudioCallbackLambdaUncalled(S3.h_2 iconRepo, ArrayList packages, ConcurrentLinkedQueue queue, Function1 onIcon, Function1 onError) {
        super(1);
        this.caseIndex = 8;
        this.first = queue;
        this.second = iconRepo;
        this.third = packages;
        this.fourth = (Lambda) onIcon;
        this.fifth = (Lambda) onError;
    }

    /**
     * For the default branch, first holds the requested ids and second the products manager. Third
     * holds the header JSON given to the parser, fourth the object called on errors, and fifth the
     * one called with the result.
     */
    public StudioCallbackLambdaUncalled(LinkedHashSet skuIds, q3.m_2 productsManager, JSONObject header, n7.z_2 callbackWrapper, boolean isServiceSpecific, StudioCallbackAdapter backendClient, d.c_2 data) {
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
        // Every case returns Unit except 9, which returns a disposal object, and the default
        // branch, which can also rethrow.
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                G0.I_2 drawScope = (G0.I_2) obj;
                drawScope.b();
                // An alpha of 0 draws nothing; any other value goes on to draw the cursor.
                float alpha = ((K.n_2) this.first).b.g();
                if (alpha != 0.0f) {
                    long selection = ((V0.A_2) this.third).b;
                    int rangeMarker = P0.I_2.c_3;
                    // The packed selection keeps an offset in its upper 32 bits, and shifting
                    // right by 32 extracts it. A selection whose upper half holds 5 yields 5,
                    // which the second capture then maps to the offset used to find the rectangle.
                    int transformedOffset = ((V0.t_2) this.second).j((int) (selection >> 32));
                    I.B0_2 layoutResult = ((I.Z_2) this.fourth).d();
                    o0.d_2 cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.a.c(transformedOffset);
                    } else {
                        // Without a layout result the rectangle is all zeros, so after clamping
                        // the cursor sits at x equal to half the thickness.
                        cursorRect = new o0.d_2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float thickness = drawScope.y(I.m0_2.a);
                    float halfThickness = thickness / 2;
                    float cursorX = cursorRect.a + halfThickness;
                    r0.b_2 canvasScope = drawScope.m;
                    // The centre is clamped to keep the whole stroke inside the canvas width. With
                    // thickness 2 and width 100, a rectangle left of 100 gives 101, clamped to 99,
                    // and a left of -3 gives -2, raised to 1. The lower bound is applied last, so
                    // it wins when the canvas is narrower than the stroke.
                    float maxX = o0.f_2.d(canvasScope.c()) - halfThickness;
                    if (cursorX > maxX) {
                        cursorX = maxX;
                    }
                    if (cursorX < halfThickness) {
                        cursorX = halfThickness;
                    }
                    // Both points share x and run from the rectangle's top b to its bottom d,
                    // which gives a vertical line.
                    long start = C5.b_2.b(cursorX, cursorRect.b);
                    long end = C5.b_2.b(cursorX, cursorRect.d);
                    p0.T_2 brush = (p0.T_2) this.fifth;
                    p0.r_2 canvas = canvasScope.m.c;
                    L3.G_2 paint = canvasScope.p;
                    // The paint is created once and cached on the canvas scope. Later draws reuse
                    // it with whatever settings the previous draw left.
                    if (paint == null) {
                        paint = p0.L_2.g();
                        paint.n(1);
                        canvasScope.p = paint;
                    }
                    // The brush writes its colour, with the cursor's alpha, onto the paint before
                    // the stroke settings are adjusted.
                    brush.a(alpha, canvasScope.c(), paint);
                    if (!Intrinsics.areEqual((p0.m_2) paint.e, null)) {
                        paint.h(null);
                    }
                    // Each setting below is written only when it differs from the current one, so
                    // a reused paint that already matches is left untouched. Together they give a
                    // stroke of the cursor's thickness with miter 4.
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
                // Copies four captures onto the state, then three values taken from the modifier
                // node.
                K.A_2 state = (K.A_2) obj;
                K.w_2 modifierNode = ((K.f_2) this.first).a;
                state.h = (V0.A_2) this.third;
                state.i = (V0.n_2) this.second;
                state.c = (B.PickedValueCallbacks) this.fourth;
                state.d = (I.w_2) this.fifth;
                // A null modifier node sets e, f and g to null instead of keeping earlier values.
                state.e = modifierNode != null ? modifierNode.A : null;
                state.f = modifierNode != null ? modifierNode.B : null;
                state.g = modifierNode != null ? (H0.d1) G0.f_2.i(modifierNode, H0.r0_2.q) : null;
                return unit;
            }
            case 8: {
                u7.F_2 event = (u7.F_2) obj;
                // A null event is rejected before the queue is touched.
                Intrinsics.checkNotNullParameter(event, "it");
                e7.o_2 payload = event.a;
                d8.i_2 wrapped = new d8.i_2(payload);
                ConcurrentLinkedQueue queue = (ConcurrentLinkedQueue) this.first;
                // The wrapped payload joins the shared queue before S3.h_2.a is called with that
                // same queue, so that call sees the new element.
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
                // The popup view is attached to its window manager with its stored layout
                // parameters before k() receives the remaining captures.
                popupLayout.z.addView(popupLayout, params);
                String tag = (String) this.fourth;
                b1.k direction = (b1.k) this.fifth;
                popupLayout.k((Function0) this.second, (f1.v_2) this.third, tag, direction);
                return new E.DisposeCallbacks(12, popupLayout);
            }
            default: {
                Map productsById = (Map) obj;
                StudioCallbackAdapter onError = (StudioCallbackAdapter) this.fourth;
                LinkedHashSet productIds = (LinkedHashSet) this.first;
                Intrinsics.checkNotNullParameter(productsById, "productsById");
                try {
                    // Products that were requested but not returned
                    ArrayList missing = new ArrayList<>();
                    // Collects the requested ids that are absent from the map, in the set's
                    // iteration order. Requesting a, b and c when the map holds a and c leaves
                    // missing as [b].
                    Iterator iterator = productIds.iterator();
                    while (iterator.hasNext()) {
                        Object productId = iterator.next();
                        if (!productsById.containsKey((String) productId)) {
                            missing.add(productId);
                        }
                    }
                    Set missingIds = CollectionsKt.toSet(missing);
                    Set missingOrNull;
                    // An empty set becomes null, so no warning is logged. missingIds itself, even
                    // when empty, still goes into the success result.
                    if (!((Collection) missingIds).isEmpty()) {
                        missingOrNull = missingIds;
                    } else {
                        missingOrNull = null;
                    }
                    q3.m_2 productsManager = (q3.m_2) this.second;
                    if (missingOrNull != null) {
                        // The warning message records whether the store is the test store,
                        // together with the missing ids.
                        boolean isTestStore = ((n7.a_2) productsManager.p).d == e7.X0_2.TEST_STORE;
                        n7.B_2 intent = n7.B_2.GOOGLE_WARNING;
                        H0.w0_2 message = new H0.w0_2(intent, isTestStore, missingOrNull);
                        // With the intent fixed to GOOGLE_WARNING, one group is reached. Debug,
                        // warning and info lines appear only when n7.m_2.a compares at or below
                        // their level, and the text is built only when it is logged.
                        switch (n7.D_2.$SwitchMap$n7$B_2[intent.ordinal()]) {
                            case 1:
                            case 5:
                            case 8:
                            case 9: {
                                e7.N level = e7.N.DEBUG;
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
                    // The parser builds offerings from the header JSON, the fetched products and
                    // the configured store.
                    g9.d_2 offeringParser = (g9.d_2) productsManager.n;
                    e7.X0_2 store = ((n7.a_2) productsManager.p).d;
                    e7.U_2 offerings = offeringParser.t((JSONObject) this.third, productsById, store);
                    Object offeringsById = offerings.b;
                    // An empty offerings map is reported as ConfigurationError, with text chosen
                    // by whether the store is the test store. The success callback is not called
                    // in that case.
                    if (((Map) offeringsById).isEmpty()) {
                        e7.y0_2 code = e7.y0_2.ConfigurationError;
                        String packageErr = store == e7.X0_2.TEST_STORE
                                ? "There's a problem with your configuration. None of the products registered in the RevenueCat dashboard could be found.\nMore information: https://rev.cat/why-are-offerings-empty"
                                : "There's a problem with your configuration. None of the products registered in the RevenueCat dashboard could be fetched from the Play Store.\nMore information: https://rev.cat/why-are-offerings-empty";
                        onError.invoke(new e7.x0_2(code, packageErr));
                        return unit;
                    }
                    // At verbose level the count is logged; three offerings gives "Offerings
                    // object created with 3 offerings".
                    e7.N verbose = e7.N.VERBOSE;
                    if (n7.m_2.a.compareTo(verbose) <= 0) {
                        String tag = "[Purchases] - " + verbose.name();
                        Object[] formatArgs = new Object[1];
                        formatArgs[0] = ((Map) offeringsById).size();
                        String msg = String.format("Offerings object created with %d offerings", Arrays.copyOf(formatArgs, 1));
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        Log.v(tag, msg);
                    }
                    ((d.c_2) this.fifth).invoke(new v7.f_2(offerings, productIds, missingIds));
                    return unit;
                } catch (Exception offeringError) {
                    // Only JSONException and Q8.e_2 are handled; any other exception is rethrown
                    // unchanged. The try also covers both callbacks, so one of these two types
                    // thrown by a callback is handled the same as one thrown by parsing.
                    if (offeringError instanceof JSONException ? false : !(offeringError instanceof Q8.e_2)) {
                        throw sneakyThrow(offeringError);
                    }
                    // The failure is logged under the RC_ERROR intent, using the same level groups
                    // as the warning path, before the error callback runs.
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
                    // The callback receives UnexpectedBackendResponseError with the exception's
                    // localized message, which Throwable allows to be null.
                    e7.y0_2 code = e7.y0_2.UnexpectedBackendResponseError;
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
        // Generics are erased, so the cast to T does nothing at run time and the original
        // Throwable is thrown. The declared RuntimeException return only lets callers write throw
        // sneakyThrow(...), which marks that path as ending.
        throw (T) thrown;
    }
}
