// Kinds of StudioContentLambda3 that no file of the program constructs, moved verbatim; left out of the build
// (README): the shortcut constructor that fixes selector 2, and the branches of invoke for selectors 1 (the surface
// kind strip), 2 (a value button's label), 3 (the inspector's section chips), 4 (a three-column FlowRow of options)
// and the default branch (RevenueCat's offerings response, a library copy). Only selectors 0, 5 and 6 are built
// (StudioLazyContent, StudioSections.AlignmentSection, StudioCallbackLambda kind 6).
package com.cyvinix.one4widgets.studio;

import actions.TextLabel;
import callbacks.FlowRowContent;
import callbacks.SelectionCallback;
import theme.StudioPalette;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import org.json.JSONObject;

final class StudioContentLambda3Uncalled {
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

    public final Object e(Object value1, Object value2, Object value3) {
        switch (this.selector) {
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
        }
    }
}
