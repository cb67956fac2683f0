/*
 * Supplies the lazy typefaces of a face-mode TextStyle. Kind 0 loads the bold font resource
 * WidgetHelper picks for the Context, as bold; any other kind loads the regular one. Each falls
 * back to a system face through TextStyle.loadTypeface, and runs only when its Lazy is first read.
 */
package app.widget.render;

import android.content.Context;

import app.widget3.WidgetHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TypefaceLoader extends Lambda implements Function0 {
    public final int kind;
    public final TextStyle style;

    public TypefaceLoader(TextStyle textStyle, int i) {
        super(0);
        this.kind = i;
        this.style = textStyle;
    }

    @Override // functions.Callback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TextStyle textStyle = this.style;
                return textStyle.loadTypeface(WidgetHelper.getBoldFontResId((Context) textStyle.source), true);
            default:
                TextStyle textStyle2 = this.style;
                return textStyle2.loadTypeface(WidgetHelper.getRegularFontResId((Context) textStyle2.source), false);
        }
    }
}
