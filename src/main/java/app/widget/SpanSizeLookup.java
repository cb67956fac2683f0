package app.widget;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SpanSizeLookup extends H0.b_2 {
    public final GridLayoutManager $manager;

    public SpanSizeLookup(GridLayoutManager gridLayoutManager) {
        super(1);
        this.$manager = gridLayoutManager;
    }

    // The first item spans the whole row
    @Override
    public final int n(int position) {
        // Position 0 spans $manager.F columns. Every other position spans one.
        if (position == 0) {
            return this.$manager.F;
        }
        return 1;
    }
}
