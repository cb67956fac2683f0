// Members of E.StudioPanelBodies that no file of the program constructs or calls, moved verbatim; left out of the build (README):
// the restart scopes of composables that no file holds and nothing calls (kinds 2 StudioEditorHelpers.editorRow,
// 8 StudioPanels.nodeList, 9 InlineEditorKt.valueEditor over a StudioValueField, 11 and
// the default i8.D_2.c/f) and the constructors that only they use. Their restart calls give only the arguments (a
// document, a view model or a node, a key or a list, a callback), not what the composables show, so they are not
// written from them; kind 9's StudioValueField is in no file either. Kinds 0, 1, 3, 4, 6, 7 and 10 are built.
// Kind 5 is the restart of StudioPanels.sourceItem, written in Kotlin (the compiler makes its restart).
package E;

import androidx.compose.material3.TextFieldColors;
import app.jobs.StudioLambdaGlue;
import app.navigation.ThemeValues;
import app.studio.compose.StudioActionLambda;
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

/**
 * A restart lambda of the (Composer, changed) shape: invoke calls again the composable that m
 * selects, handing it the four captured values n, o, p and q cast back to that composable's
 * parameter types, so a recomposition can run the same call with the same arguments.
 */
final class StudioPanelBodiesUncalled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the case of invoke; each constructor fixes it (9, 8, 11 or 12), and any value
     * without its own case, 12 included, reaches the default branch.
     */
    public final int m;
    /**
     * The four captured arguments; invoke reads n, o, p, q as first, second, third and fourth, so
     * which constructor slot lands in which field decides the argument order.
     */
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;

    /**
     * Kind 9 keeps its arguments in call order: document, field, value, then onChange in q.
     */
    public StudioPanelBodiesUncalled(WidgetDocument document, StudioValueField field, StudioValue value, kotlin.jvm.functions.Function1 onChange, int flags) {
        super(2);
        m = 9;
        n = document;
        o = field;
        p = value;
        // The cast requires onChange to be a kotlin.jvm.internal.Lambda, so any other kotlin.jvm.functions.Function1 fails here rather than
        // later in invoke.
        q = (kotlin.jvm.internal.Lambda) onChange;
    }

    /**
     * Kind 8 mirrors kind 9, with a node in o and a list in p; the same Lambda cast on onChange
     * applies.
     */
    public StudioPanelBodiesUncalled(WidgetDocument document, StudioNode node, List list, kotlin.jvm.functions.Function1 onChange, int flags) {
        super(2);
        m = 8;
        n = document;
        o = node;
        p = list;
        q = (kotlin.jvm.internal.Lambda) onChange;
    }

    /**
     * Kind 11 stores text in p and the modifier in o, the reverse of its parameter order, because
     * case 11 reads the text as third and the modifier as second.
     */
    public StudioPanelBodiesUncalled(String first, String text, androidx.compose.ui.Modifier modifier, String last, int flags) {
        super(2);
        m = 11;
        n = first;
        p = text;
        o = modifier;
        q = last;
    }

    /**
     * Kind 12 has no case of its own and runs the default branch, which expects the callback in p,
     * the text in q and the modifier in o, as stored here.
     */
    public StudioPanelBodiesUncalled(String first, kotlin.jvm.functions.Function1 callback, String text, androidx.compose.ui.Modifier modifier, int flags) {
        super(2);
        m = 12;
        n = first;
        p = callback;
        q = text;
        o = modifier;
    }

    /**
     * Takes the composer and the caller's changed flags; every branch casts composerArg and
     * returns Unit, and none reads changedArg.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object second = this.o;
        Object first = n;
        Object fourth = this.q;
        Object third = this.p;
        // A value stored under the wrong type fails with a ClassCastException inside its branch,
        // because each branch trusts the field layout its constructor wrote.
        switch (m) {
            case 2:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // The flags passed on come from the constant 73 through updateChangedFlags,
                    // not from changedArg, so every restart of this kind sends the same flags
                    // whatever the caller passed.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                    StudioEditorCallback callback = (StudioEditorCallback) fourth;
                    StudioEditorHelpers.editorRow((WidgetDocument) first, (StudioEditorViewModel) second, (String) third,
                            callback, composer, flags);
                    return unit;
                }
            case 5:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                    // Case 5 expects p to hold a B.PickedValueCallbacks and q a
                    // StudioActionLambda2; a different lambda type fails at these casts.
                    B.PickedValueCallbacks padding = (B.PickedValueCallbacks) third;
                    StudioActionLambda2 action = (StudioActionLambda2) fourth;
                    StudioPanels.sourceItem((WidgetDocument) first, (StudioSource) second, padding, action, composer, flags);
                    return unit;
                }
            case 8:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // Case 8 uses 585 where the other document-based cases use 73, so its restart
                    // flags differ from theirs.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(585);
                    kotlin.jvm.internal.Lambda onChange = (kotlin.jvm.internal.Lambda) fourth;
                    StudioPanels.nodeList((WidgetDocument) first, (StudioNode) second, (List) third, (kotlin.jvm.functions.Function1) onChange,
                            composer, flags);
                    return unit;
                }
            case 9:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(73);
                    kotlin.jvm.internal.Lambda onChange = (kotlin.jvm.internal.Lambda) fourth;
                    InlineEditorKt.valueEditor((WidgetDocument) first, (StudioValueField) second, (StudioValue) third,
                            (kotlin.jvm.functions.Function1) onChange, composer, flags);
                    return unit;
                }
            // Case 11 passes its arguments as first, text, modifier, last, matching the order the
            // kind 11 constructor received them.
            case 11:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    // Cases 11 and the default derive their flags from 1 instead of 73.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    String text = (String) third;
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) second;
                    i8.D_2.c((String) first, text, modifier, (String) fourth, composer, flags);
                    return unit;
                }
            // Reached by kind 12 and by any other m; it calls i8.D_2.f with the callback as its
            // second argument and the text third.
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                    kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) third;
                    String text = (String) fourth;
                    i8.D_2.f((String) first, callback, text, (androidx.compose.ui.Modifier) second, composer, flags);
                    return unit;
                }
        }
    }
}
