/*
 * Wraps a call to StudioEditorHelpers.updateTextStates over three state holders and a text, so it
 * can serve as a no-argument callback.
 */
package com.cyvinix.one4widgets.studio;

public final class TextStateLambda extends v8.l_2 implements u8.a_2 {
    public final int index;
    public final W.V_2 first;
    public final W.V_2 second;
    public final W.V_2 third;
    public final String text;

    public TextStateLambda(String text, W.V_2 first, W.V_2 second, W.V_2 third, int index) {
        super(0);
        this.index = index;
        this.text = text;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object a() {
        // Every index value runs the same update and returns h8.z_2.a, so index only records which
        // variant was built and does not change behaviour.
        switch (this.index) {
            case 0:
                StudioEditorHelpers.updateTextStates(this.first, this.second, this.third, this.text);
                return h8.z_2.a;
            case 1:
                StudioEditorHelpers.updateTextStates(this.first, this.second, this.third, this.text);
                return h8.z_2.a;
            case 2:
                StudioEditorHelpers.updateTextStates(this.first, this.second, this.third, this.text);
                return h8.z_2.a;
            default:
                StudioEditorHelpers.updateTextStates(this.first, this.second, this.third, this.text);
                return h8.z_2.a;
        }
    }
}
