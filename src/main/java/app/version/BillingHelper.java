package app.version;

import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import app.widget.callbacks.SwitchLambda;
import app.widget3.OwnershipState;
import app.widget3.ProductChooser;
import app.widget3.PurchaseListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The Play Billing side of the pro unlock: one shared BillingClient (purchases that complete in the
 * store's flow reach PurchaseListener), the ownership check (PurchaseHandler kind 8 over the owned
 * one-time purchases), the lifetime products' details (ProductChooser) and acknowledging a purchase.
 * The decompiled callers reach it under the merged object's other names (WidgetHelper.billingInstance,
 * WidgetHelper.instance, WidgetHelper.instanceF; WidgetHelper.queryProductDetails and acknowledgePurchase).
 * Without a Play Store the client never becomes ready: every query answers "unavailable" and nothing is
 * unlocked, so the purchase check stays in force.
 */
public final class BillingHelper {
    public static final BillingHelper INSTANCE = new BillingHelper();

    /** The lifetime products ProductChooser picks from. */
    static final String[] LIFETIME_PRODUCTS = {"lifetime", "lifetime_affordable", "lifetime_50"};

    private BillingClient client;
    private boolean connecting;
    /** Callbacks waiting for the connection under way; each gets the ready client or null. */
    private final List<Function1> waiting = new ArrayList<>();

    private BillingHelper() {
    }

    /**
     * Connects the shared client if it is not ready yet and hands it to onReady once the store has
     * answered: the client when setup succeeded, null when billing is unavailable. A client that is
     * already ready is handed over at once.
     */
    public void connectBilling(Context context, Function1 onReady) {
        BillingClient ready;
        synchronized (this) {
            ready = client != null && client.isReady() ? client : null;
            if (ready == null) {
                waiting.add(onReady);
                if (connecting) {
                    return;
                }
                connecting = true;
                if (client == null) {
                    Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                    client = BillingClient.newBuilder(appContext)
                            .setListener(new PurchaseListener(appContext))
                            .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                            .build();
                }
            }
        }
        if (ready != null) {
            onReady.invoke(ready);
            return;
        }
        BillingClient connectingClient = client;
        connectingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                deliver(result.getResponseCode() == BillingClient.BillingResponseCode.OK ? connectingClient : null);
            }

            @Override
            public void onBillingServiceDisconnected() {
                // The next call connects again; callbacks still waiting learn that billing is unavailable.
                deliver(null);
            }
        });
    }

    private void deliver(BillingClient ready) {
        List<Function1> callbacks;
        synchronized (this) {
            connecting = false;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Function1 callback : callbacks) {
            if (callback != null) {
                callback.invoke(ready);
            }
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
        BillingClient ready;
        synchronized (INSTANCE) {
            ready = INSTANCE.client != null && INSTANCE.client.isReady() ? INSTANCE.client : null;
        }
        if (ready == null) {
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

    /**
     * Acknowledges a purchased product once (Play refunds purchases left unacknowledged for three days).
     * Without a ready client it is left for the next check, which finds it again.
     */
    public static void acknowledgePurchase(Purchase purchase) {
        if (purchase.isAcknowledged() || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        BillingClient ready;
        synchronized (INSTANCE) {
            ready = INSTANCE.client != null && INSTANCE.client.isReady() ? INSTANCE.client : null;
        }
        if (ready == null) {
            return;
        }
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken()).build();
        ready.acknowledgePurchase(params, result -> {
        });
    }
}
