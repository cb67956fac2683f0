/*
 * Composable callback that draws CommonComposables.label with the captured label and modifier;
 * kind only changes the change flags passed on, updateChangedFlags(49) for kind 0 and
 * updateChangedFlags(1) for any other kind.
 */
package app.catalog;

import app.ui.CommonComposables;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LabelComposable extends Lambda implements Function2 {
    public final int kind;
    public final String label;
    public final Modifier modifier;

    /**
     * The third constructor argument is not stored; kind is the fourth.
     */
    public LabelComposable(String label, Modifier modifier, int ignored, int kind) {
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
                // The changed argument is read, but the flags passed on are fixed per kind rather
                // than taken from it.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                CommonComposables.label(label, this.modifier, composer, changed);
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
