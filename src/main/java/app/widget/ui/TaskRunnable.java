/*
 * Runnable that carries up to four untyped captured values and picks its job by kind. Kind 0
 * applies loaded purchase details to the paywall screen; kind 5 stops compass sensing once. Each
 * case casts the slots back to the types it expects, so callers must place objects in the order
 * that case reads them.
 */
package app.widget.ui;

import app.widget.render.CompassSensorListener;
import app.widget3.ProductDetailsHolder;

import android.hardware.SensorManager;
import android.widget.TextView;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.CompassWidget;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TaskRunnable(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Compass constructor fixes kind 5: the stop flag, the sensor manager, the listener to
     * unregister and the callback to run after stopping.
     */
    public TaskRunnable(kotlin.jvm.internal.Ref.BooleanRef stopped, SensorManager sensorManager, CompassSensorListener compassSensorListener, kotlin.jvm.functions.Function0 onStopped) {
        this.kind = 5;
        this.first = stopped;
        this.second = sensorManager;
        this.third = compassSensorListener;
        this.fourth = (kotlin.jvm.internal.Lambda) onStopped;
    }

    @Override
    public final void run() {
        // Kinds 0 and 5 are the ones the app builds; the others stand verbatim in a sibling file, not built.
        switch (this.kind) {
            case 0:
                PaywallActivity paywallActivity = (PaywallActivity) this.first;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paywallActivity, "this$0");
                kotlin.jvm.internal.Ref.ObjectRef quoteRef = (kotlin.jvm.internal.Ref.ObjectRef) this.second;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(quoteRef, "$purchaseQuote");
                // Skips all view work once the activity is finishing or destroyed, and in that
                // case also leaves the shared quote unset.
                if (!paywallActivity.isFinishing() && !paywallActivity.isDestroyed()) {
                    ProductDetailsHolder productDetailsHolder = (ProductDetailsHolder) this.third;
                    // Publishes the details, which may be null, to the ref shared with the caller.
                    quoteRef.element = productDetailsHolder;
                    TextView textView = (TextView) paywallActivity.findViewById(R.id.one4home_perk);
                    // The perk line is shown (0) only for the lifetime_50 product and gone (8)
                    // otherwise, including when the details are null.
                    textView.setVisibility(productDetailsHolder == null
                            || !kotlin.jvm.internal.Intrinsics.areEqual(productDetailsHolder.details.getProductId(), "lifetime_50") ? 8 : 0);
                    TextView textView2 = (TextView) this.fourth;
                    if (productDetailsHolder != null) {
                        com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails offer = productDetailsHolder.details.getOneTimePurchaseOfferDetails();
                        Object price = offer != null ? offer.getFormattedPrice() : null;
                        if (price != null) {
                            textView2.setText(paywallActivity.getString(R.string.paywall_buy_price, price));
                        }
                    }
                    // The buy button is enabled even without details or a price, and it keeps its
                    // existing label in that case.
                    textView2.setEnabled(true);
                }
                return;
            case 5:
                int[] ids = CompassWidget.directionLabels;
                kotlin.jvm.internal.Ref.BooleanRef stopped = (kotlin.jvm.internal.Ref.BooleanRef) this.first;
                // The shared flag makes stopping idempotent: only the first run unregisters the
                // listener and calls the callback, and later runs return at once.
                if (!stopped.element) {
                    stopped.element = true;
                    ((SensorManager) this.second).unregisterListener((CompassSensorListener) this.third);
                    ((kotlin.jvm.functions.Function0) this.fourth).invoke();
                    return;
                }
                return;
        }
    }
}
