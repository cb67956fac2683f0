/*
 * Holds two shared composable lambda instances wrapping the primary and secondary slot labels,
 * each created once at class load with a fixed key and tracking turned off.
 */
package com.cyvinix.one4widgets.studio;

public abstract class StudioConstants {
    public static final androidx.compose.runtime.internal.ComposableLambda stylePrimary = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-157130994, false, StudioSlotLabel.primary);
    public static final androidx.compose.runtime.internal.ComposableLambda styleSecondary = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1735313133, false, StudioSlotLabel.secondary);
}
