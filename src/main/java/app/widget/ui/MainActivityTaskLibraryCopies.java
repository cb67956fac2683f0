package app.widget.ui;

/*
 * MainActivityTask kind 7 carried, inlined, the Play In-App Review library's own request code
 * (ReviewManager.requestReviewFlow: the review service, its Play Core logger, its connection and
 * the failed-Status task when the Play Store is missing). The kind now calls the served library
 * (com.google.android.play:review); the copy stands here verbatim and is left out of the build (README).
 */
final class MainActivityTaskLibraryCopies {
    private MainActivityTaskLibraryCopies() {
    }

    static void requestReviewFlow(android.content.Context reviewContext) {
                    Object[] args = new Object[1];
                    J5.f_2 reviewService = new J5.f_2(reviewContext);
                    MultiTypeHolder reviewManager = new MultiTypeHolder(reviewService);
                    J5.f_2 service = (J5.f_2) reviewManager.primary;
                    args[0] = service.b;
                    K5.e_2 logger = J5.f_2.c;
                    logger.e("requestInAppReview (%s)", args);
                    K5.i_2 connection = service.a;
                    b5.o_2 task;
                    // Without a connection, the task completes at once with a failed Status
                    // carrying error code -1.
                    if (connection == null) {
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore",
                                    K5.e_2.g(logger.m,
                                    "Play Store app is either not installed or not the official version", noArgs));
                        }
                        Locale locale = Locale.getDefault();
                        Integer errorCode = -1;
                        HashMap errorNames = L5.a_2.a;
                        Integer errorKey = -1;
                        String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                !errorNames.containsKey(errorKey) ? ""
                                : (String) errorNames.get(errorKey)
                                + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                                + (String) L5.a_2.b.get(errorKey) + ")");
                        Status status = new Status(-1, message, null, null);
                        task = L3.S_2.w(new G5.a_2(status));
                    } else {
                        b5.h_2 source = new b5.h_2();
                        J5.d_2 request = new J5.d_2(service, source, source);
                        K5.g_2 runnable = new K5.g_2(connection, source, source, request);
                        // The request is posted to the connection's handler. The task completes
                        // through source.
                        connection.a().post(runnable);
                        task = source.a;
                    }
    }
}
