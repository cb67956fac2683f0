package com.cyvinix.one4widgets.studio;

/**
 * StudioCallbacks' type 3, moved verbatim: no file constructs it, and the B.v0_2 it returns
 * (the effect's onDispose) is in no file. Listed in build/excluded.txt, never built.
 */
public final class StudioCallbacksUncalled {
    public final StudioEditorViewModel viewModel;

    public final androidx.compose.runtime.MutableState state;

    public StudioCallbacksUncalled(androidx.compose.runtime.MutableState mutableState, StudioEditorViewModel studioEditorViewModel) {
        this.viewModel = studioEditorViewModel;
        this.state = mutableState;
    }

    public final Object invoke(Object obj) {
        switch (3) {
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) obj, "$this$DisposableEffect");
                return new B.v0_2(this.viewModel, 5, this.state);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
