/*
 * Zero-argument callback that starts a pack-import coroutine in the captured scope. It hands the
 * loading flag, the picker and fetch states, the context and the source to the coroutine block
 * that kind selects, and returns without waiting for the load.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;

/** Launches a pack load in the scope; kind 0 starts it directly, any other kind first marks the pack as loading. */
public final class ImportLauncher extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final CoroutineScope $scope;
    /**
     * Shared loading flag; set here for non-zero kinds and passed on to both blocks.
     */
    public final MutableState $loadingPack$delegate;
    public final Context $context;
    public final StudioSource $source;
    public final MutableState $importPickLauncher$delegate;
    public final MutableState $importPackFetch$delegate;

    public ImportLauncher(final CoroutineScope $scope, final MutableState $loadingPack$delegate, final Context $context, final StudioSource $source, final MutableState $importPickLauncher$delegate, final MutableState $importPackFetch$delegate, final int kind) {
        super(0);
        this.kind = kind;
        this.$scope = $scope;
        this.$loadingPack$delegate = $loadingPack$delegate;
        this.$context = $context;
        this.$source = $source;
        this.$importPickLauncher$delegate = $importPickLauncher$delegate;
        this.$importPackFetch$delegate = $importPackFetch$delegate;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0: {
                // The argument order differs from the other branch: here the loading flag comes
                // first, so keep each constructor's order when editing.
                final SourceLoadContinuation block = new SourceLoadContinuation(this.$loadingPack$delegate, this.$importPickLauncher$delegate, this.$importPackFetch$delegate, this.$context, this.$source, null);
                // Launches with the default start and returns at once; the block runs in the
                // scope's own context.
                kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
            default: {
                // Set before launch on the calling thread, so observers see the loading state
                // before the coroutine has started.
                this.$loadingPack$delegate.setValue(Boolean.TRUE);
                final PackLoadContinuation block = new PackLoadContinuation(this.$importPickLauncher$delegate, this.$importPackFetch$delegate, this.$loadingPack$delegate, this.$context, this.$source, null);
                kotlinx.coroutines.BuildersKt.launch(this.$scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, block);
                return Unit.INSTANCE;
            }
        }
    }
}
