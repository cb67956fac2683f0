// Kinds/members of ResultCallback that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): kind 3 (the studio configure screen's placement result). Only StudioWidgetConfigActivity, a studio
// activity left out with the studio UI, builds it.
package app.widget.ui;

import app.widget.photo.PhotoWidgetUpdater;
import app.widget3.Crop;
import app.widget3.LocationHelper;
import app.widget3.WeatherUtils;
import app.widget3.WidgetHelper;
import app.widget3.WidgetRefresher2;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.util.Log;
import com.cyvinix.one4widgets.HealthPermissionActivity;
import com.cyvinix.one4widgets.PermissionSetupActivity;
import com.cyvinix.one4widgets.PhotoPickerActivity;
import com.cyvinix.one4widgets.studio.StudioWidgetConfigActivity;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

final class ResultCallbackUncalled {

    public final void onActivityResult(Object result) {
        switch (kind) {
            case 3:
                androidx.activity.result.ActivityResult activityResult2 = (androidx.activity.result.ActivityResult) result;
                StudioWidgetConfigActivity cfg = (StudioWidgetConfigActivity) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cfg, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityResult2, "result");
                boolean placed = false;
                // Placed only when the result equals -1 and its appWidgetId matches this screen's.
                if (activityResult2.getResultCode() == -1) {
                    Intent it = activityResult2.getData();
                    if (it != null && it.getIntExtra("appWidgetId", -1) == cfg.appWidgetId) {
                        placed = true;
                    }
                }
                if (placed) {
                    // Confirm the id Android actually placed, complete the handshake
                    cfg.setResult(-1, new Intent().putExtra("appWidgetId", cfg.appWidgetId));
                    cfg.finish();
                } else if (cfg.reconfiguring) {
                    cfg.finish();
                } else {
                    cfg.launched = false;
                }
                return;
        }
    }
}
