/*
 * Holds one ProductDetails; the constructor throws through Kotlin's null check when given null.
 */
package app.widget3;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsHolder {
    public final com.android.billingclient.api.ProductDetails details;

    public ProductDetailsHolder(com.android.billingclient.api.ProductDetails productDetails) {
        Intrinsics.checkNotNullParameter(productDetails, "details");
        this.details = productDetails;
    }
}
