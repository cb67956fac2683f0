package app.widget.ui;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.DrawLambda;
import app.widget3.WidgetHelper;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.R;

/**
 * Restores a purchase. An already-pro user gets a toast and the screen closes. Otherwise the
 * billing flow runs.
 */
public final class PaywallRestoreCoroutine extends n8.i_2 implements u8.e_2 {
    public final PaywallActivity activity;
    public final TextView view;

    public PaywallRestoreCoroutine(PaywallActivity paywallActivity, TextView textView, l8.d_2 continuation) {
        super(2, continuation);
        this.activity = paywallActivity;
        this.view = textView;
    }

    @Override
    public final l8.d_2 create(Object value, l8.d_2 continuation) {
        return new PaywallRestoreCoroutine(this.activity, this.view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke creates a fresh instance bound to the same activity and view.
        return ((PaywallRestoreCoroutine) create((F8.B_2) scope, (l8.d_2) continuation)).invokeSuspend(h8.z_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        y0.c_2.D(result);
        WidgetHelper helper = WidgetHelper.instanceF;
        Activity activity = this.activity;
        // Already unlocked: nothing to restore
        if (WidgetHelper.isProUser(activity)) {
            Toast.makeText(activity, R.string.paywall_restored, Toast.LENGTH_LONG).show();
            activity.finish();
            return h8.z_2.a;
        }
        // The view is passed along so the billing result can update it.
        helper.runWithBillingClient(activity, new DrawLambda(activity, 1, this.view));
        return h8.z_2.a;
    }
}
