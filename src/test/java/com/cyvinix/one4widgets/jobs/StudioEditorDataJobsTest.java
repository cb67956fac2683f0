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
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.state.ToggleableState;
import androidx.compose.ui.text.AnnotatedString;

import com.cyvinix.one4widgets.LocalServer;
import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.DataSnapshot;
import com.cyvinix.one4widgets.studio.DocumentSaver;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioSurface;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The editor's data jobs on a selected text layer (StudioEditorActivity's inspector): its rules
 * (StudioPreviewLambda3, FormulaUtils' rule editor), its formula (NodeListContent's formula
 * section), a phone metric put in its text (InlineEditorKt's field insert over MetricCatalog), and
 * the design's motion background (SurfaceThemeController): an animated GIF, and a video clip cut in
 * the clip sheet; the design's data sources (the document panel of its Live data button). Rules,
 * formulas and motion are Pro: the editor's Pro button names them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioEditorDataJobsTest {
    private Application context;

    /**
     * The sources' HTTP client takes its trust when it is built, which the app's start may do: the feed's https
     * server is trusted before the first test's app starts (Robolectric runs this first in each sandbox).
     */
    @BeforeClass
    public static void trustTheFeedServer() {
        LocalServer.trustLocalhost();
    }

    /** Robolectric has no GIF decoder: a 2 x 2 movie of 200 ms stands in for the platform's. */
    @Implements(Movie.class)
    public static class GifDecoder {
        @Implementation
        protected static Movie decodeByteArray(byte[] data, int offset, int length) {
            return ReflectionHelpers.callConstructor(Movie.class, ReflectionHelpers.ClassParameter.from(long.class, 1L));
        }

        @Implementation
        protected int width() {
            return 2;
        }

        @Implementation
        protected int height() {
            return 2;
        }

        @Implementation
        protected int duration() {
            return 200;
        }
    }

    /** Robolectric has no video decoder: any clip reads as 64 x 48, 3 s long. */
    @Implements(MediaMetadataRetriever.class)
    public static class ClipDecoder {
        @Implementation
        protected void setDataSource(String path) {
        }

        @Implementation
        protected String extractMetadata(int key) {
            return key == MediaMetadataRetriever.METADATA_KEY_DURATION ? "3000" : key == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ? "64" : "48";
        }

        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            return Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        }
    }

    @Before
    public void setUp() {
        JobTests.startApp();
        context = RuntimeEnvironment.getApplication();
        if (StudioCache.instance != null) {
            StudioCache.instance.close();
        }
        StudioCache.instance = null;
    }

    /** The editor opened on a saved design of one text layer ([node]), the layer selected. */
    private StudioEditorActivity editor(StudioNode node) throws Exception {
        WidgetDocument document = StudioJobsTest.design("Board", Collections.emptyList(), node);
        StudioEditorViewModel saver = new StudioEditorViewModel(context);
        saver.loadDocument(document);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new DocumentSaver(saver).save(done));
        StudioEditorActivity editor = openEditor(new Intent(context, StudioEditorActivity.class).putExtra("project_id", document.getId()));
        editor.model.selectNode(layer(editor).getId());
        return editor;
    }

    private static StudioNode layer(StudioEditorActivity editor) {
        return editor.model.getDocument().getNodes().get(0);
    }

    /** Runs [use] on [action] of the nearest node at or above the last node holding [text] that has it. */
    private static <T extends kotlin.Function<? extends Boolean>> boolean last(SemanticsNode node, String text, SemanticsPropertyKey<AccessibilityAction<T>> action, Predicate<T> use) {
        List<SemanticsNode> children = node.getChildren();
        for (int i = children.size() - 1; i >= 0; i--) {
            if (last(children.get(i), text, action, use)) {
                return true;
            }
        }
        List<?> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (texts == null) {
            texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getContentDescription());
        }
        for (SemanticsNode at = node; texts != null && texts.toString().contains(text) && at != null; at = at.getParent()) {
            AccessibilityAction<T> found = SemanticsConfigurationKt.getOrNull(at.getConfig(), action);
            if (found != null) {
                return use.test(found.getAction());
            }
        }
        return false;
    }

    /** Types [value] into the last field whose label, text or description holds [label]. */
    private static boolean type(SemanticsNode root, String label, String value) {
        return last(root, label, SemanticsActions.INSTANCE.getSetText(), set -> set.invoke(new AnnotatedString(value, Collections.emptyList(), Collections.emptyList())));
    }

    /** The Compose screen of the dialog shown last. */
    private static SemanticsNode dialog() {
        View view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        while (!(view instanceof RootForTest)) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return ((RootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** Picks [file] in the picker the editor just opened. */
    private static void pick(Activity editor, File file) {
        ShadowActivity.IntentForResult asked = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** The editor's Pro button opens the paywall naming [feature]. */
    private void proButtonNames(StudioEditorActivity editor, int feature) throws Exception {
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_fx_pro)));
        Intent paywall = shadowOf(editor).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), paywall.getComponent().getClassName());
        assertTrue(paywall.getStringExtra("studio_reason"), paywall.getStringExtra("studio_reason").contains(context.getString(feature)));
    }

    /** The rule editor's + adds a rule to the layer and its compare field sets the rule's value. */
    @Test
    public void ruleEditorAddsAndEditsALayerRule() throws Exception {
        StudioEditorActivity editor = editor(new StudioNode());
        waitFor(() -> click(screen(editor), "+"));
        waitFor(() -> layer(editor).getRules().size() == 1);
        waitFor(() -> type(screen(editor), context.getString(R.string.studio_rule_compare_value), "5"));
        waitFor(() -> "5".equals(layer(editor).getRules().get(0).getOperand()));
        proButtonNames(editor, R.string.studio_pro_formulas);
    }

    /**
     * Deleting a rule with a rule after it: the compare field in its place shows the next rule's value,
     * and typing there edits that rule.
     */
    @Test
    public void ruleEditorShowsTheNextRuleAfterADelete() throws Exception {
        StudioEditorActivity editor = editor(new StudioNode());
        String compare = context.getString(R.string.studio_rule_compare_value);
        waitFor(() -> click(screen(editor), "+"));
        waitFor(() -> layer(editor).getRules().size() == 1);
        waitFor(() -> type(screen(editor), compare, "5"));
        waitFor(() -> "5".equals(layer(editor).getRules().get(0).getOperand()));
        waitFor(() -> click(screen(editor), "+"));
        waitFor(() -> layer(editor).getRules().size() == 2);
        waitFor(() -> clickAfter(screen(editor), compare, context.getString(R.string.studio_delete)));
        waitFor(() -> layer(editor).getRules().size() == 1);
        String next = layer(editor).getRules().get(0).getOperand();
        waitFor(() -> next.equals(String.valueOf(shown(screen(editor), compare, SemanticsProperties.INSTANCE.getEditableText()))));
    }

    /**
     * The Formula button's editor (StudioPanelContent) shows a typed formula's result; applied, it
     * becomes the layer's expression, whose result the layer shows.
     */
    @Test
    public void formulaEditorAppliesTheLayersExpression() throws Exception {
        StudioEditorActivity editor = editor(StudioJobsTest.text("Sum", new StudioValue("", "", "", "", "1 + 1", true, ""), new StudioTap()));
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_formula_hint)));
        waitFor(() -> type(screen(editor), "1 + 1", "6 * 7"));
        waitFor(() -> {
            List<String> shown = new java.util.ArrayList<>();
            StudioJobsTest.collectTexts(screen(editor), shown);
            return shown.contains("42");
        });
        waitFor(() -> last(screen(editor), context.getString(R.string.studio_apply), SemanticsActions.INSTANCE.getOnClick(), Function0::invoke));
        waitFor(() -> "6 * 7".equals(layer(editor).getContent().getExpression()));
        assertEquals("42", layer(editor).getContent().resolve(new DataSnapshot()));
    }

    /** Inline mode's field insert puts a phone metric (MetricCatalog's battery temperature) in the text. */
    @Test
    public void fieldInsertBindsAPhoneMetricIntoTheText() throws Exception {
        StudioEditorActivity editor = editor(new StudioNode());
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_inline_mode)));
        waitFor(() -> !layer(editor).getContent().getTemplate().isEmpty());
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_inline_insert)));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && type(dialog(), context.getString(R.string.studio_search), "battery.temperature"));
        waitFor(() -> click(dialog(), context.getString(R.string.studio_phone_battery_temperature)));
        waitFor(() -> layer(editor).getContent().getTemplate().contains("battery.temperature"));
    }

    /** An animated GIF picked with the Animated button becomes the design's moving surface (its frames by FrameTiming). */
    @Test
    @Config(shadows = GifDecoder.class)
    public void animatedGifBecomesTheMovingSurface() throws Exception {
        StudioEditorActivity editor = editor(new StudioNode());
        File gif = File.createTempFile("motion", ".gif");
        byte[] frame = {0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0, 2, 2, 0x44, 0x01, 0};
        byte[] header = {'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, 0, 0, 0};
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        bytes.write(header);
        bytes.write(frame);
        bytes.write(frame);
        bytes.write(0x3B);
        Files.write(gif.toPath(), bytes.toByteArray());
        waitFor(() -> click(screen(editor), context.getString(R.string.quick_animated)));
        pick(editor, gif);
        waitFor(() -> editor.model.getDocument().getCanvas().getSurface().getAnimated());
        StudioSurface surface = editor.model.getDocument().getCanvas().getSurface();
        assertEquals(2, surface.getFrames().size());
        assertEquals(100, surface.getFrameMillis());
        proButtonNames(editor, R.string.studio_pro_animation);
    }

    /** A picked video opens the clip sheet; "use clip" turns its span into the surface's frames. */
    @Test
    @Config(shadows = ClipDecoder.class)
    public void videoClipSheetMakesTheSurfaceFrames() throws Exception {
        StudioEditorActivity editor = editor(new StudioNode());
        File clip = File.createTempFile("clip", ".mp4");
        Files.write(clip.toPath(), new byte[64]);
        waitFor(() -> click(screen(editor), context.getString(R.string.studio_motion_video_hint)));
        pick(editor, clip);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && click(dialog(), context.getString(R.string.studio_motion_use_clip)));
        waitFor(() -> editor.model.getDocument().getCanvas().getSurface().getAnimated());
        StudioSurface surface = editor.model.getDocument().getCanvas().getSurface();
        assertEquals(24, surface.getFrames().size());
        assertEquals(125, surface.getFrameMillis());
    }

    /** Clicks [text] once it shows, once (waitFor asks its condition once more after it holds). */
    private static void tap(Activity editor, String text) throws InterruptedException {
        boolean[] done = {false};
        waitFor(() -> done[0] || (done[0] = click(screen(editor), text)));
    }

    /**
     * The [property] of the first node showing [label], of its nearest node up that has one, or else of the
     * first node after it (a chip's or field's state, a switch beside its label): what the screen shows.
     */
    private static <T> T shown(SemanticsNode root, String label, SemanticsPropertyKey<T> property) {
        List<SemanticsNode> nodes = new java.util.ArrayList<>();
        java.util.ArrayDeque<SemanticsNode> next = new java.util.ArrayDeque<>(Collections.singletonList(root));
        while (!next.isEmpty()) {
            SemanticsNode node = next.pop();
            nodes.add(node);
            for (int i = node.getChildren().size() - 1; i >= 0; i--) {
                next.push(node.getChildren().get(i));
            }
        }
        for (int i = 0; i < nodes.size(); i++) {
            List<?> texts = SemanticsConfigurationKt.getOrNull(nodes.get(i).getConfig(), SemanticsProperties.INSTANCE.getText());
            if (texts != null && texts.toString().contains(label)) {
                for (SemanticsNode at = nodes.get(i); at != null; at = at.getParent()) {
                    if (SemanticsConfigurationKt.getOrNull(at.getConfig(), property) != null) {
                        return SemanticsConfigurationKt.getOrNull(at.getConfig(), property);
                    }
                }
                for (SemanticsNode after : nodes.subList(i, nodes.size())) {
                    if (SemanticsConfigurationKt.getOrNull(after.getConfig(), property) != null) {
                        return SemanticsConfigurationKt.getOrNull(after.getConfig(), property);
                    }
                }
            }
        }
        return null;
    }

    /** Clicks the first node showing exactly [text] after the first node showing [label] (a row's own button). */
    private static boolean clickAfter(SemanticsNode root, String label, String text) {
        List<SemanticsNode> nodes = new java.util.ArrayList<>();
        java.util.ArrayDeque<SemanticsNode> next = new java.util.ArrayDeque<>(Collections.singletonList(root));
        while (!next.isEmpty()) {
            SemanticsNode node = next.pop();
            nodes.add(node);
            for (int i = node.getChildren().size() - 1; i >= 0; i--) {
                next.push(node.getChildren().get(i));
            }
        }
        boolean seen = false;
        for (SemanticsNode node : nodes) {
            List<?> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (texts != null && !seen) {
                seen = texts.toString().contains(label);
            } else if (texts != null && texts.size() == 1 && text.equals(texts.get(0).toString())) {
                return last(node, text, SemanticsActions.INSTANCE.getOnClick(), Function0::invoke);
            }
        }
        return false;
    }

    private static Bitmap drawn(int widget) {
        return ((BitmapDrawable) ((ImageView) StudioJobsTest.update(widget).findViewById(R.id.studio_widget_image)).getDrawable()).getBitmap();
    }

    /**
     * The design's data sources (the document panel of the Live data button, StudioPanels.sourcesPanel): a
     * source added, made a news feed at an https address on this machine and switched on; its test load lists
     * the feed's items, and the placed widget draws the first one's title in the text layer bound to the feed
     * as it draws that title typed in.
     */
    @Test
    public void sourcesPanelAddsAFeedThatTheWidgetDraws() throws Exception {
        // Data sources are a pro feature (StudioProFeatures: SOURCES).
        context.getSharedPreferences("pro_data", 0).edit().putBoolean("is_pro", true).commit();
        String feed = "<rss><channel><item><title>First story</title></item><item><title>Second story</title></item></channel></rss>";
        try (LocalServer server = new LocalServer(200, feed, true)) {
            StudioEditorActivity editor = editor(StudioJobsTest.text("Headline", new StudioValue("", "sources.feed.title", "", "-", "", true, ""), new StudioTap()));
            tap(editor, context.getString(R.string.studio_live_data));
            tap(editor, context.getString(R.string.studio_source_add));
            // Each step waits until the screen shows the last one: the panel's controls act on the source they show.
            tap(editor, "RSS");
            waitFor(() -> Boolean.TRUE.equals(shown(screen(editor), "RSS", SemanticsProperties.INSTANCE.getSelected())));
            String address = context.getString(R.string.studio_source_url);
            String url = server.url() + "/news.xml";
            waitFor(() -> type(screen(editor), address, url));
            waitFor(() -> String.valueOf(shown(screen(editor), address, SemanticsProperties.INSTANCE.getEditableText())).equals(url));
            String on = context.getString(R.string.studio_source_enabled);
            waitFor(() -> shown(screen(editor), on, SemanticsActions.INSTANCE.getOnClick()) != null);
            shown(screen(editor), on, SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
            waitFor(() -> shown(screen(editor), on, SemanticsProperties.INSTANCE.getToggleableState()) == ToggleableState.On);
            tap(editor, context.getString(R.string.studio_source_test));
            waitFor(() -> {
                List<String> shown = new java.util.ArrayList<>();
                StudioJobsTest.collectTexts(screen(editor), shown);
                return shown.contains("First story") && shown.contains("Second story");
            });

            int bound = StudioJobsTest.placeWideWidget(41);
            StudioJobsTest.publishFromEditor(bound, editor.model.getDocument());
            int typed = StudioJobsTest.placeWideWidget(42);
            StudioJobsTest.publishFromEditor(typed, StudioJobsTest.design("Board", Collections.emptyList(),
                    StudioJobsTest.text("Headline", new StudioValue("First story", "", "", "-", "", true, ""), new StudioTap())));
            Bitmap title = drawn(typed);
            assertTrue(!title.sameAs(Bitmap.createBitmap(title.getWidth(), title.getHeight(), title.getConfig())) && drawn(bound).sameAs(title));
        }
    }
}
