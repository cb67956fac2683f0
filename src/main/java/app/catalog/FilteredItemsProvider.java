package app.catalog;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FilteredItemsProvider extends Lambda implements Function0 {
    public final int kind;
    public final List entries;

    public FilteredItemsProvider(List entries, int kind) {
        super(0);
        this.kind = kind;
        this.entries = entries;
    }

    @Override
    public final Object invoke() {
        // Kind 0 returns mutableStateOf(list); any other kind returns the list
        // object itself, so the result type depends on kind.
        switch (kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.entries, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return entries;
        }
    }
}
