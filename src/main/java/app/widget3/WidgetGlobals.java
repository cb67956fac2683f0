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
    public static final Y3.a_2 lock = new Y3.a_2(1);
    public static volatile int cacheRevision;
    public static volatile boolean ready;
}
