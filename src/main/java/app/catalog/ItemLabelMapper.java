package app.catalog;


import com.cyvinix.one4widgets.studio.StudioCheckpoint;

import java.util.List;

/**
 * Maps a list index to a per-item value chosen by kind. Every kind calls items.get first, so an
 * index outside the list throws whatever the kind. Each kind casts the element to its own type, so
 * a list of another type throws ClassCastException.
 */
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
        // Kinds 0, 2, 4, 6, 8, 10, 13 and 15 return a value. All other kinds return null after the
        // lookup.
        switch (this.kind) {
            case 8: {
                int index = ((Number) obj).intValue();
                String text = (String) this.items.get(index);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
                return text;
            }
            case 9:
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
