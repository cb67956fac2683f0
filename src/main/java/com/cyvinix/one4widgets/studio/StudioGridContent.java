/*
 * Fills a LazyVerticalGrid from captured Compose state. Each invoke emits a fixed header item and
 * an optional pin-request item, then one of three bodies chosen by $tab. A value of 0 shows the
 * collection item and the $grid items, 1 shows templates from WidgetCatalog2 filtered and grouped
 * by content type, and any other value shows the filtered document list. A footer item always
 * closes the grid. The search text and the content, size and style filter states feed both the
 * template filter and the document filter.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StudioGridContent extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context $appContext;
    public final androidx.compose.runtime.MutableState $contentFilter;
    public final StudioCollection $collection;
    public final androidx.compose.runtime.MutableState $collectionData;
    public final androidx.compose.runtime.MutableState $contentState;
    public final androidx.compose.runtime.MutableState $documentsHeaderState;
    public final androidx.compose.runtime.MutableState $dragging;
    public final androidx.compose.runtime.MutableState $editMode;
    public final androidx.compose.runtime.MutableState $errorShown;
    /**
     * $expanded maps template keys to WidgetDocument values, which are used by the template filter
     * and grouping and are passed on to the template items.
     */
    public final Map $expanded;
    public final androidx.compose.runtime.MutableState $expandedIds;
    public final androidx.compose.runtime.MutableState $expandedTopic;
    /**
     * $grid backs the tab-0 item list; its size at each invoke fixes how many of those items are
     * emitted.
     */
    public final ArrayList $grid;
    public final androidx.compose.runtime.MutableState $gridState;
    public final androidx.compose.runtime.MutableState $hoverState;
    public final androidx.compose.runtime.MutableState $loading;
    /**
     * $navigator is an activity-result launcher that is forwarded to the header item and the pack
     * list item.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher $navigator;
    /**
     * $onItemClick is a CoroutineScope that is passed on to the menu, renderer, pack list and
     * document card lambdas.
     */
    public final kotlinx.coroutines.CoroutineScope $onItemClick;
    public final androidx.compose.runtime.MutableState $onTabChange;
    public final androidx.compose.runtime.MutableState $pageIndex;
    public final androidx.compose.runtime.MutableState $pinsState;
    public final androidx.compose.runtime.MutableState $searchQuery;
    public final androidx.compose.runtime.MutableState $selectedId;
    public final androidx.compose.runtime.MutableState $selectedItem;
    public final androidx.compose.runtime.MutableState $selectedTab;
    /**
     * $showPanel holds the AppPalette passed in as colors and is forwarded to most of the item
     * lambdas.
     */
    public final app.navigation.AppPalette $showPanel;
    public final androidx.compose.runtime.MutableState $sizeFilter;
    /**
     * $sizeKey, when non-null, limits the templates to one columns x rows size label.
     */
    public final String $sizeKey;
    public final androidx.compose.runtime.MutableState $stateSetter;
    public final androidx.compose.runtime.MutableState $styleFilter;
    public final androidx.compose.runtime.MutableState $tab;
    public final androidx.compose.runtime.MutableState $value;
    public final androidx.compose.runtime.MutableState $value$delegate;
    /**
     * $watchDocumentSound is a Function1 forwarded to several items; when it is null, tab 0 also
     * adds the collection item.
     */
    public final kotlin.jvm.functions.Function1 $watchDocumentSound;
    public final androidx.compose.runtime.MutableState $watchThemeSound;

    /**
     * Parameters arrive in a different order from the fields: function1 becomes
     * $watchDocumentSound, colors becomes $showPanel, appRestartDialog becomes $navigator and
     * coroutineDispatcher becomes $onItemClick, so match them by the assignments below.
     */
    public StudioGridContent(kotlin.jvm.functions.Function1 function1, ArrayList arrayList, app.navigation.AppPalette colors, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, androidx.compose.runtime.MutableState mutableState3, androidx.activity.compose.ManagedActivityResultLauncher appRestartDialog, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7, androidx.compose.runtime.MutableState mutableState8, Context context, androidx.compose.runtime.MutableState mutableState9, kotlinx.coroutines.CoroutineScope coroutineDispatcher, androidx.compose.runtime.MutableState mutableState10, StudioCollection studioCollection, androidx.compose.runtime.MutableState mutableState11, androidx.compose.runtime.MutableState mutableState12, androidx.compose.runtime.MutableState mutableState13, androidx.compose.runtime.MutableState mutableState14, androidx.compose.runtime.MutableState mutableState15, androidx.compose.runtime.MutableState mutableState16, androidx.compose.runtime.MutableState mutableState17, androidx.compose.runtime.MutableState mutableState18, androidx.compose.runtime.MutableState mutableState19, androidx.compose.runtime.MutableState mutableState20, androidx.compose.runtime.MutableState mutableState21, String str, Map map, androidx.compose.runtime.MutableState mutableState22, androidx.compose.runtime.MutableState mutableState23, androidx.compose.runtime.MutableState mutableState24, androidx.compose.runtime.MutableState mutableState25, androidx.compose.runtime.MutableState mutableState26) {
        super(1);
        this.$watchDocumentSound = function1;
        this.$grid = arrayList;
        this.$showPanel = colors;
        this.$watchThemeSound = mutableState;
        this.$tab = mutableState2;
        this.$selectedId = mutableState3;
        this.$navigator = appRestartDialog;
        this.$searchQuery = mutableState4;
        this.$contentFilter = mutableState5;
        this.$sizeFilter = mutableState6;
        this.$styleFilter = mutableState7;
        this.$collectionData = mutableState8;
        this.$appContext = context;
        this.$value$delegate = mutableState9;
        this.$onItemClick = coroutineDispatcher;
        this.$selectedItem = mutableState10;
        this.$collection = studioCollection;
        this.$editMode = mutableState11;
        this.$dragging = mutableState12;
        this.$pageIndex = mutableState13;
        this.$loading = mutableState14;
        this.$pinsState = mutableState15;
        this.$hoverState = mutableState16;
        this.$errorShown = mutableState17;
        this.$stateSetter = mutableState18;
        this.$selectedTab = mutableState19;
        this.$onTabChange = mutableState20;
        this.$value = mutableState21;
        this.$sizeKey = str;
        this.$expanded = map;
        this.$expandedTopic = mutableState22;
        this.$documentsHeaderState = mutableState23;
        this.$expandedIds = mutableState24;
        this.$gridState = mutableState25;
        this.$contentState = mutableState26;
    }

    /**
     * Writes z into the given state, and Compose readers of that state are then recomposed.
     */
    public static final void invoke$setFlag(androidx.compose.runtime.MutableState mutableState, boolean z) {
        mutableState.setValue(z);
    }

    @Override
    public final Object invoke(Object obj) {
        // Grid items appear in the order they are emitted below; the cast and the null check
        // reject a missing scope.
        androidx.compose.foundation.lazy.grid.LazyGridScope lazyVerticalGrid = (androidx.compose.foundation.lazy.grid.LazyGridScope) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyVerticalGrid, "$this$LazyVerticalGrid");
        // The header item comes first on every tab. Fixed items pass a null key, so the grid
        // identifies them by position.
        lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_G, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-42721923, true, new StudioContentItem(this.$showPanel, this.$watchThemeSound, this.$watchDocumentSound, this.$tab, this.$selectedId, this.$navigator, this.$searchQuery, this.$contentFilter, this.$sizeFilter, this.$styleFilter)));
        StudioPinRequest theme = (StudioPinRequest) this.$collectionData.getValue();
        // The pin-request item appears only while $collectionData holds a StudioPinRequest, and it
        // captures that instance rather than the state.
        if (theme != null) {
            lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_B, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(268654260, true, new StudioMenuContent(this.$showPanel, theme, this.$appContext, this.$value$delegate, this.$onItemClick, this.$selectedId, this.$selectedItem)));
        }
        // $tab must hold a Number. The values 0 and 1 select the collection and template bodies,
        // and every other value selects the document body.
        if (((Number) this.$tab.getValue()).intValue() == 0) {
            // The collection item is added only when no $watchDocumentSound function was supplied.
            if (this.$watchDocumentSound == null) {
                lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_C, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(613547591, true, new CollectionItemContent(this.$collection, this.$editMode, this.$dragging, this.$pageIndex, this.$loading, this.$selectedId, this.$showPanel, this.$appContext, this.$pinsState)));
            }
            lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_D, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-726319358, true, new CollectionTitleLambda(this.$collection, 1)));
            // An empty $grid gets a placeholder item; the items call below then emits nothing,
            // because its count is zero.
            if (this.$grid.isEmpty()) {
                lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_E, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2138505456, true, new I.PackChooserContent(this.$showPanel, 8, this.$hoverState)));
            }
            // The count, the lambdas passed with it and StudioItemRenderer all capture the same
            // $grid, so an index refers to the same entry in each.
            lazyVerticalGrid.items(this.$grid.size(), new E0.StudioListItemKeys(11, this.$grid), null, new E0.StudioListItemKeys(12, this.$grid), (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(699646206, true, new StudioItemRenderer(this.$grid, this.$showPanel, this.$watchDocumentSound, this.$appContext, this.$onItemClick, this.$selectedId, this.$selectedItem, this.$errorShown, this.$stateSetter, this.$selectedTab, this.$onTabChange, this.$value)));
        } else if (((Number) this.$tab.getValue()).intValue() == 1) {
            lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_F, null, (kotlin.jvm.functions.Function3) StudioKeys3.settingKey11);
            // Templates are filtered again from WidgetCatalog2.INSTANCE.getTemplates() on each
            // invoke.
            java.util.List collection = WidgetCatalog2.INSTANCE.getTemplates();
            ArrayList arrayList = new ArrayList();
            for (Object obj2 : collection) {
                StudioTemplate studioTemplate = (StudioTemplate) obj2;
                String str = this.$sizeKey;
                // Builds the size label from columns and rows; for example, 4 and 2 give 4x2,
                // which is compared exactly with $sizeKey.
                StringBuilder sb = new StringBuilder();
                sb.append(studioTemplate.columns);
                sb.append('x');
                sb.append(studioTemplate.rows);
                // All three checks must pass. A null $sizeKey skips the size test. A blank query
                // matches any title; otherwise the title must contain the query, ignoring case.
                // Finally, FormulaUtils.matches tests the filters against the template's document,
                // which is looked up with getValue only after the first two checks pass, and
                // getValue throws for a missing key on a plain map.
                if ((str == null || kotlin.jvm.internal.Intrinsics.areEqual(sb.toString(), str)) && (kotlin.text.StringsKt.isBlank((String) this.$searchQuery.getValue()) || kotlin.text.StringsKt.contains(studioTemplate.title, (String) this.$searchQuery.getValue(), true)) && FormulaUtils.matches(this.$contentFilter, this.$sizeFilter, this.$styleFilter, (WidgetDocument) kotlin.collections.MapsKt.getValue(this.$expanded, studioTemplate.key))) {
                    arrayList.add(obj2);
                }
            }
            // An empty result shows the empty-templates item, but grouping still runs and the
            // footer still follows.
            if (arrayList.isEmpty()) {
                lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_H, null, (kotlin.jvm.functions.Function3) StudioKeys3.emptyTemplatesContent);
            }
            Iterable groups;
            // Only the ALL content filter groups templates. Any other filter yields one group with
            // a null topic, and that group gets no header.
            if (((StudioDesignFilters.Content) this.$contentFilter.getValue()) != StudioDesignFilters.Content.ALL) {
                groups = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair(null, arrayList));
            } else {
                // Group each template under its lowest-ordinal content type, falling back to MIX.
                LinkedHashMap byContent = new LinkedHashMap();
                for (Object obj3 : arrayList) {
                    // MIX is removed from the detected set first, so a template gets MIX only when
                    // nothing else is detected. For example, MIX plus types with ordinals 3 and 1
                    // files the template under the ordinal-1 type.
                    Iterator contents = kotlin.collections.SetsKt.minus(DocumentContents.detect((WidgetDocument) kotlin.collections.MapsKt.getValue(this.$expanded, ((StudioTemplate) obj3).key)), StudioDesignFilters.Content.MIX).iterator();
                    StudioDesignFilters.Content topic = null;
                    if (contents.hasNext()) {
                        topic = (StudioDesignFilters.Content) contents.next();
                        while (contents.hasNext()) {
                            StudioDesignFilters.Content next = (StudioDesignFilters.Content) contents.next();
                            if (topic.ordinal() > next.ordinal()) {
                                topic = next;
                            }
                        }
                    }
                    if (topic == null) {
                        topic = StudioDesignFilters.Content.MIX;
                    }
                    // The LinkedHashMap keeps groups in first-seen topic order until the sort
                    // below.
                    Object group = byContent.get(topic);
                    if (group == null) {
                        group = new ArrayList();
                        byContent.put(topic, group);
                    }
                    ((List) group).add(obj3);
                }
                // Turns the map into a list of (topic, templates) pairs in map order. An empty map
                // gives an empty list, one entry gives a single-element list and more entries give
                // an ArrayList; the contents match in every case.
                List entries = kotlin.collections.EmptyList.INSTANCE;
                if (byContent.size() != 0) {
                    Iterator iterator = byContent.entrySet().iterator();
                    if (iterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) iterator.next();
                        if (!iterator.hasNext()) {
                            entries = kotlin.collections.CollectionsKt.listOf(new kotlin.Pair(entry.getKey(), entry.getValue()));
                        } else {
                            ArrayList pairs = new ArrayList(byContent.size());
                            pairs.add(new kotlin.Pair(entry.getKey(), entry.getValue()));
                            do {
                                Map.Entry nextEntry = (Map.Entry) iterator.next();
                                pairs.add(new kotlin.Pair(nextEntry.getKey(), nextEntry.getValue()));
                            } while (iterator.hasNext());
                            entries = pairs;
                        }
                    }
                }
                // The order of groups comes from SortComparator(4); sortedWith is stable, so ties
                // keep first-seen order.
                Iterable sorted = kotlin.collections.CollectionsKt.sortedWith(entries, new SortComparator(4));
                ArrayList sortedGroups = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sorted, 10));
                // Re-wraps each pair, casting the first value to a content type and the second to
                // a List, so a wrong element type fails here.
                for (kotlin.Pair pair : (Iterable<kotlin.Pair>) sorted) {
                    sortedGroups.add(new kotlin.Pair((StudioDesignFilters.Content) pair.getFirst(), (List) pair.getSecond()));
                }
                groups = sortedGroups;
            }
            for (kotlin.Pair pair : (Iterable<kotlin.Pair>) groups) {
                StudioDesignFilters.Content content = (StudioDesignFilters.Content) pair.getFirst();
                List list = (List) pair.getSecond();
                // The header key is built from topic/ and the content's name. Each topic heads at
                // most one group per invoke, and a null topic gets no header at all.
                if (content != null) {
                    String stringPlus = k1.OutlinedSnippets.concat("topic/", content.name());
                    lazyVerticalGrid.item(stringPlus, StudioLambdaFunction.ITEM_ID_I, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1718242195, true, new B.TopicHeaderContent(8, content)));
                }
                // Each group's templates follow its header; ComposeItemContent also receives
                // $expanded and $expandedTopic.
                lazyVerticalGrid.items(list.size(), new V6.TemplateGridItemKeys(list, 10), null, new V6.TemplateGridItemKeys(list, 11), (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(699646206, true, new app.catalog.ComposeItemContent(list, this.$expanded, this.$showPanel, this.$expandedTopic)));
            }
        } else {
            // The document body starts with the PackListItem, which receives the most captured
            // state, including $tab.
            lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_J, null, (kotlin.jvm.functions.Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1262285657, true, new PackListItem(this.$showPanel, this.$appContext, this.$selectedItem, this.$value$delegate, this.$onItemClick, this.$selectedId, this.$documentsHeaderState, this.$watchDocumentSound, this.$navigator, this.$expandedIds, this.$gridState, this.$sizeKey, this.$hoverState, this.$editMode, this.$dragging, this.$tab)));
            // The empty-documents item appears only when the list is non-empty yet no document
            // passes the search and filters; an empty list shows no placeholder.
            if (!((List) this.$contentState.getValue()).isEmpty()) {
                boolean anyMatch = false;
                for (WidgetDocument widgetDocument : (List<WidgetDocument>) this.$contentState.getValue()) {
                    // This test must stay identical to the one in the filtering loop below, or the
                    // placeholder and the list can disagree; the loop stops at the first match.
                    if ((kotlin.text.StringsKt.isBlank((String) this.$searchQuery.getValue()) || kotlin.text.StringsKt.contains(widgetDocument.getTitle(), (String) this.$searchQuery.getValue(), true)) && FormulaUtils.matches(this.$contentFilter, this.$sizeFilter, this.$styleFilter, widgetDocument)) {
                        anyMatch = true;
                        break;
                    }
                }
                if (!anyMatch) {
                    lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_K, null, (kotlin.jvm.functions.Function3) StudioKeys3.emptyDocumentsContent);
                }
            }
            // Filtering reads $contentState and $searchQuery again to build the list whose size
            // and entries drive the document items.
            Iterable<WidgetDocument> iterable = (Iterable) this.$contentState.getValue();
            ArrayList arrayList3 = new ArrayList();
            for (WidgetDocument widgetDocument : iterable) {
                if ((kotlin.text.StringsKt.isBlank((String) this.$searchQuery.getValue()) || kotlin.text.StringsKt.contains(widgetDocument.getTitle(), (String) this.$searchQuery.getValue(), true)) && FormulaUtils.matches(this.$contentFilter, this.$sizeFilter, this.$styleFilter, widgetDocument)) {
                    arrayList3.add(widgetDocument);
                }
            }
            // DocumentCardContent and the lambdas passed with the count all capture the filtered
            // list, so their indexes line up with it.
            lazyVerticalGrid.items(arrayList3.size(), new M7.SizeChoiceCallback(new StateSetter(4, this.$expandedIds), 26, arrayList3), null, new E0.StudioListItemKeys(13, arrayList3), (kotlin.jvm.functions.Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(699646206, true, new DocumentCardContent(arrayList3, this.$showPanel, this.$watchDocumentSound, this.$appContext, this.$onItemClick, this.$selectedId, this.$selectedItem)));
        }
        // The footer closes the grid on every tab.
        lazyVerticalGrid.item(null, StudioLambdaFunction.ITEM_ID_L, null, (kotlin.jvm.functions.Function3) StudioKeys3.footerContent);
        return kotlin.Unit.INSTANCE;
    }
}
