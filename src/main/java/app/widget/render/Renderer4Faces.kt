/*
 * Draws WidgetRenderer4's family of widgets and builds the views of the launcher, dock and
 * shortcut widgets. Each canvas update reads its data first: the preferences, the clock, the alarm
 * service or the package manager. It then passes a CanvasPainter lambda, which paints into the
 * widget's canvas, to ControllerFaces.show, most of them through draw. Each refresh form hands one
 * of those per-widget methods to ControllerFaces.refreshAll for its provider. The launcher, dock
 * and shortcut methods skip the canvas and return RemoteViews with one launch PendingIntent per
 * button, using widget id 0 for the views all instances share.
 */
package app.widget.render

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import app.widget3.WidgetTheme
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.widgets.*
import java.util.Calendar
import java.util.Locale
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The drawn widgets of WidgetRenderer4's family (affirmation, active time, the arc gauges, air
 * quality, AM/PM and analog clocks, next alarm), drawn like UpdaterFaces' through
 * CanvasWidgets.updateWidget, tapping the widget's tap action. Their providers call these here:
 * WidgetRenderer4 is built ahead of the drawing classes (CanvasWidgets lies in the import cycle).
 */
object Renderer4Faces {

    /**
     * The common path for the canvas faces: each tap goes to UpdaterFaces.tapIntent for the
     * widget. The protection toggle and the app launcher need their own click intents, so they
     * call ControllerFaces.show directly.
     */
    private fun draw(context: Context, manager: AppWidgetManager, widgetId: Int, provider: Class<*>, cells: String, face: CanvasPainter) =
        ControllerFaces.show(context, manager, widgetId, provider, cells, face, UpdaterFaces.tapIntent(context, widgetId))

    /**
     * The size is in dp-like units, scaled by WidgetRenderer5.unit(style). Bold defaults to true
     * only when the color is style.bright, so paint(style, 12f, style.action) gives a
     * regular-weight caption unless bold is passed.
     */
    private fun paint(style: TextStyle, sizeDp: Float, color: Int = style.bright, bold: Boolean = color == style.bright) =
        WidgetRenderer5.createTextPaint(style, sizeDp * WidgetRenderer5.unit(style), color, 0f, bold)

    /**
     * The key is moved to drawFittedText's last argument. The text is fitted into a maxW by maxH
     * box centred on (cx, cy).
     */
    private fun text(canvas: android.graphics.Canvas, key: String, text: String, cx: Float, cy: Float, paint: android.text.TextPaint, maxW: Float, maxH: Float) =
        CanvasWidgets.drawFittedText(canvas, text, cx, cy, paint, maxW, maxH, key)

    /** One of AffirmationWidget's affirmations, a new one each hour. */
    @JvmStatic
    fun updateAffirmationWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // The time is read once per update, so the chosen line holds until the next redraw.
        val now = Calendar.getInstance()
        val texts = AffirmationWidget.affirmationTexts
        // The index is the day of the year times 24 plus the hour, taken modulo the list size. For
        // example, day 40 at 13:00 gives 973, and with 30 texts that picks text 13. It steps by
        // one each hour and jumps when the year rolls over.
        val line = context.getString(texts[(now.get(Calendar.DAY_OF_YEAR) * 24 + now.get(Calendar.HOUR_OF_DAY)) % texts.size])
        draw(context, manager, widgetId, AffirmationWidget::class.java, "4x2") { canvas, w, h, style ->
            val quote = paint(style, 26f)
            // The quote is laid out as a block in the band from 18% to 82% of the height.
            CanvasWidgets.drawTextBlock(canvas, line, quote, 0f, h * 0.18f, w, h * 0.64f, 0)
        }
    }

    @JvmStatic
    fun updateActiveTimeWidget(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, ActiveTimeWidget::class.java, "4x2") { canvas, w, h, style ->
            val minutes = WidgetRenderer5.healthState(style).activeMinutes
            // The label fills in its minutes as PulseCardWidget's caption does (it was drawn with its bare "%1$s").
            val label = if (minutes > 0) context.getString(R.string.rt_active_today, minutes) else context.getString(R.string.rt_today)
            // The caption is upper-cased through WidgetRenderer5.caps after its minutes are filled
            // in.
            text(canvas, "label", WidgetRenderer5.caps(label), w / 2, h * 0.2f, paint(style, 12f, style.action), w, h * 0.14f)
            text(canvas, "value", WidgetRenderer5.formatDuration(minutes), w / 2, h * 0.52f, paint(style, 48f), w, h * 0.4f)
            val bar = RectF(w * 0.08f, h * 0.82f, w * 0.92f, h * 0.88f)
            // The full-width track is drawn first. Its RectF is then narrowed in place and drawn
            // again as the fill, so these two steps must stay in this order.
            canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, WidgetRenderer5.fillPaint(style.dividerColor(50)))
            // The fill is full at 30 minutes. For example, 12 minutes fills 0.4 of the track, and
            // 45 minutes is clamped to the whole track.
            bar.right = bar.left + bar.width() * (minutes / 30f).coerceIn(0f, 1f)
            canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, WidgetRenderer5.fillPaint(style.action))
        }

    /**
     * An arc gauge of one reading, told by [provider]: RAM, storage, battery, steps (against the
     * day's goal), humidity or how much of the day has gone.
     */
    @JvmStatic
    fun updateArcWidget(context: Context, manager: AppWidgetManager, widgetId: Int, provider: Class<*>) {
        // The reading is resolved before drawing and becomes an integer percent. Only the arc
        // clamps it to 0..100.
        val (percent, label) = when (provider) {
            ArcRamWidget::class.java -> WidgetRenderer4.ramPercent(context) to R.string.rt_ram
            ArcStorageWidget::class.java -> WidgetRenderer4.storagePercent(context) to R.string.rt_storage
            ArcHumidityWidget::class.java -> app.widget3.WeatherUtils.currentHumidity(context) to R.string.rt_humidity
            // The day fraction times 100 is truncated, so 0.999 of the day shows 99.
            ArcDayWidget::class.java -> (WidgetRenderer5.getDayFraction(Calendar.getInstance()) * 100).toInt() to R.string.rt_today
            ArcStepsWidget::class.java -> {
                val steps = context.getSharedPreferences("health_data", Context.MODE_PRIVATE).getInt("steps", 0)
                // A goal of 0 would divide by zero, so it is raised to 1. With integer arithmetic,
                // 7,500 of 10,000 steps gives 75, and 15,000 gives 150.
                val goal = context.getSharedPreferences("health_data", Context.MODE_PRIVATE).getInt("daily_goal_steps", 10000).coerceAtLeast(1)
                (steps * 100 / goal) to R.string.rt_steps
            }
            else -> WidgetRenderer4.batteryPercent(context) to R.string.rt_battery
        }
        draw(context, manager, widgetId, provider, "2x2") { canvas, w, h, style ->
            val stroke = min(w, h) * 0.09f
            // The stroke is centred on the circle of radius r, so half a stroke width is left free
            // at the edge.
            val r = min(w, h) / 2 - stroke
            val arc = RectF(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r)
            // A 270 degree arc open at the bottom.
            canvas.drawArc(arc, 135f, 270f, false, WidgetRenderer5.strokePaint(style.dividerColor(50), stroke).apply { strokeCap = Paint.Cap.ROUND })
            // Android angles run clockwise from three o'clock, so the arc starts at the lower left
            // and ends at the lower right. For example, 40% sweeps 108 degrees, and 150% is capped
            // at the full 270.
            canvas.drawArc(arc, 135f, 270f * percent.coerceIn(0, 100) / 100f, false,
                WidgetRenderer5.strokePaint(style.action, stroke).apply { strokeCap = Paint.Cap.ROUND })
            // Only negatives are clamped here, so a steps reading of 150 is shown as "150%" over a
            // full arc.
            text(canvas, "value", "${percent.coerceAtLeast(0)}%", w / 2, h * 0.47f, paint(style, 28f), r * 1.3f, r * 0.6f)
            text(canvas, "label", WidgetRenderer5.caps(context.getString(label)), w / 2, h * 0.72f, paint(style, 10f, style.dim), r * 1.2f, r * 0.25f)
        }
    }

    /** The stored US EPA index ("last_aqi") and PM2.5 ("last_pm25") of the weather sync. */
    @JvmStatic
    fun updateAirQualityWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // A stored index of 0 means no reading; it shows as a dash and lights no segment.
        val prefs = context.getSharedPreferences("one4widgets_prefs", Context.MODE_PRIVATE)
        val index = prefs.getInt("last_aqi", 0)
        val pm25 = prefs.getFloat("last_pm25", 0f)
        draw(context, manager, widgetId, AirQualityWidget::class.java, "2x2") { canvas, w, h, style ->
            text(canvas, "label", context.getString(R.string.rt_air_comfort_caps), w / 2, h * 0.16f, paint(style, 11f, style.action), w, h * 0.14f)
            text(canvas, "aqi", if (index > 0) index.toString() else "\u2014", w / 2, h * 0.46f, paint(style, 52f), w, h * 0.4f)
            // PM2.5 is shown with one decimal in the default locale.
            text(canvas, "pm25", context.getString(R.string.rt_aqi_short) + " \u00b7 PM2.5 " + String.format(Locale.getDefault(), "%.1f", pm25),
                w / 2, h * 0.78f, paint(style, 11f, style.dim), w, h * 0.12f)
            // The US EPA index runs 1 (good) to 6 (hazardous): six steps, the current one lit.
            val step = w * 0.8f / 6
            // Each of the six segments takes one sixth of the middle 80% of the width, with 10% of
            // a step trimmed from each side. Segment i is lit when i + 1 equals the index, so an
            // index of 0 or above 6 lights none.
            for (i in 0 until 6) {
                val seg = RectF(w * 0.1f + i * step + step * 0.1f, h * 0.9f, w * 0.1f + (i + 1) * step - step * 0.1f, h * 0.95f)
                canvas.drawRoundRect(seg, seg.height() / 2, seg.height() / 2,
                    WidgetRenderer5.fillPaint(if (i + 1 == index) style.action else style.dividerColor(50)))
            }
        }
    }

    /**
     * The time and the AM/PM marker are fitted as two separate texts, the marker in the accent at
     * the right.
     */
    @JvmStatic
    fun renderAmPmClock(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, AmPmClockWidget::class.java, "4x1") { canvas, w, h, style ->
            text(canvas, "time", WidgetRenderer5.formatDatePattern("h:mm"), w * 0.38f, h / 2, paint(style, 44f), w * 0.7f, h * 0.8f)
            text(canvas, "ampm", WidgetRenderer5.formatDatePattern("a"), w * 0.86f, h * 0.5f, paint(style, 18f, style.action), w * 0.24f, h * 0.4f)
        }

    /** A dial with hour marks and the hour, minute and second hands. */
    @JvmStatic
    fun renderAnalogClock(context: Context, manager: AppWidgetManager, widgetId: Int) =
        draw(context, manager, widgetId, AnalogClockWidget::class.java, "4x2") { canvas, w, h, style ->
            val now = Calendar.getInstance()
            val r = min(w, h) / 2 * 0.92f
            val cx = w / 2
            val cy = h / 2
            canvas.drawCircle(cx, cy, r, WidgetRenderer5.fillPaint(style.dividerColor(30)))
            // Angles are i times 30 degrees, with x from sin and y from minus cos, so 0 points up
            // and angles grow clockwise. The 12, 3, 6 and 9 marks start at 0.8r and are longer
            // than the rest, which start at 0.88r.
            for (i in 0 until 12) {
                val a = Math.toRadians(i * 30.0)
                val inner = if (i % 3 == 0) 0.8f else 0.88f
                canvas.drawLine(cx + (r * inner * sin(a)).toFloat(), cy - (r * inner * cos(a)).toFloat(),
                    cx + (r * 0.95f * sin(a)).toFloat(), cy - (r * 0.95f * cos(a)).toFloat(), WidgetRenderer5.strokePaint(style.dim, r * 0.03f))
            }
            // Seconds are folded into the minute so the minute hand moves between minutes.
            // Calendar.HOUR runs 0..11. For example, at 3:30:30 the minute is 30.5, the hour hand
            // sits at about 105.3 degrees and the minute hand at 183.
            val minute = now.get(Calendar.MINUTE) + now.get(Calendar.SECOND) / 60f
            val hands = listOf(Triple((now.get(Calendar.HOUR) + minute / 60f) * 30f, 0.5f, style.bright),
                Triple(minute * 6f, 0.75f, style.bright))
            // Only the hour and minute hands are in the list; each is a round-capped line of the
            // given length as a fraction of r.
            for ((deg, length, color) in hands) {
                val a = Math.toRadians(deg.toDouble())
                canvas.drawLine(cx, cy, cx + (r * length * sin(a)).toFloat(), cy - (r * length * cos(a)).toFloat(),
                    WidgetRenderer5.strokePaint(color, r * 0.06f).apply { strokeCap = Paint.Cap.ROUND })
            }
            // The hub is drawn last so it covers where the hands meet.
            canvas.drawCircle(cx, cy, r * 0.05f, WidgetRenderer5.fillPaint(style.action))
        }

    /** The next alarm set on the phone (AlarmManager.getNextAlarmClock), or none. */
    @JvmStatic
    fun updateAlarmNextWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // A missing service or no alarm both leave next as null. The time then reads the "off"
        // string and the label has no day.
        val next = context.getSystemService(AlarmManager::class.java)?.nextAlarmClock
        val time = next?.let {
            // The time pattern comes from WidgetUtils.formatTimePattern, given "HH:mm", and is
            // formatted in the default locale.
            java.text.SimpleDateFormat(app.widget3.WidgetUtils.formatTimePattern(context, "HH:mm"), Locale.getDefault()).format(java.util.Date(it.triggerTime))
        }
        // The weekday abbreviation is joined to the label after a middle dot.
        val day = next?.let { java.text.SimpleDateFormat("EEE", Locale.getDefault()).format(java.util.Date(it.triggerTime)) }
        draw(context, manager, widgetId, AlarmNextWidget::class.java, "2x1") { canvas, w, h, style ->
            text(canvas, "label", context.getString(R.string.rt_alarm_caps) + (day?.let { " \u00b7 " + WidgetRenderer5.caps(it) } ?: ""),
                w / 2, h * 0.25f, paint(style, 11f, style.action), w, h * 0.2f)
            text(canvas, "time", time ?: context.getString(R.string.rt_off), w / 2, h * 0.64f, paint(style, 30f), w, h * 0.5f)
        }
    }

    // ---- the refresh forms: every placed widget of a provider ----

    @JvmStatic
    fun updateAffirmationWidgets(context: Context) =
        ControllerFaces.refreshAll(context, AffirmationWidget::class.java, ::updateAffirmationWidget)

    /**
     * The battery arc passes its provider explicitly, because updateArcWidget picks its reading
     * from the provider class.
     */
    @JvmStatic
    fun updateArcBatteryWidgets(context: Context) =
        ControllerFaces.refreshAll(context, ArcBatteryWidget::class.java) { c, m, id -> updateArcWidget(c, m, id, ArcBatteryWidget::class.java) }

    /** The battery tick's redraw of the battery arcs. */
    @JvmStatic
    fun updateBatteryWidgets(context: Context) = updateArcBatteryWidgets(context)

    /**
     * Both clock refresh forms redraw every placed instance through the single-widget renderer.
     */
    @JvmStatic
    fun updateAmPmClockWidgets(context: Context) = ControllerFaces.refreshAll(context, AmPmClockWidget::class.java, ::renderAmPmClock)

    @JvmStatic
    fun updateAnalogClockWidgets(context: Context) = ControllerFaces.refreshAll(context, AnalogClockWidget::class.java, ::renderAnalogClock)

    /** The minute tick's redraw of the analog clocks. */
    @JvmStatic
    fun updateAnalogWidgets(context: Context) = updateAnalogClockWidgets(context)

    @JvmStatic
    fun updateAlarmWidgets(context: Context) = ControllerFaces.refreshAll(context, AlarmNextWidget::class.java, ::updateAlarmNextWidget)

    /** The next-alarm-changed broadcast's redraw of the alarm widgets. */
    @JvmStatic
    fun redrawAlarmWidgets(context: Context) = updateAlarmWidgets(context)

    // ---- the AI launcher: one slot per assistant app ----

    /**
     * Each of AiLauncherWidget's slots shows its assistant's app icon and name when the app is
     * installed (its label string otherwise) and launches it (or its web address).
     */
    @JvmStatic
    fun updateLauncherWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // The current widget is set before the lock check and before any views are built.
        WidgetTheme.setCurrentWidget(widgetId)
        // When showLockedWidget returns true, that call has handled the widget and nothing else is
        // built.
        if (app.widget3.WidgetUtils.showLockedWidget(context, manager, widgetId, AiLauncherWidget::class.java)) return
        app.widget3.WidgetElements.updateWidget(context, manager, widgetId, launcherViews(context, widgetId))
    }

    /** The launcher's views for widgetId (0 for the views every instance shares). */
    private fun launcherViews(context: Context, widgetId: Int): android.widget.RemoteViews {
        val views = android.widget.RemoteViews(context.packageName, R.layout.widget_ai_launcher)
        val pm = context.packageManager
        val labels = mapOf(app.widget3.AiProvider.CHAT_GPT to R.string.ai_label_chatgpt, app.widget3.AiProvider.GEMINI to R.string.ai_label_gemini,
            app.widget3.AiProvider.CLAUDE to R.string.ai_label_claude, app.widget3.AiProvider.PERPLEXITY to R.string.ai_label_perplexity,
            app.widget3.AiProvider.COPILOT to R.string.ai_label_copilot)
        for (slot in AiLauncherWidget.launcherSlots) {
            // getApplicationInfo throws when the package is absent; runCatching turns that into
            // null, meaning not installed.
            val installed = runCatching { pm.getApplicationInfo(slot.destination.packageName, 0) }.getOrNull()
            // The installed app's own label comes first; otherwise the label string mapped to the
            // slot's destination is used.
            views.setTextViewText(slot.labelId, installed?.loadLabel(pm) ?: context.getString(labels.getValue(slot.destination)))
            views.setTextColor(slot.labelId, WidgetTheme.getPrimaryTextColor(context))
            if (installed != null) {
                val icon = installed.loadIcon(pm)
                // The icon is rasterised into a 40 dp square bitmap. For example, at density 2.75
                // that is 110 px.
                val size = (40 * context.resources.displayMetrics.density).toInt()
                val bitmap = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888)
                icon.setBounds(0, 0, size, size)
                icon.draw(android.graphics.Canvas(bitmap))
                views.setImageViewBitmap(slot.iconId, bitmap)
            }
            // Each slot gets a launch intent for its destination, built with this widget id, or 0
            // for the shared views.
            views.setOnClickPendingIntent(slot.slotId, app.widget3.WidgetUtils.buildLaunchPendingIntent(context, widgetId, slot.destination))
        }
        WidgetTheme.applyBackground(context, views)
        return views
    }

    /** The launcher's views every instance shares (the catalog-wide refresh, WidgetRefresher.updateAll). */
    @JvmStatic
    fun aiLauncherButtons(context: Context): android.widget.RemoteViews = launcherViews(context, 0)

    // ---- the AI dock and the single-assistant shortcuts ----

    /** The dock's views, themed; AiDockWidget sets each button's launch for its widget. */
    @JvmStatic
    fun buildAiDockViews(context: Context): android.widget.RemoteViews =
        android.widget.RemoteViews(context.packageName, R.layout.widget_ai_dock).also { WidgetTheme.applyBackground(context, it) }

    /** The dock's views every instance shares, each button launching its assistant. */
    @JvmStatic
    fun aiDockButtons(context: Context): android.widget.RemoteViews = buildAiDockViews(context).also { views ->
        for (button in AiDockWidget.dockButtons) {
            // Each dock button pairs a view id (first) with its destination (second).
            views.setOnClickPendingIntent(button.first, app.widget3.WidgetUtils.buildLaunchPendingIntent(context, 0, button.second))
        }
    }

    /** A shortcut widget's views every instance shares: the whole widget launches the layout's assistant. */
    @JvmStatic
    fun buildShortcutViews(context: Context, layoutRes: Int): android.widget.RemoteViews {
        // Any layout not listed here, including the default shortcut layout, launches the last
        // branch's provider.
        val destination = when (layoutRes) {
            R.layout.widget_ai_shortcut_gemini -> app.widget3.AiProvider.GEMINI
            R.layout.widget_ai_shortcut_claude -> app.widget3.AiProvider.CLAUDE
            R.layout.widget_ai_shortcut_perplexity -> app.widget3.AiProvider.PERPLEXITY
            R.layout.widget_ai_shortcut_copilot -> app.widget3.AiProvider.COPILOT
            else -> app.widget3.AiProvider.CHAT_GPT
        }
        return WidgetRenderer4.createViews(context, layoutRes).also {
            it.setOnClickPendingIntent(R.id.widget_root, app.widget3.WidgetUtils.buildLaunchPendingIntent(context, 0, destination))
        }
    }

    // ---- AdGuard control ----

    /**
     * AdGuard's protection as last switched from here ("last_running" in adguard_control); a tap
     * asks AdGuard for the other state (ADGUARD_STOP while running, else ADGUARD_START).
     */
    @JvmStatic
    fun updateAdguardWidget(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // The state is read from the stored flag, not asked of the app, so the pill shows what was
        // last set from this widget.
        val running = context.getSharedPreferences("adguard_control", Context.MODE_PRIVATE).getBoolean("last_running", false)
        val action = if (running) "com.cyvinix.one4widgets.ADGUARD_STOP" else "com.cyvinix.one4widgets.ADGUARD_START"
        // The widget id as request code keeps one intent per widget. FLAG_UPDATE_CURRENT updates a
        // matching intent that already exists, and FLAG_IMMUTABLE marks it unchangeable by the
        // receiver.
        val toggle = android.app.PendingIntent.getBroadcast(context, widgetId,
            android.content.Intent(context, AdGuardControlWidget::class.java).setAction(action),
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
        ControllerFaces.show(context, manager, widgetId, AdGuardControlWidget::class.java, "4x1", CanvasPainter { canvas, w, h, style ->
            text(canvas, "name", context.getString(R.string.wname_adguard_control), w * 0.35f, h / 2, paint(style, 16f), w * 0.66f, h * 0.5f)
            val pill = RectF(w * 0.72f, h * 0.22f, w * 0.98f, h * 0.78f)
            canvas.drawRoundRect(pill, pill.height() / 2, pill.height() / 2,
                WidgetRenderer5.fillPaint(if (running) style.action else style.dividerColor(60)))
            // The "on" text uses the contrast color of the accent so it stays readable on the
            // filled pill.
            text(canvas, "state", context.getString(if (running) R.string.rt_on else R.string.rt_off), pill.centerX(), pill.centerY(),
                paint(style, 14f, if (running) WidgetTheme.contrastColor(style.action) else style.bright, true), pill.width() * 0.8f, pill.height() * 0.6f)
        }, toggle)
    }

    // ---- the app launcher: the widget's chosen app ----

    /**
     * The app chosen for the widget (its "tap_" setting, a package) with its icon and name; a tap
     * opens it. Without a chosen app the widget asks to pick one and opens its configuration.
     */
    @JvmStatic
    fun renderAppLauncher(context: Context, manager: AppWidgetManager, widgetId: Int) {
        // An empty value means no app has been chosen.
        val pkg = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).getString("tap_$widgetId", "").orEmpty()
        val pm = context.packageManager
        val installed = if (pkg.isEmpty()) null else runCatching { pm.getApplicationInfo(pkg, 0) }.getOrNull()
        val label = installed?.loadLabel(pm)?.toString()
        val icon = installed?.loadIcon(pm)
        // With an installed app, a tap uses the shared tap intent. Otherwise it opens
        // WidgetConfigActivity for this widget with "reconfigure" set, so a chosen app that has
        // been uninstalled also leads back to configuration.
        val click = if (installed != null) UpdaterFaces.tapIntent(context, widgetId) else android.app.PendingIntent.getActivity(context, widgetId,
            android.content.Intent(context, com.cyvinix.one4widgets.WidgetConfigActivity::class.java)
                .putExtra("appWidgetId", widgetId).putExtra("reconfigure", true)
                .setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP),
            android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE)
        ControllerFaces.show(context, manager, widgetId, AppLauncherWidget::class.java, "4x1", CanvasPainter { canvas, w, h, style ->
            val size = (h * 0.7f).toInt()
            val top = ((h - size) / 2).toInt()
            if (icon != null) {
                // The drawable's bounds are set before each draw, because its position on this
                // canvas depends on the widget's height.
                icon.setBounds(0, top, size, top + size)
                icon.draw(canvas)
            } else {
                canvas.drawRoundRect(RectF(0f, top.toFloat(), size.toFloat(), (top + size).toFloat()), size * 0.25f, size * 0.25f,
                    WidgetRenderer5.fillPaint(style.dividerColor(60)))
                text(canvas, "add", "+", size / 2f, h / 2, paint(style, 28f, style.dim), size * 0.8f, size * 0.8f)
            }
            // The name is centred in the space right of the icon, starting a quarter of the icon's
            // size past it.
            val left = size * 1.25f
            text(canvas, "name", label ?: "\u2014", left + (w - left) / 2, h / 2, paint(style, 18f, if (label != null) style.bright else style.dim),
                w - left, h * 0.5f)
        }, click)
    }
}
