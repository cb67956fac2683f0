/*
 * Runnable that performs one of eight MainActivity actions chosen by kind. Kinds 0 to 3, 5 and 6
 * just call refreshUi, updateProStatus(false), applyLayout or runDeferredAction. Kind 4 is a
 * startup step: it either shows the what's-new bottom sheet or launches StartupCoroutine. Kind 7
 * decides from stored counters whether to start a Play in-app review request. Any other kind does
 * nothing.
 */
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
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import app.widget3.CancelResetListener;
import app.widget3.DismissResetListener;
import app.widget3.PermissionSetupUtils;
import app.widget3.WidgetHelper;
import app.widget3.WidgetUtils;

import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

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
                // PreferenceListener posts this kind when is_pro changes; kind 5 makes the same
                // call.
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
                // A finishing or destroyed activity, a pending permission setup or an already
                // recorded version each skip the sheet and fall through to StartupCoroutine.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed()) {
                    kotlin.Lazy setupState = PermissionSetupUtils.permissionItems;
                    if (!PermissionSetupUtils.needsPermissionSetup(mainActivity)) {
                        // Show the "what's new" sheet once per app version
                        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("whats_new_state", Context.MODE_PRIVATE);
                        // The version is written before the sheet is shown, so the sheet does not
                        // come back even if the user leaves without tapping OK; a stored 150, for
                        // example, shows it once and stores 157.
                        if (sharedPreferences.getInt("last_shown_version", 0) < 157) {
                            sharedPreferences.edit().putInt("last_shown_version", 157).apply();
                            // createBottomSheet returns the dialog as its first value and a View
                            // holding the OK button as its second.
                            kotlin.Pair sheet = WidgetHelper.createBottomSheet(mainActivity, R.layout.sheet_whats_new, false);
                            Dialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) sheet.getFirst();
                            ((View) sheet.getSecond()).findViewById(R.id.whats_new_ok).setOnClickListener(new ClickDispatcher(12, dialog));
                            WidgetUtils.initialized = true;
                            dialog.setOnDismissListener(new DismissResetListener());
                            dialog.setOnCancelListener(new CancelResetListener());
                            dialog.show();
                            // Returning here means StartupCoroutine is not launched on the run
                            // that shows the sheet.
                            return;
                        }
                    }
                }
                // Runs in the activity's lifecycle scope, so the coroutine is cancelled when the
                // activity is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartupCoroutine(mainActivity, null));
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
            case 7: {
                Context context = this.activity;
                int index = MainActivity.DEFAULT_INDEX;
                WidgetHelper widgetHelper = WidgetHelper.INSTANCE;
                SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences("rating_prompt", Context.MODE_PRIVATE);
                long currentTimeMillis = System.currentTimeMillis();
                // Missing keys read as 0, false and 0, so a fresh install does not qualify until
                // pending is set and two successes are counted.
                int successCount = sharedPreferences.getInt("success_count", 0);
                boolean reviewAttempted = sharedPreferences.getBoolean("review_attempted", false);
                boolean pending = sharedPreferences.getBoolean("pending", false);
                long lastFailure = sharedPreferences.getLong("last_failure", 0L);
                // Ask for a review after two successes, at most once a day after a failure
                if (pending && successCount >= 2 && !reviewAttempted && (lastFailure == 0L || currentTimeMillis - lastFailure >= 86400000L)) {
                    // The check and the set of reviewRequestStarted happen under one lock, so two
                    // runs that pass the pref checks together start at most one request; while the
                    // flag stays set, later runs return here.
                    synchronized (widgetHelper) {
                        if (WidgetHelper.reviewRequestStarted) {
                            return;
                        }
                        WidgetHelper.reviewRequestStarted = true;
                    }
                    Context applicationContext = context.getApplicationContext();
                    // Falls back to the activity when no application context is available.
                    Context reviewContext = applicationContext == null ? context : applicationContext;
                    ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
                    Task task = reviewManager.requestReviewFlow();
                    // The listener receives the activity, the prefs and the review manager so it
                    // can act when requestReviewFlow completes.
                    task.addOnCompleteListener(new RatingCompleteListener(6, context, sharedPreferences, reviewManager));
                }
                return;
            }
        }
    }
}
