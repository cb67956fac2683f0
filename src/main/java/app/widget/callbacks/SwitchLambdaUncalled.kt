// The last branch of SwitchLambda, which no file of the program builds, moved verbatim; left out of the build
// (README): it hands a sequence mapped through `d8.f_2.m`, a function object that no file shows and whose mapping
// its one use does not tell, to a callback. Kinds 18, 7, 2 and 27 are back in SwitchLambda.
package app.widget.callbacks

@Suppress("UNCHECKED_CAST")
private fun switchLambdaUncalled(kind: Int, p1: Any?, target: Any?): Any? =
        when (kind) {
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
