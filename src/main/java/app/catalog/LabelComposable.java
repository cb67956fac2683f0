package app.catalog;

import app.ui.CommonComposables;

import i0.q_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LabelComposable extends Lambda implements Function2 {
    public final int kind;
    public final String label;
    public final q_2 modifier;

    /**
     * The third argument is accepted but not stored.
     */
    public LabelComposable(String label, q_2 modifier, int ignored, int kind) {
        super(2);
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Number) changedObj).intValue();
        switch (kind) {
            case 0: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                R4.f_2.F(label, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CommonComposables.label(label, this.modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
