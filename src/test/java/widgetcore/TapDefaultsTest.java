/*
 * Checks that TapDefaults.applyDefaults clears stored tap choices in widget_config: the per-widget
 * and global individual_taps flags go, while the default version key and unrelated keys such as
 * bgc_12 remain.
 */
package widgetcore;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Set;
import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapDefaultsTest {
    @Test
    public void storedTapChoicesGoAndEverythingElseStays() {
        Application context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("widget_config", 0);
        // commit writes at once, so applyDefaults sees these keys.
        prefs.edit().putBoolean("individual_taps_12", false).putBoolean("individual_taps_global", true)
                .putInt("individual_taps_default_version", 2).putInt("bgc_12", 5).commit();
        TapDefaults.applyDefaults(context);
        // A TreeSet, so the comparison ignores key order.
        Set<String> keys = new TreeSet<>(prefs.getAll().keySet());
        assertEquals(new TreeSet<>(java.util.Arrays.asList("bgc_12", "individual_taps_default_version")), keys);
    }
}
