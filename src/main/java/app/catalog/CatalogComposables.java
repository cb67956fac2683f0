package app.catalog;

public abstract class CatalogComposables {
    /**
     * Built once at class load around the shared EmptyStateItem, so every use shares this wrapper.
     */
    public static final e0.a_2 emptyStateContent = new e0.a_2(EmptyStateItem.INSTANCE, false, 1130044162);
}
