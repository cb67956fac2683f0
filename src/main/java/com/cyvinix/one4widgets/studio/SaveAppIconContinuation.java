/*
 * Coroutine body that saves an app icon under the given name using the view model's application
 * and hands back whatever StudioAssets.saveAppIcon returns as the coroutine's result. It never
 * suspends, so a single invoke runs the save to completion on whatever thread resumes it.
 */
package com.cyvinix.one4widgets.studio;

public final class SaveAppIconContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final StudioEditorViewModel $viewModel;
    public final String $name;

    public SaveAppIconContinuation(StudioEditorViewModel vm, String name, kotlin.coroutines.Continuation cont) {
        super(2, cont);
        this.$viewModel = vm;
        this.$name = name;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SaveAppIconContinuation($viewModel, $name, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // invoke expects a CoroutineScope as its first argument; the cast throws
        // ClassCastException for anything else, and create ignores that value anyway.
        return ((SaveAppIconContinuation) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        kotlin.Lazy shared = StudioAssets.INSTANCE.getBitmapCache();
        return StudioAssets.saveAppIcon(this.$viewModel.getApplication(), this.$name);
    }
}
