/*
 * Supplies the composable body for one of four studio widgets, chosen by $switch_field. Mode 0
 * draws a drag handle whose description names a StudioNode. Mode 1 draws a confirm text button,
 * enabled by the length of the trimmed text. Mode 2 draws a preview-background icon or a text
 * label, depending on the font scale. Any other value draws a semibold label taken from a Pair.
 * The icons drawn from paths are built when StudioUiGlue.cachedIcon returns null and are then
 * stored with cacheIcon, and every mode skips its body when Compose reports unchanged input while
 * skipping.
 */
package com.cyvinix.one4widgets.studio;

import app.catalog.WidgetActions;
import com.cyvinix.one4widgets.R;
import app.navigation.AppPalette;
import app.navigation.AppTheme;

public final class StudioLayerContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * $target and $data change type with $switch_field. For 1 they hold a kotlin.jvm.internal.Lambda and a androidx.compose.runtime.MutableState, and
     * for 2 a StudioPreviewBackground and a String. For 0 they hold a StudioNode and an
     * AppPalette, and otherwise an kotlin.Pair and an AppPalette.
     */
    public final int $switch_field;
    public final Object $target;
    /**
     * What this flag does depends on the mode. Mode 0 and the default use it to pick
     * palette.accent over textSecondary. In mode 1 a true value keeps the button disabled. In mode
     * 2 it allows the icon and caps the label at two lines.
     */
    public final boolean $dark;
    public final Object $data;

    /**
     * Pass only 0 or values of 3 and up here. Cases 1 and 2 cast $data to androidx.compose.runtime.MutableState or String, and an
     * AppPalette argument fails that cast with ClassCastException.
     */
    public StudioLayerContent(Object target, boolean dark, AppPalette data, int switchField) {
        // super(2) sets the arity to two: the Composer and the changed-flags int.
        super(2);
        this.$switch_field = switchField;
        this.$target = target;
        this.$dark = dark;
        this.$data = data;
    }

    /**
     * Fixes mode 1. The Function1 is cast to kotlin.jvm.internal.Lambda, so it must be a Kotlin
     * lambda or the cast throws ClassCastException.
     */
    public StudioLayerContent(kotlin.jvm.functions.Function1 function1, androidx.compose.runtime.MutableState mutableState, boolean z) {
        super(2);
        this.$switch_field = 1;
        this.$target = (kotlin.jvm.internal.Lambda) function1;
        this.$data = mutableState;
        this.$dark = z;
    }

    /**
     * Fixes mode 2, with the background kind in $target and the label text in $data.
     */
    public StudioLayerContent(boolean z, StudioPreviewBackground studioPreviewBackground, String str) {
        super(2);
        this.$switch_field = 2;
        this.$dark = z;
        this.$target = studioPreviewBackground;
        this.$data = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object data = this.$data;
        boolean dark = this.$dark;
        Object target = this.$target;
        switch (this.$switch_field) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // 11 masks bits 0, 1 and 3 of the changed flags. The body is skipped only when the
                // masked value is 2 and the composer is skipping, and skipToGroupEnd then keeps
                // the earlier output. For example, changed 6 gives 6 & 11 = 2, which can skip,
                // while changed 3 gives 3, which always runs.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector dragIcon = com.cyvinix.one4widgets.studio.StudioUiGlue.cachedIcon("Rounded.DragIndicator");
                    if (dragIcon == null) {
                        // On a cache miss the icon is built from six closed round subpaths in two
                        // columns of three, all filled with the same black SolidColor.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = com.cyvinix.one4widgets.studio.StudioUiGlue.iconBuilder("Rounded.DragIndicator");
                        int fillType = 0;
                        androidx.compose.ui.graphics.SolidColor fill = com.cyvinix.one4widgets.studio.StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        androidx.compose.ui.graphics.vector.PathBuilder path = B.OutlinedHelpers.iconPathAt(11.0f, 18.0f);
                        path.curveToRelative(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(-2.0f, -0.9f, -2.0f, -2.0f);
                        path.reflectiveCurveToRelative(0.9f, -2.0f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(2.0f, 0.9f, 2.0f, 2.0f);
                        path.close();
                        path.moveTo(9.0f, 10.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(9.0f, 4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(15.0f, 8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.close();
                        path.moveTo(15.0f, 10.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(15.0f, 16.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        // The subpaths share one node list and one fill, so they are added in a
                        // single addPath call before build.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.addPath(builder, path.getNodes(), fill);
                        dragIcon = builder.build();
                        com.cyvinix.one4widgets.studio.StudioUiGlue.cacheIcon("Rounded.DragIndicator", dragIcon);
                    }
                    // The content description formats the studio_layer_order_for string with the
                    // node's name, so $target must be a StudioNode here.
                    String stringResource = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_layer_order_for, new Object[]{((StudioNode) target).getName()}, composer, 0);
                    AppPalette palette = (AppPalette) data;
                    // The icon is sized 21 through ThemeValues.size, and $data must be an
                    // AppPalette for the tint.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.icon(dragIcon, stringResource, app.navigation.ThemeValues.size(androidx.compose.ui.Modifier.Companion, 21), dark ? palette.accent : palette.textSecondary, 0, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    // The replace group wraps the remember step so its slot stays tied to this
                    // key.
                    composer2.startReplaceGroup(438490281);
                    kotlin.jvm.internal.Lambda onConfirm = (kotlin.jvm.internal.Lambda) target;
                    boolean callbackChanged = composer2.changed(onConfirm);
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) data;
                    // A non-short-circuit | makes both changed calls run on every pass, so each
                    // input is always recorded and compared.
                    boolean changed = callbackChanged | composer2.changed(mutableState);
                    Object remembered = composer2.rememberedValue();
                    // A new WidgetActions is made only when an input changed or the slot still
                    // holds androidx.compose.runtime.Composer.Companion.getEmpty(); otherwise the stored instance is reused.
                    if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        remembered = new WidgetActions(mutableState, (kotlin.jvm.functions.Function1) onConfirm);
                        composer2.updateRememberedValue(remembered);
                    }
                    // The remembered WidgetActions is called as a Function0 on click, and the cast
                    // requires it to be one.
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) remembered;
                    composer2.endReplaceGroup();
                    // The button is enabled only when $dark is false and the trimmed text has 1 to
                    // 120 characters. For example, "  hi  " trims to 2 and is enabled. An empty or
                    // all-blank value trims to 0, and a 121-character value fails the upper bound,
                    // so both are disabled.
                    boolean enabled = false;
                    if (!dark) {
                        // The MutableState must hold a String, because its value is cast before
                        // trimming.
                        String trimmed = kotlin.text.StringsKt.trim((String) mutableState.getValue()).toString();
                        if (1 <= trimmed.length() && trimmed.length() < 121) {
                            enabled = true;
                        }
                    }
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback, null, enabled, StudioComposables.headerLambda, 506, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    composer3.startReplaceGroup(-1174050431);
                    // The icon replaces the text only when the flag is set and n() on the
                    // androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity() value reaches 1.5; at 1.49 the text is shown instead.
                    boolean showIcon = dark && composer3.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()).getFontScale() >= 1.5f;
                    composer3.endReplaceGroup();
                    if (showIcon) {
                        composer3.startReplaceGroup(-1174048112);
                        androidx.compose.ui.graphics.vector.ImageVector backgroundIcon;
                        // $target must be a non-null StudioPreviewBackground, because the switch
                        // reads its ordinal. A constant with no case here throws
                        // NoWhenBranchMatchedException.
                        switch ((StudioPreviewBackground) target) {
                            case DARK: {
                                // DARK and LIGHT icons are built once and cached in static fields,
                                // while WALLPAPER calls the Rounded.Wallpaper icon getter on every pass.
                                backgroundIcon = com.cyvinix.one4widgets.studio.StudioUiGlue.cachedIcon("Rounded.DarkMode");
                                if (backgroundIcon != null) {
                                    break;
                                }
                                // On a cache miss the icon is a single closed subpath made from
                                // absolute and relative curves.
                                androidx.compose.ui.graphics.vector.ImageVector.Builder builder2 = com.cyvinix.one4widgets.studio.StudioUiGlue.iconBuilder("Rounded.DarkMode");
                                int fillType2 = 0;
                                androidx.compose.ui.graphics.SolidColor fill2 = com.cyvinix.one4widgets.studio.StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                                androidx.compose.ui.graphics.vector.PathBuilder path2 = B.OutlinedHelpers.iconPathAt(11.01f, 3.05f);
                                path2.curveTo(6.51f, 3.54f, 3.0f, 7.36f, 3.0f, 12.0f);
                                path2.curveToRelative(0.0f, 4.97f, 4.03f, 9.0f, 9.0f, 9.0f);
                                path2.curveToRelative(4.63f, 0.0f, 8.45f, -3.5f, 8.95f, -8.0f);
                                path2.curveToRelative(0.09f, -0.79f, -0.78f, -1.42f, -1.54f, -0.95f);
                                path2.curveToRelative(-0.84f, 0.54f, -1.84f, 0.85f, -2.91f, 0.85f);
                                path2.curveToRelative(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f);
                                path2.curveToRelative(0.0f, -1.06f, 0.31f, -2.06f, 0.84f, -2.89f);
                                path2.curveTo(12.39f, 3.94f, 11.9f, 2.98f, 11.01f, 3.05f);
                                path2.close();
                                com.cyvinix.one4widgets.studio.StudioUiGlue.addPath(builder2, path2.getNodes(), fill2);
                                backgroundIcon = builder2.build();
                                com.cyvinix.one4widgets.studio.StudioUiGlue.cacheIcon("Rounded.DarkMode", backgroundIcon);
                                break;
                            }
                            case LIGHT: {
                                backgroundIcon = com.cyvinix.one4widgets.studio.StudioUiGlue.cachedIcon("Rounded.LightMode");
                                if (backgroundIcon != null) {
                                    break;
                                }
                                // On a cache miss the icon is a central circle and eight rounded
                                // bars around it, each a closed subpath, joined into one path with
                                // one fill.
                                androidx.compose.ui.graphics.vector.ImageVector.Builder builder3 = com.cyvinix.one4widgets.studio.StudioUiGlue.iconBuilder("Rounded.LightMode");
                                int fillType3 = 0;
                                androidx.compose.ui.graphics.SolidColor fill3 = com.cyvinix.one4widgets.studio.StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                                androidx.compose.ui.graphics.vector.PathBuilder path3 = B.OutlinedHelpers.iconPathAt(12.0f, 7.0f);
                                path3.curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f);
                                path3.reflectiveCurveToRelative(2.24f, 5.0f, 5.0f, 5.0f);
                                path3.reflectiveCurveToRelative(5.0f, -2.24f, 5.0f, -5.0f);
                                path3.reflectiveCurveTo(14.76f, 7.0f, 12.0f, 7.0f);
                                path3.lineTo(12.0f, 7.0f);
                                path3.close();
                                path3.moveTo(2.0f, 13.0f);
                                path3.lineToRelative(2.0f, 0.0f);
                                path3.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                                path3.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                                path3.lineToRelative(-2.0f, 0.0f);
                                path3.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                                path3.reflectiveCurveTo(1.45f, 13.0f, 2.0f, 13.0f);
                                path3.close();
                                path3.moveTo(20.0f, 13.0f);
                                path3.lineToRelative(2.0f, 0.0f);
                                path3.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                                path3.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f);
                                path3.lineToRelative(-2.0f, 0.0f);
                                path3.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                                path3.reflectiveCurveTo(19.45f, 13.0f, 20.0f, 13.0f);
                                path3.close();
                                path3.moveTo(11.0f, 2.0f);
                                path3.verticalLineToRelative(2.0f);
                                path3.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                                path3.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                                path3.verticalLineTo(2.0f);
                                path3.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                                path3.reflectiveCurveTo(11.0f, 1.45f, 11.0f, 2.0f);
                                path3.close();
                                path3.moveTo(11.0f, 20.0f);
                                path3.verticalLineToRelative(2.0f);
                                path3.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                                path3.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f);
                                path3.verticalLineToRelative(-2.0f);
                                path3.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                                path3.curveTo(11.45f, 19.0f, 11.0f, 19.45f, 11.0f, 20.0f);
                                path3.close();
                                path3.moveTo(5.99f, 4.58f);
                                path3.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f);
                                path3.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f);
                                path3.lineToRelative(1.06f, 1.06f);
                                path3.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f);
                                path3.reflectiveCurveToRelative(0.39f, -1.03f, 0.0f, -1.41f);
                                path3.lineTo(5.99f, 4.58f);
                                path3.close();
                                path3.moveTo(18.36f, 16.95f);
                                path3.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f);
                                path3.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f);
                                path3.lineToRelative(1.06f, 1.06f);
                                path3.curveToRelative(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f);
                                path3.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f);
                                path3.lineTo(18.36f, 16.95f);
                                path3.close();
                                path3.moveTo(19.42f, 5.99f);
                                path3.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f);
                                path3.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f);
                                path3.lineToRelative(-1.06f, 1.06f);
                                path3.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f);
                                path3.reflectiveCurveToRelative(1.03f, 0.39f, 1.41f, 0.0f);
                                path3.lineTo(19.42f, 5.99f);
                                path3.close();
                                path3.moveTo(7.05f, 18.36f);
                                path3.curveToRelative(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f);
                                path3.curveToRelative(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f);
                                path3.lineToRelative(-1.06f, 1.06f);
                                path3.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f);
                                path3.reflectiveCurveToRelative(1.03f, 0.39f, 1.41f, 0.0f);
                                path3.lineTo(7.05f, 18.36f);
                                path3.close();
                                com.cyvinix.one4widgets.studio.StudioUiGlue.addPath(builder3, path3.getNodes(), fill3);
                                backgroundIcon = builder3.build();
                                com.cyvinix.one4widgets.studio.StudioUiGlue.cacheIcon("Rounded.LightMode", backgroundIcon);
                                break;
                            }
                            case WALLPAPER:
                                backgroundIcon = androidx.compose.material.icons.rounded.WallpaperKt.getWallpaper(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
                                break;
                            default:
                                throw new kotlin.NoWhenBranchMatchedException();
                        }
                        // Every case above assigns backgroundIcon or throws, so it is always set
                        // here. The icon is drawn at size 20 with no content description.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.icon(backgroundIcon, null, app.navigation.ThemeValues.size(androidx.compose.ui.Modifier.Companion, 20), 0L, 8, composer3, 0);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(-2035513720);
                        androidx.compose.ui.text.font.FontListFontFamily fontFamily = AppTheme.soraFontFamily;
                        long size = androidx.compose.ui.unit.TextUnitKt.getSp(11);
                        long size2 = androidx.compose.ui.unit.TextUnitKt.getSp(15);
                        composer3.startReplaceGroup(2095352691);
                        // In this branch the palette comes from AppTheme.localPalette, because
                        // $data holds the label text rather than a palette.
                        AppPalette palette2 = (AppPalette) composer3.consume(AppTheme.localPalette);
                        composer3.endReplaceGroup();
                        // This branch runs with $dark true only when the icon test failed, meaning
                        // the font scale is below 1.5. In that case the label is capped at 2
                        // lines, while $dark false allows Integer.MAX_VALUE lines.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.text((String) data, null, palette2.text, size, null, fontFamily, 0L, null, size2, 2, false, !dark ? Integer.MAX_VALUE : 2, 0, null, 119730, composer3, 0, 0);
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer4.getSkipping()) {
                    // target must be an kotlin.Pair whose m holds a String, or the cast throws
                    // ClassCastException.
                    String label = (String) ((kotlin.Pair) target).getFirst();
                    androidx.compose.ui.text.font.FontListFontFamily fontFamily2 = AppTheme.soraFontFamily;
                    long size3 = androidx.compose.ui.unit.TextUnitKt.getSp(14);
                    androidx.compose.ui.text.font.FontWeight weight = androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
                    // $data must be an AppPalette here, or the cast throws ClassCastException.
                    AppPalette palette3 = (AppPalette) data;
                    // The label is 14sp semibold in AppTheme.soraFontFamily, tinted accent when
                    // $dark is set and textSecondary otherwise.
                    com.cyvinix.one4widgets.studio.StudioUiGlue.text(label, null, dark ? palette3.accent : palette3.textSecondary, size3, weight, fontFamily2, 0L, null, 0L, 0, false, 0, 0, null, 130962, composer4, 0, 0);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
        }
    }
}
