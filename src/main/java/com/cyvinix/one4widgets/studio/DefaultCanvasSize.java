package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * The creation dialog's first width (index 0, columns) or height (index 1, rows), as a new state:
 * taken from the dialog's fixed size ("4x2") when it has one, else the default canvas's.
 */
public final class DefaultCanvasSize extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String size;
    public final int index;

    public DefaultCanvasSize(String size, int index) {
        super(0);
        this.size = size;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        StudioCanvas canvas = new StudioCanvas();
        Integer value = this.index == 0 ? canvas.getColumns() : canvas.getRows();
        if (this.size != null) {
            java.util.List<String> parts = kotlin.text.StringsKt.split(this.size, new char[]{'x'}, false, 0);
            if (parts.size() == 2 && kotlin.text.StringsKt.toIntOrNull(parts.get(this.index)) != null) {
                value = kotlin.text.StringsKt.toIntOrNull(parts.get(this.index));
            }
        }
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }
}
