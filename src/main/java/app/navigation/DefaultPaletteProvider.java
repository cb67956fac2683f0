package app.navigation;

import v8.l_2;

/**
 * Default factory for AppTheme.localPalette. It builds the dark palette around
 * NavPalette.defaultAccent.
 */
public final class DefaultPaletteProvider extends l_2 implements u8.a_2 {
    public static final DefaultPaletteProvider INSTANCE = new DefaultPaletteProvider(0);

    public DefaultPaletteProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object a() {
        return AppTheme.paletteFor(NavPalette.defaultAccent);
    }
}
