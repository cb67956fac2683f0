package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.click;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.openEditor;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.screen;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.compose.ui.semantics.SemanticsNode;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.NodeKind;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioNode;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The editor's add panels (StudioAddPanels) on a blank design, opened from the editor's Block library
 * entry: the block library (StudioResponsiveContent), its block strip (StudioPanelContent variant 1) and
 * the node cards (variant 2). A tap adds the layers as one undoable edit, and Done saves them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioAddPanelsJobsTest {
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

    /** The editor on a blank design with its block library open. */
    private StudioEditorActivity library() throws Exception {
        StudioEditorActivity editor = openEditor(new Intent(context, StudioEditorActivity.class));
        assertEquals(0, editor.model.getDocument().getNodes().size());
        waitFor(() -> click(laidOut(editor), context.getString(R.string.studio_block_library)));
        return editor;
    }

    /**
     * The editor's screen after a layout pass. Robolectric draws no frame, and Compose measures what a
     * change added (the library's lazy rows) in the draw that its invalidation asks for; a device draws.
     */
    private static SemanticsNode laidOut(Activity editor) {
        ((ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).requestLayout();
        return screen(editor);
    }

    /** The group named [name] added to the design, with layers in it; Done saves the design with them. */
    private void addedAndSaved(StudioEditorActivity editor, NodeKind kind, String name) throws Exception {
        waitFor(() -> editor.model.getDocument().getNodes().stream().anyMatch(n -> n.getKind() == kind && n.getName().equals(name)));
        List<String> added = editor.model.getDocument().getNodes().stream().map(StudioNode::getId).collect(Collectors.toList());
        assertTrue(added.toString(), kind != NodeKind.GROUP || added.size() > 1);
        String id = editor.model.getDocument().getId();
        waitFor(() -> click(laidOut(editor), context.getString(R.string.studio_done)));
        waitFor(editor::isFinishing);
        assertEquals(added, StudioCache.homeWidgetStore.getCache(context).loadProject(id).draft.getNodes().stream()
                .map(StudioNode::getId).collect(Collectors.toList()));
    }

    /** The library's first page lists the blocks: a tapped block adds its group of layers. */
    @Test
    public void blockLibraryAddsATappedBlock() throws Exception {
        StudioEditorActivity editor = library();
        waitFor(() -> click(laidOut(editor), context.getString(R.string.studio_clock_block)));
        addedAndSaved(editor, NodeKind.GROUP, context.getString(R.string.studio_clock_block));
    }

    /** The block strip's chip shows its category's blocks (titled by their variant): one tapped is added. */
    @Test
    public void blockStripChipListsItsCategory() throws Exception {
        StudioEditorActivity editor = library();
        waitFor(() -> click(laidOut(editor), context.getString(R.string.studio_blocks_battery)));
        waitFor(() -> click(laidOut(editor), context.getString(R.string.studio_block_ring)));
        addedAndSaved(editor, NodeKind.GROUP, context.getString(R.string.studio_battery_block));
    }

    /** The strip's elements chip opens the node cards: the text card adds a text layer. */
    @Test
    public void nodeCardsAddATextLayer() throws Exception {
        StudioEditorActivity editor = library();
        waitFor(() -> click(laidOut(editor), context.getString(R.string.studio_blocks_elements)));
        waitFor(() -> click(laidOut(editor), context.getString(R.string.studio_text)));
        addedAndSaved(editor, NodeKind.TEXT, context.getString(R.string.studio_text));
    }
}
