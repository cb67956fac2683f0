/*
 * Builds the app's widget catalog and an index over it. buildCategories() constructs eleven named
 * categories in a fixed order, each holding WidgetInfo entries that tie a provider class to
 * display text, preview and layout resources and numeric settings. WidgetIndex is a Kotlin
 * zero-argument function object, and its two shared instances differ only in kind. invoke() either
 * returns that category list or walks WidgetInfoRegistry.getProviderList() and maps each provider
 * class name to its WidgetInfo. No state is kept between calls, so every call rebuilds its result
 * and calls may come in any order.
 */
package app.widget.ui;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.ActiveRingWidget;
import com.cyvinix.one4widgets.widgets.ActiveTimeWidget;
import com.cyvinix.one4widgets.widgets.ActivityBandsWidget;
import com.cyvinix.one4widgets.widgets.AdGuardControlWidget;
import com.cyvinix.one4widgets.widgets.AffirmationWidget;
import com.cyvinix.one4widgets.widgets.AgendaColumnWidget;
import com.cyvinix.one4widgets.widgets.AgendaWidget;
import com.cyvinix.one4widgets.widgets.AgendaXlWidget;
import com.cyvinix.one4widgets.widgets.AiDockWidget;
import com.cyvinix.one4widgets.widgets.AiLauncherWidget;
import com.cyvinix.one4widgets.widgets.AirComfortWidget;
import com.cyvinix.one4widgets.widgets.AirQualityWidget;
import com.cyvinix.one4widgets.widgets.AlarmClockWidget;
import com.cyvinix.one4widgets.widgets.AlarmNextWidget;
import com.cyvinix.one4widgets.widgets.AlbumTintWidget;
import com.cyvinix.one4widgets.widgets.AmPmClockWidget;
import com.cyvinix.one4widgets.widgets.AnalogClockWidget;
import com.cyvinix.one4widgets.widgets.AnalogSwissWidget;
import com.cyvinix.one4widgets.widgets.AppLauncherWidget;
import com.cyvinix.one4widgets.widgets.AppTileWidget;
import com.cyvinix.one4widgets.widgets.AqiScaleWidget;
import com.cyvinix.one4widgets.widgets.ArcBatteryWidget;
import com.cyvinix.one4widgets.widgets.ArcDayWidget;
import com.cyvinix.one4widgets.widgets.ArcHumidityWidget;
import com.cyvinix.one4widgets.widgets.ArcRamWidget;
import com.cyvinix.one4widgets.widgets.ArcStepsWidget;
import com.cyvinix.one4widgets.widgets.ArcStorageWidget;
import com.cyvinix.one4widgets.widgets.AtlasWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.AuraClockWidget;
import com.cyvinix.one4widgets.widgets.AuraPlayerWidget;
import com.cyvinix.one4widgets.widgets.BareWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BaselineWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BatteryBarWidget;
import com.cyvinix.one4widgets.widgets.BatteryBeadsWidget;
import com.cyvinix.one4widgets.widgets.BatteryBloomWidget;
import com.cyvinix.one4widgets.widgets.BatteryDayWidget;
import com.cyvinix.one4widgets.widgets.BatteryEstimatePillWidget;
import com.cyvinix.one4widgets.widgets.BatteryLedgerWidget;
import com.cyvinix.one4widgets.widgets.BatteryMiniWidget;
import com.cyvinix.one4widgets.widgets.BatteryPanelWidget;
import com.cyvinix.one4widgets.widgets.BatteryStackWidget;
import com.cyvinix.one4widgets.widgets.BatteryTileWidget;
import com.cyvinix.one4widgets.widgets.BatteryTimeWidget;
import com.cyvinix.one4widgets.widgets.BatteryTowerWidget;
import com.cyvinix.one4widgets.widgets.BatteryWidget;
import com.cyvinix.one4widgets.widgets.BeatGridWidget;
import com.cyvinix.one4widgets.widgets.BentoBoardWidget;
import com.cyvinix.one4widgets.widgets.BentoClockWidget;
import com.cyvinix.one4widgets.widgets.BezelAlarmWidget;
import com.cyvinix.one4widgets.widgets.BezelAnalogWidget;
import com.cyvinix.one4widgets.widgets.BezelBatteryWidget;
import com.cyvinix.one4widgets.widgets.BezelClockWidget;
import com.cyvinix.one4widgets.widgets.BezelDateWidget;
import com.cyvinix.one4widgets.widgets.BezelDaylightWidget;
import com.cyvinix.one4widgets.widgets.BezelDeviceWidget;
import com.cyvinix.one4widgets.widgets.BezelHumidityWidget;
import com.cyvinix.one4widgets.widgets.BezelMemoryWidget;
import com.cyvinix.one4widgets.widgets.BezelMonthWidget;
import com.cyvinix.one4widgets.widgets.BezelMoonWidget;
import com.cyvinix.one4widgets.widgets.BezelMotionWidget;
import com.cyvinix.one4widgets.widgets.BezelStepsWidget;
import com.cyvinix.one4widgets.widgets.BezelStorageWidget;
import com.cyvinix.one4widgets.widgets.BezelWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.BezelWeatherWidget;
import com.cyvinix.one4widgets.widgets.BezelWeekWidget;
import com.cyvinix.one4widgets.widgets.BezelWideWidget;
import com.cyvinix.one4widgets.widgets.BezelWindWidget;
import com.cyvinix.one4widgets.widgets.BezelYearWidget;
import com.cyvinix.one4widgets.widgets.BigBatteryWidget;
import com.cyvinix.one4widgets.widgets.BigClockWidget;
import com.cyvinix.one4widgets.widgets.BillCardWidget;
import com.cyvinix.one4widgets.widgets.BinaryClockWidget;
import com.cyvinix.one4widgets.widgets.BluetoothBatteriesWidget;
import com.cyvinix.one4widgets.widgets.BluetoothBudsWidget;
import com.cyvinix.one4widgets.widgets.BluetoothTileWidget;
import com.cyvinix.one4widgets.widgets.BoardingPassWidget;
import com.cyvinix.one4widgets.widgets.BoldDateWidget;
import com.cyvinix.one4widgets.widgets.BoldTimeWidget;
import com.cyvinix.one4widgets.widgets.BoldWeatherWidget;
import com.cyvinix.one4widgets.widgets.BookmarkWidget;
import com.cyvinix.one4widgets.widgets.BreathingWidget;
import com.cyvinix.one4widgets.widgets.CalculatorWidget;
import com.cyvinix.one4widgets.widgets.CalendarMonthWidget;
import com.cyvinix.one4widgets.widgets.CalendarSplitWidget;
import com.cyvinix.one4widgets.widgets.CalendarTapeWidget;
import com.cyvinix.one4widgets.widgets.CalendarWidget;
import com.cyvinix.one4widgets.widgets.CalmCountWidget;
import com.cyvinix.one4widgets.widgets.CalorieRailWidget;
import com.cyvinix.one4widgets.widgets.CaloriesRingWidget;
import com.cyvinix.one4widgets.widgets.CaloriesWidget;
import com.cyvinix.one4widgets.widgets.CameraTileWidget;
import com.cyvinix.one4widgets.widgets.CapsuleBatteryWidget;
import com.cyvinix.one4widgets.widgets.CapsuleClockWidget;
import com.cyvinix.one4widgets.widgets.CapsuleDayWidget;
import com.cyvinix.one4widgets.widgets.CapsulePlayerWidget;
import com.cyvinix.one4widgets.widgets.CapsuleStepsWidget;
import com.cyvinix.one4widgets.widgets.CapsuleWeatherWidget;
import com.cyvinix.one4widgets.widgets.CapsuleWeekWidget;
import com.cyvinix.one4widgets.widgets.CassetteWidget;
import com.cyvinix.one4widgets.widgets.ChargeCardWidget;
import com.cyvinix.one4widgets.widgets.ChargeColumnWidget;
import com.cyvinix.one4widgets.widgets.ChargeDialWidget;
import com.cyvinix.one4widgets.widgets.ChargeLabWidget;
import com.cyvinix.one4widgets.widgets.ChargeRingWidget;
import com.cyvinix.one4widgets.widgets.ChargeTimelineWidget;
import com.cyvinix.one4widgets.widgets.ChargeWaveWidget;
import com.cyvinix.one4widgets.widgets.ChargingTimerWidget;
import com.cyvinix.one4widgets.widgets.ChatGptShortcutWidget;
import com.cyvinix.one4widgets.widgets.ChronoBandsWidget;
import com.cyvinix.one4widgets.widgets.CircleBatteryWidget;
import com.cyvinix.one4widgets.widgets.CircleClockWidget;
import com.cyvinix.one4widgets.widgets.CircleDaylightWidget;
import com.cyvinix.one4widgets.widgets.CircleMoonWidget;
import com.cyvinix.one4widgets.widgets.CircleWeatherWidget;
import com.cyvinix.one4widgets.widgets.ClaudeShortcutWidget;
import com.cyvinix.one4widgets.widgets.ClimateRailWidget;
import com.cyvinix.one4widgets.widgets.ClimateStackWidget;
import com.cyvinix.one4widgets.widgets.ClockDateWidget;
import com.cyvinix.one4widgets.widgets.ClockMatrixWidget;
import com.cyvinix.one4widgets.widgets.ClockMiniWidget;
import com.cyvinix.one4widgets.widgets.ClockTileWidget;
import com.cyvinix.one4widgets.widgets.ClockWeatherXlWidget;
import com.cyvinix.one4widgets.widgets.CompactDiscWidget;
import com.cyvinix.one4widgets.widgets.CompassWidget;
import com.cyvinix.one4widgets.widgets.ContactsWidget;
import com.cyvinix.one4widgets.widgets.CopilotShortcutWidget;
import com.cyvinix.one4widgets.widgets.CountdownRingWidget;
import com.cyvinix.one4widgets.widgets.CountdownWidget;
import com.cyvinix.one4widgets.widgets.CounterCardWidget;
import com.cyvinix.one4widgets.widgets.CoverFrameWidget;
import com.cyvinix.one4widgets.widgets.CoverGlassWidget;
import com.cyvinix.one4widgets.widgets.CurrencyWidget;
import com.cyvinix.one4widgets.widgets.DailyActivityWidget;
import com.cyvinix.one4widgets.widgets.DailyBoardWidget;
import com.cyvinix.one4widgets.widgets.DailyMotionWidget;
import com.cyvinix.one4widgets.widgets.DailyPromptWidget;
import com.cyvinix.one4widgets.widgets.DailyReceiptWidget;
import com.cyvinix.one4widgets.widgets.DailyRingsWidget;
import com.cyvinix.one4widgets.widgets.DashboardXlWidget;
import com.cyvinix.one4widgets.widgets.DataStreamWidget;
import com.cyvinix.one4widgets.widgets.DateAgendaWidget;
import com.cyvinix.one4widgets.widgets.DateBandsWidget;
import com.cyvinix.one4widgets.widgets.DateFrameWidget;
import com.cyvinix.one4widgets.widgets.DateIndexWidget;
import com.cyvinix.one4widgets.widgets.DateLedgerWidget;
import com.cyvinix.one4widgets.widgets.DateMiniWidget;
import com.cyvinix.one4widgets.widgets.DateMonolithWidget;
import com.cyvinix.one4widgets.widgets.DateMonumentWidget;
import com.cyvinix.one4widgets.widgets.DatePillWidget;
import com.cyvinix.one4widgets.widgets.DateRailWidget;
import com.cyvinix.one4widgets.widgets.DateSearchWidget;
import com.cyvinix.one4widgets.widgets.DateStampWidget;
import com.cyvinix.one4widgets.widgets.DateStripWidget;
import com.cyvinix.one4widgets.widgets.DateTicketWidget;
import com.cyvinix.one4widgets.widgets.DateWeatherWidget;
import com.cyvinix.one4widgets.widgets.DayBalanceWidget;
import com.cyvinix.one4widgets.widgets.DayCardWidget;
import com.cyvinix.one4widgets.widgets.DayColumnWidget;
import com.cyvinix.one4widgets.widgets.DayDateStripWidget;
import com.cyvinix.one4widgets.widgets.DayFocusWidget;
import com.cyvinix.one4widgets.widgets.DayHourglassWidget;
import com.cyvinix.one4widgets.widgets.DayMatrixWidget;
import com.cyvinix.one4widgets.widgets.DayMeterWidget;
import com.cyvinix.one4widgets.widgets.DayProgressWidget;
import com.cyvinix.one4widgets.widgets.DaySerifWidget;
import com.cyvinix.one4widgets.widgets.DayTileWidget;
import com.cyvinix.one4widgets.widgets.DayTimelineWidget;
import com.cyvinix.one4widgets.widgets.DaybreakClockWidget;
import com.cyvinix.one4widgets.widgets.DaysSinceWidget;
import com.cyvinix.one4widgets.widgets.DeskPetWidget;
import com.cyvinix.one4widgets.widgets.DeviceCardWidget;
import com.cyvinix.one4widgets.widgets.DeviceDeckWidget;
import com.cyvinix.one4widgets.widgets.DeviceInfoWidget;
import com.cyvinix.one4widgets.widgets.DevicePulseWidget;
import com.cyvinix.one4widgets.widgets.DeviceRailsWidget;
import com.cyvinix.one4widgets.widgets.DeviceRingsWidget;
import com.cyvinix.one4widgets.widgets.DialClockWidget;
import com.cyvinix.one4widgets.widgets.DialMonthWidget;
import com.cyvinix.one4widgets.widgets.DialWeatherWidget;
import com.cyvinix.one4widgets.widgets.DiceWidget;
import com.cyvinix.one4widgets.widgets.DigitalClockWidget;
import com.cyvinix.one4widgets.widgets.DiskTilesWidget;
import com.cyvinix.one4widgets.widgets.DistanceCardWidget;
import com.cyvinix.one4widgets.widgets.DndTileWidget;
import com.cyvinix.one4widgets.widgets.DotClockWidget;
import com.cyvinix.one4widgets.widgets.DualZoneWidget;
import com.cyvinix.one4widgets.widgets.EchoClockWidget;
import com.cyvinix.one4widgets.widgets.EnergyRailWidget;
import com.cyvinix.one4widgets.widgets.FeelsLikeWidget;
import com.cyvinix.one4widgets.widgets.FilmStripWidget;
import com.cyvinix.one4widgets.widgets.FlapBoardWidget;
import com.cyvinix.one4widgets.widgets.FlashlightWidget;
import com.cyvinix.one4widgets.widgets.FlipClockWidget;
import com.cyvinix.one4widgets.widgets.FlipDateWidget;
import com.cyvinix.one4widgets.widgets.FocusBlocksWidget;
import com.cyvinix.one4widgets.widgets.FocusCardWidget;
import com.cyvinix.one4widgets.widgets.FocusGuardWidget;
import com.cyvinix.one4widgets.widgets.FocusModeWidget;
import com.cyvinix.one4widgets.widgets.FocusRingWidget;
import com.cyvinix.one4widgets.widgets.FocusTimelineWidget;
import com.cyvinix.one4widgets.widgets.FolderAppsWidget;
import com.cyvinix.one4widgets.widgets.ForecastBarsWidget;
import com.cyvinix.one4widgets.widgets.ForecastCapsulesWidget;
import com.cyvinix.one4widgets.widgets.ForecastDeckWidget;
import com.cyvinix.one4widgets.widgets.ForecastLineWidget;
import com.cyvinix.one4widgets.widgets.ForecastMatrixWidget;
import com.cyvinix.one4widgets.widgets.ForecastPetalsWidget;
import com.cyvinix.one4widgets.widgets.ForecastRibbonWidget;
import com.cyvinix.one4widgets.widgets.ForecastStepsWidget;
import com.cyvinix.one4widgets.widgets.ForecastWidget;
import com.cyvinix.one4widgets.widgets.FuelGaugeWidget;
import com.cyvinix.one4widgets.widgets.GameboyClockWidget;
import com.cyvinix.one4widgets.widgets.GaugeBatteryWidget;
import com.cyvinix.one4widgets.widgets.GeminiShortcutWidget;
import com.cyvinix.one4widgets.widgets.GlanceLineWidget;
import com.cyvinix.one4widgets.widgets.GlanceStackWidget;
import com.cyvinix.one4widgets.widgets.GlassComboWidget;
import com.cyvinix.one4widgets.widgets.GoalCardWidget;
import com.cyvinix.one4widgets.widgets.GoldenHourWidget;
import com.cyvinix.one4widgets.widgets.GreetingCardWidget;
import com.cyvinix.one4widgets.widgets.GridClockWidget;
import com.cyvinix.one4widgets.widgets.HabitBoardWidget;
import com.cyvinix.one4widgets.widgets.HabitGridWidget;
import com.cyvinix.one4widgets.widgets.HabitRingWidget;
import com.cyvinix.one4widgets.widgets.HabitTrackerWidget;
import com.cyvinix.one4widgets.widgets.HaloClockWidget;
import com.cyvinix.one4widgets.widgets.HeartRateWidget;
import com.cyvinix.one4widgets.widgets.HourRingWidget;
import com.cyvinix.one4widgets.widgets.HourlyBarsWidget;
import com.cyvinix.one4widgets.widgets.HourlyForecastWidget;
import com.cyvinix.one4widgets.widgets.HourlyRainWidget;
import com.cyvinix.one4widgets.widgets.HumidityGlassWidget;
import com.cyvinix.one4widgets.widgets.HydrationWidget;
import com.cyvinix.one4widgets.widgets.InstantPrintWidget;
import com.cyvinix.one4widgets.widgets.IpodWidget;
import com.cyvinix.one4widgets.widgets.LargeDayWidget;
import com.cyvinix.one4widgets.widgets.LcdClockWidget;
import com.cyvinix.one4widgets.widgets.LcdStackWidget;
import com.cyvinix.one4widgets.widgets.LcdWideWidget;
import com.cyvinix.one4widgets.widgets.LumenClockWidget;
import com.cyvinix.one4widgets.widgets.LunarWidget;
import com.cyvinix.one4widgets.widgets.LyricsMiniWidget;
import com.cyvinix.one4widgets.widgets.LyricsPlayerWidget;
import com.cyvinix.one4widgets.widgets.LyricsWidget;
import com.cyvinix.one4widgets.widgets.MacBatteryWidget;
import com.cyvinix.one4widgets.widgets.MacClockWidget;
import com.cyvinix.one4widgets.widgets.MacMusicWidget;
import com.cyvinix.one4widgets.widgets.MacWeatherWidget;
import com.cyvinix.one4widgets.widgets.MarkerClockWidget;
import com.cyvinix.one4widgets.widgets.MemorySplitWidget;
import com.cyvinix.one4widgets.widgets.MeridianClockWidget;
import com.cyvinix.one4widgets.widgets.MeridianPanelWidget;
import com.cyvinix.one4widgets.widgets.MetroDayWidget;
import com.cyvinix.one4widgets.widgets.MilestoneLadderWidget;
import com.cyvinix.one4widgets.widgets.MinuteArcWidget;
import com.cyvinix.one4widgets.widgets.MinuteCapsuleWidget;
import com.cyvinix.one4widgets.widgets.MinuteDialWidget;
import com.cyvinix.one4widgets.widgets.MinuteGridWidget;
import com.cyvinix.one4widgets.widgets.MoneyCardWidget;
import com.cyvinix.one4widgets.widgets.MonthApertureWidget;
import com.cyvinix.one4widgets.widgets.MonthBarWidget;
import com.cyvinix.one4widgets.widgets.MonthBlocksWidget;
import com.cyvinix.one4widgets.widgets.MonthGridWidget;
import com.cyvinix.one4widgets.widgets.MonthMarkerWidget;
import com.cyvinix.one4widgets.widgets.MonthMosaicWidget;
import com.cyvinix.one4widgets.widgets.MonthPathWidget;
import com.cyvinix.one4widgets.widgets.MonthPosterWidget;
import com.cyvinix.one4widgets.widgets.MonthPulseWidget;
import com.cyvinix.one4widgets.widgets.MonthSketchWidget;
import com.cyvinix.one4widgets.widgets.MonthWeaveWidget;
import com.cyvinix.one4widgets.widgets.MoodTrackerWidget;
import com.cyvinix.one4widgets.widgets.MoonClockWidget;
import com.cyvinix.one4widgets.widgets.MoonPhaseWidget;
import com.cyvinix.one4widgets.widgets.MotionGaugeWidget;
import com.cyvinix.one4widgets.widgets.MultiStackWidget;
import com.cyvinix.one4widgets.widgets.MusicCardWidget;
import com.cyvinix.one4widgets.widgets.MusicClockWidget;
import com.cyvinix.one4widgets.widgets.MusicColumnWidget;
import com.cyvinix.one4widgets.widgets.MusicPillWidget;
import com.cyvinix.one4widgets.widgets.MusicWheelWidget;
import com.cyvinix.one4widgets.widgets.MusicWidget;
import com.cyvinix.one4widgets.widgets.NetworkPulseWidget;
import com.cyvinix.one4widgets.widgets.NextEventPillWidget;
import com.cyvinix.one4widgets.widgets.NextUpWidget;
import com.cyvinix.one4widgets.widgets.NixieClockWidget;
import com.cyvinix.one4widgets.widgets.NotePaperWidget;
import com.cyvinix.one4widgets.widgets.NotesWidget;
import com.cyvinix.one4widgets.widgets.NowPanelWidget;
import com.cyvinix.one4widgets.widgets.NowPlayingFullWidget;
import com.cyvinix.one4widgets.widgets.NowPlayingMiniWidget;
import com.cyvinix.one4widgets.widgets.NowPlayingWidget;
import com.cyvinix.one4widgets.widgets.OffsetClockWidget;
import com.cyvinix.one4widgets.widgets.OrbitClockWidget;
import com.cyvinix.one4widgets.widgets.OrbitDateWidget;
import com.cyvinix.one4widgets.widgets.OrbitHandsWidget;
import com.cyvinix.one4widgets.widgets.OrbitTimelineWidget;
import com.cyvinix.one4widgets.widgets.PaletteWidget;
import com.cyvinix.one4widgets.widgets.PerplexityShortcutWidget;
import com.cyvinix.one4widgets.widgets.PhotoCircleWidget;
import com.cyvinix.one4widgets.widgets.PhotoClockWidget;
import com.cyvinix.one4widgets.widgets.PhotoDateWidget;
import com.cyvinix.one4widgets.widgets.PhotoDuoWidget;
import com.cyvinix.one4widgets.widgets.PhotoFrameWidget;
import com.cyvinix.one4widgets.widgets.PhotoGridWidget;
import com.cyvinix.one4widgets.widgets.PhotoMosaicWidget;
import com.cyvinix.one4widgets.widgets.PhotoQuadWidget;
import com.cyvinix.one4widgets.widgets.PhotoStackWidget;
import com.cyvinix.one4widgets.widgets.PhotoTimeWidget;
import com.cyvinix.one4widgets.widgets.PhotoXlWidget;
import com.cyvinix.one4widgets.widgets.PocketGridWidget;
import com.cyvinix.one4widgets.widgets.PolaroidWidget;
import com.cyvinix.one4widgets.widgets.PomodoroWidget;
import com.cyvinix.one4widgets.widgets.PortfolioCardWidget;
import com.cyvinix.one4widgets.widgets.PostcardWidget;
import com.cyvinix.one4widgets.widgets.PosterDateWidget;
import com.cyvinix.one4widgets.widgets.PowerCellsWidget;
import com.cyvinix.one4widgets.widgets.PowerDialWidget;
import com.cyvinix.one4widgets.widgets.PowerGridWidget;
import com.cyvinix.one4widgets.widgets.PowerHaloWidget;
import com.cyvinix.one4widgets.widgets.PrismClockWidget;
import com.cyvinix.one4widgets.widgets.PrivacyLensWidget;
import com.cyvinix.one4widgets.widgets.ProgressTrioWidget;
import com.cyvinix.one4widgets.widgets.PulseBarsWidget;
import com.cyvinix.one4widgets.widgets.PulseCardWidget;
import com.cyvinix.one4widgets.widgets.PulseClockWidget;
import com.cyvinix.one4widgets.widgets.QuarterBoardWidget;
import com.cyvinix.one4widgets.widgets.QuarterRingWidget;
import com.cyvinix.one4widgets.widgets.QuickTogglesWidget;
import com.cyvinix.one4widgets.widgets.QuietDigitsWidget;
import com.cyvinix.one4widgets.widgets.QuoteCardWidget;
import com.cyvinix.one4widgets.widgets.QuoteMarkWidget;
import com.cyvinix.one4widgets.widgets.QuoteWidget;
import com.cyvinix.one4widgets.widgets.QuoteXlWidget;
import com.cyvinix.one4widgets.widgets.RadioDialWidget;
import com.cyvinix.one4widgets.widgets.RainBarsWidget;
import com.cyvinix.one4widgets.widgets.RainGaugeWidget;
import com.cyvinix.one4widgets.widgets.RainHoursWidget;
import com.cyvinix.one4widgets.widgets.RainWindowWidget;
import com.cyvinix.one4widgets.widgets.RamPillWidget;
import com.cyvinix.one4widgets.widgets.RamRingWidget;
import com.cyvinix.one4widgets.widgets.RecordSleeveWidget;
import com.cyvinix.one4widgets.widgets.RomanClockWidget;
import com.cyvinix.one4widgets.widgets.RomanDayWidget;
import com.cyvinix.one4widgets.widgets.SavingsCardWidget;
import com.cyvinix.one4widgets.widgets.ScreenTimeWidget;
import com.cyvinix.one4widgets.widgets.SearchBarWidget;
import com.cyvinix.one4widgets.widgets.SearchBoardWidget;
import com.cyvinix.one4widgets.widgets.SearchClockWidget;
import com.cyvinix.one4widgets.widgets.SearchDeckWidget;
import com.cyvinix.one4widgets.widgets.SearchHubWidget;
import com.cyvinix.one4widgets.widgets.SearchPillWidget;
import com.cyvinix.one4widgets.widgets.SearchStripWidget;
import com.cyvinix.one4widgets.widgets.SearchWeatherWidget;
import com.cyvinix.one4widgets.widgets.SeasonRingWidget;
import com.cyvinix.one4widgets.widgets.SegmentClockWidget;
import com.cyvinix.one4widgets.widgets.SkySnapshotWidget;
import com.cyvinix.one4widgets.widgets.SkyStripWidget;
import com.cyvinix.one4widgets.widgets.SleepCardWidget;
import com.cyvinix.one4widgets.widgets.SleepCountdownWidget;
import com.cyvinix.one4widgets.widgets.SleepRingWidget;
import com.cyvinix.one4widgets.widgets.SleepSegmentsWidget;
import com.cyvinix.one4widgets.widgets.SleepTimelineWidget;
import com.cyvinix.one4widgets.widgets.SleepTrackerWidget;
import com.cyvinix.one4widgets.widgets.SoundMixerWidget;
import com.cyvinix.one4widgets.widgets.SoundRingsWidget;
import com.cyvinix.one4widgets.widgets.SpectrumWidget;
import com.cyvinix.one4widgets.widgets.SplitClockWeatherWidget;
import com.cyvinix.one4widgets.widgets.SplitFlapWidget;
import com.cyvinix.one4widgets.widgets.SplitHourClockWidget;
import com.cyvinix.one4widgets.widgets.SplitMeridianWidget;
import com.cyvinix.one4widgets.widgets.StackWidget;
import com.cyvinix.one4widgets.widgets.StackedTimeWidget;
import com.cyvinix.one4widgets.widgets.StackedWeatherClockWidget;
import com.cyvinix.one4widgets.widgets.StandbyClockWidget;
import com.cyvinix.one4widgets.widgets.StepCounterWidget;
import com.cyvinix.one4widgets.widgets.StepOrbitWidget;
import com.cyvinix.one4widgets.widgets.StepRibbonWidget;
import com.cyvinix.one4widgets.widgets.StepSproutWidget;
import com.cyvinix.one4widgets.widgets.StepTerraceWidget;
import com.cyvinix.one4widgets.widgets.StepsBarWidget;
import com.cyvinix.one4widgets.widgets.StepsMatrixWidget;
import com.cyvinix.one4widgets.widgets.StepsPillWidget;
import com.cyvinix.one4widgets.widgets.StickyNoteWidget;
import com.cyvinix.one4widgets.widgets.StockMiniWidget;
import com.cyvinix.one4widgets.widgets.StockTickerWidget;
import com.cyvinix.one4widgets.widgets.StockWideWidget;
import com.cyvinix.one4widgets.widgets.StockWidget;
import com.cyvinix.one4widgets.widgets.StopwatchWidget;
import com.cyvinix.one4widgets.widgets.StorageBlocksWidget;
import com.cyvinix.one4widgets.widgets.StorageCardWidget;
import com.cyvinix.one4widgets.widgets.StorageMatrixWidget;
import com.cyvinix.one4widgets.widgets.StoragePillWidget;
import com.cyvinix.one4widgets.widgets.StorageRingWidget;
import com.cyvinix.one4widgets.widgets.SunClockWidget;
import com.cyvinix.one4widgets.widgets.SunPathWidget;
import com.cyvinix.one4widgets.widgets.SunTimesWidget;
import com.cyvinix.one4widgets.widgets.SunWindowWidget;
import com.cyvinix.one4widgets.widgets.SundialWidget;
import com.cyvinix.one4widgets.widgets.SysDuoWidget;
import com.cyvinix.one4widgets.widgets.SystemDashboardWidget;
import com.cyvinix.one4widgets.widgets.SystemOrbitWidget;
import com.cyvinix.one4widgets.widgets.TempCurveWidget;
import com.cyvinix.one4widgets.widgets.TempDialWidget;
import com.cyvinix.one4widgets.widgets.TempRangeWidget;
import com.cyvinix.one4widgets.widgets.TempTileWidget;
import com.cyvinix.one4widgets.widgets.TemperatureArcWidget;
import com.cyvinix.one4widgets.widgets.TempoBloomWidget;
import com.cyvinix.one4widgets.widgets.TerminalWidget;
import com.cyvinix.one4widgets.widgets.TextTimeWidget;
import com.cyvinix.one4widgets.widgets.ThermalRailWidget;
import com.cyvinix.one4widgets.widgets.ThermometerWidget;
import com.cyvinix.one4widgets.widgets.TickRingWidget;
import com.cyvinix.one4widgets.widgets.Time12StripWidget;
import com.cyvinix.one4widgets.widgets.TimePillWidget;
import com.cyvinix.one4widgets.widgets.TimeRibbonWidget;
import com.cyvinix.one4widgets.widgets.TimeSecStripWidget;
import com.cyvinix.one4widgets.widgets.TimeStripWidget;
import com.cyvinix.one4widgets.widgets.TimeWeatherBarWidget;
import com.cyvinix.one4widgets.widgets.TimerWidget;
import com.cyvinix.one4widgets.widgets.TodayBarWidget;
import com.cyvinix.one4widgets.widgets.TodayTrioWidget;
import com.cyvinix.one4widgets.widgets.TodoCardWidget;
import com.cyvinix.one4widgets.widgets.TodoMiniWidget;
import com.cyvinix.one4widgets.widgets.TodoWidget;
import com.cyvinix.one4widgets.widgets.TomorrowWidget;
import com.cyvinix.one4widgets.widgets.TorchBeaconWidget;
import com.cyvinix.one4widgets.widgets.TorchTileWidget;
import com.cyvinix.one4widgets.widgets.TrackBarWidget;
import com.cyvinix.one4widgets.widgets.TrackPosterWidget;
import com.cyvinix.one4widgets.widgets.TrackTicketWidget;
import com.cyvinix.one4widgets.widgets.TwinDigitsWidget;
import com.cyvinix.one4widgets.widgets.TypeDateWidget;
import com.cyvinix.one4widgets.widgets.TypeStackWidget;
import com.cyvinix.one4widgets.widgets.UnitConverterWidget;
import com.cyvinix.one4widgets.widgets.UptimeWidget;
import com.cyvinix.one4widgets.widgets.UvIndexWidget;
import com.cyvinix.one4widgets.widgets.VinylWidget;
import com.cyvinix.one4widgets.widgets.VitalsColumnWidget;
import com.cyvinix.one4widgets.widgets.VitalsGridWidget;
import com.cyvinix.one4widgets.widgets.VolumeKeysWidget;
import com.cyvinix.one4widgets.widgets.WaterRingWidget;
import com.cyvinix.one4widgets.widgets.WaveformWidget;
import com.cyvinix.one4widgets.widgets.WeatherArcWidget;
import com.cyvinix.one4widgets.widgets.WeatherBoardWidget;
import com.cyvinix.one4widgets.widgets.WeatherCapsuleWidget;
import com.cyvinix.one4widgets.widgets.WeatherCircleWidget;
import com.cyvinix.one4widgets.widgets.WeatherClockWidget;
import com.cyvinix.one4widgets.widgets.WeatherDuoWidget;
import com.cyvinix.one4widgets.widgets.WeatherFoldWidget;
import com.cyvinix.one4widgets.widgets.WeatherHorizonWidget;
import com.cyvinix.one4widgets.widgets.WeatherLedgerWidget;
import com.cyvinix.one4widgets.widgets.WeatherLineWidget;
import com.cyvinix.one4widgets.widgets.WeatherMosaicWidget;
import com.cyvinix.one4widgets.widgets.WeatherNotesWidget;
import com.cyvinix.one4widgets.widgets.WeatherNowWidget;
import com.cyvinix.one4widgets.widgets.WeatherPanelWidget;
import com.cyvinix.one4widgets.widgets.WeatherPosterWidget;
import com.cyvinix.one4widgets.widgets.WeatherPosterXlWidget;
import com.cyvinix.one4widgets.widgets.WeatherPrismWidget;
import com.cyvinix.one4widgets.widgets.WeatherRibbonWidget;
import com.cyvinix.one4widgets.widgets.WeatherStampWidget;
import com.cyvinix.one4widgets.widgets.WeatherTilesWidget;
import com.cyvinix.one4widgets.widgets.WeatherTypeWidget;
import com.cyvinix.one4widgets.widgets.WeatherWidget;
import com.cyvinix.one4widgets.widgets.WeekBalanceWidget;
import com.cyvinix.one4widgets.widgets.WeekCapsulesWidget;
import com.cyvinix.one4widgets.widgets.WeekClockWidget;
import com.cyvinix.one4widgets.widgets.WeekCompassWidget;
import com.cyvinix.one4widgets.widgets.WeekDotsWidget;
import com.cyvinix.one4widgets.widgets.WeekHorizonWidget;
import com.cyvinix.one4widgets.widgets.WeekLadderWidget;
import com.cyvinix.one4widgets.widgets.WeekLoomWidget;
import com.cyvinix.one4widgets.widgets.WeekOrbitWidget;
import com.cyvinix.one4widgets.widgets.WeekProgressWidget;
import com.cyvinix.one4widgets.widgets.WeekRailWidget;
import com.cyvinix.one4widgets.widgets.WeekRhythmWidget;
import com.cyvinix.one4widgets.widgets.WeekSliceWidget;
import com.cyvinix.one4widgets.widgets.WeekStripWidget;
import com.cyvinix.one4widgets.widgets.WeekTilesWidget;
import com.cyvinix.one4widgets.widgets.WeekViewWidget;
import com.cyvinix.one4widgets.widgets.WeekdayStripWidget;
import com.cyvinix.one4widgets.widgets.WeeklineWidget;
import com.cyvinix.one4widgets.widgets.WhatToWearWidget;
import com.cyvinix.one4widgets.widgets.WideClockDateWidget;
import com.cyvinix.one4widgets.widgets.WideClockWidget;
import com.cyvinix.one4widgets.widgets.WifiTileWidget;
import com.cyvinix.one4widgets.widgets.WindCompassWidget;
import com.cyvinix.one4widgets.widgets.WindGaugeWidget;
import com.cyvinix.one4widgets.widgets.WindHumidityWidget;
import com.cyvinix.one4widgets.widgets.WindRoseWidget;
import com.cyvinix.one4widgets.widgets.WorkweekWidget;
import com.cyvinix.one4widgets.widgets.WorldClockRailWidget;
import com.cyvinix.one4widgets.widgets.WorldClockWidget;
import com.cyvinix.one4widgets.widgets.YearBlocksWidget;
import com.cyvinix.one4widgets.widgets.YearCompassWidget;
import com.cyvinix.one4widgets.widgets.YearDotsWidget;
import com.cyvinix.one4widgets.widgets.YearLadderWidget;
import com.cyvinix.one4widgets.widgets.YearProgressWidget;
import com.cyvinix.one4widgets.widgets.YearProgressXlWidget;
import com.cyvinix.one4widgets.widgets.YearSignalWidget;
import com.cyvinix.one4widgets.widgets.ZenithClockWidget;
import com.cyvinix.one4widgets.widgets.ZoneBarWidget;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/** Builds the widget catalog by category, or an index of widgets by provider class name. */
public final class WidgetIndex extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Shared instance whose invoke() returns a new HashMap from provider class name to WidgetInfo,
     * built from WidgetInfoRegistry.getProviderList(). Kind 0 selects that branch.
     */
    public static final WidgetIndex nameIndex = new WidgetIndex(0, 0);
    /**
     * Shared instance whose invoke() returns the full category list from buildCategories(). Any kind
     * other than 0 gives this result, so the 1 here only has to differ from 0.
     */
    public static final WidgetIndex categoryList = new WidgetIndex(0, 1);
    /**
     * Chooses what invoke() builds: 0 gives the class-name index, any other value gives the category
     * list. It is final and set only in the constructor, so an instance never changes kind.
     */
    public final int kind;

    /**
     * The arity is passed to the superclass unchanged, and both shared instances pass 0. Adding a
     * new kind also needs a matching case in invoke(), or it falls through to the category list.
     */
    public WidgetIndex(int arity, int kind) {
        // Lambda records the arity and reports it through getArity(). Function0.invoke() takes no
        // arguments, so 0 is the arity that matches the method this class implements. The super
        // call has to come first, as Java requires, which is why kind is assigned only afterwards.
        super(arity);
        // Must be assigned before invoke() is called, since the switch reads it. Being final, it cannot
        // be set anywhere else.
        this.kind = kind;
    }

    /**
     * Implements Function0.invoke() with an Object return type, so a caller that holds this as a
     * raw Function0 has to cast the result itself. For kind 0 the result is a HashMap of String to
     * WidgetInfo, and for every other kind it is the List of SelectionEvent from
     * buildCategories(). A wrong cast fails with ClassCastException at the caller, not here.
     */
    @Override
    public final Object invoke() {
        // Dispatches on the immutable kind, so a given instance always takes the same branch. Only
        // 0 has an explicit case. The switch has no break paths, because each branch ends in a
        // return.
        switch (kind) {
            // The braces give index and iterator a block scope limited to this case. That keeps
            // those names out of the default branch and lets a future case declare locals with the
            // same names without a clash.
            case 0:
                {
                    // A new map is created on every call, so each caller owns its result and
                    // changes to it never reach other callers or the shared instances. Java's
                    // HashMap starts at capacity 16 and rehashes as it passes its 0.75 load
                    // factor, so filling it with hundreds of entries triggers several resizes. It
                    // is not synchronized, so sharing one result across threads while writing to
                    // it needs outside locking.
                    HashMap<String, WidgetInfo> index = new HashMap<>();
                    // getProviderList() is called once per invoke(), and its result is walked
                    // through a raw Iterator, so each element comes back as Object and is cast
                    // where it is used. If that method returned null, the iterator() call would
                    // throw NullPointerException. An empty list skips both loops and returns an
                    // empty map, not null.
                    Iterator iterator = WidgetInfoRegistry.getProviderList().iterator();
                    // Each outer step handles one category-like element. The loop ends when
                    // hasNext() is false, and no element is skipped or filtered before the cast
                    // below.
                    while (iterator.hasNext()) {
                        // next() is cast to SelectionEvent, so an element of any other type throws
                        // ClassCastException. Its widgets field is then cast to List<WidgetInfo>.
                        // That cast is unchecked, so a list holding something else fails only when
                        // the enhanced for assigns an element to widget. For example, a category
                        // built like the Clock group below would add its entries in list order,
                        // starting from the "Bezel Weather Clock" entry. A category with an empty
                        // widgets list adds nothing and moves on.
                        for (WidgetInfo widget : (List<WidgetInfo>) ((SelectionEvent) iterator.next()).widgets) {
                            // Keyed by Class.getName(), the binary name: for the battery widget
                            // that is "com.cyvinix.one4widgets.widgets.BatteryWidget", and a
                            // nested class would contain '$'. putIfAbsent keeps the first entry
                            // seen, so if one class appeared under both "Clock" and "Tools", a
                            // lookup would return the Clock entry; put would keep the last one
                            // instead. A null providerClass throws NullPointerException at
                            // getName().
                            index.putIfAbsent(widget.providerClass.getName(), widget);
                        }
                    }
                    // Returns the filled HashMap as Object. Its iteration order follows hashing,
                    // not catalog order, so it suits lookups by class name rather than listing
                    // widgets for display. For the ordered view, the category list from the other
                    // kind is the source.
                    return index;
                }
            // Covers every kind other than 0, including negative values and any value added later
            // without its own case. Such a kind silently gives the category list instead of
            // failing.
            default:
                // Every call here builds a complete new catalog: eleven SelectionEvent objects and
                // one WidgetInfo per entry. A caller that needs the catalog often pays that
                // allocation each time unless it keeps the returned list.
                return buildCategories();
        }
    }

    /**
     * Assembles the catalog from literals in source order, and that order is the order of the
     * returned list and of each category's entries. WidgetInfo is built in two argument shapes. In
     * the first, a boolean comes after the provider class, followed by an int and the name string
     * resource. In the second, an int comes after the class, then the name string resource, then a
     * trailing int such as 32, 64 or 96. Every entry shown with the boolean shape passes true.
     * Adding a widget means adding its import, a preview drawable, a layout and a name string
     * here, since each R reference must resolve at compile time.
     */
    public List buildCategories() {
        // Each SelectionEvent gets a category name, its widget list, a preview drawable and a
        // category string resource, and Kotlin's listOf turns the array into a List that Kotlin
        // treats as read-only. The first element is "Clock", so index 0 of the result is the Clock
        // group, and its entry 0 is "Bezel Weather Clock" with size "4 x 2" and layout
        // widget_canvas. Display names can repeat across entries: "Weather Poster" labels both
        // WeatherPosterXlWidget at "3 x 4" and WeatherPosterWidget at "2 x 2". Anything that needs
        // a unique key uses the class, as the index in invoke() does.
        return kotlin.collections.CollectionsKt.listOf(new SelectionEvent[]{
                new SelectionEvent("Clock", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Bezel Weather Clock", "4 x 2", R.drawable.preview_w_bezel_weather_clock,
                                R.layout.widget_canvas, BezelWeatherClockWidget.class, 355,
                                R.string.wname_bezel_weather_clock, 32),
                        new WidgetInfo("Bezel Alarm", "2 x 2", R.drawable.preview_w_bezel_alarm, R.layout.widget_canvas,
                                BezelAlarmWidget.class, 352, R.string.wname_bezel_alarm, 32),
                        new WidgetInfo("Bezel Clock", "2 x 2", R.drawable.preview_w_bezel_clock, R.layout.widget_canvas,
                                BezelClockWidget.class, 345, R.string.wname_bezel_clock, 32),
                        new WidgetInfo("Bezel Analog", "2 x 2", R.drawable.preview_w_bezel_analog, R.layout.widget_canvas,
                                BezelAnalogWidget.class, true, 344, R.string.wname_bezel_analog),
                        new WidgetInfo("Bezel Wide", "4 x 2", R.drawable.preview_w_bezel_wide, R.layout.widget_canvas,
                                BezelWideWidget.class, true, 343, R.string.wname_bezel_wide),
                        new WidgetInfo("Day Hourglass", "2 x 2", R.drawable.preview_w_day_hourglass, R.layout.widget_canvas,
                                DayHourglassWidget.class, 335, R.string.wname_day_hourglass, 32),
                        new WidgetInfo("Metro Day", "4 x 1", R.drawable.preview_w_metro_day, R.layout.widget_canvas,
                                MetroDayWidget.class, true, 334, R.string.wname_metro_day),
                        new WidgetInfo("Sundial", "2 x 2", R.drawable.preview_w_sundial, R.layout.widget_canvas,
                                SundialWidget.class, true, 333, R.string.wname_sundial),
                        new WidgetInfo("Search Clock", "4 x 2", R.drawable.preview_w_search_clock, R.layout.widget_canvas,
                                SearchClockWidget.class, 308, R.string.wname_search_clock, 32),
                        new WidgetInfo("Search Hub", "4 x 2", R.drawable.preview_w_search_hub, R.layout.widget_canvas,
                                SearchHubWidget.class, true, 306, R.string.wname_search_hub),
                        new WidgetInfo("Search Board", "4 x 4", R.drawable.preview_w_search_board, R.layout.widget_canvas,
                                SearchBoardWidget.class, true, 305, R.string.wname_search_board),
                        new WidgetInfo("Glance Stack", "2 x 2", R.drawable.preview_w_glance_stack, R.layout.widget_canvas,
                                GlanceStackWidget.class, 301, R.string.wname_glance_stack, 32),
                        new WidgetInfo("Glance Line", "4 x 1", R.drawable.preview_w_glance_line, R.layout.widget_canvas,
                                GlanceLineWidget.class, true, 299, R.string.wname_glance_line),
                        new WidgetInfo("Meridian Panel", "4 x 2", R.drawable.preview_w_meridian_panel, R.layout.widget_canvas,
                                MeridianPanelWidget.class, true, 298, R.string.wname_meridian_panel),
                        new WidgetInfo("Day Column", "2 x 4", R.drawable.preview_w_day_column, R.layout.widget_canvas,
                                DayColumnWidget.class, 290, R.string.wname_day_column, 32),
                        new WidgetInfo("Orbit Timeline", "4 x 2", R.drawable.preview_w_orbit_timeline, R.layout.widget_canvas,
                                OrbitTimelineWidget.class, true, 283, R.string.wname_orbit_timeline),
                        new WidgetInfo("Twin Digits", "2 x 1", R.drawable.preview_w_twin_digits, R.layout.widget_canvas,
                                TwinDigitsWidget.class, 280, R.string.wname_twin_digits, 32),
                        new WidgetInfo("Alarm Clock", "4 x 2", R.drawable.preview_w_alarm_clock, R.layout.widget_canvas,
                                AlarmClockWidget.class, true, 275, R.string.wname_alarm_clock),
                        new WidgetInfo("Flap Board", "4 x 2", R.drawable.preview_w_flap_board, R.layout.widget_canvas,
                                FlapBoardWidget.class, true, 274, R.string.wname_flap_board),
                        new WidgetInfo("Dashboard XL", "4 x 4", R.drawable.preview_w_dashboard_xl, R.layout.widget_canvas,
                                DashboardXlWidget.class, true, 273, R.string.wname_dashboard_xl),
                        new WidgetInfo("Time Pill", "4 x 1", R.drawable.preview_w_time_pill, R.layout.widget_canvas,
                                TimePillWidget.class, 272, R.string.wname_time_pill, 32),
                        new WidgetInfo("Daily Board", "4 x 4", R.drawable.preview_w_daily_board, R.layout.widget_canvas,
                                DailyBoardWidget.class, 271, R.string.wname_daily_board, 32),
                        new WidgetInfo("Day Progress", "4 x 1", R.drawable.preview_w_day_progress, R.layout.widget_canvas,
                                DayProgressWidget.class, true, 265, R.string.wname_day_progress),
                        new WidgetInfo("Minute Dial", "2 x 2", R.drawable.preview_w_minute_dial_modern, R.layout.widget_canvas,
                                MinuteDialWidget.class, true, 257, R.string.wname_minute_dial_modern),
                        new WidgetInfo("Quiet Digits", "4 x 2", R.drawable.preview_w_quiet_digits, R.layout.widget_canvas,
                                QuietDigitsWidget.class, 256, R.string.wname_quiet_digits, 32),
                        new WidgetInfo("World Clock Rail", "4 x 2", R.drawable.preview_w_world_clock_rail,
                                R.layout.widget_canvas, WorldClockRailWidget.class, true, 254,
                                R.string.wname_world_clock_rail),
                        new WidgetInfo("Minute Capsule", "4 x 1", R.drawable.preview_w_minute_capsule, R.layout.widget_canvas,
                                MinuteCapsuleWidget.class, true, 238, R.string.wname_minute_capsule),
                        new WidgetInfo("Split Hour Clock", "2 x 2", R.drawable.preview_w_split_hour_clock,
                                R.layout.widget_canvas, SplitHourClockWidget.class, true, 237,
                                R.string.wname_split_hour_clock),
                        new WidgetInfo("Atlas Weather Clock", "4 x 2", R.drawable.preview_w_atlas_weather_clock,
                                R.layout.widget_canvas, AtlasWeatherClockWidget.class, 236,
                                R.string.wname_atlas_weather_clock, 32),
                        new WidgetInfo("Daybreak Clock", "4 x 2", R.drawable.preview_w_daybreak_clock, R.layout.widget_canvas,
                                DaybreakClockWidget.class, true, 230, R.string.wname_daybreak_clock),
                        new WidgetInfo("Aura Clock", "4 x 2", R.drawable.preview_w_aura_clock, R.layout.widget_canvas,
                                AuraClockWidget.class, true, 229, R.string.wname_aura_clock),
                        new WidgetInfo("Baseline Weather Clock", "4 x 1", R.drawable.preview_w_baseline_weather_clock,
                                R.layout.widget_canvas, BaselineWeatherClockWidget.class, true, 228,
                                R.string.wname_baseline_weather_clock),
                        new WidgetInfo("Stacked Weather Clock", "2 x 2", R.drawable.preview_w_stacked_weather_clock,
                                R.layout.widget_canvas, StackedWeatherClockWidget.class, true, 227,
                                R.string.wname_stacked_weather_clock),
                        new WidgetInfo("Bare Weather Clock", "4 x 2", R.drawable.preview_w_bare_weather_clock,
                                R.layout.widget_canvas, BareWeatherClockWidget.class, 226,
                                R.string.wname_bare_weather_clock, 32),
                        new WidgetInfo("Zenith Clock", "2 x 2", R.drawable.preview_w_zenith_clock, R.layout.widget_canvas,
                                ZenithClockWidget.class, true, 219, R.string.wname_zenith_clock),
                        new WidgetInfo("Split Meridian", "4 x 1", R.drawable.preview_w_split_meridian, R.layout.widget_canvas,
                                SplitMeridianWidget.class, true, 218, R.string.wname_split_meridian),
                        new WidgetInfo("Orbit Hands", "2 x 2", R.drawable.preview_w_orbit_hands, R.layout.widget_canvas,
                                OrbitHandsWidget.class, 217, R.string.wname_orbit_hands, 32),
                        new WidgetInfo("Lumen Clock", "4 x 2", R.drawable.preview_w_lumen_clock, R.layout.widget_canvas,
                                LumenClockWidget.class, true, 216, R.string.wname_lumen_clock),
                        new WidgetInfo("Tempo Bloom", "2 x 2", R.drawable.preview_w_tempo_bloom, R.layout.widget_canvas,
                                TempoBloomWidget.class, true, 202, R.string.wname_tempo_bloom),
                        new WidgetInfo("Chrono Bands", "4 x 2", R.drawable.preview_w_chrono_bands, R.layout.widget_canvas,
                                ChronoBandsWidget.class, 195, R.string.wname_chrono_bands, 32),
                        new WidgetInfo("Pocket Grid", "2 x 2", R.drawable.preview_w_pocket_grid, R.layout.widget_canvas,
                                PocketGridWidget.class, true, 194, R.string.wname_pocket_grid),
                        new WidgetInfo("Meridian Clock", "4 x 2", R.drawable.preview_w_meridian_clock, R.layout.widget_canvas,
                                MeridianClockWidget.class, 185, R.string.wname_meridian_clock, 32),
                        new WidgetInfo("Marker Clock", "4 x 2", R.drawable.preview_w_marker_clock, R.layout.widget_canvas,
                                MarkerClockWidget.class, 180, R.string.wname_marker_clock, 32),
                        new WidgetInfo("Echo Clock", "4 x 2", R.drawable.preview_w_echo_clock, R.layout.widget_canvas,
                                EchoClockWidget.class, 175, R.string.wname_echo_clock, 32),
                        new WidgetInfo("Pulse Clock", "4 x 2", R.drawable.preview_w_pulse_clock, R.layout.widget_canvas,
                                PulseClockWidget.class, 170, R.string.wname_pulse_clock, 32),
                        new WidgetInfo("Grid Clock", "4 x 2", R.drawable.preview_w_grid_clock, R.layout.widget_canvas,
                                GridClockWidget.class, 165, R.string.wname_grid_clock, 32),
                        new WidgetInfo("Moon Clock", "2 x 2", R.drawable.preview_w_moon_clock, R.layout.widget_canvas,
                                MoonClockWidget.class, true, 164, R.string.wname_moon_clock),
                        new WidgetInfo("Prism Clock", "4 x 2", R.drawable.preview_w_prism_clock, R.layout.widget_canvas,
                                PrismClockWidget.class, 155, R.string.wname_prism_clock, 32),
                        new WidgetInfo("Segment Clock", "4 x 2", R.drawable.preview_w_segment_clock, R.layout.widget_canvas,
                                SegmentClockWidget.class, true, 150, R.string.wname_segment_clock),
                        new WidgetInfo("Halo Clock", "2 x 2", R.drawable.preview_w_halo_clock, R.layout.widget_canvas,
                                HaloClockWidget.class, true, 149, R.string.wname_halo_clock),
                        new WidgetInfo("Time Ribbon", "4 x 1", R.drawable.preview_w_time_ribbon, R.layout.widget_canvas,
                                TimeRibbonWidget.class, 148, R.string.wname_time_ribbon, 32),
                        new WidgetInfo("Minute Arc", "2 x 2", R.drawable.preview_w_minute_arc, R.layout.widget_canvas,
                                MinuteArcWidget.class, true, 147, R.string.wname_minute_arc),
                        new WidgetInfo("Dual Zone", "4 x 2", R.drawable.preview_w_dual_zone, R.layout.widget_canvas,
                                DualZoneWidget.class, true, 146, R.string.wname_dual_zone),
                        new WidgetInfo("Roman Day", "2 x 2", R.drawable.preview_w_roman_day, R.layout.widget_canvas,
                                RomanDayWidget.class, true, 145, R.string.wname_roman_day),
                        new WidgetInfo("Clock Matrix", "2 x 2", R.drawable.preview_w_clock_matrix, R.layout.widget_canvas,
                                ClockMatrixWidget.class, true, 144, R.string.wname_clock_matrix),
                        new WidgetInfo("Offset Clock", "2 x 2", R.drawable.preview_w_offset_clock, R.layout.widget_canvas,
                                OffsetClockWidget.class, true, 120, R.string.wname_offset_clock),
                        new WidgetInfo("Day Meter", "4 x 1", R.drawable.preview_w_day_meter, R.layout.widget_canvas,
                                DayMeterWidget.class, 119, R.string.wname_day_meter, 32),
                        new WidgetInfo("Now Panel", "4 x 2", R.drawable.preview_w_now_panel, R.layout.widget_canvas,
                                NowPanelWidget.class, true, 116, R.string.wname_now_panel),
                        new WidgetInfo("Weather Clock", "4 x 1", R.drawable.preview_w_weather_clock, R.layout.widget_canvas,
                                WeatherClockWidget.class, true, 115, R.string.wname_weather_clock),
                        new WidgetInfo("Sun Clock", "4 x 2", R.drawable.preview_w_sun_clock, R.layout.widget_canvas,
                                SunClockWidget.class, true, 114, R.string.wname_sun_clock),
                        new WidgetInfo("Week Clock", "4 x 2", R.drawable.preview_w_week_clock, R.layout.widget_canvas,
                                WeekClockWidget.class, true, 113, R.string.wname_week_clock),
                        new WidgetInfo("Day Focus", "2 x 2", R.drawable.preview_w_day_focus, R.layout.widget_canvas,
                                DayFocusWidget.class, true, 112, R.string.wname_day_focus),
                        new WidgetInfo("Clock Tile", "1 x 1", R.drawable.preview_w_clock_tile, R.layout.widget_canvas,
                                ClockTileWidget.class, true, 106, R.string.wname_clock_tile),
                        new WidgetInfo("Zone Bar", "4 x 2", R.drawable.preview_w_zone_bar, R.layout.widget_canvas,
                                ZoneBarWidget.class, true, 89, R.string.wname_zone_bar),
                        new WidgetInfo("Dial Clock", "2 x 2", R.drawable.preview_w_dial_clock, R.layout.widget_canvas,
                                DialClockWidget.class, true, 81, R.string.wname_dial_clock),
                        new WidgetInfo("Nixie Clock", "4 x 2", R.drawable.preview_w_nixie_clock, R.layout.widget_canvas,
                                NixieClockWidget.class, true, 26, R.string.wname_nixie_clock),
                        new WidgetInfo("Binary Clock", "2 x 2", R.drawable.preview_w_binary_clock, R.layout.widget_canvas,
                                BinaryClockWidget.class, true, 25, R.string.wname_binary_clock),
                        new WidgetInfo("Tick Ring", "2 x 2", R.drawable.preview_w_tick_ring, R.layout.widget_canvas,
                                TickRingWidget.class, 24, R.string.wname_tick_ring, 32),
                        new WidgetInfo("Minute Grid", "2 x 2", R.drawable.preview_w_minute_grid, R.layout.widget_canvas,
                                MinuteGridWidget.class, true, 66, R.string.wname_minute_grid),
                        new WidgetInfo("Stacked Time", "2 x 2", R.drawable.preview_w_stacked_time, R.layout.widget_canvas,
                                StackedTimeWidget.class, true, 62, R.string.wname_stacked_time),
                        new WidgetInfo("Hour Ring", "2 x 2", R.drawable.preview_w_hour_ring, R.layout.widget_canvas,
                                HourRingWidget.class, 61, R.string.wname_hour_ring, 32),
                        new WidgetInfo("Arc Day", "2 x 2", R.drawable.preview_w_arc_day, R.layout.widget_arc,
                                ArcDayWidget.class, 20, R.string.wname_arc_day, 32),
                        new WidgetInfo("Split Flap", "4 x 2", R.drawable.preview_w_split_flap, R.layout.widget_split_flap,
                                SplitFlapWidget.class, true, 14, R.string.wname_split_flap),
                        new WidgetInfo("Terminal", "4 x 2", R.drawable.preview_w_terminal, R.layout.widget_terminal,
                                TerminalWidget.class, true, 13, R.string.wname_terminal),
                        new WidgetInfo("Clock + Date", "4 x 2", R.drawable.preview_w_clock_date, R.layout.widget_clock_date,
                                ClockDateWidget.class, 0, R.string.wname_clock_date, 96),
                        new WidgetInfo("Bold Time", "2 x 2", R.drawable.preview_w_bold_time, R.layout.widget_bold_time,
                                BoldTimeWidget.class, 0, R.string.wname_bold_time, 96),
                        new WidgetInfo("Wide Clock", "4 x 2", R.drawable.preview_w_wide_clock, R.layout.widget_wide_clock,
                                WideClockWidget.class, 0, R.string.wname_wide_clock, 96),
                        new WidgetInfo("Wide Clock & Date", "4 x 2", R.drawable.preview_w_wide_clock_date,
                                R.layout.widget_wide_clock_date, WideClockDateWidget.class, 0,
                                R.string.wname_wide_clock_date, 64),
                        new WidgetInfo("Bento Clock", "2 x 2", R.drawable.preview_w_bento_clock, R.layout.widget_bento_clock,
                                BentoClockWidget.class, 0, R.string.wname_bento_clock, 64),
                        new WidgetInfo("Standby Clock", "4 x 2", R.drawable.preview_w_standby_clock,
                                R.layout.widget_standby_clock, StandbyClockWidget.class, 0,
                                R.string.wname_standby_clock, 64),
                        new WidgetInfo("Dot Matrix", "2 x 2", R.drawable.preview_w_dot_clock, R.layout.widget_dot_clock,
                                DotClockWidget.class, 0, R.string.wname_dot_clock, 64),
                        new WidgetInfo("Simple Clock", "4 x 2", R.drawable.preview_w_analog_clock, R.layout.widget_analog_clock,
                                AnalogClockWidget.class, 0, R.string.wname_analog_clock, 96),
                        new WidgetInfo("World Clock", "4 x 2", R.drawable.preview_w_world_clock, R.layout.widget_world_clock,
                                WorldClockWidget.class, 0, R.string.wname_world_clock, 96),
                        new WidgetInfo("Digital Clock", "4 x 1", R.drawable.preview_w_digital_clock,
                                R.layout.widget_digital_clock, DigitalClockWidget.class, 0,
                                R.string.wname_digital_clock, 96),
                        new WidgetInfo("Flip Clock", "4 x 2", R.drawable.preview_w_flip_clock, R.layout.widget_flip_clock,
                                FlipClockWidget.class, 0, R.string.wname_flip_clock, 64),
                        new WidgetInfo("Swiss Clock", "2 x 2", R.drawable.preview_w_analog_swiss, R.layout.widget_analog_swiss,
                                AnalogSwissWidget.class, 0, R.string.wname_analog_swiss, 96),
                        new WidgetInfo("Orbit Clock", "2 x 2", R.drawable.preview_w_orbit_clock, R.layout.widget_orbit_clock,
                                OrbitClockWidget.class, 0, R.string.wname_orbit_clock, 64),
                        new WidgetInfo("Roman Clock", "2 x 2", R.drawable.preview_w_roman_clock, R.layout.widget_roman_clock,
                                RomanClockWidget.class, 0, R.string.wname_roman_clock, 64),
                        new WidgetInfo("LCD Clock", "2 x 2", R.drawable.preview_w_lcd_clock, R.layout.widget_lcd_clock,
                                LcdClockWidget.class, 0, R.string.wname_lcd_clock, 64),
                        new WidgetInfo("LCD Wide", "4 x 2", R.drawable.preview_w_lcd_wide, R.layout.widget_lcd_wide,
                                LcdWideWidget.class, 0, R.string.wname_lcd_wide, 64),
                        new WidgetInfo("LCD Stack", "2 x 2", R.drawable.preview_w_lcd_stack, R.layout.widget_lcd_stack,
                                LcdStackWidget.class, 0, R.string.wname_lcd_stack, 64),
                        new WidgetInfo("Type Stack", "2 x 2", R.drawable.preview_w_type_stack, R.layout.widget_type_stack,
                                TypeStackWidget.class, 0, R.string.wname_type_stack, 96),
                        new WidgetInfo("Text Time", "2 x 2", R.drawable.preview_w_text_time, R.layout.widget_text_time,
                                TextTimeWidget.class, 0, R.string.wname_text_time, 64),
                        new WidgetInfo("Clock Mini", "2 x 2", R.drawable.preview_w_clock_mini, R.layout.widget_clock_mini,
                                ClockMiniWidget.class, 0, R.string.wname_clock_mini, 96),
                        new WidgetInfo("Time Strip", "2 x 1", R.drawable.preview_w_time_strip, R.layout.widget_strip,
                                TimeStripWidget.class, 0, R.string.wname_time_strip, 96),
                        new WidgetInfo("Next Alarm", "2 x 1", R.drawable.preview_w_alarm_next, R.layout.widget_alarm_next,
                                AlarmNextWidget.class, 4, R.string.wname_alarm_next, 32),
                        new WidgetInfo("Time + Seconds", "2 x 1", R.drawable.preview_w_time_sec_strip, R.layout.widget_strip,
                                TimeSecStripWidget.class, 0, R.string.wname_time_sec_strip, 96),
                        new WidgetInfo("Time 12h", "2 x 1", R.drawable.preview_w_time12_strip, R.layout.widget_strip,
                                Time12StripWidget.class, 0, R.string.wname_time12_strip, 96),
                        new WidgetInfo("Big Clock", "4 x 4", R.drawable.preview_w_big_clock, R.layout.widget_big_clock,
                                BigClockWidget.class, 0, R.string.wname_big_clock, 64),
                        new WidgetInfo("Clock & Weather XL", "4 x 4", R.drawable.preview_w_clock_weather_xl,
                                R.layout.widget_clock_weather_xl, ClockWeatherXlWidget.class, 0,
                                R.string.wname_clock_weather_xl, 64),
                        new WidgetInfo("AM/PM Clock", "4 x 1", R.drawable.preview_w_am_pm_clock, R.layout.widget_ampm_clock,
                                AmPmClockWidget.class, 0, R.string.wname_am_pm_clock, 96),
                        new WidgetInfo("Time & Weather Bar", "4 x 1", R.drawable.preview_w_time_weather_bar,
                                R.layout.widget_time_weather_bar, TimeWeatherBarWidget.class, 0,
                                R.string.wname_time_weather_bar, 64),
                        new WidgetInfo("Mac Clock", "4 x 2", R.drawable.preview_w_mac_clock, R.layout.widget_mac_clock,
                                MacClockWidget.class, 0, R.string.wname_mac_clock, 64),
                        new WidgetInfo("Retro Handheld", "2 x 2", R.drawable.preview_w_gameboy_clock,
                                R.layout.widget_gameboy_clock, GameboyClockWidget.class, 0,
                                R.string.wname_gameboy_clock, 64),
                        new WidgetInfo("Multi Stack", "4 x 2", R.drawable.preview_w_multi_stack, R.layout.widget_multi_stack,
                                MultiStackWidget.class, 0, R.string.wname_multi_stack, 64),
                        new WidgetInfo("Clock + Weather", "4 x 2", R.drawable.preview_w_split_clock_weather,
                                R.layout.widget_split_clock_weather, SplitClockWeatherWidget.class, 0,
                                R.string.wname_split_clock_weather, 64),
                        new WidgetInfo("Glass Trio", "4 x 4", R.drawable.preview_w_glass_combo, R.layout.widget_glass_combo,
                                GlassComboWidget.class, 0, R.string.wname_glass_combo, 64),
                        new WidgetInfo("Smart Stack", "4 x 2", R.drawable.preview_w_stack, R.layout.widget_stack,
                                StackWidget.class, 0, R.string.wname_stack, 64),
                        new WidgetInfo("Capsule Clock", "4 x 1", R.drawable.preview_w_capsule_clock,
                                R.layout.widget_capsule_clock, CapsuleClockWidget.class, 0,
                                R.string.wname_capsule_clock, 64),
                        new WidgetInfo("Circle Clock", "2 x 2", R.drawable.preview_w_circle_clock, R.layout.widget_circle_clock,
                                CircleClockWidget.class, 0, R.string.wname_circle_clock, 96),
                }), R.drawable.preview_category_clock, R.string.wcat_clock),
                new SelectionEvent("Weather", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Bezel Daylight", "4 x 2", R.drawable.preview_w_bezel_daylight, R.layout.widget_canvas,
                                BezelDaylightWidget.class, true, 351, R.string.wname_bezel_daylight),
                        new WidgetInfo("Bezel Wind", "2 x 2", R.drawable.preview_w_bezel_wind, R.layout.widget_canvas,
                                BezelWindWidget.class, true, 350, R.string.wname_bezel_wind),
                        new WidgetInfo("Bezel Humidity", "2 x 2", R.drawable.preview_w_bezel_humidity, R.layout.widget_canvas,
                                BezelHumidityWidget.class, true, 349, R.string.wname_bezel_humidity),
                        new WidgetInfo("Bezel Weather", "2 x 2", R.drawable.preview_w_bezel_weather, R.layout.widget_canvas,
                                BezelWeatherWidget.class, true, 338, R.string.wname_bezel_weather),
                        new WidgetInfo("Bezel Moon", "2 x 2", R.drawable.preview_w_bezel_moon, R.layout.widget_canvas,
                                BezelMoonWidget.class, true, 337, R.string.wname_bezel_moon),
                        new WidgetInfo("Thermometer", "2 x 2", R.drawable.preview_w_thermometer, R.layout.widget_canvas,
                                ThermometerWidget.class, true, 327, R.string.wname_thermometer),
                        new WidgetInfo("What to Wear", "4 x 1", R.drawable.preview_w_what_to_wear, R.layout.widget_canvas,
                                WhatToWearWidget.class, 326, R.string.wname_what_to_wear, 32),
                        new WidgetInfo("Search Weather", "4 x 2", R.drawable.preview_w_search_weather, R.layout.widget_canvas,
                                SearchWeatherWidget.class, true, 307, R.string.wname_search_weather),
                        new WidgetInfo("Weather Poster", "3 x 4", R.drawable.preview_w_weather_poster_xl,
                                R.layout.widget_canvas, WeatherPosterXlWidget.class, true, 294,
                                R.string.wname_weather_poster_xl),
                        new WidgetInfo("Rain Window", "2 x 2", R.drawable.preview_w_rain_window, R.layout.widget_canvas,
                                RainWindowWidget.class, true, 284, R.string.wname_rain_window),
                        new WidgetInfo("Sky Snapshot", "4 x 1", R.drawable.preview_w_sky_snapshot, R.layout.widget_canvas,
                                SkySnapshotWidget.class, 282, R.string.wname_sky_snapshot, 32),
                        new WidgetInfo("Lunar", "2 x 2", R.drawable.preview_w_lunar, R.layout.widget_canvas,
                                LunarWidget.class, true, 270, R.string.wname_lunar),
                        new WidgetInfo("Weather Ribbon", "4 x 1", R.drawable.preview_w_weather_ribbon, R.layout.widget_canvas,
                                WeatherRibbonWidget.class, true, 268, R.string.wname_weather_ribbon),
                        new WidgetInfo("Weather Board", "4 x 4", R.drawable.preview_w_weather_board, R.layout.widget_canvas,
                                WeatherBoardWidget.class, 266, R.string.wname_weather_board, 32),
                        new WidgetInfo("Forecast Matrix", "4 x 2", R.drawable.preview_w_forecast_matrix,
                                R.layout.widget_canvas, ForecastMatrixWidget.class, true, 263,
                                R.string.wname_forecast_matrix),
                        new WidgetInfo("Weather Duo", "2 x 2", R.drawable.preview_w_weather_duo, R.layout.widget_canvas,
                                WeatherDuoWidget.class, 262, R.string.wname_weather_duo, 32),
                        new WidgetInfo("Thermal Rail", "4 x 1", R.drawable.preview_w_thermal_rail, R.layout.widget_canvas,
                                ThermalRailWidget.class, true, 261, R.string.wname_thermal_rail),
                        new WidgetInfo("Air Comfort", "4 x 2", R.drawable.preview_w_air_comfort, R.layout.widget_canvas,
                                AirComfortWidget.class, true, 248, R.string.wname_air_comfort),
                        new WidgetInfo("Hourly Rain", "4 x 2", R.drawable.preview_w_hourly_rain, R.layout.widget_canvas,
                                HourlyRainWidget.class, true, 247, R.string.wname_hourly_rain),
                        new WidgetInfo("Rain Bars", "2 x 2", R.drawable.preview_w_rain_bars, R.layout.widget_canvas,
                                RainBarsWidget.class, 246, R.string.wname_rain_bars, 32),
                        new WidgetInfo("Climate Stack", "4 x 2", R.drawable.preview_w_climate_stack, R.layout.widget_canvas,
                                ClimateStackWidget.class, true, 241, R.string.wname_climate_stack),
                        new WidgetInfo("Forecast Capsules", "4 x 1", R.drawable.preview_w_forecast_capsules,
                                R.layout.widget_canvas, ForecastCapsulesWidget.class, true, 240,
                                R.string.wname_forecast_capsules),
                        new WidgetInfo("Weather Arc", "2 x 2", R.drawable.preview_w_weather_arc, R.layout.widget_canvas,
                                WeatherArcWidget.class, 239, R.string.wname_weather_arc, 32),
                        new WidgetInfo("Forecast Line", "4 x 1", R.drawable.preview_w_forecast_line, R.layout.widget_canvas,
                                ForecastLineWidget.class, 232, R.string.wname_forecast_line, 32),
                        new WidgetInfo("Weather Notes", "4 x 2", R.drawable.preview_w_weather_notes, R.layout.widget_canvas,
                                WeatherNotesWidget.class, true, 231, R.string.wname_weather_notes),
                        new WidgetInfo("Climate Rail", "4 x 1", R.drawable.preview_w_climate_rail, R.layout.widget_canvas,
                                ClimateRailWidget.class, 222, R.string.wname_climate_rail, 32),
                        new WidgetInfo("Forecast Petals", "2 x 2", R.drawable.preview_w_forecast_petals,
                                R.layout.widget_canvas, ForecastPetalsWidget.class, true, 221,
                                R.string.wname_forecast_petals),
                        new WidgetInfo("Weather Horizon", "4 x 2", R.drawable.preview_w_weather_horizon,
                                R.layout.widget_canvas, WeatherHorizonWidget.class, true, 220,
                                R.string.wname_weather_horizon),
                        new WidgetInfo("Forecast Deck", "4 x 2", R.drawable.preview_w_forecast_deck, R.layout.widget_canvas,
                                ForecastDeckWidget.class, true, 203, R.string.wname_forecast_deck),
                        new WidgetInfo("Weather Prism", "4 x 2", R.drawable.preview_w_weather_prism, R.layout.widget_canvas,
                                WeatherPrismWidget.class, true, 191, R.string.wname_weather_prism),
                        new WidgetInfo("Rain Gauge", "2 x 2", R.drawable.preview_w_rain_gauge, R.layout.widget_canvas,
                                RainGaugeWidget.class, 190, R.string.wname_rain_gauge, 32),
                        new WidgetInfo("Golden Hour", "4 x 2", R.drawable.preview_w_golden_hour, R.layout.widget_canvas,
                                GoldenHourWidget.class, true, 186, R.string.wname_golden_hour),
                        new WidgetInfo("Weather Line", "4 x 1", R.drawable.preview_w_weather_line, R.layout.widget_canvas,
                                WeatherLineWidget.class, true, 184, R.string.wname_weather_line),
                        new WidgetInfo("Weather Tiles", "2 x 2", R.drawable.preview_w_weather_tiles, R.layout.widget_canvas,
                                WeatherTilesWidget.class, true, 179, R.string.wname_weather_tiles),
                        new WidgetInfo("Weather Fold", "4 x 2", R.drawable.preview_w_weather_fold, R.layout.widget_canvas,
                                WeatherFoldWidget.class, true, 173, R.string.wname_weather_fold),
                        new WidgetInfo("Weather Capsule", "4 x 1", R.drawable.preview_w_weather_capsule,
                                R.layout.widget_canvas, WeatherCapsuleWidget.class, true, 168,
                                R.string.wname_weather_capsule),
                        new WidgetInfo("Weather Ledger", "4 x 2", R.drawable.preview_w_weather_ledger, R.layout.widget_canvas,
                                WeatherLedgerWidget.class, true, 160, R.string.wname_weather_ledger),
                        new WidgetInfo("Forecast Ribbon", "4 x 1", R.drawable.preview_w_forecast_ribbon,
                                R.layout.widget_canvas, ForecastRibbonWidget.class, true, 159,
                                R.string.wname_forecast_ribbon),
                        new WidgetInfo("Weather Mosaic", "4 x 2", R.drawable.preview_w_weather_mosaic, R.layout.widget_canvas,
                                WeatherMosaicWidget.class, true, 153, R.string.wname_weather_mosaic),
                        new WidgetInfo("Sky Strip", "4 x 1", R.drawable.preview_w_sky_strip, R.layout.widget_canvas,
                                SkyStripWidget.class, 137, R.string.wname_sky_strip, 32),
                        new WidgetInfo("Temperature Arc", "2 x 2", R.drawable.preview_w_temperature_arc,
                                R.layout.widget_canvas, TemperatureArcWidget.class, true, 136,
                                R.string.wname_temperature_arc),
                        new WidgetInfo("Forecast Steps", "4 x 2", R.drawable.preview_w_forecast_steps, R.layout.widget_canvas,
                                ForecastStepsWidget.class, true, 135, R.string.wname_forecast_steps),
                        new WidgetInfo("Wind Compass", "2 x 2", R.drawable.preview_w_wind_compass, R.layout.widget_canvas,
                                WindCompassWidget.class, true, 134, R.string.wname_wind_compass),
                        new WidgetInfo("Humidity Glass", "2 x 2", R.drawable.preview_w_humidity_glass, R.layout.widget_canvas,
                                HumidityGlassWidget.class, true, 133, R.string.wname_humidity_glass),
                        new WidgetInfo("Sun Window", "4 x 2", R.drawable.preview_w_sun_window, R.layout.widget_canvas,
                                SunWindowWidget.class, true, 132, R.string.wname_sun_window),
                        new WidgetInfo("Weather Stamp", "2 x 2", R.drawable.preview_w_weather_stamp, R.layout.widget_canvas,
                                WeatherStampWidget.class, 118, R.string.wname_weather_stamp, 32),
                        new WidgetInfo("Temp Tile", "1 x 1", R.drawable.preview_w_temp_tile, R.layout.widget_canvas,
                                TempTileWidget.class, true, 104, R.string.wname_temp_tile),
                        new WidgetInfo("Rain Hours", "4 x 2", R.drawable.preview_w_rain_hours, R.layout.widget_canvas,
                                RainHoursWidget.class, true, 96, R.string.wname_rain_hours),
                        new WidgetInfo("Feels Like", "2 x 2", R.drawable.preview_w_feels_like, R.layout.widget_canvas,
                                FeelsLikeWidget.class, 95, R.string.wname_feels_like, 32),
                        new WidgetInfo("Tomorrow", "2 x 2", R.drawable.preview_w_tomorrow, R.layout.widget_canvas,
                                TomorrowWidget.class, true, 94, R.string.wname_tomorrow),
                        new WidgetInfo("Wind Rose", "2 x 2", R.drawable.preview_w_wind_rose, R.layout.widget_canvas,
                                WindRoseWidget.class, true, 93, R.string.wname_wind_rose),
                        new WidgetInfo("Temp Curve", "4 x 2", R.drawable.preview_w_temp_curve, R.layout.widget_canvas,
                                TempCurveWidget.class, true, 64, R.string.wname_temp_curve),
                        new WidgetInfo("Weather Now", "4 x 2", R.drawable.preview_w_weather_now, R.layout.widget_canvas,
                                WeatherNowWidget.class, true, 58, R.string.wname_weather_now),
                        new WidgetInfo("Dial + Weather", "4 x 2", R.drawable.preview_w_dial_weather, R.layout.widget_canvas,
                                DialWeatherWidget.class, true, 85, R.string.wname_dial_weather),
                        new WidgetInfo("Temp Dial", "2 x 2", R.drawable.preview_w_temp_dial, R.layout.widget_canvas,
                                TempDialWidget.class, true, 80, R.string.wname_temp_dial),
                        new WidgetInfo("Weather Poster", "2 x 2", R.drawable.preview_w_weather_poster, R.layout.widget_canvas,
                                WeatherPosterWidget.class, 57, R.string.wname_weather_poster, 32),
                        new WidgetInfo("Hourly Bars", "4 x 2", R.drawable.preview_w_hourly_bars, R.layout.widget_canvas,
                                HourlyBarsWidget.class, true, 41, R.string.wname_hourly_bars),
                        new WidgetInfo("Forecast Bars", "4 x 2", R.drawable.preview_w_forecast_bars, R.layout.widget_canvas,
                                ForecastBarsWidget.class, true, 40, R.string.wname_forecast_bars),
                        new WidgetInfo("Temp Range", "4 x 1", R.drawable.preview_w_temp_range, R.layout.widget_canvas,
                                TempRangeWidget.class, true, 39, R.string.wname_temp_range),
                        new WidgetInfo("Wind Gauge", "2 x 2", R.drawable.preview_w_wind_gauge, R.layout.widget_canvas,
                                WindGaugeWidget.class, 38, R.string.wname_wind_gauge, 32),
                        new WidgetInfo("Air Quality Scale", "2 x 2", R.drawable.preview_w_aqi_scale, R.layout.widget_canvas,
                                AqiScaleWidget.class, 37, R.string.wname_aqi_scale, 32),
                        new WidgetInfo("Sun Path", "4 x 2", R.drawable.preview_w_sun_path, R.layout.widget_canvas,
                                SunPathWidget.class, true, 23, R.string.wname_sun_path),
                        new WidgetInfo("Arc Humidity", "2 x 2", R.drawable.preview_w_arc_humidity, R.layout.widget_arc,
                                ArcHumidityWidget.class, 19, R.string.wname_arc_humidity, 32),
                        new WidgetInfo("Moon Phase", "4 x 2", R.drawable.preview_w_moon_phase, R.layout.widget_moon_phase,
                                MoonPhaseWidget.class, true, 12, R.string.wname_moon_phase),
                        new WidgetInfo("Current Weather", "4 x 1", R.drawable.preview_w_weather, R.layout.widget_weather,
                                WeatherWidget.class, 0, R.string.wname_weather, 96),
                        new WidgetInfo("Bold Weather", "2 x 2", R.drawable.preview_w_bold_weather, R.layout.widget_bold_weather,
                                BoldWeatherWidget.class, 0, R.string.wname_bold_weather, 64),
                        new WidgetInfo("Bento Board", "4 x 2", R.drawable.preview_w_bento_board, R.layout.widget_bento_board,
                                BentoBoardWidget.class, 0, R.string.wname_bento_board, 64),
                        new WidgetInfo("Weather Forecast", "4 x 2", R.drawable.preview_w_forecast, R.layout.widget_forecast,
                                ForecastWidget.class, 0, R.string.wname_forecast, 96),
                        new WidgetInfo("Sunrise & Sunset", "2 x 2", R.drawable.preview_w_sun_times, R.layout.widget_sun_times,
                                SunTimesWidget.class, true, 1, R.string.wname_sun_times),
                        new WidgetInfo("Air Quality", "2 x 2", R.drawable.preview_w_air_quality, R.layout.widget_air_quality,
                                AirQualityWidget.class, true, 2, R.string.wname_air_quality),
                        new WidgetInfo("Hourly Forecast", "4 x 2", R.drawable.preview_w_hourly_forecast, R.layout.widget_hourly,
                                HourlyForecastWidget.class, 0, R.string.wname_hourly_forecast, 64),
                        new WidgetInfo("Weather Panel", "4 x 4", R.drawable.preview_w_weather_panel,
                                R.layout.widget_weather_panel, WeatherPanelWidget.class, 0,
                                R.string.wname_weather_panel, 64),
                        new WidgetInfo("Wind & Humidity", "4 x 1", R.drawable.preview_w_wind_humidity,
                                R.layout.widget_wind_humidity, WindHumidityWidget.class, 0,
                                R.string.wname_wind_humidity, 64),
                        new WidgetInfo("UV Index", "2 x 2", R.drawable.preview_w_uv_index, R.layout.widget_uv_index,
                                UvIndexWidget.class, 0, R.string.wname_uv_index, 64),
                        new WidgetInfo("Weather Type", "4 x 2", R.drawable.preview_w_weather_type, R.layout.widget_weather_type,
                                WeatherTypeWidget.class, 0, R.string.wname_weather_type, 64),
                        new WidgetInfo("Weather Circle", "2 x 2", R.drawable.preview_w_weather_circle,
                                R.layout.widget_weather_circle, WeatherCircleWidget.class, 0,
                                R.string.wname_weather_circle, 96),
                        new WidgetInfo("Mac Weather", "4 x 2", R.drawable.preview_w_mac_weather, R.layout.widget_mac_weather,
                                MacWeatherWidget.class, 0, R.string.wname_mac_weather, 64),
                        new WidgetInfo("Capsule Weather", "4 x 1", R.drawable.preview_w_capsule_weather,
                                R.layout.widget_capsule_weather, CapsuleWeatherWidget.class, 0,
                                R.string.wname_capsule_weather, 64),
                        new WidgetInfo("Circle Weather", "2 x 2", R.drawable.preview_w_circle_weather,
                                R.layout.widget_circle_weather, CircleWeatherWidget.class, 0,
                                R.string.wname_circle_weather, 64),
                        new WidgetInfo("Circle Moon", "2 x 2", R.drawable.preview_w_circle_moon, R.layout.widget_circle_moon,
                                CircleMoonWidget.class, 0, R.string.wname_circle_moon, 64),
                        new WidgetInfo("Circle Daylight", "2 x 2", R.drawable.preview_w_circle_daylight,
                                R.layout.widget_circle_daylight, CircleDaylightWidget.class, 0,
                                R.string.wname_circle_daylight, 64),
                }), R.drawable.preview_category_weather, R.string.wcat_weather),
                new SelectionEvent("Music", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Record Sleeve", "4 x 2", R.drawable.preview_w_record_sleeve,
                                R.layout.widget_canvas_music, RecordSleeveWidget.class, true, 315,
                                R.string.wname_record_sleeve),
                        new WidgetInfo("Aura Player", "4 x 2", R.drawable.preview_w_aura_player, R.layout.widget_canvas_music,
                                AuraPlayerWidget.class, true, 314, R.string.wname_aura_player),
                        new WidgetInfo("Music Clock", "4 x 2", R.drawable.preview_w_music_clock, R.layout.widget_canvas_music,
                                MusicClockWidget.class, 313, R.string.wname_music_clock, 32),
                        new WidgetInfo("Radio Dial", "4 x 1", R.drawable.preview_w_radio_dial,
                                R.layout.widget_canvas_music_inline, RadioDialWidget.class, 312,
                                R.string.wname_radio_dial, 32),
                        new WidgetInfo("Compact Disc", "2 x 2", R.drawable.preview_w_compact_disc, R.layout.widget_canvas_music,
                                CompactDiscWidget.class, true, 311, R.string.wname_compact_disc),
                        new WidgetInfo("Music Column", "2 x 4", R.drawable.preview_w_music_column, R.layout.widget_canvas_music,
                                MusicColumnWidget.class, true, 310, R.string.wname_music_column),
                        new WidgetInfo("Instant Print", "2 x 2", R.drawable.preview_w_instant_print, R.layout.widget_canvas,
                                InstantPrintWidget.class, true, 309, R.string.wname_instant_print),
                        new WidgetInfo("Lyrics Player", "4 x 2", R.drawable.preview_w_lyrics_player,
                                R.layout.widget_lyrics_player, LyricsPlayerWidget.class, true, 278,
                                R.string.wname_lyrics_player),
                        new WidgetInfo("Live Lyrics Mini", "2 x 2", R.drawable.preview_w_lyrics_mini,
                                R.layout.widget_lyrics_mini, LyricsMiniWidget.class, true, 277,
                                R.string.wname_lyrics_mini),
                        new WidgetInfo("Live Lyrics", "4 x 2", R.drawable.preview_w_lyrics, R.layout.widget_lyrics,
                                LyricsWidget.class, true, 276, R.string.wname_lyrics),
                        new WidgetInfo("Cover Glass", "2 x 2", R.drawable.preview_w_cover_glass, R.layout.widget_canvas_music,
                                CoverGlassWidget.class, true, 76, R.string.wname_cover_glass),
                        new WidgetInfo("Album Tint", "2 x 2", R.drawable.preview_w_album_tint, R.layout.widget_canvas_music,
                                AlbumTintWidget.class, 75, R.string.wname_album_tint, 32),
                        new WidgetInfo("Palette", "2 x 2", R.drawable.preview_w_palette, R.layout.widget_canvas_music,
                                PaletteWidget.class, true, 74, R.string.wname_palette),
                        new WidgetInfo("Spectrum", "4 x 2", R.drawable.preview_w_spectrum, R.layout.widget_canvas_music,
                                SpectrumWidget.class, true, 73, R.string.wname_spectrum),
                        new WidgetInfo("Waveform", "4 x 1", R.drawable.preview_w_waveform,
                                R.layout.widget_canvas_music_inline, WaveformWidget.class, 72,
                                R.string.wname_waveform, 32),
                        new WidgetInfo("Cover Frame", "4 x 2", R.drawable.preview_w_cover_frame, R.layout.widget_canvas_music,
                                CoverFrameWidget.class, true, 71, R.string.wname_cover_frame),
                        new WidgetInfo("Track Poster", "4 x 2", R.drawable.preview_w_track_poster, R.layout.widget_canvas_music,
                                TrackPosterWidget.class, true, 70, R.string.wname_track_poster),
                        new WidgetInfo("Sound Rings", "2 x 2", R.drawable.preview_w_sound_rings, R.layout.widget_canvas_music,
                                SoundRingsWidget.class, true, 69, R.string.wname_sound_rings),
                        new WidgetInfo("Beat Grid", "2 x 2", R.drawable.preview_w_beat_grid, R.layout.widget_canvas_music,
                                BeatGridWidget.class, 68, R.string.wname_beat_grid, 32),
                        new WidgetInfo("Track Ticket", "4 x 2", R.drawable.preview_w_track_ticket, R.layout.widget_canvas_music,
                                TrackTicketWidget.class, true, 67, R.string.wname_track_ticket),
                        new WidgetInfo("Vinyl", "2 x 2", R.drawable.preview_w_vinyl, R.layout.widget_canvas_music,
                                VinylWidget.class, true, 51, R.string.wname_vinyl),
                        new WidgetInfo("Track Bar", "4 x 1", R.drawable.preview_w_track_bar,
                                R.layout.widget_canvas_music_inline, TrackBarWidget.class, 50,
                                R.string.wname_track_bar, 32),
                        new WidgetInfo("Now Playing Mini", "2 x 2", R.drawable.preview_w_now_playing_mini,
                                R.layout.widget_canvas_music, NowPlayingMiniWidget.class, true, 49,
                                R.string.wname_now_playing_mini),
                        new WidgetInfo("Cassette", "4 x 2", R.drawable.preview_w_cassette, R.layout.widget_cassette,
                                CassetteWidget.class, true, 10, R.string.wname_cassette),
                        new WidgetInfo("Music Wheel", "4 x 2", R.drawable.preview_w_music_wheel, R.layout.widget_music_wheel,
                                MusicWheelWidget.class, true, 8, R.string.wname_music_wheel),
                        new WidgetInfo("Music Card", "4 x 2", R.drawable.preview_w_music_card, R.layout.widget_music_card,
                                MusicCardWidget.class, true, 7, R.string.wname_music_card),
                        new WidgetInfo("Music Player", "4 x 1", R.drawable.preview_w_music, R.layout.widget_music,
                                MusicWidget.class, 0, R.string.wname_music, 96),
                        new WidgetInfo("Now Playing", "4 x 2", R.drawable.preview_w_now_playing, R.layout.widget_now_playing,
                                NowPlayingWidget.class, 0, R.string.wname_now_playing, 96),
                        new WidgetInfo("Now Playing XL", "4 x 4", R.drawable.preview_w_now_playing_full,
                                R.layout.widget_now_playing_full, NowPlayingFullWidget.class, true, 6,
                                R.string.wname_now_playing_full),
                        new WidgetInfo("Mac Music", "4 x 2", R.drawable.preview_w_mac_music, R.layout.widget_mac_music,
                                MacMusicWidget.class, 0, R.string.wname_mac_music, 64),
                        new WidgetInfo("iPod Classic", "4 x 2", R.drawable.preview_w_ipod, R.layout.widget_ipod,
                                IpodWidget.class, 0, R.string.wname_ipod, 64),
                        new WidgetInfo("Music Pill", "4 x 1", R.drawable.preview_w_music_pill, R.layout.widget_music_pill,
                                MusicPillWidget.class, 0, R.string.wname_music_pill, 64),
                        new WidgetInfo("Capsule Player", "4 x 1", R.drawable.preview_w_capsule_player,
                                R.layout.widget_capsule_player, CapsulePlayerWidget.class, 0,
                                R.string.wname_capsule_player, 64),
                }), R.drawable.preview_category_music, R.string.wcat_music),
                new SelectionEvent("Photo", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Film Strip", "4 x 2", R.drawable.preview_w_film_strip, R.layout.widget_canvas,
                                FilmStripWidget.class, true, 325, R.string.wname_film_strip),
                        new WidgetInfo("Photo Stack", "2 x 2", R.drawable.preview_w_photo_stack, R.layout.widget_canvas,
                                PhotoStackWidget.class, true, 324, R.string.wname_photo_stack),
                        new WidgetInfo("Photo Mosaic", "4 x 2", R.drawable.preview_w_photo_mosaic, R.layout.widget_canvas,
                                PhotoMosaicWidget.class, true, 323, R.string.wname_photo_mosaic),
                        new WidgetInfo("Photo Date", "2 x 2", R.drawable.preview_w_photo_date, R.layout.widget_canvas,
                                PhotoDateWidget.class, 322, R.string.wname_photo_date, 32),
                        new WidgetInfo("Photo Time", "4 x 2", R.drawable.preview_w_photo_time, R.layout.widget_canvas,
                                PhotoTimeWidget.class, true, 321, R.string.wname_photo_time),
                        new WidgetInfo("Postcard", "4 x 2", R.drawable.preview_w_postcard, R.layout.widget_canvas,
                                PostcardWidget.class, true, 88, R.string.wname_postcard),
                        new WidgetInfo("Photo Circle", "2 x 2", R.drawable.preview_w_photo_circle, R.layout.widget_canvas,
                                PhotoCircleWidget.class, true, 48, R.string.wname_photo_circle),
                        new WidgetInfo("Photo Duo", "4 x 2", R.drawable.preview_w_photo_duo, R.layout.widget_canvas,
                                PhotoDuoWidget.class, true, 47, R.string.wname_photo_duo),
                        new WidgetInfo("Photo Quad", "2 x 2", R.drawable.preview_w_photo_quad, R.layout.widget_canvas,
                                PhotoQuadWidget.class, true, 46, R.string.wname_photo_quad),
                        new WidgetInfo("Photo Clock", "4 x 2", R.drawable.preview_w_photo_clock, R.layout.widget_photo_clock,
                                PhotoClockWidget.class, true, 9, R.string.wname_photo_clock),
                        new WidgetInfo("Photo Frame", "4 x 2", R.drawable.preview_w_photo_frame, R.layout.widget_photo_frame,
                                PhotoFrameWidget.class, 0, R.string.wname_photo_frame, 96),
                        new WidgetInfo("Photo Grid", "4 x 2", R.drawable.preview_w_photo_grid, R.layout.widget_photo_grid,
                                PhotoGridWidget.class, 0, R.string.wname_photo_grid, 64),
                        new WidgetInfo("Photo XL", "4 x 4", R.drawable.preview_w_photo_xl, R.layout.widget_photo_xl,
                                PhotoXlWidget.class, 0, R.string.wname_photo_xl, 64),
                        new WidgetInfo("Polaroid", "4 x 2", R.drawable.preview_w_polaroid, R.layout.widget_polaroid,
                                PolaroidWidget.class, 0, R.string.wname_polaroid, 64),
                }), R.drawable.preview_category_photo, R.string.wcat_photo),
                new SelectionEvent("Calendar", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Bezel Week", "4 x 1", R.drawable.preview_w_bezel_week, R.layout.widget_canvas,
                                BezelWeekWidget.class, 354, R.string.wname_bezel_week, 32),
                        new WidgetInfo("Bezel Month", "4 x 2", R.drawable.preview_w_bezel_month, R.layout.widget_canvas,
                                BezelMonthWidget.class, true, 353, R.string.wname_bezel_month),
                        new WidgetInfo("Bezel Date", "2 x 2", R.drawable.preview_w_bezel_date, R.layout.widget_canvas,
                                BezelDateWidget.class, 342, R.string.wname_bezel_date, 32),
                        new WidgetInfo("Bezel Year", "2 x 2", R.drawable.preview_w_bezel_year, R.layout.widget_canvas,
                                BezelYearWidget.class, true, 341, R.string.wname_bezel_year),
                        new WidgetInfo("Daily Receipt", "2 x 4", R.drawable.preview_w_daily_receipt, R.layout.widget_canvas,
                                DailyReceiptWidget.class, true, 332, R.string.wname_daily_receipt),
                        new WidgetInfo("Boarding Pass", "4 x 2", R.drawable.preview_w_boarding_pass, R.layout.widget_canvas,
                                BoardingPassWidget.class, true, 331, R.string.wname_boarding_pass),
                        new WidgetInfo("Date Search", "4 x 1", R.drawable.preview_w_date_search, R.layout.widget_canvas,
                                DateSearchWidget.class, 303, R.string.wname_date_search, 32),
                        new WidgetInfo("Date + Weather", "4 x 2", R.drawable.preview_w_date_weather, R.layout.widget_canvas,
                                DateWeatherWidget.class, true, 300, R.string.wname_date_weather),
                        new WidgetInfo("Week Rail", "4 x 1", R.drawable.preview_w_week_rail, R.layout.widget_canvas,
                                WeekRailWidget.class, 296, R.string.wname_week_rail, 32),
                        new WidgetInfo("Agenda Column", "2 x 4", R.drawable.preview_w_agenda_column, R.layout.widget_canvas,
                                AgendaColumnWidget.class, true, 295, R.string.wname_agenda_column),
                        new WidgetInfo("Month Poster", "3 x 4", R.drawable.preview_w_month_poster, R.layout.widget_canvas,
                                MonthPosterWidget.class, 293, R.string.wname_month_poster, 32),
                        new WidgetInfo("Month Mosaic", "4 x 4", R.drawable.preview_w_month_mosaic, R.layout.widget_canvas,
                                MonthMosaicWidget.class, true, 288, R.string.wname_month_mosaic),
                        new WidgetInfo("Week Compass", "4 x 2", R.drawable.preview_w_week_compass, R.layout.widget_canvas,
                                WeekCompassWidget.class, true, 285, R.string.wname_week_compass),
                        new WidgetInfo("Date Ticket", "1 x 1", R.drawable.preview_w_date_ticket, R.layout.widget_canvas,
                                DateTicketWidget.class, 279, R.string.wname_date_ticket, 32),
                        new WidgetInfo("Month Marker", "2 x 2", R.drawable.preview_w_month_marker, R.layout.widget_canvas,
                                MonthMarkerWidget.class, true, 260, R.string.wname_month_marker),
                        new WidgetInfo("Week Balance", "4 x 2", R.drawable.preview_w_week_balance, R.layout.widget_canvas,
                                WeekBalanceWidget.class, true, 259, R.string.wname_week_balance),
                        new WidgetInfo("Date Ledger", "4 x 1", R.drawable.preview_w_date_ledger, R.layout.widget_canvas,
                                DateLedgerWidget.class, 258, R.string.wname_date_ledger, 32),
                        new WidgetInfo("Year Blocks", "2 x 2", R.drawable.preview_w_year_blocks, R.layout.widget_canvas,
                                YearBlocksWidget.class, 255, R.string.wname_year_blocks, 32),
                        new WidgetInfo("Calendar Split", "4 x 2", R.drawable.preview_w_calendar_split, R.layout.widget_canvas,
                                CalendarSplitWidget.class, true, 245, R.string.wname_calendar_split),
                        new WidgetInfo("Month Blocks", "4 x 2", R.drawable.preview_w_month_blocks, R.layout.widget_canvas,
                                MonthBlocksWidget.class, true, 244, R.string.wname_month_blocks),
                        new WidgetInfo("Week Capsules", "4 x 1", R.drawable.preview_w_week_capsules, R.layout.widget_canvas,
                                WeekCapsulesWidget.class, true, 243, R.string.wname_week_capsules),
                        new WidgetInfo("Date Stamp", "2 x 2", R.drawable.preview_w_date_stamp, R.layout.widget_canvas,
                                DateStampWidget.class, 242, R.string.wname_date_stamp, 32),
                        new WidgetInfo("Month Sketch", "4 x 2", R.drawable.preview_w_month_sketch, R.layout.widget_canvas,
                                MonthSketchWidget.class, true, 235, R.string.wname_month_sketch),
                        new WidgetInfo("Weekline", "4 x 1", R.drawable.preview_w_weekline, R.layout.widget_canvas,
                                WeeklineWidget.class, true, 234, R.string.wname_weekline),
                        new WidgetInfo("Date Monument", "2 x 2", R.drawable.preview_w_date_monument, R.layout.widget_canvas,
                                DateMonumentWidget.class, true, 233, R.string.wname_date_monument),
                        new WidgetInfo("Date Monolith", "2 x 2", R.drawable.preview_w_date_monolith, R.layout.widget_canvas,
                                DateMonolithWidget.class, true, 225, R.string.wname_date_monolith),
                        new WidgetInfo("Month Aperture", "2 x 2", R.drawable.preview_w_month_aperture, R.layout.widget_canvas,
                                MonthApertureWidget.class, true, 224, R.string.wname_month_aperture),
                        new WidgetInfo("Week Loom", "4 x 2", R.drawable.preview_w_week_loom, R.layout.widget_canvas,
                                WeekLoomWidget.class, true, 223, R.string.wname_week_loom),
                        new WidgetInfo("Month Weave", "4 x 2", R.drawable.preview_w_month_weave, R.layout.widget_canvas,
                                MonthWeaveWidget.class, true, 204, R.string.wname_month_weave),
                        new WidgetInfo("Week Tiles", "4 x 2", R.drawable.preview_w_week_tiles, R.layout.widget_canvas,
                                WeekTilesWidget.class, 193, R.string.wname_week_tiles, 32),
                        new WidgetInfo("Year Signal", "4 x 1", R.drawable.preview_w_year_signal, R.layout.widget_canvas,
                                YearSignalWidget.class, true, 192, R.string.wname_year_signal),
                        new WidgetInfo("Month Path", "4 x 2", R.drawable.preview_w_month_path, R.layout.widget_canvas,
                                MonthPathWidget.class, true, 183, R.string.wname_month_path),
                        new WidgetInfo("Week Slice", "2 x 2", R.drawable.preview_w_week_slice, R.layout.widget_canvas,
                                WeekSliceWidget.class, true, 178, R.string.wname_week_slice),
                        new WidgetInfo("Date Rail", "4 x 1", R.drawable.preview_w_date_rail, R.layout.widget_canvas,
                                DateRailWidget.class, 174, R.string.wname_date_rail, 32),
                        new WidgetInfo("Calendar Tape", "4 x 1", R.drawable.preview_w_calendar_tape, R.layout.widget_canvas,
                                CalendarTapeWidget.class, 169, R.string.wname_calendar_tape, 32),
                        new WidgetInfo("Week Orbit", "2 x 2", R.drawable.preview_w_week_orbit, R.layout.widget_canvas,
                                WeekOrbitWidget.class, true, 166, R.string.wname_week_orbit),
                        new WidgetInfo("Date Index", "2 x 2", R.drawable.preview_w_date_index, R.layout.widget_canvas,
                                DateIndexWidget.class, true, 163, R.string.wname_date_index),
                        new WidgetInfo("Week Horizon", "4 x 1", R.drawable.preview_w_week_horizon, R.layout.widget_canvas,
                                WeekHorizonWidget.class, 162, R.string.wname_week_horizon, 32),
                        new WidgetInfo("Year Compass", "2 x 2", R.drawable.preview_w_year_compass, R.layout.widget_canvas,
                                YearCompassWidget.class, true, 161, R.string.wname_year_compass),
                        new WidgetInfo("Orbit Date", "2 x 2", R.drawable.preview_w_orbit_date, R.layout.widget_canvas,
                                OrbitDateWidget.class, true, 154, R.string.wname_orbit_date),
                        new WidgetInfo("Month Pulse", "4 x 1", R.drawable.preview_w_month_pulse, R.layout.widget_canvas,
                                MonthPulseWidget.class, 143, R.string.wname_month_pulse, 32),
                        new WidgetInfo("Week Ladder", "2 x 2", R.drawable.preview_w_week_ladder, R.layout.widget_canvas,
                                WeekLadderWidget.class, true, 142, R.string.wname_week_ladder),
                        new WidgetInfo("Date Frame", "2 x 2", R.drawable.preview_w_date_frame, R.layout.widget_canvas,
                                DateFrameWidget.class, true, 141, R.string.wname_date_frame),
                        new WidgetInfo("Quarter Board", "4 x 2", R.drawable.preview_w_quarter_board, R.layout.widget_canvas,
                                QuarterBoardWidget.class, true, 140, R.string.wname_quarter_board),
                        new WidgetInfo("Year Ladder", "4 x 1", R.drawable.preview_w_year_ladder, R.layout.widget_canvas,
                                YearLadderWidget.class, true, 139, R.string.wname_year_ladder),
                        new WidgetInfo("Workweek", "4 x 2", R.drawable.preview_w_workweek, R.layout.widget_canvas,
                                WorkweekWidget.class, true, 138, R.string.wname_workweek),
                        new WidgetInfo("Date Bands", "4 x 2", R.drawable.preview_w_date_bands, R.layout.widget_canvas,
                                DateBandsWidget.class, true, 117, R.string.wname_date_bands),
                        new WidgetInfo("Day Tile", "1 x 1", R.drawable.preview_w_day_tile, R.layout.widget_canvas,
                                DayTileWidget.class, true, 105, R.string.wname_day_tile),
                        new WidgetInfo("Day Timeline", "4 x 2", R.drawable.preview_w_day_timeline, R.layout.widget_canvas,
                                DayTimelineWidget.class, true, 91, R.string.wname_day_timeline),
                        new WidgetInfo("Next Up", "4 x 1", R.drawable.preview_w_next_up, R.layout.widget_canvas,
                                NextUpWidget.class, true, 90, R.string.wname_next_up),
                        new WidgetInfo("Dial + Month", "4 x 2", R.drawable.preview_w_dial_month, R.layout.widget_canvas,
                                DialMonthWidget.class, true, 86, R.string.wname_dial_month),
                        new WidgetInfo("Date + Agenda", "4 x 2", R.drawable.preview_w_date_agenda, R.layout.widget_canvas,
                                DateAgendaWidget.class, true, 84, R.string.wname_date_agenda),
                        new WidgetInfo("Flip Date", "2 x 2", R.drawable.preview_w_flip_date, R.layout.widget_canvas,
                                FlipDateWidget.class, true, 77, R.string.wname_flip_date),
                        new WidgetInfo("Type Date", "4 x 2", R.drawable.preview_w_type_date, R.layout.widget_canvas,
                                TypeDateWidget.class, true, 65, R.string.wname_type_date),
                        new WidgetInfo("Day Card", "2 x 2", R.drawable.preview_w_day_card, R.layout.widget_canvas,
                                DayCardWidget.class, true, 60, R.string.wname_day_card),
                        new WidgetInfo("Week Strip", "4 x 2", R.drawable.preview_w_week_strip, R.layout.widget_canvas,
                                WeekStripWidget.class, true, 59, R.string.wname_week_strip),
                        new WidgetInfo("Countdown Ring", "2 x 2", R.drawable.preview_w_countdown_ring, R.layout.widget_canvas,
                                CountdownRingWidget.class, true, 43, R.string.wname_countdown_ring),
                        new WidgetInfo("Days Since", "2 x 2", R.drawable.preview_w_days_since, R.layout.widget_canvas,
                                DaysSinceWidget.class, true, 42, R.string.wname_days_since),
                        new WidgetInfo("Today", "4 x 1", R.drawable.preview_w_today_bar, R.layout.widget_canvas,
                                TodayBarWidget.class, 31, R.string.wname_today_bar, 32),
                        new WidgetInfo("Quarter", "2 x 2", R.drawable.preview_w_quarter_ring, R.layout.widget_canvas,
                                QuarterRingWidget.class, true, 30, R.string.wname_quarter_ring),
                        new WidgetInfo("Week Dots", "4 x 1", R.drawable.preview_w_week_dots, R.layout.widget_canvas,
                                WeekDotsWidget.class, 29, R.string.wname_week_dots, 32),
                        new WidgetInfo("Season Ring", "2 x 2", R.drawable.preview_w_season_ring, R.layout.widget_canvas,
                                SeasonRingWidget.class, true, 22, R.string.wname_season_ring),
                        new WidgetInfo("Month Bar", "4 x 1", R.drawable.preview_w_month_bar, R.layout.widget_canvas,
                                MonthBarWidget.class, 21, R.string.wname_month_bar, 32),
                        new WidgetInfo("Year Dots", "4 x 4", R.drawable.preview_w_year_dots, R.layout.widget_year_dots,
                                YearDotsWidget.class, true, 11, R.string.wname_year_dots),
                        new WidgetInfo("Weekday", "2 x 1", R.drawable.preview_w_weekday_strip, R.layout.widget_strip,
                                WeekdayStripWidget.class, 0, R.string.wname_weekday_strip, 64),
                        new WidgetInfo("Date Strip", "2 x 1", R.drawable.preview_w_date_strip, R.layout.widget_strip,
                                DateStripWidget.class, 0, R.string.wname_date_strip, 64),
                        new WidgetInfo("Day + Date", "2 x 1", R.drawable.preview_w_day_date_strip, R.layout.widget_strip,
                                DayDateStripWidget.class, 0, R.string.wname_day_date_strip, 64),
                        new WidgetInfo("Bold Date", "2 x 2", R.drawable.preview_w_bold_date, R.layout.widget_bold_date,
                                BoldDateWidget.class, 0, R.string.wname_bold_date, 64),
                        new WidgetInfo("Large Day", "4 x 2", R.drawable.preview_w_large_day, R.layout.widget_large_day,
                                LargeDayWidget.class, 0, R.string.wname_large_day, 64),
                        new WidgetInfo("Poster Date", "2 x 2", R.drawable.preview_w_poster_date, R.layout.widget_poster_date,
                                PosterDateWidget.class, 0, R.string.wname_poster_date, 64),
                        new WidgetInfo("Date Pill", "2 x 1", R.drawable.preview_w_date_pill, R.layout.widget_date_pill,
                                DatePillWidget.class, 0, R.string.wname_date_pill, 64),
                        new WidgetInfo("Calendar", "4 x 2", R.drawable.preview_w_calendar, R.layout.widget_calendar,
                                CalendarWidget.class, 0, R.string.wname_calendar, 96),
                        new WidgetInfo("Countdown", "4 x 2", R.drawable.preview_w_countdown, R.layout.widget_countdown,
                                CountdownWidget.class, 0, R.string.wname_countdown, 64),
                        new WidgetInfo("Week View", "4 x 2", R.drawable.preview_w_week_view, R.layout.widget_week_view,
                                WeekViewWidget.class, 0, R.string.wname_week_view, 64),
                        new WidgetInfo("Agenda", "4 x 2", R.drawable.preview_w_agenda, R.layout.widget_agenda,
                                AgendaWidget.class, 0, R.string.wname_agenda, 64),
                        new WidgetInfo("Calendar Month", "4 x 4", R.drawable.preview_w_calendar_month,
                                R.layout.widget_calendar_month, CalendarMonthWidget.class, 0,
                                R.string.wname_calendar_month, 64),
                        new WidgetInfo("Agenda XL", "4 x 4", R.drawable.preview_w_agenda_xl,
                                R.layout.widget_agenda_xl_preview, AgendaXlWidget.class, 0,
                                R.string.wname_agenda_xl, 64),
                        new WidgetInfo("Year Progress XL", "4 x 4", R.drawable.preview_w_year_progress_xl,
                                R.layout.widget_year_progress_xl, YearProgressXlWidget.class, 0,
                                R.string.wname_year_progress_xl, 64),
                        new WidgetInfo("Date Mini", "2 x 2", R.drawable.preview_w_date_mini, R.layout.widget_date_mini,
                                DateMiniWidget.class, 0, R.string.wname_date_mini, 96),
                        new WidgetInfo("Day Serif", "2 x 2", R.drawable.preview_w_day_serif, R.layout.widget_day_serif,
                                DaySerifWidget.class, 0, R.string.wname_day_serif, 64),
                        new WidgetInfo("Day Matrix", "2 x 2", R.drawable.preview_w_day_matrix, R.layout.widget_day_matrix,
                                DayMatrixWidget.class, 0, R.string.wname_day_matrix, 64),
                        new WidgetInfo("Month Grid", "2 x 2", R.drawable.preview_w_month_grid, R.layout.widget_month_grid,
                                MonthGridWidget.class, 0, R.string.wname_month_grid, 64),
                        new WidgetInfo("Next Event", "4 x 1", R.drawable.preview_w_next_event_pill,
                                R.layout.widget_next_event_pill, NextEventPillWidget.class, 0,
                                R.string.wname_next_event_pill, 64),
                        new WidgetInfo("Year Progress", "4 x 1", R.drawable.preview_w_year_progress,
                                R.layout.widget_year_progress, YearProgressWidget.class, 0,
                                R.string.wname_year_progress, 64),
                        new WidgetInfo("Week Progress", "2 x 2", R.drawable.preview_w_week_progress,
                                R.layout.widget_week_progress, WeekProgressWidget.class, 5,
                                R.string.wname_week_progress, 32),
                        new WidgetInfo("Capsule Week", "4 x 1", R.drawable.preview_w_capsule_week,
                                R.layout.widget_capsule_week, CapsuleWeekWidget.class, 0,
                                R.string.wname_capsule_week, 64),
                        new WidgetInfo("Capsule Day", "4 x 1", R.drawable.preview_w_capsule_day, R.layout.widget_capsule_day,
                                CapsuleDayWidget.class, 0, R.string.wname_capsule_day, 64),
                }), R.drawable.preview_category_calendar, R.string.wcat_calendar),
                new SelectionEvent("Health", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Bezel Motion", "4 x 2", R.drawable.preview_w_bezel_motion, R.layout.widget_canvas,
                                BezelMotionWidget.class, true, 348, R.string.wname_bezel_motion),
                        new WidgetInfo("Bezel Steps", "2 x 2", R.drawable.preview_w_bezel_steps, R.layout.widget_canvas,
                                BezelStepsWidget.class, true, 339, R.string.wname_bezel_steps),
                        new WidgetInfo("Step Sprout", "2 x 2", R.drawable.preview_w_step_sprout, R.layout.widget_canvas,
                                StepSproutWidget.class, true, 328, R.string.wname_step_sprout),
                        new WidgetInfo("Vitals Column", "2 x 4", R.drawable.preview_w_vitals_column, R.layout.widget_canvas,
                                VitalsColumnWidget.class, true, 292, R.string.wname_vitals_column),
                        new WidgetInfo("Step Ribbon", "4 x 1", R.drawable.preview_w_step_ribbon, R.layout.widget_canvas,
                                StepRibbonWidget.class, true, 286, R.string.wname_step_ribbon),
                        new WidgetInfo("Vitals Grid", "4 x 2", R.drawable.preview_w_vitals_grid, R.layout.widget_canvas,
                                VitalsGridWidget.class, true, 269, R.string.wname_vitals_grid),
                        new WidgetInfo("Motion Gauge", "2 x 2", R.drawable.preview_w_motion_gauge, R.layout.widget_canvas,
                                MotionGaugeWidget.class, true, 264, R.string.wname_motion_gauge),
                        new WidgetInfo("Sleep Timeline", "4 x 2", R.drawable.preview_w_sleep_timeline_modern,
                                R.layout.widget_canvas, SleepTimelineWidget.class, true, 253,
                                R.string.wname_sleep_timeline_modern),
                        new WidgetInfo("Daily Motion", "4 x 2", R.drawable.preview_w_daily_motion, R.layout.widget_canvas,
                                DailyMotionWidget.class, true, 252, R.string.wname_daily_motion),
                        new WidgetInfo("Sleep Segments", "2 x 2", R.drawable.preview_w_sleep_segments, R.layout.widget_canvas,
                                SleepSegmentsWidget.class, true, 251, R.string.wname_sleep_segments),
                        new WidgetInfo("Calorie Rail", "2 x 2", R.drawable.preview_w_calorie_rail, R.layout.widget_canvas,
                                CalorieRailWidget.class, true, 250, R.string.wname_calorie_rail),
                        new WidgetInfo("Pulse Bars", "2 x 2", R.drawable.preview_w_pulse_bars, R.layout.widget_canvas,
                                PulseBarsWidget.class, 249, R.string.wname_pulse_bars, 32),
                        new WidgetInfo("Step Orbit", "2 x 2", R.drawable.preview_w_step_orbit, R.layout.widget_canvas,
                                StepOrbitWidget.class, true, 187, R.string.wname_step_orbit),
                        new WidgetInfo("Activity Bands", "4 x 2", R.drawable.preview_w_activity_bands, R.layout.widget_canvas,
                                ActivityBandsWidget.class, 177, R.string.wname_activity_bands, 32),
                        new WidgetInfo("Step Terrace", "4 x 1", R.drawable.preview_w_step_terrace, R.layout.widget_canvas,
                                StepTerraceWidget.class, true, 172, R.string.wname_step_terrace),
                        new WidgetInfo("Sleep Countdown", "2 x 2", R.drawable.preview_w_sleep_countdown,
                                R.layout.widget_canvas, SleepCountdownWidget.class, true, 92,
                                R.string.wname_sleep_countdown),
                        new WidgetInfo("Goal Card", "2 x 2", R.drawable.preview_w_goal_card, R.layout.widget_canvas,
                                GoalCardWidget.class, true, 78, R.string.wname_goal_card),
                        new WidgetInfo("Calories Ring", "2 x 2", R.drawable.preview_w_calories_ring, R.layout.widget_canvas,
                                CaloriesRingWidget.class, 36, R.string.wname_calories_ring, 32),
                        new WidgetInfo("Water Ring", "2 x 2", R.drawable.preview_w_water_ring, R.layout.widget_canvas,
                                WaterRingWidget.class, true, 35, R.string.wname_water_ring),
                        new WidgetInfo("Active Ring", "2 x 2", R.drawable.preview_w_active_ring, R.layout.widget_canvas,
                                ActiveRingWidget.class, 34, R.string.wname_active_ring, 32),
                        new WidgetInfo("Sleep Ring", "2 x 2", R.drawable.preview_w_sleep_ring, R.layout.widget_canvas,
                                SleepRingWidget.class, true, 33, R.string.wname_sleep_ring),
                        new WidgetInfo("Steps Bar", "4 x 1", R.drawable.preview_w_steps_bar, R.layout.widget_canvas,
                                StepsBarWidget.class, 32, R.string.wname_steps_bar, 32),
                        new WidgetInfo("Arc Steps", "2 x 2", R.drawable.preview_w_arc_steps, R.layout.widget_arc,
                                ArcStepsWidget.class, true, 17, R.string.wname_arc_steps),
                        new WidgetInfo("Daily Rings", "4 x 2", R.drawable.preview_w_daily_rings, R.layout.widget_daily_rings,
                                DailyRingsWidget.class, 0, R.string.wname_daily_rings, 64),
                        new WidgetInfo("Pulse Card", "2 x 2", R.drawable.preview_w_pulse_card, R.layout.widget_pulse_card,
                                PulseCardWidget.class, 0, R.string.wname_pulse_card, 64),
                        new WidgetInfo("Distance Card", "2 x 2", R.drawable.preview_w_distance_card,
                                R.layout.widget_distance_card, DistanceCardWidget.class, 0,
                                R.string.wname_distance_card, 64),
                        new WidgetInfo("Sleep Card", "4 x 2", R.drawable.preview_w_sleep_card, R.layout.widget_sleep_card,
                                SleepCardWidget.class, 0, R.string.wname_sleep_card, 64),
                        new WidgetInfo("Daily Activity", "4 x 2", R.drawable.preview_w_daily_activity,
                                R.layout.widget_daily_activity, DailyActivityWidget.class, 0,
                                R.string.wname_daily_activity, 96),
                        new WidgetInfo("Step Counter", "4 x 1", R.drawable.preview_w_step_counter,
                                R.layout.widget_step_counter, StepCounterWidget.class, 0,
                                R.string.wname_step_counter, 96),
                        new WidgetInfo("Steps Matrix", "2 x 2", R.drawable.preview_w_steps_matrix,
                                R.layout.widget_steps_matrix, StepsMatrixWidget.class, 0,
                                R.string.wname_steps_matrix, 64),
                        new WidgetInfo("Sleep Tracker", "4 x 2", R.drawable.preview_w_sleep_tracker,
                                R.layout.widget_sleep_tracker, SleepTrackerWidget.class, 0,
                                R.string.wname_sleep_tracker, 96),
                        new WidgetInfo("Heart Rate", "2 x 2", R.drawable.preview_w_heart_rate, R.layout.widget_heart_rate,
                                HeartRateWidget.class, 0, R.string.wname_heart_rate, 96),
                        new WidgetInfo("Active Time", "4 x 2", R.drawable.preview_w_active_time, R.layout.widget_active_time,
                                ActiveTimeWidget.class, 0, R.string.wname_active_time, 96),
                        new WidgetInfo("Hydration", "4 x 2", R.drawable.preview_w_hydration, R.layout.widget_hydration,
                                HydrationWidget.class, 0, R.string.wname_hydration, 64),
                        new WidgetInfo("Habit Tracker", "4 x 2", R.drawable.preview_w_habit_tracker,
                                R.layout.widget_habit_tracker, HabitTrackerWidget.class, 0,
                                R.string.wname_habit_tracker, 64),
                        new WidgetInfo("Calories", "2 x 2", R.drawable.preview_w_calories, R.layout.widget_calories,
                                CaloriesWidget.class, 0, R.string.wname_calories, 96),
                        new WidgetInfo("Breathing", "2 x 2", R.drawable.preview_w_breathing, R.layout.widget_breathing,
                                BreathingWidget.class, 0, R.string.wname_breathing, 64),
                        new WidgetInfo("Mood Tracker", "4 x 1", R.drawable.preview_w_mood_tracker,
                                R.layout.widget_mood_tracker, MoodTrackerWidget.class, 0,
                                R.string.wname_mood_tracker, 96),
                        new WidgetInfo("Steps Pill", "4 x 1", R.drawable.preview_w_steps_pill, R.layout.widget_steps_pill,
                                StepsPillWidget.class, 0, R.string.wname_steps_pill, 64),
                        new WidgetInfo("Capsule Steps", "4 x 1", R.drawable.preview_w_capsule_steps,
                                R.layout.widget_capsule_steps, CapsuleStepsWidget.class, 0,
                                R.string.wname_capsule_steps, 64),
                }), R.drawable.preview_category_health, R.string.wcat_health),
                new SelectionEvent("Battery", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Bezel Battery", "2 x 2", R.drawable.preview_w_bezel_battery, R.layout.widget_canvas,
                                BezelBatteryWidget.class, 340, R.string.wname_bezel_battery, 32),
                        new WidgetInfo("Desk Pet", "2 x 2", R.drawable.preview_w_desk_pet, R.layout.widget_canvas,
                                DeskPetWidget.class, true, 330, R.string.wname_desk_pet),
                        new WidgetInfo("Fuel Gauge", "2 x 2", R.drawable.preview_w_fuel_gauge, R.layout.widget_canvas,
                                FuelGaugeWidget.class, 329, R.string.wname_fuel_gauge, 32),
                        new WidgetInfo("Charge Dial", "2 x 2", R.drawable.preview_w_charge_dial, R.layout.widget_canvas,
                                ChargeDialWidget.class, true, 297, R.string.wname_charge_dial),
                        new WidgetInfo("Charge Column", "2 x 4", R.drawable.preview_w_charge_column, R.layout.widget_canvas,
                                ChargeColumnWidget.class, 291, R.string.wname_charge_column, 32),
                        new WidgetInfo("Battery Ledger", "2 x 2", R.drawable.preview_w_battery_ledger, R.layout.widget_canvas,
                                BatteryLedgerWidget.class, 281, R.string.wname_battery_ledger, 32),
                        new WidgetInfo("Charge Ring", "2 x 2", R.drawable.preview_w_charge_ring, R.layout.widget_canvas,
                                ChargeRingWidget.class, 267, R.string.wname_charge_ring, 32),
                        new WidgetInfo("Charge Lab", "4 x 2", R.drawable.preview_w_charge_lab, R.layout.widget_canvas,
                                ChargeLabWidget.class, true, 212, R.string.wname_charge_lab),
                        new WidgetInfo("Power Halo", "2 x 2", R.drawable.preview_w_power_halo, R.layout.widget_canvas,
                                PowerHaloWidget.class, true, 205, R.string.wname_power_halo),
                        new WidgetInfo("Power Cells", "4 x 1", R.drawable.preview_w_power_cells, R.layout.widget_canvas,
                                PowerCellsWidget.class, 189, R.string.wname_power_cells, 32),
                        new WidgetInfo("Battery Beads", "2 x 2", R.drawable.preview_w_battery_beads, R.layout.widget_canvas,
                                BatteryBeadsWidget.class, 182, R.string.wname_battery_beads, 32),
                        new WidgetInfo("Charge Wave", "4 x 1", R.drawable.preview_w_charge_wave, R.layout.widget_canvas,
                                ChargeWaveWidget.class, true, 176, R.string.wname_charge_wave),
                        new WidgetInfo("Power Grid", "2 x 2", R.drawable.preview_w_power_grid, R.layout.widget_canvas,
                                PowerGridWidget.class, true, 171, R.string.wname_power_grid),
                        new WidgetInfo("Battery Bloom", "2 x 2", R.drawable.preview_w_battery_bloom, R.layout.widget_canvas,
                                BatteryBloomWidget.class, true, 167, R.string.wname_battery_bloom),
                        new WidgetInfo("Battery Stack", "2 x 2", R.drawable.preview_w_battery_stack, R.layout.widget_canvas,
                                BatteryStackWidget.class, 152, R.string.wname_battery_stack, 32),
                        new WidgetInfo("Power Dial", "2 x 2", R.drawable.preview_w_power_dial, R.layout.widget_canvas,
                                PowerDialWidget.class, 131, R.string.wname_power_dial, 32),
                        new WidgetInfo("Charge Timeline", "4 x 1", R.drawable.preview_w_charge_timeline,
                                R.layout.widget_canvas, ChargeTimelineWidget.class, true, 130,
                                R.string.wname_charge_timeline),
                        new WidgetInfo("Battery Tile", "1 x 1", R.drawable.preview_w_battery_tile, R.layout.widget_canvas,
                                BatteryTileWidget.class, true, 103, R.string.wname_battery_tile),
                        new WidgetInfo("Battery Day", "4 x 1", R.drawable.preview_w_battery_day, R.layout.widget_canvas,
                                BatteryDayWidget.class, true, 87, R.string.wname_battery_day),
                        new WidgetInfo("Charge Card", "2 x 2", R.drawable.preview_w_charge_card, R.layout.widget_canvas,
                                ChargeCardWidget.class, true, 79, R.string.wname_charge_card),
                        new WidgetInfo("Big Battery", "2 x 2", R.drawable.preview_w_big_battery, R.layout.widget_canvas,
                                BigBatteryWidget.class, 63, R.string.wname_big_battery, 32),
                        new WidgetInfo("Arc Battery", "2 x 2", R.drawable.preview_w_arc_battery, R.layout.widget_arc,
                                ArcBatteryWidget.class, true, 18, R.string.wname_arc_battery),
                        new WidgetInfo("Battery Gauge", "2 x 2", R.drawable.preview_w_gauge_battery,
                                R.layout.widget_gauge_battery, GaugeBatteryWidget.class, 0,
                                R.string.wname_gauge_battery, 64),
                        new WidgetInfo("Battery Panel", "4 x 2", R.drawable.preview_w_battery_panel,
                                R.layout.widget_battery_panel, BatteryPanelWidget.class, 0,
                                R.string.wname_battery_panel, 64),
                        new WidgetInfo("Battery Status", "4 x 1", R.drawable.preview_w_battery, R.layout.widget_battery,
                                BatteryWidget.class, 0, R.string.wname_battery, 96),
                        new WidgetInfo("Battery Time", "4 x 2", R.drawable.preview_w_battery_time,
                                R.layout.widget_battery_time, BatteryTimeWidget.class, true, 3,
                                R.string.wname_battery_time),
                        new WidgetInfo("Battery Tower", "2 x 2", R.drawable.preview_w_battery_tower,
                                R.layout.widget_battery_tower, BatteryTowerWidget.class, 0,
                                R.string.wname_battery_tower, 64),
                        new WidgetInfo("Battery Mini", "2 x 2", R.drawable.preview_w_battery_mini,
                                R.layout.widget_battery_mini, BatteryMiniWidget.class, 0,
                                R.string.wname_battery_mini, 96),
                        new WidgetInfo("Battery Bar", "2 x 1", R.drawable.preview_w_battery_bar, R.layout.widget_battery_bar,
                                BatteryBarWidget.class, 0, R.string.wname_battery_bar, 96),
                        new WidgetInfo("Device Info", "4 x 1", R.drawable.preview_w_device_info, R.layout.widget_device_info,
                                DeviceInfoWidget.class, 0, R.string.wname_device_info, 96),
                        new WidgetInfo("Charging Timer", "4 x 1", R.drawable.preview_w_charging_timer,
                                R.layout.widget_charging_timer, ChargingTimerWidget.class, 0,
                                R.string.wname_charging_timer, 96),
                        new WidgetInfo("Mac Battery", "2 x 2", R.drawable.preview_w_mac_battery, R.layout.widget_mac_battery,
                                MacBatteryWidget.class, 0, R.string.wname_mac_battery, 64),
                        new WidgetInfo("Battery Estimate", "4 x 1", R.drawable.preview_w_battery_estimate_pill,
                                R.layout.widget_battery_estimate_pill, BatteryEstimatePillWidget.class, 0,
                                R.string.wname_battery_estimate_pill, 96),
                        new WidgetInfo("Capsule Battery", "4 x 1", R.drawable.preview_w_capsule_battery,
                                R.layout.widget_capsule_battery, CapsuleBatteryWidget.class, 0,
                                R.string.wname_capsule_battery, 64),
                        new WidgetInfo("Circle Battery", "2 x 2", R.drawable.preview_w_circle_battery,
                                R.layout.widget_circle_battery, CircleBatteryWidget.class, 0,
                                R.string.wname_circle_battery, 96),
                }), R.drawable.preview_category_battery, R.string.wcat_battery),
                new SelectionEvent("Productivity", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Timer", "2 x 2", R.drawable.preview_w_timer, R.layout.widget_timer,
                                TimerWidget.class, true, 357, R.string.wname_timer),
                        new WidgetInfo("To-do Card", "4 x 2", R.drawable.preview_w_todo_card, R.layout.widget_canvas,
                                TodoCardWidget.class, 320, R.string.wname_todo_card, 32),
                        new WidgetInfo("Note Paper", "4 x 2", R.drawable.preview_w_note_paper, R.layout.widget_canvas,
                                NotePaperWidget.class, true, 319, R.string.wname_note_paper),
                        new WidgetInfo("Habit Board", "4 x 2", R.drawable.preview_w_habit_board, R.layout.widget_canvas,
                                HabitBoardWidget.class, true, 318, R.string.wname_habit_board),
                        new WidgetInfo("Focus Card", "4 x 2", R.drawable.preview_w_focus_card, R.layout.widget_canvas,
                                FocusCardWidget.class, true, 317, R.string.wname_focus_card),
                        new WidgetInfo("Focus Timeline", "4 x 2", R.drawable.preview_w_focus_timeline, R.layout.widget_canvas,
                                FocusTimelineWidget.class, true, 156, R.string.wname_focus_timeline),
                        new WidgetInfo("Day Balance", "4 x 1", R.drawable.preview_w_day_balance, R.layout.widget_canvas,
                                DayBalanceWidget.class, true, 151, R.string.wname_day_balance),
                        new WidgetInfo("Focus Blocks", "2 x 2", R.drawable.preview_w_focus_blocks, R.layout.widget_canvas,
                                FocusBlocksWidget.class, 126, R.string.wname_focus_blocks, 32),
                        new WidgetInfo("Week Rhythm", "4 x 1", R.drawable.preview_w_week_rhythm, R.layout.widget_canvas,
                                WeekRhythmWidget.class, true, 125, R.string.wname_week_rhythm),
                        new WidgetInfo("Milestone Ladder", "4 x 2", R.drawable.preview_w_milestone_ladder,
                                R.layout.widget_canvas, MilestoneLadderWidget.class, true, 124,
                                R.string.wname_milestone_ladder),
                        new WidgetInfo("Calm Count", "2 x 2", R.drawable.preview_w_calm_count, R.layout.widget_canvas,
                                CalmCountWidget.class, true, 123, R.string.wname_calm_count),
                        new WidgetInfo("Daily Prompt", "4 x 2", R.drawable.preview_w_daily_prompt, R.layout.widget_canvas,
                                DailyPromptWidget.class, 122, R.string.wname_daily_prompt, 32),
                        new WidgetInfo("Progress Trio", "4 x 2", R.drawable.preview_w_progress_trio, R.layout.widget_canvas,
                                ProgressTrioWidget.class, true, 121, R.string.wname_progress_trio),
                        new WidgetInfo("Bill Card", "4 x 2", R.drawable.preview_w_bill_card, R.layout.widget_canvas,
                                BillCardWidget.class, true, 110, R.string.wname_bill_card),
                        new WidgetInfo("Savings Card", "2 x 2", R.drawable.preview_w_savings_card, R.layout.widget_canvas,
                                SavingsCardWidget.class, true, 108, R.string.wname_savings_card),
                        new WidgetInfo("Counter Card", "4 x 2", R.drawable.preview_w_counter_card, R.layout.widget_canvas,
                                CounterCardWidget.class, true, 107, R.string.wname_counter_card),
                        new WidgetInfo("Sticky Note", "2 x 2", R.drawable.preview_w_sticky_note, R.layout.widget_canvas,
                                StickyNoteWidget.class, 56, R.string.wname_sticky_note, 32),
                        new WidgetInfo("To-do Mini", "2 x 2", R.drawable.preview_w_todo_mini, R.layout.widget_canvas,
                                TodoMiniWidget.class, 55, R.string.wname_todo_mini, 32),
                        new WidgetInfo("Focus Ring", "2 x 2", R.drawable.preview_w_focus_ring, R.layout.widget_canvas,
                                FocusRingWidget.class, 54, R.string.wname_focus_ring, 32),
                        new WidgetInfo("Habit Ring", "2 x 2", R.drawable.preview_w_habit_ring, R.layout.widget_canvas,
                                HabitRingWidget.class, 53, R.string.wname_habit_ring, 32),
                        new WidgetInfo("Quote Mark", "2 x 2", R.drawable.preview_w_quote_mark, R.layout.widget_canvas,
                                QuoteMarkWidget.class, 52, R.string.wname_quote_mark, 32),
                        new WidgetInfo("Notes", "4 x 2", R.drawable.preview_w_notes, R.layout.widget_notes,
                                NotesWidget.class, 0, R.string.wname_notes, 64),
                        new WidgetInfo("To-Do", "4 x 2", R.drawable.preview_w_todo, R.layout.widget_todo,
                                TodoWidget.class, 0, R.string.wname_todo, 64),
                        new WidgetInfo("Quote XL", "4 x 4", R.drawable.preview_w_quote_xl, R.layout.widget_quote_xl,
                                QuoteXlWidget.class, 0, R.string.wname_quote_xl, 64),
                        new WidgetInfo("Habit Grid", "4 x 4", R.drawable.preview_w_habit_grid, R.layout.widget_habit_grid,
                                HabitGridWidget.class, 0, R.string.wname_habit_grid, 64),
                        new WidgetInfo("Daily Quote", "4 x 2", R.drawable.preview_w_quote, R.layout.widget_quote,
                                QuoteWidget.class, 0, R.string.wname_quote, 96),
                        new WidgetInfo("Focus Mode", "4 x 2", R.drawable.preview_w_focus_mode, R.layout.widget_focus_mode,
                                FocusModeWidget.class, 0, R.string.wname_focus_mode, 64),
                        new WidgetInfo("Pomodoro", "2 x 2", R.drawable.preview_w_pomodoro, R.layout.widget_pomodoro,
                                PomodoroWidget.class, 0, R.string.wname_pomodoro, 64),
                        new WidgetInfo("Bookmarks", "4 x 1", R.drawable.preview_w_bookmark, R.layout.widget_bookmark,
                                BookmarkWidget.class, 0, R.string.wname_bookmark, 96),
                        new WidgetInfo("Affirmation", "4 x 2", R.drawable.preview_w_affirmation, R.layout.widget_affirmation,
                                AffirmationWidget.class, 0, R.string.wname_affirmation, 96),
                        new WidgetInfo("Greeting Card", "4 x 2", R.drawable.preview_w_greeting_card,
                                R.layout.widget_greeting_card, GreetingCardWidget.class, 0,
                                R.string.wname_greeting_card, 64),
                        new WidgetInfo("Quote Card", "4 x 2", R.drawable.preview_w_quote_card, R.layout.widget_quote_card,
                                QuoteCardWidget.class, 0, R.string.wname_quote_card, 64),
                }), R.drawable.preview_category_productivity, R.string.wcat_productivity),
                new SelectionEvent("Stocks", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Portfolio Card", "4 x 2", R.drawable.preview_w_portfolio_card, R.layout.widget_canvas,
                                PortfolioCardWidget.class, true, 111, R.string.wname_portfolio_card),
                        new WidgetInfo("Stock Ticker", "4 x 1", R.drawable.preview_w_stock_ticker, R.layout.widget_canvas,
                                StockTickerWidget.class, true, 45, R.string.wname_stock_ticker),
                        new WidgetInfo("Stock Mini", "2 x 2", R.drawable.preview_w_stock_mini, R.layout.widget_canvas,
                                StockMiniWidget.class, true, 44, R.string.wname_stock_mini),
                        new WidgetInfo("Stock", "2 x 2", R.drawable.preview_w_stock, R.layout.widget_stock,
                                StockWidget.class, 0, R.string.wname_stock, 64),
                        new WidgetInfo("Stock Chart", "4 x 2", R.drawable.preview_w_stock_wide, R.layout.widget_stock_wide,
                                StockWideWidget.class, 0, R.string.wname_stock_wide, 64),
                }), R.drawable.preview_stock, R.string.wcat_stocks),
                new SelectionEvent("System", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Bluetooth Batteries", "4 x 2", R.drawable.preview_w_bluetooth_batteries,
                                R.layout.widget_canvas, BluetoothBatteriesWidget.class, true, 356,
                                R.string.wname_bluetooth_batteries),
                        new WidgetInfo("Bezel Device", "4 x 2", R.drawable.preview_w_bezel_device, R.layout.widget_canvas,
                                BezelDeviceWidget.class, true, 347, R.string.wname_bezel_device),
                        new WidgetInfo("Bezel Memory", "2 x 2", R.drawable.preview_w_bezel_memory, R.layout.widget_canvas,
                                BezelMemoryWidget.class, true, 346, R.string.wname_bezel_memory),
                        new WidgetInfo("Bezel Storage", "2 x 2", R.drawable.preview_w_bezel_storage, R.layout.widget_canvas,
                                BezelStorageWidget.class, true, 336, R.string.wname_bezel_storage),
                        new WidgetInfo("Device Rings", "2 x 2", R.drawable.preview_w_device_rings, R.layout.widget_canvas,
                                DeviceRingsWidget.class, 316, R.string.wname_device_rings, 32),
                        new WidgetInfo("Disk Tiles", "2 x 2", R.drawable.preview_w_disk_tiles, R.layout.widget_canvas,
                                DiskTilesWidget.class, true, 287, R.string.wname_disk_tiles),
                        new WidgetInfo("Device Card", "4 x 2", R.drawable.preview_w_device_card, R.layout.widget_canvas,
                                DeviceCardWidget.class, true, 215, R.string.wname_device_card),
                        new WidgetInfo("Storage Blocks", "4 x 1", R.drawable.preview_w_storage_blocks, R.layout.widget_canvas,
                                StorageBlocksWidget.class, true, 214, R.string.wname_storage_blocks),
                        new WidgetInfo("Screen Time", "4 x 2", R.drawable.preview_w_screen_time, R.layout.widget_canvas,
                                ScreenTimeWidget.class, true, 213, R.string.wname_screen_time),
                        new WidgetInfo("Data Stream", "4 x 1", R.drawable.preview_w_data_stream, R.layout.widget_canvas,
                                DataStreamWidget.class, true, 211, R.string.wname_data_stream),
                        new WidgetInfo("Network Pulse", "4 x 1", R.drawable.preview_w_network_pulse, R.layout.widget_canvas,
                                NetworkPulseWidget.class, 210, R.string.wname_network_pulse, 32),
                        new WidgetInfo("Device Rails", "4 x 2", R.drawable.preview_w_device_rails, R.layout.widget_canvas,
                                DeviceRailsWidget.class, true, 188, R.string.wname_device_rails),
                        new WidgetInfo("Device Deck", "4 x 2", R.drawable.preview_w_device_deck, R.layout.widget_canvas,
                                DeviceDeckWidget.class, true, 181, R.string.wname_device_deck),
                        new WidgetInfo("Energy Rail", "4 x 1", R.drawable.preview_w_energy_rail, R.layout.widget_canvas,
                                EnergyRailWidget.class, true, 158, R.string.wname_energy_rail),
                        new WidgetInfo("System Orbit", "2 x 2", R.drawable.preview_w_system_orbit, R.layout.widget_canvas,
                                SystemOrbitWidget.class, true, 157, R.string.wname_system_orbit),
                        new WidgetInfo("Storage Matrix", "2 x 2", R.drawable.preview_w_storage_matrix, R.layout.widget_canvas,
                                StorageMatrixWidget.class, true, 129, R.string.wname_storage_matrix),
                        new WidgetInfo("Memory Split", "4 x 1", R.drawable.preview_w_memory_split, R.layout.widget_canvas,
                                MemorySplitWidget.class, true, 128, R.string.wname_memory_split),
                        new WidgetInfo("Device Pulse", "4 x 2", R.drawable.preview_w_device_pulse, R.layout.widget_canvas,
                                DevicePulseWidget.class, true, 127, R.string.wname_device_pulse),
                        new WidgetInfo("Today Trio", "4 x 1", R.drawable.preview_w_today_trio, R.layout.widget_canvas,
                                TodayTrioWidget.class, true, 83, R.string.wname_today_trio),
                        new WidgetInfo("Storage Card", "2 x 2", R.drawable.preview_w_storage_card, R.layout.widget_canvas,
                                StorageCardWidget.class, true, 82, R.string.wname_storage_card),
                        new WidgetInfo("Uptime", "2 x 2", R.drawable.preview_w_uptime, R.layout.widget_canvas,
                                UptimeWidget.class, 28, R.string.wname_uptime, 32),
                        new WidgetInfo("Storage & Memory", "4 x 1", R.drawable.preview_w_sys_duo, R.layout.widget_canvas,
                                SysDuoWidget.class, true, 27, R.string.wname_sys_duo),
                        new WidgetInfo("Arc Storage", "2 x 2", R.drawable.preview_w_arc_storage, R.layout.widget_arc,
                                ArcStorageWidget.class, 16, R.string.wname_arc_storage, 32),
                        new WidgetInfo("Arc Memory", "2 x 2", R.drawable.preview_w_arc_ram, R.layout.widget_arc,
                                ArcRamWidget.class, 15, R.string.wname_arc_ram, 32),
                        new WidgetInfo("System Dashboard", "4 x 2", R.drawable.preview_w_system_dashboard,
                                R.layout.widget_system_dashboard, SystemDashboardWidget.class, 0,
                                R.string.wname_system_dashboard, 64),
                        new WidgetInfo("Storage Ring", "2 x 2", R.drawable.preview_w_storage_ring,
                                R.layout.widget_storage_ring, StorageRingWidget.class, 0,
                                R.string.wname_storage_ring, 96),
                        new WidgetInfo("RAM Ring", "2 x 2", R.drawable.preview_w_ram_ring, R.layout.widget_ram_ring,
                                RamRingWidget.class, 0, R.string.wname_ram_ring, 96),
                        new WidgetInfo("Storage Pill", "4 x 1", R.drawable.preview_w_storage_pill,
                                R.layout.widget_storage_pill, StoragePillWidget.class, 0,
                                R.string.wname_storage_pill, 96),
                        new WidgetInfo("RAM Pill", "4 x 1", R.drawable.preview_w_ram_pill, R.layout.widget_ram_pill,
                                RamPillWidget.class, 0, R.string.wname_ram_pill, 96),
                }), R.drawable.preview_battery, R.string.wcat_system),
                new SelectionEvent("Tools", kotlin.collections.CollectionsKt.listOf(new WidgetInfo[]{
                        new WidgetInfo("Search Deck", "4 x 2", R.drawable.preview_w_search_deck, R.layout.widget_canvas,
                                SearchDeckWidget.class, true, 304, R.string.wname_search_deck),
                        new WidgetInfo("Search Strip", "4 x 1", R.drawable.preview_w_search_strip, R.layout.widget_canvas,
                                SearchStripWidget.class, true, 302, R.string.wname_search_strip),
                        new WidgetInfo("Volume", "4 x 1", R.drawable.preview_w_volume_keys, R.layout.widget_canvas_volume,
                                VolumeKeysWidget.class, 289, R.string.wname_volume_keys, 32),
                        new WidgetInfo("Privacy Lens", "2 x 2", R.drawable.preview_w_privacy_lens, R.layout.widget_canvas,
                                PrivacyLensWidget.class, true, 209, R.string.wname_privacy_lens),
                        new WidgetInfo("Focus Guard", "2 x 2", R.drawable.preview_w_focus_guard, R.layout.widget_canvas,
                                FocusGuardWidget.class, true, 208, R.string.wname_focus_guard),
                        new WidgetInfo("Sound Mixer", "4 x 1", R.drawable.preview_w_sound_mixer, R.layout.widget_canvas,
                                SoundMixerWidget.class, true, 207, R.string.wname_sound_mixer),
                        new WidgetInfo("Torch Beacon", "2 x 2", R.drawable.preview_w_torch_beacon, R.layout.widget_canvas,
                                TorchBeaconWidget.class, 206, R.string.wname_torch_beacon, 32),
                        new WidgetInfo("AdGuard Control", "4 x 1", R.drawable.preview_w_ad_guard_control,
                                R.layout.widget_adguard_control, AdGuardControlWidget.class, true, 117,
                                R.string.wname_adguard_control),
                        new WidgetInfo("Money Card", "4 x 2", R.drawable.preview_w_money_card, R.layout.widget_canvas,
                                MoneyCardWidget.class, true, 109, R.string.wname_money_card),
                        new WidgetInfo("Quiet Tile", "1 x 1", R.drawable.preview_w_dnd_tile, R.layout.widget_canvas,
                                DndTileWidget.class, true, 102, R.string.wname_dnd_tile),
                        new WidgetInfo("Bluetooth Tile", "1 x 1", R.drawable.preview_w_bluetooth_tile, R.layout.widget_canvas,
                                BluetoothTileWidget.class, true, 101, R.string.wname_bluetooth_tile),
                        new WidgetInfo("Wi-Fi Tile", "1 x 1", R.drawable.preview_w_wifi_tile, R.layout.widget_canvas,
                                WifiTileWidget.class, true, 100, R.string.wname_wifi_tile),
                        new WidgetInfo("Camera Tile", "1 x 1", R.drawable.preview_w_camera_tile, R.layout.widget_canvas,
                                CameraTileWidget.class, true, 99, R.string.wname_camera_tile),
                        new WidgetInfo("Torch Tile", "1 x 1", R.drawable.preview_w_torch_tile, R.layout.widget_canvas,
                                TorchTileWidget.class, true, 98, R.string.wname_torch_tile),
                        new WidgetInfo("App Tile", "1 x 1", R.drawable.preview_w_app_tile, R.layout.widget_canvas,
                                AppTileWidget.class, true, 97, R.string.wname_app_tile),
                        new WidgetInfo("App Launcher", "4 x 1", R.drawable.preview_w_app_launcher,
                                R.layout.widget_app_launcher, AppLauncherWidget.class, 0,
                                R.string.wname_app_launcher, 96),
                        new WidgetInfo("Search Bar", "4 x 1", R.drawable.preview_w_search_bar, R.layout.widget_search_bar,
                                SearchBarWidget.class, 0, R.string.wname_search_bar, 96),
                        new WidgetInfo("Compass", "4 x 2", R.drawable.preview_w_compass, R.layout.widget_compass,
                                CompassWidget.class, 0, R.string.wname_compass, 64),
                        new WidgetInfo("Quick Toggles", "4 x 2", R.drawable.preview_w_quick_toggles,
                                R.layout.widget_quick_toggles, QuickTogglesWidget.class, 0,
                                R.string.wname_quick_toggles, 64),
                        new WidgetInfo("Quick Contacts", "4 x 1", R.drawable.preview_w_contacts, R.layout.widget_contacts,
                                ContactsWidget.class, 0, R.string.wname_contacts, 96),
                        new WidgetInfo("Flashlight", "2 x 2", R.drawable.preview_w_flashlight, R.layout.widget_flashlight,
                                FlashlightWidget.class, 0, R.string.wname_flashlight, 96),
                        new WidgetInfo("Currency", "4 x 1", R.drawable.preview_w_currency, R.layout.widget_currency,
                                CurrencyWidget.class, 0, R.string.wname_currency, 64),
                        new WidgetInfo("Dice", "2 x 2", R.drawable.preview_w_dice, R.layout.widget_dice,
                                DiceWidget.class, 0, R.string.wname_dice, 96),
                        new WidgetInfo("Stopwatch", "2 x 2", R.drawable.preview_w_stopwatch, R.layout.widget_stopwatch,
                                StopwatchWidget.class, 0, R.string.wname_stopwatch, 96),
                        new WidgetInfo("Unit Converter", "4 x 1", R.drawable.preview_w_unit_converter,
                                R.layout.widget_unit_converter, UnitConverterWidget.class, 0,
                                R.string.wname_unit_converter, 96),
                        new WidgetInfo("Calculator", "4 x 2", R.drawable.preview_w_calculator, R.layout.widget_calculator,
                                CalculatorWidget.class, 0, R.string.wname_calculator, 96),
                        new WidgetInfo("Folder Apps", "2 x 2", R.drawable.preview_w_folder_apps, R.layout.widget_folder_apps,
                                FolderAppsWidget.class, 0, R.string.wname_folder_apps, 64),
                        new WidgetInfo("Bluetooth Buds", "4 x 1", R.drawable.preview_w_bluetooth_buds,
                                R.layout.widget_bluetooth_buds, BluetoothBudsWidget.class, 0,
                                R.string.wname_bluetooth_buds, 64),
                        new WidgetInfo("AI Dock", "4 x 2", R.drawable.preview_w_ai_dock, R.layout.widget_ai_dock,
                                AiDockWidget.class, true, 196, R.string.wname_ai_dock),
                        new WidgetInfo("ChatGPT Shortcut", "1 x 1", R.drawable.preview_w_chat_gpt_shortcut,
                                R.layout.widget_ai_shortcut_chatgpt, ChatGptShortcutWidget.class, true, 197,
                                R.string.ai_label_chatgpt),
                        new WidgetInfo("Gemini Shortcut", "1 x 1", R.drawable.preview_w_gemini_shortcut,
                                R.layout.widget_ai_shortcut_gemini, GeminiShortcutWidget.class, true, 198,
                                R.string.ai_label_gemini),
                        new WidgetInfo("Claude Shortcut", "1 x 1", R.drawable.preview_w_claude_shortcut,
                                R.layout.widget_ai_shortcut_claude, ClaudeShortcutWidget.class, true, 199,
                                R.string.ai_label_claude),
                        new WidgetInfo("Perplexity Shortcut", "1 x 1", R.drawable.preview_w_perplexity_shortcut,
                                R.layout.widget_ai_shortcut_perplexity, PerplexityShortcutWidget.class, true, 200,
                                R.string.ai_label_perplexity),
                        new WidgetInfo("Copilot Shortcut", "1 x 1", R.drawable.preview_w_copilot_shortcut,
                                R.layout.widget_ai_shortcut_copilot, CopilotShortcutWidget.class, true, 201,
                                R.string.ai_label_copilot),
                        new WidgetInfo("AI Launcher", "4 x 1", R.drawable.preview_w_ai_launcher, R.layout.widget_ai_launcher,
                                AiLauncherWidget.class, 0, R.string.wname_ai_launcher, 64),
                        new WidgetInfo("Search Pill", "4 x 1", R.drawable.preview_w_search_pill, R.layout.widget_search_pill,
                                SearchPillWidget.class, 0, R.string.wname_search_pill, 64),
                }), R.drawable.preview_category_tools, R.string.wcat_tools),
        });
    }
}
