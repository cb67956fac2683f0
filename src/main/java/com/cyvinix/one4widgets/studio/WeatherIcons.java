/*
 * Returns true only for an ICON node whose icon name is one of the five weatherIconNames and whose
 * tap kind is WEATHER. A null node throws, because of the parameter check.
 */
package com.cyvinix.one4widgets.studio;

import java.util.Set;

public abstract class WeatherIcons {
    public static final Set weatherIconNames = kotlin.collections.SetsKt.setOf(new String[]{"sun", "moon", "cloud", "rain", "bolt"});

    public static boolean isWeatherIcon(StudioNode n) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(n, "n");
        return n.getKind() == NodeKind.ICON && weatherIconNames.contains(n.getIcon()) && n.getTap().getKind() == TapKind.WEATHER;
    }
}
