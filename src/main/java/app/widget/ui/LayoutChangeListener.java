/*
 * Reacts to a view's layout in one of three ways chosen by kind: relaying out MainActivity,
 * fitting a GridLayoutManager's column count to the view's content width, or realigning a
 * CarouselLayoutManager after its bounds move. target holds the object for the chosen kind and is
 * cast on each call, so kind and target must match.
 */
package app.widget.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.cyvinix.one4widgets.MainActivity;

import app.widget.WallpapersFragment;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    /**
     * Must be a MainActivity for kind 0, a GridLayoutManager for kind 1 and a
     * CarouselLayoutManager for any other kind, or the cast fails.
     */
    public final Object target;

    public LayoutChangeListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                int index = MainActivity.DEFAULT_INDEX;
                ((MainActivity) target).applyLayout();
                break;
            case 1:
                Set set = WallpapersFragment.homePackages;
                GridLayoutManager gridLayoutManager = (GridLayoutManager) target;
                Intrinsics.checkNotNullParameter(gridLayoutManager, "$layoutManager");
                // Content width in pixels, excluding the horizontal padding.
                int width = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
                // A zero or negative width, as before the first measure, leaves the span count
                // unchanged.
                if (width > 0) {
                    // One column per 160dp of content width, between 1 and 6
                    float density = view.getResources().getDisplayMetrics().density;
                    // Example: 1080 px at density 2.625 is about 411 dp, and 411 / 160 truncates
                    // to 2 columns; 300 dp gives 1, under 160 dp is raised to 1, and 1200 dp is
                    // capped at 6.
                    int spanCount = kotlin.ranges.RangesKt.coerceIn((int) (width / density / 160.0F), 1, 6);
                    // Setting only on change avoids touching the manager on every layout pass.
                    if (gridLayoutManager.getSpanCount() != spanCount) {
                        gridLayoutManager.setSpanCount(spanCount);
                    }
                    break;
                }
                break;
            default:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) target;
                // Posting defers the realignment until after the current layout pass, and a pass
                // where none of the four edges moved posts nothing.
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    // Re-setting the alignment recomputes the carousel's keylines for the new size.
                    view.post(() -> carouselLayoutManager.setCarouselAlignment(carouselLayoutManager.getCarouselAlignment()));
                    break;
                }
                break;
        }
    }
}
