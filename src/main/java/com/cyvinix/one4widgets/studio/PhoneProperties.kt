/*
 * Builds flat string maps of phone readings. batteryProperties turns a BatteryReading's raw units
 * into decimal text, and systemProperties gathers device, display, memory, storage, power, audio
 * and network keys. It then calls addDerivedValues, which adds readable text keys computed from
 * raw keys already in the map. Every number passes through number, so the map holds plain decimal
 * strings.
 */
package com.cyvinix.one4widgets.studio

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.PowerManager
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import app.widget3.TempUnits
import com.cyvinix.one4widgets.R
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

// Phone readings behind the "battery." and "system." keys of MetricCatalog: raw numbers first,
// then the readable text forms derived from them.
object PhoneProperties {
    // The int extra, or null when the intent is missing or does not carry it.
    fun intExtra(intent: Intent?, key: String): Int? =
        intent?.takeIf { it.hasExtra(key) }?.getIntExtra(key, 0)

    // BatteryManager answers Int.MIN_VALUE for a property the device does not report.
    fun intProperty(manager: BatteryManager?, property: Int): Int? =
        runCatching { manager?.getIntProperty(property) }.getOrNull()?.takeIf { it != Int.MIN_VALUE }

    // Numeric battery keys; a reading that is null leaves its keys out.
    fun batteryProperties(reading: BatteryReading): Map<String, String> = buildMap {
        // The temperature comes in tenths of a degree: 315 gives "31.5" for Celsius and 31.5 × 9 /
        // 5 + 32 = "88.7" for Fahrenheit.
        reading.temperatureTenthsC?.let {
            put("battery.temperatureC", number(it / 10.0))
            put("battery.temperatureF", number(it / 10.0 * 9 / 5 + 32))
        }
        // Millivolts become volts, so 4200 gives "4.2".
        reading.voltageMv?.let { put("battery.voltageV", number(it / 1000.0)) }
        // Currents come in microamperes; a negative value means the battery is discharging.
        reading.currentUa?.let { put("battery.currentMa", number(it / 1000.0)) }
        reading.averageUa?.let { put("battery.currentAverageMa", number(it / 1000.0)) }
        // Power is volts times amperes and keeps the current's sign. For example, 4200 mV and
        // −500000 µA give 4.2 × −0.5, which number renders as "-2.1".
        if (reading.voltageMv != null && reading.currentUa != null) {
            put("battery.powerWatts", number(reading.voltageMv / 1000.0 * (reading.currentUa / 1_000_000.0)))
        }
        reading.chargeUah?.let { put("battery.chargeMah", number(it / 1000.0)) }
        // Nanowatt-hours are divided by 10⁹ to give watt-hours.
        reading.energyNwh?.let { put("battery.energyWh", number(it / 1_000_000_000.0)) }
        // A negative charge time is dropped, and integer division truncates, so 90500 ms becomes
        // "90".
        reading.chargeTimeMs?.takeIf { it >= 0 }?.let { put("battery.chargeTimeSeconds", (it / 1000).toString()) }
        reading.cycles?.let { put("battery.cycleCount", it.toString()) }
    }

    // Free, total and used amounts in units of [unit] bytes, and the used share in percent.
    fun capacityProperties(prefix: String, free: Long, total: Long, unit: Double): Map<String, String> {
        // Used space is clamped at zero in case free exceeds total.
        val used = (total - free).coerceAtLeast(0L)
        // The UsedPercent key and the bare prefix key carry the same rounded share. For example,
        // free 3 and total 8 give used 5, and 62.5 rounds to "63". A zero total gives "0" rather
        // than dividing by zero.
        return mapOf(
            "system.${prefix}FreeGB" to number(free / unit),
            "system.${prefix}TotalGB" to number(total / unit),
            "system.${prefix}UsedGB" to number(used / unit),
            "system.${prefix}UsedPercent" to if (total > 0) (used * 100.0 / total).roundToInt().toString() else "0",
            "system.$prefix" to if (total > 0) (used * 100.0 / total).roundToInt().toString() else "0",
        )
    }

    // Text forms of the numeric keys present, in the user's units and locale.
    fun addDerivedValues(values: MutableMap<String, String>, context: Context) {
        // Each text key is filled only when its raw key is present, and an existing text key is
        // overwritten.
        val locale = Locale.getDefault()
        // The temperature text is built from the Celsius value, and TempUnits is handed the
        // context to format it.
        values["battery.temperatureC"]?.toFloatOrNull()?.let { values["battery.temperature"] = TempUnits.formatTemperature(context, it) }
        // Each pair is the text key to fill and the raw key it comes from; the raw key's name goes
        // to UnitRegistry.formatValue along with its value.
        listOf(
            "battery.voltage" to "battery.voltageV",
            "battery.current" to "battery.currentMa",
            "battery.currentAverage" to "battery.currentAverageMa",
            "battery.power" to "battery.powerWatts",
            "battery.charge" to "battery.chargeMah",
            "system.refreshRate" to "system.refreshRateHz",
            "system.freeMemory" to "system.memoryFreeGB",
            "system.totalMemory" to "system.memoryTotalGB",
            "system.usedMemory" to "system.memoryUsedGB",
            "system.freeStorage" to "system.storageFreeGB",
            "system.totalStorage" to "system.storageTotalGB",
            "system.usedStorage" to "system.storageUsedGB",
        ).forEach { (text, raw) ->
            values[raw]?.let { values[text] = UnitRegistry.formatValue(raw, it, locale, true) }
        }
        // Both durations go through duration, so 3700 seconds reads "1 h 1 min".
        values["battery.chargeTimeSeconds"]?.toLongOrNull()?.let { values["battery.chargeTime"] = duration(it) }
        values["system.uptimeSeconds"]?.toLongOrNull()?.let { values["system.uptime"] = duration(it) }
    }

    // Device, display, resource, sound and network keys, each read on its own so one failing
    // service leaves only its keys out.
    fun systemProperties(context: Context): Map<String, String> {
        // LinkedHashMap keeps the keys in the order they are inserted here.
        val values = LinkedHashMap<String, String>()
        values["system.manufacturer"] = Build.MANUFACTURER
        values["system.brand"] = Build.BRAND
        values["system.model"] = Build.MODEL
        values["system.device"] = Build.DEVICE
        values["system.android"] = Build.VERSION.RELEASE
        values["system.api"] = Build.VERSION.SDK_INT.toString()
        values["system.securityPatch"] = Build.VERSION.SECURITY_PATCH
        values["system.hardware"] = Build.HARDWARE
        // The SoC fields exist only from API 31, so older devices leave these keys out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            values["system.socManufacturer"] = Build.SOC_MANUFACTURER
            values["system.socModel"] = Build.SOC_MODEL
        }
        values["system.cpuCores"] = Runtime.getRuntime().availableProcessors().toString()
        // SUPPORTED_ABIS lists the preferred ABI first, and an empty array leaves the key out.
        Build.SUPPORTED_ABIS.firstOrNull()?.let { values["system.cpuAbi"] = it }
        values["system.locale"] = Locale.getDefault().toLanguageTag()
        values["system.timezone"] = TimeZone.getDefault().id
        // elapsedRealtime counts milliseconds since boot, including deep sleep, truncated here to
        // whole seconds.
        values["system.uptimeSeconds"] = (SystemClock.elapsedRealtime() / 1000).toString()
        val metrics = context.resources.displayMetrics
        values["system.screenWidth"] = metrics.widthPixels.toString()
        values["system.screenHeight"] = metrics.heightPixels.toString()
        values["system.screenResolution"] = "${metrics.widthPixels} \u00D7 ${metrics.heightPixels}"
        values["system.screenDensity"] = metrics.densityDpi.toString()
        // A failing or null display lookup leaves the key out; 59.94 Hz rounds to "60".
        runCatching { context.display?.refreshRate }.getOrNull()?.let { values["system.refreshRateHz"] = it.roundToInt().toString() }
        // The brightness setting runs from 0 to 255, and integer scaling turns 128 into "50".
        runCatching { Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS) }.getOrNull()
            ?.let { values["system.brightness"] = (it * 100 / 255).toString() }
        runCatching {
            val memory = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
            // Memory is divided by 2³⁰ bytes, while storage below is divided by 10⁹.
            values.putAll(capacityProperties("memory", memory.availMem, memory.totalMem, 1.073741824E9))
        }
        runCatching {
            val stat = StatFs(Environment.getDataDirectory().path)
            values.putAll(capacityProperties("storage", stat.availableBytes, stat.totalBytes, 1E9))
        }
        runCatching {
            val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            values["system.isPowerSave"] = power.isPowerSaveMode.toString()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Only the "none" status is a localised string. Every other status, including any
                // value not listed, is fixed English text, with "Shutdown" as the fallback.
                values["system.thermalStatus"] = when (power.currentThermalStatus) {
                    PowerManager.THERMAL_STATUS_NONE -> context.getString(R.string.studio_phone_thermal_none)
                    PowerManager.THERMAL_STATUS_LIGHT -> "Light"
                    PowerManager.THERMAL_STATUS_MODERATE -> "Moderate"
                    PowerManager.THERMAL_STATUS_SEVERE -> "Severe"
                    PowerManager.THERMAL_STATUS_CRITICAL -> "Critical"
                    PowerManager.THERMAL_STATUS_EMERGENCY -> "Emergency"
                    else -> "Shutdown"
                }
            }
        }
        runCatching {
            val audio = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            for ((key, stream) in listOf(
                "system.mediaVolume" to AudioManager.STREAM_MUSIC,
                "system.ringVolume" to AudioManager.STREAM_RING,
                "system.alarmVolume" to AudioManager.STREAM_ALARM,
            )) {
                // A stream whose maximum is 0 is skipped so the percentage never divides by zero;
                // volume 7 of 15 gives "46".
                val max = audio.getStreamMaxVolume(stream)
                if (max > 0) values[key] = (audio.getStreamVolume(stream) * 100 / max).toString()
            }
            // Any mode other than normal or vibrate reads as "Silent".
            values["system.ringerMode"] = when (audio.ringerMode) {
                AudioManager.RINGER_MODE_NORMAL -> context.getString(R.string.studio_phone_normal)
                AudioManager.RINGER_MODE_VIBRATE -> "Vibrate"
                else -> "Silent"
            }
        }
        runCatching {
            val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the capabilities are null, so isOnline and hasVpn read
            // "false" and networkType reads "None".
            val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            values["system.isOnline"] = (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true).toString()
            values["system.isMetered"] = connectivity.isActiveNetworkMetered.toString()
            values["system.hasVpn"] = (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true).toString()
            values["system.networkType"] = when {
                capabilities == null -> "None"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "Mobile"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "Ethernet"
                else -> "Other"
            }
        }
        // This runs last so the text forms see every raw key gathered above.
        addDerivedValues(values, context)
        return values
    }

    // Plain decimal text that the expression engine reads back as a number.
    private fun number(value: Double): String = String.format(Locale.US, "%.2f", value).trimEnd('0').trimEnd('.')

    /**
     * Seconds are truncated to whole minutes. Anything under an hour omits the hour part, so 59
     * seconds gives "0 min".
     */
    private fun duration(seconds: Long): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        return if (hours > 0) "$hours h $minutes min" else "$minutes min"
    }
}
