package app.widget;

import android.view.View;

/**
 * Every mode behaves the same: dismiss the sheet, then call openPaywall. Mode only changes the
 * name string passed with each check.
 */
public final class SheetDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final h5.h_2 sheet;
    public final CustomizeFragment owner;

    public SheetDismissClickListener(h5.h_2 sheet, CustomizeFragment owner, int mode) {
        this.mode = mode;
        this.sheet = sheet;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                i.x_2 sheet = this.sheet;
                v8.k.f(sheet, "$sheet");
                CustomizeFragment owner = this.owner;
                v8.k.f(owner, "this$0");
                // The sheet is dismissed before openPaywall runs, in every branch.
                sheet.dismiss();
                owner.openPaywall();
                break;
            case 1:
                i.x_2 sheet2 = this.sheet;
                v8.k.f(sheet2, "$sheet");
                CustomizeFragment owner2 = this.owner;
                v8.k.f(owner2, "$this_run");
                sheet2.dismiss();
                owner2.openPaywall();
                break;
            default:
                i.x_2 sheet3 = this.sheet;
                v8.k.f(sheet3, "$sheet");
                CustomizeFragment owner3 = this.owner;
                v8.k.f(owner3, "this$0");
                sheet3.dismiss();
                owner3.openPaywall();
        }
    }
}
