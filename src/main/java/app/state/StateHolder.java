/*
 * Holds two untyped slots, primary and secondary, whose meaning is set by the int kind that each
 * constructor picks, and the methods cast those slots to the types they expect. A method called on
 * a holder built for another role fails with ClassCastException. One role caches subscriber
 * attributes per user in a DeviceCache under a lazily computed key, and its synchronized
 * read-modify-write methods all go through readAllAttributes. Other roles gather ad request
 * parameters and send or post them through bo, report mediation load failures to a vd, track
 * MediaCodecs against a LoudnessCodecController, buffer pings into SQLite and hand a package
 * certificate check to a Completer. The remaining interface methods forward to whatever the slots
 * hold.
 */
package app.state;

import aderrors.AdLoadError;


import app.widget3.RemoteViewsLayouts;
import app.widget3.WidgetCompat;
import app.dispatch.DispatchLambda;
import app.tasks.TaskDispatcher;
import app.widget.callbacks.WallpaperClickAction;
import app.exception.UpdateTask;
import app.tasks2.MessageSupplier;
import lorvidor.SubscriberAttribute;
import lorvidor.SubscriberAttributeParser;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import com.revenuecat.purchases.LogLevel;
import com.revenuecat.purchases.subscriberattributes.caching.CachingHelpersKt;
import com.revenuecat.purchases.common.Config;
import com.revenuecat.purchases.common.LogIntent;
import logs.LogSwitchMap;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.collection.SimpleArrayMap;
import androidx.collection.LongSparseArray;
import adutil.BatteryInfo;
import adutil.LogUtil;
import adutil.PingSenderService;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import mediation.Interceptor;
import mediation.AdapterSource;
import com.google.android.gms.common.internal.Preconditions;
import holders.TypedHolder;
import queues.PendingQueue;
import adservices.AdServices;
import config.AdConfig;
import adlog.AdLogger;
import adlog.RequestStatus;
import wrappers.ObjectHandle;
import binder.BinderProxy;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;
import com.google.common.util.concurrent.ListenableFuture;
import com.revenuecat.purchases.common.caching.DeviceCache;
import kotlin.collections.MapsKt;

import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.media.LoudnessCodecController;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.ads.Br;
import com.google.android.gms.internal.ads.CC;
import com.google.android.gms.internal.ads.Ce;
import com.google.android.gms.internal.ads.DI;
import com.google.android.gms.internal.ads.Dd;
import com.google.android.gms.internal.ads.Du;
import com.google.android.gms.internal.ads.Eu;
import com.google.android.gms.internal.ads.Fu;
import com.google.android.gms.internal.ads.IO;
import com.google.android.gms.internal.ads.Ij;
import com.google.android.gms.internal.ads.Iu;
import com.google.android.gms.internal.ads.JO;
import com.google.android.gms.internal.ads.Jj;
import com.google.android.gms.internal.ads.Jt;
import com.google.android.gms.internal.ads.Kj;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.Mm;
import com.google.android.gms.internal.ads.Nt;
import com.google.android.gms.internal.ads.PG;
import com.google.android.gms.internal.ads.Pp;
import com.google.android.gms.internal.ads.QP;
import com.google.android.gms.internal.ads.S6_2;
import com.google.android.gms.internal.ads.TD;
import com.google.android.gms.internal.ads.UC;
import com.google.android.gms.internal.ads.UD;
import com.google.android.gms.internal.ads.XD;
import com.google.android.gms.internal.ads.Xp;
import com.google.android.gms.internal.ads.ao;
import com.google.android.gms.internal.ads.bo;
import com.google.android.gms.internal.ads.cB;
import com.google.android.gms.internal.ads.cI;
import com.google.android.gms.internal.ads.eI;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.fo;
import com.google.android.gms.internal.ads.g8_2;
import com.google.android.gms.internal.ads.go;
import com.google.android.gms.internal.ads.hb;
import com.google.android.gms.internal.ads.hy;
import com.google.android.gms.internal.ads.j5_2;
import com.google.android.gms.internal.ads.ja;
import com.google.android.gms.internal.ads.k5_2;
import com.google.android.gms.internal.ads.kh;
import com.google.android.gms.internal.ads.kj;
import com.google.android.gms.internal.ads.ng;
import com.google.android.gms.internal.ads.nh;
import com.google.android.gms.internal.ads.pa;
import com.google.android.gms.internal.ads.qa;
import com.google.android.gms.internal.ads.ql;
import com.google.android.gms.internal.ads.rQ;
import com.google.android.gms.internal.ads.vc;
import com.google.android.gms.internal.ads.vd;
import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.ym;
import com.google.android.gms.internal.ads.zu;
import com.cyvinix.one4widgets.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.security.GeneralSecurityException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * Multi-purpose holder; {@link #kind} selects which role the two slots play.
 */
public final class StateHolder implements OnCompleteListener, j5_2, Interceptor, eI, TD, hb, zu, Du, ql, Resolver, fo
{
    /**
     * Set once by each constructor. onMediationFailed, a_4 and l switch on it, while every other
     * method assumes the holder was built for its role and does not check.
     */
    public final int kind;
    /**
     * Untyped first slot whose meaning depends on kind and on which constructor ran. Some methods
     * replace it later, such as a_5 filling it lazily with a File.
     */
    public Object primary;
    /**
     * Untyped second slot. It stays null after kinds 26 and 28 and after the Animation
     * constructor, and getUnmodifiableMap and resetLoudnessController assign it after
     * construction.
     */
    public Object secondary;

    /**
     * Builds fresh containers for the kinds listed. Any other kind passed here gets a
     * SimpleArrayMap with capacity 0 and a LongSparseArray with initial capacity 10.
     */
    public StateHolder(int i) {
        this.kind = i;
        switch (i) {
            case 9:
                this.primary = new TypedHolder(21);
                this.secondary = new PendingQueue();
                break;
            case 12:
                // Kind 12 pairs a byte buffer with a DataOutputStream over it, so anything written
                // through secondary collects in primary. 512 is only the starting capacity, and
                // the buffer grows as needed.
                final ByteArrayOutputStream primary = new ByteArrayOutputStream(512);
                this.primary = primary;
                this.secondary = new DataOutputStream(primary);
                break;
            case 23:
                // Kind 23 puts the same Jt instance in primary and inside the Br held in
                // secondary, so both slots see one shared object.
                final Jt primary2 = new Jt(4);
                this.primary = primary2;
                this.secondary = new Br(6, primary2);
                break;
            case 26:
                // Kinds 26 and 28 leave secondary null. A HashMap primary with a null secondary is
                // what getUnmodifiableMap expects. A HashSet primary with a null secondary is what
                // resetLoudnessController and removeMediaCodec expect.
                this.primary = new HashMap();
                break;
            case 28:
                this.primary = new HashSet();
                break;
            default:
                this.primary = new SimpleArrayMap(0);
                this.secondary = new LongSparseArray(10);
                break;
        }
    }
    
    /**
     * Leaves primary null for roles that fill it on demand, such as a_5, which treats a null
     * primary as not yet computed.
     */
    public StateHolder(final int kind, final Object secondary) {
        this.kind = kind;
        this.primary = null;
        this.secondary = secondary;
    }
    
    /**
     * Kind 10 keeps the Application and the string exactly as passed.
     */
    public StateHolder(final Application primary, final String secondary) {
        this.kind = 10;
        this.primary = primary;
        this.secondary = secondary;
        LazyKt.lazy(new WallpaperClickAction(11, this));
    }
    
    /**
     * Kind 5 stores the Resources and the name of the package that owns a known string resource,
     * and getStringResource looks identifiers up in that package. checkNotNull makes a null
     * context fail here rather than at first use.
     */
    public StateHolder(final Context context) {
        this.kind = 5;
        Preconditions.checkNotNull(context);
        final Resources primary = context.getResources();
        this.primary = primary;
        this.secondary = primary.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }
    
    /**
     * Kind 8 keeps only the Animation, and secondary stays null.
     */
    public StateHolder(final Animation primary) {
        this.kind = 8;
        this.primary = primary;
        this.secondary = null;
    }
    
    /**
     * Kind 15 keeps dd itself in secondary. The default branch of onMediationFailed reads Dd.m
     * from there to name the class in its log line.
     */
    public StateHolder(final Dd dd, final vd primary) {
        super();
        this.kind = 15;
        this.primary = primary;
        Objects.requireNonNull(dd);
        this.secondary = dd;
    }
    
    /**
     * Kind 14 stores the adapter in secondary instead of dd, and the kind-14 branch of
     * onMediationFailed logs the adapter's class name. dd is only null-checked here and is not
     * kept.
     */
    public StateHolder(final Dd dd, final vd primary, final AdapterSource adapter) {
        super();
        this.kind = 14;
        this.primary = primary;
        this.secondary = adapter;
        Objects.requireNonNull(dd);
    }
    
    /**
     * Kind 18 has the shape that a_4's kind-18 branch casts to: the Mm, also used as an f8 and a
     * click listener, plus the ViewGroup handed to onClick.
     */
    public StateHolder(final Mm m, final ViewGroup secondary) {
        super();
        this.kind = 18;
        this.primary = m;
        this.secondary = secondary;
    }
    
    /**
     * Kind 19 collects string parameters in a ConcurrentHashMap, and bo supplies the generator
     * used by collectSignals and the executor used by both post methods. A ConcurrentHashMap
     * rejects null keys and values, which putNonEmpty guards against.
     */
    public StateHolder(final bo secondary) {
        this.kind = 19;
        Objects.requireNonNull(secondary);
        this.secondary = secondary;
        this.primary = new ConcurrentHashMap();
    }
    
    /**
     * Generic form for roles that need no setup: the caller chooses kind and both slot values.
     */
    public StateHolder(final Object primary, final int kind, final Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * Takes secondary before primary, the reverse order of the three-argument form, so callers
     * must pass the arguments in this order.
     */
    public StateHolder(final Object secondary, final Object primary, final boolean b, final int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    
    /**
     * Kind 11 is the attribute cache. primary is the DeviceCache and secondary is a Lazy whose
     * value is the storage key shared by readAllAttributes, setAttributes, removeLorviDor and
     * writeAttributes. The Lazy computes the key once, on first use.
     */
    public StateHolder(final DeviceCache primary) {
        super();
        this.kind = 11;
        this.primary = primary;
        this.secondary = LazyKt.lazy(new WallpaperClickAction(16, this));
    }
    
    /** Keeps only the attributes that are not synced yet and logs the result. */
    public static LinkedHashMap filterAndLogAttributes(final String str, final Map<String, SubscriberAttribute> map) {
        // Builds a new LinkedHashMap, so the result keeps the input's iteration order and the
        // caller's map is left unchanged. For example, {email: unsynced, name: synced} yields
        // {email}. An empty input yields an empty map and is still logged.
        final LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (final Map.Entry<String, SubscriberAttribute> entry : map.entrySet()) {
            if (!((SubscriberAttribute)entry.getValue()).isSynced()) {
                linkedHashMap.put(entry.getKey(), entry.getValue());
            }
        }
        final LogIntent logCategory = LogIntent.DEBUG;
        // The message text sits inside DispatchLambda and is only built by invoke after a level
        // check passes, so filtered-out messages cost no string building.
        final DispatchLambda dispatchLambda = new DispatchLambda(17, logCategory, (Object)linkedHashMap, str);
        // The category is the constant DEBUG, so at most one case runs: the one LogSwitchMap
        // assigns to DEBUG's ordinal. Cases tagged ERROR log unconditionally, and the others log
        // only when Config's level does not sort after that case's LogLevel.
        switch (LogSwitchMap.$SwitchMap$logs$LogCategory[logCategory.ordinal()]) {
            case 14: {
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 13: {
                final LogLevel warn = LogLevel.WARN;
                // compareTo follows LogLevel's declaration order, so a configured level that sorts
                // after WARN suppresses this message.
                if (Config.INSTANCE.getLogLevel().compareTo(warn) > 0) {
                    break;
                }
                final String tag = Xp.m(warn, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 12: {
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 11: {
                final LogLevel warn2 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn2) > 0) {
                    break;
                }
                final String tag = Xp.m(warn2, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 10: {
                final LogLevel warn3 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn3) > 0) {
                    break;
                }
                final String tag = Xp.m(warn3, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 9: {
                final LogLevel debug = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug) > 0) {
                    break;
                }
                final String tag = Xp.m(debug, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 8: {
                final LogLevel debug2 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug2) > 0) {
                    break;
                }
                final String tag = Xp.m(debug2, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 7: {
                final LogLevel info = LogLevel.INFO;
                if (Config.INSTANCE.getLogLevel().compareTo(info) > 0) {
                    break;
                }
                final String tag = Xp.m(info, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.i(tag, msg);
                break;
            }
            case 6: {
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 5: {
                final LogLevel debug3 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug3) > 0) {
                    break;
                }
                final String tag = Xp.m(debug3, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 4: {
                final LogLevel info2 = LogLevel.INFO;
                if (Config.INSTANCE.getLogLevel().compareTo(info2) > 0) {
                    break;
                }
                final String tag = Xp.m(info2, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.i(tag, msg);
                break;
            }
            case 3: {
                final LogLevel warn4 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn4) > 0) {
                    break;
                }
                final String tag = Xp.m(warn4, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 2: {
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 1: {
                final LogLevel debug4 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug4) > 0) {
                    break;
                }
                final String tag = Xp.m(debug4, new StringBuilder("[Purchases] - "));
                final String msg = (String)dispatchLambda.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
        }
        return linkedHashMap;
    }
    
    /**
     * Looks l up in the map held in primary. A missing entry, or one mapped to null, becomes a
     * GeneralSecurityException naming l's numeric m; for example, m = 7 gives "Unable to convert
     * proto enum: 7".
     */
    public Object convertProtoEnum(final cI l) throws GeneralSecurityException {
        final Object converted = ((Map)this.primary).get(l);
        if (converted != null) {
            return converted;
        }
        throw new GeneralSecurityException("Unable to convert proto enum: ".concat(Integer.toString(l.m)));
    }
    
    /**
     * Forwards to the controller only when the codec was actually tracked, so removing an unknown
     * codec changes nothing. Before resetLoudnessController has run the controller is null, and
     * only the set is updated.
     */
    public void removeMediaCodec(final MediaCodec mediaCodec) {
        if (!((Set<MediaCodec>)this.primary).remove(mediaCodec)) {
            return;
        }
        final LoudnessCodecController loudnessCodecController = (LoudnessCodecController)this.secondary;
        if (loudnessCodecController != null) {
            loudnessCodecController.removeMediaCodec(mediaCodec);
        }
    }
    
    /**
     * TextUtils.isEmpty is true for null as well as for "", so neither a null nor an empty key or
     * value reaches the ConcurrentHashMap, where null would throw. A later call with the same key
     * overwrites the earlier value.
     */
    public void putNonEmpty(final String s, final String s2) {
        if (!TextUtils.isEmpty((CharSequence)s) && !TextUtils.isEmpty((CharSequence)s2)) {
            ((ConcurrentHashMap<String, String>)this.primary).put(s, s2);
        }
    }
    
    /**
     * Runs an ao built with this holder and the argument 1 on bo's executor b. collectSignals
     * takes this path when its flag is off.
     */
    public void postWorkerTask() {
        ((bo)this.secondary).b.execute(new ao(this, 1));
    }

    @Override
    public void onMediationFailed(final AdLoadError error)
    {
        // Kind 14 logs the adapter's class name and every other kind logs the class of Dd.m. Both
        // branches then report to the vd in primary in the same order: x2 with the converted
        // error, then x0 with message and code, then j0 with the code.
        switch (this.kind) {
            case 14:
                // A RemoteException from any of the three vd calls skips the calls after it and is
                // only logged with an empty message. The failure is not rethrown to the caller.
                try {
                    final String canonicalName = ((AdapterSource)this.secondary).getClass().getCanonicalName();
                    final int code = error.code;
                    final String message = (String)error.message;
                    final String domain = (String)error.domain;
                    AdLogger.log(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                    final vd vd = (vd)this.primary;
                    vd.x2(error.toInternalError());
                    vd.x0(message, code);
                    vd.j0(code);
                } catch (RemoteException ex) {
                    AdLogger.logException("", (Throwable)ex);
                }
                return;
            default:
                try {
                    final String canonicalName = ((Dd)this.secondary).m.getClass().getCanonicalName();
                    final int code = error.code;
                    final String message = (String)error.message;
                    final String domain = (String)error.domain;
                    AdLogger.log(canonicalName + "failed to load mediation ad: ErrorCode = " + code + ". ErrorMessage = " + message + ". ErrorDomain = " + domain);
                    final vd vd2 = (vd)this.primary;
                    vd2.x2(error.toInternalError());
                    vd2.x0(message, code);
                    vd2.j0(code);
                } catch (RemoteException ex2) {
                    AdLogger.logException("", (Throwable)ex2);
                }
        }
    }
    
    /**
     * Reads the ja.jg flag from AdConfig on every call. With the flag on, the parameter map is
     * turned into a query by generator.f.b and passed to generator.d.a, whose status is returned.
     * With it off, the work is posted to bo's executor and SUCCESS is returned at once, whatever
     * the posted task later does.
     */
    public RequestStatus collectSignals() {
        if (((Boolean)AdConfig.instance.flags.get(ja.jg)).booleanValue()) {
            final ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)this.primary;
            final go generator = ((bo)this.secondary).a;
            generator.getClass();
            // An empty parameter map counts as SUCCESS without building or sending any query.
            if (concurrentHashMap.isEmpty()) {
                final int level = LogUtil.level;
                AdLogger.log("Empty paramMap.");
                return RequestStatus.SUCCESS;
            }
            final String query = generator.f.b(concurrentHashMap);
            LogUtil.logVerbose(query);
            return generator.d.a(query, null);
        }
        else {
            this.postWorkerTask();
            return RequestStatus.SUCCESS;
        }
    }
    
    /**
     * Same as postWorkerTask, but posts an ao built with the argument 0.
     */
    public void postSecondaryTask() {
        ((bo)this.secondary).b.execute(new ao(this, 0));
    }

    @Override
    public DI a_6()
    {
        // Wraps the DI that primary's own a_6 returns in a kh, together with a PG over the byte
        // array in secondary and that array's length. The array must be non-null, because its
        // length is read here.
        final AtomicInteger counter = nh.G;
        final DI inner = ((eI)this.primary).a_6();
        final byte[] bytes = (byte[])this.secondary;
        return new kh(new PG(bytes), bytes.length, inner);
    }

    @Override
    public File a_5()
    {
        // Creates the File under the Context's cache dir on the first call and returns that same
        // instance afterwards. new File only builds a path and does not create the directory on
        // disk.
        if ((File)this.primary == null) {
            this.primary = new File(((Context)this.secondary).getCacheDir(), "volley");
        }
        return (File)this.primary;
    }

    @Override
    public void a_4()
    {
        // Kind 18 delivers a click to the stored view group. Every other kind sends the pa payload
        // through the proxy held by the wq in primary, as a binder transaction with code 1.
        switch (this.kind) {
            default: {
                final BinderProxy proxy = (qa)((wq)this.primary).d;
                final pa payload = (pa)this.secondary;
                final Parcel parcel = proxy.obtainData();
                // g8_2.e writes the payload into the freshly obtained parcel, which must happen
                // before the parcel is handed to sendTransaction.
                g8_2.e(parcel, payload);
                proxy.sendTransaction(parcel, 1);
                break;
            }
            case 18: {
                final CC keys = ym.B;
                final f8 m = (f8)this.primary;
                // A null map from l() means nothing can be checked, so no click is delivered.
                final Map l = ((Mm)m).l();
                if (l == null) {
                    return;
                }
                final int count = keys.p;
                int n = 0;
                // Click only once one of the known asset views is present.
                while (true) {
                    // Scans keys 0 through p-1 of ym.B and stops at the first key whose entry in l
                    // is non-null, returning without a click if none matches. For example, with p
                    // = 3 and only key 2 present, the loop checks 0 and 1 and breaks at 2.
                    if (n >= count) {
                        return;
                    }
                    // After the break, the listener receives the stored ViewGroup, not the view
                    // found under the matching key.
                    if (l.get((String)keys.get(n)) != null) {
                        break;
                    }
                    ++n;
                }
                ((View.OnClickListener)m).onClick((ViewGroup)this.secondary);
                break;
            }
        }
    }

    /** Checks the package against the expected signing certificates (API 31+). */
    @Override
    public Object attachCompleter(final Completer completer)
    {
        // Below API 31, the completer is resolved with an empty string at once and no check is
        // made. Every exit returns an empty string as the tag. The outcome itself reaches the
        // completer through the S6_2 wrapper or through the catch block.
        final Context context = (Context)this.primary;
        final hy m = (hy)this.secondary;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            completer.set("");
            return "";
        }
        try {
            final String packageName = context.getPackageName();
            // The list ends up with one parsed certificate on user builds and two on other builds,
            // provided neither string fails to parse.
            final CertificateFactory factory = CertificateFactory.getInstance("X.509");
            final String[] releaseCandidates = { m.e0(), "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a" };
            String releaseCert = "";
            // Takes the first non-empty candidate, so a value from m.e0() wins over the built-in
            // hex string. If both were empty, an empty string would be parsed and fail.
            for (int i = 0; i < 2; ++i) {
                if (!TextUtils.isEmpty((CharSequence)releaseCandidates[i])) {
                    releaseCert = releaseCandidates[i];
                    break;
                }
            }
            final UC hex = UC.f;
            // hex.f().h converts the chosen string into the bytes that the X.509 factory parses. A
            // malformed value throws CertificateException, which the catch below turns into an
            // empty result.
            final byte[] h = hex.f().h(releaseCert);
            final ArrayList list = new ArrayList();
            list.add(factory.generateCertificate(new ByteArrayInputStream(h)));
            // Non-user builds also accept the second certificate.
            if (!Build.TYPE.equals("user")) {
                final String[] debugCandidates = { m.f0(), "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b" };
                String debugCert = "";
                // Same first-non-empty rule for the second certificate, with m.f0() taking
                // precedence over the literal.
                for (int i = 0; i < 2; ++i) {
                    if (!TextUtils.isEmpty((CharSequence)debugCandidates[i])) {
                        debugCert = debugCandidates[i];
                        break;
                    }
                }
                final byte[] h2 = hex.f().h(debugCert);
                list.add(factory.generateCertificate(new ByteArrayInputStream(h2)));
            }
            // Passes the package manager, package name and certificate list to
            // requestPackageChecksumsLegacy. The completer is wrapped in an S6_2 built with the
            // argument 2, and through it the completer receives the result.
            RemoteViewsLayouts.requestPackageChecksumsLegacy(context.getPackageManager(), packageName, list, new S6_2(2, completer));
            return "";
        }
        catch (NoClassDefFoundError | PackageManager.NameNotFoundException | CertificateException ex) {
            completer.set("");
            return "";
        }
    }
    
    /**
     * Forwards the event to primary, used as an OnTouchListener, with a null view, so that
     * listener must not depend on its view argument.
     */
    @Override
    public void e(final MotionEvent motionEvent)
    {
        ((View.OnTouchListener)(f8)this.primary).onTouch((View)null, motionEvent);
    }

    /**
     * Returns the JSON that Mm.o produces. m() below does the same with Mm.s.
     */
    @Override
    public JSONObject f()
    {
        return ((Mm)this.primary).o();
    }
    
    /**
     * Removes the whole entry for the given user id, then rewrites all remaining users under the
     * cache key. An id with no entry still causes a rewrite, with the content unchanged. Because
     * it is synchronized on this holder, it cannot interleave with setAttributes or
     * writeAttributes on the same instance.
     */
    public synchronized void removeLorviDor(final String s) {
        Intrinsics.checkNotNullParameter(s, "appUserID");
        final LogIntent logCategory = LogIntent.DEBUG;
        final MessageSupplier messageSupplier = new MessageSupplier(logCategory, s, 8);
        // Same fixed-DEBUG dispatch as filterAndLogAttributes, except the tag is built inline from
        // the level's name.
        switch (LogSwitchMap.$SwitchMap$logs$LogCategory[logCategory.ordinal()]) {
            case 14: {
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 13: {
                final LogLevel warn = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + warn.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 12: {
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 11: {
                final LogLevel warn2 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn2) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + warn2.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 10: {
                final LogLevel warn3 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn3) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + warn3.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 9: {
                final LogLevel debug = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + debug.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 8: {
                final LogLevel debug2 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug2) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + debug2.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 7: {
                final LogLevel info = LogLevel.INFO;
                if (Config.INSTANCE.getLogLevel().compareTo(info) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + info.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.i(tag, msg);
                break;
            }
            case 6: {
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 5: {
                final LogLevel debug3 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug3) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + debug3.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 4: {
                final LogLevel info2 = LogLevel.INFO;
                if (Config.INSTANCE.getLogLevel().compareTo(info2) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + info2.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.i(tag, msg);
                break;
            }
            case 3: {
                final LogLevel warn4 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn4) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + warn4.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 2: {
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 1: {
                final LogLevel debug4 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug4) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + debug4.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
        }
        // Copies into a mutable map, because readAllAttributes can return Kotlin's immutable
        // emptyMap. toMap then fixes the result before it is serialised.
        final Map remaining = MapsKt.toMutableMap(this.readAllAttributes());
        remaining.remove(s);
        final Map p = MapsKt.toMap(remaining);
        // The key is read from the Lazy on each write but computed only once.
        final String s2 = (String)((Lazy)this.secondary).getValue();
        final String string = CachingHelpersKt.toJSONObject(p).toString();
        Intrinsics.checkNotNullExpressionValue(string, "updatedSubscriberAttribu\u2026toJSONObject().toString()");
        ((DeviceCache)this.primary).putString(s2, string);
    }
    
    /** Writes all attributes, dropping synced ones of every user except {@code s}. */
    public synchronized void writeAttributes(final String s, final SharedPreferences.Editor editor) {
        // Unlike setAttributes, this writes into the supplied editor rather than the DeviceCache,
        // so nothing is persisted until the caller commits or applies that editor.
        final LogIntent logCategory = LogIntent.DEBUG;
        final MessageSupplier messageSupplier = new MessageSupplier(logCategory, s, 9);
        switch (LogSwitchMap.$SwitchMap$logs$LogCategory[logCategory.ordinal()]) {
            case 14: {
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 13: {
                final LogLevel warn = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + warn.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 12: {
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 11: {
                final LogLevel warn2 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn2) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + warn2.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 10: {
                final LogLevel warn3 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn3) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + warn3.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 9: {
                final LogLevel debug = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + debug.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 8: {
                final LogLevel debug2 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug2) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + debug2.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 7: {
                final LogLevel info = LogLevel.INFO;
                if (Config.INSTANCE.getLogLevel().compareTo(info) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + info.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.i(tag, msg);
                break;
            }
            case 6: {
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 5: {
                final LogLevel debug3 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug3) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + debug3.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
            case 4: {
                final LogLevel info2 = LogLevel.INFO;
                if (Config.INSTANCE.getLogLevel().compareTo(info2) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + info2.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.i(tag, msg);
                break;
            }
            case 3: {
                final LogLevel warn4 = LogLevel.WARN;
                if (Config.INSTANCE.getLogLevel().compareTo(warn4) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + warn4.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.w(tag, msg);
                break;
            }
            case 2: {
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.e("[Purchases] - ERROR", msg);
                break;
            }
            case 1: {
                final LogLevel debug4 = LogLevel.DEBUG;
                if (Config.INSTANCE.getLogLevel().compareTo(debug4) > 0) {
                    break;
                }
                final String tag = "[Purchases] - " + debug4.name();
                final String msg = (String)messageSupplier.invoke();
                Intrinsics.checkNotNullParameter(tag, "tag");
                Intrinsics.checkNotNullParameter(msg, "msg");
                Log.d(tag, msg);
                break;
            }
        }
        // Synced attributes are stripped from every user other than s, and s keeps everything. For
        // example, {s:{a synced}, u:{b synced, c unsynced}} becomes {s:{a}, u:{c}}.
        final Map readAllAttributes = this.readAllAttributes();
        final ArrayList list = new ArrayList(readAllAttributes.size());
        for (final Map.Entry entry : (Set<Map.Entry>)readAllAttributes.entrySet()) {
            final String s2 = (String)entry.getKey();
            final Map map2 = (Map)entry.getValue();
            Pair pair;
            if (!s.equals(s2)) {
                final LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (final Map.Entry entry2 : (Set<Map.Entry>)map2.entrySet()) {
                    if (!((SubscriberAttribute)entry2.getValue()).isSynced()) {
                        linkedHashMap.put(entry2.getKey(), entry2.getValue());
                    }
                }
                pair = new Pair(s2, linkedHashMap);
            }
            else {
                pair = new Pair(s2, map2);
            }
            list.add(pair);
        }
        // Users left with no attributes are dropped from the written JSON entirely, and this
        // applies to s as well when its map was already empty.
        final Map map3 = MapsKt.toMap(list);
        final LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (final Map.Entry entry3 : (Set<Map.Entry>)map3.entrySet()) {
            if (!((Map)entry3.getValue()).isEmpty()) {
                linkedHashMap2.put(entry3.getKey(), entry3.getValue());
            }
        }
        editor.putString((String)((Lazy)this.secondary).getValue(), CachingHelpersKt.toJSONObject(linkedHashMap2).toString());
    }
    
    /**
     * Reads the JSON stored under the cache key and takes its "attributes" object. Each key of
     * that object is a user id, which SubscriberAttributeParser turns into a map entry. When
     * nothing is stored, the result is an empty map.
     */
    public synchronized Map readAllAttributes() {
        try {
            Map emptyMap;
            final JSONObject l = ((DeviceCache)this.primary).getJSONObjectOrNull((String)((Lazy)this.secondary).getValue());
            if (l != null) {
                final JSONObject jsonObject = l.getJSONObject("attributes");
                final Iterator<String> keys = jsonObject.keys();
                Intrinsics.checkNotNullExpressionValue(keys, "attributesJSONObject.keys()");
                emptyMap = MapsKt.toMap(SequencesKt.map(SequencesKt.asSequence(keys), new SubscriberAttributeParser(jsonObject)));
            }
            else {
                emptyMap = MapsKt.emptyMap();
            }
            return emptyMap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    
    /**
     * Returns the user's stored attributes, or an empty map when the user has none, so the result
     * is never null.
     */
    public synchronized Map getAttributesFor(final String s) {
        Intrinsics.checkNotNullParameter(s, "appUserID");
        final Map map = (Map)this.readAllAttributes().get(s);
        Map emptyMap = null;
        if (map == null) {
            emptyMap = MapsKt.emptyMap();
        }
        if (map != null) {
            emptyMap = map;
        }
        return emptyMap;
    }

    /**
     * Uses the database passed in by the caller to insert one row, built from the k5_2 in
     * secondary, into offline_buffered_pings. It then asks the ping sender service to schedule
     * sending, and it returns null in every case.
     */
    @Override
    public Object l_3(final Object primary) {
        final SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) primary;
        final Pp pp = (Pp) this.primary;
        pp.getClass();
        final ContentValues contentValues = new ContentValues();
        final k5_2 ping = (k5_2) this.secondary;
        contentValues.put("timestamp", Long.valueOf(ping.a));
        contentValues.put("gws_query_id", (String) ping.c);
        contentValues.put("url", (String) ping.d);
        // event_state is stored one lower than b, so b = 1 is written as 0.
        contentValues.put("event_state", Integer.valueOf(ping.b - 1));
        sQLiteDatabase.insert("offline_buffered_pings", null, contentValues);
        final BatteryInfo batteryInfo = AdServices.instance.batteryInfo;
        final Context context = pp.m;
        // The scheduling step runs whatever insert returned. With no service available, the row
        // stays buffered and nothing is scheduled.
        final PingSenderService service = BatteryInfo.getPingSenderService(context);
        if (service != null) {
            try {
                service.zzf(new ObjectHandle(context));
            } catch (RemoteException e) {
                LogUtil.logWarning("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    @Override
    public void l(final Object obj) {
        // Kind 22 passes Eu's m and n, plus the Throwable in secondary, to the Iu argument's A.
        // Every other kind passes both slots to the JO argument's f.
        switch (this.kind) {
            case 22:
                ((Iu) obj).A((Fu) ((Eu) this.primary).m, ((Eu) this.primary).n, (Throwable) this.secondary);
                return;
            default:
                ((JO) obj).f((IO) this.primary, (rQ) this.secondary);
                return;
        }
    }

    @Override
    public JSONObject m()
    {
        return ((Mm)this.primary).s();
    }
    
    /**
     * secondary must hold a Lazy. Its value is computed on the first call according to the Lazy's
     * thread-safety mode and reused afterwards.
     */
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager)((Lazy)this.secondary).getValue();
    }
    
    public String getStringResource(final String s) {
        final String s2 = (String)this.secondary;
        final Resources resources = (Resources)this.primary;
        // getIdentifier returns 0 when the name is not a string resource of the stored package.
        // The check below turns that case into null instead of letting getString throw
        // Resources.NotFoundException.
        final int identifier = resources.getIdentifier(s, "string", s2);
        String string;
        if (identifier == 0) {
            string = null;
        }
        else {
            string = resources.getString(identifier);
        }
        return string;
    }
    
    @Override
    public void q(final Object o) {
        // Folds the futures from the Ij argument onto one chain in list order, starting from XD.n.
        // Each step passes the running chain to cB.R with Throwable.class and a vc over the
        // callback, then to cB.U with a Jj for the next future. Every stage runs on lj's executor.
        final List futures = ((Ij)o).a;
        final Lj lj = (Lj)this.secondary;
        final Executor executor = lj.a;
        final com.google.android.gms.internal.ads.t_2 callback = (com.google.android.gms.internal.ads.t_2)this.primary;
        if (futures != null && !futures.isEmpty()) {
            ListenableFuture chain = XD.n;
            for (final ListenableFuture next : (List<ListenableFuture>)futures) {
                chain = cB.U(cB.R(chain, Throwable.class, new vc(3, callback), executor), new Jj(0, lj, callback, next), executor);
            }
            // When the final chain completes, the UD registered through addListener runs on the
            // same executor, carrying a Ce built from lj and the callback.
            final Ce ce = new Ce(lj, callback);
            chain.addListener(new UD(chain, 0, ce), executor);
        }
        else {
            // A null or empty list skips chaining entirely and runs a Kj for the callback directly
            // on the executor.
            executor.execute(new Kj(callback, 0));
        }
    }
    
    /**
     * Merges the new attributes over the user's stored ones with Kotlin's plus, where the
     * right-hand entries win. For example, stored {u:{a:1, b:2}} plus {b:3, c:4} for u gives
     * {u:{a:1, b:3, c:4}}. Other users are copied unchanged, and the whole map is written back
     * under the cache key.
     */
    public synchronized void setAttributes(final String str, final LinkedHashMap<String, SubscriberAttribute> m0) {
        Intrinsics.checkNotNullParameter(str, "appUserID");
        final Map readAllAttributes = this.readAllAttributes();
        final Map attributesFor = (Map)readAllAttributes.get(str);
        final LinkedHashMap j0 = (LinkedHashMap) MapsKt.plus(attributesFor == null ? MapsKt.emptyMap() : attributesFor, (Map)m0);
        final LinkedHashMap j2 = (LinkedHashMap) MapsKt.plus(readAllAttributes, MapsKt.mapOf(new Pair(str, j0)));
        final String s = (String)((Lazy)this.secondary).getValue();
        final String string = CachingHelpersKt.toJSONObject(j2).toString();
        Intrinsics.checkNotNullExpressionValue(string, "updatedSubscriberAttribu\u2026toJSONObject().toString()");
        ((DeviceCache)this.primary).putString(s, string);
    }
    
    /**
     * Copies the HashMap in primary on the first call and caches the read-only copy in secondary,
     * so later changes to primary are not reflected. synchronized ensures that concurrent first
     * calls produce a single snapshot.
     */
    public synchronized Map getUnmodifiableMap() {
        if ((Map)this.secondary == null) {
            this.secondary = Collections.unmodifiableMap(new HashMap((HashMap)this.primary));
        }
        return (Map)this.secondary;
    }
    
    /** Replaces the loudness controller and re-registers the tracked codecs. */
    public void resetLoudnessController(final int n) {
        // Closes and clears the old controller before creating the new one. If creation throws,
        // secondary is left null rather than pointing at a closed controller.
        final LoudnessCodecController loudnessCodecController = (LoudnessCodecController)this.secondary;
        if (loudnessCodecController != null) {
            loudnessCodecController.close();
            this.secondary = null;
        }
        final LoudnessCodecController loudnessCodecController2 = WidgetCompat.createLoudnessCodecController(n, new QP());
        this.secondary = loudnessCodecController2;
        // Codecs the new controller rejects are dropped through the iterator, so the tracked set
        // keeps only codecs the controller accepted. Removing through the set while iterating
        // would throw ConcurrentModificationException.
        final Iterator iterator = ((HashSet)this.primary).iterator();
        while (iterator.hasNext()) {
            if (!loudnessCodecController2.addMediaCodec((MediaCodec)iterator.next())) {
                iterator.remove();
            }
        }
    }
    
    /**
     * Same lookup as convertProtoEnum, but over the map in secondary. A missing or null entry
     * throws GeneralSecurityException naming String.valueOf(key); for example, key "X" gives
     * "Unable to convert object enum: X".
     */
    public Enum convertObjectEnum(final Object key) throws GeneralSecurityException {
        final Enum enum1 = (Enum)((Map)this.secondary).get(key);
        if (enum1 != null) {
            return enum1;
        }
        throw new GeneralSecurityException("Unable to convert object enum: ".concat(String.valueOf(key)));
    }
    
    @Override
    public void onComplete(final Task task) {
        // Runs on completion regardless of the task's result, since the task is never inspected.
        // It only unregisters this TaskCompletionSource, and it holds updateTask.lock, the same
        // lock that any other code changing listeners must take.
        final UpdateTask updateTask = (UpdateTask)this.primary;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.secondary;
        synchronized (updateTask.lock) {
            updateTask.listeners.remove(taskCompletionSource);
        }
    }
    
    public void setAdIdentifiers(final Nt nt) {
        // Each field goes through putNonEmpty, so an absent or empty field leaves no entry. Nt.a
        // converts the format field b before it is stored.
        this.putNonEmpty("aai", nt.w);
        this.putNonEmpty("request_id", nt.n0);
        this.putNonEmpty("ad_format", Nt.a(nt.b));
    }
    
    @Override
    public void z(final Throwable t) {
        ((com.google.android.gms.internal.ads.t_2)this.primary).z(t);
        // The callback is told about the failure first. lj.getClass() then makes a null lj throw
        // before anything is posted, and otherwise a kj for lj is posted on ng.f.
        final Lj lj = (Lj)this.secondary;
        lj.getClass();
        ng.f.execute(new kj(1, lj));
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and the method
        // never returns normally. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
