package com.cyvinix.one4widgets.studio;

import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.widget3.WidgetScheduler;

/**
 * Each instance runs exactly one of the two paths, chosen by kind, and reads all of its input from
 * the stored intent.
 */
public final class ReceiverWorker implements Runnable {
    /**
     * Set to 0 by the four-argument constructor for tap actions and to 1 by the three-argument one
     * for pin confirmations; run sends any non-zero value to the pin path.
     */
    public final int kind;

    public final Intent intent;

    public final Context context;

    /**
     * Finished exactly once in each path's finally block, so the broadcast is released even on
     * early returns or exceptions.
     */
    public final BroadcastReceiver.PendingResult pendingResult;

    public ReceiverWorker(Intent intent, Context context, BroadcastReceiver.PendingResult pending) {
        this.kind = 1;
        this.intent = intent;
        this.context = context;
        this.pendingResult = pending;
    }

    public ReceiverWorker(Intent intent, Context context,
                          BroadcastReceiver.PendingResult pending, StudioActionReceiver studioActionReceiver) {
        this.kind = 0;
        this.intent = intent;
        this.context = context;
        this.pendingResult = pending;
    }

    @Override
    public final void run() {
        Intent intent = this.intent;
        BroadcastReceiver.PendingResult pendingResult = this.pendingResult;
        Context context = this.context;
        switch (this.kind) {
            case 0: {
                int code = StudioActionReceiver.DEFAULT_CODE;
                try {
                    // A missing extra yields -1, and the isStudioWidget check below decides
                    // whether that id is acted on.
                    int widgetId = intent.getIntExtra("widget_id", -1);
                    HomeWidgetStore store = StudioCache.homeWidgetStore;
                    StudioCache cache = store.getCache(context);
                    StudioWidgetManager manager = StudioWidgetManager.instance;
                    // Nothing happens unless the id is a studio widget and the cache grants
                    // access; the pro flag comes from the "pro_data" preferences key "is_pro",
                    // which defaults to false.
                    if (StudioWidgetManager.isStudioWidget(context, widgetId)
                            && cache.hasAccess(widgetId, context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false))) {
                        // A missing project or unpublished document ends the action silently; the
                        // finally block still finishes the broadcast.
                        StudioProject project = cache.loadProjectForWidget(widgetId);
                        if (project != null) {
                            WidgetDocument published = project.published;
                            if (published != null) {
                                Pair size = manager.widgetSizeForOrientation(context, widgetId, published.getCanvas());
                                float width = ((Number) size.getFirst()).floatValue();
                                float height = ((Number) size.getSecond()).floatValue();
                                float density = context.getResources().getDisplayMetrics().density;
                                // The size pair is divided by density before layout, so it is
                                // taken as pixels and the layout receives density-independent
                                // units. For example, 840x420 at density 2.625 becomes 320x160.
                                WidgetDocument document = StudioPanels.applySizeLayout(published, width / density, height / density);
                                DataSnapshot snapshot = HomeWidgetStore.buildSnapshot(context, document, false);
                                // The canvas fit, unlike the layout call above, gets the undivided
                                // width and height.
                                StudioViewport viewport = HomeWidgetStore.computeCanvasFit(document, width, height);
                                String nodeId = intent.getStringExtra("node_id");
                                StudioTap tap;
                                // Only the exact string "@canvas" uses the canvas tap; any other
                                // value, including a missing extra, is looked up among the
                                // resolved nodes.
                                if (!Intrinsics.areEqual(nodeId, "@canvas")) {
                                    WidgetDocument resolved = HomeWidgetStore.resolveDocument(document, snapshot, viewport.width, viewport.height);
                                    ArrayList visible = new ArrayList<>();
                                    // Resolves the document against the live snapshot at the
                                    // viewport size, then flattens the visible nodes with an
                                    // identity transform and scale 1, so the tap is taken from the
                                    // node as resolved rather than as stored.
                                    StudioRenderer.collectResolvedNodes(resolved, visible, null, new StudioTransform(), 1.0F, false, 0);
                                    // find the tapped node among the visible ones
                                    Iterator iterator = visible.iterator();
                                    Object candidate;
                                    // Stops at the first visible node whose id equals nodeId and
                                    // leaves candidate null when none match. A return inside the
                                    // try still runs finally, so the broadcast is finished when
                                    // there is no match or no tap.
                                    do {
                                        if (!iterator.hasNext()) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = iterator.next();
                                    } while (!Intrinsics.areEqual(((ResolvedNode) candidate).node.getId(), nodeId));
                                    ResolvedNode match = (ResolvedNode) candidate;
                                    StudioNode node;
                                    if (match == null || (node = match.node) == null) {
                                        return;
                                    }
                                    tap = node.getTap();
                                    if (tap == null) {
                                        return;
                                    }
                                } else {
                                    tap = document.getCanvas().getTap();
                                }
                                TapKind tapKind = tap.getKind();
                                switch (tapKind) {
                                    // These three kinds change stored state. applyTap reports
                                    // whether anything changed, and the widget is redrawn only
                                    // when it did.
                                    case TOGGLE:
                                    case INCREMENT:
                                    case SET_STATE:
                                        if (cache.applyTap(document, tap)) {
                                            StudioWidgetManager widgets = StudioWidgetManager.instance;
                                            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                            widgets.updateWidget(context, appWidgetManager, widgetId);
                                        }
                                        break;
                                    case REFRESH: {
                                        // refresh only the data sources the document depends on
                                        Set<String> dependencies = document.dependencies();
                                        // Each pair maps a document dependency key to a scheduler
                                        // family name. For example, dependencies {"stock", "time"}
                                        // match only ("stock", "stocks"), so only "stocks" is
                                        // enqueued.
                                        Iterable<Pair> sources = CollectionsKt.listOf(new Pair[]{new Pair("weather", "weather"),
                                                new Pair("health", "health"), new Pair("stock", "stocks"),
                                                new Pair("currency", "currency")});
                                        ArrayList<Pair> matching = new ArrayList<>();
                                        for (Pair source : sources) {
                                            if (dependencies.contains(source.getFirst())) {
                                                matching.add(source);
                                            }
                                        }
                                        for (Pair source : matching) {
                                            ConcurrentHashMap.KeySetView pending = WidgetScheduler.ensuredFamilies;
                                            WidgetScheduler.enqueueFamily(context, (String) source.getSecond());
                                        }
                                        StudioSourceRefresher refresher = StudioSourceRefresher.INSTANCE;
                                        // After the matching families are enqueued, a refresh is
                                        // scheduled for this document id with the flag true, and
                                        // every studio widget is then redrawn.
                                        StudioSourceRefresher.scheduleRefresh(context, document.getId(), true);
                                        StudioWidgetManager widgets = StudioWidgetManager.instance;
                                        StudioWidgetManager.refreshAll(context);
                                        break;
                                    }
                                    case TASKER:
                                        // Requires the document's Tasker switch and a granted
                                        // run-tasks permission; 0 is
                                        // PackageManager.PERMISSION_GRANTED.
                                        if (document.getTaskerEnabled()
                                                && context.checkSelfPermission("net.dinglisch.android.tasker.PERMISSION_RUN_TASKS") == 0) {
                                            // first Tasker package that is installed
                                            String taskerPackage = null;
                                            // "net.dinglisch.android.taskerm" is tried first.
                                            // getPackageInfo throws NameNotFoundException for a
                                            // package that is not installed; the throw is wrapped
                                            // as a Result.Failure and the loop moves on to the
                                            // next name.
                                            for (String candidatePackage : CollectionsKt.listOf(new String[]{"net.dinglisch.android.taskerm",
                                                    "net.dinglisch.android.tasker"})) {
                                                Object packageInfo;
                                                try {
                                                    PackageManager packageManager = context.getPackageManager();
                                                    packageInfo = packageManager.getPackageInfo(candidatePackage, 0);
                                                } catch (Throwable e) {
                                                    packageInfo = ResultKt.createFailure(e);
                                                }
                                                if (!(packageInfo instanceof Result.Failure)) {
                                                    taskerPackage = candidatePackage;
                                                    break;
                                                }
                                            }
                                            if (taskerPackage != null) {
                                                // Targets the package that was found, naming the
                                                // task by the tap's target; when neither package is
                                                // installed, no broadcast is sent.
                                                context.sendBroadcast(new Intent("net.dinglisch.android.tasker.ACTION_TASK")
                                                        .setPackage(taskerPackage).putExtra("task_name", tap.getTarget())
                                                        .putExtra("task_priority", 5)
                                                        .putExtra("version_number", "1.1"));
                                            }
                                        }
                                        break;
                                    // Every other tap kind is ignored by this worker.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    // The exception is caught and logged with a fixed message and without its
                    // stack, so one failed action ends quietly.
                    Log.w("Studio", "Widget action could not be applied");
                } finally {
                    pendingResult.finish();
                }
                return;
            }
            default: {
                int code = StudioPinReceiver.requestCode;
                try {
                    Uri data = intent.getData();
                    if (data != null) {
                        if (!Intrinsics.areEqual(data.getScheme(), "cyvinix") || !Intrinsics.areEqual(data.getHost(), "pin")) {
                            data = null;
                        }
                        if (data != null) {
                            String pinId = data.getLastPathSegment();
                            if (pinId != null) {
                                // A missing extra yields 0, and the isStudioWidget check decides
                                // whether that id is used.
                                int widgetId = intent.getIntExtra("appWidgetId", 0);
                                StudioWidgetManager manager = StudioWidgetManager.instance;
                                if (StudioWidgetManager.isStudioWidget(context, widgetId)) {
                                    String className = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId).provider
                                            .getClassName();
                                    // The id is bound to this widget together with its provider
                                    // class name and pro flag; a non-null result means binding
                                    // succeeded, and only then are this widget and all others
                                    // redrawn.
                                    if (StudioCache.homeWidgetStore.getCache(context)
                                            .bindInstance(pinId, widgetId, className,
                                                    context.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false))
                                            != null) {
                                        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                                        manager.updateWidget(context, appWidgetManager, widgetId);
                                        StudioWidgetManager.refreshAll(context);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception exception) {
                    // Unlike the tap path, this log includes the exception itself.
                    Log.w("Studio", "Pin confirmation could not be bound", exception);
                } finally {
                    pendingResult.finish();
                }
                return;
            }
        }
    }
}
