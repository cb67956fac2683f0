package com.cyvinix.one4widgets.studio;

import java.util.Set;

/**
 * StudioSelectionAction's variant 1 (a library's handler call: its owner j6.c_2, S3.h_2, S8.SavedStateInitializer,
 * e7.f0_2, C.v_2), which no file of the program constructs, moved verbatim; left out of the build
 * (README).
 */
public final class StudioSelectionActionUncalled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object target;
    public final String name;
    public final boolean selected;
    public final Object set;
    public final Object state;

    public StudioSelectionActionUncalled(j6.c_2 owner, String str, boolean selected, Set set, C.v_2 listener) {
        super(0);
        this.variant = 1;
        this.target = owner;
        this.name = str;
        this.selected = selected;
        this.set = set;
        this.state = listener;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default:
                S3.h_2 handler = (S3.h_2) ((j6.c_2) this.target).s;
                S8.SavedStateInitializer clickAction = new S8.SavedStateInitializer(22, (C.v_2) this.state);
                // Both e7.f0_2 actions wrap the same listener and differ only in the 0 or 1
                // argument.
                e7.f0_2 firstAction = new e7.f0_2((C.v_2) this.state, 0);
                handler.g(this.name, this.selected, (Set) this.set, clickAction, firstAction, new e7.f0_2((C.v_2) this.state, 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
