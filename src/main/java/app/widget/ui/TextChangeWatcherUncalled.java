// Kinds/members of TextChangeWatcher that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): afterTextChanged's default kind (Material's TextInputLayout watcher: counter and placeholder
// refresh through its private members) and onTextChanged's kind 1 (AppCompat SearchView's query watcher through its
// private members): copies of library internals. Files build TextChangeWatcher with kind 0 only.
package app.widget.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import androidx.appcompat.widget.SearchView;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvinix.one4widgets.WidgetConfigActivity;

final class TextChangeWatcherUncalled {
    public final int kind;
    public final KeyEvent.Callback target;

    public TextChangeWatcherUncalled(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            default:
                TextInputLayout textInputLayout = (TextInputLayout) callback;
                // Every edit refreshes the layout state. The two branches below run only when
                // their flags are set.
                textInputLayout.u(!textInputLayout.L0, false);
                if (textInputLayout.w) {
                    textInputLayout.n(editable);
                }
                if (textInputLayout.E) {
                    textInputLayout.v(editable);
                    break;
                }
                break;
        }
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 1:
                SearchView searchView = (SearchView) this.target;
                // Kind 1 reacts here rather than in afterTextChanged, where it does nothing.
                searchView.k0 = searchView.B.getText();
                boolean empty = TextUtils.isEmpty(searchView.k0);
                searchView.x(!empty);
                boolean visible = false;
                // This view is shown only when the flags allow it and the query is empty. The
                // other view is then hidden.
                if (searchView.j0 && !searchView.c0 && empty) {
                    searchView.G.setVisibility(8);
                    visible = true;
                }
                // 0 is VISIBLE and 8 is GONE.
                searchView.I.setVisibility(visible ? 0 : 8);
                searchView.t();
                searchView.w();
                charSequence.toString();
                break;
        }
    }
}
