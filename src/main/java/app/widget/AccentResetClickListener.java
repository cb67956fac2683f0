package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;

/**
 * Saves item.element as an accent colour. If holder.element holds an earlier colour, that colour is replaced.
 * The saved-colour grid is then rebuilt.
 */
public final class AccentResetClickListener implements View.OnClickListener {
    public final kotlin.jvm.internal.Ref.ObjectRef holder;
    public final Context context;
    public final kotlin.jvm.internal.Ref.IntRef item;
    public final TextView label;
    public final CustomizeFragment owner;
    public final GridLayout grid;
    public final View swatch;
    public final View rootView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;
    public final kotlin.jvm.internal.Ref.ObjectRef state;
    public final int columns;
    public final int spacing;
    public final float weight;

    public AccentResetClickListener(kotlin.jvm.internal.Ref.ObjectRef holder, Context context, kotlin.jvm.internal.Ref.IntRef item, TextView label, CustomizeFragment owner, GridLayout grid, View swatch, View rootView, com.google.android.material.bottomsheet.BottomSheetDialog sheet, kotlin.jvm.internal.Ref.ObjectRef state, int columns, int spacing, float weight) {
        this.holder = holder;
        this.context = context;
        this.item = item;
        this.label = label;
        this.owner = owner;
        this.grid = grid;
        this.swatch = swatch;
        this.rootView = rootView;
        this.sheet = sheet;
        this.state = state;
        this.columns = columns;
        this.spacing = spacing;
        this.weight = weight;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Ref.ObjectRef holder = this.holder;
        Context context = this.context;
        kotlin.jvm.internal.Ref.IntRef item = this.item;
        CustomizeFragment owner = this.owner;
        View rootView = this.rootView;
        com.google.android.material.bottomsheet.BottomSheetDialog sheet = this.sheet;
        kotlin.jvm.internal.Ref.ObjectRef state = this.state;

        // A null or 0 in holder.element means nothing is being replaced, so the colour is only added.
        Integer color = (Integer) holder.element;
        if (color != null && color.intValue() != 0) {
            WidgetTheme.removeSavedAccent(context, color);
            WidgetTheme.addSavedAccent(context, item.element);
            // holder.element is cleared and the label goes back to the accent_save text, so the next
            // click adds rather than replaces again.
            holder.element = null;
            String text = owner.getString(R.string.accent_save);
            label.setText(text);
        } else {
            WidgetTheme.addSavedAccent(context, item.element);
        }

        // Runs in both branches so the grid always shows the stored list after a click.
        CustomizeFragment.populateSavedColors(context, grid, swatch, owner, rootView, sheet, state, columns, spacing, weight);
    }
}
