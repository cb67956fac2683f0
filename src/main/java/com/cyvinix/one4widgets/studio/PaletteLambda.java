package com.cyvinix.one4widgets.studio;

import app.navigation.AppPalette;

/**
 * Written: the icons of the block library header's two buttons (StudioMenuContent), tinted with the
 * palette's text colour. Kind 1 is the back button (SectionAction returns to the parent tab), kind 2
 * the search toggle (FilterToggleAction).
 */
public final class PaletteLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final AppPalette palette;
    public final int kind;

    public PaletteLambda(AppPalette palette, int kind) {
        super(2);
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.kind == 1) {
            StudioUiGlue.icon(androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE), null, null, this.palette.text, 0, composer, 0);
        } else {
            StudioUiGlue.icon(androidx.compose.material.icons.rounded.SearchKt.getSearch(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, null, this.palette.text, 0, composer, 0);
        }
        return kotlin.Unit.INSTANCE;
    }
}
