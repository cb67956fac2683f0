package descriptions;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import app.navigation.GlassNavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Semantics blocks of list items. Kind 0 names a tab disc (app.widget2.WidgetHelper.renderSelectableList)
 * by its item's label, which the icon alone does not say.
 */
public final class ItemSemantics extends Lambda implements Function1 {
    public final Object item;
    public final int kind;

    public ItemSemantics(Object item, int kind) {
        super(1);
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsPropertiesKt.setContentDescription((SemanticsPropertyReceiver) receiver, ((GlassNavItem) this.item).label);
        return Unit.INSTANCE;
    }
}
