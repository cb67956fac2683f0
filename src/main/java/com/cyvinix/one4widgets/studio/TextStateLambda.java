/*
 * Wraps a call to StudioEditorHelpers.resetInputFields over three state holders and a text, so it
 * can serve as a no-argument callback.
 */
package com.cyvinix.one4widgets.studio;

public final class TextStateLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final androidx.compose.runtime.MutableState first;
    public final androidx.compose.runtime.MutableState second;
    public final androidx.compose.runtime.MutableState third;
    public final String text;

    public TextStateLambda(String text, androidx.compose.runtime.MutableState first, androidx.compose.runtime.MutableState second, androidx.compose.runtime.MutableState third, int index) {
        super(0);
        this.index = index;
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // Every index value runs the same update and returns kotlin.Unit.INSTANCE, so index only records which
        // variant was built and does not change behaviour.
        switch (this.index) {
            case 0:
                StudioEditorHelpers.resetInputFields(this.first, this.second, this.third, this.text);
                return kotlin.Unit.INSTANCE;
            case 1:
                StudioEditorHelpers.resetInputFields(this.first, this.second, this.third, this.text);
                return kotlin.Unit.INSTANCE;
            case 2:
                StudioEditorHelpers.resetInputFields(this.first, this.second, this.third, this.text);
                return kotlin.Unit.INSTANCE;
            default:
                StudioEditorHelpers.resetInputFields(this.first, this.second, this.third, this.text);
                return kotlin.Unit.INSTANCE;
        }
    }
}
