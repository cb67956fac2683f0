package app.widget3

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A refresh batch (WidgetRefresher2): it counts the widget renders started in it
 * (WidgetRenderer5.renderWidgets) until each provider has handled its update, so the thread that
 * opened the batch can wait for all of them (WidgetRenderer5.awaitRender). A batch opened inside
 * [parent] counts its renders there too; WidgetRefresher2 opens only outermost batches (null).
 */
class BatchScope(@JvmField val parent: BatchScope?) {
    private val lock = ReentrantLock()
    private val idle = lock.newCondition()
    private var pending = 0

    /** A render of this batch has started. */
    fun begin() {
        lock.withLock { pending++ }
        parent?.begin()
    }

    /** A render of this batch has finished. */
    fun finish() {
        lock.withLock {
            if (pending > 0) pending--
            if (pending == 0) idle.signalAll()
        }
        parent?.finish()
    }

    /** Renders started and not yet finished. */
    fun pendingCount(): Int = lock.withLock { pending }

    /** Waits up to [timeoutMillis] for every started render; true when none is left. */
    fun await(timeoutMillis: Long): Boolean = lock.withLock {
        var nanos = TimeUnit.MILLISECONDS.toNanos(timeoutMillis)
        while (pending > 0) {
            if (nanos <= 0L) return false
            nanos = idle.awaitNanos(nanos)
        }
        true
    }
}
