package com.cyvinix.one4widgets.studio;

import persistent.map.ComposableLambda;

/**
 * Holds one composable lambda, built once at class load.
 */
public abstract class StudioStateKeys {
    public static final ComposableLambda stateKey = new ComposableLambda(ForecastSource.stateKeyContent, false, 1838845742);
}
