package app.listeners;

import com.google.android.ump.ConsentInformation;

import kotlin.jvm.functions.Function0;

/** Consent information updated (kind 10): runs the action that opens the privacy choices. */
public final class FormLoadedListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Function0 action;

    public FormLoadedListener(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        this.action.invoke();
    }
}
