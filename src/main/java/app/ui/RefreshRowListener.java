/*
 * When invoked, builds one label per interval option of the family, checks the saved interval, and
 * shows a single-choice dialog whose pick goes to DialogPresetHandler; Cancel only dismisses.
 */
package app.ui;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.SettingsPageActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.widget.ui.DialogPresetHandler;
import app.widget3.RefreshPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A refresh row of the settings page (kind 21): offers the intervals its family allows, the saved
 * one checked; the choice is saved and the family rescheduled (DialogPresetHandler mode 0).
 */
public final class RefreshRowListener extends Lambda implements Function0 {
    public final SettingsPageActivity activity;
    public final int kind;
    public final String family;

    public RefreshRowListener(SettingsPageActivity activity, int kind, String family) {
        super(0);
        this.activity = activity;
        this.kind = kind;
        this.family = family;
    }

    @Override
    public final Object invoke() {
        SettingsPageActivity activity = this.activity;
        int[] options = RefreshPolicy.intervalOptions(family);
        int saved = RefreshPolicy.savedInterval(activity, family);
        CharSequence[] labels = new CharSequence[options.length];
        // Stays 0 when the saved interval is not among the options, so the first option is
        // checked: options 15, 30, 60 with saved 45 checks 15.
        int selected = 0;
        for (int i = 0; i < options.length; i++) {
            labels[i] = activity.formatRefreshInterval(options[i]);
            if (options[i] == saved) {
                selected = i;
            }
        }
        // The handler gets the same options array, so the clicked index maps straight back to an
        // interval.
        new MaterialAlertDialogBuilder(activity)
                .setTitle(SettingsPageActivity.getRefreshTitleRes(family))
                .setSingleChoiceItems(labels, selected, new DialogPresetHandler(activity, family, options, 0))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Function0 must return a value, so Unit stands for no result.
        return Unit.INSTANCE;
    }
}
