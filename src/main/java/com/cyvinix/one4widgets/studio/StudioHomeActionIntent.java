package com.cyvinix.one4widgets.studio;

import android.app.PendingIntent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

/**
 * Coroutine body that turns a home-screen tap on a studio widget into a PendingIntent from the
 * provider. It returns null whenever any step finds nothing.
 */
public final class StudioHomeActionIntent extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final StudioHomeActionActivity activity;

    public StudioHomeActionIntent(StudioHomeActionActivity studioHomeActionActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = studioHomeActionActivity;
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 continuation) {
        return new StudioHomeActionIntent(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((StudioHomeActionIntent) create((F8.B_2) scope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        m8.a_2 coroutineSingletons = m8.a_2.COROUTINE_SUSPENDED;
        y0.c_2.D(result);
        StudioHomeActionActivity activity = this.activity;
        // A save_setup request skips widget lookup and sends that action with an empty target.
        if (activity.getIntent().getBooleanExtra("save_setup", false)) {
            Bundle extras = new Bundle();
            extras.putString("action", "save_setup");
            extras.putString("target", "");
            Bundle response = HomeWidgetStore.callProvider(activity, "studio_home_action", extras);
            if (response != null) {
                return (PendingIntent) g6.u0_2.s(response, "launch", PendingIntent.class);
            }
        } else {
            // A missing widget_id reads as -1 and must fail isStudioWidget before anything is
            // loaded.
            int widgetId = activity.getIntent().getIntExtra("widget_id", -1);
            StudioWidgetManager manager = StudioWidgetManager.INSTANCE;
            if (StudioWidgetManager.isStudioWidget(activity, widgetId)) {
                StudioCache cache = StudioCache.Companion.forContext(activity);
                activity.getSharedPreferences("pro_data", 0).getBoolean("is_pro", false);
                if (cache.exists(widgetId, true)) {
                    StudioProject project = cache.load(widgetId);
                    if (project != null) {
                        WidgetDocument published = project.published;
                        // Only the published document is used, never an unpublished draft.
                        if (published != null) {
                            h8.j size = StudioWidgetManager.widgetSize(manager, activity, widgetId, published.getCanvas());
                            float widthPx = ((Number) size.m).floatValue();
                            float heightPx = ((Number) size.n).floatValue();
                            float density = activity.getResources().getDisplayMetrics().density;
                            // Widget size comes in pixels and the document is scaled in dp. For
                            // example, 660 px at density 3 scales to 220.
                            WidgetDocument document = Q7Layout.scaleTo(published, widthPx / density, heightPx / density);
                            DataSnapshot dataSnapshot = HomeWidgetStore.loadData(activity, document, false);
                            Viewport viewport = HomeWidgetStore.viewport(document, widthPx, heightPx);
                            String nodeId = activity.getIntent().getStringExtra("node_id");
                            StudioTap tap;
                            // "@canvas" means the canvas's own tap. Any other id is looked up
                            // among the laid-out nodes, and the first match by id wins.
                            if (!v8.k.b(nodeId, "@canvas")) {
                                float viewportHeight = viewport.height;
                                WidgetDocument laidOut = HomeWidgetStore.layoutDocument(document, dataSnapshot, viewport.width, viewportHeight, 16);
                                ArrayList placedNodes = new ArrayList<>();
                                HomeWidgetStore.collectNodes(laidOut, placedNodes, null, new AffineTransform(), 1.0F, false, 0);
                                Iterator iterator = placedNodes.iterator();
                                Object match;
                                do {
                                    if (!iterator.hasNext()) {
                                        match = null;
                                        break;
                                    }
                                    match = iterator.next();
                                } while (!v8.k.b(((PlacedNode) match).node.getId(), nodeId));
                                PlacedNode placedNode = (PlacedNode) match;
                                StudioNode node;
                                // Returns null when no placed node has that id or the node has no
                                // tap.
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
                            // Only tap kinds whose names start with HOME_ go to the provider.
                            // Others fall through to null.
                            if (D8.u_2.o0(kind.name(), "HOME_", false)) {
                                TapKind homeKind = tap.getKind();
                                String actionName = D8.n_2.J0(homeKind.name(), "HOME_");
                                Locale locale = Locale.ROOT;
                                // Locale.ROOT keeps lowercasing independent of the device locale,
                                // so a kind named HOME_X always sends "x".
                                String strLowerCase = actionName.toLowerCase(locale);
                                String target = tap.getTarget();
                                Bundle homeExtras = new Bundle();
                                homeExtras.putString("action", strLowerCase);
                                homeExtras.putString("target", target);
                                Bundle homeResponse = HomeWidgetStore.callProvider(activity, "studio_home_action", homeExtras);
                                if (homeResponse != null) {
                                    return (PendingIntent) g6.u0_2.s(homeResponse, "launch", PendingIntent.class);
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
