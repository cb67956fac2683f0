package com.cyvinix.one4widgets.studio

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.BatteryManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.cyvinix.one4widgets.R
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import storage.DocumentDatabase
import app.widget3.AlbumArtCache
import app.widget3.TempUnits
import app.widget3.WeatherCache
import app.widget3.WidgetUtils
import widgets.buildProperties
import widgets.hasBluetoothPermission
import widgets.loadDevices
import widgets.sampleDevices

class HomeWidgetStore private constructor() {

    companion object {
        @Volatile
        var lastUpdatedAt: Long = 0L

        var cachedBitmap: Bitmap? = null

        /**
         * The private constructor means no instances beyond these four can be created outside this
         * class.
         */
        val primary = HomeWidgetStore()
        val EDITOR = HomeWidgetStore()
        val COPIER = HomeWidgetStore()
        val ROOT_F = HomeWidgetStore()

        /**
         * Builds the data snapshot for [document]: fixed sample values when [previewing],
         * live device values otherwise.
         */
        fun buildSnapshot(
            context: Context,
            document: WidgetDocument,
            previewing: Boolean,
        ): DataSnapshot {
            // Live reads are gated on these dependency names so that unused sources are never
            // queried. The preview branch fills every key whatever the document uses.
            val needed = document.dependencies()
            var snapshot: DataSnapshot
            if (previewing) {
                // Fixed sample instant: 24 August 2026, 10:08:00.000.
                val calendar = Calendar.getInstance()
                // Calendar months are zero-based, so the constant is used rather than 8. set()
                // leaves seconds and below as they were, so seconds are given here.
                calendar.set(2026, Calendar.AUGUST, 24, 10, 8, 0)
                // getInstance() carries the current milliseconds, and set() does not clear them.
                // Zeroing them makes the sample instant the same on every preview.
                calendar.set(Calendar.MILLISECOND, 0)
                val sampleClockInstant = calendar.timeInMillis
                val sampleDate = Date(sampleClockInstant)
                val locale = Locale.getDefault()
                val sampleValues = mapOf(
                    "clock.time" to formatDate(locale, sampleDate, WidgetUtils.formatTimePattern(context, "HH:mm")),
                    "clock.hour" to formatDate(locale, sampleDate, WidgetUtils.formatTimePattern(context, "HH")),
                    "clock.minute" to "08",
                    "clock.hour24" to "10",
                    "date.weekday" to formatDate(locale, sampleDate, "EEEE"),
                    "date.day" to "24",
                    "date.month" to formatDate(locale, sampleDate, "MMM"),
                    "date.full" to formatDate(locale, sampleDate, "d MMM yyyy"),
                    "battery.level" to "76",
                    "battery.percent" to "76%",
                    "battery.status" to context.getString(R.string.studio_on_battery),
                    "weather.temperature" to TempUnits.formatTemperature(context, 24f),
                    "weather.condition" to "Mostly sunny",
                    "weather.location" to "Belgrade",
                    "weather.humidity" to "64%",
                    "weather.icon" to "sun",
                    "music.title" to "A little more time",
                    "music.artist" to "Your favorite artist",
                    "music.progress" to "42",
                    "music.status" to context.getString(R.string.studio_playing),
                    "music.art" to "sample",
                    "calendar.title" to "Coffee with friends",
                    "calendar.time" to formatDate(locale, sampleDate, WidgetUtils.formatTimePattern(context, "EEE HH:mm")),
                    "health.steps" to NumberFormat.getIntegerInstance(locale).format(6420L),
                    "health.progress" to "64.2",
                    "clock.now" to sampleClockInstant.toString(),
                    "music.isPlaying" to "true",
                    "battery.isCharging" to "false",
                    "system.memory" to "62",
                    "system.storage" to "74",
                    "system.locale" to locale.toLanguageTag(),
                    "system.model" to "Pixel",
                    "stock.symbol" to "AAPL",
                    "stock.price" to "238.42",
                    "stock.change" to "1.24",
                    "currency.pair" to "EUR / USD",
                    "currency.rate" to "1.08",
                )
                // System + battery-extra samples, so every phone property
                // renders a plausible value in the preview.
                val phoneValues = LinkedHashMap<String, String>()
                // Arguments follow the same order as the live reading below: temperature, voltage,
                // current now, current average, charge counter, energy counter, charge time
                // remaining, cycle count. Temperature is in tenths of a degree (330 is 33.0 °C)
                // and voltage in millivolts (4280 is 4.28 V).
                phoneValues.putAll(PhoneProperties.batteryProperties(BatteryReading(
                    330, 4280, 350000, 300000, 3500000, 14980000000L, 2700000L, 123,
                )))
                // Each byte count is an exact multiple of the last argument. That gives 5 and 12
                // units of 2^30 here, and 180 and 256 units of 10^9 for storage.
                phoneValues.putAll(PhoneProperties.capacityProperties("memory", 5368709120L, 12884901888L, 1.073741824E9))
                phoneValues.putAll(PhoneProperties.capacityProperties("storage", 180000000000L, 256000000000L, 1E9))
                phoneValues.putAll(mapOf(
                    "battery.health" to context.getString(R.string.studio_phone_healthy),
                    "battery.technology" to "Li-ion",
                    "battery.status" to context.getString(R.string.studio_charging),
                    "battery.isCharging" to "true",
                    "battery.plugged" to "USB",
                    "battery.isPresent" to "true",
                    "battery.isLow" to "false",
                    "system.manufacturer" to "Google",
                    "system.brand" to "google",
                    "system.model" to "Pixel 9",
                    "system.device" to "tokay",
                    "system.android" to "16",
                    "system.api" to "36",
                    "system.securityPatch" to "2026-10-05",
                    "system.hardware" to "Tensor",
                    "system.socManufacturer" to "Google",
                    "system.socModel" to "Tensor G4",
                    "system.cpuCores" to "8",
                    "system.cpuAbi" to "arm64-v8a",
                    "system.screenResolution" to "1080 × 2424",
                    "system.screenWidth" to "1080",
                    "system.screenHeight" to "2424",
                    "system.screenDensity" to "420",
                    "system.refreshRateHz" to "120",
                    "system.brightness" to "70",
                    "system.uptimeSeconds" to "15420",
                    "system.timezone" to "Europe/Belgrade",
                    "system.isPowerSave" to "false",
                    "system.thermalStatus" to context.getString(R.string.studio_phone_thermal_none),
                    "system.mediaVolume" to "60",
                    "system.ringVolume" to "80",
                    "system.alarmVolume" to "100",
                    "system.ringerMode" to context.getString(R.string.studio_phone_normal),
                    "system.networkType" to "Wi-Fi",
                    "system.isOnline" to "true",
                    "system.isMetered" to "false",
                    "system.hasVpn" to "false",
                ))
                // This runs after every raw phone value is in the map, so it sees the final
                // entries.
                PhoneProperties.addDerivedValues(phoneValues, context)
                // Map plus keeps the right-hand value on duplicate keys. phoneValues therefore
                // replaces sample keys such as battery.status, battery.isCharging and
                // system.model, and device properties win over both.
                val values = sampleValues + phoneValues + buildProperties(sampleDevices)
                val rows = (0..4).map { i ->
                    StudioListItem(
                        listOf("Coffee with friends", "Design review", "Evening walk", "Weekend plans", "Project check-in")[i],
                        formatDate(locale, sampleDate, WidgetUtils.formatTimePattern(context, "EEE HH:mm")),
                        sampleClockInstant + i * 3600000,
                    )
                }
                snapshot = DataSnapshot(values = values, timestamp = sampleClockInstant, lists = mapOf("calendar" to rows))
                // Sample events on the days after the sample instant, for the month grid.
                val sampleGridEvents = (0..4).map { i ->
                    val start = (i + 1) * 86_400_000L + sampleClockInstant
                    CalendarEvent(
                        listOf(
                            "Coffee with friends", "Design review", "Evening walk",
                            "Weekend plans", "Project check-in",
                        )[i],
                        start,
                        start + 3_600_000,
                        false,
                        "",
                    )
                }
                val eventCells = StudioEditorHelpers.eventCells(context, sampleGridEvents)
                val monthGrid = MonthGrid.buildMonthGrid(sampleClockInstant, locale)
                // Weather is applied first and health second. Both get true, so they work in
                // preview mode.
                snapshot = StudioData.loadHealth(
                    context,
                    StudioData.loadWeather(
                        context,
                        snapshot.copy(
                            values = snapshot.values + monthGrid + eventCells
                                + StudioEditorHelpers.alarmValues(sampleClockInstant, context, true),
                            lists = snapshot.lists + (
                                "calendar" to StudioEditorHelpers.eventRows(context, sampleGridEvents)),
                        ),
                        true,
                    ),
                    true,
                )
            } else {
                // One instant feeds every clock and date value, so they all agree within a
                // refresh.
                val nowTime = System.currentTimeMillis()
                val nowDate = Date(nowTime)
                val nowLocale = Locale.getDefault()
                val base = linkedMapOf(
                    "clock.time" to formatDateUsing(nowLocale, nowDate, WidgetUtils.formatTimePattern(context, "HH:mm")),
                    "clock.hour" to formatDateUsing(nowLocale, nowDate, WidgetUtils.formatTimePattern(context, "HH")),
                    "clock.minute" to formatDateUsing(nowLocale, nowDate, "mm"),
                    "clock.hour24" to formatDateUsing(nowLocale, nowDate, "H"),
                    "date.weekday" to formatDateUsing(nowLocale, nowDate, "EEEE"),
                    "date.day" to formatDateUsing(nowLocale, nowDate, "dd"),
                    "date.month" to formatDateUsing(nowLocale, nowDate, "MMM"),
                    "date.full" to formatDateUsing(nowLocale, nowDate, "d MMM yyyy"),
                )
                // The month grid is only built when the document uses date values.
                if ("date" in needed) base.putAll(MonthGrid.buildMonthGrid(nowTime, nowLocale))
                // "hh" is the zero-padded 12-hour clock, so 13:05 gives "01:05" with the AM/PM
                // marker from the locale.
                base["clock.time12"] = formatDateUsing(nowLocale, nowDate, "hh:mm")
                base["clock.amPm"] = formatDateUsing(nowLocale, nowDate, "a")
                if ("alarm" in needed) {
                    base.putAll(StudioEditorHelpers.alarmValues(nowTime, context, false))
                }
                val absent = mutableSetOf<String>()
                val chartLists = mutableMapOf<String, List<StudioListItem>>()
                if ("battery" in needed) {
                    // A null receiver only returns the sticky battery intent and registers
                    // nothing. Any failure becomes null, and every read below tolerates a null
                    // intent.
                    val batteryIntent = runCatching {
                        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
                    }.getOrNull()
                    val batteryValues = LinkedHashMap<String, String>()
                    val batteryManager = context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
                    // Each BatteryManager read is a binder call that may throw; a failed
                    // read degrades to "no value" on its own.
                    val temperature = PhoneProperties.intExtra(batteryIntent, BatteryManager.EXTRA_TEMPERATURE)
                    val voltage = PhoneProperties.intExtra(batteryIntent, BatteryManager.EXTRA_VOLTAGE)
                    val currentNow = PhoneProperties.intProperty(batteryManager, BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
                    val currentAverage = PhoneProperties.intProperty(batteryManager, BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE)
                    val chargeCounter = PhoneProperties.intProperty(batteryManager, BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER)
                    val energyCounter = if (batteryManager != null) {
                        runCatching {
                            batteryManager.getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER)
                        }.getOrNull()
                    } else null
                    // computeChargeTimeRemaining exists only from API 28.
                    val chargeTimeRemaining = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        if (batteryManager != null) {
                            runCatching { batteryManager.computeChargeTimeRemaining() }.getOrNull()
                        } else null
                    } else null
                    val sdk = Build.VERSION.SDK_INT
                    // The cycle count extra is read by its string key, and only on API 34 and
                    // later.
                    val cycleCount = if (sdk >= 34) {
                        PhoneProperties.intExtra(batteryIntent, "android.os.extra.CYCLE_COUNT")
                    } else null
                    batteryValues.putAll(PhoneProperties.batteryProperties(BatteryReading(
                        temperature,
                        voltage,
                        currentNow,
                        currentAverage,
                        chargeCounter,
                        energyCounter,
                        chargeTimeRemaining,
                        cycleCount,
                    )))
                    val healthLabel = when (PhoneProperties.intExtra(batteryIntent, BatteryManager.EXTRA_HEALTH)) {
                        BatteryManager.BATTERY_HEALTH_GOOD -> R.string.studio_phone_healthy
                        BatteryManager.BATTERY_HEALTH_OVERHEAT -> R.string.studio_phone_overheat
                        BatteryManager.BATTERY_HEALTH_COLD -> R.string.studio_phone_cold
                        BatteryManager.BATTERY_HEALTH_DEAD -> R.string.studio_phone_dead
                        BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> R.string.studio_phone_overvoltage
                        // An unspecified failure shares the "dead" label. Unlisted health codes
                        // leave battery.health unset.
                        BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE -> R.string.studio_phone_dead
                        else -> null
                    }
                    if (healthLabel != null) batteryValues["battery.health"] = context.getString(healthLabel)
                    batteryIntent
                        ?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
                        ?.takeIf { it.isNotBlank() }?.let { batteryValues["battery.technology"] = it }
                    val plugged = PhoneProperties.intExtra(batteryIntent, BatteryManager.EXTRA_PLUGGED)
                    val plugLabel = when (plugged) {
                        // Zero means no power source. Values not matched here leave
                        // battery.plugged unset.
                        0 -> context.getString(R.string.studio_phone_unplugged)
                        BatteryManager.BATTERY_PLUGGED_AC -> "AC"
                        BatteryManager.BATTERY_PLUGGED_USB -> "USB"
                        BatteryManager.BATTERY_PLUGGED_WIRELESS ->
                            context.getString(R.string.studio_phone_wireless)
                        else -> null
                    }
                    if (plugLabel != null) batteryValues["battery.plugged"] = plugLabel
                    // The hasExtra check keeps a missing extra from being reported as "false".
                    batteryIntent?.takeIf { it.hasExtra(BatteryManager.EXTRA_PRESENT) }
                        ?.let { batteryValues["battery.isPresent"] = it.getBooleanExtra(BatteryManager.EXTRA_PRESENT, false).toString() }
                    if (sdk >= Build.VERSION_CODES.P) {
                        batteryIntent?.takeIf { it.hasExtra(BatteryManager.EXTRA_BATTERY_LOW) }
                            ?.let { batteryValues["battery.isLow"] = it.getBooleanExtra(BatteryManager.EXTRA_BATTERY_LOW, false).toString() }
                    }
                    // Derived values see only the extras gathered in batteryValues, not the level,
                    // percent or status written below.
                    PhoneProperties.addDerivedValues(batteryValues, context)
                    base.putAll(batteryValues)
                    // Missing level or intent gives -1, which marks the battery as absent. Scale
                    // defaults to 100.
                    val level = batteryIntent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
                    val scale = batteryIntent?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
                    if (level >= 0 && scale > 0) {
                        // This is integer division. Level 38 with scale 50 gives 76, and 199 of
                        // 200 gives 99.
                        val percent = level * 100 / scale
                        base["battery.level"] = percent.toString()
                        base["battery.percent"] = "$percent%"
                        // Charging and full both count as charging.
                        val status = batteryIntent?.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
                        val charging = status in listOf(
                            BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_STATUS_FULL)
                        // These writes replace any status or charging value the extras put into
                        // base above.
                        base["battery.status"] = context.getString(if (charging) R.string.studio_charging else R.string.studio_on_battery)
                        base["battery.isCharging"] = charging.toString()
                    } else absent += "battery"
                }
                if ("weather" in needed) {
                    // A weather cache that was never written counts as not configured.
                    if (WeatherCache.prefs(context)
                            .getLong("last_weather_at", 0L) > 0L) {
                        base["weather.temperature"] =
                            TempUnits.formatTemperature(context, WeatherCache.currentTemperature(context))
                        base["weather.condition"] = WeatherCache.currentConditionLabel(context)
                        base["weather.location"] = WeatherCache.locationName(context)
                        base["weather.humidity"] = "${WeatherCache.currentHumidity(context)}%"
                        val conditionCode = WeatherCache.currentConditionCode(context)
                        val isDaytime = WeatherCache.isDaytime(context)
                        // Condition code → icon name.
                        base["weather.icon"] = when (conditionCode) {
                            // Only the clear-sky code has a day and night icon. Any code not
                            // listed, including unknown ones, shows "cloud".
                            1000 -> if (isDaytime) "sun" else "moon"
                            1063, 1150, 1153, 1180, 1183, 1186, 1189, 1192, 1195, 1240, 1243, 1246 -> "rain"
                            1066, 1069, 1072, 1114, 1117, 1168, 1171, 1198, 1201, 1204, 1207, 1210,
                            1213, 1216, 1219, 1222, 1225, 1237, 1249, 1252, 1255, 1258, 1261, 1264 -> "snow"
                            1087, 1273, 1276, 1279, 1282 -> "bolt"
                            else -> "cloud"
                        }
                    } else absent += "weather"
                }
                if ("music" in needed) {
                    val music = context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
                    base["music.title"] = WidgetUtils.getTrackOrFallback(
                        context, music.getString("title", "") ?: "")
                    base["music.artist"] = WidgetUtils.getArtistOrFallback(
                        context, music.getString("artist", "") ?: "")
                    // Without notification access there is no music data.
                    if (WidgetUtils.isNotificationListenerEnabled(context)) {
                        base["music.art"] = AlbumArtCache.getArtKey(context)
                        val progress = WidgetUtils.getMusicProgress(context)
                        // A missing progress counts as 0. The fraction is scaled to a percent as a
                        // float string, so 0.42 gives "42.0".
                        base["music.progress"] = ((progress ?: 0f) * 100).toString()
                        base["music.status"] = context.getString(if (context.getSharedPreferences("music_data", Context.MODE_PRIVATE).getBoolean("is_playing", false)) R.string.studio_playing else R.string.studio_paused)
                        base["music.isPlaying"] =
                            context.getSharedPreferences("music_data", Context.MODE_PRIVATE)
                                .getBoolean("is_playing", false).toString()
                    } else absent += "music"
                }
                if ("health" in needed) {
                    val prefs = context.getSharedPreferences("steps", Context.MODE_PRIVATE)
                    // The date is formatted in Locale.US so the digits match the stored
                    // "yyyy-MM-dd" key in any user locale.
                    val stepsDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(nowDate)
                    // Step counts are only valid for the day they were recorded.
                    if (prefs.getString("date", "") == stepsDate) {
                        val steps = prefs.getInt("step_count", 0)
                        base["health.steps"] = NumberFormat.getIntegerInstance(nowLocale).format(steps)
                        // 100 steps make one progress point. 6420 steps give 64.2, and 10,000
                        // steps reach 100.
                        base["health.progress"] = (steps / 100f).toString()
                    } else absent += "health"
                }
                if ("calendar" in needed) {
                    // 0 is PackageManager.PERMISSION_GRANTED.
                    val hasPermission = ContextCompat.checkSelfPermission(context, "android.permission.READ_CALENDAR") == 0
                    if (hasPermission) {
                        // Any failure while loading marks the calendar absent. Values put into
                        // base before the failure stay.
                        runCatching {
                            val calendarEvents = StudioEditorHelpers.loadEvents(context, nowTime)
                            val rows = StudioEditorHelpers.eventRows(context, calendarEvents)
                            chartLists["calendar"] = rows
                            base.putAll(StudioEditorHelpers.eventCells(context, calendarEvents))
                            // The title comes from the first event and the time from the first
                            // row. With no events the title is the "no events" string and the time
                            // is empty.
                            val next = calendarEvents.firstOrNull()
                            base["calendar.title"] = next?.title ?: context.getString(R.string.studio_no_events)
                            base["calendar.time"] = rows.firstOrNull()?.body ?: ""
                        }.onFailure { absent += "calendar" }
                    } else absent += "calendar"
                }
                // Refresh instant, for nodes that anchor on the snapshot time.
                base["clock.now"] = nowTime.toString()
                if ("system" in needed) {
                    base.putAll(PhoneProperties.systemProperties(context))
                }
                // Without the Bluetooth permission the device properties stay absent.
                if ("bluetooth" in needed) {
                    if (hasBluetoothPermission(context)) {
                        base.putAll(buildProperties(loadDevices(context)))
                    } else absent += "bluetooth"
                }
                // The snapshot is built before the weather and health loaders so they can add to
                // it or replace its values.
                snapshot = DataSnapshot(values = base, missing = absent, timestamp = nowTime, lists = chartLists)
                if ("weather" in needed) {
                    snapshot = StudioData.loadWeather(context, snapshot, false)
                }
                if ("health" in needed) {
                    snapshot = StudioData.loadHealth(context, snapshot, false)
                }
            }
            val values = snapshot.values.toMutableMap()
            val absent = snapshot.missing.toMutableSet()
            // Health is not missing when every health binding the document uses has a value.
            val healthKeys = collectUsedBindings(document).filter { it.startsWith("health.") }
            // When the document uses no health bindings, the health entry in missing is left as it
            // was.
            if (healthKeys.isNotEmpty() && healthKeys.all { it in values }) {
                absent.remove("health")
            }
            // The symbol always comes from the document, replacing the preview sample. In preview
            // the sample price and change stay.
            if ("stock" in document.dependencies()) {
                values["stock.symbol"] = document.stockSymbol
                if (!previewing) {
                    val quote = WidgetUtils.loadStockQuote(context, document.stockSymbol)
                    if (quote == null) absent += "stock" else {
                        values["stock.price"] = quote.price.toString()
                        values["stock.change"] = quote.changePct.toString()
                    }
                }
            }
            if ("currency" in document.dependencies()) {
                values["currency.pair"] = "${document.currencyBase} / ${document.currencyQuote}"
                if (!previewing) {
                    // Rates are keyed by quote currency. No entry for the quote marks currency as
                    // absent.
                    val rate = WidgetUtils.loadCurrencyRates(context, document.currencyBase)[document.currencyQuote]
                    if (rate == null) absent += "currency" else {
                        values["currency.rate"] = rate.toString()
                    }
                }
            }
            // Source results are merged last, so on a shared key they win over everything above.
            val withSources = SourceLoader.scheduleRefresh(context, document.sources, previewing)
            // In previews, feed-driven lists get placeholder rows.
            val lists = if (previewing) buildMap {
                // Each feed-driven list gets five placeholder rows under "sources." plus its
                // source key.
                document.nodes.filter { it.kind == NodeKind.LIST && it.repeat.source == RepeatSource.FEED }
                    .forEach { n ->
                        put("sources." + n.repeat.sourceKey, (1..5).map { i ->
                            StudioListItem(title = "${context.getString(R.string.studio_news_feed)} \u00B7 $i", body = context.getString(R.string.studio_source_rss_hint))
                        })
                    }
            } else emptyMap()
            // Later maps win on duplicate keys. Source values override snapshot values, and
            // preview placeholders override source lists of the same key. stale is taken from the
            // sources alone, and database typed values are skipped in preview.
            return bindContext(
                context, snapshot.copy(
                    values = values + withSources.values,
                    missing = absent + withSources.missing,
                    typed = (if (previewing) emptyMap() else DocumentDatabase.getInstance(context).typedValues(document)) + withSources.typed,
                    stale = withSources.stale,
                    lists = snapshot.lists + withSources.lists + lists,
                ),
            )
        }
    }
}
