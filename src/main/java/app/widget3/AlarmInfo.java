/*
 * Holds an optional trigger time as a nullable Long next to a display string, with value equality
 * and hashing over both fields.
 */
package app.widget3;

import kotlin.jvm.internal.Intrinsics;

public final class AlarmInfo {
    public final String displayTime;
    public final Long triggerTime;

    public AlarmInfo(Long l, String str) {
        this.triggerTime = l;
        this.displayTime = str;
    }

    public final String getDisplayTime() {
        return this.displayTime;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlarmInfo)) {
            return false;
        }
        AlarmInfo alarmInfo = (AlarmInfo) obj;
        if (!Intrinsics.areEqual(this.triggerTime, alarmInfo.triggerTime) || !Intrinsics.areEqual(this.displayTime, alarmInfo.displayTime)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        Long l = this.triggerTime;
        // The hash is the display string's hash plus 31 times the trigger time's hash, with 0
        // standing in for a null trigger time. For example, a null trigger time gives just
        // displayTime.hashCode().
        return this.displayTime.hashCode() + ((l == null ? 0 : l.hashCode()) * 31);
    }

    public final String toString() {
        return "NextAlarm(triggerTime=" + this.triggerTime + ", displayTime=" + this.displayTime + ")";
    }
}
