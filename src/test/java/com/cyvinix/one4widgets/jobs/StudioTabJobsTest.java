/*
 * Builds app state, clicks on the studio tab or on a placed widget, and opens the activity that
 * the click started to check which design the editor loads. tabWithSavedDesign saves a one-text
 * design through the editor's model and DocumentSaver, builds MainActivity, and waits until the
 * tab's semantics tree shows the title. tab reaches the Compose root inside the tab's view to read
 * that tree. click, openEditor and waitFor come from StudioLaunchJobsTest. setUp closes and clears
 * StudioCache.instance, so each test reads a cache opened for its own application.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.click;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.openEditor;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.DocumentSaver;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.TapKind;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The main screen's studio tab (MainActivity's first tab) and a placed studio widget open the
 * editor: the tab's edit button on a saved design, its new button on a blank one, and a placed
 * widget's edit action on the design published for it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioTabJobsTest {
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

    /** The studio tab once it lists the design "Weekend plan", saved by the editor. */
    private MainActivity tabWithSavedDesign() throws Exception {
        // The model is built directly, with no activity, so a design can be loaded and saved
        // without any screen.
        StudioEditorViewModel editor = new StudioEditorViewModel(context);
        editor.loadDocument(StudioJobsTest.design("Weekend plan", Collections.emptyList(),
                StudioJobsTest.text("Title", new StudioValue(), new StudioTap())));
        // runBlocking holds the test thread until the suspending save completes, so the design is
        // stored before the main screen is built and reads its list.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new DocumentSaver(editor).save(done));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.A(0);
        // Refilled on every poll and kept outside the lambda, so a timeout can report what the tab
        // last showed.
        List<String> shown = new ArrayList<>();
        try {
        waitFor(() -> {
            shown.clear();
            StudioJobsTest.collectTexts(tab(activity), shown);
            return shown.contains("Weekend plan");
        });
        } catch (AssertionError e) { throw new AssertionError(shown.toString() + " " + StudioCache.homeWidgetStore.getCache(context).loadProjects().size(), e); }
        return activity;
    }

    private static SemanticsNode tab(MainActivity activity) {
        // The first child of the tab's view is the Compose root. Its unmerged semantics tree keeps
        // each text as its own node, which collectTexts and click search.
        return ((RootForTest) ((ViewGroup) activity.wallpapersState.getView()).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    @Test
    public void tabEditButtonOpensTheSavedDesign() throws Exception {
        MainActivity activity = tabWithSavedDesign();
        // The edit button is found by its symbol text. The click must hit a node, and it starts an
        // activity on MainActivity.
        assertTrue(click(tab(activity), "\u270e"));
        assertEquals("Weekend plan", openEditor(shadowOf(activity).getNextStartedActivity()).model.getDocument().getTitle());
    }

    @Test
    public void tabNewButtonOpensABlankDesign() throws Exception {
        MainActivity activity = tabWithSavedDesign();
        // The new button is found by its localized label, so the test follows the app's string
        // resource.
        assertTrue(click(tab(activity), context.getString(R.string.studio_new_name)));
        StudioEditorActivity editor = openEditor(shadowOf(activity).getNextStartedActivity());
        // A blank design means the loaded document has no nodes.
        assertTrue(editor.model.getDocument().getNodes().isEmpty());
    }

    /** A placed widget's element with the edit action opens the editor on the widget's design, bound to it. */
    @Test
    public void placedWidgetEditActionOpensItsDesign() throws Exception {
        int id = StudioJobsTest.placeWideWidget(41);
        StudioJobsTest.publishFromEditor(id, StudioJobsTest.design("Morning board", Collections.emptyList(),
                StudioJobsTest.text("Edit me", new StudioValue(), new StudioTap(TapKind.EDIT, "", ""))));
        // The widget rendered for this id is searched for the element whose text is "Edit me", and
        // clicking it must be handled.
        assertTrue(StudioJobsTest.target(StudioJobsTest.update(id), "Edit me").performClick());
        // The widget's click starts the activity from the application and not from an activity, so
        // the started intent is read from the application's shadow.
        StudioEditorActivity editor = openEditor(shadowOf(context).getNextStartedActivity());
        assertEquals("Morning board", editor.model.getDocument().getTitle());
        // The editor stays bound to the widget it was opened from, which shows in its appWidgetId.
        assertEquals(Integer.valueOf(id), editor.model.appWidgetId());
    }
}
