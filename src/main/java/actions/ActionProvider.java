package actions;

import kotlin.jvm.functions.Function2;

/**
 * Row actions of a drawn widget with four tap rows: factory is called with (Context, widgetId)
 * and returns the four row PendingIntents, top to bottom.
 */
public final class ActionProvider {

    public final Function2 factory;

    public ActionProvider(Function2 factory) {
        this.factory = factory;
    }
}
