/*
 * Kotlin one-argument callback that passes a numeric argument to MainActivity.onItemSelected as an
 * int and returns Unit. Both kinds behave the same.
 */
package app.widget.ui;

import com.cyvinix.one4widgets.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MainActivityIntCallback extends Lambda implements Function1 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityIntCallback(MainActivity mainActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Any Number is accepted, and intValue truncates, so 2.9 selects item 2.
        switch (this.kind) {
            case 0:
                this.activity.onItemSelected(((Number) obj).intValue());
                return unit;
            default:
                this.activity.onItemSelected(((Number) obj).intValue());
                return unit;
        }
    }
}
