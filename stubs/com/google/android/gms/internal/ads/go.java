package com.google.android.gms.internal.ads;

import adlog.RequestStatus;

import java.util.Map;

/**
 * Stand-in for a class of the ad SDK (com.google.android.gms.internal.ads, not served) that
 * app.state.StateHolder names. The signal query generator: its encoder and sender. Only the members the app calls; the ads SDK is never started,
 * so nothing here does real work.
 */
public class go {
    public final Encoder f = new Encoder();
    public final Sender d = new Sender();

    public static class Encoder {
        /** The parameters as a query string. */
        public String b(Map parameters) {
            StringBuilder query = new StringBuilder();
            for (Object entry : parameters.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                query.append(query.length() == 0 ? "" : "&").append(pair.getKey()).append('=').append(pair.getValue());
            }
            return query.toString();
        }
    }

    public static class Sender {
        public RequestStatus a(String query, Object extras) {
            return RequestStatus.SUCCESS;
        }
    }
}
