/*
 * Billing response listener that maps the returned product details by product id and picks one
 * lifetime tier by comparing prices in micros. It picks the discount tier when enabled and
 * strictly cheaper than the base tier. Failing that, it picks the affordable tier when that was
 * the selected one and it is strictly cheaper, and otherwise the base tier. A chosen id missing
 * from the response falls back to the base tier's details.
 */
package app.widget3;

import app.widget.callbacks.SwitchLambda;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Picks the lifetime product to offer ("lifetime", "lifetime_affordable" or "lifetime_50") and passes its
 * details, or null when the query failed, to the callback.
 */
public final class ProductChooser implements com.android.billingclient.api.ProductDetailsResponseListener {
    public final String selectedId;
    public final boolean preferDiscount;       // offer "lifetime_50" when it is cheaper than "lifetime"
    public final SwitchLambda callback;        // called with the chosen product details

    public ProductChooser(SwitchLambda callback, String selectedId, boolean preferDiscount) {
        this.selectedId = selectedId;
        this.preferDiscount = preferDiscount;
        this.callback = callback;
    }

    @Override
    public final void onProductDetailsResponse(com.android.billingclient.api.BillingResult updateEvent, com.android.billingclient.api.QueryProductDetailsResult detailsResult) {
        String str = this.selectedId;
        // A null selectedId throws here, before any result is read.
        Intrinsics.checkNotNullParameter(str, "$selected");
        Intrinsics.checkNotNullParameter(updateEvent, "result");

        com.android.billingclient.api.ProductDetails productDetails = null;
        // 0 is the billing OK code; any other code leaves productDetails null.
        if (updateEvent.getResponseCode() == 0) {
            Iterable productDetailsList = detailsResult.getProductDetailsList();
            Intrinsics.checkNotNullExpressionValue(productDetailsList, "getProductDetailsList(...)");
            // The map is sized for the list length and never below 16; a repeated product id keeps
            // the last details seen.
            int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(productDetailsList, 10));
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object details : productDetailsList) {
                linkedHashMap.put(((com.android.billingclient.api.ProductDetails) details).getProductId(), details);
            }
            com.android.billingclient.api.ProductDetails productDetails2 = (com.android.billingclient.api.ProductDetails) linkedHashMap.get("lifetime");

            // Price info of each lifetime tier; tiers are only compared in the same currency.
            Price lifetimeInfo = WidgetHelper.toPriceInfo(productDetails2);
            Price lifetimeInfo2 = WidgetHelper.toPriceInfo((com.android.billingclient.api.ProductDetails) linkedHashMap.get("lifetime_affordable"));
            Price lifetimeInfo3 = WidgetHelper.toPriceInfo((com.android.billingclient.api.ProductDetails) linkedHashMap.get("lifetime_50"));

            String productId;
            // Both tiers need a price, the same currency and a positive discount price; e.g.
            // lifetime at 9990000 and lifetime_50 at 4990000 micros, both in EUR, picks
            // lifetime_50, while lifetime_50 in USD skips to the next check.
            if (preferDiscount && lifetimeInfo3 != null && lifetimeInfo != null && lifetimeInfo3.currency.equals(lifetimeInfo.currency)
                    && lifetimeInfo3.micros > 0 && lifetimeInfo3.micros < lifetimeInfo.micros) {
                productId = "lifetime_50";
            } else if (str.equals("lifetime_affordable")) {
                Long valueOf = lifetimeInfo != null ? lifetimeInfo.micros : null;
                Long valueOf2 = lifetimeInfo2 != null ? lifetimeInfo2.micros : null;
                String currency = lifetimeInfo != null ? lifetimeInfo.currency : null;
                String currency2 = lifetimeInfo2 != null ? lifetimeInfo2.currency : null;
                // Two null currencies still count as equal here, but the missing prices then send
                // the choice to lifetime.
                productId = Intrinsics.areEqual(currency, currency2) && valueOf != null && valueOf2 != null
                        && valueOf > 0 && valueOf2 > 0 && valueOf2 < valueOf
                                ? "lifetime_affordable"
                                : "lifetime";
            } else {
                productId = "lifetime";
            }
            productDetails = (com.android.billingclient.api.ProductDetails) linkedHashMap.get(productId);
            // Covers a chosen tier absent from the response; if lifetime is absent too, the
            // callback gets null.
            if (productDetails == null) {
                productDetails = productDetails2;
            }
        }

        SwitchLambda function1 = callback;
        // With a null callback the result is simply dropped.
        if (function1 != null) {
            function1.invoke(productDetails);
        }
    }
}
