/*
 * Starts the system contact picker for one slot. It first records the slot on the activity so the
 * later result can be matched to that slot.
 */
package app.widget.ui;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;

/**
 * Row click: opens the contacts picker for this slot; toasts when the picker
 * cannot be started.
 */
public final class ContactPickListener implements View.OnClickListener {

    public ContactPickListener(WidgetConfigActivity cfg, int slot) {
        this.activity = cfg;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {
        WidgetConfigActivity cfg = activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cfg, "this$0");
        // Set before launching, because the result only carries the request code, not the slot.
        cfg.contactSlot = slot;
        try {
            Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
            // contactRequestCode is the code the activity's result handling must match.
            cfg.startActivityForResult(intent, cfg.contactRequestCode);
        } catch (Exception e) {
            // For example, a device with no app handling PICK on contacts throws here; the user
            // sees a toast instead of a crash.
            Toast.makeText(cfg, R.string.cfg_contact_empty, Toast.LENGTH_SHORT).show();
        }
    }

    public final WidgetConfigActivity activity;
    public final int slot;
}
