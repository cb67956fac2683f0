package app.callbacks;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import app.widget3.WidgetHelper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.cyvinix.one4widgets.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A billing callback with two captures and a kind. Kind 1, the paywall's restore button
 * (PaywallRestoreCoroutine; first: the activity, second: the restore button): it receives
 * WidgetHelper.runWithBillingClient's client, or null when the store can't be reached. With a
 * client, the owned one-time purchases are queried; a purchased lifetime product is acknowledged,
 * the pro state stored, "restored" told and the paywall closed. Anything else (no store, a failed
 * query, no lifetime purchase) tells that the restore failed, so nothing is unlocked without the
 * store. The answers are shown through the button's view queue (the query answers off the UI thread).
 */
public final class DrawLambda implements Function1<Object, Object> {
    /** The lifetime products that unlock pro (as app.version.BillingHelper lists them). */
    static final List<String> LIFETIME_PRODUCTS = Arrays.asList("lifetime", "lifetime_affordable", "lifetime_50");

    public final Object first;
    public final int kind;
    public final Object second;

    public DrawLambda(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public Object invoke(Object client) {
        if (kind != 1) {
            throw new IllegalStateException("DrawLambda kind " + kind);
        }
        Activity activity = (Activity) first;
        TextView view = (TextView) second;
        if (client == null) {
            view.post(() -> tell(activity, false));
            return Unit.INSTANCE;
        }
        QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build();
        ((BillingClient) client).queryPurchasesAsync(params, (result, purchases) -> {
            boolean restored = false;
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                for (Purchase purchase : purchases) {
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                            && !java.util.Collections.disjoint(purchase.getProducts(), LIFETIME_PRODUCTS)) {
                        WidgetHelper.acknowledgePurchase(purchase);
                        restored = true;
                    }
                }
            }
            if (restored) {
                WidgetHelper.setProStatus(activity, true);
            }
            boolean done = restored;
            view.post(() -> tell(activity, done));
        });
        return Unit.INSTANCE;
    }

    /** Tells the outcome while the paywall is still open; a restored purchase closes it. */
    private static void tell(Activity activity, boolean restored) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        Toast.makeText(activity, restored ? R.string.paywall_restored : R.string.restore_failed, Toast.LENGTH_LONG).show();
        if (restored) {
            activity.finish();
        }
    }
}
