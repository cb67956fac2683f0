/*
 * Holds static Compose lambda instances, each wrapping one content function from StudioSlotLabel
 * under its own fixed key. All are created once when the class initialises, so every screen that
 * uses one shares the same object.
 */
package com.cyvinix.one4widgets.studio;

/**
 * Composable lambda singletons used by the studio screens.
 */
public abstract class StudioLambdas {

    /**
     * The first argument is the group key that identifies this lambda to Compose, and it differs
     * for each field here; false marks the lambda as untracked.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1207980586, false, StudioSlotLabel.lambda1Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-582361889, false, StudioSlotLabel.lambda2Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1087419831, false, StudioSlotLabel.lambda3Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-397400710, false, StudioSlotLabel.lambda4Content);

    /**
     * Changing a key changes the lambda's identity, so Compose would treat its content as a
     * different group.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1590617791, false, StudioSlotLabel.lambda5Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(174391686, false, StudioSlotLabel.lambda6Content);

    /** Written: the formula panel's submit button label (StudioPanelContent). */
    public static final androidx.compose.runtime.internal.ComposableLambda submitButtonContent = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1412903214, false, StudioSlotLabel.SUBMIT);

    /**
     * Declared after submitButtonContent but built the same way; field order only sets the order
     * of static initialisation.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1475410667, false, StudioSlotLabel.lambda7Content);

}
