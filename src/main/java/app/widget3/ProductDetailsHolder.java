package app.widget3;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsHolder {
    public final L3.n_2 details;

    /**
     * Null details are rejected here, so details is never null.
     */
    public ProductDetailsHolder(L3.n_2 productDetails) {
        Intrinsics.checkNotNullParameter(productDetails, "details");
        this.details = productDetails;
    }
}
