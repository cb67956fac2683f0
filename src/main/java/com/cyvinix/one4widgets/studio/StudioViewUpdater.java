/*
 * Pushes editor state onto a StudioCanvasView each time it is invoked. Values come from the view
 * model, the captured MutableStates and the palette. The code first decides whether a selection is
 * shown and whether the canvas is editable; selection, lasso and callbacks then depend on that
 * choice. It also sets the preview frame, host frame offset, wallpaper, theme darkness and
 * transparency colors. Every value is reapplied on each call, so the view always reflects the
 * latest state passed in.
 */
package com.cyvinix.one4widgets.studio;

import android.content.res.Resources;
import java.util.List;
import java.util.Map;

public final class StudioViewUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WidgetDocument document;
    public final StudioEditorViewModel viewModel;
    public final app.navigation.AppPalette palette;
    public final boolean snap;
    public final kotlin.Pair previewFrameDp;
    public final StudioFrame hostFrame;
    public final WidgetDocument titleDocument;
    public final androidx.compose.runtime.MutableState homeStyle;
    public final androidx.compose.runtime.MutableState snapshot;
    public final androidx.compose.runtime.MutableState assets;
    public final androidx.compose.runtime.MutableState showBounds;
    public final androidx.compose.runtime.MutableState animatePreview;

    public StudioViewUpdater(WidgetDocument document, StudioEditorViewModel viewModel, app.navigation.AppPalette palette, boolean snap, kotlin.Pair previewFrameDp, StudioFrame hostFrame, WidgetDocument titleDocument, androidx.compose.runtime.MutableState homeStyle, androidx.compose.runtime.MutableState snapshot, androidx.compose.runtime.MutableState assets, androidx.compose.runtime.MutableState showBounds, androidx.compose.runtime.MutableState animatePreview) {
        super(1);
        this.document = document;
        this.viewModel = viewModel;
        this.palette = palette;
        this.snap = snap;
        this.previewFrameDp = previewFrameDp;
        this.hostFrame = hostFrame;
        this.titleDocument = titleDocument;
        this.homeStyle = homeStyle;
        this.snapshot = snapshot;
        this.assets = assets;
        this.showBounds = showBounds;
        this.animatePreview = animatePreview;
    }

    @Override
    public final Object invoke(Object view) {
        boolean z = true;
        StudioCanvasView canvasView = (StudioCanvasView) view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvasView, "view");
        StudioEditorViewModel viewModel = this.viewModel;
        // Document and shared state are set first, ahead of selection and editing flags.
        canvasView.setDocument(this.document);
        canvasView.setHomeStyle(((StudioHomeStyle) this.homeStyle.getValue()));
        canvasView.setSnapshot(((DataSnapshot) this.snapshot.getValue()));
        canvasView.setAssets(((Map) this.assets.getValue()));
        String str = null;
        // No single selection is shown when zoom is 3 or the insert index is 4. Otherwise the view
        // model's selected node id is used, which may be null.
        if (viewModel.getZoom() != 3) {
            Integer insertIndex = viewModel.getInsertIndex();
            if (insertIndex == null || insertIndex.intValue() != 4) {
                str = viewModel.getSelectedNodeId();
            }
        }
        canvasView.setSelectedId(str);
        canvasView.setAccent(StudioJavaGlue.argb(this.palette.accent));
        // Editing is off when zoom is 3, when the insert index is 4, or when the view model is
        // read-only.
        if (viewModel.getZoom() == 3) {
            z = false;
        } else {
            Integer insertIndex2 = viewModel.getInsertIndex();
            if ((insertIndex2 != null && insertIndex2.intValue() == 4) || viewModel.isReadOnly()) {
                z = false;
            }
        }
        canvasView.setEditable(z);
        canvasView.setSnap(this.snap);
        // Reads getEditable, so it must come after setEditable. A canvas that is not editable gets
        // an empty selection set.
        canvasView.setSelectedIds(canvasView.getEditable() ? viewModel.getSelectedNodeIds() : kotlin.collections.SetsKt.emptySet());
        // Lasso mode is on only when the canvas is editable and the view model reports changes.
        canvasView.setLassoMode(canvasView.getEditable() && viewModel.getHasChanges());
        canvasView.setOnLasso(new Callback(viewModel, 10));
        canvasView.setAutoFocusGroups(viewModel.autoFocusGroups.getValue().booleanValue());
        canvasView.setKeepInGroups(viewModel.keepInGroups.getValue().booleanValue());
        canvasView.setHintGuides(((List) viewModel.alignmentGuides.getValue()));
        canvasView.setShowBounds(((Boolean) this.showBounds.getValue()).booleanValue());
        canvasView.setPreviewFrameDp(this.previewFrameDp);
        StudioFrame studioFrame = this.hostFrame;
        // The design offset comes from the host frame's X and Y offsets, and is null when there is
        // no host frame.
        canvasView.setDesignOffset(studioFrame != null ? new kotlin.Pair(studioFrame.offsetX, studioFrame.offsetY) : null);
        canvasView.setHostFrame(this.hostFrame);
        canvasView.setPreviewBackground(viewModel.getPreviewBackground());
        canvasView.setPreviewWallpaper(viewModel.lastSavedDocument.getValue());
        StudioPreviewTheme previewTheme = viewModel.getPreviewTheme();
        // Checks the UI_MODE_NIGHT_MASK bits of the system configuration against
        // UI_MODE_NIGHT_YES. This value is consulted only by the PHONE theme.
        boolean isSystemDark = (Resources.getSystem().getConfiguration().uiMode & 48) == 32;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(previewTheme, "theme");
        boolean resolvedDark = false;
        // PHONE follows the system setting, DARK forces true and LIGHT keeps false. Any other
        // value throws NoWhenBranchMatchedException.
        switch (previewTheme) {
            case PHONE:
                resolvedDark = isSystemDark;
                break;
            case DARK:
                resolvedDark = true;
                break;
            case LIGHT:
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
        canvasView.setPreviewDark(resolvedDark);
        // The card and raised card colors are passed as the two colors of the transparency
        // backdrop.
        canvasView.setTransparencyColorA(StudioJavaGlue.argb(this.palette.card));
        canvasView.setTransparencyColorB(StudioJavaGlue.argb(this.palette.cardRaised));
        canvasView.setAnimatePreview(((Boolean) this.animatePreview.getValue()).booleanValue());
        // The accessibility description comes from titleDocument's title, which is a separate
        // object from the document shown.
        canvasView.setContentDescription(this.titleDocument.getTitle());
        // New callback objects are built on every invocation. Selection goes to a view model
        // callback, and commits go to the view model's commit(WidgetDocument).
        canvasView.setOnSelect(new Callback(viewModel, 11));
        canvasView.setOnCommit(new F8.EditorMethodReference(1, viewModel, StudioEditorViewModel.class, "commit", "commit(Lcom/cyvinix/one4widgets/studio/WidgetDocument;)V", 0, 27));
        return kotlin.Unit.INSTANCE;
    }
}
