/*
 * Builds three nested composable layers for StudioPackActivity, chosen by $switch_field. The
 * default layer applies AppTheme.ThemeContent with the brand color and dark setting and hosts
 * layer 1. Layer 1 fills the screen below the system bars with a centered Box: PackScreen shows
 * when packState holds a String, a progress indicator shows while packState and statusState are
 * both null, and an alert dialog appears whenever statusState holds a message. Layer 0 is that
 * dialog's text button. Each callback is an ActivityFinisher remembered per activity, and each
 * layer skips when its input is unchanged.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import app.navigation.AppTheme;
import app.widget3.WidgetTheme;

public final class StudioPackContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $switch_field;
    /**
     * Every layer uses this activity, and its packState and statusState decide what layer 1 shows.
     */
    public final StudioPackActivity activity;

    public StudioPackContent(StudioPackActivity activity, int switchField) {
        super(2);
        this.$switch_field = switchField;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StudioPackActivity packActivity = this.activity;
        switch (this.$switch_field) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                // Same skip rule as elsewhere: the body runs unless the masked changed flags equal
                // 2 and the composer is skipping.
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(1179820677);
                    boolean changed = composer.changed(packActivity);
                    Object remembered = composer.rememberedValue();
                    // Each ActivityFinisher is remembered per packActivity, and a different
                    // activity or the androidx.compose.runtime.Composer.Companion.getEmpty() slot value makes a new one. This one uses mode 1 and
                    // the one below uses 0.
                    if (changed || remembered == empty) {
                        remembered = new ActivityFinisher(packActivity, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    com.cyvinix.one4widgets.studio.StudioUiGlue.textButton(callback, null, false, StudioDefaults4.contentLambda, 510, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer2.getSkipping()) {
                    // The Box fills the whole screen inside the system bar padding and centers its
                    // child.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F));
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                    int compositeKeyHash = composer2.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer2, modifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The node must be created when inserting, or reused otherwise, before the
                    // setters below write the measure policy, locals and modifier into it.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    app.navigation.ThemeValues.set(composer2, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.navigation.ThemeValues.set(composer2, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The composite key hash is written only on insertion or when the stored hash
                    // differs, so unchanged recompositions don't write it again.
                    if (composer2.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(compositeKeyHash, composer2, compositeKeyHash, setKeyHash);
                    }
                    app.navigation.ThemeValues.set(composer2, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // A non-null packState is checked first, so PackScreen wins over the progress
                    // indicator even when statusState is also set.
                    String str = (String) packActivity.packState.getValue();
                    androidx.compose.runtime.MutableState status = packActivity.statusState;
                    if (str != null) {
                        composer2.startReplaceGroup(1915979039);
                        FormulaUtils.PackScreen(0.0f, 0, null, null, str, 0, composer2, 0, 47);
                        composer2.endReplaceGroup();
                    } else {
                        // The progress indicator shows only while statusState is null too. With a
                        // status message, the box stays empty under its own group key.
                        if (((String) status.getValue()) == null) {
                            composer2.startReplaceGroup(1915981589);
                            com.cyvinix.one4widgets.studio.StudioUiGlue.progress(composer2, 0);
                        } else {
                            composer2.startReplaceGroup(-734086936);
                        }
                        composer2.endReplaceGroup();
                    }
                    // endNode closes the Box first, so the dialog below is emitted outside it.
                    composer2.endNode();
                    // The dialog depends only on statusState, so it can appear on top of
                    // PackScreen.
                    String str2 = (String) status.getValue();
                    if (str2 != null) {
                        composer2.startReplaceGroup(1915985126);
                        boolean changed2 = composer2.changed(packActivity);
                        Object remembered2 = composer2.rememberedValue();
                        // The dismiss callback is an ActivityFinisher with mode 0, remembered in
                        // its own group and rebuilt only when the activity changes.
                        if (changed2 || remembered2 == empty) {
                            remembered2 = new ActivityFinisher(packActivity, 0);
                            composer2.updateRememberedValue(remembered2);
                        }
                        kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) remembered2;
                        composer2.endReplaceGroup();
                        // The dialog's button is a new mode-0 StudioPackContent, and its body is a
                        // GroupLabelComposable that carries the status message.
                        com.cyvinix.one4widgets.studio.StudioUiGlue.alertDialog(callback2, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1228772777, true, new StudioPackContent(packActivity, 0), composer2, 54), null, null, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1874572370, true, new GroupLabelComposable(str2, 11, (byte) 0), composer2, 54), null, composer2, 0);
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerArg;
                if ((((Number) changedArg).intValue() & 11) != 2 || !composer3.getSkipping()) {
                    // The brand color resource int is turned into a Compose color. Dark mode comes
                    // from WidgetTheme.isDarkTheme for this activity.
                    long brandColor = androidx.compose.ui.graphics.ColorKt.Color(packActivity.getColor(R.color.brand));
                    ThreadLocal currentWidgetId = WidgetTheme.currentWidgetId;
                    // Layer 1 is passed as the themed content, so rendering goes from the default
                    // layer to 1, and from 1 to 0 once the dialog shows.
                    AppTheme.ThemeContent(brandColor, WidgetTheme.isDarkTheme(packActivity), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1394396065, true, new StudioPackContent(packActivity, 1), composer3, 54), composer3, 3072);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }
}
