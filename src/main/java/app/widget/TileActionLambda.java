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
public final class TileActionLambda extends v8.l_2 implements u8.c_2 {
    public final int mode;
    public final Object owner;
    public final Context context;
    public final Object subject;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    public final Object fifthValue;

    public TileActionLambda(SettingsFragment settingsFragment, TextView textView, View view, Context context, TextView textView2, View view2, TextView textView3, h5.h_2 bottomSheet) {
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

    public TileActionLambda(Context context, u8.c_2 callback, W.V_2 mutableState, W.V_2 mutableState2, W.V_2 mutableState3, W.V_2 mutableState4, L8.e_2 scope, W.V_2 mutableState5) {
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

    public TileActionLambda(L8.e_2 scope, W.V_2 mutableState, W.V_2 mutableState2, W.V_2 mutableState3, W.V_2 mutableState4, Context context, StudioProject studioProject, u8.c_2 callback) {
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
                // The result is dropped when q() is false, so no views are touched.
                if (settingsFragment.q()) {
                    settingsFragment.J().runOnUiThread(new LocationSuccessRunnable(grant, (TextView) this.subject, settingsFragment, (View) this.thirdValue, context, (TextView) this.firstValue, (View) this.fourthValue, (TextView) this.secondValue, (h5.h_2) this.fifthValue));
                }
                return h8.z_2.a;
            }
            case 1: {
                String name = (String) obj;
                W.V_2 thirdState = (W.V_2) this.thirdValue;
                // thirdState is passed to both the task and runTask, so both use the same state.
                TitleTask task = new TitleTask((u8.c_2) this.owner, context, (StudioProject) this.subject, name, (W.V_2) this.firstValue, (W.V_2) this.secondValue, thirdState, null);
                StudioLauncher.runTask((L8.e_2) this.fourthValue, context, (W.V_2) this.fifthValue, thirdState, task);
                return h8.z_2.a;
            }
            default: {
                Uri uri = (Uri) obj;
                // A null Uri is ignored and no task is started.
                if (uri != null) {
                    W.V_2 secondState = (W.V_2) this.secondValue;
                    UriTask task = new UriTask(context, (u8.c_2) this.owner, uri, (W.V_2) this.subject, (W.V_2) this.firstValue, secondState, (W.V_2) this.thirdValue, null);
                    StudioLauncher.runTask((L8.e_2) this.fourthValue, context, (W.V_2) this.fifthValue, secondState, task);
                }
                return h8.z_2.a;
            }
        }
    }
}
