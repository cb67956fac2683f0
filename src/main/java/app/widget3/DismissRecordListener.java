/*
 * Turns a dialog cancel event into a call to WidgetHelper.markNewsSeenAndDismiss, passing the
 * recorded flag, news repository, news item and dialog captured at construction.
 */
package app.widget3;

import android.app.Dialog;
import android.content.DialogInterface;

import com.cyvinix.one4widgets.data.NewsItem;
import com.cyvinix.one4widgets.data.NewsRepository;

public final class DismissRecordListener implements DialogInterface.OnCancelListener {
    /**
     * Shared mutable Ref passed through unchanged, so the helper and every other holder of this
     * Ref see one value.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef recorded;
    public final NewsRepository repository;
    public final NewsItem item;
    public final Dialog dialog;

    public DismissRecordListener(kotlin.jvm.internal.Ref.BooleanRef recorded, NewsRepository newsRepository, NewsItem newsItem, Dialog dialog) {
        this.recorded = recorded;
        this.repository = newsRepository;
        this.item = newsItem;
        this.dialog = dialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        kotlin.jvm.internal.Ref.BooleanRef recorded = this.recorded;
        NewsRepository newsRepository = this.repository;
        NewsItem newsItem = this.item;
        Dialog dialog = this.dialog;
        // Each captured value is null-checked before the helper runs, so a null fails here with
        // its name rather than inside the helper.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recorded, "$recorded");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsRepository, "$repository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newsItem, "$item");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        WidgetHelper.markNewsSeenAndDismiss(recorded, newsRepository, newsItem, dialog);
    }
}
