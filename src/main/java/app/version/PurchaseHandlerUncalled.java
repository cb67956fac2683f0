// Kinds/members of PurchaseHandler that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program builds PurchaseHandler as kind 3 (MenuClickListener's
// consent failure) and keeps kind 8 (the Play Billing purchase check); these are datatransport's event
// store and uploader, Health Connect client calls, Firebase components' version factory (kind 0, built
// only by app/widget2/WidgetHelper.createSharedResource, which no file calls) and RevenueCat's billing logger.
package app.version;

import insets.InsetsListener;
import billing.BillingPayload;
import com.google.common.util.concurrent.SettableFuture;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import androidx.appcompat.app.AppCompatActivity;
import events.EventBuilder;
import events.NotificationAccess;
import registry.ComponentEntry;
import registry.Painter;
import storage.DatabaseFunction;
import storage.EventStore;
import storage.Metadata;
import storage.StoreConfig;
import storage.StoredEvent;
import app.widget3.BackgroundWork;
import app.widget3.OwnershipState;
import app.widget3.WidgetHelper;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.os.Trace;
import android.util.Log;
import androidx.health.platform.client.permission.Permission;
import androidx.health.platform.client.impl.AggregateDataCallback;
import androidx.health.platform.client.impl.FilterGrantedPermissionsCallback;
import androidx.health.platform.client.impl.ReadDataRangeCallback;
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.proto.PermissionProto;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.request.AggregateDataRequest;
import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.request.RequestContext;
import androidx.health.platform.client.service.IHealthDataService;
import com.google.android.gms.internal.ads.Xp;
import com.google.firebase.FirebaseCommonRegistrar;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.common.Config;
import com.revenuecat.purchases.common.LogIntent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import di.ComponentContainer;
import logs.LogSwitchMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import app.tasks2.MessageSupplier;
import app.tasks2.TaskRunnable;
import app.widget.callbacks.SwitchLambda;
import billingflow.BillingCallback;
import billingflow.BillingCallbacks;
import healthclient.ClientContextHolder;
import metrics.DropReason;
import sink.EventSink;
import sink.SinkEvent;
import sync.CriticalSection;
import transport.Priority;
import upload.EventUploader;
import kotlin.collections.CollectionsKt;

/**
 * Holds one operation chosen by kind, with its two operands in first and second; each interface
 * method casts them to the types its branch expects, so kind, first and second must be set
 * together to match the method a caller will invoke, or the casts fail with ClassCastException.
 */
final class PurchaseHandlerUncalled implements Painter, ConsentInformation.OnConsentInfoUpdateFailureListener, EventSink, CriticalSection, DatabaseFunction, PurchasesResponseListener, RemoteFutureOperation
{
    /**
     * Selects the branch only in execute(), create() and execute(Object, SettableFuture); accept,
     * apply and logResult read first and second without looking at kind.
     */
    public int kind;
    /**
     * Both operands are stored untyped and cast at each use, so their meaning changes with the
     * method and kind being run.
     */
    public Object first;
    public Object second;

    @Override
    public Object execute() {
        // Kind 5 deletes stored events; every other kind records dropped-event counts. Both
        // branches return null.
        switch (this.kind) {
            default: {
                // In this branch first is the uploader whose metrics store receives the counts,
                // and second maps a key to how many events were dropped under it.
                final EventUploader uploader = (EventUploader)this.first;
                final Iterator<Map.Entry<String, Integer>> iterator = ((HashMap<String, Integer>)this.second).entrySet().iterator();
                while (iterator.hasNext()) {
                    final Map.Entry<String, Integer> entry = iterator.next();
                    // The Integer count is unboxed and widened to long for recordDropped; a null
                    // count in the map would throw here.
                    final long intValue = entry.getValue();
                    // Every entry is recorded with the same drop reason, so a map of two keys with
                    // counts 3 and 5 makes two recordDropped calls, one per key.
                    final DropReason invalid_PAYLOD = DropReason.INVALID_PAYLOD;
                    ((EventStore) uploader.metricsStore).recordDropped(intValue, invalid_PAYLOD, entry.getKey());
                }
                return null;
            }
            case 5: {
                // Kind 5 reaches the store through the uploader held in first; second holds the
                // ids to delete.
                final EventStore store = (EventStore) ((EventUploader)this.first).store;
                final Iterable iterable = (Iterable)this.second;
                // Checking for a first element skips building, compiling and executing a statement
                // when there is nothing to delete.
                if (iterable.iterator().hasNext()) {
                    // The id list text comes from EventStore.toIdList and is spliced into the SQL,
                    // so the statement depends on that method producing a well-formed
                    // parenthesised list.
                    store.getDatabase().compileStatement("DELETE FROM events WHERE _id in " + EventStore.toIdList(iterable)).execute();
                }
                return null;
            }
        }
    }

    /**
     * Forwards each event to the first sink and then to the second; if the first sink throws, the
     * second never receives the event.
     */
    @Override
    public void accept(SinkEvent event) {
        ((EventSink)this.first).accept(event);
        ((EventSink)this.second).accept(event);
    }

    @Override
    public Object apply(final Object o) {
        // Runs against the database passed in by the caller, loading a batch for the access held
        // in second and then joining each event with its stored metadata.
        final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)o;
        final EventStore store = (EventStore)this.first;
        final StoreConfig config = store.config;
        final int batchSize = config.loadBatchSize;
        final NotificationAccess notificationAccess = (NotificationAccess)this.second;
        // The requested priority is loaded first with the full batch size, so it gets the largest
        // share of the batch.
        final ArrayList<StoredEvent> events = store.loadEvents(sqLiteDatabase, notificationAccess, batchSize);
        // Fill the batch with events of the other priorities
        for (final Priority priority : Priority.values()) {
            if (priority != notificationAccess.priority) {
                // Only the room left in the batch is requested; with a batch size of 100 and 70
                // events already loaded, the next priority is asked for at most 30.
                final int n = config.loadBatchSize - events.size();
                // Once the batch is full the loop stops, so priorities later in Priority.values()
                // order can be left out entirely.
                if (n <= 0) {
                    break;
                }
                events.addAll(store.loadEvents(sqLiteDatabase, notificationAccess.withPriority(priority), n));
            }
        }
        final HashMap<Long, Set<Metadata>> hashMap = new HashMap<>();
        // Builds a selection such as event_id IN (4,7,9), with a comma written only between ids
        // and not after the last one.
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); ++i) {
            sb.append(events.get(i).id);
            if (i < events.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        // The selection text is passed without arguments, so the ids are part of the query string
        // itself.
        final Cursor query = sqLiteDatabase.query("event_metadata", new String[] { "event_id", "name", "value" }, sb.toString(), null, null, null, null);
        try {
            while (query.moveToNext()) {
                final long long1 = query.getLong(0);
                // Groups metadata rows by event id, creating the set the first time an id appears
                // so later rows for that id join it.
                Set<Metadata> value = hashMap.get(long1);
                if (value == null) {
                    value = new HashSet<>();
                    hashMap.put(long1, value);
                }
                value.add(new Metadata(query.getString(1), query.getString(2)));
            }
        }
        finally {
            // Closing in finally releases the cursor even when reading a row throws.
            query.close();
        }
        // Attach the stored metadata to each loaded event
        final ListIterator<StoredEvent> listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            final StoredEvent storedEvent = listIterator.next();
            // Events with no metadata rows are left in the list unchanged.
            if (!hashMap.containsKey(storedEvent.id)) {
                continue;
            }
            // The stored event is rebuilt through its builder with every metadata name and value
            // added, keeping the same id and context.
            final EventBuilder builder = storedEvent.event.toBuilder();
            final long id = storedEvent.id;
            for (final Metadata metadata : hashMap.get(id)) {
                builder.addMetadata(metadata.name, metadata.value);
            }
            // Replacing through the list iterator keeps each event at its original position, so
            // the returned batch keeps the load order.
            listIterator.set(new StoredEvent(id, storedEvent.context, builder.build()));
        }
        return events;
    }

    @Override
    public Object create(ComponentContainer container) {
        // The default kind runs a component factory inside a trace section; kind 0 builds a
        // LibraryVersion whose second value depends on the kind of the listener held in second.
        switch ( this.kind ) {
            default: {
                String name = (String) this.first;
                ComponentEntry entry = (ComponentEntry) this.second;
                try {
                    // The section is named by the string in first, and ending it in finally keeps
                    // begin and end paired even when the factory throws; the factory's result is
                    // returned after the section ends.
                    Trace.beginSection( name);
                    return entry.factory.create( container);
                } finally {
                    Trace.endSection();
                }
            }

            case 0: {
                final Context context = (Context) container.get( Context.class);
                // Starts empty and stays empty whenever no case below finds a value.
                String version_string = "";

                final InsetsListener insetsListener = ( InsetsListener ) this.second;
                // Listener kind 14 reads the target SDK, 15 the minimum SDK, 16 the device form
                // and any other kind the installer package.
                switch ( insetsListener.kind ) {
                    case 14: {
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        // Without application info the string stays empty rather than failing.
                        if (applicationInfo != null) {
                            version_string = String.valueOf( applicationInfo.targetSdkVersion);
                        }
                        break;
                    }
                    case 15: {
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            version_string = String.valueOf( applicationInfo.minSdkVersion);
                        }
                        break;
                    }
                    case 16: {
                        final int version = Build.VERSION.SDK_INT;
                        // The checks run in a fixed order and the first match wins: a device
                        // reporting both television and watch features yields "tv"; embedded is
                        // only checked when SDK_INT is at least 26, and no match leaves the empty
                        // string.
                        version_string = context.getPackageManager().hasSystemFeature(
                                "android.hardware.type.television") ? "tv" : context.getPackageManager().hasSystemFeature(
                                "android.hardware.type.watch") ? "watch" : context.getPackageManager().hasSystemFeature(
                                "android.hardware.type.automotive") ? "auto": version>=26 &&context.getPackageManager().hasSystemFeature(
                                "android.hardware.type.embedded") ? "embedded" : "";
                        break;
                    }
                    default: {
                        String installerPackageName = context.getPackageManager().getInstallerPackageName( context.getPackageName());
                        // When the package manager reports no installer the string stays empty;
                        // otherwise the name is passed through FirebaseCommonRegistrar.a.
                        if (installerPackageName != null) {
                            version_string = FirebaseCommonRegistrar.a( installerPackageName);
                        }
                        break;
                    }
                }

                // Pairs the name held in first with the string computed above.
                return new LibraryVersion( ( String ) this.first, version_string);
            }
        }
    }

    /**
     * Each kind writes one request into a Parcel and sends it to the health service through its
     * binder; the callback stub is built with the future, and the parcel is the only way the
     * request reaches the service.
     */
    @Override
    public void execute(final Object interface1, final SettableFuture faceTheme) throws RemoteException {
        switch (this.kind) {
            case 9: {
                final IHealthDataService service = (IHealthDataService)interface1;
                final RequestContext requestContext = ((ClientContextHolder)this.first).getRequestContext();
                final Set set = (Set)this.second;
                // Wraps each permission from the set in a Permission; the list is presized to the
                // set's size, with 10 used only when the input is not a collection.
                final ArrayList<Permission> list = new ArrayList<Permission>(CollectionsKt.collectionSizeOrDefault(set, 10));
                final Iterator<PermissionProto.Permission> iterator = (Iterator<PermissionProto.Permission>)set.iterator();
                while (iterator.hasNext()) {
                    list.add(new Permission(iterator.next()));
                }
                final List<Permission> permissions = CollectionsKt.toList(list);
                final FilterGrantedPermissionsCallback stub = new FilterGrantedPermissionsCallback(faceTheme);
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    // The write order (interface token, request context, permission count, each
                    // permission, then the callback binder) is the layout the receiving side
                    // reads, so reordering or dropping a write breaks the request.
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    data.writeTypedObject(requestContext, 0);
                    final int size = permissions.size();
                    data.writeInt(size);
                    for (int i = 0; i < size; ++i) {
                        data.writeTypedObject((Parcelable)permissions.get(i), 0);
                    }
                    data.writeStrongInterface(stub);
                    // With flags 0 the transaction is a two-way call that waits for the reply
                    // before continuing.
                    service.asBinder().transact(23, data, reply, 0);
                    // Rethrows any exception the service wrote into the reply, so a remote failure
                    // surfaces here as an exception from this method.
                    reply.readException();
                }
                finally {
                    // Recycling both parcels in finally returns them to the pool even when the
                    // transaction throws RemoteException.
                    reply.recycle();
                    data.recycle();
                }
                return;
            }
            case 10: {
                // Kind 10 sends the range request from second as a single typed object after the
                // request context.
                final ReadDataRangeRequest request = (ReadDataRangeRequest)this.second;
                final IHealthDataService service = (IHealthDataService)interface1;
                final RequestContext requestContext = ((ClientContextHolder)this.first).getRequestContext();
                final ReadDataRangeCallback stub = new ReadDataRangeCallback(faceTheme);
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    data.writeTypedObject(requestContext, 0);
                    data.writeTypedObject(request, 0);
                    data.writeStrongInterface(stub);
                    service.asBinder().transact(16, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return;
            }
            default: {
                final IHealthDataService service = (IHealthDataService)interface1;
                final RequestContext requestContext = ((ClientContextHolder)this.first).getRequestContext();
                // The default kind first wraps the proto request from second in an
                // AggregateDataRequest before writing it to the parcel.
                final AggregateDataRequest request = new AggregateDataRequest((RequestProto.AggregateDataRequest)this.second);
                final AggregateDataCallback stub = new AggregateDataCallback(faceTheme);
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.health.platform.client.service.IHealthDataService");
                    data.writeTypedObject(requestContext, 0);
                    data.writeTypedObject(request, 0);
                    data.writeStrongInterface(stub);
                    service.asBinder().transact(15, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
                return;
            }
        }
    }

    /**
     * Delivers a billing result to the callback in second only once per shared flag; later results
     * for the same flag are logged instead of delivered.
     */
    public void logResult(BillingResult result, BillingPayload payload){
        Intrinsics.checkNotNullParameter(result, "result");
        // getAndSet(true) returns the previous value, so the first call sees false, sets the flag
        // and falls through to deliver, while every later call sees true and only logs.
        if (((AtomicBoolean)this.first).getAndSet(true)) {
            // Already handled: only log the result
            final LogIntent error_GOOGLE_ERROR = LogIntent.GOOGLE_ERROR;
            final MessageSupplier message = new MessageSupplier(error_GOOGLE_ERROR, result, 2);
            // The log category of GOOGLE_ERROR is mapped through the switch table to one of four
            // groups, each writing at its own log level.
            switch (LogSwitchMap.$SwitchMap$logs$LogCategory[error_GOOGLE_ERROR.ordinal()]) {
                case 1:
                case 5:
                case 8:
                case 9: {
                    final LogLevel debug = LogLevel.DEBUG;
                    // A message is written only when the configured level is at or below this
                    // group's level; a configured level of WARN, for example, suppresses the debug
                    // output here.
                    if (Config.INSTANCE.getLogLevel().compareTo(debug) <= 0) {
                        final String tag = Xp.m(debug, new StringBuilder("[Purchases] - "));
                        final String s = (String)message.get();
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        Intrinsics.checkNotNullParameter(s, "msg");
                        Log.d(tag, s);
                    }
                    break;
                }
                case 3:
                case 10:
                case 11:
                case 13: {
                    final LogLevel warn = LogLevel.WARN;
                    if (Config.INSTANCE.getLogLevel().compareTo(warn) <= 0) {
                        final String tag2 = Xp.m(warn, new StringBuilder("[Purchases] - "));
                        final String s2 = (String)message.get();
                        Intrinsics.checkNotNullParameter(tag2, "tag");
                        Intrinsics.checkNotNullParameter(s2, "msg");
                        Log.w(tag2, s2);
                    }
                    break;
                }
                case 4:
                case 7: {
                    final LogLevel info = LogLevel.INFO;
                    if (Config.INSTANCE.getLogLevel().compareTo(info) <= 0) {
                        final String tag3 = Xp.m(info, new StringBuilder("[Purchases] - "));
                        final String s3 = (String)message.get();
                        Intrinsics.checkNotNullParameter(tag3, "tag");
                        Intrinsics.checkNotNullParameter(s3, "msg");
                        Log.i(tag3, s3);
                    }
                    break;
                }
                case 2:
                case 6:
                case 12:
                case 14: {
                    final String s4 = (String)message.get();
                    Intrinsics.checkNotNullParameter(s4, "msg");
                    // The error group logs without checking the configured level, so these
                    // messages are always written.
                    Log.e("[Purchases] - ERROR", s4);
                    break;
                }
                default:
                    break;
            }
            return;
        }
        // Reached only by the first caller for this flag; the result and payload go to the
        // callback in second.
        BillingCallbacks.deliver((BillingCallback)this.second, result, payload, null, 12);
    }
}
