// Kinds of app/ui/DispatchLambda that no file of the program constructs, moved verbatim with the constructors only they
// use; left out of the build (README). Library copies over what Compose 1.7.5 keeps internal or private: 0
// (LazyVerticalGrid's fixed-cells slots over GridCells.Fixed's private count), 3 (a SelectionContainer over a
// SelectionManager that no served overload takes), 5 (material3's scrolling menu column over its internal,
// value-class padding) and the default
// (foundation's ScrollingLogic over its value-class-mangled members); 4, 6, 7 copies over pieces in no file (SelectionContentLambda,
// MaterialComponents.host, ContainerDrawLambda); 20-24, a newer
// RevenueCat's customer-info and offerings internals (private in 9.3.0). The app's kinds call pieces that no file
// holds and whose content their calls do not show: 10, 14 and 18 the composables StudioEditorHelpers.canvasEditor,
// FormulaUtils.editorPanel and InfoRows.infoRow; 11 and 13 ActionLambda kinds 21 and 29; 12 an AppPalette.iconColor
// and IconVectors.alternateIcon; 15 ListContentLambda kind 25; 19 CallbackWrapper and PaletteContent kind 20.
// Kinds 1 and 2 (ProvideCommonCompositionLocals, its content and restart) are back in DispatchLambda; 8, 9, 16 and 17
// are built there.
package app.ui;

import app.widget.action.Arrangements;
import app.widget.action.BoxLayout;
import app.widget.action.ColumnLayout;
import app.widget.action.ColumnMeasurePolicy;
import app.widget.action.ColumnScopeInstance;
import app.widget.action.HorizontalArrangement;
import app.widget.action.ListContentLambda;
import app.widget.action.PaddingValues;
import app.widget.action.SpacedArrangement;
import app.widget.action.Spacers;
import persistent.map.ResponseWrapper;
import node.CallbackWrapper;
import node.NodeFactory;
import node.NodeSetter;
import node.Owner;
import node.UiNodeProperties;
import node.UiNodes;
import app.compose.bridge.AndroidComposeView;
import app.compose.bridge.CompositionLocals;
import app.compose.bridge.FlushCallback;
import app.compose.bridge.StateValueReference;
import app.compose.bridge.UriHandler;
import app.navigation.AppPalette;
import app.navigation.AppTypography;
import vectoricons.FlashOnIcon;
import vectoricons.PathBuilder;
import app.adapter.SelectionColors;
import app.adapter.SelectionLocals;
import app.adapter.SelectionManager;
import app.adapter.StateHolder;
import app.widget.ui.SelectionEvent;
import app.catalog.ContainerDefaults;
import app.catalog.HostState;
import app.catalog.IconComponents;
import app.catalog.ListDefaults;
import app.catalog.MaterialComponents;
import app.catalog.TextComponents;
import androidx.compose.runtime.Composer;
import runtime.ComposerConstants;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import runtime.SnapshotStateFactory;
import app.widget3.WidgetUpdater;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;
import android.widget.RemoteViews;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.DataSnapshot;
import com.cyvinix.one4widgets.studio.FieldBinding;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.InlineEditorKt;
import com.cyvinix.one4widgets.studio.StateSetter;
import com.cyvinix.one4widgets.studio.StudioCallbacks;
import com.cyvinix.one4widgets.studio.StudioCanvas;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioEditorHelpers;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioPreviewLambda2;
import com.cyvinix.one4widgets.studio.StudioSingletons;
import com.cyvinix.one4widgets.studio.StudioStripContent;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.WidgetDocument;
import billing.ErrorDispatchLambda;
import billing.LogLevel;
import billing.ResultCallback;
import billing.ResultValue;
import billing.SuccessLambda;
import info.InfoRows;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import org.json.JSONObject;
import graphics.ColorValues;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.foundation.ScrollState;
import gestures.ScrollScopeImpl;
import gestures.ScrollingLogic;
import ui.Alignments;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;
import ui.ModifierMaterializer;
import unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import persistent.map.ComposableLambda;
import persistent.map.ComposableLambdas;
import textui.SelectionContainers;
import textui.SelectionContentLambda;
import scrolling.ListFactory;
import nodeutil.CompositeKeys;
import drawing.ContainerDrawLambda;
import resources.ComposeResources;
import typography.OfferingsCache;
import androidx.compose.ui.text.TextStyle;
import dimension.NumberUtils;
import app.ui2.ActionLambda;
import appicons.IconVectors;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.ImageVectorBuilder;
import vector.VectorConfig;
import lazy.LazyLists;
import buttons.PaletteContentLambda;
import purchases.CustomerInfoFetcher;
import caching.DeviceCache;
import entitlements.OfflineEntitlementsManager;
import callbacks.ErrorLambda;
import events.BackendAdapter;
import eventqueue.EventsManager;
import cache.CacheStatus;
import offerings.OfferingsCallback;
import offerings.OfferingsManager;
import offerings.OfferingsResult;
import common.ErrorBehavior;
import common.LogConfig;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Kinds/members of DispatchLambda that no file of the program constructs or calls, moved verbatim; left out of the build
 * (README). Kinds moved: 0, 1, 2, 3, 4, 5, 6, 7, 10, 11, 12, 13, 14, 15, 18, 19, 20, 21, 22, 23, 24, default.
 */
final class DispatchLambdaUncalled extends Lambda implements Function2 {
    /**
     * Picks the branch in invoke. Each constructor fixes it, so a given instance always runs the
     * same kind.
     */
    public final int caseIndex;
    /**
     * The three captures hold different types for each kind and are cast in the matching branch; a
     * mismatched type fails there with ClassCastException.
     */
    public final Object firstCapture;
    public final Object secondCapture;
    public final Object thirdCapture;

    /**
     * Kind 4. The colors become the provided selection colors, and the holder and content are
     * wrapped together for the content lambda.
     */
    public DispatchLambdaUncalled(SelectionColors colors, StateHolder state, ComposableLambda content) {
        super(2);
        this.caseIndex = 4;
        this.firstCapture = colors;
        this.secondCapture = state;
        this.thirdCapture = content;
    }

    /**
     * Kind 20. c is cast to Lambda when stored, so it must be a Lambda subclass or construction
     * itself throws ClassCastException.
     */
    public DispatchLambdaUncalled(CustomerInfoFetcher fetcher, String s, Function1 c) {
        super(2);
        this.caseIndex = 20;
        this.firstCapture = fetcher;
        this.secondCapture = s;
        this.thirdCapture = (Lambda) c;
    }

    /**
     * Kind 7 stores the state in secondCapture and the padding in firstCapture, the reverse of the
     * parameter order. The branch reads them the same way.
     */
    public DispatchLambdaUncalled(MutableState v, PaddingValues h, ComposableLambda content) {
        super(2);
        this.caseIndex = 7;
        this.secondCapture = v;
        this.firstCapture = h;
        this.thirdCapture = content;
    }

    /**
     * Kind 10. Both callbacks are cast to Lambda when stored, so each must be a Lambda subclass;
     * the int is never read.
     */
    public DispatchLambdaUncalled(StudioCanvas canvas, Function1 c, Function1 c1, int unused) {
        super(2);
        this.caseIndex = 10;
        this.firstCapture = canvas;
        this.secondCapture = (Lambda) c;
        this.thirdCapture = (Lambda) c1;
    }

    /**
     * Composable kinds read arg1 as the Composer and arg2 as an int of change bits, and return
     * Unit. Kinds 20 to 24 take a billing error or result together with a second value. The
     * default kind takes two numbers. Every branch returns Unit except kind 0, which returns the
     * computed GridSlots.
     */
    public final Object invoke(Object arg1, Object arg2) {
        switch (caseIndex) {
            case 0:
                {
                    Density measure = (Density) arg1;
                    long constraints = ((Constraints) arg2).value;
                    // An unbounded parent width gives no finite space to divide among the columns,
                    // so it is rejected before any arithmetic.
                    if (Constraints.getMaxWidth(constraints) == Integer.MAX_VALUE) {
                        throw new IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.");
                    }
                    // The direction is fixed to left-to-right for both the padding lookup and the
                    // arrangement, whatever the device's layout direction.
                    LayoutDirection direction = LayoutDirection.Ltr;
                    PaddingValues padding = (PaddingValues) firstCapture;
                    float start = androidx.compose.foundation.layout.a_2.f(padding, direction);
                    // end holds the sum of both padding values. The sum is rounded to pixels once
                    // below and then taken off the max width, instead of rounding each side
                    // separately.
                    float end = androidx.compose.foundation.layout.a_2.e(padding, direction) + start;
                    int available = Constraints.getMaxWidth(constraints) - measure.roundToPx(end);
                    HorizontalArrangement arrangement = (HorizontalArrangement) thirdCapture;
                    int spacing = measure.roundToPx(arrangement.getSpacing());
                    int count = ((FixedCells) secondCapture).count;
                    int remaining = available - (count - 1) * spacing;
                    // count must be positive, because zero throws ArithmeticException at this
                    // division. Example: max width 1000px, padding 32px, spacing 8px and count 3
                    // give available 968, remaining 968 − 16 = 952, each 317 and extra 1.
                    int each = remaining / count;
                    int extra = remaining % count;
                    // The first "extra" columns get one pixel more so the widths add up exactly.
                    ArrayList list = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        // In that example the sizes are 318, 317 and 317. With two 8px gaps they
                        // fill 968 exactly, since extra is always smaller than count.
                        list.add(Integer.valueOf((i < extra ? 1 : 0) + each));
                    }
                    int[] sizes = CollectionsKt.toIntArray(list);
                    int[] positions = new int[sizes.length];
                    // arrange writes each column's offset into positions in place, using the sizes
                    // and the arrangement's spacing. Sizes and positions are then returned
                    // together as one GridSlots.
                    arrangement.arrange(measure, available, sizes, direction, positions);
                    return new GridSlots(sizes, positions);
                }
            case 3:
                {
                    Composer composer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    // The incoming change bits are read and thrown away. selectionContainer is
                    // called again with the captured modifier, manager and content, and the flags
                    // passed on come from updateChangedFlags over a fixed value.
                    int changed = SnapshotStateFactory.updateChangedFlags(385);
                    SelectionManager items = (SelectionManager) secondCapture;
                    ComposableLambda content = (ComposableLambda) thirdCapture;
                    SelectionContainers.selectionContainer((Modifier) firstCapture, items, content, composer, changed);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) arg1;
                    // When the low change bits equal 2 and the composer is skipping, the group is
                    // skipped to its end instead of being composed again. Otherwise the body below
                    // runs.
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ProvidedValue state = SelectionLocals.localColors.provides((SelectionColors) firstCapture);
                        ComposableLambda content = (ComposableLambda) thirdCapture;
                        StateHolder holder = (StateHolder) secondCapture;
                        // The captured colors become the value of localColors for everything
                        // composed inside. rememberLambda, keyed by a fixed key, keeps one content
                        // lambda across recompositions instead of building a new one each pass.
                        SnapshotStateFactory.provide(state, ComposableLambdas.rememberLambda(935424596,
                                new SelectionContentLambda(holder, content), composer), composer, 56);
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        float dimen = ListDefaults.verticalPadding;
                        // The two inner calls receive the captured modifier and
                        // ListDefaults.verticalPadding. verticalScroll then wraps their result
                        // using the captured ScrollState, so the scroll modifier comes after them
                        // in the chain.
                        Modifier modifier = ListFactory.verticalScroll(androidx.compose.foundation.layout.a_2.n(
                                androidx.compose.foundation.layout.a_2.k((ModifierCompanion) firstCapture,
                                0.0F, dimen, 1)), (ScrollState) secondCapture);
                        ColumnMeasurePolicy policy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composer, 0);
                        int compositeKeyHash = composer.compositeKeyHash;
                        CompositionLocalMap context = composer.getCurrentLocalMap();
                        Modifier modifierChain = ModifierMaterializer.materialize(composer, modifier);
                        UiNodes.companion.getClass();
                        NodeFactory factory = UiNodeProperties.factory;
                        // A reusable node is started, then created when the composer is inserting
                        // and reused otherwise. It must exist before the setters below apply the
                        // measure policy, the local map, the key hash and the modifier.
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        SnapshotStateFactory.set(composer, policy, UiNodeProperties.setMeasurePolicy);
                        SnapshotStateFactory.set(composer, context, UiNodeProperties.setLocalMap);
                        NodeSetter setCompositeKeyHash = UiNodeProperties.setCompositeKeyHash;
                        // The key hash is written only on insert or when it differs from the
                        // remembered one, so an unchanged node skips that update.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            CompositeKeys.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        SnapshotStateFactory.set(composer, modifierChain, UiNodeProperties.setModifier);
                        // The content runs in ColumnScope between the node's start and
                        // composer.end(true). That end closes the node; without it the node group
                        // would stay open for whatever is composed next.
                        ColumnScopeInstance unit = ColumnScopeInstance.INSTANCE;
                        Integer six = 6;
                        ((ComposableLambda) thirdCapture).invokeInScope(unit, composer, six);
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    int changed = SnapshotStateFactory.updateChangedFlags(7);
                    ComposableLambda content = (ComposableLambda) thirdCapture;
                    // MaterialComponents.host is called again with the captured host state,
                    // modifier and content. The incoming bits are discarded, as in kind 3.
                    MaterialComponents.host((HostState) firstCapture, (Modifier) secondCapture, content, composer, changed);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        Modifier modifier = androidx.compose.ui.layout.a_2.c(ModifierCompanion.INSTANCE, "Container");
                        Class<MutableState> holderClass = MutableState.class;
                        MutableState holder = (MutableState) secondCapture;
                        // A property reference to the state's value is passed instead of the value
                        // itself. ContainerDrawLambda therefore reads the value current at drawing
                        // time, not the one from composition.
                        StateValueReference reference = new StateValueReference(0, 1, holderClass, holder, "value", "getValue()Ljava/lang/Object;");
                        float spacing = ContainerDefaults.spacing;
                        PaddingValues padding = (PaddingValues) firstCapture;
                        // The draw lambda is attached to the tagged modifier and carries the
                        // captured padding. The resulting chain is materialized below.
                        Modifier drawn = androidx.compose.ui.draw.a_2.c(modifier, new ContainerDrawLambda(reference, 7, padding));
                        ResponseWrapper policy = BoxLayout.boxMeasurePolicy(Alignments.topStart, true);
                        int compositeKeyHash = composer.compositeKeyHash;
                        CompositionLocalMap context = composer.getCurrentLocalMap();
                        Modifier modifierChain = ModifierMaterializer.materialize(composer, drawn);
                        UiNodes.companion.getClass();
                        NodeFactory factory = UiNodeProperties.factory;
                        composer.startReusableNode();
                        // Same node emission as kind 5, except that it uses a box measure policy
                        // and runs the content with no scope and zero change bits.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        SnapshotStateFactory.set(composer, policy, UiNodeProperties.setMeasurePolicy);
                        SnapshotStateFactory.set(composer, context, UiNodeProperties.setLocalMap);
                        NodeSetter setCompositeKeyHash = UiNodeProperties.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            CompositeKeys.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        SnapshotStateFactory.set(composer, modifierChain, UiNodeProperties.setModifier);
                        Integer zero = 0;
                        ((ComposableLambda) thirdCapture).invoke(composer, zero);
                        // Closes the box node after its content has been composed into it.
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    int changed = SnapshotStateFactory.updateChangedFlags(9);
                    Lambda onFirst = (Lambda) secondCapture;
                    Lambda onSecond = (Lambda) thirdCapture;
                    // canvasEditor is called again. secondCapture goes in as the first callback
                    // and thirdCapture as the second, matching the constructor's order.
                    StudioEditorHelpers.canvasEditor((StudioCanvas) firstCapture, (Function1) onFirst, (Function1) onSecond, composer, changed);
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        StudioPreviewLambda2 state = (StudioPreviewLambda2) firstCapture;
                        WidgetDocument document = (WidgetDocument) secondCapture;
                        MutableState holder = (MutableState) thirdCapture;
                        // onClick is a new ActionLambda on every composition and is not
                        // remembered. The content lambda is remembered under its key and reads the
                        // same holder.
                        MaterialComponents.iconButton(new ActionLambda(21, state, document, holder), null, false, null, null, null,
                                ComposableLambdas.rememberLambda(187146493, new StudioStripContent(0, holder), composer), composer, 805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        ImageVector icon;
                        // A selected layer index of -1 picks the alternate icon. Any other index
                        // picks the flash icon.
                        if (((StudioEditorViewModel) firstCapture).selectedLayerIndex() == -1) {
                            icon = IconVectors.alternateIcon();
                        } else {
                            // Built once, then cached in FlashOnIcon.cached.
                            icon = FlashOnIcon.cached;
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Rounded.FlashOn", false);
                                int fillType = VectorConfig.defaultFillType;
                                long color = ColorValues.black;
                                SolidColor brush = new SolidColor(color);
                                PathBuilder path = new PathBuilder(6, false);
                                path.moveTo(7.0F, 3.0F);
                                path.verticalLineToRelative(9.0F);
                                path.curveToRelative(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                                path.horizontalLineToRelative(2.0F);
                                path.verticalLineToRelative(7.15F);
                                path.curveToRelative(0.0F, 0.51F, 0.67F, 0.69F, 0.93F, 0.25F);
                                path.lineToRelative(5.19F, -8.9F);
                                path.curveToRelative(0.39F, -0.67F, -0.09F, -1.5F, -0.86F, -1.5F);
                                path.horizontalLineTo(13.0F);
                                path.lineToRelative(2.49F, -6.65F);
                                path.curveToRelative(0.25F, -0.65F, -0.23F, -1.35F, -0.93F, -1.35F);
                                path.horizontalLineTo(8.0F);
                                path.curveToRelative(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                                path.close();
                                // The closed path is filled with a solid black brush in a single
                                // addPath call. build then yields the vector that is stored in the
                                // static cache.
                                ImageVectorBuilder.addPath(builder, path.nodes, 0, brush);
                                icon = builder.build();
                                FlashOnIcon.cached = icon;
                            }
                        }
                        AppPalette palette = (AppPalette) thirdCapture;
                        // The icon is tinted with the palette's iconColor, and secondCapture
                        // serves as its content description.
                        IconComponents.icon(icon, (String) secondCapture, null, palette.iconColor, composer, 0, 4);
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The replace group brackets the remembered action. The action is rebuilt
                        // only when callback changes or when nothing is remembered yet. The two
                        // holders are taken at that moment, so a new holder arriving with the same
                        // callback keeps the older one.
                        composer.startReplaceGroup(-2046952352);
                        Function1 callback = (Function1) firstCapture;
                        boolean changed = composer.changed(callback);
                        Object rememberedValue = composer.rememberedValue();
                        if (changed || rememberedValue == ComposerConstants.empty) {
                            MutableState holder = (MutableState) thirdCapture;
                            MutableState holder2 = (MutableState) secondCapture;
                            rememberedValue = new ActionLambda(29, callback, holder2, holder);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 action = (Function0) rememberedValue;
                        composer.end(false);
                        MaterialComponents.iconButton(action, null, false, null, null, null, StudioSingletons.iconContent, composer,
                                805306368, 510);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    Composer composer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    int changed = SnapshotStateFactory.updateChangedFlags(73);
                    StudioCallbacks callbacks = (StudioCallbacks) thirdCapture;
                    FormulaUtils.editorPanel((WidgetDocument) firstCapture, (StudioEditorViewModel) secondCapture, callbacks, composer, changed);
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        SpacedArrangement arrangement = Arrangements.spacedBy(10);
                        ModifierCompanion companion = ModifierCompanion.INSTANCE;
                        // A Column whose children are spaced by Arrangements.spacedBy(10). Its
                        // node emission follows the same steps as kind 5, using a bare companion
                        // modifier.
                        ColumnMeasurePolicy policy = ColumnLayout.columnMeasurePolicy(arrangement, Alignments.start, composer, 6);
                        int compositeKeyHash = composer.compositeKeyHash;
                        CompositionLocalMap context = composer.getCurrentLocalMap();
                        Modifier modifierChain = ModifierMaterializer.materialize(composer, companion);
                        UiNodes.companion.getClass();
                        NodeFactory factory = UiNodeProperties.factory;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        SnapshotStateFactory.set(composer, policy, UiNodeProperties.setMeasurePolicy);
                        SnapshotStateFactory.set(composer, context, UiNodeProperties.setLocalMap);
                        NodeSetter setCompositeKeyHash = UiNodeProperties.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKeyHash)) {
                            CompositeKeys.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
                        }
                        SnapshotStateFactory.set(composer, modifierChain, UiNodeProperties.setModifier);
                        String placeholder = ComposeResources.stringResource(R.string.studio_search, composer);
                        MutableState holder = (MutableState) firstCapture;
                        String value = (String) holder.getValue();
                        composer.startReplaceGroup(991391547);
                        Object rememberedValue = composer.rememberedValue();
                        // onChange is remembered on first composition only, with no key. The
                        // holder captured then stays bound for the life of this slot, and each
                        // edit writes through StateSetter into it.
                        if (rememberedValue == ComposerConstants.empty) {
                            rememberedValue = new StateSetter(25, holder);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 onChange = (Function1) rememberedValue;
                        composer.end(false);
                        // The search field shows the holder's current value under the localized
                        // placeholder, so it reflects every write made through onChange.
                        StudioControls.searchField(placeholder, value, onChange, null, false, 0, composer, 384, 56);
                        Modifier fill = androidx.compose.foundation.layout.c_2.e(companion, 0.0F, 460, 1);
                        SpacedArrangement arrangement2 = Arrangements.spacedBy(14);
                        LinkedHashMap map = (LinkedHashMap) secondCapture;
                        ArrayList list = (ArrayList) thirdCapture;
                        // The lazy column uses spacedBy(14) and gets the captured map and list. It
                        // also gets the same holder that the search field writes.
                        LazyLists.lazyColumn(fill, null, null, arrangement2, null, null, false, new ListContentLambda(25, map, list, holder), composer, 24582, 238);
                        // Closes the Column node after both of its children, the search field and
                        // the lazy column, have been composed.
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    Composer composer = (Composer) arg1;
                    ((Number) arg2).intValue();
                    int changed = SnapshotStateFactory.updateChangedFlags(1);
                    Modifier modifier = (Modifier) thirdCapture;
                    // infoRow is called again with the captured pair of strings and modifier. The
                    // incoming bits are ignored, and the flags come from a fixed value.
                    InfoRows.infoRow((String) firstCapture, (String) secondCapture, modifier, composer, changed);
                    return Unit.INSTANCE;
                }
            case 19:
                {
                    Composer composer = (Composer) arg1;
                    if ((((Number) arg2).intValue() & 0xb) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (((String) firstCapture).length() > 0) {
                        composer.startReplaceGroup(664384329);
                        Function1 callback = (Function1) secondCapture;
                        boolean changed = composer.changed(callback);
                        Object rememberedValue = composer.rememberedValue();
                        // The wrapper is rebuilt only when callback changes or on first
                        // composition, so compactButton receives the same onClick across
                        // recompositions.
                        if (changed || rememberedValue == ComposerConstants.empty) {
                            rememberedValue = new CallbackWrapper(callback, 1);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function0 action = (Function0) rememberedValue;
                        composer.end(false);
                        AppPalette palette = (AppPalette) thirdCapture;
                        // The button's content is remembered under a fixed key and coloured from
                        // the captured palette through PaletteContentLambda.
                        MaterialComponents.compactButton(action, null, false, null,
                                ComposableLambdas.rememberLambda(-1207652346, new PaletteContentLambda(palette, 20), composer), composer, 196608, 30);
                    }
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    Object[] args = new Object[1];
                    ResultValue error = (ResultValue) arg1;
                    args[0] = error;
                    // arg2 is unboxed to a primitive boolean, so a null there throws
                    // NullPointerException before anything is logged.
                    boolean refresh = (Boolean) arg2;
                    Intrinsics.checkNotNullParameter(error, "backendError");
                    // copyOf yields a one-element array holding the error, which is passed as the
                    // format's varargs.
                    Log.e("[Purchases] - ERROR",
                            String.format("Error fetching customer data: %s.", Arrays.copyOf(args, 1)));
                    DeviceCache cache = (DeviceCache) ((CustomerInfoFetcher) firstCapture).deviceCache;
                    String userId = (String) secondCapture;
                    // The cached customer info for this user is removed while holding the cache's
                    // monitor, so the removal cannot interleave with other code synchronized on
                    // the same cache. apply writes the change in the background.
                    synchronized (cache) {
                        Intrinsics.checkNotNullParameter(userId, "appUserID");
                        SharedPreferences.Editor editor = cache.preferences.edit();
                        Intrinsics.checkNotNullExpressionValue(editor, "preferences.edit()");
                        editor.remove(cache.customerInfoKey(userId));
                        editor.apply();
                    }
                    OfflineEntitlementsManager store = (OfflineEntitlementsManager) ((CustomerInfoFetcher) firstCapture).offlineEntitlements;
                    String userId2 = (String) secondCapture;
                    store.getClass();
                    Intrinsics.checkNotNullParameter(userId2, "appUserId");
                    // Offline customer info is computed only when refresh is true, offline
                    // entitlements are enabled and nothing offline is cached for this user yet. In
                    // every other case the error goes straight to the callback through dispatch.
                    if (refresh && store.isEnabled() && ((DeviceCache) store.deviceCache).offlineCustomerInfo(userId2) == null) {
                        CustomerInfoFetcher owner = (CustomerInfoFetcher) firstCapture;
                        OfflineEntitlementsManager store2 = (OfflineEntitlementsManager) owner.offlineEntitlements;
                        String userId3 = (String) secondCapture;
                        Lambda callback = (Lambda) thirdCapture;
                        // Success and failure both end at the same captured callback. The error
                        // lambda also carries the original backend error.
                        store2.calculateOfflineCustomerInfo(userId3, new SuccessLambda(owner, userId3, (Function1) callback, 1),
                                new ErrorLambda(owner, (Function1) callback, error));
                    } else {
                        CustomerInfoFetcher owner = (CustomerInfoFetcher) firstCapture;
                        Lambda callback = (Lambda) thirdCapture;
                        owner.dispatch(new ErrorDispatchLambda((Function1) callback, error, 1));
                    }
                    return Unit.INSTANCE;
                }
            case 21:
                {
                    ResultValue error = (ResultValue) arg1;
                    boolean refresh = (Boolean) arg2;
                    Intrinsics.checkNotNullParameter(error, "error");
                    String message = "Legacy event flush error: " + error + ".";
                    Intrinsics.checkNotNullParameter(message, "msg");
                    Log.e("[Purchases] - ERROR", message);
                    BackendAdapter adapter = (BackendAdapter) secondCapture;
                    List list = (List) thirdCapture;
                    // A new flush over the same adapter and event list, with the same flag, is
                    // queued on the captured events manager after the error is logged.
                    FlushCallback flush = new FlushCallback(refresh, adapter, list, 4);
                    EventsManager.enqueue((EventsManager) firstCapture, flush);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    ResultValue error = (ResultValue) arg1;
                    CacheStatus cacheStatus = (CacheStatus) arg2;
                    Intrinsics.checkNotNullParameter(error, "error");
                    Intrinsics.checkNotNullParameter(cacheStatus, "cacheStatus");
                    // The error is recorded with the request date and cache status, with no
                    // requested or missing ids. Only after that does the error reach the callback.
                    Date date = (Date) secondCapture;
                    ((OfferingsManager) firstCapture).trackResult(date, cacheStatus, error, null, null);
                    ((ResultCallback) thirdCapture).invoke(error);
                    return Unit.INSTANCE;
                }
            case 23:
                {
                    OfferingsResult result = (OfferingsResult) arg1;
                    CacheStatus cacheStatus = (CacheStatus) arg2;
                    Intrinsics.checkNotNullParameter(result, "result");
                    Intrinsics.checkNotNullParameter(cacheStatus, "cacheStatus");
                    Object first = result.requestedIds;
                    Set second = result.missingIds;
                    // The result's requested and missing ids are recorded with the date and cache
                    // status. After that, only the offerings reach the callback.
                    Date date = (Date) secondCapture;
                    ((OfferingsManager) firstCapture).trackResult(date, cacheStatus, null, (Set) first, second);
                    ((ResultCallback) thirdCapture).invoke(result.offerings);
                    return Unit.INSTANCE;
                }
            case 24:
                {
                    ResultValue error = (ResultValue) arg1;
                    ErrorBehavior behavior = (ErrorBehavior) arg2;
                    Intrinsics.checkNotNullParameter(error, "backendError");
                    Intrinsics.checkNotNullParameter(behavior, "errorBehavior");
                    switch (behavior) {
                        case SHOULD_FALLBACK_TO_CACHED_OFFERINGS:
                            {
                                OfferingsCache lock;
                                // The stored offerings JSON is read under two nested locks, the
                                // offerings cache first and its device cache second. Both are
                                // released before any fallback work starts.
                                OfferingsCache holder = lock = ((OfferingsManager) firstCapture).offeringsCache;
                                JSONObject object;
                                synchronized (lock) {
                                    DeviceCache cache = (DeviceCache) holder.deviceCache;
                                    synchronized (cache) {
                                        object = cache.jsonObject((String) cache.offeringsKey.getValue());
                                    }
                                }
                                // With nothing stored on disk, this case behaves exactly like
                                // SHOULD_NOT_FALLBACK.
                                if (object == null) {
                                    OfferingsManager.handleError((OfferingsManager) firstCapture, error, (OfferingsCallback) secondCapture);
                                    break;
                                }
                                LogLevel level = LogLevel.WARN;
                                // The warning is logged only when the configured level is at or
                                // below WARN in LogLevel's declared order.
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    String tag = "[Purchases] - " + level.name();
                                    Intrinsics.checkNotNullParameter(tag, "tag");
                                    Log.w(tag, "Error fetching offerings. Using disk cache.");
                                }
                                // The stored JSON goes through cacheOfferings with no id sets, and
                                // the two captured callbacks receive the outcome.
                                OfferingsManager.cacheOfferings((OfferingsManager) firstCapture, object, null, null,
                                        (OfferingsCallback) secondCapture, (OfferingsCallback) thirdCapture);
                                break;
                            }
                        case SHOULD_NOT_FALLBACK:
                            OfferingsManager.handleError((OfferingsManager) firstCapture, error, (OfferingsCallback) secondCapture);
                            break;
                        // Any other behavior returns without calling either captured callback from
                        // this branch.
                        default:
                            break;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // arg1 is an absolute position, and the second number is read and thrown away.
                    // state.element keeps the total consumed so far.
                    float value = ((Number) arg1).floatValue();
                    ((Number) arg2).floatValue();
                    Ref.FloatRef state = (Ref.FloatRef) firstCapture;
                    // The delta is measured from what was consumed last time, not from the
                    // previous arg1. Example: with element 0, a value of 30 gives delta 30.
                    float delta = value - state.element;
                    ScrollingLogic density = (ScrollingLogic) secondCapture;
                    long scaled = density.toOffset(density.reverseIfNeeded(delta));
                    ScrollingLogic bounds = ((ScrollScopeImpl) thirdCapture).logic;
                    // The delta is reversed if needed and turned into an offset, then dispatched
                    // through the scope's own logic and source. The consumed offset comes back as
                    // a float and is reversed again, so it is expressed the same way as value.
                    float moved = density.reverseIfNeeded(density.toFloat(ScrollingLogic.dispatchScroll(bounds, bounds.source, scaled, 1)));
                    // Only what was consumed is added. If 20 of those 30 were consumed, element
                    // becomes 20, and a next value of 50 yields delta 30, carrying the unconsumed
                    // 10 forward.
                    state.element += moved;
                    return Unit.INSTANCE;
                }
        }
    }
}
