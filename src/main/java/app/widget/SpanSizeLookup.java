package app.widget;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager $manager;

    public SpanSizeLookup(GridLayoutManager gridLayoutManager) {
        this.$manager = gridLayoutManager;
    }

    // The first item spans the whole row
    @Override
    public final int getSpanSize(int position) {
        // Position 0 spans $manager's span count. Every other position spans one.
        if (position == 0) {
            return this.$manager.getSpanCount();
        }
        return 1;
    }
}
