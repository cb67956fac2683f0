package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

/**
 * A single Function2 serves 30 composable contents, picked by index. invoke takes the Composer and
 * the change flags and always returns Unit. New content needs both a new constant and a matching
 * case.
 */
public final class StudioContentLambda7 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Each constant passes arity 2, matching invoke's two parameters, and an index equal to the
     * switch case it renders. Renumbering a constant changes what it shows.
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
    /**
     * Set once at construction and never range-checked. Values 0 to 28 select a numbered case; any
     * other value falls to the default branch.
     */
    public final int index;

    // Selects the music source header content (index 29).
    public StudioContentLambda7(int i) {
        // The index is always 29 whatever i is, so every instance made through this constructor
        // renders the same header.
        super(2);
        this.index = 29;
    }

    public StudioContentLambda7(int arity, int index) {
        super(arity);
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        // Only the bits selected by mask 11 are read from this value.
        int changed = ((Number) obj2).intValue();
        switch (this.index) {
            case 0:
                // Emits the content unless the masked flags equal 2 and the composer allows
                // skipping. When skipping, skipToGroupEnd moves past the group so the composition
                // stays aligned. Cases 1 to 28 repeat this guard unchanged.
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.q0_2.a(P4.a_2.v(), null, app.navigation.ThemeValues.size(androidx.compose.ui.Modifier.Companion, 16), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_variant, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 2:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_new, composer, 0), null, false, 12, false, composer, 3072, 22);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 3:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.q0_2.a(g6.u0_2.o(), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_remove, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 4:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_personalize, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 5:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_save_new_preset, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 6:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_project_move, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 7:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Same string and call as case 1. The two indices render identically, but
                    // editing one leaves the other as it is.
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_variant, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 8:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.inspector_search, composer, 0), null, true, 12, false, composer, 3456, 18);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 9:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.q0_2.a(n9.b_2.o(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 10:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_move_to_group, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 11:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Builds the icon once and caches it for later compositions.
                    v0.e_2 icon = h3.A_2.c;
                    // h3.A_2.c is a static field. Once it is set, the icon is shared by every
                    // composition for the life of the process, and the path below runs only while
                    // the field is null.
                    if (icon == null) {
                        v0.d_2 builder = new v0.d_2("Rounded.DriveFileMove", false);
                        int fillType = v0.z_2.a;
                        androidx.compose.ui.graphics.SolidColor fill = new p0.T_2(p0.u_2.b);
                        L3.l_2 path = new L3.l_2(6, false);
                        path.m(20.0f, 6.0f);
                        path.j(-8.0f);
                        path.l(-1.41f, -1.41f);
                        path.g(10.21f, 4.21f, 9.7f, 4.0f, 9.17f, 4.0f);
                        path.i(4.0f);
                        path.g(2.9f, 4.0f, 2.0f, 4.9f, 2.0f, 6.0f);
                        path.s(12.0f);
                        path.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.j(16.0f);
                        path.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.r(8.0f);
                        path.g(22.0f, 6.9f, 21.1f, 6.0f, 20.0f, 6.0f);
                        path.f();
                        path.m(12.0f, 15.79f);
                        path.r(14.0f);
                        path.i(9.0f);
                        path.h(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f);
                        path.s(0.0f);
                        path.h(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f);
                        path.j(3.0f);
                        path.s(-1.79f);
                        path.h(0.0f, -0.45f, 0.54f, -0.67f, 0.85f, -0.35f);
                        path.l(2.79f, 2.79f);
                        path.h(0.2f, 0.2f, 0.2f, 0.51f, 0.0f, 0.71f);
                        path.l(-2.79f, 2.79f);
                        path.g(12.54f, 16.46f, 12.0f, 16.24f, 12.0f, 15.79f);
                        path.f();
                        v0.d_2.a(builder, path.m, 0, fill);
                        icon = builder.b();
                        // Stored only after building finishes, so the cache never holds a partly
                        // built icon.
                        h3.A_2.c = icon;
                    }
                    T.q0_2.a(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 12:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Same string and call as case 10; the two change independently.
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_move_to_group, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 13:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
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
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_motion_importing, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 17:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.y1_2.b(0.0f, 0, 6, 30, 0L, 0L, composer, androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 18:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.q0_2.a(F5.y_2.q(), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_cancel, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 19:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // Same string and call as case 5; the two change independently.
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_save_new_preset, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 20:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.q0_2.a(g9.d_2.w(), androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_back, composer, 0), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 21:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_key_password, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 22:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_pack_version, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 23:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_source_token, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 24:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_reference_title, composer, 0);
                    StudioControls.captionText(title, null, false, 20, true, composer, 27648, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 25:
                if ((changed & 11) != 2 || !composer.getSkipping()) {
                    // The expression operator reference is a literal, not a string resource, so it
                    // reads the same in every locale. Each line break starts a new group of
                    // operators.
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
                    T.S2_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                // Index 29 and any value outside 0 to 28 land here. This branch has no skip check,
                // so the header is called on every invocation.
                StudioPanels.musicSourceHeader(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return unit;
        }
    }
}
