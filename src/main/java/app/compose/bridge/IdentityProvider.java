/*
 * Zero-argument function whose kind picks the action. It reads a shared Ref holder only when
 * invoked, so a value stored after construction is seen. Kind 0 runs the Function0 in the holder
 * and returns Unit. Kinds 1, 2, 3 and any other return the current app user ID from the
 * IdentityManager in the holder.
 */
package app.compose.bridge;

import com.revenuecat.purchases.identity.IdentityManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class IdentityProvider extends Lambda implements Function0 {
    public final int kind;
    public final Ref.ObjectRef holder;

    public IdentityProvider(Ref.ObjectRef objectRef, int i) {
        super(0);
        this.kind = i;
        this.holder = objectRef;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) this.holder.element).invoke();
                return Unit.INSTANCE;
            case 1:
                Object value = this.holder.element;
                // An empty holder throws UninitializedPropertyAccessException naming
                // identityManager. The throw null after it is never reached, because that call
                // always throws.
                if (value != null) {
                    return ((IdentityManager) value).getCurrentAppUserID();
                }
                Intrinsics.throwUninitializedPropertyAccessException("identityManager");
                throw null;
            case 2:
                Object value2 = this.holder.element;
                if (value2 != null) {
                    return ((IdentityManager) value2).getCurrentAppUserID();
                }
                Intrinsics.throwUninitializedPropertyAccessException("identityManager");
                throw null;
            case 3:
                Object value3 = this.holder.element;
                if (value3 != null) {
                    return ((IdentityManager) value3).getCurrentAppUserID();
                }
                Intrinsics.throwUninitializedPropertyAccessException("identityManager");
                throw null;
            // Any kind above 3, or a negative one, takes this same user-ID path; kind 7, for
            // example, also returns the ID.
            default:
                Object value4 = this.holder.element;
                if (value4 != null) {
                    return ((IdentityManager) value4).getCurrentAppUserID();
                }
                Intrinsics.throwUninitializedPropertyAccessException("identityManager");
                throw null;
        }
    }
}
