package app.widget;

/**
 * Mode 0 dismisses the sheet; any other mode calls J(3) on sheet.i().
 */
public final class SheetRunnable implements Runnable {
    public final int mode;
    public final h5.h_2 sheet;

    public SheetRunnable(h5.h_2 bottomSheet, int i) {
        this.mode = i;
        this.sheet = bottomSheet;
    }

    @Override
    public final void run() {
        int i = this.mode;
        h5.h_2 sheet = this.sheet;
        switch (i) {
            case 0:
                sheet.dismiss();
                break;
            default:
                sheet.i().J(3);
                break;
        }
    }
}
