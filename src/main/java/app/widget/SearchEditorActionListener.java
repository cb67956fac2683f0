package app.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import sheet.SheetDialog;

import runtime.KotlinIntrinsics;
import runtime.MutableRef;

/**
 * Keyboard counterpart of SearchClickListener kind 0. Its fields and argument order mirror that
 * branch.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final EditText editText;

    public final MutableRef searchJob;

    public final LinearLayout layout;

    public final SettingsFragment owner;

    public final TextView textView;

    public final View view;

    public final TextView titleView;

    public final Context context;

    public final TextView subtitleView;

    public final View rootView;

    public final SheetDialog sheet;


    public SearchEditorActionListener(EditText editText, MutableRef mutableRef, LinearLayout layout, SettingsFragment owner, TextView currentArea, View view, TextView statusView, Context context, TextView messageView, View rootView, SheetDialog sheet) {
        this.editText = editText;
        this.searchJob = mutableRef;
        this.layout = layout;
        this.owner = owner;
        this.textView = currentArea;
        this.view = view;
        this.titleView = statusView;
        this.context = context;
        this.subtitleView = messageView;
        this.rootView = rootView;
        this.sheet = sheet;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        MutableRef searchJob = this.searchJob;
        // Only the ref, fragment, context, root view and sheet are checked. The EditText, layout
        // and text views are passed on unchecked.
        KotlinIntrinsics.checkParameterNotNull(searchJob, "$searchJob");
        SettingsFragment settingsFragment = this.owner;
        KotlinIntrinsics.checkParameterNotNull(settingsFragment, "this$0");
        Context context = this.context;
        KotlinIntrinsics.checkParameterNotNull(context, "$ctx");
        View rootView = this.rootView;
        KotlinIntrinsics.checkParameterNotNull(rootView, "$rootView");
        SheetDialog bottomSheetDialog = this.sheet;
        KotlinIntrinsics.checkParameterNotNull(bottomSheetDialog, "$sheet");
        SettingsFragment.runLocationSearch(this.editText, searchJob, this.layout, settingsFragment, this.textView, this.view, this.titleView, context, this.subtitleView, rootView, bottomSheetDialog);
        return true;
    }
}
