package app.widget;

import android.content.DialogInterface;

import jobs.CancellableJob;

import runtime.MutableRef;

public final class DismissListener implements DialogInterface.OnDismissListener {

    public final MutableRef holder;

    public DismissListener(MutableRef mutableRef) {
        this.holder = mutableRef;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // The holder is read at dismiss time, so a job stored after this listener was created is
        // still cancelled. An empty holder does nothing.
        CancellableJob job = (CancellableJob) this.holder.value;
        if (job != null) {
            job.cancel(null);
        }
    }
}
