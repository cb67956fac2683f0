/*
 * Closes a bottom sheet and opens the paywall in CustomizeFragment. All three modes do the same
 * thing. The mode only changes the parameter name used in the null-check message, with mode 1
 * reporting "$this_run".
 */
package app.widget;

import android.view.View;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final CustomizeFragment owner;

    public SheetDismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog sheet, CustomizeFragment owner, int mode) {
        this.mode = mode;
        this.sheet = sheet;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.sheet;
                // checkNotNullParameter throws if sheet or owner is null, so dismiss and
                // openPaywall are never called on null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
                CustomizeFragment owner = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                sheet.dismiss();
                owner.openPaywall();
                break;
            case 1:
                com.google.android.material.bottomsheet.BottomSheetDialog sheet2 = this.sheet;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet2, "$sheet");
                CustomizeFragment owner2 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner2, "$this_run");
                sheet2.dismiss();
                owner2.openPaywall();
                break;
            default:
                com.google.android.material.bottomsheet.BottomSheetDialog sheet3 = this.sheet;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet3, "$sheet");
                CustomizeFragment owner3 = this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner3, "this$0");
                sheet3.dismiss();
                owner3.openPaywall();
        }
    }
}
