/*
 * Holds five shared composable content blocks, each a ComposableLambdaImpl created once at class
 * initialisation around one StudioSlotLabel field under its own fixed integer key, passing false
 * for tracking. The keys must stay distinct and unchanged, since Compose uses them to identify
 * each block's group.
 */
package com.cyvinix.one4widgets.studio;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda firstContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(2122048235, false, StudioSlotLabel.first);
    public static final androidx.compose.runtime.internal.ComposableLambda studioContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-857919276, false, StudioSlotLabel.content);
    public static final androidx.compose.runtime.internal.ComposableLambda secondContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(-734684142, false, StudioSlotLabel.second);
    public static final androidx.compose.runtime.internal.ComposableLambda thirdContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(119331718, false, StudioSlotLabel.third);
    public static final androidx.compose.runtime.internal.ComposableLambda fourthContent = new androidx.compose.runtime.internal.ComposableLambdaImpl(1044997706, false, StudioSlotLabel.fourth);
}
