package com.cyvinix.one4widgets.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The weather widgets show the forecast hour nearest now as the current reading. */
public class CurrentHourWeatherTest {
    private static final long FETCHED = 1_700_000_000_000L;
    private static final long STEP = FETCHED / 1000;

    private final List<HourForecast> hours = Arrays.asList(
            new HourForecast(STEP, 10.0, 1000, 0, true),
            new HourForecast(STEP + 3600, 13.0, 1003, 20, false),
            new HourForecast(STEP + 7200, 15.0, 1063, 60, null));

    private final CurrentHourWeather.Reading held =
            new CurrentHourWeather.Reading(10.0, 7.0, 1000, true, STEP);

    @Test
    public void readingMovesToTheNearestStepOfTheSameFetch() {
        // 70 minutes later the second step is nearest: its temperature and condition are taken,
        // and feels-like keeps its 3 degrees below the temperature.
        CurrentHourWeather.Reading now = CurrentHourWeather.INSTANCE.readingAt(
                held, FETCHED, hours, FETCHED + 60_000L, FETCHED + 70 * 60_000L);
        assertEquals(13.0, now.getTempC(), 0.0);
        assertEquals(10.0, now.getFeelsC(), 0.0);
        assertEquals(1003, now.getConditionCode());
        assertEquals(false, now.isDay());
        assertEquals(STEP + 3600, now.getStepEpoch());

        // A step without a day flag keeps the held one.
        CurrentHourWeather.Reading later = CurrentHourWeather.INSTANCE.readingAt(
                now, FETCHED, hours, FETCHED, FETCHED + 125 * 60_000L);
        assertEquals(15.0, later.getTempC(), 0.0);
        assertEquals(false, later.isDay());
    }

    @Test
    public void readingStaysWhenItCannotBeReaimed() {
        long in70Min = FETCHED + 70 * 60_000L;
        // Hours from another fetch (more than 5 minutes apart).
        assertSame(held, CurrentHourWeather.INSTANCE.readingAt(
                held, FETCHED, hours, FETCHED + 301_000L, in70Min));
        // A reading not taken from a step.
        CurrentHourWeather.Reading stored = new CurrentHourWeather.Reading(10.0, 7.0, 1000, true, 0L);
        assertSame(stored, CurrentHourWeather.INSTANCE.readingAt(stored, FETCHED, hours, FETCHED, in70Min));
        // Every step more than an hour away.
        assertSame(held, CurrentHourWeather.INSTANCE.readingAt(
                held, FETCHED, hours, FETCHED, FETCHED + 4 * 3_600_000L));
    }
}
