/*
 * Two-argument composable body, called with a Composer and an int of changed flags, whose fields
 * are filled by three constructors with different meanings. Kind 0 renders a text button whose
 * click action is a SheetContent built from the captured state. Kind 1 passes its captured values
 * on to StudioPanels.renderGlobal. Kind 2 wraps a composable in AnimatedVisibility. Each
 * constructor puts its arguments into the shared Object fields and invoke casts them back by kind,
 * so what a field holds depends on which constructor built the object.
 */
package com.cyvinix.one4widgets.studio;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import lorvidor.SheetContent;

public final class StudioContentLambda extends Lambda implements Function2 {
    // Selects which of the three composable bodies invoke renders.
    public final int kind;
    public final Object state;
    public final Object document;
    public final Object target;
    public final boolean flag;
    public final Object stateA;
    public final Object stateB;

    /**
     * Kind 1 constructor: target, document and state keep their declared types, and stateA and
     * stateB hold the two callbacks handed to renderGlobal.
     */
    public StudioContentLambda(StudioGlobal target, WidgetDocument document, DataSnapshot state, boolean flag, Function1 stateA, Function0 stateB, int i) {
        super(2);
        this.kind = 1;
        this.target = target;
        this.document = document;
        this.state = state;
        this.flag = flag;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * Kind 0 constructor: flag decides whether the button appears, document is a String, and
     * state, stateA and stateB are MutableState values; state must hold a List for the enabled
     * check below.
     */
    public StudioContentLambda(boolean z, StudioEditorViewModel target, String document, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableState stateA, androidx.compose.runtime.MutableState stateB) {
        super(2);
        this.kind = 0;
        this.flag = z;
        this.target = target;
        this.document = document;
        this.state = state;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    /**
     * Kind 2 constructor: target holds the Modifier, state and stateA hold the enter and exit
     * transitions, document holds the label and stateB holds the content lambda.
     */
    public StudioContentLambda(boolean z, androidx.compose.ui.Modifier scopeOwner, androidx.compose.animation.EnterTransition layoutState, androidx.compose.animation.ExitTransition drawState, String str, androidx.compose.runtime.internal.ComposableLambda composableLambda, int i) {
        super(2);
        this.kind = 2;
        this.flag = z;
        this.target = scopeOwner;
        this.state = layoutState;
        this.stateA = drawState;
        this.document = str;
        this.stateB = composableLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // When the second argument masked with 11 equals 2 and composer.getSkipping() returns true,
                // composer.skipToGroupEnd() is called and nothing is rendered.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // When flag is false this body emits nothing.
                if (this.flag) {
                    androidx.compose.runtime.MutableState mutableState = (androidx.compose.runtime.MutableState) this.stateA;
                    androidx.compose.runtime.MutableState mutableState2 = (androidx.compose.runtime.MutableState) this.stateB;
                    StudioEditorViewModel studioEditorViewModel = (StudioEditorViewModel) this.target;
                    String str = (String) this.document;
                    androidx.compose.runtime.State mutableState3 = (androidx.compose.runtime.MutableState) this.state;
                    SheetContent c = new SheetContent(studioEditorViewModel, str, mutableState3, mutableState, mutableState2, 1);
                    // Enabled only when the list in state is non-empty and the view model is not
                    // loading, so an empty list disables it even while idle. The label is
                    // StudioTextStyles.infoMessages cast to the three-argument composable type,
                    // and the two trailing ints are the Compose changed and default masks.
                    androidx.compose.material3.ButtonKt.TextButton(c, null, (!((List) mutableState3.getValue()).isEmpty() && !((StudioEditorViewModel) this.target).isLoading()), null, null, null, null, null, null, (kotlin.jvm.functions.Function3) StudioTextStyles.infoMessages, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // renderGlobal receives a fixed changed mask passed through updateChangedFlags
                // instead of the caller's int.
                StudioPanels.renderGlobal((StudioGlobal) this.target, (WidgetDocument) this.document, (DataSnapshot) this.state, this.flag, (Function1) this.stateA, (Function0) this.stateB, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3649));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                androidx.compose.runtime.internal.ComposableLambda composableLambda = (androidx.compose.runtime.internal.ComposableLambda) this.stateB;
                // flag is the visibility state; the last argument 0 is the default mask.
                androidx.compose.animation.AnimatedVisibilityKt.AnimatedVisibility(this.flag, (androidx.compose.ui.Modifier) this.target, (androidx.compose.animation.EnterTransition) this.state, (androidx.compose.animation.ExitTransition) this.stateA, (String) this.document, (kotlin.jvm.functions.Function3) composableLambda, composer3, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1600519), 0);
                return Unit.INSTANCE;
        }
    }
}
