package com.cyvinix.one4widgets.studio;

/**
 * Single composable slot wrapping StudioSlotLabel.defaultContent, created once when the class
 * loads.
 */
public abstract class StudioComposable {

    public static final androidx.compose.runtime.internal.ComposableLambda defaultContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-999551570, false, StudioSlotLabel.defaultContent);
}
