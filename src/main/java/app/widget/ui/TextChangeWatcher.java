/*
 * TextWatcher whose kind decides what an edit does: kind 0 saves the WidgetConfigActivity settings
 * after every change, and other kinds ignore all three callbacks. The target is typed as
 * KeyEvent.Callback so it can hold an activity, and it is cast to WidgetConfigActivity only when
 * kind is 0.
 */
package app.widget.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvinix.one4widgets.WidgetConfigActivity;

public final class TextChangeWatcher implements TextWatcher {
    public final int kind;
    /**
     * Must be a WidgetConfigActivity when kind is 0, or afterTextChanged fails on the cast.
     */
    public final KeyEvent.Callback target;

    public TextChangeWatcher(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    private final void skipAfter(Editable editable) {
    }

    private final void skipBeforeConfig(int start, int count, int after, CharSequence charSequence) {
    }

    private final void skipBeforeSearch(int start, int count, int after, CharSequence charSequence) {
    }

    private final void skipBeforeInput(int start, int count, int after, CharSequence charSequence) {
    }

    private final void skipChangeConfig(int start, int before, int count, CharSequence charSequence) {
    }

    private final void skipChangeInput(int start, int before, int count, CharSequence charSequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        KeyEvent.Callback callback = this.target;
        switch (this.kind) {
            case 0:
                int flag = WidgetConfigActivity.DEFAULT_FLAG;
                ((WidgetConfigActivity) callback).saveSettings();
                break;
            case 1:
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // beforeTextChanged and onTextChanged do nothing for any kind; all work happens in
        // afterTextChanged once the text is final.
        switch (this.kind) {
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                break;
        }
    }
}
