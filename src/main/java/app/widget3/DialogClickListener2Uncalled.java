// The kind of DialogClickListener2 that no file of the program constructs, moved verbatim; left out of the build
// (README): every kind but 0, RevenueCat's own SimulatedStoreErrorDialogActivity button listener (RevenueCat 9.19+;
// the build has 9.3.0, which lacks that activity).
package app.widget3;

import com.revenuecat.purchases.SimulatedStoreErrorDialogActivity;

final class DialogClickListener2Uncalled {
    public final int kind;
    public final Object target;

    public DialogClickListener2Uncalled(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (kind) {
            default:
                int ignored = SimulatedStoreErrorDialogActivity.m;
                ((SimulatedStoreErrorDialogActivity) obj).a();
                return;
        }
    }
}
