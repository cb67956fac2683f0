// Kinds/members of MultiRoleAdapter that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program builds MultiRoleAdapter only as kind 3 (AppSetApi.API,
// the API descriptor); the other roles are copies of WorkManager, Compose, Play Billing's logger and
// the ad SDK's internals.
package app.adapter;

import responses.ResponseWrapper;
import channels.ChannelRecord;
import app.state.StateHolder;
import callbacks.AlertDialogBuilder;
import callbacks.CacheCallback;
import callbacks.LoadError;
import callbacks.UpdateEvent;
import layouts.CacheBase;
import layouts.HealthSnapshot;
import layouts.LayoutHelper;
import app.jobs.BufferSource;
import observable.DefaultOptions;
import observable.MutableState2;
import observable.SnapshotStateFactory;
import app.widget3.WebViewHandle;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.webkit.WebView;
import androidx.work.impl.WorkDatabase_Impl;
import adflags.FlagRegistry;
import adlog.AdLog;
import billing.TransportLogger;
import bitmapcache.BitmapCacheEntry;
import bitmapcache.BitmapKey;
import bitmapcache.CacheHit;
import bitmapcache.CacheValue;
import bitmapcache.LruBitmapCache;
import bridge.BridgeHandler;
import bridge.MessageListenerAdapter;
import coroutines.SuspendMarker;
import datastructs.LinkedEntries;
import destinations.Destination;
import di.InstanceProvider;
import encoding.PayloadEncoding;
import futures.PendingResult;
import gestures.DispatchBlock;
import graphics.StringResources;
import inject.LazyValue;
import mediation.Interceptor;
import network.Parser;
import retrying.RetryState;
import services.ServiceLocator;
import sinks.ResultSink;
import support.MultiRoleTask;
import sync.LockObject;
import tasks.MultiRoleJob;
import transport.TransportHub;
import upload.UploadPolicy;
import upload.UploadScheduler;
import upload.UploadStore;
import webcompat.FeatureSupport;
import webcompat.MessageCallback;
import webfeature.Closeables;
import webviews.WebViewProviders;
import com.google.android.gms.internal.ads.Bk;
import com.google.android.gms.internal.ads.Br;
import com.google.android.gms.internal.ads.CC;
import com.google.android.gms.internal.ads.DI;
import com.google.android.gms.internal.ads.Dd;
import com.google.android.gms.internal.ads.Eu;
import com.google.android.gms.internal.ads.Hp;
import com.google.android.gms.internal.ads.Hu;
import com.google.android.gms.internal.ads.IO;
import com.google.android.gms.internal.ads.JE;
import com.google.android.gms.internal.ads.Lg;
import com.google.android.gms.internal.ads.Nt;
import com.google.android.gms.internal.ads.P4_2;
import com.google.android.gms.internal.ads.Ph;
import com.google.android.gms.internal.ads.Q4_2;
import com.google.android.gms.internal.ads.Q8_2;
import com.google.android.gms.internal.ads.S4_2;
import com.google.android.gms.internal.ads.T4_2;
import com.google.android.gms.internal.ads.TD;
import com.google.android.gms.internal.ads.Tl;
import com.google.android.gms.internal.ads.U4_2;
import com.google.android.gms.internal.ads.UD;
import com.google.android.gms.internal.ads.Ul;
import com.google.android.gms.internal.ads.Vq;
import com.google.android.gms.internal.ads.W4_2;
import com.google.android.gms.internal.ads.X4_2;
import com.google.android.gms.internal.ads.Xc;
import com.google.android.gms.internal.ads.Y4;
import com.google.android.gms.internal.ads.Z4_2;
import com.google.android.gms.internal.ads.Zn;
import com.google.android.gms.internal.ads.Zp;
import com.google.android.gms.internal.ads.Zt;
import com.google.android.gms.internal.ads.bE;
import com.google.android.gms.internal.ads.c5_2;
import com.google.android.gms.internal.ads.cd;
import com.google.android.gms.internal.ads.cy;
import com.google.android.gms.internal.ads.eI;
import com.google.android.gms.internal.ads.eL;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.f5_2;
import com.google.android.gms.internal.ads.fu;
import com.google.android.gms.internal.ads.g5_2;
import com.google.android.gms.internal.ads.gC;
import com.google.android.gms.internal.ads.gH;
import com.google.android.gms.internal.ads.h7;
import com.google.android.gms.internal.ads.hH;
import com.google.android.gms.internal.ads.hd;
import com.google.android.gms.internal.ads.jP;
import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.l5_2;
import com.google.android.gms.internal.ads.mg;
import com.google.android.gms.internal.ads.n5_2;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.ads.nm;
import com.google.android.gms.internal.ads.pg;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.ads.qt;
import com.google.android.gms.internal.ads.tw;
import com.google.android.gms.internal.ads.uQ;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.zu;
import com.google.android.gms.internal.play_billing.B1_2;
import com.google.android.gms.internal.play_billing.D1_2;
import com.google.android.gms.internal.play_billing.E1_2;
import com.google.android.gms.internal.play_billing.F1_2;
import com.google.android.gms.internal.play_billing.J1_2;
import com.google.android.gms.internal.play_billing.L1_2;
import com.google.android.gms.internal.play_billing.M1_2;
import com.google.android.gms.internal.play_billing.m1_2;
import com.google.android.gms.internal.play_billing.n1_2;
import com.google.android.gms.internal.play_billing.p1_2;
import com.google.android.gms.internal.play_billing.q1_2;
import com.google.android.gms.internal.play_billing.r1;
import com.google.android.gms.internal.play_billing.s1_2;
import com.google.android.gms.internal.play_billing.t1_2;
import com.google.android.gms.internal.play_billing.v1_2;
import com.google.android.gms.internal.play_billing.w0_2;
import com.google.android.gms.internal.play_billing.w1;
import com.google.android.gms.internal.play_billing.x1_2;
import pairs.Unit;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.security.GeneralSecurityException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import logging.LogUtil;
import inputs.UserInputType;
import flows.CoroutineContext;
import flows.SuspendFlow;
import flows.Consumer;
import runners.SuspendRunner;

/**
 * Each instance plays one role chosen by kind, and first and second hold that role's two
 * collaborators. The constructors fill the slots for their kind, and a_4, z, q and toString branch
 * on kind. Every other method casts first and second to the types its own role stored, so calling
 * it on an instance built for another role fails with ClassCastException. Calls on one instance
 * share these two slots: findViewInRange and isViewFullyVisible write into the same snapshot, and
 * the billing log methods that take an int replace first.
 */
class MultiRoleAdapterUncalled implements
        BitmapCacheEntry,
        CacheCallback,
        Consumer,
        ResultSink,
        U4_2,
        qg,
        Interceptor,
        eI,
        TD,
        Ph,
        Ul,
        gH {

    // Selects which role this instance plays and how first/second are interpreted.
    public final int kind;
    /**
     * Meaning depends on kind. Kind 4 holds the "name=value" list, kind 5 the billing config
     * (replaced by logBillingFull, logBillingDuration and logBillingStatus), kind 6 the layout
     * helper, kind 12 the object whose static l performs the request, and kind 22 the WebView.
     */
    public Object first;
    /**
     * Meaning depends on kind. Kind 1 holds the LRU bitmap cache, kind 4 the object whose simple
     * class name heads toString, kind 5 the transport logger, kind 6 the reused snapshot, kind 8
     * the runner emit uses, and kind 22 the listener that names the message channel.
     */
    public Object second;

    /**
     * Kind 29 gets two empty Rects; every other kind passed here gets two empty LinkedHashMaps.
     */
    public MultiRoleAdapterUncalled(int i) {
        this.kind = i;
        switch (i) {
            case 29:
                this.first = new Rect();
                this.second = new Rect();
                return;
            default:
                this.first = new LinkedHashMap();
                this.second = new LinkedHashMap();
                return;
        }
    }

    /**
     * Sets only the kind; first and second stay null. The fields are public and non-final, so
     * whoever builds this must fill them before calling any method that casts them.
     */
    public MultiRoleAdapterUncalled(int i, boolean flag) {
        this.kind = i;
    }

    /**
     * Kind 2 keeps responseWrapper inside a snapshot state made with DefaultOptions.DEFAULT, and
     * getValueResult reads it back from there.
     */
    public MultiRoleAdapterUncalled(ChannelRecord channelRecord, ResponseWrapper responseWrapper) {
        this.kind = 2;
        this.first = channelRecord;
        this.second = SnapshotStateFactory.createState(responseWrapper, DefaultOptions.DEFAULT);
    }


    /**
     * Kind 4 starts with an empty list for appendParam to fill. For example, on an instance of
     * class Foo, appendParam(3, "size") then appendParam(null, "tag") makes toString return
     * "Foo{size=3, tag=null}".
     */
    public MultiRoleAdapterUncalled(Object second) {
        this.kind = 4;
        this.second = second;
        this.first = new ArrayList();
    }

    /**
     * The one snapshot is shared by findViewInRange and isViewFullyVisible. Both rewrite all four
     * bounds and the flags before each matches() call, so nothing from an earlier test carries
     * over.
     */
    public MultiRoleAdapterUncalled(LayoutHelper layoutHelper) {
        this.kind = 6;
        this.first = layoutHelper;
        HealthSnapshot healthSnapshot = new HealthSnapshot();
        healthSnapshot.flags = 0;
        this.second = healthSnapshot;
    }

    public MultiRoleAdapterUncalled(SuspendRunner suspendRunner) {
        this.kind = 8;
        this.second = suspendRunner;
        int i = 1;
        this.first = new BufferSource(i, suspendRunner);
    }

    /**
     * Kind 0 keeps the work database in first and, in second, an InsertionAdapter built over that
     * same database with 3.
     */
    public MultiRoleAdapterUncalled(WorkDatabase_Impl workDatabase) {
        this.kind = 0;
        this.first = workDatabase;
        this.second = new InsertionAdapter(workDatabase, 3);
    }

    /**
     * Kind 5 is the billing event logger. A Throwable while building the transport does not
     * escape; the logger is kept with disabled set. The config in first becomes the base of every
     * event the logBilling methods send.
     */
    public MultiRoleAdapterUncalled(Context context, x1_2 config) {
        this.kind = 5;
        TransportLogger logger = new TransportLogger();
        try {
            // The hub must be initialized with the context before getInstance is asked for it.
            TransportHub.initialize(context);
            TransportHub hub = TransportHub.getInstance();
            Destination destination = Destination.DEFAULT;
            PayloadEncoding payloadEncoding = new PayloadEncoding("proto");
            MultiRoleTask transformer = new MultiRoleTask(6);
            // The transport is asked for under the name "PLAY_BILLING_LIBRARY" with "proto"
            // payload encoding and a MultiRoleTask of kind 6 as its transformer.
            logger.transport = hub.newFactory(destination).getTransport("PLAY_BILLING_LIBRARY", payloadEncoding, transformer);
        } catch (Throwable th) {
            // Construction still completes with a disabled logger.
            logger.disabled = true;
        }
        this.second = logger;
        this.first = config;
    }

    /**
     * A null WebView is turned away here, so a_4 and removeWebMessageListener2 can later cast
     * first without checking it.
     */
    public MultiRoleAdapterUncalled(WebView webView, tw listener) {
        this.kind = 22;
        if (webView == null) {
            throw new IllegalArgumentException("WebView is null");
        }
        this.first = webView;
        this.second = listener;
    }

    /**
     * Kind 23 keeps the result of gC.t on the given context, and the int array as passed.
     */
    public MultiRoleAdapterUncalled(CC jsContext, int[] i) {
        this.kind = 23;
        this.first = gC.t(jsContext);
        this.second = i;
    }

    /**
     * The LRU cache is built with capacity i and with this instance as its owner. first holds the
     * builder that putBitmap gives bitmaps too large for the cache.
     */
    public MultiRoleAdapterUncalled(int i, AlertDialogBuilder builder) {
        this.kind = 1;
        this.first = builder;
        this.second = new LruBitmapCache(i, this);
    }

    /**
     * Kind 27 keeps the target in first and the copy-on-write list in second.
     */
    public MultiRoleAdapterUncalled(CopyOnWriteArrayList copyOnWriteArrayList, uQ target) {
        this.kind = 27;
        this.second = copyOnWriteArrayList;
        this.first = target;
    }

    /**
     * The engine is only checked for null and is not kept. a_4, at kind 13, rejects adRequest and
     * then calls z on xc.
     */
    public MultiRoleAdapterUncalled(Xc xc, hd engine, pg adRequest) {
        this.kind = 13;
        this.first = adRequest;
        this.second = xc;
        Objects.requireNonNull(engine);
    }

    /**
     * adRequest is only checked for null. k reaches the adapter in first, and d returns the config
     * in second.
     */
    public MultiRoleAdapterUncalled(Vq adRequest, eq adapter, Nt config) {
        this.kind = 20;
        this.first = adapter;
        this.second = config;
        Objects.requireNonNull(adRequest);
    }

    /**
     * Builds a SparseArray that pairs each key of holder.a, in index order, with that key's value
     * from map. A key stored with false counts as well, because keyAt walks every key. For
     * example, keys {2, 5} and map {2:A, 5:B, 7:C} give {2:A, 5:B}. A key with no entry in map
     * makes value.getClass() throw NullPointerException.
     */
    public MultiRoleAdapterUncalled(jP holder, SparseArray map) {
        this.kind = 26;
        this.first = holder;
        SparseBooleanArray sparseBooleanArray = holder.a;
        SparseArray sparseArray = new SparseArray(sparseBooleanArray.size());
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            Lg.U(i, sparseBooleanArray.size());
            int key = sparseBooleanArray.keyAt(i);
            IO value = (IO) map.get(key);
            value.getClass();
            sparseArray.append(key, value);
        }
        this.second = sparseArray;
    }

    /**
     * Kind 14 is used by onMediationFailed: dd, which must not be null, supplies the adapter's
     * class name, and callback receives the error.
     */
    public MultiRoleAdapterUncalled(Dd dd, vd callback) {
        this.kind = 14;
        this.first = callback;
        Objects.requireNonNull(dd);
        this.second = dd;
    }

    /**
     * General form: the kind is given explicitly and both slots are stored as passed.
     */
    public MultiRoleAdapterUncalled(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Kind 17 keeps the view and the tracker that z and q use at that kind.
     */
    public MultiRoleAdapterUncalled(nm tracker, View view) {
        this.kind = 17;
        this.first = view;
        Objects.requireNonNull(tracker);
        this.second = tracker;
    }

    /**
     * Kind 12 serves e. first is the object whose static l performs the request, and second is the
     * pool e asks for its 1024 read buffer and later returns it to.
     */
    public MultiRoleAdapterUncalled(JE je) {
        this.kind = 12;
        this.first = je;
        this.second = new g5_2(0, false);
    }

    /**
     * The other kinds reaching z and q post their result through second's r (cast to Hu) to c.K1,
     * and first (cast to Eu) travels with each post.
     */
    public MultiRoleAdapterUncalled(Q8_2 eu, Eu eu2) {
        this.kind = 21;
        this.first = eu2;
        Objects.requireNonNull(eu);
        this.second = eu;
    }

    /**
     * Entries keep their insertion order for toString, and String.valueOf writes a null value as
     * "null".
     */
    public void appendParam(Object obj, String str) {
        ((ArrayList) this.first).add(str + '=' + String.valueOf(obj));
    }

    /**
     * source.getClass() makes a null first fail with NullPointerException before second is asked
     * for its DI. The jh is then built from source's m, z and A fields, that DI, source itself,
     * and a kind-14 cy over source.
     */
    @Override
    public DI a_6() {
        nh source = (nh) this.first;
        source.getClass();
        DI di = ((eI) this.second).a_6();
        cy callback = new cy(14, source);
        String str = source.z;
        int i = source.A;
        Context context = source.m;
        return new jh(context, di, str, i, source, callback);
    }

    /**
     * Inputs of 64 bytes or fewer go to first and longer ones to second, with i passed unchanged.
     * For example, a 64-byte array goes to first and a 65-byte one to second.
     */
    @Override
    public byte[] c(int i, byte[] bArr) throws GeneralSecurityException {
        return bArr.length <= 64 ? ((hH) this.first).c(i, bArr) : ((LongInputPrf) this.second).c(i, bArr);
    }

    /**
     * Walks child positions from i toward i2, leaving i2 itself out. The first child that matches
     * i3 is returned at once. Otherwise the last child that matches i4 is returned, or null if
     * none does. A flags value of 0 turns that test off. For example, i=0, i2=3 visits 0, 1, 2;
     * i=3, i2=0 visits 3, 2, 1; i equal to i2 visits nothing and returns null.
     */
    public View findViewInRange(int i, int i2, int i3, int i4) {
        int parentStart = ((LayoutHelper) this.first).parentStart();
        int parentEnd = ((LayoutHelper) this.first).parentEnd();
        // The step is +1 when walking forward and -1 when walking backward.
        int i5 = i2 > i ? 1 : -1;
        View view = null;
        while (i != i2) {
            LayoutHelper layoutHelper = (LayoutHelper) this.first;
            View child = layoutHelper.childAt(i);
            int childStart = layoutHelper.childStart(child);
            int childEnd = layoutHelper.childEnd(child);
            HealthSnapshot snapshot = (HealthSnapshot) this.second;
            // All four bounds are written again for each child because the snapshot object is
            // shared across calls.
            snapshot.parentStart = parentStart;
            snapshot.parentEnd = parentEnd;
            snapshot.childStart = childStart;
            snapshot.childEnd = childEnd;
            if (i3 != 0) {
                snapshot.flags = i3;
                if (snapshot.matches()) {
                    return child;
                }
            }
            // Later children that match i4 overwrite view, so the match furthest along the walk is
            // the one kept.
            if (i4 != 0) {
                snapshot.flags = i4;
                if (snapshot.matches()) {
                    view = child;
                }
            }
            i += i5;
        }
        return view;
    }

    /**
     * A miss returns null. A hit wraps the stored bitmap and its extras in a new CacheHit.
     */
    @Override
    public CacheHit getBitmapFromCache(BitmapKey bitmapKey) {
        CacheValue value = (CacheValue) ((LruBitmapCache) this.second).get(bitmapKey);
        if (value != null) {
            return new CacheHit(value.bitmap, value.extras);
        }
        return null;
    }

    @Override
    public Nt d() {
        return (Nt) this.second;
    }

    /**
     * Sets z on the adapter reached through first's b, then calls V on its a. Any Throwable from V
     * is wrapped in Zt. A Zt from either step is logged as a warning and thrown again as Tl
     * carrying Zt's cause.
     */
    @Override
    public void k(boolean z, Context context, Bk bk) throws Tl {
        try {
            fu adapter = (fu) ((eq) this.first).b;
            adapter.b(z);
            try {
                adapter.a.V();
                return;
            } catch (Throwable th) {
                throw new Zt(th);
            }
        } catch (Zt zt) {
            int level = LogUtil.level;
            AdLog.warn("Cannot show rewarded video.", zt);
            throw new Tl(zt.getCause());
        }
    }

    /**
     * Returns the current value of the state that the kind-2 constructor built around the response
     * wrapper.
     */
    public ResponseWrapper getValueResult() {
        return (ResponseWrapper) ((MutableState2) this.second).getValue();
    }

    /**
     * Reads holder.a at key i; SparseBooleanArray.get gives false for a key it does not hold.
     */
    public boolean isFlagSet(int i) {
        return ((jP) this.first).a.get(i);
    }

    /**
     * Loads the child's and the parent's bounds into the shared snapshot and tests them with one
     * fixed flags value.
     */
    public boolean isViewFullyVisible(View view) {
        int parentStart = ((LayoutHelper) this.first).parentStart();
        int parentEnd = ((LayoutHelper) this.first).parentEnd();
        int childStart = ((LayoutHelper) this.first).childStart(view);
        int childEnd = ((LayoutHelper) this.first).childEnd(view);
        HealthSnapshot snapshot = (HealthSnapshot) this.second;
        snapshot.parentStart = parentStart;
        snapshot.parentEnd = parentEnd;
        snapshot.childStart = childStart;
        snapshot.childEnd = childEnd;
        snapshot.flags = 24579;
        return snapshot.matches();
    }

    /**
     * Submits an h7 of kind 5 over first to the executor in second. The cy callback, holding this
     * instance and the request, is wrapped in a UD listener that runs on that same executor when
     * the result completes.
     */
    public void loadAdFromRequest(zu request) {
        Hp hp = (Hp) this.first;
        Objects.requireNonNull(hp);
        h7 task = new h7(5, hp);
        mg executor = (mg) ((bE) this.second);
        PendingResult result = executor.c(task);
        cy callback = new cy(this, request);
        result.addListener(new UD(result, 0, callback), executor);
    }

    /**
     * Builds an event from the config in first with an update record of type 2 that carries ack.
     * Every step is inside the try, so a failure is logged under "BillingLogger" and never reaches
     * the caller.
     */
    public void logBillingAck(J1_2 ack) {
        try {
            E1_2 builder = F1_2.t();
            builder.e((x1_2) this.first);
            w0_2 updateBuilder = v1_2.r();
            // Each setter call on updateBuilder.n follows a call to updateBuilder.c(). Every
            // builder in these log methods keeps this pairing.
            updateBuilder.c();
            v1_2.u((v1_2) updateBuilder.n);
            updateBuilder.c();
            v1_2.w((v1_2) updateBuilder.n, 2);
            updateBuilder.c();
            v1_2.v((v1_2) updateBuilder.n, ack);
            builder.c();
            F1_2.x((F1_2) builder.n, (v1_2) updateBuilder.a());
            ((TransportLogger) this.second).log((F1_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A null record is dropped without logging. The config is a parameter so that callers can pass
     * a copy carrying a j value while first stays unchanged.
     */
    public void logBillingEvent(n1_2 record, x1_2 config) {
        if (record == null) {
            return;
        }
        try {
            E1_2 builder = F1_2.t();
            builder.e(config);
            builder.c();
            F1_2.u((F1_2) builder.n, record);
            F1_2 event = (F1_2) builder.a();
            ((TransportLogger) this.second).log(event);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Same shape as logBillingEvent, but puts entry into a different slot of the event; a null
     * entry is dropped.
     */
    public void logBillingEntry(p1_2 entry, x1_2 config) {
        if (entry == null) {
            return;
        }
        try {
            E1_2 builder = F1_2.t();
            builder.e(config);
            builder.c();
            F1_2.v((F1_2) builder.n, entry);
            ((TransportLogger) this.second).log((F1_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Writes i into the stored config and keeps the result in first, so later events carry it too.
     * It then copies record with its detail flag set to z. A j of 0 uses the stored config as it
     * is; any other j, for example 1500, is set through g on a copy only, so first never keeps it.
     */
    public void logBillingFull(n1_2 record, int i, long j, boolean z) {
        try {
            w1 builder = (w1) ((x1_2) this.first).l();
            builder.c();
            x1_2.E((x1_2) builder.n, i);
            // From this point the new i stays in the config for every later event, even if a later
            // step throws.
            this.first = (x1_2) builder.a();
            m1_2 recordBuilder = (m1_2) record.l();
            B1_2 detailBuilder = (B1_2) record.w().l();
            detailBuilder.c();
            D1_2.s((D1_2) detailBuilder.n, z);
            recordBuilder.c();
            n1_2.r((n1_2) recordBuilder.n, (D1_2) detailBuilder.a());
            n1_2 updatedRecord = (n1_2) recordBuilder.a();
            x1_2 config;
            if (j == 0) {
                config = (x1_2) this.first;
            } else {
                w1 timedBuilder = (w1) ((x1_2) this.first).l();
                timedBuilder.g(j);
                config = (x1_2) timedBuilder.a();
            }
            logBillingEvent(updatedRecord, config);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Puts the purchase result into an event built on the stored config and hands it to the logger
     * in second; failures are logged and swallowed.
     */
    public void logPurchaseResult(L1_2 purchaseResult) {
        try {
            TransportLogger logger = (TransportLogger) this.second;
            E1_2 builder = F1_2.t();
            builder.e((x1_2) this.first);
            builder.c();
            F1_2.r((F1_2) builder.n, purchaseResult);
            logger.log((F1_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * Performs one request, with at most one retry when the retry state starts at count 0. A 304
     * answer is combined with the cached entry. A 2xx answer returns the body that was read.
     * Timeouts, 401/403 answers and failures while reading a body are noted on the request and
     * tried again; other failures throw at once.
     */
    @Override
    public X4_2 e(Z4_2 request) throws c5_2 {
        RetryState retryState = request.x;
        // Taken once, before the loop, so the logged lifetime covers every attempt, retries
        // included.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        while (true) {
            Parser parser = null;
            IOException e;
            byte[] bArr;
            attempt:
            {
                int statusCode;
                List list;
                try {
                    // Requests with no cache entry are sent with no conditional headers.
                    Map emptyMap = Collections.emptyMap();
                    Q4_2 cacheEntry = request.v;
                    if (cacheEntry != null) {
                        HashMap hashMap = new HashMap();
                        String str = cacheEntry.b;
                        if (str != null) {
                            // The cached entry's b is sent back as If-None-Match so the server can
                            // answer 304.
                            hashMap.put("If-None-Match", str);
                        }
                        long j = cacheEntry.d;
                        // Only a d above 0 adds If-Modified-Since. A value of 0 or less sends no
                        // date header.
                        if (j > 0) {
                            // The US locale keeps weekday and month names in English whatever the
                            // device language, as the HTTP date format requires.
                            DateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            hashMap.put("If-Modified-Since", dateFormat.format(new Date(j)));
                        }
                        emptyMap = hashMap;
                    }
                    ((JE) this.first).getClass();
                    parser = JE.l(request, emptyMap);
                    statusCode = parser.statusCode;
                    list = Collections.unmodifiableList((ArrayList) parser.headers);
                    // On 304 the body and the missing headers come from the cache entry.
                    if (statusCode == 304) {
                        SystemClock.elapsedRealtime();
                        cacheEntry = request.v;
                        if (cacheEntry == null) {
                            // Without a cache entry, a 304 returns a null body and still sets the
                            // flag to true.
                            return new X4_2(304, (byte[]) null, true, list);
                        }
                        // Header names from the fresh response, compared case-insensitively. A
                        // cached header is added only when its name is absent, so fresh values
                        // win. For example, a fresh "etag" plus cached "ETag" and "Cache-Control"
                        // gives the fresh etag and the cached Cache-Control.
                        TreeSet treeSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                        if (!list.isEmpty()) {
                            for (T4_2 header : (List<T4_2>) list) {
                                treeSet.add(header.a);
                            }
                        }
                        ArrayList arrayList = new ArrayList(list);
                        // The cached header list h is used when present; the map g is read only
                        // when h is null.
                        List cachedHeaders = cacheEntry.h;
                        if (cachedHeaders != null) {
                            if (!cachedHeaders.isEmpty()) {
                                for (T4_2 cachedHeader : (List<T4_2>) cacheEntry.h) {
                                    if (!treeSet.contains(cachedHeader.a)) {
                                        arrayList.add(cachedHeader);
                                    }
                                }
                            }
                        } else if (!cacheEntry.g.isEmpty()) {
                            for (Map.Entry entry : (Set<Map.Entry>) cacheEntry.g.entrySet()) {
                                if (!treeSet.contains(entry.getKey())) {
                                    arrayList.add(new T4_2((String) entry.getKey(), (String) entry.getValue()));
                                }
                            }
                        }
                        // Returns the cached body a with the merged headers.
                        return new X4_2(304, cacheEntry.a, true, arrayList);
                    }
                    // A response with no content stream gets an empty body array, not null.
                    l5_2 content = (l5_2) parser.content;
                    if (content != null) {
                        int contentLength = parser.contentLength;
                        g5_2 bufferPool = (g5_2) this.second;
                        n5_2 output = new n5_2(bufferPool, contentLength);
                        byte[] buffer = null;
                        try {
                            // Copies the stream in chunks until read returns -1. The finally block
                            // closes the stream, returns the buffer to the pool and closes the
                            // output even when reading fails; an error while closing the stream is
                            // only logged.
                            buffer = bufferPool.i(1024);
                            while (true) {
                                int read = content.read(buffer);
                                if (read == -1) {
                                    break;
                                }
                                output.write(buffer, 0, read);
                            }
                            bArr = output.toByteArray();
                        } finally {
                            try {
                                content.close();
                            } catch (IOException unused) {
                                f5_2.a("Error occurred when closing InputStream");
                            }
                            bufferPool.o(buffer);
                            output.close();
                        }
                    } else {
                        bArr = new byte[0];
                    }
                } catch (IOException e2) {
                    // An IOException before a status is known lands here. parser is still null if
                    // l itself failed, and bArr is null, which the failure handling below tests.
                    e = e2;
                    bArr = null;
                    break attempt;
                }
                try {
                    // The response is logged when f5_2.a is set or more than 3000 ms have passed
                    // since the first attempt. For example, 3200 ms is logged and 3000 ms is not.
                    long lifetime = SystemClock.elapsedRealtime() - elapsedRealtime;
                    if (f5_2.a || lifetime > 3000) {
                        Object size = bArr != null ? Integer.valueOf(bArr.length) : "null";
                        Integer retryCount = Integer.valueOf(retryState.retryCount);
                        Integer responseCode = Integer.valueOf(statusCode);
                        Long lifetimeValue = Long.valueOf(lifetime);
                        f5_2.b("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d], [retryCount=%s]", request, lifetimeValue, size, responseCode, retryCount);
                    }
                    // Only 200 to 299 succeed. Any other status, including a 3xx other than 304,
                    // becomes an IOException with the body already read.
                    boolean z = statusCode >= 200 && statusCode <= 299;
                    if (!z) {
                        throw new IOException();
                    }
                    SystemClock.elapsedRealtime();
                    return new X4_2(statusCode, bArr, false, list);
                } catch (IOException e3) {
                    e = e3;
                }
            }
            c5_2 failure;
            String reason;
            // A socket timeout becomes a W4_2 that may be retried under the reason "socket".
            if (e instanceof SocketTimeoutException) {
                failure = new W4_2();
                reason = "socket";
            } else {
                // A malformed URL is thrown as a RuntimeException at once, with no retry.
                if (e instanceof MalformedURLException) {
                    String url = String.valueOf(request.o);
                    throw new RuntimeException("Bad URL ".concat(url), e);
                }
                // With no response at all, Y4 is thrown without a retry.
                if (parser == null) {
                    throw new Y4(e);
                }
                int responseCode = parser.statusCode;
                f5_2.c("Unexpected response code %d for %s", Integer.valueOf(responseCode), request.o);
                // A non-null body means a response with a bad status was read. A null body means
                // reading failed after the response arrived; that case gets a retry under
                // "network".
                if (bArr != null) {
                    List<T4_2> unmodifiableList = Collections.unmodifiableList((ArrayList) parser.headers);
                    SystemClock.elapsedRealtime();
                    Map treeMap = Collections.emptyMap();
                    if (unmodifiableList != null) {
                        if (unmodifiableList.isEmpty()) {
                            treeMap = Collections.emptyMap();
                        } else {
                            treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                            for (T4_2 header : unmodifiableList) {
                                treeMap.put(header.a, header.b);
                            }
                        }
                    }
                    if (unmodifiableList != null) {
                        Collections.unmodifiableList(unmodifiableList);
                    }
                    // 401 and 403 are retried under the reason "auth". Any other 4xx throws S4_2
                    // at once, and every remaining status throws W4_2 at once.
                    if (responseCode == 401 || responseCode == 403) {
                        failure = new P4_2();
                        reason = "auth";
                    } else if (responseCode >= 400 && responseCode <= 499) {
                        throw new S4_2();
                    } else {
                        throw new W4_2();
                    }
                } else {
                    failure = new W4_2();
                    reason = "network";
                }
            }
            // The timeout is read before it is doubled. For example, from count 0 with 2500 ms,
            // the first failure retries and logs "socket-retry [timeout=2500]". A second failure
            // raises the count to 2, logs "socket-timeout-giveup [timeout=5000]" and throws.
            int timeout = retryState.timeoutMs;
            try {
                int retryCount = retryState.retryCount + 1;
                retryState.retryCount = retryCount;
                // The next attempt gets twice the current timeout.
                retryState.timeoutMs = (int) (float) timeout + timeout;
                if (retryCount > 1) {
                    throw failure;
                }
            } catch (c5_2 e5) {
                // The give-up reason goes to request.a before the failure is thrown again to the
                // caller.
                request.a(reason + "-timeout-giveup [timeout=" + timeout + "]");
                throw e5;
            }
            // The loop then repeats with the same request, so the conditional headers are built
            // and sent again.
            request.a(reason + "-retry [timeout=" + timeout + "]");
        }
    }

    /**
     * Removes the listener registered under second's e() from the WebView in first. It throws the
     * unsupported-operation error when the WebView lacks message listeners. a_4 calls it before
     * adding, so a name is never registered twice.
     */
    public void removeWebMessageListener2() {
        String name = ((tw) this.second).e();
        int state = WebViewProviders.initState;
        if (FeatureSupport.MESSAGE_LISTENER.isSupportedByWebView()) {
            ((WebViewProviderBoundaryInterface) WebViewProviders.getProvider((WebView) this.first).boundary).removeWebMessageListener(name);
            return;
        }
        throw FeatureSupport.unsupportedOperation();
    }

    /**
     * Level 40 and above trims the cache to -1, below any stored total. Levels 10 to 19 trim it to
     * half its current size; for example, 8000 becomes 4000. Every other level leaves the cache as
     * it is.
     */
    @Override
    public void trimMemory(int level) {
        if (level >= 40) {
            ((LruBitmapCache) this.second).trimToSize(-1);
        } else if (10 <= level && level < 20) {
            CacheBase cacheBase = (LruBitmapCache) this.second;
            int size;
            // The size is read under the cache's lock, and the trim runs after the lock is
            // released.
            synchronized ((LockObject) cacheBase.lock) {
                size = cacheBase.size;
            }
            cacheBase.trimToSize(size / 2);
        }
    }

    /**
     * A bitmap no larger than the cache's maximum is stored in the cache. A larger one evicts any
     * older entry under the same key, so that entry can no longer be returned, and is then handed
     * to first's store. For example, with a maximum of 4000, a bitmap of 6000 goes to first.
     */
    @Override
    public void putBitmap(BitmapKey bitmapKey, Bitmap bitmap, Map map) {
        int byteCount = StringResources.allocationSize(bitmap);
        CacheBase cacheBase = (LruBitmapCache) this.second;
        int maxSize;
        synchronized ((LockObject) cacheBase.lock) {
            maxSize = cacheBase.maxSize;
        }
        if (byteCount <= maxSize) {
            ((LruBitmapCache) this.second).put(bitmapKey, new CacheValue(bitmap, map, byteCount));
            return;
        }
        LruBitmapCache lruBitmapCache = (LruBitmapCache) this.second;
        lruBitmapCache.getClass();
        Object removed;
        synchronized ((LockObject) lruBitmapCache.lock) {
            LinkedEntries entries = (LinkedEntries) lruBitmapCache.entries;
            entries.getClass();
            // The removal and the size adjustment happen together under the lock. entryRemoved is
            // called after the lock is released, with null as the new value.
            removed = entries.map.remove(bitmapKey);
            if (removed != null) {
                lruBitmapCache.size -= lruBitmapCache.sizeOf(bitmapKey, removed);
            }
        }
        if (removed != null) {
            lruBitmapCache.entryRemoved(bitmapKey, removed, null);
        }
        ((AlertDialogBuilder) this.first).store(bitmapKey, bitmap, map, byteCount);
    }

    /**
     * Kind 17 reports the Throwable to the error reporter only when flag F6 reads true; otherwise
     * it drops it. Other kinds post a StateHolder of kind 22 carrying the Throwable to K1.
     */
    @Override
    public void z(Throwable th) {
        int i = this.kind;
        if (i == 17) {
            if (((Boolean) FlagRegistry.INSTANCE.flagReader.a(ja.F6)).booleanValue()) {
                ServiceLocator.INSTANCE.errorReporter.e("omid native display exp", th);
                return;
            }
            return;
        }
        ((Hu) ((Q8_2) this.second).r).c.K1(new StateHolder((Eu) this.first, 22, th));
    }

    /**
     * Kind 17 hands the view and the result to the tracker's m. Other kinds post a kind-4 Br over
     * first to K1.
     */
    @Override
    public void q(Object obj) {
        int i = this.kind;
        if (i == 17) {
            ((nm) this.second).m((View) this.first, (Zp) obj);
            return;
        }
        ((Hu) ((Q8_2) this.second).r).c.K1(new Br(4, (Eu) this.first));
    }

    /**
     * Logs the failure and then tells the callback in first, in order x2, x0 and j0. A
     * RemoteException stops the remaining calls and is logged.
     */
    @Override
    public void onMediationFailed(LoadError loadError) {
        try {
            String canonicalName = ((Dd) this.second).m.getClass().getCanonicalName();
            int code = loadError.code;
            String message = (String) loadError.message;
            String domain = (String) loadError.domain;
            // The capacity adds the part lengths to 41, 17 and 16, the lengths of the three
            // literal texts appended between them.
            StringBuilder sb = new StringBuilder(String.valueOf(canonicalName).length() + 41
                    + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16
                    + String.valueOf(domain).length());
            sb.append(canonicalName).append("failed to load mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            AdLog.debug(sb.toString());
            vd callback = (vd) this.first;
            callback.x2(loadError.toParcel());
            callback.x0(message, code);
            callback.j0(code);
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
    }

    public void logBillingDuration(n1_2 record, int i, long j) {
        try {
            w1 builder = (w1) ((x1_2) this.first).l();
            builder.c();
            x1_2.E((x1_2) builder.n, i);
            x1_2 config = (x1_2) builder.a();
            this.first = config;
            if (j != 0) {
                w1 timedBuilder = (w1) config.l();
                timedBuilder.g(j);
                config = (x1_2) timedBuilder.a();
            }
            logBillingEvent(record, config);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logBillingRequest(M1_2 requestRecord) {
        if (requestRecord == null) {
            return;
        }
        try {
            E1_2 builder = F1_2.t();
            builder.e((x1_2) this.first);
            builder.c();
            F1_2.s((F1_2) builder.n, requestRecord);
            ((TransportLogger) this.second).log((F1_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logBillingSetup(s1_2 setupRecord) {
        try {
            E1_2 builder = F1_2.t();
            builder.e((x1_2) this.first);
            builder.c();
            F1_2.w((F1_2) builder.n, setupRecord);
            ((TransportLogger) this.second).log((F1_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logBillingStatus(n1_2 record, int i) {
        try {
            w1 builder = (w1) ((x1_2) this.first).l();
            builder.c();
            x1_2.E((x1_2) builder.n, i);
            this.first = (x1_2) builder.a();
            logBillingResult(record);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logBillingUpdate(UpdateEvent updateEvent, long j) {
        try {
            w0_2 updateBuilder = v1_2.r();
            updateBuilder.c();
            v1_2.w((v1_2) updateBuilder.n, 4);
            updateBuilder.c();
            v1_2.s((v1_2) updateBuilder.n, t1_2.IN_APP_BILLING_RESULT_UPDATE_ACTION);
            if (updateEvent != null) {
                q1_2 resultBuilder = r1.s();
                resultBuilder.f(updateEvent.code);
                String message = updateEvent.message;
                resultBuilder.c();
                r1.u((r1) resultBuilder.n, message);
                updateBuilder.c();
                v1_2.t((v1_2) updateBuilder.n, (r1) resultBuilder.a());
            }
            E1_2 builder = F1_2.t();
            x1_2 config;
            if (j == 0) {
                config = (x1_2) this.first;
            } else {
                w1 timedBuilder = (w1) ((x1_2) this.first).l();
                timedBuilder.g(j);
                config = (x1_2) timedBuilder.a();
            }
            builder.e(config);
            builder.c();
            F1_2.x((F1_2) builder.n, (v1_2) updateBuilder.a());
            ((TransportLogger) this.second).log((F1_2) builder.a());
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logBillingRecord(n1_2 record, long j, boolean z) {
        try {
            m1_2 recordBuilder = (m1_2) record.l();
            B1_2 detailBuilder = (B1_2) record.w().l();
            detailBuilder.c();
            D1_2.s((D1_2) detailBuilder.n, z);
            recordBuilder.c();
            n1_2.r((n1_2) recordBuilder.n, (D1_2) detailBuilder.a());
            n1_2 updatedRecord = (n1_2) recordBuilder.a();
            x1_2 config;
            if (j == 0) {
                config = (x1_2) this.first;
            } else {
                w1 timedBuilder = (w1) ((x1_2) this.first).l();
                timedBuilder.g(j);
                config = (x1_2) timedBuilder.a();
            }
            logBillingEvent(updatedRecord, config);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    public void logBillingResult(n1_2 record) {
        try {
            logBillingEvent(record, (x1_2) this.first);
        } catch (Throwable th) {
            com.google.android.gms.internal.play_billing.p_2.i("BillingLogger", "Unable to log.", th);
        }
    }

    /**
     * A true z means the page loaded. When flag Y2 is on, first's c records
     * "rendering-webview-load-html-end" with the current time, then the listener's a receives
     * null. A false z sends the listener's b an Exception that reports the code i, the description
     * str and the URL str2.
     */
    @Override
    public void D(String str, int i, String str2, boolean z) {
        pg listener = (pg) this.second;
        if (z) {
            if (((Boolean) FlagRegistry.INSTANCE.flagReader.a(ja.Y2)).booleanValue()) {
                ServiceLocator.INSTANCE.clock.getClass();
                ((Zn) this.first).c("rendering-webview-load-html-end", System.currentTimeMillis());
            }
            listener.a(null);
            return;
        }
        listener.b(new Exception(
                "Ad Web View failed to load. Error code: " + i +
                        ", Description: " + str +
                        ", Failing URL: " + str2));
    }

    /**
     * Kind 13 rejects the request held in first and then calls z on second. Other kinds register a
     * message listener on the WebView, named by the listener's e(), for all origins ("*").
     * Whenever the feature is absent or registration fails, the listener's b() is called instead.
     */
    @Override
    public void a_4() {
        switch (this.kind) {
            case 13:
                LogUtil.verbose("callJs > getEngine: Promise rejected");
                ((pg) this.first).b(new cd("Unable to obtain a JavascriptEngine."));
                ((Xc) this.second).z();
                return;
            default:
                tw listener = (tw) this.second;
                try {
                    if (!Closeables.isFeatureSupported("WEB_MESSAGE_LISTENER")) {
                        listener.b();
                        return;
                    }
                } catch (NoClassDefFoundError e) {
                    listener.b();
                    return;
                }
                try {
                    // Any listener already registered under this name is removed first, so the add
                    // below replaces it.
                    removeWebMessageListener2();
                    qt messageHandler = new qt(this);
                    WebView webView = (WebView) this.first;
                    String name = listener.e();
                    Set singleton = Collections.singleton("*");
                    if (FeatureSupport.MESSAGE_LISTENER.isSupportedByWebView()) {
                        WebViewHandle handle = WebViewProviders.getProvider(webView);
                        String[] origins = (String[]) singleton.toArray(new String[0]);
                        MessageListenerAdapter adapter = new MessageListenerAdapter(new MessageCallback(0, messageHandler));
                        ((WebViewProviderBoundaryInterface) handle.boundary).addWebMessageListener(name, origins, adapter);
                        return;
                    }
                    throw FeatureSupport.unsupportedOperation();
                } catch (Exception e) {
                    eL.w("Error adding WebView listener", e);
                    listener.b();
                    return;
                }
        }
    }

    /**
     * Runs a DispatchBlock over this instance and the flow on the runner in second, with UserInput
     * priority. The COROUTINE_SUSPENDED marker is passed back unchanged so the caller suspends;
     * any other result becomes Unit.
     */
    @Override
    public Object emit(SuspendFlow suspendFlow, CoroutineContext coroutineContext) {
        UserInputType priority = UserInputType.UserInput;
        DispatchBlock block = new DispatchBlock(this, suspendFlow, null);
        Object result = ((SuspendRunner) this.second).run(priority, block, coroutineContext);
        if (result == SuspendMarker.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Each call builds a new UploadScheduler with a store fetched from first's provider and passes
     * second along as the lazy value.
     */
    @Override
    public Object get() {
        MultiRoleTask task = new MultiRoleTask(24);
        MultiRoleJob job = new MultiRoleJob(24);
        UploadPolicy policy = UploadPolicy.DEFAULT;
        Object store = ((InstanceProvider) this.first).get();
        return new UploadScheduler(task, job, policy, (UploadStore) store, (LazyValue) this.second);
    }

    /**
     * For kind 4, the entries in first go between braces after second's simple class name, joined
     * by ", " with no separator after the last one. Other kinds use Object's toString.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.second.getClass().getSimpleName());
                sb.append('{');
                ArrayList arrayList = (ArrayList) this.first;
                int size = arrayList.size();
                for (int i2 = 0; i2 < size; i2++) {
                    sb.append((String) arrayList.get(i2));
                    if (i2 < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
