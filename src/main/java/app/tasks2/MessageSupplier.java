package app.tasks2;

import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.strings.AttributionStrings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda group building a purchase log line for its log intent. Kind 8: the cached
 * subscriber attributes of the app user id are deleted; kind 9: the synced attributes of other
 * users than the app user id are deleted.
 */
public final class MessageSupplier extends Lambda implements Function0 {
    public final LogIntent intent;
    public final String appUserID;
    public final int kind;

    public MessageSupplier(LogIntent intent, String appUserID, int kind) {
        super(0);
        this.intent = intent;
        this.appUserID = appUserID;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                return String.format(AttributionStrings.DELETING_ATTRIBUTES, this.appUserID);
            default:
                return String.format(AttributionStrings.DELETING_ATTRIBUTES_OTHER_USERS, this.appUserID);
        }
    }
}
