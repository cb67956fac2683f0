package app.rating;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Completion of the in-app review request that MainActivityTask kind 7 starts (kind 6, the only
 * one built). A review info that came back starts the review flow over the activity and marks the
 * review as attempted under "rating_prompt", so the prompt is not asked again; a failed request
 * stores its time as last_failure, which holds the next request back for a day.
 */
public final class RatingCompleteListener implements OnCompleteListener {
    public final int kind;
    public final Context context;
    public final SharedPreferences preferences;
    public final ReviewManager manager;

    public RatingCompleteListener(int kind, Context context, SharedPreferences preferences, ReviewManager manager) {
        this.kind = kind;
        this.context = context;
        this.preferences = preferences;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            if (context instanceof Activity) {
                manager.launchReviewFlow((Activity) context, (ReviewInfo) task.getResult());
            }
            preferences.edit().putBoolean("review_attempted", true).apply();
        } else {
            preferences.edit().putLong("last_failure", System.currentTimeMillis()).apply();
        }
    }
}
