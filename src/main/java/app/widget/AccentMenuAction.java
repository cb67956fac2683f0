/*
 * Opens the edit/delete menu for one saved accent color. invoke receives that accent as a boxed
 * ARGB int and shows a Material dialog listing the edit and delete labels. It hands the color,
 * every captured editor view and the shared Ref holders to AccentUpdateListener, which acts on the
 * chosen item. The Ref objects are shared with whatever built this lambda, so anything the
 * listener writes into them is seen there too.
 */
package app.widget;

import app.widget3.WidgetTheme;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;

/**
 * Kotlin function of one argument. The captured fields are only stored here and are forwarded
 * unchanged to the dialog listener on each call.
 */
public final class AccentMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context $ctx;
    public final CustomizeFragment $helper;
    /**
     * Shared working color of the editor. The listener overwrites it when the user picks edit.
     */
    public final kotlin.jvm.internal.Ref.IntRef $colorHolder;
    /**
     * Holds the accent being edited, or null. The listener sets or clears it.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef $accentHolder;
    public final TextView $accentTitle;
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

    public AccentMenuAction(Context context, CustomizeFragment customizeFragment, kotlin.jvm.internal.Ref.IntRef colorHolder, kotlin.jvm.internal.Ref.ObjectRef accentHolder, TextView textView, kotlin.jvm.internal.Ref.BooleanRef guard, SeekBar seekBar, SeekBar seekBar2, SeekBar seekBar3, EditText editText, ImageView imageView, float f, GridLayout gridLayout, View view, View view2, com.google.android.material.bottomsheet.BottomSheetDialog sheet, kotlin.jvm.internal.Ref.ObjectRef savedAccents, int i, int i2) {
        // Arity 1 matches the single accent argument that invoke expects.
        super(1);
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        this.$ctx = context;
        this.$helper = customizeFragment;
        this.$colorHolder = colorHolder;
        this.$accentHolder = accentHolder;
        this.$accentTitle = textView;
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
        this.$prefCols = i;
        this.$panelPad = i2;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number. Anything else throws ClassCastException, and null throws
        // NullPointerException.
        int baseArgb = ((Number) obj).intValue();
        com.google.android.material.dialog.MaterialAlertDialogBuilder alertDialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this.$ctx);
        ThreadLocal threadLocal = WidgetTheme.currentWidgetId;
        // Item order matters: index 0 is edit and index 1 is delete, which matches the i == 0
        // branch in AccentUpdateListener.onClick.
        alertDialogBuilder.setItems(new CharSequence[]{this.$helper.getString(R.string.accent_edit), this.$helper.getString(R.string.accent_delete)}, new AccentUpdateListener(this.$colorHolder, baseArgb, this.$accentHolder, this.$accentTitle, this.$helper, this.$ctx, this.$guard, this.$redSeek, this.$greenSeek, this.$blueSeek, this.$hex, this.$preview, this.$density, this.$grid, this.$accentRow, this.$rootView, this.$sheet, this.$savedAccents, this.$prefCols, this.$panelPad));
        alertDialogBuilder.show();
        return kotlin.Unit.INSTANCE;
    }
}
