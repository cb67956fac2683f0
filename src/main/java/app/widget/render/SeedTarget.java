package app.widget.render;

/**
 * What a Seed's box belongs to. Nothing in the tree shows more than its identity, which Seed's
 * equals and hashCode use.
 */
public final class SeedTarget {
}
