package app.widget.ui;

import com.cyvinix.one4widgets.WidgetUnlockActivity;

/**
 * Every kind finishes the activity and returns the unit value.
 */
public final class FinishActivityAction extends v8.l_2 implements u8.a_2 {
    public final int kind;
    public final WidgetUnlockActivity activity;

    public FinishActivityAction(WidgetUnlockActivity widgetUnlockActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = widgetUnlockActivity;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                return h8.z_2.a;
            default:
                this.activity.finish();
                return h8.z_2.a;
        }
    }
}
