package app.shared;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cyvinix.one4widgets.SettingsPageActivity;
import com.google.android.gms.internal.consent_sdk.Y0_2;
import com.google.android.gms.internal.consent_sdk.b_2;

/** Builders the settings tab calls: the consent information and the settings page intents. */
public final class SetBuilder {
    /** The consent SDK's consent information for this app. */
    public static Y0_2 build(Activity activity) {
        return (Y0_2) b_2.f(activity).h.d();
    }

    /** Opens one page of the settings screen: "regional", "music" or "refresh". */
    public static Intent settingsPageIntent(Context context, String page) {
        return new Intent(context, SettingsPageActivity.class).putExtra(SettingsPageActivity.EXTRA_PAGE, page);
    }
}
