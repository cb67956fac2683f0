package app.widget;

import android.widget.TextView;

import java.util.List;

/**
 * Forwards the selected page index, together with the tab list and title view, to
 * WallpapersFragment.updateTitle.
 */
public final class ListSelectionCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    public final List $tabItems;
    public final TextView $title;

    public ListSelectionCallback(List list, TextView textView) {
        super();
        this.$tabItems = list;
        this.$title = textView;
    }

    @Override
    public void onPageSelected(int i) {
        WallpapersFragment.updateTitle(this.$tabItems, this.$title, i);
    }
}
