// Kinds/members of PermissionActions that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): kind 15 (NULL_RESULT, a null answer after checking an undeclared SettingsParam). No file reads
// NULL_RESULT.
package app.widget3;

import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import app.widget.render.Renderer4Faces;
import app.widget.render.TimerUtils;
import app.widget.render.WidgetUpdater;
import app.widget.ui.SelectionEvent;
import com.cyvinix.one4widgets.HealthPermissionActivity;
import com.cyvinix.one4widgets.services.MusicListenerService;
import com.cyvinix.one4widgets.widgets.ZoneBarWidget;
import java.util.Arrays;

final class PermissionActionsUncalled {
    public final int kind;

    public PermissionActionsUncalled(int arity, int kind) {
        this.kind = kind;
    }

    public static final PermissionActions NULL_RESULT;

    static {
        NULL_RESULT = new PermissionActions(1, 15);
    }

    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 15:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((SettingsParam) obj, "it");
                // The value is only checked with v8.k.f. The break falls through to the null
                // return below.
                break;
        }
        return null;
    }
}
