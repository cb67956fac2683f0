package com.cyvinix.one4widgets.studio;

/** The versions section's shared slot: the save button's label (ForecastSource kind 22, "Version save"). */
public final class StudioComposableSingletons {
    public static final androidx.compose.runtime.internal.ComposableLambda versionButtonContent =
            androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1170447218, false, ForecastSource.INSTANCE_22);

    private StudioComposableSingletons() {
    }
}
