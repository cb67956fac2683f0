package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.click;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.openEditor;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.screen;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.DocumentEditAction;
import com.cyvinix.one4widgets.studio.DocumentSaver;
import com.cyvinix.one4widgets.studio.NodeKind;
import com.cyvinix.one4widgets.studio.StudioBounds;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioCanvasView;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioPack;
import com.cyvinix.one4widgets.studio.StudioPackArchive;
import com.cyvinix.one4widgets.studio.StudioPackManifest;
import com.cyvinix.one4widgets.studio.StudioSquareWidget;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.TapKind;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The studio editor's jobs as a user does them on the editor screen (StudioEditorActivity over
 * StudioEditorViewModel): the canvas (StudioCanvasView) selects, moves and resizes an element,
 * undo takes an edit back, the picker buttons import a picture, a font and SVG artwork, and
 * Apply publishes the design to the widget the editor was opened for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioEditorJobsTest {
    private Application context;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        if (StudioCache.instance != null) {
            StudioCache.instance.close();
        }
        StudioCache.instance = null;
    }

    /** [node] as [kind] over the whole default canvas (4x2). */
    private static StudioNode filling(StudioNode node, NodeKind kind) {
        StudioNode n = node;
        WidgetDocument blank = new WidgetDocument();
        return n.copy(n.getId(), n.getName(), kind, n.getParentId(),
                new StudioBounds(0f, 0f, blank.getCanvas().getWidth(), blank.getCanvas().getHeight()), n.getRotation(),
                n.getStyleId(), n.getTextStyleId(), n.getIsolateClear(), n.getScale(), n.getVisible(),
                n.getLocked(), n.getContent(), n.getStyle(), n.getAsset(), n.getIcon(), n.getTap(), n.getLayout(),
                n.getVisibilityExpression(), n.getClock(), n.getRepeat(), n.getChart(), n.getRules(),
                n.getClockMotion(), n.getPivotX(), n.getPivotY(), n.getPaletteAsset(), n.getPath(),
                n.getComponent(), n.getPathWidth(), n.getPathHeight());
    }

    /** The editor opened from the studio tab on the saved design holding [node]. */
    private StudioEditorActivity editorOn(StudioNode node) throws Exception {
        WidgetDocument document = StudioJobsTest.design("Board", Collections.emptyList(), node);
        StudioEditorViewModel saver = new StudioEditorViewModel(context);
        saver.loadDocument(document);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new DocumentSaver(saver).save(done));
        return openEditor(new Intent(context, StudioEditorActivity.class).putExtra("project_id", document.getId()));
    }

    private static StudioNode first(StudioEditorActivity editor) {
        return editor.model.getDocument().getNodes().get(0);
    }

    private static StudioCanvasView find(View view) {
        if (view instanceof StudioCanvasView) {
            return (StudioCanvasView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            StudioCanvasView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static StudioCanvasView canvas(Activity editor) throws InterruptedException {
        StudioCanvasView[] canvas = new StudioCanvasView[1];
        waitFor(() -> (canvas[0] = find(editor.getWindow().getDecorView())) != null && canvas[0].getWidth() > 0);
        return canvas[0];
    }

    /** A one-finger drag on [view] from (x0, y0) to (x1, y1); a tap when both are the same. */
    private static void drag(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Picks [file] in the picker the editor just opened. */
    private static void pick(Activity editor, File file) {
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void canvasDragSelectsAndMovesAnElement() throws Exception {
        StudioEditorActivity editor = editorOn(filling(new StudioNode(), NodeKind.TEXT));
        StudioCanvasView canvas = canvas(editor);
        float x = canvas.getWidth() / 2f;
        float y = canvas.getHeight() / 2f;
        drag(canvas, x, y, x + 40, y + 10);
        waitFor(() -> first(editor).getBounds().getX() > 0f);
        assertEquals(first(editor).getId(), editor.model.getSelectedNodeId());
    }

    /** The selected element's corner handle (the bottom right of the design, fitted into the canvas) resizes it. */
    @Test
    public void cornerHandleResizesTheSelectedElement() throws Exception {
        StudioEditorActivity editor = editorOn(filling(new StudioNode(), NodeKind.TEXT));
        StudioCanvasView canvas = canvas(editor);
        float width = first(editor).getBounds().getWidth();
        drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f, canvas.getWidth() / 2f, canvas.getHeight() / 2f);
        waitFor(() -> first(editor).getId().equals(canvas.getSelectedId()));
        StudioBounds design = first(editor).getBounds();
        float pad = 24f * canvas.getResources().getDisplayMetrics().density;
        float scale = Math.min((canvas.getWidth() - 2 * pad) / design.getWidth(), (canvas.getHeight() - 2 * pad) / design.getHeight());
        float right = (canvas.getWidth() + design.getWidth() * scale) / 2f;
        float bottom = (canvas.getHeight() + design.getHeight() * scale) / 2f;
        drag(canvas, right, bottom, right - 20 * scale, bottom);
        waitFor(() -> first(editor).getBounds().getWidth() < width);
        assertEquals(20f, width - first(editor).getBounds().getWidth(), 0.5f);
    }

    /** A changed text is taken back by the editor's Undo button. */
    @Test
    public void undoTakesBackATextChange() throws Exception {
        StudioEditorActivity editor = editorOn(new StudioNode());
        StudioNode node = first(editor);
        editor.model.updateNode(node.copy(node.getId(), node.getName(), node.getKind(), node.getParentId(), node.getBounds(),
                node.getRotation(), node.getStyleId(), node.getTextStyleId(), node.getIsolateClear(), node.getScale(),
                node.getVisible(), node.getLocked(), new StudioValue("Goodbye", "", "", "", "", true, ""), node.getStyle(), node.getAsset(),
                node.getIcon(), node.getTap(), node.getLayout(), node.getVisibilityExpression(), node.getClock(),
                node.getRepeat(), node.getChart(), node.getRules(), node.getClockMotion(), node.getPivotX(),
                node.getPivotY(), node.getPaletteAsset(), node.getPath(), node.getComponent(), node.getPathWidth(),
                node.getPathHeight()));
        assertEquals("Goodbye", first(editor).getContent().getLiteral());
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_undo)));
        waitFor(() -> "Hello".equals(first(editor).getContent().getLiteral()));
    }

    /** The layer list under the canvas selects the layer tapped. */
    @Test
    public void layerListTapSelectsTheLayer() throws Exception {
        StudioEditorActivity editor = editorOn(StudioJobsTest.text("Greeting", new StudioValue(), new StudioTap()));
        waitFor(() -> click(screen(editor), "Greeting"));
        waitFor(() -> first(editor).getId().equals(editor.model.getSelectedNodeId()));
    }

    /** The Photo button adds the picked picture as a new image layer. */
    @Test
    public void photoButtonAddsThePickedPictureAsALayer() throws Exception {
        StudioEditorActivity editor = editorOn(new StudioNode());
        File png = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_photo)));
        pick(editor, png);
        waitFor(() -> editor.model.getDocument().getNodes().size() == 2);
        StudioNode added = editor.model.getDocument().getNodes().get(1);
        assertEquals(NodeKind.IMAGE, added.getKind());
        assertTrue(added.getAsset(), !added.getAsset().isEmpty());
    }

    /** The selected text layer's Font button sets the picked font file on it. */
    @Test
    public void fontButtonSetsAnImportedFont() throws Exception {
        StudioEditorActivity editor = editorOn(StudioJobsTest.text("Greeting", new StudioValue(), new StudioTap()));
        editor.model.selectNode(first(editor).getId());
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_font)));
        pick(editor, new File("src/main/res/font/inter.ttf"));
        waitFor(() -> first(editor).getStyle().getFont().endsWith(".font"));
        assertTrue(editor.model.getDocument().getFontNames().containsKey(first(editor).getStyle().getFont()));
    }

    /** A path layer's Vector button takes the path of the picked SVG file. */
    @Test
    public void vectorButtonImportsSvgPaths() throws Exception {
        StudioEditorActivity editor = editorOn(filling(new StudioNode(), NodeKind.PATH));
        editor.model.selectNode(first(editor).getId());
        File svg = File.createTempFile("art", ".svg");
        Files.write(svg.toPath(), "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 24 12\"><path d=\"M0 0L24 12\"/></svg>"
                .getBytes(StandardCharsets.UTF_8));
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_vector)));
        pick(editor, svg);
        waitFor(() -> !first(editor).getPath().isEmpty());
        assertEquals(24f, first(editor).getPathWidth(), 0f);
        assertEquals(12f, first(editor).getPathHeight(), 0f);
    }

    /** The Pack import button installs the picked pack archive (StudioPackImporter2). */
    @Test
    public void packImportButtonInstallsThePickedArchive() throws Exception {
        StudioEditorActivity editor = editorOn(new StudioNode());
        WidgetDocument design = StudioJobsTest.design("Pack design", Collections.emptyList(), new StudioNode());
        File zip = File.createTempFile("pack", ".zip");
        try (FileOutputStream out = new FileOutputStream(zip)) {
            StudioPackArchive.INSTANCE.write(new StudioPack(new StudioPackManifest(1, 90, new StudioCollection(), Collections.singletonList(design.getId())),
                    Collections.singletonList(design), Collections.emptyMap(), Collections.emptyMap(), null), out);
        }
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_pack_import)));
        pick(editor, zip);
        waitFor(() -> context.getString(R.string.studio_pack_ready).equals(editor.model.getNodeErrorMessage()));
        assertEquals(1, StudioCache.homeWidgetStore.getCache(context).loadInstalledPacks().size());
    }

    /**
     * Opened for a placed widget (its edit action) on the design published for it, Apply publishes
     * the renamed design: the editor reports the widget placed and closes, and the widget draws it.
     */
    @Test
    public void applyPublishesTheDesignToItsWidget() throws Exception {
        int id = StudioJobsTest.placeWideWidget(41);
        StudioJobsTest.publishFromEditor(id, StudioJobsTest.design("Morning board", Collections.emptyList(), new StudioNode()));
        StudioEditorActivity editor = openEditor(new Intent(context, StudioEditorActivity.class).putExtra("appWidgetId", id));
        new DocumentEditAction(editor.model, editor.model.getDocument(), 0).invoke("Evening board");
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_apply)));
        waitFor(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("Evening board", StudioJobsTest.update(id).findViewById(R.id.studio_widget_image).getContentDescription().toString());
    }

    /** Where the placed widget [widget] puts the tap target of layer [name]: its left edge in pixels. */
    private static int targetLeft(View widget, String name) {
        return ((View) StudioJobsTest.target(widget, name).getParent()).getPaddingLeft();
    }

    /**
     * The size layouts panel: a layout added for 2x2 (picked on adding) takes a canvas drag of the layer, and Apply
     * publishes the design to the 4x2 widget the editor was opened for, which draws the base; placed on a 2x2 widget
     * (a design is bound to one widget), the design draws the layout.
     */
    @Test
    public void sizeLayoutForTwoByTwoDrawsOnTheSquareWidget() throws Exception {
        int wide = StudioJobsTest.placeWideWidget(41);
        StudioJobsTest.publishFromEditor(wide, StudioJobsTest.design("Board", Collections.emptyList(),
                filling(StudioJobsTest.text("Greeting", new StudioValue(), new StudioTap(TapKind.URL, "https://example.org", "")), NodeKind.TEXT)));
        StudioEditorActivity editor = openEditor(new Intent(context, StudioEditorActivity.class).putExtra("appWidgetId", wide));
        waitFor(() -> click(screen(editor), "2x2"));
        StudioCanvasView canvas = canvas(editor);
        // The canvas shows the layout (2 columns) once it is added and picked.
        waitFor(() -> canvas.getDocument().getCanvas().getColumns() == 2);
        drag(canvas, canvas.getWidth() / 2f, canvas.getHeight() / 2f, canvas.getWidth() / 2f + 40, canvas.getHeight() / 2f);
        StudioNode[] moved = new StudioNode[1];
        waitFor(() -> (moved[0] = editor.model.getDocument().getSizeLayouts().get(0).getNodes().get(0)).getBounds().getX() > 0f);
        assertEquals(0f, first(editor).getBounds().getX(), 0f);
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_apply)));
        waitFor(editor::isFinishing);
        assertEquals(0, targetLeft(StudioJobsTest.update(wide), "Greeting"));

        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, StudioSquareWidget.class);
        manager.bindAppWidgetIdIfAllowed(42, info.provider);
        shadowOf(manager).putWidgetInfo(42, info);
        // The 2x2 cell's size as a launcher reports it (dp): 2 columns of 90, 2 rows of 95.
        Bundle size = new Bundle();
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, 180);
        size.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, 190);
        manager.updateAppWidgetOptions(42, size);
        StudioJobsTest.publishFromEditor(42, StudioCache.homeWidgetStore.getCache(context).loadProjectForWidget(wide).published);
        new StudioSquareWidget().onUpdate(context, manager, new int[]{42});
        JobTests.settle();
        float density = context.getResources().getDisplayMetrics().density;
        assertEquals(moved[0].getBounds().getX() * density, targetLeft(shadowOf(manager).getViewFor(42), "Greeting"), 1f);
    }
}
