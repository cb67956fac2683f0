package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.JobTests.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.cyvinix.one4widgets.MainActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.DocumentSaver;
import com.cyvinix.one4widgets.studio.ItemsLoadJob;
import com.cyvinix.one4widgets.studio.FormulaValue;
import com.cyvinix.one4widgets.studio.GlobalType;
import com.cyvinix.one4widgets.studio.PinStudioWidgetRequest;
import com.cyvinix.one4widgets.studio.SourceKind;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioCheckpoint;
import com.cyvinix.one4widgets.studio.StudioComponent;
import com.cyvinix.one4widgets.studio.StudioEditorHelpers;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioGlobal;
import com.cyvinix.one4widgets.studio.StudioHomeActionActivity;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioSource;
import com.cyvinix.one4widgets.studio.StudioSourceField;
import com.cyvinix.one4widgets.studio.StudioSourceWorker;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.StudioWideWidget;
import com.cyvinix.one4widgets.studio.TapKind;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.widget3.WidgetRefresher2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * The studio's built part: a studio widget draws the design published for it ("Choose design"
 * before), a tap on one of its elements runs the element's action (StudioActionReceiver), a pinned
 * design becomes a widget (StudioPinReceiver), a home action goes to the One4Home launcher
 * (StudioHomeActionActivity), and the main screen's studio tab lists the saved designs. Designs are
 * built with the model's own classes and published as the editor does for the widget it was
 * opened for (StudioEditorViewModel.syncDocument).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioJobsTest {
    private Application context;
    private ShadowAppWidgetManager host;
    private StudioCache cache;

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        host = shadowOf(AppWidgetManager.getInstance(context));
        host.setAlwaysRecreateViewsDuringUpdate(true);
        // Each test starts as a fresh install: the store is opened on this test's application.
        if (StudioCache.instance != null) {
            StudioCache.instance.close();
        }
        StudioCache.instance = null;
        cache = StudioCache.homeWidgetStore.getCache(context);
    }


    /** A text element of the default canvas (4x2, the wide widget's size). */
    static StudioNode text(String name, StudioValue content, StudioTap tap) {
        StudioNode n = new StudioNode();
        return n.copy(n.getId(), name, n.getKind(), n.getParentId(), n.getBounds(), n.getRotation(),
                n.getStyleId(), n.getTextStyleId(), n.getIsolateClear(), n.getScale(), n.getVisible(),
                n.getLocked(), content, n.getStyle(), n.getAsset(), n.getIcon(), tap, n.getLayout(),
                n.getVisibilityExpression(), n.getClock(), n.getRepeat(), n.getChart(), n.getRules(),
                n.getClockMotion(), n.getPivotX(), n.getPivotY(), n.getPaletteAsset(), n.getPath(),
                n.getComponent(), n.getPathWidth(), n.getPathHeight());
    }

    static WidgetDocument design(String title, List<StudioGlobal> states, StudioNode... nodes) {
        return design(title, new WidgetDocument().getSources(), states, nodes);
    }

    private static WidgetDocument design(String title, List<StudioSource> sources, List<StudioGlobal> states, StudioNode... nodes) {
        WidgetDocument d = new WidgetDocument();
        return d.copy(d.getSchemaVersion(), d.getId(), title, d.getCanvas(), Arrays.asList(nodes),
                d.getOrigin(), d.getGlobals(), d.getComponents(), sources, states,
                d.getTaskerEnabled(), d.getStockSymbol(), d.getCurrencyBase(), d.getCurrencyQuote(),
                d.getFontNames(), d.getPersonalization(), d.getAccessVersion(), d.getHome(),
                d.getSizeLayouts(), d.getStyles());
    }

    /**
     * Binds a wide studio widget without the placing broadcasts (see WidgetJobsTest.update), with
     * the provider info the system keeps for a bound id. (Robolectric hands a provider's
     * APPWIDGET_UPDATE to every provider of the manifest, so the provider stays out of the
     * installed list that WidgetRefresh sends such broadcasts for.)
     */
    static int placeWideWidget(int id) throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(context));
        // The app's start (posted on the main looper) queues a redraw of every placed widget
        // (WidgetRefresher2's rescan); it is let finish first, since Robolectric would hand its
        // broadcast to every provider of the manifest.
        settle();
        WidgetRefresher2.executor.submit(() -> { }).get();
        host.setAllowedToBindAppWidgets(true);
        ComponentName provider = new ComponentName(context, StudioWideWidget.class);
        AppWidgetManager.getInstance(context).bindAppWidgetIdIfAllowed(id, provider);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = provider;
        host.putWidgetInfo(id, info);
        return id;
    }

    static View update(int id) {
        Application context = RuntimeEnvironment.getApplication();
        new StudioWideWidget().onUpdate(context, AppWidgetManager.getInstance(context), new int[]{id});
        settle();
        return shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);
    }

    /** The editor opened for widget [id] saves [document] to it, as on leaving the editor. */
    static void publishFromEditor(int id, WidgetDocument document) throws InterruptedException {
        StudioEditorViewModel editor = new StudioEditorViewModel(RuntimeEnvironment.getApplication());
        editor.lastLoadedIndex.setValue(id);
        editor.loadDocument(document);
        assertTrue(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> editor.syncDocument(done)));
    }

    static View target(View widget, String name) {
        ViewGroup targets = widget.findViewById(R.id.studio_widget_targets);
        for (int i = 0; i < targets.getChildCount(); i++) {
            View found = targets.getChildAt(i).findViewById(R.id.studio_target);
            if (found != null && name.contentEquals(found.getContentDescription())) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void studioWidgetDrawsTheDesignPublishedForIt() throws Exception {
        int id = placeWideWidget(41);
        View empty = update(id);
        assertEquals(context.getString(R.string.studio_choose_design),
                empty.findViewById(R.id.studio_widget_image).getContentDescription().toString());

        publishFromEditor(id, design("Morning board", Collections.emptyList(),
                text("Greeting", new StudioValue(), new StudioTap(TapKind.URL, "https://example.org", ""))));
        View drawn = update(id);
        assertEquals("Morning board", drawn.findViewById(R.id.studio_widget_image).getContentDescription().toString());
        assertNotNull("the element's tap target is placed", target(drawn, "Greeting"));
    }

    @Test
    public void tapOnAnElementRunsItsAction() throws Exception {
        // State taps are a pro feature (StudioProFeatures: INTERACTION).
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit();
        int id = placeWideWidget(41);
        StudioGlobal count = new StudioGlobal("count", "Count", GlobalType.NUMBER, new StudioValue("2", "", "", "", "", true, ""));
        WidgetDocument document = design("Counter", Collections.singletonList(count),
                text("Plus one", new StudioValue(), new StudioTap(TapKind.INCREMENT, "count", "1")));
        publishFromEditor(id, document);
        View widget = update(id);

        assertTrue(target(widget, "Plus one").performClick());
        settle();
        FormulaValue stored = cache.loadWidgetState(document).get("state.count");
        assertEquals(3.0, stored.asDouble(), 0.0);
    }

    /** Unpaid, the same tap changes nothing: the receiver refuses a design with pro features. */
    @Test
    public void stateTapStaysLockedWithoutAPurchase() throws Exception {
        int id = placeWideWidget(41);
        StudioGlobal count = new StudioGlobal("count", "Count", GlobalType.NUMBER, new StudioValue("2", "", "", "", "", true, ""));
        WidgetDocument document = design("Counter", Collections.singletonList(count),
                text("Plus one", new StudioValue(), new StudioTap(TapKind.INCREMENT, "count", "1")));
        publishFromEditor(id, document);

        assertTrue(target(update(id), "Plus one").performClick());
        settle();
        assertEquals(2.0, cache.loadWidgetState(document).get("state.count").asDouble(), 0.0);
    }

    /** [n] shown only while [formula] holds. */
    private static StudioNode visibleWhen(StudioNode n, String formula) {
        return n.copy(n.getId(), n.getName(), n.getKind(), n.getParentId(), n.getBounds(), n.getRotation(),
                n.getStyleId(), n.getTextStyleId(), n.getIsolateClear(), n.getScale(), n.getVisible(),
                n.getLocked(), n.getContent(), n.getStyle(), n.getAsset(), n.getIcon(), n.getTap(), n.getLayout(),
                formula, n.getClock(), n.getRepeat(), n.getChart(), n.getRules(),
                n.getClockMotion(), n.getPivotX(), n.getPivotY(), n.getPaletteAsset(), n.getPath(),
                n.getComponent(), n.getPathWidth(), n.getPathHeight());
    }

    /** An element's visibility formula (ExpressionEngine) decides whether the widget places it. */
    @Test
    public void visibilityFormulaDecidesWhatTheWidgetShows() throws Exception {
        // Formulas are a pro feature (StudioProFeatures: FORMULAS).
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit();
        int id = placeWideWidget(41);
        StudioTap open = new StudioTap(TapKind.URL, "https://example.org", "");
        publishFromEditor(id, design("Formulas", Collections.emptyList(),
                visibleWhen(text("Shown", new StudioValue(), open), "2 * 21 == 42"),
                visibleWhen(text("Hidden", new StudioValue(), open), "1 > 2")));
        View widget = update(id);
        assertNotNull(target(widget, "Shown"));
        assertNull(target(widget, "Hidden"));
    }

    /**
     * A pinned design that binds a source schedules the source worker (StudioWidgetManager.refreshAll);
     * its run refreshes each enabled source a placed design binds to and stores the values for the
     * widget. A currency source takes the rate from the currency worker's cached table (no network).
     */
    @Test
    public void sourceWorkerStoresTheCachedRateOfABoundCurrencySource() throws Exception {
        // Data sources are a pro feature (StudioProFeatures: SOURCES).
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit();
        context.getSharedPreferences("currency_data", 0).edit().putString("table_EUR", "{\"USD\":1.0842,\"GBP\":0.8561}").commit();
        StudioSource euro = new StudioSource("fx-1", "fx", "Euro", SourceKind.CURRENCY, "", true, 60, 1440, false,
                Collections.singletonList(new StudioSourceField("rate", "rate", "-", GlobalType.NUMBER)), "EUR", "USD");
        pinFromEditor(design("Rates", Collections.singletonList(euro), Collections.emptyList(),
                text("Dollar", new StudioValue("", "sources.fx.rate", "", "-", "", true, ""), new StudioTap())));
        assertEquals(WorkInfo.State.ENQUEUED,
                WorkManager.getInstance(context).getWorkInfosForUniqueWork("studio_sources").get().get(0).getState());

        assertEquals(ListenableWorker.Result.success(), JobTests.runWorker(context, StudioSourceWorker.class));
        SharedPreferences sources = context.getSharedPreferences("studio_source_cache", 0);
        assertEquals("1.0842", sources.getString("fx-1:rate", null));
        assertEquals("Updated", sources.getString("fx-1:status", null));
    }

    /** Pins [document] from the editor; gives the id the launcher placed (its callback delivered). */
    private int pinFromEditor(WidgetDocument document) throws Exception {
        settle();
        WidgetRefresher2.executor.submit(() -> { }).get();
        host.setRequestPinAppWidgetSupported(true);
        StudioEditorViewModel editor = new StudioEditorViewModel(context);
        editor.loadDocument(document);

        assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new PinStudioWidgetRequest(editor, document, null)));
        int[] placed = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, StudioWideWidget.class));
        assertEquals(1, placed.length);
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(context, StudioWideWidget.class);
        host.putWidgetInfo(placed[0], info);
        settle();
        return placed[0];
    }

    /**
     * The editor's "add to home screen": the launcher is asked to pin the design (a wide widget for
     * the default 4x2 canvas); its callback reaches StudioPinReceiver, which binds the new widget to
     * the design, and the widget draws it.
     */
    @Test
    public void pinnedDesignBecomesAWidgetThatDrawsIt() throws Exception {
        WidgetDocument document = design("Pinned board", Collections.emptyList(),
                text("Greeting", new StudioValue(), new StudioTap(TapKind.URL, "https://example.org", "")));
        int id = pinFromEditor(document);

        assertEquals(document.getId(), cache.loadProjectForWidget(id).published.getId());
        assertEquals("Pinned board", host.getViewFor(id).findViewById(R.id.studio_widget_image).getContentDescription().toString());
    }

    /** Unpaid, a pinned design with pro features is not bound: the new widget asks for a design. */
    @Test
    public void pinnedProDesignStaysUnboundWithoutAPurchase() throws Exception {
        StudioGlobal count = new StudioGlobal("count", "Count", GlobalType.NUMBER, new StudioValue("2", "", "", "", "", true, ""));
        int id = pinFromEditor(design("Counter", Collections.singletonList(count),
                text("Plus one", new StudioValue(), new StudioTap(TapKind.INCREMENT, "count", "1"))));

        assertNull(cache.findInstance(id));
        assertEquals(context.getString(R.string.studio_choose_design),
                update(id).findViewById(R.id.studio_widget_image).getContentDescription().toString());
    }

    /**
     * Stands in for the One4Home launcher's widget-studio provider (another app): it answers in
     * version 2 and, for a home action, gives the intent it launches for the action asked.
     */
    public static final class HomeApp extends ContentProvider {
        static Bundle asked;

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle answer = new Bundle();
            answer.putInt("version", 2);
            if ("studio_home_action".equals(method)) {
                asked = extras;
                Intent open = new Intent("com.cyvinix.one4home.action." + extras.getString("action"));
                answer.putParcelable("launch", PendingIntent.getActivity(getContext(), 0, open, PendingIntent.FLAG_IMMUTABLE));
            }
            return answer;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private StudioHomeActionActivity tapHomeAction(TapKind kind) throws Exception {
        int id = placeWideWidget(41);
        publishFromEditor(id, design("Launcher pad", Collections.emptyList(),
                text("Home action", new StudioValue(), new StudioTap(kind, "", ""))));
        assertTrue(target(update(id), "Home action").performClick());
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(StudioHomeActionActivity.class.getName(), started.getComponent().getClassName());

        StudioHomeActionActivity activity = Robolectric.buildActivity(StudioHomeActionActivity.class, started).setup().get();
        for (int wait = 0; wait < 3000 && !activity.isFinishing(); wait++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(activity.isFinishing());
        return activity;
    }

    /** A home-screen action (the app drawer) opens StudioHomeActionActivity, which has One4Home run it. */
    @Test
    public void homeActionIsRunByTheHomeApp() throws Exception {
        Robolectric.setupContentProvider(HomeApp.class, "com.cyvinix.one4home.widgetstudio");
        tapHomeAction(TapKind.HOME_DRAWER);
        assertEquals("drawer", HomeApp.asked.getString("action"));
        assertEquals("com.cyvinix.one4home.action.drawer", shadowOf(context).getNextStartedActivity().getAction());
    }

    /** Without the One4Home launcher installed, the home action says so and closes. */
    @Test
    public void homeActionWithoutTheHomeAppSaysSoAndCloses() throws Exception {
        tapHomeAction(TapKind.HOME_DRAWER);
        assertEquals(context.getString(R.string.studio_home_missing), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(context).getNextStartedActivity());
    }

    /** A group of the editor is saved as a component (ResolveNodeCoroutine's save); saving it again adds a version. */
    @Test
    public void groupIsSavedAsAComponentVersionAfterVersion() {
        StudioEditorViewModel editor = new StudioEditorViewModel(context);
        StudioNode title = text("Title", new StudioValue(), new StudioTap());
        StudioNode note = text("Note", new StudioValue(), new StudioTap());
        editor.loadDocument(design("Badge card", Collections.emptyList(), title, note));
        editor.groupNodes(new HashSet<>(Arrays.asList(title.getId(), note.getId())), "Badge", true);
        WidgetDocument document = editor.getDocument();

        StudioComponent saved = cache.saveComponent(StudioEditorHelpers.buildGroupComponent(document, editor.getPrimarySelection()), document);
        assertEquals(1, saved.getVersion());
        assertEquals("Badge", saved.getName());
        assertEquals(2, saved.getNodes().size());
        assertNull(saved.getNodes().get(0).getParentId());
        StudioComponent again = cache.saveComponent(saved, document);
        assertEquals(2, again.getVersion());
        List<StudioComponent> versions = cache.loadComponentVersions(saved.getId());
        assertEquals(2, versions.size());
        assertEquals(2, versions.get(0).getVersion());
    }

    /** The checkpoints dialog's list (ItemsLoadJob) holds the open design's checkpoints, newest first. */
    @Test
    public void checkpointListHoldsTheDesignsCheckpoints() throws Exception {
        StudioEditorViewModel editor = new StudioEditorViewModel(context);
        WidgetDocument document = design("Weekend plan", Collections.emptyList(), text("Title", new StudioValue(), new StudioTap()));
        editor.loadDocument(document);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new DocumentSaver(editor).save(done));
        cache.saveCheckpoint(document, "Before colours", false);
        cache.saveCheckpoint(document, "After colours", false);

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new ItemsLoadJob(editor, document.getId()).run(done));
        List<StudioCheckpoint> shown = editor.checkpoints.getValue();
        assertEquals(2, shown.size());
        assertEquals("After colours", shown.get(0).name);
    }

    /** The main screen's studio tab lists the designs the editor saved. */
    @Test
    public void studioTabListsSavedDesigns() throws Exception {
        StudioEditorViewModel editor = new StudioEditorViewModel(context);
        editor.loadDocument(design("Weekend plan", Collections.emptyList(),
                text("Title", new StudioValue(), new StudioTap())));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new DocumentSaver(editor).save(done));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.A(0);
        List<String> shown = new ArrayList<>();
        for (int wait = 0; wait < 3000 && !shown.contains("Weekend plan"); wait++) {
            Thread.sleep(10);
            JobTests.frame();
            shown.clear();
            View tab = activity.wallpapersState.getView();
            collectTexts(((RootForTest) ((ViewGroup) tab).getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode(), shown);
        }
        assertTrue(activity.wallpapersState.isVisible());
        assertTrue(shown.toString(), shown.contains("Weekend plan"));
    }

    static void collectTexts(SemanticsNode node, List<String> out) {
        List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts != null) {
            for (AnnotatedString text : texts) {
                out.add(text.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, out);
        }
    }
}
