/*
 * Kotlin one-argument callback whose kind decides how a value from the config UI reaches
 * WidgetConfigActivity. Kind 0 is a predicate that keeps widget ids other than the one being
 * configured, kind 1 reacts to a boolean, kind 2 replaces the widget value map and saves, and the
 * remaining kinds each store one int setting. Only kind 2 calls saveSettings; the int setters only
 * update their field.
 */
package app.widget.ui;

import android.app.Activity;

import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WidgetConfigCallback extends Lambda implements Function1 {
    public final int kind;
    public final WidgetConfigActivity activity;

    public WidgetConfigCallback(WidgetConfigActivity widgetConfigActivity, int kind) {
        super(1);
        this.kind = kind;
        this.activity = widgetConfigActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Returns a Boolean: with appWidgetId 42, id 42 gives false and 17 gives true.
                return ((Number) obj).intValue() != this.activity.appWidgetId;
            case 1:
                // Only true does anything, and the posted task runs on the UI thread whatever
                // thread invoked this.
                if ((Boolean) obj) {
                    Activity activity = this.activity;
                    activity.runOnUiThread(new H0.l_2(7, activity));
                }
                return Unit.INSTANCE;
            case 2: {
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "it");
                WidgetConfigActivity activity = this.activity;
                // The map is stored by reference rather than copied, and saveSettings runs at
                // once.
                activity.widgetValues = map;
                activity.saveSettings();
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = ((Number) obj).intValue();
                this.activity.backgroundColor = intValue;
                return Unit.INSTANCE;
            }
            case 4: {
                int intValue = ((Number) obj).intValue();
                this.activity.textColor = intValue;
                return Unit.INSTANCE;
            }
            case 5: {
                int intValue = ((Number) obj).intValue();
                this.activity.accentColor = intValue;
                return Unit.INSTANCE;
            }
            case 6: {
                int intValue = ((Number) obj).intValue();
                this.activity.secondaryTextColor = intValue;
                return Unit.INSTANCE;
            }
            case 7: {
                int intValue = ((Number) obj).intValue();
                this.activity.iconColor = intValue;
                return Unit.INSTANCE;
            }
            case 8: {
                int intValue = ((Number) obj).intValue();
                this.activity.cornerRadius = intValue;
                return Unit.INSTANCE;
            }
            case 9: {
                int intValue = ((Number) obj).intValue();
                this.activity.backgroundAlpha = intValue;
                return Unit.INSTANCE;
            }
            case 10: {
                int intValue = ((Number) obj).intValue();
                this.activity.textSize = intValue;
                return Unit.INSTANCE;
            }
            case 11: {
                int intValue = ((Number) obj).intValue();
                this.activity.padding = intValue;
                return Unit.INSTANCE;
            }
            default: {
                // Catches every kind not listed, such as 12, and stores the value into iconSize.
                int intValue = ((Number) obj).intValue();
                this.activity.iconSize = intValue;
                return Unit.INSTANCE;
            }
        }
    }
}
