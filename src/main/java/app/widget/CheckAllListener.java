/*
 * Click handler that sets every check box in a shared list to one state: mode 0 checks them all
 * and any other mode unchecks them all, so one class can serve both a select-all and a clear-all
 * button.
 */
package app.widget;

import android.view.View;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.Iterator;

public final class CheckAllListener implements View.OnClickListener {
    public final int mode;
    public final ArrayList boxes;

    public CheckAllListener(int i, ArrayList arrayList) {
        this.mode = i;
        this.boxes = arrayList;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        ArrayList boxes = this.boxes;
        switch (i) {
            case 0:
                Iterator it = boxes.iterator();
                while (it.hasNext()) {
                    ((CheckBox) it.next()).setChecked(true);
                }
                break;
            default:
                Iterator it2 = boxes.iterator();
                while (it2.hasNext()) {
                    ((CheckBox) it2.next()).setChecked(false);
                }
                break;
        }
    }
}
