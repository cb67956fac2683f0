/*
 * Works out which PendingIntent a home-action tap on a widget should launch. It asks
 * HomeWidgetStore.queryHomeWidgetBundle for a "launch" parcelable. A save_setup extra sends a
 * fixed save_setup request. Otherwise, the widget id and node id from the activity's intent locate
 * the tapped node's tap in the widget's published document, laid out at the widget's current size.
 * Only tap kinds whose name starts with HOME_ produce a request, and every unmet condition returns
 * null.
 */
package com.cyvinix.one4widgets.studio;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class StudioHomeActionIntent extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioHomeActionActivity activity;

    public StudioHomeActionIntent(StudioHomeActionActivity studioHomeActionActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = studioHomeActionActivity;
    }

    /**
     * Each run gets a fresh instance bound to the same activity.
     */
    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new StudioHomeActionIntent(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StudioHomeActionIntent) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        StudioHomeActionActivity activity = this.activity;
        // A save_setup launch ignores the widget and node ids and sends the action save_setup with
        // an empty target.
        if (activity.getIntent().getBooleanExtra("save_setup", false)) {
            Bundle extras = new Bundle();
            extras.putString("action", "save_setup");
            extras.putString("target", "");
            Bundle response = HomeWidgetStore.queryHomeWidgetBundle(activity, "studio_home_action", extras);
            if (response != null) {
                return androidx.core.os.BundleCompat.getParcelable(response, "launch", PendingIntent.class);
            }
        } else {
            // A missing widget_id reads as -1 and is passed unchanged to isStudioWidget.
            int widgetId = activity.getIntent().getIntExtra("widget_id", -1);
            StudioWidgetManager manager = StudioWidgetManager.INSTANCE;
            if (StudioWidgetManager.isStudioWidget(activity, widgetId)) {
                StudioCache cache = StudioCache.homeWidgetStore.getCache(activity);
                activity.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
                // Nothing is launched unless the cache grants access to this widget, a project is
                // stored for it, and that project has a published document.
                if (cache.hasAccess(widgetId, true)) {
                    StudioProject project = cache.loadProjectForWidget(widgetId);
                    if (project != null) {
                        WidgetDocument published = project.published;
                        if (published != null) {
                            // The size comes back in pixels for the current orientation. Dividing
                            // by density gives dp for applySizeLayout; for example, 660 px at
                            // density 2.75 gives 240. The pixel size itself goes to
                            // computeCanvasFit.
                            kotlin.Pair size = manager.widgetSizeForOrientation(activity, widgetId, published.getCanvas());
                            float widthPx = ((Number) size.getFirst()).floatValue();
                            float heightPx = ((Number) size.getSecond()).floatValue();
                            float density = activity.getResources().getDisplayMetrics().density;
                            WidgetDocument document = StudioPanels.applySizeLayout(published, widthPx / density, heightPx / density);
                            DataSnapshot dataSnapshot = HomeWidgetStore.Companion.buildSnapshot(activity, document, false);
                            StudioViewport viewport = HomeWidgetStore.computeCanvasFit(document, widthPx, heightPx);
                            String nodeId = activity.getIntent().getStringExtra("node_id");
                            StudioTap tap;
                            // The id "@canvas" names the canvas itself, so the canvas's own tap is
                            // used. Any other id is matched against the nodes placed after
                            // resolving the document at the viewport size, taking the first node
                            // with an equal id.
                            if (!kotlin.jvm.internal.Intrinsics.areEqual(nodeId, "@canvas")) {
                                WidgetDocument laidOut = HomeWidgetStore.resolveDocument(document, dataSnapshot, viewport.width, viewport.height);
                                ArrayList placedNodes = new ArrayList<>();
                                StudioRenderer.collectResolvedNodes(laidOut, placedNodes, null, new StudioTransform(), 1.0F, false, 0);
                                Iterator iterator = placedNodes.iterator();
                                Object match;
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.next();
                                } while (!kotlin.jvm.internal.Intrinsics.areEqual(((ResolvedNode) match).node.getId(), nodeId));
                                ResolvedNode placedNode = (ResolvedNode) match;
                                StudioNode node;
                                // An id with no placed node, or a node without a tap, launches
                                // nothing.
                                if (placedNode == null || (node = placedNode.node) == null) {
                                    return null;
                                }
                                tap = node.getTap();
                                if (tap == null) {
                                    return null;
                                }
                            } else {
                                tap = document.getCanvas().getTap();
                            }
                            TapKind kind = tap.getKind();
                            // Only HOME_ kinds map to a request. The prefix is stripped and the
                            // rest lowercased with Locale.ROOT, so the action name does not depend
                            // on the device locale; a kind named HOME_X would send the action x
                            // with the tap's target.
                            if (kotlin.text.StringsKt.startsWith(kind.name(), "HOME_", false)) {
                                TapKind homeKind = tap.getKind();
                                String actionName = kotlin.text.StringsKt.removePrefix(homeKind.name(), "HOME_");
                                Locale locale = Locale.ROOT;
                                String strLowerCase = actionName.toLowerCase(locale);
                                String target = tap.getTarget();
                                Bundle homeExtras = new Bundle();
                                homeExtras.putString("action", strLowerCase);
                                homeExtras.putString("target", target);
                                Bundle homeResponse = HomeWidgetStore.queryHomeWidgetBundle(activity, "studio_home_action", homeExtras);
                                // A null reply, like every other unmet condition, ends in null.
                                if (homeResponse != null) {
                                    return androidx.core.os.BundleCompat.getParcelable(homeResponse, "launch", PendingIntent.class);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }
}
