package app.catalog;

import app.navigation.AppPalette;

/**
 * The project strip's add chip icon: a plus in the palette's accent colour (kind 16), and the
 * clear button's cross in the secondary text colour (kind 18), a project card's menu button's
 * "more" icon (kind 11, named MoreIconContent there). Written from their call sites in
 * StudioPanelContent, StudioIconLambda and StudioItemRenderer.
 */
public final class PaletteContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final AppPalette palette;
    public final int kind;

    public PaletteContent(AppPalette palette, int kind) {
        super(2);
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 11) {
            com.cyvinix.one4widgets.studio.StudioUiGlue.icon(androidx.compose.material.icons.rounded.MoreVertKt.getMoreVert(androidx.compose.material.icons.Icons.Rounded.INSTANCE),
                    null, null, this.palette.textSecondary, 0, composer, 0);
        } else if (this.kind == 18) {
            com.cyvinix.one4widgets.studio.StudioUiGlue.icon(androidx.compose.material.icons.rounded.CloseKt.getClose(androidx.compose.material.icons.Icons.Rounded.INSTANCE),
                    null, null, this.palette.textSecondary, 0, composer, 0);
        } else {
            com.cyvinix.one4widgets.studio.StudioUiGlue.icon(androidx.compose.material.icons.rounded.AddKt.getAdd(androidx.compose.material.icons.Icons.Rounded.INSTANCE),
                    null, null, this.palette.accent, 0, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
