/*
 * Runs one of two background jobs, chosen by which constructor built it. Kind 0 is a purchase sync
 * keyed by a SHA-256 fingerprint of the value. Kind 1 refreshes placed studio widgets whose
 * published document depends on the value. Kind 0 works under the WidgetHelper singleton's lock
 * and stores its attempt state in the revenuecat_migration preferences, so a repeated value within
 * the retry window does nothing. It also sets the shared WidgetHelper.syncInProgress flag. Kind 1
 * first debounces music updates through static fields on StudioWidgetManager, then walks every
 * cached instance and re-renders the matching ones, logging any widget that fails without stopping
 * the loop.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;

import com.cyvinix.one4widgets.studio.HomeWidgetStore;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioInstance;
import com.cyvinix.one4widgets.studio.StudioProject;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.security.MessageDigest;
import java.util.ListIterator;
import java.util.Objects;

public final class BackgroundWork implements Runnable {
    /**
     * Selects the job in run(): 0 runs the purchase sync and any other value runs the widget
     * refresh. It is set only by the two constructors.
     */
    public final int kind;
    public final Context context;
    /**
     * For kind 0 this is the text whose fingerprint is synced. For kind 1 it is the dependency
     * name to refresh, and null refreshes every published widget.
     */
    public final String value;

    /**
     * Putting the context first selects kind 0; the two constructors differ only in parameter
     * order.
     */
    public BackgroundWork(Context context, String value) {
        this.kind = 0;
        this.context = context;
        this.value = value;
    }

    /**
     * Putting the value first selects kind 1, the widget refresh.
     */
    public BackgroundWork(String value, Context context) {
        this.kind = 1;
        this.value = value;
        this.context = context;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    Context context = this.context;
                    String value = this.value;
                    WidgetHelper widgetHelper = WidgetHelper.INSTANCE;
                    Context applicationContext = context.getApplicationContext();
                    // Holding the singleton's lock makes reading the stored fingerprints and the
                    // in-progress flag, then writing the new attempt, one step across threads.
                    synchronized (widgetHelper) {
                        Context appContext = applicationContext.getApplicationContext();
                        SharedPreferences sharedPreferences = appContext.getSharedPreferences("revenuecat_migration", 0);
                        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                        byte[] bytes = value.getBytes(kotlin.text.Charsets.UTF_8);
                        byte[] digest = messageDigest.digest(bytes);
                        // Joins every digest byte with no separator, prefix or suffix, each
                        // formatted by BYTE_TO_STRING. A limit of -1 means no truncation, so the
                        // "..." marker never appears.
                        String fingerprint = kotlin.collections.ArraysKt.joinToString(digest, "", "", "", -1, "...", ByteFormatters.BYTE_TO_STRING);
                        long currentTimeMillis = System.currentTimeMillis();
                        String confirmed = sharedPreferences.getString("confirmed_fingerprint", null);
                        String attempted = sharedPreferences.getString("attempted_fingerprint", null);
                        long retryAt = sharedPreferences.getLong("retry_at", 0L);
                        boolean syncInProgress = WidgetHelper.syncInProgress;
                        // skip when already confirmed or retried too recently
                        if (!kotlin.text.StringsKt.isBlank(fingerprint) && !syncInProgress && !fingerprint.equals(confirmed) && (!fingerprint.equals(attempted)
                                || currentTimeMillis >= retryAt || retryAt - currentTimeMillis > 21600000L)) {
                            // A sync starts only when all of these hold: the fingerprint is
                            // non-blank, no sync is running, and it differs from the confirmed
                            // one. In addition, it must be new, or the retry time must have
                            // passed, or the stored retry time must lie more than 21,600,000 ms
                            // (six hours) ahead, as happens when the clock moved back. The attempt
                            // and a retry time six hours out are saved before syncing, so a
                            // failing sync of the same value waits until then.
                            sharedPreferences.edit().putString("attempted_fingerprint", fingerprint)
                                    .putLong("retry_at", currentTimeMillis + 21600000L).apply();
                            // Set before any SDK call so that concurrent runs skip. Both catch
                            // blocks reset it; on success it stays set here.
                            WidgetHelper.syncInProgress = true;
                            try {
                                // Configures the SDK first because the shared instance is fetched
                                // right after.
                                widgetHelper.configurePurchases(appContext);
                                com.revenuecat.purchases.Purchases.Companion companion = com.revenuecat.purchases.Purchases.Companion;
                                com.revenuecat.purchases.Purchases purchaseService = com.revenuecat.purchases.Purchases.getSharedInstance();
                                // The callback is handed the preferences and the fingerprint of
                                // this attempt.
                                app.adapter.MultiTypeHolder syncCallback = new app.adapter.MultiTypeHolder(sharedPreferences, 9, fingerprint);
                                purchaseService.syncPurchases(syncCallback);
                            } catch (Exception e) {
                                WidgetHelper.syncInProgress = false;
                                Log.w("WidgetsPurchases", "Purchase sync unavailable; Play access preserved");
                            } catch (LinkageError e) {
                                WidgetHelper.syncInProgress = false;
                                Log.w("WidgetsPurchases", "Purchase SDK unavailable; Play access preserved");
                            }
                        }
                    }
                    return;
                }
                default: {
                    String target = this.value;
                    // Only the "music" target gets the debounce below; any other target, including
                    // null, goes straight to the refresh.
                    boolean isMusic = Objects.equals(target, "music");
                    Context context = this.context;
                    if (isMusic) {
                        SharedPreferences sharedPreferencesGetSharedPreferences = context.getSharedPreferences("music_data", Context.MODE_PRIVATE);
                        String string = sharedPreferencesGetSharedPreferences.getString("title", "");
                        String string2 = sharedPreferencesGetSharedPreferences.getString("artist", "");
                        boolean z = sharedPreferencesGetSharedPreferences.getBoolean("is_playing", false);
                        Object obj = AlbumArtCache.lock;
                        String artKey = AlbumArtCache.getArtKey(context);
                        // Builds a key for the current track state from title, artist, playing
                        // flag and the art key, joined by slashes.
                        String strR = LabelFormatter.MathUtils.appendAndBuild(new StringBuilder().append(string).append("/").append(string2).append("/").append(z), "/", artKey);
                        long jElapsedRealtime = SystemClock.elapsedRealtime();
                        // same track state within a second: skip redundant refresh
                        if (Objects.equals(strR, StudioWidgetManager.pendingSource) && jElapsedRealtime - StudioWidgetManager.lastUpdate < 1000L) {
                            return;
                        }
                        // Records this state and time so an identical update within 1000 ms is
                        // dropped. Elapsed realtime keeps the window unaffected by wall-clock
                        // changes.
                        StudioWidgetManager.pendingSource = strR;
                        StudioWidgetManager.lastUpdate = jElapsedRealtime;
                    }
                    HomeWidgetStore homeWidgetStore = StudioCache.homeWidgetStore;
                    StudioCache cache = homeWidgetStore.getCache(context);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    // Walks every stored instance; each pairs a project id with the widget id to
                    // render.
                    ListIterator listIterator = cache.loadInstances().listIterator(0);
                    while (true) {
                        ListIterator listIteratorWrapper = listIterator;
                        if (!listIteratorWrapper.hasNext()) {
                            break;
                        }
                        StudioInstance next = (StudioInstance) listIteratorWrapper.next();
                        String str = next.projectId;
                        int i = next.widgetId;
                        StudioProject projectOrNull = cache.loadProject(str);
                        if (projectOrNull != null) {
                            WidgetDocument widgetDocument = projectOrNull.published;
                            // Skips unpublished projects, and when a target is given, documents
                            // whose dependencies do not include it. Instances whose project no
                            // longer loads are skipped too.
                            if (widgetDocument == null || target != null && !widgetDocument.dependencies().contains(target)) {
                                continue;
                            }
                            StudioWidgetManager studioWidgetManager = StudioWidgetManager.INSTANCE;
                            Object outcome;
                            // Each update is wrapped so a failing widget is logged and the
                            // remaining widgets still render.
                            try {
                                studioWidgetManager.updateWidget(context, appWidgetManager, i);
                                outcome = kotlin.Unit.INSTANCE;
                            } catch (Throwable th) {
                                outcome = kotlin.ResultKt.createFailure(th);
                            }
                            Throwable error = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
                            if (error != null) {
                                Log.w("Studio", "Could not render widget " + i, error);
                            }
                        }
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // Rethrows any throwable, including checked ones such as from
            // MessageDigest.getInstance, unchanged, since run() cannot declare them.
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T is erased, so the throwable propagates as-is. The RuntimeException return type
     * only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
