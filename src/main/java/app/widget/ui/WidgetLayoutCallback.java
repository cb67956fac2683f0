package app.widget.ui;

import app.widget3.WidgetSlot;

import android.widget.LinearLayout;

import com.cyvinix.one4widgets.WidgetConfigActivity;

import java.util.List;

/**
 * Two callbacks share one class, chosen by variant. The fields are typed Object and cast back in
 * invoke to what each constructor stored.
 */
public final class WidgetLayoutCallback extends v8.l_2 implements u8.c_2 {
  public final Object activity;
  public final Object layoutData;
  public final Object container;
  public final Object callback;
  public final float alpha;
  public final int variant;

  public WidgetLayoutCallback(WidgetConfigActivity activity, WidgetSlot widgetSlot, LinearLayout linearLayout, List list, float alpha) {
    super(1);
    variant = 0;
    this.activity = activity;
    this.layoutData = widgetSlot;
    this.container = linearLayout;
    this.callback = list;
    this.alpha = alpha;
  }

  public WidgetLayoutCallback(v8.w_2 listCallback, float alpha, v.i_2 layoutData,
      v.n_2 container, u8.c_2 callback) {
    super(1);
    variant = 1;
    this.activity = listCallback;
    this.alpha = alpha;
    this.layoutData = layoutData;
    this.container = container;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object obj) {
    // obj must be a Number. The casts throw ClassCastException if the stored fields don't match
    // the variant.
    switch (variant) {
      case 0: {
        Integer color = ((Number) obj).intValue();
        WidgetConfigActivity activity = (WidgetConfigActivity) this.activity;
        // The colour is stored under the slot key before the tile rows are rebuilt.
        activity.accentColours.put(((WidgetSlot) layoutData).key, color);
        List slots = (List) callback;
        float alpha = this.alpha;
        WidgetConfigActivity.buildTileRows((LinearLayout) container, slots, activity, alpha);
        return h8.z_2.a;
      }
      default: {
        long viewId = ((Number) obj).longValue();
        // Field m is read at invoke time, not at construction, and passed to v8.k.c before the
        // cast.
        Object root = ((v8.w_2) this.activity).m;
        v8.k.c(root);
        v.l_2 mode = (v.l_2) root;
        v.n_2 container = (v.n_2) this.container;
        u8.c_2 modeCallback = (u8.c_2) this.callback;
        float alpha = this.alpha;
        v.e_2.h(mode, viewId, alpha, (v.i_2) layoutData, container, modeCallback);
        return h8.z_2.a;
      }
    }
  }
}
