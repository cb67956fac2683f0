/*
 * Handles a confirm tap in a customize bottom sheet for one of three background styles. The style
 * is chosen by mode: 0 saves style 2, 1 saves style 3, and any other value saves style 4. When
 * confirmed is false, the listener does not save. It closes the sheet and opens the paywall
 * instead.
 */
package app.widget;

import android.content.Context;
import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final int mode;
    public final boolean confirmed;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final CustomizeFragment owner;
    public final Context context;
    public final View rootView;

    public ConfirmClickListener(int mode, CustomizeFragment owner, Context context, View rootView, com.google.android.material.bottomsheet.BottomSheetDialog sheet, boolean confirmed) {
        this.mode = mode;
        // Every branch stores the same five fields, so mode only matters later, in onClick.
        switch (mode) {
            case 1:
                this.confirmed = confirmed;
                this.sheet = sheet;
                this.owner = owner;
                this.context = context;
                this.rootView = rootView;
                return;
            case 2:
                this.confirmed = confirmed;
                this.sheet = sheet;
                this.owner = owner;
                this.context = context;
                this.rootView = rootView;
                return;
            default:
                this.confirmed = confirmed;
                this.sheet = sheet;
                this.owner = owner;
                this.context = context;
                this.rootView = rootView;
        }
    }

    @Override
    public final void onClick(View view) {
        boolean confirmed = this.confirmed;
        View rootView = this.rootView;
        Context context = this.context;
        CustomizeFragment owner = this.owner;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.sheet;
        switch (mode) {
            case 0:
                // The null checks cover only sheet, owner and rootView. context is passed on
                // without a check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootView, "$rootView");
                // Example: a mode 1 listener with confirmed true calls saveBgStyle with style 3.
                // With confirmed false, it dismisses the sheet before openPaywall, so the sheet is
                // not left open behind the paywall.
                if (confirmed) {
                    CustomizeFragment.saveBgStyle(context, owner, rootView, sheet, 2);
                } else {
                    sheet.dismiss();
                    owner.openPaywall();
                }
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootView, "$rootView");
                if (confirmed) {
                    CustomizeFragment.saveBgStyle(context, owner, rootView, sheet, 3);
                } else {
                    sheet.dismiss();
                    owner.openPaywall();
                }
                break;
            // Any mode other than 0 or 1 lands here, so an unexpected mode still saves style 4.
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sheet, "$sheet");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rootView, "$rootView");
                if (confirmed) {
                    CustomizeFragment.saveBgStyle(context, owner, rootView, sheet, 4);
                } else {
                    sheet.dismiss();
                    owner.openPaywall();
                }
        }
    }
}
