/*
 * Immutable description of one widget type: a display name or name resource, a size label, preview
 * and layout resources, a provider class, a pro flag and an added value. It gives value equality
 * over all eight fields and picks a localized name when a resource id is set.
 */
package app.widget.ui;

import android.content.Context;


import app.util.IntHashUtils;
import app.widget.action.PaintFactory;

public final class WidgetInfo {
    public final int added;
    public final int layoutRes;
    public final boolean isPro;
    public final String name;
    public final int nameRes;
    public final Class providerClass;
    public final int previewRes;
    public final String size;

    public WidgetInfo(String name, String size, int previewRes, int layoutRes, Class providerClass, int added, int nameRes, int flags) {
        // Flag constructor: bit 32 clear means pro, and bit 64 set forces added to 0. For example,
        // flags 0 keeps added and marks the entry pro, while flags 96 gives a free entry with
        // added 0.
        this(name, size, previewRes, layoutRes, providerClass, (flags & 32) == 0, (flags & 64) != 0 ? 0 : added, nameRes);
    }

    public WidgetInfo(String name, String size, int previewRes, int layoutRes, Class providerClass, boolean isPro, int added, int nameRes) {
        this.name = name;
        this.size = size;
        this.previewRes = previewRes;
        this.layoutRes = layoutRes;
        this.providerClass = providerClass;
        this.isPro = isPro;
        this.added = added;
        this.nameRes = nameRes;
    }

    public final String resolveName(Context context) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        int resId = this.nameRes;
        // Resource id 0 means there is no localized name, so the plain name field is returned
        // instead.
        if (resId != 0) {
            String string = context.getString(resId);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            return string;
        }
        return this.name;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetInfo)) {
            return false;
        }
        WidgetInfo widgetInfo = (WidgetInfo) obj;
        // All eight fields must match; name, size and providerClass use a null-tolerant
        // comparison.
        return kotlin.jvm.internal.Intrinsics.areEqual(this.name, widgetInfo.name) && kotlin.jvm.internal.Intrinsics.areEqual(this.size, widgetInfo.size) && this.previewRes == widgetInfo.previewRes && this.layoutRes == widgetInfo.layoutRes && kotlin.jvm.internal.Intrinsics.areEqual(this.providerClass, widgetInfo.providerClass) && this.isPro == widgetInfo.isPro && this.added == widgetInfo.added && this.nameRes == widgetInfo.nameRes;
    }

    public final int hashCode() {
        // Uses the same eight fields as equals; name and providerClass are dereferenced directly
        // here, so they must be non-null.
        return Integer.hashCode(this.nameRes) + IntHashUtils.combineHash(this.added, k1.OutlinedSnippets.hashBoolean((this.providerClass.hashCode() + IntHashUtils.combineHash(this.layoutRes, IntHashUtils.combineHash(this.previewRes, PaintFactory.combineString(this.size, this.name.hashCode() * 31, 31), 31), 31)) * 31, 31, this.isPro), 31);
    }

    public final String toString() {
        // Lists every field in the same order as the constructor's parameters.
        StringBuilder sb = new StringBuilder("WidgetInfo(name=");
        sb.append(this.name);
        sb.append(", size=");
        sb.append(this.size);
        sb.append(", previewRes=");
        sb.append(this.previewRes);
        sb.append(", layoutRes=");
        sb.append(this.layoutRes);
        sb.append(", providerClass=");
        sb.append(this.providerClass);
        sb.append(", isPro=");
        sb.append(this.isPro);
        sb.append(", added=");
        sb.append(this.added);
        sb.append(", nameRes=");
        return Util.appendIntAndString(this.nameRes, ")", sb);
    }
}
