/*
 * Lazily built lookups of widget entries: a map keyed by provider class name and a list. Each is
 * computed on first access and reused afterward.
 */
package app.widget.ui;

import java.util.List;
import java.util.Map;

public abstract class WidgetInfoRegistry {
    public static final kotlin.Lazy providersByClass = kotlin.LazyKt.lazy(WidgetIndex.nameIndex);
    public static final kotlin.Lazy providerList = kotlin.LazyKt.lazy(WidgetIndex.categoryList);

    public static WidgetInfo findByClassName(String providerClassName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(providerClassName, "providerClassName");
        // Returns null when no entry is registered under that name.
        return (WidgetInfo) ((Map) providersByClass.getValue()).get(providerClassName);
    }

    public static List getProviderList() {
        return (List) providerList.getValue();
    }
}
