/*
 * Click listener that flips a SwitchCompat when the view it is set on is clicked. Every mode
 * toggles the same switch, but only mode 2 checks for a null switch first; the other modes throw
 * on null.
 */
package app.widget.ui;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SwitchToggleListener implements View.OnClickListener {

    public final int mode;
    public final SwitchCompat switchView;

    public SwitchToggleListener(SwitchCompat switchView, int mode) {
        this.mode = mode;
        this.switchView = switchView;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                switchView.toggle();
                break;
            case 1:
                switchView.toggle();
                break;
            case 2:
                if (switchView != null) switchView.toggle();
                break;
            default:
                switchView.toggle();
                break;
        }
    }
}
