/*
 * Opens the studio editor with a plain intent, waits until its view model has loaded a design,
 * commits a copy of that design with one new node, then polls the studio cache until a saved
 * project's draft holds that node. setUp closes and clears the shared StudioCache instance before
 * getting a cache for this test's application. The await helper turns the main looper while it
 * polls, so work posted to the main thread can run. It fails with a message that is built at the
 * moment of failure.
 */
package com.cyvinix.one4widgets.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;


import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioProject;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;


/**
 * The studio's editor as a user reaches it: opened blank, it saves an added element.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioScreensTest {
    private Application context;
    private StudioCache cache;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        // A cache left open by an earlier test is closed first, so getCache below opens one for
        // this test's application.
        if (StudioCache.instance != null) {
            StudioCache.instance.close();
        }
        StudioCache.instance = null;
        // The test polls this cache to find the project the editor saved.
        cache = StudioCache.homeWidgetStore.getCache(context);
    }

    /** [document] titled [title], with [node] added to its elements. */
    private static WidgetDocument withNode(WidgetDocument d, String title, StudioNode node) {
        // The node list is copied so the document's own list is left unchanged; the new node goes
        // last.
        List<StudioNode> nodes = new ArrayList<>(d.getNodes());
        nodes.add(node);
        // Every other field is passed through as it stands, so the result differs only in its
        // title and nodes.
        return d.copy(d.getSchemaVersion(), d.getId(), title, d.getCanvas(), nodes,
                d.getOrigin(), d.getGlobals(), d.getComponents(), d.getSources(), d.getStates(),
                d.getTaskerEnabled(), d.getStockSymbol(), d.getCurrencyBase(), d.getCurrencyQuote(),
                d.getFontNames(), d.getPersonalization(), d.getAccessVersion(), d.getHome(),
                d.getSizeLayouts(), d.getStyles());
    }

    private static void await(BooleanSupplier done, java.util.function.Supplier<String> why) throws InterruptedException {
        // There are at most 3000 rounds of a 10 ms sleep plus 16 ms of looper time, roughly 30 s
        // of wall time, and the loop stops as soon as done holds.
        for (int wait = 0; wait < 3000 && !done.getAsBoolean(); wait++) {
            Thread.sleep(10);
            // Advances the main looper's clock and runs the tasks that are due, so main-thread
            // work the editor posted makes progress while the test thread waits.
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // Checked once more after the loop, so a timeout fails with why's message, such as the
        // model's error texts at that moment.
        assertTrue(why.get(), done.getAsBoolean());
    }

    /** The editor's model once its open task has loaded a design. */
    private static StudioEditorViewModel openEditor(Intent intent) throws InterruptedException {
        StudioEditorActivity editor = Robolectric.buildActivity(StudioEditorActivity.class, intent).setup().get();
        // Both a document and a finished load are required, so the test never sees a half-opened
        // editor.
        await(() -> editor.model.getDocument() != null && !editor.model.isLoading(), () -> editor.model.getErrorMessage() + " / " + editor.model.getNodeErrorMessage());
        return editor.model;
    }

    @Test
    public void blankEditorSavesAnAddedElement() throws Exception {
        StudioEditorViewModel model = openEditor(new Intent(context, StudioEditorActivity.class));
        StudioNode added = new StudioNode();
        model.commitDocument(withNode(model.getDocument(), "Blank start", added));
        // Saving is not waited on by commitDocument, so every project in the cache is polled until
        // one draft holds a node with the added node's id.
        await(() -> {
            for (StudioProject project : cache.loadProjects()) {
                if (project.draft.getNodes().stream().anyMatch(n -> n.getId().equals(added.getId()))) {
                    return true;
                }
            }
            return false;
        }, () -> "not saved");
    }
}
