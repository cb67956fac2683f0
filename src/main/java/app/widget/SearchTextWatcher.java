/*
 * Resets the search area whenever the query text changes. The running search job, shared through a
 * reference cell, is cancelled, the busy indicator is turned off, old results are removed and the
 * empty message is hidden. It does not start a new search itself.
 */
package app.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SearchTextWatcher implements TextWatcher {
    public final kotlin.jvm.internal.Ref.ObjectRef jobRef;
    public final LinearLayout results;
    public final TextView emptyView;
    public final View progress;
    public final TextView status;

    public SearchTextWatcher(kotlin.jvm.internal.Ref.ObjectRef jobRef, LinearLayout linearLayout, TextView textView, View view, TextView textView2) {
        this.jobRef = jobRef;
        this.results = linearLayout;
        this.emptyView = textView;
        this.progress = view;
        this.status = textView2;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Cancel the running search, if any
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) this.jobRef.element;
        // The cell holds no job until one is stored in it, so null means there is nothing to
        // cancel.
        if (job != null) {
            job.cancel(null);
        }
        SettingsFragment.setSearchBusy(this.progress, this.status, false);
        this.results.removeAllViews();
        this.emptyView.setVisibility(View.GONE);
    }
}
