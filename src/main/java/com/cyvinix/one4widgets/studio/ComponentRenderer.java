/*
 * Stores every argument of an action button call so Compose can rerun it later. When invoked with
 * a composer, it passes the same label, modifier, states, click handler and flags to
 * StudioControls.actionButton.
 */
package com.cyvinix.one4widgets.studio;

public final class ComponentRenderer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final androidx.compose.ui.Modifier style;
    public final boolean enabled;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int flags;
    public final int mask;

    public ComponentRenderer(String label, androidx.compose.ui.Modifier style, boolean enabled, boolean selected, kotlin.jvm.functions.Function0 onClick, int flags, int mask) {
        super(2);
        this.label = label;
        this.style = style;
        this.enabled = enabled;
        this.selected = selected;
        this.onClick = onClick;
        this.flags = flags;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The stored flags get bit 1 set before going through updateChangedFlags, as Compose
        // restart lambdas do when they replay a call.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        z = this.enabled;
        StudioControls.actionButton(this.label, this.style, z, this.selected, this.onClick, composer, changed, this.mask);
        return kotlin.Unit.INSTANCE;
    }
}
