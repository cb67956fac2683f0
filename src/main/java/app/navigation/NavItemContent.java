package app.navigation;

import W.p_2;

import h8.z_2;

import v8.l_2;

/**
 * Replays one x8.a_2.c call with the captured arguments. Invoke reads its second argument but
 * discards it.
 */
public final class NavItemContent extends l_2 implements u8.e_2 {
    public final String label;
    public final u8.a_2 iconProvider;
    public final String description;
    public final u8.a_2 labelProvider;
    public final e0.a_2 content;
    public final int changed;
    public final int flags;

    public NavItemContent(String label, u8.a_2 iconProvider, String description, u8.a_2 labelProvider, e0.a_2 content, int $changed, int flags) {
        super(2);
        this.label = label;
        this.iconProvider = iconProvider;
        this.description = description;
        this.labelProvider = labelProvider;
        this.content = content;
        this.changed = $changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        // The low bit is always set on the stored mask before conversion, whatever value was
        // captured.
        int changedFlags = W.d_2.a0(this.changed | 1);
        String str = this.label;
        u8.a_2 callback = this.iconProvider;
        String str2 = this.description;
        u8.a_2 callback2 = this.labelProvider;
        x8.a_2.c(str, callback, str2, callback2, this.content, composer, changedFlags, this.flags);
        return z_2.a;
    }
}
