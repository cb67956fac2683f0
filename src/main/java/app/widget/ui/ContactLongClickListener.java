package app.widget.ui;

import android.view.View;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;

/**
 * Long press: when this slot holds a contact, offers a "Clear" menu item that
 * removes the assignment. Empty slots ignore the press.
 */
public final class ContactLongClickListener implements View.OnLongClickListener {

    public ContactLongClickListener(kotlin.Pair savedContact, WidgetConfigActivity activity, int slot) {
        this.guard = savedContact;
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public boolean onLongClick(View v) {
        WidgetConfigActivity cfg = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cfg, "this$0");
        // Only contact slots respond to the long press
        if (guard == null) {
            // Returning false leaves the press unconsumed.
            return false;
        }
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(cfg);
        // The menu has a single clear item. RemoveItemDialogListener gets the slot to clear.
        builder.setItems(new String[]{cfg.getString(R.string.cfg_contact_clear)},
            new RemoveItemDialogListener(cfg, slot));
        builder.show();
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    public final kotlin.Pair guard;
    public final WidgetConfigActivity activity;
    public final int slot;
}
