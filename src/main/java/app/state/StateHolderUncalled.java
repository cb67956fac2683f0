// Kinds/members of StateHolder that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). No file builds a StateHolder over a View (kind 0, the text input
// service holder whose lazy InputMethodManager is TaskDispatcher kind 18).
// The default kind's record members (setPostCallback, takeCallback, clearFlag, removeCallback) are
// RecyclerView's ViewInfoStore: its InfoRecord and pool are package-private in recyclerview 1.3.2 and
// LongSparseArray's DELETED marker is private in collection 1.4.4. saveAttributes is RevenueCat's
// SubscriberAttributesCache.cleanUpSubscriberAttributeCache: its legacy-migration helpers take the
// library's own cache class, which this holder is not.
package app.state;

import android.content.SharedPreferences;

import java.util.LinkedHashMap;
import android.view.View;

import anim.HolderInfo;
import collection.ArrayMarkers;
import collection.EvalData;
import collection.ItemIdArray;
import migration.CharUtils;
import recycler.Loader;
import recycler.WidgetIdLookup;

import app.tasks.TaskDispatcher;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

final class StateHolderUncalled {
    public int kind;
    public Object primary;
    public Object secondary;

    public StateHolderUncalled(final View primary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = LazyKt.lazy(LazyThreadSafetyMode.NONE, new TaskDispatcher(18, this));
    }

    public void setPostCallback(final Loader loader, final HolderInfo holderInfo) {
        final EvalData evalData = (EvalData)this.primary;
        WidgetIdLookup value;
        // A record is taken from the shared pool only when the loader has none yet, and an
        // existing preInfo is kept.
        if ((value = (WidgetIdLookup)evalData.get(loader)) == null) {
            value = WidgetIdLookup.obtain();
            evalData.put(loader, value);
        }
        value.postInfo = holderInfo;
        // 0x8 is the POST bit that takeCallback(loader, 8) later reads and clears.
        value.flags |= 0x8;
    }

    /**
     * Bit 4 is PRE and bit 8 is POST. If the requested bit is not set, this returns null without
     * checking n, so an invalid flag throws only when the record already carries it. For flags
     * 0xC, taking 4 leaves 0x8 and keeps the record; taking 8 afterwards leaves 0 and recycles it.
     */
    public HolderInfo takeCallback(final Loader loader, final int n) {
        final EvalData evalData = (EvalData)this.primary;
        final int d = evalData.indexOfKey(loader);
        if (d >= 0) {
            final WidgetIdLookup widgetIdLookup = (WidgetIdLookup)evalData.valueAt(d);
            if (widgetIdLookup != null) {
                if ((widgetIdLookup.flags & n) != 0x0) {
                    // The bit is cleared before the flag is validated, so a record that hits the
                    // exception has still lost that bit.
                    final int a = ~n & widgetIdLookup.flags;
                    widgetIdLookup.flags = a;
                    HolderInfo info;
                    if (n == 4) {
                        info = widgetIdLookup.preInfo;
                    }
                    else {
                        if (n != 8) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }
                        info = widgetIdLookup.postInfo;
                    }
                    // Recycle the record once neither PRE nor POST is set.
                    if ((a & 0xC) == 0x0) {
                        // The fields are cleared before release so that a pooled record holds no
                        // stale HolderInfo references when it is obtained again.
                        evalData.removeAt(d);
                        widgetIdLookup.flags = 0;
                        widgetIdLookup.preInfo = null;
                        widgetIdLookup.postInfo = null;
                        WidgetIdLookup.pool.release(widgetIdLookup);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    public void clearFlag(final Loader loader) {
        final WidgetIdLookup widgetIdLookup = (WidgetIdLookup)((EvalData)this.primary).get(loader);
        if (widgetIdLookup == null) {
            return;
        }
        // Only bit 0 is cleared (0xFFFFFFFE is ~1). The record stays in the map even if its flags
        // drop to zero, and it is not recycled here.
        widgetIdLookup.flags &= 0xFFFFFFFE;
    }

    public void removeCallback(final Loader loader) {
        final ItemIdArray ids = (ItemIdArray)this.secondary;
        // The scan runs from the end and stops at the first match, so only the highest-index slot
        // holding this loader is marked.
        for (int i = ids.size() - 1; i >= 0; --i) {
            if (loader == ids.valueAt(i)) {
                final Object[] values = ids.values;
                if (values[i] != ArrayMarkers.DELETED) {
                    // The slot is marked deleted rather than removed, and garbage records that the
                    // array still needs compacting. The check avoids setting garbage again for a
                    // slot that is already marked.
                    values[i] = ArrayMarkers.DELETED;
                    ids.garbage = true;
                }
                break;
            }
        }
        final WidgetIdLookup widgetIdLookup = (WidgetIdLookup)((EvalData)this.primary).remove(loader);
        // The record is cleared and returned to the pool so that later callers of obtain do not
        // see this loader's data.
        if (widgetIdLookup != null) {
            widgetIdLookup.flags = 0;
            widgetIdLookup.preInfo = null;
            widgetIdLookup.postInfo = null;
            WidgetIdLookup.pool.release(widgetIdLookup);
        }
    }

    public synchronized void saveAttributes(final String str, final SharedPreferences.Editor editor) {
        // The lock order is this object, then CharUtils.class. Other code taking both locks must
        // use the same order to avoid deadlock.
        synchronized (CharUtils.class) {
            LinkedHashMap pending = CharUtils.readPending(this);
            if (pending.isEmpty()) {
                pending = null;
            }
            // Pending attributes are staged into the same editor before writeAttributes adds its
            // own value, so both changes land in a single edit.
            if (pending != null) {
                CharUtils.writePending(this, pending, editor);
            }
        }
        // This call runs outside the CharUtils lock but still under this object's monitor.
        this.writeAttributes(str, editor);
    }
}
