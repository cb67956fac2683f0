package app.widget.render

import app.widget3.WatchFaceRenderer
import kotlin.jvm.internal.Lambda

/**
 * The drawn specs of the canvas widget providers (the subclasses of WidgetProviderBase), keyed by
 * the provider's simple class name: WidgetProviderBase draws a provider from its entry and throws
 * "has no DrawnSpecs entry" without one.
 *
 * Each provider is matched to its face by name: the face classes' variants (their draw functions,
 * comments and mark keys), the catalog's title and size of the provider (WidgetIndex), the mark
 * keys WidgetCatalog2.widgetsByName lists for it, and the order in which each face family's mark
 * keys are numbered against the order the catalog adds its widgets. The providers whose face is
 * not in the tree draw the data kind faces (TimeFaces, DateFaces, DeviceFaces, WeatherFaces,
 * HealthFaces, MusicFaces), written from the widget's name, catalog entry and element keys.
 *
 * An entry holds: the widget's cells ("CxR", the catalog size, which CanvasWidgets sizes the
 * picture from), the inset in dp (12, as every drawn face uses), the face, the tap intent where a
 * factory names the widget's own target (else the root opens the widget's settings), the controls
 * under or beside the picture (from the provider's initialLayout), whether the widget shows the
 * time and so needs the minute tick (the showSeconds flag MinuteTicker and WidgetCatalog read), and
 * the tap regions by element where WidgetCatalog2 lists them, and the four tap rows (title and three
 * items) of the to-do and habit boards, whose WidgetIntentFactory kinds return four intents. No
 * drawn widget asks for a clear or blurred background.
 *
 * The note, to-do and habit faces read what their editors save, and the factories built for them
 * open those editors: the note paper and sticky note open the note editor with their id
 * (WidgetIntentFactory noteEditor, noteEditorB), and the boards' rows check off or open the
 * editor (todoBoard, habitBoard). The to-do mini opens the to-do editor (WidgetPendingIntentFactory
 * TODO_EDITOR), the habit ring checks off habit 1 (HABIT_CHECK, which HabitTrackerWidget handles
 * and then redraws the ring) and the focus ring starts or pauses the pomodoro (POMODORO_TOGGLE,
 * its "focus-ring" data; PomodoroWidget redraws the ring).
 */
object DrawnSpecsRegistry {

    /** The inset of the drawn picture, in dp, as ControllerFaces and UpdaterFaces draw it. */
    private const val PADDING_DP = 12

    /**
     * DrawnSpecs' mask: 0x8 shows seconds (the minute tick), 0x10 drops the click intent, 0x40,
     * 0x80 and 0x100 clear showDate, showWeather and compact (the clear and the blurred background),
     * 0x200 drops the tap zones and 0x400 the row actions.
     */
    private const val PLAIN = 0x40 or 0x80 or 0x100

    /**
     * A ring reading of RingDataMapper as GaugeDrawable takes its source: a Kotlin Lambda (its
     * constructor casts the source to kotlin.jvm.internal.Lambda, which RingDataMapper is not).
     */
    private class RingSource(private val ring: RingDataMapper) : Lambda<Any?>(1), (Any?) -> Any? {
        override fun invoke(p1: Any?): Any? = ring(p1)
    }

    /** The element tap regions WidgetCatalog2 lists for [name], or null when it lists none. */
    private fun elementTaps(name: String): TapZones? =
        WidgetCatalog2.widgetsByName[name]?.let { TapZones(LayoutKind.ELEMENTS, emptyList<Any>(), it) }

    private fun entry(
        name: String,
        cells: String,
        face: CanvasPainter,
        minute: Boolean = false,
        click: Function2<*, *, *>? = null,
        controls: StudioShapeValues = StudioShapeValues.NONE,
        rows: Function2<*, *, *>? = null,
    ): Pair<String, DrawnSpecs> {
        val taps = elementTaps(name)
        var mask = PLAIN
        if (minute) mask = mask or 0x8
        if (click == null) mask = mask or 0x10
        if (taps == null) mask = mask or 0x200
        if (rows == null) mask = mask or 0x400
        return name to DrawnSpecs(cells, PADDING_DP, face, click, controls, taps, rows?.let { actions.ActionProvider(it) }, mask)
    }

    @JvmField
    val widgets: Map<String, DrawnSpecs> = linkedMapOf(
        // WatchFaceRenderer: the "bezel" faces (styles 12..29, "Bezel_" keys) and the BeautifulTen faces (2..11)
        entry("BezelWeatherClockWidget", "4x2", WatchFaceRenderer(12), minute = true),
        entry("BezelStorageWidget", "2x2", WatchFaceRenderer(13)),
        entry("BezelWeekWidget", "4x1", WatchFaceRenderer(14)),
        entry("BezelMonthWidget", "4x2", WatchFaceRenderer(15)),
        entry("BezelAlarmWidget", "2x2", WatchFaceRenderer(16), minute = true),
        entry("BezelDaylightWidget", "4x2", WatchFaceRenderer(17)),
        entry("BezelHumidityWidget", "2x2", WatchFaceRenderer(18)),
        entry("BezelWindWidget", "2x2", WatchFaceRenderer(19)),
        entry("BezelMemoryWidget", "2x2", WatchFaceRenderer(20)),
        entry("BezelDeviceWidget", "4x2", WatchFaceRenderer(21)),
        entry("BezelMotionWidget", "4x2", WatchFaceRenderer(22)),
        entry("BezelClockWidget", "2x2", WatchFaceRenderer(23), minute = true),
        entry("BezelAnalogWidget", "2x2", WatchFaceRenderer(24), minute = true),
        entry("BezelWideWidget", "4x2", WatchFaceRenderer(25), minute = true),
        entry("BezelDateWidget", "2x2", WatchFaceRenderer(26)),
        entry("BezelYearWidget", "2x2", WatchFaceRenderer(27)),
        entry("BezelBatteryWidget", "2x2", WatchFaceRenderer(28)),
        entry("BezelStepsWidget", "2x2", WatchFaceRenderer(29)),
        entry("MonthApertureWidget", "2x2", WatchFaceRenderer(2)),
        entry("DateMonolithWidget", "2x2", WatchFaceRenderer(3)),
        entry("LumenClockWidget", "4x2", WatchFaceRenderer(4), minute = true),
        entry("OrbitHandsWidget", "2x2", WatchFaceRenderer(5), minute = true),
        entry("SplitMeridianWidget", "4x1", WatchFaceRenderer(6), minute = true),
        entry("ZenithClockWidget", "2x2", WatchFaceRenderer(7), minute = true),
        entry("WeatherHorizonWidget", "4x2", WatchFaceRenderer(8), minute = true),
        entry("ForecastPetalsWidget", "2x2", WatchFaceRenderer(9)),
        entry("ClimateRailWidget", "4x1", WatchFaceRenderer(10)),
        entry("WeekLoomWidget", "4x2", WatchFaceRenderer(11)),

        // FaceRenderer2: FiveMore (0), FreshFive (1..5), HomeTen (6..16), LatestFive (17..21), MinimalTen (22..29)
        entry("DayBalanceWidget", "4x1", FaceRenderer2(0), minute = true),
        entry("PulseClockWidget", "4x2", FaceRenderer2(1), minute = true),
        entry("CalendarTapeWidget", "4x1", FaceRenderer2(2)),
        entry("WeatherCapsuleWidget", "4x1", FaceRenderer2(3)),
        entry("BatteryBloomWidget", "2x2", FaceRenderer2(4)),
        entry("WeekOrbitWidget", "2x2", FaceRenderer2(5)),
        entry("PhotoDateWidget", "2x2", FaceRenderer2(6)),
        entry("BluetoothBatteriesWidget", "4x2", FaceRenderer2(7), click = PendingIntentFactory.BLUETOOTH_DEVICES),
        entry("DeviceRingsWidget", "2x2", FaceRenderer2(8)),
        entry("PhotoTimeWidget", "4x2", FaceRenderer2(9), minute = true),
        entry("FilmStripWidget", "4x2", FaceRenderer2(10)),
        entry("PhotoStackWidget", "2x2", FaceRenderer2(11)),
        entry("PhotoMosaicWidget", "4x2", FaceRenderer2(12)),
        entry("TodoCardWidget", "4x2", FaceRenderer2(13), rows = WidgetIntentFactory.todoBoard),
        entry("NotePaperWidget", "4x2", FaceRenderer2(14), click = WidgetIntentFactory.noteEditor),
        entry("HabitBoardWidget", "4x2", FaceRenderer2(15), rows = WidgetIntentFactory.habitBoard),
        entry("FocusCardWidget", "4x2", FaceRenderer2(16), minute = true),
        entry("MeridianClockWidget", "4x2", FaceRenderer2(17), minute = true),
        entry("WeatherLineWidget", "4x1", FaceRenderer2(18)),
        entry("MonthPathWidget", "4x2", FaceRenderer2(19)),
        entry("BatteryBeadsWidget", "2x2", FaceRenderer2(20)),
        entry("DeviceDeckWidget", "4x2", FaceRenderer2(21)),
        entry("MonthSketchWidget", "4x2", FaceRenderer2(22)),
        entry("BareWeatherClockWidget", "4x2", FaceRenderer2(23), minute = true),
        entry("StackedWeatherClockWidget", "2x2", FaceRenderer2(24), minute = true),
        entry("BaselineWeatherClockWidget", "4x1", FaceRenderer2(25), minute = true),
        entry("AuraClockWidget", "4x2", FaceRenderer2(26), minute = true),
        entry("DaybreakClockWidget", "4x2", FaceRenderer2(27), minute = true),
        entry("WeatherNotesWidget", "4x2", FaceRenderer2(28)),
        entry("ForecastLineWidget", "4x1", FaceRenderer2(29), minute = true),

        // FaceDrawer: MinimalTen (0, 1), ModernTwenty (2..21), the music faces (22..29)
        entry("DateMonumentWidget", "2x2", FaceDrawer(0)),
        entry("WeeklineWidget", "4x1", FaceDrawer(1)),
        entry("MotionGaugeWidget", "2x2", FaceDrawer(2)),
        entry("DayProgressWidget", "4x1", FaceDrawer(3), minute = true),
        entry("HourlyRainWidget", "4x2", FaceDrawer(4)),
        entry("AirComfortWidget", "4x2", FaceDrawer(5)),
        entry("PulseBarsWidget", "2x2", FaceDrawer(6)),
        entry("CalorieRailWidget", "2x2", FaceDrawer(7)),
        entry("SleepSegmentsWidget", "2x2", FaceDrawer(8)),
        entry("DailyMotionWidget", "4x2", FaceDrawer(9)),
        entry("SleepTimelineWidget", "4x2", FaceDrawer(10)),
        entry("WorldClockRailWidget", "4x2", FaceDrawer(11), minute = true),
        entry("RainBarsWidget", "2x2", FaceDrawer(12)),
        entry("YearBlocksWidget", "2x2", FaceDrawer(13)),
        entry("QuietDigitsWidget", "4x2", FaceDrawer(14), minute = true),
        entry("MinuteDialWidget", "2x2", FaceDrawer(15), minute = true),
        entry("DateLedgerWidget", "4x1", FaceDrawer(16)),
        entry("WeekBalanceWidget", "4x2", FaceDrawer(17)),
        entry("MonthMarkerWidget", "2x2", FaceDrawer(18)),
        entry("ThermalRailWidget", "4x1", FaceDrawer(19)),
        entry("WeatherDuoWidget", "2x2", FaceDrawer(20)),
        entry("ForecastMatrixWidget", "4x2", FaceDrawer(21)),
        entry("PaletteWidget", "2x2", FaceDrawer(22), controls = StudioShapeValues.BOTTOM),
        entry("WaveformWidget", "4x1", FaceDrawer(23), controls = StudioShapeValues.INLINE),
        entry("SpectrumWidget", "4x2", FaceDrawer(24), controls = StudioShapeValues.BOTTOM),
        entry("CoverFrameWidget", "4x2", FaceDrawer(25), controls = StudioShapeValues.BOTTOM),
        entry("TrackPosterWidget", "4x2", FaceDrawer(26), controls = StudioShapeValues.BOTTOM),
        entry("TrackTicketWidget", "4x2", FaceDrawer(27), controls = StudioShapeValues.BOTTOM),
        entry("SoundRingsWidget", "2x2", FaceDrawer(28), controls = StudioShapeValues.BOTTOM),
        entry("BeatGridWidget", "2x2", FaceDrawer(29), controls = StudioShapeValues.BOTTOM),

        // WidgetRenderer2: DrawnFacesThirty (0..10), the tiles (11..15), DrawnFacesTime (16..29)
        entry("MonthPulseWidget", "4x1", WidgetRenderer2(0)),
        entry("WeekLadderWidget", "2x2", WidgetRenderer2(1)),
        entry("QuarterBoardWidget", "4x2", WidgetRenderer2(2)),
        entry("DateFrameWidget", "2x2", WidgetRenderer2(3)),
        entry("YearLadderWidget", "4x1", WidgetRenderer2(4)),
        entry("WorkweekWidget", "4x2", WidgetRenderer2(5)),
        entry("SkyStripWidget", "4x1", WidgetRenderer2(6)),
        entry("TemperatureArcWidget", "2x2", WidgetRenderer2(7)),
        entry("ForecastStepsWidget", "4x2", WidgetRenderer2(8)),
        entry("WindCompassWidget", "2x2", WidgetRenderer2(9)),
        entry("HumidityGlassWidget", "2x2", WidgetRenderer2(10)),
        entry("AppTileWidget", "1x1", WidgetRenderer2(11), click = PendingIntentFactory.TAP_ACTION),
        entry("BatteryTileWidget", "1x1", WidgetRenderer2(12), minute = true),
        entry("TempTileWidget", "1x1", WidgetRenderer2(13)),
        entry("DayTileWidget", "1x1", WidgetRenderer2(14)),
        entry("ClockTileWidget", "1x1", WidgetRenderer2(15), minute = true),
        entry("StackedTimeWidget", "2x2", WidgetRenderer2(16), minute = true),
        entry("DayCardWidget", "2x2", WidgetRenderer2(17)),
        entry("WeekStripWidget", "4x2", WidgetRenderer2(18)),
        entry("WeatherPosterWidget", "2x2", WidgetRenderer2(19)),
        entry("WeatherNowWidget", "4x2", WidgetRenderer2(20)),
        entry("TypeDateWidget", "4x2", WidgetRenderer2(21)),
        entry("MinuteGridWidget", "2x2", WidgetRenderer2(22), minute = true),
        entry("BigBatteryWidget", "2x2", WidgetRenderer2(23), minute = true),
        entry("FlipDateWidget", "2x2", WidgetRenderer2(24)),
        entry("DialClockWidget", "2x2", WidgetRenderer2(25), minute = true),
        entry("DialMonthWidget", "4x2", WidgetRenderer2(26), minute = true),
        entry("DialWeatherWidget", "4x2", WidgetRenderer2(27), minute = true),
        entry("DateAgendaWidget", "4x2", WidgetRenderer2(28)),
        entry("TempDialWidget", "2x2", WidgetRenderer2(29)),

        // FaceRenderer: DrawnFacesTime (0..3), UtilityTen (4..13), the volume face (any other kind)
        entry("DayTimelineWidget", "4x2", FaceRenderer(0), minute = true),
        entry("NextUpWidget", "4x1", FaceRenderer(1), minute = true),
        entry("ZoneBarWidget", "4x2", FaceRenderer(2), minute = true),
        entry("HourRingWidget", "2x2", FaceRenderer(3), minute = true),
        entry("DataStreamWidget", "4x1", FaceRenderer(4), click = SettingsTapIntentFactory.DATA_USAGE_SETTINGS),
        entry("ChargeLabWidget", "4x2", FaceRenderer(5), click = SettingsTapIntentFactory.BATTERY_SETTINGS),
        entry("ScreenTimeWidget", "4x2", FaceRenderer(6), click = SettingsTapIntentFactory.USAGE_ACCESS_SETTINGS),
        entry("StorageBlocksWidget", "4x1", FaceRenderer(7), click = SettingsTapIntentFactory.STORAGE_SETTINGS),
        entry("DeviceCardWidget", "4x2", FaceRenderer(8), click = SettingsTapIntentFactory.DEVICE_INFO_SETTINGS),
        entry("TorchBeaconWidget", "2x2", FaceRenderer(9), click = SettingsTapIntentFactory.TORCH_ACTION),
        entry("SoundMixerWidget", "4x1", FaceRenderer(10), click = SettingsTapIntentFactory.SOUND_SETTINGS),
        entry("FocusGuardWidget", "2x2", FaceRenderer(11), click = SettingsTapIntentFactory.DND_TILE),
        entry("PrivacyLensWidget", "2x2", FaceRenderer(12), click = SettingsTapIntentFactory.PRIVACY_SETTINGS),
        entry("NetworkPulseWidget", "4x1", FaceRenderer(13), click = SettingsTapIntentFactory.WIFI_SETTINGS),
        entry("VolumeKeysWidget", "4x1", FaceRenderer(14), click = PendingIntentFactory.VOLUME, controls = StudioShapeValues.VOLUME),

        // TextFit: the agenda column (0), TenMore (1..10), DrawnFacesThirty (11..29)
        entry("AgendaColumnWidget", "2x4", TextFit(0)),
        entry("GridClockWidget", "4x2", TextFit(1), minute = true),
        entry("MoonClockWidget", "2x2", TextFit(2), minute = true),
        entry("DateIndexWidget", "2x2", TextFit(3)),
        entry("WeekHorizonWidget", "4x1", TextFit(4), minute = true),
        entry("YearCompassWidget", "2x2", TextFit(5)),
        entry("WeatherLedgerWidget", "4x2", TextFit(6)),
        entry("ForecastRibbonWidget", "4x1", TextFit(7)),
        entry("EnergyRailWidget", "4x1", TextFit(8)),
        entry("SystemOrbitWidget", "2x2", TextFit(9)),
        entry("FocusTimelineWidget", "4x2", TextFit(10), minute = true),
        entry("SunWindowWidget", "4x2", TextFit(11)),
        entry("PowerDialWidget", "2x2", TextFit(12)),
        entry("HaloClockWidget", "2x2", TextFit(13), minute = true),
        entry("ChargeTimelineWidget", "4x1", TextFit(14)),
        entry("StorageMatrixWidget", "2x2", TextFit(15), click = PendingIntentFactory.OPEN_STORAGE),
        entry("MemorySplitWidget", "4x1", TextFit(16)),
        entry("DevicePulseWidget", "4x2", TextFit(17)),
        entry("FocusBlocksWidget", "2x2", TextFit(18)),
        entry("WeekRhythmWidget", "4x1", TextFit(19)),
        entry("MilestoneLadderWidget", "4x2", TextFit(20)),
        entry("SegmentClockWidget", "4x2", TextFit(21), minute = true),
        entry("CalmCountWidget", "2x2", TextFit(22)),
        entry("DailyPromptWidget", "4x2", TextFit(23)),
        entry("ProgressTrioWidget", "4x2", TextFit(24)),
        entry("TimeRibbonWidget", "4x1", TextFit(25), minute = true),
        entry("MinuteArcWidget", "2x2", TextFit(26), minute = true),
        entry("DualZoneWidget", "4x2", TextFit(27), minute = true),
        entry("RomanDayWidget", "2x2", TextFit(28)),
        entry("ClockMatrixWidget", "2x2", TextFit(29), minute = true),

        // WidgetFaces: NextFive (0..2), NextTen (3..12), DrawnFacesOwn (13..17), DrawnFacesPersonal (18..28, album 29)
        entry("WeatherFoldWidget", "4x2", WidgetFaces(0)),
        entry("StepTerraceWidget", "4x1", WidgetFaces(1)),
        entry("PowerGridWidget", "2x2", WidgetFaces(2)),
        entry("DailyBoardWidget", "4x4", WidgetFaces(3), minute = true),
        entry("TimePillWidget", "4x1", WidgetFaces(4), minute = true),
        entry("DashboardXlWidget", "4x4", WidgetFaces(5), minute = true),
        entry("FlapBoardWidget", "4x2", WidgetFaces(6), minute = true),
        entry("AlarmClockWidget", "4x2", WidgetFaces(7), minute = true),
        entry("WeatherBoardWidget", "4x4", WidgetFaces(8)),
        entry("ChargeRingWidget", "2x2", WidgetFaces(9)),
        entry("WeatherRibbonWidget", "4x1", WidgetFaces(10)),
        entry("VitalsGridWidget", "4x2", WidgetFaces(11)),
        entry("LunarWidget", "2x2", WidgetFaces(12)),
        entry("CounterCardWidget", "4x2", WidgetFaces(13), click = PendingIntentFactory.RECONFIGURE_0),
        entry("SavingsCardWidget", "2x2", WidgetFaces(14), click = PendingIntentFactory.RECONFIGURE_1),
        entry("MoneyCardWidget", "4x2", WidgetFaces(15), click = PendingIntentFactory.RECONFIGURE_2),
        entry("BillCardWidget", "4x2", WidgetFaces(16), click = PendingIntentFactory.RECONFIGURE_3),
        entry("PortfolioCardWidget", "4x2", WidgetFaces(17), click = PendingIntentFactory.RECONFIGURE_4),
        entry("StickyNoteWidget", "2x2", WidgetFaces(18), click = WidgetIntentFactory.noteEditorB),
        entry("PostcardWidget", "4x2", WidgetFaces(19)),
        entry("PhotoCircleWidget", "2x2", WidgetFaces(20)),
        entry("PhotoDuoWidget", "4x2", WidgetFaces(21), click = PendingIntentFactory.PHOTO_SLOT_2),
        entry("PhotoQuadWidget", "2x2", WidgetFaces(22), click = PendingIntentFactory.PHOTO_SLOT_4),
        entry("StockTickerWidget", "4x1", WidgetFaces(23)),
        entry("StockMiniWidget", "2x2", WidgetFaces(24)),
        entry("CountdownRingWidget", "2x2", WidgetFaces(25)),
        entry("DaysSinceWidget", "2x2", WidgetFaces(26)),
        entry("TodoMiniWidget", "2x2", WidgetFaces(27), click = WidgetPendingIntentFactory.TODO_EDITOR),
        entry("QuoteMarkWidget", "2x2", WidgetFaces(28), click = SettingsTapIntentFactory.QUOTE_TAP),
        entry("VinylWidget", "2x2", WidgetFaces(29), minute = true, controls = StudioShapeValues.BOTTOM),

        // WidgetLayoutRenderer: the music rows (0, 1), the search and glance faces (2..11), StudioTen (12..21), StudioTrio (22..24), the tall column and poster faces (25..29)
        entry("TrackBarWidget", "4x1", WidgetLayoutRenderer(0), minute = true, controls = StudioShapeValues.INLINE),
        entry("NowPlayingMiniWidget", "2x2", WidgetLayoutRenderer(1), minute = true, controls = StudioShapeValues.BOTTOM),
        entry("SearchClockWidget", "4x2", WidgetLayoutRenderer(2), minute = true),
        entry("SearchWeatherWidget", "4x2", WidgetLayoutRenderer(3)),
        entry("SearchHubWidget", "4x2", WidgetLayoutRenderer(4), minute = true),
        entry("SearchDeckWidget", "4x2", WidgetLayoutRenderer(5), minute = true),
        entry("DateSearchWidget", "4x1", WidgetLayoutRenderer(6)),
        entry("SearchStripWidget", "4x1", WidgetLayoutRenderer(7), minute = true),
        entry("SearchBoardWidget", "4x4", WidgetLayoutRenderer(8), minute = true),
        entry("GlanceStackWidget", "2x2", WidgetLayoutRenderer(9), minute = true),
        entry("DateWeatherWidget", "4x2", WidgetLayoutRenderer(10)),
        entry("GlanceLineWidget", "4x1", WidgetLayoutRenderer(11), minute = true),
        entry("CalendarSplitWidget", "4x2", WidgetLayoutRenderer(12)),
        entry("AtlasWeatherClockWidget", "4x2", WidgetLayoutRenderer(13), minute = true),
        entry("SplitHourClockWidget", "2x2", WidgetLayoutRenderer(14), minute = true),
        entry("MinuteCapsuleWidget", "4x1", WidgetLayoutRenderer(15), minute = true),
        entry("WeatherArcWidget", "2x2", WidgetLayoutRenderer(16)),
        entry("ForecastCapsulesWidget", "4x1", WidgetLayoutRenderer(17)),
        entry("ClimateStackWidget", "4x2", WidgetLayoutRenderer(18)),
        entry("DateStampWidget", "2x2", WidgetLayoutRenderer(19)),
        entry("WeekCapsulesWidget", "4x1", WidgetLayoutRenderer(20)),
        entry("MonthBlocksWidget", "4x2", WidgetLayoutRenderer(21)),
        entry("WeekRailWidget", "4x1", WidgetLayoutRenderer(22)),
        entry("ChargeDialWidget", "2x2", WidgetLayoutRenderer(23)),
        entry("MeridianPanelWidget", "4x2", WidgetLayoutRenderer(24), minute = true),
        entry("DayColumnWidget", "2x4", WidgetLayoutRenderer(25), minute = true),
        entry("ChargeColumnWidget", "2x4", WidgetLayoutRenderer(26)),
        entry("VitalsColumnWidget", "2x4", WidgetLayoutRenderer(27)),
        entry("MonthPosterWidget", "3x4", WidgetLayoutRenderer(28)),
        entry("WeatherPosterXlWidget", "3x4", WidgetLayoutRenderer(29)),

        // GaugeDrawable: the ring gauges over RingDataMapper's ring readings
        entry("QuarterRingWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_QUARTER)), minute = true),
        entry("UptimeWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_UPTIME)), minute = true),
        entry("ActiveRingWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_ACTIVE))),
        entry("CaloriesRingWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_CALORIES))),
        entry("SleepRingWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_SLEEP))),
        entry("WaterRingWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_HYDRATION))),
        entry("WindGaugeWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_WIND))),
        entry("FocusRingWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_FOCUS)), click = WidgetPendingIntentFactory.POMODORO_TOGGLE),
        entry("HabitRingWidget", "2x2", GaugeDrawable(RingSource(RingDataMapper.RING_HABIT)), click = WidgetPendingIntentFactory.HABIT_CHECK),

        // TileIcons: the circle toggle tiles (the tile's state filled in the accent colour), each
        // tapping through to its own target: the torch, the camera, the Wi-Fi panel, Bluetooth
        // settings and DndTileWidget's own Do Not Disturb toggle
        entry("TorchTileWidget", "1x1", TileIcons.flashlightTile, click = PendingIntentFactory.TORCH),
        entry("CameraTileWidget", "1x1", TileIcons.cameraTile, click = PendingIntentFactory.CAMERA),
        entry("WifiTileWidget", "1x1", TileIcons.wifiTile, click = PendingIntentFactory.WIFI),
        entry("BluetoothTileWidget", "1x1", TileIcons.bluetoothTile, click = PendingIntentFactory.BLUETOOTH_SETTINGS),
        entry("DndTileWidget", "1x1", TileIcons.dndTile, click = PendingIntentFactory.DND_TOGGLE),

        // TimeFaces, DateFaces, DeviceFaces, WeatherFaces, HealthFaces, MusicFaces: the faces the tree
        // lacked, written from each widget's name, catalog entry, element keys and refresh lists
        entry("BinaryClockWidget", "2x2", TimeFaces(0), minute = true),
        entry("NixieClockWidget", "4x2", TimeFaces(1), minute = true),
        entry("TickRingWidget", "2x2", TimeFaces(2), minute = true),
        entry("MarkerClockWidget", "4x2", TimeFaces(3), minute = true),
        entry("PocketGridWidget", "2x2", TimeFaces(4), minute = true),
        entry("TempoBloomWidget", "2x2", TimeFaces(5), minute = true),
        entry("TwinDigitsWidget", "2x1", TimeFaces(6), minute = true),
        entry("EchoClockWidget", "4x2", TimeFaces(7), minute = true),
        entry("ChronoBandsWidget", "4x2", TimeFaces(8), minute = true),
        entry("PrismClockWidget", "4x2", TimeFaces(9), minute = true),
        entry("OffsetClockWidget", "2x2", TimeFaces(10), minute = true),
        entry("WeekClockWidget", "4x2", TimeFaces(11), minute = true),
        entry("MetroDayWidget", "4x1", TimeFaces(12), minute = true),
        entry("DayMeterWidget", "4x1", TimeFaces(13), minute = true),
        entry("DayFocusWidget", "2x2", TimeFaces(14), minute = true),
        entry("DayHourglassWidget", "2x2", TimeFaces(15), minute = true),
        entry("SundialWidget", "2x2", TimeFaces(16), minute = true),
        entry("SunClockWidget", "4x2", TimeFaces(17), minute = true),
        entry("WeatherClockWidget", "4x1", TimeFaces(18), minute = true),
        entry("NowPanelWidget", "4x2", TimeFaces(19), minute = true),
        entry("OrbitTimelineWidget", "4x2", TimeFaces(20), minute = true),
        entry("DateBandsWidget", "4x2", DateFaces(0)),
        entry("DateRailWidget", "4x1", DateFaces(1)),
        entry("DateTicketWidget", "1x1", DateFaces(2)),
        entry("MonthBarWidget", "4x1", DateFaces(3)),
        entry("MonthMosaicWidget", "4x4", DateFaces(4)),
        entry("MonthWeaveWidget", "4x2", DateFaces(5)),
        entry("OrbitDateWidget", "2x2", DateFaces(6)),
        entry("SeasonRingWidget", "2x2", DateFaces(7)),
        entry("TodayBarWidget", "4x1", DateFaces(8), minute = true),
        entry("WeekCompassWidget", "4x2", DateFaces(9)),
        entry("WeekDotsWidget", "4x1", DateFaces(10)),
        entry("WeekSliceWidget", "2x2", DateFaces(11)),
        entry("WeekTilesWidget", "4x2", DateFaces(12)),
        entry("YearSignalWidget", "4x1", DateFaces(13)),
        entry("BoardingPassWidget", "4x2", DateFaces(14)),
        entry("DailyReceiptWidget", "2x4", DateFaces(15), minute = true),
        entry("BatteryDayWidget", "4x1", DeviceFaces(0), minute = true),
        entry("BatteryLedgerWidget", "2x2", DeviceFaces(1)),
        entry("BatteryStackWidget", "2x2", DeviceFaces(2)),
        entry("ChargeCardWidget", "2x2", DeviceFaces(3), minute = true),
        entry("ChargeWaveWidget", "4x1", DeviceFaces(4)),
        entry("FuelGaugeWidget", "2x2", DeviceFaces(5)),
        entry("PowerCellsWidget", "4x1", DeviceFaces(6)),
        entry("PowerHaloWidget", "2x2", DeviceFaces(7)),
        entry("DeskPetWidget", "2x2", DeviceFaces(8)),
        entry("DeviceRailsWidget", "4x2", DeviceFaces(9)),
        entry("DiskTilesWidget", "2x2", DeviceFaces(10)),
        entry("StorageCardWidget", "2x2", DeviceFaces(11)),
        entry("SysDuoWidget", "4x1", DeviceFaces(12), minute = true),
        entry("TodayTrioWidget", "4x1", DeviceFaces(13), minute = true),
        entry("AqiScaleWidget", "2x2", WeatherFaces(0)),
        entry("BezelMoonWidget", "2x2", WeatherFaces(1)),
        entry("BezelWeatherWidget", "2x2", WeatherFaces(2)),
        entry("FeelsLikeWidget", "2x2", WeatherFaces(3)),
        entry("ForecastBarsWidget", "4x2", WeatherFaces(4)),
        entry("ForecastDeckWidget", "4x2", WeatherFaces(5)),
        entry("GoldenHourWidget", "4x2", WeatherFaces(6)),
        entry("HourlyBarsWidget", "4x2", WeatherFaces(7), minute = true),
        entry("RainGaugeWidget", "2x2", WeatherFaces(8)),
        entry("RainHoursWidget", "4x2", WeatherFaces(9)),
        entry("RainWindowWidget", "2x2", WeatherFaces(10)),
        entry("SkySnapshotWidget", "4x1", WeatherFaces(11)),
        entry("SunPathWidget", "4x2", WeatherFaces(12), minute = true),
        entry("TempCurveWidget", "4x2", WeatherFaces(13)),
        entry("TempRangeWidget", "4x1", WeatherFaces(14)),
        entry("ThermometerWidget", "2x2", WeatherFaces(15)),
        entry("TomorrowWidget", "2x2", WeatherFaces(16)),
        entry("WeatherMosaicWidget", "4x2", WeatherFaces(17)),
        entry("WeatherPrismWidget", "4x2", WeatherFaces(18)),
        entry("WeatherStampWidget", "2x2", WeatherFaces(19)),
        entry("WeatherTilesWidget", "2x2", WeatherFaces(20)),
        entry("WhatToWearWidget", "4x1", WeatherFaces(21)),
        entry("WindRoseWidget", "2x2", WeatherFaces(22)),
        entry("ActivityBandsWidget", "4x2", HealthFaces(0)),
        entry("GoalCardWidget", "2x2", HealthFaces(1)),
        entry("StepOrbitWidget", "2x2", HealthFaces(2)),
        entry("StepRibbonWidget", "4x1", HealthFaces(3)),
        entry("StepSproutWidget", "2x2", HealthFaces(4)),
        entry("StepsBarWidget", "4x1", HealthFaces(5)),
        entry("SleepCountdownWidget", "2x2", HealthFaces(6), minute = true),
        entry("AlbumTintWidget", "2x2", MusicFaces(0), controls = StudioShapeValues.BOTTOM),
        entry("AuraPlayerWidget", "4x2", MusicFaces(1), controls = StudioShapeValues.BOTTOM),
        entry("CompactDiscWidget", "2x2", MusicFaces(2), controls = StudioShapeValues.BOTTOM),
        entry("CoverGlassWidget", "2x2", MusicFaces(3), controls = StudioShapeValues.BOTTOM),
        entry("InstantPrintWidget", "2x2", MusicFaces(4)),
        entry("MusicClockWidget", "4x2", MusicFaces(5), minute = true, controls = StudioShapeValues.BOTTOM),
        entry("MusicColumnWidget", "2x4", MusicFaces(6), controls = StudioShapeValues.BOTTOM),
        entry("RadioDialWidget", "4x1", MusicFaces(7), controls = StudioShapeValues.INLINE),
        entry("RecordSleeveWidget", "4x2", MusicFaces(8), controls = StudioShapeValues.BOTTOM),
    )
}
