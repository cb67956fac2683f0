/*
 * Publishes an observable range of indices around the latest index, snapped to chunk boundaries
 * and padded by extraCount on each side. Because of structural equality, readers are notified only
 * when the range itself changes.
 */
package E;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** Observable index range around the current index, moved in steps of the chunk size. */
public final class O implements State {
    public final int m;
    public final int n;
    public final MutableState o;
    public int p;

    public O(int firstIndex, int chunkSize, int extraCount) {
        this.m = chunkSize;
        this.n = extraCount;
        // Example: firstIndex 25, chunkSize 10 and extraCount 5 give chunkStart 20 and the range
        // 15 until 35, that is 15..34.
        int chunkStart = firstIndex / chunkSize * chunkSize;
        // The lower bound is clamped at 0, so index 3 with the values above gives 0 until 15.
        o = SnapshotStateKt.mutableStateOf(RangesKt.until(Math.max(chunkStart - extraCount, 0), chunkStart + chunkSize + extraCount), SnapshotStateKt.structuralEqualityPolicy());
        this.p = firstIndex;
    }

    /**
     * chunkSize must be nonzero because it is used as a divisor.
     */
    public final void c(int index) {
        // Moving from 21 to 27 sets an equal range, which the equality policy keeps from notifying
        // readers.
        if (index != this.p) {
            this.p = index;
            int chunkSize = this.m;
            int chunkStart = index / chunkSize * chunkSize;
            int extraCount = this.n;
            IntRange range = RangesKt.until(Math.max(chunkStart - extraCount, 0), chunkStart + chunkSize + extraCount);
            o.setValue(range);
        }
    }

    @Override
    public final Object getValue() {
        return (IntRange) o.getValue();
    }
}
