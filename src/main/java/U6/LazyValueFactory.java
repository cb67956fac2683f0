/*
 * Supplies values on demand as a zero-argument function: the variant fixed at construction selects
 * one job, which runs against the stored context when invoke() is called. Some variants trigger
 * widget refreshes and return Unit, some build views or drawables, and some resolve launch intents
 * through ordered fallbacks. Variants 2 and 3 measure device storage: variant 3 calls a new
 * variant-2 instance before falling back to StatFs and then StorageInfo.emptySize.
 */
package U6;

import androidx.compose.runtime.SnapshotStateKt;

import app.widget3.MusicWidgetUpdater;
import app.widget3.StorageInfo;
import app.widget3.ReadingStats;
import app.widget3.TileIntents;
import app.widget3.WidgetRefresher2;

import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.os.storage.StorageManager;
import android.preference.PreferenceManager;
import android.util.Log;

import V4.StorageStatsCompat;

import Y3.HandlerTask;

import app.widget.render.WidgetRenderer4;
import app.widget.render.Renderer4Faces;
import app.widget.render.WidgetUpdater;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.PermissionSetupActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import com.cyvinix.one4widgets.widgets.BluetoothBatteriesWidget;
import com.cyvinix.one4widgets.widgets.BluetoothBudsWidget;
import com.cyvinix.one4widgets.widgets.BtPermissionActivity;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;

public final class LazyValueFactory extends Lambda implements Function0 {
    public final int variant;
    public final Context context;

    /**
     * Nothing is stored besides the context and variant, so every invoke() call repeats the
     * variant's work instead of caching a result.
     */
    public LazyValueFactory(Context context, int variant) {
        super(0);
        this.variant = variant;
        this.context = context;
    }

    @Override // u8.Function0
    public final Object invoke() {
        Context context = this.context;
        // Stays null unless a branch fills it. Variant 2 returns it as null when no
        // StorageStatsManager is available, and variant 3 reuses it for the StatFs check.
        ReadingStats storageSize = null;
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            // The Intrinsics check throws if the captured context is null, before any refresh is
            // scheduled; on success the method returns Unit.
            case 1:
                Handler handler2 = MusicWidgetUpdater.handler;
                Intrinsics.checkNotNullExpressionValue(context, "$app");
                MusicWidgetUpdater.scheduleRefresh(context);
                return unit;
            case 2:
                // StorageStatsManager exists only from API 26 (Android O), so older devices get
                // null, which variant 3 treats as a miss.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return null;
                }
                ReadingStats emptySize = StorageInfo.emptySize;
                // Total and free bytes are read through StorageStatsCompat and paired into a
                // ReadingStats; if the system service is absent, the result stays null.
                StorageStatsManager storageStatsManager = (StorageStatsManager) context.getSystemService(StorageStatsManager.class);
                if (storageStatsManager != null) {
                    UUID uuid = StorageManager.UUID_DEFAULT;
                    long totalBytes = StorageStatsCompat.getTotalBytes(storageStatsManager);
                    UUID uuid2 = StorageManager.UUID_DEFAULT;
                    long freeBytes = StorageStatsCompat.getFreeBytes(storageStatsManager);
                    storageSize = new ReadingStats(totalBytes, freeBytes);
                }
                return storageSize;
            case 3:
                ReadingStats emptySize2 = StorageInfo.emptySize;
                // Prefer StorageStatsManager, then StatFs on the data directory, then the empty size
                Object statsResult;
                // Any Throwable from variant 2 is caught and wrapped as a Result failure, which
                // the next line turns into null. A crash in the first source therefore only moves
                // the lookup on to StatFs.
                try {
                    statsResult = new LazyValueFactory(context, 2).invoke();
                } catch (Throwable th) {
                    statsResult = ResultKt.createFailure(th);
                }
                ReadingStats statsSize = (ReadingStats) (statsResult instanceof Result.Failure ? null : statsResult);
                if (statsSize != null) {
                    // A reading counts only if total is above zero and free is at least zero. For
                    // example, (0, 5) and (100, -1) are both rejected, while (100, 0) is returned.
                    if (statsSize.totalBytes <= 0L || statsSize.freeBytes < 0L) {
                        statsSize = null;
                    }
                    if (statsSize != null) {
                        return statsSize;
                    }
                }
                Object statFsResult;
                try {
                    ReadingStats emptySize3 = StorageInfo.emptySize;
                    // Fallback: StatFs on the data directory supplies total and available bytes,
                    // with the same catch-to-null handling.
                    StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
                    statFsResult = new ReadingStats(statFs.getTotalBytes(), statFs.getAvailableBytes());
                } catch (Throwable th2) {
                    statFsResult = ResultKt.createFailure(th2);
                }
                ReadingStats statFsSize = (ReadingStats) (statFsResult instanceof Result.Failure ? null : statFsResult);
                if (statFsSize != null) {
                    // Here only total bytes must be positive and free bytes are not checked, so a
                    // StatFs reading of (100, -1) would be returned.
                    if (statFsSize.totalBytes > 0L) {
                        storageSize = statFsSize;
                    }
                    if (storageSize != null) {
                        return storageSize;
                    }
                }
                // Reached when both sources fail or give unusable numbers.
                return StorageInfo.emptySize;
            case 4:
                ((Handler) StorageInfo.lazy$delegate.getValue()).post(new HandlerTask(2));
                ExecutorService executorService = WidgetRefresher2.executor;
                WidgetRefresher2.scheduleRefreshOnce(context);
                return unit;
            // Variants 5 to 11 delegate to Renderer4Faces; variants 7 to 11 differ only in the
            // layout resource passed to buildShortcutViews.
            case 5:
                return Renderer4Faces.aiDockButtons(context);
            case 6:
                return Renderer4Faces.aiLauncherButtons(context);
            case 7:
                return Renderer4Faces.buildShortcutViews(context, R.layout.widget_ai_shortcut_chatgpt);
            case 8:
                return Renderer4Faces.buildShortcutViews(context, R.layout.widget_ai_shortcut_gemini);
            case 9:
                return Renderer4Faces.buildShortcutViews(context, R.layout.widget_ai_shortcut_claude);
            case 10:
                return Renderer4Faces.buildShortcutViews(context, R.layout.widget_ai_shortcut_perplexity);
            case 11:
                return Renderer4Faces.buildShortcutViews(context, R.layout.widget_ai_shortcut_copilot);
            case 12:
                Lazy tiles = TileIntents.lazyDefaultTiles;
                PackageManager packageManager = context.getPackageManager();
                // Clock lookup order: first the package that handles SHOW_ALARMS and its launch
                // intent. Then each package in TileIntents.clockPackages in list order, where the
                // first launchable one wins. Then the bare SHOW_ALARMS intent if something
                // resolves it, and otherwise null.
                ResolveInfo resolveActivity = packageManager.resolveActivity(new Intent("android.intent.action.SHOW_ALARMS"), 0);
                ActivityInfo activityInfo = resolveActivity != null ? resolveActivity.activityInfo : null;
                String packageName = activityInfo != null ? activityInfo.packageName : null;
                if (packageName != null) {
                    Intent launchIntentForPackage = packageManager.getLaunchIntentForPackage(packageName);
                    if (launchIntentForPackage != null) {
                        return launchIntentForPackage;
                    }
                }
                Iterator it = ((List) TileIntents.clockPackages).iterator();
                while (it.hasNext()) {
                    Intent launchIntentForPackage2 = packageManager.getLaunchIntentForPackage((String) it.next());
                    if (launchIntentForPackage2 != null) {
                        return launchIntentForPackage2;
                    }
                }
                Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                if (intent.resolveActivity(packageManager) != null) {
                    return intent;
                }
                return null;
            case 13:
                Lazy tiles2 = TileIntents.lazyDefaultTiles;
                return TileIntents.getWeatherFallbackIntent(context);
            case 14:
                Lazy tiles3 = TileIntents.lazyDefaultTiles;
                return TileIntents.findHealthIntent(context);
            case 15:
                // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivity in the task to the front
                // and finishes the activities above it.
                return new Intent(context, (Class<?>) MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            case 16:
                Lazy tiles4 = TileIntents.lazyDefaultTiles;
                // Search lookup order: GLOBAL_SEARCH, then WEB_SEARCH with an empty query extra,
                // then a browsable VIEW of the Google home page if any activity resolves it, and
                // otherwise null. Each step runs only when the one before returned null.
                Intent resolveSearchIntent = TileIntents.resolveSearchIntent(context, new Intent("android.search.action.GLOBAL_SEARCH"));
                if (resolveSearchIntent == null) {
                    Intent webSearchIntent = new Intent("android.intent.action.WEB_SEARCH").putExtra("query", "");
                    Intrinsics.checkNotNullExpressionValue(webSearchIntent, "putExtra(...)");
                    Intent resolveSearchIntent2 = TileIntents.resolveSearchIntent(context, webSearchIntent);
                    if (resolveSearchIntent2 == null) {
                        Intent addCategory = new Intent("android.intent.action.VIEW", Uri.parse("https://www.google.com")).addCategory("android.intent.category.BROWSABLE");
                        if (addCategory.resolveActivity(context.getPackageManager()) != null) {
                            return addCategory;
                        }
                        return null;
                    }
                    return resolveSearchIntent2;
                }
                return resolveSearchIntent;
            case 17:
                Lazy tiles5 = TileIntents.lazyDefaultTiles;
                // Voice search tries the speech WEB_SEARCH action first and only then
                // VOICE_COMMAND; the second result is returned even when it is null.
                Intent resolveSearchIntent3 = TileIntents.resolveSearchIntent(context, new Intent("android.speech.action.WEB_SEARCH"));
                return resolveSearchIntent3 == null ? TileIntents.resolveSearchIntent(context, new Intent("android.intent.action.VOICE_COMMAND")) : resolveSearchIntent3;
            case 18:
                // Loads six promo drawables in list order. Any id for which getDrawable returns
                // null is skipped, so the list can be shorter than six.
                Iterable<Integer> iconIds = CollectionsKt.listOf(new Integer[]{Integer.valueOf(R.drawable.promo_icon_vera_phone), Integer.valueOf(R.drawable.promo_icon_lena_gmail), Integer.valueOf(R.drawable.promo_icon_ares_spotify), Integer.valueOf(R.drawable.promo_icon_caelus_duotone_chrome), Integer.valueOf(R.drawable.promo_icon_vera_outline_telegram), Integer.valueOf(R.drawable.promo_icon_hera_dark_youtube)});
                ArrayList arrayList = new ArrayList();
                for (Integer num : iconIds) {
                    Drawable drawable = context.getDrawable(num.intValue());
                    if (drawable != null) {
                        arrayList.add(drawable);
                    }
                }
                return arrayList;
            case 19:
                // Refreshes BluetoothBatteriesWidget instances through WidgetUpdater, then posts a
                // studio update tagged "bluetooth".
                WidgetUpdater.updateAllWidgets(context, BluetoothBatteriesWidget.class);
                StudioWidgetManager studioWidgetManager = StudioWidgetManager.INSTANCE;
                studioWidgetManager.postUpdate(context, "bluetooth");
                return unit;
            case 20:
                // Delegates to the shared buds updater on BluetoothBudsWidget and returns Unit.
                BluetoothBudsWidget.budsUpdater.update(context);
                return unit;
            default:
                // Variants 0 and 21 and up are built by no file (LazyValueFactoryUncalled).
                throw new IllegalArgumentException("LazyValueFactory variant " + this.variant);
        }
    }
}
