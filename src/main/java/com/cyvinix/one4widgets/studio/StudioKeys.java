/*
 * Holds six composable lambda singletons. Each wraps a content lambda under a fixed integer key
 * through composableLambdaInstance, with tracked set to false.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class StudioKeys {
    /**
     * Each key is a fixed integer that Compose uses as the group key for that lambda's content, so
     * the values should stay distinct and unchanged.
     */
    public static final ComposableLambda keyOne = ComposableLambdaKt.composableLambdaInstance(-326648852, false, StudioSlotLabel.keyOneContent);
    public static final ComposableLambda keyTwo = ComposableLambdaKt.composableLambdaInstance(-712112683, false, StudioSlotLabel.keyTwoContent);
    public static final ComposableLambda keyThree = ComposableLambdaKt.composableLambdaInstance(964110959, false, StudioSlotLabel.keyThreeContent);
    public static final ComposableLambda keyFour = ComposableLambdaKt.composableLambdaInstance(1462667761, false, StudioSlotLabel.keyFourContent);
    public static final ComposableLambda keyFive = ComposableLambdaKt.composableLambdaInstance(-452115146, false, StudioContentLambda7.DELETE_SIZE_LAYOUT_DIALOG);
    public static final ComposableLambda keySix = ComposableLambdaKt.composableLambdaInstance(-202836745, false, StudioContentLambda7.DELETE_SIZE_LAYOUT_HINT);
}
