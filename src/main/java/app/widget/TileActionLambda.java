package app.widget;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cyvinix.one4widgets.studio.StudioLauncher;
import com.cyvinix.one4widgets.studio.StudioProject;
import com.cyvinix.one4widgets.studio.TitleTask;
import com.cyvinix.one4widgets.studio.UriTask;

/**
 * Three callbacks in one class, chosen by the constructor. Each field holds a different value in
 * each mode, so read the matching constructor before changing a case.
 */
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

    public TileActionLambda(SettingsFragment settingsFragment, TextView textView, View view, Context context, TextView textView2, View view2, TextView textView3, com.google.android.material.bottomsheet.BottomSheetDialog bottomSheet) {
        super(1);
        this.mode = 0;
        this.owner = settingsFragment;
        // For mode 0, the field order differs from the parameter order: title is firstValue,
        // subtitle is secondValue, root is thirdValue, divider is fourthValue.
        this.subject = textView;
        this.thirdValue = view;
        this.context = context;
        this.firstValue = textView2;
        this.fourthValue = view2;
        this.secondValue = textView3;
        this.fifthValue = bottomSheet;
    }

    public TileActionLambda(Context context, kotlin.jvm.functions.Function1 callback, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState5) {
        super(1);
        // Note this constructor sets mode 2 (Uri), and the next one sets mode 1 (name).
        this.mode = 2;
        this.context = context;
        this.owner = callback;
        this.subject = mutableState;
        this.firstValue = mutableState2;
        this.secondValue = mutableState3;
        this.thirdValue = mutableState4;
        this.fourthValue = scope;
        this.fifthValue = mutableState5;
    }

    public TileActionLambda(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, Context context, StudioProject studioProject, kotlin.jvm.functions.Function1 callback) {
        super(1);
        this.mode = 1;
        this.owner = callback;
        this.context = context;
        this.subject = studioProject;
        this.firstValue = mutableState;
        this.secondValue = mutableState2;
        this.thirdValue = mutableState3;
        this.fourthValue = scope;
        this.fifthValue = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Context context = this.context;
        switch (i) {
            case 0: {
                // Mode 0 receives the location request result.
                boolean grant = ((Boolean) obj).booleanValue();
                SettingsFragment settingsFragment = (SettingsFragment) this.owner;
                // The result is dropped when the fragment is not added, so no views are touched.
                if (settingsFragment.isAdded()) {
                    settingsFragment.requireActivity().runOnUiThread(new LocationSuccessRunnable(grant, (TextView) this.subject, settingsFragment, (View) this.thirdValue, context, (TextView) this.firstValue, (View) this.fourthValue, (TextView) this.secondValue, (com.google.android.material.bottomsheet.BottomSheetDialog) this.fifthValue));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String name = (String) obj;
                androidx.compose.runtime.MutableState thirdState = (androidx.compose.runtime.MutableState) this.thirdValue;
                // thirdState is passed to both the task and runTask, so both use the same state.
                TitleTask task = new TitleTask((kotlin.jvm.functions.Function1) this.owner, context, (StudioProject) this.subject, name, (androidx.compose.runtime.MutableState) this.firstValue, (androidx.compose.runtime.MutableState) this.secondValue, thirdState, null);
                StudioLauncher.runTask((kotlinx.coroutines.CoroutineScope) this.fourthValue, context, (androidx.compose.runtime.MutableState) this.fifthValue, thirdState, task);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Uri uri = (Uri) obj;
                // A null Uri is ignored and no task is started.
                if (uri != null) {
                    androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) this.secondValue;
                    UriTask task = new UriTask(context, (kotlin.jvm.functions.Function1) this.owner, uri, (androidx.compose.runtime.MutableState) this.subject, (androidx.compose.runtime.MutableState) this.firstValue, secondState, (androidx.compose.runtime.MutableState) this.thirdValue, null);
                    StudioLauncher.runTask((kotlinx.coroutines.CoroutineScope) this.fourthValue, context, (androidx.compose.runtime.MutableState) this.fifthValue, secondState, task);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
