/*
 * Composable body for a BoxWithConstraints that draws the studio's main card. It narrows and pads
 * a full-width modifier, caps the card height using the smaller of the box's measured max width
 * and the captured maxWidth, and draws a rounded surface in the palette's card and text colors.
 * The surface's content is a remembered StudioMotionClipContent built from the same captured
 * fields, so every value this object holds is forwarded one level down unchanged.
 * ContentLayoutContent creates it as the box's content lambda.
 */
package com.cyvinix.one4widgets.studio;

import android.content.res.Configuration;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.navigation.AppPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BoxConstraintsContent extends Lambda implements Function3 {
    /**
     * Upper bound on the width used for the height cap. At invoke time it is compared with the
     * box's own max width.
     */
    public final float maxWidth;
    public final AppPalette style;
    public final SurfaceThemeController section;
    public final boolean expanded;
    public final Configuration configuration;
    public final float spacing;
    /**
     * This field and stateTwo are cast to MutableFloatState when the inner content is built. Any
     * other State type here fails with a ClassCastException at that point.
     */
    public final State stateOne;
    public final State stateTwo;
    /**
     * Forwarded only to StudioMotionClipContent. This class never reads or writes it.
     */
    public final MutableState scrollState;

    public BoxConstraintsContent(float f, AppPalette one4Palette, SurfaceThemeController studioThemeController, boolean z, Configuration configuration, float f2, State state, State state2, MutableState mutableState) {
        super(3);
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

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.BoxWithConstraintsScope BoxWithConstraints = (androidx.compose.foundation.layout.BoxWithConstraintsScope) obj;
        Composer composer2 = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(BoxWithConstraints, "$this$BoxWithConstraints");
        // When the caller has not reported change bits for the scope argument, they are worked out
        // here with composer.changed. This lets the skip check below account for a new scope.
        if ((intValue & 14) == 0) {
            intValue |= composer2.changed(BoxWithConstraints) ? 4 : 2;
        }
        // If the change bits show no input changed and the composer is skipping, the previous
        // output is kept and no new surface is emitted.
        if ((intValue & 91) == 18 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            // Order matters: the width is limited to 0..560, the modifier is then made to fill the
            // width, and padding of 12 is added last.
            Modifier modifier = app.navigation.ThemeValues.padding(StudioUiGlue.widthIn(Modifier.Companion, 0.0f, 560, 1).then(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F)), 12);
            // Example: a box max width of 400 and a maxWidth of 300 give 300. The height cap below
            // is then max(300 - 24, 120) = 276. A capped width of 100 gives max(76, 120) = 120.
            float cappedWidth = Math.min(app.navigation.ThemeValues.maxWidth(BoxWithConstraints), this.maxWidth);
            // The same 24 is subtracted from the width below and passed to the rounded shape.
            float margin = 24;
            // The card's maximum height follows the available width minus the margin, bounded against 120.
            Modifier modifier2 = StudioUiGlue.heightIn(modifier, 0.0f, Math.max(cappedWidth - margin, 120), 1);
            androidx.compose.foundation.shape.RoundedCornerShape shape = StudioUiGlue.rounded(margin);
            AppPalette style = this.style;
            // The lambda is remembered under a fixed key. Recomposition reuses the same instance
            // and only updates the captured block.
            androidx.compose.runtime.internal.ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1267034718, true, new StudioMotionClipContent(this.section, this.expanded, this.configuration, style, this.spacing, (androidx.compose.runtime.MutableFloatState) this.stateOne, (androidx.compose.runtime.MutableFloatState) this.stateTwo, this.scrollState), composer2, 54);
            StudioUiGlue.surface(modifier2, shape, style.card, style.text, 112, content, composer2, 0);
        }
        return Unit.INSTANCE;
    }
}
