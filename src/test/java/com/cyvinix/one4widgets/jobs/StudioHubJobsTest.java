/*
 * Checks StudioHubActivity under Robolectric against a freshly opened StudioCache. Each test
 * stores data through the app's own classes (a design saved by DocumentSaver, or a pack installed
 * into the cache), starts the hub on the matching tab, and polls its Compose semantics tree until
 * the expected text appears. Polling, clicking and tree lookup are StudioLaunchJobsTest's static
 * helpers, and text gathering is StudioJobsTest.collectTexts.
 */
package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.click;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.screen;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.cyvinix.one4widgets.studio.DocumentSaver;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioCollection;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioHubActivity;
import com.cyvinix.one4widgets.studio.StudioPack;
import com.cyvinix.one4widgets.studio.StudioPackActivity;
import com.cyvinix.one4widgets.studio.StudioPackManifest;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.WidgetDocument;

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

/** The studio hub (StudioHubActivity): its designs tab lists the saved designs, its packs tab opens an installed pack. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioHubJobsTest {
    private Application context;
    private StudioCache cache;

    /**
     * JobTests.startApp runs first. Any store left open by an earlier test is then closed and the
     * singleton cleared before homeWidgetStore.getCache is asked for this test's cache.
     */
    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        if (StudioCache.instance != null) {
            StudioCache.instance.close();
        }
        StudioCache.instance = null;
        cache = StudioCache.homeWidgetStore.getCache(context);
    }

    /** The hub started as the app starts it ([packs]: its packs tab), once it shows [text]. */
    private StudioHubActivity hubShowing(boolean packs, String text) throws InterruptedException {
        StudioHubActivity hub = Robolectric.buildActivity(StudioHubActivity.class,
                new Intent(context, StudioHubActivity.class).putExtra("packs", packs)).setup().get();
        // The list is refilled on every poll because collectTexts only appends; otherwise text
        // from an earlier frame could satisfy the check.
        List<String> shown = new ArrayList<>();
        // waitFor renders frames and retries for up to 3000 polls of 10 ms, then fails the test if
        // the text never appeared.
        waitFor(() -> {
            shown.clear();
            StudioJobsTest.collectTexts(screen(hub), shown);
            return shown.contains(text);
        });
        return hub;
    }

    @Test
    public void designsTabListsSavedDesigns() throws Exception {
        StudioEditorViewModel editor = new StudioEditorViewModel(context);
        editor.loadDocument(StudioJobsTest.design("Weekend plan", Collections.emptyList(),
                StudioJobsTest.text("Title", new StudioValue(), new StudioTap())));
        // runBlocking returns only after the save has finished, so the design is stored before the
        // hub is started.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new DocumentSaver(editor).save(done));
        hubShowing(false, "Weekend plan");
    }

    @Test
    public void packsTabOpensAnInstalledPack() throws Exception {
        WidgetDocument design = StudioJobsTest.design("Pack design", Collections.emptyList(), StudioJobsTest.text("Title", new StudioValue(), new StudioTap()));
        StudioCollection collection = new StudioCollection();
        String pkg = collection.getPackageName();
        // The pack carries one design whose id its manifest lists. The collection's package name
        // is both the text the hub should show and the extra the pack screen should receive.
        cache.installPack(new StudioPack(new StudioPackManifest(1, 90, collection, Collections.singletonList(design.getId())),
                Collections.singletonList(design), Collections.emptyMap(), Collections.emptyMap(), null), pkg, "00");
        StudioHubActivity hub = hubShowing(true, pkg);
        // click invokes the nearest clickable ancestor of the node showing pkg. The shadow records
        // the resulting startActivity instead of launching it, so it is read back as the next
        // started intent.
        assertTrue(click(screen(hub), pkg));
        Intent started = shadowOf(hub).getNextStartedActivity();
        assertEquals(StudioPackActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(pkg, started.getStringExtra("pack_package"));
    }
}
