package com.cyvinix.one4widgets.studio;

import app.widget2.WidgetHelper;
import enums.EnumEntries;

public enum GlobalType {
    COLOR,
    NUMBER,
    STRING,
    TOGGLE,
    DATE;

    /**
     * The entries list is built once from values(), in declaration order.
     */
    private static final EnumEntries entries = WidgetHelper.createEnumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
