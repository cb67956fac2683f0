package app.catalog;

/**
 * How the widget catalog orders its list: newest first, by name, or by size. The catalog
 * branches on the ordinal, so the order of the constants matters.
 */
public enum SortOrder {
    Newest,
    Name,
    Size
}
