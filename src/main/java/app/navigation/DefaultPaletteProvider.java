/*
 * Default factory for AppTheme.localPalette: it returns the dark palette that AppTheme.paletteFor
 * builds around NavPalette.defaultAccent.
 */
package app.navigation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPaletteProvider extends Lambda<Object> implements Function0<Object> {
    public static final DefaultPaletteProvider INSTANCE = new DefaultPaletteProvider(0);

    public DefaultPaletteProvider(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return AppTheme.paletteFor(NavPalette.defaultAccent);
    }
}
