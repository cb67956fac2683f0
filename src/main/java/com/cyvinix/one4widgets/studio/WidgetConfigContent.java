/*
 * Composable content for StudioWidgetConfigActivity, with the role picked by variant. Any variant
 * other than 0 applies AppTheme with the activity's brand color and dark-theme setting and hosts a
 * variant-0 instance as its content. Variant 0 draws a full-screen box, padded for the system
 * bars, that shows a progress indicator until the activity's settingsState holds a string and then
 * shows ConfigScreen for that string. Because settingsState is read during composition, a change
 * to it recomposes the box and switches the branch.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;
import app.navigation.AppTheme;
import app.widget.callbacks.SwitchLambda;

public final class WidgetConfigContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {

    /**
     * 0 selects the screen body; every other value selects the themed wrapper.
     */
    public final int variant;
    public final StudioWidgetConfigActivity activity;

    public WidgetConfigContent(StudioWidgetConfigActivity activity, int variant) {
        super(2);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StudioWidgetConfigActivity studioWidgetConfigActivity = this.activity;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // When the change flags masked with 11 equal 2 and the composer may skip, the body
                // is skipped and the earlier output is kept.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
                    // The box fills the whole window and is inset by the system bars, and its
                    // children are placed at the top start unless aligned otherwise.
                    androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F));
                    androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // Creates the box's layout node on first composition and reuses it afterwards;
                    // the endNode at the end of this branch closes it.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.navigation.ThemeValues.set(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written only when the node is new or the remembered hash has
                    // changed.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        app.navigation.ThemeValues.set(composer, keyHash, setKeyHash);
                    }
                    app.navigation.ThemeValues.set(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
                    String value = (String) studioWidgetConfigActivity.settingsState.getValue();
                    // While settingsState is null, a progress indicator is drawn centred in the box. A
                    // non-null value switches to ConfigScreen with that value.
                    if (value == null) {
                        // Each branch has its own replace-group key, so switching from the
                        // indicator to ConfigScreen replaces the group instead of updating it in
                        // place.
                        composer.startReplaceGroup(-1583764952);
                        com.cyvinix.one4widgets.studio.StudioUiGlue.progress(boxScope.align(baseModifier, androidx.compose.ui.Alignment.Companion.getCenter()), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1583762203);
                        FormulaUtils.ConfigScreen(0.0f, 0, value, new SwitchLambda(27, studioWidgetConfigActivity), null, 0, composer, 0, 51);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The brand color is read from resources again on each recomposition of the
                    // wrapper.
                    long brandColor = androidx.compose.ui.graphics.ColorKt.Color(studioWidgetConfigActivity.getColor(R.color.brand));
                    ThreadLocal threadLocal = app.widget3.WidgetTheme.currentWidgetId;
                    // The body is passed as a remembered composable lambda with a fixed key, so
                    // the themed content keeps its identity across recompositions of the wrapper.
                    AppTheme.ThemeContent(brandColor, app.widget3.WidgetTheme.isDarkTheme(studioWidgetConfigActivity), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1253767995, true, new WidgetConfigContent(studioWidgetConfigActivity, 0), composer, 54), composer, 3072);
                }
                return unit;
            }
        }
    }
}
