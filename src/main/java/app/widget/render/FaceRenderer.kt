/*
 * Draws one widget face onto a Canvas, picked by the constructor's kind: values 0 to 13 each
 * select a fixed face, and any other value draws the media volume face. Each face reads its own
 * live data when it draws: calendar events, clocks and time zones, traffic counters, battery,
 * storage, usage events, torch state, audio streams, notification policy or connectivity. Every
 * face lays itself out from the given width and height, so one draw call fully renders a face. The
 * Context is taken from textStyle.source, and colours and paints come from the same TextStyle.
 * Larger faces live in private helpers that draw only from their arguments and hold no state
 * between calls.
 */
package app.widget.render

import app.widget3.CanvasDrawer
import app.widget3.StorageInfo
import app.widget3.TempUnits
import app.widget3.Flashlight as TorchStateListener
import app.widget3.VolumeUtils
import app.widget3.WidgetUtils.formatTimePattern
import app.widget.render.ScreenUsage as ScreenTimeUsage

import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.NotificationManager
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.TrafficStats
import android.os.BatteryManager
import android.os.Build
import android.os.Process

import com.cyvinix.one4widgets.R

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.math.ceil
import kotlin.math.roundToInt

import sizing.SizeScale

// Widget id used when rendering the preview with sample data
private const val PREVIEW_WIDGET_ID = 2147483640

/**
 * The kind is fixed per instance, so one renderer always paints the same face; draw reads it on
 * every call and keeps no other fields.
 */
class FaceRenderer(val kind: Int) : CanvasPainter {

    /**
     * Draws the face for kind at full size. Every branch reads current data itself, so calling it
     * again repaints with fresh values. The only early exits are in the fallback volume branch,
     * which stops drawing when the layout has no room.
     */
    override fun draw(
        canvas: Canvas,
        width: Float,
        height: Float,
        textStyle: TextStyle
    ) {
        // Cases 5, 6, 8, 10, 11, 12 and 13 hand off to the private helpers below, and the rest
        // draw inline. Any unmatched kind, negative ones included, falls to the media volume
        // layout at the end.
        when (kind) {
            0 -> {
                // The cast assumes textStyle.source is a Context; anything else throws a
                // ClassCastException before anything is drawn.
                val ctx = textStyle.source as Context
                val now = Calendar.getInstance()

                // 1. Fetch events and slice at the end of today
                val upcoming = if (sampleMode) sampleCalendarEvents(ctx) else queryCalendarEvents(ctx, 6)
                // Cloning keeps now untouched so it can still format the day name and serve as the
                // base for the 8:00 and 20:00 fallbacks. Only hour and minute are set, so seconds
                // and milliseconds carry over from the current time.
                val endOfDay = (now.clone() as Calendar).apply {
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 59)
                }.timeInMillis

                // Keeps only events that start no later than the end-of-day cutoff. A null list,
                // meaning calendar access was not granted, becomes empty here, but the null check
                // further down still tells the two cases apart.
                val todayEvents = upcoming?.filter { it.first <= endOfDay } ?: emptyList()

                // --- HEADER: DAY OF WEEK ---
                val headerSize = height * 0.10f
                // headerSize also sets the half-height of the current-time bar drawn at the end of
                // this branch, so changing it changes both.
                val headerPaint = textStyle.makePaint(textStyle.boldTypeface, headerSize, textStyle.action, 0.10f)
                val dayName = SimpleDateFormat("EEEE", Locale.getDefault()).format(now.time).uppercase(Locale.getDefault())
                CanvasDrawer.drawText(canvas, "DrawnFacesTime_40", dayName, 0f, height * 0.15f, headerPaint)

                // A null result from the query stands for missing calendar permission, so the face
                // shows the grant prompt instead of a timeline.
                if (upcoming == null) {
                    val paint = textStyle.makePaint(textStyle.regularTypeface, height * 0.11f, textStyle.dim)
                    CanvasDrawer.drawText(canvas, "DrawnFacesTime_41", ctx.getString(R.string.rt_grant_calendar), 0f, height * 0.55f, paint)
                } else {
                    // 2. Calculate Dynamic Time Bounds
                    val nowMs = System.currentTimeMillis()
                    
                    // Start: 60 min before first event OR 8:00 AM
                    val firstEventTime = todayEvents.minOfOrNull { it.first }
                    // With events, the window opens one hour before the earliest one; with none,
                    // it opens at 08:00 today.
                    val startBound = firstEventTime?.minus(60 * 60000L) ?: (now.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0) }.timeInMillis
                    // Pulling the start back to the current time keeps the now-indicator inside
                    // the window. For example, with a first event at 11:00 the start would be
                    // 10:00, but at 09:30 it becomes 09:30.
                    val finalStart = if (startBound > nowMs) nowMs else startBound // Ensure NOW is visible

                    // End: 60 min after last event OR 8:00 PM
                    val lastEventTime = todayEvents.maxOfOrNull { it.first }
                    val endBound = lastEventTime?.plus(60 * 60000L) ?: (now.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }.timeInMillis
                    // The end is pushed to at least one hour past now. With no events at 21:00 the
                    // 20:00 fallback becomes 22:00. Because the start is never after now, the
                    // window is always at least one hour long, so totalDuration is never zero.
                    val finalEnd = if (endBound < nowMs + 3600000L) nowMs + 3600000L else endBound

                    // Example: start 10:00 and end 16:00 give 21,600,000 ms, so an event at 11:00
                    // lands one sixth of the way across.
                    val totalDuration = (finalEnd - finalStart).toFloat()
                    // Maps a timestamp linearly onto 0..width and clamps it, so times outside the
                    // window stick to the edges instead of drawing off the canvas.
                    val getXPos = { time: Long -> (width * ((time - finalStart) / totalDuration)).coerceIn(0f, width) }

                    // --- TIMELINE AXIS ---
                    val axisY = height * 0.52f
                    val axisHalfThickness = height * 0.012f
                    val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = textStyle.getDividerColor(31) }
                    // The axis is a full-width pill centred on axisY; its thickness and corner
                    // radius both use axisHalfThickness.
                    CanvasDrawer.drawRoundRect(canvas, "DrawnFacesTime_42", RectF(0f, axisY - axisHalfThickness, width, axisY + axisHalfThickness), axisHalfThickness, axisHalfThickness, axisPaint)

                    val timeFmt = SimpleDateFormat(formatTimePattern(ctx, "HH:mm"), Locale.getDefault())

                    if (todayEvents.isEmpty()) {
                        val noEvPaint = textStyle.makePaint(textStyle.regularTypeface, height * 0.11f, textStyle.dim)
                        CanvasDrawer.drawText(canvas, "DrawnFacesTime_43", ctx.getString(R.string.rt_free_today), 0f, height * 0.86f, noEvPaint)
                    } else {
                        // 3. Render top 4 events
                        todayEvents.take(4).forEachIndexed { i, (time, title) ->
                            val x = getXPos(time)
                            
                            // Marker dot on timeline
                            axisPaint.color = textStyle.action
                            // axisPaint is reused for the markers, so its colour is switched here
                            // and must be set again before the now-indicator is drawn.
                            CanvasDrawer.drawCircle(canvas, "DrawnFacesTime_44", x, axisY, height * 0.045f, axisPaint)
                            
                            // Text placement: Alternate Top/Bottom
                            val isAboveAxis = i % 2 == 0
                            
                            // Title
                            val titlePaint = textStyle.makePaint(textStyle.boldTypeface, height * 0.095f, textStyle.bright)
                            // Both paints are created again for each event; only the event index
                            // decides whether the label sits above or below the axis.
                            val timePaint = textStyle.makePaint(textStyle.regularTypeface, height * 0.08f, textStyle.dim)

                            // Right-align text near the right edge
                            val alignRight = x > width * 0.62f
                            // The room for the title is measured from the marker: from the left
                            // edge when the text is right-aligned, or to the right edge otherwise.
                            // A marker at 0.8 × width gives 0.8 × width of room, and one at 0.3 ×
                            // width gives 0.7 × width.
                            val safeX = if (alignRight) x else width - x
                            // Even-indexed events put their title 0.17 × height above the axis and
                            // odd-indexed ones 0.26 × height below it, so neighbouring labels do
                            // not collide.
                            val titleY = if (isAboveAxis) axisY - height * 0.17f else axisY + height * 0.26f
                            
                            val displayTitle = ellipsizeText(title, titlePaint, safeX)
                            val timeStr = timeFmt.format(Date(time))

                            // For right-aligned labels the start x is moved left by the measured
                            // width, so the text ends exactly at the marker.
                            val xOffset = if (alignRight) x - titlePaint.measureText(displayTitle) else x
                            val timeXOffset = if (alignRight) x - timePaint.measureText(timeStr) else x

                            // The time sits on the outer side of the title, above it for upper
                            // labels and below it for lower ones, so it stays further from the
                            // axis.
                            val timeY = if (isAboveAxis) titleY - height * 0.11f else titleY + height * 0.11f
                            
                            CanvasDrawer.drawText(canvas, "DrawnFacesTime_45", displayTitle, xOffset, titleY, titlePaint)
                            CanvasDrawer.drawText(canvas, "DrawnFacesTime_46", timeStr, timeXOffset, timeY, timePaint)
                        }
                    }

                    // --- CURRENT TIME INDICATOR ---
                    val nowX = getXPos(nowMs)
                    // This resets the colour the event markers left on the shared paint, so the
                    // now-line is drawn in the bright colour.
                    axisPaint.color = textStyle.bright
                    val halfLine = width * 0.002f
                    // The now-line is 0.004 × width wide and runs from one header size above the
                    // axis to one below it.
                    CanvasDrawer.drawRectCoords(canvas, "DrawnFacesTime_47", nowX - halfLine, axisY - headerSize, nowX + halfLine, axisY + headerSize, axisPaint)
                }
            }
            1 -> {
                val ctx = textStyle.source as Context
                // Only one upcoming event is requested here. The same null-versus-empty rule
                // applies: null shows the calendar grant prompt, and an empty list shows the
                // no-upcoming message.
                val upcoming = if (sampleMode) sampleCalendarEvents(ctx) else queryCalendarEvents(ctx, 1)
                if (upcoming == null) {
                    drawFittedText(canvas, ctx.getString(R.string.rt_grant_calendar), width / 2f, height / 2f, textStyle.makePaint(textStyle.regularTypeface, height * 0.2f, textStyle.dim), 0f, "DrawnFacesTime_text_25")
                } else {
                    val next = upcoming.firstOrNull()
                    if (next == null) {
                        drawFittedText(canvas, ctx.getString(R.string.rt_no_upcoming), width / 2f, height / 2f, textStyle.makePaint(textStyle.regularTypeface, height * 0.2f, textStyle.dim), 0f, "DrawnFacesTime_text_26")
                    } else {
                        val (eventTime, eventTitle) = next
                        // Integer division rounds toward zero, so an event 90 seconds away gives 1
                        // minute. Events that have already started give a negative value, which is
                        // clamped to 0 on the next line.
                        val diffMin = (eventTime - System.currentTimeMillis()) / 60000L
                        val minutes = if (diffMin < 0) 0L else diffMin
                        
                        // Zero minutes selects the now-on text, up to 59 minutes the minutes
                        // string, and anything longer the hours-and-minutes string.
                        val countdownText = if (minutes <= 0) {
                            ctx.getString(R.string.rt_now_on)
                        } else if (minutes < 60) {
                            ctx.getString(R.string.rt_in_minutes, minutes.toInt())
                        } else {
                            val h = minutes / 60
                            val m = minutes % 60
                            // Example: 135 minutes gives h = 2 and m = 15, which is formatted as
                            // "2h 15m". The minutes are padded, so 61 minutes reads "1h 01m".
                            ctx.getString(R.string.rt_in_hours, "${h}h ${m.toString().padStart(2, '0')}m")
                        }

                        val titlePaint = textStyle.makePaint(textStyle.boldTypeface, height * 0.3f, textStyle.bright)
                        val tagPaint = textStyle.makePaint(textStyle.regularTypeface, height * 0.24f, textStyle.action)
                        
                        // Title and Tag
                        val tagWidth = tagPaint.measureText(countdownText)
                        // The title gets the width left after the countdown tag plus a gap of 4%
                        // of the width, so the ellipsized title cannot run under the tag.
                        val safeMaxWidth = width - tagWidth - (width * 0.04f)
                        val displayTitle = ellipsizeText(eventTitle, titlePaint, safeMaxWidth)
                        
                        CanvasDrawer.drawText(canvas, "DrawnFacesTime_48", displayTitle, 0f, height * 0.42f, titlePaint)
                        // The tag is drawn at width minus its measured width, which right-aligns
                        // it on the same baseline as the title.
                        CanvasDrawer.drawText(canvas, "DrawnFacesTime_49", countdownText, width - tagWidth, height * 0.42f, tagPaint)

                        // Progress Bar
                        val barY = height * 0.72f
                        val barH = height * 0.14f
                        val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            color = textStyle.getDividerColor(31)
                        }
                        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesTime_50", RectF(0f, barY, width, barY + barH), barH / 2f, barH / 2f, trackPaint)
                        
                        // The bar fills over the last hour before the event. At 15 minutes away
                        // the ratio is 1 − 15/60 = 0.75, and at 60 minutes or more it is 0.
                        val fillRatio = 1f - (minutes.coerceAtMost(60).toFloat() / 60f)
                        // The fill is never narrower than the bar height, so even an empty bar
                        // shows a round dot at its left end.
                        val fillWidth = (width * fillRatio.coerceIn(0f, 1f)).coerceAtLeast(barH)

                        trackPaint.color = textStyle.action
                        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesTime_51", RectF(0f, barY, fillWidth, barY + barH), barH / 2f, barH / 2f, trackPaint)
                    }
                }
            }
            2 -> {
                // The first entry has no label resource and uses the device's default zone; each
                // pair is a string resource with the zone it labels.
                val zones = listOf(
                    null to TimeZone.getDefault(),
                    R.string.rt_city_new_york to TimeZone.getTimeZone("America/New_York"),
                    R.string.rt_city_london to TimeZone.getTimeZone("Europe/London"),
                    R.string.rt_city_tokyo to TimeZone.getTimeZone("Asia/Tokyo")
                )
                val labelWidth = width * 0.26f
                // Each zone gets an equal horizontal slice. Its track is inset by 22% of the slice
                // at the top and at the bottom.
                val sliceHeight = height / zones.size
                val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                val nowMs = System.currentTimeMillis()
                val ctx = textStyle.source as Context
                val sdf = SimpleDateFormat(formatTimePattern(ctx, "HH:mm"), Locale.getDefault())
                // The 24-hour track runs from labelWidth to dayEnd, leaving the right 13% of the
                // width for the zone's time text.
                val dayEnd = width - width * 0.13f

                zones.forEachIndexed { i, (labelRes, tz) ->
                    val top = i * sliceHeight + (sliceHeight * 0.22f)
                    // Example with a height of 200: each slice is 50 tall, so row 0's track spans
                    // y = 11 to 39.
                    val bottom = (i + 1) * sliceHeight - (sliceHeight * 0.22f)
                    // A null label falls back to the rt_now string, so the device's own zone is
                    // shown under that name.
                    val cityLabel = ctx.getString(labelRes ?: R.string.rt_now)
                    
                    val labelPaint = textStyle.makePaint(textStyle.regularTypeface, sliceHeight * 0.3f, textStyle.dim)
                    val displayLabel = ellipsizeText(cityLabel, labelPaint, labelWidth - (width * 0.02f))
                    // The baseline sits 10% of a slice below the track's vertical centre; the
                    // label and the time share this baseline.
                    val textY = sliceHeight * 0.10f + (top + bottom) / 2f
                    CanvasDrawer.drawText(canvas, "DrawnFacesTime_52", displayLabel, 0f, textY, labelPaint)

                    textPaint.color = textStyle.getDividerColor(20)
                    val corner = sliceHeight * 0.16f
                    CanvasDrawer.drawRoundRect(canvas, "DrawnFacesTime_53", RectF(labelWidth, top, dayEnd, bottom), corner, corner, textPaint)

                    val targetCal = Calendar.getInstance(tz)
                    // This is the zone's UTC offset minus the local one, in hours, both taken at
                    // the same instant so daylight saving applies. Example: local UTC+1 and Tokyo
                    // UTC+9 give 8, so Tokyo's 9:00–17:00 maps to local hours 1 to 9. With New
                    // York at UTC−5 the value is −6, which gives local hours 15 to 23.
                    val offsetHours = (tz.getOffset(nowMs) - TimeZone.getDefault().getOffset(nowMs)) / 3600000f
                    val startOfDay = 9f - offsetHours
                    val endOfDay = 17f - offsetHours
                    
                    // Working hours 9-17 of the zone, shown on the local day axis
                    textPaint.color = textStyle.action
                    // When hourToX places the start to the right of the end, the working span
                    // crosses the track's edge. It is then drawn as two pieces: one from the start
                    // to dayEnd, and one from labelWidth to the end.
                    if (hourToX(labelWidth, dayEnd, startOfDay) > hourToX(labelWidth, dayEnd, endOfDay)) {
                        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesTime_55", RectF(hourToX(labelWidth, dayEnd, startOfDay), top, dayEnd, bottom), corner, corner, textPaint)
                        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesTime_56", RectF(labelWidth, top, hourToX(labelWidth, dayEnd, endOfDay), bottom), corner, corner, textPaint)
                    } else {
                        CanvasDrawer.drawRoundRect(canvas, "DrawnFacesTime_54", RectF(hourToX(labelWidth, dayEnd, startOfDay), top, hourToX(labelWidth, dayEnd, endOfDay), bottom), corner, corner, textPaint)
                    }

                    val timePaint = textStyle.makePaint(textStyle.boldTypeface, sliceHeight * 0.3f, textStyle.bright)
                    // sdf is shared by all rows, so its time zone must be set before each format;
                    // otherwise a row would use the previous row's zone.
                    val zoneTimeStr = run { sdf.timeZone = tz; sdf.format(targetCal.time) }
                    // The time is right-aligned to the face's right edge by subtracting its
                    // measured width.
                    CanvasDrawer.drawText(canvas, "DrawnFacesTime_57", zoneTimeStr, width - timePaint.measureText(zoneTimeStr), textY, timePaint)
                }

                // The local time of day in fractional hours, for example 18:30 gives 18.5; seconds
                // are ignored.
                val currentHourLocal = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) + (it.get(Calendar.MINUTE) / 60f) }
                // This uses the same track span as dayEnd (width minus 0.13 × width). Example:
                // 18.5/24 ≈ 0.77 of the way from labelWidth to dayEnd. The line runs over all
                // rows.
                val xLine = (width - width * 0.13f - labelWidth) * (currentHourLocal / 24f) + labelWidth
                textPaint.color = textStyle.bright
                val halfLine = width * 0.002f
                CanvasDrawer.drawRectCoords(canvas, "DrawnFacesTime_58", xLine - halfLine, 0f, xLine + halfLine, height, textPaint)
            }
            3 -> {
                val now = Calendar.getInstance()
                val timeInMinutes = now.get(Calendar.MINUTE)
                val hourOfDay = now.get(Calendar.HOUR_OF_DAY)
                val cx = width / 2f
                val cy = height / 2f
                // The outer radius is 94% of half the shorter side, and the inner ring uses 72% of
                // it, so both rings fit in a non-square face.
                val outerRadius = Math.min(width, height) / 2f * 0.94f
                val innerRadius = outerRadius * 0.72f
                
                val circularPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeWidth = outerRadius * 0.1f
                }

                // Hours Arc
                circularPaint.color = textStyle.getDividerColor(31)
                CanvasDrawer.drawArc(canvas, "DrawnFacesTime_1", RectF(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius), -90f, 360f, false, circularPaint)
                circularPaint.color = textStyle.getDividerColor(140)
                // The outer ring shows how much of the day has passed. At 18:00 this is 1080/1440
                // × 360 = 270°, drawn clockwise from −90°, which is the top.
                val totalHoursValue = ((hourOfDay * 60 + timeInMinutes).toFloat() / (24 * 60)) * 360f
                CanvasDrawer.drawArc(canvas, "DrawnFacesTime_2", RectF(cx - outerRadius, cy - outerRadius, cx + outerRadius, cy + outerRadius), -90f, totalHoursValue, false, circularPaint)

                // Minutes Arc
                circularPaint.strokeWidth = innerRadius * 0.11f
                // The stroke width was changed on the line above and the colour is reset here,
                // because the same paint draws both rings.
                circularPaint.color = textStyle.getDividerColor(31)
                CanvasDrawer.drawArc(canvas, "DrawnFacesTime_3", RectF(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius), -90f, 360f, false, circularPaint)
                circularPaint.color = textStyle.action
                // The inner ring shows minutes past the hour: 15 minutes gives a 90° sweep.
                // Seconds are ignored, so it moves in one-minute steps.
                val progressMinutes = (timeInMinutes.toFloat() / 60f) * 360f
                CanvasDrawer.drawArc(canvas, "DrawnFacesTime_4", RectF(cx - innerRadius, cy - innerRadius, cx + innerRadius, cy + innerRadius), -90f, progressMinutes, false, circularPaint)

                val clockText = SimpleDateFormat(formatTimePattern(textStyle.source as Context, "HH:mm"), Locale.getDefault()).format(now.time)
                val digitalPaint = textStyle.makePaint(textStyle.boldTypeface, innerRadius * 0.42f, textStyle.bright)
                drawFittedText(canvas, clockText, cx, cy, digitalPaint, 0f, "DrawnFacesTime_text_3")
            }
            4 -> {
                // TrafficStats returns UNSUPPORTED when the counters are unavailable, so that
                // value is mapped to 0 for both totals.
                val downloadBytes = TrafficStats.getTotalRxBytes().let { if (it == TrafficStats.UNSUPPORTED.toLong()) 0L else it }
                val uploadBytes = TrafficStats.getTotalTxBytes().let { if (it == TrafficStats.UNSUPPORTED.toLong()) 0L else it }

                val ctx = textStyle.source as Context
                // The left label stack is given a width limit of 19% of the width, so it stays
                // clear of the byte readouts that start at 33%.
                val labelPaint = createNumberPaint(height, 9f, textStyle)
                val rowY = height * 0.5f
                val rowGap = height * 0.02f
                // Labels at left
                drawTextStack(
                    canvas,
                    listOf(
                        ctx.getString(R.string.rt_data_caps) to labelPaint,
                        ctx.getString(R.string.rt_since_boot_caps) to labelPaint
                    ),
                    0f, rowY, rowGap,
                    key = "UtilityTenFaces_text_10", maxWidth = width * 0.19f
                )

                // The byte readouts size from the height, through SizeScale and this face's
                // TextStyle.
                val dataPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(25f, height * 0.25f, textStyle), textStyle.bright, -0.03f)
                // The sent readout uses its own paint at the received paint's size, so both byte
                // figures match.
                val sizeLabelPaint = textStyle.makePaint(textStyle.boldTypeface, dataPaint.textSize, textStyle.bright, -0.03f)
                val labelSmPaint = createNumberPaint(height, 7.5f, textStyle)

                // Received (Download)
                val uploadX = width * 0.68f
                // The received stack starts at 33% of the width and the sent stack at 68%, both
                // centred on rowY with the same gap.
                drawTextStack(
                    canvas,
                    listOf(
                        formatBytes(downloadBytes) to dataPaint,
                        ctx.getString(R.string.rt_received_caps) to labelSmPaint
                    ),
                    width * 0.33f, rowY, rowGap,
                    key = "UtilityTenFaces_text_11"
                )

                // Sent (Upload)
                val sentLabelPaint = createNumberPaint(height, 7.5f, textStyle)
                drawTextStack(
                    canvas,
                    listOf(
                        formatBytes(uploadBytes) to sizeLabelPaint,
                        ctx.getString(R.string.rt_sent_caps) to sentLabelPaint
                    ),
                    uploadX, rowY, rowGap,
                    key = "UtilityTenFaces_text_12"
                )

                // Proportions bar
                val totalWeight = (downloadBytes + uploadBytes).coerceAtLeast(1L)
                // The byte total is at least 1, so two zero counters do not divide by zero; they
                // give an empty fill.
                val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                val trackRect = RectF(0f, height * 0.81f, width, height * 0.94f)
                barPaint.color = textStyle.getDividerColor(30)
                CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_15", trackRect, trackRect.height() / 2f, trackRect.height() / 2f, barPaint)

                barPaint.color = textStyle.action
                // The fill is the download share of all traffic. Example: 3 GB received and 1 GB
                // sent fill 75% of the track, drawn from its left edge.
                val downloadWidth = (downloadBytes.toFloat() / totalWeight) * trackRect.width()
                CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_16", RectF(trackRect.left, trackRect.top, downloadWidth + trackRect.left, trackRect.bottom), trackRect.height() / 2f, trackRect.height() / 2f, barPaint)
            }
            // Cases 5 and 6 draw the battery and screen-time faces through their helpers with the
            // same arguments.
            5 -> drawCircularBattery(canvas, width, height, textStyle)
            6 -> drawScreenTime(canvas, width, height, textStyle)
            7 -> {
                val systemCtx = textStyle.source as Context
                // Storage figures come from StorageInfo; the face shows free bytes as the headline
                // number and used bytes as lit cells.
                val disk = StorageInfo.loadStorageInfo(systemCtx)
                val freeBytes = disk.availableBytes()
                val totalBytes = disk.totalBytes
                // A non-positive total gives 0, which avoids dividing by zero, and the result is
                // clamped to 0..1.
                val usedFactor = (if (totalBytes <= 0L) 0f else (disk.usedBytes().toDouble() / totalBytes).toFloat()).coerceIn(0f, 1f)

                // Large Numerical Readout
                val numPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(30f, height * 0.31f, textStyle), textStyle.bright, -0.035f)
                val freeText = StorageInfo.formatBytes(freeBytes, Locale.getDefault())
                // Both lines are prepared first so their paints can be resized below. drawPrepared
                // is called after the resizing, so the smaller sizes apply.
                val numStr = CanvasDrawer.prepareText(canvas, "UtilityTenFaces_26", freeText, numPaint)
                val systemText = systemCtx.getString(R.string.rt_free_storage_caps)
                val systemStr = CanvasDrawer.prepareText(canvas, "UtilityTenFaces_27", systemText, createNumberPaint(height, 8.5f, textStyle))

                val numField = numStr.paint
                val pField = systemStr.paint
                val widest = Math.max(numField.measureText(freeText), pField.measureText(systemText))
                val padding = height * 0.2f
                val blockWidth = width * 0.43f
                // The text block is the wider line plus padding, kept between 43% and 58% of the
                // width. The max() guard keeps the upper bound from dropping below the lower one.
                val widthMargin = (widest + padding).coerceIn(blockWidth, Math.max(blockWidth, width * 0.58f))
                // The room for text is the block width minus the padding, and it is never
                // negative.
                val textRoom = (widthMargin - padding).coerceAtLeast(0f)

                // Shrink both lines to fit the text block
                val numSize = numField.textSize
                val numWidth = numField.measureText(freeText)
                // A line wider than the room is scaled down by room/width. Example: 150 px of text
                // in 120 px of room scales the size by 0.8. The numWidth > 0 check avoids dividing
                // by zero on empty text.
                numField.textSize = (if (numWidth > textRoom && numWidth > 0f) textRoom / numWidth else 1f) * numSize
                val labelSize = pField.textSize
                val labelWidth = pField.measureText(systemText)
                pField.textSize = (if (labelWidth > textRoom && labelWidth > 0f) textRoom / labelWidth else 1f) * labelSize

                // Both lines start at x = 0 in the text block to the left of the cells.
                CanvasDrawer.drawPrepared(canvas, numStr, freeText, 0f, height * 0.47f)
                CanvasDrawer.drawPrepared(canvas, systemStr, systemText, 0f, height * 0.72f)

                // Usage cells
                val cellSpace = SizeScale.scaledSize(5f, width * 0.012f, textStyle)
                // Twelve cells with eleven gaps fill the space to the right of widthMargin.
                val cellWidth = (width - widthMargin - (11 * cellSpace)) / 12f
                // Any partial twelfth lights a whole cell: 50% used lights 6 cells, and 51% gives
                // 6.12, which rounds up to 7.
                val cellsLit = ceil(usedFactor * 12f).toInt().coerceIn(0, 12)
                val cubePaint = Paint(Paint.ANTI_ALIAS_FLAG)

                for (i in 0 until 12) {
                    val x = (cellWidth + cellSpace) * i + widthMargin
                    // Every third cell, starting at index 1, starts higher at 0.25 × height; the
                    // others start at 0.36 × height. All cells end at 0.78 × height.
                    val yOffset = (if (i % 3 == 1) 0.25f else 0.36f) * height

                    val cubeRect = RectF(x, yOffset, x + cellWidth, height * 0.78f)
                    cubePaint.color = if (i < cellsLit) textStyle.action else textStyle.getDividerColor(32)

                    val r = cellWidth * 0.32f
                    CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_28", cubeRect, r, r, cubePaint)
                }
            }
            8 -> drawDeviceInfo(canvas, width, height, textStyle)
            9 -> { // Torch beacon
                val minDim = Math.min(width, height)
                val centerX = width / 2f
                val centerY = height * 0.43f
                
                val context = textStyle.source as Context
                // Torch state is read on each draw; the rings, orb, icon and status text all
                // change colour from it.
                val isOn = TorchStateListener.isOn(context)
                // The ring animation step is read from the "torch_beacon" preferences, defaulting
                // to 0, and clamped to 0..4.
                val phase = context.getSharedPreferences("torch_beacon", Context.MODE_PRIVATE).getInt("phase", 0).coerceIn(0, 4)
                val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                
                // 1. Pulse rings driven by the stored beacon phase
                bgPaint.style = Paint.Style.STROKE
                // The ring stroke is 2.2% of the shorter side, but no more than four stroke units.
                bgPaint.strokeWidth = Math.min(minDim * 0.022f, strokeUnit(textStyle) * 4f)
                
                for (i in 0 until 3) {
                    // Each ring is offset by one step, so the three rings sit at successive fifths
                    // of the cycle: expansion is 0, 0.25, 0.5, 0.75 or 1.
                    val expansion = ((phase + i) % 5) / 4f
                    val radius = (expansion * 0.22f + 0.19f) * minDim
                    // At phase 0 every ring gets alpha 24. Otherwise wider rings fade: with phase
                    // 2, ring 0 (expansion 0.5) gets 56, ring 1 (0.75) gets 28, and ring 2 (1.0)
                    // would be 0, so it is raised to the floor of 18.
                    val alpha = if (phase == 0) 24 else ((1.0f - expansion) * 112).toInt().coerceAtLeast(18)
                    
                    // The accent colour keeps its RGB and has its alpha byte replaced by the ring
                    // alpha.
                    bgPaint.color = if (isOn) {
                        (textStyle.action and 0x00FFFFFF) or (alpha shl 24)
                    } else {
                        // When the torch is off the rings use the divider colour at half the
                        // computed alpha.
                        textStyle.getDividerColor(alpha / 2)
                    }
                    
                    CanvasDrawer.drawCircle(canvas, "UtilityTenFaces_1", centerX, centerY, radius, bgPaint)
                }
                
                // 2. Center Orb
                bgPaint.style = Paint.Style.FILL
                bgPaint.color = if (isOn) textStyle.action else textStyle.getDividerColor(36)
                // The filled orb has a radius of 18.5% of the shorter side and is drawn over the
                // rings, behind the icon outline.
                CanvasDrawer.drawCircle(canvas, "UtilityTenFaces_2", centerX, centerY, minDim * 0.185f, bgPaint)
                
                // 3. Flashlight body outline
                val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    this.color = if (isOn) Color.WHITE else textStyle.bright
                    this.style = Paint.Style.STROKE
                    this.strokeWidth = Math.min(minDim * 0.033f, strokeUnit(textStyle) * 5f)
                    this.strokeCap = Paint.Cap.ROUND
                    this.strokeJoin = Paint.Join.ROUND
                }
                
                // The head edge is 0.095 × minDim above the centre and the base 0.105 × minDim
                // below it, so the icon sits slightly low around centerY.
                val headY = centerY - minDim * 0.095f
                val baseY = minDim * 0.105f + centerY
                val path = Path()
                val headHalfWidth = minDim * 0.075f
                // The outline is a closed path: a wide head edge narrows to a body at neckY and
                // runs straight down to the base.
                path.moveTo(centerX - headHalfWidth, headY)
                path.lineTo(centerX + headHalfWidth, headY)
                val bodyHalfWidth = minDim * 0.045f
                val neckY = centerY - minDim * 0.015f
                path.lineTo(centerX + bodyHalfWidth, neckY)
                path.lineTo(centerX + bodyHalfWidth, baseY)
                path.lineTo(centerX - bodyHalfWidth, baseY)
                path.lineTo(centerX - bodyHalfWidth, neckY)
                path.close()
                CanvasDrawer.drawPath(canvas, "UtilityTenFaces_3", path, iconPaint)
                
                // 4. Status Typography
                val statusPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(22f, height * 0.17f, textStyle), if (isOn) textStyle.action else textStyle.bright, -0.035f)
                // The status word is drawn in the accent colour when the torch is on, and in the
                // bright colour when it is off.
                val statusStr = context.getString(if (isOn) R.string.rt_on else R.string.rt_off)
                drawFittedText(canvas, statusStr, centerX, height * 0.77f, statusPaint, 0.0f, "UtilityTenFaces_text_1")
                
                val label = createNumberPaint(height, 8f, textStyle)
                drawFittedText(canvas, context.getString(R.string.rt_flashlight_caps), centerX, height * 0.92f, label, 0.0f, "UtilityTenFaces_text_2")
            }
            10 -> drawVolumeLevels(canvas, width, height, textStyle)
            11 -> drawFocusMode(canvas, width, height, textStyle)
            12 -> drawPrivacy(canvas, width, height, textStyle)
            13 -> drawNetworkTelemetry(canvas, width, height, textStyle)
            else -> {
                // Any kind not matched above lands here. With the preview id it uses sample values
                // (15 levels at 60%) instead of reading AudioManager.
                val isPreview = textStyle.widgetId == PREVIEW_WIDGET_ID
                
                // Fetch system stream intensity with fallback sample defaults
                val ctx = textStyle.source as Context
                // A missing manager or any exception gives 0, which is raised to 1 so the cell
                // arithmetic below never divides by zero.
                val maxLevel = if (isPreview) 15 else {
                    val m = try {
                        VolumeUtils.getAudioManager(ctx)?.getStreamMaxVolume(AudioManager.STREAM_MUSIC) ?: 0
                    } catch (_: Exception) {
                        0
                    }
                    if (m < 1) 1 else m
                }
                
                // The fraction uses the same music stream, read again here. Its maximum is also
                // kept at 1 or above; failures give 0.
                val currentFrac = if (isPreview) 0.6f else {
                    val audioMgr = VolumeUtils.getAudioManager(ctx)
                    if (audioMgr != null) {
                        try {
                            val m = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                            audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / (if (m < 1) 1 else m)
                        } catch (_: Exception) {
                            0f
                        }
                    } else {
                        0f
                    }
                }
                // The stream counts as muted only when it was read and its volume is exactly 0; a
                // missing manager or an exception counts as not muted.
                val isMuted = if (isPreview) false else {
                    try {
                        val audioMgr = VolumeUtils.getAudioManager(ctx)
                        audioMgr != null && audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
                    } catch (_: Exception) {
                        false
                    }
                }
                
                val clampedMax = maxLevel
                // Example: a fraction of 0.6 with 15 levels rounds to 9 lit cells, clamped to
                // 0..15.
                val segmentsLit = (currentFrac * clampedMax).roundToInt().coerceIn(0, clampedMax)
                
                // The right-hand inset is 96 units wide; if nothing is left after it, the method
                // returns and nothing is drawn.
                val insetW = WidgetRenderer5.unit(textStyle) * 96f
                val freeW = width - insetW
                
                // This return leaves draw entirely, which is fine only because this branch is the
                // last thing draw does.
                if (freeW <= 0f) return
                
                // --- 1. Volume percentage and stream label ---
                val labelPaint = WidgetRenderer5.labelPaint(Math.min(height * 0.2f, WidgetRenderer5.unit(textStyle) * 10f), 0.09f, textStyle.dim, textStyle = textStyle)
                val percentPaint = WidgetRenderer5.labelPaint(Math.min(height * 0.4f, WidgetRenderer5.unit(textStyle) * 26f), -0.03f, textStyle = textStyle)
                val textStr = if (isMuted) {
                    ctx.getString(R.string.rt_muted)
                } else {
                    String.format(Locale.getDefault(), "%d%%", (currentFrac * 100).roundToInt())
                }
                
                val labelTxt = ctx.getString(R.string.rt_media_caps).uppercase(Locale.getDefault())
                
                // The text column is at most 38% of the free width, and at most 90 units; both
                // strings are fitted to it.
                val maxTextW = Math.min(freeW * 0.38f, WidgetRenderer5.unit(textStyle) * 90f)
                
                val corrTxt = fitText(textStr, percentPaint, maxTextW, 0.6f)
                val corrLbl = fitText(labelTxt, labelPaint, maxTextW, 0.6f)
                
                val matCentralY = height * 0.5f
                // The percentage (or the muted word) is stacked above the MEDIA label, centred on
                // mid-height at x = 0.
                drawTextStack(canvas, listOf(corrTxt to percentPaint, corrLbl to labelPaint), 0f, matCentralY, height * 0.04f, key = "VolumeFaces_text_1")
                
                // --- 2. Volume level cells ---
                val matrixPadding = Math.min(freeW * 0.06f, WidgetRenderer5.unit(textStyle) * 12f)
                // The cells start after the text column plus padding and end before a small right
                // margin; if that range is empty the method returns.
                val startX = matrixPadding + maxTextW
                val endX = freeW - Math.min(freeW * 0.04f, WidgetRenderer5.unit(textStyle) * 8f)
                
                if (endX <= startX) return
                
                val matrixW = endX - startX
                val segSpacing = Math.min(matrixW * 0.035f, WidgetRenderer5.unit(textStyle) * 3f)
                // Example: a matrix 300 wide with 15 cells and spacing 3 gives (300 − 14 × 3)/15 =
                // 17.2 per cell. The max() keeps cells at least 1 px wide.
                val cellSize = Math.max((matrixW - ((clampedMax - 1) * segSpacing)) / clampedMax.toFloat(), 1f)
                
                val matVertHeight = Math.min(height * 0.46f, WidgetRenderer5.unit(textStyle) * 22f)
                val barTop = matCentralY - (matVertHeight / 2f)
                val barBottom = barTop + matVertHeight
                // The corner radius is 35% of the cell's shorter side, so narrow cells still get
                // rounded corners that fit.
                val cornerRad = Math.min(cellSize, matVertHeight) * 0.35f
                
                val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                
                for (i in 0 until clampedMax) {
                    val cellL = (cellSize + segSpacing) * i + startX
                    val cell = RectF(cellL, barTop, cellL + cellSize, barBottom)
                    
                    // Muting overrides the level, so a muted stream shows every cell unlit.
                    val isOn = i < segmentsLit && !isMuted
                    fillPaint.color = if (isOn) {
                        textStyle.action
                    } else {
                        textStyle.getDividerColor(36)
                    }
                    
                    CanvasDrawer.drawRoundRect(canvas, "VolumeFaces_1", cell, cornerRad, cornerRad, fillPaint)
                }
            }
        }
    }

    /**
     * Draws the battery percentage and charge state on the left, three metric columns on the
     * right, and twelve charge cells along the bottom. The percentage and metrics come from the
     * sticky battery broadcast.
     */
    private fun drawCircularBattery(canvas: Canvas, width: Float, height: Float, textStyle: TextStyle) {
        val ctx = textStyle.source as Context
        val batteryIntent: Intent? = try {
            // Registering a null receiver returns the last sticky battery broadcast without
            // subscribing to future ones. If that fails, every extra below takes its default.
            ctx.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        } catch (e: Exception) {
            null
        }
        val level = batteryIntent?.getIntExtra("level", -1) ?: -1
        val scale = batteryIntent?.getIntExtra("scale", 100) ?: 100
        // Example: level 57 with scale 100 gives 57. A missing level (−1) or a non-positive scale
        // gives 0, and the integer result is clamped to 0..100.
        val percent = (if (level >= 0 && scale > 0) level * 100 / scale else 0).coerceIn(0, 100)
        val status = batteryIntent?.getIntExtra("status", -1) ?: -1
        // A full battery counts as charging too, so it gets the accent colour and the charging
        // label.
        val charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        // The voltage extra is in millivolts, so 4150 becomes 4.15 V; a missing extra gives 0,
        // which later shows as an em dash.
        val voltage = (batteryIntent?.getIntExtra("voltage", 0) ?: 0) / 1000.0f
        // The temperature extra is in tenths of a degree Celsius, so 315 becomes 31.5; 0 or less
        // shows as an em dash.
        val temperature = (batteryIntent?.getIntExtra("temperature", 0) ?: 0) / 10.0f

        // The current is in microamps, and BatteryManager returns Long.MIN_VALUE when the property
        // is unsupported. Watts are derived only for a known, non-zero current with a positive
        // voltage, using the magnitude because the sign varies by device. Example: −1,500,000 µA
        // at 4.0 V gives 1.5 A × 4.0 = 6.0 W.
        val currentNow: Long? = try {
            (ctx.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)
                ?.getLongProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
        } catch (e: Exception) {
            null
        }
        // Power in watts from the instantaneous current (microamps) and the voltage
        val watts: Float? = currentNow
            ?.takeIf { it != Long.MIN_VALUE && it != 0L && voltage > 0.0f }
            ?.let { Math.abs(it.toDouble()).toFloat() / 1E6f * voltage }

        val leftWidth = width * 0.38f
        val percentPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(50f, height * 0.38f, textStyle), textStyle.bright, -0.06f)
        // The percentage is fitted to the left column minus 6% of the width before its paint is
        // prepared.
        val percentText = fitText("$percent%", percentPaint, leftWidth - width * 0.06f, 0.52f)
        val statePaint = createNumberPaint(height, 9f, textStyle)
        statePaint.color = if (charging) textStyle.action else textStyle.dim
        // Both lines are prepared first; their paints are then scaled for width and height before
        // drawPrepared uses them.
        val percentLine = CanvasDrawer.prepareText(canvas, "UtilityTenFaces_17", percentText, percentPaint)
        val stateText = ctx.getString(if (charging) R.string.rt_charging_caps else R.string.rt_on_battery_caps)
        val stateLine = CanvasDrawer.prepareText(canvas, "UtilityTenFaces_18", stateText, statePaint)

        // Keep each line inside the left column
        for ((line, text) in listOf(percentLine to percentText, stateLine to stateText)) {
            // A line wider than 90% of the left column has its size scaled by
            // maxLineWidth/measured, which makes it exactly fit.
            val measured = line.paint.measureText(text)
            val maxLineWidth = leftWidth * 0.9f
            if (measured > maxLineWidth) {
                line.paint.textSize = maxLineWidth / measured * line.paint.textSize
            }
        }

        // Keep the stacked lines inside the available height
        var stackHeight = 0.0
        for (line in listOf(percentLine, stateLine)) {
            // The stack height is the sum of each line's descent − ascent, measured after the
            // width pass has resized the paints.
            stackHeight += (line.paint.fontMetrics.descent - line.paint.fontMetrics.ascent).toDouble()
        }
        val totalHeight = stackHeight.toFloat()
        val maxStackHeight = height * 0.58f
        // If the two lines are taller than 58% of the height, both are scaled by the same factor.
        // Example: 0.70 × height of lines is scaled by 0.58/0.70 ≈ 0.83.
        if (totalHeight > maxStackHeight) {
            for (line in listOf(percentLine, stateLine)) {
                line.paint.textSize = line.paint.textSize * (maxStackHeight / totalHeight)
            }
        }

        val percentMetrics = percentLine.paint.fontMetrics
        val percentHeight = percentMetrics.descent - percentMetrics.ascent
        val stateMetrics = stateLine.paint.fontMetrics
        val stateHeight = stateMetrics.descent - stateMetrics.ascent
        val centerY = height * 0.43f
        val lineGap = height * 0.035f
        // Metrics are read again after both resizes, and the stack of the two lines plus one gap
        // is centred on 0.43 × height.
        val stackTop = centerY - (stateHeight + percentHeight + lineGap) / 2f
        // Ascent is negative, so top − ascent puts each line's baseline one ascent below its top
        // edge.
        CanvasDrawer.drawPrepared(canvas, percentLine, percentText, 0f, stackTop - percentLine.paint.fontMetrics.ascent)
        CanvasDrawer.drawPrepared(canvas, stateLine, stateText, 0f, stackTop + percentHeight + lineGap - stateLine.paint.fontMetrics.ascent)

        // Unknown power, voltage or temperature each show an em dash instead of a number.
        val powerText = if (watts != null) String.format(Locale.getDefault(), "%.1f W", watts) else "\u2014"
        val voltageText = if (voltage > 0.0f) String.format(Locale.getDefault(), "%.2f V", voltage) else "\u2014"
        val thermalText = if (temperature > 0.0f) TempUnits.formatTemperature(ctx, temperature) else "\u2014"
        val metrics = listOf(
            ctx.getString(R.string.rt_power_caps) to powerText,
            ctx.getString(R.string.rt_voltage_caps) to voltageText,
            ctx.getString(R.string.rt_thermal_caps) to thermalText
        )

        val columnGap = SizeScale.scaledSize(10f, width * 0.026f, textStyle)
        // Three equal columns with two gaps fill the space right of the left column.
        val columnWidth = (width - leftWidth - columnGap * 2f) / 3f
        metrics.forEachIndexed { i, (label, value) ->
            val columnX = (columnWidth + columnGap) * i + leftWidth
            // Only the power value, the first column, switches to the accent colour while
            // charging.
            val valueColor = if (i == 0 && charging) textStyle.action else textStyle.bright
            val valuePaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(20f, height * 0.17f, textStyle), valueColor)
            val labelPaint = createNumberPaint(height, 7.5f, textStyle)
            val fittedValue = fitText(value, valuePaint, columnWidth * 0.9f, 0.6f)
            val labelMaxWidth = columnWidth * 0.92f
            val fittedLabel = fitText(label, labelPaint, labelMaxWidth, 0.66f)
            // Each value-over-label stack is centred in its column and limited to 92% of its width
            // and 62% of the height.
            drawTextStack(
                canvas,
                listOf(fittedValue to valuePaint, fittedLabel to labelPaint),
                columnWidth / 2f + columnX, centerY, lineGap,
                TextAlign.CENTER, "UtilityTenFaces_text_13", labelMaxWidth, height * 0.62f
            )
        }

        // Twelve charge cells, the last lit one partly filled
        val cellGap = SizeScale.scaledSize(5f, width * 0.012f, textStyle)
        // Twelve cells with eleven gaps span the full width along the bottom strip.
        val cellWidth = (width - 11 * cellGap) / 12
        val cellPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        for (i in 0 until 12) {
            val cellX = (cellWidth + cellGap) * i
            val cell = RectF(cellX, height * 0.84f, cellX + cellWidth, height * 0.96f)
            require(i in 0 until 12)
            // Each cell takes its share of percent × 12/100. Example: 57% gives 6.84, so cells 0–5
            // are full (1.0), cell 6 is 0.84 and cells 7–11 are 0.
            val fill = (percent.coerceIn(0, 100) * 12 / 100.0f - i).coerceIn(0.0f, 1.0f)
            // Only full cells get the accent colour here; partial and empty cells are drawn first
            // as the track.
            cellPaint.color = if (fill == 1.0f) textStyle.action else textStyle.getDividerColor(32)
            val corner = cellWidth * 0.28f
            CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_19", cell, corner, corner, cellPaint)
            // A partial cell is redrawn in the accent colour under a clip of its left fraction.
            // save/restore keep the clip from leaking into later drawing.
            if (fill > 0.0f && fill < 1.0f) {
                canvas.save()
                canvas.clipRect(cell.left, cell.top, cell.width() * fill + cell.left, cell.bottom)
                cellPaint.color = textStyle.action
                CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_19_partial", cell, corner, corner, cellPaint)
                canvas.restore()
            }
        }
    }

    /**
     * Shows time on screen since local midnight and the app used most today. Without usage-access
     * permission it shows a prompt. The decorative bars at the right are drawn in either case.
     */
    private fun drawScreenTime(canvas: Canvas, width: Float, height: Float, textStyle: TextStyle) {
        val ctx = textStyle.source as Context
        val usage: ScreenTimeUsage = if (textStyle.widgetId == PREVIEW_WIDGET_ID) {
            // Preview sample: 8,280,000 ms, which renders as "2h 18m", with access marked as
            // granted.
            ScreenTimeUsage(8280000L, "YouTube", true)
        } else {
            val appOps = ctx.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
            val mode: Int? = if (appOps != null) {
                try {
                    // Any exception is treated as MODE_IGNORED, so the face falls back to the
                    // access prompt.
                    appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), ctx.packageName)
                } catch (e: Exception) {
                    AppOpsManager.MODE_IGNORED
                }
            } else {
                null
            }
            // A missing AppOpsManager or any mode other than MODE_ALLOWED gives an empty usage
            // with hasAccess false.
            if (mode == null || mode != AppOpsManager.MODE_ALLOWED) {
                ScreenTimeUsage(0L, "", false)
            } else {
                val nowMs = System.currentTimeMillis()
                // The local midnight that starts today; every session is clipped to start no
                // earlier than this.
                val dayStart = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.timeInMillis
                val usageStats = ctx.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
                // Foreground milliseconds per package for today.
                val perApp = LinkedHashMap<String, Long>()
                var currentPackage: String? = null
                // currentPackage and sessionStart together track the one open foreground session
                // while events are replayed in order.
                var sessionStart = dayStart

                // Adds the running foreground session up to the given time
                fun closeSession(end: Long) {
                    // Adds the open session, clipped to midnight..now, to its package's total and
                    // then clears it. It does nothing when no session is open, so repeated calls
                    // are harmless.
                    val pkg = currentPackage ?: return
                    val from = Math.max(sessionStart, dayStart)
                    val to = Math.min(end, nowMs)
                    if (to > from) {
                        perApp[pkg] = (perApp[pkg] ?: 0L) + (to - from)
                    }
                    currentPackage = null
                }

                val events: UsageEvents? = if (usageStats != null) {
                    try {
                        // The query starts a day before midnight so that an app already in front
                        // at midnight is seen. Its session is then counted from midnight.
                        usageStats.queryEvents(dayStart - 86400000L, nowMs)
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (events != null) {
                    // One Event object is refilled by getNextEvent for each step instead of
                    // allocating a new one.
                    val event = UsageEvents.Event()
                    while (events.hasNextEvent()) {
                        events.getNextEvent(event)
                        val timeStamp = event.timeStamp
                        when (event.eventType) {
                            // Activity resumed
                            1 -> {
                                // A resume closes whatever session was open, since a new activity
                                // replaced it. Resumes before midnight only open a session.
                                // Example: resumed at 23:30 and paused at 00:20 counts 20 minutes.
                                if (timeStamp >= dayStart) {
                                    closeSession(timeStamp)
                                }
                                currentPackage = event.packageName
                                // Sessions that began yesterday are treated as starting at
                                // midnight.
                                sessionStart = if (timeStamp < dayStart) dayStart else timeStamp
                            }
                            // Activity paused or stopped
                            2, 23 -> {
                                // A pause or stop ends the session only if it belongs to the open
                                // package; events from other packages are ignored. Before midnight
                                // it just clears the session without counting.
                                if (currentPackage == event.packageName) {
                                    if (timeStamp >= dayStart) {
                                        closeSession(timeStamp)
                                    } else {
                                        currentPackage = null
                                    }
                                }
                            }
                            // Screen off or device shutdown
                            16, 26 -> {
                                // Screen off or shutdown ends any open session regardless of
                                // package.
                                if (timeStamp >= dayStart) {
                                    closeSession(timeStamp)
                                } else {
                                    currentPackage = null
                                }
                            }
                        }
                    }
                }
                // Whatever app is still in front is counted up to now.
                closeSession(nowMs)
                // Time since midnight, never negative; it caps the total below.
                val elapsed = (nowMs - dayStart).let { if (it < 0L) 0L else it }

                // Prefer the system's screen-interactive total where available
                val screenOnTotal: Long? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && usageStats != null) {
                    try {
                        // On API 28 and later, event stats of type 15 (screen interactive) give
                        // the total screen-on time, which is used instead of the per-app sum.
                        usageStats.queryEventStats(UsageStatsManager.INTERVAL_BEST, dayStart, nowMs)
                            ?.filter { it.eventType == 15 }
                            ?.sumOf { it.totalTime }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // Falls back to the per-app sum when the stats are unavailable, then clamps to
                // 0..elapsed so the total never exceeds the time since midnight.
                val total = (screenOnTotal ?: perApp.values.sum()).coerceIn(0L, elapsed)

                // The package with the most time wins; with no sessions there is no top app and an
                // empty label is passed on.
                val topEntry = perApp.entries.maxByOrNull { it.value }
                val topLabel = topEntry?.let { entry ->
                    try {
                        val info = ctx.packageManager.getApplicationInfo(entry.key, 0)
                        ctx.packageManager.getApplicationLabel(info).toString()
                    } catch (e: Exception) {
                        // If the app label can't be loaded, the text after the last dot of the
                        // package name is used, for example "a.b.notes" becomes "notes".
                        entry.key.substringAfterLast('.', entry.key)
                    }
                }
                ScreenTimeUsage(total, topLabel ?: "", true)
            }
        }

        val headerPaint = createNumberPaint(height, 9f, textStyle)
        CanvasDrawer.drawText(canvas, "UtilityTenFaces_20", ctx.getString(R.string.rt_screen_time_today_caps), 0f, height * 0.18f, headerPaint)
        // Without access the face shows a prompt and a hint instead of the numbers.
        if (!usage.hasAccess) {
            val promptPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(31f, height * 0.24f, textStyle), textStyle.bright)
            CanvasDrawer.drawTextFitted(canvas, "UtilityTenFaces_21", ctx.getString(R.string.rt_enable_access_caps), 0f, height * 0.51f, promptPaint, width)
            val hintPaint = textStyle.makePaint(textStyle.regularTypeface, SizeScale.scaledSize(12f, height * 0.1f, textStyle), textStyle.dim)
            CanvasDrawer.drawText(canvas, "UtilityTenFaces_22", ellipsizeText(ctx.getString(R.string.rt_tap_allow_usage), hintPaint, width * 0.85f), 0f, height * 0.72f, hintPaint)
        } else {
            val totalMs = usage.totalMs
            // Whole hours and leftover minutes, both truncated: 8,280,000 ms gives 2 hours and 18
            // minutes, and anything under an hour shows minutes only.
            val hours = totalMs / 3600000L
            val minutes = totalMs / 60000L % 60L
            CanvasDrawer.drawText(
                canvas, "UtilityTenFaces_23",
                if (hours > 0L) "${hours}h ${minutes}m" else "${minutes}m",
                0f, height * 0.57f,
                textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(50f, height * 0.38f, textStyle), textStyle.bright, -0.055f)
            )
            val appPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(14f, height * 0.12f, textStyle), textStyle.action)
            var topApp = usage.topApp
            // A blank top app, when access is granted but nothing was used, shows the no-activity
            // text.
            if (topApp.isBlank()) {
                topApp = ctx.getString(R.string.rt_no_activity_yet)
            }
            CanvasDrawer.drawText(canvas, "UtilityTenFaces_24", ellipsizeText(topApp, appPaint, width * 0.67f), 0f, height * 0.79f, appPaint)
        }

        // Decorative bars at the right
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        barPaint.color = textStyle.getDividerColor(31)
        val barsLeft = width * 0.78f
        for (i in 0 until 6) {
            // (i × 3) % 5 gives 0, 3, 1, 4, 2, 0 for i = 0..5, so the heights are 0.16, 0.385,
            // 0.235, 0.46, 0.31 and 0.16 of the height.
            val barHeight = ((i * 3 % 5) * 0.075f + 0.16f) * height
            val barX = i * width * 0.035f + barsLeft
            // The fifth bar, i = 4, is in the accent colour; the others use divider colours with
            // alphas 40 to 65. This overrides the colour set before the loop.
            barPaint.color = if (i == 4) textStyle.action else textStyle.getDividerColor(i * 5 + 40)
            val baseY = height * 0.86f
            val corner = width * 0.009f
            CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_25", RectF(barX, baseY - barHeight, width * 0.018f + barX, baseY), corner, corner, barPaint)
        }
    }

    private fun drawDeviceInfo(canvas: Canvas, width: Float, height: Float, textStyle: TextStyle) {
        // Device model header
        val rawModel = Build.MANUFACTURER + " " + Build.MODEL
        // Only the first character is title-cased, and only if it is lowercase; the rest of the
        // manufacturer and model stays as it is.
        val cleanModel = rawModel.trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

        val modelPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(28f, height * 0.22f, textStyle), textStyle.bright, -0.025f)
        CanvasDrawer.drawText(canvas, "UtilityTenFaces_29", fitText(cleanModel, modelPaint, width * 0.78f, 0.68f), 0f, height * 0.28f, modelPaint)

        val statHeader = createNumberPaint(height, 8.5f, textStyle)
        val ctx = textStyle.source as Context
        CanvasDrawer.drawText(canvas, "UtilityTenFaces_30", ctx.getString(R.string.rt_device_id_caps), 0f, height * 0.44f, statHeader)

        val memoryInfo = ActivityManager.MemoryInfo()
        // If the service is missing or the call fails, memoryInfo keeps its default totalMem,
        // which is then formatted as-is.
        val activityMgr = ctx.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        if (activityMgr != null) {
            try {
                activityMgr.getMemoryInfo(memoryInfo)
            } catch (e: Exception) {}
        }
        val ramFormatted = formatBytes(memoryInfo.totalMem)

        // An empty security patch string shows an em dash.
        val securityPatch = Build.VERSION.SECURITY_PATCH.takeIf { it.isNotBlank() } ?: "\u2014"

        val statsList = listOf(
            "ANDROID" to Build.VERSION.RELEASE,
            ctx.getString(R.string.rt_security_caps) to securityPatch,
            ctx.getString(R.string.rt_memory_caps) to ramFormatted
        )

        val boxGap = SizeScale.scaledSize(12f, width * 0.035f, textStyle)
        // Three equal cards with two gaps span the full width.
        val boxWidth = (width - boxGap * 2f) / 3f
        val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = textStyle.getDividerColor(24)
        }

        statsList.forEachIndexed { i, (label, value) ->
            val x = i * (boxWidth + boxGap)
            // Each card runs from 0.57 × height to the bottom, and its corner radius is 15% of its
            // shorter side.
            val boxRect = RectF(x, height * 0.57f, x + boxWidth, height)
            
            // Card background
            val cornerRadius = Math.min(boxRect.width(), boxRect.height()) * 0.15f
            CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_31", boxRect, cornerRadius, cornerRadius, boxPaint)
            
            // Value Font
            val valPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(16f, height * 0.14f, textStyle), if (i == 0) textStyle.action else textStyle.bright)
            
            // Label Font
            val subLabel = createNumberPaint(height, 7f, textStyle)
            
            // Only the value is fitted to 76% of the card width; the label is passed to the stack
            // unfitted.
            val fittedValue = fitText(value, valPaint, boxWidth * 0.76f, 0.58f)
            drawTextStack(
                canvas,
                listOf(fittedValue to valPaint, label to subLabel),
                boxWidth * 0.12f + x, boxRect.centerY(), height * 0.025f,
                key = "UtilityTenFaces_text_14"
            )
        }
    }

    private fun drawVolumeLevels(canvas: Canvas, width: Float, height: Float, textStyle: TextStyle) {
        val ctx = textStyle.source as Context
        // A missing AudioManager leaves every stream at level 0 over a maximum of 1, which draws
        // empty bars at 0%.
        val audioMgr = ctx.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        val streams = listOf(
            Triple(ctx.getString(R.string.rt_media_caps).uppercase(Locale.getDefault()), AudioManager.STREAM_MUSIC, 0),
            Triple(ctx.getString(R.string.rt_ring_caps), AudioManager.STREAM_RING, 1),
            Triple(ctx.getString(R.string.rt_alarm_caps), AudioManager.STREAM_ALARM, 2)
        )
        val gap = SizeScale.scaledSize(12f, width * 0.035f, textStyle)
        val columnWidth = (width - gap * 2f) / 3f
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        streams.forEachIndexed { i, (name, type, _) ->
            val level = if (audioMgr != null) {
                // A failed read counts as level 0.
                try { audioMgr.getStreamVolume(type) } catch (_: Exception) { 0 }
            } else {
                0
            }
            val max = if (audioMgr != null) {
                // A failed read counts as a maximum of 1; a reported 0 is also raised to 1 on the
                // next line before dividing.
                try { audioMgr.getStreamMaxVolume(type) } catch (_: Exception) { 1 }
            } else {
                1
            }
            val fraction = level.toFloat() / max.coerceAtLeast(1)
            val x = (columnWidth + gap) * i
            // Example: 7 of 15 gives 0.466, which is truncated to 46%.
            val percent = (100 * fraction).toInt().coerceIn(0, 100)

            val percentPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(28f, height * 0.3f, textStyle), textStyle.bright, -0.04f)
            val labelPaint = createNumberPaint(height, 8.5f, textStyle)
            drawTextStack(
                canvas,
                listOf("$percent%" to percentPaint, name to labelPaint),
                x, height * 0.4f, height * 0.015f,
                key = "UtilityTenFaces_text_3"
            )

            val barRect = RectF(x, height * 0.78f, x + columnWidth, height * 0.91f)
            barPaint.color = textStyle.getDividerColor(30)
            CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_4", barRect, barRect.height() / 2f, barRect.height() / 2f, barPaint)

            // Only the media bar, column 0, is filled in the accent colour; ring and alarm use a
            // stronger divider colour.
            barPaint.color = if (i == 0) textStyle.action else textStyle.getDividerColor(112)
            val fillRect = RectF(barRect.left, barRect.top, barRect.width() * fraction + barRect.left, barRect.bottom)
            CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_5", fillRect, barRect.height() / 2f, barRect.height() / 2f, barPaint)
        }
    }

    private fun drawFocusMode(canvas: Canvas, width: Float, height: Float, textStyle: TextStyle) {
        val ctx = textStyle.source as Context
        val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The focus state can only be read with notification policy access; without it the face
        // reads as off and shows the allow-access text.
        val isAllowed = nm != null && nm.isNotificationPolicyAccessGranted
        // Focus counts as on for any interruption filter other than INTERRUPTION_FILTER_ALL.
        val isDndOn = isAllowed && (nm == null || nm.currentInterruptionFilter != NotificationManager.INTERRUPTION_FILTER_ALL)

        val minDim = Math.min(width, height)
        val centerX = width / 2f
        val centerY = height * 0.42f
        val cradleRadius = minDim * 0.3f

        val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = Math.min(minDim * 0.055f, strokeUnit(textStyle) * 8f)
            strokeCap = Paint.Cap.ROUND
        }

        // Eight segments around the moon, six of them lit while focus is on
        for (i in 0 until 8) {
            // Segments 0–5 light up while focus is on, and 6 and 7 stay dim, so two dim segments
            // remain visible.
            ringPaint.color = if (isDndOn && i < 6) textStyle.action else textStyle.getDividerColor(34)
            // Segment i starts at −86° + 45i and sweeps 29°, leaving a 16° gap between neighbours
            // around the moon.
            CanvasDrawer.drawArc(
                canvas, "UtilityTenFaces_6",
                RectF(centerX - cradleRadius, centerY - cradleRadius, centerX + cradleRadius, centerY + cradleRadius),
                i * 45f + -86f, 29f, false, ringPaint
            )
        }

        // Crescent moon: a full disc covered by a background-coloured disc
        val moonPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        moonPaint.color = if (isDndOn) textStyle.action else textStyle.bright
        CanvasDrawer.drawCircle(canvas, "UtilityTenFaces_7", centerX - minDim * 0.018f, centerY, minDim * 0.12f, moonPaint)

        // The covering disc is shifted up and right and painted in a fixed colour for each theme;
        // it cuts a crescent out of the first disc.
        moonPaint.color = if (textStyle.isDarkTheme) 0xFF111116.toInt() else 0xFFF4F1F8.toInt()
        CanvasDrawer.drawCircle(canvas, "UtilityTenFaces_8", minDim * 0.045f + centerX, centerY - minDim * 0.035f, minDim * 0.115f, moonPaint)

        val headingPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(17f, height * 0.13f, textStyle), if (isDndOn) textStyle.action else textStyle.bright)
        // Missing access takes priority over the on/off state in the heading.
        val statusText = when {
            !isAllowed -> ctx.getString(R.string.rt_allow_access_caps)
            isDndOn -> ctx.getString(R.string.rt_focus_on_caps)
            else -> ctx.getString(R.string.rt_focus_off_caps)
        }
        drawFittedText(canvas, fitText(statusText, headingPaint, width * 0.78f, 0.62f), centerX, height * 0.78f, headingPaint, 0.0f, "UtilityTenFaces_text_4")

        val subtitlePaint = createNumberPaint(height, 7.5f, textStyle)
        drawFittedText(canvas, ctx.getString(R.string.rt_dnd_caps), centerX, height * 0.92f, subtitlePaint, 0f, "UtilityTenFaces_text_5")
    }

    /**
     * Draws two sensor tiles and a caption. Both tiles take their state from the same SDK check
     * (Android 12 or later), and so does the caption text.
     */
    private fun drawPrivacy(canvas: Canvas, width: Float, height: Float, textStyle: TextStyle) {
        // Sensor privacy toggles exist from Android 12
        val supportsToggles = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

        val gap = SizeScale.scaledSize(12f, width * 0.07f, textStyle)
        val boxWidth = (width - gap) / 2f
        val topY = height * 0.18f
        val bottomY = height * 0.73f
        val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG)

        val ctx = textStyle.source as Context
        // Each tile pairs a label with the boolean that sets its colours.
        val tiles = listOf(
            ctx.getString(R.string.rt_cam_caps) to supportsToggles,
            ctx.getString(R.string.rt_mic_caps) to supportsToggles
        )

        tiles.forEachIndexed { i, (label, state) ->
            val startX = (boxWidth + gap) * i
            val boxRect = RectF(startX, topY, startX + boxWidth, bottomY)

            // Tile block
            boxPaint.color = textStyle.getDividerColor(if (state) 40 else 22)
            // The tile's corner radius is 22% of its width; active tiles use a stronger divider
            // colour.
            CanvasDrawer.drawRoundRect(canvas, "UtilityTenFaces_9", boxRect, boxRect.width() * 0.22f, boxRect.width() * 0.22f, boxPaint)

            // Sensor dot
            boxPaint.color = if (state) textStyle.action else textStyle.dim
            CanvasDrawer.drawCircle(canvas, "UtilityTenFaces_10", boxRect.centerX(), boxRect.centerY() - boxRect.height() * 0.08f, Math.min(boxRect.width(), boxRect.height()) * 0.12f, boxPaint)

            val labelPaint = createNumberPaint(height, 8f, textStyle)
            drawFittedText(canvas, label, boxRect.centerX(), boxRect.bottom - boxRect.height() * 0.16f, labelPaint, 0.0f, "UtilityTenFaces_text_6")
        }

        val headerStyle = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(15f, height * 0.12f, textStyle), textStyle.bright)
        val statusStyle = createNumberPaint(height, 7f, textStyle)
        // The caption names sensor controls on supported versions, and the settings text
        // otherwise.
        val statusRes = if (supportsToggles) R.string.rt_sensor_controls_caps else R.string.rt_open_settings_caps
        drawTextStack(
            canvas,
            listOf(
                ctx.getString(R.string.rt_privacy_caps) to headerStyle,
                ctx.getString(statusRes) to statusStyle
            ),
            width / 2f, height * 0.87f, height * 0.01f,
            TextAlign.CENTER, "UtilityTenFaces_text_7", width * 0.92f
        )
    }

    private fun drawNetworkTelemetry(canvas: Canvas, width: Float, height: Float, textStyle: TextStyle) {
        val ctx = textStyle.source as Context
        val connectivity = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        var capabilities: NetworkCapabilities? = null
        if (connectivity != null) {
            try {
                // activeNetwork is null when offline, and any failure also leaves the capabilities
                // null, so the face shows the offline type.
                capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
            } catch (e: Exception) {}
        }
        // Transports are checked in this order, so a network that reports both Wi-Fi and VPN is
        // labelled Wi-Fi.
        val typeText = when {
            capabilities == null -> ctx.getString(R.string.rt_net_offline)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> ctx.getString(R.string.rt_net_wifi)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> ctx.getString(R.string.rt_net_mobile)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> ctx.getString(R.string.rt_net_ethernet)
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> "VPN"
            else -> ctx.getString(R.string.rt_net_connected)
        }
        // Online means the network is validated, not just connected; otherwise the type is drawn
        // dim and the no-internet label is shown.
        val isOnline = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // These are the link's estimated bandwidths in kbps; without capabilities both are 0 and
        // show as an em dash.
        val downKbps = capabilities?.linkDownstreamBandwidthKbps ?: 0
        val upKbps = capabilities?.linkUpstreamBandwidthKbps ?: 0

        val typePaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(28f, height * 0.28f, textStyle), if (isOnline) textStyle.bright else textStyle.dim, -0.035f)
        CanvasDrawer.drawText(canvas, "UtilityTenFaces_11", fitText(typeText, typePaint, width * 0.31f, 0.65f), 0f, height * 0.46f, typePaint)

        val statusPaint = createNumberPaint(height, 8.5f, textStyle)
        statusPaint.color = if (isOnline) textStyle.action else textStyle.dim
        CanvasDrawer.drawText(canvas, "UtilityTenFaces_12", ctx.getString(if (isOnline) R.string.rt_online_caps else R.string.rt_no_internet_caps), 0f, height * 0.72f, statusPaint)

        val downX = width * 0.4f
        // The up stack starts 48% of the way across the space right of downX.
        val upX = (width - downX) * 0.48f + downX
        val downPaint = textStyle.makePaint(textStyle.boldTypeface, SizeScale.scaledSize(20f, height * 0.21f, textStyle), textStyle.bright)
        val downLabelPaint = createNumberPaint(height, 7.5f, textStyle)
        // kbps is divided by 1000 with integer division, so 54,000 kbps reads "54 Mb/s".
        val downText = if (downKbps > 0) "${downKbps / 1000} Mb/s" else "\u2014"
        val upText = if (upKbps > 0) "${upKbps / 1000} Mb/s" else "\u2014"
        val rowY = height * 0.49f
        val rowGap = height * 0.02f
        drawTextStack(
            canvas,
            listOf(downText to downPaint, ctx.getString(R.string.rt_down_caps) to downLabelPaint),
            downX, rowY, rowGap,
            key = "UtilityTenFaces_text_8"
        )
        // The up value reuses the down value's text size so both figures match.
        val upPaint = textStyle.makePaint(textStyle.boldTypeface, downPaint.textSize, textStyle.bright)
        val upLabelPaint = createNumberPaint(height, 7.5f, textStyle)
        drawTextStack(
            canvas,
            listOf(upText to upPaint, ctx.getString(R.string.rt_up_caps) to upLabelPaint),
            upX, rowY, rowGap,
            key = "UtilityTenFaces_text_9"
        )

        // Signal bars at the right
        val barPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Offline bars use a dim divider colour; the bars do not reflect signal strength.
        barPaint.color = if (!isOnline) textStyle.getDividerColor(53) else textStyle.action
        barPaint.strokeWidth = Math.min(height * 0.035f, strokeUnit(textStyle) * 4f)
        barPaint.strokeCap = Paint.Cap.ROUND
        val barsLeft = width * 0.86f
        // Five round-capped lines rise from 0.16 × height to 0.56 × height in steps of 0.1,
        // starting at 86% of the width.
        for (i in 0 until 5) {
            val barX = i * width * 0.026f + barsLeft
            val barHeight = (i * 0.1f + 0.16f) * height
            val baseY = height * 0.71f
            CanvasDrawer.drawLine(canvas, "UtilityTenFaces_13", barX, baseY, barX, baseY - barHeight, barPaint)
        }
    }
}
