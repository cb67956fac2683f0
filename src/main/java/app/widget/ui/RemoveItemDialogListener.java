/*
 * When a dialog button is pressed, removes one contact entry, rebuilds the contact rows and saves
 * the settings; which button was pressed is ignored.
 */
package app.widget.ui;

import android.content.DialogInterface;

import com.cyvinix.one4widgets.WidgetConfigActivity;

public final class RemoveItemDialogListener implements DialogInterface.OnClickListener {
   public final WidgetConfigActivity activity;
   public final int index;

   public RemoveItemDialogListener(WidgetConfigActivity activity, int index) {
      this.activity = activity;
      this.index = index;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      WidgetConfigActivity activity = this.activity;
      // Boxing the index calls remove(Object), so the entry equal to index is removed rather than
      // the one at that position.
      activity.contacts.remove(Integer.valueOf(this.index));
      activity.buildContactRows();
      activity.saveSettings();
   }
}
