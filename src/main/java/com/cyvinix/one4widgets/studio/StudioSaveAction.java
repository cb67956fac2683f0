/*
 * A no-argument callback that launches a background task. On invoke it passes the coroutine scope,
 * the context and two callback states to FormulaUtils.launchTask. It also passes a new
 * CollectionImportUpdater built from the pack, the widget id and five editor states.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

public final class StudioSaveAction extends Lambda implements Function0 {
    public final Context context;
    public final InstalledPack store;
    public final String widgetId;
    public final MutableState nodesState;
    public final MutableState selectionState;
    public final MutableState lockState;
    public final MutableState dragState;
    public final MutableState pendingState;
    /**
     * The scope the task is launched in; the task's lifetime follows this scope.
     */
    public final CoroutineScope scheduler;
    public final MutableState onSuccess;
    public final MutableState onFailure;

    public StudioSaveAction(Context context, InstalledPack store, String str, MutableState nodesState, MutableState selectionState, MutableState lockState, MutableState dragState, MutableState pendingState, CoroutineScope scheduler, MutableState onSuccess, MutableState onFailure) {
        super(0);
        this.context = context;
        this.store = store;
        this.widgetId = str;
        this.nodesState = nodesState;
        this.selectionState = selectionState;
        this.lockState = lockState;
        this.dragState = dragState;
        this.pendingState = pendingState;
        this.scheduler = scheduler;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final Object invoke() {
        // A new CollectionImportUpdater is built on every invoke, so repeated clicks start
        // separate tasks. onSuccess and onFailure go to launchTask and are not read here.
        FormulaUtils.launchTask(this.scheduler, this.context, this.onSuccess, this.onFailure, new CollectionImportUpdater(this.context, this.store, this.widgetId, this.nodesState, this.selectionState, this.lockState, this.dragState, this.pendingState, null));
        // Returns right after launching, without waiting for the task to finish.
        return Unit.INSTANCE;
    }
}
