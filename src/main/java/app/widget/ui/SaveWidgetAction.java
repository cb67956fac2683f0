/*
 * A no-argument callback that opens WidgetConfigActivity's photo picker for one widget id with the
 * captured text, returning Unit so it can serve as a Kotlin Function0.
 */
package app.widget.ui;

import com.cyvinix.one4widgets.WidgetConfigActivity;

public final class SaveWidgetAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final WidgetConfigActivity activity;
  public final int appWidgetId;
  public final String text;
  public final int variant;

  public SaveWidgetAction(WidgetConfigActivity activity, int appWidgetId, String text, int variant) {
    super(0);
    this.variant = variant;
    this.activity = activity;
    this.appWidgetId = appWidgetId;
    this.text = text;
  }

  @Override
  public final Object invoke() {
    // Only variant 0 passes false as the last argument; every other value, such as 1 or -1,
    // reaches the default branch and passes true.
    switch (variant) {
      case 0: {
        String text = this.text;
        WidgetConfigActivity.startPhotoPicker(activity, appWidgetId, text, false);
        return kotlin.Unit.INSTANCE;
      }
      default: {
        String text = this.text;
        WidgetConfigActivity.startPhotoPicker(activity, appWidgetId, text, true);
        return kotlin.Unit.INSTANCE;
      }
    }
  }
}
