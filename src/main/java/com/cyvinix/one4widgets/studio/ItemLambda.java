package com.cyvinix.one4widgets.studio;

/**
 * Written (a plain guess from its call site: no file shows what the five entries of the block
 * library menu are): entry [index] closes the menu and opens the editor page of that index.
 */
public final class ItemLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final androidx.compose.runtime.MutableState menuOpen;
    public final StudioEditorViewModel viewModel;

    public ItemLambda(int index, androidx.compose.runtime.MutableState menuOpen, StudioEditorViewModel viewModel) {
        super(0);
        this.index = index;
        this.menuOpen = menuOpen;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.menuOpen.setValue(Boolean.FALSE);
        this.viewModel.setPanelIndex(this.index);
        return kotlin.Unit.INSTANCE;
    }
}
