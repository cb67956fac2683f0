/*
 * Starts a location search when the search field's editor action fires. It calls
 * SettingsFragment.runLocationSearch with the same eleven values that SearchClickListener kind 0
 * passes, so the keyboard action and the search button behave alike.
 */
package app.widget;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final EditText editText;

    public final Ref.ObjectRef searchJob;

    public final LinearLayout layout;

    public final SettingsFragment owner;

    public final TextView textView;

    public final View view;

    public final TextView titleView;

    public final Context context;

    public final TextView subtitleView;

    public final View rootView;

    public final BottomSheetDialog sheet;


    public SearchEditorActionListener(EditText editText, Ref.ObjectRef mutableRef, LinearLayout layout, SettingsFragment owner, TextView currentArea, View view, TextView statusView, Context context, TextView messageView, View rootView, BottomSheetDialog sheet) {
        this.editText = editText;
        // runLocationSearch receives this Ref holder itself, not the Job it currently holds.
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

    /**
     * Returns true for every action id and any KeyEvent, including null, so each editor action is
     * reported as handled and triggers a search.
     */
    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        Ref.ObjectRef searchJob = this.searchJob;
        // These null checks throw before the search if a captured value is null; editText, layout
        // and the text views are not checked here.
        Intrinsics.checkNotNullParameter(searchJob, "$searchJob");
        SettingsFragment settingsFragment = this.owner;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$ctx");
        View rootView = this.rootView;
        Intrinsics.checkNotNullParameter(rootView, "$rootView");
        BottomSheetDialog bottomSheetDialog = this.sheet;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$sheet");
        SettingsFragment.runLocationSearch(this.editText, searchJob, this.layout, settingsFragment, this.textView, this.view, this.titleView, context, this.subtitleView, rootView, bottomSheetDialog);
        return true;
    }
}
