package app.widget;

import android.widget.TextView;

import java.util.List;

/**
 * Forwards the int received in c, together with the tab list and title view, to
 * WallpapersFragment.updateTitle.
 */
public final class ListSelectionCallback extends e3.h_2 {
    public final List $tabItems;
    public final TextView $title;

    public ListSelectionCallback(List list, TextView textView) {
        super();
        this.$tabItems = list;
        this.$title = textView;
    }

    @Override
    public void c(int i) {
        WallpapersFragment.updateTitle(this.$tabItems, this.$title, i);
    }
}
