package app.actions;

import android.content.Context;
import android.content.SharedPreferences;

import app.widget.ui.WidgetInfo;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument actions on one widget of the browser, selected by kind. Kind 11 (the only one
 * called) is a card's favorite button: it adds the provider's class name to the "providers" set of
 * the "widget_favorites" preferences, or takes it out when it is there, then runs the callback
 * (which bumps the browser's state so chips and cards read the set again).
 */
public final class FavoriteToggleAction extends Lambda implements Function0 {
    public final int kind;
    public final Context context;
    public final WidgetInfo widget;
    public final Function0 callback;

    public FavoriteToggleAction(int kind, Context context, WidgetInfo widget, Function0 callback) {
        super(0);
        this.kind = kind;
        this.context = context;
        this.widget = widget;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        SharedPreferences prefs = context.getSharedPreferences("widget_favorites", Context.MODE_PRIVATE);
        Set<String> stored = prefs.getStringSet("providers", null);
        // A copy: the set getStringSet returns must not be modified.
        Set<String> favorites = stored != null ? new LinkedHashSet<>(stored) : new LinkedHashSet<>();
        String name = widget.providerClass.getName();
        if (!favorites.remove(name)) {
            favorites.add(name);
        }
        prefs.edit().putStringSet("providers", favorites).apply();
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
