/*
 * Handles the click in a single-choice dialog. The clicked row index maps through ids to a value
 * that is passed to the callback. The dialog then closes, the appearance section rebinds and
 * settings are saved.
 */
package app.widget.ui;

import android.content.DialogInterface;

import com.cyvinix.one4widgets.WidgetConfigActivity;

/**
 * Single-select picker callback: applies the chosen id, closes the dialog,
 * rebinds the appearance section and persists.
 */
public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public ChoiceClickListener(kotlin.jvm.functions.Function1 onPicked, int[] idValues, WidgetConfigActivity activity, int kind) {
        this.kind = kind;
        // onPicked must also be a kotlin.jvm.internal.Lambda, otherwise construction throws ClassCastException.
        this.callback = (kotlin.jvm.internal.Lambda) onPicked;
        this.ids = idValues;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The 0 branch and the default branch run the same steps.
        switch (kind) {
            case 0:
                ((kotlin.jvm.functions.Function1) callback).invoke(ids[which]);
                dialog.dismiss();
                // Rebinding after the callback makes the screen show the newly picked value;
                // saving comes last so it stores that value.
                if (activity.appearanceBinder != null) activity.appearanceBinder.invoke();
                activity.saveSettings();
                return;
            default:
                ((kotlin.jvm.functions.Function1) callback).invoke(ids[which]);
                dialog.dismiss();
                if (activity.appearanceBinder != null) activity.appearanceBinder.invoke();
                activity.saveSettings();
        }
    }

    public final int kind;
    public final kotlin.jvm.internal.Lambda callback;
    public final int[] ids;
    public final WidgetConfigActivity activity;
}
