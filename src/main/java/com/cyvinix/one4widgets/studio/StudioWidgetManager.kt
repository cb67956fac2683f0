/*
 * Turns saved studio designs into home-screen widget views and keeps them refreshed. An update
 * checks that the id belongs to one of the studio widget classes, loads the published design for
 * it, and may restyle it with the home style or a transparent surface. It lays the design out for
 * the widget's measured size and hands it to a layout chooser and memory-retry wrapper, which
 * calls back into the view builders here. Those builders render a foreground bitmap, a static or
 * animated background, and invisible tap targets placed over tappable nodes. The refresh entry
 * points also schedule minute ticks, periodic source work and per-widget updates.
 */
package com.cyvinix.one4widgets.studio

import android.app.Application
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.widget.RemoteViews
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.render.ScaledMeasure
import app.widget3.MinuteTicker
import com.cyvinix.one4widgets.widgets.MusicWidget
import app.widget3.BackgroundWork as StudioUpdateTask
import app.widget3.TileIntents
import app.widget3.TileType
import com.cyvinix.one4widgets.widgets.WidgetRefresh
import app.widget3.WidgetScheduler
import app.widget3.WidgetTheme
import java.util.concurrent.TimeUnit

object StudioWidgetManager {
    /** The object itself, as the Java callers name it (StudioWidgetManager.instance). */
    @JvmField
    val instance: StudioWidgetManager = this

    /**
     * Order matters: canvasFor indexes StudioWidgetSizes.defaultSizes by a class's position in
     * this list, so both lists must stay in the same order.
     */
    @JvmField
    val widgetClasses = listOf<Class<*>>(
        StudioSmallWidget::class.java,
        StudioWideSmallWidget::class.java,
        StudioSquareWidget::class.java,
        StudioStripWidget::class.java,
        StudioWideWidget::class.java,
        StudioTallWidget::class.java,
        StudioLargeWidget::class.java
    )
    /**
     * Created on first use and bound to the main looper, so tasks posted by postUpdate run on the
     * main thread.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    @JvmField
    var lastUpdate = 0L
    @JvmField
    var pendingSource: String = ""

    /**
     * True only when the id is positive, the framework knows the widget, and its provider is one
     * of widgetClasses inside this app's own package. runCatching turns any exception from the
     * lookup into false. The inner `return false` for a missing info leaves the whole function,
     * because the runCatching lambda is inlined.
     */
    @JvmStatic
    fun isStudioWidget(context: Context, widgetId: Int): Boolean {
        if (widgetId <= 0) return false
        return runCatching {
            val info = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId) ?: return false
            info.provider.packageName == context.packageName && widgetClasses.any { it.name == info.provider.className }
        }.getOrDefault(false)
    }

    /**
     * Reports whether any design placed on this provider depends on a clock, date, battery,
     * calendar, health, system or Bluetooth value. refreshAll passes the result to MinuteTicker
     * for each class.
     */
    @JvmStatic
    fun hasInfoCategory(context: Context, providerClass: String): Boolean {
        val heavy = setOf("clock", "date", "battery", "calendar", "health", "system", "bluetooth")
        return collectDependencies(context, providerClass).any { it in heavy }
    }

    /**
     * Returns the published design of every stored instance that has access and is still a placed
     * studio widget. Instances whose project cannot be loaded, or has no published design, are
     * dropped by mapNotNull.
     */
    @JvmStatic
    fun loadStudioDocuments(context: Context): ArrayList<WidgetDocument> {
        val repository = StudioCache.homeWidgetStore.getCache(context)
        context.getSharedPreferences("pro_data", Context.MODE_PRIVATE).getBoolean("is_pro", false)
        return repository.loadInstances()
            .filter { repository.hasAccess(it.widgetId, true) }
            .filter { isStudioWidget(context, it.widgetId) }
            .mapNotNull { repository.loadProject(it.projectId)?.published }
            .let(::ArrayList)
    }

    /**
     * Unions the dependency names of the published designs of accessible instances. A null
     * providerClass means all providers. A name matches either the full class name or its simple
     * name, so "StudioSmallWidget" also matches "com.x.StudioSmallWidget". Duplicates collapse in
     * the final set, and an empty store yields an empty set.
     */
    fun collectDependencies(context: Context, providerClass: String? = null): Set<String> {
        val repository = StudioCache.homeWidgetStore.getCache(context)
        context.getSharedPreferences("pro_data", Context.MODE_PRIVATE).getBoolean("is_pro", false)
        return repository.loadInstances()
            .filter { instance ->
                (providerClass == null || instance.provider == providerClass ||
                    instance.provider.substringAfterLast('.') == providerClass) &&
                    repository.hasAccess(instance.widgetId, true)
            }
            .flatMap { repository.loadProject(it.projectId)?.published?.dependencies() ?: emptySet() }
            .toSet()
    }

    /**
     * Default canvas for a provider class. An unknown class name gives index -1 and falls back to
     * the size at index 0, which belongs to the first class.
     */
    fun canvasFor(className: String): StudioCanvas {
        val sizes = StudioWidgetSizes.defaultSizes
        val index = widgetClasses.indexOfFirst { it.name == className }
        val size = sizes[if (index >= 0) index else 0]
        return StudioCanvas(size.first, size.second)
    }

    /**
     * The widget id is the request code and is part of the data URI, so each widget keeps its own
     * PendingIntent. Without that, FLAG_UPDATE_CURRENT would overwrite one shared intent's extras.
     */
    @JvmStatic
    fun editIntent(context: Context, widgetId: Int): PendingIntent = PendingIntent.getActivity(
        context,
        widgetId,
        Intent(context, StudioEditorActivity::class.java)
            .setData(Uri.parse("cyvinix://edit/$widgetId"))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    fun tapIntent(context: Context, widgetId: Int, actionId: String, tap: StudioTap): PendingIntent? {
        if (tap.kind == TapKind.NONE) return null
        if (tap.kind == TapKind.EDIT) return editIntent(context, widgetId)
        // Every HOME_ kind except HOME_SEARCH goes to StudioHomeActionActivity with the widget and
        // node ids.
        if (tap.kind.name.startsWith("HOME_")) {
            if (tap.kind == TapKind.HOME_SEARCH) {
                // Search is only sent to a known home app recorded for the host.
                StudioCache.homeWidgetStore.refreshHomeStatus(context, false)
                val pkg = context
                    .getSharedPreferences("studio_home_host", Context.MODE_PRIVATE)
                    .getString("package", null)
                    ?.takeIf { it in listOf("com.cyvinix.one4home") }
                if (pkg != null) {
                    val search =
                        Intent("com.cyvinix.one4home.action.OPEN_GLOBAL_SEARCH")
                            .setComponent(
                                ComponentName(
                                    pkg,
                                    "com.cyvinix.one4home.MainActivity"
                                )
                            )
                            .setData(Uri.parse("cyvinix://home-search/$widgetId/$actionId"))
                            .addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                            )
                    return PendingIntent.getActivity(
                        context,
                        "$widgetId/$actionId".hashCode(),
                        search,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                }
                return null
            } else {
                return PendingIntent.getActivity(
                    context,
                    "$widgetId/$actionId".hashCode(),
                    Intent(context, StudioHomeActionActivity::class.java)
                        .setData(Uri.parse("cyvinix://home-action/$widgetId/$actionId"))
                        .putExtra("widget_id", widgetId)
                        .putExtra("node_id", actionId),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }
        // These kinds are handled in the background by StudioActionReceiver through a broadcast,
        // not by an activity.
        if (tap.kind in setOf(TapKind.TOGGLE, TapKind.INCREMENT, TapKind.SET_STATE, TapKind.REFRESH, TapKind.TASKER)) {
            return PendingIntent.getBroadcast(
                context,
                "$widgetId/$actionId".hashCode(),
                Intent(context, StudioActionReceiver::class.java)
                    .setData(Uri.parse("cyvinix://action/$widgetId/$actionId"))
                    .putExtra("widget_id", widgetId)
                    .putExtra("node_id", actionId),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        // Tile-style taps reuse the tile intents. CALENDAR opens the DATE tile.
        val tile = when (tap.kind) {
            TapKind.CLOCK -> TileType.CLOCK; TapKind.CALENDAR -> TileType.DATE
            TapKind.WEATHER -> TileType.WEATHER; TapKind.MUSIC -> TileType.MUSIC
            else -> null
        }
        if (tile != null) return TileIntents.getTilePendingIntent(context, widgetId, tile)
        // Media buttons broadcast to MusicWidget. The action string selects the command, and any
        // of the three kinds other than PREVIOUS or NEXT means play/pause.
        if (tap.kind in setOf(TapKind.PLAY_PAUSE, TapKind.PREVIOUS, TapKind.NEXT)) {
            val action = when (tap.kind) {
                TapKind.PREVIOUS -> "com.cyvinix.one4widgets.PREV"
                TapKind.NEXT -> "com.cyvinix.one4widgets.NEXT"
                else -> "com.cyvinix.one4widgets.PLAY_PAUSE"
            }
            return PendingIntent.getBroadcast(
                context,
                "$widgetId/$actionId".hashCode(),
                Intent(context, MusicWidget::class.java).setAction(action).setData(Uri.parse("cyvinix://media/$widgetId/$actionId")),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
        // APP uses tap.target as a package name, and URL uses it as a browsable link. NEW_TASK is
        // added because the activity starts from outside any task.
        val intent = when (tap.kind) {
            TapKind.APP -> context.packageManager.getLaunchIntentForPackage(tap.target)
            TapKind.URL -> Intent(Intent.ACTION_VIEW, Uri.parse(tap.target)).addCategory(Intent.CATEGORY_BROWSABLE)
            else -> null
        } ?: return null
        return PendingIntent.getActivity(
            context,
            "$widgetId/$actionId".hashCode(),
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    @JvmStatic
    fun hasDependency(context: Context, dependency: String): Boolean = dependency in collectDependencies(context, null)

    /**
     * Sets the theme's current widget for this update and always clears the thread state, even if
     * rendering throws, so the setting cannot leak into the next widget's update.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        WidgetTheme.setCurrentWidget(widgetId)
        try {
            updateWidgetInternal(context, appWidgetManager, widgetId)
        } finally {
            WidgetTheme.clearThreadState()
        }
    }

    /**
     * Sequence: confirm the widget, load its published design, decide on native materials, apply
     * the home style, lay the design out for the current orientation's size, then render through
     * the retry wrapper. A missing design or missing access falls through to a one-line message
     * widget instead.
     */
    fun updateWidgetInternal(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        if (!isStudioWidget(context, widgetId)) return
        val repository = StudioCache.homeWidgetStore.getCache(context)
        val record = repository.loadProjectForWidget(widgetId)
        val rawDocument = record?.published
        // Wallpaper-glass designs render with a transparent surface when the host reports native materials.
        var nativeMaterials = false
        // Native materials are only considered for wallpaper-glass designs on widgets reported as
        // placed on home. Otherwise the flag stays false.
        if (rawDocument?.home?.wallpaperGlass == true && StudioCache.homeWidgetStore.isWidgetOnHome(context, widgetId)) {
            StudioCache.homeWidgetStore.refreshHomeStatus(context, false)
            nativeMaterials = context.getSharedPreferences("studio_home_host", Context.MODE_PRIVATE)
                .getBoolean("native_materials", false)
        }
        // The home style is applied only when the design asks for it. If no style is available,
        // the unstyled design is used.
        var styledDocument = rawDocument?.let {
            if (it.needsHomeStyle()) FormulaUtils.homeStyle(context)?.let { style ->
                FormulaUtils.applyHomeStyle(style, it)
            } ?: it
            else it
        }
        if (nativeMaterials) {
            styledDocument = styledDocument?.let {
                it.copy(canvas = it.canvas.copy(surface = StudioSurface(SurfaceKind.TRANSPARENT)))
            }
        }
        // Without a design, the canvas comes from the provider's default size. The info lookup
        // cannot be null here, because isStudioWidget already found it.
        val canvas = rawDocument?.canvas
            ?: canvasFor(appWidgetManager.getAppWidgetInfo(widgetId).provider.className)
        val density = context.resources.displayMetrics.density
        // The size for the current orientation drives the layout. Both orientation sizes are
        // computed below so the chooser can build views for each.
        val (actualWidth, actualHeight) = widgetSizeForOrientation(context, widgetId, canvas)
        // Sizes reach applySizeLayout in dp, so pixel values are divided by density. The
        // transparent surface is applied again after layout, so both the styled and the sized
        // design carry it.
        val document = styledDocument
            ?.let { StudioPanels.applySizeLayout(it, actualWidth / density, actualHeight / density) }
            ?.let {
                if (nativeMaterials) {
                    it.copy(canvas = it.canvas.copy(surface = StudioSurface(SurfaceKind.TRANSPARENT)))
                } else it
            }
        if (document != null) {
            context.getSharedPreferences("pro_data", Context.MODE_PRIVATE)
                .getBoolean("is_pro", false)
            if (repository.hasAccess(widgetId, true)) {
                val data = HomeWidgetStore.buildSnapshot(context, document, false)
                // Background animation needs an animated surface with at least two frames and is
                // turned off while power saving is on.
                val helperActive = document.canvas.surface.animated &&
                        document.canvas.surface.frames.size >= 2 &&
                        !(context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
                val portraitSize = widgetSize(context, widgetId, canvas, false)
                val landscapeSize = widgetSize(context, widgetId, canvas, true)
                BitmapMemoryRetry.retryWithScaleDown(
                    WidgetLayoutChooser(
                        portraitSize,
                        landscapeSize,
                        actualWidth,
                        actualHeight,
                        styledDocument,
                        document,
                        density,
                        context,
                        data,
                        helperActive,
                        nativeMaterials,
                        widgetId
                    ),
                    WidgetUpdater(appWidgetManager, widgetId, 1)
                )
                return
            }
        }
        // Builds a single centred text node inset 12 on every side of the canvas. On a 200 by 100
        // canvas the node is 176 by 76 at (12, 12).
        fun message(text: String): WidgetDocument {
            val node = StudioNode(
                name = "Studio",
                bounds = StudioBounds(12f, 12f, canvas.width - 24f, canvas.height - 24f),
                content = StudioValue(text),
                style = StudioStyle(fontSize = 16f, alignment = TextAlignment.CENTER)
            )
            return WidgetDocument(title = text, canvas = canvas, nodes = listOf(node))
        }
        // No design shows the choose-design message. A design whose widget lacks access shows the
        // limit message.
        val text = context.getString(if (document == null) R.string.studio_choose_design else R.string.studio_pro_limit)
        BitmapMemoryRetry.retryWithScaleDown(
            WidgetRemoteViewsFactory(context, message(text), actualWidth, actualHeight, widgetId),
            WidgetUpdater(appWidgetManager, widgetId, 0)
        )
    }

    /**
     * Picks the landscape or portrait size from the device's current configuration orientation.
     */
    @JvmStatic
    fun widgetSizeForOrientation(context: Context, widgetId: Int, canvas: StudioCanvas): Pair<Float, Float> {
        val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        return widgetSize(context, widgetId, canvas, landscape)
    }

    @JvmStatic
    fun widgetSize(context: Context, widgetId: Int, canvas: StudioCanvas, landscape: Boolean): Pair<Float, Float> {
        val options = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId)
        return FormulaUtils.fitWidgetSize(
            canvas,
            options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH),
            options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH),
            options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT),
            options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT),
            landscape,
            context.resources.displayMetrics.density
        )
    }

    @JvmStatic
    fun buildWidgetViews(
        document: WidgetDocument?,
        fallback: WidgetDocument,
        density: Float,
        context: Context,
        data: DataSnapshot,
        helperActive: Boolean,
        nativeMaterials: Boolean,
        widgetId: Int,
        widgetSize: Pair<Float, Float>,
        budgetScale: Float
    ): RemoteViews {
        val source = document ?: fallback
        val shaped = StudioPanels.applySizeLayout(source, widgetSize.first / density, widgetSize.second / density)
        val launcherDocument = if (nativeMaterials) {
            shaped.copy(
                canvas = shaped.canvas.copy(surface = StudioSurface(SurfaceKind.TRANSPARENT))
            )
        } else shaped
        val views = buildRemoteViews(
            context,
            launcherDocument,
            data,
            widgetSize.first,
            widgetSize.second,
            helperActive,
            budgetScale
        )
        val widgetWidth = widgetSize.first
        val widgetHeight = widgetSize.second
        val pixelToDp = context.resources.displayMetrics.density
        val tappedDocument = StudioPanels.applySizeLayout(
            launcherDocument,
            widgetWidth / pixelToDp,
            widgetHeight / pixelToDp
        )
        val canvasIntent = tapIntent(context, widgetId, "@canvas", tappedDocument.canvas.tap)
        // Taps that hit no node target reach the root and fire the canvas tap. A null intent
        // leaves the root without an action.
        views.setOnClickPendingIntent(R.id.studio_widget_root, canvasIntent)
        // Clears targets left from an earlier build of these views, so repeated updates do not
        // stack duplicate overlays.
        views.removeAllViews(R.id.studio_widget_targets)
        // Tap targets are placed on the rendered bounds, clamped to the widget.
        val fit = HomeWidgetStore.computeCanvasFit(tappedDocument, widgetWidth, widgetHeight)
        val targetDensity = context.resources.displayMetrics.density
        val fittedScale = fit.scale
        val measure = data.measure
        // Measurements are rescaled to the fitted scale and screen density, so resolved node
        // bounds match what was drawn.
        val pixelSnapshot = if (measure == null) data else data.copy(
            measure = ScaledMeasure(measure, fittedScale, targetDensity)
        )
        val resolved = HomeWidgetStore.resolveDocument(tappedDocument, pixelSnapshot, fit.width, fit.height)
        val targetNodes = ArrayList<ResolvedNode>()
        // Flattens the resolved tree into nodes with final bounds, starting from an identity
        // transform and scale 1. Nodes without a tap are skipped next.
        StudioRenderer.collectResolvedNodes(resolved, targetNodes, null, StudioTransform(), 1f, false, 0)
        targetNodes.asSequence()
            .filter { it.node.tap.kind != TapKind.NONE }
            .forEach { resolvedNode ->
                val rect = resolvedNode.bounds()
                // Node bounds are mapped through the fit scale and offset, then clamped inside the
                // widget. Right and bottom are clamped no lower than left and top, so sizes never
                // go negative. Example: x 10, y 20, width 50, height 30, scale 2, fit offset (5,
                // 0), widget 200 by 100 gives left 25, top 40, right 125, bottom 100.
                val left = (rect.x * fittedScale + fit.x).coerceIn(0f, widgetWidth)
                val top = (rect.y * fittedScale + fit.y).coerceIn(0f, widgetHeight)
                val right = ((rect.width + rect.x) * fittedScale + fit.x).coerceIn(left, widgetWidth)
                val bottom = ((rect.height + rect.y) * fittedScale + fit.y).coerceIn(top, widgetHeight)
                val width = right - left
                val height = bottom - top
                // Targets narrower or shorter than one pixel, including those clamped entirely off
                // the widget, are not added.
                if (width < 1f || height < 1f) return@forEach
                val target = RemoteViews(context.packageName, R.layout.widget_studio_target)
                // Each target is positioned by padding its wrapper and sized through its setWidth
                // and setHeight setters, since RemoteViews cannot set layout params directly.
                target.setViewPadding(R.id.studio_target_wrapper, left.toInt(), top.toInt(), 0, 0)
                target.setInt(R.id.studio_target, "setWidth", width.toInt())
                target.setInt(R.id.studio_target, "setHeight", height.toInt())
                // The node name becomes the target's accessibility label.
                target.setContentDescription(R.id.studio_target, resolvedNode.node.name)
                target.setOnClickPendingIntent(
                    R.id.studio_target,
                    tapIntent(context, widgetId, resolvedNode.node.id, resolvedNode.node.tap)
                )
                views.addView(R.id.studio_widget_targets, target)
            }
        return views
    }

    @JvmStatic
    fun buildRemoteViews(
        context: Context,
        document: WidgetDocument,
        data: DataSnapshot,
        targetWidth: Float,
        targetHeight: Float,
        helperActive: Boolean = false,
        budgetScale: Float
    ): RemoteViews {
        val sizedDocument = StudioPanels.applySizeLayout(
            document,
            targetWidth / context.resources.displayMetrics.density,
            targetHeight / context.resources.displayMetrics.density
        )
        val views = RemoteViews(context.packageName, R.layout.widget_studio)
        // Resets the animation container and makes the static background visible, so a reused
        // layout never keeps frames or visibility from an earlier build.
        views.removeAllViews(R.id.studio_widget_animation)
        views.setViewVisibility(R.id.studio_widget_animation, View.GONE)
        views.setViewVisibility(R.id.studio_widget_background, View.VISIBLE)
        // Prepared assets are collected once into an ordered map and shared by every render call
        // below.
        val profile = LinkedHashMap(WidgetRenderer.prepareAssets(context, sizedDocument, data))
        val metrics = context.resources.displayMetrics
        val frameCount = if (helperActive && sizedDocument.canvas.surface.animated) {
            sizedDocument.canvas.surface.frames.size
        } else 1
        // Pixel budget for the bitmaps of one update, derived from the screen size.
        val budget =
            (metrics.widthPixels.toLong().coerceAtLeast(1L) * metrics.heightPixels.coerceAtLeast(1) * 4)
                .coerceIn(16_000L, 4_000_000L).toInt()
        // Example: on a 1080 by 2400 screen, 1080 × 2400 × 4 is clamped to 4,000,000. With one
        // frame, reserved = min(240,000, 1,000,000) = 240,000, leaving 3,760,000 for the
        // foreground. With several frames, reserved = min(2,000,000, 2,000,000) = 2,000,000. Both
        // parts are then multiplied by budgetScale.
        val warmUpReserve = if (frameCount > 1) 2_000_000 else 240_000
        val reserved = kotlin.math.min(warmUpReserve, budget / (if (frameCount > 1) 2 else 4))
        val foregroundBudget = ((budget - reserved) * budgetScale).toInt()
        val backgroundBudget = (reserved * budgetScale).toInt()
        // Artwork-only designs render as one image, or one image per frame, using the whole
        // budget. The separate background view is hidden.
        if (ArtworkChangeApplier.isArtworkOnly(sizedDocument)) {
            val totalBudget = foregroundBudget + backgroundBudget
            views.setImageViewBitmap(R.id.studio_widget_background, null)
            views.setViewVisibility(R.id.studio_widget_background, View.GONE)
            val frames = sizedDocument.canvas.surface.frames
            // With animation, the total budget is divided evenly among the frames, so the frames
            // together stay within one budget.
            val factor = if (helperActive && sizedDocument.canvas.surface.animated && frames.size >= 2) frames.size else 1
            val artworkDensity = ArtworkChangeApplier.sizeForBudget(targetWidth, targetHeight, totalBudget / factor)
            if (factor == 1) {
                views.setImageViewBitmap(
                    R.id.studio_widget_image,
                    ArtworkChangeApplier.renderArtwork(
                        context,
                        sizedDocument,
                        data,
                        artworkDensity,
                        profile,
                        targetWidth,
                        0
                    )
                )
            } else {
                views.setImageViewBitmap(R.id.studio_widget_image, null)
                // Each frame is a child view of the animation container, which cycles through them
                // every frameMillis once made visible.
                frames.indices.forEach { index ->
                    val frame = RemoteViews(context.packageName, R.layout.widget_studio_frame)
                    frame.setImageViewBitmap(
                        R.id.studio_frame_image,
                        ArtworkChangeApplier.renderArtwork(
                            context,
                            sizedDocument,
                            data,
                            artworkDensity,
                            profile,
                            targetWidth,
                            index
                        )
                    )
                    views.addView(R.id.studio_widget_animation, frame)
                }
                views.setInt(
                    R.id.studio_widget_animation,
                    "setFlipInterval",
                    sizedDocument.canvas.surface.frameMillis
                )
                views.setViewVisibility(R.id.studio_widget_animation, View.VISIBLE)
            }
            views.setContentDescription(R.id.studio_widget_image, sizedDocument.title)
            return views
        }
        val artworkDensity = ArtworkChangeApplier.sizeForBudget(targetWidth, targetHeight, foregroundBudget)
        // The foreground render is told to skip the background, which is drawn separately below.
        val elementData = data.copy(values = data.values + ("studio.skipBackground" to "true"))
        views.setImageViewBitmap(
            R.id.studio_widget_image,
            WidgetRenderer.renderDocument(
                context,
                sizedDocument,
                elementData,
                artworkDensity.first,
                artworkDensity.second,
                profile,
                artworkDensity.first * metrics.density / targetWidth
            )
        )
        views.setContentDescription(R.id.studio_widget_image, sizedDocument.title)
        val frames = sizedDocument.canvas.surface.frames
        // Same animation condition as the artwork path. Each background frame gets
        // backgroundBudget divided by the frame count and is told its index through the
        // studio.backgroundFrame value.
        if (helperActive && sizedDocument.canvas.surface.animated && frames.size >= 2) {
            val frameDensity = ArtworkChangeApplier.sizeForBudget(targetWidth, targetHeight, backgroundBudget / frames.size)
            frames.indices.forEach { index ->
                val frame = RemoteViews(context.packageName, R.layout.widget_studio_frame)
                frame.setImageViewBitmap(
                    R.id.studio_frame_image,
                    WidgetRenderer.renderBackground(
                        context,
                        sizedDocument,
                        data.copy(values = data.values + ("studio.backgroundFrame" to index.toString())),
                        frameDensity.first,
                        frameDensity.second,
                        profile
                    )
                )
                views.addView(R.id.studio_widget_animation, frame)
            }
            // The static background is cleared and hidden so that only the animated frames show
            // behind the foreground.
            views.setImageViewBitmap(R.id.studio_widget_background, null)
            views.setViewVisibility(R.id.studio_widget_background, View.GONE)
            views.setInt(R.id.studio_widget_animation, "setFlipInterval", sizedDocument.canvas.surface.frameMillis)
            views.setViewVisibility(R.id.studio_widget_animation, View.VISIBLE)
        } else {
            // Without animation, one background bitmap uses the whole reserved budget.
            val backgroundDensity = ArtworkChangeApplier.sizeForBudget(targetWidth, targetHeight, backgroundBudget)
            views.setImageViewBitmap(
                R.id.studio_widget_background,
                WidgetRenderer.renderBackground(
                    context,
                    sizedDocument,
                    data,
                    backgroundDensity.first,
                    backgroundDensity.second,
                    profile
                )
            )
        }
        return views
    }

    /**
     * Renders a pin preview whose longer side is scaled to 640 and whose pixels are capped by a
     * fixed budget. Example: a 320 by 160 canvas gives scale min(2, 4) = 2, so 640 by 320 before
     * sizeForBudget.
     */
    fun buildPinPreview(application: Application, document: WidgetDocument): RemoteViews {
        val previewBudget = 640f
        val scale = minOf(
            previewBudget / document.canvas.width,
            previewBudget / document.canvas.height
        )
        val artworkDensity = ArtworkChangeApplier.sizeForBudget(
            document.canvas.width * scale,
            document.canvas.height * scale,
            560_000
        )
        val views = RemoteViews(application.packageName, R.layout.widget_pin_preview)
        // The preview shows the home style when the design asks for one.
        val style = if (document.needsHomeStyle()) FormulaUtils.homeStyle(application) else null
        val preview = (style?.let { FormulaUtils.applyHomeStyle(it, document) }) ?: document
        // The snapshot is built from the unstyled design, while assets and rendering use the
        // styled preview.
        val data = HomeWidgetStore.buildSnapshot(application, document, false)
        val outputWidth = artworkDensity.first
        val outputHeight = artworkDensity.second
        views.setImageViewBitmap(
            R.id.pin_preview_image,
            WidgetRenderer.renderDocument(
                application,
                preview,
                data,
                outputWidth,
                outputHeight,
                WidgetRenderer.prepareAssets(application, preview, data),
                null
            )
        )
        views.setContentDescription(R.id.pin_preview_image, document.title)
        return views
    }

    /** Redraws every placed studio widget, or, given [providerClass], only that class's widgets. */
    @JvmStatic
    fun updateAll(context: Context, providerClass: String?) {
        // Filters by full class name only, unlike collectDependencies, which also accepts simple
        // names. Each matching placed widget is updated in turn.
        val manager = AppWidgetManager.getInstance(context)
        widgetClasses.filter { providerClass == null || it.name == providerClass }.forEach { cls ->
            manager.getAppWidgetIds(ComponentName(context, cls)).forEach { updateWidget(context, manager, it) }
        }
    }

    /**
     * Re-registers minute ticks per provider, refreshes and reschedules the shared widget
     * scheduler, and keeps the periodic source work in step with the enabled sources.
     */
    @JvmStatic
    fun refreshAll(context: Context) {
        // Each class is ticked only while one of its designs depends on a time or system value, as
        // hasInfoCategory reports.
        widgetClasses.forEach { MinuteTicker.onWidgetStateChanged(context, it, hasInfoCategory(context, it.name)) }
        WidgetScheduler.refreshAll(context)
        WidgetScheduler.scheduleEnabled(context)
        val sources = StudioSourceRefresher.collectEnabledSources(context, null)
        val workManager = WorkManager.getInstance(context)
        // With no enabled sources, both the periodic work and the immediate source work are
        // cancelled.
        if (sources.isEmpty()) {
            workManager.cancelUniqueWork("studio_sources")
            workManager.cancelUniqueWork("studio_sources_now")
        } else {
            // The period is the smallest interval among enabled sources. UPDATE keeps the existing
            // unique work but applies the new period and constraints. WorkManager raises periods
            // below 15 minutes to its minimum.
            workManager.enqueueUniquePeriodicWork(
                "studio_sources",
                ExistingPeriodicWorkPolicy.UPDATE,
                PeriodicWorkRequestBuilder<StudioSourceWorker>(
                    sources.minOf { (it as StudioSource).intervalMinutes }.toLong(),
                    TimeUnit.MINUTES
                )
                    .setConstraints(StudioSourceRefresher.constraints)
                    .build()
            )
            // Also schedules a source refresh through StudioSourceRefresher.
            StudioSourceRefresher.scheduleRefresh(context, null, false)
        }
        WidgetRefresh.refreshProvider(context, "StudioWideWidget")
    }

    /**
     * Uses the application context so the queued task does not hold a shorter-lived context. The
     * task runs on the main thread through mainHandler.
     */
    fun postUpdate(context: Context, reason: String) {
        val application = context.applicationContext
        mainHandler.post(StudioUpdateTask(reason, application))
    }
}
