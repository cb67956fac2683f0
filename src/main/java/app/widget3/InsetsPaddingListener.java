/*
 * Sets a view's bottom padding to a fixed base plus the navigation-bar inset on every insets pass,
 * and keeps the left, top and right padding as they are.
 */
package app.widget3;

import android.view.View;

public final class InsetsPaddingListener implements androidx.core.view.OnApplyWindowInsetsListener {
    public final int basePaddingBottom;

    public InsetsPaddingListener(int basePaddingBottom) {
        this.basePaddingBottom = basePaddingBottom;
    }

    @Override
    public final androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View view, androidx.core.view.WindowInsetsCompat windowInsets) {
        androidx.core.graphics.Insets navigationInsets = windowInsets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars());
        // Adding to the stored base keeps repeated passes from stacking. With base 16 and inset
        // 48, the padding is 64 on every pass.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), this.basePaddingBottom + navigationInsets.bottom);
        // The insets are returned unchanged and not consumed.
        return windowInsets;
    }
}
