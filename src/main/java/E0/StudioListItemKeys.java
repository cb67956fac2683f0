package E0;

import com.cyvinix.one4widgets.studio.StudioBlock;
import com.cyvinix.one4widgets.studio.StudioNode;
import com.cyvinix.one4widgets.studio.StudioProject;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The key and content-type factories of the studio's lazy lists and grids (a lambda group the
 * shrinker merged; {@link #kind} tells which call site built it). Each takes an item index and
 * reads that item of {@link #items}, the same list the count and the item content use.
 *
 * Keys: 4 a row of the templates tab (a list of template indices), 6 a row of the elements tab (a
 * list of StudioBlock), 9 a template row of the settings list (Pair of template id and title),
 * 11 a project of the collection grid, 14 a layer row of the editor (Pair of node and depth):
 * "layer:" and the node id, the key the layer list looks up while dragging (StudioItemRenderer).
 * Content types (5, 7, 8, 10, 12, 13, 15): none given, so every item has the null type.
 */
public final class StudioListItemKeys extends Lambda implements Function1 {
    public final int kind;
    public final List items;

    public StudioListItemKeys(int kind, List items) {
        super(1);
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        // index must lie within items, or get throws IndexOutOfBoundsException.
        Object item = items.get(((Number) index).intValue());
        switch (kind) {
            case 4:
                // Each row holds distinct template indices, so its first one tells rows apart.
                return ((List) item).get(0);
            case 6:
                return ((StudioBlock) ((List) item).get(0)).key;
            case 9:
                return ((Pair) item).getFirst();
            case 11:
                return ((StudioProject) item).draft.getId();
            case 14:
                return "layer:" + ((StudioNode) ((Pair) item).getFirst()).getId();
            default:
                return null;
        }
    }
}
