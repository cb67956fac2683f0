/*
 * A one-argument colour callback for WidgetConfigActivity. It takes the chosen colour as a Number
 * and stores it in the activity's accentColours under the captured slot's key. It then rebuilds
 * the tile rows in the captured container from the captured slot list with the captured alpha, and
 * saves the settings.
 */
package app.widget.ui;

import app.widget3.WidgetSlot;

import android.widget.LinearLayout;

import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.List;

public final class WidgetLayoutCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final Object activity;
  public final Object layoutData;
  public final Object container;
  public final Object callback;
  public final float alpha;
  public final int variant;

  /**
   * The only constructor sets variant to 0, so invoke always takes the first branch.
   */
  public WidgetLayoutCallback(WidgetConfigActivity activity, WidgetSlot widgetSlot, LinearLayout linearLayout, List list, float alpha) {
    super(1);
    variant = 0;
    this.activity = activity;
    this.layoutData = widgetSlot;
    this.container = linearLayout;
    this.callback = list;
    this.alpha = alpha;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (variant) {
      case 0: {
        // obj must be a Number: any other type throws ClassCastException, and null throws
        // NullPointerException on intValue.
        Integer color = ((Number) obj).intValue();
        WidgetConfigActivity activity = (WidgetConfigActivity) this.activity;
        // The colour is stored under the slot key before the tile rows are rebuilt, then saved.
        activity.accentColours.put(((WidgetSlot) layoutData).key, color);
        List slots = (List) callback;
        float alpha = this.alpha;
        WidgetConfigActivity.buildTileRows((LinearLayout) container, slots, activity, alpha);
        activity.saveSettings();
        return kotlin.Unit.INSTANCE;
      }
    }
    // Variant 1 is in WidgetLayoutCallbackUncalled (nothing builds it).
    return kotlin.Unit.INSTANCE;
  }
}
