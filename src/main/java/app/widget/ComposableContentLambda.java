/*
 * Compose content function that renders the widget browser from the catalog fragment's two state
 * values. It skips the work when Compose reports that nothing changed.
 */
package app.widget;

import app.catalog.WidgetBrowserComponents;

public final class ComposableContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final WidgetCatalogFragment $catalog;
    public final float $density;

    public ComposableContentLambda(WidgetCatalogFragment widgetCatalogFragment, float f) {
        super(2);
        this.$catalog = widgetCatalogFragment;
        this.$density = f;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only when (changed & 11) equals 2 and composer.getSkipping() is true does it call K() instead of
        // building the browser.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            WidgetCatalogFragment widgetCatalogFragment = this.$catalog;
            // Reading both states here subscribes this scope, so a change to revision or columns
            // recomposes the browser. columns is divided by density; for example, 1080 / 2.5 =
            // 432.0.
            WidgetBrowserComponents.showWidgetBrowser(((Number) widgetCatalogFragment.revision.getValue()).intValue(), ((Number) widgetCatalogFragment.columns.getValue()).intValue() / this.$density, null, null, composer, 0, 12);
        }
        return kotlin.Unit.INSTANCE;
    }
}
