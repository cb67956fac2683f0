package com.cyvinix.one4widgets.studio

/**
 * The catalog of the phone's data bindings that the editor offers ([MetricCatalog]'s fields, each
 * with its label, type and group). The inline editor's field insert (app.lazylist.DispatchLambda
 * kind 11) gives a date binding that is not in it the pattern "d MMM yyyy".
 */
object BindingCatalog {
    /** The catalog field of [key], or null when the catalog has none. */
    @JvmStatic
    fun find(key: String): StudioField? = MetricCatalog.metricsByKey[key] as StudioField?
}
