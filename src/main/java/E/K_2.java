package E;

import T.A0_2;
import T.O2_2;
import T.f1_2;
import T.p1_2;
import T.q0_2;

import androidx.compose.foundation.layout.FillElement;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.CheckpointMenuItems;
import com.cyvinix.one4widgets.studio.FormulaUtils;
import com.cyvinix.one4widgets.studio.GroupLabelComposable;
import com.cyvinix.one4widgets.studio.InlineEditorKt;
import com.cyvinix.one4widgets.studio.NamedStyleMenuItems;
import com.cyvinix.one4widgets.studio.SizeLayoutMenuItems;
import com.cyvinix.one4widgets.studio.StateSetter;
import com.cyvinix.one4widgets.studio.StudioActionLambda2;
import com.cyvinix.one4widgets.studio.StudioCheckpoint;
import com.cyvinix.one4widgets.studio.StudioComponent;
import com.cyvinix.one4widgets.studio.StudioControls;
import com.cyvinix.one4widgets.studio.StudioEditorCallback;
import com.cyvinix.one4widgets.studio.StudioEditorHelpers;
import com.cyvinix.one4widgets.studio.StudioEditorViewModel;
import com.cyvinix.one4widgets.studio.StudioNamedStyle;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioPanels;
import com.cyvinix.one4widgets.studio.StudioRefreshCoroutine;
import com.cyvinix.one4widgets.studio.StudioSizeLayout;
import com.cyvinix.one4widgets.studio.StudioSource;
import com.cyvinix.one4widgets.studio.StudioValue;
import com.cyvinix.one4widgets.studio.StudioValueField;
import com.cyvinix.one4widgets.studio.WidgetDocument;

import java.util.List;

/** Composable body shared by several call sites; {@link #m} picks which one runs. */
public final class K_2 extends v8.l_2 implements u8.e_2 {
    /**
     * Selects the branch in invoke. Four constructors fix it (9, 8, 11, 12). The other two take it
     * from the caller, who must pass objects that fit that branch's casts.
     */
    public final int m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;

    public K_2(WidgetDocument document, StudioValueField field, StudioValue value, u8.c_2 onChange, int flags) {
        super(2);
        m = 9;
        n = document;
        o = field;
        p = value;
        // The cast requires onChange to be a v8.l_2, so any other u8.c_2 fails here rather than
        // later in invoke.
        q = (v8.l_2) onChange;
    }

    public K_2(WidgetDocument document, StudioNode node, List list, u8.c_2 onChange, int flags) {
        super(2);
        m = 8;
        n = document;
        o = node;
        p = list;
        q = (v8.l_2) onChange;
    }

    /**
     * kind must name a branch whose casts fit first, second, third and state. A mismatch fails
     * only when invoke runs.
     */
    public K_2(Object first, Object second, Object third, W.V_2 state, int kind) {
        super(2);
        m = kind;
        n = first;
        o = second;
        p = third;
        q = state;
    }

    public K_2(Object first, Object second, Object third, h8.e_2 callback, int flags, int kind) {
        super(2);
        m = kind;
        n = first;
        o = second;
        p = third;
        q = callback;
    }

    public K_2(String first, String text, i0.q_2 modifier, String last, int flags) {
        super(2);
        m = 11;
        // Fields are assigned out of parameter order so that o always holds the modifier, which is
        // where cases 11 and default read it.
        n = first;
        p = text;
        o = modifier;
        q = last;
    }

    public K_2(String first, u8.c_2 callback, String text, i0.q_2 modifier, int flags) {
        super(2);
        // invoke has no case 12, so instances from this constructor run the default branch.
        m = 12;
        n = first;
        p = callback;
        q = text;
        o = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch returns this shared unit value, whatever it rendered.
        h8.z_2 unit = h8.z_2.a;
        Object second = this.o;
        Object first = n;
        Object fourth = this.q;
        Object third = this.p;
        switch (m) {
            case 0:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    int flags = W.d_2.a0(1);
                    C_2.a((B8.c_2) first, (i0.q_2) second, (U_2) third, (u8.e_2) fourth, composer, flags);
                    return unit;
                }
            case 1:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    // When the changed bits masked with 0xb equal 2 and composer.x() is true, K()
                    // is called and nothing below runs for this pass. Cases 3, 4, 6, 7 and 10 use
                    // the same test.
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        i0.q_2 modifier = i3.s_2.K(androidx.compose.foundation.layout.c_2.e(i0.n_2.a, 0.0F, 400, 1),
                                i3.s_2.C(composer));
                        B.y_2 columnPolicy = B.w_2.a(B.i_2.g(10), i0.b_2.y, composer, 6);
                        int hash = composer.P_2;
                        W.f0_2 locals = composer.m();
                        i0.q_2 materialized = i0.a_2.c(composer, modifier);
                        G0.i_2 nodeFactory = G0.j.b;
                        // composer.U() and the composer.p(true) at the end of this branch bracket
                        // every call in between, so both must stay on the same path.
                        composer.U();
                        // When composer.O is set, the node is created from nodeFactory; otherwise
                        // d0() is called instead.
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.d0();
                        }
                        W.d_2.W(composer, columnPolicy, G0.j.f);
                        W.d_2.W(composer, locals, G0.j.e);
                        G0.h_2 hashSetter = G0.j.g;
                        // The hash is written only when composer.O is set or the stored value
                        // differs from it.
                        if (composer.O || !v8.k.b(composer.G(), hash)) {
                            k1.f_2.x(hash, composer, hash, hashSetter);
                        }
                        W.d_2.W(composer, materialized, G0.j.d);
                        StudioControls.label(R4.f_2.q0(R.string.studio_component_hint, composer), null, true, 12, false,
                                composer, 3456, 18);
                        StudioControls.label(R4.f_2.r0(R.string.studio_component_version,
                                new Object[]{((StudioComponent) first).getVersion()}, composer), null, false, 12, false,
                                composer, 3072, 22);
                        FillElement fill = androidx.compose.foundation.layout.c_2.a;
                        // Both previews share this height, so the two versions are shown at the
                        // same size.
                        float previewHeight = 110;
                        i0.q_2 previewModifier = androidx.compose.foundation.layout.c_2.c(fill, previewHeight);
                        StudioPanels.documentPreview((WidgetDocument) second, previewModifier, composer, 56);
                        Object[] versionArgs = new Object[1];
                        // The second version and preview come from the states in third and fourth,
                        // read each time this branch runs. They are shown beneath the ones passed
                        // in first and second.
                        StudioComponent component = (StudioComponent) ((W.V_2) third).getValue();
                        v8.k.c(component);
                        versionArgs[0] = component.getVersion();
                        StudioControls.label(R4.f_2.r0(R.string.studio_component_version, versionArgs, composer), null,
                                false, 12, false, composer, 3072, 22);
                        WidgetDocument document = (WidgetDocument) ((W.V_2) fourth).getValue();
                        v8.k.c(document);
                        StudioPanels.documentPreview(document, androidx.compose.foundation.layout.c_2.c(fill, previewHeight),
                                composer, 56);
                        composer.p(true);
                    }
                    return unit;
                }
            case 2:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    int flags = W.d_2.a0(73);
                    StudioEditorCallback callback = (StudioEditorCallback) fourth;
                    StudioEditorHelpers.editorRow((WidgetDocument) first, (StudioEditorViewModel) second, (String) third,
                            callback, composer, flags);
                    return unit;
                }
            case 3:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        W.V_2 firstState = (W.V_2) third;
                        W.V_2 secondState = (W.V_2) fourth;
                        StudioNode node = (StudioNode) first;
                        // The icon and label offer the opposite of the group's current state.
                        q0_2.a(!FormulaUtils.isGroupExpanded(firstState, secondState, node) ? x8.a_2.G() : x8.a_2.J(),
                                R4.f_2.r0(!FormulaUtils.isGroupExpanded(firstState, secondState, node)
                                ? R.string.studio_expand_group
                                : R.string.studio_collapse_group, new Object[]{node.getName()}, composer), null,
                                ((d7.g_2) second).f, composer, 0, 4);
                    }
                    return unit;
                }
            case 4:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        WidgetDocument document = (WidgetDocument) second;
                        StudioNamedStyle style = (StudioNamedStyle) third;
                        W.V_2 state = (W.V_2) fourth;
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) first;
                        // Cases 4, 7 and 10 make the same menu call, each with a different I.E_2
                        // kind and item content.
                        A0_2.i(new I.E_2(viewModel, document, style, state, 15), null, false, null, null, null,
                                NamedStyleMenuItems.itemContent, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 5:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    int flags = W.d_2.a0(73);
                    B.f0_2 padding = (B.f0_2) third;
                    StudioActionLambda2 action = (StudioActionLambda2) fourth;
                    StudioPanels.sourceItem((WidgetDocument) first, (StudioSource) second, padding, action, composer, flags);
                    return unit;
                }
            case 6:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        // Each Q(...) and p(false) pair wraps one cached value. The value is
                        // rebuilt only when its key changed or the slot still holds the empty
                        // marker; otherwise the stored instance is reused across passes.
                        composer.Q(2003887969);
                        n0.n_2 focusRequester = (n0.n_2) first;
                        boolean focusChanged = composer.f(focusRequester);
                        Object cachedEffect = composer.G();
                        W.P empty = W.l_2.a;
                        if (focusChanged || cachedEffect == empty) {
                            cachedEffect = new StudioRefreshCoroutine(focusRequester, null);
                            composer.a0(cachedEffect);
                        }
                        u8.e_2 effect = (u8.e_2) cachedEffect;
                        composer.p(false);
                        // The effect is keyed on focusRequester, the same key that decides above
                        // when it is rebuilt.
                        W.d_2.e(composer, focusRequester, effect);
                        W.V_2 textState = (W.V_2) fourth;
                        V0.A_2 textValue = (V0.A_2) textState.getValue();
                        i0.q_2 focusModifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.c_2.a,
                                focusRequester);
                        composer.Q(2003894599);
                        String label = (String) second;
                        boolean labelChanged = composer.f(label);
                        Object cachedSemantics = composer.G();
                        if (labelChanged || cachedSemantics == empty) {
                            // Rebuilt only when label changes, so the semantics block always
                            // carries the current label.
                            cachedSemantics = new N0.l_2(label, 25);
                            composer.a0(cachedSemantics);
                        }
                        u8.c_2 semantics = (u8.c_2) cachedSemantics;
                        composer.p(false);
                        i0.q_2 fieldModifier = N0.k.a(focusModifier, false, semantics);
                        U0.l_2 fontFamily = d7.j.b;
                        long fontSize = x8.a_2.M(14);
                        d7.g_2 colors = (d7.g_2) third;
                        P0.J_2 textStyle = new P0.J_2(colors.e, fontSize, null, fontFamily, 0L, 0, 0L, 16777180);
                        long containerColor = colors.d;
                        O2_2 fieldColors = f1_2.c(0L, 0L, 0L, 0L, 0L, colors.h, containerColor, composer, 2147477503);
                        composer.Q(2003889970);
                        boolean stateChanged = composer.f(textState);
                        Object cachedSetter = composer.G();
                        if (stateChanged || cachedSetter == empty) {
                            // Keyed on textState, so the setter writes into the same state this
                            // field reads from.
                            cachedSetter = new StateSetter(26, textState);
                            composer.a0(cachedSetter);
                        }
                        u8.c_2 onValueChange = (u8.c_2) cachedSetter;
                        composer.p(false);
                        // The field reads textValue from textState and writes edits back through
                        // onValueChange, so textState holds the text between passes.
                        p1_2.a(textValue, onValueChange, fieldModifier, false, textStyle,
                                e0.f_2.b(-1053552149, new GroupLabelComposable(label, 16, (byte) 0), composer), false,
                                null, null, null, true, 0, 0, null, fieldColors, composer, 1572864, 12582912, 4063128);
                    }
                    return unit;
                }
            case 7:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        WidgetDocument document = (WidgetDocument) second;
                        StudioSizeLayout layout = (StudioSizeLayout) third;
                        W.V_2 state = (W.V_2) fourth;
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) first;
                        A0_2.i(new I.E_2(viewModel, document, layout, state, 19), null, false, null, null, null,
                                SizeLayoutMenuItems.itemContent, composer, 805306368, 510);
                    }
                    return unit;
                }
            case 8:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    int flags = W.d_2.a0(585);
                    v8.l_2 onChange = (v8.l_2) fourth;
                    StudioPanels.nodeList((WidgetDocument) first, (StudioNode) second, (List) third, (u8.c_2) onChange,
                            composer, flags);
                    return unit;
                }
            case 9:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    int flags = W.d_2.a0(73);
                    v8.l_2 onChange = (v8.l_2) fourth;
                    InlineEditorKt.valueEditor((WidgetDocument) first, (StudioValueField) second, (StudioValue) third,
                            (u8.c_2) onChange, composer, flags);
                    return unit;
                }
            case 10:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.x()) {
                        composer.K();
                    } else {
                        StudioCheckpoint checkpoint = (StudioCheckpoint) second;
                        W.V_2 firstState = (W.V_2) third;
                        W.V_2 secondState = (W.V_2) fourth;
                        StudioEditorViewModel viewModel = (StudioEditorViewModel) first;
                        // Unlike cases 4 and 7, the third argument follows viewModel.isBusy(),
                        // read on each pass. The last argument is 506 rather than 510.
                        A0_2.i(new I.E_2(viewModel, checkpoint, firstState, secondState, 23), null, !viewModel.isBusy(),
                                null, null, null, CheckpointMenuItems.itemContent, composer, 805306368, 506);
                    }
                    return unit;
                }
            case 11:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    int flags = W.d_2.a0(1);
                    String text = (String) third;
                    i0.q_2 modifier = (i0.q_2) second;
                    // The argument order differs from the fields: the modifier stored in o is
                    // passed third.
                    i8.D_2.c((String) first, text, modifier, (String) fourth, composer, flags);
                    return unit;
                }
            default:
                {
                    W.p_2 composer = (W.p_2) composerArg;
                    int flags = W.d_2.a0(1);
                    u8.c_2 callback = (u8.c_2) third;
                    String text = (String) fourth;
                    // Reached for m = 12. The modifier in o is passed last, after the callback in
                    // p and the text in q.
                    i8.D_2.f((String) first, callback, text, (i0.q_2) second, composer, flags);
                    return unit;
                }
        }
    }
}
