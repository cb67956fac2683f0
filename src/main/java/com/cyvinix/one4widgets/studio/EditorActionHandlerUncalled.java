package com.cyvinix.one4widgets.studio;

import android.app.Application;
import android.graphics.Bitmap;

import editor.DocumentHistory;
import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyvinix.one4widgets.R;

/**
 * Kinds/members of EditorActionHandler that no file of the program constructs or calls, moved verbatim;
 * left out of the build (README). Files build variants 1, 2, 3, 6, 10 and 28 only; the other
 * variants below 29 are here (18, the redo, reached into DocumentHistory, another form of the undo
 * history), and 28 too: its only builder is StudioComposeLambda, which no file constructs.
 */
public final class EditorActionHandlerUncalled extends Lambda implements kotlin.jvm.functions.Function0 {

	public final int variant;

	public final StudioEditorViewModel model;

	public EditorActionHandlerUncalled(StudioEditorViewModel model, int i) {
		super(0);
		this.variant = i;
		this.model = model;
	}

	@Override
	public final Object invoke() {
		switch (this.variant) {
			case 0: {
				StudioEditorViewModel model = this.model;
				// While the model is loading, the close is ignored. Variant 1 closes
				// unconditionally.
				if (!model.isLoading()) {
					model.closeEditor(false);
				}
				return Unit.INSTANCE;
			}
			case 4: {
				StudioEditorViewModel model = this.model;
				// The discard dialog is hidden before the editor closes with true.
				model.discardDialogVisible.setValue(Boolean.FALSE);
				model.closeEditor(true);
				return Unit.INSTANCE;
			}
			case 5:
				this.model.setInsertIndex(1);
				return Unit.INSTANCE;
			case 7:
				this.model.setInsertIndex(2);
				return Unit.INSTANCE;
			case 8:
				return this.model.getLayoutDocument();
			case 9:
				return this.model.getSelectedSizeLayoutId();
			case 11: {
				StudioEditorViewModel model = this.model;
				model.setPrimarySelection(null);
				model.setPendingEdit(null);
				return Unit.INSTANCE;
			}
			case 12: {
				StudioEditorViewModel model = this.model;
				model.setPendingEdit(null);
				// Toggles focus: -1 becomes 0, and any other index becomes -1.
				model.setFocusedIndex(model.getFocusedIndex() == -1 ? 0 : -1);
				return Unit.INSTANCE;
			}
			case 13:
				this.model.setInsertIndex(0);
				return Unit.INSTANCE;
			case 14:
				this.model.setInsertIndex(4);
				return Unit.INSTANCE;
			case 15:
				this.model.setInsertIndex(3);
				return Unit.INSTANCE;
			case 16:
				this.model.setInsertIndex(2);
				return Unit.INSTANCE;
			case 17:
				this.model.undo();
				return Unit.INSTANCE;
			case 18: {
				// Redo: move the current document onto the undo stack and restore the latest redo entry
				StudioEditorViewModel model = this.model;
				model.setPendingEdit(null);
				DocumentHistory history = model.history;
				// Without a history, the only effect is clearing the pending edit.
				if (history != null) {
					ArrayDeque redoStack = (ArrayDeque) history.redoStack;
					// Example: undo [A], current B, redo [C] becomes undo [A, B], current C, redo
					// []. With an empty redo stack the current document stays and is still
					// reapplied.
					if (!redoStack.isEmpty()) {
						((ArrayDeque) history.undoStack).addLast((WidgetDocument) history.current);
						history.current = (WidgetDocument) redoStack.removeLast();
					}
					model.applyDocument((WidgetDocument) history.current);
				}
				return Unit.INSTANCE;
			}
			case 19: {
				StudioEditorViewModel model = this.model;
				// Reapplies the current stage share with true.
				model.setStageShare(model.getStageShare(), true);
				return Unit.INSTANCE;
			}
			case 20: {
				StudioEditorViewModel model = this.model;
				model.setInsertIndex(null);
				model.setPendingEdit(null);
				return Unit.INSTANCE;
			}
			case 21:
				this.model.setInsertIndex(null);
				return Unit.INSTANCE;
			case 22:
				this.model.setZoom(1);
				return Unit.INSTANCE;
			case 23:
				this.model.setInsertIndex(6);
				return Unit.INSTANCE;
			case 24:
				this.model.setZoom(1);
				return Unit.INSTANCE;
			case 25: {
				StudioEditorViewModel model = this.model;
				model.setInsertIndex(4);
				model.setPendingEdit(null);
				return Unit.INSTANCE;
			}
			case 26: {
				StudioEditorViewModel model = this.model;
				model.setSelection(kotlin.collections.SetsKt.emptySet());
				model.setMultiSelect(false);
				return Unit.INSTANCE;
			}
			case 27:
				this.model.setPendingDialog(null);
				return Unit.INSTANCE;
			case 28:
				this.model.setPendingDialog(null);
				return Unit.INSTANCE;
			default:
				return null;
		}
	}
}
