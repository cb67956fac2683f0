/*
 * Holds one shared composable lambda, created once with a fixed key, whose content is IconId.MORE.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ToolbarIconHolder {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl more;

    static {
        more = new androidx.compose.runtime.internal.ComposableLambdaImpl(1714607791, false, IconId.MORE);
    }
}
