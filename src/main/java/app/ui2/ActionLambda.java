/*
 * Runs a one-argument function whose body is chosen by an integer kind, using up to three captured
 * objects. Kind 10 is a focus-search visitor: it returns false for the node where the search
 * started, throws if the search reaches the owner's root focus node, and otherwise returns the
 * predicate's verdict. Kind 11 sets alpha, scale and transform origin on a graphics layer from
 * optional State values, with 1 as the default for alpha and scale. Any other kind does nothing
 * and returns Unit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.focus.FocusTargetNode;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import androidx.compose.runtime.State;

// Single-argument lambda whose behaviour is selected by kind.
public final class ActionLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; only 10 and 11 have behaviour.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionLambda(int kind, Object first, Object second, Object third) {
        super(1);
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes kind 10: first is the node where the search started, second the focus owner, and third
     * the predicate tested on each visited node.
     */
    public ActionLambda(FocusTargetNode target, androidx.compose.ui.focus.FocusOwnerImpl owner, Function1 predicate) {
        super(1);
        kind = 10;
        first = target;
        second = owner;
        third = predicate;
    }

    @Override
    public final Object invoke(Object arg) {
        // Case 11 uses factor as its scaleY default while it is still 1.
        float factor = 1.0F;
        boolean matched = false;
        switch (kind) {
            case 10:
                {
                    FocusTargetNode node = (FocusTargetNode) arg;
                    // The starting node is skipped, so matched stays false for it.
                    if (!Intrinsics.areEqual(node, (FocusTargetNode) this.first)) {
                        if (Intrinsics.areEqual(node, ((androidx.compose.ui.focus.FocusOwnerImpl) second).getRootFocusNode$ui_release())) {
                            throw new IllegalStateException("Focus search landed at the root.");
                        }
                        // The predicate must return a Boolean, because the result is unboxed here.
                        matched = (Boolean) ((Function1) third).invoke(node);
                    }
                    return matched;
                }
            case 11:
                {
                    GraphicsLayerScope scope = (GraphicsLayerScope) arg;
                    State alpha = (State) this.first;
                    // A null State leaves the property at 1, so with no alpha state the layer is
                    // fully opaque.
                    scope.setAlpha(alpha != null ? ((Number) alpha.getValue()).floatValue() : 1.0F);
                    State scale = (State) second;
                    scope.setScaleX(scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F);
                    // One scale State drives both axes, so scaling is always uniform.
                    scope.setScaleY(scale != null ? ((Number) scale.getValue()).floatValue() : factor);
                    State origin = (State) third;
                    // LayerGlue receives null when no origin state was captured.
                    LayerGlue.setTransformOrigin(scope, origin != null ? origin.getValue() : null);
                    return Unit.INSTANCE;
                }
        }
        return Unit.INSTANCE;
    }
}
