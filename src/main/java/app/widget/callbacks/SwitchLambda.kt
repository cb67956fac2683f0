/*
 * Bundles many one-argument callbacks into one Function1 whose `invoke` picks a branch by the
 * integer `kind` and casts both the argument and the captured `target` to the types that branch
 * expects. Branches load studio documents, capitalise words, delete widget rows from SQLite,
 * update Compose float state, reconcile text styles, build dispose actions, convert temperatures,
 * refresh widget providers, open a wallpaper preview dialog, show a toast and draw a sun icon. The
 * meaning of `kind` and the type of `target` must agree when an instance is built.
 */
package app.widget.callbacks

import app.common.ContextSource
import app.lazylist.DisposeAction
import app.navigation.AppPalette as WidgetPalette
import app.promo.WallpaperPagerAdapter
import app.widget.SettingsFragment
import app.widget.WallpaperClickListener
import app.widget.ListSelectionCallback as WallpaperPageCallback
import app.widget.WallpapersFragment
import app.widget.ui.ClickDispatcher
import app.widget.ui.WidgetInfo
import app.widget3.ProductDetailsHolder
import app.widget3.TempUnits as TemperatureFormat
import app.widget3.WidgetRefresher2
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.cyvinix.one4widgets.R
import com.cyvinix.one4widgets.studio.PendingRequest
import com.cyvinix.one4widgets.studio.StudioDesignFilters
import com.cyvinix.one4widgets.studio.StudioHomePreview
import com.cyvinix.one4widgets.studio.StudioNamedStyle
import com.cyvinix.one4widgets.studio.StudioNode
import com.cyvinix.one4widgets.studio.TextPart
import com.cyvinix.one4widgets.studio.LoadDocumentLambda
import com.cyvinix.one4widgets.studio.StudioWidgetConfigActivity
import com.cyvinix.one4widgets.studio.WidgetDocument
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.app.Dialog
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import app.ui.DrawGlue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density

// Merged callback: `kind` selects the behaviour, `target` is the captured value.
class SwitchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Every branch casts `p1` and `target` without checks, so a mismatched pairing throws
     * ClassCastException. Kinds with no branch fall to `else` and return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            27 -> {
                val doc = p1 as WidgetDocument
                val activity = target as StudioWidgetConfigActivity
                // lifecycleScope ties the load coroutine to the activity, so it is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch(
                    block = LoadDocumentLambda(activity, doc),
                )
                Unit
            }
            26 -> {
                val word = p1 as String
                val locale = target as Locale
                // An empty word is returned unchanged. Otherwise only the first character is
                // title-cased with the given locale, so "hello" becomes "Hello". `titlecase`
                // returns a String because some characters expand to more than one.
                if (word.isEmpty()) word
                else word[0].titlecase(locale) + word.substring(1)
            }
            25 -> {
                val db = p1 as SQLiteDatabase
                val widgetIds = target as IntArray
                // Issues one DELETE per widget id, each bound as a string argument. An empty array
                // deletes nothing.
                for (id in widgetIds) {
                    db.delete(
                        "instances",
                        "widget_id=?",
                        arrayOf(id.toString())
                    )
                }
                Unit
            }
            24 -> {
                (target as androidx.compose.runtime.MutableFloatState).floatValue = (p1 as Number).toFloat()
                Unit
            }
            23 -> {
                val node = p1 as StudioNode
                val map = target as LinkedHashMap<String, StudioNamedStyle>
                val named = map[node.textStyleId]
                // The link to a named style is dropped when the node has a style id and either
                // that id is missing from the map or the seven compared text properties differ. A
                // node with an empty id is never changed. For example, id "h1" with no "h1" entry
                // gives a copy whose id is "".
                val differs =
                    node.textStyleId.isNotEmpty() &&
                        (named == null ||
                            TextPart(
                                named.style.font, named.style.fontSize, named.style.bold,
                                named.style.letterSpacing, named.style.lineSpacing,
                                named.style.weight, named.style.italic
                            ) !=
                            TextPart(
                                node.style.font, node.style.fontSize, node.style.bold,
                                node.style.letterSpacing, node.style.lineSpacing,
                                node.style.weight, node.style.italic
                            ))
                if (differs) node.copy(textStyleId = "") else node
            }
            22 ->
                DisposeAction(8, target as Bitmap)
            21 ->
                DisposeAction(7, target as StudioHomePreview)
            20 ->
                (p1 as StudioDesignFilters.Material) === (target as StudioDesignFilters.Material)
            19 -> {
                (target as PendingRequest).source.close()
                Unit
            }
            18 -> {
                val celsius = (p1 as Number).toDouble()
                val context = (target as ContextSource).source as Context
                // The value passes through Float and comes back rounded to a whole degree of the
                // user's unit; an invalid temperature gives 0.
                TemperatureFormat.convertTemp(context, celsius.toFloat()).toDouble()
            }
            16 -> {
                val details = p1 as com.android.billingclient.api.ProductDetails?
                (target as (Any?) -> Any?).invoke(
                    if (details != null) ProductDetailsHolder(details) else null
                )
                Unit
            }
            15 -> {
                WidgetRefresher2.refreshProvider(
                    p1 as Context,
                    target as Class<*>,
                )
                Unit
            }
            14 -> (p1 as WidgetInfo)
                .providerClass.simpleName in target as Set<*>
            12 -> {
                val selected = p1 as com.cyvinix.one4widgets.data.Wallpaper
                val fragment = target as WallpapersFragment
                // When the fragment has no wallpapers, the pager shows just the selected one.
                val pool = fragment.wallpapers.ifEmpty {
                    listOf(selected)
                }
                val initialIndex =
                    pool.indexOf(selected).takeIf { it >= 0 } ?: 0

                val dialog = Dialog(
                    fragment.requireContext(),
                    android.R.style.Theme_Black_NoTitleBar_Fullscreen
                )
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(R.layout.dialog_wallpaper_preview)
                // The `!!` calls throw if the inflated layout lacks any of these views.
                val pager = dialog.findViewById<ViewPager2>(R.id.pager_wallpaper)!!
                val btnClose = dialog.findViewById<ImageView>(R.id.btn_close)!!
                val title = dialog.findViewById<TextView>(R.id.text_name)!!
                val btnDownload = dialog.findViewById<MaterialButton>(R.id.btn_download)!!
                val btnApply = dialog.findViewById<MaterialButton>(R.id.btn_apply)!!

                // The adapter is set before setCurrentItem so there are pages to move to. `false`
                // skips the scroll animation.
                pager.adapter = WallpaperPagerAdapter(pool)
                pager.setCurrentItem(initialIndex, false)
                // Sets the title for the starting page directly. The callback registered next is
                // given the same pool and title view.
                WallpapersFragment.updateTitle(pool, title, initialIndex)
                pager.registerOnPageChangeCallback(
                    WallpaperPageCallback(
                        pool,
                        title
                    )
                )

                btnClose.setOnClickListener(ClickDispatcher(10, dialog))
                // The download and apply listeners are the same class, built with the fragment and
                // dialog arguments in opposite order.
                btnDownload.setOnClickListener(
                    WallpaperClickListener(fragment, dialog, pool, pager)
                )
                btnApply.setOnClickListener(
                    WallpaperClickListener(dialog, fragment, pool, pager)
                )
                dialog.show()
                Unit
            }
            11 -> {
                Toast.makeText(
                    (target as SettingsFragment).requireContext(),
                    R.string.privacy_choices_unavailable,
                    Toast.LENGTH_SHORT,
                ).show()
                Unit
            }
            7 -> {
                val scope = p1 as DrawScope
                // The sun sits at 30% of the width and 50% of the height, with a radius of 12% of
                // the height. For a 100x50 canvas that is centre (30, 25) and radius 6.
                val shade = Offset(
                    scope.size.width * 0.3f,
                    scope.size.height * 0.5f,
                )
                val radius = scope.size.height * 0.12f
                val p = target as WidgetPalette
                scope.drawCircle(Color(p.amber.toULong()), radius, shade)
                // Draws eight rays at 45-degree steps covering the full circle. Each runs from
                // 1.45 to 1.85 radii from the centre: with radius 6, from 8.7 to 11.1 px out.
                for (i in 0 until 8) {
                    val a = Math.toRadians((45 * i).toDouble())
                    val cx = shade.x
                    val cy = shade.y
                    val dx = radius * 1.45f
                    val dy = radius * 1.45f
                    val outer = Offset(
                        cx + dx * Math.cos(a).toFloat(), cy + dy * Math.sin(a).toFloat(),
                    )
                    val cx2 = shade.x
                    val cy2 = shade.y
                    val dx2 = radius * 1.85f
                    val dy2 = radius * 1.85f
                    val inner = Offset(
                        cx2 + dx2 * Math.cos(a).toFloat(), cy2 + dy2 * Math.sin(a).toFloat(),
                    )
                    // Stroke width is 1.5 passed through DrawGlue.toPx with this scope, using
                    // round caps.
                    scope.drawLine(Color(p.amber.toULong()), outer, inner, DrawGlue.toPx(scope, 1.5f), StrokeCap.Round)
                }
                Unit
            }
            2 -> {
                (p1 as Number).toFloat()
                // The result depends only on the density in `target`. `p1` must still be a Number
                // or the cast above throws.
                DrawGlue.toPx(target as Density, 56f)
            }
            else -> Unit
        }
}
