// Kinds/members of MainActivityTask that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): the default kind (a FullscreenActivity coroutine launched in the activity's lifecycle scope). Files
// build MainActivityTask with kinds 0, 1, 2, 4, 6 and 7 only.
package app.widget.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import com.google.android.gms.common.api.Status;
import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;
import app.adapter.MultiTypeHolder;
import app.rating.RatingCompleteListener;
import app.widget3.CancelResetListener;
import app.widget3.DismissResetListener;
import app.widget3.PermissionSetupUtils;
import app.widget3.WidgetHelper;
import app.widget3.WidgetUtils;
import java.util.HashMap;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

final class MainActivityTaskUncalled {
    public final int kind;
    public final MainActivity activity;

    public MainActivityTaskUncalled(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    public final void run() {
        int kind = this.kind;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            default: {
                int index = MainActivity.DEFAULT_INDEX;
                kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), null, null, new FullscreenActivity(mainActivity, null), 3, null);
                return;
            }
        }
    }
}
