/*
 * Gives one Context two separate roles: a Play Billing purchases listener that unlocks pro status,
 * and an SQLite open-helper factory. On a successful update, it picks the first purchase that
 * carries one of three lifetime product ids and is in the purchased state. It acknowledges that
 * purchase, sets pro status, and may post background work with its token to the main thread.
 * create builds a FrameworkSQLiteOpenHelper for a named database.
 */
package app.widget3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener implements com.android.billingclient.api.PurchasesUpdatedListener, androidx.sqlite.db.SupportSQLiteOpenHelper.Factory {
    public final Context context;

    public PurchaseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onPurchasesUpdated(com.android.billingclient.api.BillingResult updateEvent, List list) {
        Object obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(updateEvent, "result");
        // Any response code other than OK (0) ends the handling with no change, including a user
        // cancellation.
        if (updateEvent.getResponseCode() != 0) {
            return;
        }
        // A null purchase list is treated as empty, so the search finds nothing.
        if (list == null) {
            list = kotlin.collections.CollectionsKt.emptyList();
        }
        // First purchase holding a lifetime product in the purchased state
        Iterator it = list.iterator();
        outer:
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            com.android.billingclient.api.Purchase purchase = (com.android.billingclient.api.Purchase) obj;
            List products = purchase.getProducts();
            if (!products.isEmpty()) {
                Iterator it2 = products.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    String str = (String) it2.next();
                    if (Intrinsics.areEqual(str, "lifetime") || Intrinsics.areEqual(str, "lifetime_affordable") || Intrinsics.areEqual(str, "lifetime_50")) {
                        // State 1 is PURCHASED, so a pending purchase does not unlock pro.
                        if (purchase.getPurchaseState() == 1) {
                            break outer;
                        }
                        // A lifetime product in any other state ends the scan of this purchase
                        // only, and the outer loop moves on to the next purchase.
                        break;
                    }
                }
            }
        }
        com.android.billingclient.api.Purchase purchase2 = (com.android.billingclient.api.Purchase) obj;
        if (purchase2 != null) {
            // Only the first qualifying purchase is acknowledged here; any later matches in the
            // same update are not handled.
            WidgetHelper.acknowledgePurchase(purchase2);
            WidgetHelper.setProStatus(context, true);
            String purchaseToken = purchase2.getPurchaseToken();
            Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
            // BackgroundWork is posted to the main looper only for a non-blank token and only when
            // the package-name comparison holds.
            if (!kotlin.text.StringsKt.isBlank(purchaseToken) && Intrinsics.areEqual(context.getPackageName(), "")) {
                new Handler(Looper.getMainLooper()).post(new BackgroundWork(context, purchaseToken));
            }
        }
    }

    @Override
    public androidx.sqlite.db.SupportSQLiteOpenHelper create(androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration openHelperConfiguration) {
        Context context = this.context;
        androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback = openHelperConfiguration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = openHelperConfiguration.name;
        // Rejects a null or empty name, because a database placed in the no-backup directory needs
        // a real file name and cannot be in-memory.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        // The first true puts the database file in the no-backup directory, as the error message
        // above requires.
        return new androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper(context, str, callback, true, true);
    }
}
