// Kinds/members of CheckedChangeHandler that no file of the program constructs or calls, moved verbatim; left out of
// the build (README): the default kind (Material Chip's own checked-change relay through its private listener field, a
// copy of library internals). Files build CheckedChangeHandler with kind 1 only.
package app.widget.ui;

import app.widget3.WidgetRefresher2;
import android.content.Context;
import android.widget.CompoundButton;
import com.google.android.material.chip.Chip;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import app.widget.SettingsFragment;

final class CheckedChangeHandlerUncalled {
    public final int mode;
    public final Object target;

    public CheckedChangeHandlerUncalled(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    public final void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        switch (mode) {
            default: {
                // The change is passed on only when the chip holds a listener.
                CompoundButton.OnCheckedChangeListener listener = ((Chip) target).u;
                if (listener != null) listener.onCheckedChanged(btn, isChecked);
                break;
            }
        }
    }
}
