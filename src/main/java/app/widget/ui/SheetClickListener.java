/*
 * Click listener for options in a bottom sheet on the settings page. Modes 0 to 2 pass the
 * time-format choice of the same number to SettingsPageActivity.onTimeFormatSelected. Mode 3
 * passes units choice 0 to onUnitsSelected, and any other mode passes units choice 1. The activity
 * and sheet are passed on unchanged.
 */
package app.widget.ui;

import android.view.View;

import com.cyvinix.one4widgets.SettingsPageActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetClickListener implements View.OnClickListener {

    public final int mode;
    public final SettingsPageActivity activity;
    public final BottomSheetDialog sheet;

    public SheetClickListener(SettingsPageActivity activity, BottomSheetDialog sheet, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SettingsPageActivity.onTimeFormatSelected(activity, sheet, 0);
                break;
            case 1:
                SettingsPageActivity.onTimeFormatSelected(activity, sheet, 1);
                break;
            case 2:
                SettingsPageActivity.onTimeFormatSelected(activity, sheet, 2);
                break;
            case 3:
                SettingsPageActivity.onUnitsSelected(activity, sheet, 0);
                break;
            // Every mode above 3, and any negative mode, ends up here as units choice 1.
            default:
                SettingsPageActivity.onUnitsSelected(activity, sheet, 1);
                break;
        }
    }
}
