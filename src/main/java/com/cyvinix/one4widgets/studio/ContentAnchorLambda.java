/*
 * Supplies composable content whose layout is chosen by switching_field in invoke. Variant 1 draws
 * a rounded surface in the palette's card colour and nests a variant 0 instance, built from the
 * same fields, as its content. Variant 0 lays out a scrolling column with the hint caption, the
 * anchor picker, an optional labelled text button and a final text button. Variant 2 forwards its
 * fields to StudioEditorHelpers.showDesignFilters. In variants 0 and 1 one MutableState is handed
 * to every remembered callback, so they all work on the same state.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;

import S6.OutlinedCalls;
import helpers.MathUtils;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import lambdas.DrawLambda;
import app.navigation.AppPalette;
import app.navigation.AppTheme;

public final class ContentAnchorLambda extends Lambda implements Function2 {
    /**
     * The fields change meaning with the constructor: for the anchor variants they hold the change
     * callback, anchor, hint, button label, button callback and shared state; for the filter
     * variant they hold a content, material, hint and three Function1 callbacks.
     */
    public final Function $act;
    public final Enum $anchor;
    public final Object $currentAnchor;
    public final String $hint;
    public final Function $onDismiss;
    public final Object $target;
    public final int switching_field;

    /**
     * switching_field is fixed at 2 here, so invoke always takes the default branch for instances
     * built this way.
     */
    public ContentAnchorLambda(StudioDesignFilters.Content content, StudioDesignFilters.Material material, String str, Function1 function1, Function1 function12, Function1 function13, int i) {
        super(2);
        this.switching_field = 2;
        this.$target = content;
        this.$anchor = material;
        this.$hint = str;
        this.$act = function1;
        this.$onDismiss = function12;
        this.$currentAnchor = function13;
    }

    /**
     * i picks the variant: 0 draws the column, 1 the surrounding surface; any other value sends
     * invoke to the filter branch and its casts.
     */
    public ContentAnchorLambda(String str, ContentAnchor contentAnchor, Function1 function1, String str2, Function0 function0, MutableState mutableState, int i) {
        super(2);
        this.switching_field = i;
        this.$hint = str;
        this.$anchor = contentAnchor;
        this.$act = (Lambda) function1;
        this.$target = str2;
        this.$onDismiss = function0;
        this.$currentAnchor = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // A changed mask where (flags & 11) == 2 means no argument changed; if the
                // composer also allows skipping, the whole group is skipped and nothing is
                // emitted, e.g. flags 2 skip but flags 6 redraw.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The modifier chain passes 320 and 400 to the width and height limits, makes
                    // the column scroll vertically with a scroll state remembered across
                    // recompositions, then pads it by 20.
                    androidx.compose.ui.Modifier modifier = app.navigation.ThemeValues.padding(androidx.compose.foundation.ScrollKt.verticalScroll(StudioUiGlue.heightIn(StudioUiGlue.widthIn(androidx.compose.ui.Modifier.Companion, 0.0f, 320, 1), 0.0f, 400, 1), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), 20);
                    // Children are spaced 14 apart and centred horizontally.
                    androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(14), androidx.compose.ui.Alignment.Companion.getCenterHorizontally(), composer, 54);
                    int keyHash = composer.getCompoundKeyHash();
                    androidx.compose.runtime.CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    // A layout node is created only while inserting; on recomposition the existing
                    // node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    app.navigation.ThemeValues.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    app.navigation.ThemeValues.set(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    // The key hash is written on insert or when the remembered hash differs, so an
                    // unchanged node is left alone.
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                        k1.OutlinedSnippets.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
                    }
                    app.navigation.ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    StudioControls.captionText(this.$hint, null, false, 16, true, composer, 27648, 6);
                    composer.startReplaceGroup(133905200);
                    Lambda act = (Lambda) this.$act;
                    boolean actChanged = composer.changed(act);
                    Object remembered = composer.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    MutableState mutableState = (MutableState) this.$currentAnchor;
                    // The anchor change callback is rebuilt only on first composition or when $act
                    // changes, so the picker keeps receiving the same lambda across
                    // recompositions.
                    if (actChanged || remembered == empty) {
                        remembered = new DrawLambda(mutableState, (Function1) act);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onAnchorChange = (Function1) remembered;
                    composer.endReplaceGroup();
                    StudioPanels.AnchorPicker((ContentAnchor) this.$anchor, onAnchorChange, composer, 0);
                    composer.startReplaceGroup(133906913);
                    String str = (String) this.$target;
                    // The extra button appears only when both a label in $target and a callback in
                    // $onDismiss are non-null; otherwise nothing is drawn between the picker and
                    // the final button.
                    if (str != null) {
                        Function0 callback = (Function0) this.$onDismiss;
                        if (callback != null) {
                            composer.startReplaceGroup(133908685);
                            boolean zF = composer.changed(callback);
                            Object dismissRemembered = composer.rememberedValue();
                            // Same remember rule as above, keyed on the button callback.
                            if (zF || dismissRemembered == empty) {
                                dismissRemembered = new ResetOrDismissAction(callback, mutableState, 1);
                                composer.updateRememberedValue(dismissRemembered);
                            }
                            Function0 dismissAction = (Function0) dismissRemembered;
                            composer.endReplaceGroup();
                            StudioUiGlue.textButton(dismissAction, null, true, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1378348919, true, new T.TextButtonLabel(str, 3), composer, 54), 0, composer, 0);
                        }
                    }
                    Object closeRemembered = OutlinedCalls.nextReplaceGroup(composer, false, 133911394);
                    // This action has no change key, so it is built only while its slot is still
                    // empty and reused after that.
                    if (closeRemembered == empty) {
                        closeRemembered = new BooleanStateAction(0, mutableState);
                        composer.updateRememberedValue(closeRemembered);
                    }
                    Function0 closeAction = (Function0) closeRemembered;
                    composer.endReplaceGroup();
                    StudioUiGlue.textButton(closeAction, null, true, StudioStateKeys.stateKey, 0, composer, 0);
                    // Closes the node opened by startReusableNode; the two calls must stay paired
                    // on every path through this branch.
                    composer.endNode();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    androidx.compose.foundation.shape.RoundedCornerShape shape = StudioUiGlue.rounded(24);
                    composer2.startReplaceGroup(2095352691);
                    // The palette is read from the composition local inside its own replace group;
                    // only its card colour is used.
                    AppPalette palette = (AppPalette) composer2.consume(AppTheme.localPalette);
                    composer2.endReplaceGroup();
                    long j = palette.card;
                    Lambda act = (Lambda) this.$act;
                    MutableState mutableState = (MutableState) this.$currentAnchor;
                    // The nested instance gets switching_field 0 and the same fields, so the
                    // surface's content is the column drawn by case 0.
                    StudioUiGlue.surface(null, shape, j, 0L, 121, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1701247173, true, new ContentAnchorLambda(this.$hint, (ContentAnchor) this.$anchor, (Function1) act, (String) this.$target, (Function0) this.$onDismiss, mutableState, 0), composer2, 54), composer2, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The incoming flags are read but not used; updateChangedFlags(1) supplies the
                // flags passed on.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                String str2 = this.$hint;
                Function1 function1 = (Function1) this.$act;
                StudioEditorHelpers.showDesignFilters((StudioDesignFilters.Content) this.$target, (StudioDesignFilters.Material) this.$anchor, str2, function1,
                        (Function1) this.$onDismiss, (Function1) this.$currentAnchor, composer3, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
