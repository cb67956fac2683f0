/*
 * Deferred action on a bottom sheet dialog, with the action chosen by mode when the runnable is
 * built so that it can be posted and run later.
 */
package app.widget;

/**
 * Mode 0 dismisses the sheet; any other mode expands it.
 */
public final class SheetRunnable implements Runnable {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public SheetRunnable(com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet, int i) {
        this.mode = i;
        this.sheet = bottomSheet;
    }

    @Override
    public final void run() {
        int i = this.mode;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.sheet;
        switch (i) {
            case 0:
                sheet.dismiss();
                break;
            default:
                // State 3 is the bottom sheet behaviour's expanded state.
                sheet.getBehavior().setState(3);
                break;
        }
    }
}
