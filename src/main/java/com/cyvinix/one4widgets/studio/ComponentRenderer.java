package com.cyvinix.one4widgets.studio;

/**
 * Replays StudioControls.actionButton with the captured arguments under the composer it is given.
 */
public final class ComponentRenderer extends v8.l_2 implements u8.e_2 {
    public final String label;
    public final i0.q_2 style;
    public final boolean enabled;
    public final boolean selected;
    public final u8.a_2 onClick;
    public final int flags;
    public final int mask;

    public ComponentRenderer(String label, i0.q_2 style, boolean enabled, boolean selected, u8.a_2 onClick, int flags, int mask) {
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
        W.p_2 composer = (W.p_2) obj;
        ((Number) obj2).intValue();
        // Bit 1 is forced into the stored flags before they are passed on as the changed value.
        int changed = W.d_2.a0(this.flags | 1);
        z = this.enabled;
        StudioControls.actionButton(this.label, this.style, z, this.selected, this.onClick, composer, changed, this.mask);
        return h8.z_2.a;
    }
}
