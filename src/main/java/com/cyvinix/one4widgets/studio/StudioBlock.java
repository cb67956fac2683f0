package com.cyvinix.one4widgets.studio;

public final class StudioBlock {

    public final String key;

    public final int label;

    public final String category;

    public final Integer variant;

    // Bit 4 of mask means the category defaults to the key. Kotlin's default-arguments constructor,
    // marker and all: without the marker, a Kotlin call passing a variant's resource id (an Int)
    // picked this overload and lost the variant.
    public StudioBlock(int label, int mask, String key, String category, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Variant is always null here.
        this(label, null, key, (mask & 4) != 0 ? key : category);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StudioBlock) {
                StudioBlock studioBlock = (StudioBlock) obj;
                // All four fields take part in equality, including a null variant.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.key, studioBlock.key) && this.label == studioBlock.label && kotlin.jvm.internal.Intrinsics.areEqual(this.category, studioBlock.category) && kotlin.jvm.internal.Intrinsics.areEqual(this.variant, studioBlock.variant)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Reads key directly, so key must be non-null even though only category is checked.
        int combined = B.OutlinedHelpers.hashString(this.category, v.j.b(this.label, this.key.hashCode() * 31, 31), 31);
        Integer num = this.variant;
        return combined + (num == null ? 0 : num.hashCode());
    }

    @Override
    public final String toString() {
        return "Block(key=" + this.key + ", label=" + this.label + ", category=" + this.category + ", variant=" + this.variant + ")";
    }

    public StudioBlock(int label, Integer variant, String key, String category) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "category");
        this.key = key;
        this.label = label;
        this.category = category;
        this.variant = variant;
    }
}
