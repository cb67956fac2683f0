/*
 * Compose lambda that takes a Composer and an int and calls StudioPanelsKt.previewPanel again with
 * the captured view model, action and flag. It passes $changed with its lowest bit set, run
 * through updateChangedFlags, and passes $changed$inlined unchanged as the last argument.
 */
package com.cyvinix.one4widgets.studio;

public final class StudioPreviewLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $changed;
    public final int $r8$classId;
    public final int $changed$inlined;
    public final boolean $importLauncher;
    public final StudioEditorAction $viewModel;
    public final StudioEditorViewModel $vm;

    /**
     * Arguments map out of order: the fourth becomes $changed, the fifth becomes $changed$inlined
     * and the last becomes $r8$classId, which picks the switch case.
     */
    public StudioPreviewLambda(StudioEditorViewModel studioEditorViewModel, StudioEditorAction studioEditorAction, boolean z, int changed, int l, int i) {
        super(2);
        this.$r8$classId = i;
        this.$vm = studioEditorViewModel;
        this.$viewModel = studioEditorAction;
        this.$importLauncher = z;
        this.$changed = changed;
        this.$changed$inlined = l;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both cases make the same previewPanel call, so the value of $r8$classId does not change
        // the result.
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed$i00 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                StudioEditorAction viewModel = this.$viewModel;
                StudioEditorViewModel vm = this.$vm;
                int changed$i01 = this.$changed$inlined;
                StudioPanelsKt.previewPanel(vm, viewModel, this.$importLauncher, composer, changed$i00, changed$i01);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changed$i02 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                StudioEditorAction viewModel2 = this.$viewModel;
                StudioEditorViewModel vm2 = this.$vm;
                int changed$i03 = this.$changed$inlined;
                StudioPanelsKt.previewPanel(vm2, viewModel2, this.$importLauncher, composer2, changed$i02, changed$i03);
                return kotlin.Unit.INSTANCE;
        }
    }
}
