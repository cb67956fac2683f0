/*
 * Builds the motion-clip trimming sheet as a Compose content lambda: an outer column holding a
 * header row with a title and a close button, a scrollable body, and a final use-clip button. The
 * body can show a thumbnail and a hint, then a start slider and a length slider whose ranges come
 * from maxDuration and the current start. Both sliders read the start and end float states passed
 * in, so a change to either state recomposes the labels and moves the other slider's bounds. The
 * close button calls cancel() on the controller, and the final button hands the controller and
 * both states to StudioActionLambda2.
 */
package com.cyvinix.one4widgets.studio;

import android.content.res.Configuration;
import android.graphics.Bitmap;


import com.cyvinix.one4widgets.R;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.SliderKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import callbacks.FloatCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.RangesKt;
import app.navigation.AppPalette;
import app.navigation.ThemeValues;

public final class StudioMotionClipContent extends Lambda implements Function2 {
    /**
     * Receives cancel() from the header's close button and is also passed to the action behind the
     * use-clip button.
     */
    public final SurfaceThemeController $clipActions;
    public final MutableFloatState $endTime$delegate;
    public final Configuration $configuration;
    /**
     * Upper bound for both sliders: the start slider stops 0.2 short of it, and the length slider
     * may not exceed what remains after the start.
     */
    public final float $maxDuration;
    public final MutableFloatState $startTime$delegate;
    /**
     * Holds a nullable Bitmap; reading it during composition means a newly arrived thumbnail
     * recomposes the body.
     */
    public final MutableState $thumbnail$delegate;
    public final boolean $showPreview;
    public final AppPalette $palette;

    public StudioMotionClipContent(SurfaceThemeController surfaceThemeController, boolean showPreview, Configuration configuration, AppPalette palette, float maxDuration, MutableFloatState startTime, MutableFloatState endTime, MutableState thumbnail) {
        super(2);
        this.$clipActions = surfaceThemeController;
        this.$showPreview = showPreview;
        this.$configuration = configuration;
        this.$palette = palette;
        this.$maxDuration = maxDuration;
        this.$startTime$delegate = startTime;
        this.$endTime$delegate = endTime;
        this.$thumbnail$delegate = thumbnail;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The checked bits equal 2 only when no argument is flagged as changed, so if the composer
        // allows skipping, the whole content is reused from the previous composition.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Outer column
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), start, composer, 0);
            int columnKey = composer.getCompoundKeyHash();
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            // Each layout node follows the same sequence: start a reusable node, create it when
            // inserting or reuse the existing one otherwise, then set the measure policy, locals,
            // key hash and modifier in that order.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
            Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ThemeValues.set(composer, columnLocals, setLocals);
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only when the node is new or the remembered hash differs, so
            // an unchanged node skips a redundant update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                k1.OutlinedSnippets.setCompositeKeyHash(columnKey, composer, columnKey, setKeyHash);
            }
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ThemeValues.set(composer, columnModifier, setModifier);
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            // These sizes are reused below: as the header padding values 20, 4, 8, 4, as the
            // body's horizontal inset of 20, and as its item spacing of 8.
            float horizontalPadding = 20;
            float spacing = 8;
            float verticalPadding = 4;
            // Header row: title and close button
            Modifier headerModifier = ThemeValues.padding(fillWidth, horizontalPadding, verticalPadding, spacing, verticalPadding);
            // Header children are placed from the start and centred vertically, so the title and
            // the close icon line up.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getCenterVertically(), composer, 48);
            int rowKey = composer.getCompoundKeyHash();
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
            ThemeValues.set(composer, rowLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                k1.OutlinedSnippets.setCompositeKeyHash(rowKey, composer, rowKey, setKeyHash);
            }
            ThemeValues.set(composer, rowModifier, setModifier);
            String titleText = StringResources_androidKt.stringResource(R.string.studio_motion_clip_title, composer, 0);
            if (1.0f <= 0.0d) {
                String message = k1.OutlinedSnippets.surround(1.0f, "invalid weight ", "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // The title takes weight 1 with fill, so it absorbs the row's free width and pushes
            // the close button to the end of the row.
            StudioUiGlue.styledText(titleText, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f <= Float.MAX_VALUE ? 1.0f : Float.MAX_VALUE, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, composer.consume(TypographyKt.getLocalTypography()).getTitleMedium(), 55292, composer, 0, 3120);
            SurfaceThemeController surfaceThemeController = this.$clipActions;
            // The close button calls cancel() on the controller through a method reference, and
            // its icon comes from a shared composable lambda.
            IconButtonKt.IconButton(new H0.EditorActionReference(0, surfaceThemeController, SurfaceThemeController.class, "cancel", "cancel()V", 0, 14), null, false, null, null, (Function2) ComposableSingletons.quaternaryLambda, composer, 196608, 30);
            // Closes the header row, so the following nodes become children of the outer column
            // again.
            composer.endNode();
            if (1.0f <= 0.0d) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Scrollable body
            Modifier bodyModifier = ThemeValues.padding(androidx.compose.foundation.ScrollKt.verticalScroll(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, false), androidx.compose.foundation.ScrollKt.rememberScrollState(0, composer, 0, 1), true, null, false), horizontalPadding, 0);
            // spacedBy(8) puts 8 between consecutive body children.
            MeasurePolicy bodyPolicy = ColumnKt.columnMeasurePolicy(ThemeValues.spacedBy(spacing), start, composer, 6);
            int bodyKey = composer.getCompoundKeyHash();
            CompositionLocalMap bodyLocals = composer.getCurrentCompositionLocalMap();
            Modifier bodyNodeModifier = ComposedModifierKt.materializeModifier(composer, bodyModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, bodyPolicy, setMeasurePolicy);
            ThemeValues.set(composer, bodyLocals, setLocals);
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(bodyKey))) {
                k1.OutlinedSnippets.setCompositeKeyHash(bodyKey, composer, bodyKey, setKeyHash);
            }
            ThemeValues.set(composer, bodyNodeModifier, setModifier);
            // Each optional piece sits in its own replace group with a fixed key, so showing or
            // hiding it does not shift the slots of what follows.
            composer.startReplaceGroup(-1066189655);
            // The thumbnail appears only when previews are enabled and a bitmap is present;
            // otherwise nothing is drawn and no space is reserved. When drawn, it spans the full
            // width at height 100.
            if (this.$showPreview) {
                Bitmap thumbnail = (Bitmap) this.$thumbnail$delegate.getValue();
                if (thumbnail != null) {
                    StudioUiGlue.image(new AndroidImageBitmap(thumbnail), null, ThemeValues.height(fillWidth, 100), composer, 440);
                }
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-1066184627);
            // The hint is dropped on short screens: at screenHeightDp 399 it is hidden, and at 400
            // or more it is shown in the tertiary text colour.
            if (this.$configuration.screenHeightDp >= 400) {
                StudioUiGlue.styledText(StringResources_androidKt.stringResource(R.string.studio_motion_video_hint, composer, 0), null, this.$palette.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TypographyKt.getLocalTypography()).getBodySmall(), 65530, composer, 0, 0);
            }
            composer.endReplaceGroup();
            // Formats the current start value into the label; reading the state here makes the
            // label follow slider moves.
            String startLabel = StringResources_androidKt.stringResource(R.string.studio_motion_start, new Object[]{this.$startTime$delegate.getFloatValue()}, composer, 0);
            StudioUiGlue.styledText(startLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TypographyKt.getLocalTypography()).getLabelLarge(), 65534, composer, 0, 0);
            // Latest possible start leaves at least 0.2 before the end
            float maxStart = this.$maxDuration - 0.2f;
            // Clamped at zero so that a clip shorter than 0.2 yields an empty range: with
            // maxDuration 0.1, maxStart is -0.1, becomes 0, and the check below leaves the start
            // slider out.
            if (maxStart < 0.0f) {
                maxStart = 0.0f;
            }
            composer.startReplaceGroup(-1066170776);
            Object emptyMarker = Composer.Companion.getEmpty();
            // Example: maxDuration 5 gives a range of 0 to 4.8, and a stored start of 5.0 is shown
            // at 4.8; the clamped value is only displayed here and is not written back to the
            // state.
            if (maxStart > 0.0f) {
                float startValue = RangesKt.coerceIn(this.$startTime$delegate.getFloatValue(), 0.0f, maxStart);
                composer.startReplaceGroup(-1066163771);
                boolean startLabelChanged = composer.changed(startLabel);
                Object startSemantics = composer.rememberedValue();
                // The semantics lambda is rebuilt only when the label text changes or nothing has
                // been remembered yet, so the slider is announced with the current label.
                if (startLabelChanged || startSemantics == emptyMarker) {
                    startSemantics = new N0.LabelCallbacks(startLabel, 22);
                    composer.updateRememberedValue(startSemantics);
                }
                composer.endReplaceGroup();
                Modifier startSliderModifier = SemanticsModifierKt.semantics(fillWidth, false, (Function1) startSemantics);
                composer.startReplaceGroup(-1066169174);
                // The non-short-circuit | makes every changed() call run on every composition,
                // which keeps the remembered slots in step. The callback is recreated when either
                // state or maxDuration differs.
                boolean startInputsChanged = composer.changed(this.$startTime$delegate) | composer.changed(this.$endTime$delegate) | composer.changed(this.$maxDuration);
                Object onStartChange = composer.rememberedValue();
                if (startInputsChanged || onStartChange == emptyMarker) {
                    onStartChange = new FloatCallbacks(this.$maxDuration, this.$startTime$delegate, this.$endTime$delegate, 3);
                    composer.updateRememberedValue(onStartChange);
                }
                composer.endReplaceGroup();
                // A steps value of 0 makes the slider continuous over the computed range.
                SliderKt.Slider(startValue, (Function1) onStartChange, startSliderModifier, false, RangesKt.rangeTo(0.0f, maxStart), 0, null, null, null, composer, 0, 488);
            }
            composer.endReplaceGroup();
            String durationLabel = StringResources_androidKt.stringResource(R.string.studio_motion_duration, new Object[]{this.$endTime$delegate.getFloatValue()}, composer, 0);
            StudioUiGlue.styledText(durationLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, composer.consume(TypographyKt.getLocalTypography()).getLabelLarge(), 65534, composer, 0, 0);
            // Duration is capped at 6 and by the time left after the start
            float fMin = Math.min(6.0f, this.$maxDuration - this.$startTime$delegate.getFloatValue());
            // After this floor the upper bound is at least 0.2, the slider's lower bound, so the
            // range stays valid even when the start is at or past maxDuration.
            if (fMin < 0.2f) {
                fMin = 0.2f;
            }
            composer.startReplaceGroup(-1066153545);
            // A slider is shown only for a range wider than the 0.2 minimum. Example: maxDuration
            // 10 with start 2 gives min(6, 8) = 6 and a range of 0.2 to 6, while maxDuration 5
            // with start 4.8 gives 0.2 and no slider.
            if (fMin > 0.2f) {
                // The end-time state is treated here as a clip length and is bounded by 0.2 and
                // the cap just computed.
                float durationValue = RangesKt.coerceIn(this.$endTime$delegate.getFloatValue(), 0.2f, fMin);
                composer.startReplaceGroup(-1066148090);
                boolean durationLabelChanged = composer.changed(durationLabel);
                Object durationSemantics = composer.rememberedValue();
                if (durationLabelChanged || durationSemantics == emptyMarker) {
                    durationSemantics = new N0.LabelCallbacks(durationLabel, 23);
                    composer.updateRememberedValue(durationSemantics);
                }
                composer.endReplaceGroup();
                Modifier durationSliderModifier = SemanticsModifierKt.semantics(fillWidth, false, (Function1) durationSemantics);
                composer.startReplaceGroup(-1066151791);
                // Unlike the start callback, this one is keyed only on the end-time state, which
                // is the only state it is given.
                boolean durationStateChanged = composer.changed(this.$endTime$delegate);
                Object onDurationChange = composer.rememberedValue();
                if (durationStateChanged || onDurationChange == emptyMarker) {
                    onDurationChange = new H0.FieldValueSetter(24, this.$endTime$delegate);
                    composer.updateRememberedValue(onDurationChange);
                }
                composer.endReplaceGroup();
                SliderKt.Slider(durationValue, (Function1) onDurationChange, durationSliderModifier, false, RangesKt.rangeTo(0.2f, fMin), 0, null, null, null, composer, 0, 488);
            }
            composer.endReplaceGroup();
            // Closes the scrollable body, so the use-clip button that follows sits in the outer
            // column, outside the scroll.
            composer.endNode();
            // The use-clip button is full width with padding 16, and its action is given the
            // controller and both float states.
            StudioControls.actionButton(StringResources_androidKt.stringResource(R.string.studio_motion_use_clip, composer, 0), ThemeValues.padding(fillWidth, 16), true, false, new StudioActionLambda2(7, this.$clipActions, this.$startTime$delegate, this.$endTime$delegate), composer, 432, 8);
            // Closes the outer column that was opened first.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
