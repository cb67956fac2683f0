/*
 * A one-argument callback over a shared map keyed by node id, with two modes. Mode 0 receives
 * layout coordinates and stores the node's bounding box, taken relative to the root coordinates,
 * under its id. Any other mode runs as a DisposableEffect body and returns a RemoveEntryOnDispose
 * built from the same map and node.
 */
package com.cyvinix.one4widgets.studio;

import app.widget.action.RemoveEntryOnDispose;
import kotlin.jvm.functions.Function1;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import kotlin.Unit;
import androidx.compose.runtime.DisposableEffectScope;

public final class StudioDisposableEffect extends Lambda implements Function1 {
    public final int mode;
    public final Map map;
    public final StudioNode node;

    public StudioDisposableEffect(Map map, StudioNode studioNode, int i) {
        super(1);
        this.mode = i;
        this.map = map;
        this.node = studioNode;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                LayoutCoordinates contentScope = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(contentScope, "it");
                // With clipBounds set to true, the box is clipped by the bounds of the layouts
                // between. A later call for the same id replaces the earlier entry.
                this.map.put(this.node.getId(), LayoutCoordinatesKt.findRootCoordinates(contentScope).localBoundingBoxOf(contentScope, true));
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // What gets removed when the effect is disposed is decided inside
                // RemoveEntryOnDispose, which receives the map and node.
                return new RemoveEntryOnDispose(this.map, 6, this.node);
        }
    }
}
