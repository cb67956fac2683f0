/*
 * Saves the default widget mode chosen in a bottom sheet. Kind 0 saves "ask", kind 1 saves
 * "responsive", and any other kind saves "fixed". Each kind does this by calling
 * SettingsFragment.saveDefaultMode with the same stored context, fragment, view and sheet, so one
 * class serves three buttons.
 */
package app.widget;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ModeClickListener implements View.OnClickListener {

    /**
     * Only the mode string passed on depends on this value; e.g. 5 falls to the default branch and
     * saves "fixed".
     */
    public final int kind;

    public final Context context;

    public final SettingsFragment owner;

    public final View view;

    public final BottomSheetDialog sheet;


    public ModeClickListener(Context context, SettingsFragment settingsFragment, View container, BottomSheetDialog sheet, int i) {
        this.kind = i;
        this.context = context;
        this.owner = settingsFragment;
        // The constructor's container argument is stored here and later passed as
        // saveDefaultMode's view argument.
        this.view = container;
        this.sheet = sheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Context context = this.context;
                // The Kotlin null checks throw before saveDefaultMode is reached if any captured
                // value is null, so nothing is saved in that case.
                Intrinsics.checkNotNullParameter(context, "$ctx");
                SettingsFragment settingsFragment = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                View view2 = this.view;
                Intrinsics.checkNotNullParameter(view2, "$view");
                BottomSheetDialog bottomSheetDialog = this.sheet;
                Intrinsics.checkNotNullParameter(bottomSheetDialog, "$sheet");
                SettingsFragment.saveDefaultMode(context, settingsFragment, view2, bottomSheetDialog, "ask");
                return;
            case 1:
                Context context2 = this.context;
                Intrinsics.checkNotNullParameter(context2, "$ctx");
                SettingsFragment settingsFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment2, "this$0");
                View view3 = this.view;
                Intrinsics.checkNotNullParameter(view3, "$view");
                BottomSheetDialog bottomSheetDialog2 = this.sheet;
                Intrinsics.checkNotNullParameter(bottomSheetDialog2, "$sheet");
                // Identical to kind 0 except for the mode string.
                SettingsFragment.saveDefaultMode(context2, settingsFragment2, view3, bottomSheetDialog2, "responsive");
                return;
            default:
                Context context3 = this.context;
                Intrinsics.checkNotNullParameter(context3, "$ctx");
                SettingsFragment settingsFragment3 = this.owner;
                Intrinsics.checkNotNullParameter(settingsFragment3, "this$0");
                View view4 = this.view;
                Intrinsics.checkNotNullParameter(view4, "$view");
                BottomSheetDialog bottomSheetDialog3 = this.sheet;
                Intrinsics.checkNotNullParameter(bottomSheetDialog3, "$sheet");
                // Also reached for any kind other than 0 or 1.
                SettingsFragment.saveDefaultMode(context3, settingsFragment3, view4, bottomSheetDialog3, "fixed");
                return;
        }
    }
}
