package app.widget.render

// Kinds/members of FaceRenderer that no file of the program constructs or calls, moved verbatim;
// left out of the build (README). The program builds FaceRenderer only as a CanvasPainter (kinds 8
// and 11, UpdaterFaces); these are its Firebase-components registrar (kinds 24, 25), datatransport
// payload encoder, Compose colour-space transfer functions (kinds 27, 28) and apksig executor roles.

import androidx.compose.ui.graphics.colorspace.DoubleFunction
import com.google.android.datatransport.Transformer
import com.android.apksig.util.RunnablesExecutor
import com.android.apksig.util.RunnablesProvider
import com.google.firebase.datatransport.TransportRegistrar
import java.nio.charset.Charset

class FaceRendererUncalled(val kind: Int) : RunnablesExecutor, P3.d_2, Transformer<Any, Any>, DoubleFunction {

    override fun a(container: l4.n_2): Any {
        return when (kind) {
            // Kinds 24 and 25 pick their own entry point; every other kind uses a(container).
            24 -> TransportRegistrar.c(container)
            25 -> TransportRegistrar.b(container)
            else -> TransportRegistrar.a(container)
        }
    }

    override fun apply(input: Any): Any {
        // Input that is not a g6.O0_2 throws ClassCastException; the string result is returned as
        // UTF-8 bytes.
        val payload = input as g6.O0_2
        return h6.a_2.a.l(payload).toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * Only kinds 27 and 28 transform the value; every other kind returns the input unchanged.
     */
    override fun invoke(d: Double): Double {
        when (kind) {
            27 -> {
                // Linear to sRGB-encoded value
                var magnitude = if (d < 0.0) -d else d
                // Linear to sRGB: above the 0.0031308 knee this equals 1.055·m^(1/2.4) − 0.055,
                // written as (m^(1/2.4) − 0.055/1.055) / (1/1.055); below it the value is m·12.92.
                // Example: 0.5 gives about 0.735, and 0.002 gives about 0.0258.
                val divisor: Double
                if (magnitude >= 0.0031308049535603718) {
                    magnitude = Math.pow(magnitude, 0.4166666666666667) - 0.05213270142180095
                    divisor = 0.9478672985781991
                } else {
                    divisor = 0.07739938080495357
                }
                // The work is done on the magnitude and the sign is put back afterwards, so
                // negative inputs map to the mirror image of the positive curve instead of feeding
                // a negative base to Math.pow.
                return Math.copySign(magnitude / divisor, d)
            }
            28 -> {
                // sRGB-encoded to linear value
                val magnitude = if (d < 0.0) -d else d
                // Inverse of kind 27: above 0.04045 this is ((m + 0.055) / 1.055)^2.4, below it m
                // / 12.92. Example: 0.735 comes back to about 0.5. The sign is restored the same
                // way as in kind 27.
                return Math.copySign(
                    if (magnitude >= 0.04045) Math.pow(0.9478672985781991 * magnitude + 0.05213270142180095, 2.4)
                    else magnitude * 0.07739938080495357,
                    d
                )
            }
            else -> return d
        }
    }

    override fun execute(provider: RunnablesProvider) {
        provider.createRunnable().run()
    }

}
