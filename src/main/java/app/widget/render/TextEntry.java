/*
 * One text item with a required value and an optional key, unit and scale; only value is checked
 * for null.
 */
package app.widget.render;

import kotlin.jvm.internal.Intrinsics;

public final class TextEntry {
    public final String key;
    public final String value;
    public final String unit;
    public final Float scale;

    public TextEntry(String str, String str2, String str3, Float f) {
        Intrinsics.checkNotNullParameter(str2, "value");
        this.key = str;
        this.value = str2;
        this.unit = str3;
        this.scale = f;
    }
}
