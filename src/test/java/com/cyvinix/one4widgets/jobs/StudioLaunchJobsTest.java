/*
 * Starts the studio's activities with the intents the app builds and checks where each lands. The
 * catalog's convert action must open the editor on a multi-node 2x2 template. The configure screen
 * must list a saved design, hand the widget id to the editor and then report OK. The project
 * screen must select its collection, and the pack screen must end with a status but no pack. The
 * static Compose helpers screen, click and waitFor are shared with StudioHubJobsTest, so changing
 * them changes both classes.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.DocumentSaver;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioGlobal;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioPackActivity;
import com.cyvinix.one4widgets.studio.StudioProjectActivity;
import com.cyvinix.one4widgets.studio.StudioSource;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.StudioWideWidget;
import com.cyvinix.one4widgets.studio.StudioWidgetConfigActivity;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import app.catalog.EditorLaunchAction;
import app.widget.ui.WidgetInfo;
import app.widget3.WidgetRefresher2;
import com.cyvinix.one4widgets.widgets.BezelClockWidget;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The studio activities started as the app starts them: the catalog's convert link opens the
 * editor on a template, a new studio widget's configure screen applies a saved design through the
 * editor, the project screen opens its collection, and the pack screen reports a missing pack.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioLaunchJobsTest {
    private Application context;
    private ShadowAppWidgetManager host;
    private StudioCache cache;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(context));
        // With this set, the shadow host rebuilds each widget's view on every update instead of
        // reapplying onto the previous one.
        host.setAlwaysRecreateViewsDuringUpdate(true);
        // Each test starts as a fresh install: the store is opened on this test's application.
        if (StudioCache.instance != null) {
            StudioCache.instance.close();
        }
        StudioCache.instance = null;
        cache = StudioCache.homeWidgetStore.getCache(context);
    }


    /** Clicks the nearest clickable node holding [text] (a button around its label). */
    static boolean click(SemanticsNode node, String text) {
        // The text comes from the node's own unmerged configuration, so a label inside a button is
        // found on its child text node, not on the button.
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        // Matching is a substring test on the text list's string form, so a longer label that
        // contains text also matches. The first match in depth-first order wins.
        if (texts != null && texts.toString().contains(text)) {
            // The walk starts at the matching node itself and goes up through its parents to the
            // first node with an onClick action. If no ancestor is clickable, the search falls
            // through to the node's children.
            for (SemanticsNode at = node; at != null; at = at.getParent()) {
                AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick =
                        SemanticsConfigurationKt.getOrNull(at.getConfig(), SemanticsActions.INSTANCE.getOnClick());
                if (onClick != null) {
                    onClick.getAction().invoke();
                    return true;
                }
            }
        }
        // Children are searched in order and the search stops at the first successful click, so a
        // call invokes at most one action.
        for (SemanticsNode child : node.getChildren()) {
            if (click(child, text)) {
                return true;
            }
        }
        return false;
    }

    static SemanticsNode screen(Activity activity) {
        // The content view's first child must be the Compose host, and that host's first child
        // must implement RootForTest; any other layout breaks these casts. The unmerged root keeps
        // each text on its own node, which click and collectTexts rely on.
        ViewGroup compose = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return ((RootForTest) compose.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /**
     * Renders one frame before the first check, then sleeps 10 ms and renders again for up to 3000
     * rounds. The closing assertTrue evaluates done once more, so a condition that turns true on
     * the last frame still passes.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        JobTests.frame();
        for (int wait = 0; wait < 3000 && !done.getAsBoolean(); wait++) {
            Thread.sleep(10);
            JobTests.frame();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Starts the editor with the intent the app sent and waits until its design is open. */
    static StudioEditorActivity openEditor(Intent started) throws InterruptedException {
        assertEquals(StudioEditorActivity.class.getName(), started.getComponent().getClassName());
        StudioEditorActivity editor = Robolectric.buildActivity(StudioEditorActivity.class, started).setup().get();
        try {
            waitFor(() -> editor.model.getDocument() != null && !editor.model.isLoading());
        } catch (AssertionError e) {
            // On timeout, the model's error message and loading flag go into the failure, which
            // tells a failed load apart from one still running. The original assertion is kept as
            // the cause.
            throw new AssertionError(editor.model.getErrorMessage() + " / " + editor.model.isLoading(), e);
        }
        return editor;
    }

    /** The catalog's "convert" link opens the editor on the widget as a template. */
    @Test
    public void catalogConvertLinkOpensTheWidgetAsATemplate() throws Exception {
        // The entry is built by hand for the bezel clock; its 2 x 2 size should reach the opened
        // template's canvas as "2x2".
        WidgetInfo bezel = new WidgetInfo("Bezel Clock", "2 x 2", 0, R.layout.widget_canvas, BezelClockWidget.class, 345, R.string.wname_bezel_clock, 32);
        MainActivity catalog = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The catalog's shadow records the intent this action starts, and openEditor is then given
        // that intent as the one the app sent.
        new EditorLaunchAction(catalog, bezel, 3).invoke();
        WidgetDocument opened = openEditor(shadowOf(catalog).getNextStartedActivity()).model.getDocument();
        assertEquals("2x2", opened.getCanvas().getSize());
        assertTrue(opened.getNodes().toString(), opened.getNodes().size() > 1);
    }


    /**
     * A new studio widget's configure screen lists the saved designs; applying one opens it in the
     * editor for the widget, and the editor's OK confirms the widget to the launcher.
     */
    @Test
    public void widgetConfigAppliesAChosenDesign() throws Exception {
        StudioEditorViewModel saved = new StudioEditorViewModel(context);
        saved.loadDocument(StudioJobsTest.design("Weekend plan", Collections.emptyList(), StudioJobsTest.text("Title", new StudioValue(), new StudioTap())));
        // runBlocking waits for the save to finish, so the design is in the store before the
        // configure screen lists designs.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new DocumentSaver(saved).save(done));
        // Binds id 42 to the wide studio provider and registers its provider info before the
        // configure screen is started for it.
        int id = StudioJobsTest.placeWideWidget(42);
        Intent configure = new Intent(context, StudioWidgetConfigActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        org.robolectric.android.controller.ActivityController<StudioWidgetConfigActivity> controller =
                Robolectric.buildActivity(StudioWidgetConfigActivity.class, configure).setup();
        StudioWidgetConfigActivity screen = controller.get();
        List<String> shown = new ArrayList<>();
        waitFor(() -> {
            shown.clear();
            StudioJobsTest.collectTexts(screen(screen), shown);
            return shown.contains("Weekend plan");
        });
        assertTrue(click(screen(screen), context.getString(R.string.studio_apply)));
        Intent[] editor = new Intent[1];
        // The editor may be started after click returns, so the test waits until an intent is
        // queued. Peeking leaves the intent there for getNextStartedActivity to take.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        editor[0] = shadowOf(screen).getNextStartedActivity();
        assertEquals(StudioEditorActivity.class.getName(), editor[0].getComponent().getClassName());
        assertEquals(id, editor[0].getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        // Delivers the editor's result as OK with the widget id. The configure screen is then
        // expected to finish with RESULT_OK, which is the answer the launcher receives.
        shadowOf(screen).receiveResult(editor[0], Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    /** The catalog's collection entry opens the project screen on that collection. */
    @Test
    public void projectScreenOpensItsCollection() throws Exception {
        StudioCollection collection = new StudioCollection();
        cache.saveCollection(collection);
        StudioProjectActivity project = Robolectric.buildActivity(StudioProjectActivity.class,
                new Intent(context, StudioProjectActivity.class).putExtra("collection_id", collection.getId())).setup().get();
        // The selection is polled rather than read right after setup, so any loading the screen
        // does has time to finish.
        waitFor(() -> project.model.getSelectedCollection() != null);
        assertEquals(collection.getId(), project.model.getSelectedCollection().getId());
    }

    /** The pack screen for an app that holds no pack says the import failed. */
    @Test
    public void packScreenReportsAMissingPack() throws Exception {
        StudioPackActivity pack = Robolectric.buildActivity(StudioPackActivity.class,
                new Intent(context, StudioPackActivity.class).putExtra("pack_package", "org.example.nopack")).setup().get();
        // A non-null status marks the end of the import attempt; only after that is the null pack
        // state checked.
        waitFor(() -> pack.statusState.getValue() != null);
        assertNull(pack.packState.getValue());
    }
}
