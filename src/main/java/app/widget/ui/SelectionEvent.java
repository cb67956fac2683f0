package app.widget.ui;

import android.content.Context;

import java.util.List;

/**
 * One catalog category (Clock, Weather, Music ...): its key, its widgets, its preview picture and
 * its title.
 */
public final class SelectionEvent {
    public final String key;
    public final List widgets;
    public final int previewRes;
    public final int titleRes;

    public SelectionEvent(String key, List widgets, int previewRes, int titleRes) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgets, "widgets");
        this.key = key;
        this.widgets = widgets;
        this.previewRes = previewRes;
        this.titleRes = titleRes;
    }

    /** The translated title; the key when the category has no title resource. */
    public final String getTitle(Context context) {
        return this.titleRes != 0 ? context.getString(this.titleRes) : this.key;
    }

    /** The line under the catalog heading for this category: its title. */
    public final String describe(Context context) {
        return getTitle(context);
    }
}
