/*
 * Builds the hub activity's Compose content in two levels. The outer level applies the app theme
 * using the activity's dark-theme setting, and its inner content is remembered under a fixed key.
 * Kind 0 emits a full-size layout node padded for the system bars and places StudioHub inside it,
 * with a starting tab read from the launch intent. Both levels skip their body when Compose
 * reports nothing changed.
 */
package com.cyvinix.one4widgets.studio;

import com.cyvinix.one4widgets.R;

/**
 * $kind 0 lays out the hub screen. Any other value passes the brand color and a new
 * StudioHubContent with $kind 0 to app.navigation.AppTheme.localPalette.
 */
public final class StudioHubContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final StudioHubActivity $activity;

    public StudioHubContent(StudioHubActivity studioHubActivity, int i) {
        super(2);
        this.$kind = i;
        this.$activity = studioHubActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$kind;
        StudioHubActivity studioHubActivity = this.$activity;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The low bits of the changed flags decide skipping. For 2, (2 & 11) ^ 2 is 0, so
                // the body may be skipped while the composer is skipping; for 3 it is 1, and the
                // body always runs.
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
                    // fillMaxSize is applied first so the node takes the whole window, then
                    // systemBarsPadding insets its content from the status and navigation bars.
                    androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.WindowInsetsPadding_androidKt.systemBarsPadding(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0F));
                    // Children are aligned top-start, and minimum constraints are not passed on to
                    // them.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
                    // The key hash, the composition locals and the materialized modifier are read
                    // before the node is started, then written into it through the node setters
                    // below.
                    int currentHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    // The node started here is closed by endNode after StudioHub, so StudioHub is
                    // emitted as a child of this node.
                    composer.startReusableNode();
                    // composer.getInserting() decides whether l(nodeFactory) or d0() is called.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.navigation.ThemeValues.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The hash is written only when composer.getInserting() is set or the stored G() value
                    // differs from currentHash.
                    if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(currentHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(currentHash, composer, currentHash, setHash);
                    }
                    app.navigation.ThemeValues.set(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    // Opens on tab 2 when launched for packs
                    StudioKt.StudioHub(0.0f, 0, null, null, null, studioHubActivity.getIntent().getBooleanExtra("packs", false) ? 2 : 0, composer, 0, 31);
                    composer.endNode();
                    break;
                } else {
                    // skipToGroupEnd keeps the composer's group structure in step when the body is
                    // skipped.
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                    // getColor resolves the brand resource to an ARGB int, which Color turns into
                    // the packed Compose color value.
                    long brandColor = androidx.compose.ui.graphics.ColorKt.Color(studioHubActivity.getColor(R.color.brand));
                    ThreadLocal threadLocal = app.widget3.WidgetTheme.currentWidgetId;
                    // The composable lambda is remembered under a fixed key, so recompositions of
                    // this level keep the same lambda instance for the kind-0 content.
                    app.navigation.AppTheme.ThemeContent(brandColor, app.widget3.WidgetTheme.isDarkTheme(studioHubActivity), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(254264703, true, new StudioHubContent(studioHubActivity, 0), composer2, 54), composer2, 3072);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        // Unit is returned from every branch, including the skipped ones.
        return kotlin.Unit.INSTANCE;
    }
}
