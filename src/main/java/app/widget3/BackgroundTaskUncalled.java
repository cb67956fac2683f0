// Kinds/members of BackgroundTask that no file of the program constructs or calls, moved verbatim; left out of the build
// (README): kind 1 (the timeout side of a race), kind 2 (the pin-result check), kind 3 (WorkManager's UPDATE policy
// applied to periodic work: a copy of WorkManager's own updateWorkImpl under invented names) and the default kind
// (Play Billing product grouping and query of a billing wrapper), with the constructors of kinds 1 to 3. The only
// BackgroundTask of app.widget3 that any file builds is kind 0 (ScreenEventReceiver's minute-tick fallback).
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.widget.Toast;
import androidx.work.impl.WorkDatabase;
import app.adapter.OperationResult;
import app.adapter.ProductQueryHost;
import app.adapter.SpecIdState;
import app.adapter.WorkSpecRecord;
import app.adapter.WorkSpecStore;
import app.billing.BillingClientWrapper;
import app.billing.callbacks.FailureCallback;
import app.billing.model.ProductType;
import app.collections.ListUtils;
import app.collections.MapUtils;
import app.collections.SetBuilder;
import app.events.ProductCallback;
import kotlin.jvm.internal.Intrinsics;
import app.store.StoreItem;
import app.studio.compose.StudioActionLambda;
import app.studio.compose.StudioCallbackLambda;
import app.studio.compose.TimeoutHandler;
import app.tasks2.TaskRunnable;
import app.ui2.ActionLambda;
import app.work.FailedState;
import app.work.OperationStates;
import app.work.PeriodicRequest;
import app.work.WorkConfiguration;
import app.work.WorkRequestBase;
import app.workimpl.WorkManagerCore;
import app.workimpl.WorkProcessor;
import app.workupdate.WorkUpdater;
import com.cyvinix.one4widgets.R;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds one of several deferred tasks in a single class: each constructor stores its arguments in
 * the generic slots below and fixes kind, and run switches on kind to cast those slots back and
 * act on them.
 */
final class BackgroundTaskUncalled {
    /**
     * Set to 1, 2 or 3 by the shown constructors; any other value falls through to the default
     * branch of run.
     */
    public final int kind;
    /**
     * The slots first to fourth have no fixed meaning; what each holds depends on kind, and run
     * casts them back to exactly the types the matching constructor stored, so reading a slot
     * under the wrong kind would throw ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Every shown constructor stores a String here.
     */
    public final Serializable label;
    public final Object fourth;

    /**
     * Kind 1 keeps the one-shot flag, the handler, the delayed runnable and the timeout callback;
     * note that the runnable goes to fourth and the callback to third, the reverse of their
     * parameter order.
     */
    public BackgroundTaskUncalled(AtomicBoolean flag, Handler mainHandler, TaskRunnable untilDate,
                          TimeoutHandler onTimeout, String func) {
        this.kind = 1;
        this.first = flag;
        this.second = mainHandler;
        this.fourth = untilDate;
        this.third = onTimeout;
        this.label = func;
    }

    /**
     * Kind 2 keeps the widget manager, the provider component, the snapshot of its widget ids
     * taken earlier, a preference key and the context used both to read that key and to show a
     * toast.
     */
    public BackgroundTaskUncalled(AppWidgetManager awm, ComponentName provider, int[] before,
                          String check, Context cb) {
        this.kind = 2;
        this.first = awm;
        this.second = provider;
        this.third = before;
        this.label = check;
        this.fourth = cb;
    }

    /**
     * Kind 3 keeps the work manager core, the unique work name, the operation whose state it
     * reports, a continuation and the periodic request; the request goes to third and the
     * continuation to fourth.
     */
    public BackgroundTaskUncalled(WorkManagerCore operation, String name, OperationResult callback,
                          StudioActionLambda continuation, PeriodicRequest e) {
        this.kind = 3;
        this.first = operation;
        this.label = name;
        this.second = callback;
        this.fourth = continuation;
        this.third = e;
    }

    /**
     * Dispatches on kind; each branch reads only the slots its own constructor filled.
     */
    public final void run() {
        switch (this.kind) {
            case 1: {
                AtomicBoolean flag = (AtomicBoolean)this.first;
                Handler mainHandler = (Handler)second;
                TaskRunnable delay = (TaskRunnable)this.fourth;
                TimeoutHandler callback = (TimeoutHandler)this.third;
                String tag = (String)functionName;
                // compareAndSet lets only the first caller through, even across threads; if the
                // flag is already true nothing happens, and removing the posted runnable keeps the
                // delayed side from also running after the callback.
                if (flag.compareAndSet(false, true)) {
                    mainHandler.removeCallbacks(delay);
                    callback.invoke(tag);
                }
                return;
            }
            case 2: {
                result = this.second;
                // Compares the current widget count for the provider with the snapshot: with 2 ids
                // before and 3 now, appeared is true, while 2 and 2 gives false.
                final int n = ((AppWidgetManager) this.first).getAppWidgetIds((ComponentName) result).length;
                final Object third = this.third;
                boolean appeared = n > ((int[]) third).length;
                final Object fourth = this.fourth;
                // callbackFired is true exactly when WidgetPrefs.isSet returns false for the key.
                final boolean callbackFired = !WidgetPrefs.isSet((Context) fourth, (String) functionName);
                final StringBuilder sb = new StringBuilder("pin RESULT: ");
                sb.append((String) functionName);
                sb.append(" appeared=");
                sb.append(appeared);
                sb.append(" callbackFired=");
                sb.append(callbackFired);
                sb.append(" ids ");
                sb.append(((int[]) third).length);
                sb.append("->");
                // The current count is queried again here so that the log shows the after value
                // next to the snapshot size.
                sb.append(((AppWidgetManager) this.first).getAppWidgetIds((ComponentName) result).length);
                Log.i("PinFlow", sb.toString());
                // The no-room toast is shown only when no new id appeared and the preference key
                // is still set.
                if (!appeared) {
                    if (WidgetPrefs.isSet((Context) fourth, (String) functionName)) {
                        Toast.makeText((Context) fourth, R.string.widget_pin_no_room, Toast.LENGTH_LONG).show();
                    }
                }
                break;
            }
            case 3: {
                final WorkManagerCore manager = (WorkManagerCore) this.first;
                final String s3 = (String) this.label;
                final OperationResult operation = (OperationResult) second;
                final StudioActionLambda studioActionLambda = (StudioActionLambda) this.fourth;
                final WorkRequestBase request = (PeriodicRequest) this.third;
                final WorkDatabase database = manager.database;
                final WorkSpecStore store = database.t();
                // Looks up every stored id and state registered under the work name; the branches
                // below handle more than one, none, or exactly one entry.
                final ArrayList entries = store.idsAndStatesForName(s3);
                // A name matching several entries is rejected with a failed state, and nothing is
                // changed.
                if (entries.size() > 1) {
                    operation.setState(new FailedState(new UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")));
                }
                else {
                    final SpecIdState entry = (SpecIdState) ListUtils.firstOrNull(entries);
                    // With no entry under the name, control passes straight to the continuation.
                    if (entry == null) {
                        studioActionLambda.invokeSuspend();
                    }
                    else {
                        final WorkSpecRecord spec = store.find(entry.id);
                        // An id that is listed for the name but has no stored record ends in a
                        // failed state whose message carries both the id and the name.
                        if (spec == null) {
                            final StringBuilder message = new StringBuilder("WorkSpec with ");
                            message.append(entry.id);
                            message.append(", that matches a name \"");
                            message.append(s3);
                            message.append("\", wasn't found");
                            operation.setState(new FailedState(new IllegalStateException(message.toString())));
                        }
                        else if (!spec.isPeriodic()) {
                            operation.setState(new FailedState(new UnsupportedOperationException("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")));
                        }
                        else if (entry.state == 6) {
                            store.delete(entry.id);
                            studioActionLambda.invokeSuspend();
                        }
                        else {
                            // Builds the updated record from the new request's spec but under the
                            // existing entry's id, so the stored work keeps its identity.
                            final WorkSpecRecord updated = WorkSpecRecord.copyDefault(request.spec, entry.id, 0, null, null, 0, 0L, 0, 0, 0L, 0, 8388606);
                            // SUCCESS is set only once updateWork has returned; any Throwable it
                            // raises becomes a failed state instead of propagating.
                            try {
                                final WorkProcessor processor = manager.processor;
                                final WorkConfiguration configuration = manager.configuration;
                                final List schedulers = manager.schedulers;
                                WorkUpdater.updateWork(processor, database, configuration, schedulers, updated, request.extras);
                                operation.setState(OperationStates.SUCCESS);
                            }
                            catch (final Throwable t) {
                                operation.setState(new FailedState(t));
                            }
                        }
                    }
                }
                break;
            }
            default: {
                // Groups the items by product id in a LinkedHashMap, which keeps first-seen order:
                // items A with id x, B with id y and C with id x give {x: [A, C], y: [B]}.
                result = new LinkedHashMap();
                final Iterator iterator = ((List) this.first).iterator();
                while (iterator.hasNext()) {
                    final Object next = iterator.next();
                    final Object key = (String) ((StoreItem) next).product().id();
                    Object value = ((LinkedHashMap) result).get(key);
                    if (value == null) {
                        value = new ArrayList();
                        ((LinkedHashMap) result).put(key, value);
                    }
                    ((List) value).add(next);
                }
                final LinkedHashMap grouped = MapUtils.toMutableMap((Map) result);
                // The ids in the set held in second that have no group yet.
                final Set missing = SetBuilder.minus((LinkedHashSet) second, (Iterable) grouped.keySet());
                // Only those missing ids are queried as in-app products, with the grouped map and
                // the callback handed to the success lambda; when none are missing, the callback
                // gets the map at once.
                if (!((Collection) missing).isEmpty()) {
                    final ProductQueryHost host = (ProductQueryHost) this.fourth;
                    ((BillingClientWrapper) host.client).queryProducts(ProductType.INAPP, missing, new ActionLambda(12, host, grouped, (StudioCallbackLambda) functionName), new FailureCallback((ProductCallback) this.third, 0));
                }
                else {
                    ((StudioCallbackLambda) functionName).invoke((Object) grouped);
                }
                break;
            }
        }
    }
}
