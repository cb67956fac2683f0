package app.widget3

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.cyvinix.one4widgets.R
import java.io.File
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

/**
 * Widget text and bitmap helpers. RemoteViews cannot give a TextView a font from res/font, so text
 * in a chosen font is drawn into a bitmap shown by the ImageView next to the TextView (the
 * "<name>_img" view); with the system font the TextView itself shows the text.
 *
 * The overloads that end in an int mask are the forms the decompiled Java callers use: each set
 * bit says that the parameter at that position takes its default value.
 */
object WidgetHelper {

    /**
     * A purchase sync is running (BackgroundWork starts one; the sync's customer-info and error
     * callbacks in app.adapter.MultiTypeHolder clear it). Read and written under this object's
     * lock.
     */
    @JvmField
    var syncInProgress: Boolean = false

    /**
     * The in-app review request has started in this process (MainActivityTask kind 7 sets it under
     * this object's lock, so only one request starts).
     */
    @JvmField
    var reviewRequestStarted: Boolean = false

    /** Counts the widgets pin requests added, for the review request (PinResultReceiver). */
    @JvmField
    val registry = WidgetAdditionRecorder()

    /**
     * A bottom sheet showing [layoutRes]; with [expanded] it opens fully expanded, for sheets with
     * long lists. Returns the dialog and the inflated content.
     */
    @JvmStatic
    fun createBottomSheet(context: Context, layoutRes: Int, expanded: Boolean): Pair<BottomSheetDialog, View> {
        val dialog = BottomSheetDialog(context)
        val content = LayoutInflater.from(context).inflate(layoutRes, null)
        dialog.setContentView(content)
        if (expanded) {
            dialog.behavior.skipCollapsed = true
            dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return Pair(dialog, content)
    }

    // Global widget font chosen on the customize screen: 1 Gilroy, 2 Montserrat, 3 Inter,
    // 4 Manrope, 5 Sora, 6 Bricolage; anything else is the system font.
    @JvmStatic
    fun getWidgetFontIndex(context: Context): Int =
        context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).getInt("widget_font", 0)

    /** The font resource of one font index, bold or regular; null for the system font. */
    @JvmStatic
    fun getFontResId(index: Int, bold: Boolean): Int? = when (index) {
        1 -> if (bold) R.font.gilroy_extrabold else R.font.gilroy_light
        2 -> if (bold) R.font.montserrat_bold else R.font.montserrat_regular
        3 -> if (bold) R.font.inter else R.font.inter_light
        4 -> if (bold) R.font.manrope_semibold else R.font.manrope_light
        5 -> if (bold) R.font.sora_bold else R.font.sora_regular
        6 -> if (bold) R.font.bricolage_bold else R.font.bricolage_light
        else -> null
    }

    @JvmStatic
    fun getBoldFontResId(context: Context): Int? = getFontResId(getWidgetFontIndex(context), true)

    @JvmStatic
    fun getRegularFontResId(context: Context): Int? = getFontResId(getWidgetFontIndex(context), false)

    /**
     * Width in px available for text: the widget's reported minimum width (or [defaultDp] when
     * the host reports none) less [paddingDp], at least 1.
     */
    @JvmStatic
    fun getWidgetWidthDp(context: Context, manager: AppWidgetManager, widgetId: Int, paddingDp: Int, defaultDp: Int): Int {
        val options = manager.getAppWidgetOptions(widgetId)
        val minWidth = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 0) ?: 0
        val widthDp = if (minWidth > 0) minWidth else defaultDp
        val density = context.resources.displayMetrics.density
        return max(1, ((widthDp - paddingDp) * density).toInt())
    }

    /** Shows [text] in the TextView [textId], or drawn in [fontRes] into the ImageView [imgId]. */
    @JvmStatic
    fun bindText(
        views: RemoteViews, context: Context, textId: Int, imgId: Int, text: String, sizeSp: Float,
        color: Int, fontRes: Int?, letterSpacing: Float = 0f, offsetDp: Float = 0f,
    ) {
        if (fontRes == null) {
            showTextView(views, textId, imgId, text, sizeSp, color, letterSpacing)
            return
        }
        val paint = textPaint(context, fontRes, sizeSp, color, letterSpacing)
        val bitmap = drawLines(context, text, paint, Int.MAX_VALUE, 1, Layout.Alignment.ALIGN_NORMAL, offsetDp)
        showBitmap(views, textId, imgId, bitmap, text)
    }

    @JvmStatic
    fun bindText(
        views: RemoteViews, context: Context, textId: Int, imgId: Int, text: String, sizeSp: Float,
        color: Int, fontRes: Int?, letterSpacing: Float, offsetDp: Float, mask: Int,
    ) = bindText(
        views, context, textId, imgId, text, sizeSp, color, fontRes,
        if (mask and 0x100 != 0) 0f else letterSpacing, if (mask and 0x200 != 0) 0f else offsetDp,
    )

    /** One line shrunk (down to half the size) until it fits in [maxWidthPx]. */
    @JvmStatic
    fun bindFittedText(
        views: RemoteViews, context: Context, textId: Int, imgId: Int, text: String, sizeSp: Float,
        color: Int, fontRes: Int?, maxWidthPx: Int, letterSpacing: Float = 0f,
    ) = bindMultilineText(
        views, context, textId, imgId, text, sizeSp, color, fontRes, maxWidthPx, 1,
        Layout.Alignment.ALIGN_NORMAL, letterSpacing,
    )

    // Decompiled form: maxLines, letter spacing and the smallest size (sp) the text may shrink to.
    @JvmStatic
    fun bindFittedText(
        views: RemoteViews, context: Context, textId: Int, imgId: Int, text: String, sizeSp: Float,
        color: Int, fontRes: Int?, maxWidthPx: Int, maxLines: Int, letterSpacing: Float, minSizeSp: Float, mask: Int,
    ) = bindMultilineText(
        views, context, textId, imgId, text, sizeSp, color, fontRes, maxWidthPx,
        if (mask and 0x200 != 0) 1 else maxLines, Layout.Alignment.ALIGN_NORMAL,
        if (mask and 0x400 != 0) 0f else letterSpacing, minSizeSp,
    )

    /**
     * Wraps [text] to at most [maxLines] lines of [maxWidthPx], shrinking the size (not below
     * [minSizeSp], or half of [sizeSp] when that is 0) until it fits; what still does not fit ends
     * in an ellipsis.
     */
    @JvmStatic
    fun bindMultilineText(
        views: RemoteViews, context: Context, textId: Int, imgId: Int, text: String, sizeSp: Float,
        color: Int, fontRes: Int?, maxWidthPx: Int, maxLines: Int = 1,
        alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL, letterSpacing: Float = 0f, minSizeSp: Float = 0f,
    ) {
        val width = max(1, maxWidthPx)
        val lines = max(1, maxLines)
        val floor = if (minSizeSp > 0f) min(minSizeSp, sizeSp) else sizeSp / 2f
        var size = sizeSp
        var paint = textPaint(context, fontRes, size, color, letterSpacing)
        while (size > floor && !fits(text, paint, width, lines)) {
            size = max(floor, size - 0.5f)
            paint = textPaint(context, fontRes, size, color, letterSpacing)
        }
        if (fontRes == null) {
            showTextView(views, textId, imgId, text, size, color, letterSpacing)
            views.setInt(textId, "setMaxLines", lines)
            return
        }
        showBitmap(views, textId, imgId, drawLines(context, text, paint, width, lines, alignment, 0f), text)
    }

    @JvmStatic
    fun bindMultilineText(
        views: RemoteViews, context: Context, textId: Int, imgId: Int, text: String, sizeSp: Float,
        color: Int, fontRes: Int?, maxWidthPx: Int, maxLines: Int, letterSpacing: Float, minSizeSp: Float, mask: Int,
    ) = bindFittedText(views, context, textId, imgId, text, sizeSp, color, fontRes, maxWidthPx, maxLines, letterSpacing, minSizeSp, mask)

    /** [text] in [fontRes] at [sizeSp], as a bitmap just large enough for it. */
    @JvmStatic
    fun createTextBitmap(context: Context, text: String, fontRes: Int?, sizeSp: Float, color: Int): Bitmap =
        drawLines(context, text, textPaint(context, fontRes, sizeSp, color, 0f), Int.MAX_VALUE, 1, Layout.Alignment.ALIGN_NORMAL, 0f)

    /**
     * One line of [text] shrunk until it fits [maxWidthPx] and, when [maxHeightPx] is above 0,
     * that height too.
     */
    @JvmStatic
    fun createFittedTextBitmap(
        context: Context, text: String, fontRes: Int?, color: Int, maxWidthPx: Int, sizeSp: Float,
        maxHeightPx: Int = 0, letterSpacing: Float = 0f,
    ): Bitmap {
        val width = max(1, maxWidthPx)
        var size = sizeSp
        var paint = textPaint(context, fontRes, size, color, letterSpacing)
        while (size > 1f && (paint.measureText(text) > width || (maxHeightPx > 0 && lineHeight(paint) > maxHeightPx))) {
            size -= 0.5f
            paint = textPaint(context, fontRes, size, color, letterSpacing)
        }
        return drawLines(context, text, paint, width, 1, Layout.Alignment.ALIGN_NORMAL, 0f)
    }

    @JvmStatic
    fun createFittedTextBitmap(
        context: Context, text: String, fontRes: Int?, color: Int, maxWidthPx: Int, sizeSp: Float,
        maxHeightPx: Int, mask: Int,
    ): Bitmap = createFittedTextBitmap(context, text, fontRes, color, maxWidthPx, sizeSp, if (mask and 0x40 != 0) 0 else maxHeightPx)

    /** A small bold caption, e.g. the weekday of the LCD clock. */
    @JvmStatic
    fun createLabelBitmap(color: Int, context: Context, text: String): Bitmap =
        createTextBitmap(context, text, getBoldFontResId(context), 12f, color)

    /**
     * A progress ring [sizePx] wide: a faint full track and an arc of [percent] (0..100) from the
     * top, clockwise; the stroke is [strokeFraction] of the size.
     */
    @JvmStatic
    fun createRingBitmap(strokeFraction: Float, percent: Int, color: Int, sizePx: Int): Bitmap {
        val size = max(1, sizePx)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val stroke = size * strokeFraction
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            strokeCap = Paint.Cap.ROUND
        }
        val oval = RectF(stroke / 2f, stroke / 2f, size - stroke / 2f, size - stroke / 2f)
        paint.color = Color.argb(51, Color.red(color), Color.green(color), Color.blue(color))
        canvas.drawArc(oval, 0f, 360f, false, paint)
        paint.color = color
        canvas.drawArc(oval, -90f, 3.6f * percent.coerceIn(0, 100), false, paint)
        return bitmap
    }

    /** Height in px of one line of text at [sizeSp] in [fontRes]. */
    @JvmStatic
    fun measureTextLineHeight(context: Context, sizeSp: Float, viewId: Int, fontRes: Int?): Float =
        lineHeight(textPaint(context, fontRes, sizeSp, Color.BLACK, 0f)).toFloat()

    // Photos of the photo widgets: widget_photos/source_<id>_<slot>.jpg holds the picked image,
    // photo_<id>_<slot>.jpg is where older versions kept it; the crop lives in prefs photo_crop.
    @JvmStatic
    fun getSourcePhotoFile(context: Context, widgetId: Int, slot: Int): File =
        File(photoDir(context), "source_${widgetId}_$slot.jpg")

    @JvmStatic
    fun legacyPhotoFile(context: Context, widgetId: Int, slot: Int): File =
        File(photoDir(context), "photo_${widgetId}_$slot.jpg")

    @JvmStatic
    fun hasSavedPhoto(context: Context, widgetId: Int, slot: Int): Boolean = existingPhoto(context, widgetId, slot) != null

    @JvmStatic
    fun savePhotoCrop(context: Context, widgetId: Int, slot: Int, crop: Crop) {
        context.getSharedPreferences("photo_crop", Context.MODE_PRIVATE).edit()
            .putFloat("${widgetId}_${slot}_x", crop.focusX)
            .putFloat("${widgetId}_${slot}_y", crop.focusY)
            .putFloat("${widgetId}_${slot}_zoom", crop.zoom)
            .apply()
    }

    /** The saved crop, or the centre at zoom 1 when none was saved. */
    @JvmStatic
    fun loadPhotoCrop(context: Context, widgetId: Int, slot: Int): Crop {
        val prefs = context.getSharedPreferences("photo_crop", Context.MODE_PRIVATE)
        return Crop(
            prefs.getFloat("${widgetId}_${slot}_x", 0.5f),
            prefs.getFloat("${widgetId}_${slot}_y", 0.5f),
            prefs.getFloat("${widgetId}_${slot}_zoom", 1.0f),
        )
    }

    /** The whole stored photo (for cropping), or null when the slot has none. */
    @JvmStatic
    fun loadPhotoBitmap(context: Context, widgetId: Int, slot: Int): Bitmap? {
        val file = existingPhoto(context, widgetId, slot) ?: return null
        return decodeSampled(file, 2048)
    }

    /**
     * The slot's photo cut to the aspect of [width] x [height] around the saved crop focus and
     * zoom, scaled so that its longer side is at most [maxSidePx]; null when there is no photo.
     */
    @JvmStatic
    fun loadPhoto(context: Context, widgetId: Int, slot: Int, width: Int, height: Int, maxSidePx: Int): Bitmap? {
        val file = existingPhoto(context, widgetId, slot) ?: return null
        val source = decodeSampled(file, max(maxSidePx, 1) * 2) ?: return null
        val crop = loadPhotoCrop(context, widgetId, slot)
        val aspect = max(1, width).toFloat() / max(1, height)
        // The largest window of the target aspect, shrunk by the zoom.
        var cropW = source.width.toFloat()
        var cropH = cropW / aspect
        if (cropH > source.height) {
            cropH = source.height.toFloat()
            cropW = cropH * aspect
        }
        val zoom = max(1f, crop.zoom)
        cropW /= zoom
        cropH /= zoom
        val left = (crop.focusX * source.width - cropW / 2f).coerceIn(0f, source.width - cropW)
        val top = (crop.focusY * source.height - cropH / 2f).coerceIn(0f, source.height - cropH)
        val scale = min(1f, maxSidePx.toFloat() / max(cropW, cropH))
        val outW = max(1, (cropW * scale).toInt())
        val outH = max(1, (cropH * scale).toInt())
        val out = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888)
        Canvas(out).drawBitmap(
            source,
            android.graphics.Rect(left.toInt(), top.toInt(), (left + cropW).toInt(), (top + cropH).toInt()),
            android.graphics.Rect(0, 0, outW, outH),
            Paint(Paint.FILTER_BITMAP_FLAG),
        )
        source.recycle()
        return out
    }

    /** Removes every photo file and saved crop of a deleted widget. */
    @JvmStatic
    fun deletePhotos(context: Context, widgetId: Int) {
        photoDir(context).listFiles()?.forEach { file ->
            if (file.name.startsWith("source_${widgetId}_") || file.name.startsWith("photo_${widgetId}_")) file.delete()
        }
        val prefs = context.getSharedPreferences("photo_crop", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        prefs.all.keys.filter { it.startsWith("${widgetId}_") }.forEach { editor.remove(it) }
        editor.apply()
    }

    private fun photoDir(context: Context): File = File(context.filesDir, "widget_photos").apply { mkdirs() }

    private fun existingPhoto(context: Context, widgetId: Int, slot: Int): File? =
        getSourcePhotoFile(context, widgetId, slot).takeIf { it.exists() }
            ?: legacyPhotoFile(context, widgetId, slot).takeIf { it.exists() }

    private fun decodeSampled(file: File, maxSidePx: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while (max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSidePx) sample *= 2
        return BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private fun textPaint(context: Context, fontRes: Int?, sizeSp: Float, color: Int, letterSpacing: Float): TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            typeface = loadFont(context, fontRes)
            textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.resources.displayMetrics)
            this.color = color
            this.letterSpacing = letterSpacing
        }

    private fun loadFont(context: Context, fontRes: Int?): Typeface {
        if (fontRes == null) return Typeface.DEFAULT
        return try {
            ResourcesCompat.getFont(context, fontRes) ?: Typeface.DEFAULT
        } catch (e: Exception) {
            Typeface.DEFAULT
        }
    }

    private fun lineHeight(paint: TextPaint): Int = ceil(paint.fontMetrics.descent - paint.fontMetrics.ascent).toInt()

    private fun fits(text: String, paint: TextPaint, width: Int, maxLines: Int): Boolean {
        if (maxLines == 1) return paint.measureText(text) <= width
        return layout(text, paint, width, Int.MAX_VALUE, Layout.Alignment.ALIGN_NORMAL).lineCount <= maxLines
    }

    private fun layout(text: String, paint: TextPaint, width: Int, maxLines: Int, alignment: Layout.Alignment): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setAlignment(alignment)
            .setIncludePad(false)
            .setEllipsize(TextUtils.TruncateAt.END)
            .setMaxLines(maxLines)
            .build()

    private fun drawLines(
        context: Context, text: String, paint: TextPaint, maxWidthPx: Int, maxLines: Int,
        alignment: Layout.Alignment, offsetDp: Float,
    ): Bitmap {
        val natural = ceil(paint.measureText(text)).toInt()
        val width = max(1, if (maxLines == 1) min(natural, maxWidthPx) else maxWidthPx)
        val layout = layout(text, paint, width, maxLines, alignment)
        val offset = offsetDp * context.resources.displayMetrics.density
        val height = max(1, layout.height + offset.toInt().coerceAtLeast(0))
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate(0f, offset.coerceAtLeast(0f))
        layout.draw(canvas)
        return bitmap
    }

    private fun showTextView(views: RemoteViews, textId: Int, imgId: Int, text: String, sizeSp: Float, color: Int, letterSpacing: Float) {
        views.setTextViewText(textId, text)
        views.setTextColor(textId, color)
        views.setTextViewTextSize(textId, TypedValue.COMPLEX_UNIT_SP, sizeSp)
        views.setFloat(textId, "setLetterSpacing", letterSpacing)
        views.setViewVisibility(textId, View.VISIBLE)
        views.setViewVisibility(imgId, View.GONE)
    }

    private fun showBitmap(views: RemoteViews, textId: Int, imgId: Int, bitmap: Bitmap, text: String) {
        views.setImageViewBitmap(imgId, bitmap)
        views.setContentDescription(imgId, text)
        views.setViewVisibility(imgId, View.VISIBLE)
        views.setViewVisibility(textId, View.GONE)
    }

    // ---- pro unlock (the purchase check stays in force: "is_pro" is only set by PurchaseHandler) ----

    /** Whether the pro purchase is owned, as PurchaseHandler last stored it in "pro_data". */
    @JvmStatic
    fun isProUser(context: Context): Boolean =
        context.getSharedPreferences("pro_data", Context.MODE_PRIVATE).getBoolean("is_pro", false)

    /** Stores the pro state PurchaseHandler resolved from the owned purchases. */
    @JvmStatic
    fun setProStatus(context: Context, isPro: Boolean) {
        context.getSharedPreferences("pro_data", Context.MODE_PRIVATE).edit().putBoolean("is_pro", isPro).apply()
    }

    /**
     * The provider class names unlocked one by one (the unlock sheet's watch-ad reward), kept in
     * "widget_unlocks" under "providers".
     */
    private fun unlockedProviders(context: Context): Set<String> =
        context.getSharedPreferences("widget_unlocks", Context.MODE_PRIVATE).getStringSet("providers", emptySet()).orEmpty()

    /** A free widget, any widget for a pro user, or a pro widget unlocked on its own. */
    @JvmStatic
    fun isWidgetUnlocked(context: Context, widget: app.widget.ui.WidgetInfo): Boolean =
        !widget.isPro || isProUser(context) || widget.providerClass.name in unlockedProviders(context)

    /** How many pro widgets were unlocked one by one (the unlock sheet allows 10). */
    @JvmStatic
    fun countUnlockedProviders(context: Context): Int = unlockedProviders(context).size

    /** Unlocks one pro widget on its own (the unlock sheet's watch-ad reward, holders.NameHolder). */
    @JvmStatic
    fun unlockProvider(context: Context, providerClassName: String) {
        context.getSharedPreferences("widget_unlocks", Context.MODE_PRIVATE).edit()
            .putStringSet("providers", unlockedProviders(context) + providerClassName).apply()
    }

    /**
     * RevenueCat's public SDK key for this app. It is not in the tree (the lead decides); while it
     * is blank, configurePurchases throws and the purchase sync (BackgroundWork kind 0) logs that
     * it is unavailable. The sync only reports Play purchases to RevenueCat: the pro state still
     * comes from Play Billing alone (PurchaseHandler), so nothing is unlocked by it.
     */
    const val REVENUECAT_API_KEY = ""

    /** Configures RevenueCat's shared instance once (BackgroundWork's purchase sync needs it). */
    fun configurePurchases(context: Context) {
        if (com.revenuecat.purchases.Purchases.isConfigured) return
        check(REVENUECAT_API_KEY.isNotBlank()) { "RevenueCat API key not set" }
        com.revenuecat.purchases.Purchases.configure(
            com.revenuecat.purchases.PurchasesConfiguration.Builder(context.applicationContext, REVENUECAT_API_KEY).build()
        )
    }

    // ---- bitmap budgets ----

    /**
     * width x height scaled down, keeping the aspect, until it holds at most maxPixels pixels;
     * each side stays at least 1. A size already within the budget is returned as it is.
     */
    @JvmStatic
    fun computeSampleSize(width: Int, height: Int, maxPixels: Long): Size2 {
        val w = max(1, width)
        val h = max(1, height)
        val pixels = w.toLong() * h
        if (pixels <= maxPixels || maxPixels <= 0L) return Size2(w, h)
        val scale = Math.sqrt(maxPixels.toDouble() / pixels)
        return Size2(max(1, (w * scale).toInt()), max(1, (h * scale).toInt()))
    }

    /**
     * The pixel budget of one widget bitmap, from [memoryBytes], the bitmap memory a widget may
     * use (WidgetUtils.getDisplayWidthPx: 6 bytes per display pixel, as the launcher allows):
     * four fifths of it, as CanvasWidgets.getMemoryBudget leaves room for the rest of the views,
     * at 4 bytes per ARGB_8888 pixel. Never below 1.
     */
    @JvmStatic
    fun scaleCacheBudget(memoryBytes: Long): Long = maxOf(1L, memoryBytes * 4 / 5 / 4)

    // ---- billing ----

    /**
     * The one-time offer's price of a Play product (micros and currency code), or null without
     * product or offer.
     */
    @JvmStatic
    fun toPriceInfo(product: com.android.billingclient.api.ProductDetails?): Price? {
        val offer = product?.oneTimePurchaseOfferDetails ?: return null
        return Price(offer.priceCurrencyCode, offer.priceAmountMicros)
    }

    /** The Play Billing connection runWithBillingClient keeps while it stays connected. */
    @Volatile
    private var billingClient: com.android.billingclient.api.BillingClient? = null

    /**
     * Runs block with a connected Play Billing client, or with null when the store cannot be
     * reached (the paywall's price query and purchase flow, the restore button). A connection that is
     * still ready is reused; otherwise a new client is connected, whose purchases (from the billing
     * flow) go to PurchaseListener, which acknowledges an owned lifetime purchase and stores the pro
     * state. A null block only connects.
     */
    fun runWithBillingClient(context: Context, block: ((Any?) -> Any?)?) {
        val current = billingClient
        if (current != null && current.isReady) {
            block?.invoke(current)
            return
        }
        val appContext = context.applicationContext
        val client = com.android.billingclient.api.BillingClient.newBuilder(appContext)
            .setListener(purchaseListener(appContext))
            .enablePendingPurchases(
                com.android.billingclient.api.PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
            )
            .build()
        billingClient = client
        client.startConnection(object : com.android.billingclient.api.BillingClientStateListener {
            override fun onBillingSetupFinished(result: com.android.billingclient.api.BillingResult) {
                val ok = result.responseCode == com.android.billingclient.api.BillingClient.BillingResponseCode.OK
                block?.invoke(if (ok) client else null)
            }

            override fun onBillingServiceDisconnected() {
                if (billingClient === client) billingClient = null
            }
        })
    }

    /**
     * The billing flow's purchase listener, app.widget3.PurchaseListener (it acknowledges an owned
     * lifetime purchase and stores the pro state).
     */
    private fun purchaseListener(context: Context): com.android.billingclient.api.PurchasesUpdatedListener =
        PurchaseListener(context)

    /**
     * Acknowledges an owned purchase that is not acknowledged yet (Play refunds purchases left
     * unacknowledged for three days), through the connected billing client; without one it is left
     * for the next connection's purchase query.
     */
    @JvmStatic
    fun acknowledgePurchase(purchase: com.android.billingclient.api.Purchase) {
        if (purchase.isAcknowledged) return
        val client = billingClient ?: return
        val params = com.android.billingclient.api.AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        client.acknowledgePurchase(params) { }
    }

    // ---- news ----

    /**
     * The start screen's news (StartupCheck, four seconds after the startup checks): the oldest
     * unseen item of the feed in a dialog. Its button, a cancel and a dismiss all mark it seen, once
     * (the recorded flag they share).
     */
    suspend fun showUnseenNews(activity: android.app.Activity) {
        val repository = com.cyvinix.one4widgets.data.NewsRepository(activity)
        val item = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { repository.fetchUnseen() }
            .firstOrNull() ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val recorded = kotlin.jvm.internal.Ref.BooleanRef()
        val dialog = com.google.android.material.dialog.MaterialAlertDialogBuilder(activity)
            .setTitle(item.title)
            .setMessage(item.message)
            .setPositiveButton(android.R.string.ok, null)
            .create()
        dialog.setOnCancelListener(DismissRecordListener(recorded, repository, item, dialog))
        dialog.setOnDismissListener(DismissHandler(recorded, repository, item, 0))
        dialog.show()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(app.widget.ui.MultiActionClickListener(recorded, repository, item, dialog, 2))
    }

    /**
     * Records item as seen once (recorded guards against the dismiss and cancel paths both doing
     * it), then dismisses the dialog.
     */
    @JvmStatic
    fun markNewsSeenAndDismiss(
        recorded: kotlin.jvm.internal.Ref.BooleanRef,
        repository: com.cyvinix.one4widgets.data.NewsRepository,
        item: com.cyvinix.one4widgets.data.NewsItem,
        dialog: android.app.Dialog,
    ) {
        if (!recorded.element) {
            recorded.element = true
            repository.markSeen(item.id)
        }
        dialog.dismiss()
    }

    // ---- media sessions (MusicListenerService keeps the active one; the music widget's buttons use it) ----

    /** The session of the player MusicListenerService last chose; null before any. */
    @JvmField
    @Volatile
    var sessionToken: android.media.session.MediaSession.Token? = null

    /** A controller for the last chosen session, or null when none was chosen yet. */
    @JvmStatic
    fun getActiveMediaController(context: Context): android.media.session.MediaController? {
        val token = sessionToken ?: return null
        return android.media.session.MediaController(context.applicationContext, token)
    }

    /** The package of the player that was last active ("music_data" player_pkg), or null. */
    @JvmStatic
    fun getMusicPlayerPackage(context: Context): String? =
        context.getSharedPreferences("music_data", Context.MODE_PRIVATE).getString("player_pkg", null)?.takeIf { it.isNotEmpty() }

    /**
     * The session to show among controllers: only sessions with metadata count; a chosen player
     * (non-empty [player]) limits them to its package, and [playingOnly] to playing ones. Among
     * those a playing session wins, then the current one ([currentToken]), then the last active
     * player ([lastPackage]), then the first. Null when none is usable. The receiver and the mask
     * are the decompiled default-arguments form (no parameter here has a default to apply).
     */
    @JvmStatic
    fun selectBestMediaController(
        helper: WidgetHelper,
        controllers: List<*>,
        lastPackage: String?,
        currentToken: android.media.session.MediaSession.Token?,
        player: String,
        playingOnly: Boolean,
        mask: Int,
    ): MediaSelection? {
        val usable = controllers.filterIsInstance<android.media.session.MediaController>().filter { controller ->
            controller.metadata != null &&
                (player.isEmpty() || controller.packageName == player) &&
                (!playingOnly || controller.playbackState?.state == android.media.session.PlaybackState.STATE_PLAYING)
        }
        val best = usable.firstOrNull { it.playbackState?.state == android.media.session.PlaybackState.STATE_PLAYING }
            ?: usable.firstOrNull { currentToken != null && it.sessionToken == currentToken }
            ?: usable.firstOrNull { lastPackage != null && it.packageName == lastPackage }
            ?: usable.firstOrNull()
            ?: return null
        val metadata = best.metadata ?: return null
        val track = MusicTrack(
            metadata.getString(android.media.MediaMetadata.METADATA_KEY_TITLE) ?: "",
            metadata.getString(android.media.MediaMetadata.METADATA_KEY_ARTIST)
                ?: metadata.getString(android.media.MediaMetadata.METADATA_KEY_ALBUM_ARTIST) ?: "",
            metadata.getString(android.media.MediaMetadata.METADATA_KEY_ALBUM) ?: "",
            metadata.getLong(android.media.MediaMetadata.METADATA_KEY_DURATION),
        )
        return MediaSelection(best, metadata, best.playbackState, track)
    }

    // ---- pinning ----

    /** A provider's pending key, as WidgetPrefs.buildKey makes it: "pend_<simple name>_<suffix>". */
    private fun pendingKey(providerClass: String, suffix: String): String =
        "pend_" + providerClass.substringAfterLast('.') + "_" + suffix

    /**
     * Asks the launcher to pin [providerClass]. A choice made on the personalize sheet (background
     * style [background], -1 for none; background image [backgroundUri]; accent [accent], 0 for
     * none; tile choices [tiles]) is first staged under the provider's pending keys, which
     * PinResultReceiver copies onto the new widget. False where the launcher cannot pin. The mask
     * is the decompiled default-arguments form; the defaults are the "nothing chosen" values above.
     */
    @JvmStatic
    fun requestPinWidget(
        context: Context,
        providerClass: String,
        background: Int,
        backgroundUri: String?,
        accent: Int,
        tiles: Map<*, *>?,
        mask: Int,
    ): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O || !manager.isRequestPinAppWidgetSupported) return false
        val uri = backgroundUri.orEmpty()
        if (background >= 0 || uri.isNotEmpty() || accent != 0 || !tiles.isNullOrEmpty()) {
            val editor = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE).edit()
                .putBoolean(pendingKey(providerClass, "set"), true)
                .putInt(pendingKey(providerClass, "bg"), background)
                .putString(pendingKey(providerClass, "bgimage"), uri)
                .putInt(pendingKey(providerClass, "accent"), accent)
            editor.apply()
            // The tiles' colours, where PinResultReceiver's TileConfig.restoreSlotColors reads them.
            @Suppress("UNCHECKED_CAST")
            if (!tiles.isNullOrEmpty()) TileConfig.savePendingColors(context, providerClass, tiles as Map<String, Int>)
        }
        // PinResultReceiver, named by class name (the receiver is built with the widget providers).
        val callback = android.content.Intent(context, com.cyvinix.one4widgets.PinResultReceiver::class.java)
            .putExtra("provider", providerClass)
        // Mutable: the launcher adds the new widget id to the callback intent.
        val flags = android.app.PendingIntent.FLAG_UPDATE_CURRENT or
            (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) android.app.PendingIntent.FLAG_MUTABLE else 0)
        val pending = android.app.PendingIntent.getBroadcast(context, providerClass.hashCode(), callback, flags)
        return manager.requestPinAppWidget(android.content.ComponentName(context.packageName, providerClass), null, pending)
    }

    // ---- tap zones ----

    /**
     * The tap zones a drawn widget of [providerName] gets: its own [zones] while individual taps
     * are on (the widget's "individual_taps_<id>" setting, else the global one, else on), null
     * when they are off, so the whole picture takes the widget's one tap action.
     */
    @JvmStatic
    fun resolveWidgetTapTarget(context: Context, widgetId: Int, providerName: String, zones: app.widget.render.TapZones?): app.widget.render.TapZones? {
        if (zones == null) return null
        val prefs = context.getSharedPreferences("widget_config", Context.MODE_PRIVATE)
        val own = if (prefs.contains("individual_taps_$widgetId")) prefs.getBoolean("individual_taps_$widgetId", true) else null
        val global = if (prefs.contains("individual_taps_global")) prefs.getBoolean("individual_taps_global", true) else null
        return if (own ?: global ?: true) zones else null
    }

    /**
     * The paint AutoSizer measures [viewId]'s text with at [scale] times its base size [sizeSp]
     * (converted to pixels), in [fontRes] (the system font when null): the form of
     * [resolveTextStyle] scaled. LineBottomsFunction hands these on under other field names
     * (AutoSizer builds it with the size in sp, the view id, the font, the width and the base size).
     */
    @JvmStatic
    fun createWidgetTextPaint(context: Context, sizeSp: Float, viewId: Int, fontRes: Int?, scale: Float): TextPaint =
        textPaint(context, fontRes, sizeSp * scale, 0, 0f)

    // ---- fitting text to a view (AutoSizer) ----

    /** The font of the widgets' secondary labels: the regular face of the chosen widget font. */
    @JvmStatic
    fun getWidgetFont(context: Context): Int? = getRegularFontResId(context)

    /**
     * The paint the text of [viewId] is measured with: [sizeSp] in [fontRes] (null for the system
     * font), coloured [color]. AutoSizer takes its text size as the base size it scales from.
     */
    @JvmStatic
    fun resolveTextStyle(context: Context, sizeSp: Float, color: Int, fontRes: Int?, viewId: Int): TextPaint =
        textPaint(context, fontRes, sizeSp, color, 0f)

    /**
     * A label at its base size [baseSizeSp] in [fontResId], in the TextView or drawn into its
     * ImageView (bindText's form with the widget providers' argument names).
     */
    @JvmStatic
    fun bindFittedLabel(
        views: RemoteViews, context: Context, textId: Int, imgId: Int, text: String, baseSizeSp: Float,
        color: Int, fontResId: Int?,
    ) = bindText(views, context, textId, imgId, text, baseSizeSp, color, fontResId)

    /** bindMultilineText with no width to wrap at: the text on its own lines ("\n"), unshrunk. */
    @JvmStatic
    fun bindMultilineText(
        views: RemoteViews, context: Context, textId: Int, imgId: Int, text: String, sizeSp: Float,
        color: Int, fontRes: Int?,
    ) {
        val paint = textPaint(context, fontRes, sizeSp, color, 0f)
        val width = text.split('\n').maxOf { ceil(paint.measureText(it)).toInt() }
        bindMultilineText(views, context, textId, imgId, text, sizeSp, color, fontRes, max(1, width), max(1, text.count { it == '\n' } + 1))
    }

    // ---- written from their callers (StartupTask, AppComponentCallbacks, WidgetConfigClick) ----

    /**
     * Whether what the widgets are drawn with changed since the last check: the render signature of
     * [configuration] (RenderSignature.getConfigSnapshot: locales, night mode, density, font scale and weight,
     * palette) against the one stored at the last check, which it then replaces. The app's start and its
     * configuration-change callback schedule a redraw of the placed widgets only when this says so.
     */
    @JvmStatic
    fun checkRenderSignatureChanged(context: Context, configuration: android.content.res.Configuration): Boolean {
        val signature = RenderSignature.getConfigSnapshot(context, configuration).cacheKey()
        synchronized(this) {
            val prefs = context.getSharedPreferences("render_signature", Context.MODE_PRIVATE)
            if (prefs.getString("signature", null) == signature) return false
            prefs.edit().putString("signature", signature).apply()
            return true
        }
    }

    /**
     * The tile types a compact widget's tiles are filled from (app.widget.render.WidgetCatalog2
     * .compactWidgetsByName, looked up by the provider's simple name), each once, in tile order; none for
     * other widgets. The per-element taps dialog offers one row for each.
     */
    @JvmStatic
    fun tileTypes(provider: String): List<TileType> =
        (app.widget.render.WidgetCatalog2.compactWidgetsByName[provider.substringAfterLast('.')] ?: emptyList())
            .map { it.tile }
            .distinct()
}
