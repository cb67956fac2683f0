/*
 * Runs a supplied action, then refreshes one of two chip groups from a pair of maps and saves the
 * activity's settings. Kind 0 refreshes the money chips, and any other kind refreshes the pair
 * chips.
 */
package app.widget.ui;

import android.view.View;

import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmActionClickListener implements View.OnClickListener
{
    public final int kind;
    public final Lambda action;
    public final WidgetConfigActivity activity;
    public final LinkedHashMap fromMap;
    public final LinkedHashMap toMap;

    /**
     * The action is cast to Lambda, so it has to be a Kotlin lambda instance or construction
     * throws ClassCastException.
     */
    public ConfirmActionClickListener(final Function0 action, final WidgetConfigActivity activity, final LinkedHashMap fromMap, final LinkedHashMap toMap, final int kind) {
        this.kind = kind;
        this.action = (Lambda)action;
        this.activity = activity;
        this.fromMap = fromMap;
        this.toMap = toMap;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                final Lambda action = this.action;
                final WidgetConfigActivity activity = this.activity;
                ((Function0)action).invoke();
                WidgetConfigActivity.updatePairChips(activity, this.fromMap, this.toMap);
                activity.saveSettings();
                return;
            }
            case 0: {
                final Lambda action = this.action;
                final WidgetConfigActivity activity = this.activity;
                ((Function0)action).invoke();
                WidgetConfigActivity.updateMoneyChips(activity, this.fromMap, this.toMap);
                activity.saveSettings();
                return;
            }
        }
    }
}
