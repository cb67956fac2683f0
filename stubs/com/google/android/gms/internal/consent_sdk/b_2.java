package com.google.android.gms.internal.consent_sdk;

import android.content.Context;

/*
 * Stand-in for an internal class of the consent SDK (not served). Only the members the app calls.
 */
/** The SDK's component: the bindings the consent flow reads. */
public final class b_2 {
    private static b_2 component;

    public final x2 b = new x2(0);
    public final a3_2 c = new a3_2(null);
    public final a3_2 d = new a3_2(null);
    public final a3_2 e = new a3_2(new o_2(this));
    public final a3_2 f = new a3_2(null);
    public final a3_2 g = new a3_2(new y_2());
    public final a3_2 h = new a3_2(new Y0_2());
    public final f_2 i = new f_2();

    /** The one component of the process. */
    public static synchronized b_2 f(Context context) {
        if (component == null) {
            component = new b_2();
        }
        return component;
    }
}
