package app.navigation;

import T.K1_2;
import T.S_2;
import T.U_2;
import T.X2_2;
import T.t0_2;

import U0.t_2;
import U0.z_2;

import W.O0_2;
import W.j0_2;
import W.p_2;

import com.cyvinix.one4widgets.R;

import g9.l_2;

import p0.L_2;
import p0.u_2;

public abstract class AppTheme {
    public static final O0_2 localPalette;
    public static final U0.l_2 soraFontFamily;

    static {
        DefaultPaletteProvider defaultPalette = DefaultPaletteProvider.INSTANCE;
        localPalette = new O0_2(defaultPalette);
        // Six weights map to only four font files: sora_bold serves t_2.u, t_2.v and t_2.w.
        z_2[] fonts = {l_2.e(R.font.sora_light, t_2.q), l_2.e(R.font.sora_regular, t_2.r),
                l_2.e(R.font.sora_semibold, t_2.t), l_2.e(R.font.sora_bold, t_2.u), l_2.e(R.font.sora_bold, t_2.v),
                l_2.e(R.font.sora_bold, t_2.w)};
        soraFontFamily = new U0.l_2(i8.l_2.c0(fonts));
    }

    public static final void ThemeContent(long primary, boolean darkTheme, e0.a_2 content, p_2 composer, int changed) {
        composer.S(-2020388635);
        // Bits 4 or 2 and 32 or 16 record whether primary and darkTheme changed; 0x180 is always
        // set for content. The body is skipped only when the masked result is 1170 and the
        // composer allows skipping.
        if (((changed | (composer.e(primary) ? 4 : 2) | (composer.g(darkTheme) ? 32 : 16) | 0x180) & 0x16db) == 1170 && composer.x()) {
            composer.K();
        } else {
            composer.M();
            if ((changed & 1) != 0 && !composer.w()) {
                composer.K();
            }
            composer.q();
            AppPalette palette;
            // Dark mode derives everything from paletteFor. Light mode uses fixed colours, with
            // primary as both accent and primary.
            if (darkTheme) {
                palette = paletteFor(primary);
            } else {
                long background = L_2.d(4294440953L);
                long card = L_2.d(4294967295L);
                long cardRaised = L_2.d(4293651439L);
                long outline = L_2.d(4292664546L);
                long text = L_2.d(4279176979L);
                long textSecondary = L_2.d(4284111460L);
                long textTertiary = L_2.d(4287532696L);
                // Same threshold as paletteFor: luminance above 0.5 gives u_2.b, otherwise u_2.c.
                long onAccent = luminance(primary) > 0.5F ? u_2.b : u_2.c;
                long danger = L_2.d(4293016670L);
                long amber = L_2.d(4292452384L);
                palette = new AppPalette(background, card, cardRaised, outline, text, textSecondary, textTertiary, primary, onAccent, danger, amber, false, primary, onAccent);
            }
            // The container is the accent at alpha 0.24 in dark mode and 0.14 in light mode, and
            // it fills every container slot of the scheme.
            long accentContainer = u_2.b(darkTheme ? 0.24F : 0.14F, palette.accent);
            S_2 colorScheme;
            if (darkTheme) {
                O0_2 schemeLocal = U_2.a;
                colorScheme = new S_2(palette.accent, palette.onAccent, accentContainer, palette.text, V.c_2.c, palette.textSecondary, V.c_2.g,
                        accentContainer, palette.text, palette.accent, V.c_2.h, accentContainer, palette.text, palette.background, palette.text,
                        palette.background, palette.text, palette.card, palette.textSecondary, palette.accent, V.c_2.d, V.c_2.b, palette.danger,
                        V.c_2.e, V.c_2.a, V.c_2.f, palette.outline, palette.outline, V.c_2.i, V.c_2.j, V.c_2.k, palette.card, palette.cardRaised,
                        palette.cardRaised, palette.card, palette.card);
            } else {
                colorScheme = U_2.d(palette.accent, palette.onAccent, accentContainer, palette.text, palette.textSecondary, accentContainer,
                        palette.text, palette.accent, accentContainer, palette.text, palette.background, palette.text, palette.background,
                        palette.text, palette.card, palette.textSecondary, palette.danger, palette.outline, palette.outline, palette.card,
                        palette.cardRaised, palette.cardRaised, palette.card, palette.card, 867697744, 8);
            }
            X2_2 typography = new X2_2(k.b, k.c, k.c, k.d, k.e, k.e, k.h, k.i, k.g, 16679);
            H.d_2 shape = H.e_2.a();
            K1_2 shapes = new K1_2(shape, 29);
            // The palette is provided around the Material scheme, so content can read localPalette
            // as well as the scheme.
            W.d_2.a(localPalette.a(palette), e0.f_2.b(1118684197, new t0_2(colorScheme, shapes, typography, content), composer), composer, 56);
        }
        j0_2 scope = composer.r();
        if (scope != null) {
            scope.d = new ThemeContent(primary, darkTheme, content, changed);
        }
    }

    public static final AppPalette paletteFor(long primary) {
        // The 0.5 split picks the text colour on accent. For example, a colour scoring 0.7152 uses
        // u_2.b.
        boolean lightPrimary = luminance(primary) > 0.5f;
        return new AppPalette(L_2.d(4278782219L), L_2.d(4279571736L), L_2.d(4280098081L), L_2.d(4280953391L), L_2.d(4294440948L), L_2.d(4288980136L), L_2.d(4285493109L), primary, lightPrimary ? u_2.b : u_2.c, L_2.d(4294925434L), L_2.d(4294953047L), true, primary, lightPrimary ? u_2.b : u_2.c);
    }

    // Weighted sum of the red, green and blue channels
    public static final float luminance(long color) {
        // The weights sum to 1.0, so channels in 0..1 give a result in 0..1. A colour at full
        // value only in the channel weighted 0.7152 scores 0.7152.
        return (u_2.h(color) * 0.2126f) + (u_2.g(color) * 0.7152f) + (u_2.e(color) * 0.0722f);
    }
}
