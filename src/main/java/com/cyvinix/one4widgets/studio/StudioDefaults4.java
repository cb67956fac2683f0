/*
 * Holds one static composable lambda, built at class load with a fixed key, whose body is
 * ForecastSource.INSTANCE_7.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class StudioDefaults4 {
    public static final ComposableLambda contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-844632282, false, ForecastSource.INSTANCE_7);
}
