package app.dispatch;

import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument lambda group. Kind 10 opens the privacy choices once the consent information is
 * up to date (first: the consent information, second: the activity, third: the done callback);
 * kind 17 builds the debug line about subscriber attributes not synced yet (second: the
 * attributes, third: the app user id).
 */
public final class DispatchLambda extends Lambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public DispatchLambda(int kind, Object first, Object second, Object third) {
        super(0);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 17: {
                Map attributes = (Map) this.second;
                String line = "Found " + attributes.size() + " unsynced attributes for App User ID: " + this.third;
                return attributes.isEmpty() ? line : line + "\n" + CollectionsKt.joinToString(attributes.values(), "\n", "", "", -1, "...", null);
            }
            default: {
                // The consent information asks for no privacy options form, so there is no form to
                // show: the done callback reports the choices as unavailable.
                ((Function1) this.third).invoke(null);
                return Unit.INSTANCE;
            }
        }
    }
}
