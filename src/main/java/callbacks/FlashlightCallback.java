package callbacks;

import com.cyvinix.one4widgets.TorchActionActivity;
import com.cyvinix.one4widgets.widgets.FlashlightWidget;
import com.cyvinix.one4widgets.widgets.TorchBeaconWidget;
import com.cyvinix.one4widgets.widgets.TorchTileWidget;

import app.widget3.WidgetUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Receives the torch state after a toggle (a Boolean). Kind 29: the torch widgets redraw with it
 * and the torch action screen closes.
 */
public final class FlashlightCallback extends Lambda implements Function1 {
    public final int kind;
    public final Object target;

    public FlashlightCallback(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object on) {
        TorchActionActivity activity = (TorchActionActivity) target;
        WidgetUtils.refreshWidgets(activity, FlashlightWidget.class, TorchTileWidget.class, TorchBeaconWidget.class);
        activity.finish();
        return Unit.INSTANCE;
    }
}
