/*
 * One click listener class serves four buttons of the photo crop screen, chosen by kind: 0
 * cancels, 1 saves the crop and refreshes the widget, 2 recenters the crop, and any other kind
 * opens the photo picker. All cases act on the shared activity and its crop view.
 */
package app.widget.ui;

import android.view.View;

import app.widget.photo.PhotoWidgetUpdater;
import app.widget3.Crop;
import app.widget3.WidgetHelper;

import com.cyvinix.one4widgets.PhotoCropActivity;

public final class PhotoCropClickListener implements View.OnClickListener {
    public final int kind;
    public final PhotoCropActivity activity;

    public PhotoCropClickListener(PhotoCropActivity photoCropActivity, int kind) {
        this.kind = kind;
        this.activity = photoCropActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                int i = PhotoCropActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.finish();
                return;
            case 1:
                int i2 = PhotoCropActivity.NO_VALUE;
                PhotoCropActivity photoCropActivity = this.activity;
                // Captures the view's current focus point and zoom as a Crop and stores it for
                // this widget id and slot; saving, refreshing the widget and finishing happen in
                // that order.
                WidgetHelper.savePhotoCrop(photoCropActivity, photoCropActivity.appWidgetId, photoCropActivity.slot, new Crop(photoCropActivity.cropView.focusX, photoCropActivity.cropView.focusY, photoCropActivity.cropView.zoom));
                PhotoWidgetUpdater.update(this.activity.appWidgetId, this.activity, this.activity.target);
                this.activity.finish();
                return;
            case 2:
                int i3 = PhotoCropActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                PhotoCropView photoCropView = this.activity.cropView;
                // Reset puts the focus at the center (0.5, 0.5) and the zoom back to 1, then
                // invalidates so the view redraws with the default framing.
                photoCropView.focusX = 0.5f;
                photoCropView.focusY = 0.5f;
                photoCropView.zoom = 1.0f;
                photoCropView.invalidate();
                return;
            default:
                int i4 = PhotoCropActivity.NO_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.openPicker();
                return;
        }
    }
}
