/*
 * Draws one of four small toolbar controls for the studio canvas as a Compose composable body,
 * choosing which by the variant fixed at construction. Variants 0 and 1 and any value outside 0 to
 * 2 show a vector icon whose tint or shape follows a Boolean state; variant 2 shows an icon button
 * only while a String state is non-empty. Each vector icon is first looked up by name through
 * StudioUiGlue, and only when that returns null is it built with PathBuilder and stored under the
 * same name. The palette supplies every colour passed on for drawing.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

import app.navigation.AppPalette;
import app.catalog.PaletteContent;

public final class StudioIconLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the switch branch in invoke: 0 is the bounds icon, 1 the fullscreen toggle icon, 2
     * the icon button, and any other value the checklist icon.
     */
    public final int variant;
    /**
     * Read on every invocation; it must hold a Boolean for variants 0 and 1 and the default
     * branch, and a String for variant 2, or the cast in invoke throws ClassCastException.
     */
    public final androidx.compose.runtime.MutableState state;
    public final AppPalette palette;

    /**
     * Always builds the variant 2 lambda, the icon button shown for a non-empty String state.
     */
    public StudioIconLambda(androidx.compose.runtime.MutableState state, AppPalette palette) {
        super(2);
        variant = 2;
        this.state = state;
        this.palette = palette;
    }

    /**
     * Builds any variant; the palette comes first here, the reverse of the two-argument
     * constructor's order.
     */
    public StudioIconLambda(AppPalette palette, androidx.compose.runtime.MutableState state, int variantIndex) {
        super(2);
        variant = variantIndex;
        this.palette = palette;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AppPalette palette = this.palette;
        androidx.compose.runtime.MutableState state = this.state;
        // Each branch only builds and draws when the masked flags differ from 2 or composer.getSkipping()
        // returns false; otherwise it calls composer.skipToGroupEnd() and emits nothing.
        switch (variant) {
            case 0: {
                androidx.compose.runtime.State boundsState = state;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                // The mask 11 keeps bits 0, 1 and 3, and the result equals 2 only when bit 1 is
                // set and bits 0 and 3 are clear; so flags 2 or 6 may skip, while 3 or 10 always
                // draw.
                if ((((Number) changedFlags).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The name used for this lookup must match the one given to iconBuilder and
                    // cacheIcon below; a lookup under one name and storage under another would
                    // miss on every call and rebuild the path each time.
                    androidx.compose.ui.graphics.vector.ImageVector icon = com.cyvinix.one4widgets.studio.StudioUiGlue.cachedIcon("Rounded.BorderOuter");
                    if (icon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = com.cyvinix.one4widgets.studio.StudioUiGlue.iconBuilder("Rounded.BorderOuter");
                        int fillType = 0;
                        // The vector's own fill is opaque black; the palette colour is passed
                        // separately to StudioUiGlue.icon.
                        androidx.compose.ui.graphics.SolidColor fill = com.cyvinix.one4widgets.studio.StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Five 2-by-2 squares centred on (12,8), (12,12), (16,12), (12,16) and
                        // (8,12) make a plus-shaped dot pattern; for example moveTo(13,7), left 2
                        // to (11,7), down 2 to (11,9), right 2 to (13,9) and back to (13,7) closes
                        // the first.
                        path.moveTo(13.0f, 7.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.lineTo(13.0f, 7.0f);
                        path.close();
                        path.moveTo(13.0f, 11.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        path.moveTo(17.0f, 11.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        // Outer frame: from (3,5) down to (3,19), corners of radius 2 lead through
                        // (5,21), (19,21) and (21,19), then up to (21,5) and back across the top,
                        // giving a rounded square from 3 to 21 on both axes.
                        path.moveTo(3.0f, 5.0f);
                        path.verticalLineToRelative(14.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(21.0f, 5.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.lineTo(5.0f, 3.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.close();
                        // Inner contour from 5 to 19 with corner radius 1, traced left along the
                        // bottom first, opposite to the outer contour's direction, so the two
                        // contours wind oppositely.
                        path.moveTo(18.0f, 19.0f);
                        path.lineTo(6.0f, 19.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        path.lineTo(5.0f, 6.0f);
                        path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f);
                        path.close();
                        path.moveTo(13.0f, 15.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        path.moveTo(9.0f, 11.0f);
                        path.lineTo(7.0f, 11.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        com.cyvinix.one4widgets.studio.StudioUiGlue.addPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        com.cyvinix.one4widgets.studio.StudioUiGlue.cacheIcon("Rounded.BorderOuter", icon);
                    }
                    // The Boolean in boundsState only picks the tint, accent when true and
                    // textSecondary when false; the shape never changes.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.icon(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_canvas_bounds, composer, 0), null,
                            ((Boolean) boundsState.getValue()).booleanValue() ? palette.accent : palette.textSecondary, 4, composer, 0);
                }
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.graphics.vector.ImageVector icon;
                    // expandedState is set to the same state object on every path below, so the
                    // description reads the same state that picked the icon.
                    androidx.compose.runtime.State expandedState;
                    // A true state shows the Rounded.FullscreenExit shape and a false one
                    // Rounded.Fullscreen; each has its own lookup, build and store keyed by its
                    // own name.
                    if ((Boolean) state.getValue()) {
                        icon = com.cyvinix.one4widgets.studio.StudioUiGlue.cachedIcon("Rounded.FullscreenExit");
                        if (icon != null) {
                            expandedState = state;
                        } else {
                            androidx.compose.ui.graphics.vector.ImageVector.Builder builder = com.cyvinix.one4widgets.studio.StudioUiGlue.iconBuilder("Rounded.FullscreenExit");
                            int fillType = 0;
                            expandedState = state;
                            androidx.compose.ui.graphics.SolidColor fill = com.cyvinix.one4widgets.studio.StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                            androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                            // Four L-shaped brackets, one per quadrant, each bent toward the
                            // centre; the first runs from (6,16) right to (8,16), down to (8,18),
                            // rounds through (9,19) and (10,18), climbs to (10,15) and returns
                            // along y 14 to (6,14).
                            path.moveTo(6.0f, 16.0f);
                            path.horizontalLineToRelative(2.0f);
                            path.verticalLineToRelative(2.0f);
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                            path.verticalLineToRelative(-3.0f);
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.lineTo(6.0f, 14.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                            path.close();
                            path.moveTo(8.0f, 8.0f);
                            path.lineTo(6.0f, 8.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                            path.horizontalLineToRelative(3.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.lineTo(10.0f, 6.0f);
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                            path.verticalLineToRelative(2.0f);
                            path.close();
                            path.moveTo(15.0f, 19.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.verticalLineToRelative(-2.0f);
                            path.horizontalLineToRelative(2.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.horizontalLineToRelative(-3.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.verticalLineToRelative(3.0f);
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.close();
                            path.moveTo(16.0f, 8.0f);
                            path.lineTo(16.0f, 6.0f);
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                            path.verticalLineToRelative(3.0f);
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.horizontalLineToRelative(3.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.horizontalLineToRelative(-2.0f);
                            path.close();
                            com.cyvinix.one4widgets.studio.StudioUiGlue.addPath(builder, path.getNodes(), fill);
                            icon = builder.build();
                            com.cyvinix.one4widgets.studio.StudioUiGlue.cacheIcon("Rounded.FullscreenExit", icon);
                        }
                    } else {
                        expandedState = state;
                        icon = com.cyvinix.one4widgets.studio.StudioUiGlue.cachedIcon("Rounded.Fullscreen");
                        if (icon == null) {
                            androidx.compose.ui.graphics.vector.ImageVector.Builder builder = com.cyvinix.one4widgets.studio.StudioUiGlue.iconBuilder("Rounded.Fullscreen");
                            int fillType = 0;
                            androidx.compose.ui.graphics.SolidColor fill = com.cyvinix.one4widgets.studio.StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                            // This path starts from B.OutlinedHelpers.iconPathAt rather than a fresh path object, so
                            // its first point comes from that call.
                            androidx.compose.ui.graphics.vector.PathBuilder path = B.OutlinedHelpers.iconPathAt(6.0f, 14.0f);
                            // These brackets bend toward the outer corners instead: from (6,14)
                            // the outline rounds to (5,15), runs down to (5,18), rounds to (6,19)
                            // and goes across to (9,19) before turning back in along x 7.
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.verticalLineToRelative(3.0f);
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.horizontalLineToRelative(3.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.lineTo(7.0f, 17.0f);
                            path.verticalLineToRelative(-2.0f);
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.close();
                            path.moveTo(6.0f, 10.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.lineTo(7.0f, 7.0f);
                            path.horizontalLineToRelative(2.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                            path.lineTo(6.0f, 5.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.verticalLineToRelative(3.0f);
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.close();
                            path.moveTo(17.0f, 17.0f);
                            path.horizontalLineToRelative(-2.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                            path.horizontalLineToRelative(3.0f);
                            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                            path.verticalLineToRelative(-3.0f);
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f);
                            path.verticalLineToRelative(2.0f);
                            path.close();
                            path.moveTo(14.0f, 6.0f);
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.horizontalLineToRelative(2.0f);
                            path.verticalLineToRelative(2.0f);
                            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                            path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                            path.lineTo(19.0f, 6.0f);
                            path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                            path.horizontalLineToRelative(-3.0f);
                            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                            path.close();
                            com.cyvinix.one4widgets.studio.StudioUiGlue.addPath(builder, path.getNodes(), fill);
                            icon = builder.build();
                            com.cyvinix.one4widgets.studio.StudioUiGlue.cacheIcon("Rounded.Fullscreen", icon);
                        }
                    }
                    // The description switches with the state as well, studio_canvas_controls when
                    // true and studio_canvas_expand when false, while the tint is always
                    // palette.text.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.icon(icon,
                            androidx.compose.ui.res.StringResources_androidKt.stringResource(((Boolean) expandedState.getValue()).booleanValue() ? R.string.studio_canvas_controls
                            : R.string.studio_canvas_expand, composer, 0), null, palette.text, 4, composer, 0);
                }
                return unit;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else if (((String) state.getValue()).length() > 0) {
                    // The replace group wraps only the remember block, so the slot holding the
                    // click handler keeps a fixed place in the composition.
                    composer.startReplaceGroup(119395060);
                    boolean changed = composer.changed(state);
                    Object remembered = composer.rememberedValue();
                    // A new StateSetter2 is made only when this state object differs from the one
                    // seen last time or nothing is remembered yet; otherwise the earlier handler
                    // is reused, so onClick stays the same object across recompositions.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new StateSetter2(11, state);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    // Button content comes from PaletteContent with the palette. The onClick is
                    // the remembered StateSetter bound to this state.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.iconButton(onClick, null, false, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(717894996, true, new PaletteContent(palette, 18), composer, 54), 30, composer, 0);
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
                if ((((Number) changedFlags).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Every variant other than 0, 1 and 2 lands here, negative values included.
                    androidx.compose.ui.graphics.vector.ImageVector icon = com.cyvinix.one4widgets.studio.StudioUiGlue.cachedIcon("Rounded.Checklist");
                    if (icon == null) {
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = com.cyvinix.one4widgets.studio.StudioUiGlue.iconBuilder("Rounded.Checklist");
                        int fillType = 0;
                        androidx.compose.ui.graphics.SolidColor fill = com.cyvinix.one4widgets.studio.StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        // Two bars with round ends span x 13 to 22 at y 7 to 9 and y 15 to 17; for
                        // example (22,8) curves to (21,7), runs left 7 to (14,7), rounds through
                        // (13,8) to (14,9), goes right 7 to (21,9) and curves back to (22,8).
                        androidx.compose.ui.graphics.vector.PathBuilder path = B.OutlinedHelpers.iconPathAt(22.0f, 8.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.horizontalLineToRelative(-7.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(7.0f);
                        path.curveTo(21.55f, 9.0f, 22.0f, 8.55f, 22.0f, 8.0f);
                        path.close();
                        path.moveTo(13.0f, 16.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(7.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.horizontalLineToRelative(-7.0f);
                        path.curveTo(13.45f, 15.0f, 13.0f, 15.45f, 13.0f, 16.0f);
                        path.close();
                        // Two check marks on the left, starting at (10.47,4.63) and (10.48,12.64);
                        // each has a short arm stepping 1.42 on both axes and a long arm stepping
                        // 3.54 on both axes.
                        path.moveTo(10.47f, 4.63f);
                        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineToRelative(-4.23f, 4.25f);
                        path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.42f, 0.0f);
                        path.lineTo(2.7f, 8.16f);
                        path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                        path.curveToRelative(0.39f, -0.39f, 1.02f, -0.39f, 1.41f, 0.0f);
                        path.lineToRelative(1.42f, 1.42f);
                        path.lineToRelative(3.54f, -3.54f);
                        path.curveTo(9.45f, 4.25f, 10.09f, 4.25f, 10.47f, 4.63f);
                        path.close();
                        path.moveTo(10.48f, 12.64f);
                        path.curveToRelative(0.39f, 0.39f, 0.39f, 1.02f, 0.0f, 1.41f);
                        path.lineToRelative(-4.23f, 4.25f);
                        path.curveToRelative(-0.39f, 0.39f, -1.02f, 0.39f, -1.42f, 0.0f);
                        path.lineTo(2.7f, 16.16f);
                        path.curveToRelative(-0.39f, -0.39f, -0.39f, -1.02f, 0.0f, -1.41f);
                        path.reflectiveCurveToRelative(1.02f, -0.39f, 1.41f, 0.0f);
                        path.lineToRelative(1.42f, 1.42f);
                        path.lineToRelative(3.54f, -3.54f);
                        path.curveTo(9.45f, 12.25f, 10.09f, 12.25f, 10.48f, 12.64f);
                        path.lineTo(10.48f, 12.64f);
                        path.close();
                        com.cyvinix.one4widgets.studio.StudioUiGlue.addPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        com.cyvinix.one4widgets.studio.StudioUiGlue.cacheIcon("Rounded.Checklist", icon);
                    }
                    // The tint follows the Boolean state, accent when true and textSecondary when
                    // false; the description comes from studio_select_multiple.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.icon(icon, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_select_multiple, composer, 0), null,
                            ((Boolean) state.getValue()).booleanValue() ? palette.accent : palette.textSecondary, 4, composer, 0);
                }
                return unit;
            }
        }
    }
}
