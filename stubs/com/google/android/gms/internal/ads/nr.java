package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A bit reader. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class nr {
    public byte[] a;
    private int position;

    public nr(byte[] data, int limit) {
        a = data;
    }

    /** Moves to a bit position. */
    public void d(int position) {
        this.position = position;
    }

    /** Reads bits (big-endian) as an int. */
    public int h(int bits) {
        int value = 0;
        for (int i = 0; i < bits; i++, position++) {
            value = (value << 1) | ((a[position >> 3] >> (7 - (position & 7))) & 1);
        }
        return value;
    }

    /** Skips bits. */
    public void f(int bits) {
        position += bits;
    }
}
