/*
 * No-argument action bound to a view model and a name, with its behaviour fixed by the action code
 * given at construction. Codes 0 and 1 both call groupNodes with the currently selected node ids
 * and differ only in the boolean passed. Any other code edits the document through
 * DocumentEditing.applyNamedSelection, catching a failure and reporting it through the view model
 * instead of throwing.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Groups the selected nodes under a name (actions 0 and 1), or applies the name to the
 * current selection of the document and selects the resulting node.
 */
public final class NameActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int action;
   public final StudioEditorViewModel viewModel;
   public final String name;

   public NameActionLambda(StudioEditorViewModel viewModel, String name, int action) {
      super(0);
      this.action = action;
      this.viewModel = viewModel;
      this.name = name;
   }

   @Override
   public final Object invoke() {
      switch (this.action) {
         case 0:
            {
               StudioEditorViewModel viewModel = this.viewModel;
               // Passes true as the third groupNodes argument, where action 1 passes false.
               viewModel.groupNodes(viewModel.getSelectedNodeIds(), this.name, true);
               return kotlin.Unit.INSTANCE;
            }
         case 1:
            {
               StudioEditorViewModel viewModel = this.viewModel;
               viewModel.groupNodes(viewModel.getSelectedNodeIds(), this.name, false);
               return kotlin.Unit.INSTANCE;
            }
         default:
            {
               StudioEditorViewModel viewModel = this.viewModel;
               String name = this.name;
               kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
               WidgetDocument document = viewModel.getDocument();
               // With no document loaded, nothing changes and no error is shown.
               if (document != null) {
                  Object result;
                  // Any Throwable from the edit is wrapped as a Result.Failure, mirroring
                  // runCatching, so the failure goes to showError instead of escaping invoke.
                  try {
                     result = DocumentEditing.applyNamedSelection(document, name, viewModel.getCurrentSelection());
                  } catch (Throwable e) {
                     result = kotlin.ResultKt.createFailure(e);
                  }
                  if (!(result instanceof kotlin.Result.Failure)) {
                     kotlin.Pair pair = (kotlin.Pair) result;
                     WidgetDocument updated = (WidgetDocument) pair.getFirst();
                     String nodeId = (String) pair.getSecond();
                     // The document is updated before the node is selected, so the returned id
                     // refers to a node in the updated document.
                     viewModel.updateDocument(updated);
                     viewModel.selectNode(nodeId);
                  }
                  Throwable error = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
                  if (error != null) {
                     // The exception message may be null, and it is passed on unchanged.
                     viewModel.showError(error.getMessage());
                  }
               }
               return kotlin.Unit.INSTANCE;
            }
      }
   }
}
