package app.navigation;

import W.p_2;

import h8.z_2;

import v8.l_2;

/**
 * Replays AppTheme.ThemeContent with the captured arguments. The $changed argument is not stored;
 * a fixed mask built from 3073 is passed.
 */
public final class ThemeContent extends l_2 implements u8.e_2 {
    public final long color;
    public final boolean darkTheme;
    public final e0.a_2 content;

    public ThemeContent(long color, boolean darkTheme, e0.a_2 content, int $changed) {
        super(2);
        this.color = color;
        this.darkTheme = darkTheme;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        p_2 composer = (p_2) obj;
        ((Number) obj2).intValue();
        int changedFlags = W.d_2.a0(3073);
        AppTheme.ThemeContent(this.color, this.darkTheme, this.content, composer, changedFlags);
        return z_2.a;
    }
}
