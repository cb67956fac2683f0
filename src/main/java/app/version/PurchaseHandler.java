/*
 * Billing and consent callback holder whose two generic slots are cast per callback. For purchase
 * queries it keeps only lifetime products, picks the first completed purchase, acknowledges it and
 * records ownership in the "pro_data" preferences, then reports an ownership state to the
 * callback. With no completed purchase, a pending one yields PENDING, and a user already marked
 * pro keeps that status until an empty-result counter and the stored ownership time both pass
 * their limits. Consent-update failures are forwarded to the UI thread of the activity held in
 * first.
 */
package app.version;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import androidx.appcompat.app.AppCompatActivity;

import app.widget3.BackgroundWork;
import app.widget3.OwnershipState;
import app.widget3.WidgetHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import app.tasks2.TaskRunnable;
import app.widget.callbacks.SwitchLambda;

public final class PurchaseHandler implements ConsentInformation.OnConsentInfoUpdateFailureListener, PurchasesResponseListener
{
    /**
     * Only set by the constructors; neither listener method reads it, and each assumes first and
     * second hold the types it casts them to.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    
    public PurchaseHandler( Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    /**
     * Kind 8 setup for onQueryPurchasesResponse: first is the result callback and second the context used
     * for preferences.
     */
    public PurchaseHandler(final Context context, final Function1 callback) {
        this.kind = 8;
        // The cast requires a Kotlin Lambda, which onQueryPurchasesResponse casts back before
        // invoking it.
        this.first = (Lambda) callback;
        this.second = context;
    }
    
    @Override
    public void onQueryPurchasesResponse(final BillingResult updateEvent, final List<Purchase> list) {
        Intrinsics.checkNotNullParameter(updateEvent, "result");
        Intrinsics.checkNotNullParameter(list, "purchases");
        // Any billing code other than 0 reports UNAVAILABLE without touching preferences or pro
        // status.
        if (updateEvent.getResponseCode() != 0) {
            final Lambda lambda = (Lambda) this.first;
            if (lambda != null) {
                ((Function1) lambda).invoke(OwnershipState.UNAVAILABLE);
            }
            return;
        }
        final Lambda callback = (Lambda) this.first;
        // With no callback the whole result is ignored, so nothing is acknowledged or saved.
        if (callback != null) {
            final Context context = (Context) this.second;
            final SharedPreferences sharedPreferences = context.getSharedPreferences("pro_data", 0);
            // Purchases that contain one of the lifetime products
            final ArrayList<Purchase> list2 = new ArrayList<Purchase>();
            for (final Purchase o : list) {
                final List<String> products = o.getProducts();
                if (products.isEmpty()) {
                    continue;
                }
                final Iterator<String> iterator2 = products.iterator();
                while (iterator2.hasNext()) {
                    final String next = iterator2.next();
                    // Breaking after the first match adds a purchase once even if it lists several
                    // lifetime products.
                    if (Intrinsics.areEqual(next, "lifetime")) {
                        list2.add(o);
                        break;
                    }
                    if (Intrinsics.areEqual(next, "lifetime_affordable")) {
                        list2.add(o);
                        break;
                    }
                    if (Intrinsics.areEqual(next, "lifetime_50")) {
                        list2.add(o);
                        break;
                    }
                }
            }
            // First purchase in state 1 (purchased)
            Object next2 = null;
            final Iterator<Purchase> iterator3 = list2.iterator();
            // The loop stops at the first purchase in state 1 or when the list runs out, leaving
            // next2 null.
            while (true) {
                if (iterator3.hasNext()) {
                    final Purchase next3 = iterator3.next();
                    if (next3.getPurchaseState() != 1) {
                        continue;
                    }
                    next2 = next3;
                }
                break;
            }
            OwnershipState state = OwnershipState.PENDING;
            final Purchase purchase = (Purchase)next2;
            // Breaking out of this block jumps straight to the callback with the state as it
            // stands.
            resolve: {
                if (purchase != null) {
                    WidgetHelper.acknowledgePurchase(purchase);
                    // Recording the time and zeroing empty_run restarts the grace window used when
                    // later queries come back empty.
                    sharedPreferences.edit().putLong("owned_at", System.currentTimeMillis()).putInt("empty_run", 0).apply();
                    WidgetHelper.setProStatus(context, true);
                    final String token = purchase.getPurchaseToken();
                    Intrinsics.checkNotNullExpressionValue(token, "getPurchaseToken(...)");
                    // The background work runs only for a non-blank token and when the app's
                    // package name matches the fixed one.
                    if (!StringsKt.isBlank(token) && Intrinsics.areEqual(context.getPackageName(), "com.cyvinix.one4widgets")) {
                        new Handler(Looper.getMainLooper()).post(new BackgroundWork(context, token));
                    }
                    state = OwnershipState.OWNED;
                }
                else {
                    // A lifetime purchase in state 2 keeps PENDING, leaving pro status untouched.
                    if (!list2.isEmpty()) {
                        final Iterator<Purchase> iterator4 = list2.iterator();
                        while (iterator4.hasNext()) {
                            if (iterator4.next().getPurchaseState() == 2) {
                                // state stays PENDING
                                break resolve;
                            }
                        }
                    }
                    if (!WidgetHelper.isProUser(context)) {
                        WidgetHelper.setProStatus(context, false);
                        state = OwnershipState.NOT_OWNED;
                    }
                    else {
                        // Keep pro status until several empty results over more than a day
                        final long long1 = sharedPreferences.getLong("owned_at", 0L);
                        Long ownedAt = null;
                        // A stored 0 is the getLong default, so it counts as no recorded time; the
                        // current time is then saved as the start.
                        if (long1 > 0L) {
                            ownedAt = long1;
                        }
                        long longValue;
                        if (ownedAt != null) {
                            longValue = ownedAt;
                        }
                        else {
                            longValue = System.currentTimeMillis();
                            sharedPreferences.edit().putLong("owned_at", longValue).apply();
                        }
                        // Each empty result increments empty_run and saves it before the check
                        // below.
                        final int n2 = sharedPreferences.getInt("empty_run", 0) + 1;
                        sharedPreferences.edit().putInt("empty_run", n2).apply();
                        // 86400000 ms is one day; for example, owned_at two days old and empty_run
                        // going from 2 to 3 revokes pro, while a first empty run (1) keeps OWNED.
                        if (n2 >= 3 && System.currentTimeMillis() - longValue > 86400000L) {
                            WidgetHelper.setProStatus(context, false);
                            state = OwnershipState.NOT_OWNED;
                        }
                        else {
                            state = OwnershipState.OWNED;
                        }
                    }
                }
            }
            ((Function1) callback).invoke(state);
        }
    }

    @Override
    public void onConsentInfoUpdateFailure( final FormError playCoreLogger) {
        // first must be an AppCompatActivity and second a SwitchLambda; the TaskRunnable gets kind
        // 3 and the form error and runs on the UI thread.
        final Activity activity = (AppCompatActivity) this.first;
        activity.runOnUiThread( new TaskRunnable( ( SwitchLambda ) this.second, 3, playCoreLogger));
    }

}
