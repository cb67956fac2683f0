/*
 * Zero-argument callback that captures a container, a context, a scale and a fragment. Each time
 * it is invoked, it rebuilds the tile rows inside that container through
 * SettingsFragment.buildTileRows, so callers can redraw the rows after a setting changes without
 * holding those values themselves.
 */
package app.widget;

import android.content.Context;
import android.widget.LinearLayout;

public final class LayoutRefreshLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final LinearLayout container;
    public final Context context;
    public final float scale;
    public final SettingsFragment fragment;

    public LayoutRefreshLambda(LinearLayout linearLayout, Context context, float f, SettingsFragment settingsFragment) {
        super(0);
        this.container = linearLayout;
        this.context = context;
        this.scale = f;
        this.fragment = settingsFragment;
    }

    @Override
    public final Object invoke() {
        SettingsFragment.buildTileRows(this.container, this.context, this.scale, this.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
