// Kinds/members of SwitchLambda that no file of the program constructs or calls, moved verbatim; left out of the
// build (README). Kinds 18 (a temperature rounded to the user's unit, its context read off an app.common.ContextSource
// that no file declares), 7 (a sun drawn with eight rays on an invented-name draw scope), 2 (an invented-name
// density conversion) and the last branch (an invented-name pattern handed to a callback): no file builds a
// SwitchLambda with these kinds (the live kinds are 11, 12, 14, 15, 19, 26, 27).
package app.widget.callbacks

import app.common.ContextSource
import android.content.Context
import app.navigation.AppPalette as WidgetPalette
import app.widget3.TempUnits as TemperatureFormat

@Suppress("UNCHECKED_CAST")
private fun switchLambdaUncalled(kind: Int, p1: Any?, target: Any?): Any? =
        when (kind) {
            18 -> {
                val celsius = (p1 as Number).toDouble()
                val context = (target as ContextSource).source as Context
                // The value passes through Float and comes back rounded to a whole degree of the
                // user's unit; an invalid temperature gives 0.
                TemperatureFormat.convertTemp(context, celsius.toFloat()).toDouble()
            }
            7 -> {
                val scope = p1 as r0.d_2
                val shade = C5.b_2.b(
                    o0.f_2.d(scope.c()) * 0.3f,
                    o0.f_2.b(scope.c()) * 0.5f,
                )
                val radius = o0.f_2.b(scope.c()) * 0.12f
                val p = target as WidgetPalette
                r0.d_2.b0(scope, p.amber, radius, shade, null, 120)
                // Eight rays at 45° steps, from 0° to 315°. Each runs from 1.45×radius to
                // 1.85×radius out from `shade`. For example, radius 20 draws from 29 to 37.
                for (i in 0 until 8) {
                    val a = Math.toRadians((45 * i).toDouble())
                    val cx = o0.c_2.d(shade)
                    val cy = o0.c_2.e(shade)
                    val dx = radius * 1.45f
                    val dy = radius * 1.45f
                    val outer = C5.b_2.b(
                        cx + dx * Math.cos(a).toFloat(), cy + dy * Math.sin(a).toFloat(),
                    )
                    val cx2 = o0.c_2.d(shade)
                    val cy2 = o0.c_2.e(shade)
                    val dx2 = radius * 1.85f
                    val dy2 = radius * 1.85f
                    val inner = C5.b_2.b(
                        cx2 + dx2 * Math.cos(a).toFloat(), cy2 + dy2 * Math.sin(a).toFloat(),
                    )
                    r0.d_2.H(scope, p.amber, outer, inner, scope.y(1.5f), 1, 480)
                }
                Unit
            }
            2 -> {
                (p1 as Number).toFloat()
                (target as b1.b_2).y(56)
            }
            else -> {
                val input = p1 as C8.k
                val pattern = C8.m_2.W(
                    input, d8.f_2.m
                )
                (target as (Any?) -> Any?)
                    .invoke(pattern)
                Unit
            }
        }


@Suppress("UNCHECKED_CAST")
private fun switchLambdaStudioUi(kind: Int, p1: Any?, target: Any?): Any? =
        when (kind) {
            else -> null
        }
