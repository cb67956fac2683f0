/*
 * Maps a list index to a key for the item at that index, with kind choosing how the item is read.
 * Kinds 0, 2, 4, 6, 8, 10, 13 and 15 return a key built from the item. Kinds 1, 3, 5, 7, 9, 11, 12
 * and 14, and any kind above 15, still fetch the item but return null. Because the lookup runs in
 * every case, an index outside the list throws even where the result is null.
 */
package app.catalog;


import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;
import com.cyvinix.one4widgets.studio.StudioCheckpoint;
import com.cyvinix.one4widgets.studio.StudioTemplate;
import java.util.Map;

import java.util.List;

public final class ItemLabelMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final List items;

    public ItemLabelMapper(List list, int kind) {
        super(1);
        this.kind = kind;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int index = ((Number) obj).intValue();
                Chip2 selectableItem = (Chip2) this.items.get(index);
                // checkNotNullParameter throws if the list holds null at that index; the other
                // keyed cases do the same.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectableItem, "it");
                String key = selectableItem.key;
                // An item with a null key gets the fixed key "all" instead of null.
                if (key == null) {
                    return "all";
                }
                return key;
            }
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            case 2: {
                int index = ((Number) obj).intValue();
                SelectionEvent selectionEvent = (SelectionEvent) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectionEvent, "it");
                return selectionEvent.key;
            }
            case 3:
                this.items.get(((Number) obj).intValue());
                return null;
            case 4: {
                int index = ((Number) obj).intValue();
                WidgetInfo widgetInfo = (WidgetInfo) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetInfo, "it");
                // Uses the fully qualified provider class name, so classes with the same simple
                // name in different packages give different keys.
                return widgetInfo.providerClass.getName();
            }
            case 5:
                this.items.get(((Number) obj).intValue());
                return null;
            case 6: {
                int index = ((Number) obj).intValue();
                kotlin.Pair pair = (kotlin.Pair) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
                return pair.getFirst();
            }
            case 7:
                this.items.get(((Number) obj).intValue());
                return null;
            case 8: {
                int index = ((Number) obj).intValue();
                String text = (String) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text;
            }
            case 9:
                this.items.get(((Number) obj).intValue());
                return null;
            case 10: {
                int index = ((Number) obj).intValue();
                StudioTemplate widgetTemplate = (StudioTemplate) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetTemplate, "it");
                // Adds a prefix to the template key; for example, key "clock" gives
                // "template/clock".
                return "template/" + widgetTemplate.key;
            }
            case 11:
                this.items.get(((Number) obj).intValue());
                return null;
            case 12:
                this.items.get(((Number) obj).intValue());
                return null;
            case 13: {
                int index = ((Number) obj).intValue();
                Map.Entry entry = (Map.Entry) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(entry, "it");
                // Adds a prefix to the entry's key; for example, key "sum" gives "function:sum".
                return "function:" + entry.getKey();
            }
            case 14:
                this.items.get(((Number) obj).intValue());
                return null;
            case 15: {
                int index = ((Number) obj).intValue();
                StudioCheckpoint studioCheckpoint = (StudioCheckpoint) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(studioCheckpoint, "it");
                return studioCheckpoint.id;
            }
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
