/*
 * Holds thirty shared Compose content functions in one class, each tied to one branch of invoke by
 * its index. A caller passes a receiver (a button row scope, a lazy list item scope or an enum
 * value), the Composer, and a boxed int whose bits the drawing cases test. Cases 0 to 26 emit
 * button or list text through StudioUiGlue and StudioControls and then return Unit. Cases 27, 28
 * and the default branch turn an IconArrangement, FontSizeMode or GradientKind into a localized
 * label String. Each instance keeps no state except its final index, so a singleton behaves the
 * same on every call.
 */
package com.cyvinix.one4widgets.studio;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;

// Composable content lambdas for studio buttons, list items and option labels, chosen by index.
public final class ForecastSource extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {

    /**
     * INSTANCE_n runs case n of invoke for n from 0 to 28, and INSTANCE_29 runs the default
     * branch, which labels a GradientKind. Every instance passes arity 3 to match the three
     * parameters of invoke. A caller must pick the instance whose case expects the receiver type
     * it holds. For example, INSTANCE_27 needs an IconArrangement, and giving it a RowScope throws
     * ClassCastException.
     */
    public static final ForecastSource INSTANCE_0 = new ForecastSource(3, 0);
    public static final ForecastSource INSTANCE_1 = new ForecastSource(3, 1);
    public static final ForecastSource INSTANCE_2 = new ForecastSource(3, 2);
    public static final ForecastSource INSTANCE_3 = new ForecastSource(3, 3);
    public static final ForecastSource INSTANCE_4 = new ForecastSource(3, 4);
    public static final ForecastSource INSTANCE_5 = new ForecastSource(3, 5);
    public static final ForecastSource INSTANCE_6 = new ForecastSource(3, 6);
    public static final ForecastSource INSTANCE_7 = new ForecastSource(3, 7);
    public static final ForecastSource INSTANCE_8 = new ForecastSource(3, 8);
    public static final ForecastSource INSTANCE_9 = new ForecastSource(3, 9);
    public static final ForecastSource INSTANCE_10 = new ForecastSource(3, 10);
    public static final ForecastSource INSTANCE_11 = new ForecastSource(3, 11);
    public static final ForecastSource INSTANCE_12 = new ForecastSource(3, 12);
    public static final ForecastSource INSTANCE_13 = new ForecastSource(3, 13);
    public static final ForecastSource INSTANCE_14 = new ForecastSource(3, 14);
    public static final ForecastSource INSTANCE_15 = new ForecastSource(3, 15);
    public static final ForecastSource INSTANCE_16 = new ForecastSource(3, 16);
    public static final ForecastSource INSTANCE_17 = new ForecastSource(3, 17);
    public static final ForecastSource INSTANCE_18 = new ForecastSource(3, 18);
    public static final ForecastSource INSTANCE_19 = new ForecastSource(3, 19);
    public static final ForecastSource INSTANCE_20 = new ForecastSource(3, 20);
    public static final ForecastSource INSTANCE_21 = new ForecastSource(3, 21);
    public static final ForecastSource INSTANCE_22 = new ForecastSource(3, 22);
    public static final ForecastSource INSTANCE_23 = new ForecastSource(3, 23);
    public static final ForecastSource INSTANCE_24 = new ForecastSource(3, 24);
    public static final ForecastSource INSTANCE_25 = new ForecastSource(3, 25);
    public static final ForecastSource INSTANCE_26 = new ForecastSource(3, 26);
    public static final ForecastSource INSTANCE_27 = new ForecastSource(3, 27);
    public static final ForecastSource INSTANCE_28 = new ForecastSource(3, 28);
    public static final ForecastSource INSTANCE_29 = new ForecastSource(3, 29);
    /**
     * Selects the switch branch in invoke and never changes after construction. Values 0 to 28
     * match explicit cases. Any other value, including a negative one or anything above 28 passed
     * to the public constructor, falls to the default GradientKind branch.
     */
    public final int index;

    /**
     * The arity goes unchanged to kotlin.jvm.internal.Lambda. Every shown instance uses 3, the
     * number of parameters that invoke takes.
     */
    public ForecastSource(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * Runs the content chosen by index. Cases 0 to 26 draw and then return kotlin.Unit.INSTANCE. Cases 27, 28
     * and the default branch return a String label instead. obj3 must be a non-null Number in
     * every case, because each case unboxes it first. A null obj3 throws NullPointerException, and
     * an object of the wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Cases 0 to 26 leave the switch through break and reach the final return of Unit. Cases
        // 27, 28 and the default return their String from inside the switch. A caller therefore
        // gets Unit or a String depending only on index.
        switch (index) {
            case 0: {
                // Every drawing case decodes its arguments in the same order: receiver from obj,
                // Composer from obj2, then the int from obj3. Casting a null obj succeeds, but the
                // checkNotNullParameter call right after it then rejects the null receiver with an
                // exception naming "$this$TextButton".
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                // 81 is 0b1010001, so it keeps bits 0, 4 and 6. The test equals 16 only when bit 4
                // is set and bits 0 and 6 are clear. Example: intValue 18 gives 18 & 81 = 16, and
                // intValue 17 gives 17. The text is drawn unless that masked value is exactly 16
                // and composer.getSkipping() is true. In that one case composer.skipToGroupEnd() is called instead. Every
                // case from 0 to 26 repeats this same test.
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // 131070 is 2^17 - 2, with bits 1 to 16 set. Every Text call in this
                    // switch passes this same value along with the same default arguments, so only
                    // the label differs between cases.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_apply, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 1: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Unlike case 0, the break sits after the if/else here rather than inside each
                    // branch. Control flow is the same, so both layouts end at the shared return
                    // of Unit. Cases 1 and 15 are identical and both show studio_cancel.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_cancel, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_continue, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 3: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // The only drawing case that emits three children. It draws the rounded Delete
                    // icon with a null content description at size 18, then a Spacer 6 wide, then
                    // the studio_delete text. A Row places children in the order they are emitted,
                    // so reordering these calls would move the icon after the label.
                    StudioUiGlue.icon(androidx.compose.material.icons.rounded.DeleteKt.getDelete(androidx.compose.material.icons.Icons.Rounded.INSTANCE), null, app.navigation.ThemeValues.size(androidx.compose.ui.Modifier.Companion, 18), 0L, 8, composer, 0);
                    androidx.compose.foundation.layout.SpacerKt.Spacer(app.navigation.ThemeValues.width(androidx.compose.ui.Modifier.Companion, 6), composer, 0);
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 4: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // The label is the result of Xp.y, called with the studio_delete string, a " ·
                    // " separator and the studio_source_token string in that order. Both resources
                    // are read through the same composer before the call.
                    StudioUiGlue.text(Xp.y(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer, 0), " \u00b7 ", androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_source_token, composer, 0)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 5: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Cases 5, 6 and 24 have identical bodies and all show studio_delete through
                    // StudioUiGlue.text. Case 19 shows the same resource through
                    // StudioControls.captionText instead.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 6: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 7: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // The only case that shows studio_close.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_close, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Cases 8 to 13 take a androidx.compose.foundation.lazy.LazyItemScope receiver checked under "$this$item", not a button scope.
            // Passing a button scope here throws ClassCastException.
            case 8: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Cases 8, 9, 11 and 12 pass the same arguments to captionText and differ only
                    // in the string resource. Case 13 is the one item case with different trailing
                    // values.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_reference_hint, composer, 0), null, true, 12, false, composer, 3456, 18);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 9: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_reference_logic, composer, 0), null, true, 12, false, composer, 3456, 18);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // This is the only item case that calls SelectionContainer with StudioThemeLocals.localTextStyle
            // instead of showing a caption.
            case 10: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // StudioThemeLocals.localTextStyle is cast to Function2 and serves as the
                    // SelectionContainer content. If that value is not a Function2 at run time,
                    // this line throws ClassCastException before anything is drawn. The modifier
                    // is the empty Modifier.Companion, so the container adds no size or padding of
                    // its own.
                    androidx.compose.foundation.text.selection.SelectionContainerKt.SelectionContainer(androidx.compose.ui.Modifier.Companion, (kotlin.jvm.functions.Function2) StudioThemeLocals.localTextStyle, composer, 48, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 11: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_reference_state, composer, 0), null, true, 12, false, composer, 3456, 18);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 12: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_reference_formats, composer, 0), null, true, 12, false, composer, 3456, 18);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 13: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // This caption, studio_no_results, passes 0 where cases 8, 9, 11 and 12 pass
                    // 12. It also passes 384 and 26 as its last two values instead of 3456 and 18.
                    // Changing one group of arguments without the other would make it differ from
                    // the other item captions in more than one place.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_no_results, composer, 0), null, true, 0, false, composer, 384, 26);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 14: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // The only case that shows studio_done.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_done, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 15: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_cancel, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 16: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Reads the platform's android.R.string.cancel, not the app's studio_cancel
                    // used by cases 1, 15 and 20. The two can show different text. Case 26 is
                    // identical to this case.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(android.R.string.cancel, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Cases 17 to 20 are TextButton content but use StudioControls.captionText instead of
            // Text. Cases 17 and 18 pass false and 11, while 19 and 20 pass 0 with trailing
            // values 0 and 30.
            case 17: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_layout_earlier, composer, 0), null, false, 11, false, composer, 3072, 22);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 18: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Apart from the resource, studio_layout_later versus studio_layout_earlier,
                    // this call matches case 17 argument for argument.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_layout_later, composer, 0), null, false, 11, false, composer, 3072, 22);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 19: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Cases 19 and 20 share these arguments (false, 0, false, composer, 0, 30) and
                    // differ only in the resource: studio_delete here, studio_cancel in case 20.
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer, 0), null, false, 0, false, composer, 0, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 20: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_cancel, composer, 0), null, false, 0, false, composer, 0, 30);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 21: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Reads the platform's android.R.string.ok. Case 25 has an identical body.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(android.R.string.ok, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 22: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Cases 22 and 23 are the only users of studio_version_save and
                    // studio_version_restore. Apart from the resource they match every other plain
                    // Text case.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_version_save, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 23: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_version_restore, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 24: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_delete, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 25: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Same body as case 21. Both show the platform ok string.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(android.R.string.ok, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            case 26: {
                androidx.compose.foundation.layout.RowScope buttonScope = (androidx.compose.foundation.layout.RowScope) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonScope, "$this$TextButton");
                if ((intValue & 81) != 16 || !composer.getSkipping()) {
                    // Same body as case 16. Both show the platform cancel string, not
                    // studio_cancel.
                    StudioUiGlue.text(androidx.compose.ui.res.StringResources_androidKt.stringResource(android.R.string.cancel, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, 131070, composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // obj3 is unboxed but its value is not used. The composer.Q call at the start and
            // composer.endReplaceGroup() at the end stay paired on every path that returns a label. The
            // default branch of the inner switch throws before p(false) is reached.
            case 27: {
                // Here obj is an IconArrangement and the result is a String, not Unit, so a caller
                // of INSTANCE_27 must treat the return value as the label. A null obj passes the
                // cast and is then rejected by the check under "it". That check also keeps the
                // enum switch below from unboxing a null.
                IconArrangement iconArrangement = (IconArrangement) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(iconArrangement, "it");
                // The key -1903585307 differs from the keys used in case 28 and the default
                // branch. Each label lookup therefore sits in its own replace group, which must be
                // closed by endReplaceGroup before the method returns.
                composer.startReplaceGroup(-1903585307);
                int labelRes;
                // Each of the six arrangements maps to one label. ROW reuses
                // studio_stack_horizontal rather than a studio_icons_ string. A constant added to
                // IconArrangement without a case here throws NoWhenBranchMatchedException.
                switch (iconArrangement) {
                    case CIRCLE:
                        labelRes = R.string.studio_icons_circle;
                        break;
                    case SEMICIRCLE:
                        labelRes = R.string.studio_icons_semicircle;
                        break;
                    case TRIANGLE:
                        labelRes = R.string.studio_icons_triangle;
                        break;
                    case SQUARE:
                        labelRes = R.string.studio_icons_square;
                        break;
                    case ROW:
                        labelRes = R.string.studio_stack_horizontal;
                        break;
                    case GRID:
                        labelRes = R.string.studio_icons_grid;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // The resource id picked by the switch is read through the composer, inside the
                // open group. Reading it after endReplaceGroup would move the lookup outside that
                // group.
                String summaryLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);
                composer.endReplaceGroup();
                return summaryLabel;
            }
            case 28: {
                FontSizeMode fontSizeMode = (FontSizeMode) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fontSizeMode, "it");
                // Opens the group with key -2111771732. Unlike case 27 and the default branch,
                // this case has no throwing branch between start and end, so endReplaceGroup
                // always runs once the null check has passed.
                composer.startReplaceGroup(-2111771732);
                // Only FontSizeMode.FIXED yields studio_font_fixed. Every other non-null value
                // yields studio_font_scale. For example, any mode other than FIXED produces the
                // scale label with no error.
                String summaryLabel2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(fontSizeMode == FontSizeMode.FIXED ? R.string.studio_font_fixed : R.string.studio_font_scale, composer, 0);
                composer.endReplaceGroup();
                return summaryLabel2;
            }
            default: {
                // This branch serves INSTANCE_29 and any instance built with an index outside 0 to
                // 28. It expects a GradientKind in obj, and the check under "it" rejects a null
                // one.
                GradientKind gradientKind = (GradientKind) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
                ((Number) obj3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gradientKind, "it");
                // The key 1881913070 is unique among the three label branches. It brackets only
                // the enum switch and the stringResource lookup.
                composer.startReplaceGroup(1881913070);
                int labelRes;
                // Only NONE, LINEAR and RADIAL have labels. Any other GradientKind constant throws
                // NoWhenBranchMatchedException before composer.endReplaceGroup() runs.
                switch (gradientKind) {
                    case NONE:
                        labelRes = R.string.studio_gradient_none;
                        break;
                    case LINEAR:
                        labelRes = R.string.studio_gradient_linear;
                        break;
                    case RADIAL:
                        labelRes = R.string.studio_gradient_radial;
                        break;
                    default:
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                // Example: GradientKind.LINEAR selects studio_gradient_linear, this line reads
                // that string through the composer, and the group is closed before the string is
                // returned.
                String summaryLabel3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);
                composer.endReplaceGroup();
                return summaryLabel3;
            }
        }
        // Reached only through a break in cases 0 to 26. After drawing or skipping, those cases
        // always yield kotlin.Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
    }
}
