package app.widget.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.google.android.gms.common.api.Status;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;

import app.adapter.MultiTypeHolder;
import app.rating.RatingCompleteListener;
import app.widget3.CancelResetListener;
import app.widget3.DismissResetListener;
import app.widget3.PermissionSetupUtils;
import app.widget3.WidgetHelper;
import app.widget3.WidgetUtils;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable posted by MainActivity. kind selects the action: 0 and 3 both refresh the UI, and 1 and
 * 5 both update the pro status.
 */
public final class MainActivityTask implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTask(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0: {
                int index = MainActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.refreshUi();
                return;
            }
            case 1: {
                int index = MainActivity.DEFAULT_INDEX;
                mainActivity.updateProStatus(false);
                return;
            }
            case 2: {
                int index = MainActivity.DEFAULT_INDEX;
                mainActivity.applyLayout();
                return;
            }
            case 3: {
                int index = MainActivity.DEFAULT_INDEX;
                mainActivity.refreshUi();
                return;
            }
            case 4: {
                int index = MainActivity.DEFAULT_INDEX;
                // The sheet is shown only while the activity is alive, setup is complete and the
                // stored version is below 157. Otherwise the startup coroutine runs instead.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    kotlin.Lazy setupState = PermissionSetupUtils.permissionItems;
                    if (!PermissionSetupUtils.needsPermissionSetup(mainActivity)) {
                        // Show the "what's new" sheet once per app version
                        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("whats_new_state", 0);
                        if (sharedPreferences.getInt("last_shown_version", 0) < 157) {
                            // The version is stored before showing, so the sheet appears once even
                            // if the user never taps OK.
                            sharedPreferences.edit().putInt("last_shown_version", 157).apply();
                            kotlin.Pair sheet = WidgetHelper.createBottomSheet(mainActivity, R.layout.sheet_whats_new, false);
                            Dialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) sheet.getFirst();
                            ((View) sheet.getSecond()).findViewById(R.id.whats_new_ok).setOnClickListener(new ClickDispatcher(12, dialog));
                            // This is set before show(). The dismiss and cancel listeners are
                            // attached in the same step.
                            WidgetUtils.initialized = true;
                            dialog.setOnDismissListener(new DismissResetListener());
                            dialog.setOnCancelListener(new CancelResetListener());
                            dialog.show();
                            // When the sheet is shown, this run does not launch StartupCoroutine.
                            return;
                        }
                    }
                }
                kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null, new StartupCoroutine(mainActivity, null), 3, null);
                return;
            }
            case 5: {
                int index = MainActivity.DEFAULT_INDEX;
                mainActivity.updateProStatus(false);
                return;
            }
            case 6: {
                int index = MainActivity.DEFAULT_INDEX;
                mainActivity.runDeferredAction();
                return;
            }
            // In-app review request. The preferences under "rating_prompt" gate it, and 86400000
            // ms is 24 hours.
            case 7: {
                Context context = this.activity;
                int index = MainActivity.DEFAULT_INDEX;
                WidgetHelper widgetHelper = WidgetHelper.instanceH;
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("rating_prompt", 0);
                long currentTimeMillis = System.currentTimeMillis();
                int successCount = sharedPreferences.getInt("success_count", 0);
                boolean reviewAttempted = sharedPreferences.getBoolean("review_attempted", false);
                boolean pending = sharedPreferences.getBoolean("pending", false);
                long lastFailure = sharedPreferences.getLong("last_failure", 0L);
                // Ask for a review after two successes, at most once a day after a failure
                if (pending && successCount >= 2 && !reviewAttempted && (lastFailure == 0L || currentTimeMillis - lastFailure >= 86400000L)) {
                    // The flag is checked and set under the helper's lock, so only one request
                    // starts per process. Nothing here resets it.
                    synchronized (widgetHelper) {
                        if (WidgetHelper.flagI) {
                            return;
                        }
                        WidgetHelper.flagI = true;
                    }
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the activity itself when no application context is available.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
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
                    // The listener receives the same preferences and manager, so it can update the
                    // counters once the task ends.
                    task.a(new RatingCompleteListener(6, context, sharedPreferences, reviewManager));
                }
                return;
            }
        }
    }
}
