package com.cyvinix.one4widgets.studio;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * caseId picks which of three screens is drawn. Field names do not match their content in every
 * case. For example, colors holds a Context in case 2 and a StudioCollection in case 1.
 */
public final class StudioPanelContent extends v8.l_2 implements u8.e_2 {
    public final int caseId;
    public final Object colors;
    public final Object document;
    public final Object extra;
    public final W.V_2 formulaState;
    public final Object result;
    public final Object onChange;
    public final Object text;
    public final Object typeOrScope;
    public final Object error;

    /**
     * caseId 2 draws only the submit button. Here colors holds the Context and document holds a
     * state.
     */
    public StudioPanelContent(W.V_2 formulaState, W.V_2 textState, Context context, W.V_2 errorState, W.V_2 changeState, W.V_2 extraState, L8.e_2 scope, W.V_2 resultState, W.V_2 documentState) {
        super(2);
        this.caseId = 2;
        this.formulaState = formulaState;
        this.text = textState;
        this.colors = context;
        this.error = errorState;
        this.onChange = changeState;
        this.extra = extraState;
        this.typeOrScope = scope;
        this.result = resultState;
        this.document = documentState;
    }

    /**
     * caseId 1 draws the template card. Here text holds the template, colors the collection, error
     * the pending state and extra the Context.
     */
    public StudioPanelContent(WidgetDocument document, WidgetTemplate template, W.V_2 formulaState, StudioCollection collection, W.V_2 pendingState, u8.c_2 onChange, Context context, L8.e_2 scope, W.V_2 resultState) {
        super(2);
        this.caseId = 1;
        this.document = document;
        this.text = template;
        this.formulaState = formulaState;
        this.colors = collection;
        this.error = pendingState;
        this.onChange = onChange;
        this.extra = context;
        this.typeOrScope = scope;
        this.result = resultState;
    }

    /**
     * caseId 0 draws the formula editor. Here extra holds the globals map, typeOrScope the global
     * type and result the evaluation outcome.
     */
    public StudioPanelContent(String text, d7.g_2 colors, Throwable error, u8.c_2 onChange, LinkedHashMap globals, GlobalType type, W.V_2 formulaState, Object result, WidgetDocument document) {
        super(2);
        this.caseId = 0;
        this.text = text;
        this.colors = colors;
        this.error = error;
        this.onChange = onChange;
        this.extra = globals;
        this.typeOrScope = type;
        this.formulaState = formulaState;
        this.result = result;
        this.document = document;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0.n_2 modifier = i0.n_2.a;
        h8.z_2 unit = h8.z_2.a;
        switch (this.caseId) {
            case 0: {
                W.p_2 composer = (W.p_2) obj;
                // The body is skipped through K() only when the flags masked with 0xb equal 2 and
                // x() is true.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.x()) {
                    composer.K();
                } else {
                    i0.q_2 columnModifier = i3.s_2.K(androidx.compose.foundation.layout.c_2.e(modifier, 0.0f, 480, 1), i3.s_2.C(composer));
                    B.f_2 spacing = B.i_2.g(12);
                    i0.g_2 start = i0.b_2.y;
                    B.y_2 columnPolicy = B.w_2.a(spacing, start, composer, 6);
                    int hash = composer.P_2;
                    W.f0_2 locals = composer.m();
                    i0.q_2 materialized = i0.a_2.c(composer, columnModifier);
                    G0.k.a.getClass();
                    G0.i_2 constructor = G0.j.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    // Every layout below repeats this sequence in the same order: measure policy,
                    // then locals, then the hash check, then the modifier.
                    G0.h_2 setMeasurePolicy = G0.j.f;
                    W.d_2.W(composer, columnPolicy, setMeasurePolicy);
                    G0.h_2 setLocals = G0.j.e;
                    W.d_2.W(composer, locals, setLocals);
                    G0.h_2 setHash = G0.j.g;
                    if (composer.O || !v8.k.b(composer.G(), hash)) {
                        k1.f_2.x(hash, composer, hash, setHash);
                    }
                    G0.h_2 setModifier = G0.j.d;
                    W.d_2.W(composer, materialized, setModifier);
                    StudioWidgets.label(R4.f_2.q0(R.string.studio_formula_hint, composer), null, true, 12, false, composer, 3456, 18);
                    W.V_2 mutableState = this.formulaState;
                    V0.A_2 value = (V0.A_2) mutableState.getValue();
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    composer.Q(-1507210623);
                    String text = (String) this.text;
                    boolean textChanged = composer.f(text);
                    Object cachedSemantics = composer.G();
                    W.P empty = W.l_2.a;
                    // A new N0.l_2 is built only when text changed or nothing is cached yet.
                    // Otherwise the earlier instance is reused.
                    if (textChanged || cachedSemantics == empty) {
                        cachedSemantics = new N0.l_2(text, 19);
                        composer.a0(cachedSemantics);
                    }
                    u8.c_2 semantics = (u8.c_2) cachedSemantics;
                    composer.p(false);
                    i0.q_2 fieldModifier = N0.k.a(fillMaxWidth, false, semantics);
                    U0.v_2 fontFamily = U0.i_2.o;
                    long fontSize = x8.a_2.M(14);
                    d7.g_2 colors = (d7.g_2) this.colors;
                    long textColor = colors.e;
                    P0.J_2 textStyle = new P0.J_2(textColor, fontSize, null, fontFamily, 0L, 0, 0L, 16777180);
                    // Error styling needs both a formula for which D0 is false and a non-null
                    // error, so an empty field is never marked as an error.
                    boolean isError = !D8.n_2.D0(((V0.A_2) mutableState.getValue()).a.m) && (Throwable) this.error != null;
                    H.d_2 fieldShape = H.e_2.b(16);
                    composer.Q(-1507200860);
                    long highlightColor = colors.h;
                    boolean highlightChanged = composer.e(highlightColor);
                    long baseColor = colors.e;
                    boolean colorsChanged = highlightChanged | composer.e(baseColor);
                    Object cachedTransformation = composer.G();
                    // Highlight and base colour are both keys, so a change to either rebuilds the
                    // transformation.
                    if (colorsChanged || cachedTransformation == empty) {
                        cachedTransformation = new FormulaHighlightTransformation(highlightColor, baseColor);
                        composer.a0(cachedTransformation);
                    }
                    FormulaHighlightTransformation transformation = (FormulaHighlightTransformation) cachedTransformation;
                    composer.p(false);
                    T.f1_2 fieldDefaults = T.f1_2.a;
                    long containerColor = colors.d;
                    T.O2_2 fieldColors = T.f1_2.c(0L, 0L, 0L, 0L, 0L, colors.h, containerColor, composer, 2147477503);
                    composer.Q(-1507215514);
                    u8.c_2 onChange = (u8.c_2) this.onChange;
                    boolean onChangeChanged = composer.f(onChange);
                    Object cachedOnValueChange = composer.G();
                    // The field's change handler uses caseId 3, which applies the 1024-character
                    // limit. It is keyed on onChange only.
                    if (onChangeChanged || cachedOnValueChange == empty) {
                        cachedOnValueChange = new StudioValueCallback(onChange, mutableState, 3);
                        composer.a0(cachedOnValueChange);
                    }
                    u8.c_2 onValueChange = (u8.c_2) cachedOnValueChange;
                    composer.p(false);
                    T.p1_2.a(value, onValueChange, fieldModifier, false, textStyle, null, isError, transformation, null, null, false, 6, 3, fieldShape, fieldColors, composer, 0, 905969664, 1286104);
                    // The same value, 14, goes both to resultShape and to the outer i(...) call.
                    float radius = 14;
                    H.d_2 resultShape = H.e_2.b(radius);
                    i0.q_2 resultModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.a_2.b(fillMaxWidth, colors.c_3, resultShape), radius);
                    B.y_2 resultPolicy = B.w_2.a(B.i_2.g(5), start, composer, 6);
                    int resultHash = composer.P_2;
                    W.f0_2 resultLocals = composer.m();
                    i0.q_2 resultMaterialized = i0.a_2.c(composer, resultModifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, resultPolicy, setMeasurePolicy);
                    W.d_2.W(composer, resultLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), resultHash)) {
                        k1.f_2.x(resultHash, composer, resultHash, setHash);
                    }
                    W.d_2.W(composer, resultMaterialized, setModifier);
                    StudioWidgets.label(R4.f_2.q0(R.string.studio_formula_result, composer), null, true, 11, false, composer, 3456, 18);
                    composer.Q(1359627643);
                    String resultText;
                    // When D0 is true for the formula, the recipes string is shown instead of a
                    // result.
                    if (D8.n_2.D0(((V0.A_2) mutableState.getValue()).a.m)) {
                        resultText = R4.f_2.q0(R.string.studio_formula_recipes, composer);
                    } else {
                        // A result that is an h8.l_2 is never cast. The text then comes from
                        // h8.m_2.a(result).
                        FormulaValue evaluated = (FormulaValue) (this.result instanceof h8.l_2 ? null : this.result);
                        // A null value, or a null asString(), falls through to the failure
                        // message.
                        if (evaluated == null || (resultText = evaluated.asString()) == null) {
                            Throwable failure = h8.m_2.a(this.result);
                            if (failure != null) {
                                resultText = failure.getMessage();
                            } else {
                                resultText = null;
                            }
                            if (resultText == null) {
                                // resultText always ends non-null, so the label is never given
                                // null.
                                resultText = "";
                            }
                        }
                    }
                    composer.p(false);
                    StudioWidgets.label(resultText, null, false, 13, false, composer, 3072, 22);
                    composer.p(true);
                    String insertLabel = R4.f_2.q0(R.string.studio_formula_insert, composer);
                    // The list starts with an empty string, followed by the keys of the globals
                    // map.
                    ArrayList keys = i8.m_2.c1(i3.s_2.u(""), i8.m_2.g1((Iterable) ((LinkedHashMap) this.extra).keySet()));
                    WidgetDocument widgetDocument = (WidgetDocument) this.document;
                    DocumentKeyLabel keyLabel = new DocumentKeyLabel(widgetDocument, 1);
                    composer.Q(-1507169842);
                    boolean insertChanged = composer.f(onChange);
                    Object cachedInsert = composer.G();
                    if (insertChanged || cachedInsert == empty) {
                        // The two-argument constructor gives the key-insertion branch, which does
                        // nothing when D0(key) is true.
                        cachedInsert = new StudioValueCallback(mutableState, onChange);
                        composer.a0(cachedInsert);
                    }
                    u8.c_2 onInsert = (u8.c_2) cachedInsert;
                    composer.p(false);
                    W.N0_2 formulaValue = mutableState;
                    StudioWidgets.dropdownField(insertLabel, "", keys, keyLabel, onInsert, composer, 560);
                    StudioWidgets.label(R4.f_2.q0(R.string.studio_formula_recipes, composer), null, true, 12, false, composer, 3456, 18);
                    GlobalType globalType = (GlobalType) this.typeOrScope;
                    int typeIndex;
                    // A null type gives -1. Any index other than 1 to 4 falls to the two generic
                    // recipes.
                    if (globalType != null) {
                        typeIndex = GlobalTypeSwitchMap.$SwitchMap$com$cyvinix$one4widgets$studio$GlobalType[globalType.ordinal()];
                    } else {
                        typeIndex = -1;
                    }
                    Iterable recipes;
                    if (typeIndex != 1) {
                        if (typeIndex != 2) {
                            if (typeIndex != 3) {
                                if (typeIndex != 4) {
                                    recipes = i8.n_2.k0(new String[]{"formatTime(clock.now, \"HH:mm\")", "music.isPlaying ? music.title : \"Ready to play\""});
                                } else {
                                    recipes = i3.s_2.u("clock.now");
                                }
                            } else {
                                recipes = i8.n_2.k0(new String[]{"music.isPlaying", "battery.level < 20"});
                            }
                        } else {
                            recipes = i8.n_2.k0(new String[]{"battery.level", "clamp(battery.level, 12, 80)"});
                        }
                    } else {
                        recipes = i3.s_2.u("battery.level < 20 ? color(\"#FFE0393E\") : color(\"#FFCCE28A\")");
                    }
                    composer.Q(-1507139651);
                    for (String recipe : (Iterable<String>) recipes) {
                        composer.Q(1359673524);
                        // Keyed on both onChange and recipe, so each recipe row keeps its own
                        // click action.
                        boolean recipeChanged = composer.f(onChange) | composer.f(recipe);
                        Object cachedClick = composer.G();
                        if (recipeChanged || cachedClick == empty) {
                            cachedClick = new FormulaRecipeAction(0, recipe, onChange, formulaValue);
                            composer.a0(cachedClick);
                        }
                        u8.a_2 onClick = (u8.a_2) cachedClick;
                        composer.p(false);
                        T.A0_2.i(onClick, null, false, null, null, null, e0.f_2.b(1484705821, new T.D2_2(recipe, 2), composer), composer, 805306368, 510);
                    }
                    composer.p(false);
                    // References are read from the current formula text. The label only appears
                    // when at least one name is found, with names joined by " · ".
                    Set references = FormulaParser.INSTANCE.referencedNames(((V0.A_2) formulaValue.getValue()).a.m);
                    composer.Q(-1507133188);
                    if (!((Collection) references).isEmpty()) {
                        StudioWidgets.label(i8.m_2.P0((Iterable) references, " · ", null, null, null, 62), null, true, 10, false, composer, 3456, 18);
                    }
                    composer.p(false);
                    composer.p(true);
                }
                return unit;
            }
            case 1: {
                W.p_2 composer = (W.p_2) obj;
                // Same skip rule as case 0: K() only when the flags masked with 0xb equal 2 and
                // x() is true.
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.x()) {
                    composer.K();
                } else {
                    B.y_2 columnPolicy = B.w_2.a(B.i_2.g(14), i0.b_2.y, composer, 6);
                    int hash = composer.P_2;
                    W.f0_2 locals = composer.m();
                    i0.q_2 materialized = i0.a_2.c(composer, modifier);
                    G0.k.a.getClass();
                    G0.i_2 constructor = G0.j.b;
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    G0.h_2 setMeasurePolicy = G0.j.f;
                    W.d_2.W(composer, columnPolicy, setMeasurePolicy);
                    G0.h_2 setLocals = G0.j.e;
                    W.d_2.W(composer, locals, setLocals);
                    G0.h_2 setHash = G0.j.g;
                    if (composer.O || !v8.k.b(composer.G(), hash)) {
                        k1.f_2.x(hash, composer, hash, setHash);
                    }
                    G0.h_2 setModifier = G0.j.d;
                    W.d_2.W(composer, materialized, setModifier);
                    FillElement fillMaxWidth = androidx.compose.foundation.layout.c_2.a;
                    i0.q_2 previewModifier = androidx.compose.foundation.layout.c_2.c(fillMaxWidth, 210);
                    WidgetDocument widgetDocument = (WidgetDocument) this.document;
                    WidgetPreview.preview(widgetDocument, previewModifier, composer, 56);
                    i0.h_2 centerVertically = i0.b_2.w;
                    B.n0_2 rowPolicy = B.l0_2.b(B.i_2.g(10), centerVertically, composer, 54);
                    int rowHash = composer.P_2;
                    W.f0_2 rowLocals = composer.m();
                    i0.q_2 rowMaterialized = i0.a_2.c(composer, modifier);
                    composer.U();
                    if (composer.O) {
                        composer.l(constructor);
                    } else {
                        composer.d0();
                    }
                    W.d_2.W(composer, rowPolicy, setMeasurePolicy);
                    W.d_2.W(composer, rowLocals, setLocals);
                    if (composer.O || !v8.k.b(composer.G(), rowHash)) {
                        k1.f_2.x(rowHash, composer, rowHash, setHash);
                    }
                    W.d_2.W(composer, rowMaterialized, setModifier);
                    WidgetTemplate template = (WidgetTemplate) this.text;
                    // Size label from columns and rows. For example, 4 columns and 2 rows show
                    // "4×2".
                    StudioWidgets.label(template.columns + "×" + template.rows, null, true, 12, false, composer, 3456, 18);
                    composer.Q(1033718553);
                    // The PRO badge is shown only for templates with isPro set.
                    if (template.isPro) {
                        StudioEditor.badge("PRO", null, true, composer, 390, 2);
                    }
                    composer.p(false);
                    composer.p(true);
                    StudioWidgets.label(R4.f_2.q0(R.string.studio_template_hint, composer), null, true, 12, false, composer, 3456, 18);
                    String startLabel = R4.f_2.q0(R.string.studio_start_building, composer);
                    W.V_2 mutableState = this.formulaState;
                    // The start button stays disabled while isBusy reports true for formulaState.
                    boolean enabled = !StudioEditor.isBusy(mutableState);
                    L8.e_2 scope = (L8.e_2) this.typeOrScope;
                    W.V_2 pendingState = (W.V_2) this.error;
                    u8.c_2 onChange = (u8.c_2) this.onChange;
                    Context context = (Context) this.extra;
                    StudioCollection collection = (StudioCollection) this.colors;
                    W.V_2 resultState = (W.V_2) this.result;
                    StudioWidgets.primaryButton(startLabel, fillMaxWidth, true, enabled, new StartBuildingAction(widgetDocument, collection, pendingState, onChange, context, scope, mutableState, resultState), composer, 432, 0);
                    composer.p(true);
                }
                return unit;
            }
            default: {
                W.p_2 composer = (W.p_2) obj;
                if ((((Number) obj2).intValue() & 0xb) == 2 && composer.x()) {
                    composer.K();
                } else {
                    W.V_2 extraState = (W.V_2) this.extra;
                    L8.e_2 scope = (L8.e_2) this.typeOrScope;
                    W.V_2 mutableState = this.formulaState;
                    W.V_2 errorState = (W.V_2) this.error;
                    W.V_2 resultState = (W.V_2) this.result;
                    W.V_2 documentState = (W.V_2) this.document;
                    W.V_2 textState = (W.V_2) this.text;
                    Context context = (Context) this.colors;
                    W.V_2 changeState = (W.V_2) this.onChange;
                    // The button is enabled only while D0 is false for the current text in
                    // textState.
                    T.A0_2.i(new SubmitAction(mutableState, textState, context, errorState, changeState, extraState, scope, resultState, documentState), null, !D8.n_2.D0((String) textState.getValue()), null, null, null, StudioLambdas.submitButtonContent, composer, 805306368, 506);
                }
                return unit;
            }
        }
    }
}
