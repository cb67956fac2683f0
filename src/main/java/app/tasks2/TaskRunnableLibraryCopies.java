/*
 * Runs one of many small tasks from a single run() method, chosen by the kind field, with target
 * and payload as the two objects each task works on. The largest task handles the result of a
 * billing connection attempt in one of four ways: it reports unusable billing as an error,
 * finishes a successful connection (notify a listener, run queued requests, send a diagnostics
 * report), logs a warning only, or logs a warning and schedules a reconnect with a doubling delay.
 * The other tasks pass values between futures, providers, listeners, handlers and threads, or send
 * a saved permission token over a binder. The caller must set all three fields before calling
 * run(). Each kind casts target and payload to its own types, so a pair that does not fit the kind
 * fails with ClassCastException at the first cast.
 */
package app.tasks2;

/*
 * Kinds 0, 1, 2, 5, 6, 7, 8, 9, 17, 18, 19, 21, 22, 23, 24, 25, 26 and the default branch of TaskRunnable:
 * copies of library internal code that the app's shrinker merged there -- RevenueCat (0, 1, 22, with
 * Play Billing's logger), androidx.profileinstaller (2), Firebase components/concurrency (5, 6, 8, 9),
 * Google datatransport (7, 21 with Crashlytics' report sender), WorkManager (17, 18, 19, 23, 24, 26),
 * androidx.core ResourcesCompat (25) and Health Connect (default). The library builds its own, nothing
 * in the app constructs them, and they can't compile against the library's public API.
 * Kept verbatim, not built (listed on build/excluded.txt).
 */

import app.widget.action.WidgetActionLambda;

import app.studio.compose.StringCallback;

import billing.BillingClientImpl;
import billing.BillingLogs;
import billing.BillingResponse;
import billing.BillingResponses;

import async.DelegateFuture;
import async.Subscription;

import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.util.LongSparseArray;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import activity.ActivityHost;
import activity.PendingResult;
import activity.ResultDelivery;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.Wc;
import com.google.android.gms.internal.ads.Xp;
import com.google.android.gms.internal.ads.lq;
import com.google.android.gms.internal.play_billing.A1_2;
import com.google.android.gms.internal.play_billing.m1_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.r1;
import com.google.android.gms.internal.play_billing.t1_2;
import com.google.android.gms.internal.play_billing.w0_2;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.cyvinix.one4widgets.widgets.AdGuardControlWidget;

import purchases.BillingStateListener;
import purchases.ErrorCode;
import com.revenuecat.purchases.LogLevel;
import purchases.ResultValue;
import purchases.WorkDispatcher;

import support.PermissionChecker;

import forecast.ForecastSource;

import workrun.ExecutionCallback;
import workrun.WorkProcessor;
import workrun.WorkRunner;
import workrun.WorkToken;

import collect.SetBuilder;
import collect.MapUtils;

import layout.TimeoutRunnable;
import widgetui.ResultCallback;
import basics.KeyValue;
import basics.ResultHelper;
import prefs.SettingsStore;
import workdata.CrashReporterInit;
import workdata.WorkId;
import futures.BaseFuture;
import futures.Cancellation;
import futures.ResultFuture;
import transport.TransportEngine;
import transport.TransportTarget;
import transportcfg.TransportHolder;
import priority.TransportPriority;
import reporting.ReportSender;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.ConstraintListener;
import foreground.ForegroundUpdater;
import fonts.FontCallback;
import constraints.WorkerLogTags;
import workresult.RetryResult;
import registry.ListenerRegistry;
import common.DeviceInfo;
import common.LogConfig;
import common.LogType;
import common.LogTypeOrder;
import billingtext.BillingResultFormat;
import diagnostics.TrackedEvent;
import inject.ProviderHandler;
import inject.ValueProvider;
import components.DeferredProvider;
import components.LazyValueSet;
import executors.TaskFuture;
import executors.TaskHolder;
import executors.ThreadConfig;
import futurebase.AbstractSettable;
import startup.AsyncHandlers;
import app.tasks3.StartupTask;
import flows.ValueHandler;
import events.ValueEvent;
import functions.Action;
import lang.Checks;
import lang.LambdaBase;
import entries.Entry;
import drawables.DrawableCache;
import drawables.DrawableCacheHelper;
import health.HealthService;
import health.TokenCallbackProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the three fields that pick and feed one task. The class declares no constructor, so the
 * fields start as 0 and null until the caller sets them. With kind left at 0 and target still
 * null, run() takes the billing path, and reading responseCode from the null result throws
 * NullPointerException.
 */
final class TaskRunnableLibraryCopies {
    /**
     * Selects the branch in run(). Only 0, 1, 2, 5, 6, 7, 8, 9, 17, 18, 19, 21, 22, 23, 24, 25 and
     * 26 have their own cases. Any other value, such as 3 or 20, runs the default branch, which
     * treats target as a HealthService and payload as a TokenCallbackProxy.
     */
    int kind;
    /**
     * First object of the task, cast according to kind: for example a BillingResponse for kind 0,
     * an Action for kind 1, a Callable for kind 9 and a list of constraint listeners for kind 23.
     */
    Object target;
    /**
     * Second object of the task, also cast according to kind: for example the billing wrapper for
     * kind 0, the Context for kind 2, the command Runnable for kind 8 and the CountDownLatch for
     * kind 21.
     */
    Object payload;

    /**
     * Performs one task and returns nothing. Results leave only through the target and payload
     * objects, log output and posted callbacks. The method takes no lock of its own, so each case
     * locks the objects it shares, as kinds 0, 5, 6, 17 and 26 do. Calling run() again repeats the
     * task; for kind 5 a second run normally throws IllegalStateException because the slot already
     * holds a delegate.
     */
    void run() {
        // Each case ends in break or return, so no case falls into the next one, and adding a case
        // needs its own exit.
        switch (kind) {
            // Kind 0 handles the outcome of a billing connection attempt. Each response code leads
            // to exactly one of four paths: report an error, finish the connection, log a warning
            // only, or go on to the reconnect code after the switch.
            case 0: {
                // Only the response code and debug message of this result are used: the code picks
                // the path, and both go into the error and log text.
                final BillingResponse result = (BillingResponse) target;
                // The wrapper carries all the state this kind reads and changes: the listener, the
                // client, the diagnostics tracker, the reconnect flag and the reconnect delay.
                final BillingWrapper wrapper = (BillingWrapper) payload;
                // Codes that fall through the switch are retried with a reconnect below
                switch (result.responseCode) {
                    // Codes -2 and 3 mean billing can't be used on this device. The error is
                    // logged and dispatched, and the method returns, so these codes never schedule
                    // a reconnect.
                    case -2:
                    case 3: {
                        // The description of the whole result is built once and put into both
                        // possible messages, so the error text always carries the details of the
                        // response that arrived.
                        String description = BillingResultFormat.describe(result);
                        // error is assigned in both branches of the if below, so it is never null
                        // when dispatched.
                        ResultValue error;
                        // This is an exact, case-sensitive match on the whole debug message. Only
                        // that text gets the StoreProblemError with advice about the store
                        // account; any other message becomes an error derived from the response
                        // code.
                        if (Checks.areEqual(result.debugMessage, "Google Play In-app Billing API version is less than 3")) {
                            // Arrays.copyOf of a one-element array only yields the varargs array
                            // for String.format, so the single %s is replaced by the description.
                            String message = String.format("Billing is not available in this device. Make sure there's an account configured in Play Store. Reopen the Play Store or clean its caches if this keeps happening. Original error message: %s",
                                    Arrays.copyOf(new Object[]{description}, 1));
                            // This branch sets the error code to StoreProblemError whatever the
                            // response code was, so -2 and 3 end with the same code here.
                            error = new ResultValue(ErrorCode.StoreProblemError, message);
                            PermissionChecker.logError(error);
                        } else {
                            // Here the response code itself goes in with the text, so the code
                            // that arrived, -2 or 3, is used to build the error.
                            error = SetBuilder.errorFromCode(String.format("Billing is not available in this device. %s",
                                    Arrays.copyOf(new Object[]{description}, 1)), result.responseCode);
                            // Both branches log the error before it is dispatched, so the log
                            // entry exists even if dispatchError throws.
                            PermissionChecker.logError(error);
                        }
                        // Only the error is dispatched; the reconnect flag and delay stay as they
                        // were on this path.
                        wrapper.dispatchError(error);
                        // Returning here keeps these two codes out of the warning and reconnect
                        // code after the switch.
                        return;
                    }
                    // Code 0 is a successful connection. Logging happens first, then the listener
                    // is notified, then queued requests run, then the backoff is reset; the
                    // diagnostics report runs last.
                    case 0: {
                        // DEBUG is looked up in the ordinal table below, and the number found
                        // there picks the log call.
                        LogType type = LogType.DEBUG;
                        // The text is wrapped in a supplier that is invoked only inside a branch
                        // that actually logs, so a filtered message costs only the creation of
                        // this object.
                        WrapperMessage supplier = new WrapperMessage(type, wrapper, 1);
                        // The log type is a constant, so only the one case the ordinal table maps
                        // it to can run. Retyping a message means changing the LogType, not
                        // editing these cases.
                        switch (LogTypeOrder.ORDINALS[type.ordinal()]) {
                            // Table value 1 logs a gated DEBUG line through Log.d.
                            case 1: {
                                // The level is fixed by the case, not taken from the LogType.
                                // LogConfig.level is read again on every message, so a change to
                                // it applies from the next message on.
                                LogLevel logLevel = LogLevel.DEBUG;
                                // Debug, info and warn cases log only when the configured level is
                                // at or below the message level. For example, with LogConfig.level
                                // at WARN, a DEBUG message is dropped and its supplier is never
                                // invoked, so the text is never built.
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            // Table value 2 writes an error line through Log.e with the fixed tag
                            // "[Purchases] - ERROR", so no level tag is built.
                            case 2: {
                                // Error cases have no level check, so their message is always
                                // built and logged.
                                String msg = (String) supplier.invoke();
                                // Only msg is passed to checkParameter, as this branch builds no
                                // tag.
                                Checks.checkParameter(msg, "msg");
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            // Table value 3 logs a gated WARN line through Log.w.
                            case 3: {
                                LogLevel logLevel = LogLevel.WARN;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            // Table value 4 logs a gated INFO line through Log.i.
                            case 4: {
                                LogLevel logLevel = LogLevel.INFO;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.i(tag, msg);
                                }
                                break;
                            }
                            // Table value 5 does the same as value 1: a gated DEBUG line.
                            case 5: {
                                LogLevel logLevel = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            // Table value 6 is an ungated error line like value 2.
                            case 6: {
                                String msg = (String) supplier.invoke();
                                Checks.checkParameter(msg, "msg");
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            // Table value 7 repeats value 4, a gated INFO line.
                            case 7: {
                                LogLevel logLevel = LogLevel.INFO;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.i(tag, msg);
                                }
                                break;
                            }
                            // Values 8 and 9 both repeat value 1's gated DEBUG line.
                            case 8: {
                                LogLevel logLevel = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            case 9: {
                                LogLevel logLevel = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            // Values 10, 11 and 13 each log a gated WARN line like value 3.
                            case 10: {
                                LogLevel logLevel = LogLevel.WARN;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            case 11: {
                                LogLevel logLevel = LogLevel.WARN;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            // Values 12 and 14 write the same ungated error line as value 2.
                            case 12: {
                                String msg = (String) supplier.invoke();
                                Checks.checkParameter(msg, "msg");
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            case 13: {
                                LogLevel logLevel = LogLevel.WARN;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            case 14: {
                                String msg = (String) supplier.invoke();
                                Checks.checkParameter(msg, "msg");
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            // A table value outside 1 to 14 lands here, and nothing at all is
                            // logged for that type.
                            default:
                                break;
                        }
                        BillingStateListener listener;
                        // The listener is read under the wrapper's lock but called after the lock
                        // is released. A listener that calls back into the wrapper therefore does
                        // not run while that lock is held.
                        synchronized (wrapper) {
                            listener = wrapper.listener;
                        }
                        // A null listener is only skipped. Pending requests still run and the
                        // delay is still reset below, so a connection with no listener still
                        // counts as finished.
                        if (listener != null) {
                            // onConnected runs on the thread that runs this task, before any
                            // queued request is sent.
                            listener.onConnected();
                        }
                        // Pending requests run only after the listener has been told about the
                        // connection.
                        wrapper.runPendingRequests();
                        // A successful connection resets the backoff, so the next failure waits
                        // 1000 ms again instead of continuing the doubled delay.
                        wrapper.reconnectDelay = 1000L;
                        // Without a diagnostics tracker the method returns here, so the feature
                        // check and its billing logs are skipped too.
                        if (wrapper.diagnostics == null) {
                            // This early return also skips the -2 report at the end, since
                            // featureResult is never computed without a tracker.
                            return;
                        }
                        // The client is read once into a local, so the readiness check and every
                        // log call below use the same client object even if the field changes.
                        BillingClientImpl client = wrapper.client;
                        // featureResult stays null only when there is no client. Otherwise it is
                        // assigned NOT_READY, SUPPORTED or NOT_SUPPORTED, so the final check
                        // always sees one of those three constants.
                        BillingResponse featureResult = null;
                        // With no client, featureResult stays null and nothing is reported below.
                        if (client != null) {
                            // A client that is not ready yet is treated as the NOT_READY result
                            // instead of being asked whether the feature is supported.
                            if (!client.isReady()) {
                                // The NOT_READY constant stands in for the client's answer, so its
                                // code also decides below whether the tracker gets a report.
                                featureResult = BillingResponses.NOT_READY;
                                // Whether a failure or a success log entry is written depends only
                                // on whether the response code is 0.
                                if (featureResult.responseCode != 0) {
                                    // The failure entry is logged with the fixed values 2 and 5
                                    // and with the NOT_READY result itself.
                                    client.logFailure(2, 5, featureResult);
                                } else {
                                    try {
                                        int logSequence = BillingLogs.sequence;
                                        // A log entry built with the value 5 is passed straight to
                                        // logSuccess. Throwable is caught, so even an Error from
                                        // building or sending it stays inside this block.
                                        client.logSuccess(BillingLogs.createLog(5, t1_2.BROADCAST_ACTION_UNSPECIFIED));
                                    } catch (Throwable e) {
                                        // A failure while logging is reported under the
                                        // "BillingClient" tag and then dropped, and the connected
                                        // path goes on.
                                        com.google.android.gms.internal.play_billing.p_2.i("BillingClient",
                                                "Unable to log.", e);
                                    }
                                }
                            } else {
                                BillingResponse defaultResult = BillingResponses.DEFAULT;
                                // When the client is ready, the result comes from its
                                // productDetailsSupported flag alone.
                                if (client.productDetailsSupported) {
                                    // With productDetailsSupported true the result is SUPPORTED.
                                    // The code of that constant then decides whether the success
                                    // or the failure payload is built.
                                    featureResult = BillingResponses.SUPPORTED;
                                } else {
                                    featureResult = BillingResponses.NOT_SUPPORTED;
                                }
                                // A nonzero code takes the failure payload path; zero takes the
                                // success path. The same code is checked again for -2 after both
                                // paths.
                                if (featureResult.responseCode != 0) {
                                    int logSequence = BillingLogs.sequence;
                                    // Declared before the try so it can still be passed on when
                                    // building fails.
                                    n1_2 failurePayload = null;
                                    // If building the payload throws, the exception is logged and
                                    // failurePayload is still null when it is passed on below.
                                    try {
                                        // The failure payload is built in nested parts: an inner
                                        // part carries the feature result's response code and
                                        // debug message, and a second part is attached to the
                                        // outer builder before build.
                                        m1_2 builder = n1_2.u();
                                        q1_2 reasonBuilder = r1.s();
                                        reasonBuilder.f(featureResult.responseCode);
                                        String message = featureResult.debugMessage;
                                        reasonBuilder.c();
                                        r1.u((r1) reasonBuilder.n, message);
                                        reasonBuilder.e(20);
                                        builder.e(reasonBuilder);
                                        builder.g(5);
                                        w0_2 extraBuilder = A1_2.r();
                                        extraBuilder.c();
                                        A1_2.s((A1_2) extraBuilder.n, 10);
                                        A1_2 extra = (A1_2) extraBuilder.a();
                                        builder.c();
                                        n1_2.z((n1_2) builder.n, extra);
                                        failurePayload = (n1_2) builder.a();
                                    } catch (Exception e) {
                                        com.google.android.gms.internal.play_billing.p_2.i("BillingLogger",
                                                "Unable to create logging payload", e);
                                    }
                                    client.logFailureEvent(failurePayload);
                                } else {
                                    int logSequence = BillingLogs.sequence;
                                    // Declared outside the try, as with the failure payload, so
                                    // the logSuccess call below runs in every case.
                                    p1_2 successPayload = null;
                                    // On the same terms, successPayload is null if building it
                                    // throws.
                                    try {
                                        // The success payload has no part carrying a response code
                                        // or message: only the value 5 and the same extra part,
                                        // built with 10, that the failure payload gets.
                                        w0_2 builder = p1_2.s();
                                        builder.c();
                                        p1_2.r((p1_2) builder.n, 5);
                                        w0_2 extraBuilder = A1_2.r();
                                        extraBuilder.c();
                                        A1_2.s((A1_2) extraBuilder.n, 10);
                                        A1_2 extra = (A1_2) extraBuilder.a();
                                        builder.c();
                                        p1_2.v((p1_2) builder.n, extra);
                                        successPayload = (p1_2) builder.a();
                                    } catch (Exception e) {
                                        com.google.android.gms.internal.play_billing.p_2.i("BillingLogger",
                                                "Unable to create logging payload", e);
                                    }
                                    client.logSuccess(successPayload);
                                }
                            }
                        }
                        // Only a -2 feature result reaches the diagnostics tracker. Every other
                        // code, and a null result, ends without a report.
                        if (featureResult != null) {
                            // The code is read once and used both for the check and as the boxed
                            // value in the report.
                            int code = featureResult.responseCode;
                            if (code == -2) {
                                lq tracker = wrapper.diagnostics;
                                String debugMessage = featureResult.debugMessage;
                                // The debug message is checked before any part of the report is
                                // built, since it goes into the map as it is.
                                Checks.checkExpression(debugMessage, "billingResult.debugMessage");
                                // getClass() only forces a null check: a null tracker would throw
                                // NullPointerException here, but the diagnostics check above
                                // already ruled that out unless the field changed since.
                                tracker.getClass();
                                // Every report sent from this path uses the
                                // PRODUCT_DETAILS_NOT_SUPPORTED event, whatever the debug message
                                // says.
                                TrackedEvent event = TrackedEvent.PRODUCT_DETAILS_NOT_SUPPORTED;
                                DeviceInfo info = (DeviceInfo) tracker.n;
                                // Both version strings come from the device info held by the
                                // tracker, read at report time.
                                String storeVersion = info.playStoreVersion;
                                // A missing store or services version is sent as an empty string,
                                // so every value in the reported map is non-null.
                                String storeValue = storeVersion == null ? "" : storeVersion;
                                // The keys are fixed strings, so renaming one changes what the
                                // receiver of the report sees.
                                KeyValue storeEntry = new KeyValue("play_store_version", storeValue);
                                String servicesVersion = info.playServicesVersion;
                                String servicesValue = servicesVersion != null ? servicesVersion : "";
                                // Four entries are sent: both version strings, the response code
                                // boxed as an Integer, and the debug message.
                                KeyValue[] pairs = new KeyValue[4];
                                pairs[0] = storeEntry;
                                pairs[1] = new KeyValue("play_services_version", servicesValue);
                                Integer boxedCode = code;
                                // The response code goes in as an Integer, while the other three
                                // values are strings.
                                pairs[2] = new KeyValue("billing_response_code", boxedCode);
                                pairs[3] = new KeyValue("billing_debug_message", debugMessage);
                                // mapOf receives the pairs in this order; the kind of map built
                                // and its ordering depend on MapUtils.
                                tracker.e(event, MapUtils.mapOf(pairs));
                                // The report is the last step of the connected path; the return
                                // after it ends the task.
                                return;
                            }
                        }
                        // The connected path always returns here, so it never reaches the
                        // reconnect code below the switch.
                        return;
                    }
                    // Codes 4, 7 and 8 only log a warning and return. They neither report an error
                    // nor reconnect.
                    case 4:
                    case 7:
                    case 8: {
                        // These codes log at GOOGLE_WARNING, and the ordinal table maps that type
                        // to one of the cases below.
                        LogType type = LogType.GOOGLE_WARNING;
                        // Variant 1 of ResultMessage is used here, while the retry path uses
                        // variant 0, so the two paths can log different text for the same result.
                        ResultMessage supplier = new ResultMessage(type, result, 1);
                        // Same level mapping as the DEBUG switch above: 1, 5, 8 and 9 debug; 4 and
                        // 7 info; 3, 10, 11 and 13 warn; 2, 6, 12 and 14 error; anything else
                        // silent.
                        switch (LogTypeOrder.ORDINALS[type.ordinal()]) {
                            case 1: {
                                LogLevel logLevel = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            case 2: {
                                String msg = (String) supplier.invoke();
                                Checks.checkParameter(msg, "msg");
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            case 3: {
                                LogLevel logLevel = LogLevel.WARN;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            case 4: {
                                LogLevel logLevel = LogLevel.INFO;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.i(tag, msg);
                                }
                                break;
                            }
                            case 5: {
                                LogLevel logLevel = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            case 6: {
                                String msg = (String) supplier.invoke();
                                Checks.checkParameter(msg, "msg");
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            case 7: {
                                LogLevel logLevel = LogLevel.INFO;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.i(tag, msg);
                                }
                                break;
                            }
                            case 8: {
                                LogLevel logLevel = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            case 9: {
                                LogLevel logLevel = LogLevel.DEBUG;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.d(tag, msg);
                                }
                                break;
                            }
                            case 10: {
                                LogLevel logLevel = LogLevel.WARN;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            case 11: {
                                LogLevel logLevel = LogLevel.WARN;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            case 12: {
                                String msg = (String) supplier.invoke();
                                Checks.checkParameter(msg, "msg");
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            case 13: {
                                LogLevel logLevel = LogLevel.WARN;
                                if (LogConfig.level.compareTo(logLevel) <= 0) {
                                    String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                    String msg = (String) supplier.invoke();
                                    Checks.checkParameter(tag, "tag");
                                    Checks.checkParameter(msg, "msg");
                                    Log.w(tag, msg);
                                }
                                break;
                            }
                            case 14: {
                                String msg = (String) supplier.invoke();
                                Checks.checkParameter(msg, "msg");
                                Log.e("[Purchases] - ERROR", msg);
                                break;
                            }
                            default:
                                break;
                        }
                        // Returning here keeps these codes away from the reconnect flag and delay,
                        // so repeated 4, 7 or 8 results never grow the backoff.
                        return;
                    }
                    // These five codes leave the switch and go on to the warning and reconnect
                    // code below.
                    case -1:
                    // -1, 1, 2, 6 and 12 share the retry path; adding a code to this list makes it
                    // log a warning and schedule reconnects.
                    case 1:
                    case 2:
                    case 6:
                    case 12:
                        break;
                    // Codes listed nowhere above return silently, with no log and no reconnect.
                    default:
                        // A response code not named in any case, such as 5, ends the task here
                        // without error, warning or reconnect, so a new code needs an explicit
                        // case to be handled.
                        return;
                }
                // Each retried code first logs this GOOGLE_WARNING line, whether or not a
                // reconnect is already pending.
                LogType type = LogType.GOOGLE_WARNING;
                // Variant 0 builds the text from the failed result; the separate reconnect warning
                // follows below.
                ResultMessage supplier = new ResultMessage(type, result, 0);
                // The level mapping is the same as in the two switches above; only the supplier
                // and its text differ.
                switch (LogTypeOrder.ORDINALS[type.ordinal()]) {
                    case 1: {
                        LogLevel logLevel = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.d(tag, msg);
                        }
                        break;
                    }
                    case 2: {
                        String msg = (String) supplier.invoke();
                        Checks.checkParameter(msg, "msg");
                        Log.e("[Purchases] - ERROR", msg);
                        break;
                    }
                    case 3: {
                        LogLevel logLevel = LogLevel.WARN;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.w(tag, msg);
                        }
                        break;
                    }
                    case 4: {
                        LogLevel logLevel = LogLevel.INFO;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.i(tag, msg);
                        }
                        break;
                    }
                    case 5: {
                        LogLevel logLevel = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.d(tag, msg);
                        }
                        break;
                    }
                    case 6: {
                        String msg = (String) supplier.invoke();
                        Checks.checkParameter(msg, "msg");
                        Log.e("[Purchases] - ERROR", msg);
                        break;
                    }
                    case 7: {
                        LogLevel logLevel = LogLevel.INFO;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.i(tag, msg);
                        }
                        break;
                    }
                    case 8: {
                        LogLevel logLevel = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.d(tag, msg);
                        }
                        break;
                    }
                    case 9: {
                        LogLevel logLevel = LogLevel.DEBUG;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.d(tag, msg);
                        }
                        break;
                    }
                    case 10: {
                        LogLevel logLevel = LogLevel.WARN;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.w(tag, msg);
                        }
                        break;
                    }
                    case 11: {
                        LogLevel logLevel = LogLevel.WARN;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.w(tag, msg);
                        }
                        break;
                    }
                    case 12: {
                        String msg = (String) supplier.invoke();
                        Checks.checkParameter(msg, "msg");
                        Log.e("[Purchases] - ERROR", msg);
                        break;
                    }
                    case 13: {
                        LogLevel logLevel = LogLevel.WARN;
                        if (LogConfig.level.compareTo(logLevel) <= 0) {
                            String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                            String msg = (String) supplier.invoke();
                            Checks.checkParameter(tag, "tag");
                            Checks.checkParameter(msg, "msg");
                            Log.w(tag, msg);
                        }
                        break;
                    }
                    case 14: {
                        String msg = (String) supplier.invoke();
                        Checks.checkParameter(msg, "msg");
                        Log.e("[Purchases] - ERROR", msg);
                        break;
                    }
                    default:
                        break;
                }
                // While a reconnect is already scheduled, another failure only logs a warning, so
                // reconnects do not pile up. Nothing in this class clears the flag.
                if (wrapper.reconnectScheduled) {
                    // WARNING is a different type from GOOGLE_WARNING, so the ordinal table may
                    // send it to a different level case.
                    LogType warningType = LogType.WARNING;
                    // StaticMessage gets neither the wrapper nor the result, so this warning text
                    // cannot depend on the current delay or response code.
                    StaticMessage warningSupplier = new StaticMessage(warningType, 2);
                    // Same mapping again; with the flag already set this warning is the only
                    // output besides the one above.
                    switch (LogTypeOrder.ORDINALS[warningType.ordinal()]) {
                        case 1: {
                            LogLevel logLevel = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 2: {
                            String msg = (String) warningSupplier.invoke();
                            Checks.checkParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        case 3: {
                            LogLevel logLevel = LogLevel.WARN;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 4: {
                            LogLevel logLevel = LogLevel.INFO;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.i(tag, msg);
                            }
                            break;
                        }
                        case 5: {
                            LogLevel logLevel = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 6: {
                            String msg = (String) warningSupplier.invoke();
                            Checks.checkParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        case 7: {
                            LogLevel logLevel = LogLevel.INFO;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.i(tag, msg);
                            }
                            break;
                        }
                        case 8: {
                            LogLevel logLevel = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 9: {
                            LogLevel logLevel = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 10: {
                            LogLevel logLevel = LogLevel.WARN;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 11: {
                            LogLevel logLevel = LogLevel.WARN;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 12: {
                            String msg = (String) warningSupplier.invoke();
                            Checks.checkParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        case 13: {
                            LogLevel logLevel = LogLevel.WARN;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 14: {
                            String msg = (String) warningSupplier.invoke();
                            Checks.checkParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        default:
                            break;
                    }
                } else {
                    // Same WARNING type as the pending branch, so both reconnect warnings go
                    // through the same level case.
                    LogType warningType = LogType.WARNING;
                    // When no reconnect is pending, the wrapper supplies the warning text for the
                    // reconnect that is scheduled next.
                    WrapperMessage warningSupplier = new WrapperMessage(warningType, wrapper, 2);
                    // The warning is logged before the flag is set and the delay doubled, so if
                    // its supplier reads the wrapper, it sees the values from before this
                    // reconnect.
                    switch (LogTypeOrder.ORDINALS[warningType.ordinal()]) {
                        case 1: {
                            LogLevel logLevel = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 2: {
                            String msg = (String) warningSupplier.invoke();
                            Checks.checkParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        case 3: {
                            LogLevel logLevel = LogLevel.WARN;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 4: {
                            LogLevel logLevel = LogLevel.INFO;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.i(tag, msg);
                            }
                            break;
                        }
                        case 5: {
                            LogLevel logLevel = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 6: {
                            String msg = (String) warningSupplier.invoke();
                            Checks.checkParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        case 7: {
                            LogLevel logLevel = LogLevel.INFO;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.i(tag, msg);
                            }
                            break;
                        }
                        case 8: {
                            LogLevel logLevel = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 9: {
                            LogLevel logLevel = LogLevel.DEBUG;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.d(tag, msg);
                            }
                            break;
                        }
                        case 10: {
                            LogLevel logLevel = LogLevel.WARN;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 11: {
                            LogLevel logLevel = LogLevel.WARN;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 12: {
                            String msg = (String) warningSupplier.invoke();
                            Checks.checkParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        case 13: {
                            LogLevel logLevel = LogLevel.WARN;
                            if (LogConfig.level.compareTo(logLevel) <= 0) {
                                String tag = Xp.m(logLevel, new StringBuilder("[Purchases] - "));
                                String msg = (String) warningSupplier.invoke();
                                Checks.checkParameter(tag, "tag");
                                Checks.checkParameter(msg, "msg");
                                Log.w(tag, msg);
                            }
                            break;
                        }
                        case 14: {
                            String msg = (String) warningSupplier.invoke();
                            Checks.checkParameter(msg, "msg");
                            Log.e("[Purchases] - ERROR", msg);
                            break;
                        }
                        default:
                            break;
                    }
                    // Schedule a reconnect and double the delay, capped at 15 minutes
                    wrapper.reconnectScheduled = true;
                    // After a reset the first reconnect waits 1000 ms, since the delay is passed
                    // before it is doubled.
                    wrapper.scheduleReconnect(wrapper.reconnectDelay);
                    // Each run of this branch passes the current delay and then doubles it: 1000,
                    // 2000, 4000 and so on up to 512000 ms. The next doubling would give 1024000,
                    // so from the eleventh run on the delay stays at 900000 ms until the connected
                    // path resets it.
                    wrapper.reconnectDelay = Math.min(wrapper.reconnectDelay * 2, 900000L);
                }
                // Both the pending branch and the newly scheduled branch end here.
                return;
            }
            // Passes the payload straight to the action.
            case 1: {
                // target must be an Action; kind 1 uses no lock and writes no log.
                var func = (Action) target;
                ResultValue d = (ResultValue) payload;
                // Whatever invoke returns is dropped.
                func.invoke(d);
                break;
            }

            // Kind 2 posts a delayed startup task. The initializer in target is only checked for
            // null, and its value is not used.
            case 2: {
                ((ProfileInstallerInitializer) this.target).getClass();
                // The startup task is posted to the main looper, so it runs on the main thread
                // whichever thread runs this case.
                Looper mainLooper = Looper.getMainLooper();
                // Assigned in one of the two branches below, so it is never null when postDelayed
                // is called.
                Handler handler;
                // This 1000 is used as milliseconds, giving a base delay of 1000 * 5 = 5000 ms.
                int deviceSeconds = 1000;
                // API 28 and later get the handler from AsyncHandlers.create; older releases use a
                // plain Handler on the same looper.
                if (Build.VERSION.SDK_INT >= 28) {
                    // AsyncHandlers.create gets the same main looper as the plain Handler below,
                    // so both branches post to that looper.
                    handler = AsyncHandlers.create(mainLooper);
                } else {
                    handler = new Handler(mainLooper);
                }
                // Math.max(1000, 1) is always 1000, so nextInt adds 0 to 999 ms of jitter. The
                // delay therefore falls between 5000 and 5999 ms.
                long delayMs = (long)(deviceSeconds * 5) + new Random().nextInt(Math.max(1000, 1));
                // The task receives payload as its Context and the fixed variant 0; a payload that
                // is not a Context fails the cast here.
                handler.postDelayed(new StartupTask((Context) payload, 0), delayMs);
                break;
            }

            // Kind 5 hands a provider to a deferred slot, and that may happen only once. Any
            // delegate other than EMPTY means provide() already ran.
            case 5: {
                // target is the deferred slot and payload the provider to put into it.
                DeferredProvider p = (DeferredProvider) target;
                ValueProvider i2 = (ValueProvider) payload;
                if (p.delegate != DeferredProvider.EMPTY) {
                    // The check runs before the lock is taken, and a failing call throws without
                    // touching the pending handler or the delegate.
                    throw new IllegalStateException("provide() can be called only once.");
                }
                // The pending handler is taken and cleared in the same locked step that sets the
                // delegate, so it is handed over exactly once.
                ProviderHandler pending;
                // All three steps run under the slot's own monitor, so no block synchronized on
                // the slot can see the delegate set while the handler is still attached.
                synchronized (p) {
                    pending = p.pendingHandler;
                    p.pendingHandler = null;
                    p.delegate = i2;
                }
                // The handler runs after the lock is released. It must be non-null here, or this
                // call throws NullPointerException.
                pending.handle(i2);
                break;
            }

            case 6: {
                // The set either queues the provider or resolves it at once, depending on whether
                // values exists yet.
                LazyValueSet set = (LazyValueSet) target;
                ValueProvider provider = (ValueProvider) payload;
                // While values is null the provider is queued to be resolved later. Once values
                // exists, get() is called right away while the set's lock is held.
                synchronized (set) {
                    if (set.values == null) {
                        set.providers.add(provider);
                    } else {
                        // get() runs while the set's lock is held, so a slow provider holds up
                        // every other block synchronized on the set.
                        set.values.add(provider.get());
                    }
                }
                break;
            }

            // Kind 7 only reports the job as done; no other work happens here.
            case 7: {
                int serviceField = JobInfoSchedulerService.m;
                var job = (JobInfoSchedulerService) target;
                JobParameters params = (JobParameters) payload;
                // Passing false to jobFinished tells the platform not to reschedule this job.
                job.jobFinished(params, false);
                break;
            }

            case 8: {
                // config supplies both the thread priority and an optional StrictMode policy.
                ThreadConfig config = (ThreadConfig) target;
                // The priority and StrictMode policy are set on the current thread before the
                // command runs, and they are not restored afterwards.
                Process.setThreadPriority(config.priority);
                // A null policy leaves the thread's current StrictMode policy in place, while the
                // priority is always applied.
                StrictMode.ThreadPolicy policy = config.threadPolicy;
                if(policy != null)
                    StrictMode.setThreadPolicy(policy);
                ((Runnable) payload).run();
                break;
            }

            case 9: {
                // target is the work to run; payload holds the future that receives its outcome.
                var callable = (Callable<?>) target;
                TaskHolder future = (TaskHolder) payload;
                // The holder's future is cast to TaskFuture and used through its AbstractSettable
                // methods set and setException.
                AbstractSettable completer = (TaskFuture) future.future;
                // A result or an Exception from the callable completes the future. A Throwable
                // that is not an Exception escapes run() and leaves the future unset.
                try {
                    // A null return from the callable is set as the result like any other value.
                    completer.set(callable.call());
                } catch (Exception e) {
                    completer.setException(e);
                }
                break;
            }

            case 17: {
                // Kind 17 tells every registered listener about the work id taken from payload.
                WorkProcessor processor = (WorkProcessor) this.target;
                WorkId workId = (WorkId) this.payload;
                // Every execution listener is called with false while processor.lock is held, so
                // the callbacks run under that lock.
                synchronized (processor.lock) {
                    // The listener list is cast to ArrayList, so it must be one, and listeners are
                    // called in list order.
                    for (ExecutionCallback e2 : (ArrayList<ExecutionCallback>) processor.listeners) {
                        // Each listener receives the same work id and the fixed value false.
                        e2.onExecuted(workId, false);
                    }
                }
                break;
            }

            case 18: {
                // target is the runner whose future is checked; payload is the future that may be
                // cancelled.
                WorkRunner runner = (WorkRunner) this.target;
                ResultFuture future = (ResultFuture) this.payload;
                // Cancellation is passed on only when the runner's own future already holds a
                // Cancellation; otherwise the given future is left alone. true allows interrupting
                // the cancelled task.
                if ((runner.future.value instanceof Cancellation)) {
                    future.cancel(true);
                }
                break;
            }

            case 19: {
                // Kind 19 stops the work named by the token in payload through the dispatcher held
                // by target.
                Wc wc = (Wc) this.target;
                WorkToken token = (WorkToken) this.payload;
                WorkDispatcher dispatcher = (WorkDispatcher) wc.c;
                // The value 3 is passed to stop as it is.
                dispatcher.stop(token, 3);
                break;
            }
            case 21: {
                // target sends the report; payload is the latch that a waiting thread blocks on.
                ReportSender sender = (ReportSender) this.target;
                // getClass() forces a null check outside the try, so a null sender throws here and
                // the latch is not counted down.
                sender.getClass();
                // Any Exception from the upload is swallowed, so the count-down below still
                // happens and any thread waiting on the latch is released.
                try {
                    TransportHolder holder = sender.transport;
                    TransportPriority priority = TransportPriority.HIGHEST;
                    // The upload goes to a copy of the target raised to HIGHEST priority.
                    TransportTarget prioritized = ((TransportTarget) holder.target).withPriority(priority);
                    // The engine is fetched through getInstance on every run, not cached in the
                    // sender.
                    TransportEngine engine = TransportEngine.getInstance();
                    // The upload is started with the value 1; whether this call blocks depends on
                    // the uploader.
                    engine.uploader.upload(prioritized, 1);
                } catch (Exception unused) {
                }
                ((CountDownLatch) this.payload).countDown();
                break;
            }

            case 22: {
                // Kind 22 runs a command and turns any failure into a log line and an optional
                // posted task.
                Runnable runnable22 = (Runnable) this.target;
                // Kind 22 catches every Throwable, including Errors, so run() itself never throws
                // here.
                try {
                    runnable22.run();
                    break;
                } catch (Throwable th) {
                    // The message uses the throwable's toString, so its class name and message
                    // appear but not its stack trace.
                    String msg = "Exception running command: " + th;
                    Checks.checkParameter(msg, "msg");
                    Log.e("[Purchases] - ERROR", msg);
                    // The handler is read from the dispatcher in payload; a payload of the wrong
                    // type throws here, inside the catch block.
                    Handler handler22 = (Handler) ((WorkDispatcher) this.payload).handler;
                    // With a handler, the throwable is posted to it inside a SingleArgTask. With
                    // no handler it is only logged.
                    if (handler22 != null) {
                        // The throwable is wrapped in variant 1 of SingleArgTask and handled later
                        // on the handler's thread, not on this one.
                        handler22.post(new SingleArgTask(1, th));
                        break;
                    }
                    break;
                }
            }

            case 23: {
                // target is the listener list; payload is the tracker whose state is reported.
                List listenersList = (List) this.target;
                ConstraintTracker tracker = (ConstraintTracker) this.payload;
                // Both are checked before the loop starts; the strings are the names reported for
                // a failed check.
                Checks.checkParameter(listenersList, "$listenersList");
                Checks.checkParameter(tracker, "this$0");
                // currentState is read once for each listener, so if the state changes during the
                // loop, later listeners see the newer value.
                Iterator it = listenersList.iterator();
                // Listeners are notified in iteration order, on the thread that runs this task.
                while (it.hasNext()) {
                    ((ConstraintListener) it.next()).onConstraintChanged(tracker.getState());
                }
                break;
            }

            case 24: {
                // target holds the worker and its future; payload is the future that receives the
                // foreground info.
                ForegroundUpdater updater = (ForegroundUpdater) this.target;
                ResultFuture future = (ResultFuture) this.payload;
                BaseFuture workFuture = updater.future;
                // value is read once, so the decision below uses a single snapshot of the worker
                // future's state.
                Object state = workFuture.value;
                // A cancelled worker future cancels the foreground info future. Otherwise that
                // future is linked to the worker's own foreground info request.
                if (!(state instanceof Cancellation)) {
                    // The given future then completes with whatever the worker's foreground info
                    // request produces.
                    future.setFuture(updater.worker.getForegroundInfoAsync());
                    break;
                } else {
                    future.cancel(true);
                    break;
                }
            }

            case 25: {
                // Kind 25 hands the loaded typeface to the callback on the thread that runs this
                // task.
                Typeface p2 = (Typeface) this.payload;
                FontCallback callback = (FontCallback) this.target;
                callback.onTypefaceReady(p2);
                break;
            }

            case 26: {
                // target is the worker; payload is the delegate future whose outcome may be passed
                // on.
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.target;
                DelegateFuture delegate = (DelegateFuture) this.payload;
                // Only the worker is checked here; the delegate is not checked before use.
                Checks.checkParameter(constraintTrackingWorker, "this$0");
                // The check on s and the completion of t happen together under lock r. When s is
                // set, t completes with a RetryResult and the delegate is ignored.
                synchronized (constraintTrackingWorker.r) {
                    if (constraintTrackingWorker.s) {
                        ResultFuture j2 = constraintTrackingWorker.t;
                        Checks.checkExpression(j2, "future");
                        String str29 = WorkerLogTags.TAG;
                        // A RetryResult is set instead of the delegate's outcome, whatever state
                        // the delegate is in.
                        j2.set(new RetryResult());
                    } else {
                        // Linking the delegate makes the worker's result follow it once it
                        // completes.
                        constraintTrackingWorker.t.setFuture(delegate);
                    }
                    break;
                }
            }

            // Every kind without its own case lands here, so target must be a HealthService and
            // payload a TokenCallbackProxy.
            default: {
                HealthService env = (HealthService) this.target;
                TokenCallbackProxy handler = (TokenCallbackProxy) this.payload;
                // The try covers both the preference read and the binder call, but only
                // RemoteException is caught; other exceptions leave run().
                try {
                    // Mode 0 opens the preferences privately. A missing token is sent as an empty
                    // string, never as null.
                    String savedPermissionToken = env.context.getSharedPreferences("PermissionTokenManager.healthdata", 0).getString("token", null);
                    // Both an absent key and a stored null give null here, and both become the
                    // empty string.
                    if (savedPermissionToken == null) {
                        savedPermissionToken = "";
                    }
                    // The callback's binder is taken from the proxy; the process on its other side
                    // receives the token.
                    IBinder binder = handler.remote;
                    // Parcel.obtain takes a parcel from the platform's pool, which is why it is
                    // handed back with recycle below.
                    Parcel data = Parcel.obtain();
                    try {
                        // The descriptor must match the one the receiving callback checks, or the
                        // call is rejected on the other side.
                        data.writeInterfaceToken("androidx.health.platform.client.impl.sdkservice.IGetPermissionTokenCallback");
                        // The token is the only value written after the interface token, so the
                        // receiver reads exactly one string.
                        data.writeString(savedPermissionToken);
                        // Transaction code 1 with flag 1, which is FLAG_ONEWAY, sends the call
                        // without waiting for an answer; that is why no reply parcel is passed.
                        binder.transact(1, data, null, 1);
                    } finally {
                        // The parcel is recycled in finally, so it goes back to the pool even when
                        // transact throws.
                        data.recycle();
                    }
                } catch (RemoteException ex) {
                    // A RemoteException is only logged, so a dead callback does not crash this
                    // task.
                    Log.e("b", "HealthDataSdkService#getPermissionToken failed: " + ex.getMessage());
                }
                break;
            }
        }
    }
}
