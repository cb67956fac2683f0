package app.widget3;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The weather widgets print temperatures and wind in the user's units. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TempUnitsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private Locale saved;

    @Before
    public void setUp() {
        saved = Locale.getDefault();
        context.getSharedPreferences("theme_prefs", 0).edit().clear().commit();
    }

    @After
    public void tearDown() {
        Locale.setDefault(saved);
    }

    @Test
    public void countryPicksTheUnitsUntilTheUserSavesOne() {
        Locale.setDefault(Locale.US);
        assertEquals("68°F", TempUnits.formatTemperatureUnit(context, 20.0f));
        assertEquals("62 mph", TempUnits.formatSpeed(context, 100));
        context.getSharedPreferences("theme_prefs", 0).edit().putInt("measurement_units", 0).commit();
        assertEquals("20°C", TempUnits.formatTemperatureUnit(context, 20.0f));
        assertEquals("100 km/h", TempUnits.formatSpeed(context, 100));
        Locale.setDefault(Locale.GERMANY);
        context.getSharedPreferences("theme_prefs", 0).edit().putInt("measurement_units", 1).commit();
        assertEquals("-4°", TempUnits.formatTemperature(context, -20.0f));
    }

    @Test
    public void readingsOutsideThePlausibleRangeShowADash() {
        Locale.setDefault(Locale.GERMANY);
        assertEquals("—", TempUnits.formatTemperature(context, 71.0f));
        assertEquals("—", TempUnits.formatTemp(context, Double.NaN));
        assertEquals(0, TempUnits.convertTemp(context, -101.0f));
        assertEquals("-100°", TempUnits.formatTemperature(context, -100.0f));
    }
}
