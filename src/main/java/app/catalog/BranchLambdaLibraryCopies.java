package app.catalog;

/*
 * The default branch of BranchLambda: a newer RevenueCat's paywall-event sender (the backend call that
 * encodes a paywall event request and queues it on the events client, reporting an encoding error).
 * RevenueCat builds its own; nothing in the app constructs it, and its classes (event client, request,
 * JSON defaults) are internal to the library. Kept verbatim, not built (listed on build/excluded.txt).
 */

import app.errors.ErrorKind;
import app.errors.ResultValue;

import app.support.PermissionChecker;

import app.serialization.JsonCodec;

import java.net.URL;
import java.util.LinkedHashMap;

import pairs.Pair2;
import kotlin.Unit;

import app.paywall.PaywallEvent;

import app.functions.Callback;
import kotlin.jvm.functions.Function2;

import app.intrinsics.KotlinIntrinsics;

final class BranchLambdaLibraryCopies {
    public final Object source;
    public final Object target;

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.branch) {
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
