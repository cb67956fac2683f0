package app.ui2;

import W.x_2;

public abstract class NullHolderHolder {
    /**
     * Shared holder whose provider always returns null.
     */
    public static final x_2 NULL_HOLDER = new x_2(ProviderHolder.NULL_PROVIDER);
}
