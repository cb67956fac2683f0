package Z6;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.navigation.GlassNavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Semantics blocks. Kind 1 names a nav bar item by its label, which the icon alone does not say.
 */
public final class NavItemSemantics extends Lambda implements Function1 {
    public final Object target;
    public final int kind;

    public NavItemSemantics(Object target, int kind) {
        super(1);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, ((GlassNavItem) target).label);
        return Unit.INSTANCE;
    }
}
