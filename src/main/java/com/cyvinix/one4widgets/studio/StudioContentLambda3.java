package com.cyvinix.one4widgets.studio;

import androidx.compose.foundation.layout.FillElement;

import actions.StyleUpdate;
import actions.TextLabel;
import callbacks.FlowRowContent;
import callbacks.SelectionCallback;
import com.cyvinix.one4widgets.R;
import theme.StudioPalette;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Several three-argument lambdas of the studio screen in one class; {@code selector} picks the body.
 */
public final class StudioContentLambda3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int selector;

    /**
     * The 3 passed to super matches the three arguments that e receives. Which of first, second
     * and third is read, and as what type, depends only on selector.
     */
    public StudioContentLambda3(int selector, Object first, Object second, Object third) {
        super(3);
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Shortcut for selector 2. The slots are not in argument order: value goes to first, suffix to
     * second and palette to third, which is where case 2 reads them.
     */
    public StudioContentLambda3(String suffix, StudioPalette palette, androidx.compose.runtime.MutableState value) {
        super(3);
        this.selector = 2;
        this.second = suffix;
        this.third = palette;
        this.first = value;
    }

    /**
     * Renders the versions section: a hint, a name field, a save button enabled only below 20
     * manually saved versions, and captions for the limit and for an empty list.
     */
    private final Object versionsContent(Object scopeValue, Object composerValue, Object changedValue) {
        androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) scopeValue;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerValue;
        int changed = ((Number) changedValue).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$item");
        if ((changed & 0x51) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical arrangement = app.navigation.ThemeValues.spacedBy(8);
            i0.n_2 modifier = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
            int keyHash = composer.P_2;
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            G0.k.a.getClass();
            kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            app.navigation.ThemeValues.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            app.navigation.ThemeValues.set(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a newly inserted node or when the stored value
            // differs from composer.P_2.
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                k1.f_2.x(keyHash, composer, keyHash, setKeyHash);
            }
            app.navigation.ThemeValues.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions_hint, composer, 0), null, true, 12, false, composer, 3456, 18);
            String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_version_name, composer, 0);
            androidx.compose.runtime.MutableState nameState = (androidx.compose.runtime.MutableState) first;
            String name = (String) nameState.getValue();
            composer.startReplaceGroup(-2116162715);
            boolean nameChanged = composer.changed(nameState);
            Object remembered = composer.rememberedValue();
            // The callback is rebuilt only when nameState changed or the slot still holds the
            // empty marker. Otherwise the remembered StateUpdater instance is reused across
            // passes.
            if (nameChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new StateUpdater(27, nameState);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function1 onNameChange = (kotlin.jvm.functions.Function1) remembered;
            // Closes the group opened by Q(-2116162715). Each Q call in this class is matched by a
            // p(false) before the next sibling starts.
            composer.endReplaceGroup();
            StudioControls.textField(label, name, onNameChange, null, false, 0, composer, 0, 56);
            StudioViewModel viewModel = (StudioViewModel) second;
            // The action captures nameState, so it reads the typed name when it is clicked, not
            // when it is built.
            SaveVersionAction saveAction = new SaveVersionAction(viewModel, nameState, (H0.V0_2) third);
            // Loading is read once per pass. The button's enabled state follows it only when this
            // body is composed again.
            boolean loading = viewModel.isLoading();
            androidx.compose.runtime.MutableState versionsState = viewModel.pendingNodes;
            boolean canSave;
            if (!loading && !D8.n_2.D0((String) nameState.getValue())) {
                List versions = (List) versionsState.getValue();
                int count;
                // An empty list short-circuits to zero without creating an iterator.
                if (versions != null && versions.isEmpty()) {
                    count = 0;
                } else {
                    Iterator iterator = versions.iterator();
                    count = 0;
                    while (iterator.hasNext()) {
                        // The ++count < 0 branch catches int overflow of the counter and ends in a
                        // throw. Only versions whose automatic flag is false are counted.
                        if (!((StudioVersion) iterator.next()).automatic && ++count < 0) {
                            kotlin.collections.CollectionsKt.o0();
                            throw null;
                        }
                    }
                }
                // Only manually saved versions count towards the limit of 20
                if (count < 20) {
                    canSave = true;
                } else {
                    canSave = false;
                }
            } else {
                canSave = false;
            }
            T.A0_2.i(saveAction, null, canSave, null, null, null, StudioComposableSingletons.versionButtonContent, composer, 805306368, 506);
            // The count is computed a second time with the same rule, so the limit caption appears
            // exactly when the button's count test fails. If one limit or filter changes, both
            // must change.
            composer.startReplaceGroup(-2116152112);
            List versions = (List) versionsState.getValue();
            int count;
            if (versions != null && versions.isEmpty()) {
                count = 0;
            } else {
                Iterator iterator = versions.iterator();
                count = 0;
                while (iterator.hasNext()) {
                    if (!((StudioVersion) iterator.next()).automatic && ++count < 0) {
                        kotlin.collections.CollectionsKt.o0();
                        throw null;
                    }
                }
            }
            if (count >= 20) {
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions_limit, composer, 0), null, true, 11, false, composer, 3456, 18);
            }
            composer.endReplaceGroup();
            composer.startReplaceGroup(-2116147215);
            // This test uses the whole list, automatic versions included. Unlike the limit, it is
            // read without a null check.
            if (((List) versionsState.getValue()).isEmpty()) {
                StudioControls.captionText(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_versions_empty, composer, 0), null, true, 0, false, composer, 384, 26);
            }
            composer.endReplaceGroup();
            // Closes the column node opened at U() above, together with the p(false) groups inside
            // it.
            composer.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object e(Object value1, Object value2, Object value3) {
        // The empty marker. Every remember block compares composer.rememberedValue() against it to know whether
        // the slot has ever been filled.
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        i0.n_2 modifier = androidx.compose.ui.Modifier.Companion;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Case 5 follows the default label in the source. Java matches case labels by value, so it
        // is still reached for selector 5.
        switch (this.selector) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope scope = (androidx.compose.foundation.lazy.LazyItemScope) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$item");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_blocks_elements, composer, 0);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F);
                    composer.startReplaceGroup(-1837216923);
                    androidx.compose.runtime.MutableState firstState = (androidx.compose.runtime.MutableState) firstValue;
                    boolean firstChanged = composer.changed(firstState);
                    androidx.compose.runtime.MutableState secondState = (androidx.compose.runtime.MutableState) secondValue;
                    boolean someChanged = firstChanged | composer.changed(secondState);
                    androidx.compose.runtime.MutableState thirdState = (androidx.compose.runtime.MutableState) thirdValue;
                    boolean anyChanged = someChanged | composer.changed(thirdState);
                    Object remembered = composer.rememberedValue();
                    // The click action is rebuilt if any one of the three states changed. Each
                    // composer.f call must still run, which is why the results are combined with |
                    // and not with ||.
                    if (anyChanged || remembered == empty) {
                        remembered = new StateClickAction(firstState, secondState, thirdState, 3);
                        composer.updateRememberedValue(remembered);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
                    composer.endReplaceGroup();
                    StudioControls.actionButton(label, fillMaxWidth, false, false, onClick, composer, 48, 12);
                }
                return unit;
            }
            case 1: {
                B.o0_2 rowScope = (B.o0_2) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$StudioStrip");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Items follow the declaration order of SurfaceKind.getEntries(), and each
                    // gets its own remembered requester and click callback.
                    for (SurfaceKind kind : (Iterable<SurfaceKind>) SurfaceKind.getEntries()) {
                        StudioCanvas canvas = (StudioCanvas) firstValue;
                        boolean selected;
                        if (canvas.getSurface().getKind() == kind) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        composer.startReplaceGroup(1307502039);
                        boolean kindChanged = composer.changed(kind);
                        Object remembered = composer.rememberedValue();
                        // One requester is remembered per kind. It is keyed on kind only, so it
                        // survives changes to selected.
                        if (kindChanged || remembered == empty) {
                            remembered = new F.c_2();
                            composer.updateRememberedValue(remembered);
                        }
                        F.c_2 bringIntoView = (F.c_2) remembered;
                        composer.endReplaceGroup();
                        // The effect gets the same bringIntoView instance that the item's
                        // relocation modifier receives below. The effect is keyed on selected.
                        W.d_2.e(composer, selected, new BringIntoViewEffect(selected, bringIntoView, null));
                        H.d_2 shape = H.e_2.b(14);
                        int[] mapping = SurfaceKindMappings.$SwitchMap$com$cyvinix$one4widgets$studio$SurfaceKind;
                        int labelRes;
                        // Every SurfaceKind needs a case in this switch and in the preview-colour
                        // switch below. A kind missing from either one throws kotlin.NoWhenBranchMatchedException.
                        switch (mapping[kind.ordinal()]) {
                            case 1:
                                labelRes = R.string.studio_material_solid;
                                break;
                            case 2:
                                labelRes = R.string.studio_material_gradient;
                                break;
                            case 3:
                                labelRes = R.string.studio_material_photo;
                                break;
                            case 4:
                                labelRes = R.string.studio_material_glass;
                                break;
                            case 5:
                                labelRes = R.string.studio_transparent;
                                break;
                            default:
                                throw new D5.s_2(0, 0);
                        }
                        String label = androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0);
                        // Each item is 104 wide with 10 of inner padding. Its icon and caption are
                        // spaced 8 apart.
                        androidx.compose.ui.Modifier widthModifier = app.navigation.ThemeValues.width(modifier, 104);
                        // A selected item gets a 2-wide border in the accent colour, and an
                        // unselected one a 1-wide border in the outline colour.
                        float borderWidth = selected ? 2 : 1;
                        StudioPalette palette = (StudioPalette) secondValue;
                        long borderColor;
                        if (selected) {
                            borderColor = palette.accent;
                        } else {
                            borderColor = palette.outline;
                        }
                        androidx.compose.ui.Modifier bordered = g6.u0_2.f(widthModifier, borderWidth, borderColor, shape);
                        N0.g_2 role = new N0.g_2(3);
                        composer.startReplaceGroup(1307527294);
                        CanvasEditor editor = (CanvasEditor) thirdValue;
                        // The non-short-circuit | makes both composer.f calls run on every pass,
                        // so the composer sees both the editor and the kind each time.
                        boolean clickChanged = composer.changed(editor) | composer.changed(kind);
                        Object rememberedClick = composer.rememberedValue();
                        // The selection callback is rebuilt when the editor or the kind changes,
                        // and otherwise the remembered instance is reused.
                        if (clickChanged || rememberedClick == empty) {
                            rememberedClick = new SelectionCallback(editor, 9, kind);
                            composer.updateRememberedValue(rememberedClick);
                        }
                        kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) rememberedClick;
                        composer.endReplaceGroup();
                        androidx.compose.ui.Modifier itemModifier = app.navigation.ThemeValues.padding(androidx.compose.foundation.relocation.a_2.a(androidx.compose.foundation.selection.b_2.b(bordered,
                                selected, role, onSelect), bringIntoView), 10);
                        float spacing = 8;
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(app.navigation.ThemeValues.spacedBy(spacing), androidx.compose.ui.Alignment.Companion.getStart(), composer, 6);
                        int keyHash = composer.P_2;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, itemModifier);
                        G0.k.a.getClass();
                        kotlin.jvm.functions.Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
                        app.navigation.ThemeValues.set(composer, measurePolicy, setMeasurePolicy);
                        kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                        app.navigation.ThemeValues.set(composer, locals, setLocals);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            k1.f_2.x(keyHash, composer, keyHash, setKeyHash);
                        }
                        kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
                        app.navigation.ThemeValues.set(composer, materialized, setModifier);
                        List colors;
                        switch (mapping[kind.ordinal()]) {
                            case 1:
                                {
                                    // Solid repeats the background as both stops, so the gradient
                                    // brush draws a flat fill.
                                    p0.u_2[] stops = new p0.u_2[2];
                                    long startColor = androidx.compose.ui.graphics.ColorKt.Color(canvas.getBackground());
                                    stops[0] = new p0.u_2(startColor);
                                    long endColor = androidx.compose.ui.graphics.ColorKt.Color(canvas.getBackground());
                                    stops[1] = new p0.u_2(endColor);
                                    colors = kotlin.collections.CollectionsKt.k0(stops);
                                    break;
                                }
                            case 2:
                                {
                                    p0.u_2[] stops = new p0.u_2[2];
                                    long startColor = androidx.compose.ui.graphics.ColorKt.Color(canvas.getBackground());
                                    stops[0] = new p0.u_2(startColor);
                                    // Gradient previews run from the canvas background to the
                                    // surface's end colour. The photo and glass previews use fixed
                                    // stops that do not depend on the canvas.
                                    long endColor = androidx.compose.ui.graphics.ColorKt.Color(canvas.getSurface().getEndColor());
                                    stops[1] = new p0.u_2(endColor);
                                    colors = kotlin.collections.CollectionsKt.k0(stops);
                                    break;
                                }
                            case 3:
                                {
                                    p0.u_2[] stops = new p0.u_2[3];
                                    long startColor = androidx.compose.ui.graphics.ColorKt.Color(4290169271L);
                                    stops[0] = new p0.u_2(startColor);
                                    long middleColor = androidx.compose.ui.graphics.ColorKt.Color(4282738268L);
                                    stops[1] = new p0.u_2(middleColor);
                                    long endColor = androidx.compose.ui.graphics.ColorKt.Color(4280298309L);
                                    stops[2] = new p0.u_2(endColor);
                                    colors = kotlin.collections.CollectionsKt.k0(stops);
                                    break;
                                }
                            case 4:
                                {
                                    p0.u_2[] stops = new p0.u_2[2];
                                    long startColor = androidx.compose.ui.graphics.ColorKt.Color(1145924986);
                                    stops[0] = new p0.u_2(startColor);
                                    long endColor = androidx.compose.ui.graphics.ColorKt.Color(578720154);
                                    stops[1] = new p0.u_2(endColor);
                                    colors = kotlin.collections.CollectionsKt.k0(stops);
                                    break;
                                }
                            case 5:
                                {
                                    p0.u_2[] stops = new p0.u_2[2];
                                    // Both stops are transparent, so the preview box shows only
                                    // its outline border.
                                    long transparent = p0.u_2.f;
                                    stops[0] = new p0.u_2(transparent);
                                    stops[1] = new p0.u_2(transparent);
                                    colors = kotlin.collections.CollectionsKt.k0(stops);
                                    break;
                                }
                            default:
                                throw new D5.s_2(0, 0);
                        }
                        // The 8 held in spacing is also passed to H.e_2.b for the preview's shape
                        // and border. Changing the gap therefore changes those too.
                        androidx.compose.ui.Modifier previewModifier = g6.u0_2.f(androidx.compose.foundation.a_2.a(app.navigation.ThemeValues.height(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F),
                                44), new p0.E_2(colors, 0L, 9187343241974906880L), H.e_2.b(spacing)), 1, palette.outline, H.e_2.b(spacing));
                        androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                        int boxKeyHash = composer.P_2;
                        androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, previewModifier);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                            composer.createNode(constructor);
                        } else {
                            composer.useNode();
                        }
                        app.navigation.ThemeValues.set(composer, boxPolicy, setMeasurePolicy);
                        app.navigation.ThemeValues.set(composer, boxLocals, setLocals);
                        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                            k1.f_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash);
                        }
                        app.navigation.ThemeValues.set(composer, boxMaterialized, setModifier);
                        long textColor;
                        // Only the solid preview adapts its sample text to the background. The
                        // other kinds use palette.content.
                        if (kind == SurfaceKind.SOLID) {
                            ColorContrast contrast = ColorContrast.INSTANCE;
                            long background = canvas.getBackground();
                            // Black or white, whichever contrasts more with the background
                            long foreground = 4278190080L;
                            // On a tie in contrast ratio, black is kept because the test is >=.
                            if (!(ColorContrast.contrastRatio(4278190080L, background) >= ColorContrast.contrastRatio(4294967295L, background))) {
                                foreground = 4294967295L;
                            }
                            textColor = androidx.compose.ui.graphics.ColorKt.Color(foreground);
                        } else {
                            textColor = palette.content;
                        }
                        T.S2_2.b("Aa", null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                ((T.X2_2) composer.consume(T.Y2_2.a)).h, composer, 6, 0, 65530);
                        // Closes the preview box. The p(true) after the caption closes the item
                        // column, so every kind emits two nested nodes.
                        composer.endNode();
                        StudioControls.captionText(label, null, false, 11, selected, composer, 3072, 6);
                        composer.endNode();
                    }
                }
                return unit;
            }
            case 2: {
                B.o0_2 rowScope = (B.o0_2) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$TextButton");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = String.valueOf(((Number) ((androidx.compose.runtime.MutableState) firstValue).getValue()).floatValue());
                    // The float goes through String.valueOf before BigDecimal, so the decimal
                    // digits start from the float's short printed form and not its full binary
                    // expansion. Rounding keeps 6 significant digits: 1.2345678 gives 1.23457, and
                    // 3.0 gives 3.0, which becomes 3 after the trailing zeros are stripped.
                    BigDecimal rounded = new BigDecimal(text).round(new MathContext(6));
                    BigDecimal normalized;
                    // Zero is rebuilt as an unscaled zero with scale 0, so a value of 0.0 always
                    // prints as "0" whatever scale the rounded zero carried.
                    if (rounded.signum() == 0) {
                        BigInteger zero = BigInteger.ZERO;
                        normalized = new BigDecimal(zero, 0);
                    } else {
                        normalized = rounded.stripTrailingZeros();
                    }
                    // toPlainString keeps the label free of exponent notation. 1.0E7 strips to
                    // 1E+7 but prints as 10000000, and the suffix from second is appended after
                    // it.
                    StudioControls.captionText(S6.p0_2.r(normalized.toPlainString()).append((String) secondValue).toString(), null, false, 12,
                            true, composer, 27648, 6);
                    // A gap of 6 separates the value text from the trailing icon.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(composer, app.navigation.ThemeValues.width(modifier, 6));
                    T.q0_2.a(n9.b_2.o(), null, app.navigation.ThemeValues.size(modifier, 14), ((StudioPalette) thirdValue).secondaryContent, composer,
                            432, 0);
                }
                return unit;
            }
            case 3: {
                B.U_2 flowScope = (B.U_2) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flowScope, "$this$FlowRow");
                if ((changed & 0x51) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The position in this list is the section index sent to FocusSectionAction
                    // and compared with getFocusedIndex. Reordering or inserting titles changes
                    // which index each chip focuses.
                    Iterable titles = kotlin.collections.CollectionsKt.k0(new Integer[]{NodeKindLabels.labelRes(((StudioNode) firstValue).getKind()),
                            R.string.studio_appearance, R.string.inspector_geometry, R.string.studio_tap_action});
                    int capacity = i8.o_2.q0(titles, 10);
                    ArrayList list = new ArrayList<>(capacity);
                    int index = 0;
                    for (Object title : titles) {
                        int nextIndex = index + 1;
                        // The index < 0 branch catches int overflow of the running index and ends
                        // in a throw.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.p0();
                            throw null;
                        }
                        int titleRes = ((Number) title).intValue();
                        Integer boxedIndex = index;
                        Integer boxedTitle = titleRes;
                        list.add(new h8.j(boxedIndex, boxedTitle));
                        index = nextIndex;
                    }
                    for (kotlin.Pair entry : (ArrayList<kotlin.Pair>) list) {
                        int sectionIndex = ((Number) entry.m).intValue();
                        int sectionTitle = ((Number) entry.n).intValue();
                        StudioViewModel viewModel = (StudioViewModel) secondValue;
                        boolean selected = viewModel.getFocusedIndex() == sectionIndex;
                        FocusSectionAction onClick = new FocusSectionAction(viewModel, sectionIndex, 0);
                        e0.a_2 labelContent = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1117774408, true, new TextLabel(sectionTitle, 3), composer, 54);
                        // This value is read but not used further in this body.
                        float chipDefaultsValue = T.k0_2.a;
                        StudioPalette palette = (StudioPalette) thirdValue;
                        T.Q.c(selected, onClick, labelContent, null, false, null, null,
                                T.k0_2.b(0L, 0L, p0.u_2.b(0.12F, palette.accent), palette.content, composer, 3455), null, null, composer, 384, 0,
                                3832);
                    }
                }
                return unit;
            }
            case 4: {
                B.v_2 constraintsScope = (B.v_2) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(constraintsScope, "$this$BoxWithConstraints");
                // When the low bits under 0xe are all zero, the scope's change state is filled in
                // from composer.changed(constraintsScope) as 4 or 2. Only after that is the 0x5b mask
                // compared with 18, and a match together with composer.getSkipping() is the only way to
                // reach K().
                if ((((changed & 0xe) == 0 ? changed | (composer.changed(constraintsScope) ? 4 : 2) : changed) & 0x5b) == 18 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Three items per row, minus the two 8dp gaps
                    float itemWidth = (constraintsScope.b() - 16) / 3;
                    float spacing = 8;
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical horizontalArrangement = app.navigation.ThemeValues.spacedBy(spacing);
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical verticalArrangement = app.navigation.ThemeValues.spacedBy(spacing);
                    StudioPalette palette = (StudioPalette) firstValue;
                    kotlin.Pair pair = (kotlin.Pair) secondValue;
                    kotlin.jvm.functions.Function1 onSelect = (kotlin.jvm.functions.Function1) thirdValue;
                    // Each FlowRow cell gets the computed itemWidth, so three items fill a row of
                    // width b().
                    B.M_2.a(null, horizontalArrangement, verticalArrangement, 0, 0, null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(807767086, true, new FlowRowContent(itemWidth, palette, pair, onSelect, 1), composer, 54), composer,
                            1573296, 57);
                }
                return unit;
            }
            case 6:
                // The versions list is in its own method, and it reads first, second and third as
                // the name state, the view model and the H0.V0_2 value.
                return versionsContent(value1, value2, value3);
            // Any selector not matched by a case lands here and casts its arguments as JSON input.
            // A composable selector routed here fails on the first cast.
            default: {
                JSONObject body = (JSONObject) value1;
                n7.z_2 originalDataSource = (n7.z_2) value2;
                String responsePayload = (String) value3;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(originalDataSource, "originalDataSource");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(responsePayload, "responsePayload");
                v7.e_2.a((v7.e_2) firstValue, body, originalDataSource, responsePayload, (v7.d_2) secondValue, (v7.d_2) thirdValue);
                return unit;
            }
            case 5: {
                B.o0_2 rowScope = (B.o0_2) value1;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value2;
                int changed = ((Number) value3).intValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowScope, "$this$FormatRow");
                // The filled-in bits are written back into changed because the option rows below
                // receive changed & 0xe | 0x6000. That way they see the same state for rowScope
                // that this body resolved.
                if ((changed & 0xe) == 0) {
                    changed |= composer.changed(rowScope) ? 4 : 2;
                }
                // This case inverts the usual test. Rendering happens inside the if and returns
                // early, so the K() at the end runs only when the check fails.
                if ((changed & 0x5b) != 18 || !composer.getSkipping()) {
                    composer.startReplaceGroup(127226187);
                    TextAlignment start = TextAlignment.START;
                    v0.e_2 alignLeftIcon = g9.l_2.q;
                    // Each icon is built once and cached in a static field. Later passes reuse it,
                    // so edits to the path commands take effect only in a fresh process.
                    if (alignLeftIcon == null) {
                        v0.d_2 builder = new v0.d_2("AutoMirrored.Rounded.FormatAlignLeft", true);
                        int fillType = v0.z_2.a;
                        long black = p0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fill = new p0.T_2(black);
                        L3.l_2 path = new L3.l_2(6, false);
                        path.m(14.0F, 15.0F);
                        path.k(4.0F, 15.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.j(10.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.f();
                        path.m(14.0F, 7.0F);
                        path.k(4.0F, 7.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.j(10.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.f();
                        path.m(4.0F, 13.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 11.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.f();
                        path.m(4.0F, 21.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 19.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.f();
                        path.m(3.0F, 4.0F);
                        path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 3.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.f();
                        v0.d_2.a(builder, path.m, 0, fill);
                        alignLeftIcon = builder.b();
                        g9.l_2.q = alignLeftIcon;
                    }
                    Integer startLabel = R.string.studio_align_start;
                    kotlin.Triple startOption = new h8.p_2(start, alignLeftIcon, startLabel);
                    TextAlignment center = TextAlignment.CENTER;
                    v0.e_2 alignCenterIcon = R4.f_2.h;
                    if (alignCenterIcon == null) {
                        v0.d_2 builder = new v0.d_2("Rounded.FormatAlignCenter", false);
                        int fillType = v0.z_2.a;
                        long black = p0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fill = new p0.T_2(black);
                        L3.l_2 path = B.H_2.e(7.0F, 16.0F);
                        path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.j(8.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(8.0F, 15.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.f();
                        path.m(4.0F, 21.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 19.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.f();
                        path.m(4.0F, 13.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 11.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.f();
                        path.m(7.0F, 8.0F);
                        path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.j(8.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(8.0F, 7.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.f();
                        path.m(3.0F, 4.0F);
                        path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 3.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.f();
                        v0.d_2.a(builder, path.m, 0, fill);
                        alignCenterIcon = builder.b();
                        R4.f_2.h = alignCenterIcon;
                    }
                    Integer centerLabel = R.string.studio_align_center;
                    kotlin.Triple centerOption = new h8.p_2(center, alignCenterIcon, centerLabel);
                    TextAlignment end = TextAlignment.END;
                    v0.e_2 alignRightIcon = h3.A_2.a;
                    if (alignRightIcon == null) {
                        v0.d_2 builder = new v0.d_2("AutoMirrored.Rounded.FormatAlignRight", true);
                        int fillType = v0.z_2.a;
                        long black = p0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fill = new p0.T_2(black);
                        L3.l_2 path = new L3.l_2(6, false);
                        path.m(4.0F, 21.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 19.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.f();
                        path.m(10.0F, 17.0F);
                        path.j(10.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(10.0F, 15.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.f();
                        path.m(4.0F, 13.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 11.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.f();
                        path.m(10.0F, 9.0F);
                        path.j(10.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(10.0F, 7.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.o(0.45F, 1.0F, 1.0F, 1.0F);
                        path.f();
                        path.m(3.0F, 4.0F);
                        path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.j(16.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(4.0F, 3.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.f();
                        v0.d_2.a(builder, path.m, 0, fill);
                        alignRightIcon = builder.b();
                        h3.A_2.a = alignRightIcon;
                    }
                    kotlin.Triple[] alignOptions = new kotlin.Triple[3];
                    alignOptions[0] = startOption;
                    alignOptions[1] = centerOption;
                    Integer endLabel = R.string.studio_align_end;
                    alignOptions[2] = new h8.p_2(end, alignRightIcon, endLabel);
                    Iterator iterator = kotlin.collections.CollectionsKt.k0(alignOptions).iterator();
                    StudioNode node;
                    StudioViewModel viewModel;
                    StudioStyle style;
                    // The three casts are repeated inside the loop, before the exit test, so node,
                    // viewModel and style are definitely assigned after the loop. The justify
                    // option below uses them even when the option list is empty.
                    while (true) {
                        boolean hasNext = iterator.hasNext();
                        node = (StudioNode) thirdValue;
                        viewModel = (StudioViewModel) secondValue;
                        style = (StudioStyle) firstValue;
                        if (!hasNext) {
                            break;
                        }
                        kotlin.Triple option = (kotlin.Triple) iterator.next();
                        TextAlignment alignment = (TextAlignment) option.m;
                        v0.e_2 icon = (v0.e_2) option.n;
                        int labelRes = ((Number) option.o).intValue();
                        boolean selected;
                        // A horizontal option shows as selected only while justify is off. With
                        // justify on, none of the three options is highlighted, even though the
                        // stored alignment is kept.
                        if (!style.getJustifyText() && style.getAlignment() == alignment) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        // Horizontal options pass 20 as the final StyleUpdate argument, and
                        // vertical options below pass 21.
                        StudioSections.formatOption(rowScope, selected, androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0), new StyleUpdate(viewModel, node, style, alignment, 20),
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1245990370, true, new FormatOptionIcon(icon, selected, 0), composer, 54), composer, changed & 0xe | 0x6000);
                    }
                    // Closes the group opened by Q(127226187). The vertical options below are
                    // emitted outside that group.
                    composer.endReplaceGroup();
                    boolean justifyText = style.getJustifyText();
                    String justifyLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_text_justify, composer, 0);
                    // Justify is a toggle that is separate from the three alignments, and its
                    // selected state comes straight from getJustifyText.
                    StyleToggleAction justifyAction = new StyleToggleAction(0, viewModel, node, style);
                    e0.a_2 justifyIcon = androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(496150295, true, new JustifyIcon(style, 0), composer, 54);
                    // Each option row receives the row-scope bits from changed together with the
                    // constant 0x6000.
                    int optionChanged = changed & 0xe | 0x6000;
                    StudioSections.formatOption(rowScope, justifyText, justifyLabel, justifyAction, justifyIcon, composer, optionChanged);
                    // A gap of 6 separates the horizontal group, including justify, from the
                    // vertical options.
                    androidx.compose.foundation.layout.SpacerKt.Spacer(composer, app.navigation.ThemeValues.width(modifier, 6));
                    TextVerticalAlignment top = TextVerticalAlignment.TOP;
                    v0.e_2 topIcon = n9.b_2.A();
                    Integer topLabel = R.string.studio_vertical_top;
                    kotlin.Triple topOption = new h8.p_2(top, topIcon, topLabel);
                    TextVerticalAlignment verticalCenter = TextVerticalAlignment.CENTER;
                    v0.e_2 verticalCenterIcon = i3.s_2.f;
                    if (verticalCenterIcon == null) {
                        v0.d_2 builder = new v0.d_2("Rounded.VerticalAlignCenter", false);
                        int fillType = v0.z_2.a;
                        long black = p0.u_2.b;
                        androidx.compose.ui.graphics.SolidColor fill = new p0.T_2(black);
                        L3.l_2 path = new L3.l_2(6, false);
                        path.m(9.21F, 19.0F);
                        path.k(11.0F, 19.0F);
                        path.s(3.0F);
                        path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.o(1.0F, -0.45F, 1.0F, -1.0F);
                        path.s(-3.0F);
                        path.j(1.79F);
                        path.h(0.45F, 0.0F, 0.67F, -0.54F, 0.35F, -0.85F);
                        path.l(-2.79F, -2.79F);
                        path.h(-0.2F, -0.2F, -0.51F, -0.2F, -0.71F, 0.0F);
                        path.l(-2.79F, 2.79F);
                        path.h(-0.31F, 0.31F, -0.09F, 0.85F, 0.36F, 0.85F);
                        path.f();
                        path.m(14.79F, 5.0F);
                        path.k(13.0F, 5.0F);
                        path.k(13.0F, 2.0F);
                        path.h(0.0F, -0.55F, -0.45F, -1.0F, -1.0F, -1.0F);
                        path.o(-1.0F, 0.45F, -1.0F, 1.0F);
                        path.s(3.0F);
                        path.k(9.21F, 5.0F);
                        path.h(-0.45F, 0.0F, -0.67F, 0.54F, -0.36F, 0.85F);
                        path.l(2.79F, 2.79F);
                        path.h(0.2F, 0.2F, 0.51F, 0.2F, 0.71F, 0.0F);
                        path.l(2.79F, -2.79F);
                        path.h(0.32F, -0.31F, 0.1F, -0.85F, -0.35F, -0.85F);
                        path.f();
                        path.m(4.0F, 12.0F);
                        path.h(0.0F, 0.55F, 0.45F, 1.0F, 1.0F, 1.0F);
                        path.j(14.0F);
                        path.h(0.55F, 0.0F, 1.0F, -0.45F, 1.0F, -1.0F);
                        path.o(-0.45F, -1.0F, -1.0F, -1.0F);
                        path.k(5.0F, 11.0F);
                        path.h(-0.55F, 0.0F, -1.0F, 0.45F, -1.0F, 1.0F);
                        path.f();
                        v0.d_2.a(builder, path.m, 0, fill);
                        verticalCenterIcon = builder.b();
                        i3.s_2.f = verticalCenterIcon;
                    }
                    kotlin.Triple[] verticalOptions = new kotlin.Triple[3];
                    verticalOptions[0] = topOption;
                    Integer verticalCenterLabel = R.string.studio_vertical_center;
                    verticalOptions[1] = new h8.p_2(verticalCenter, verticalCenterIcon, verticalCenterLabel);
                    TextVerticalAlignment bottom = TextVerticalAlignment.BOTTOM;
                    v0.e_2 bottomIcon = h3.A_2.G();
                    Integer bottomLabel = R.string.studio_vertical_bottom;
                    verticalOptions[2] = new h8.p_2(bottom, bottomIcon, bottomLabel);
                    // Vertical options have no justify exception. Exactly the option equal to
                    // getVerticalAlignment is selected.
                    for (kotlin.Triple option : (List<kotlin.Triple>) kotlin.collections.CollectionsKt.k0(verticalOptions)) {
                        TextVerticalAlignment alignment = (TextVerticalAlignment) option.m;
                        v0.e_2 icon = (v0.e_2) option.n;
                        int labelRes = ((Number) option.o).intValue();
                        boolean selected;
                        if (style.getVerticalAlignment() == alignment) {
                            selected = true;
                        } else {
                            selected = false;
                        }
                        StudioSections.formatOption(rowScope, selected, androidx.compose.ui.res.StringResources_androidKt.stringResource(labelRes, composer, 0), new StyleUpdate(viewModel, node, style, alignment, 21),
                                androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2128414251, true, new FormatOptionIcon(icon, selected, 1), composer, 54), composer, optionChanged);
                    }
                    return unit;
                }
                composer.skipToGroupEnd();
                return unit;
            }
        }
    }
}
