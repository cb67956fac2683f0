package app.widget.render;

/**
 * The glyph parts of a drawn weather icon (WeatherIconPainter): each condition family draws a set
 * of them, e.g. rain is CLOUD and DROPS, a partly cloudy day CLOUD and SMALL_SUN.
 */
public enum GridSpanSizeLookup {
    SUN,
    MOON,
    CLOUD,
    SMALL_SUN,
    SMALL_MOON,
    BARS,
    DROPS,
    FLAKES,
    BOLT
}
