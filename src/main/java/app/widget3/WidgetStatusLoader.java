/*
 * Builds, inside a coroutine, one row for each placed app widget and one row for each widget class
 * that has none placed. For each class in WidgetRegistry.widgetClasses it asks AppWidgetManager
 * for the placed IDs and takes the display name from the first matching WidgetInfo in
 * WidgetInfoRegistry. For every ID it then builds a short description from that widget's saved
 * preferences, switching on the class simple name. The body runs straight through, checks for
 * cancellation once per class, and returns the placed rows followed by the rows for classes with
 * none placed. create and invoke follow the SuspendLambda pattern, so each run executes on a fresh
 * instance holding the same context.
 */
package app.widget3;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import app.widget.render.Conversion;
import app.widget.render.TimerUtils;
import app.widget.render.WidgetRenderer;
import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;

import com.google.android.gms.internal.ads.Xp;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.widgets.UnitConverterWidget;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Lists every placed widget of each widget class with a short description, followed by the classes that have none placed
public final class WidgetStatusLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Used for every manager, preference and resource lookup, and passed on to each instance made
     * by create.
     */
    public final Context appContext;

    public WidgetStatusLoader(Context context, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.appContext = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets a new instance, so nothing carries over between runs except the context.
        return new WidgetStatusLoader(this.appContext, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope is only cast; the body starts with Unit as its initial result.
        return ((WidgetStatusLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed to resume is a failure, before any work starts.
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.appContext;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // Flatten all WidgetInfo entries into a single list for registry look-up
        Iterable<SelectionEvent> providerList = WidgetInfoRegistry.getProviderList();
        ArrayList<WidgetInfo> arrayList = new ArrayList<>();
        // Each group's widgets are appended in order, so the search below finds the first entry
        // across all groups.
        for (SelectionEvent group : providerList) {
            kotlin.collections.CollectionsKt.addAll(arrayList, group.widgets);
        }
        ArrayList arrayList2 = new ArrayList();   // rows for widgets that are actually placed
        ArrayList arrayList3 = new ArrayList();   // rows for widget types with no instances yet
        // Rows keep the registry's class order within each of the two result sections.
        for (Class cls : (List<Class>) WidgetRegistry.widgetClasses) {
            // Throws CancellationException if the job was cancelled, so a cancelled load stops
            // between classes instead of finishing the whole loop.
            kotlinx.coroutines.JobKt.ensureActive(getContext());
            int[] appWidgetIds;
            try {
                appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, (Class<?>) cls));
            } catch (Exception unused) {
                // A failed lookup is treated as "none placed", so the class ends up in the
                // not-added section.
                appWidgetIds = new int[0];
            }
            // Display name from the matching WidgetInfo, else the class simple name
            Iterator<WidgetInfo> it = arrayList.iterator();
            WidgetInfo findFirstOrNull = null;
            while (true) {
                if (!it.hasNext()) break;
                WidgetInfo next = it.next();
                // Compared by Class identity through areEqual, so the first WidgetInfo whose
                // providerClass is this exact class wins.
                if (Intrinsics.areEqual(next.providerClass, cls)) {
                    findFirstOrNull = next;
                    break;
                }
            }
            String resolveName = findFirstOrNull != null ? findFirstOrNull.resolveName(context) : null;
            // Covers both a class with no WidgetInfo and a resolveName that returns null.
            if (resolveName == null) {
                resolveName = cls.getSimpleName();
            }

            if (appWidgetIds.length == 0) {
                String string = context.getString(R.string.your_widgets_not_added);
                // Not-added rows carry a null widget ID and a fixed description.
                arrayList3.add(new WidgetRow(cls, null, resolveName, string));
            } else {
                for (int widgetId : appWidgetIds) {
                    // Build a per-widget description string based on widget type
                    Integer valueOf = new Integer(widgetId);
                    List<Class> list = WidgetRegistry.widgetClasses;
                    // Starts as the "unset" text; every case that breaks early because of missing
                    // settings keeps it.
                    String description = context.getString(R.string.your_widgets_unset);
                    long eventMs;
                    // Each case checks the name again with equals, so a name that reaches a case
                    // but fails equals, or reaches no case, gets an empty description instead of
                    // "unset".
                    switch (cls.getSimpleName().hashCode()) {
                        // ── AppTileWidget: label of the chosen app ────────────────────
                        case 1433825139: {
                            if (cls.getSimpleName().equals("AppTileWidget")) {
                                String packageName = WidgetPrefs.getTap(context, widgetId);
                                // No stored package keeps the unset text.
                                if (packageName.length() == 0) break;
                                try {
                                    PackageManager packageManager = context.getPackageManager();
                                    description = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
                                } catch (Exception unused2) {
                                    description = packageName;
                                }
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        }
                        // ── BillCardWidget: bill name + monthly amount ────────────────
                        case -1038031621: {
                            if (cls.getSimpleName().equals("BillCardWidget")) {
                                // A bill day of 0 or less keeps the unset text even if a name or
                                // amount is stored.
                                if (WidgetPrefs.getBillDay(context, widgetId) <= 0) break;
                                String billName = WidgetPrefs.getBillName(context, widgetId);
                                float amount = WidgetPrefs.getBillAmount(context, widgetId);
                                String monthly = context.getString(R.string.rt_bill_monthly);
                                // The amount part is added only for positive amounts, otherwise it
                                // is empty.
                                String amountPart = amount > 0.0f ? " \u00b7 " + WidgetRegistry.formatFloat(amount) : "";
                                description = Xp.o(monthly, amountPart);
                                // A blank bill name leaves the description built from the monthly
                                // text and amount part alone.
                                if (kotlin.text.StringsKt.isBlank(billName)) break;
                                description = Xp.y(billName, " \u00b7 ", description);
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        }
                        // ── BookmarkWidget: up to 3 saved bookmark names ──────────────
                        case 1639675706: {
                            if (cls.getSimpleName().equals("BookmarkWidget")) {
                                SharedPreferences bookmarks = context.getSharedPreferences("bookmark_data", Context.MODE_PRIVATE);
                                // Reads bookmark slots 1 to 3 from bookmark_data; the lookup takes
                                // only the slot number, not widgetId, so placed instances read the
                                // same entries.
                                kotlin.ranges.IntRange bookmarkSlots = new kotlin.ranges.IntRange(1, 3);
                                ArrayList<String> bmNames = new ArrayList<>();
                                Iterator it5 = bookmarkSlots.iterator();
                                while (it5.hasNext()) {
                                    int slot = ((kotlin.collections.IntIterator) it5).nextInt();
                                    String bmName = app.widget.action.PaintFactory.getPrefString("bm_name_", slot, bookmarks, "");
                                    // Null and blank names are dropped, so the joined text has no
                                    // empty entries.
                                    if (bmName == null || kotlin.text.StringsKt.isBlank(bmName)) bmName = null;
                                    if (bmName != null) bmNames.add(bmName);
                                }
                                if (bmNames.isEmpty()) break;
                                // A limit of -1 means no truncation, so every kept name is joined
                                // and the "..." marker is never added.
                                description = kotlin.collections.CollectionsKt.joinToString(bmNames, ", ", "", "", -1, "...", null);
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        }
                        // ── ContactsWidget: up to 4 saved contact names ───────────────
                        case -1543657321: {
                            if (cls.getSimpleName().equals("ContactsWidget")) {
                                kotlin.ranges.IntRange contactSlots = new kotlin.ranges.IntRange(1, 4);
                                // Gives 4 for the 1..4 range, sizing the list to the number of
                                // contact slots.
                                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(contactSlots, 10);
                                ArrayList<String> contactNames = new ArrayList<>(capacity);
                                Iterator it6 = contactSlots.iterator();
                                while (it6.hasNext()) {
                                    int slot = ((kotlin.collections.IntIterator) it6).nextInt();
                                    SharedPreferences store = context.getSharedPreferences("contacts_data", Context.MODE_PRIVATE);
                                    String storedName = app.widget.action.PaintFactory.buildKey(widgetId, slot, "name_", "_");
                                    String name = store.getString(storedName, "");
                                    // Normalised to "" so the blank filter below can treat missing
                                    // and empty names the same way.
                                    if (name == null) name = "";
                                    contactNames.add(name);
                                }
                                ArrayList<Object> nonBlankNames = new ArrayList<>();
                                for (Object o2 : contactNames) {
                                    if (!kotlin.text.StringsKt.isBlank((String) o2)) nonBlankNames.add(o2);
                                }
                                // When all four slots are blank the unset text is kept.
                                if (nonBlankNames.isEmpty()) break;
                                description = kotlin.collections.CollectionsKt.joinToString(nonBlankNames, ", ", "", "", -1, "...", null);
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        }
                        // ── CountdownWidget: event name + days left or ago ────────────
                        case -1865339979:
                            if (cls.getSimpleName().equals("CountdownWidget")) {
                                eventMs = WidgetPrefs.getDate(context, widgetId);
                                if (eventMs <= 0) break;
                                // The difference in whole days is truncated toward zero before
                                // adding 1: an event 36 hours ahead gives 1+1 = 2, one 12 hours
                                // past gives 0+1 = 1, one 30 hours past gives -1+1 = 0, and one 60
                                // hours past gives -2+1 = -1.
                                int daysLeft = (int)((eventMs - System.currentTimeMillis())/86400000L) + 1;
                                String note = app.widget.action.PaintFactory.getPrefString("event_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
                                if (note == null) note = "";
                                // 0 still counts as "left", so only a result of -1 or below uses
                                // the "ago" wording with the positive day count.
                                if (daysLeft >= 0) {
                                    String format = context.getResources().getQuantityString(R.plurals.rt_days_count, daysLeft, daysLeft);
                                    description = context.getString(R.string.rt_counter_left, format);
                                } else {
                                    int daysAgo = -daysLeft;
                                    String format = context.getResources().getQuantityString(R.plurals.rt_days_count, daysAgo, daysAgo);
                                    description = context.getString(R.string.rt_counter_ago, format);
                                }
                                // A non-blank event note is put in front of the day text.
                                if (kotlin.text.StringsKt.isBlank(note)) break;
                                description = Xp.y(note, " \u00b7 ", description);
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        // ── CounterCardWidget: days-left / days-ago counter card ──────
                        case 391994480:
                            if (cls.getSimpleName().equals("CounterCardWidget")) {
                                // Same description as CountdownWidget
                                eventMs = WidgetPrefs.getDate(context, widgetId);
                                if (eventMs <= 0) break;
                                // Same truncation and +1 rule as the CountdownWidget case.
                                int daysLeftCard = (int)((eventMs - System.currentTimeMillis())/86400000L) + 1;
                                String counterNote = app.widget.action.PaintFactory.getPrefString("event_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
                                if (counterNote == null) counterNote = "";
                                if (daysLeftCard >= 0) {
                                    String fmt = context.getResources().getQuantityString(R.plurals.rt_days_count, daysLeftCard, daysLeftCard);
                                    description = context.getString(R.string.rt_counter_left, fmt);
                                } else {
                                    int daysAgo = -daysLeftCard;
                                    String fmt = context.getResources().getQuantityString(R.plurals.rt_days_count, daysAgo, daysAgo);
                                    description = context.getString(R.string.rt_counter_ago, fmt);
                                }
                                if (kotlin.text.StringsKt.isBlank(counterNote)) break;
                                description = Xp.y(counterNote, " \u00b7 ", description);
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        // ── CurrencyWidget: amount + from → to pair ───────────────────
                        case -1214975531:
                            if (cls.getSimpleName().equals("CurrencyWidget")) {
                                String from = WidgetPrefs.getPairFrom(context, widgetId);
                                String to = WidgetPrefs.getPairTo(context, widgetId);
                                // Both currency codes must be exactly three characters; anything
                                // else keeps the unset text.
                                if (from.length() != 3 || to.length() != 3) break;
                                float fromValue = WidgetPrefs.getPairAmount(context, widgetId);
                                // An amount of exactly 1, or 0 or less, is left out, so 1 USD to
                                // EUR shows only "USD → EUR".
                                if (fromValue > 0.0f && fromValue != 1.0f) {
                                    description = WidgetRegistry.formatFloat(fromValue) + " " + from + " \u2192 " + to;
                                    break;
                                } else {
                                    description = from + " \u2192 " + to;
                                    break;
                                }
                            } else {
                                description = "";
                                break;
                            }
                        // ── MoneyCardWidget: amount + base currency → targets ─────────
                        case 2137848372:
                            if (cls.getSimpleName().equals("MoneyCardWidget")) {
                                String moneyBase = WidgetPrefs.getMoneyBase(context, widgetId);
                                // An empty base currency keeps the unset text; the amount and
                                // targets are shown without further checks, so an empty target
                                // list leaves nothing after the arrow.
                                if (moneyBase.length() == 0) break;
                                float moneyAmt = WidgetPrefs.getMoneyAmount(context, widgetId);
                                List<String> targets = WidgetPrefs.getMoneyTargets(context, widgetId);
                                description = WidgetRegistry.formatFloat(moneyAmt) + " " + moneyBase + " \u2192 " + kotlin.collections.CollectionsKt.joinToString(targets, ", ", "", "", -1, "...", null);
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        // ── PortfolioCardWidget: ticker symbol + amount ───────────────
                        case 1491657916:
                            if (cls.getSimpleName().equals("PortfolioCardWidget")) {
                                float shares = WidgetPrefs.getShares(context, widgetId);
                                // 0 or fewer shares keeps the unset text.
                                if (shares <= 0.0f) break;
                                SharedPreferences stocks = context.getSharedPreferences("stock_data", Context.MODE_PRIVATE);
                                String symbol = app.widget.action.PaintFactory.getPrefString("symbol_", widgetId, stocks, "AAPL");
                                // A missing symbol falls back to the same default symbol that is
                                // passed to the lookup.
                                if (symbol == null) symbol = "AAPL";
                                description = symbol + " \u00b7 " + WidgetRegistry.formatFloat(shares);
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        // ── SavingsCardWidget: savings label + current / goal amounts ─
                        case -910333203:
                            if (cls.getSimpleName().equals("SavingsCardWidget")) {
                                float goal = WidgetPrefs.getGoalTarget(context, widgetId);
                                // Only a positive goal produces a description, with the saved
                                // amount shown against the formatted goal.
                                if (goal <= 0.0f) break;
                                String savingsLabel = WidgetPrefs.getLabel(context, widgetId);
                                float current = WidgetPrefs.getGoalCurrent(context, widgetId);
                                String ofKeyword = context.getString(R.string.rt_savings_of, WidgetRegistry.formatFloat(goal));
                                String amounts = WidgetRegistry.formatFloat(current) + " " + ofKeyword;
                                if (kotlin.text.StringsKt.isBlank(savingsLabel)) {
                                    description = amounts;
                                } else {
                                    description = Xp.y(savingsLabel, " \u00b7 ", amounts);
                                }
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        // ── TimerWidget: timer name + preset labels joined by " · " ───
                        case 1393995209:
                            if (cls.getSimpleName().equals("TimerWidget")) {
                                List timerPresets = TimerUtils.loadPresets(context, widgetId);
                                // Each preset is turned into text by PermissionActions.FORMAT_TIME
                                // before joining; with no presets the joined string is empty.
                                String joined = kotlin.collections.CollectionsKt.joinToString(timerPresets, " \u00b7 ", "", "", -1, "...", PermissionActions.FORMAT_TIME);
                                String timerLabel = app.widget.action.PaintFactory.getPrefString("timer_name_", widgetId, context.getSharedPreferences("widget_config", Context.MODE_PRIVATE), "");
                                if (timerLabel == null) timerLabel = "";
                                // This case never keeps the unset text: with a blank name and no
                                // presets the description is empty.
                                if (!kotlin.text.StringsKt.isBlank(timerLabel)) {
                                    description = Xp.y(timerLabel, " \u00b7 ", joined);
                                } else {
                                    description = joined;
                                }
                                break;
                            } else {
                                description = "";
                                break;
                            }
                        // ── UnitConverterWidget: from → to pair + value ───────────────
                        case 1653016000:
                            if (cls.getSimpleName().equals("UnitConverterWidget")) {
                                // Reads the same pair preference as CurrencyWidget and uses it as
                                // the key for the unit pair lookup.
                                String pairKey = WidgetPrefs.getPairFrom(context, widgetId);
                                List unitPairs = UnitConverterWidget.unitPairs;
                                Conversion conversion = WidgetRenderer.INSTANCE.findUnitConverterPair(pairKey);
                                // A key that matches no known conversion keeps the unset text.
                                if (conversion == null) break;
                                float unitValue = WidgetPrefs.getPairAmount(context, widgetId);
                                // Same rule as CurrencyWidget: an amount of 1 or 0 or less shows
                                // only the unit pair.
                                if (unitValue > 0.0f && unitValue != 1.0f) {
                                    description = WidgetRegistry.formatFloat(unitValue) + " " + conversion.fromUnit + " \u2192 " + conversion.toUnit;
                                    break;
                                }
                                description = conversion.fromUnit + " \u2192 " + conversion.toUnit;
                                break;
                            }
                            // Reached only when the simple name fails the equals check.
                            description = "";
                            break;
                        default:
                            description = "";
                            break;
                    }
                    // One row per placed ID, in the order AppWidgetManager returned them.
                    arrayList2.add(new WidgetRow(cls, valueOf, resolveName, description));
                }
            }
        }
        // plus builds a new list with every placed row first and the not-added rows after them.
        return kotlin.collections.CollectionsKt.plus(arrayList2, arrayList3);
    }
}
