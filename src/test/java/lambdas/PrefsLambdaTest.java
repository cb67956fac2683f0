package lambdas;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Which todo rows a short todo widget keeps: filled rows first, in slot order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrefsLambdaTest {
    private static List rows(SharedPreferences prefs, int visible) {
        // The same chain TodoWidget uses for its visible rows.
        return CollectionsKt.toList(CollectionsKt.take(CollectionsKt.sortedWith(new IntRange(1, 3), new PrefsLambda(9, prefs)), visible));
    }

    @Test
    public void filledRowsComeFirstAndKeepTheirOrder() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("todo_data", Context.MODE_PRIVATE);
        // Slot 1 holds only a space, which counts as empty, so slots 2 and 3 lead; commit writes
        // before the comparator reads.
        prefs.edit().putString("todo_1_text", " ").putString("todo_2_text", "milk").putString("todo_3_text", "bread").commit();
        assertEquals(Arrays.asList(2, 3), rows(prefs, 2));
        assertEquals(Arrays.asList(2), rows(prefs, 1));
        // With nothing stored every slot ties, and the stable sort keeps 1, 2, 3.
        prefs.edit().clear().commit();
        assertEquals(Arrays.asList(1, 2, 3), rows(prefs, 3));
    }
}
