package com.cyvinix.one4widgets.jobs;

import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.click;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.openEditor;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.screen;
import static com.cyvinix.one4widgets.jobs.StudioLaunchJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.text.AnnotatedString;

import com.cyvinix.one4widgets.PaywallActivity;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.ClockChangeHandler;
import com.cyvinix.one4widgets.studio.ClockMotion;
import com.cyvinix.one4widgets.studio.DocumentSaver;
import com.cyvinix.one4widgets.studio.EffectFieldUpdater;
import com.cyvinix.one4widgets.studio.GlobalType;
import com.cyvinix.one4widgets.studio.HomeWidgetStore;
import com.cyvinix.one4widgets.studio.StudioCache;
import com.cyvinix.one4widgets.studio.StudioClock;
import com.cyvinix.one4widgets.studio.StudioDocumentLambda;
import com.cyvinix.one4widgets.studio.StudioEditorActivity;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioEffect;
import com.cyvinix.one4widgets.studio.StudioGlobal;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioNodeUpdate;
import com.cyvinix.one4widgets.studio.StudioPinReceiver;
import com.cyvinix.one4widgets.studio.StudioTap;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.StudioWideWidget;
import com.cyvinix.one4widgets.studio.TapKind;
import com.cyvinix.one4widgets.studio.WidgetDesignCodec;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

/**
 * The editor's property jobs on a selected layer: its colour (the highlight's colour dialog,
 * ColorPicker), its gradient, its effects, its size (the size panel), its clock motion (the transform panel), the pro gate (the paywall with its reason), pinning the
 * design to the home screen, and the top bar drawn over the stage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudioEditorPropertiesJobsTest {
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

    /** The editor opened on the saved design [document], its first layer selected. */
    private StudioEditorActivity editorOn(WidgetDocument document) throws Exception {
        StudioEditorViewModel saver = new StudioEditorViewModel(context);
        saver.loadDocument(document);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, done) -> new DocumentSaver(saver).save(done));
        StudioEditorActivity editor = openEditor(new Intent(context, StudioEditorActivity.class).putExtra("project_id", document.getId()));
        editor.model.selectNode(first(editor).getId());
        return editor;
    }

    private StudioEditorActivity editorOnText() throws Exception {
        return editorOn(StudioJobsTest.design("Board", Collections.emptyList(), StudioJobsTest.text("Greeting", new StudioValue(), new StudioTap())));
    }

    private static StudioNode first(StudioEditorActivity editor) {
        return editor.model.getDocument().getNodes().get(0);
    }

    /** Clicks [text] once it shows (waitFor asks its condition once more after it holds: a second click). */
    private static void tap(Supplier<SemanticsNode> root, String text) throws InterruptedException {
        boolean[] done = {false};
        waitFor(() -> done[0] || root.get() != null && (done[0] = click(root.get(), text)));
    }

    private static void flatten(SemanticsNode node, List<SemanticsNode> into) {
        into.add(node);
        for (SemanticsNode child : node.getChildren()) {
            flatten(child, into);
        }
    }

    /** The [action] of the first node after the one showing [label] that has it (a field or slider under its label). */
    private static <T extends kotlin.Function<Boolean>> T after(SemanticsNode root, String label, SemanticsPropertyKey<AccessibilityAction<T>> action) {
        List<SemanticsNode> nodes = new ArrayList<>();
        flatten(root, nodes);
        boolean seen = false;
        for (SemanticsNode node : nodes) {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            seen |= texts != null && texts.toString().contains(label);
            AccessibilityAction<T> found = SemanticsConfigurationKt.getOrNull(node.getConfig(), action);
            if (seen && found != null) {
                return found.getAction();
            }
        }
        return null;
    }

    private static View find(View view, Class<?> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? view : null;
    }

    /** The content of the dialog shown last, or null before there is one. */
    private static SemanticsNode dialog() {
        return ShadowDialog.getLatestDialog() == null ? null : ((RootForTest) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RootForTest.class))
                .getSemanticsOwner().getUnmergedRootSemanticsNode();
    }

    /** The colour row [label] opens the colour dialog (ColorPicker); [hex] typed and Done. */
    private void pickColor(StudioEditorActivity editor, String label, String hex) throws InterruptedException {
        tap(() -> screen(editor), label);
        String hexLabel = context.getString(R.string.studio_color_hex);
        waitFor(() -> dialog() != null && after(dialog(), hexLabel, SemanticsActions.INSTANCE.getSetText()) != null);
        SemanticsNode dialog = dialog();
        after(dialog, hexLabel, SemanticsActions.INSTANCE.getSetText()).invoke(new AnnotatedString(hex, Collections.emptyList(), Collections.emptyList()));
        tap(() -> dialog, context.getString(R.string.studio_done));
    }

    /** The highlight's colour row opens the colour dialog (ColorPicker); a typed hex and Done colour the layer's highlight. */
    @Test
    public void colorDialogSetsTheHighlightColor() throws Exception {
        StudioEditorActivity editor = editorOnText();
        tap(() -> screen(editor), context.getString(R.string.studio_text_highlight));
        pickColor(editor, context.getString(R.string.studio_text_highlight_color), "#FF112233");
        waitFor(() -> first(editor).getStyle().getHighlightColor() == 0xFF112233L);
    }

    /** The colour group's gradient (buildArtworkSection): a linear gradient picked, its end colour set in the colour dialog. */
    @Test
    public void gradientSectionSetsTheEndColor() throws Exception {
        StudioEditorActivity editor = editorOnText();
        tap(() -> screen(editor), context.getString(R.string.studio_gradient_none));
        tap(StudioEditorPropertiesJobsTest::dialog, context.getString(R.string.studio_gradient_linear));
        pickColor(editor, context.getString(R.string.studio_artwork_end_color), "#FF445566");
        waitFor(() -> first(editor).getStyle().getArtwork().getEndColor() == 0xFF445566L);
    }

    /** The effects section (StudioContentLambda5's "effects" group) switches a layer's effect on. */
    @Test
    public void effectsSectionSwitchesAnEffectOn() throws Exception {
        String json = WidgetDesignCodec.encodeDesign(StudioJobsTest.design("Board", Collections.emptyList(), StudioJobsTest.text("Greeting", new StudioValue(), new StudioTap())));
        int at = json.lastIndexOf("\"effects\":[]") + 11;
        StudioEditorActivity editor = editorOn(WidgetDesignCodec.parseDesign(json.substring(0, at) + "{\"kind\":\"GLOW\",\"enabled\":false}" + json.substring(at)));
        tap(() -> screen(editor), context.getString(R.string.studio_effect_glow));
        waitFor(() -> first(editor).getStyle().getEffects().get(0).getEnabled());
    }

    /** An edit kind whose field no model class has (an Uncalled sibling's) changes nothing rather than run the default kind. */
    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void editKindsWithoutAFieldChangeNothing() {
        StudioEditorViewModel model = new StudioEditorViewModel(context);
        model.loadDocument(StudioJobsTest.design("Board", Collections.emptyList(), StudioJobsTest.text("Greeting", new StudioValue(), new StudioTap())));
        StudioNode node = model.getDocument().getNodes().get(0);
        new StudioNodeUpdate(node, model, 24).invoke(0.5f);
        new ClockChangeHandler(new StudioClock(), model, node, 4).invoke(50);
        new StudioDocumentLambda(model, model.getDocument(), 1).invoke();
        assertEquals(1f, model.getDocument().getNodes().get(0).getStyle().getOpacity(), 0f);
        assertTrue(model.getDocument().getSources().isEmpty());
        List<Object> handed = new ArrayList<>();
        StudioEffect effect = new StudioEffect();
        new EffectFieldUpdater(effect, (Function1) list -> handed.add(list), Collections.singletonList(effect), 3).invoke(50);
        assertTrue(handed.isEmpty());
    }

    /** The size panel's width slider resizes the selected layer. */
    @Test
    public void sizePanelSetsTheWidth() throws Exception {
        StudioEditorActivity editor = editorOnText();
        waitFor(() -> after(screen(editor), context.getString(R.string.studio_width), SemanticsActions.INSTANCE.getSetProgress()) != null);
        after(screen(editor), context.getString(R.string.studio_width), SemanticsActions.INSTANCE.getSetProgress()).invoke(120f);
        waitFor(() -> first(editor).getBounds().getWidth() == 120f);
    }

    /** The transform panel's clock motion turns the layer as the minute hand (NodeSettingChange option 12); its widget then follows the clock. */
    @Test
    public void transformPanelTurnsTheLayerAsAMinuteHand() throws Exception {
        StudioEditorActivity editor = editorOnText();
        waitFor(() -> after(screen(editor), context.getString(R.string.studio_clock_hands), SemanticsActions.INSTANCE.getOnClick()) != null);
        after(screen(editor), context.getString(R.string.studio_clock_hands), SemanticsActions.INSTANCE.getOnClick()).invoke();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        tap(() -> ((RootForTest) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RootForTest.class)).getSemanticsOwner().getUnmergedRootSemanticsNode(), context.getString(R.string.studio_minute_hand));
        waitFor(() -> first(editor).getClockMotion() == ClockMotion.MINUTE);
        assertTrue(HomeWidgetStore.Companion.collectNodeBindings(first(editor)).contains("clock.now"));
    }

    /** A design with pro features (a state counter) offers the pro unlock: the paywall opens with the design's reason. */
    @Test
    public void proDesignOpensThePaywallWithItsReason() throws Exception {
        StudioGlobal count = new StudioGlobal("count", "Count", GlobalType.NUMBER, new StudioValue("2", "", "", "", "", true, ""));
        StudioEditorActivity editor = editorOn(StudioJobsTest.design("Counter", Collections.singletonList(count),
                StudioJobsTest.text("Plus one", new StudioValue(), new StudioTap(TapKind.INCREMENT, "count", "1"))));
        tap(() -> screen(editor), context.getString(R.string.studio_fx_pro));
        Intent paywall = shadowOf(editor).getNextStartedActivity();
        assertEquals(PaywallActivity.class.getName(), paywall.getComponent().getClassName());
        assertNotNull(paywall.getStringExtra("studio_reason"));
    }

    /** "Add to home screen" saves the design and asks the launcher to pin it (PinStudioWidgetRequest); the launcher places a widget. */
    @Test
    public void addToHomeAsksTheLauncherToPinTheDesign() throws Exception {
        shadowOf(AppWidgetManager.getInstance(context)).setRequestPinAppWidgetSupported(true);
        StudioEditorActivity editor = editorOnText();
        tap(() -> screen(editor), context.getString(R.string.add_to_home));
        waitFor(() -> AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, StudioWideWidget.class)).length == 1);
        // The launcher answers the pin (its PendingPin token) to StudioPinReceiver, which binds the new widget.
        assertTrue(shadowOf(context).getBroadcastIntents().stream().anyMatch(sent -> sent.getComponent() != null
                && sent.getComponent().getClassName().equals(StudioPinReceiver.class.getName()) && sent.getStringExtra("token") != null));
    }

    /** The top bar draws over the stage: its Undo label has pixels of its own (the canvas view is clipped to the stage). */
    @Test
    public void topBarShowsAboveTheStage() throws Exception {
        StudioEditorActivity editor = editorOnText();
        View decor = editor.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        List<SemanticsNode> nodes = new ArrayList<>();
        flatten(screen(editor), nodes);
        Rect undo = null;
        for (SemanticsNode node : nodes) {
            List<AnnotatedString> texts = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
            if (undo == null && texts != null && texts.toString().contains(context.getString(R.string.studio_undo))) {
                undo = node.getBoundsInWindow();
            }
        }
        int y = (int) ((undo.getTop() + undo.getBottom()) / 2);
        java.util.Set<Integer> colors = new java.util.HashSet<>();
        for (int x = (int) undo.getLeft(); x < (int) undo.getRight(); x++) {
            colors.add(bitmap.getPixel(x, y));
        }
        assertTrue(colors.toString(), colors.size() > 1);
    }
}
