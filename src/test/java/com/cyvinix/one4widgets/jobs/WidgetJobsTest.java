package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.BezelClockWidget;
import com.cyvinix.one4widgets.widgets.ClockDateWidget;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.widget3.WidgetHelper;

/**
 * Widgets placed on a host and updated, as the launcher does. The app's own Application
 * (One4WidgetsApp, from the manifest) runs, since the renders rely on what it sets up; the
 * providers draw on their own receiver threads, so every looper is run until idle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetJobsTest {
    private Context context;
    private ShadowAppWidgetManager host;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(context));
        host.setAlwaysRecreateViewsDuringUpdate(true);
    }

    private View place(Class<? extends AppWidgetProvider> provider) {
        int id = host.createWidget(provider, android.R.layout.simple_list_item_1);
        JobTests.settle();
        return host.getViewFor(id);
    }

    /**
     * Binds an id to the provider without the placing broadcasts (Robolectric hands those to every
     * provider of the manifest, whose renders then race for the one id) and runs the provider's update.
     */
    private View update(AppWidgetProvider provider) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        host.setAllowedToBindAppWidgets(true);
        int id = 41;
        manager.bindAppWidgetIdIfAllowed(id, new ComponentName(context, provider.getClass()));
        provider.onUpdate(context, manager, new int[]{id});
        return host.getViewFor(id);
    }

    @Test
    public void drawnWidgetDrawsItsFaceIntoTheImage() {
        ImageView image = place(BezelClockWidget.class).findViewById(R.id.canvas_image);
        assertNotNull("the drawn layout replaced the placeholder", image);
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int first = bitmap.getPixel(0, 0);
        boolean drawn = false;
        for (int y = 0; y < bitmap.getHeight() && !drawn; y += 4) {
            for (int x = 0; x < bitmap.getWidth() && !drawn; x += 4) {
                drawn = bitmap.getPixel(x, y) != first;
            }
        }
        assertTrue("the face is drawn, not a blank picture", drawn);
    }

    @Test
    public void clockDateWidgetShowsToday() {
        View view = update(new ClockDateWidget());
        Date now = new Date();
        Locale locale = Locale.getDefault();
        assertEquals(new SimpleDateFormat("d", locale).format(now),
                ((TextView) view.findViewById(R.id.text_day_number)).getText().toString());
        assertEquals(new SimpleDateFormat("MMMM", locale).format(now),
                ((TextView) view.findViewById(R.id.text_month)).getText().toString());
        assertEquals(new SimpleDateFormat("EEEE", locale).format(now),
                ((TextView) view.findViewById(R.id.text_day_name)).getText().toString());
    }

    /** PinResultReceiver records each placed id through WidgetHelper.registry for the review prompt. */
    @Test
    public void addedWidgetCountsOncePerIdForTheReviewPrompt() {
        SharedPreferences prompt = context.getSharedPreferences("rating_prompt", 0);
        WidgetHelper.registry.recordWidgetAddition(7, context, ClockDateWidget.class.getName());
        WidgetHelper.registry.recordWidgetAddition(7, context, ClockDateWidget.class.getName());
        assertEquals(1, prompt.getInt("success_count", 0));
        assertTrue(prompt.getBoolean("pending", false));
        WidgetHelper.registry.recordWidgetAddition(8, context, ClockDateWidget.class.getName());
        assertEquals(2, prompt.getInt("success_count", 0));
    }
}
