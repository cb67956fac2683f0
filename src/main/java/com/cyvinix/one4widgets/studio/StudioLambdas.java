package com.cyvinix.one4widgets.studio;

/**
 * Composable lambda singletons used by the studio screens.
 */
public abstract class StudioLambdas {

    /**
     * Each wrapper is built once at class load and shared by every caller. Entries 1, 5 and 7 wrap
     * palette content; the others wrap shape content.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1207980586, false, StudioPaletteValues.lambda1Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda2 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-582361889, false, StudioShapeValues.lambda2Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda3 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1087419831, false, StudioShapeValues.lambda3Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda4 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-397400710, false, StudioShapeValues.lambda4Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda5 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1590617791, false, StudioPaletteValues.lambda5Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda6 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(174391686, false, StudioShapeValues.lambda6Content);

    public static final androidx.compose.runtime.internal.ComposableLambda lambda7 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1475410667, false, StudioPaletteValues.lambda7Content);

}
