// A member of StudioSections that no file of the program calls, moved verbatim; left out of the build (README):
// ShowPicker, the versions dialog (the checkpoint list, save field and restore confirmation over WidgetDocumentSaver,
// DesignPanelLambda and E.K_2 kind 10). No screen opens it. It compiles with StudioSections; it waits for
// DesignPanelLambda, whose list is app/studio/compose/StudioCallbackLambda kind 6 (listed: it needs E/D_2).
package com.cyvinix.one4widgets.studio;

final class StudioSectionsUncalled {
   public static final void ShowPicker(StudioEditorViewModel model, kotlin.jvm.functions.Function0 dismiss, androidx.compose.runtime.Composer composer, int changed) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(model, "model");
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dismiss, "dismiss");
      composer.startRestartGroup(-731466448);
      androidx.compose.ui.platform.SoftwareKeyboardController localService = (androidx.compose.ui.platform.SoftwareKeyboardController) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalSoftwareKeyboardController());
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
      Object rememberedSecond = S6.p0_2.i(composer, false, -1086635813);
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
      StudioUiGlue.alertDialog(new V6.l_2(model, 29, dismiss), androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-885734024, true, new StudioPanelRenderer(dismiss, model), composer, 54), null, null, null, StudioComposables2.studioHeaderContent,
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
         StudioUiGlue.alertDialog(reset, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1204641469, true, new E.K_2(model, checkpoint, secondCheckpoint, firstCheckpoint, 10), composer, 54), null,
               androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-200550209, true, new ComposableLambdaHolder(secondCheckpoint, firstCheckpoint, 1), composer, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1605741887, true, new StudioActionLambda(0, checkpoint), composer, 54),
               androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1986629570, true, new T.l_2(24, secondCheckpoint), composer, 54), null, composer, 0);
      }

      androidx.compose.runtime.ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new StudioPanelRenderer(model, dismiss, changed, 2));
      }

   }
}
