/*
 * Handles two config-screen results, chosen by kind. 0 refreshes the timer notification whatever
 * boolean comes back. Other kinds treat the result as a picked document Uri: they take read access
 * that persists across restarts, store the Uri's text in label, rebind and save.
 */
package app.widget.ui;

import android.net.Uri;

import com.cyvinix.one4widgets.WidgetConfigActivity;

/**
 * Config screen results: a boolean result refreshes the timer notification;
 * a picked Uri gets a persistable read permission and its string is stored in
 * {@code label}.
 */
public final class UriResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final int kind;
    public final WidgetConfigActivity activity;

    public UriResultCallback(WidgetConfigActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object uri) {
        switch (kind) {
            case 0:
                // The boolean is cast but not used; every result triggers the update.
                boolean it = (Boolean) uri;
                WidgetConfigActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.updateTimerNotify();
                return;
            default:
                Uri result = (Uri) uri;
                WidgetConfigActivity activity2 = this.activity;
                // A null Uri means the user cancelled, so nothing changes.
                if (result != null) {
                    try {
                        // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, so read access lasts across
                        // restarts.
                        activity2.getContentResolver().takePersistableUriPermission(result, 1);
                    } catch (Throwable th) {
                        // A failed grant is wrapped and discarded, so the Uri is still stored
                        // below.
                        kotlin.ResultKt.createFailure(th);
                    }
                    String uri2 = result.toString();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uri2, "toString(...)");
                    // The string form is stored, so it can be parsed back into a Uri wherever
                    // label is read.
                    activity2.label = uri2;
                    if (activity2.appearanceBinder != null) activity2.appearanceBinder.invoke();
                    activity2.saveSettings();
                }
        }
    }
}
