package app.widget.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimerUtilsTest {
    @Test
    public void parsesUnitsClockFormsAndPlainMinutes() {
        assertEquals(Integer.valueOf(5400), TimerUtils.parseDuration("1h30m"));
        assertEquals(Integer.valueOf(5400), TimerUtils.parseDuration("1,5 h"));
        assertEquals(Integer.valueOf(45), TimerUtils.parseDuration("45s"));
        assertEquals(Integer.valueOf(3723), TimerUtils.parseDuration("1:02:03"));
        assertEquals(Integer.valueOf(150), TimerUtils.parseDuration("2.5"));
    }

    @Test
    public void rejectsUnreadableAndOutOfRangeDurations() {
        assertNull(TimerUtils.parseDuration("1:75"));
        assertNull(TimerUtils.parseDuration("24h"));
        assertNull(TimerUtils.parseDuration("abc"));
        assertNull(TimerUtils.parseDuration(""));
    }

    @Test
    public void formatsWithHoursOnlyWhenNeeded() {
        assertEquals("1:02:03", TimerUtils.formatDuration(3723));
        assertEquals("01:30", TimerUtils.formatDuration(90));
    }

    @Test
    public void storedPresetsFallBackPerSlot() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("widget_config", 0).edit().putString("timer_presets_7", "90,x,700000").commit();
        assertEquals(Arrays.asList(90, 300, 600), TimerUtils.loadPresets(context, 7));
        assertEquals(Arrays.asList(60, 300, 600), TimerUtils.loadPresets(context, 8));
    }
}
