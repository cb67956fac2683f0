/*
 * Pinch-zoom handler shared by two views: kind 0 scales a PhotoCropView and any other kind scales
 * a StudioCanvasView. Each multiplies its stored zoom by the detector's scale factor and clamps
 * the result.
 */
package app.widget.ui;

import android.view.ScaleGestureDetector;
import android.view.View;

import com.cyvinix.one4widgets.studio.StudioCanvasView;

public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final int kind;
    public final View target;

    public ScaleListener(View view, int kind) {
        this.kind = kind;
        this.target = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float f;
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                PhotoCropView photoCropView = (PhotoCropView) this.target;
                float scaleFactor = scaleGestureDetector.getScaleFactor() * photoCropView.zoom;
                // A NaN or infinite product resets zoom to 1; otherwise it is held in [1, 5]. For
                // example, zoom 4 times factor 1.5 gives 6, which is stored as 5.
                if (!Float.isInfinite(scaleFactor) && !Float.isNaN(scaleFactor)) {
                    f = kotlin.ranges.RangesKt.coerceIn(scaleFactor, 1.0f, 5.0f);
                } else {
                    f = 1.0f;
                }
                photoCropView.zoom = f;
                // The focus is re-clamped after every zoom change, before the redraw.
                photoCropView.clampFocus();
                photoCropView.invalidate();
                return true;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
                StudioCanvasView studioCanvasView = (StudioCanvasView) this.target;
                // The canvas range is 0.5 to 8, and this branch has no NaN guard.
                studioCanvasView.zoom = kotlin.ranges.RangesKt.coerceIn(studioCanvasView.zoom * scaleGestureDetector.getScaleFactor(), 0.5f, 8.0f);
                studioCanvasView.invalidate();
                return true;
        }
    }
}
