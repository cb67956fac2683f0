package app.tasks3;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResultRegistry;

/**
 * Runs one of three actions chosen by kind. Kind 0 hands a serializable payload to the host's
 * target. Kind 1 delivers a result by index. Any other kind reports a send failure. Kinds 0 and 1
 * are in ActivityResultDispatcherUncalled.
 */
public final class ActivityResultDispatcher implements Runnable {
    public final int kind;
    public final Object owner;
    public final int index;
    public final Object payload;

    public ActivityResultDispatcher(Object owner, int index, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                ActivityResultRegistry registry = (ActivityResultRegistry) owner;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                // Any kind other than 0 or 1 wraps the exception in an intent-sender request
                // Intent and passes it on for this index with code 0.
                Intent intent = new Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                registry.dispatchResult(index, 0, intent);
                break;
            }
        }
    }
}
