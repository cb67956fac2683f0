/*
 * Builds two static lookup tables once, at class initialisation, that give the preview slots of
 * each widget by its name. The first maps a widget name to an ordered map from element name to the
 * TileType that fills it, with null standing for an element that has no source; three of its inner
 * maps are extended with eleven generated weather entries from minimalTenFaces. The second maps a
 * compact widget name to an ordered list of TileConfig objects, each built from one TileType and a
 * run of Android view ids from R.id. The TileType aliases come first because both tables read them
 * while being built.
 */
package app.widget.render;

import app.widget3.TileType;

import com.cyvinix.one4widgets.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Preview element slots per widget.
 *
 *  - [widgetsByName] maps each widget's name to its elements' names and the
 *    tile type each element is filled from (null for none).
 *  - [compactWidgetsByName] maps each compact widget's name to its tiles, each
 *    a tile type with the view ids it fills.
 */
public abstract class WidgetCatalog2 {

    /**
     * Static fields initialise in textual order, so these aliases must stay above widgetsByName
     * and the tile lists; moved below them, direct reads would fail to compile as forward
     * references, and the read through minimalTenFaces would put null entries in the table.
     */
    public static final TileType clockSlot = TileType.CLOCK;

    /**
     * dateSlot fills tiles in five of the seven compact widgets, all but DeviceInfoWidget and
     * DotClockWidget.
     */
    public static final TileType dateSlot = TileType.DATE;

    /**
     * weatherSlot is the only alias also read through a method call, minimalTenFaces, while the
     * tables are being built.
     */
    public static final TileType weatherSlot = TileType.WEATHER;

    public static final TileType batterySlot = TileType.BATTERY;

    /**
     * healthSlot appears in this class only in the DashboardXlWidget and DailyReceiptWidget
     * element maps, never in a compact tile list.
     */
    public static final TileType healthSlot = TileType.HEALTH;

    /**
     * storageSlot and systemSlot appear together in the same four widgets here: DevicePulseWidget,
     * MemorySplitWidget, DeviceRingsWidget and DeviceInfoWidget.
     */
    public static final TileType storageSlot = TileType.STORAGE;

    public static final TileType systemSlot = TileType.SYSTEM;

    /**
     * Each inner key is matched as exact text: suffixes such as _* and #0 are part of the string
     * and nothing in this class reads them, so TallColumn_text_1#0 and TallColumn_text_1#1 are two
     * separate entries, clock and date. Because some values are null (the receipt total, total
     * label and thanks, and four MusicClockWidget elements), get returning null does not prove a
     * name is absent; containsKey tells them apart. For the three weather clocks built with plus,
     * the explicit entries come first and the eleven generated ones follow; no key collides, so
     * BareWeatherClockWidget ends with 3 + 11 = 14 entries.
     */
    public static final Map<String, Map<String, TileType>> widgetsByName = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair("MeridianClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("LatestFiveFaces_1", clockSlot), new kotlin.Pair("LatestFiveFaces_2", dateSlot), new kotlin.Pair("LatestFiveFaces_3", clockSlot), new kotlin.Pair("LatestFiveFaces_text_1", clockSlot))),
            new kotlin.Pair("BezelWideWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Bezel_time", clockSlot), new kotlin.Pair("Bezel_date", dateSlot))),
            new kotlin.Pair("MeridianPanelWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("StudioTrio_meridian_weekday", dateSlot), new kotlin.Pair("StudioTrio_meridian_time", clockSlot), new kotlin.Pair("StudioTrio_meridian_date", dateSlot), new kotlin.Pair("StudioTrio_meridian_hour_*", clockSlot))),
            new kotlin.Pair("PulseClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("FreshFiveFaces_1", clockSlot), new kotlin.Pair("FreshFiveFaces_2", dateSlot), new kotlin.Pair("FreshFiveFaces_3", clockSlot), new kotlin.Pair("FreshFiveFaces_text_1", clockSlot), new kotlin.Pair("FreshFiveFaces_text_2", clockSlot))),
            new kotlin.Pair("AuraClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("MinimalTenFaces_text_6", clockSlot), new kotlin.Pair("MinimalTenFaces_text_7", clockSlot), new kotlin.Pair("MinimalTenFaces_text_8", dateSlot))),
            new kotlin.Pair("BezelAnalogWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("Bezel_pin", clockSlot), new kotlin.Pair("Bezel_date", dateSlot))),
            new kotlin.Pair("EchoClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("NextFiveFaces_1", clockSlot), new kotlin.Pair("NextFiveFaces_2", clockSlot), new kotlin.Pair("NextFiveFaces_3", clockSlot), new kotlin.Pair("NextFiveFaces_4", dateSlot), new kotlin.Pair("NextFiveFaces_5", clockSlot), new kotlin.Pair("NextFiveFaces_6", clockSlot))),
            new kotlin.Pair("HaloClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("DrawnFacesThirty_text_3", clockSlot), new kotlin.Pair("DrawnFacesThirty_text_4", dateSlot))),
            new kotlin.Pair("MarkerClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("NewFiveFaces_1", clockSlot), new kotlin.Pair("NewFiveFaces_2", dateSlot), new kotlin.Pair("NewFiveFaces_3", clockSlot))),
            new kotlin.Pair("PocketGridWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("NewTenFaces_8", clockSlot), new kotlin.Pair("NewTenFaces_text_2", clockSlot), new kotlin.Pair("NewTenFaces_text_3", dateSlot))),
            new kotlin.Pair("TempoBloomWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("NewFourFaces_text_1", clockSlot), new kotlin.Pair("NewFourFaces_text_2", dateSlot))),
            new kotlin.Pair("ZenithClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("BeautifulTenFaces_text_7", clockSlot), new kotlin.Pair("BeautifulTenFaces_text_8", dateSlot))),
            new kotlin.Pair("TwinDigitsWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("EverydayTen_twin_panel_*", clockSlot), new kotlin.Pair("EverydayTen_twin_digit_*", clockSlot), new kotlin.Pair("EverydayTen_twin_date", dateSlot))),
            new kotlin.Pair("OrbitTimelineWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("EverydayTen_orbit_track", dateSlot), new kotlin.Pair("EverydayTen_orbit_day", dateSlot), new kotlin.Pair("EverydayTen_orbit_time", clockSlot), new kotlin.Pair("EverydayTen_orbit_date", dateSlot), new kotlin.Pair("EverydayTen_orbit_timeline", clockSlot), new kotlin.Pair("EverydayTen_orbit_progress", clockSlot), new kotlin.Pair("EverydayTen_orbit_tick_*", clockSlot), new kotlin.Pair("EverydayTen_orbit_hour_*", clockSlot))),
            new kotlin.Pair("TimePillWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("NextTenClock_text_8", clockSlot), new kotlin.Pair("NextTenClock_13", batterySlot), new kotlin.Pair("NextTenClock_text_9", dateSlot))),
            new kotlin.Pair("AtlasWeatherClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("StudioTenFaces_text_1", clockSlot), new kotlin.Pair("StudioTenFaces_2", weatherSlot), new kotlin.Pair("StudioTenFaces_text_2", dateSlot))),
            new kotlin.Pair("BareWeatherClockWidget", kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("MinimalTenFaces_text_1", clockSlot), new kotlin.Pair("MinimalTenFaces_12", weatherSlot), new kotlin.Pair("MinimalTenFaces_text_2", dateSlot)), minimalTenFaces())),
            new kotlin.Pair("BaselineWeatherClockWidget", kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("MinimalTenFaces_14", clockSlot), new kotlin.Pair("MinimalTenFaces_16", weatherSlot), new kotlin.Pair("MinimalTenFaces_text_5", dateSlot)), minimalTenFaces())),
            new kotlin.Pair("DaybreakClockWidget", kotlin.collections.MapsKt.plus(kotlin.collections.MapsKt.mapOf(new kotlin.Pair("MinimalTenFaces_18", clockSlot), new kotlin.Pair("MinimalTenFaces_text_9", weatherSlot), new kotlin.Pair("MinimalTenFaces_19", dateSlot), new kotlin.Pair("MinimalTenFaces_20", dateSlot), new kotlin.Pair("MinimalTenFaces_21", dateSlot), new kotlin.Pair("MinimalTenFaces_22", dateSlot)), minimalTenFaces())),
            new kotlin.Pair("DayColumnWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("TallColumn_text_1#0", clockSlot), new kotlin.Pair("TallColumn_text_1#1", dateSlot), new kotlin.Pair("TallColumn_text_2", weatherSlot), new kotlin.Pair("TallColumn_text_3", weatherSlot), new kotlin.Pair("TallColumn_text_4", weatherSlot), new kotlin.Pair("TallColumn_5", weatherSlot), new kotlin.Pair("TallColumn_6", weatherSlot), new kotlin.Pair("TallColumn_7", weatherSlot))),
            new kotlin.Pair("DashboardXlWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("NextTenClock_text_10", clockSlot), new kotlin.Pair("NextTenClock_text_11", dateSlot), new kotlin.Pair("NextTenClock_text_12", weatherSlot), new kotlin.Pair("NextTenClock_text_13", weatherSlot), new kotlin.Pair("NextTenClock_text_14", weatherSlot), new kotlin.Pair("NextTenClock_15", healthSlot), new kotlin.Pair("NextTenClock_text_15", healthSlot), new kotlin.Pair("NextTenClock_text_22", healthSlot), new kotlin.Pair("NextTenClock_17", batterySlot), new kotlin.Pair("NextTenClock_18", batterySlot), new kotlin.Pair("NextTenClock_text_16", batterySlot), new kotlin.Pair("NextTenClock_text_17", batterySlot), new kotlin.Pair("NextTenClock_19", dateSlot), new kotlin.Pair("NextTenClock_20", dateSlot), new kotlin.Pair("NextTenClock_text_18", dateSlot), new kotlin.Pair("NextTenClock_text_19", dateSlot))),
            new kotlin.Pair("DailyReceiptWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("CuriousTen_receipt_date", dateSlot), new kotlin.Pair("CuriousTen_receipt_number", dateSlot), new kotlin.Pair("CuriousTen_receipt_item#0", healthSlot), new kotlin.Pair("CuriousTen_receipt_value#0", healthSlot), new kotlin.Pair("CuriousTen_receipt_item#1", batterySlot), new kotlin.Pair("CuriousTen_receipt_value#1", batterySlot), new kotlin.Pair("CuriousTen_receipt_item#2", weatherSlot), new kotlin.Pair("CuriousTen_receipt_value#2", weatherSlot), new kotlin.Pair("CuriousTen_receipt_item#3", clockSlot), new kotlin.Pair("CuriousTen_receipt_value#3", clockSlot), new kotlin.Pair("CuriousTen_receipt_total", null), new kotlin.Pair("CuriousTen_receipt_total_label", null), new kotlin.Pair("CuriousTen_receipt_thanks", null))),
            new kotlin.Pair("BoardingPassWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("CuriousTen_pass_rise", weatherSlot), new kotlin.Pair("CuriousTen_pass_rise_label", weatherSlot), new kotlin.Pair("CuriousTen_pass_set", weatherSlot), new kotlin.Pair("CuriousTen_pass_set_label", weatherSlot), new kotlin.Pair("CuriousTen_pass_city", weatherSlot), new kotlin.Pair("CuriousTen_pass_stub_month", dateSlot), new kotlin.Pair("CuriousTen_pass_stub_day", dateSlot))),
            new kotlin.Pair("DevicePulseWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("DrawnFacesThirty_46#0", batterySlot), new kotlin.Pair("DrawnFacesThirty_46#1", storageSlot), new kotlin.Pair("DrawnFacesThirty_46#2", systemSlot), new kotlin.Pair("DrawnFacesThirty_text_29#0", batterySlot), new kotlin.Pair("DrawnFacesThirty_text_29#1", storageSlot), new kotlin.Pair("DrawnFacesThirty_text_29#2", systemSlot), new kotlin.Pair("DrawnFacesThirty_text_30#0", batterySlot), new kotlin.Pair("DrawnFacesThirty_text_30#1", storageSlot), new kotlin.Pair("DrawnFacesThirty_text_30#2", systemSlot))),
            new kotlin.Pair("MemorySplitWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("DrawnFacesThirty_42#0", systemSlot), new kotlin.Pair("DrawnFacesThirty_42#1", storageSlot), new kotlin.Pair("DrawnFacesThirty_44#0", systemSlot), new kotlin.Pair("DrawnFacesThirty_44#1", storageSlot), new kotlin.Pair("DrawnFacesThirty_45#0", systemSlot), new kotlin.Pair("DrawnFacesThirty_45#1", storageSlot))),
            new kotlin.Pair("DeviceRingsWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("HomeTen_rings_value#0", batterySlot), new kotlin.Pair("HomeTen_rings_label#0", batterySlot), new kotlin.Pair("HomeTen_rings_value#1", storageSlot), new kotlin.Pair("HomeTen_rings_label#1", storageSlot), new kotlin.Pair("HomeTen_rings_value#2", systemSlot), new kotlin.Pair("HomeTen_rings_label#2", systemSlot))),
            new kotlin.Pair("MusicClockWidget", kotlin.collections.MapsKt.mapOf(new kotlin.Pair("MusicSeven_clock_time", clockSlot), new kotlin.Pair("MusicSeven_clock_date", dateSlot), new kotlin.Pair("MusicSeven_clock_label", null), new kotlin.Pair("MusicSeven_clock_title", null), new kotlin.Pair("MusicSeven_clock_artist", null), new kotlin.Pair("MusicSeven_clock_meter", null))));

    /**
     * Elements MinimalTenFaces_1 to MinimalTenFaces_11, all filled from the weather.
     */
    private static final Map<String, TileType> minimalTenFaces() {
        // IntRange is inclusive at both ends, so it yields the 11 numbers 1 through 11.
        kotlin.ranges.IntProgression range = new kotlin.ranges.IntRange(1, 11);
        // IntRange is an Iterable but not a Collection, so collectionSizeOrDefault falls back to
        // its default of 10 rather than the real count, and mapCapacity turns that hint into a
        // hash-map capacity.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        // The floor of 16 keeps the capacity at least at the default, whose 0.75 load factor
        // allows 12 entries before resizing, so the 11 puts never trigger a rehash.
        Map<String, TileType> faces = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            // Casting to IntIterator gives nextInt, a primitive read; keys go in as
            // MinimalTenFaces_1 up to MinimalTenFaces_11, and LinkedHashMap keeps that ascending
            // order.
            faces.put("MinimalTenFaces_" + ((kotlin.collections.IntIterator) iterator).nextInt(), weatherSlot);
        }
        // Each call builds a new map, and widgetsByName calls this three times, once for each
        // weather clock that plus merges it into.
        return faces;
    }

    /**
     * Each TileConfig pairs one TileType with a variable number of view ids: here the clock tile
     * gets two and the date tile five, including the badge background.
     */
    private static final List<TileConfig> datePillTiles = kotlin.collections.CollectionsKt.listOf(new TileConfig[]{new TileConfig(clockSlot, R.id.pill_time, R.id.pill_time_img), new TileConfig(dateSlot, R.id.pill_badge_bg, R.id.pill_day, R.id.pill_day_img, R.id.pill_weekday, R.id.pill_weekday_img)});

    /**
     * Date is listed before clock here, the reverse of datePillTiles; list order is kept as
     * written.
     */
    private static final List<TileConfig> largeDayTiles = kotlin.collections.CollectionsKt.listOf(new TileConfig[]{new TileConfig(dateSlot, R.id.text_day_name, R.id.text_day_name_img), new TileConfig(clockSlot, R.id.text_time, R.id.text_time_img)});

    /**
     * The date and battery tiles each take one text view and its _img twin.
     */
    private static final List<TileConfig> greetingCardTiles = kotlin.collections.CollectionsKt.listOf(new TileConfig[]{new TileConfig(dateSlot, R.id.greet_date, R.id.greet_date_img), new TileConfig(batterySlot, R.id.greet_battery, R.id.greet_battery_img)});

    /**
     * Three tiles of four ids each, a value and a label with their _img twins; the battery tile
     * takes the temp_value and temp_label ids as written.
     */
    private static final List<TileConfig> deviceInfoTiles = kotlin.collections.CollectionsKt.listOf(new TileConfig[]{new TileConfig(systemSlot, R.id.ram_value, R.id.ram_value_img, R.id.ram_label, R.id.ram_label_img), new TileConfig(storageSlot, R.id.storage_value, R.id.storage_value_img, R.id.storage_label, R.id.storage_label_img), new TileConfig(batterySlot, R.id.temp_value, R.id.temp_value_img, R.id.temp_label, R.id.temp_label_img)});

    /**
     * The clock tile takes twelve ids in four groups of background, digit and digit _img, flap 1
     * to 4 in order; the caption alone goes to the date tile.
     */
    private static final List<TileConfig> splitFlapTiles = kotlin.collections.CollectionsKt.listOf(new TileConfig[]{new TileConfig(clockSlot, R.id.flap_bg_1, R.id.flap_d1, R.id.flap_d1_img, R.id.flap_bg_2, R.id.flap_d2, R.id.flap_d2_img, R.id.flap_bg_3, R.id.flap_d3, R.id.flap_d3_img, R.id.flap_bg_4, R.id.flap_d4, R.id.flap_d4_img), new TileConfig(dateSlot, R.id.flap_caption, R.id.flap_caption_img)});

    /**
     * Unlike every other list here, these tiles carry no _img ids: the date tile holds term_l1 and
     * term_l2, the battery tile term_l3 and term_l4.
     */
    private static final List<TileConfig> terminalTiles = kotlin.collections.CollectionsKt.listOf(new TileConfig[]{new TileConfig(dateSlot, R.id.term_l1, R.id.term_l2), new TileConfig(batterySlot, R.id.term_l3, R.id.term_l4)});

    /**
     * The clock tile holds the hour and minute views with their _img ids, four in all; the battery
     * tile holds two.
     */
    private static final List<TileConfig> dotClockTiles = kotlin.collections.CollectionsKt.listOf(new TileConfig[]{new TileConfig(clockSlot, R.id.dot_hour, R.id.dot_hour_img, R.id.dot_min, R.id.dot_min_img), new TileConfig(batterySlot, R.id.dot_batt, R.id.dot_batt_img)});

    /**
     * Declared after the seven lists because it reads them by name during initialisation. None of
     * its seven keys appears in widgetsByName, so a widget name is found in at most one of the two
     * tables; entry order is kept as written.
     */
    public static final Map<String, List<TileConfig>> compactWidgetsByName = kotlin.collections.MapsKt.mapOf(
            new kotlin.Pair("DatePillWidget", datePillTiles),
            new kotlin.Pair("LargeDayWidget", largeDayTiles),
            new kotlin.Pair("GreetingCardWidget", greetingCardTiles),
            new kotlin.Pair("DeviceInfoWidget", deviceInfoTiles),
            new kotlin.Pair("SplitFlapWidget", splitFlapTiles),
            new kotlin.Pair("TerminalWidget", terminalTiles),
            new kotlin.Pair("DotClockWidget", dotClockTiles));
}
