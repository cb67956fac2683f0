package app.widget.action;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.widget3.WidgetPrefs;

import com.cyvinix.one4widgets.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The unlock sheet's failure callback (kind 4, LocationClickListener): the consent update or the
 * rewarded ad failed with the message it is given. While the activity is neither finishing nor
 * destroyed, the sheet leaves its loading state and a toast tells that the unlock is unavailable.
 */
public final class ActionCallback implements Function1<Object, Object> {
    public final Activity activity;
    public final Ref.BooleanRef isLoading;
    public final View watchAdContainer;
    public final View progressBar;
    public final TextView watchAdTitle;
    public final BottomSheetDialog sheet;
    public final int kind;

    public ActionCallback(Activity activity, Ref.BooleanRef isLoading, View watchAdContainer, View progressBar, TextView watchAdTitle, BottomSheetDialog sheet, int kind) {
        this.activity = activity;
        this.isLoading = isLoading;
        this.watchAdContainer = watchAdContainer;
        this.progressBar = progressBar;
        this.watchAdTitle = watchAdTitle;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object message) {
        if (kind != 4) {
            throw new IllegalStateException("ActionCallback kind " + kind);
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            WidgetPrefs.setUnlockLoading(isLoading, watchAdContainer, progressBar, watchAdTitle, sheet, false);
            Toast.makeText(activity, R.string.widget_unlock_unavailable, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
