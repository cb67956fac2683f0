/*
 * Interactive crop editor that draws a bitmap behind a fixed-aspect crop window, square-edged or
 * circular, with the area outside dimmed. Crop state is focusX and focusY, fractions from 0 to 1
 * of the bitmap's width and height, plus zoom, a multiplier on the scale that just covers the
 * window. onDraw recomputes the window from the view size on every frame, so currentScale and
 * clampFocus work on the rect from the last draw. One-finger drags move the focus and invalidate
 * the view. A ScaleListener built with this view receives the pinch gestures.
 */
package app.widget.ui;

import app.widget3.Crop;
import app.widget3.WidgetUtils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.widget.action.PaintFactory;
import com.cyvinix.one4widgets.PhotoCropActivity;


public final class PhotoCropView extends View {

    public final Bitmap bitmap;
    public final float aspect;
    public final boolean circle;

    public float focusX;
    public float focusY;
    /**
     * Loaded from the initial crop clamped to 1 through 5, where 1 means the bitmap just covers
     * the window.
     */
    public float zoom;

    /**
     * Crop window in view coordinates, set in onDraw and empty before the first draw.
     */
    public final RectF rect = new RectF();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Dark translucent fill for everything outside the crop shape.
     */
    public final Paint dimPaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xB8000000);
    public final Paint borderPaint;
    public final ScaleGestureDetector scaleDetector;

    public float lastX, lastY;

    public PhotoCropView(PhotoCropActivity context, Bitmap bitmap, float aspect, boolean circle, Crop initial) {
        super(context);
        this.bitmap = bitmap;
        this.aspect = aspect;
        this.circle = circle;
        // Non-finite initial values fall back to a centred focus and zoom 1. Finite ones are
        // clamped, so a focusX of 1.4 becomes 1.
        focusX = !Float.isInfinite(initial.focusX) && !Float.isNaN(initial.focusX) ? kotlin.ranges.RangesKt.coerceIn(initial.focusX, 0f, 1f) : 0.5f;
        focusY = !Float.isInfinite(initial.focusY) && !Float.isNaN(initial.focusY) ? kotlin.ranges.RangesKt.coerceIn(initial.focusY, 0f, 1f) : 0.5f;
        zoom = !Float.isInfinite(initial.zoom) && !Float.isNaN(initial.zoom) ? kotlin.ranges.RangesKt.coerceIn(initial.zoom, 1f, 5f) : 1f;
        borderPaint = PaintFactory.create(Paint.ANTI_ALIAS_FLAG, 0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this, 0));
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final float currentScale() {
        // Uses the larger ratio so that, at zoom 1, the bitmap covers the window on both axes.
        // Example: a 200x100 window over a 1000x1000 bitmap gives max(0.2, 0.1) = 0.2.
        float fit = Math.max(rect.width() / bitmap.getWidth(), rect.height() / bitmap.getHeight());
        return fit * zoom;
    }

    // Keeps the crop window inside the scaled bitmap; centres it when the bitmap is smaller.
    public final void clampFocus() {
        if (rect.isEmpty()) return;
        float s = currentScale();
        // Half the window width as a fraction of the scaled bitmap width, which is how far focus
        // must stay from each edge.
        float halfWrangleX = rect.width() / (2f * bitmap.getWidth() * s);
        float halfWrangleY = rect.height() / (2f * bitmap.getHeight() * s);
        // Example: a 200px window over a 1000px bitmap at scale 0.4 (400px drawn) gives 0.25, so
        // focusX stays within 0.25 to 0.75. Above 0.5, both bounds become 0.5.
        focusX = kotlin.ranges.RangesKt.coerceIn(focusX, Math.min(halfWrangleX, 0.5f), Math.max(1f - halfWrangleX, 0.5f));
        focusY = kotlin.ranges.RangesKt.coerceIn(focusY, Math.min(halfWrangleY, 0.5f), Math.max(1f - halfWrangleY, 0.5f));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Keeps a 20dp margin on each side. Each available size is at least 1px, so the ratio
        // below never divides by zero.
        float margin = dpToPx(20f);
        float availW = getWidth() - 2 * margin;
        if (availW < 1f) availW = 1f;
        float availH = getHeight() - 2 * margin;
        if (availH < 1f) availH = 1f;
        float availRatio = availW / availH;
        float boxW, boxH;
        // Fits the largest box of the given width-to-height aspect: an area wider than the aspect
        // is limited by its height. Example: 400x300 available with aspect 1 gives a 300x300 box.
        if (availRatio > aspect) {
            boxH = availH;
            boxW = availH * aspect;
        } else {
            boxW = availW;
            boxH = availW / aspect;
        }
        rect.set((getWidth() - boxW) / 2f, (getHeight() - boxH) / 2f, (getWidth() + boxW) / 2f, (getHeight() + boxH) / 2f);

        // clampFocus changes only the focus, so reading the scale before it gives the same value.
        float scale = currentScale();
        clampFocus();
        float dx = WidgetUtils.computeSlideOffset(rect.left, rect.right, bitmap.getWidth() * scale, focusX);
        float dy = WidgetUtils.computeSlideOffset(rect.top, rect.bottom, bitmap.getHeight() * scale, focusY);

        // The clip is saved and restored so that the dim overlay and border below can draw across
        // the whole view.
        canvas.save();
        if (circle) {
            Path c = new Path();
            c.addCircle(rect.centerX(), rect.centerY(), rect.width() / 2f, Path.Direction.CW);
            canvas.clipPath(c);
        } else {
            canvas.clipRect(rect);
        }
        // Scales first and then translates, so dx and dy are in view pixels rather than bitmap
        // pixels.
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, m, bitmapPaint);
        canvas.restore();

        // Even-odd fill dims everything outside the crop shape.
        Path dim = new Path();
        dim.setFillType(Path.FillType.EVEN_ODD);
        dim.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (circle) {
            dim.addCircle(rect.centerX(), rect.centerY(), rect.width() / 2f, Path.Direction.CW);
        } else {
            // The rectangular hole has 18dp rounded corners, matching the border drawn below.
            dim.addRoundRect(rect, dpToPx(18f), dpToPx(18f), Path.Direction.CW);
        }
        canvas.drawPath(dim, dimPaint);

        if (circle) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), rect.width() / 2f, borderPaint);
        } else {
            canvas.drawRoundRect(rect, dpToPx(18f), dpToPx(18f), borderPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event first, including the ones handled in the switch.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                // Stops parent views from intercepting the gesture while the user drags.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Pans only while no pinch is running. Dragging right moves the focus left: 100px
                // over a bitmap drawn 400px wide subtracts 0.25 from focusX.
                if (!scaleDetector.isInProgress()) {
                    float s = currentScale();
                    focusX -= (event.getX() - lastX) / (bitmap.getWidth() * s);
                    focusY -= (event.getY() - lastY) / (bitmap.getHeight() * s);
                    clampFocus();
                    invalidate();
                }
                // The last position updates even during a pinch, so panning afterward starts
                // without a jump.
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_POINTER_UP: {
                // The remaining finger becomes pointer 0, so panning continues from its position.
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(keep);
                lastY = event.getY(keep);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parent intercept again and reports a click, as the platform expects of
                // views that consume touches.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(false);
                super.performClick();
                return true;
        }
        return true;
    }

    @Override
    public final boolean performClick() {
        super.performClick();
        return true;
    }
}
