package com.cyvinix.one4widgets;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;

import app.widget.ui.ClickDispatcher;
import app.widget.ui.PaywallRestoreCoroutine;
import app.widget.ui.TaskRunnable;
import app.widget3.ProductDetailsHolder;
import app.widget3.WidgetHelper;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;

/**
 * The pro unlock screen: the lifetime product's price on the buy button (once the store answers),
 * buy, restore, and close. "studio_reason" says which studio feature asked for pro. The purchase
 * itself is recorded by the billing helper; this screen only starts the store's flow.
 */
public final class PaywallActivity extends AppCompatActivity {
    /** The product the buy button sells, once loaded (TaskRunnable kind 0 fills it). */
    public final Ref.ObjectRef purchaseQuote = new Ref.ObjectRef();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paywall);
        TextView reason = findViewById(R.id.paywall_reason);
        String studioReason = getIntent().getStringExtra("studio_reason");
        reason.setText(studioReason);
        reason.setVisibility(studioReason == null || studioReason.isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.paywall_close).setOnClickListener(new ClickDispatcher(3, this));
        TextView buy = findViewById(R.id.paywall_buy);
        TextView restore = findViewById(R.id.paywall_restore);
        // Enabled once the store answered (with or without a price).
        buy.setEnabled(false);
        WidgetHelper helper = WidgetHelper.INSTANCE;
        helper.runWithBillingClient(this, (Function1) client -> {
            if (client != null) {
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId("lifetime").setProductType(BillingClient.ProductType.INAPP).build()))
                        .build();
                ((BillingClient) client).queryProductDetailsAsync(params, (result, details) -> {
                    List<ProductDetails> list = details.getProductDetailsList();
                    ProductDetailsHolder holder = list.isEmpty() ? null : new ProductDetailsHolder(list.get(0));
                    runOnUiThread(new TaskRunnable(this, purchaseQuote, holder, buy, 0));
                });
            }
            return Unit.INSTANCE;
        });
        buy.setOnClickListener(view -> {
            ProductDetailsHolder holder = (ProductDetailsHolder) purchaseQuote.element;
            if (holder == null) {
                return;
            }
            helper.runWithBillingClient(this, (Function1) client -> {
                if (client != null && !isFinishing()) {
                    BillingFlowParams flow = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(Collections.singletonList(
                                    BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(holder.details).build()))
                            .build();
                    ((BillingClient) client).launchBillingFlow(this, flow);
                }
                return Unit.INSTANCE;
            });
        });
        restore.setOnClickListener(view -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new PaywallRestoreCoroutine(this, restore, null)));
    }
}
