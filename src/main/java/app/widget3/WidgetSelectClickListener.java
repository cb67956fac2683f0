/*
 * Click handler for one option of the secondary choice. It stores its position in the shared
 * secondaryIndex, refreshes the swatch previews and reapplies the settings to the preview. Unlike
 * PaywallClickListener, it has no locked path.
 */
package app.widget3;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.widget.ui.WidgetInfo;
import kotlin.jvm.internal.Ref;

public final class WidgetSelectClickListener implements View.OnClickListener {
    public final Ref.IntRef secondaryIndex;

    /**
     * Position written into secondaryIndex when this option is tapped.
     */
    public final int position;

    public final ArrayList previews;

    public final float scale;

    public final Context context;

    public final WidgetInfo widget;

    public final LinkedHashMap settings;

    public final FrameLayout preview;

    public final Ref.IntRef primaryIndex;

    public WidgetSelectClickListener(Ref.IntRef secondaryIndex, int position, ArrayList arrayList, float scale, Context context, WidgetInfo widgetInfo, LinkedHashMap linkedHashMap, FrameLayout frameLayout, Ref.IntRef primaryIndex) {
        this.secondaryIndex = secondaryIndex;
        this.position = position;
        this.previews = arrayList;
        this.scale = scale;
        this.context = context;
        this.widget = widgetInfo;
        this.settings = linkedHashMap;
        this.preview = frameLayout;
        this.primaryIndex = primaryIndex;
    }

    @Override
    public final void onClick(View view) {
        Ref.IntRef secondaryIndex = this.secondaryIndex;
        ArrayList arrayList = this.previews;
        Context context = this.context;
        WidgetInfo widgetInfo = this.widget;
        LinkedHashMap linkedHashMap = this.settings;
        Ref.IntRef primaryIndex = this.primaryIndex;
        // The index is written before both calls so they see the new selection. Tapping position 3
        // makes the swatches and the preview both use 3.
        secondaryIndex.element = this.position;
        WidgetStyles.updateSwatchPreviews(arrayList, secondaryIndex, this.scale, context);
        // primaryIndex is read as it stands, so the other selection is kept.
        WidgetStyles.applyWidgetSettings(context, widgetInfo, linkedHashMap, this.preview, primaryIndex, secondaryIndex);
    }
}
