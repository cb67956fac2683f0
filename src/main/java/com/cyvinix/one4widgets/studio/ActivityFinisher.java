/*
 * A no-argument callback that finishes the held StudioPackActivity and returns Unit. Both mode
 * branches run the same code, so the mode chosen at construction never changes the result.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ActivityFinisher extends Lambda implements Function0 {
    public final int mode;
    public final StudioPackActivity activity;

    public ActivityFinisher(StudioPackActivity activity, int i) {
        // super(0) declares zero parameters, which matches Function0.
        super(0);
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return Unit.INSTANCE;
            default:
                this.activity.finish();
                return Unit.INSTANCE;
        }
    }
}
