package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import android.view.View;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. A native ad view controller: its asset views and JSON reports. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class Mm implements f8, View.OnClickListener, View.OnTouchListener {
    /** The asset views by name, or null before the ad is bound. */
    public Map l() {
        return null;
    }

    public JSONObject o() {
        return new JSONObject();
    }

    public JSONObject s() {
        return new JSONObject();
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
}
