package app.widget3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The data workers (weather, stocks, currency, health) run when their family is due. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshPolicyTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("data_refresh", 0);
        prefs.edit().clear().commit();
    }

    @Test
    public void familyIsDueUntilItsIntervalHasPassedSinceTheLastUpdate() {
        assertTrue(RefreshPolicy.isDue(context, "weather"));
        RefreshPolicy.recordUpdate(context, "weather");
        assertFalse(RefreshPolicy.isDue(context, "weather"));
        // 31 minutes ago is past weather's 30-minute default.
        prefs.edit().putLong("updated_weather", System.currentTimeMillis() - 31 * 60_000L).commit();
        assertTrue(RefreshPolicy.isDue(context, "weather"));
    }

    @Test
    public void onlyOfferedChoicesOverrideTheDefaultInterval() {
        prefs.edit().putInt("interval_currency", 720).putInt("interval_stocks", 45).commit();
        assertEquals(720, RefreshPolicy.interval(context, "currency"));
        // 45 is not among the stock options, so the 15-minute default stands.
        assertEquals(15, RefreshPolicy.interval(context, "stocks"));
        // 10 minutes ago: health without a saved choice is checked every 5 minutes.
        prefs.edit().putLong("updated_health", System.currentTimeMillis() - 10 * 60_000L).commit();
        assertTrue(RefreshPolicy.isDue(context, "health"));
        prefs.edit().putInt("interval_health", 30).commit();
        assertFalse(RefreshPolicy.isDue(context, "health"));
    }

    @Test
    public void intervalLabelsUseHoursOnlyForWholeHours() {
        assertEquals("45 min", RefreshPolicy.formatInterval(45));
        assertEquals("90 min", RefreshPolicy.formatInterval(90));
        assertEquals("2 h", RefreshPolicy.formatInterval(120));
    }
}
