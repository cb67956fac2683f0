/*
 * Clears the view model's dirty flag from a coroutine, but only while the document captured at
 * construction is still the current one. invoke builds a fresh copy through create and runs its
 * invokeSuspend at once, and the body never suspends.
 */
package com.cyvinix.one4widgets.studio;

public final class ActiveDocumentReset extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final StudioEditorViewModel viewModel;
   public final WidgetDocument document;

   public ActiveDocumentReset(StudioEditorViewModel viewModel, WidgetDocument document, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.viewModel = viewModel;
      this.document = document;
   }

   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new ActiveDocumentReset(this.viewModel, this.document, continuation);
   }

   public final Object invoke(Object scope, Object continuation) {
      // Each call works on a new instance holding the same view model and document, so this object
      // only acts as a template.
      ActiveDocumentReset task = (ActiveDocumentReset)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation);
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      task.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the value passed in is a failed Result; invoke always passes Unit here.
      kotlin.ResultKt.throwOnFailure(result);
      // If another document became current before this runs, the check fails and the flag is left
      // as is, so a late reset cannot clear the newer document's flag.
      if(kotlin.jvm.internal.Intrinsics.areEqual(this.viewModel.currentDocument(), this.document)) {
         this.viewModel.dirtyFlag.setValue(Boolean.FALSE);
      }

      return kotlin.Unit.INSTANCE;
   }
}
