package app.tasks3;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

/**
 * Runs one of three actions chosen by kind. Kind 0 hands a serializable payload to the host's
 * target. Kind 1 delivers a result by index. Any other kind reports a send failure.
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
            case 0:
                ((ActionTarget) ((ActionHost) owner).target).accept(index, (Serializable) payload);
                break;
            case 1: {
                c.l_2 registry = (c.l_2) owner;
                E7.d_2 value = (E7.d_2) payload;
                // An index with no registered key is dropped silently.
                String str = (String) registry.a.get(index);
                if (str != null) {
                    f.e_2 record = (f.e_2) registry.e.get(str);
                    f.b_2 resultCallback = record != null ? record.a : null;
                    Object result = value.a;
                    // Without a callback the result is kept; otherwise it is delivered if the launch is still pending.
                    if (resultCallback == null) {
                        registry.g.remove(str);
                        registry.f_3.put(str, result);
                    } else {
                        f.b_2 callback = record.a;
                        // The callback runs only if the key was still in d, so it fires at most
                        // once per entry.
                        if (registry.d.remove(str)) {
                            callback.a(result);
                        }
                    }
                }
                break;
            }
            default: {
                c.l_2 registry = (c.l_2) owner;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                // Any kind other than 0 or 1 wraps the exception in an intent-sender request
                // Intent and passes it on for this index with code 0.
                Intent intent = new Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                registry.a(index, 0, intent);
                break;
            }
        }
    }
}
