/*
 * Supplies fixed pieces of studio UI (text labels, captions, icons, a progress bar and an
 * expression help text) as shared two-argument composable lambdas, one per constant. All constants
 * share this one class and pick their content by the stored index: invoke switches on it, draws
 * through StudioUiGlue, StudioControls or StudioPanels, and returns Unit. Indices 0 through 28
 * come from the two-argument constructor, while INSTANCE uses the one-argument constructor and
 * reaches the default branch. The instances hold no mutable state, so one constant can be passed
 * to any number of call sites.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

public final class StudioContentLambda7 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Each constant passes 2 as arity, matching the two parameters invoke reads, and an index that
     * must match a case of the switch; an index with no case falls to the default branch and draws
     * the music source header instead of failing.
     */
    public static final StudioContentLambda7 CONTENT_ICON_BUTTON = new StudioContentLambda7(2, 0);
    public static final StudioContentLambda7 VARIANT_LABEL = new StudioContentLambda7(2, 1);
    public static final StudioContentLambda7 PROJECT_NEW_BUTTON = new StudioContentLambda7(2, 2);
    public static final StudioContentLambda7 PROJECT_REMOVE_BUTTON = new StudioContentLambda7(2, 3);
    public static final StudioContentLambda7 PERSONALIZE_LABEL = new StudioContentLambda7(2, 4);
    public static final StudioContentLambda7 SAVE_PRESET_LABEL = new StudioContentLambda7(2, 5);
    public static final StudioContentLambda7 PROJECT_MOVE_LABEL = new StudioContentLambda7(2, 6);
    public static final StudioContentLambda7 VARIANT_TEXT = new StudioContentLambda7(2, 7);
    public static final StudioContentLambda7 SEARCH_FIELD = new StudioContentLambda7(2, 8);
    public static final StudioContentLambda7 FOLDER_ICON = new StudioContentLambda7(2, 9);
    public static final StudioContentLambda7 MOVE_TO_GROUP_LABEL = new StudioContentLambda7(2, 10);
    public static final StudioContentLambda7 MOVE_ICON = new StudioContentLambda7(2, 11);
    public static final StudioContentLambda7 MOVE_TO_GROUP_TEXT = new StudioContentLambda7(2, 12);
    public static final StudioContentLambda7 STYLE_SAVE_DIALOG = new StudioContentLambda7(2, 13);
    public static final StudioContentLambda7 STYLE_DELETE_DIALOG = new StudioContentLambda7(2, 14);
    public static final StudioContentLambda7 STYLE_DELETE_HINT = new StudioContentLambda7(2, 15);
    public static final StudioContentLambda7 MOTION_IMPORTING_INDICATOR = new StudioContentLambda7(2, 16);
    public static final StudioContentLambda7 PROGRESS_INDICATOR = new StudioContentLambda7(2, 17);
    public static final StudioContentLambda7 CANCEL_BUTTON = new StudioContentLambda7(2, 18);
    public static final StudioContentLambda7 SAVE_PRESET_BUTTON = new StudioContentLambda7(2, 19);
    public static final StudioContentLambda7 BACK_BUTTON = new StudioContentLambda7(2, 20);
    public static final StudioContentLambda7 PACK_KEY_PASSWORD_LABEL = new StudioContentLambda7(2, 21);
    public static final StudioContentLambda7 PACK_VERSION_LABEL = new StudioContentLambda7(2, 22);
    public static final StudioContentLambda7 SOURCE_TOKEN_LABEL = new StudioContentLambda7(2, 23);
    public static final StudioContentLambda7 REFERENCE_TITLE = new StudioContentLambda7(2, 24);
    public static final StudioContentLambda7 EXPRESSION_HELP_TEXT = new StudioContentLambda7(2, 25);
    public static final StudioContentLambda7 DELETE_SIZE_LAYOUT_DIALOG = new StudioContentLambda7(2, 26);
    public static final StudioContentLambda7 DELETE_SIZE_LAYOUT_HINT = new StudioContentLambda7(2, 27);
    public static final StudioContentLambda7 VERSIONS_LABEL = new StudioContentLambda7(2, 28);
    // The music source header (index 29), which ThemeDefaults holds.
    public static final StudioContentLambda7 INSTANCE = new StudioContentLambda7(0);
    /**
     * Set once at construction and never changed; invoke reads only this value to choose what to
     * draw, so two instances with the same index draw the same content.
     */
    public final int index;

    // Selects the music source header content (index 29).
    public StudioContentLambda7(int i) {
        // The argument is not read: every instance built here gets index 29, whatever value is
        // passed, so invoke sends it to the default branch.
        super(2);
        this.index = 29;
    }

    /**
     * Used by every numbered constant above; adding a constant means adding a case with the same
     * index, or the default branch draws it.
     */
    public StudioContentLambda7(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        int changed = ((Number) obj2).intValue();
        // For cases 0 to 28 the content is drawn unless the changed flags masked with 11 equal 2
        // and the composer reports it is skipping, in which case skipToGroupEnd keeps the previous
        // output. For example changed = 2 while skipping skips, but changed = 2 when not skipping,
        // or changed = 3 (3 & 11 = 3), draws again.
        switch (this.index) {
            case 0:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // The rounded check icon, with null as second argument; it is the only icon
                    // case here that passes a modifier, sized through ThemeValues.size with 16.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.CheckKt.getCheck(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, app.navigation.ThemeValues.size(androidx.compose.ui.Modifier.Companion, 16), 0L, 8, composer, 432);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Plain text of the studio_variant string; case 7 uses the same resource and
                    // the same arguments, so the two constants draw identical output.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_variant, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // New-project caption with false as the third argument; the search caption in
                    // case 8 uses the same fourth argument, 12, but passes true there.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_new, composer, 0), null, false, 12, false, composer, 3072, 22);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Delete icon whose second argument is the localized studio_project_remove
                    // string, where the icon cases 0, 9 and 11 pass null.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_remove, composer, 0), null, 0L, 12, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Plain text of the personalize string, with the same argument list that every
                    // StudioUiGlue.text case in this switch uses.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_personalize, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 5:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Same resource and arguments as case 19, so SAVE_PRESET_LABEL and
                    // SAVE_PRESET_BUTTON draw identical text.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_save_new_preset, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 6:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Text for the project move string; cases 10 and 12 use studio_move_to_group
                    // instead.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_move, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 7:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Duplicate of case 1, so changing one without the other makes VARIANT_LABEL
                    // and VARIANT_TEXT differ.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_variant, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 8:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Search caption: the third argument true and the last arguments 3456 and 18
                    // differ from the new-project caption in case 2.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.inspector_search, composer, 0), null, true, 12, false, composer, 3456, 18);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 9:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Folder icon with null second and third arguments; the icon in case 11 is
                    // drawn with exactly the same trailing arguments.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.FolderKt.getFolder(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, null, 0L, 12, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 10:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_move_to_group, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 11:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Builds the icon once and caches it for later compositions.
                    androidx.compose.ui.graphics.vector.ImageVector icon = StudioUiGlue.cachedIcon("Rounded.DriveFileMove");
                    // The glue's icon cache is static. Once it holds the icon, the icon is shared by every
                    // composition for the life of the process, and the path below runs only while
                    // the cache has none.
                    if (icon == null) {
                        // The vector is built here only when the lookup above found nothing, with
                        // a single solid fill of opaque black from StudioUiGlue.solid.
                        androidx.compose.ui.graphics.vector.ImageVector.Builder builder = StudioUiGlue.iconBuilder("Rounded.DriveFileMove");
                        int fillType = 0;
                        androidx.compose.ui.graphics.SolidColor fill = StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        androidx.compose.ui.graphics.vector.PathBuilder path = new androidx.compose.ui.graphics.vector.PathBuilder();
                        // Two closed subpaths are traced from fixed coordinates, each started by
                        // moveTo and ended by close, and both go into one node list added with
                        // that single fill.
                        path.moveTo(20.0f, 6.0f);
                        path.horizontalLineToRelative(-8.0f);
                        path.lineToRelative(-1.41f, -1.41f);
                        path.curveTo(10.21f, 4.21f, 9.7f, 4.0f, 9.17f, 4.0f);
                        path.horizontalLineTo(4.0f);
                        path.curveTo(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.verticalLineTo(8.0f);
                        path.curveTo(22.0f, 6.9f, 21.1f, 6.0f, 20.0f, 6.0f);
                        path.close();
                        path.moveTo(12.0f, 15.79f);
                        path.verticalLineTo(14.0f);
                        path.horizontalLineTo(9.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        path.verticalLineToRelative(0.0f);
                        path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        path.horizontalLineToRelative(3.0f);
                        path.verticalLineToRelative(-1.79f);
                        path.curveToRelative(0.0f, -0.45f, 0.54f, -0.67f, 0.85f, -0.35f);
                        path.lineToRelative(2.79f, 2.79f);
                        path.curveToRelative(0.2f, 0.2f, 0.2f, 0.51f, 0.0f, 0.71f);
                        path.lineToRelative(-2.79f, 2.79f);
                        path.curveTo(12.54f, 16.46f, 12.0f, 16.24f, 12.0f, 15.79f);
                        path.close();
                        StudioUiGlue.addPath(builder, path.getNodes(), fill);
                        icon = builder.build();
                        // Stored under the same key used for the lookup above; a different key
                        // here would leave the lookup empty and rebuild the vector on every
                        // composition.
                        StudioUiGlue.cacheIcon("Rounded.DriveFileMove", icon);
                    }
                    // Reached on both the cached and the freshly built path, so the icon drawn is
                    // the same either way.
                    StudioUiGlue.icon(icon, null, null, 0L, 12, composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 12:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Identical to case 10, so MOVE_TO_GROUP_LABEL and MOVE_TO_GROUP_TEXT differ
                    // only by constant.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_move_to_group, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 13:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Cases 13, 14, 15, 26 and 27 all call captionText with this same argument
                    // list, 0 then 30 at the end, and swap only the string resource.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_style_save, composer, 0), null, false, 0, false, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 14:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_style_delete, composer, 0), null, false, 0, false, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 15:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_style_delete_hint, composer, 0), null, false, 0, false, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 16:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Plain text for the motion-importing string, with the shared text argument
                    // list.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_motion_importing, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 17:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Progress bar whose modifier from fillMaxWidth with fraction 1.0 stretches it
                    // across the full available width.
                    StudioUiGlue.linearProgress(0.0f, 0, 30, 0L, 0L, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 18:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Close icon with the localized studio_cancel string as its second argument.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.CloseKt.getClose(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_cancel, composer, 0), null, 0L, 12, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 19:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_save_new_preset, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 20:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Uses the auto-mirrored rounded back arrow, which Compose flips in
                    // right-to-left layouts, with the studio_back string as its second argument.
                    StudioUiGlue.icon(androidx.compose.material.icons.automirrored.rounded.ArrowBackKt.getArrowBack(androidx.compose.material.icons.Icons.AutoMirrored.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_back, composer, 0), null, 0L, 12, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 21:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Cases 21, 22, 23 and 28 are plain text labels with the shared argument list;
                    // only the string resource changes.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_key_password, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 22:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_version, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 23:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_source_token, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 24:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_reference_title, composer, 0);
                    // The only captionText call in this switch passing 20 and true as its fourth
                    // and fifth arguments.
                    StudioControls.captionText(title, null, false, 20, true, composer, 27648, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 25:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // A fixed string rather than a string resource, so it is not localized like
                    // the rest; its three lines, split by \n, list the conditional form, the
                    // logical operators, and the comparison and arithmetic operators.
                    String str = "IF: condition ? yes : no\nOR: ||   AND: &&   NOT: !\n== != < > <= >=   + - * / %";
                    StudioControls.captionText(str, null, false, 12, false, composer, 3078, 22);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 26:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete_size_layout, composer, 0), null, false, 0, false, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 27:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete_size_layout_hint, composer, 0), null, false, 0, false, composer, 0, 30);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 28:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Handles index 29 and any index without a case; unlike the other branches it does
                // not test the changed flags or skipping and always calls musicSourceHeader,
                // passing updateChangedFlags(1) rather than the changed value it received.
                StudioPanels.musicSourceHeader(composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
