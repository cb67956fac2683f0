/*
 * Holds one composable lambda singleton that wraps ForecastSource.INSTANCE_7 under a fixed key.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class StudioStateKeys {
    public static final ComposableLambda stateKey = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1838845742, false, ForecastSource.INSTANCE_7);
}
