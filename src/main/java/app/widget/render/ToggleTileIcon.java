package app.widget.render;

import app.widget3.CanvasDrawer;
import drawing.IconPainter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

/** Circle toggle tile icon, with a filled circle when on; also a side sheet state action. */
public final class ToggleTileIcon implements CanvasPainter {
    /**
     * onAction casts payload to SideSheetBehavior, but draw casts it to kotlin.jvm.functions.Function1. Each instance
     * therefore supports only the call that matches the payload it was built with; the other call
     * throws ClassCastException.
     */
    public final Object payload;
    public final int code;
    public ToggleTileIcon(int i, Object obj) {
        this.payload = obj;
        this.code = i;
    }
    @Override public void draw(Canvas canvas, float width, float height, TextStyle textStyle) {
        kotlin.jvm.functions.Function1 payload = (kotlin.jvm.functions.Function1) this.payload;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(payload, "$state");
        boolean on = (Boolean) payload.invoke((Context) textStyle.source);
        IconPainter iconPainter = new IconPainter(canvas, textStyle, this.code, 11);
        float min = Math.min(width, height);
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        if (on) {
            CanvasDrawer canvasDrawer = CanvasDrawer.INSTANCE;
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            final Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            imagePaint.setColor(textStyle.hyphenation);
            canvasDrawer.drawCircle(canvas, "DrawnFacesTiles_1", centerX, centerY, 0.46f * min, imagePaint);
        }
        // The icon box shrinks when on so it fits inside the filled circle. For example, min 100
        // gives a 52-wide box inside radius 46, against a 60-wide box with no circle when off.
        float half = min * (on ? 0.26f : 0.3f);
        iconPainter.invoke(new RectF(centerX - half, centerY - half, centerX + half, centerY + half), on ? Color.WHITE : textStyle.limit);
    }
}
