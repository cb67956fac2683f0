package com.cyvinix.one4widgets.studio;

import android.content.res.Configuration;
import android.graphics.Bitmap;


import com.cyvinix.one4widgets.R;

import callbacks.FloatCallbacks;
import core.UnitValue;
import functions.OneArgFunction;
import functions.TwoArgFunction;
import graphics.AndroidBitmap;
import handlers.StateHandlers;
import image.Images;
import app.jobs.ModalSheet;
import jobs.Sliders;
import jobs.Texts;
import jobs.TypeScale;
import jobs.TypographyLocal;
import lang.Equality;
import lang.LambdaBase;
import layout.Arrangements;
import layout.ColumnPolicy;
import layout.Columns;
import layout.RowPolicy;
import layout.Rows;
import node.NodeConstructor;
import node.NodeOps;
import node.NodeSetter;
import numbers.RangeUtils;
import ranges.FloatRange;
import refs.MethodRef;
import res.Strings;
import runtime.ComposeContext;
import runtime.FloatStateHolder;
import runtime.LocalMap;
import runtime.Sentinels;
import runtime.Updaters;
import runtime.ValueState;
import scroll.ListUtils;
import semantics.Semantics;
import semantics.SemanticsLabel;
import app.navigation.AppPalette;
import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifiers;
import ui.UiModifier;
import util.MathUtils;

/**
 * Content of the motion clip sheet. It holds the clip actions, display settings and state holders
 * it reads on each recomposition.
 */
public final class StudioMotionClipContent extends LambdaBase implements TwoArgFunction {
    public final SurfaceThemeController $clipActions;
    public final FloatStateHolder $endTime$delegate;
    public final Configuration $configuration;
    public final float $maxDuration;
    public final FloatStateHolder $startTime$delegate;
    public final ValueState $thumbnail$delegate;
    public final boolean $showPreview;
    public final AppPalette $palette;

    public StudioMotionClipContent(SurfaceThemeController surfaceThemeController, boolean showPreview, Configuration configuration, AppPalette palette, float maxDuration, FloatStateHolder startTime, FloatStateHolder endTime, ValueState thumbnail) {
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
        ComposeContext composer = (ComposeContext) composerArg;
        // When the changed flags masked with 11 equal 2, no input changed, so the composer may
        // keep the previous output instead of running the body.
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.canSkip()) {
            composer.skipGroup();
        } else {
            // Outer column
            HorizontalAlignment start = Alignments.start;
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.top, start, composer, 0);
            int columnKey = composer.compoundKey;
            LocalMap columnLocals = composer.localMap();
            UiModifier columnModifier = Modifiers.materialize(composer, EmptyModifier.INSTANCE);
            NodeConstructor constructor = NodeOps.constructor;
            // A node is created on first insertion and reused afterwards. Policy, locals, key and
            // modifier are then written to it in that order.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            Updaters.set(composer, columnPolicy, setMeasurePolicy);
            NodeSetter setLocals = NodeOps.setLocals;
            Updaters.set(composer, columnLocals, setLocals);
            NodeSetter setKeyHash = NodeOps.setKeyHash;
            // The compound key is written only on insertion or when it differs from the remembered
            // one, so an unchanged key costs no update.
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(columnKey))) {
                MathUtils.updateCompoundKey(columnKey, composer, columnKey, setKeyHash);
            }
            NodeSetter setModifier = NodeOps.setModifier;
            Updaters.set(composer, columnModifier, setModifier);
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
            float horizontalPadding = 20;
            float spacing = 8;
            float verticalPadding = 4;
            // Header row: title and close button
            UiModifier headerModifier = app.navigation.ThemeValues.padding(fillWidth, horizontalPadding, verticalPadding, spacing, verticalPadding);
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48);
            int rowKey = composer.compoundKey;
            LocalMap rowLocals = composer.localMap();
            UiModifier rowModifier = Modifiers.materialize(composer, headerModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, rowPolicy, setMeasurePolicy);
            Updaters.set(composer, rowLocals, setLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(rowKey))) {
                MathUtils.updateCompoundKey(rowKey, composer, rowKey, setKeyHash);
            }
            Updaters.set(composer, rowModifier, setModifier);
            String titleText = Strings.string(R.string.studio_motion_clip_title, composer);
            if (1.0f <= 0.0d) {
                String message = MathUtils.wrapValue(1.0f, "invalid weight ", "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // Weight 1 with fill makes the title take the row's spare width, which pushes the
            // close button to the row end at its own size.
            Texts.text(titleText, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f <= Float.MAX_VALUE ? 1.0f : Float.MAX_VALUE, true), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, ((TypeScale) composer.consume(TypographyLocal.key)).titleStyle, composer, 0, 3120, 55292);
            SurfaceThemeController surfaceThemeController = this.$clipActions;
            // The close button calls cancel() on the clip actions through a method reference.
            ModalSheet.button(new MethodRef(0, surfaceThemeController, SurfaceThemeController.class, "cancel", "cancel()V", 0, 14), null, false, null, ComposableSingletons.quaternaryLambda, composer, 196608, 30);
            // Closes the header row node opened above.
            composer.endGroup(true);
            if (1.0f <= 0.0d) {
                throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
            }
            // Scrollable body
            UiModifier bodyModifier = app.navigation.ThemeValues.padding(ListUtils.verticalScroll(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, false), ListUtils.rememberScroll(composer)), horizontalPadding, 0);
            ColumnPolicy bodyPolicy = Columns.measurePolicy(Arrangements.spacedBy(spacing), start, composer, 6);
            int bodyKey = composer.compoundKey;
            LocalMap bodyLocals = composer.localMap();
            UiModifier bodyNodeModifier = Modifiers.materialize(composer, bodyModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, bodyPolicy, setMeasurePolicy);
            Updaters.set(composer, bodyLocals, setLocals);
            if (composer.inserting || !Equality.areEqual(composer.rememberedValue(), Integer.valueOf(bodyKey))) {
                MathUtils.updateCompoundKey(bodyKey, composer, bodyKey, setKeyHash);
            }
            Updaters.set(composer, bodyNodeModifier, setModifier);
            // Each conditional block sits in its own group so that toggling it keeps the slots of
            // later content in place.
            composer.startGroup(-1066189655);
            // The preview shows only when enabled and a thumbnail is loaded. A null thumbnail
            // shows nothing.
            if (this.$showPreview) {
                Bitmap thumbnail = (Bitmap) this.$thumbnail$delegate.getValue();
                if (thumbnail != null) {
                    Images.image(new AndroidBitmap(thumbnail), null, app.navigation.ThemeValues.height(fillWidth, 100), composer, 440, 248);
                }
            }
            composer.endGroup(false);
            composer.startGroup(-1066184627);
            // The hint shows only on screens at least 400 dp tall.
            if (this.$configuration.screenHeightDp >= 400) {
                Texts.text(Strings.string(R.string.studio_motion_video_hint, composer), null, this.$palette.textTertiary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyLocal.key)).hintStyle, composer, 0, 0, 65530);
            }
            composer.endGroup(false);
            String startLabel = Strings.formatted(R.string.studio_motion_start, new Object[]{this.$startTime$delegate.getFloat()}, composer);
            Texts.text(startLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyLocal.key)).labelStyle, composer, 0, 0, 65534);
            // Latest possible start leaves at least 0.2 before the end
            float maxStart = this.$maxDuration - 0.2f;
            if (maxStart < 0.0f) {
                maxStart = 0.0f;
            }
            composer.startGroup(-1066170776);
            Object emptyMarker = Sentinels.EMPTY;
            // With no room for a start position, the start slider is left out rather than given an
            // empty 0..0 range.
            if (maxStart > 0.0f) {
                // A stored start outside the current range is clamped so the thumb stays on the
                // track.
                float startValue = RangeUtils.coerceIn(this.$startTime$delegate.getFloat(), 0.0f, maxStart);
                composer.startGroup(-1066163771);
                boolean startLabelChanged = composer.changed(startLabel);
                Object startSemantics = composer.rememberedValue();
                // The remembered value is rebuilt only when its input changed or the slot is still
                // empty on first composition.
                if (startLabelChanged || startSemantics == emptyMarker) {
                    startSemantics = new SemanticsLabel(startLabel, 22);
                    composer.updateRememberedValue(startSemantics);
                }
                composer.endGroup(false);
                UiModifier startSliderModifier = Semantics.semantics(fillWidth, false, (OneArgFunction) startSemantics);
                composer.startGroup(-1066169174);
                // The start callback captures maxDuration and both state holders, so a change to
                // any of them rebuilds it.
                boolean startInputsChanged = composer.changed(this.$startTime$delegate) | composer.changed(this.$endTime$delegate) | composer.changedFloat(this.$maxDuration);
                Object onStartChange = composer.rememberedValue();
                if (startInputsChanged || onStartChange == emptyMarker) {
                    onStartChange = new FloatCallbacks(this.$maxDuration, this.$startTime$delegate, this.$endTime$delegate, 3);
                    composer.updateRememberedValue(onStartChange);
                }
                composer.endGroup(false);
                Sliders.slider(startValue, (OneArgFunction) onStartChange, startSliderModifier, false, new FloatRange(0.0f, maxStart), null, null, null, composer, 0, 488);
            }
            composer.endGroup(false);
            // The end state holder is read as a clip length here, which matches the duration
            // slider's range below.
            String durationLabel = Strings.formatted(R.string.studio_motion_duration, new Object[]{this.$endTime$delegate.getFloat()}, composer);
            Texts.text(durationLabel, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(TypographyLocal.key)).labelStyle, composer, 0, 0, 65534);
            // Duration is capped at 6 and by the time left after the start
            float fMin = Math.min(6.0f, this.$maxDuration - this.$startTime$delegate.getFloat());
            if (fMin < 0.2f) {
                fMin = 0.2f;
            }
            composer.startGroup(-1066153545);
            // When only the 0.2 floor fits, the duration slider is left out.
            if (fMin > 0.2f) {
                float durationValue = RangeUtils.coerceIn(this.$endTime$delegate.getFloat(), 0.2f, fMin);
                composer.startGroup(-1066148090);
                boolean durationLabelChanged = composer.changed(durationLabel);
                Object durationSemantics = composer.rememberedValue();
                if (durationLabelChanged || durationSemantics == emptyMarker) {
                    durationSemantics = new SemanticsLabel(durationLabel, 23);
                    composer.updateRememberedValue(durationSemantics);
                }
                composer.endGroup(false);
                UiModifier durationSliderModifier = Semantics.semantics(fillWidth, false, (OneArgFunction) durationSemantics);
                composer.startGroup(-1066151791);
                boolean durationStateChanged = composer.changed(this.$endTime$delegate);
                Object onDurationChange = composer.rememberedValue();
                if (durationStateChanged || onDurationChange == emptyMarker) {
                    onDurationChange = new StateHandlers(24, this.$endTime$delegate);
                    composer.updateRememberedValue(onDurationChange);
                }
                composer.endGroup(false);
                Sliders.slider(durationValue, (OneArgFunction) onDurationChange, durationSliderModifier, false, new FloatRange(0.2f, fMin), null, null, null, composer, 0, 488);
            }
            composer.endGroup(false);
            // Closes the scrollable body column. The action button after it stays below the scroll
            // area.
            composer.endGroup(true);
            // The use-clip button gets the clip actions together with both start and end state
            // holders.
            StudioControls.actionButton(Strings.string(R.string.studio_motion_use_clip, composer), app.navigation.ThemeValues.padding(fillWidth, 16), true, false, new StudioActionLambda2(7, this.$clipActions, this.$startTime$delegate, this.$endTime$delegate), composer, 432, 8);
            // Closes the outer column opened at the top.
            composer.endGroup(true);
        }
        return UnitValue.INSTANCE;
    }
}
