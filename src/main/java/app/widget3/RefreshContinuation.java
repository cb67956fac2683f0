/*
 * Holds the suspended state of HealthDataSyncer.syncToPreferences; its fields keep that method's
 * locals, such as context, Health Connect client, widget classes, timestamp and editor, and label
 * marks where to resume. invokeSuspend stores the result and re-enters syncToPreferences with this
 * object, passing null and false for the other arguments.
 */
package app.widget3;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.util.Set;

public final class RefreshContinuation
extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object state;
    public Context context;
    public androidx.health.connect.client.HealthConnectClient settings;
    public Set widgetClasses;
    public Instant timestamp;
    public Object first;
    public Object second;
    public Object third;
    public SharedPreferences.Editor editor;
    public boolean changed;
    public Object result;
    public int label;
    public final HealthDataSyncer outer;

    public RefreshContinuation(HealthDataSyncer loader, kotlin.coroutines.jvm.internal.ContinuationImpl $completion) {
        super($completion);
        this.outer = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks a resumption, so the re-entered method reuses this object
        // instead of making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.outer.syncToPreferences(null, false, this);
    }
}
