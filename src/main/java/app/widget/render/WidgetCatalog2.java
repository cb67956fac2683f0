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
     * Static fields initialize in textual order, and the maps below read these slots while they
     * are built. Keep the slots above the maps, or the entries would hold null.
     */
    public static final TileType clockSlot = TileType.CLOCK;

    public static final TileType dateSlot = TileType.DATE;

    public static final TileType weatherSlot = TileType.WEATHER;

    public static final TileType batterySlot = TileType.BATTERY;

    public static final TileType healthSlot = TileType.HEALTH;

    public static final TileType storageSlot = TileType.STORAGE;

    public static final TileType systemSlot = TileType.SYSTEM;

    /**
     * A null tile type marks an element filled from no tile, such as the receipt total or the
     * music title. The three weather clock widgets pass a fresh minimalTenFaces result to j0 with
     * their own entries. The two key sets share no key: _1 to _11 against _12, _14, _16 and _18 to
     * _22.
     */
    public static final Map<String, Map<String, TileType>> widgetsByName = i8.z_2.f0(
            new h8.j("MeridianClockWidget", i8.z_2.f0(new h8.j("LatestFiveFaces_1", clockSlot), new h8.j("LatestFiveFaces_2", dateSlot), new h8.j("LatestFiveFaces_3", clockSlot), new h8.j("LatestFiveFaces_text_1", clockSlot))),
            new h8.j("BezelWideWidget", i8.z_2.f0(new h8.j("Bezel_time", clockSlot), new h8.j("Bezel_date", dateSlot))),
            new h8.j("MeridianPanelWidget", i8.z_2.f0(new h8.j("StudioTrio_meridian_weekday", dateSlot), new h8.j("StudioTrio_meridian_time", clockSlot), new h8.j("StudioTrio_meridian_date", dateSlot), new h8.j("StudioTrio_meridian_hour_*", clockSlot))),
            new h8.j("PulseClockWidget", i8.z_2.f0(new h8.j("FreshFiveFaces_1", clockSlot), new h8.j("FreshFiveFaces_2", dateSlot), new h8.j("FreshFiveFaces_3", clockSlot), new h8.j("FreshFiveFaces_text_1", clockSlot), new h8.j("FreshFiveFaces_text_2", clockSlot))),
            new h8.j("AuraClockWidget", i8.z_2.f0(new h8.j("MinimalTenFaces_text_6", clockSlot), new h8.j("MinimalTenFaces_text_7", clockSlot), new h8.j("MinimalTenFaces_text_8", dateSlot))),
            new h8.j("BezelAnalogWidget", i8.z_2.f0(new h8.j("Bezel_pin", clockSlot), new h8.j("Bezel_date", dateSlot))),
            new h8.j("EchoClockWidget", i8.z_2.f0(new h8.j("NextFiveFaces_1", clockSlot), new h8.j("NextFiveFaces_2", clockSlot), new h8.j("NextFiveFaces_3", clockSlot), new h8.j("NextFiveFaces_4", dateSlot), new h8.j("NextFiveFaces_5", clockSlot), new h8.j("NextFiveFaces_6", clockSlot))),
            new h8.j("HaloClockWidget", i8.z_2.f0(new h8.j("DrawnFacesThirty_text_3", clockSlot), new h8.j("DrawnFacesThirty_text_4", dateSlot))),
            new h8.j("MarkerClockWidget", i8.z_2.f0(new h8.j("NewFiveFaces_1", clockSlot), new h8.j("NewFiveFaces_2", dateSlot), new h8.j("NewFiveFaces_3", clockSlot))),
            new h8.j("PocketGridWidget", i8.z_2.f0(new h8.j("NewTenFaces_8", clockSlot), new h8.j("NewTenFaces_text_2", clockSlot), new h8.j("NewTenFaces_text_3", dateSlot))),
            new h8.j("TempoBloomWidget", i8.z_2.f0(new h8.j("NewFourFaces_text_1", clockSlot), new h8.j("NewFourFaces_text_2", dateSlot))),
            new h8.j("ZenithClockWidget", i8.z_2.f0(new h8.j("BeautifulTenFaces_text_7", clockSlot), new h8.j("BeautifulTenFaces_text_8", dateSlot))),
            new h8.j("TwinDigitsWidget", i8.z_2.f0(new h8.j("EverydayTen_twin_panel_*", clockSlot), new h8.j("EverydayTen_twin_digit_*", clockSlot), new h8.j("EverydayTen_twin_date", dateSlot))),
            new h8.j("OrbitTimelineWidget", i8.z_2.f0(new h8.j("EverydayTen_orbit_track", dateSlot), new h8.j("EverydayTen_orbit_day", dateSlot), new h8.j("EverydayTen_orbit_time", clockSlot), new h8.j("EverydayTen_orbit_date", dateSlot), new h8.j("EverydayTen_orbit_timeline", clockSlot), new h8.j("EverydayTen_orbit_progress", clockSlot), new h8.j("EverydayTen_orbit_tick_*", clockSlot), new h8.j("EverydayTen_orbit_hour_*", clockSlot))),
            new h8.j("TimePillWidget", i8.z_2.f0(new h8.j("NextTenClock_text_8", clockSlot), new h8.j("NextTenClock_13", batterySlot), new h8.j("NextTenClock_text_9", dateSlot))),
            new h8.j("AtlasWeatherClockWidget", i8.z_2.f0(new h8.j("StudioTenFaces_text_1", clockSlot), new h8.j("StudioTenFaces_2", weatherSlot), new h8.j("StudioTenFaces_text_2", dateSlot))),
            new h8.j("BareWeatherClockWidget", i8.z_2.j0(i8.z_2.f0(new h8.j("MinimalTenFaces_text_1", clockSlot), new h8.j("MinimalTenFaces_12", weatherSlot), new h8.j("MinimalTenFaces_text_2", dateSlot)), minimalTenFaces())),
            new h8.j("BaselineWeatherClockWidget", i8.z_2.j0(i8.z_2.f0(new h8.j("MinimalTenFaces_14", clockSlot), new h8.j("MinimalTenFaces_16", weatherSlot), new h8.j("MinimalTenFaces_text_5", dateSlot)), minimalTenFaces())),
            new h8.j("DaybreakClockWidget", i8.z_2.j0(i8.z_2.f0(new h8.j("MinimalTenFaces_18", clockSlot), new h8.j("MinimalTenFaces_text_9", weatherSlot), new h8.j("MinimalTenFaces_19", dateSlot), new h8.j("MinimalTenFaces_20", dateSlot), new h8.j("MinimalTenFaces_21", dateSlot), new h8.j("MinimalTenFaces_22", dateSlot)), minimalTenFaces())),
            new h8.j("DayColumnWidget", i8.z_2.f0(new h8.j("TallColumn_text_1#0", clockSlot), new h8.j("TallColumn_text_1#1", dateSlot), new h8.j("TallColumn_text_2", weatherSlot), new h8.j("TallColumn_text_3", weatherSlot), new h8.j("TallColumn_text_4", weatherSlot), new h8.j("TallColumn_5", weatherSlot), new h8.j("TallColumn_6", weatherSlot), new h8.j("TallColumn_7", weatherSlot))),
            new h8.j("DashboardXlWidget", i8.z_2.f0(new h8.j("NextTenClock_text_10", clockSlot), new h8.j("NextTenClock_text_11", dateSlot), new h8.j("NextTenClock_text_12", weatherSlot), new h8.j("NextTenClock_text_13", weatherSlot), new h8.j("NextTenClock_text_14", weatherSlot), new h8.j("NextTenClock_15", healthSlot), new h8.j("NextTenClock_text_15", healthSlot), new h8.j("NextTenClock_text_22", healthSlot), new h8.j("NextTenClock_17", batterySlot), new h8.j("NextTenClock_18", batterySlot), new h8.j("NextTenClock_text_16", batterySlot), new h8.j("NextTenClock_text_17", batterySlot), new h8.j("NextTenClock_19", dateSlot), new h8.j("NextTenClock_20", dateSlot), new h8.j("NextTenClock_text_18", dateSlot), new h8.j("NextTenClock_text_19", dateSlot))),
            new h8.j("DailyReceiptWidget", i8.z_2.f0(new h8.j("CuriousTen_receipt_date", dateSlot), new h8.j("CuriousTen_receipt_number", dateSlot), new h8.j("CuriousTen_receipt_item#0", healthSlot), new h8.j("CuriousTen_receipt_value#0", healthSlot), new h8.j("CuriousTen_receipt_item#1", batterySlot), new h8.j("CuriousTen_receipt_value#1", batterySlot), new h8.j("CuriousTen_receipt_item#2", weatherSlot), new h8.j("CuriousTen_receipt_value#2", weatherSlot), new h8.j("CuriousTen_receipt_item#3", clockSlot), new h8.j("CuriousTen_receipt_value#3", clockSlot), new h8.j("CuriousTen_receipt_total", null), new h8.j("CuriousTen_receipt_total_label", null), new h8.j("CuriousTen_receipt_thanks", null))),
            new h8.j("BoardingPassWidget", i8.z_2.f0(new h8.j("CuriousTen_pass_rise", weatherSlot), new h8.j("CuriousTen_pass_rise_label", weatherSlot), new h8.j("CuriousTen_pass_set", weatherSlot), new h8.j("CuriousTen_pass_set_label", weatherSlot), new h8.j("CuriousTen_pass_city", weatherSlot), new h8.j("CuriousTen_pass_stub_month", dateSlot), new h8.j("CuriousTen_pass_stub_day", dateSlot))),
            new h8.j("DevicePulseWidget", i8.z_2.f0(new h8.j("DrawnFacesThirty_46#0", batterySlot), new h8.j("DrawnFacesThirty_46#1", storageSlot), new h8.j("DrawnFacesThirty_46#2", systemSlot), new h8.j("DrawnFacesThirty_text_29#0", batterySlot), new h8.j("DrawnFacesThirty_text_29#1", storageSlot), new h8.j("DrawnFacesThirty_text_29#2", systemSlot), new h8.j("DrawnFacesThirty_text_30#0", batterySlot), new h8.j("DrawnFacesThirty_text_30#1", storageSlot), new h8.j("DrawnFacesThirty_text_30#2", systemSlot))),
            new h8.j("MemorySplitWidget", i8.z_2.f0(new h8.j("DrawnFacesThirty_42#0", systemSlot), new h8.j("DrawnFacesThirty_42#1", storageSlot), new h8.j("DrawnFacesThirty_44#0", systemSlot), new h8.j("DrawnFacesThirty_44#1", storageSlot), new h8.j("DrawnFacesThirty_45#0", systemSlot), new h8.j("DrawnFacesThirty_45#1", storageSlot))),
            new h8.j("DeviceRingsWidget", i8.z_2.f0(new h8.j("HomeTen_rings_value#0", batterySlot), new h8.j("HomeTen_rings_label#0", batterySlot), new h8.j("HomeTen_rings_value#1", storageSlot), new h8.j("HomeTen_rings_label#1", storageSlot), new h8.j("HomeTen_rings_value#2", systemSlot), new h8.j("HomeTen_rings_label#2", systemSlot))),
            new h8.j("MusicClockWidget", i8.z_2.f0(new h8.j("MusicSeven_clock_time", clockSlot), new h8.j("MusicSeven_clock_date", dateSlot), new h8.j("MusicSeven_clock_label", null), new h8.j("MusicSeven_clock_title", null), new h8.j("MusicSeven_clock_artist", null), new h8.j("MusicSeven_clock_meter", null))));

    /**
     * Elements MinimalTenFaces_1 to MinimalTenFaces_11, all filled from the weather.
     */
    private static final Map<String, TileType> minimalTenFaces() {
        // Bounds 1 and 11 with step 1 cover the eleven elements named in the doc above.
        A8.b_2 range = new A8.d_2(1, 11, 1);
        int capacity = i8.z_2.d0(i8.o_2.q0(range, 10));
        // A capacity below the LinkedHashMap default of 16 is raised to 16. The map keeps its keys
        // in the order the loop puts them.
        Map<String, TileType> faces = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = range.iterator();
        while (((A8.c_2) iterator).o) {
            // Every key gets the same weather slot. A repeated number would overwrite an existing
            // entry rather than add one.
            faces.put("MinimalTenFaces_" + ((i8.y_2) iterator).a(), weatherSlot);
        }
        // Each call builds a new map, so no two widgets share one instance.
        return faces;
    }

    /**
     * These lists must stay above compactWidgetsByName, which reads them during static
     * initialization and would otherwise capture null.
     */
    private static final List<TileConfig> datePillTiles = i8.n_2.k0(new TileConfig[]{new TileConfig(clockSlot, R.id.pill_time, R.id.pill_time_img), new TileConfig(dateSlot, R.id.pill_badge_bg, R.id.pill_day, R.id.pill_day_img, R.id.pill_weekday, R.id.pill_weekday_img)});

    private static final List<TileConfig> largeDayTiles = i8.n_2.k0(new TileConfig[]{new TileConfig(dateSlot, R.id.text_day_name, R.id.text_day_name_img), new TileConfig(clockSlot, R.id.text_time, R.id.text_time_img)});

    private static final List<TileConfig> greetingCardTiles = i8.n_2.k0(new TileConfig[]{new TileConfig(dateSlot, R.id.greet_date, R.id.greet_date_img), new TileConfig(batterySlot, R.id.greet_battery, R.id.greet_battery_img)});

    private static final List<TileConfig> deviceInfoTiles = i8.n_2.k0(new TileConfig[]{new TileConfig(systemSlot, R.id.ram_value, R.id.ram_value_img, R.id.ram_label, R.id.ram_label_img), new TileConfig(storageSlot, R.id.storage_value, R.id.storage_value_img, R.id.storage_label, R.id.storage_label_img), new TileConfig(batterySlot, R.id.temp_value, R.id.temp_value_img, R.id.temp_label, R.id.temp_label_img)});

    private static final List<TileConfig> splitFlapTiles = i8.n_2.k0(new TileConfig[]{new TileConfig(clockSlot, R.id.flap_bg_1, R.id.flap_d1, R.id.flap_d1_img, R.id.flap_bg_2, R.id.flap_d2, R.id.flap_d2_img, R.id.flap_bg_3, R.id.flap_d3, R.id.flap_d3_img, R.id.flap_bg_4, R.id.flap_d4, R.id.flap_d4_img), new TileConfig(dateSlot, R.id.flap_caption, R.id.flap_caption_img)});

    /**
     * Unlike the other lists, the terminal lines have no matching _img ids.
     */
    private static final List<TileConfig> terminalTiles = i8.n_2.k0(new TileConfig[]{new TileConfig(dateSlot, R.id.term_l1, R.id.term_l2), new TileConfig(batterySlot, R.id.term_l3, R.id.term_l4)});

    private static final List<TileConfig> dotClockTiles = i8.n_2.k0(new TileConfig[]{new TileConfig(clockSlot, R.id.dot_hour, R.id.dot_hour_img, R.id.dot_min, R.id.dot_min_img), new TileConfig(batterySlot, R.id.dot_batt, R.id.dot_batt_img)});

    public static final Map<String, List<TileConfig>> compactWidgetsByName = i8.z_2.f0(
            new h8.j("DatePillWidget", datePillTiles),
            new h8.j("LargeDayWidget", largeDayTiles),
            new h8.j("GreetingCardWidget", greetingCardTiles),
            new h8.j("DeviceInfoWidget", deviceInfoTiles),
            new h8.j("SplitFlapWidget", splitFlapTiles),
            new h8.j("TerminalWidget", terminalTiles),
            new h8.j("DotClockWidget", dotClockTiles));
}
