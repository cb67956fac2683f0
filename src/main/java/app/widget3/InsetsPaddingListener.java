package app.widget3;

import android.view.View;

/**
 * Keeps the bottom padding equal to the base padding plus the current bottom inset.
 */
public final class InsetsPaddingListener implements B1.u_2 {
    public final int basePaddingBottom;

    public InsetsPaddingListener(int basePaddingBottom) {
        this.basePaddingBottom = basePaddingBottom;
    }

    @Override
    public final B1.y0_2 c(View view, B1.y0_2 windowInsets) {
        t1.b_2 navigationInsets = windowInsets.a.f(2);
        // Adds to the stored base instead of the view's current padding, so repeated inset
        // dispatches don't add up. Example: 16 + 48 = 64 each time.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.basePaddingBottom + navigationInsets.d);
        // The insets are returned as received, so child views still get them.
        return windowInsets;
    }
}
