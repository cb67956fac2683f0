/*
 * Callback for a menu entry that sets the flag state to false and then stores the captured
 * StudioProject in the selected state, returning Unit. Every caseId runs the same two steps, so
 * the number only tells instances apart.
 */
package com.cyvinix.one4widgets.studio;

public final class DismissAndSelect extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int caseId;
    public final StudioProject item;
    public final androidx.compose.runtime.MutableState selected;
    public final androidx.compose.runtime.MutableState flag;

    /**
     * Argument order differs from field order: the first MutableState becomes flag and the second
     * becomes selected.
     */
    public DismissAndSelect(StudioProject menuItem, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        super(0);
        this.caseId = i;
        this.item = menuItem;
        this.flag = mutableState;
        this.selected = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                this.flag.setValue(Boolean.FALSE);
                this.selected.setValue(this.item);
                break;
            case 1:
                this.flag.setValue(Boolean.FALSE);
                this.selected.setValue(this.item);
                break;
            default:
                this.flag.setValue(Boolean.FALSE);
                this.selected.setValue(this.item);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
