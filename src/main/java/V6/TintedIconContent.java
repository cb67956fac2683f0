package V6;

import app.navigation.AppPalette;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioUiGlue;

/**
 * Icon button contents of the studio screens, tinted from the palette they capture (a lambda group
 * the shrinker merged; kind tells which call site built it). PackListItem's: kind 12 the packs
 * header's button (look for installed packs again), kind 13 a pack card's open button.
 * StudioContentItem's: kind 14 the header's create button (opens the guided create, as its card
 * does), kind 15 its import button (picks a design file).
 */
public final class TintedIconContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final AppPalette palette;
    public final int kind;

    public TintedIconContent(AppPalette palette, int kind) {
        super(2);
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.ui.graphics.vector.ImageVector icon;
        int description;
        switch (this.kind) {
            case 12:
                icon = androidx.compose.material.icons.rounded.RefreshKt.getRefresh(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                description = R.string.studio_pack_import;
                break;
            case 13:
                icon = androidx.compose.material.icons.rounded.KeyboardArrowRightKt.getKeyboardArrowRight(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                description = R.string.studio_open;
                break;
            case 14:
                icon = androidx.compose.material.icons.rounded.AddKt.getAdd(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                description = R.string.studio_guided_create;
                break;
            case 15:
                icon = androidx.compose.material.icons.rounded.FileOpenKt.getFileOpen(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                description = R.string.studio_import_design;
                break;
            default:
                throw new IllegalStateException("V6.TintedIconContent kind " + this.kind + " is not written");
        }
        StudioUiGlue.icon(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(description, composer, 0), null, this.palette.accent, 0, composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
