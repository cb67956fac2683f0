/*
 * Answers whether widgets or studio setups on the device need currency or weather data.
 * hasAnyWidget filters the lazily built widget catalog with a SwitchLambda made from the given
 * set, maps entries to provider classes, and checks each distinct class with Xp.v, returning true
 * at the first non-empty id array. The currency and weather checks combine that with studio
 * dependencies and, for currency, the enabled studio sources.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.Context;

import app.widget.callbacks.SwitchLambda;
import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.studio.SourceKind;
import com.cyvinix.one4widgets.studio.StudioSource;
import com.cyvinix.one4widgets.studio.StudioSourceRefresher;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class WidgetPresence {
    /**
     * Each catalog list is built on its first getValue and reused after that.
     */
    public static final kotlin.Lazy primaryWidgetClasses = kotlin.LazyKt.lazy(WidgetCatalog.KIND_ALL_WIDGETS);
    public static final kotlin.Lazy secondaryWidgetClasses = kotlin.LazyKt.lazy(WidgetCatalog.KIND_HEALTH_WIDGETS);
    public static final kotlin.Lazy weatherWidgetClasses = kotlin.LazyKt.lazy(WidgetCatalog.KIND_WEATHER_WIDGETS);

    public static final boolean hasAnyWidget(Context context, Set set) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Sequences are lazy, so entries are filtered, mapped and checked one at a time, and
        // classes after the first match are never queried.
        kotlin.sequences.Sequence sequence = kotlin.collections.CollectionsKt.asSequence((List)primaryWidgetClasses.getValue());
        SwitchLambda nameFilter = new SwitchLambda(14, set);
        kotlin.sequences.Sequence providers = kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.filter(sequence, (kotlin.jvm.functions.Function1) nameFilter), WidgetTypeAction.TYPE_0);
        kotlin.sequences.Sequence distinctProviders = kotlin.sequences.SequencesKt.distinct(providers);
        Iterator iterator = distinctProviders.iterator();
        while (iterator.hasNext()) {
            if (Xp.v(context, (Class)iterator.next(), appWidgetManager, "getAppWidgetIds(...)").length != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a currency widget is placed, the studio depends on currency,
     * or an enabled studio source is of the currency kind.
     */
    public static final boolean hasCurrencySource(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Checks run in order and return at the first hit, so studio sources are only collected
        // when no currency widget is placed and the studio has no currency dependency.
        if (WidgetPresence.hasAnyWidget(context, kotlin.collections.SetsKt.setOf(new String[]{"CurrencyWidget", "MoneyCardWidget"}))) return true;
        if (StudioWidgetManager.hasDependency(context, "currency")) return true;
        Iterator iterator = StudioSourceRefresher.collectEnabledSources(context, null).iterator();
        boolean bl = false;
        // Returns true at the first CURRENCY source; an empty list or no match returns false.
        do {
            if (!iterator.hasNext()) {
                return bl;
            }
        } while (((StudioSource)iterator.next()).getKind() != SourceKind.CURRENCY);
        return true;
    }

    public static final boolean hasWeatherSource(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // The weather set serves as the filter here, and the studio dependency is only checked
        // when no such widget is placed.
        return WidgetPresence.hasAnyWidget(context, (Set)weatherWidgetClasses.getValue()) || StudioWidgetManager.hasDependency(context, "weather");
    }
}
