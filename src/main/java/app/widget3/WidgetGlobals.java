package app.widget3;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public abstract class WidgetGlobals {
    public static boolean pending;
    /**
     * Work posted here runs on the main thread, whichever thread posts it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final ArrayList listeners = new ArrayList();
    /**
     * Posted 10 s after the last activity stops: the app counts as in the background again, so
     * the next background start goes through its throttle.
     */
    public static final Runnable lock = () -> ready = false;
    public static volatile int cacheRevision;
    public static volatile boolean ready;
}
