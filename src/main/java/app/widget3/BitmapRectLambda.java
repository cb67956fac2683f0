package app.widget3;

import android.graphics.Bitmap;
import android.graphics.RectF;

public final class BitmapRectLambda extends v8.l_2 implements u8.a_2 {
    public final Bitmap bitmap;
    public final float left;
    public final float top;

    public BitmapRectLambda(float left, float top, Bitmap bitmap) {
        super(0);
        this.left = left;
        this.top = top;
        this.bitmap = bitmap;
    }

    @Override
    public final Object a() {
        Bitmap bitmap = this.bitmap;
        float width = bitmap.getWidth();
        float left = this.left;
        float height = bitmap.getHeight();
        float top = this.top;
        return new RectF(left, top, width + left, height + top);
    }
}
