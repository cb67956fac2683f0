/*
 * Supplies zero-argument builders for widget catalog data. Each shared instance carries a kind,
 * and invoke switches on that kind to build one value from WidgetInfoRegistry's category list,
 * from reflection on BluetoothDevice, from Android handlers or from fixed tables. Nothing is
 * cached: every invoke rebuilds its value, and kinds 5 and 12 hand back a new Handler each time,
 * with kind 12 also starting a new thread. Kind 7 passes one shared name set through the
 * descriptors, the seconds-showing variants and three collectCategory calls, so each later group
 * skips provider classes an earlier one already claimed. Kind 14, and any kind above 13, returns
 * Unit.
 */
package app.widget3;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.widget.callbacks.SwitchLambda;
import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;
import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioWidgetManager;
import java.util.LinkedHashMap;
import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.widget.render.DrawnSpecs;
import app.widget.render.DrawnSpecsRegistry;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * The arity of 0 matches Function0, and the kind field alone decides what invoke returns.
 */
public final class WidgetCatalog extends Lambda implements Function0 {
    /**
     * There is one shared instance for each kind value from 0 to 14; the first constructor
     * argument is the arity, not the kind.
     */
    public static final WidgetCatalog KIND_ALL_WIDGETS = new WidgetCatalog(0, 0);
    public static final WidgetCatalog KIND_HEALTH_WIDGETS = new WidgetCatalog(0, 1);
    public static final WidgetCatalog KIND_WEATHER_WIDGETS = new WidgetCatalog(0, 2);
    public static final WidgetCatalog KIND_BATTERY_LEVEL_METHOD = new WidgetCatalog(0, 3);
    public static final WidgetCatalog KIND_CONNECTED_METHOD = new WidgetCatalog(0, 4);
    public static final WidgetCatalog KIND_MAIN_HANDLER = new WidgetCatalog(0, 5);
    public static final WidgetCatalog KIND_BATTERY_NAMES = new WidgetCatalog(0, 6);
    public static final WidgetCatalog KIND_ALL_REGISTERED = new WidgetCatalog(0, 7);
    public static final WidgetCatalog KIND_PERMISSIONS = new WidgetCatalog(0, 8);
    public static final WidgetCatalog KIND_BACKGROUND_DRAWABLES = new WidgetCatalog(0, 9);
    public static final WidgetCatalog KIND_WIDGET_SIZES = new WidgetCatalog(0, 10);
    public static final WidgetCatalog KIND_CATEGORIES = new WidgetCatalog(0, 11);
    public static final WidgetCatalog KIND_TORCH_HANDLER = new WidgetCatalog(0, 12);
    public static final WidgetCatalog KIND_ONE_BY_ONE_WIDGETS = new WidgetCatalog(0, 13);
    public static final WidgetCatalog KIND_FALLBACK = new WidgetCatalog(0, 14);

    /**
     * Picks the branch that invoke runs; any value outside 0 to 13 falls through to the default
     * branch.
     */
    public final int kind;

    public WidgetCatalog(final int arity, final int kind) {
        super(arity);
        this.kind = kind;
    }

    /**
     * Builds registrations for the first category whose key equals the category argument. It skips
     * any provider whose class name is already in set and adds each new name to set, so the
     * caller's set grows across calls. A missing category yields an empty list. Each registration
     * carries the deferred flag and a WidgetInfoRefreshAction built with argument 1.
     */
    public static final ArrayList collectCategory(final LinkedHashSet set, final String category, final boolean deferred) {
        Iterator iterator = WidgetInfoRegistry.getProviderList().iterator();
        SelectionEvent match = null;
        while (iterator.hasNext()) {
            final SelectionEvent candidate = (SelectionEvent) iterator.next();
            // Only the first category with a matching key is used, even if several categories
            // share that key.
            if (candidate.key.equals(category)) {
                match = candidate;
                break;
            }
        }
        final Iterable widgets = (match != null) ? match.widgets : null;
        final Iterable entries = (widgets == null) ? CollectionsKt.emptyList() : widgets;
        final ArrayList registrations = new ArrayList<>();
        for (final WidgetInfo info : (Iterable<WidgetInfo>) entries) {
            ProviderRegistration registration;
            // set.add returns false for a name seen before, whether in an earlier call or earlier
            // in this same category, and that widget is then dropped.
            if (!set.add(info.providerClass.getName())) {
                registration = null;
            } else {
                final WidgetInfoRefreshAction reconfigure = new WidgetInfoRefreshAction(info, 1);
                registration = new ProviderRegistration(info.providerClass, deferred, reconfigure);
            }
            if (registration != null) {
                registrations.add(registration);
            }
        }
        return registrations;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Joins every category's widgets into one list in registry order; a widget listed in
            // two categories appears twice.
            case 0: {
                final Iterable categories = WidgetInfoRegistry.getProviderList();
                final ArrayList<WidgetInfo> destination = new ArrayList<>();
                for (final SelectionEvent it : (Iterable<SelectionEvent>) categories) {
                    CollectionsKt.addAll(destination, it.widgets);
                }
                return destination;
            }
            // Returns the simple class names of the Health widgets; if no category is keyed
            // Health, this throws NoSuchElementException rather than returning an empty set.
            case 1: {
                SelectionEvent selectionEvent = null;
                for (final SelectionEvent element : (List<SelectionEvent>) WidgetInfoRegistry.getProviderList()) {
                    if (element.key.equals("Health")) {
                        selectionEvent = element;
                        break;
                    }
                }
                if (selectionEvent == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                final Iterable widgets = selectionEvent.widgets;
                final ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgets, 10));
                // Simple names are used here, so two providers in different packages with the same
                // simple name merge into one entry once the names become a set.
                for (final WidgetInfo info : (Iterable<WidgetInfo>) widgets) {
                    names.add(info.providerClass.getSimpleName());
                }
                // Adds a fixed list of simple names to the category's own names; both sides are
                // sets, so a name found in both appears only once.
                return SetsKt.plus(CollectionsKt.toSet(names), (Iterable) SetsKt.setOf(new String[] { "NowPanelWidget", "TodayTrioWidget", "DailyBoardWidget", "DashboardXlWidget", "DeskPetWidget", "DailyReceiptWidget" }));
            }
            // Same steps as kind 1 but for the Weather category, with its own fixed list of extra
            // names; a missing Weather category also throws.
            case 2: {
                SelectionEvent selectionEvent = null;
                for (final SelectionEvent element : (List<SelectionEvent>) WidgetInfoRegistry.getProviderList()) {
                    if (element.key.equals("Weather")) {
                        selectionEvent = element;
                        break;
                    }
                }
                if (selectionEvent == null) {
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                final Iterable widgets = selectionEvent.widgets;
                final ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgets, 10));
                for (final WidgetInfo info : (Iterable<WidgetInfo>) widgets) {
                    names.add(info.providerClass.getSimpleName());
                }
                return SetsKt.plus(CollectionsKt.toSet(names), (Iterable) SetsKt.setOf(new String[] { "WeatherClockWidget", "NowPanelWidget", "WideClockDateWidget", "BentoClockWidget", "BentoBoardWidget", "StandbyClockWidget", "SplitClockWeatherWidget", "GlassComboWidget", "TodayTrioWidget", "PostcardWidget", "DailyBoardWidget", "DashboardXlWidget", "SearchHubWidget", "SearchDeckWidget", "SearchStripWidget", "SearchBoardWidget", "GlanceStackWidget", "DateWeatherWidget", "GlanceLineWidget", "BoardingPassWidget", "DailyReceiptWidget", "BezelWeatherClockWidget" }));
            }
            case 3: {
                // reading the field makes sure its holder class is initialized first
                final List knownDevices = WidgetDefaults.KNOWN_DEVICES;
                Object method;
                // Any Throwable from the reflective lookup, such as NoSuchMethodException, is
                // wrapped as a Result failure instead of being thrown.
                try {
                    method = BluetoothDevice.class.getMethod("getBatteryLevel");
                } catch (Throwable e) {
                    method = ResultKt.createFailure(e);
                }
                // Unwraps the result as runCatching followed by getOrNull would: the Method on
                // success, null on any failure.
                return (Method) (!(method instanceof Result.Failure) ? method : null);
            }
            case 4: {
                // reading the field makes sure its holder class is initialized first
                final List knownDevices = WidgetDefaults.KNOWN_DEVICES;
                Object method;
                try {
                    // Same lookup as kind 3 but for isConnected; the result is null whenever the
                    // method cannot be found.
                    method = BluetoothDevice.class.getMethod("isConnected");
                } catch (Throwable e) {
                    method = ResultKt.createFailure(e);
                }
                return (Method) (!(method instanceof Result.Failure) ? method : null);
            }
            case 5: {
                // Each invoke builds a fresh Handler on the main looper, so two calls never return
                // the same object.
                return new Handler(Looper.getMainLooper());
            }
            case 6: {
                final Iterator iterator = WidgetInfoRegistry.getProviderList().iterator();
                SelectionEvent batteryCategory = null;
                while (iterator.hasNext()) {
                    final SelectionEvent candidate = (SelectionEvent) iterator.next();
                    if (candidate.key.equals("Battery")) {
                        batteryCategory = candidate;
                        break;
                    }
                }
                // Unlike kinds 1 and 2, a missing Battery category gives an empty set here instead
                // of an exception.
                List widgets = null;
                if (batteryCategory != null) {
                    widgets = batteryCategory.widgets;
                }
                if (widgets == null) {
                    widgets = CollectionsKt.emptyList();
                }
                // Collects fully qualified names rather than simple names; the LinkedHashSet drops
                // duplicates and keeps first-seen order.
                final Collection names = new LinkedHashSet<>();
                final Iterator widgetIterator = widgets.iterator();
                while (widgetIterator.hasNext()) {
                    names.add(((WidgetInfo) widgetIterator.next()).providerClass.getName());
                }
                return names;
            }
            case 7: {
                // Seeds the shared name set with every provider class already in
                // MinuteTicker.widgetDescriptors, so no later group registers them again.
                final Iterable descriptors = MinuteTicker.widgetDescriptors;
                final LinkedHashSet names = new LinkedHashSet<>();
                for (final ProviderRegistration registration : (Iterable<ProviderRegistration>) descriptors) {
                    names.add(registration.providerClass.getName());
                }
                // Joins all categories again so that every widget can be checked for a
                // seconds-showing variant.
                final Iterable categories = WidgetInfoRegistry.getProviderList();
                final ArrayList allWidgets = new ArrayList<>();
                for (final SelectionEvent it : (Iterable<SelectionEvent>) categories) {
                    CollectionsKt.addAll(allWidgets, it.widgets);
                }
                final ArrayList variants = new ArrayList<>();
                for (final WidgetInfo info : (ArrayList<WidgetInfo>) allWidgets) {
                    // reading the field makes sure its holder class is initialized first
                    final Object specs = DrawnSpecsRegistry.widgets;
                    final String simpleName = info.providerClass.getSimpleName();
                    // Specs are looked up by simple name; a widget with no specs, or with specs
                    // that do not show seconds, gets no variant.
                    final DrawnSpecs drawnSpecs = (DrawnSpecs) ((Map) DrawnSpecsRegistry.widgets).get(simpleName);
                    ProviderRegistration registration;
                    if (drawnSpecs != null && drawnSpecs.showSeconds) {
                        final Class providerClass = info.providerClass;
                        // Only the first widget seen for each provider class gets a variant, built
                        // with deferred false and a WidgetInfoRefreshAction with argument 0.
                        if (names.add(providerClass.getName())) {
                            registration = new ProviderRegistration(providerClass, false, new WidgetInfoRefreshAction(info, 0));
                        } else {
                            registration = null;
                        }
                    } else {
                        registration = null;
                    }
                    if (registration != null) {
                        variants.add(registration);
                    }
                }
                final ArrayList variantNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(variants, 10));
                for (final ProviderRegistration registration : (ArrayList<ProviderRegistration>) variants) {
                    variantNames.add(registration.providerClass.getName());
                }
                names.addAll(variantNames);
                // The order of these calls matters because all three share names. A class already
                // taken by a descriptor, a variant or an earlier category is skipped. For example,
                // a Clock widget that shows seconds appears among the variants and not among the
                // clocks.
                final ArrayList clocks = collectCategory(names, "Clock", false);
                final ArrayList batteries = collectCategory(names, "Battery", false);
                // Calendar registrations are the only group built with deferred true.
                final ArrayList calendars = collectCategory(names, "Calendar", true);
                final Iterable widgetClasses = StudioWidgetManager.widgetClasses;
                final ArrayList studio = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(widgetClasses, 10));
                // Studio classes are not checked against the name set; each one is wrapped with a
                // SwitchLambda that holds the class.
                for (final Class widgetClass : (Iterable<Class>) widgetClasses) {
                    studio.add(new ProviderRegistration(widgetClass, false, new SwitchLambda(15, widgetClass)));
                }
                // The final list keeps this order: descriptors, seconds variants, clocks,
                // batteries, calendars, then studio widgets.
                return CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(MinuteTicker.widgetDescriptors, variants), clocks), batteries), calendars), studio);
            }
            case 8: {
                // Builds eight entries in a fixed order. Each entry gives either a runtime
                // permission string or a PermissionActions action with a null permission, and
                // never both. The entry's check also comes from PermissionActions.
                return CollectionsKt.listOf(new PermissionItem[] { new PermissionItem("location", R.string.perm_location_title, R.string.perm_location_reason, "android.permission.ACCESS_COARSE_LOCATION", null, 0, PermissionActions.LOCATION_GRANTED, 48), new PermissionItem("notifications", R.string.perm_notifications_title, R.string.perm_notifications_reason, "android.permission.POST_NOTIFICATIONS", null, 33, PermissionActions.NOTIFICATIONS_ENABLED, 16), new PermissionItem("activity", R.string.perm_activity_title, R.string.perm_activity_reason, "android.permission.ACTIVITY_RECOGNITION", null, 29, PermissionActions.ACTIVITY_RECOGNITION_GRANTED, 16), new PermissionItem("calendar", R.string.perm_calendar_title, R.string.perm_calendar_reason, "android.permission.READ_CALENDAR", null, 0, PermissionActions.CALENDAR_GRANTED, 48), new PermissionItem("music", R.string.perm_music_title, R.string.perm_music_reason, null, PermissionActions.NOTIFICATION_LISTENER_INTENT, 0, PermissionActions.NOTIFICATION_ACCESS, 40), new PermissionItem("battery", R.string.perm_battery_title, R.string.perm_battery_reason, null, PermissionActions.BATTERY_OPTIMIZATION_INTENT, 0, PermissionActions.IGNORING_BATTERY_OPTIMIZATIONS, 40), new PermissionItem("alarms", R.string.perm_alarms_title, R.string.perm_alarms_reason, null, PermissionActions.EXACT_ALARM_INTENT, 31, PermissionActions.EXACT_ALARMS_ALLOWED, 8), new PermissionItem("health", R.string.perm_health_title, R.string.perm_health_reason, null, PermissionActions.HEALTH_PERMISSION_INTENT, 0, PermissionActions.ALWAYS_FALSE, 40) });
            }
            case 9: {
                // Maps each of the 21 base background drawables to a two-element array: index 0
                // holds the variant named with sharp and index 1 the variant named with round.
                return MapsKt.mapOf(new Pair[] {
                        new Pair(R.drawable.widget_background_dark, new int[] { R.drawable.widget_background_dark_sharp, R.drawable.widget_background_dark_round }),
                        new Pair(R.drawable.widget_background_light, new int[] { R.drawable.widget_background_light_sharp, R.drawable.widget_background_light_round }),
                        new Pair(R.drawable.widget_background_tintable, new int[] { R.drawable.widget_background_tintable_sharp, R.drawable.widget_background_tintable_round }),
                        new Pair(R.drawable.widget_background_outline_dark, new int[] { R.drawable.widget_background_outline_dark_sharp, R.drawable.widget_background_outline_dark_round }),
                        new Pair(R.drawable.widget_background_outline_light, new int[] { R.drawable.widget_background_outline_light_sharp, R.drawable.widget_background_outline_light_round }),
                        new Pair(R.drawable.widget_background_outline_tintable, new int[] { R.drawable.widget_background_outline_tintable_sharp, R.drawable.widget_background_outline_tintable_round }),
                        new Pair(R.drawable.widget_background_clear, new int[] { R.drawable.widget_background_clear_sharp, R.drawable.widget_background_clear_round }),
                        new Pair(R.drawable.widget_background_glass, new int[] { R.drawable.widget_background_glass_sharp, R.drawable.widget_background_glass_round }),
                        new Pair(R.drawable.widget_background_glass_1, new int[] { R.drawable.widget_background_glass_sharp_1, R.drawable.widget_background_glass_round_1 }),
                        new Pair(R.drawable.widget_background_glass_2, new int[] { R.drawable.widget_background_glass_sharp_2, R.drawable.widget_background_glass_round_2 }),
                        new Pair(R.drawable.widget_background_glass_4, new int[] { R.drawable.widget_background_glass_sharp_4, R.drawable.widget_background_glass_round_4 }),
                        new Pair(R.drawable.widget_background_glass_5, new int[] { R.drawable.widget_background_glass_sharp_5, R.drawable.widget_background_glass_round_5 }),
                        new Pair(R.drawable.widget_bg_grad_ares_dark, new int[] { R.drawable.widget_bg_grad_ares_dark_sharp, R.drawable.widget_bg_grad_ares_dark_round }),
                        new Pair(R.drawable.widget_bg_grad_ares_black, new int[] { R.drawable.widget_bg_grad_ares_black_sharp, R.drawable.widget_bg_grad_ares_black_round }),
                        new Pair(R.drawable.widget_bg_grad_ares_light, new int[] { R.drawable.widget_bg_grad_ares_light_sharp, R.drawable.widget_bg_grad_ares_light_round }),
                        new Pair(R.drawable.widget_bg_grad_ares, new int[] { R.drawable.widget_bg_grad_ares_sharp, R.drawable.widget_bg_grad_ares_round }),
                        new Pair(R.drawable.widget_bg_grad_aurora, new int[] { R.drawable.widget_bg_grad_aurora_sharp, R.drawable.widget_bg_grad_aurora_round }),
                        new Pair(R.drawable.widget_bg_grad_ocean, new int[] { R.drawable.widget_bg_grad_ocean_sharp, R.drawable.widget_bg_grad_ocean_round }),
                        new Pair(R.drawable.widget_bg_grad_sunset, new int[] { R.drawable.widget_bg_grad_sunset_sharp, R.drawable.widget_bg_grad_sunset_round }),
                        new Pair(R.drawable.widget_bg_grad_mint, new int[] { R.drawable.widget_bg_grad_mint_sharp, R.drawable.widget_bg_grad_mint_round }),
                        new Pair(R.drawable.widget_bg_grad_card, new int[] { R.drawable.widget_bg_grad_card_sharp, R.drawable.widget_bg_grad_card_round }) });
            }
            case 10: {
                // Keys are simple names, so a later widget with the same simple name overwrites
                // the earlier entry.
                final LinkedHashMap result = new LinkedHashMap();
                final Iterable categories = WidgetInfoRegistry.getProviderList();
                final ArrayList allWidgets = new ArrayList<>();
                for (final SelectionEvent it : (Iterable<SelectionEvent>) categories) {
                    CollectionsKt.addAll(allWidgets, it.widgets);
                }
                for (final WidgetInfo info : (ArrayList<WidgetInfo>) allWidgets) {
                    // Size text such as "4 x 2" is split on a lowercase x, and each part is
                    // trimmed and parsed. A widget is left out unless its first two parts both
                    // parse, and any parts after the second are ignored.
                    final List parts = StringsKt.split(info.size, new String[] { "x" }, false, 0);
                    final String first = (String) CollectionsKt.getOrNull(parts, 0);
                    if (first != null) {
                        final Integer spanX = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) first).toString());
                        if (spanX != null) {
                            final String second = (String) CollectionsKt.getOrNull(parts, 1);
                            if (second != null) {
                                final Integer spanY = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) second).toString());
                                if (spanY != null) {
                                    final String simpleName = info.providerClass.getSimpleName();
                                    // Width is 72 per column and height 76 per row, so a size of
                                    // "4 x 2" gives the pair 288.0 and 152.0.
                                    final Float width = spanX * 72.0F;
                                    final Float height = spanY * 76.0F;
                                    result.put(simpleName, new Pair(width, height));
                                }
                            }
                        }
                    }
                }
                return result;
            }
            case 11: {
                // Only these seven category keys map to a tile type; widgets in any other category
                // are left out of the result.
                final Map categoryTypes = MapsKt.mapOf(new Pair[] { new Pair("Clock", TileType.CLOCK), new Pair("Weather", TileType.WEATHER), new Pair("Calendar", TileType.DATE), new Pair("Music", TileType.MUSIC), new Pair("Battery", TileType.BATTERY), new Pair("Health", TileType.HEALTH), new Pair("System", TileType.SYSTEM) });
                final LinkedHashMap types = new LinkedHashMap();
                for (final SelectionEvent event : (List<SelectionEvent>) WidgetInfoRegistry.getProviderList()) {
                    final TileType type = (TileType) categoryTypes.get(event.key);
                    if (type != null) {
                        final Iterator iterator = event.widgets.iterator();
                        while (iterator.hasNext()) {
                            // Keys are full class names; a class listed under two mapped
                            // categories keeps the type of the later category.
                            types.put(((WidgetInfo) iterator.next()).providerClass.getName(), type);
                        }
                    }
                }
                return types;
            }
            case 12: {
                // Every call starts a new named thread. getLooper waits until that thread's looper
                // is ready, so the returned Handler can post at once.
                final HandlerThread thread = new HandlerThread("torch-state");
                thread.start();
                return new Handler(thread.getLooper());
            }
            case 13: {
                final Iterable categories = WidgetInfoRegistry.getProviderList();
                final ArrayList allWidgets = new ArrayList<>();
                for (final SelectionEvent it : (Iterable<SelectionEvent>) categories) {
                    CollectionsKt.addAll(allWidgets, it.widgets);
                }
                final ArrayList oneByOne = new ArrayList<>();
                for (final Object element : allWidgets) {
                    // Spaces are removed before the comparison, so "1 x 1" counts; the match is
                    // case-sensitive, so "1X1" does not.
                    if (StringsKt.replace(((WidgetInfo) element).size, " ", "", false).equals("1x1")) {
                        oneByOne.add(element);
                    }
                }
                final ArrayList names = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(oneByOne, 10));
                for (final WidgetInfo info : (ArrayList<WidgetInfo>) oneByOne) {
                    names.add(info.providerClass.getSimpleName());
                }
                // Returns the simple names of the 1x1 widgets together with
                // WidgetModeKt.aspectLockedWidgets as one set.
                return SetsKt.plus(CollectionsKt.toSet(names), (Iterable) WidgetModeKt.aspectLockedWidgets);
            }
            default: {
                // Kind 14 and any other unhandled kind produce Unit.
                return Unit.INSTANCE;
            }
        }
    }
}
