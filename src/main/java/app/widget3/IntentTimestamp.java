package app.widget3;

import android.content.Intent;

// Pairs an intent with a timestamp
public final class IntentTimestamp {
    /**
     * Stores the given Intent reference directly, so later changes to that Intent show through
     * here.
     */
    public final Intent intent;
    public final long timestamp;
    public IntentTimestamp(Intent intent, long timestamp) { this.intent = intent; this.timestamp = timestamp; }
}
