// Kinds/members of ItemLabelMapper that no file of the program constructs or calls, moved verbatim; left out of the
// build (README): kinds 0 to 7 and 10 to 14 (chip, category, widget, size-pair, template and function keys and their
// null content types). Kinds 8, 9 (LazyListContent), 15 and 16 (StudioCallbackLambda) are built.
package app.catalog;

import app.widget.ui.SelectionEvent;
import app.widget.ui.WidgetInfo;
import com.cyvinix.one4widgets.studio.WidgetTemplate;
import java.util.Map;

final class ItemLabelMapperUncalled {
            case 0: {
                int index = ((Number) obj).intValue();
                Chip2 selectableItem = (Chip2) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selectableItem, "it");
                String key = selectableItem.key;
                // A null key maps to "all". An item with a null key and one keyed "all" therefore
                // yield the same value.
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
                // This uses the fully qualified class name, unlike the simple name used for
                // display modes and the editor template.
                return widgetInfo.providerClass.getName();
            }
            case 5:
                this.items.get(((Number) obj).intValue());
                return null;
            case 6: {
                int index = ((Number) obj).intValue();
                h8.j pair = (h8.j) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pair, "it");
                return pair.m;
            }
            case 7:
                this.items.get(((Number) obj).intValue());
                return null;
            case 10: {
                int index = ((Number) obj).intValue();
                WidgetTemplate widgetTemplate = (WidgetTemplate) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(widgetTemplate, "it");
                // The "template/" prefix here and "function:" below keep the two key spaces apart;
                // for example, key "clock" gives "template/clock".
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
                return "function:" + entry.getKey();
            }
            case 14:
                this.items.get(((Number) obj).intValue());
                return null;
}
