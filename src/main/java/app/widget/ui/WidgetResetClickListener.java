/*
 * Two constructors choose the button's kind, and each fills only the fields its own kind reads,
 * leaving the rest null. Kind 0 rewinds the seek bar, recolours the preview, stores the shade,
 * schedules a widget refresh and redraws the sheet's rows. Kind 1 passes the accent held at click
 * time to CustomizeFragment.saveCustomAccent.
 */
package app.widget.ui;

import app.widget.CustomizeFragment;
import app.widget3.WidgetRefresher2;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Ref;

/**
 * Buttons of the customize sheets. Kind 0 resets the Material You shade to its midpoint; kind 1
 * applies the custom accent being edited.
 */
public final class WidgetResetClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomizeFragment fragment;
    public final Context context;
    public final View rootView;
    public final View preview;
    public final SeekBar seek;
    /**
     * A holder rather than an int, so the click reads whatever value the editor put in it after
     * construction. It is null for kind 0.
     */
    public final Ref.IntRef color;
    public final BottomSheetDialog sheet;

    public WidgetResetClickListener(CustomizeFragment fragment, Context context, View rootView, View preview, SeekBar seek) {
        this.kind = 0;
        this.fragment = fragment;
        this.context = context;
        this.rootView = rootView;
        this.preview = preview;
        this.seek = seek;
        this.color = null;
        this.sheet = null;
    }

    public WidgetResetClickListener(Ref.IntRef color, Context context, CustomizeFragment fragment, View rootView, BottomSheetDialog sheet) {
        this.kind = 1;
        this.color = color;
        this.context = context;
        this.fragment = fragment;
        this.rootView = rootView;
        this.sheet = sheet;
        this.preview = null;
        this.seek = null;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // 50 is the shade the sheet starts from when nothing is stored.
                this.seek.setProgress(50);
                CustomizeFragment.applyStoredTint(50, this.context, this.preview);
                // The same 50 is saved under my_darkness, so the stored shade matches the seek bar
                // and preview. apply() writes in the background.
                this.context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit().putInt("my_darkness", 50).apply();
                WidgetRefresher2.scheduleRefreshOnce(this.context);
                this.fragment.refreshRows(this.rootView);
                break;
            // Any kind other than 0 lands here. Only the second constructor sets a kind other than
            // 0, so color and sheet are non-null on this path.
            default:
                CustomizeFragment.saveCustomAccent(this.context, this.fragment, this.rootView, this.sheet, this.color.element);
                break;
        }
    }
}
