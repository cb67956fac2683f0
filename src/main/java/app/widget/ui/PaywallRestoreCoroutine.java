/*
 * Coroutine body for the paywall's restore action: if the user already has pro access, it confirms
 * with a toast and closes the paywall; otherwise it hands the activity and a text view to the
 * billing helper through a DrawLambda. The body has no suspension point, so one invokeSuspend call
 * runs it to completion.
 */
package app.widget.ui;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import app.callbacks.DrawLambda;
import app.widget3.WidgetHelper;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.R;

public final class PaywallRestoreCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PaywallActivity activity;
    public final TextView view;

    public PaywallRestoreCoroutine(PaywallActivity paywallActivity, TextView textView, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = paywallActivity;
        this.view = textView;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Builds a fresh instance bound to the new continuation and carries over the same activity
        // and view; the incoming value is ignored.
        return new PaywallRestoreCoroutine(this.activity, this.view, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PaywallRestoreCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure instead of a normal result.
        kotlin.ResultKt.throwOnFailure(result);
        WidgetHelper helper = WidgetHelper.INSTANCE;
        Activity activity = this.activity;
        // Already unlocked: nothing to restore
        if (WidgetHelper.isProUser(activity)) {
            Toast.makeText(activity, R.string.paywall_restored, Toast.LENGTH_LONG).show();
            activity.finish();
            return kotlin.Unit.INSTANCE;
        }
        helper.runWithBillingClient(activity, new DrawLambda(activity, 1, this.view));
        return kotlin.Unit.INSTANCE;
    }
}
