package com.cyvinix.one4widgets.studio;

import android.app.Application;
import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.collections.ArrayDeque;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.cyvinix.one4widgets.R;

/**
 * A no-argument action chosen by variant. Variants 8, 9 and 10 return a value and all others
 * return Unit. Several variants do identical work.
 */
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
			case 1:
				this.model.closeEditor(false);
				return Unit.INSTANCE;
			case 2:
				this.model.setInsertIndex(1);
				return Unit.INSTANCE;
			case 3:
				this.model.setInsertIndex(1);
				return Unit.INSTANCE;
			case 6: {
				StudioEditorViewModel model = this.model;
				model.discardDialogVisible.setValue(Boolean.FALSE);
				model.closeEditor(true);
				return Unit.INSTANCE;
			}
			case 10: {
				WidgetPreviewSource studioPreviewCache = WidgetPreviewSource.INSTANCE;
				StudioEditorViewModel model = this.model;
				Application application = model.getApplication();
				Integer lastLoadedIndex = model.getLastLoadedIndex();
				// With no last loaded index, the preview for index 0 is used.
				Bitmap preview = studioPreviewCache.getPreview(application, lastLoadedIndex != null ? lastLoadedIndex.intValue() : 0);
				// A missing preview throws IllegalStateException carrying a localized message
				// instead of returning null.
				if (preview == null) {
					String message = model.getApplication().getString(R.string.studio_preview_home_unavailable);
					Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
					throw new IllegalStateException(message.toString());
				}
				return preview;
			}
			// Any variant not listed, 29 and above, sets insert index 0, the same as variant 13.
			default:
				this.model.setInsertIndex(0);
				return Unit.INSTANCE;
		}
	}
}
