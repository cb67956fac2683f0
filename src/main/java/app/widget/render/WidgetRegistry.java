/*
 * Decides whether a location still has to be obtained: true when automatic location is on, or when
 * it is off and no last_location string is saved in the app's shared preferences.
 */
package app.widget.render;

import app.widget3.CanvasDrawer;
import app.widget3.LocationHelper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;

import com.google.android.gms.internal.ads.Xp;
import com.google.gson.reflect.TypeToken;
import com.cyvinix.one4widgets.data.HourForecast;

import java.util.ArrayList;
import java.util.List;

// The weather faces' location check (the registry's instances stand in WidgetRegistryUncalled).
public final class WidgetRegistry {
    public static boolean needsLocation(Context context) {
        LocationHelper locationHelper = LocationHelper.INSTANCE;
        if (!LocationHelper.isAutoLocation(context)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            String lastLocation = sharedPreferences.getString("last_location", "");
            // A missing or empty stored value counts as no location; in manual mode, "Paris" saved
            // returns false and nothing saved returns true.
            if ((lastLocation != null ? lastLocation : "").length() != 0) {
                return false;
            }
        }
        return true;
    }
}
