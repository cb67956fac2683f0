package com.cyvinix.one4widgets.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.Set;

public class WeatherPlaceNameTest {
    private static final Set<String> STAND_INS = Collections.singleton("Location");
    private static final long HOUR = 3600_000L;

    @Test
    public void needsLookupFollowsSourceStandInsAndTheRecheckDelay() {
        // Now is 100 hours in milliseconds, so now - 6 * HOUR stays positive.
        long now = 100 * HOUR;
        // A manual place keeps its name, even a stand-in.
        assertFalse(WeatherPlaceName.needsLookup("location", "manual", STAND_INS, null, 0L, now, true));
        assertTrue(WeatherPlaceName.needsLookup(" location ", "phone", STAND_INS, null, now, now, false));
        assertTrue(WeatherPlaceName.needsLookup("", "phone", STAND_INS, null, now, now, false));
        // A name from the place search is rechecked after six hours, and only with a geocoder.
        assertFalse(WeatherPlaceName.needsLookup("Oslo", "phone", STAND_INS, "search", now - 5 * HOUR, now, true));
        // Exactly six hours old already triggers the recheck, so the boundary is inclusive; five
        // hours does not.
        assertTrue(WeatherPlaceName.needsLookup("Oslo", "phone", STAND_INS, "search", now - 6 * HOUR, now, true));
        assertFalse(WeatherPlaceName.needsLookup("Oslo", "phone", STAND_INS, "search", 0L, now, false));
        // A name whose origin is "geocoder" is not rechecked, even with time 0.
        assertFalse(WeatherPlaceName.needsLookup("Oslo", "phone", STAND_INS, "geocoder", 0L, now, true));
    }

    @Test
    public void fromAddressesPrefersTheTownOfAnyAddress() {
        // The first address has no town, only a district, a "kommune" name and a city; the second
        // has just a town padded with spaces.
        WeatherPlaceName.AddressNames districtOnly = new WeatherPlaceName.AddressNames("Grünerløkka", null, "Oslo kommune", "Oslo");
        WeatherPlaceName.AddressNames withTown = new WeatherPlaceName.AddressNames(null, " Oslo ", null, null);
        assertEquals("Oslo", WeatherPlaceName.fromAddresses(Arrays.asList(districtOnly, withTown)));
        // With no town in any address, the first field wins over the later ones.
        assertEquals("Grünerløkka", WeatherPlaceName.fromAddresses(Collections.singletonList(districtOnly)));
        assertNull(WeatherPlaceName.fromAddresses(Collections.singletonList(new WeatherPlaceName.AddressNames(" ", null, null, null))));
    }
}
