/*
 * Provides shared no-argument factories told apart by kind. Kind 0 returns a fresh random UUID
 * string on every call, while kinds 1 and 2 return null.
 */
package app.ui2;

import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderHolder extends Lambda implements Function0 {
    public static final ProviderHolder UUID_PROVIDER = new ProviderHolder(0, 0);
    public static final ProviderHolder NULL_PROVIDER = new ProviderHolder(0, 1);
    public static final ProviderHolder EMPTY_PROVIDER = new ProviderHolder(0, 2);
    public final int kind;

    /**
     * arity is passed to Lambda, and the shared instances all use 0, matching Function0.
     */
    public ProviderHolder(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return UUID.randomUUID().toString();
            case 1:
                return null;
            default:
                return null;
        }
    }
}
