/*
 * Carries out the edit or delete choice for one saved accent. Choosing edit loads the accent into
 * the editor: the shared color holder, the RGB sliders, the hex field and the preview circle. It
 * then marks the accent as the one being edited and relabels the title. Any other choice deletes
 * the accent from storage and rebuilds the saved-colors grid. Before that, it clears the editing
 * mark if the mark pointed at this same accent, so the title falls back to the save label.
 */
package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;

public final class AccentUpdateListener implements DialogInterface.OnClickListener {
    /**
     * The saved accent this menu was opened for, as an ARGB int.
     */
    public final int $accentColor;
    public final kotlin.jvm.internal.Ref.IntRef $colorHolder;
    public final kotlin.jvm.internal.Ref.ObjectRef $accentHolder;
    public final TextView $accentTitle;
    public final CustomizeFragment $helper;
    public final Context $ctx;
    /**
     * Passed to the slider and hex setters along with the controls they update.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef $guard;
    public final SeekBar $redSeek;
    public final SeekBar $greenSeek;
    public final SeekBar $blueSeek;
    public final EditText $hex;
    public final ImageView $preview;
    public final float $density;
    public final GridLayout $grid;
    public final View $accentRow;
    public final View $rootView;
    public final com.google.android.material.bottomsheet.BottomSheetDialog $sheet;
    public final kotlin.jvm.internal.Ref.ObjectRef $savedAccents;
    public final int $prefCols;
    public final int $panelPad;

    public AccentUpdateListener(kotlin.jvm.internal.Ref.IntRef colorHolder, int i, kotlin.jvm.internal.Ref.ObjectRef accentHolder, TextView textView, CustomizeFragment customizeFragment, Context context, kotlin.jvm.internal.Ref.BooleanRef guard, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, EditText editText, ImageView imageView, float f, GridLayout gridLayout, View view, View view2, com.google.android.material.bottomsheet.BottomSheetDialog sheet, kotlin.jvm.internal.Ref.ObjectRef savedAccents, int i2, int i3) {
        super();
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.$colorHolder = colorHolder;
        this.$accentColor = i;
        this.$accentHolder = accentHolder;
        this.$accentTitle = textView;
        this.$helper = customizeFragment;
        this.$ctx = context;
        this.$guard = guard;
        this.$redSeek = seekBar;
        this.$greenSeek = seekBar2;
        this.$blueSeek = seekBar3;
        this.$hex = editText;
        this.$preview = imageView;
        this.$density = f;
        this.$grid = gridLayout;
        this.$accentRow = view;
        this.$rootView = view2;
        this.$sheet = sheet;
        this.$savedAccents = savedAccents;
        this.$prefCols = i2;
        this.$panelPad = i3;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        // Index 0 is the first dialog item, edit. Every other index falls through to delete.
        if (i == 0) {
            // Writing the holder first makes the editor's working color the accent itself before
            // the controls are synced to it.
            this.$colorHolder.element = this.$accentColor;
            CustomizeFragment.setSlidersFromColor(this.$guard, this.$redSeek, this.$greenSeek, this.$blueSeek, this.$accentColor);
            CustomizeFragment.setHexText(this.$guard, this.$hex, this.$accentColor);
            CustomizeFragment.tintCircle(this.$preview, this.$density, this.$accentColor);
            // A non-null holder marks which saved accent a later save should update, and the title
            // switches to the update label to match.
            this.$accentHolder.element = Integer.valueOf(this.$accentColor);
            this.$accentTitle.setText(this.$helper.getString(R.string.accent_update));
            return;
        }
        Integer selected = (Integer) this.$accentHolder.element;
        // Comparing an Integer with an int unboxes it, so this is a value comparison. A null
        // holder skips the branch.
        if (selected != null && selected == this.$accentColor) {
            this.$accentHolder.element = null;
            this.$accentTitle.setText(this.$helper.getString(R.string.accent_save));
        }
        // Removal happens after the editing mark is cleared. The grid is rebuilt afterwards so it
        // shows the shorter list.
        WidgetTheme.removeSavedAccent(this.$ctx, this.$accentColor);
        CustomizeFragment.populateSavedColors(this.$ctx, this.$grid, this.$accentRow, this.$helper, this.$rootView, this.$sheet, this.$savedAccents, this.$prefCols, this.$panelPad, this.$density);
    }
}
