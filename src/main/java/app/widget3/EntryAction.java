package app.widget3;

import android.content.Context;

import app.widget.ui.WidgetInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The render action of a catalog entry's ProviderRegistration (a lambda group the shrinker merged; {@link #mode} tells
 * which call site built it): handed a Context, it redraws the placed widgets of the entry's provider, as the studio
 * registrations' SwitchLambda kind 15 does. WidgetCatalog builds mode 1 for the registrations of a category and mode 0
 * for the showSeconds variants; what its callers show does not tell the two apart, so both redraw the same way.
 */
public final class EntryAction extends Lambda implements Function1 {
    public final WidgetInfo info;
    public final int mode;

    public EntryAction(WidgetInfo info, int mode) {
        super(1);
        this.info = info;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object context) {
        WidgetRefresher2.refreshProvider((Context) context, this.info.providerClass);
        return Unit.INSTANCE;
    }
}
