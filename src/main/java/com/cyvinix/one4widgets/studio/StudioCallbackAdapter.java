/*
 * Runs one of several unrelated one-argument callbacks, chosen by kind, casting owner, payload and
 * the invoke argument to whatever types that case needs. The cases delete a project and its
 * restored instances from SQLite unless a loaded instance still uses it, chain a Compose modifier
 * onto a layout node, pass RevenueCat errors or successes to optional callbacks, move a popup, log
 * a Block store save and resume a coroutine, place a layer, draw content and then a path, emit an
 * interaction, or hand an animation's pending value to a callback. The kind given at construction
 * must match the owner and payload types, or the casts throw ClassCastException.
 */
package com.cyvinix.one4widgets.studio;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.android.gms.internal.ads.Xp;
import com.google.android.gms.internal.ads.lq;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

/**
 * Extends Lambda so one instance can be passed wherever a Kotlin Function1 is expected.
 */
public final class StudioCallbackAdapter extends Lambda implements Function1 {
    // Selects which callback body invoke runs.
    public final int kind;
    /**
     * Its type depends on kind: a cache, layout node, callback, popup, continuation, placeable,
     * path or state.
     */
    public final Object owner;
    /**
     * Its type also depends on kind, for example the project id for kind 0 or the appended
     * modifier for kind 2.
     */
    public final Object payload;

    public StudioCallbackAdapter(Object owner, int kind, Object payload) {
        // Arity 1 matches the single argument invoke takes.
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object owner = this.owner;
        // Kinds with no case of their own, such as 1, 3 or 12, all run the default body.
        switch (this.kind) {
            case 0: {
                SQLiteDatabase database = (SQLiteDatabase) arg;
                Intrinsics.checkNotNullParameter(database, "db");
                java.util.List instances = ((StudioCache) owner).loadInstances();
                String projectId = (String) payload;
                // An empty instance list skips the scan and goes straight to deleting.
                if (instances == null || !instances.isEmpty()) {
                    ListIterator iterator = instances.listIterator(0);
                    while (iterator.hasNext()) {
                        // A project that still has a restored instance is kept.
                        if (((StudioInstance) iterator.next()).projectId.equals(projectId)) {
                            // Boolean.FALSE is returned here, and neither table is touched.
                            return Boolean.FALSE;
                        }
                    }
                }
                // The project's restored_instances rows are deleted first, so none remain once the
                // project row is gone.
                database.delete("restored_instances", "project_id=?", new String[]{projectId});
                // The delete count is turned into the result: 1 row removed gives true, and an id
                // with no row gives false.
                return database.delete("projects", "id=?", new String[]{projectId}) > 0;
            }
            case 2: {
                // The argument modifier comes first and the payload is chained after it; the
                // node's modifier is then replaced.
                androidx.compose.ui.Modifier combined = ((androidx.compose.ui.Modifier) arg).then((androidx.compose.ui.Modifier) payload);
                ((androidx.compose.ui.node.LayoutNode) owner).setModifier(combined);
                return unit;
            }
            case 4: {
                // The argument is only null-checked; the exception wraps the payload error, not
                // the argument.
                Intrinsics.checkNotNullParameter((com.revenuecat.purchases.PurchasesError) arg, "it");
                Function1 onError = (Function1) owner;
                // With no onError callback the error is dropped and Unit is returned.
                if (onError != null) {
                    com.revenuecat.purchases.PurchasesError error = (com.revenuecat.purchases.PurchasesError) payload;
                    onError.invoke(new com.revenuecat.purchases.PurchasesException(error));
                }
                return unit;
            }
            case 5: {
                com.revenuecat.purchases.CustomerInfo customerInfo = (com.revenuecat.purchases.CustomerInfo) arg;
                Intrinsics.checkNotNullParameter(customerInfo, "customerInfo");
                Function2 onSuccess = (Function2) owner;
                if (onSuccess != null) {
                    // The callback gets the payload transaction together with the customer info
                    // that just arrived.
                    onSuccess.invoke((com.revenuecat.purchases.models.StoreTransaction) payload, customerInfo);
                }
                return unit;
            }
            case 7: {
                androidx.compose.runtime.DisposableEffectScope scope = (androidx.compose.runtime.DisposableEffectScope) arg;
                androidx.compose.ui.window.PopupLayout popup = (androidx.compose.ui.window.PopupLayout) owner;
                // The provider is set before updatePosition, so the new position is computed with
                // it.
                popup.setPositionProvider((androidx.compose.ui.window.PopupPositionProvider) payload);
                popup.updatePosition();
                return StudioJavaGlue.noDisposal();
            }
            case 9: {
                Integer stored = (Integer) arg;
                com.revenuecat.purchases.LogLevel level = com.revenuecat.purchases.LogLevel.DEBUG;
                // Logs only when the configured level is DEBUG or comes before it in the enum's
                // order.
                if (com.revenuecat.purchases.common.Config.INSTANCE.getLogLevel().compareTo(level) <= 0) {
                    String tag = Xp.m(level, new StringBuilder("[Purchases] - "));
                    String msg = "Block store: User ID: " + (String) payload + " stored in Block store.";
                    Intrinsics.checkNotNullParameter(tag, "tag");
                    Intrinsics.checkNotNullParameter(msg, "msg");
                    Log.d(tag, msg);
                }
                ((kotlinx.coroutines.CancellableContinuation) owner).resumeWith(unit);
                return unit;
            }
            case 11: {
                androidx.compose.ui.layout.Placeable.PlacementScope placement = (androidx.compose.ui.layout.Placeable.PlacementScope) arg;
                Function1 layerBlock = ((androidx.compose.ui.graphics.BlockGraphicsLayerModifier) payload).getLayerBlock();
                // Placed at offset (0, 0) with zIndex 0, using the layer block held by the payload
                // modifier.
                placement.placeWithLayer((androidx.compose.ui.layout.Placeable) owner, 0, 0, 0.0F, layerBlock);
                return unit;
            }
            case 19: {
                androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) arg;
                // The content is drawn first, so the path is painted on top of it.
                drawScope.drawContent();
                StudioJavaGlue.drawPath(drawScope, ((androidx.compose.ui.graphics.Outline.Generic) owner).getPath(), (androidx.compose.ui.graphics.Brush) payload, 0.0F, null, 60);
                return unit;
            }
            case 20: {
                androidx.compose.ui.graphics.drawscope.ContentDrawScope drawScope = (androidx.compose.ui.graphics.drawscope.ContentDrawScope) arg;
                drawScope.drawContent();
                // Same as kind 19, except that the owner is already a Path instead of an
                // Outline.Generic holding one.
                StudioJavaGlue.drawPath(drawScope, (androidx.compose.ui.graphics.Path) owner, (androidx.compose.ui.graphics.Brush) payload, 0.0F, null, 60);
                return unit;
            }
            case 21: {
                Throwable cause = (Throwable) arg;
                androidx.compose.foundation.interaction.Interaction interaction = (androidx.compose.foundation.interaction.Interaction) payload;
                ((androidx.compose.foundation.interaction.MutableInteractionSource) owner).tryEmit(interaction);
                return unit;
            }
            default: {
                ((Number) arg).longValue();
                androidx.compose.foundation.gestures.UpdatableAnimationState state = (androidx.compose.foundation.gestures.UpdatableAnimationState) owner;
                // The pending value is read and the state reset to 0 before the callback runs; a
                // value of 12.5 sets the state to 0 and passes 12.5, so the same amount is not
                // delivered twice.
                float pending = state.getValue();
                state.setValue(0.0F);
                Float boxed = pending;
                ((Function1) payload).invoke(boxed);
                return unit;
            }
        }
    }
}
