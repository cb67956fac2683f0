/*
 * Checks that tapping a photo widget opens PhotoPickerActivity and that a photo picked there
 * appears in the widget. pick writes a 40×80 red PNG to the cache directory, starts the picker
 * with the intent the tap produced, answers the picker's first request for a result with that
 * file's URI, settles the loopers and returns the host view for the widget id. Each test chains
 * update, tap and pick under one widget id and then checks the visibility of the views.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.tap;
import static com.cyvinix.one4widgets.jobs.JobTests.update;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.cyvinix.one4widgets.PhotoPickerActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.PhotoGridWidget;
import com.cyvinix.one4widgets.widgets.PolaroidWidget;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import app.widget3.WidgetUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The photo widgets: a tap opens the picker for its frame, and the picked photo shows there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJobsTest {
    private Application context;

    @Before
    public void setUp() {
        // Resets the shared static state and initializes WorkManager before anything uses the
        // application.
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        JobTests.unregisterProviders(context);
        // commit writes synchronously, so the flag is stored before the widget is updated.
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit(); // pro widgets
    }

    /** The picker the tap opened hands the system picker's photo back; returns what the widget shows then. */
    private View pick(Intent picker, int id) throws Exception {
        // The same file name is used on each call, so an earlier picked image is overwritten.
        File image = new File(context.getCacheDir(), "picked.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The tap must have started the picker; otherwise this fails before any activity is built.
        assertEquals(PhotoPickerActivity.class.getName(), picker.getComponent().getClassName());
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class, picker).setup().get();
        // The next request the picker started for a result; if it started none this is null and
        // the line throws.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Delivers RESULT_OK with the file URI as the answer to that same request, which the
        // activity's result handling receives.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        JobTests.settle();
        return shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
    }

    @Test
    public void aPhotoPickedForAGridCellShowsInThatCell() throws Exception {
        // Cell 3 of widget 111 is tapped, so only that cell should take the photo.
        View grid = pick(tap(update(new PhotoGridWidget(), 111).findViewById(R.id.photo_grid_cell_3)), 111);
        assertEquals(View.VISIBLE, grid.findViewById(R.id.photo_grid_3).getVisibility());
        assertEquals(View.GONE, grid.findViewById(R.id.photo_grid_ph_3).getVisibility());
        // Cell 1 was never picked, so its image stays hidden and its placeholder shown.
        assertEquals(View.GONE, grid.findViewById(R.id.photo_grid_1).getVisibility());
        assertEquals(View.VISIBLE, grid.findViewById(R.id.photo_grid_ph_1).getVisibility());
    }

    @Test
    public void aPhotoPickedForThePolaroidShowsWithTheDayItWasPicked() throws Exception {
        // The polaroid uses widget id 112, apart from the grid's 111.
        View polaroid = pick(tap(update(new PolaroidWidget(), 112).findViewById(R.id.widget_root)), 112);
        assertEquals(View.VISIBLE, polaroid.findViewById(R.id.polaroid_image).getVisibility());
        // The caption is the day the photo file was written, as WidgetUtils.formatDate gives it
        // (its field patterns are hidden literals: README).
        assertEquals(WidgetUtils.formatDate(context, new Date(), "MMM d, yyyy"),
                ((TextView) polaroid.findViewById(R.id.polaroid_caption)).getText().toString());
    }
}
