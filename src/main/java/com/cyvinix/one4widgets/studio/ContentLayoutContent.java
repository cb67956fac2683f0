/*
 * Top-level composable content for the studio screen. It fills the whole screen, pads for the
 * system bars and centers a BoxWithConstraints. The box's content is a BoxConstraintsContent built
 * from the fields captured here, which carries them down to the card. None of these values are
 * read or changed at this level.
 */
package com.cyvinix.one4widgets.studio;

import android.content.res.Configuration;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.navigation.AppPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLayoutContent extends Lambda implements Function2 {
    public final float maxWidth;
    public final AppPalette style;
    public final SurfaceThemeController section;
    public final boolean expanded;
    public final Configuration configuration;
    public final float spacing;
    public final State stateOne;
    public final State stateTwo;
    /**
     * Only passed through to BoxConstraintsContent, like the other captured fields.
     */
    public final MutableState scrollState;

    public ContentLayoutContent(float f, AppPalette one4Palette, SurfaceThemeController studioThemeController, boolean z, Configuration configuration, float f2, State state, State state2, MutableState mutableState) {
        super(2);
        this.maxWidth = f;
        this.style = one4Palette;
        this.section = studioThemeController;
        this.expanded = z;
        this.configuration = configuration;
        this.spacing = f2;
        this.stateOne = state;
        this.stateTwo = state2;
        this.scrollState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int intValue = ((Number)obj2).intValue();
        // With no input changes reported and a skipping composer, the group is skipped and the
        // previous layout stays.
        if ((intValue & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // fillMaxSize is applied before systemBarsPadding, so the insets are taken out of the
            // full screen area.
            Modifier modifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F));
            androidx.compose.ui.Alignment center = androidx.compose.ui.Alignment.Companion.getCenter();
            float maxWidth = this.maxWidth;
            AppPalette one4Palette = this.style;
            SurfaceThemeController studioThemeController = this.section;
            boolean z = this.expanded;
            Configuration configuration = this.configuration;
            float f = this.spacing;
            State state = this.stateOne;
            State state2 = this.stateTwo;
            // The false argument leaves min constraints unpropagated to the content. The content
            // lambda is remembered under a fixed key, so recompositions update it in place rather
            // than creating a new one.
            androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier, center, false, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1184675779, true, new BoxConstraintsContent(maxWidth, one4Palette, studioThemeController, z, configuration, f, state, state2, this.scrollState), composer, 54), composer, 3120, 4);
        }
        return Unit.INSTANCE;
    }
}
