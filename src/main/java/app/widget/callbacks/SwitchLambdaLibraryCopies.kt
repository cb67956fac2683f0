// Kinds 0, 1, 3, 4, 5, 6, 8, 9, 10, 13, 17, 28 of SwitchLambda: copies of library internal code that the app's
// shrinker merged here (0, 5, 6, 13: kotlinx.serialization internals -- SerialDescriptorImpl and
// PluginGeneratedSerialDescriptor toString, ObjectSerializer descriptor, AbstractJsonTreeEncoder; 1: Compose
// Material3; 3: Compose animation Transition; 4: Compose UI text FontFamilyResolverImpl; 8, 9, 10: Compose
// runtime Choreographer frame clock, Recomposer, CompositionImpl; 17: RevenueCat's error handling of a
// PurchasesError; 28: Compose UI focus owner); the library
// builds its own, nothing in the app constructs them, and they can't compile against the library's public API.
// Kept verbatim, not built.
package app.widget.callbacks

import app.result.ResultValue

/**
 * Dispatches on kind and casts p1 and target to the types that kind expects, so pairing a kind
 * with the wrong arguments fails with ClassCastException. Kinds 0, 4 and 6 return a value, the
 * other listed kinds return Unit, and any unlisted kind also yields Unit.
 */
@Suppress("UNCHECKED_CAST")
private fun switchLambdaLibraryCopies(kind: Int, p1: Any?, target: Any?): Any? =
        when (kind) {
            17 -> {
                val error = p1 as ResultValue
                (target as I.BlockLibraryItems).e(error, false, i8.u_2.m)
                Unit
            }
            28 -> {
                (target as androidx.compose.ui.focus.b_2).a(
                    8,
                    false,
                    true,
                )
                Unit
            }
            13 -> {
                val item = p1 as V8.l_2
                val factory = target as W8.n_2
                factory.N(item, i8.m_2.Q0(factory.a) as String)
                Unit
            }
            10 -> {
                (target as W.t_2).v(p1)
                Unit
            }
            9 -> {
                val emitCause = p1 as Throwable
                // initCause keeps emitCause as the cause, so whoever receives cleanup can still
                // reach the original throwable.
                val cleanup = CancellationException("Recomposer effect job completed")
                cleanup.initCause(emitCause)
                val recomposer = target as W.q0_2
                // Both branches run while holding the lock on recomposer.b, so the job check and
                // the state write happen together.
                synchronized(recomposer.b) {
                    val runnerJob = recomposer.c
                    // With a job present, the state becomes ShuttingDown, the job is cancelled
                    // with cleanup, o is cleared and a completion callback is registered. Without
                    // a job, cleanup is kept in d and the state goes straight to ShutDown.
                    if (runnerJob != null) {
                        recomposer.r.i(null, W.k0_2.ShuttingDown)
                        runnerJob.c(cleanup)
                        recomposer.o = null
                        runnerJob.A(M7.SizeChoiceCallback(recomposer, 17, emitCause))
                    } else {
                        recomposer.d = cleanup
                        recomposer.r.i(null, W.k0_2.ShutDown)
                    }
                }
                Unit
            }
            8 -> {
                W.A_2.n.removeFrameCallback(
                    target as H0.e0_2,
                )
                Unit
            }
            6 -> {
                // Returns a String in the form "name: text" for index idx, taking e[idx] as the
                // name and the result of k(idx).b() as the text.
                val idx = (p1 as Number).toInt()
                val pairs = target as U8.Q
                pairs.e[idx] + ": " + pairs.k(idx).b()
            }
            5 -> {
                val source = target as U8.v_2
                (p1 as S8.a_2).b =
                    source.c as List<Annotation>
                Unit
            }
            4 -> {
                // The request is rebuilt with its first field set to null and its other four
                // fields copied, and the value of the lookup result is returned.
                val request = p1 as U0.D_2
                (target as U0.j)
                    .a(
                        U0.D_2(null, request.b, request.c, request.d, request.e)
                    ).value
            }
            3 -> {
                val scope = p1 as p0.N
                val progress =
                    ((target as v.d0_2)
                        .t.value as Number).toFloat()
                scope.b(progress)
                Unit
            }
            1 -> {
                val scope = p1 as p0.N
                val progress =
                    ((target as v.d_2).d() as Number).toFloat()
                val totalAngle = T.b1_2.d(scope, progress)
                val peakAngle = T.b1_2.e(scope, progress)
                // Guards the ratio against a zero divisor. For example, totalAngle 90 and
                // peakAngle 180 give 0.5, while a peakAngle of 0 gives 1.
                scope.h(
                    if (peakAngle == 0f) 1f
                    else totalAngle / peakAngle
                )
                scope.l(T.b1_2.c)
                Unit
            }
            0 -> {
                val idx = (p1 as Number).toInt()
                val descriptor = target as S8.h_2
                // Uses the same "name: text" form as kind 6, taking the name from f[idx] and the
                // text from g[idx].b().
                descriptor.f[idx] + ": " +
                    descriptor.g[idx].b()
            }
            else -> Unit
        }
