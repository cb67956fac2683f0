/*
 * Packs many no-argument editor callbacks into one class: the variant chosen at construction picks
 * which StudioEditorViewModel action invoke performs. Most variants change editor state, such as
 * insert index, zoom, selection, pending edit or dialogs, and return Unit. Variants 8 and 9 return
 * the layout document or the selected size layout id, and 10 returns a preview bitmap or throws.
 */
package com.cyvinix.one4widgets.studio;

import android.app.Application;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyvinix.one4widgets.R;

public final class EditorActionHandler extends Lambda implements kotlin.jvm.functions.Function0 {

	public final int variant;

	public final StudioEditorViewModel model;

	public EditorActionHandler(StudioEditorViewModel model, int i) {
		super(0);
		this.variant = i;
		this.model = model;
	}

	@Override
	public final Object invoke() {
		switch (this.variant) {
			// Closing is ignored while the model reports loading; variant 1 closes
			// unconditionally.
			case 0: {
				StudioEditorViewModel model = this.model;
				if (!model.isLoading()) {
					model.closeEditor(false);
				}
				return Unit.INSTANCE;
			}
			case 1:
				this.model.closeEditor(false);
				return Unit.INSTANCE;
			case 2:
				// Variants 2, 3 and 5 all set insert index 1; 7 and 16 set 2; 14 and 25 set 4.
				this.model.setInsertIndex(1);
				return Unit.INSTANCE;
			case 3:
				this.model.setInsertIndex(1);
				return Unit.INSTANCE;
			// The discard dialog is hidden before closeEditor(true) runs; variant 6 does the same.
			case 4: {
				StudioEditorViewModel model = this.model;
				model.discardDialogVisible.setValue(Boolean.FALSE);
				model.closeEditor(true);
				return Unit.INSTANCE;
			}
			case 5:
				this.model.setInsertIndex(1);
				return Unit.INSTANCE;
			case 6: {
				StudioEditorViewModel model = this.model;
				model.discardDialogVisible.setValue(Boolean.FALSE);
				model.closeEditor(true);
				return Unit.INSTANCE;
			}
			case 7:
				this.model.setInsertIndex(2);
				return Unit.INSTANCE;
			case 8:
				return this.model.getLayoutDocument();
			case 9:
				return this.model.getSelectedSizeLayoutId();
			case 10: {
				WidgetPreviewSource studioPreviewCache = WidgetPreviewSource.INSTANCE;
				StudioEditorViewModel model = this.model;
				Application application = model.getApplication();
				Integer lastLoadedIndex = model.getLastLoadedIndex();
				// A null last loaded index falls back to index 0.
				Bitmap preview = studioPreviewCache.getPreview(application, lastLoadedIndex != null ? lastLoadedIndex.intValue() : 0);
				if (preview == null) {
					String message = model.getApplication().getString(R.string.studio_preview_home_unavailable);
					Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					// With no preview there is no bitmap to return, so the localized message is
					// thrown as an IllegalStateException.
					throw new IllegalStateException(message.toString());
				}
				return preview;
			}
			case 11: {
				StudioEditorViewModel model = this.model;
				model.setPrimarySelection(null);
				model.setPendingEdit(null);
				return Unit.INSTANCE;
			}
			case 12: {
				StudioEditorViewModel model = this.model;
				model.setPendingEdit(null);
				// Toggles focus: -1 becomes 0, and any other index, such as 3, becomes -1.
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
				UndoHistory history = model.history;
				// With no history, only the pending edit is cleared.
				if (history != null) {
					ArrayDeque redoStack = (ArrayDeque) history.redoStack;
					if (!redoStack.isEmpty()) {
						((ArrayDeque) history.undoStack).addLast(history.current);
						history.current = (WidgetDocument) redoStack.removeLast();
					}
					// The document is reapplied even when the redo stack was empty, so the model
					// shows history.current either way.
					model.applyDocument(history.current);
				}
				return Unit.INSTANCE;
			}
			case 19: {
				StudioEditorViewModel model = this.model;
				// Re-sets the current stage share, with the second argument true.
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
			// Variants 22 and 24 both set zoom to 1.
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
				// Clears the selection to an empty set and leaves multi-select mode.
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
			// Variant 29 and any unlisted value, negatives included, set insert index 0, as
			// variant 13 does.
			default:
				this.model.setInsertIndex(0);
				return Unit.INSTANCE;
		}
	}
}
