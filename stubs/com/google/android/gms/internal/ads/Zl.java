package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

/**
 * Stand-in for a class of the ad SDK (not served) that the app's shrinker merged with the event
 * transport's backend-factory lookup (kind 7). Only the members the app calls.
 */
public final class Zl {
    public final Context context;
    public final int kind;

    public Zl(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The backend factory for a backend name: the one backend the app carries is "cct". */
    public CctBackendFactory G(String name) {
        return "cct".equals(name) ? new CctBackendFactory() : null;
    }
}
