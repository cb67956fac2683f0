package l4;

import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.f_2;
import com.google.android.gms.internal.consent_sdk.x2;

/*
 * Stand-in for an internal class of the consent SDK (not served): the registry of a form's
 * services. Only the members the app calls.
 */
public final class n_2 {

    public n_2(x2 module, a3_2 service, a3_2 first, f_2 binding, x2 holder, a3_2 second) {
    }
}
