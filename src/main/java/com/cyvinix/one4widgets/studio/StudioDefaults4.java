package com.cyvinix.one4widgets.studio;

import lambdas.ComposableBlock;

public abstract class StudioDefaults4 {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final ComposableBlock contentLambda = new ComposableBlock(StudioContentLambda.INSTANCE, false, -844632282);
}
