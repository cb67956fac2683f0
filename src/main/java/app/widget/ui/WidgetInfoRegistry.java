package app.widget.ui;

import java.util.List;
import java.util.Map;

public abstract class WidgetInfoRegistry {
    public static final h8.o_2 providersByClass = x8.a_2.R(WidgetIndex.nameIndex);
    public static final h8.o_2 providerList = x8.a_2.R(WidgetIndex.categoryList);

    /**
     * Returns null when no widget is registered under the name.
     */
    public static WidgetInfo findByClassName(String providerClassName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(providerClassName, "providerClassName");
        return (WidgetInfo) ((Map) providersByClass.getValue()).get(providerClassName);
    }

    public static List getProviderList() {
        return (List) providerList.getValue();
    }
}
