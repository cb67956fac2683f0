/*
 * One-argument callback that receives a Boolean location result and passes it to a
 * LocationSuccessRunnable on the activity's UI thread. The only constructor sets mode 0 and stores
 * the sheet's views in generically named fields. Those fields are cast back to their real types
 * when the runnable is built.
 */
package app.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cyvinix.one4widgets.studio.StudioProject;

public final class TileActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final Object owner;
    public final Context context;
    public final Object subject;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;

    /**
     * Field mapping: subject is the location text, thirdValue the root view, firstValue the title,
     * fourthValue the divider, secondValue the subtitle and fifthValue the sheet.
     */
    public TileActionLambda(SettingsFragment settingsFragment, TextView textView, View view, Context context, TextView textView2, View view2, TextView textView3, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        super(1);
        this.mode = 0;
        this.owner = settingsFragment;
        this.subject = textView;
        this.thirdValue = view;
        this.context = context;
        this.firstValue = textView2;
        this.fourthValue = view2;
        this.secondValue = textView3;
        this.fifthValue = bottomSheet;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 0: {
                // Unboxing expects a non-null Boolean argument.
                boolean grant = ((Boolean) obj).booleanValue();
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                // The result is dropped when the fragment is not added, so no views are touched.
                if (settingsFragment.isAdded()) {
                    // runOnUiThread runs the runnable at once when it is already on the UI thread
                    // and posts it otherwise, so the callback may arrive from any thread.
                    settingsFragment.requireActivity().runOnUiThread(new LocationSuccessRunnable(grant, (TextView) this.subject, settingsFragment, (View) this.thirdValue, context, (TextView) this.firstValue, (View) this.fourthValue, (TextView) this.secondValue, (com.google.android.material.bottomsheet.BottomSheetDialog) this.fifthValue));
                }
                return kotlin.Unit.INSTANCE;
            }
        }
        // Modes other than 0 are in TileActionLambdaUncalled (nothing builds them).
        return kotlin.Unit.INSTANCE;
    }
}
