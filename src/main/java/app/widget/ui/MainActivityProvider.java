/*
 * Zero-argument callback bound to a MainActivity, with its behavior fixed by mode when invoke
 * runs. Mode 0 runs handleAction and returns Unit. Mode 1 returns the activity's "pro_data"
 * preferences. Any other mode builds a new PrefsHolder around the activity on each call.
 */
package app.widget.ui;

import app.prefs.PrefsHolder;

import com.cyvinix.one4widgets.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument callbacks for {@link MainActivity}, selected by {@code mode}.
 */
public final class MainActivityProvider extends Lambda implements Function0 {
    public final int mode;

    public MainActivityProvider(MainActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                activity.handleAction();
                return Unit.INSTANCE;
            }
            case 1:
                // Mode 0 here is Context.MODE_PRIVATE, so the file is private to this app.
                return activity.getSharedPreferences("pro_data", 0);
            default:
                return new PrefsHolder(activity);
        }
    }

    public final MainActivity activity;
}
