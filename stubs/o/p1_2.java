package o;

import com.google.android.gms.internal.consent_sdk.a3_2;
import com.google.android.gms.internal.consent_sdk.k;
import com.google.android.gms.internal.consent_sdk.n_2;
import com.google.android.gms.internal.consent_sdk.x2;

import javax.inject.Provider;

/*
 * Stand-in for an internal class of the consent SDK (not served): the provider of consent forms.
 * Only the members the app calls.
 */
public final class p1_2 implements Provider {

    public p1_2(x2 module, a3_2 first, a3_2 service, a3_2 second, x2 source, n_2 binding, a3_2 third) {
    }

    /** A new consent form. */
    @Override
    public Object get() {
        return new k();
    }
}
