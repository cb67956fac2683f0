/*
 * Handles a tap on one row of an element's option dialog by matching the row's text against
 * localized labels: colour opens TileConfig's picker, font and size open single-choice lists, and
 * any other text resets. Each branch passes the same shared list state (styles, items, search
 * field, visible entries, selection flag, edit button, selected keys) to the next listener or to
 * WidgetPrefs.applyElementStyles, which applies the change and redraws the list.
 */
package app.widget3;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import app.widget.ui.WidgetConfigCallback;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.WidgetConfigActivity;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Ref;

/**
 * The rows of WidgetPrefs.showElementOptions: the colour picker, the font list, the size list, or
 * the reset of the selected elements' styles.
 */
public final class ElementActionListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public final String title;
    /**
     * Element whose own colour is the picker's default and which the font previews draw with.
     */
    public final ElementInfo first;
    /**
     * Current style; its color, font and scale choose which row starts checked in each dialog.
     */
    public final Style style;
    /**
     * Row labels as shown, matched by text in onClick, so a label must equal its localized string
     * exactly for that branch to run.
     */
    public final String[] options;
    public final LinkedHashMap styles;
    public final List items;
    public final WidgetConfigCallback screen;
    public final EditText searchField;
    /**
     * Ref holders let the listeners built here read and change the list's visible entries with
     * their creator.
     */
    public final Ref.ObjectRef visibleEntries;
    public final ArrayList entries;
    public final ListView listView;
    /**
     * Shared selection-mode flag, held in a Ref for the same reason.
     */
    public final Ref.BooleanRef selecting;
    public final Button editButton;
    public final LinkedHashSet selectedKeys;
    public final float scale;

    public ElementActionListener(Activity activity, String title, ElementInfo first, Style style, String[] options, LinkedHashMap styles, List items, WidgetConfigCallback screen, EditText searchField, Ref.ObjectRef visibleEntries, ArrayList entries, ListView listView, Ref.BooleanRef selecting, Button editButton, LinkedHashSet selectedKeys, float scale) {
        this.activity = activity;
        this.title = title;
        this.first = first;
        this.style = style;
        this.options = options;
        this.styles = styles;
        this.items = items;
        this.screen = screen;
        this.searchField = searchField;
        this.visibleEntries = visibleEntries;
        this.entries = entries;
        this.listView = listView;
        this.selecting = selecting;
        this.editButton = editButton;
        this.selectedKeys = selectedKeys;
        this.scale = scale;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped row and indexes options directly; a label that none of the three
        // checks match falls through to the reset branch.
        String option = this.options[which];
        if (option.equals(this.activity.getString(R.string.cfg_element_color))) {
            // Example: a style with no colour override shows the element's own colour as the
            // current one.
            int current = this.style.color != null ? this.style.color : this.first.color;
            TileConfig.showColorPicker(this.activity, this.title, this.first.color, current, false,
                    new SelectionLambda(this.scale, this.screen, this.activity, this.editButton, this.searchField, this.listView, this.entries, this.styles, this.selectedKeys, this.items, this.selecting, this.visibleEntries));
        } else if (option.equals(this.activity.getString(R.string.cfg_font))) {
            // Row 0 follows the app's font (-1); row i + 1 is font i, as OptionListAdapter previews them.
            String[] fonts = new String[WidgetConfigActivity.FONT_NAMES.length + 1];
            // Example: with 3 font names, fonts has 4 rows and fontIds is {-1, 0, 1, 2}, the id of
            // each row.
            int[] fontIds = new int[fonts.length];
            fonts[0] = this.activity.getString(R.string.cfg_follow_app);
            fontIds[0] = -1;
            for (int i = 0; i < WidgetConfigActivity.FONT_NAMES.length; i++) {
                fonts[i + 1] = WidgetConfigActivity.FONT_NAMES[i];
                fontIds[i + 1] = i;
            }
            // The checked row is font + 1, so a font of -1 checks the follow-app row.
            new MaterialAlertDialogBuilder(this.activity).setTitle(this.title)
                    .setSingleChoiceItems(new OptionListAdapter(this.activity, fonts, this.first, this.scale), this.style.font + 1,
                            new ApplyClickListener(fontIds, this.styles, this.items, this.screen, this.searchField, this.visibleEntries, this.entries, this.listView, this.selecting, this.editButton, this.selectedKeys, this.activity, this.scale))
                    .show();
        } else if (option.equals(this.activity.getString(R.string.cfg_element_size))) {
            // A stored scale that is not in this list makes indexOf return -1, so no row starts
            // checked.
            int[] scales = {80, 90, 100, 110, 125};
            new MaterialAlertDialogBuilder(this.activity).setTitle(this.title)
                    .setSingleChoiceItems(WidgetConfigActivity.percents(scales), ArraysKt.indexOf(scales, this.style.scale), (sizeDialog, row) -> {
                        // Example: tapping row 3 sets the copied style's scale to scales[3], which
                        // is 110.
                        WidgetPrefs.applyElementStyles(this.styles, this.items, this.screen, this.searchField, this.visibleEntries, this.entries, this.listView, this.selecting, this.editButton, this.selectedKeys, this.activity, this.scale,
                                current -> Style.copy((Style) current, null, 0, scales[row], 3));
                        // A single-choice list stays open after a pick, so the dialog is closed
                        // here.
                        sizeDialog.dismiss();
                    })
                    .show();
        } else {
            // Reset: a null style drops the elements' overrides.
            WidgetPrefs.applyElementStyles(this.styles, this.items, this.screen, this.searchField, this.visibleEntries, this.entries, this.listView, this.selecting, this.editButton, this.selectedKeys, this.activity, this.scale, current -> null);
        }
    }
}
