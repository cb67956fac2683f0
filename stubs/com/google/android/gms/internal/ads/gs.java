package com.google.android.gms.internal.ads;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that the
 * app's merged classes (app.adapter.MultiTypeHolder, MultiRoleAdapter, app.state.StateHolder) name.
 * A byte reader. Only the members the app calls; the ads SDK is never started, so nothing here does real work.
 */
public class gs {
    private byte[] data = new byte[0];
    private int position;

    /** Reads an unsigned byte. */
    public int K() {
        return data[position++] & 0xFF;
    }

    /** Skips bytes. */
    public void G(int count) {
        position += count;
    }

    /** Bytes left. */
    public int B() {
        return data.length - position;
    }

    /** Copies bytes out. */
    public void H(int offset, byte[] out, int length) {
        System.arraycopy(data, position, out, offset, length);
        position += length;
    }
}
