/*
 * Builds the widget browser screen: it loads the category list from WidgetInfoRegistry, flattens
 * it into one widget list and derives the size options, the category chips and the visible list
 * from a set of saved filter states. filterWidgets is the shared filter step, applied both to chip
 * counts and to the displayed list, so both agree for the same states. showWidgetBrowser owns
 * every state and hands them, with the remembered results, to CatalogBoxContent and the filter
 * sheet content, which render and change them. showWidgetCard draws one entry and uses parseSize
 * to choose between a wide and a narrow layout. normalizeText makes search matching ignore case,
 * accents and surrounding blanks.
 */
package app.catalog;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.FavoriteBorderKt;
import androidx.compose.material.icons.filled.FavoriteKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.navigation.ThemeValues;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import B.OutlinedHelpers;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.Arrangement;



import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.cyvinix.one4widgets.studio.StudioStateResetAction;
import app.actions.FavoriteToggleAction;
import app.compose.bridge.ContextLambda;
import app.studio.compose.StudioActionLambda;
import app.ui.DispatchLambda;
import app.lazylist.WidgetBrowserContent;
import app.navigation.AppPalette;
import app.navigation.AppTheme;
import app.navigation.AppTypography;
import U6.StringResolverFunction;
import app.widget.callbacks.WallpaperClickAction;
import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;
import app.widget.ui.WidgetInfoRegistry;
import app.widget.ui.Util;
import app.widget3.WidgetHelper;
import app.widget3.WidgetTheme;

import com.cyvinix.one4widgets.R;
import com.cyvinix.one4widgets.studio.StudioTemplate;
import com.cyvinix.one4widgets.studio.WidgetCatalog2;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import androidx.compose.ui.graphics.RectangleShapeKt;

/**
 * All members are static: two constants and the composable and helper functions that the browser
 * screen, its chip row and its cards call.
 */
public abstract class WidgetBrowserComponents {

    /**
     * Card width in dp, set once in the static initializer.
     */
    public static final float cardWidth;

    /**
     * Matches one or more consecutive Unicode combining marks. normalizeText uses it to strip
     * accents after NFD decomposition, and it is compiled once so that each call does not rebuild
     * it.
     */
    public static final kotlin.text.Regex combiningMarks;

    static {
        cardWidth = 208;
        combiningMarks = new kotlin.text.Regex("\\p{M}+");
    }

    /**
     * Composable entry point. selectionEvent, when given, fixes the browser to that one category
     * and turns off chips and search. callback is passed on to CatalogBoxContent. Every derived
     * list is cached in a replace group keyed on exactly the states it reads, so a recomposition
     * that changes nothing reuses the same list instances.
     */
    public static final void showWidgetBrowser(int columns, float contentPadding,
                                               SelectionEvent selectionEvent, kotlin.jvm.functions.Function0 callback, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        composer = composer.startRestartGroup(277119558);
        int dirty;
        // Each parameter gets its own group of bits in dirty, recording whether it is known to be
        // unchanged or must be compared. Bits the caller already set are kept, and
        // composer.changed is only asked when the caller left the group at zero.
        if ((changed & 0xe) == 0) {
            dirty = changed | (composer.changed(columns) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composer.changed(contentPadding) ? 32 : 16;
        }
        // Bits 4 and 8 of defaults mean the caller omitted selectionEvent or callback. Those
        // parameters are then replaced by null in the branch below.
        int categoryDefault = defaults & 4;
        if (categoryDefault != 0) {
            dirty |= 0x80;
        }
        int callbackDefault = defaults & 8;
        int dirtyAll;
        kotlin.jvm.functions.Function0 callbackValue;
        if (callbackDefault != 0) {
            dirtyAll = dirty | 0xc00;
            callbackValue = callback;
        } else {
            callbackValue = callback;
            dirtyAll = dirty | (composer.changedInstance(callback) ? 2048 : 1024);
        }
        SelectionEvent selectionEvent2;
        // The body is skipped only while the composer allows skipping and the dirty bits show no
        // parameter needing work. In that case the incoming values are kept for the restart
        // lambda.
        if (categoryDefault == 4 && (dirtyAll & 0x16db) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            selectionEvent2 = selectionEvent;
        } else {
            selectionEvent2 = categoryDefault != 0 ? null : selectionEvent;
            if (callbackDefault != 0) {
                callbackValue = null;
            }
            // Context is needed for string resources, the favorites SharedPreferences and category
            // titles, all read during composition.
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            composer.startReplaceGroup(2095352691);
            AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
            // The provider list is remembered without a key, so WidgetInfoRegistry.getProviderList
            // is called only the first time this slot is empty. Later recompositions reuse the
            // same list instance.
            Object categoriesSlot = Util.applyAndRead(composer, false, 477299341);
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            if (categoriesSlot == empty) {
                categoriesSlot = WidgetInfoRegistry.getProviderList();
                composer.updateRememberedValue(categoriesSlot);
            }
            List observableList = (List) categoriesSlot;
            composer.endReplaceGroup();
            // States made with rememberSaveable survive recreation of the host. Each gets its
            // starting value from the given provider only when nothing was saved.
            MutableState search = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) DefaultValueProvider.EmptyText, composer, 3080, 6);
            // search2 holds the selected chip key. null means no chip beyond "All", and its
            // initial value comes from a WallpaperClickAction built over selectionEvent2.
            MutableState search2 = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) new WallpaperClickAction(5, selectionEvent2), composer, 8, 6);
            MutableState tab = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) DefaultValueProvider.NewestStatus, composer, 3080, 6);
            MutableState size = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) DefaultValueProvider.ZeroCount, composer, 3080, 6);
            MutableState aspectRatio = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) DefaultValueProvider.NullValue, composer, 3080, 6);
            MutableState favoritesOnly = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) DefaultValueProvider.FalseFlag, composer, 3080, 6);
            // lastAddedAt is a plain remembered counter starting at 0, not saved. It appears in
            // the chip and list cache keys below, so bumping it forces both to be rebuilt.
            composer.startReplaceGroup(477316032);
            Object lastAddedSlot = composer.rememberedValue();
            if (lastAddedSlot == empty) {
                lastAddedSlot = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(lastAddedSlot);
            }
            MutableState lastAddedAt = (MutableState) lastAddedSlot;
            composer.endReplaceGroup();
            MutableState studio = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) DefaultValueProvider.DisabledFlag, composer, 3080, 6);
            // Grid scroll state, starting at item 0 with offset 0. It is handed to the
            // scroll-reset helper and to the grid content.
            androidx.compose.foundation.lazy.grid.LazyGridState widgetTheme = androidx.compose.foundation.lazy.grid.LazyGridStateKt.rememberLazyGridState(0, 0, composer, 0, 3);
            composer.startReplaceGroup(477322812);
            // allWidgets concatenates every category's widgets in category order and then in each
            // category's own order. It is rebuilt only when observableList compares unequal to the
            // remembered one.
            boolean categoriesChanged = composer.changed(observableList);
            Object allWidgetsSlot = composer.rememberedValue();
            if (categoriesChanged || allWidgetsSlot == empty) {
                ArrayList items = new ArrayList<>();
                allWidgetsSlot = items;
                Iterator iterator = observableList.iterator();
                while (iterator.hasNext()) {
                    kotlin.collections.CollectionsKt.addAll(items, ((SelectionEvent) iterator.next()).widgets);
                }
                composer.updateRememberedValue(allWidgetsSlot);
            }
            List allWidgets = (List) allWidgetsSlot;
            composer.endReplaceGroup();
            composer.startReplaceGroup(477332431);
            // Size options for the filter sheet. Sizes lose their spaces, duplicates are removed
            // and the remainder is sorted by the two WidgetLambdas selectors. A null is put in
            // front. For example, "4 x 2", "2x2" and "4x2" become "4x2" and "2x2" before sorting.
            // The leading null lines up with filterWidgets, where a null size keeps all widgets.
            boolean allWidgetsChanged = composer.changed(allWidgets);
            Object sizesSlot = composer.rememberedValue();
            if (allWidgetsChanged || sizesSlot == empty) {
                List leading = kotlin.collections.CollectionsKt.listOf((Object) null);
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(allWidgets, 10);
                ArrayList sizes = new ArrayList<>(capacity);
                Iterator iterator = allWidgets.iterator();
                while (iterator.hasNext()) {
                    sizes.add(kotlin.text.StringsKt.replace(((WidgetInfo) iterator.next()).size, " ", "", false));
                }
                sizesSlot = kotlin.collections.CollectionsKt.plus(leading, kotlin.collections.CollectionsKt.sortedWith(kotlin.collections.CollectionsKt.distinct(sizes),
                        kotlin.comparisons.ComparisonsKt.compareBy(WidgetLambdas.SIZE_PARSER, WidgetLambdas.SIZE_KEY_PARSER)));
                composer.updateRememberedValue(sizesSlot);
            }
            List entities = (List) sizesSlot;
            composer.endReplaceGroup();
            // Reading these state values during composition subscribes this scope to them. Passing
            // them to composer.changed makes any filter change invalidate the chip cache.
            int filterSizeIdx = ((Number) size.getValue()).intValue();
            String filterAspectRatio = (String) aspectRatio.getValue();
            boolean filterFavoritesOnly = (Boolean) favoritesOnly.getValue();
            int lastAdded = ((Number) lastAddedAt.getValue()).intValue();
            composer.startReplaceGroup(477357306);
            boolean changed4 = composer.changed(observableList) | composer.changed(filterSizeIdx) | composer.changed(filterAspectRatio)
                    | composer.changed(filterFavoritesOnly) | composer.changed(lastAdded);
            // A value of 4 in the columns bit group means columns was found changed, which also
            // forces the chips and the list to be recomputed.
            int columnsBits = dirtyAll & 0xe;
            boolean chipsChanged = changed4 | columnsBits == 4;
            Object chipsSlot = composer.rememberedValue();
            Set emptySet = kotlin.collections.EmptySet.INSTANCE;
            List emptyList = kotlin.collections.EmptyList.INSTANCE;
            if (chipsChanged || chipsSlot == empty) {
                // With a fixed category there is no chip row, so the chips become the empty list
                // and counting is skipped.
                if (selectionEvent2 != null) {
                    chipsSlot = emptyList;
                } else {
                    // Favorites are the widgets whose provider class name is in the "providers"
                    // string set of the "widget_favorites" preferences. A missing set counts as
                    // empty.
                    ArrayList favorites = new ArrayList<>();
                    for (Object item : allWidgets) {
                        WidgetInfo widgetInfo = (WidgetInfo) item;
                        Set favs = context.getSharedPreferences("widget_favorites", Context.MODE_PRIVATE).getStringSet("providers", emptySet);
                        if (favs == null) {
                            favs = emptySet;
                        }
                        if (favs.contains(widgetInfo.providerClass.getName())) {
                            favorites.add(item);
                        }
                    }
                    // Chip counts are taken after filterWidgets, so a chip's number matches what
                    // selecting it would show under the current filters. For example, 5 favorites
                    // of which 2 are pro, with the first state at 1, give a count of 3.
                    int favoriteCount = filterWidgets(size, aspectRatio, favoritesOnly, favorites).size();
                    ArrayList newWidgets = new ArrayList<>();
                    for (Object item : allWidgets) {
                        // "New" means added of at least 358; the list branch for the
                        // "\0new" key uses the same cutoff, and the two must stay equal or counts
                        // and contents disagree.
                        if (((WidgetInfo) item).added >= 358) {
                            newWidgets.add(item);
                        }
                    }
                    int newCount = filterWidgets(size, aspectRatio, favoritesOnly, newWidgets).size();
                    // Chip order: "All" always comes first with a null key and the filtered total.
                    // Favorites and new follow only when their filtered counts are above zero.
                    // Then each category comes in registry order, again only when its filtered
                    // count is above zero. Each label is the text followed by " (count)".
                    List chips = kotlin.collections.CollectionsKt.createListBuilder();
                    String allLabel = context.getString(R.string.chip_all) + " ("
                            + filterWidgets(size, aspectRatio, favoritesOnly, allWidgets).size() + ")";
                    chips.add(new Chip2(null, allLabel));
                    // Pseudo-category keys start with a NUL character so they cannot clash with real category keys
                    if (favoriteCount > 0) {
                        String label = context.getString(R.string.chip_favorites) + " (" + favoriteCount + ")";
                        chips.add(new Chip2("\0favorites", label));
                    }
                    if (newCount > 0) {
                        String label = context.getString(R.string.chip_new) + " (" + newCount + ")";
                        chips.add(new Chip2("\0new", label));
                    }
                    // Categories whose widgets are all removed by the current filters get no chip.
                    // The check below then clears a selection pointing at them.
                    for (SelectionEvent selectionEvent3 : (List<SelectionEvent>) observableList) {
                        int count = filterWidgets(size, aspectRatio, favoritesOnly, selectionEvent3.widgets).size();
                        if (count > 0) {
                            String label = selectionEvent3.getTitle(context) + " (" + count + ")";
                            String key = selectionEvent3.key;
                            chips.add(new Chip2(key, label));
                        }
                    }
                    chipsSlot = kotlin.collections.CollectionsKt.build(chips);
                }
                composer.updateRememberedValue(chipsSlot);
            }
            List chipList = (List) chipsSlot;
            composer.endReplaceGroup();
            // Drop a selected category that no longer has a chip
            if (selectionEvent2 == null) {
                // The "All" chip has a null key and is always present when selectionEvent2 is
                // null, so a null selection is always found. Example: "\0favorites" is selected,
                // and the size filter leaves no favorites. The favorites chip disappears and the
                // selection falls back to null.
                boolean selectionFound = false;
                if (!chipList.isEmpty()) {
                    Iterator iterator = chipList.iterator();
                    while (iterator.hasNext()) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(((Chip2) iterator.next()).key, (String) search2.getValue())) {
                            selectionFound = true;
                            break;
                        }
                    }
                }
                if (!selectionFound) {
                    search2.setValue(null);
                }
            }
            String searchValue = (String) search.getValue();
            String selectedValue = (String) search2.getValue();
            SortOrder sortValue = (SortOrder) tab.getValue();
            int sizeIdxValue = ((Number) size.getValue()).intValue();
            String aspectRatioValue = (String) aspectRatio.getValue();
            boolean favoritesOnlyValue = (Boolean) favoritesOnly.getValue();
            int lastAddedValue = ((Number) lastAddedAt.getValue()).intValue();
            composer.startReplaceGroup(477390548);
            // List cache keys: search text, selected chip, sort order, the three filter states,
            // lastAddedAt and the columns change flag. The chip results are not a key, but their
            // inputs are covered here.
            boolean listChanged = composer.changed(searchValue) | composer.changed(selectedValue) | composer.changed(sortValue)
                    | composer.changed(sizeIdxValue) | composer.changed(aspectRatioValue)
                    | composer.changed(favoritesOnlyValue) | composer.changed(lastAddedValue) | columnsBits == 4;
            Object obj2 = composer.rememberedValue();
            if (listChanged || obj2 == empty) {
                List source;
                // Source selection works in priority order. A fixed category wins. Then comes a
                // non-blank search, which ignores the selected chip. Then no selection means all
                // widgets. Last come favorites, a category key or new.
                if (selectionEvent2 != null) {
                    source = selectionEvent2.widgets;
                } else if (!kotlin.text.StringsKt.isBlank((String) search.getValue())) {
                    // The query is normalized the same way as every field it is compared with, so
                    // "Café" matches "cafe". If the query is not blank but normalizes to nothing,
                    // for example when it holds only combining marks, every widget is returned
                    // unfiltered by text.
                    String lowerCase = normalizeText((String) search.getValue());
                    if (lowerCase.length() == 0) {
                        source = new ArrayList<>();
                        Iterator iterator = observableList.iterator();
                        while (iterator.hasNext()) {
                            kotlin.collections.CollectionsKt.addAll(source, ((SelectionEvent) iterator.next()).widgets);
                        }
                    } else {
                        // Extra search terms are read from a string array by category position. A
                        // category beyond the end of the array gets "", which cannot contain the
                        // non-empty query and so never matches.
                        String[] stringArray = context.getResources()
                                .getStringArray(R.array.widget_search_terms_by_category);
                        ArrayList matches = new ArrayList<>();
                        Iterator iterator = observableList.iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            int nextIndex = index + 1;
                            // The index is checked for int overflow before use. The loop walks
                            // categories in the same order as the array entries.
                            if (index < 0) {
                                kotlin.collections.CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            SelectionEvent selectionEvent3 = (SelectionEvent) item;
                            String title = selectionEvent3.getTitle(context);
                            String s2;
                            if (index >= 0 && index < stringArray.length) {
                                s2 = stringArray[index];
                            } else {
                                s2 = "";
                            }
                            String[] fields = {title, selectionEvent3.key, s2};
                            boolean any = false;
                            // If the query appears in the category title, its key or its search
                            // terms, the whole category is added. Otherwise only widgets matching
                            // on their own are kept.
                            for (int fieldIndex = 0; fieldIndex < 3; fieldIndex++) {
                                if (kotlin.text.StringsKt.contains(normalizeText(fields[fieldIndex]), lowerCase, false)) {
                                    any = true;
                                    break;
                                }
                            }
                            Iterable list = selectionEvent3.widgets;
                            if (!any) {
                                ArrayList filtered = new ArrayList<>();
                                for (Object widgetItem : list) {
                                    WidgetInfo widgetInfo = (WidgetInfo) widgetItem;
                                    // Five fields are compared per widget: the resolved name, the
                                    // raw name, an optional string resource, a spaced display name
                                    // and the size. For provider "WeatherClockWidget", the suffix
                                    // is dropped to give "WeatherClock", the display form is
                                    // "Weather Clock", and the resource lookup receives
                                    // "weather_clock" with the two affixes.
                                    String className = kotlin.text.StringsKt.removeSuffix(widgetInfo.providerClass.getSimpleName(), "Widget");
                                    Pattern pattern = Pattern.compile("([a-z0-9])([A-Z])");
                                    String disp = pattern.matcher(className).replaceAll("$1 $2");
                                    String tagLabel = widgetInfo.resolveName(context);
                                    String catName = kotlin.text.StringsKt.removeSuffix(widgetInfo.providerClass.getSimpleName(), "Widget");
                                    Pattern p2 = Pattern.compile("([a-z0-9])([A-Z])");
                                    String rawClassName = p2.matcher(catName).replaceAll("$1_$2");
                                    String lowerName = rawClassName.toLowerCase(Locale.US);
                                    int descResId = context.getResources()
                                            .getIdentifier(OutlinedHelpers.m("widget_", lowerName, "_name"), "string",
                                            context.getPackageName());
                                    String catDesc;
                                    // getIdentifier returns 0 when no such resource exists. That
                                    // field then becomes "" and cannot match a non-empty query.
                                    if (descResId != 0) {
                                        catDesc = context.getString(descResId);
                                    } else {
                                        catDesc = "";
                                    }
                                    String[] desc7cols = {tagLabel, widgetInfo.name, catDesc, disp, widgetInfo.size};
                                    for (int ii = 0; ii < 5; ii++) {
                                        if (kotlin.text.StringsKt.contains(normalizeText(desc7cols[ii]), lowerCase, false)) {
                                            filtered.add(widgetItem);
                                            break;
                                        }
                                    }
                                }
                                list = filtered;
                            }
                            // Matches are appended category by category, so search results keep
                            // registry order until they are sorted.
                            kotlin.collections.CollectionsKt.addAll(matches, list);
                            index = nextIndex;
                        }
                        source = matches;
                    }
                } else if ((String) search2.getValue() == null) {
                    source = allWidgets;
                } else {
                    ArrayList selected;
                    // Favorites are re-read from preferences here, not taken from the chip pass.
                    // This keeps the list current whenever the cache is rebuilt, for example after
                    // lastAddedAt changes.
                    if (kotlin.jvm.internal.Intrinsics.areEqual((String) search2.getValue(), "\0favorites")) {
                        selected = new ArrayList<>();
                        source = selected;
                        Iterator iterator = allWidgets.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            WidgetInfo widgetInfo = (WidgetInfo) item;
                            Set favs = context.getSharedPreferences("widget_favorites", Context.MODE_PRIVATE)
                                    .getStringSet("providers", emptySet);
                            if (favs == null) {
                                favs = emptySet;
                            }
                            if (favs.contains(widgetInfo.providerClass.getName())) {
                                selected.add(item);
                            }
                        }
                    } else if (!kotlin.jvm.internal.Intrinsics.areEqual((String) search2.getValue(), "\0new")) {
                        // This looks for the category whose key equals the selection. An unknown
                        // key, or a category without widgets, gives the empty list.
                        Iterator iterator = observableList.iterator();
                        Object match;
                        do {
                            if (!iterator.hasNext()) {
                                match = null;
                                break;
                            }
                            match = iterator.next();
                        } while (!((SelectionEvent) match).key.equals((String) search2.getValue()));
                        SelectionEvent category = (SelectionEvent) match;
                        if (category != null) {
                            source = category.widgets;
                        } else {
                            source = null;
                        }
                        if (source == null) {
                            source = emptyList;
                        }
                    } else {
                        // The "\0new" branch uses the same added cutoff as the chip count above.
                        selected = new ArrayList<>();
                        source = selected;
                        Iterator iterator = allWidgets.iterator();
                        while (iterator.hasNext()) {
                            Object item = iterator.next();
                            if (((WidgetInfo) item).added >= 358) {
                                selected.add(item);
                            }
                        }
                    }
                }
                // Every source goes through the same filters as the chip counts. The sort then
                // builds a new list rather than reordering the source, so cached category and
                // widget lists stay untouched.
                List filtered = filterWidgets(size, aspectRatio, favoritesOnly, source);
                // The comparator is picked by the sort order's ordinal. The third case compares by
                // the three WidgetLambdas selectors in turn and then by a context-based key as the
                // last tiebreaker.
                switch (((SortOrder) tab.getValue()).ordinal()) {
                    case 0:
                        obj2 = kotlin.collections.CollectionsKt.sortedWith(filtered, new ReverseValueComparator());
                        break;
                    case 1:
                        obj2 = kotlin.collections.CollectionsKt.sortedWith(filtered, new ContextLambda(3, context));
                        break;
                    case 2:
                        StringResolverFunction contextKey = new StringResolverFunction(context, 2);
                        obj2 = kotlin.collections.CollectionsKt.sortedWith(filtered, kotlin.comparisons.ComparisonsKt.compareBy(WidgetLambdas.HEIGHT_SELECTOR,
                                WidgetLambdas.AREA_SELECTOR, WidgetLambdas.ASPECT_SELECTOR, contextKey));
                        break;
                    default:
                        // Reached only if the ordinal is none of 0, 1 and 2.
                        throw new kotlin.NoWhenBranchMatchedException();
                }
                composer.updateRememberedValue(obj2);
            }
            List visibleWidgets = (List) obj2;
            composer.endReplaceGroup();
            // flag12 is true only when browsing everything: no fixed category, a blank search and
            // no chip selected. It is passed to CatalogBoxContent.
            boolean flag12 = selectionEvent2 == null && kotlin.text.StringsKt.isBlank((String) search.getValue())
                    && (String) search2.getValue() == null;
            // The six filter inputs as strings, in a fixed order. A change in any of them yields a
            // different list for CatalogGlue.scrollToTopOnChange, which also gets the grid state
            // and the saved browser state created from the same list.
            List widgets = kotlin.collections.CollectionsKt.listOf(new String[]{(String) search2.getValue(), (String) search.getValue(),
                    ((SortOrder) tab.getValue()).name(), String.valueOf(((Number) size.getValue()).intValue()),
                    (String) aspectRatio.getValue(), String.valueOf(((Boolean) favoritesOnly.getValue()).booleanValue())});
            MutableState browser = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<Object>rememberSaveable(new Object[0], null, null, (kotlin.jvm.functions.Function0<Object>) new FilteredItemsProvider(widgets, 0), composer, 8, 6);
            CatalogGlue.scrollToTopOnChange(widgets, widgetTheme, browser, composer, 0);
            composer.startReplaceGroup(477447898);
            // The filter sheet is composed only while the studio state is true. Its labels come
            // from resources and the options map preserves the order Newest, Name, Size.
            if ((Boolean) studio.getValue()) {
                kotlin.Pair[] pairs = new kotlin.Pair[3];
                SortOrder newest = SortOrder.Newest;
                String newestLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sort_newest, composer, 0);
                pairs[0] = new kotlin.Pair(newest, newestLabel);
                SortOrder byName = SortOrder.Name;
                String nameLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sort_name, composer, 0);
                pairs[1] = new kotlin.Pair(byName, nameLabel);
                SortOrder bySize = SortOrder.Size;
                String sizeLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.sort_size, composer, 0);
                pairs[2] = new kotlin.Pair(bySize, sizeLabel);
                Map sortOptions = kotlin.collections.MapsKt.mapOf(pairs);
                String filterTitle = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_title, composer, 0);
                // Both callbacks are remembered and keyed on the states they capture, so the sheet
                // gets the same function instances on recompositions where those states are
                // unchanged.
                composer.startReplaceGroup(477457655);
                boolean changed5 = composer.changed(studio);
                Object obj5 = composer.rememberedValue();
                if (changed5 || obj5 == empty) {
                    obj5 = new StudioStateResetAction(5, studio);
                    composer.updateRememberedValue(obj5);
                }
                kotlin.jvm.functions.Function0 dismiss = (kotlin.jvm.functions.Function0) obj5;
                composer.endReplaceGroup();
                String resetLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_reset, composer, 0);
                composer.startReplaceGroup(477461205);
                boolean changed6 = composer.changed(size) | composer.changed(aspectRatio) | composer.changed(favoritesOnly) | composer.changed(tab);
                Object obj6 = composer.rememberedValue();
                if (changed6 || obj6 == empty) {
                    // The reset action captures the three filter states and the sort state, the
                    // same four the sheet content edits.
                    obj6 = new StudioActionLambda(size, aspectRatio, favoritesOnly, tab, 4);
                    composer.updateRememberedValue(obj6);
                }
                kotlin.jvm.functions.Function0 onReset = (kotlin.jvm.functions.Function0) obj6;
                composer.endReplaceGroup();
                FilterSheet.show(filterTitle, dismiss, resetLabel, onReset,
                        CatalogGlue.content2(-97160870, new WidgetBrowserContent(size, favoritesOnly, entities, aspectRatio, tab,
                        context, sortOptions, 2), composer), composer, 24576);
            }
            composer.endReplaceGroup();
            // The root Box fills the screen with the palette background and aligns its child to
            // the top centre.
            Modifier boxModifier = ThemeValues.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                    palette.background, RectangleShapeKt.getRectangleShape());
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopCenter(), false);
            int compositeKey = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            // Layout node setup, repeated for every node in this document: a node is created on
            // first insertion and reused afterwards. The measure policy, resolved locals and
            // modifier are set each time. The composite key hash is set only when inserting or
            // when it differs from the remembered one. Each node opened here must be closed by one
            // matching endNode.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ThemeValues.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                k1.OutlinedSnippets.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
            }
            ThemeValues.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Content fills the height and fills the width up to 1120 dp. On a 1400 dp wide window
            // it is 1120 dp wide and centred by the Box. Every state and derived list is passed
            // down, so CatalogBoxContent can render the grid and change the selection, search,
            // filters and lastAddedAt.
            BoxWithConstraintsKt.BoxWithConstraints(ThemeValues.widthIn(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), Float.NaN, 1120)
                    .then(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F)), null, false,
                    CatalogGlue.content3(-2034982110,
                    new CatalogBoxContent(palette, contentPadding, widgetTheme, flag12, visibleWidgets,
                    selectionEvent2, chipList, search2, studio, context, allWidgets, search, callbackValue,
                    favoritesOnly, size, aspectRatio, tab, observableList, columns, lastAddedAt), composer),
                    composer, 3078, 6);
            composer.endNode();
        }
        // The restart lambda captures the resolved values, with defaults already replaced by null,
        // together with the original flags. A recomposition of this scope calls the function again
        // with the same arguments.
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new EntryPointRenderer(columns, contentPadding, selectionEvent2, callbackValue, changed, defaults));
        }
    }

    /**
     * Applies three filters in order and may return the very list passed in when none applies, so
     * callers must not modify the result. The first state: 1 keeps widgets whose isPro is
     * false, 2 keeps those where it is true, any other value keeps all. The second: null keeps
     * all, otherwise the size in the same form as the size options must equal it. The third, when
     * true, keeps only widgets whose provider simple name equals the widgetClassName of some
     * StudioTemplate.
     */
    public static final List filterWidgets(MutableState availableWidth, MutableState shape, MutableState colorScheme, List filterByStudioTemplates) {
        // Each step replaces the list only when it filters. With the first state at 0 and the
        // second at null, the incoming list is what reaches the third step.
        int typeFilter = ((Number) availableWidth.getValue()).intValue();
        ArrayList destination;
        if (typeFilter != 1) {
            if (typeFilter == 2) {
                destination = new ArrayList<>();
                Iterator iterator = filterByStudioTemplates.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (((WidgetInfo) item).isPro) {
                        destination.add(item);
                    }
                }
                filterByStudioTemplates = destination;
            }
        } else {
            destination = new ArrayList<>();
            Iterator iterator = filterByStudioTemplates.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (!((WidgetInfo) item).isPro) {
                    destination.add(item);
                }
            }
            filterByStudioTemplates = destination;
        }
        // Sizes are compared with spaces removed, so a widget listed as "4 x 2" matches the option
        // "4x2". Case and other characters must match exactly.
        String idx = (String) shape.getValue();
        if (idx != null) {
            ArrayList matching = new ArrayList<>();
            Iterator iterator = filterByStudioTemplates.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (kotlin.text.StringsKt.replace(((WidgetInfo) item).size, " ", "", false).equals(idx)) {
                    matching.add(item);
                }
            }
            filterByStudioTemplates = matching;
        }
        // The templates list is fetched again for each widget. When it is empty, every widget is
        // skipped and the result is empty.
        if ((Boolean) colorScheme.getValue()) {
            ArrayList withTemplates = new ArrayList<>();
            Iterator iterator = filterByStudioTemplates.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                WidgetInfo widgetInfo = (WidgetInfo) item;
                List templates = WidgetCatalog2.INSTANCE.getTemplates();
                if (templates != null && templates.isEmpty()) {
                    continue;
                }
                for (StudioTemplate template : (List<StudioTemplate>) templates) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(template.key, widgetInfo.providerClass.getSimpleName())) {
                        withTemplates.add(item);
                        break;
                    }
                }
            }
            return withTemplates;
        }
        return filterByStudioTemplates;
    }

    /**
     * Horizontal bar: a lazy chip row built from availableTabs, selectedTab and onTabSelected
     * takes the leftover width. It is followed by an 8 dp gap and the filter button, which shows
     * filterCount and calls variantController.
     */
    public static final void showFilterPanel(List availableTabs, String selectedTab, kotlin.jvm.functions.Function1 onTabSelected,
                                             int filterCount, kotlin.jvm.functions.Function0 variantController, androidx.compose.runtime.Composer composer, int changed) {
        composer = composer.startRestartGroup(1680524384);
        composer.startReplaceGroup(2095352691);
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        Modifier fillMaxWidth = SizeKt.fillMaxWidth(Modifier.Companion, 1.0F);
        float horizontalPadding = 16;
        Modifier rowModifier = ThemeValues.padding(fillMaxWidth, 0.0F, 0.0F, horizontalPadding, 0.0F);
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int compositeKey = composer.getCompoundKeyHash();
        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
        Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ThemeValues.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        ThemeValues.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
            k1.OutlinedSnippets.setCompositeKeyHash(compositeKey, composer, compositeKey, setCompositeKey);
        }
        ThemeValues.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        // The weight is the constant 1, so this check always passes. The clamp to Float.MAX_VALUE
        // likewise leaves it at 1.
        if (!(1.0F > 0.0)) {
            String message = k1.OutlinedSnippets.surround(1.0F, "invalid weight ", "; must be greater than zero");
            throw new IllegalArgumentException(message.toString());
        }
        // A weight of 1 with fill set makes the lazy row take whatever width remains after the
        // spacer and filter button are measured. The chips scroll inside that space instead of
        // pushing the button off screen.
        LayoutWeightElement element = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
        float spacing = 8;
        // The chip row is padded by 16 dp at the start and 8 dp at the end, and adjacent chips are
        // 8 dp apart.
        CatalogGlue.lazyRow(element, CatalogGlue.paddingValues(horizontalPadding, 0.0F, spacing, 0.0F),
                ThemeValues.spacedBy(spacing), new app.lazylist.DispatchLambda(availableTabs, selectedTab, onTabSelected, palette, 3),
                composer, 0);
        androidx.compose.foundation.layout.SpacerKt.Spacer(ThemeValues.width(modifierCompanion, spacing), composer, 0);
        FilterButton.filterButton(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.filter_title, composer, 0), filterCount, variantController, null, FilterButton.filterIcon(),
                composer, changed >> 6 & 0x3f0);
        composer.endNode();
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ComposeContentInvoker(availableTabs, selectedTab, onTabSelected, filterCount, variantController, changed));
        }
    }

    /**
     * Draws a 150 dp wide card through FilterSheet.card. shapeValues is passed through as given,
     * and the content is built from the category, the context and the palette.
     */
    public static final void showCategorySection(SelectionEvent selectionEvent, kotlin.jvm.functions.Function0 shapeValues,
                                                 androidx.compose.runtime.Composer composer, int changed) {
        composer = composer.startRestartGroup(30690389);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(2095352691);
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        FilterSheet.card(ThemeValues.width(Modifier.Companion, 150), shapeValues, true,
                CatalogGlue.content2(284179591, new DispatchLambda(8, selectionEvent, context, palette), composer), composer,
                changed & 0x70 | 0xd86);
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new BrowserRestart(selectionEvent, shapeValues, changed));
        }
    }

    /**
     * One widget card: a preview, the title and size, a favorite toggle, an add or unlock button
     * and, when a studio template exists, a convert link. depth and maxDepth are used here only as
     * extra cache keys, for the lock state and the favorite state.
     */
    public static final void showWidgetCard(WidgetInfo widgetInfo, int depth, int maxDepth, kotlin.jvm.functions.Function0 callback,
                                            androidx.compose.runtime.Composer composer, int changed) {
        composer = composer.startRestartGroup(442191348);
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        composer.startReplaceGroup(2095352691);
        AppPalette palette = (AppPalette) composer.consume(AppTheme.localPalette);
        composer.endReplaceGroup();
        composer.startReplaceGroup(-2045749980);
        // The lock state is recomputed when the widget changes or when depth changes. That happens
        // either because the caller marked depth changed or because composer.changed finds it
        // different when the caller left it uncertain.
        boolean lockChanged = composer.changed(widgetInfo)
                | ((changed & 0x70 ^ 0x30) > 32 && composer.changed(depth) || (changed & 0x30) == 32);
        Object lockSlot = composer.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        if (lockChanged || lockSlot == empty) {
            // The cached value is the negation of WidgetHelper.isWidgetUnlocked, so true means the
            // card shows the unlock label.
            lockSlot = !WidgetHelper.isWidgetUnlocked(context, widgetInfo);
            composer.updateRememberedValue(lockSlot);
        }
        boolean needsUnlock = (Boolean) lockSlot;
        composer.endReplaceGroup();
        composer.startReplaceGroup(-2045746747);
        // The favorite flag is keyed on the widget and maxDepth in the same way. A caller can bump
        // maxDepth after a toggle to make the card re-read the preferences.
        boolean favoriteChanged = composer.changed(widgetInfo)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(maxDepth) || (changed & 0x180) == 256);
        Object favoriteSlot = composer.rememberedValue();
        if (favoriteChanged || favoriteSlot == empty) {
            SharedPreferences prefs = context.getSharedPreferences("widget_favorites", Context.MODE_PRIVATE);
            Set emptySet = kotlin.collections.EmptySet.INSTANCE;
            Set<String> favs = prefs.getStringSet("providers", emptySet);
            favoriteSlot = (favs != null ? favs : emptySet).contains(widgetInfo.providerClass.getName());
            composer.updateRememberedValue(favoriteSlot);
        }
        boolean isFavorite = (Boolean) favoriteSlot;
        composer.endReplaceGroup();
        // Grid cells from the size string, with 2 for any part that cannot be parsed.
        kotlin.Pair sizeDp = parseSize(widgetInfo.size);
        int widthDp = ((Number) sizeDp.getFirst()).intValue();
        int heightDp = ((Number) sizeDp.getSecond()).intValue();
        float cardPadding = 12;
        float cornerRadius = WidgetTheme.getCornerRadius(context);
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The outer corner radius is the preview radius plus the 12 dp padding, so both curves
        // share a centre. A theme radius of 16 gives 28 on the card.
        Modifier clipped = ClipKt.clip(modifierCompanion, CatalogGlue.rounded(cornerRadius + cardPadding));
        long cardBackground = palette.card;
        androidx.compose.ui.graphics.Shape rectangle = RectangleShapeKt.getRectangleShape();
        // The clip is applied before the background and the click handler, so both the painted
        // area and the ripple follow the rounded shape.
        Modifier cardModifier = CatalogGlue.clickable(ThemeValues.background(clipped, cardBackground,
                rectangle), new EditorLaunchAction(context, widgetInfo, 1));
        MeasurePolicy cardPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
        int cardKey = composer.getCompoundKeyHash();
        CompositionLocalMap cardLocals = composer.getCurrentCompositionLocalMap();
        Modifier cardMaterialized = ComposedModifierKt.materializeModifier(composer, cardModifier);
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
        ThemeValues.set(composer, cardPolicy, setMeasurePolicy);
        Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        ThemeValues.set(composer, cardLocals, setLocals);
        Function2 setCompositeKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), cardKey)) {
            k1.OutlinedSnippets.setCompositeKeyHash(cardKey, composer, cardKey, setCompositeKey);
        }
        Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
        ThemeValues.set(composer, cardMaterialized, setModifier);
        Modifier columnModifier = ThemeValues.padding(modifierCompanion, cardPadding);
        Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
        Alignment.Horizontal start = Alignment.Companion.getStart();
        MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
        int columnKey = composer.getCompoundKeyHash();
        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
        Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ThemeValues.set(composer, columnPolicy, setMeasurePolicy);
        ThemeValues.set(composer, columnLocals, setLocals);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKey)) {
            k1.OutlinedSnippets.setCompositeKeyHash(columnKey, composer, columnKey, setCompositeKey);
        }
        ThemeValues.set(composer, columnMaterialized, setModifier);
        Modifier previewModifier = ClipKt.clip(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), CatalogGlue.rounded(cornerRadius));
        Alignment center = Alignment.Companion.getCenter();
        // The preview box fills the card width and centres the WidgetBadgeContent, which gets the
        // parsed cell size, the lock flag and the widget.
        BoxWithConstraintsKt.BoxWithConstraints(previewModifier, center, false, CatalogGlue.content3(-1640039098,
                new WidgetBadgeContent(widthDp, heightDp, needsUnlock, widgetInfo), composer), composer, 3120, 4);
        float sectionSpacing = 10;
        androidx.compose.foundation.layout.SpacerKt.Spacer(ThemeValues.height(modifierCompanion, sectionSpacing), composer, 0);
        // Widgets 4 or more cells wide put the title and size inside the action row. Narrower
        // ones, including unparsable sizes that default to 2, put them above it.
        boolean wide = widthDp >= 4;
        composer.startReplaceGroup(-2061952191);
        if (!wide) {
            String title = widgetInfo.resolveName(context);
            androidx.compose.ui.text.TextStyle titleStyle = app.ui.CategoryCardGlue.withFontSize(AppTypography.titleStyle, 15);
            CatalogGlue.text(title, Modifier.Companion, palette.text, titleStyle, 1, composer, 0);
            androidx.compose.ui.text.TextStyle captionStyle = AppTypography.captionStyle;
            CatalogGlue.text(widgetInfo.size, palette.textSecondary, captionStyle, composer, 0);
            androidx.compose.foundation.layout.SpacerKt.Spacer(ThemeValues.height(modifierCompanion, 8), composer, 0);
        }
        composer.endReplaceGroup();
        Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
        int rowKey = composer.getCompoundKeyHash();
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ThemeValues.set(composer, rowPolicy, setMeasurePolicy);
        ThemeValues.set(composer, rowLocals, setLocals);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKey)) {
            k1.OutlinedSnippets.setCompositeKeyHash(rowKey, composer, rowKey, setCompositeKey);
        }
        ThemeValues.set(composer, rowMaterialized, setModifier);
        androidx.compose.foundation.layout.RowScopeInstance rowScope = androidx.compose.foundation.layout.RowScopeInstance.INSTANCE;
        // In the wide layout a weighted text column fills the row's free space. In the narrow one
        // a weighted spacer does the same, so the favorite and action buttons always sit at the
        // end of the row.
        if (wide) {
            composer.startReplaceGroup(1818959058);
            Modifier weighted = rowScope.weight(Modifier.Companion, 1.0F, true);
            MeasurePolicy textColumnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int textColumnKey = composer.getCompoundKeyHash();
            CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
            Modifier textColumnMaterialized = ComposedModifierKt.materializeModifier(composer, weighted);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ThemeValues.set(composer, textColumnPolicy, setMeasurePolicy);
            ThemeValues.set(composer, textColumnLocals, setLocals);
            if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), textColumnKey)) {
                k1.OutlinedSnippets.setCompositeKeyHash(textColumnKey, composer, textColumnKey, setCompositeKey);
            }
            ThemeValues.set(composer, textColumnMaterialized, setModifier);
            String title = widgetInfo.resolveName(context);
            androidx.compose.ui.text.TextStyle titleStyle = app.ui.CategoryCardGlue.withFontSize(AppTypography.titleStyle, 15);
            CatalogGlue.text(title, Modifier.Companion, palette.text, titleStyle, 1, composer, 0);
            androidx.compose.ui.text.TextStyle captionStyle = AppTypography.captionStyle;
            CatalogGlue.text(widgetInfo.size, palette.textSecondary, captionStyle, composer, 0);
            composer.endNode();
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(1819305359);
            androidx.compose.foundation.layout.SpacerKt.Spacer(rowScope.weight(Modifier.Companion, 1.0F, true), composer, 0);
            composer.endReplaceGroup();
        }
        // A 34 dp circular button over the raised card colour. FavoriteToggleAction gets the
        // context, the widget and the caller's callback.
        Modifier favoriteModifier = CatalogGlue.clickable(ThemeValues.background(
                ClipKt.clip(ThemeValues.size(modifierCompanion, 34), RoundedCornerShapeKt.getCircleShape()),
                palette.cardRaised, rectangle),
                new FavoriteToggleAction(11, context, widgetInfo, callback));
        MeasurePolicy favoritePolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
        int favoriteKey = composer.getCompoundKeyHash();
        CompositionLocalMap favoriteLocals = composer.getCurrentCompositionLocalMap();
        Modifier favoriteMaterialized = ComposedModifierKt.materializeModifier(composer, favoriteModifier);
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ThemeValues.set(composer, favoritePolicy, setMeasurePolicy);
        ThemeValues.set(composer, favoriteLocals, setLocals);
        if (composer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), favoriteKey)) {
            k1.OutlinedSnippets.setCompositeKeyHash(favoriteKey, composer, favoriteKey, setCompositeKey);
        }
        ThemeValues.set(composer, favoriteMaterialized, setModifier);
        // The icons library's own Filled.Favorite and Filled.FavoriteBorder, built on first use and
        // kept by the library, so later cards reuse the same vector.
        ImageVector icon = isFavorite ? FavoriteKt.getFavorite(Icons.Filled.INSTANCE) : FavoriteBorderKt.getFavoriteBorder(Icons.Filled.INSTANCE);
        // The content description names the widget and switches between the favorite and
        // unfavorite strings, matching the filled or outlined icon and the tint below.
        String favoriteLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(isFavorite ? R.string.unfavorite_widget : R.string.favorite_widget,
                new Object[]{widgetInfo.resolveName(context)}, composer, 0);
        long favoriteTint = isFavorite ? palette.accent : palette.textSecondary;
        ThemeValues.icon(icon, favoriteLabel, ThemeValues.size(modifierCompanion, 18), favoriteTint,
                composer, 0);
        composer.endNode();
        androidx.compose.foundation.layout.SpacerKt.Spacer(ThemeValues.width(modifierCompanion, 8), composer, 0);
        // The action button label follows the cached lock state. Its click handler is a second
        // EditorLaunchAction for the same widget, this one built with 2.
        String addText = androidx.compose.ui.res.StringResources_androidKt.stringResource(needsUnlock ? R.string.widget_card_unlock : R.string.add_to_home, composer, 0);
        androidx.compose.ui.text.TextStyle actionStyle = app.ui.CategoryCardGlue.withFontSize(AppTypography.buttonStyle, 13);
        Modifier actionModifier = CatalogGlue.clickable(ThemeValues.background(
                ClipKt.clip(modifierCompanion, CatalogGlue.rounded(cardPadding)), palette.accent, rectangle),
                new EditorLaunchAction(context, widgetInfo, 2));
        float actionPadding = 14;
        CatalogGlue.text(addText, ThemeValues.padding(actionModifier, actionPadding, 9), palette.onAccent, actionStyle, Integer.MAX_VALUE,
                composer, 0);
        // Closes the row. The two endNode calls after the template block close the column and then
        // the card box, in reverse order of opening.
        composer.endNode();
        composer.startReplaceGroup(-2061874880);
        // The convert link is shown only when some studio template's key equals the provider's
        // simple class name. The same rule is used by the third filter step in filterWidgets.
        List templates = WidgetCatalog2.INSTANCE.getTemplates();
        boolean hasTemplate = false;
        if (templates == null || !templates.isEmpty()) {
            Iterator iterator = templates.iterator();
            while (iterator.hasNext()) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(((StudioTemplate) iterator.next()).key, widgetInfo.providerClass.getSimpleName())) {
                    hasTemplate = true;
                    break;
                }
            }
        }
        if (hasTemplate) {
            String convertLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.studio_convert, composer, 0);
            androidx.compose.ui.text.TextStyle captionStyle = AppTypography.captionStyle;
            // The link fills the width with a minimum height of 48 dp, which gives a full touch
            // target even though the caption text is small.
            CatalogGlue.text(convertLabel,
                    ThemeValues.padding(CatalogGlue.clickable(
                    CatalogGlue.heightIn(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 48, Float.NaN),
                    new EditorLaunchAction(context, widgetInfo, 3)), 0.0F, actionPadding, 0.0F,
                    sectionSpacing), palette.textSecondary, captionStyle, Integer.MAX_VALUE, composer, 0);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endNode();
        androidx.compose.runtime.ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new BrowserRestart(widgetInfo, depth, maxDepth, callback, changed));
        }
    }

    /**
     * Parses a "WxH" cell size after removing spaces and splitting on lowercase 'x'. Either part
     * falls back to 2 when it is missing or not an integer. "4 x 2" gives (4, 2), "4" gives (4,
     * 2), "3x" gives (3, 2), "4X2" gives (2, 2) because the uppercase X is not split, and "abc"
     * gives (2, 2).
     */
    public static final kotlin.Pair parseSize(String size) {
        List parts = kotlin.text.StringsKt.split(kotlin.text.StringsKt.replace(size, " ", "", false), new char[]{'x'}, false, 0);
        String first = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 0);
        int height = 2;
        Integer parsedFirst;
        int width;
        if (first != null && (parsedFirst = kotlin.text.StringsKt.toIntOrNull(first)) != null) {
            width = parsedFirst;
        } else {
            width = 2;
        }
        String second = (String) kotlin.collections.CollectionsKt.getOrNull(parts, 1);
        if (second != null) {
            Integer parsedSecond = kotlin.text.StringsKt.toIntOrNull(second);
            if (parsedSecond != null) {
                height = parsedSecond;
            }
        }
        Integer boxedWidth = width;
        Integer boxedHeight = height;
        return new kotlin.Pair(boxedWidth, boxedHeight);
    }

    /**
     * NFD splits accented letters into a base letter plus combining marks, and those marks are
     * then removed, so "Café " becomes "cafe" after lowercasing and trimming.
     */
    public static final String normalizeText(String text) {
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        String stripped = combiningMarks.toPattern().matcher(decomposed).replaceAll("");
        // Lowercasing follows the device locale, so under a Turkish locale "I" becomes a dotless
        // i. Queries and fields stay comparable only because both always pass through this same
        // function.
        Locale locale = Locale.getDefault();
        String lower = stripped.toLowerCase(locale);
        return kotlin.text.StringsKt.trim(lower).toString();
    }
}
