/*
 * Opens one of two screens from the settings fragment: kind 0 starts YourWidgetsActivity, and any
 * other kind starts BatchAppearanceActivity. Each uses an explicit Intent built from the stored
 * context.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyvinix.one4widgets.BatchAppearanceActivity;
import com.cyvinix.one4widgets.YourWidgetsActivity;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;

    public final SettingsFragment owner;

    public final Context context;


    public NavigationClickListener(SettingsFragment settingsFragment, Context context, int i) {
        this.kind = i;
        this.owner = settingsFragment;
        this.context = context;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // startActivity goes through the fragment, so the fragment must be attached to a
                // host when the click fires.
                this.owner.startActivity(new Intent(this.context, (Class<?>) YourWidgetsActivity.class));
                return;
            default:
                this.owner.startActivity(new Intent(this.context, (Class<?>) BatchAppearanceActivity.class));
                return;
        }
    }
}
