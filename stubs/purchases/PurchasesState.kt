// Stand-in for the purchases state of a newer RevenueCat than the ones served (9.3.0's PurchasesState has no
// diagnostics handler): where the SDK settings manager hands the 'diagnostics' setting on.
package purchases

class PurchasesState {
    @Volatile
    var diagnosticsHandler: DiagnosticsHandler? = null

    fun interface DiagnosticsHandler {
        fun a(enabled: Boolean?)
    }
}
