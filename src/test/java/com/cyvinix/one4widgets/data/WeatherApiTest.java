/*
 * Tests WeatherApi against a LocalServer reached through system properties: the forecast URL, and
 * the place-search URL and key, all cleared after each test. step() builds one forecast timeseries
 * entry. The forecast test reads a three-step series into the current reading, the hours and the
 * daily range, and a failed request must give an empty bundle. The other tests cover the
 * temperature-jump check and the place search, which reports CONFIGURATION while no key is set.
 */
package com.cyvinix.one4widgets.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cyvinix.one4widgets.LocalServer;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Collections;

// The app's own Application class enters the build with the import cycle.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherApiTest {
    @After
    public void tearDown() {
        System.clearProperty("one4widgets.met.url");
        System.clearProperty("one4widgets.weatherapi.url");
        System.clearProperty("one4widgets.weatherapi.key");
    }

    /**
     * One timeseries entry: the time as Instant.toString, fixed wind of 5 m/s from 200 degrees, 80
     * % humidity, and the next hour's symbol and rain chance.
     */
    private static String step(Instant time, double temp, String symbol, int rainChance) {
        return "{\"time\":\"" + time + "\",\"data\":{\"instant\":{\"details\":{\"air_temperature\":" + temp
                + ",\"wind_speed\":5.0,\"wind_from_direction\":200.0,\"relative_humidity\":80.0}},"
                + "\"next_1_hours\":{\"summary\":{\"symbol_code\":\"" + symbol + "\"},"
                + "\"details\":{\"probability_of_precipitation\":" + rainChance + "}}}}";
    }

    @Test
    public void forecastBundleReadsTheCurrentHourHoursAndDays() throws Exception {
        // Cut to whole seconds so the time string has no fraction and the parsed step epoch equals
        // hour.getEpochSecond() exactly.
        Instant hour = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        String body = "{\"properties\":{\"timeseries\":[" + step(hour, 4.0, "lightrain_night", 40) + ","
                + step(hour.plus(1, ChronoUnit.HOURS), 6.0, "clearsky_day", 0) + ","
                + step(hour.plus(2, ChronoUnit.HOURS), 2.0, "heavysnow", 90) + "]}}";
        try (LocalServer server = new LocalServer(200, body)) {
            System.setProperty("one4widgets.met.url", server.url() + "/compact");
            WeatherApi.ForecastBundle bundle = WeatherApi.fetchForecastBundle(RuntimeEnvironment.getApplication(), 59.91, 10.75, "Oslo");
            // Coordinates are sent with four decimals, so 59.91 becomes 59.9100.
            assertTrue(server.requests.get(0).startsWith("/compact?lat=59.9100&lon=10.7500"));
            CurrentWeather current = bundle.getCurrent();
            assertEquals(4.0, current.getTemp(), 1e-9);
            // The first step's symbol "lightrain_night" gives condition 1183, and its "_night"
            // suffix makes isDay false.
            assertEquals(1183, current.getConditionCode());
            assertFalse(current.isDay());
            // Wind 5.0 m/s × 3.6 = 18.0 km/h.
            assertEquals(18.0, current.getWindKph(), 1e-9);
            assertEquals(80, current.getHumidity());
            assertEquals("Oslo", current.getLocation());
            assertEquals(hour.getEpochSecond(), current.getStepEpoch());
            assertEquals(3, bundle.getHours().size());
            assertEquals(40, bundle.getHours().get(0).getRainChance());
            // "clearsky_day" gives 1000, and "heavysnow", with no day or night suffix, gives 1225.
            assertEquals(1000, bundle.getHours().get(1).getConditionCode());
            assertEquals(1225, bundle.getHours().get(2).getConditionCode());
            // The steps may fall on one or two local days depending on when the test runs, so min
            // and max are taken over every day and must span 2.0 to 6.0.
            double min = 99, max = -99;
            for (ForecastDay day : bundle.getDays()) {
                min = Math.min(min, day.getTempMin());
                max = Math.max(max, day.getTempMax());
            }
            assertEquals(2.0, min, 1e-9);
            assertEquals(6.0, max, 1e-9);
        }
    }

    @Test
    public void aFailedForecastGivesAnEmptyBundle() throws Exception {
        try (LocalServer server = new LocalServer(503, "")) {
            System.setProperty("one4widgets.met.url", server.url());
            WeatherApi.ForecastBundle bundle = WeatherApi.fetchForecastBundle(RuntimeEnvironment.getApplication(), 1.0, 2.0, "x");
            // A 503 gives no current reading and empty hours and days, rather than throwing.
            assertEquals(null, bundle.getCurrent());
            assertTrue(bundle.getDays().isEmpty());
            assertTrue(bundle.getHours().isEmpty());
        }
    }

    @Test
    public void temperatureJumpsAreRefusedOnlyAgainstARecentReading() {
        // Ten hours in epoch milliseconds; the last reading is one hour old.
        long now = 10 * 3600_000L;
        // Within an hour, a rise of 14 degrees (10 to 24) passes and a rise of 16 (10 to 26) is
        // refused.
        assertTrue(WeatherApi.isSafeTemperatureTransition(10.0, now - 3600_000L, 24.0, now));
        assertFalse(WeatherApi.isSafeTemperatureTransition(10.0, now - 3600_000L, 26.0, now));
        // An old (over three hours) or missing last reading accepts any plausible value.
        assertTrue(WeatherApi.isSafeTemperatureTransition(10.0, now - 4 * 3600_000L, 30.0, now));
        // A last-reading time of 0 counts as no reading, so 30 passes, but 75 is refused even
        // without history.
        assertTrue(WeatherApi.isSafeTemperatureTransition(10.0, 0L, 30.0, now));
        assertFalse(WeatherApi.isSafeTemperatureTransition(10.0, 0L, 75.0, now));
    }

    @Test
    public void placeSearchNeedsAKeyAndReadsTheMatches() throws Exception {
        // Nothing has set the key property yet, so the search reports CONFIGURATION before any
        // server exists.
        assertEquals(WeatherApi.PlaceSearchFailure.CONFIGURATION, WeatherApi.searchCityResult("Oslo").getFailure());
        String body = "[{\"name\":\"Oslo\",\"region\":\"Oslo\",\"country\":\"Norway\",\"lat\":59.91,\"lon\":10.75}]";
        try (LocalServer server = new LocalServer(200, body)) {
            System.setProperty("one4widgets.weatherapi.url", server.url());
            System.setProperty("one4widgets.weatherapi.key", "k");
            WeatherApi.PlaceSearchResult result = WeatherApi.searchCityResult("Oslo");
            assertEquals(WeatherApi.PlaceSearchFailure.NONE, result.getFailure());
            assertEquals(Collections.singletonList(new WeatherApi.Place("Oslo", "Oslo", "Norway", 59.91, 10.75)), result.getPlaces());
            // The key and query go into the path as given, the key first.
            assertEquals("/search.json?key=k&q=Oslo", server.requests.get(0));
        }
    }
}
