package app.widget.render;

/**
 * The axis a StripLayout lays its items out along, and along which SeedComparator orders seeds.
 */
public enum InputValidator {
    HORIZONTAL,
    VERTICAL
}
