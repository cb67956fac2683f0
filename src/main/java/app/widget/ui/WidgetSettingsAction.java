/*
 * A no-argument callback that captures an activity, widget id, alpha and text, and forwards them
 * unchanged to WidgetConfigActivity.buildPhotoRows on every invocation, so it can be run
 * repeatedly.
 */
package app.widget.ui;

import com.cyvinix.one4widgets.WidgetConfigActivity;

/**
 * Rebuilds the photo rows for one widget using the captured alpha and text, then returns kotlin.Unit.INSTANCE.
 */
public final class WidgetSettingsAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final WidgetConfigActivity activity;
  public final int appWidgetId;
  public final float alpha;
  public final String text;

  public WidgetSettingsAction(WidgetConfigActivity activity, int appWidgetId, float alpha, String text) {
    super(0);
    this.activity = activity;
    this.appWidgetId = appWidgetId;
    this.alpha = alpha;
    this.text = text;
  }

  @Override
  public final Object invoke() {
    float alpha = this.alpha;
    String text = this.text;
    WidgetConfigActivity.buildPhotoRows(activity, appWidgetId, alpha, text);
    return kotlin.Unit.INSTANCE;
  }
}
