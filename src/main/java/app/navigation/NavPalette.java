package app.navigation;

import p0.L_2;

public abstract class NavPalette {
    /**
     * Only defaultAccent is kept. The values computed in the static block are discarded.
     */
    public static final long defaultAccent = L_2.d(4290248522L);

    static {
        L_2.d(4292884798L);
        L_2.d(4282090230L);
        L_2.d(4294925434L);
        L_2.d(4294953047L);
        L_2.d(4284737279L);
    }
}
