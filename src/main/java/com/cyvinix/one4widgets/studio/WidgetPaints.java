/*
 * Maps a studio option value to the text shown for it, using a Compose Composer to read Android
 * string resources. Thirty shared instances, one per option type, differ only in index, and invoke
 * switches on that index to pick the branch that casts and labels the first argument. Most
 * branches choose a resource id from a switch over an enum or a string and read it with
 * stringResource inside a replace group opened and closed on the given Composer. A few branches
 * return text built from the value itself. No instance holds state beyond its index, so any caller
 * passing a value of the matching type can share the constants.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

import java.util.LinkedHashMap;

/**
 * Resolves the display label of a studio option; the instance's index selects which option type it handles.
 */
public final class WidgetPaints extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * Every constant passes arity 3 to Lambda, matching Function3, and a distinct index from 0 to
     * 29. The index, not the field name, decides behavior, so the indexes here must stay in step
     * with the cases in invoke. For example, GRADIENT_KIND has index 1 and reaches case 1, which
     * expects a GradientKind.
     */
    public static final WidgetPaints MASK_SHAPE = new WidgetPaints(3, 0);
    public static final WidgetPaints GRADIENT_KIND = new WidgetPaints(3, 1);
    public static final WidgetPaints STACK_MODE = new WidgetPaints(3, 2);
    public static final WidgetPaints STACK_SIZING = new WidgetPaints(3, 3);
    public static final WidgetPaints STACK_ALIGNMENT = new WidgetPaints(3, 4);
    public static final WidgetPaints STACK_JUSTIFY = new WidgetPaints(3, 5);
    public static final WidgetPaints COLOR_SOURCE = new WidgetPaints(3, 6);
    public static final WidgetPaints CANVAS_SHAPE = new WidgetPaints(3, 7);
    public static final WidgetPaints COLOR_CHOICE = new WidgetPaints(3, 8);
    public static final WidgetPaints IMAGE_SOURCE = new WidgetPaints(3, 9);
    public static final WidgetPaints STRING_KEY_LABEL = new WidgetPaints(3, 10);
    public static final WidgetPaints PREVIEW_SCENARIO = new WidgetPaints(3, 11);
    public static final WidgetPaints PREVIEW_SIZE = new WidgetPaints(3, 12);
    public static final WidgetPaints SIZE_LABEL = new WidgetPaints(3, 13);
    public static final WidgetPaints TAP_ACTION = new WidgetPaints(3, 14);
    public static final WidgetPaints EFFECT_KIND = new WidgetPaints(3, 15);
    public static final WidgetPaints RELIEF_PATTERN = new WidgetPaints(3, 16);
    public static final WidgetPaints RELIEF_GRID = new WidgetPaints(3, 17);
    public static final WidgetPaints FABRIC_WEAVE = new WidgetPaints(3, 18);
    public static final WidgetPaints SURFACE_TEXTURE = new WidgetPaints(3, 19);
    public static final WidgetPaints GROUP_BACKGROUND = new WidgetPaints(3, 20);
    public static final WidgetPaints MATERIAL = new WidgetPaints(3, 21);
    public static final WidgetPaints CHART_STYLE = new WidgetPaints(3, 22);
    public static final WidgetPaints CLOCK_HAND_STYLE = new WidgetPaints(3, 23);
    public static final WidgetPaints CLOCK_DIAL = new WidgetPaints(3, 24);
    public static final WidgetPaints CLOCK_NUMBERS = new WidgetPaints(3, 25);
    public static final WidgetPaints CLOCK_ELEMENT = new WidgetPaints(3, 26);
    public static final WidgetPaints CLOCK_FACE = new WidgetPaints(3, 27);
    public static final WidgetPaints PHONE_TIME = new WidgetPaints(3, 28);
    /**
     * Index 29 has no explicit case and lands in the default branch of invoke, which is the
     * ClockMotion handler. Any index outside 0 to 28 passed to the public constructor is handled
     * the same way.
     */
    public static final WidgetPaints CLOCK_MOTION = new WidgetPaints(3, 29);
    /**
     * Set once at construction and never changed; invoke reads it on every call to choose the
     * branch.
     */
    public final int index;

    /**
     * Nothing checks either argument, so a mismatched arity or an out-of-range index still builds
     * an instance.
     */
    public WidgetPaints(int i, int i2) {
        // Lambda keeps the arity. Every constant passes 3, the number of parameters invoke takes.
        super(i);
        this.index = i2;
    }

    /**
     * Takes the option value, a androidx.compose.runtime.Composer and a Number, and returns the label text. The expected type
     * of the first argument depends on index, so a value of the wrong type fails here with
     * ClassCastException. Every branch calls Q on the androidx.compose.runtime.Composer with its own constant, builds the
     * label, and calls p(false) before returning. A new branch should keep that pairing on every
     * path that returns.
     */
    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Cases 0 to 28 each match one constant, and every other index, including 29, falls to
        // default. Every branch casts the value and the composer before opening a group, so a
        // value of the wrong type throws before the Composer is touched.
        switch (this.index) {
            case 0:
                MaskShape maskShape = (MaskShape) object;
                // Next, the third argument is unboxed to int and the result is dropped. It must
                // therefore be a non-null Number, or the call throws here.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                // Rejects a null option before the group starts. The switch below would also throw
                // on null, but this check names the parameter "it" in the error.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(maskShape, "it");
                // Each branch opens its replace group with its own key and closes it just before
                // returning, so the stringResource read sits inside a balanced group. A new branch
                // should use a key that no other branch uses.
                composer.startReplaceGroup(-1829008984);
                // This initial id equals the NONE case. The switch either assigns or throws, so
                // this value never reaches stringResource and only satisfies definite assignment.
                int labelRes = R.string.studio_mask_none;
                switch (maskShape) {
                    case NONE:
                        labelRes = R.string.studio_mask_none;
                        break;
                    case ELLIPSE:
                        labelRes = R.string.studio_mask_ellipse;
                        break;
                    case ROUNDED:
                        labelRes = R.string.studio_mask_round;
                        break;
                    case PATH:
                        labelRes = R.string.studio_mask_path;
                        break;
                    // Any MaskShape constant without a case above reaches this throw, so a new
                    // constant needs a case here or labelling it fails.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // The 0 is the change-flags argument of the composable call. For example, ELLIPSE
                // yields the localized text of studio_mask_ellipse.
                String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);
                // Closing the group after stringResource pairs it with the start above, and the
                // label is returned only once the group is balanced.
                composer.endReplaceGroup();
                return label;

            case 1:
                GradientKind gradientKind = (GradientKind) object;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gradientKind, "it");
                composer2.startReplaceGroup(-689547793);
                int labelRes2 = R.string.studio_gradient_none;
                switch (gradientKind) {
                    case NONE:
                        labelRes2 = R.string.studio_gradient_none;
                        break;
                    case LINEAR:
                        labelRes2 = R.string.studio_gradient_linear;
                        break;
                    case RADIAL:
                        labelRes2 = R.string.studio_gradient_radial;
                        break;
                    // As in case 0, an unlisted GradientKind throws; NONE, LINEAR and RADIAL each
                    // read their own label.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes2, composer2, 0);
                composer2.endReplaceGroup();
                return label2;

            case 2:
                StackMode stackMode = (StackMode) object;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stackMode, "it");
                composer3.startReplaceGroup(-1697406104);
                int labelRes3 = R.string.studio_stack_free;
                switch (stackMode) {
                    case FREE:
                        labelRes3 = R.string.studio_stack_free;
                        break;
                    case HORIZONTAL:
                        labelRes3 = R.string.studio_stack_horizontal;
                        break;
                    case VERTICAL:
                        labelRes3 = R.string.studio_stack_vertical;
                        break;
                    default:
                        // An unlisted StackMode throws, so FREE, HORIZONTAL and VERTICAL are the
                        // only values this option can show.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes3, composer3, 0);
                composer3.endReplaceGroup();
                return label3;

            case 3:
                StudioAutoLayout.Sizing sizing = (StudioAutoLayout.Sizing) object;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sizing, "it");
                composer4.startReplaceGroup(-418959887);
                // As in case 0, this starting value is overwritten on every path that returns.
                int labelRes4 = R.string.studio_stack_size_fixed;
                switch (sizing) {
                    case FIXED:
                        labelRes4 = R.string.studio_stack_size_fixed;
                        break;
                    // HUG_HEIGHT and HUG read different ids, so the two hug modes never share a
                    // label.
                    case HUG_HEIGHT:
                        labelRes4 = R.string.studio_stack_size_hug_height;
                        break;
                    case HUG:
                        labelRes4 = R.string.studio_stack_size_hug;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label4 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes4, composer4, 0);
                composer4.endReplaceGroup();
                return label4;

            case 4:
                StackAlignment stackAlignment = (StackAlignment) object;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stackAlignment, "it");
                composer5.startReplaceGroup(-1172176452);
                int labelRes5 = R.string.studio_align_start;
                switch (stackAlignment) {
                    case START:
                        labelRes5 = R.string.studio_align_start;
                        break;
                    case CENTER:
                        labelRes5 = R.string.studio_align_center;
                        break;
                    case END:
                        labelRes5 = R.string.studio_align_end;
                        break;
                    // STRETCH reads studio_anchor_stretch, the only id in this switch outside the
                    // studio_align_ set, so changing that string changes this label too.
                    case STRETCH:
                        labelRes5 = R.string.studio_anchor_stretch;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label5 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes5, composer5, 0);
                composer5.endReplaceGroup();
                return label5;

            case 5:
                StackJustify stackJustify = (StackJustify) object;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(stackJustify, "it");
                composer6.startReplaceGroup(908633890);
                int labelRes6 = R.string.studio_stack_justify_start;
                switch (stackJustify) {
                    case START:
                        labelRes6 = R.string.studio_stack_justify_start;
                        break;
                    case CENTER:
                        labelRes6 = R.string.studio_stack_justify_center;
                        break;
                    case END:
                        labelRes6 = R.string.studio_stack_justify_end;
                        break;
                    // SPACE_BETWEEN reads studio_stack_justify_between, while START, CENTER and
                    // END read ids named after themselves.
                    case SPACE_BETWEEN:
                        labelRes6 = R.string.studio_stack_justify_between;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label6 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes6, composer6, 0);
                composer6.endReplaceGroup();
                return label6;

            case 6:
                StudioColorSource studioColorSource = (StudioColorSource) object;
                androidx.compose.runtime.Composer composer7 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                composer7.startReplaceGroup(1164928946);
                // A missing source and any unlisted source fall back to the individual label.
                int labelRes7 = R.string.quick_individual;
                // Unlike COLOR_CHOICE, this branch has no kotlin.jvm.internal.Intrinsics.checkNotNullParameter call, so null reaches this check.
                // INHERIT, HOME_BACKGROUND and the three IMAGE_ constants, which COLOR_CHOICE
                // labels, have no case here and get the fallback label.
                if (studioColorSource != null) {
                    switch (studioColorSource) {
                        case CUSTOM:
                            labelRes7 = R.string.studio_color_custom;
                            break;
                        case HOME_ACCENT:
                            labelRes7 = R.string.studio_color_home_accent;
                            break;
                        case HOME_FOREGROUND:
                            labelRes7 = R.string.studio_color_home_foreground;
                            break;
                        case HOME_SECONDARY:
                            labelRes7 = R.string.studio_color_home_secondary;
                            break;
                        case SYSTEM_TEXT:
                            labelRes7 = R.string.studio_color_system;
                            break;
                        case SYSTEM_ACCENT:
                            labelRes7 = R.string.studio_material_accent;
                            break;
                        case SYSTEM_SECONDARY:
                            labelRes7 = R.string.studio_material_secondary;
                            break;
                    }
                }
                // Example: HOME_ACCENT yields the home-accent label, while IMAGE_TEXT has no case
                // here and reads quick_individual.
                String label7 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes7, composer7, 0);
                composer7.endReplaceGroup();
                return label7;

            case 7:
                CanvasShape canvasShape = (CanvasShape) object;
                androidx.compose.runtime.Composer composer8 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvasShape, "it");
                composer8.startReplaceGroup(-1659140657);
                // ROUNDED_RECTANGLE reads studio_canvas_rectangle, the same id used as the
                // starting value.
                int labelRes8 = R.string.studio_canvas_rectangle;
                switch (canvasShape) {
                    case ROUNDED_RECTANGLE:
                        labelRes8 = R.string.studio_canvas_rectangle;
                        break;
                    case CIRCLE:
                        labelRes8 = R.string.studio_canvas_circle;
                        break;
                    case OVAL:
                        labelRes8 = R.string.studio_canvas_oval;
                        break;
                    case PILL:
                        labelRes8 = R.string.studio_canvas_pill;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label8 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes8, composer8, 0);
                composer8.endReplaceGroup();
                return label8;

            case 8:
                StudioColorSource studioColorSource2 = (StudioColorSource) object;
                androidx.compose.runtime.Composer composer9 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                // This null check names the parameter "choice", not "it". The branch labels twelve
                // listed sources and throws for any other constant, whereas case 6 falls back
                // instead of throwing.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioColorSource2, "choice");
                composer9.startReplaceGroup(-606747515);
                int labelRes9 = R.string.studio_color_widget;
                switch (studioColorSource2) {
                    case INHERIT:
                        labelRes9 = R.string.studio_color_widget;
                        break;
                    case CUSTOM:
                        labelRes9 = R.string.studio_color_custom;
                        break;
                    case HOME_ACCENT:
                        labelRes9 = R.string.studio_color_home_accent;
                        break;
                    case HOME_FOREGROUND:
                        labelRes9 = R.string.studio_color_home_foreground;
                        break;
                    case HOME_SECONDARY:
                        labelRes9 = R.string.studio_color_home_secondary;
                        break;
                    case HOME_BACKGROUND:
                        labelRes9 = R.string.studio_color_home_background;
                        break;
                    case SYSTEM_TEXT:
                        labelRes9 = R.string.studio_color_system;
                        break;
                    case SYSTEM_ACCENT:
                        labelRes9 = R.string.studio_material_accent;
                        break;
                    case SYSTEM_SECONDARY:
                        labelRes9 = R.string.studio_material_secondary;
                        break;
                    // The three IMAGE_ sources read studio_palette_ labels, which case 6 never
                    // uses.
                    case IMAGE_ACCENT:
                        labelRes9 = R.string.studio_palette_accent;
                        break;
                    case IMAGE_SECONDARY:
                        labelRes9 = R.string.studio_palette_secondary;
                        break;
                    case IMAGE_TEXT:
                        labelRes9 = R.string.studio_palette_text;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label9 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes9, composer9, 0);
                composer9.endReplaceGroup();
                return label9;

            case 9:
                // Here the value is a String, not an enum, and only whether it is blank affects
                // the result.
                String str = (String) object;
                androidx.compose.runtime.Composer composer10 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                composer10.startReplaceGroup(-203171945);
                // isBlank is true for an empty or all-whitespace string. So "" or "  " yields the
                // photo label, and any text with a non-space character yields the album-art label.
                String label10 = androidx.compose.ui.res.StringResources_androidKt.stringResource(
                        !kotlin.text.StringsKt.isBlank(str) ? R.string.studio_album_art : R.string.studio_photo,
                        composer10, 0);
                composer10.endReplaceGroup();
                return label10;

            case 10:
                String str2 = (String) object;
                androidx.compose.runtime.Composer composer11 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "it");
                composer11.startReplaceGroup(-563631656);
                // getValue throws NoSuchElementException when str2 is not a key of
                // StudioControls.iconResources, so callers must pass only that map's keys. The
                // mapped value is unboxed and used directly as the string resource id.
                int intValue = ((Number) kotlin.collections.MapsKt.getValue(StudioControls.iconResources, str2)).intValue();
                String label11 = androidx.compose.ui.res.StringResources_androidKt.stringResource(intValue, composer11, 0);
                composer11.endReplaceGroup();
                return label11;

            case 11:
                StudioPreviewScenario studioPreviewScenario = (StudioPreviewScenario) object;
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioPreviewScenario, "it");
                composer12.startReplaceGroup(322143788);
                int labelRes12 = R.string.studio_live_data;
                // Six scenarios are listed. LIVE and SAMPLE read studio_live_data and
                // studio_sample_data, the other four read studio_preview_ ids, and any other
                // constant throws.
                switch (studioPreviewScenario) {
                    case LIVE:
                        labelRes12 = R.string.studio_live_data;
                        break;
                    case SAMPLE:
                        labelRes12 = R.string.studio_sample_data;
                        break;
                    case LONG_TEXT:
                        labelRes12 = R.string.studio_preview_long;
                        break;
                    case NO_MUSIC:
                        labelRes12 = R.string.studio_preview_no_music;
                        break;
                    case LOW_BATTERY:
                        labelRes12 = R.string.studio_preview_low_battery;
                        break;
                    case NO_WEATHER:
                        labelRes12 = R.string.studio_preview_no_weather;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label12 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes12, composer12, 0);
                composer12.endReplaceGroup();
                return label12;

            case 12:
                // Unlike most branches, this one accepts null, which selects the original-size
                // label.
                kotlin.Pair size = (kotlin.Pair) object;
                androidx.compose.runtime.Composer composer13 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                composer13.startReplaceGroup(520964021);
                // A non-null pair is formatted through string concatenation, so Pair(4, 2) gives
                // "4×2" and a null component prints as "null". That path reads no resource but
                // still closes the group.
                String label13 = size == null
                        ? androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_preview_original, composer13, 0)
                        : size.getFirst() + "\u00d7" + size.getSecond();
                composer13.endReplaceGroup();
                return label13;

            case 13:
                kotlin.Pair size2 = (kotlin.Pair) object;
                androidx.compose.runtime.Composer composer14 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                // Uses the same text format as PREVIEW_SIZE but has no null fallback: a null pair
                // throws here, and no resource is read on any path.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(size2, "it");
                composer14.startReplaceGroup(-1402961560);
                String label14 = size2.getFirst() + "\u00d7" + size2.getSecond();
                composer14.endReplaceGroup();
                return label14;

            case 14:
                TapKind tapKind = (TapKind) object;
                androidx.compose.runtime.Composer composer15 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tapKind, "it");
                composer15.startReplaceGroup(-581251744);
                LinkedHashMap map = StudioControls.labelResources;
                int labelRes15 = R.string.studio_action_none;
                // HOME_ constants read studio_home_action_ ids and the rest read studio_action_
                // ids. PLAY_PAUSE reads studio_action_play.
                switch (tapKind) {
                    case NONE:
                        labelRes15 = R.string.studio_action_none;
                        break;
                    case EDIT:
                        labelRes15 = R.string.studio_action_edit;
                        break;
                    case CLOCK:
                        labelRes15 = R.string.studio_action_clock;
                        break;
                    case CALENDAR:
                        labelRes15 = R.string.studio_action_calendar;
                        break;
                    case WEATHER:
                        labelRes15 = R.string.studio_action_weather;
                        break;
                    case MUSIC:
                        labelRes15 = R.string.studio_action_music;
                        break;
                    case PLAY_PAUSE:
                        labelRes15 = R.string.studio_action_play;
                        break;
                    case PREVIOUS:
                        labelRes15 = R.string.studio_action_previous;
                        break;
                    case NEXT:
                        labelRes15 = R.string.studio_action_next;
                        break;
                    case APP:
                        labelRes15 = R.string.studio_action_app;
                        break;
                    case URL:
                        labelRes15 = R.string.studio_action_url;
                        break;
                    case TOGGLE:
                        labelRes15 = R.string.studio_action_toggle;
                        break;
                    case INCREMENT:
                        labelRes15 = R.string.studio_action_increment;
                        break;
                    case SET_STATE:
                        labelRes15 = R.string.studio_action_set_state;
                        break;
                    case REFRESH:
                        labelRes15 = R.string.studio_action_refresh;
                        break;
                    case TASKER:
                        labelRes15 = R.string.studio_action_tasker;
                        break;
                    case HOME_SEARCH:
                        labelRes15 = R.string.studio_home_action_search;
                        break;
                    case HOME_DRAWER:
                        labelRes15 = R.string.studio_home_action_drawer;
                        break;
                    case HOME_PAGE:
                        labelRes15 = R.string.studio_home_action_page;
                        break;
                    case HOME_FOLDER:
                        labelRes15 = R.string.studio_home_action_folder;
                        break;
                    case HOME_SCENE:
                        labelRes15 = R.string.studio_home_action_scene;
                        break;
                    // A TapKind constant missing above throws here, so each new tap kind needs its
                    // own case.
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label15 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes15, composer15, 0);
                composer15.endReplaceGroup();
                return label15;

            case 15:
                StudioEffectKind studioEffectKind = (StudioEffectKind) object;
                androidx.compose.runtime.Composer composer16 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioEffectKind, "it");
                composer16.startReplaceGroup(-1215329071);
                // The resource id comes from ArtworkChangeApplier.getEffectLabelRes, not a local
                // switch, so the effect-to-label mapping is kept there rather than in this branch.
                String label16 = androidx.compose.ui.res.StringResources_androidKt.stringResource(
                        ArtworkChangeApplier.getEffectLabelRes(studioEffectKind), composer16, 0);
                composer16.endReplaceGroup();
                return label16;

            case 16:
                StudioReliefPattern studioReliefPattern = (StudioReliefPattern) object;
                androidx.compose.runtime.Composer composer17 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioReliefPattern, "it");
                composer17.startReplaceGroup(521235162);
                int labelRes17 = R.string.studio_fx_dimple;
                switch (studioReliefPattern) {
                    case DIMPLE:
                        labelRes17 = R.string.studio_fx_dimple;
                        break;
                    case PERFORATED:
                        labelRes17 = R.string.studio_fx_perforated;
                        break;
                    case BUBBLES:
                        labelRes17 = R.string.studio_fx_bubbles;
                        break;
                    case HONEYCOMB:
                        labelRes17 = R.string.studio_fx_honeycomb;
                        break;
                    case LEATHER:
                        labelRes17 = R.string.studio_fx_leather;
                        break;
                    case KNURLED:
                        labelRes17 = R.string.studio_fx_knurled;
                        break;
                    case HAMMERED:
                        labelRes17 = R.string.studio_fx_hammered;
                        break;
                    case QUILTED:
                        labelRes17 = R.string.studio_fx_quilted;
                        break;
                    case FABRIC:
                        labelRes17 = R.string.studio_fx_fabric;
                        break;
                    case RIBBED:
                        labelRes17 = R.string.studio_fx_ribbed;
                        break;
                    case PUFFY:
                        labelRes17 = R.string.studio_fx_puffy;
                        break;
                    case ENGRAVED:
                        labelRes17 = R.string.studio_fx_engraved;
                        break;
                    // FROSTED reads a studio_glass_ id, the only pattern here outside the
                    // studio_fx_ set.
                    case FROSTED:
                        labelRes17 = R.string.studio_glass_frosted;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label17 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes17, composer17, 0);
                composer17.endReplaceGroup();
                return label17;

            case 17:
                StudioReliefGrid studioReliefGrid = (StudioReliefGrid) object;
                androidx.compose.runtime.Composer composer18 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioReliefGrid, "it");
                composer18.startReplaceGroup(2088001026);
                // Only HEX is tested, so every other non-null grid reads the square label. A new
                // StudioReliefGrid constant would be labelled square with no error.
                String label18 = androidx.compose.ui.res.StringResources_androidKt.stringResource(
                        studioReliefGrid == StudioReliefGrid.HEX
                                ? R.string.studio_fx_hex
                                : R.string.studio_fx_square,
                        composer18, 0);
                composer18.endReplaceGroup();
                return label18;

            case 18:
                StudioFabricWeave studioFabricWeave = (StudioFabricWeave) object;
                androidx.compose.runtime.Composer composer19 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioFabricWeave, "it");
                composer19.startReplaceGroup(-894772283);
                int labelRes19 = R.string.studio_fx_canvas;
                // CANVAS, DENIM and KNIT each read a studio_fx_ id, and any other weave throws.
                switch (studioFabricWeave) {
                    case CANVAS:
                        labelRes19 = R.string.studio_fx_canvas;
                        break;
                    case DENIM:
                        labelRes19 = R.string.studio_fx_denim;
                        break;
                    case KNIT:
                        labelRes19 = R.string.studio_fx_knit;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label19 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes19, composer19, 0);
                composer19.endReplaceGroup();
                return label19;

            case 19:
                StudioSurfaceTexture studioSurfaceTexture = (StudioSurfaceTexture) object;
                androidx.compose.runtime.Composer composer20 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioSurfaceTexture, "it");
                composer20.startReplaceGroup(-11320116);
                int labelRes20 = R.string.studio_fx_grain;
                // Seven textures are listed, each with its own studio_fx_ id, and any other
                // constant throws.
                switch (studioSurfaceTexture) {
                    case GRAIN:
                        labelRes20 = R.string.studio_fx_grain;
                        break;
                    case PAPER:
                        labelRes20 = R.string.studio_fx_paper;
                        break;
                    case DOTS:
                        labelRes20 = R.string.studio_fx_dots;
                        break;
                    case LINES:
                        labelRes20 = R.string.studio_fx_lines;
                        break;
                    case CARBON:
                        labelRes20 = R.string.studio_fx_carbon;
                        break;
                    case BRUSHED:
                        labelRes20 = R.string.studio_fx_brushed;
                        break;
                    case HALFTONE:
                        labelRes20 = R.string.studio_fx_halftone;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label20 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes20, composer20, 0);
                composer20.endReplaceGroup();
                return label20;

            case 20:
                GroupBackgroundKind groupBackgroundKind = (GroupBackgroundKind) object;
                androidx.compose.runtime.Composer composer21 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(groupBackgroundKind, "it");
                composer21.startReplaceGroup(-1930772041);
                int labelRes21 = R.string.studio_transparent;
                switch (groupBackgroundKind) {
                    case NONE:
                        labelRes21 = R.string.studio_transparent;
                        break;
                    case SOLID:
                        labelRes21 = R.string.studio_material_solid;
                        break;
                    case GRADIENT:
                        labelRes21 = R.string.studio_material_gradient;
                        break;
                    // PHOTO and ALBUM_ART read the same ids as IMAGE_SOURCE in case 9, so both
                    // option types show the same text for these.
                    case PHOTO:
                        labelRes21 = R.string.studio_photo;
                        break;
                    case ALBUM_ART:
                        labelRes21 = R.string.studio_album_art;
                        break;
                    case GLASS:
                        labelRes21 = R.string.studio_material_glass;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label21 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes21, composer21, 0);
                composer21.endReplaceGroup();
                return label21;

            case 21:
                String str3 = (String) object;
                androidx.compose.runtime.Composer composer22 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "it");
                composer22.startReplaceGroup(-1689967597);
                // Matching is exact and case-sensitive. "HOME" reads the follow label, "ACRYLIC"
                // the acrylic label, and any other string, including "home" or "", reads the glass
                // label.
                String label22 = androidx.compose.ui.res.StringResources_androidKt.stringResource(
                        str3.equals("HOME") ? R.string.studio_home_material_follow
                                : str3.equals("ACRYLIC") ? R.string.studio_home_material_acrylic
                                : R.string.studio_home_material_glass,
                        composer22, 0);
                composer22.endReplaceGroup();
                return label22;

            case 22:
                ChartStyle chartStyle = (ChartStyle) object;
                androidx.compose.runtime.Composer composer23 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chartStyle, "it");
                composer23.startReplaceGroup(-289317259);
                int labelRes23 = R.string.studio_chart_bars;
                switch (chartStyle) {
                    case BARS:
                        labelRes23 = R.string.studio_chart_bars;
                        break;
                    // LINE reads the generic studio_line id rather than a studio_chart_ one.
                    case LINE:
                        labelRes23 = R.string.studio_line;
                        break;
                    case AREA:
                        labelRes23 = R.string.studio_chart_area;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label23 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes23, composer23, 0);
                composer23.endReplaceGroup();
                return label23;

            case 23:
                ClockHandStyle clockHandStyle = (ClockHandStyle) object;
                androidx.compose.runtime.Composer composer24 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clockHandStyle, "it");
                composer24.startReplaceGroup(932208014);
                int labelRes24 = R.string.studio_clock_hand_round;
                // Four hand styles each read their own studio_clock_hand_ id, and any other style
                // throws.
                switch (clockHandStyle) {
                    case ROUND:
                        labelRes24 = R.string.studio_clock_hand_round;
                        break;
                    case TAPER:
                        labelRes24 = R.string.studio_clock_hand_taper;
                        break;
                    case SWORD:
                        labelRes24 = R.string.studio_clock_hand_sword;
                        break;
                    case OUTLINE:
                        labelRes24 = R.string.studio_clock_hand_outline;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label24 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes24, composer24, 0);
                composer24.endReplaceGroup();
                return label24;

            case 24:
                ClockDial clockDial = (ClockDial) object;
                androidx.compose.runtime.Composer composer25 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clockDial, "it");
                composer25.startReplaceGroup(1157620596);
                // NONE reads studio_action_none, the same id used by the tap-action, clock-numbers
                // and clock-motion branches.
                int labelRes25 = R.string.studio_action_none;
                switch (clockDial) {
                    case NONE:
                        labelRes25 = R.string.studio_action_none;
                        break;
                    case HOURS:
                        labelRes25 = R.string.studio_clock_hour_marks;
                        break;
                    case MINUTES:
                        labelRes25 = R.string.studio_clock_minute_marks;
                        break;
                    case DOTS:
                        labelRes25 = R.string.studio_clock_dots;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label25 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes25, composer25, 0);
                composer25.endReplaceGroup();
                return label25;

            case 25:
                ClockNumbers clockNumbers = (ClockNumbers) object;
                androidx.compose.runtime.Composer composer26 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clockNumbers, "it");
                composer26.startReplaceGroup(1874677385);
                int labelRes26 = R.string.studio_action_none;
                switch (clockNumbers) {
                    case NONE:
                        labelRes26 = R.string.studio_action_none;
                        break;
                    case QUARTERS:
                        labelRes26 = R.string.studio_clock_quarters;
                        break;
                    // ALL reads studio_blocks_all and ROMAN reads studio_clock_roman, the id
                    // CLOCK_FACE also uses for "roman".
                    case ALL:
                        labelRes26 = R.string.studio_blocks_all;
                        break;
                    case ROMAN:
                        labelRes26 = R.string.studio_clock_roman;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                String label26 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes26, composer26, 0);
                composer26.endReplaceGroup();
                return label26;

            case 26:
                String str4 = (String) object;
                androidx.compose.runtime.Composer composer27 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "it");
                composer27.startReplaceGroup(1971334909);
                int labelRes27 = R.string.studio_clock_face;
                // The switch on hashCode only narrows the candidates, and each case confirms with
                // equals. Any mismatch, including a different string with the same hash, gets
                // studio_clock_face. Example: "dial" reads studio_clock_dial, while "Dial" or ""
                // reads studio_clock_face.
                switch (str4.hashCode()) {
                    case -2000515510:
                        if (str4.equals("numbers")) {
                            labelRes27 = R.string.studio_clock_numbers;
                            break;
                        }
                        labelRes27 = R.string.studio_clock_face;
                        break;
                    case 3083120:
                        if (str4.equals("dial")) {
                            labelRes27 = R.string.studio_clock_dial;
                            break;
                        }
                        labelRes27 = R.string.studio_clock_face;
                        break;
                    case 99044836:
                        if (str4.equals("hands")) {
                            labelRes27 = R.string.studio_clock_hands;
                            break;
                        }
                        labelRes27 = R.string.studio_clock_face;
                        break;
                    default:
                        labelRes27 = R.string.studio_clock_face;
                        break;
                }
                String label27 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes27, composer27, 0);
                composer27.endReplaceGroup();
                return label27;

            case 27:
                String str5 = (String) object;
                androidx.compose.runtime.Composer composer28 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str5, "it");
                composer28.startReplaceGroup(-1675590395);
                int labelRes28 = R.string.studio_block_minimal;
                // Same hash-then-equals pattern: "roman", "swiss" and "classic" get their own
                // labels, and every other string, compared case-sensitively, gets
                // studio_block_minimal.
                switch (str5.hashCode()) {
                    case 108696061:
                        if (str5.equals("roman")) {
                            labelRes28 = R.string.studio_clock_roman;
                            break;
                        }
                        labelRes28 = R.string.studio_block_minimal;
                        break;
                    case 109854629:
                        if (str5.equals("swiss")) {
                            labelRes28 = R.string.studio_clock_swiss;
                            break;
                        }
                        labelRes28 = R.string.studio_block_minimal;
                        break;
                    case 853620882:
                        if (str5.equals("classic")) {
                            labelRes28 = R.string.studio_clock_classic;
                            break;
                        }
                        labelRes28 = R.string.studio_block_minimal;
                        break;
                    default:
                        labelRes28 = R.string.studio_block_minimal;
                        break;
                }
                String label28 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes28, composer28, 0);
                composer28.endReplaceGroup();
                return label28;

            case 28:
                String str6 = (String) object;
                androidx.compose.runtime.Composer composer29 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                // This branch has no checkNotNullParameter. The checkNotNull call below rejects
                // null instead, after the group has been opened.
                composer29.startReplaceGroup(-2046574546);
                kotlin.jvm.internal.Intrinsics.checkNotNull(str6);
                // A blank string reads the localized phone-time label, and any other string is
                // returned unchanged as the label; for example, "abc" gives "abc".
                String label29 = (kotlin.text.StringsKt.isBlank(str6) ?
                        androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_phone_time, composer29, 0) : str6);
                composer29.endReplaceGroup();
                return label29;

            default:
                // Handles index 29 and every index not matched by a case above.
                ClockMotion clockMotion = (ClockMotion) object;
                androidx.compose.runtime.Composer composer30 = (androidx.compose.runtime.Composer) object2;
                ((Number) object3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clockMotion, "it");
                composer30.startReplaceGroup(1107962440);
                int labelRes30 = R.string.studio_action_none;
                // This switch has no default. HOUR and MINUTE get hand labels, and any other
                // ClockMotion constant keeps studio_action_none instead of throwing.
                switch (clockMotion) {
                    case HOUR:
                        labelRes30 = R.string.studio_hour_hand;
                        break;
                    case MINUTE:
                        labelRes30 = R.string.studio_minute_hand;
                        break;
                }
                String label30 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes30, composer30, 0);
                composer30.endReplaceGroup();
                return label30;
        }
    }
}
