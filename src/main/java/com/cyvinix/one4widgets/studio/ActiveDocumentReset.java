package com.cyvinix.one4widgets.studio;

/**
 * Clears the editor's dirty flag for one document, checked against the document captured at
 * creation.
 */
public final class ActiveDocumentReset extends n8.SuspendLambda implements u8.Function2 {
   public final StudioEditorViewModel viewModel;
   public final WidgetDocument document;

   public ActiveDocumentReset(StudioEditorViewModel viewModel, WidgetDocument document, l8.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.document = document;
   }

   public final l8.Continuation create(Object value, l8.Continuation continuation) {
      return new ActiveDocumentReset(this.viewModel, this.document, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      // invokeSuspend runs on a fresh copy bound to the same view model and document. Its result
      // is dropped, and Unit is always returned.
      ActiveDocumentReset task = (ActiveDocumentReset)this.create((F8.CoroutineScope)scope, (l8.Continuation)continuation);
      h8.Unit unit = h8.Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      m8.CoroutineSingletons suspended = m8.CoroutineSingletons.COROUTINE_SUSPENDED;
      y0.c_2.D(result);
      // The flag is cleared only while the captured document is still current. If another document
      // became current meanwhile, its flag is left as it is.
      if(v8.Intrinsics.areEqual(this.viewModel.currentDocument, this.document)) {
         StudioEditorViewModel model = this.viewModel;
         model.dirtyFlag.setValue(Boolean.FALSE);
      }

      return h8.Unit.INSTANCE;
   }
}
