package app.widget3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseListener implements L3.r_2, V2.b_2 {
    public final Context context;

    public PurchaseListener(Context context) {
        this.context = context;
    }

    @Override
    public void d(com.android.billingclient.api.BillingResult updateEvent, List list) {
        Object obj;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(updateEvent, "result");
        if (updateEvent.a != 0) {
            return;
        }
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
            L3.p_2 purchase = (L3.p_2) obj;
            ArrayList products = purchase.a();
            if (!products.isEmpty()) {
                Iterator it2 = products.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    String str = (String) it2.next();
                    if (Intrinsics.areEqual(str, "lifetime") || Intrinsics.areEqual(str, "lifetime_affordable") || Intrinsics.areEqual(str, "lifetime_50")) {
                        if (purchase.b() == 1) {
                            break outer;
                        }
                        break;
                    }
                }
            }
        }
        L3.p_2 purchase2 = (L3.p_2) obj;
        if (purchase2 != null) {
            BitmapHelper.acknowledgePurchase(purchase2);
            BitmapHelper.setProStatus(context, true);
            String purchaseToken = purchase2.c();
            Intrinsics.checkNotNullExpressionValue(purchaseToken, "getPurchaseToken(...)");
            if (!kotlin.text.StringsKt.isBlank(purchaseToken) && Intrinsics.areEqual(context.getPackageName(), "")) {
                new Handler(Looper.getMainLooper()).post(new BackgroundWork(context, purchaseToken));
            }
        }
    }

    @Override
    public V2.c_2 h(V2.a_2 openHelperConfiguration) {
        Context context = this.context;
        A0.D_2 callback = (A0.D_2) openHelperConfiguration.q;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = (String) openHelperConfiguration.p;
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new W2.f_2(context, str, callback, true, true);
    }
}
