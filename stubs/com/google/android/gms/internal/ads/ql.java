package com.google.android.gms.internal.ads;

import android.view.MotionEvent;

import org.json.JSONObject;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. A native ad view's touch and report calls. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public interface ql {
    void e(MotionEvent event);

    JSONObject f();

    JSONObject m();
}
