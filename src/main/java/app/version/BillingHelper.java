package app.version;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import app.widget.callbacks.SwitchLambda;
import app.widget3.OwnershipState;
import app.widget3.ProductChooser;
import app.widget3.WidgetHelper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The pro unlock's billing object that the decompiled callers reach under the merged object's other
 * names (WidgetHelper.billingInstance.connectBilling at startup, WidgetHelper.instance.runWithBillingClient,
 * WidgetHelper.queryProductDetails): it works on the one Play Billing connection WidgetHelper keeps
 * (WidgetHelper.runWithBillingClient, whose purchases reach PurchaseListener). runWithBillingClient here is
 * the ownership check (PurchaseHandler kind 8 over the owned one-time purchases, which records the pro
 * state and its grace counter); queryProductDetails lets ProductChooser pick the lifetime product. Without
 * a Play Store the connection never becomes ready: the check answers UNAVAILABLE and nothing is unlocked,
 * so the purchase check stays in force.
 */
public final class BillingHelper {
    public static final BillingHelper INSTANCE = new BillingHelper();

    /** The lifetime products ProductChooser picks from. */
    static final String[] LIFETIME_PRODUCTS = {"lifetime", "lifetime_affordable", "lifetime_50"};

    /** The client the last connection handed over, for queryProductDetails (which gets no context). */
    private volatile BillingClient connected;

    private BillingHelper() {
    }

    /**
     * Hands onReady the connected client (WidgetHelper's connection, connected first if needed), or
     * null when billing is unavailable.
     */
    public void connectBilling(Context context, Function1 onReady) {
        WidgetHelper.INSTANCE.runWithBillingClient(context, new ConnectionListener(onReady));
    }

    /** Remembers the client a connection handed over, then passes it on. */
    static final class ConnectionListener extends Lambda implements Function1 {
        final Function1 onReady;

        ConnectionListener(Function1 onReady) {
            super(1);
            this.onReady = onReady;
        }

        @Override
        public Object invoke(Object ready) {
            INSTANCE.connected = (BillingClient) ready;
            if (onReady != null) {
                onReady.invoke(ready);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * The ownership check: connects, queries the owned one-time purchases and lets PurchaseHandler
     * (kind 8) record the result (pro status, owned_at, the grace counter). onState, when given, then
     * receives the OwnershipState; without a client it gets UNAVAILABLE and nothing is recorded.
     */
    public void runWithBillingClient(Context context, Function1 onState) {
        connectBilling(context, new OwnershipQuery(context, onState));
    }

    /** connectBilling's callback for runWithBillingClient: runs the purchases query on the ready client. */
    static final class OwnershipQuery extends Lambda implements Function1 {
        final Context context;
        final Function1 onState;

        OwnershipQuery(Context context, Function1 onState) {
            super(1);
            this.context = context;
            this.onState = onState;
        }

        @Override
        public Object invoke(Object ready) {
            if (ready == null) {
                if (onState != null) {
                    onState.invoke(OwnershipState.UNAVAILABLE);
                }
                return Unit.INSTANCE;
            }
            QueryPurchasesParams params = QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build();
            ((BillingClient) ready).queryPurchasesAsync(params, new PurchaseHandler(context, new StateForwarder(onState)));
            return Unit.INSTANCE;
        }
    }

    /**
     * The callback PurchaseHandler kind 8 records through (it does nothing without one): passes the state
     * on to the caller's callback, if any.
     */
    static final class StateForwarder extends Lambda implements Function1 {
        final Function1 onState;

        StateForwarder(Function1 onState) {
            super(1);
            this.onState = onState;
        }

        @Override
        public Object invoke(Object state) {
            if (onState != null) {
                onState.invoke(state);
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Loads the three lifetime products' details and lets ProductChooser pick the one to offer
     * (selectedId, the discount when preferDiscount and cheaper) for callback. Without a ready client the
     * callback, if any, gets null, as ProductChooser passes on a failed query.
     */
    public static void queryProductDetails(SwitchLambda callback, String selectedId, boolean preferDiscount) {
        BillingClient ready = INSTANCE.connected;
        if (ready == null || !ready.isReady()) {
            if (callback != null) {
                callback.invoke(null);
            }
            return;
        }
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String productId : LIFETIME_PRODUCTS) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId).setProductType(BillingClient.ProductType.INAPP).build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(products).build();
        ready.queryProductDetailsAsync(params, new ProductChooser(callback, selectedId, preferDiscount));
    }
}
