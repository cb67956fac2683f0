/*
 * Builds the property panels of a widget studio editor as composable functions, plus a few plain
 * helpers: a bisection search over a float range, a node's rotate-and-scale transform, a video
 * thumbnail grabber, a font-size range resolver and a cursor adjuster for binding templates. Most
 * section methods read a StudioStyle from a StudioNode and send edits back to the
 * StudioEditorViewModel through callback objects. Section is the shared wrapper: it draws a label
 * above a padded row, and other sections pass their controls to it as content. Each composable
 * ends by storing a new object, built from its own arguments, into the d field of composer.endRestartGroup()
 * when that result is not null.
 */
package com.cyvinix.one4widgets.studio;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import com.cyvinix.one4widgets.R;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class StudioSections {
   public static final void Section(String title, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
      composer.startRestartGroup(-1185410599);
      // The title slot of dirty gets 4 when composer.changed(title) returns true and 2 otherwise; the
      // content slot is taken from changed as it is.
      int dirty = (composer.changed(title) ? 4 : 2) | changed;
      // Mask 0x5b with value 18 (2 + 16) holds only when both slots carry their lower value, so
      // the layout is skipped for composer.skipToGroupEnd() only in that case and only when composer.getSkipping() is
      // true.
      if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnArrangement = app.navigation.ThemeValues.spacedBy(6);
         androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
         androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
         // The column here and the row below follow the same sequence: capture composer.getCompoundKeyHash() and
         // composer.getCurrentCompositionLocalMap(), call composer.createNode(nodeFactory) when composer.getInserting() is true or composer.useNode()
         // otherwise, then write policy, locals and modifier; the hash write runs when composer.getInserting()
         // is true or the stored value differs from the captured hash.
         int columnHash = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
         kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
         app.navigation.ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
         kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
         app.navigation.ThemeValues.set(composer, columnLocals, setLocals);
         kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            app.navigation.ThemeValues.set(composer, columnHash, setHash);
         }

         kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
         app.navigation.ThemeValues.set(composer, columnModifier, setModifier);
         // Only the title's slot from dirty (dirty & 0xe) is passed on, combined with the fixed
         // bits 0xd80.
         StudioControls.captionText(title, null, true, 12, false, composer, dirty & 0xe | 0xd80, 18);
         androidx.compose.ui.Modifier clipped = androidx.compose.ui.draw.ClipKt.clip(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), StudioUiGlue.rounded(14));
         composer.startReplaceGroup(2095352691);
         app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
         composer.endReplaceGroup();
         androidx.compose.ui.Modifier background = app.navigation.ThemeValues.background(clipped, palette.cardRaised, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape());
         // The value 2 is used both for the a_2.i call on the background and for the row's androidx.compose.foundation.layout.Arrangement.g
         // spacing.
         float padding = 2;
         androidx.compose.ui.Modifier padded = app.navigation.ThemeValues.padding(background, padding);
         androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(app.navigation.ThemeValues.spacedBy(padding), androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
         int rowHash = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         app.navigation.ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
         app.navigation.ThemeValues.set(composer, rowLocals, setLocals);
         if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            app.navigation.ThemeValues.set(composer, rowHash, setHash);
         }

         app.navigation.ThemeValues.set(composer, rowModifier, setModifier);
         // Content is run with androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, the same object TextBehaviorSection uses for
         // rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true) on its fields.
         content.invoke(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE, composer, 54);
         composer.endNode();
         composer.endNode();
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new app.widget.action.StudioContentLambda(title, content, changed, 24));
      }

   }

   public static final void ShowPicker(StudioEditorViewModel model, kotlin.jvm.functions.Function0 dismiss, androidx.compose.runtime.Composer composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dismiss, "dismiss");
      composer.startRestartGroup(-731466448);
      androidx.compose.ui.platform.SoftwareKeyboardController localService = composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalSoftwareKeyboardController());
      androidx.compose.runtime.MutableState savedState = (androidx.compose.runtime.MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) StudioDefaults.blankText, composer, 3080, 6);
      composer.startReplaceGroup(-1086638181);
      Object remembered = composer.rememberedValue();
      Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
      androidx.compose.runtime.SnapshotMutationPolicy policy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
      // A new holder starting at null is made only when composer.rememberedValue() returns the androidx.compose.runtime.Composer.Companion.getEmpty() marker;
      // otherwise the stored holder is reused, and the same applies to the second holder below.
      if (remembered == empty) {
         remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
         composer.updateRememberedValue(remembered);
      }

      androidx.compose.runtime.MutableState firstCheckpoint = (androidx.compose.runtime.MutableState) remembered;
      Object rememberedSecond = S6.OutlinedCalls.nextReplaceGroup(composer, false, -1086635813);
      if (rememberedSecond == empty) {
         rememberedSecond = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, policy);
         composer.updateRememberedValue(rememberedSecond);
      }

      androidx.compose.runtime.MutableState secondCheckpoint = (androidx.compose.runtime.MutableState) rememberedSecond;
      composer.endReplaceGroup();
      WidgetDocument document = model.getDocument();
      // LaunchedEffect is given the document id, or null when model.getDocument() returns null, together
      // with a WidgetDocumentSaver for the model.
      androidx.compose.runtime.EffectsKt.LaunchedEffect(document != null ? document.getId() : null, new WidgetDocumentSaver(model, null), composer, 0);
      composer.startReplaceGroup(2095352691);
      app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
      composer.endReplaceGroup();
      long containerColor = palette.cardRaised;
      // DesignPanelLambda is handed both checkpoint holders, along with the saved state and the
      // service read above.
      StudioUiGlue.alertDialog(new V6.ValueHandOffActions(model, 29, dismiss), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-885734024, true, new StudioPanelRenderer(dismiss, model), composer, 54), null, null, null, StudioComposables2.studioHeaderContent,
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1966831427, true, new DesignPanelLambda(model, savedState, localService, secondCheckpoint, firstCheckpoint), composer, 54), containerColor, null, composer,
            0);
      // The second checkpoint takes precedence over the first one
      StudioCheckpoint checkpoint = (StudioCheckpoint) secondCheckpoint.getValue();
      if (checkpoint == null) {
         checkpoint = (StudioCheckpoint) firstCheckpoint.getValue();
      }

      // The second alertDialog call is made only while one of the holders has a value; its first
      // argument is a ResetFieldsLambda over both holders, created once and then reused.
      if (checkpoint != null) {
         composer.startReplaceGroup(-1086566900);
         Object rememberedReset = composer.rememberedValue();
         if (rememberedReset == empty) {
            rememberedReset = new ResetFieldsLambda(secondCheckpoint, firstCheckpoint, 13);
            composer.updateRememberedValue(rememberedReset);
         }

         kotlin.jvm.functions.Function0 reset = (kotlin.jvm.functions.Function0) rememberedReset;
         composer.endReplaceGroup();
         StudioUiGlue.alertDialog(reset, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1204641469, true, new E.StudioPanelBodies(model, checkpoint, secondCheckpoint, firstCheckpoint, 10), composer, 54), null,
               androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-200550209, true, new ComposableLambdaHolder(secondCheckpoint, firstCheckpoint, 1), composer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1605741887, true, new StudioActionLambda(0, checkpoint), composer, 54),
               androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1986629570, true, new T.StudioDialogPieces(24, secondCheckpoint), composer, 54), null, composer, 0);
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new StudioPanelRenderer(model, dismiss, changed, 2));
      }

   }

   public static final void AlignmentSection(StudioNode node, StudioEditorViewModel model, androidx.compose.runtime.Composer composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
      composer.startRestartGroup(334237869);
      StudioStyle style = node.getStyle();
      // The content is a StudioContentLambda3 kind 5 holding the style, model and node read on this call.
      Section(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_align, composer, 0), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1875098532, true, new StudioContentLambda3(5, style, model, node), composer, 54), composer, 48);
      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new NodeSectionRecompose(changed, 5, model, node));
      }

   }

   public static final void TextBehaviorSection(StudioStyle style, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.Composer composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "style");
      composer.startRestartGroup(-226473050);
      // The option list is every TextOverflowPolicy value, and a choice goes to
      // StyleUpdateCallback variant 0 with onChange and style.
      StudioControls.selectField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_behavior, composer, 0), style.getOverflow(),
            kotlin.collections.ArraysKt.toList(TextOverflowPolicy.values()), EnumLabelFunction.Companion.getTEXT_OVERFLOW_LABEL(), new StyleUpdateCallback(onChange, style, 0), composer, 512);
      composer.startReplaceGroup(-656917947);
      // The min and max size fields and their hint appear only for FIT overflow; both fields are
      // given the bounds 4 and 500.
      if (style.getOverflow() == TextOverflowPolicy.FIT) {
         androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical rowArrangement = app.navigation.ThemeValues.spacedBy(10);
         androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
         androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
         int rowHash = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
         kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         app.navigation.ThemeValues.set(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
         app.navigation.ThemeValues.set(composer, rowLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            app.navigation.ThemeValues.set(composer, rowHash, setHash);
         }

         app.navigation.ThemeValues.set(composer, rowModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
         androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
         StudioControls.numberField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_min_size, composer, 0), style.getMinFontSize(), kotlin.ranges.RangesKt.rangeTo(4.0F, 500.0F),
               rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), new StyleUpdateCallback(style, onChange, 1), composer, 0, 0);
         StudioControls.numberField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_max_size, composer, 0), style.getMaxFontSize(), kotlin.ranges.RangesKt.rangeTo(4.0F, 500.0F),
               rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), new StyleUpdateCallback(style, onChange, 2), composer, 0, 0);
         composer.endNode();
         // The hint depends on font size mode: FIXED shows studio_font_fixed_hint, any other mode
         // studio_text_fit_hint.
         StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(style.getFontSizeMode() == FontSizeMode.FIXED ? R.string.studio_font_fixed_hint
               : R.string.studio_text_fit_hint, composer, 0), null, true, 11, false, composer, 3456, 18);
      }

      composer.endReplaceGroup();
      // The tabular digits toggle and its hint are shown for every overflow policy.
      StudioControls.switchField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_tabular_digits, composer, 0), style.getTabularDigits(), new StyleUpdateCallback(onChange, style, 3), composer, 0);
      StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_tabular_hint, composer, 0), null, true, 11, false, composer, 3456, 18);
      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new app.widget.action.StudioContentLambda(style, onChange, changed, 23));
      }

   }

   public static final void FontWeightSection(StudioNode node, StudioEditorViewModel model, androidx.compose.runtime.Composer composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
      composer.startRestartGroup(40989050);
      StudioStyle style = node.getStyle();
      composer.startReplaceGroup(2095352691);
      app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
      composer.endReplaceGroup();
      androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical columnArrangement = app.navigation.ThemeValues.spacedBy(6);
      androidx.compose.ui.Modifier.Companion emptyModifier = androidx.compose.ui.Modifier.Companion;
      androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(columnArrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
      int columnHash = composer.getCompoundKeyHash();
      androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
      androidx.compose.ui.Modifier columnModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, emptyModifier);
      kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
      composer.startReusableNode();
      if (composer.getInserting()) {
         composer.createNode(nodeFactory);
      } else {
         composer.useNode();
      }

      app.navigation.ThemeValues.set(composer, columnPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
      app.navigation.ThemeValues.set(composer, columnLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
      if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
         app.navigation.ThemeValues.set(composer, columnHash, setHash);
      }

      app.navigation.ThemeValues.set(composer, columnModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
      StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_weight, composer, 0), null, true, 12, false, composer, 3456, 18);
      Object helper = TextStyling.INSTANCE;
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "style");
      int currentWeight = TextStyling.weightFor(style);
      // Pick the available weight closest to the current one
      Iterator iterator = TextStyling.availableWeights(style.getFont()).iterator();
      // An empty weight list throws NoSuchElementException here.
      if (!iterator.hasNext()) {
         throw new NoSuchElementException();
      }

      Object closest = iterator.next();
      if (iterator.hasNext()) {
         int closestDistance = Math.abs(((Number) closest).intValue() - currentWeight);
         do {
            Object candidate = iterator.next();
            int distance = Math.abs(((Number) candidate).intValue() - currentWeight);
            // Only a strictly smaller distance replaces the best, so ties keep the earlier weight:
            // with weights 400 and 700 and current 550 both are 150 away and 400 stays; with
            // current 600, 700 wins at distance 100.
            if (closestDistance > distance) {
               closest = candidate;
               closestDistance = distance;
            }
         } while (iterator.hasNext());
      }

      int closestWeight = ((Number) closest).intValue();
      // The chips receive the matched weight, not the raw current weight, so they are built
      // against a weight the font actually lists.
      StudioControls.bleedRow(20, null, 0.0F, 0.0F, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1269965189, true, new StudioStripContent2(closestWeight, model, node, style), composer, 54), composer, 24582, 14);
      composer.endNode();
      // The text style section follows the weight column, and the palette is passed into its
      // content.
      Section(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_style_section, composer, 0),
            androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1464386793, true, new app.studio.compose.StudioContentLambda(style, model, node, palette, 5), composer, 54), composer, 48);
      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new NodeSectionRecompose(changed, 6, model, node));
      }

   }

   public static final void HighlightSection(StudioNode node, StudioEditorViewModel model, androidx.compose.runtime.Composer composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
      composer.startRestartGroup(1199442675);
      StudioStyle style = node.getStyle();
      composer.startReplaceGroup(2095352691);
      app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
      composer.endReplaceGroup();
      // Theme color as an unsigned ARGB value
      long themeColor = StudioJavaGlue.argb(palette.accent) & 0xffffffffL;
      Object helper = TextStyling.INSTANCE;
      boolean highlighted = TextStyling.hasHighlight(style);
      // The toggle callback P0.HighlightToggle receives the unsigned theme colour along with model, node and
      // style.
      StudioControls.switchField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_highlight, composer, 0), highlighted, new P0.HighlightToggle(model, node, style, themeColor), composer, 0);
      // With highlighting off, only the toggle is shown and the method returns after storing the
      // recompose object; when composer.endRestartGroup() is null it falls through to the end with nothing more
      // to run.
      if (!highlighted) {
         androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
         if (scope != null) {
            scope.updateScope(new NodeSectionRecompose(changed, 7, model, node));
            return;
         }
      } else {
         StudioControls.colorField(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_highlight_color, composer, 0), style.getHighlightColor(),
               new FieldLambda(0, model, node, style), composer, 0);
         String paddingLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_highlight_padding, composer, 0);
         float highlightPadding = style.getHighlightPadding();
         kotlin.ranges.ClosedFloatingPointRange paddingRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 40.0F);
         kotlin.ranges.ClosedFloatingPointRange paddingInputRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 80.0F);
         // Each slider gets a narrower first range and a wider second range: padding 0 to 40 and 0
         // to 80, corners 0 to 60 and 0 to 200; FieldLambda variants 1 and 2 serve padding and 3
         // and 4 serve corners.
         StudioControls.sliderField(paddingLabel, highlightPadding, paddingRange, null, new FieldLambda(1, model, node, style), paddingInputRange, null,
               new FieldLambda(2, model, node, style), composer, 0, 72);
         String cornersLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_corners, composer, 0);
         float highlightRadius = style.getHighlightRadius();
         kotlin.ranges.ClosedFloatingPointRange radiusRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 60.0F);
         kotlin.ranges.ClosedFloatingPointRange radiusInputRange = kotlin.ranges.RangesKt.rangeTo(0.0F, 200.0F);
         StudioControls.sliderField(cornersLabel, highlightRadius, radiusRange, null, new FieldLambda(3, model, node, style), radiusInputRange, null,
               new FieldLambda(4, model, node, style), composer, 0, 72);
         androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
         if (scope != null) {
            scope.updateScope(new NodeSectionRecompose(changed, 8, model, node));
         }
      }
   }

   public static final void StatusIcon(androidx.compose.ui.graphics.vector.ImageVector icon, boolean active, androidx.compose.runtime.Composer composer, int changed) {
      composer.startRestartGroup(-1576134824);
      int dirty;
      // A slot already set in changed is kept; otherwise it is filled from the composer check of
      // that parameter: 4 or 2 for icon, 32 or 16 for active.
      if ((changed & 0xe) == 0) {
         dirty = (composer.changed(icon) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x70) == 0) {
         dirty |= composer.changed(active) ? 32 : 16;
      }

      if ((dirty & 0x5b) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(2095352691);
         app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
         composer.endReplaceGroup();
         // The icon gets 22 through layout.c_2.j and palette.accent when active, palette.textSecondary otherwise;
         // only the icon's slot from dirty is passed through.
         StudioUiGlue.icon(icon, null, app.navigation.ThemeValues.size(androidx.compose.ui.Modifier.Companion, 22), active ? palette.accent : palette.textSecondary, 0, composer,
               dirty & 0xe | 0x1b0);
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new I.StatusIconRestart(icon, active, changed, 1));
      }

   }

   public static final void SelectableRow(androidx.compose.foundation.layout.RowScope rowScope, boolean selected, String label, kotlin.jvm.functions.Function0 onClick, androidx.compose.runtime.internal.ComposableLambda content, androidx.compose.runtime.Composer composer, int changed) {
      composer.startRestartGroup(-1973556276);
      int dirty;
      // Each of the five parameters has its own three-bit slot (0xe, 0x70, 0x380, 0x1c00, 0xe000),
      // filled as in StatusIcon with the slot's upper value when the check returns true and its
      // lower value otherwise.
      if ((changed & 0xe) == 0) {
         dirty = (composer.changed(rowScope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x70) == 0) {
         dirty |= composer.changed(selected) ? 32 : 16;
      }

      if ((changed & 0x380) == 0) {
         dirty |= composer.changed(label) ? 256 : 128;
      }

      if ((changed & 0x1c00) == 0) {
         dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
      }

      if ((0xe000 & changed) == 0) {
         dirty |= composer.changedInstance(content) ? 16384 : 8192;
      }

      // 9362 is 2 + 16 + 128 + 1024 + 8192, the lower value of all five slots, so the body is
      // skipped only when every check came out false and composer.getSkipping() is true.
      if ((0xb6db & dirty) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startReplaceGroup(2095352691);
         app.navigation.AppPalette palette = (app.navigation.AppPalette) composer.consume(app.navigation.AppTheme.localPalette);
         composer.endReplaceGroup();
         // Selection picks the background: androidx.compose.ui.graphics.Color.b with 0.14 and palette.accent when selected,
         // androidx.compose.ui.graphics.Color.f otherwise; the same selected flag and onClick are also handed to the selection
         // call.
         androidx.compose.ui.Modifier selectable = StudioUiGlue.selectable(app.navigation.ThemeValues.background(androidx.compose.ui.draw.ClipKt.clip(app.navigation.ThemeValues.height(rowScope.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true),
               44), StudioUiGlue.rounded(12)), selected ? app.navigation.ThemeValues.withAlpha(0.14F, palette.accent) : androidx.compose.ui.graphics.ColorKt.Color(0), androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape()), selected, 1, onClick);
         composer.startReplaceGroup(-2103436739);
         // The semantics object is rebuilt when the label slot holds 256, meaning
         // composer.changed(label) returned true, or when nothing is stored yet.
         boolean labelChanged = (dirty & 0x380) == 256;
         Object rememberedSemantics = composer.rememberedValue();
         if (labelChanged || rememberedSemantics == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            rememberedSemantics = new N0.LabelCallbacks(label, 27);
            composer.updateRememberedValue(rememberedSemantics);
         }

         kotlin.jvm.functions.Function1 semantics = (kotlin.jvm.functions.Function1) rememberedSemantics;
         composer.endReplaceGroup();
         androidx.compose.ui.Modifier rowModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(selectable, false, semantics);
         androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
         int boxHash = composer.getCompoundKeyHash();
         androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
         androidx.compose.ui.Modifier boxModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
         kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
         composer.startReusableNode();
         if (composer.getInserting()) {
            composer.createNode(nodeFactory);
         } else {
            composer.useNode();
         }

         app.navigation.ThemeValues.set(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
         app.navigation.ThemeValues.set(composer, boxLocals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
         kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
         if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
            app.navigation.ThemeValues.set(composer, boxHash, setHash);
         }

         app.navigation.ThemeValues.set(composer, boxModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
         // dirty >> 12 & 0xe moves content's slot (bits 0xe000) down to the lowest slot position
         // before content is run.
         B.OutlinedHelpers.runNodeContent(dirty >> 12 & 0xe, content, composer, true);
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new T.SelectableRowRestart(rowScope, selected, label, onClick, content, changed));
      }

   }

   // Bisects the range for the largest value the predicate still accepts
   public static float searchBoundary(kotlin.Pair range, kotlin.jvm.functions.Function1 accepts) {
      // range.m is taken as the lower bound and range.n as the upper bound.
      float lower = ((Number) range.getFirst()).floatValue();
      float upper = ((Number) range.getSecond()).floatValue();
      // A passing upper bound is returned at once; if even the lower bound fails, lower is
      // returned although it failed.
      if ((Boolean) accepts.invoke(upper)) {
         return upper;
      }
      if (!(Boolean) accepts.invoke(lower)) {
         return lower;
      }
      // Fourteen halvings shrink the gap 16384 times, so for 4 to 500 it ends near 0.03; lower
      // only ever moves to a point that passed, and the answer is exact only when accepts is true
      // below some point and false above it.
      for (int step = 0; step < 14; step++) {
         float middle = (lower + upper) / 2;
         if ((Boolean) accepts.invoke(middle)) {
            lower = middle;
         } else {
            upper = middle;
         }
      }
      return lower;
   }

   // Grabs a video frame at the given position, scaled down to fit 256 px
   public static Bitmap extractThumbnail(TempFileHandle source, long positionMs) throws IOException {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(source, "source");
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      Bitmap scaled;
      try {
         retriever.setDataSource(source.file.getPath());
         // positionMs is passed with 0 and durationMs − 1 to L3.S_2.l, and the result is
         // multiplied by 1000 because MediaMetadataRetriever takes microseconds.
         long timeUs = kotlin.ranges.RangesKt.coerceIn(positionMs, 0L, source.durationMs - 1L) * 1000;
         Bitmap frame;
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            frame = retriever.getScaledFrameAtTime(timeUs, 3, 256, 256);
         } else {
            // Option 3 is MediaMetadataRetriever.OPTION_CLOSEST, which asks for the frame nearest
            // the time rather than a sync frame.
            frame = retriever.getFrameAtTime(timeUs, 3);
         }
         if (frame == null) {
            return null;
         }
         // Scale never exceeds 1, so small frames are not enlarged: 1920×1080 gives min(0.133,
         // 0.237) = 0.133 and a 256×144 result, while a 200×100 frame is returned as it is.
         float scale = Math.min(1.0F, Math.min(256.0F / frame.getWidth(), 256.0F / frame.getHeight()));
         if (scale == 1.0F) {
            return frame;
         }
         try {
            int scaledWidth = (int) (frame.getWidth() * scale);
            // Each side is kept at 1 pixel or more: a 4000×10 frame scales by 0.064, and its
            // height of 0.64 would otherwise truncate to 0.
            int width = scaledWidth < 1 ? 1 : scaledWidth;
            int scaledHeight = (int) (frame.getHeight() * scale);
            scaled = Bitmap.createScaledBitmap(frame, width, scaledHeight < 1 ? 1 : scaledHeight, true);
         } finally {
            // The full-size frame is recycled once the scaled copy exists, and also when scaling
            // throws; on the early return above it is the result and is left alone.
            frame.recycle();
         }
      } finally {
         // The retriever is released on every path, including the null and unscaled returns.
         retriever.release();
      }
      return scaled;
   }

   public static kotlin.Pair resolveFontSizeRange(StudioStyle style, float referenceScale, Float targetScale) {
      FontSizeMode fontSizeMode = style.getFontSizeMode();
      FontSizeMode fixed = FontSizeMode.FIXED;
      float size;
      // Only FIXED mode with a target scale rescales: size = target × fontSize / referenceScale,
      // with referenceScale floored at 0.0001 so it never divides by zero; fontSize 20, reference
      // 2 and target 3 give 30.
      if (fontSizeMode == fixed && targetScale != null) {
         float fontSize = style.getFontSize();
         size = targetScale * fontSize / (referenceScale < 0.0001F ? 0.0001F : referenceScale);
      } else {
         size = style.getFontSize();
      }
      // FIXED always returns a one-value range, (30, 30) in the example.
      if (style.getFontSizeMode() == fixed) {
         Float minSize = size;
         Float maxSize = size;
         return new kotlin.Pair(minSize, maxSize);
      }
      // FIT takes minFontSize as the minimum and passes fontSize with min and max to L3.S_2.j for
      // the maximum; targetScale has no effect here.
      if (style.getOverflow() == TextOverflowPolicy.FIT) {
         Float minSize = style.getMinFontSize();
         Float maxSize = kotlin.ranges.RangesKt.coerceIn(style.getFontSize(), style.getMinFontSize(), style.getMaxFontSize());
         return new kotlin.Pair(minSize, maxSize);
      }
      // Other modes allow shrinking to 55% with a floor of 6 that never exceeds size: 20 gives 11,
      // 8 gives 6, and 4 gives 4.
      Float minSize = Math.min(size, Math.max(6.0F, 0.55F * size));
      Float maxSize = size;
      return new kotlin.Pair(minSize, maxSize);
   }

   // Moves a cursor that falls inside a binding token to just after it
   public static int clampCursorOutsideToken(String template, int cursor) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
      // Bindings are checked in the order BindingTemplate.parsePlaceholders returns them, and the first match
      // wins.
      Iterator iterator = BindingTemplate.parsePlaceholders(template).iterator();
      while (iterator.hasNext()) {
         kotlin.ranges.IntProgression range = ((FieldBinding) iterator.next()).range;
         // A cursor equal to range.m sits before the token and is not moved by this loop; one in
         // (m, n] moves to n + 1, so with a token at 5..12, cursor 8 becomes 13.
         if (cursor > range.getFirst()) {
            int last = range.getLast();
            if (cursor <= last) {
               last++;
               return last;
            }
         }
      }
      // Without a match, the cursor is passed with 0 and the template length to L3.S_2.k.
      return kotlin.ranges.RangesKt.coerceIn(cursor, 0, template.length());
   }
}
