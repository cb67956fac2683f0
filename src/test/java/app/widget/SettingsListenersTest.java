package app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.widget.CheckBox;

import androidx.recyclerview.widget.GridLayoutManager;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// The app's own Application class is not built yet (it waits for the import ring).
@Config(application = Application.class)
public class SettingsListenersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void selectAllAndClearAllSetEveryBox() {
        CheckBox a = new CheckBox(context);
        CheckBox b = new CheckBox(context);
        b.setChecked(true);
        ArrayList<CheckBox> boxes = new ArrayList<>(Arrays.asList(a, b));
        new CheckAllListener(0, boxes).onClick(null);
        assertTrue(a.isChecked() && b.isChecked());
        new CheckAllListener(1, boxes).onClick(null);
        assertFalse(a.isChecked() || b.isChecked());
    }

    @Test
    public void closingTheLocationSheetCancelsTheRunningSearch() {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        DismissListener listener = new DismissListener(holder);
        // Nothing stored yet: dismissing is harmless.
        listener.onDismiss(null);
        Job job = JobKt.Job(null);
        holder.element = job;
        listener.onDismiss(null);
        assertTrue(job.isCancelled());
    }

    @Test
    public void wallpaperPromoRowSpansTheWholeGrid() {
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        SpanSizeLookup lookup = new SpanSizeLookup(manager);
        assertEquals(3, lookup.getSpanSize(0));
        assertEquals(1, lookup.getSpanSize(1));
        manager.setSpanCount(5);
        assertEquals(5, lookup.getSpanSize(0));
    }
}
