/*
 * Supplies thirty ready-made two-argument functions, one per static field, each drawing one fixed
 * piece of content from a string resource. The content is a caption through
 * StudioControls.captionText, plain text through StudioUiGlue.text, or an icon through StudioUiGlue.icon. All
 * instances share the single invoke method and differ only in their index, which picks a switch
 * case. Each case casts the first argument to androidx.compose.runtime.Composer and reads an int from the second. It then
 * either emits its content or calls K() instead. Two icons are built on first use and kept in
 * static fields of other classes, so later invocations reuse them.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Extends Lambda so each instance is a Kotlin function value, and implements the raw Function2, so
 * arguments arrive as Object and are only type-checked by the casts inside invoke.
 */
public final class StudioActionLambda3 extends Lambda implements Function2 {
    /**
     * Each field passes arity 2 to Lambda, matching Function2, and a distinct index from 0 to 29
     * in declaration order, so field names and switch cases line up one to one.
     */
    public static final StudioActionLambda3 myBlocks = new StudioActionLambda3(2, 0);
    public static final StudioActionLambda3 componentUpdate = new StudioActionLambda3(2, 1);
    public static final StudioActionLambda3 versions = new StudioActionLambda3(2, 2);
    public static final StudioActionLambda3 personalize = new StudioActionLambda3(2, 3);
    public static final StudioActionLambda3 personalizationControls = new StudioActionLambda3(2, 4);
    public static final StudioActionLambda3 duplicate = new StudioActionLambda3(2, 5);
    public static final StudioActionLambda3 copyAppearance = new StudioActionLambda3(2, 6);
    public static final StudioActionLambda3 pasteAppearance = new StudioActionLambda3(2, 7);
    public static final StudioActionLambda3 saveNewPreset = new StudioActionLambda3(2, 8);
    public static final StudioActionLambda3 groupWith = new StudioActionLambda3(2, 9);
    public static final StudioActionLambda3 moveToGroup = new StudioActionLambda3(2, 10);
    public static final StudioActionLambda3 ungroup = new StudioActionLambda3(2, 11);
    public static final StudioActionLambda3 deleteMenu = new StudioActionLambda3(2, 12);
    public static final StudioActionLambda3 groupWithAlt = new StudioActionLambda3(2, 13);
    public static final StudioActionLambda3 saveAsIcon = new StudioActionLambda3(2, 14);
    public static final StudioActionLambda3 exportDesign = new StudioActionLambda3(2, 15);
    public static final StudioActionLambda3 exportImage = new StudioActionLambda3(2, 16);
    public static final StudioActionLambda3 homePreview = new StudioActionLambda3(2, 17);
    public static final StudioActionLambda3 homeSetup = new StudioActionLambda3(2, 18);
    public static final StudioActionLambda3 permissions = new StudioActionLambda3(2, 19);
    public static final StudioActionLambda3 linkedStyles = new StudioActionLambda3(2, 20);
    public static final StudioActionLambda3 fxEarlier = new StudioActionLambda3(2, 21);
    public static final StudioActionLambda3 fxLater = new StudioActionLambda3(2, 22);
    /**
     * deleteIcon, deleteMenu and deleteItem all use studio_delete, but deleteIcon passes it as the
     * second argument of an icon call while the other two draw it as text.
     */
    public static final StudioActionLambda3 deleteIcon = new StudioActionLambda3(2, 23);
    public static final StudioActionLambda3 font = new StudioActionLambda3(2, 24);
    public static final StudioActionLambda3 textStyleSave = new StudioActionLambda3(2, 25);
    public static final StudioActionLambda3 back = new StudioActionLambda3(2, 26);
    public static final StudioActionLambda3 deleteItem = new StudioActionLambda3(2, 27);
    public static final StudioActionLambda3 projectNew = new StudioActionLambda3(2, 28);
    /**
     * projectMove has index 29, which no case names, so it is served by the default branch.
     */
    public static final StudioActionLambda3 projectMove = new StudioActionLambda3(2, 29);
    /**
     * Selects the switch case in invoke; it is final and set only in the constructor, so one
     * instance always draws the same content.
     */
    public final int index;

    /**
     * The first argument goes straight to Lambda as the arity and the second becomes index; the
     * static fields always pass 2 as the first.
     */
    public StudioActionLambda3(int i, int i2) {
        super(i);
        this.index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 28 match the static fields above one to one; default covers 29 and any other
        // value.
        switch (this.index) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Content is emitted unless both conditions hold: the int masked with 11 (bits 0,
                // 1 and 3) equals 2, and composer.getSkipping() returns true. For example 2 or 6 give 2 and
                // defer to x(), while 3 gives 3 and 10 gives 10, so content is emitted without
                // consulting x(). Every case repeats this same test.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    // Caption for studio_my_blocks. The string is fetched through R4.f_2.q0 with
                    // the same composer, which is then passed again near the end of the argument
                    // list.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_my_blocks, composer, 0), null, false, 12, false, composer, 3072, 22);
                    break;
                } else {
                    // Reached only when the mask gives 2 and x() is true; nothing is drawn in this
                    // branch, only K() is called.
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    // Same caption call as case 0, but with 20 and true instead of 12 and false,
                    // and trailing integers 27648 and 6 instead of 3072 and 22. The trailing
                    // values differ per call, so when cloning a call they should be copied as a
                    // set with the rest of its arguments.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_component_update, composer2, 0), null, false, 20, true, composer2, 27648, 6);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    // Plain text for studio_versions. Every StudioUiGlue.text call in this switch passes
                    // identical fixed arguments, and only the resource id changes. Cases 2 to 13,
                    // 15 to 20, 24 and 27 to 29 therefore differ in nothing else.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions, composer3, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer3, 0, 0);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 3:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer4.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_personalize, composer4, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer4, 0, 0);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer5.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_personalization_controls, composer5, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer5, 0, 0);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer6.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_duplicate, composer6, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer6, 0, 0);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer7.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_copy_appearance, composer7, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer7, 0, 0);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer8.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_paste_appearance, composer8, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer8, 0, 0);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer9.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_save_new_preset, composer9, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer9, 0, 0);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 9:
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer10.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_group_with, composer10, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer10, 0, 0);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 10:
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer11.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_move_to_group, composer11, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer11, 0, 0);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 11:
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer12.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_ungroup, composer12, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer12, 0, 0);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 12:
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer13.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer13, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer13, 0, 0);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 13:
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer14.getSkipping()) {
                    // Same resource as case 9, so groupWith and groupWithAlt draw identical text
                    // and differ only in their index.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_group_with, composer14, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer14, 0, 0);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 14:
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer15.getSkipping()) {
                    // Reads the cached icon from the glue's icon cache under "Rounded.SaveAs", which is shared with
                    // another class, so any other assignment to that field changes what this case
                    // draws.
                    androidx.compose.ui.graphics.vector.ImageVector saveAs = StudioUiGlue.cachedIcon("Rounded.SaveAs");
                    // Null means the icon is not yet built. The first emitting invocation builds
                    // and stores it, and every later one goes straight to drawing.
                    if (saveAs == null) {
                        // Build the rounded "save as" vector once and cache it
                        androidx.compose.ui.graphics.vector.ImageVector.Builder saveAsBuilder = StudioUiGlue.iconBuilder("Rounded.SaveAs");
                        int saveAsFillType = 0;
                        // Fill created from black and attached to the path only after all
                        // commands have been appended.
                        androidx.compose.ui.graphics.SolidColor saveAsFill = StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        // Path builder constructed with 6 and false. The calls below form four
                        // groups, each ended by f(). Their order is the drawing order and must be
                        // kept, so reordering or dropping a call changes the outline.
                        androidx.compose.ui.graphics.vector.PathBuilder saveAsPath = new androidx.compose.ui.graphics.vector.PathBuilder();
                        saveAsPath.moveTo(20.41F, 6.41F);
                        saveAsPath.lineToRelative(-2.83F, -2.83F);
                        saveAsPath.curveTo(17.21F, 3.21F, 16.7F, 3.0F, 16.17F, 3.0F);
                        saveAsPath.horizontalLineTo(5.0F);
                        saveAsPath.curveTo(3.9F, 3.0F, 3.0F, 3.9F, 3.0F, 5.0F);
                        saveAsPath.verticalLineToRelative(14.0F);
                        saveAsPath.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        saveAsPath.horizontalLineToRelative(7.4F);
                        saveAsPath.lineToRelative(8.6F, -8.6F);
                        saveAsPath.verticalLineTo(7.83F);
                        saveAsPath.curveTo(21.0F, 7.3F, 20.79F, 6.79F, 20.41F, 6.41F);
                        saveAsPath.close();
                        // Second group of commands, beginning with the point 12, 18 passed to m.
                        saveAsPath.moveTo(12.0F, 18.0F);
                        saveAsPath.curveToRelative(-1.66F, 0.0F, -3.0F, -1.34F, -3.0F, -3.0F);
                        saveAsPath.reflectiveCurveToRelative(1.34F, -3.0F, 3.0F, -3.0F);
                        saveAsPath.reflectiveCurveToRelative(3.0F, 1.34F, 3.0F, 3.0F);
                        saveAsPath.reflectiveCurveTo(13.66F, 18.0F, 12.0F, 18.0F);
                        saveAsPath.close();
                        saveAsPath.moveTo(15.0F, 9.0F);
                        saveAsPath.curveToRelative(0.0F, 0.55F, -0.45F, 1.0F, -1.0F, 1.0F);
                        saveAsPath.horizontalLineTo(7.0F);
                        saveAsPath.curveToRelative(-0.55F, 0.0F, -1.0F, -0.45F, -1.0F, -1.0F);
                        saveAsPath.verticalLineTo(7.0F);
                        saveAsPath.curveToRelative(0.0F, -0.55F, 0.45F, -1.0F, 1.0F, -1.0F);
                        saveAsPath.horizontalLineToRelative(7.0F);
                        saveAsPath.curveToRelative(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
                        saveAsPath.verticalLineTo(9.0F);
                        saveAsPath.close();
                        saveAsPath.moveTo(19.99F, 16.25F);
                        saveAsPath.lineToRelative(1.77F, 1.77F);
                        saveAsPath.lineToRelative(-4.84F, 4.84F);
                        saveAsPath.curveTo(16.82F, 22.95F, 16.69F, 23.0F, 16.56F, 23.0F);
                        saveAsPath.horizontalLineTo(15.5F);
                        saveAsPath.curveToRelative(-0.28F, 0.0F, -0.5F, -0.22F, -0.5F, -0.5F);
                        saveAsPath.verticalLineToRelative(-1.06F);
                        saveAsPath.curveToRelative(0.0F, -0.13F, 0.05F, -0.26F, 0.15F, -0.35F);
                        saveAsPath.lineTo(19.99F, 16.25F);
                        saveAsPath.close();
                        saveAsPath.moveTo(23.25F, 16.51F);
                        saveAsPath.lineToRelative(-0.85F, 0.85F);
                        saveAsPath.lineToRelative(-1.77F, -1.77F);
                        saveAsPath.lineToRelative(0.85F, -0.85F);
                        saveAsPath.curveToRelative(0.2F, -0.2F, 0.51F, -0.2F, 0.71F, 0.0F);
                        saveAsPath.lineToRelative(1.06F, 1.06F);
                        saveAsPath.curveTo(23.45F, 16.0F, 23.45F, 16.32F, 23.25F, 16.51F);
                        saveAsPath.close();
                        // Adds the accumulated command list saveAsPath.m to the builder together
                        // with the fill. It has to come after the last f() so that all four groups
                        // are included.
                        StudioUiGlue.addPath(saveAsBuilder, saveAsPath.getNodes(), saveAsFill);
                        // build() yields the finished ImageVector that is both cached and drawn.
                        saveAs = saveAsBuilder.build();
                        // Storing into the static field is what lets later invocations skip the
                        // build.
                        StudioUiGlue.cacheIcon("Rounded.SaveAs", saveAs);
                    }
                    // Icon drawn with null as its second argument, unlike cases 21, 22, 23 and 26,
                    // which pass a label string there. This call also passes 48 where those pass
                    // 0.
                    StudioUiGlue.icon(saveAs, null, null, 0L, 12, composer15, 0);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 15:
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer16.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_export_design, composer16, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer16, 0, 0);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 16:
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer17.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_export_image, composer17, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer17, 0, 0);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            case 17:
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer18.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_home_preview, composer18, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer18, 0, 0);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            case 18:
                androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer19.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_home_setup, composer19, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer19, 0, 0);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            case 19:
                androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer20.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_permissions, composer20, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer20, 0, 0);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
            case 20:
                androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer21.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_linked_styles, composer21, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer21, 0, 0);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
            case 21:
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer22.getSkipping()) {
                    // Icon from androidx.compose.material.icons.rounded.KeyboardArrowUpKt.getKeyboardArrowUp(androidx.compose.material.icons.Icons.Rounded.INSTANCE) with the studio_fx_earlier string as its second
                    // argument. Nothing is cached in this case, so u() is called on every emitting
                    // invocation.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.KeyboardArrowUpKt.getKeyboardArrowUp(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_fx_earlier, composer22, 0), null, 0L, 12, composer22, 0);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
            case 22:
                androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer23.getSkipping()) {
                    // Same shape as case 21, but the icon comes from androidx.compose.material.icons.rounded.KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Rounded.INSTANCE) and the label from
                    // studio_fx_later.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.KeyboardArrowDownKt.getKeyboardArrowDown(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_fx_later, composer23, 0), null, 0L, 12, composer23, 0);
                    break;
                } else {
                    composer23.skipToGroupEnd();
                    break;
                }
            case 23:
                androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer24.getSkipping()) {
                    // The delete icon is cached under "Rounded.Delete", separately from the case 14 cache,
                    // under the same build-once-then-reuse rule.
                    androidx.compose.ui.graphics.vector.ImageVector deleteVector = StudioUiGlue.cachedIcon("Rounded.Delete");
                    if (deleteVector == null) {
                        // Build the rounded "delete" vector once and cache it
                        androidx.compose.ui.graphics.vector.ImageVector.Builder deleteBuilder = StudioUiGlue.iconBuilder("Rounded.Delete");
                        int deleteFillType = 0;
                        androidx.compose.ui.graphics.SolidColor deleteFill = StudioUiGlue.solid(androidx.compose.ui.graphics.ColorKt.Color(0xFF000000));
                        // Unlike case 14, the path builder comes from B.OutlinedHelpers.iconPathAt with the starting
                        // values 6 and 19 rather than being constructed directly.
                        androidx.compose.ui.graphics.vector.PathBuilder deletePath = B.OutlinedHelpers.iconPathAt(6.0F, 19.0F);
                        deletePath.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        deletePath.horizontalLineToRelative(8.0F);
                        deletePath.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        deletePath.verticalLineTo(9.0F);
                        deletePath.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                        deletePath.horizontalLineTo(8.0F);
                        deletePath.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                        deletePath.verticalLineToRelative(10.0F);
                        deletePath.close();
                        deletePath.moveTo(18.0F, 4.0F);
                        deletePath.horizontalLineToRelative(-2.5F);
                        deletePath.lineToRelative(-0.71F, -0.71F);
                        deletePath.curveToRelative(-0.18F, -0.18F, -0.44F, -0.29F, -0.7F, -0.29F);
                        deletePath.horizontalLineTo(9.91F);
                        deletePath.curveToRelative(-0.26F, 0.0F, -0.52F, 0.11F, -0.7F, 0.29F);
                        deletePath.lineTo(8.5F, 4.0F);
                        deletePath.horizontalLineTo(6.0F);
                        deletePath.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        deletePath.reflectiveCurveToRelative(0.45F, 1.0F, 1.0F, 1.0F);
                        deletePath.horizontalLineToRelative(12.0F);
                        deletePath.curveToRelative(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        deletePath.reflectiveCurveToRelative(-0.45F, -1.0F, -1.0F, -1.0F);
                        // Ends the second and last group of commands for this icon.
                        deletePath.close();
                        StudioUiGlue.addPath(deleteBuilder, deletePath.getNodes(), deleteFill);
                        deleteVector = deleteBuilder.build();
                        // Stored before drawing, so later invocations of case 23 reuse this
                        // instance.
                        StudioUiGlue.cacheIcon("Rounded.Delete", deleteVector);
                    }
                    // Uses studio_delete as the second argument, the same string that deleteMenu
                    // and deleteItem draw as text.
                    StudioUiGlue.icon(deleteVector, androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer24, 0), null, 0L, 12, composer24, 0);
                    break;
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
            case 24:
                androidx.compose.runtime.Composer composer25 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer25.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_font, composer25, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer25, 0, 0);
                    break;
                } else {
                    composer25.skipToGroupEnd();
                    break;
                }
            case 25:
                androidx.compose.runtime.Composer composer26 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer26.getSkipping()) {
                    // Caption for studio_text_style_save with the fewest explicit settings of the
                    // three captionText calls: 0 and false, flags 0, and 30 as the last argument.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_style_save, composer26, 0), null, false, 0, false, composer26, 0, 30);
                    break;
                } else {
                    composer26.skipToGroupEnd();
                    break;
                }
            case 26:
                androidx.compose.runtime.Composer composer27 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer27.getSkipping()) {
                    // Back icon from androidx.compose.material.icons.rounded.CloseKt.getClose(androidx.compose.material.icons.Icons.Rounded.INSTANCE), the same class whose field f caches the case 14
                    // icon, labelled with studio_back.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.CloseKt.getClose(androidx.compose.material.icons.Icons.Rounded.INSTANCE), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_back, composer27, 0), null, 0L, 12, composer27, 0);
                    break;
                } else {
                    composer27.skipToGroupEnd();
                    break;
                }
            case 27:
                androidx.compose.runtime.Composer composer28 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer28.getSkipping()) {
                    // deleteItem draws the same studio_delete text as deleteMenu in case 12.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer28, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer28, 0, 0);
                    break;
                } else {
                    composer28.skipToGroupEnd();
                    break;
                }
            case 28:
                androidx.compose.runtime.Composer composer29 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer29.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_new, composer29, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer29, 0, 0);
                    break;
                } else {
                    composer29.skipToGroupEnd();
                    break;
                }
            // Serves projectMove (index 29) and any index no case lists, so an instance built with
            // an out-of-range index still shows studio_project_move instead of failing.
            default:
                androidx.compose.runtime.Composer composer30 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer30.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_move, composer30, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer30, 0, 0);
                    break;
                } else {
                    composer30.skipToGroupEnd();
                    break;
                }
        }
        // Every branch, including the K() branches, breaks to here, so the caller always gets Unit
        // whether or not anything was drawn.
        return Unit.INSTANCE;
    }
}
