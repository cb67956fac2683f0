/*
 * Holds one static composable lambda wrapping EmptyStateItem.INSTANCE, for reuse as the
 * empty-catalog grid item.
 */
package app.catalog;

public abstract class CatalogComposables {
    public static final androidx.compose.runtime.internal.ComposableLambda emptyStateContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1130044162, false, EmptyStateItem.INSTANCE);
}
