package clicks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Click lambdas that report a position. Kind 2 hands the item's index to a callback (a disc of the
 * main screen's compact tab row, app.widget2.WidgetHelper.renderSelectableList).
 */
public final class IndexClickAction extends Lambda implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final int index;

    public IndexClickAction(Function1 callback, int index, int kind) {
        super(0);
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
