/*
 * Deferred drawing step. When invoked, it calls its painter once with the zone's x and height,
 * each reduced by twice the padding, then returns Unit.
 */
package app.widget.render;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DrawZoneAction extends Lambda implements Function0 {
    public final CanvasPainter painter;
    public final Canvas canvas;
    public final int x;
    public final float pad;
    public final int height;
    public final TextStyle style;

    public DrawZoneAction(CanvasPainter painter, Canvas canvas, int i, float f, int i2, TextStyle textStyle) {
        super(0);
        this.painter = painter;
        this.canvas = canvas;
        this.x = i;
        this.pad = f;
        this.height = i2;
        this.style = textStyle;
    }

    @Override // functions.Callback
    public final Object invoke() {
        float f = this.x;
        // Example: x 300, pad 8 and height 100 draw at 284 and 84.
        float doublePad = this.pad * 2;
        float f2 = this.height - doublePad;
        this.painter.draw(this.canvas, f - doublePad, f2, this.style);
        return kotlin.Unit.INSTANCE;
    }
}
