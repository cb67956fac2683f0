/*
 * Fills a lazy list by choosing items from the current value of the shared tab state, which is
 * read afresh at each check. A header item always comes first, and the rest follow in call order.
 * On the "pick" tab an extra item comes next. Then come rows of templates or elements, chunked
 * into groups of $visibleCount, followed by conditional extras and a ToolbarSectionItems entry.
 * The captured lists, maps, states and view model are handed on to the child composables built for
 * each item.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class StudioLazyContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final List $templates;
    /**
     * Entries per row for both grids. chunked throws IllegalArgumentException when this is 0 or
     * negative, so it must be positive.
     */
    public final int $visibleCount;
    public final ArrayList $elements;
    /**
     * Read only by the placeholder condition below.
     */
    public final boolean $elementsOnly;
    public final Context $context;
    public final androidx.compose.runtime.MutableState $searchQuery;
    /**
     * Holds the tab name as a String; the values tested are "pick", "templates", "elements" and
     * "all".
     */
    public final androidx.compose.runtime.MutableState $tab;
    public final androidx.compose.runtime.MutableState $subFilter;
    public final String $query;
    public final app.navigation.AppPalette $settings;
    public final StudioEditorViewModel $panel;
    public final List $templateList;
    public final String $filter;
    public final LinkedHashMap $templateMap;
    public final LinkedHashMap $elementMap;
    public final WidgetDocument $document;
    public final StudioEditorCallback $onEdit;

    public StudioLazyContent(List list, int i, ArrayList list1, boolean z, Context context, androidx.compose.runtime.MutableState mutableState,
            androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, String str, app.navigation.AppPalette settings,
            StudioEditorViewModel studioEditorViewModel, List list2, String str2, LinkedHashMap map,
            LinkedHashMap map2, WidgetDocument widgetDocument, StudioEditorCallback studioEditorCallback) {
        super(1);
        this.$templates = list;
        this.$visibleCount = i;
        this.$elements = list1;
        this.$elementsOnly = z;
        this.$context = context;
        this.$searchQuery = mutableState;
        this.$tab = mutableState2;
        this.$subFilter = mutableState3;
        this.$query = str;
        this.$settings = settings;
        this.$panel = studioEditorViewModel;
        this.$templateList = list2;
        this.$filter = str2;
        this.$templateMap = map;
        this.$elementMap = map2;
        this.$document = widgetDocument;
        this.$onEdit = studioEditorCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.foundation.lazy.LazyListScope lazyScope = (androidx.compose.foundation.lazy.LazyListScope) obj;
        androidx.compose.runtime.MutableState tab = this.$tab;
        StudioMenuContent studioMenuContent = new StudioMenuContent(this.$searchQuery, tab, this.$subFilter, this.$query, this.$templates, this.$settings, this.$panel);
        // The header item is added before anything else on every tab.
        lazyScope.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1814093402, true, studioMenuContent));
        if (kotlin.jvm.internal.Intrinsics.areEqual((String) tab.getValue(), "pick")) {
            I.BlockLibraryItems studioContentLambda = new I.BlockLibraryItems(tab, this.$searchQuery, this.$subFilter, this.$panel, 3);
            lazyScope.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1711060875, true, studioContentLambda));
        }
        boolean zAreEqual = kotlin.jvm.internal.Intrinsics.areEqual((String) tab.getValue(), "templates");
        if (zAreEqual) {
            // The templates tab chunks template indices, not the templates themselves: 5 templates
            // with 2 per row give [[0,1],[2,3],[4]], which is 3 rows with a short last row.
            ArrayList listTake = new ArrayList(kotlin.collections.CollectionsKt.chunked(kotlin.collections.CollectionsKt.toMutableList(kotlin.collections.CollectionsKt.getIndices(this.$templates)), this.$visibleCount));
            int size = listTake.size();
            E0.StudioListItemKeys keyFactory = new E0.StudioListItemKeys(4, listTake);
            E0.StudioListItemKeys contentTypeFactory = new E0.StudioListItemKeys(5, listTake);
            // The row content receives both the index rows and $templates, along with the shared
            // states and maps.
            PageThumbnailList pageThumbnailList = new PageThumbnailList(listTake, this.$visibleCount, this.$templates, this.$settings, tab, this.$searchQuery, this.$subFilter, this.$templateList, this.$filter, this.$templateMap);
            lazyScope.items(size, keyFactory, contentTypeFactory, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, pageThumbnailList));
        } else {
            // Every tab other than "templates", including "pick" and "all", gets element rows. 7
            // elements with 3 per row give rows of 3, 3 and 1, and an empty list gives no rows.
            ArrayList listTake2 = new ArrayList(kotlin.collections.CollectionsKt.chunked(this.$elements, this.$visibleCount));
            int size2 = listTake2.size();
            E0.StudioListItemKeys keyFactory2 = new E0.StudioListItemKeys(6, listTake2);
            E0.StudioListItemKeys contentTypeFactory2 = new E0.StudioListItemKeys(7, listTake2);
            PageListContent pageListContent = new PageListContent(listTake2, this.$visibleCount, this.$elementMap, this.$filter, this.$templateMap, this.$settings, this.$panel, this.$document, this.$onEdit, this.$context, tab);
            // Both branches reuse one composable key; exactly one of them runs per call.
            lazyScope.items(size2, keyFactory2, contentTypeFactory2, (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, pageListContent));
        }
        // Empty-state placeholder
        if (kotlin.jvm.internal.Intrinsics.areEqual((String) tab.getValue(), "elements") && !this.$elementsOnly
                || !kotlin.collections.CollectionsKt.listOf(new String[]{"pick", "elements", "templates"}).contains((String) tab.getValue())
                && this.$elements.isEmpty() && (!kotlin.jvm.internal.Intrinsics.areEqual((String) tab.getValue(), "all") || !this.$elementsOnly)) {
            // The shared styleSecondary composable is passed directly as the item content.
            lazyScope.item(null, null, (kotlin.jvm.functions.Function3) StudioConstants.styleSecondary);
        }
        // This item is added only on the "all" and "elements" tabs.
        if (kotlin.collections.CollectionsKt.listOf(new String[]{"all", "elements"}).contains((String) tab.getValue())) {
            I.BlockLibraryItems studioContentLambda2 = new I.BlockLibraryItems(this.$document, this.$panel, this.$onEdit, this.$searchQuery, 4);
            lazyScope.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2013261522, true, studioContentLambda2));
        }
        // The app icon entry shows when the search is blank or matches its label
        if (!kotlin.jvm.internal.Intrinsics.areEqual((String) tab.getValue(), "pick") && (kotlin.text.StringsKt.isBlank((String) this.$searchQuery.getValue())
                || kotlin.text.StringsKt.contains(this.$context.getString(R.string.studio_app_icon), (String) this.$searchQuery.getValue(), true))) {
            ToolbarSectionItems toolbarSectionItems = new ToolbarSectionItems(this.$panel, 1);
            lazyScope.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1466868881, true, toolbarSectionItems));
        }
        // Shown on "templates", "all" and any other tab, but not on "pick" or "elements".
        if (!kotlin.collections.CollectionsKt.listOf(new String[]{"pick", "elements"}).contains((String) tab.getValue())) {
            lazyScope.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-920476240, true, new StudioContentLambda3(0, tab, this.$searchQuery, this.$subFilter)));
        }
        // The ToolbarSectionItems kind 0 item goes last on every tab except "pick". That tab
        // therefore holds only the header, its own item and the element rows.
        if (!kotlin.jvm.internal.Intrinsics.areEqual((String) tab.getValue(), "pick")) {
            ToolbarSectionItems toolbarSectionItems2 = new ToolbarSectionItems(this.$panel, 0);
            lazyScope.item(null, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-374083599, true, toolbarSectionItems2));
        }
        return kotlin.Unit.INSTANCE;
    }
}
