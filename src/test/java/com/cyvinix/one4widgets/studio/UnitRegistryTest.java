/*
 * Checks UnitRegistry.formatValue, which turns a binding's raw text into display text with that
 * binding's decimals and unit in the given locale. Values it cannot handle come back unchanged.
 */
package com.cyvinix.one4widgets.studio;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class UnitRegistryTest {
    @Test
    public void bindingValuesGetTheirDecimalsAndUnit() {
        // Spaces are trimmed and a whole value shows no decimals.
        assertEquals("42%", UnitRegistry.formatValue("battery.level", " 42.0 ", Locale.US, true));
        // 1.50 keeps one decimal, dropping the trailing zero.
        assertEquals("1.5%", UnitRegistry.formatValue("stock.change", "1.50", Locale.US, true));
        // 12.34 rounds to one decimal.
        assertEquals("12.3 \u00b5g/m\u00b3", UnitRegistry.formatValue("weather.pm25", "12.34", Locale.US, true));
        assertEquals("8.2 GB", UnitRegistry.formatValue("system.memoryUsedGB", "8.21", Locale.US, true));
        assertEquals("12345", UnitRegistry.formatValue("health.calories", "12345", Locale.US, false));
    }

    @Test
    public void localeDecimalsAndWholeValuesTakeTheIntegerPath() {
        // The German locale writes the decimal with a comma.
        assertEquals("3,7 V", UnitRegistry.formatValue("battery.voltageV", "3.70", Locale.GERMANY, true));
        // A value this close to a whole number prints as the integer.
        assertEquals("4 W", UnitRegistry.formatValue("battery.powerWatts", "4.0000000001", Locale.US, true));
    }

    @Test
    public void unknownBindingsAndNonNumbersPassThrough() {
        // An unknown binding keeps all three decimals.
        assertEquals("12.345", UnitRegistry.formatValue("clock.time", "12.345", Locale.US, true));
        assertEquals("n/a", UnitRegistry.formatValue("battery.level", "n/a", Locale.US, true));
        // NaN parses as a number but still comes back unchanged.
        assertEquals("NaN", UnitRegistry.formatValue("battery.level", "NaN", Locale.US, true));
    }
}
