/*
 * Runs one of several background or UI jobs, chosen by kind, from a single Runnable: run()
 * switches on kind, and each branch casts the four untyped slots to the types that kind expects.
 * Kinds 1 and 2 handle rewarded ads, either running a prepared show action or showing a preloaded
 * ad and loading one on demand when none is ready. Kind 3 hands a transport event to a named
 * backend and schedules it, kind 4 shrinks a preview proportionally to fit its container, and kind
 * 6 writes session metadata files. The default branch passes one value to a list of work
 * schedulers and then makes one final call. Callers must fill the slots with the types the
 * matching branch casts to, or run() throws ClassCastException.
 */
package app.widget.ui;

/*
 * Kinds/members of TaskRunnable that no file of the program constructs or calls, moved verbatim;
 * left out of the build (README). Only kind 0 (PaywallActivity's price line) and kind 5 (CompassWidget's
 * sensor timeout) are built. These are kinds 1 and 2 (rewarded ads: show a loaded ad, poll the preloaded one),
 * 3 (datatransport scheduling), 4 (shrinking a preview to its container), 6 (Crashlytics user metadata) and the
 * default branch (WorkManager schedulers), with the constructors of kinds 1 and 2.
 */

import app.ads.RewardedAdAction;
import app.ads.RewardedAds;
import app.ads.RewardedContentCallback;
import app.ads.RewardedLoadCallback;
import app.callbacks.CallbackLambda;
import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import androidx.work.impl.WorkDatabase;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.vf;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;
import o.p1_2;
import org.json.JSONObject;

final class TaskRunnableUncalled implements Runnable {
    public final int kind;
    /**
     * The four slots have no fixed meaning; each branch of run() reads them by position and casts
     * them, so the same slot holds an Activity in kinds 1 and 2, a container in kind 4 and a
     * scheduler list in the default branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Builds kind 1; onError is cast to kotlin.jvm.internal.Lambda, so it must be a Kotlin lambda
     * object, otherwise construction fails with ClassCastException.
     */
    public TaskRunnableUncalled(Activity activity, RewardedAdAction action, kotlin.jvm.functions.Function1 onError, L3.G_2 loadResult) {
        this.kind = 1;
        this.first = activity;
        this.second = action;
        this.third = (kotlin.jvm.internal.Lambda) onError;
        this.fourth = loadResult;
    }
    /**
     * Builds kind 2; all three callbacks are cast to kotlin.jvm.internal.Lambda, so each must be a
     * Kotlin lambda, and run() later casts them back to their function types.
     */
    public TaskRunnableUncalled(Activity activity, kotlin.jvm.functions.Function1 onReward, kotlin.jvm.functions.Function1 onError, kotlin.jvm.functions.Function0 onClosed) {
        this.kind = 2;
        this.first = activity;
        this.second = (kotlin.jvm.internal.Lambda) onReward;
        this.third = (kotlin.jvm.internal.Lambda) onError;
        this.fourth = (kotlin.jvm.internal.Lambda) onClosed;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                Activity activity = (Activity) this.first;
                kotlin.jvm.internal.Lambda onLoadFailed = (kotlin.jvm.internal.Lambda) this.third;
                L3.G_2 loadResult = (L3.G_2) this.fourth;
                // The prepared action runs only while the activity is alive; otherwise nothing is
                // shown and the error callback receives the String taken from the load result
                // instead.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ((RewardedAdAction) this.second).a();
                    return;
                }
                ((kotlin.jvm.functions.Function1) onLoadFailed).invoke((String) loadResult.e);
                return;
            case 2:
                Activity activity2 = (Activity) this.first;
                kotlin.jvm.internal.Lambda onReward = (kotlin.jvm.internal.Lambda) this.second;
                kotlin.jvm.internal.Lambda onError = (kotlin.jvm.internal.Lambda) this.third;
                kotlin.jvm.internal.Lambda onClosed = (kotlin.jvm.internal.Lambda) this.fourth;
                // The flag is set before the activity check, so it stays true even when the
                // activity is already gone and no ad is shown.
                RewardedAds.requested = true;
                if (!activity2.isFinishing() && !activity2.isDestroyed()) {
                    vf preloadedAd = null;
                    // When preloading is disabled, preloadedAd stays null and the code goes
                    // straight to loading on demand.
                    if (RewardedAds.preloadEnabled) {
                        Object result;
                        try {
                            R2.m_2 preloader = g9.l_2.j0();
                            if (preloader != null) {
                                mf adResponse;
                                try {
                                    if (false) {
                                        throw (RemoteException) null;
                                    }
                                    adResponse = ((l4.T_2) preloader.a).k3("rewarded_widget_unlock");
                                } catch (RemoteException e) {
                                    // A remote failure is logged and treated as "no preloaded
                                    // response", so the flow continues to the on-demand load
                                    // instead of aborting.
                                    q4.i_2.i("#007 Could not call remote method.", e);
                                    adResponse = null;
                                }
                                if (adResponse != null) {
                                    result = new vf((Context) preloader.c, adResponse);
                                } else {
                                    result = null;
                                }
                            } else {
                                result = null;
                            }
                        } catch (Throwable th) {
                            // Any other throwable is wrapped as a Kotlin failure result so it can
                            // be logged below rather than escape run().
                            result = kotlin.ResultKt.createFailure(th);
                        }
                        Throwable failure = h8.m_2.a(result);
                        if (failure != null) {
                            Log.w("RewardedPreload", "pollAd failed", failure);
                        }
                        // A failed result carries no ad
                        preloadedAd = (vf) (result instanceof h8.l_2 ? null : result);
                        Log.i("RewardedPreload", preloadedAd != null ? "poll: preloaded ad ready" : "poll: none, loading on demand");
                    }
                    // With a ready ad, the same rewarded flag object goes to both the content
                    // callback and the reward callback, so a value set by one is seen by the
                    // other; showAction is handed to the content callback as well.
                    if (preloadedAd != null) {
                        RewardedAdAction showAction = new RewardedAdAction(activity2, (kotlin.jvm.functions.Function1) onReward, (kotlin.jvm.functions.Function1) onError, (kotlin.jvm.functions.Function0) onClosed, 0);
                        kotlin.jvm.internal.Ref.BooleanRef rewarded = new kotlin.jvm.internal.Ref.BooleanRef();
                        kotlin.jvm.internal.Ref.BooleanRef dismissed = new kotlin.jvm.internal.Ref.BooleanRef();
                        RewardedContentCallback contentCallback = new RewardedContentCallback(rewarded, dismissed, activity2, (kotlin.jvm.functions.Function0) onClosed, (kotlin.jvm.functions.Function1) onError, showAction);
                        preloadedAd.c.m = contentCallback;
                        preloadedAd.b(activity2, new CallbackLambda(rewarded, (kotlin.jvm.functions.Function1) onReward, activity2));
                        return;
                    }
                    // Without a preloaded ad, a fresh request is built and loaded; note that
                    // RewardedLoadCallback takes onError before onReward, the reverse of
                    // RewardedAdAction's order.
                    e4.e_2 requestBuilder = new e4.e_2(3);
                    vf.a(activity2, "ca-app-pub-0000000000000000/0000000000", new e4.f_2(requestBuilder),
                            new RewardedLoadCallback(activity2, (kotlin.jvm.functions.Function1) onError, (kotlin.jvm.functions.Function1) onReward, (kotlin.jvm.functions.Function0) onClosed));
                    return;
                }
                // A finishing or destroyed activity ends kind 2 silently, with no callback
                // invoked.
                return;
            case 3:
                // Kind 3 slots: the scheduler, the transport context whose first field names the
                // backend, the completion callback and the event to send.
                X3.a_2 transportScheduler = (X3.a_2) this.first;
                S3.j transportContext = (S3.j) this.second;
                String backendName = transportContext.a;
                P3.f_2 callback = (P3.f_2) this.third;
                S3.i_2 event = (S3.i_2) this.fourth;
                transportScheduler.getClass();
                Logger logger = X3.a_2.f;
                try {
                    T3.g_2 backend = transportScheduler.c.a(backendName);
                    // An unknown backend name schedules nothing; the callback receives an
                    // IllegalArgumentException carrying the same message that is logged.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.b(new IllegalArgumentException(message));
                    } else {
                        S3.i_2 decoratedEvent = ((Q3.c_2) backend).a(event);
                        a4.c_2 guard = transportScheduler.e;
                        ((Z3.h_2) guard).k(new CallbackLambda(2, transportScheduler, transportContext, decoratedEvent));
                        // On the success path the callback gets null; both failure paths pass it
                        // an exception instead.
                        callback.b(null);
                    }
                } catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    callback.b(exception);
                }
                return;
            case 4:
                FrameLayout frameLayout = (FrameLayout) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frameLayout, "$container");
                kotlin.jvm.internal.Ref.IntRef widthRef = (kotlin.jvm.internal.Ref.IntRef) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widthRef, "$widthPx");
                kotlin.jvm.internal.Ref.IntRef heightRef = (kotlin.jvm.internal.Ref.IntRef) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(heightRef, "$heightPx");
                // Usable width is the container width minus left and right padding; for example,
                // width 300 with padding 10 and 10 gives 280.
                int innerWidth = (frameLayout.getWidth() - frameLayout.getPaddingLeft()) - frameLayout.getPaddingRight();
                // It only shrinks: for example, a 400x200 preview in 280 of usable width gives
                // ratio 0.7, so the refs become 280x140, with height truncated by the int cast. A
                // usable width of 0 (not laid out yet) or one at least as wide as the preview
                // leaves the refs and the layout unchanged.
                if (1 <= innerWidth && innerWidth < widthRef.element) {
                    float ratio = ((float) innerWidth) / ((float) widthRef.element);
                    // The refs are updated in place, so whoever shares them reads the scaled size
                    // afterwards.
                    widthRef.element = innerWidth;
                    heightRef.element = (int) (((float) heightRef.element) * ratio);
                    ((View) this.fourth).setLayoutParams(new FrameLayout.LayoutParams(widthRef.element, heightRef.element, 17));
                    return;
                }
                return;
            case 6:
                // Kind 6 slots: the metadata holder, the session id, the custom key map and the
                // rollout list.
                p1_2 metadata = (p1_2) this.first;
                String sessionId = (String) this.second;
                f6.g_2 store = (f6.g_2) metadata.m;
                // The user-data file is written only when a user id is held; the JSON object has
                // the single key "userId".
                if (((AtomicMarkableReference) metadata.s).getReference() != null) {
                    String userId = (String) ((AtomicMarkableReference) metadata.s).getReference();
                    File file = store.a.d(sessionId, "user-data");
                    BufferedWriter writer = null;
                    try {
                        JSONObject object = new f6.f_2();
                        object.put("userId", userId);
                        String json = object.toString();
                        writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), f6.g_2.b));
                        writer.write(json);
                        writer.flush();
                    } catch (Exception e) {
                        // A write failure is only logged, and the finally step still runs even
                        // when the writer was never opened and is null.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e);
                    } finally {
                        d6.f_2.b(writer, "Failed to close user metadata file.");
                    }
                }
                Map customKeys = (Map) this.third;
                // An empty key map skips the custom-key write entirely.
                if (!customKeys.isEmpty()) {
                    store.h(sessionId, customKeys, false);
                }
                List rollouts = (List) this.fourth;
                // An empty rollout list writes no rollouts-state file.
                if (!rollouts.isEmpty()) {
                    File file = store.a.d(sessionId, "rollouts-state");
                    if (rollouts.isEmpty()) {
                        f6.g_2.g(file, "Rollout state is empty for session: " + sessionId);
                    } else {
                        BufferedWriter writer = null;
                        try {
                            String json = f6.g_2.e(rollouts);
                            writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), f6.g_2.b));
                            writer.write(json);
                            writer.flush();
                        } catch (Exception e) {
                            // A serialization or write failure is logged as a warning, and the
                            // file is then handed to f6.g_2.f.
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                            f6.g_2.f(file);
                        } finally {
                            d6.f_2.b(writer, "Failed to close rollouts state file.");
                        }
                    }
                }
                return;
            default:
                // Default branch: every scheduler in the first slot's list receives the same value
                // from the second slot, and then the final call takes the third and fourth slots
                // together with that same list.
                for (i3.i_2 workScheduler : (List<i3.i_2>) this.first) {
                    workScheduler.a(((q3.i_2) this.second).a);
                }
                i3.k.b((h3.a_2) this.third, (WorkDatabase) this.fourth, (List) this.first);
                return;
        }
    }
}
