/*
 * Cancels the coroutine Job held in a shared Ref when a dialog is dismissed, so a job still
 * running stops along with the dialog; a null element leaves nothing to cancel.
 */
package app.widget;

import android.content.DialogInterface;

import kotlinx.coroutines.Job;

import kotlin.jvm.internal.Ref;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final Ref.ObjectRef holder;

    public DismissListener(Ref.ObjectRef mutableRef) {
        this.holder = mutableRef;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Job job = (Job) this.holder.element;
        if (job != null) {
            job.cancel(null);
        }
    }
}
