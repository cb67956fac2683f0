/*
 * No-argument action, run for example on a click, that starts background work chosen by mode.
 * Modes 0 and 1 clear the busy state and hand a refresh job to FormulaUtils.runImport. Mode 0
 * builds a CounterRefresher for a StudioProject; mode 1 builds a RefreshCounterJob for an
 * InstalledPack. The default mode sets busy to false and asks FormulaUtils.saveDraft to store the
 * project's draft under its widget id. The fields are just the captured state and scope that each
 * path forwards.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StudioImportAction extends Lambda implements Function0 {
    public final int mode;
    public final MutableState busy;
    public final Context context;
    public final Object source;
    public final MutableState result;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState progress;
    public final Object callback;

    /**
     * The caller supplies the mode here. source must match it: a StudioProject for 0 and an
     * InstalledPack for 1. The last state argument becomes callback, which the import paths cast
     * back to MutableState.
     */
    public StudioImportAction(MutableState mutableState, Context context, Object obj, MutableState mutableState2, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState3, MutableState mutableState4, int i) {
        super(0);
        this.mode = i;
        this.busy = mutableState;
        this.context = context;
        this.source = obj;
        this.result = mutableState2;
        this.scope = coroutineScope;
        this.progress = mutableState3;
        this.callback = mutableState4;
    }

    /**
     * This form always selects mode 2, the draft-saving path. It stores the Function1 as callback,
     * which that path casts back to Function1.
     */
    public StudioImportAction(StudioProject studioProject, MutableState mutableState, Function1 function1, Context context, kotlinx.coroutines.CoroutineScope coroutineScope, MutableState mutableState2, MutableState mutableState3) {
        super(0);
        this.mode = 2;
        this.source = studioProject;
        this.busy = mutableState;
        this.callback = function1;
        this.context = context;
        this.scope = coroutineScope;
        this.result = mutableState2;
        this.progress = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The import paths reset busy to null, while the save path below sets it to FALSE.
                this.busy.setValue(null);
                CounterRefresher counterRefresher = new CounterRefresher(this.context, (StudioProject) this.source, this.result, null);
                FormulaUtils.runImport(this.scope, this.context, this.progress, (MutableState) this.callback, counterRefresher);
                return Unit.INSTANCE;
            case 1:
                this.busy.setValue(null);
                RefreshCounterJob refreshCounterJob = new RefreshCounterJob(this.context, (InstalledPack) this.source, this.result, null);
                FormulaUtils.runImport(this.scope, this.context, this.progress, (MutableState) this.callback, refreshCounterJob);
                return Unit.INSTANCE;
            default:
                this.busy.setValue(Boolean.FALSE);
                StudioProject studioProject = (StudioProject) this.source;
                // The project's draft and widgetId come from the captured project, and the rest
                // comes from the captured state and scope.
                FormulaUtils.saveDraft((Function1) this.callback, this.context, this.scope, this.result, this.progress, studioProject.draft, null, studioProject.widgetId);
                return Unit.INSTANCE;
        }
    }
}
