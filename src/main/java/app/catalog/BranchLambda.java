package app.catalog;

import app.dispatch.ListItemScope;

import app.widget.ui.SelectionEvent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.errors.ErrorKind;
import app.errors.ResultValue;

import app.support.PermissionChecker;

import app.serialization.JsonCodec;

import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;

import pairs.Pair2;
import kotlin.Unit;

import app.paywall.PaywallEvent;

import app.functions.Callback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.intrinsics.KotlinIntrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One class for two unrelated four-argument callbacks, chosen by branch. The types of source and
 * target depend on it: branch 0 expects a category list and a MutableState, and any other value
 * expects an event client and a base URL.
 */
public final class BranchLambda extends Lambda implements Function4 {
    public final int branch;
    public final Object source;
    public final Object target;

    public BranchLambda(Object obj, int i, Object obj2) {
        super(4);
        this.branch = i;
        this.source = obj;
        this.target = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.branch) {
            case 0:
                ListItemScope listItemScope = (ListItemScope) obj;
                int iIntValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int iIntValue2 = ((Number) obj4).intValue();
                // Fills in any flags the caller left unset: 4 or 2 for the scope and 32 or 16 for
                // the index, depending on whether the composer reports a change.
                if ((iIntValue2 & 6) == 0) {
                    iIntValue2 |= composer.changed(listItemScope) ? 4 : 2;
                }
                if ((iIntValue2 & 48) == 0) {
                    iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
                }
                // 146 contains bits 2 and 16, the "unchanged" bits set above. The item is
                // therefore re-emitted unless both arguments are unchanged and skipping is
                // allowed.
                if ((iIntValue2 & 147) != 146 || !composer.skipping()) {
                    // The index must lie within the list's bounds, or get throws.
                    SelectionEvent widgetCategory = (SelectionEvent) ((List) this.source).get(iIntValue);
                    composer.startReplaceableGroup(1063112742);
                    WidgetActions function0 = new WidgetActions(widgetCategory, 1, (MutableState) this.target);
                    WidgetBrowserComponents.showCategorySection(widgetCategory, function0, composer, 8);
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                PaywallEvent request = (PaywallEvent) obj;
                app.events.Delay backoff = (app.events.Delay) obj2;
                Callback onSuccess = (Callback) obj3;
                Function2 function2 = (Function2) obj4;
                KotlinIntrinsics.checkNotNullParameter(request, "request");
                KotlinIntrinsics.checkNotNullParameter(backoff, "delay");
                KotlinIntrinsics.checkNotNullParameter(onSuccess, "onSuccess");
                KotlinIntrinsics.checkNotNullParameter(function2, "onError");
                app.events.EventClient paywallClient = (app.events.EventClient) this.source;
                URL baseURL = (URL) this.target;
                KotlinIntrinsics.checkNotNullParameter(baseURL, "baseURL");
                JsonCodec json = app.events.JsonDefaults.instance;
                json.getClass();
                LinkedHashMap jsonObject = app.maps.MapUtils.toMap(json.encode(PaywallEvent.Companion.serializer(), request));
                // If encoding yields no map, the error is reported and passed to onError together
                // with TRUE, and nothing is queued.
                if (jsonObject == null) {
                    ResultValue error = new ResultValue(ErrorKind.UnknownError, "Error encoding paywall event request");
                    PermissionChecker.report(error);
                    function2.invoke(error, Boolean.TRUE);
                } else {
                    app.events.EventRequest eventRequest = new app.events.EventRequest(paywallClient, baseURL, jsonObject, request, 2);
                    // Sends while holding the client's lock, so one caller at a time reads the
                    // queue and retry count and uses them together.
                    synchronized (paywallClient) {
                        paywallClient.send(paywallClient.queue, eventRequest, paywallClient.retries, request.id(), new Pair2(onSuccess, function2), backoff);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
