package app.ui2;

import W.x_2;

public abstract class EmptyHolderHolder {
    /**
     * EMPTY_PROVIDER also returns null, because kind 2 takes the default branch.
     */
    public static final x_2 EMPTY_HOLDER = new x_2(ProviderHolder.EMPTY_PROVIDER);
}
