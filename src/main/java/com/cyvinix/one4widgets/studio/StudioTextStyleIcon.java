package com.cyvinix.one4widgets.studio;

/**
 * Two-argument callback that draws one text-style status icon. $kind picks the icon: 0 is justify,
 * 1 is italic, 2 is underline, and any other value is strikethrough. The on/off state is read from
 * $style on every call.
 */
public final class StudioTextStyleIcon extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final StudioStyle $style;

    /**
     * super(2) matches the two arguments that invoke takes. The int is stored as $kind without a
     * check, so an out-of-range value ends up in the strikethrough branch.
     */
    public StudioTextStyleIcon(StudioStyle style, int i) {
        super(2);
        this.$kind = i;
        this.$style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        StudioStyle style = this.$style;
        switch (this.$kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // Draws unless the flag bits under mask 11 are exactly 2 and x() returns true;
                // only in that case is K() called instead. For example, flags 3 give 3 & 11 = 3
                // and 3 ^ 2 = 1, so the icon is drawn without asking x().
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer.getSkipping()) {
                    // The icon is built once and cached in its static field
                    v0.e_2 icon = a.a_2.c;
                    // The path is built only while the field is still null. Each style has its own
                    // static field, so the four icons never overwrite one another.
                    if (icon == null) {
                        v0.d_2 builder = new v0.d_2("Rounded.FormatAlignJustify", false);
                        int fillType = v0.z_2.a;
                        androidx.compose.ui.graphics.SolidColor solidColor = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b);
                        // Five subpaths, each ended by f(). They begin at y = 21, 17, 13 and 9,
                        // plus one at (3, 4), and all share the same 16-unit j() run and 1-unit
                        // corner curves.
                        androidx.compose.ui.graphics.vector.PathBuilder startPath = new androidx.compose.ui.graphics.vector.PathBuilder(6, false);
                        startPath.m(4.0f, 21.0f);
                        startPath.j(16.0f);
                        startPath.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        startPath.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        startPath.k(4.0f, 19.0f);
                        startPath.h(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        startPath.o(0.45f, 1.0f, 1.0f, 1.0f);
                        startPath.f();
                        startPath.m(4.0f, 17.0f);
                        startPath.j(16.0f);
                        startPath.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        startPath.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        startPath.k(4.0f, 15.0f);
                        startPath.h(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        startPath.o(0.45f, 1.0f, 1.0f, 1.0f);
                        startPath.f();
                        startPath.m(4.0f, 13.0f);
                        startPath.j(16.0f);
                        startPath.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        startPath.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        startPath.k(4.0f, 11.0f);
                        startPath.h(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        startPath.o(0.45f, 1.0f, 1.0f, 1.0f);
                        startPath.f();
                        startPath.m(4.0f, 9.0f);
                        startPath.j(16.0f);
                        startPath.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        startPath.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        startPath.k(4.0f, 7.0f);
                        startPath.h(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        startPath.o(0.45f, 1.0f, 1.0f, 1.0f);
                        startPath.f();
                        startPath.m(3.0f, 4.0f);
                        startPath.h(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        startPath.j(16.0f);
                        startPath.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        startPath.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        startPath.k(4.0f, 3.0f);
                        startPath.h(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        startPath.f();
                        v0.d_2.a(builder, startPath.m, 0, solidColor);
                        icon = builder.b();
                        a.a_2.c = icon;
                    }
                    // Every branch makes this same call. Only the icon and the style getter
                    // differ, and the trailing 0 is passed unchanged.
                    StudioSections.StatusIcon(icon, style.getJustifyText(), composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer2.getSkipping()) {
                    // The italic icon is cached in g6.u0_2.c and built from a single subpath
                    // starting at (10, 5.5).
                    v0.e_2 icon2 = g6.u0_2.c;
                    if (icon2 == null) {
                        v0.d_2 builder2 = new v0.d_2("Rounded.FormatItalic", false);
                        int fillType2 = v0.z_2.a;
                        androidx.compose.ui.graphics.SolidColor solidColor2 = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b);
                        androidx.compose.ui.graphics.vector.PathBuilder startPath2 = B.H_2.e(10.0f, 5.5f);
                        startPath2.h(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
                        startPath2.j(0.71f);
                        startPath2.l(-3.42f, 8.0f);
                        startPath2.i(7.5f);
                        startPath2.h(-0.83f, 0.0f, -1.5f, 0.67f, -1.5f, 1.5f);
                        startPath2.n(6.67f, 18.0f, 7.5f, 18.0f);
                        startPath2.j(5.0f);
                        startPath2.h(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                        startPath2.o(-0.67f, -1.5f, -1.5f, -1.5f);
                        startPath2.j(-0.71f);
                        startPath2.l(3.42f, -8.0f);
                        startPath2.j(1.29f);
                        startPath2.h(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                        startPath2.n(17.33f, 4.0f, 16.5f, 4.0f);
                        startPath2.j(-5.0f);
                        startPath2.h(-0.83f, 0.0f, -1.5f, 0.67f, -1.5f, 1.5f);
                        startPath2.f();
                        v0.d_2.a(builder2, startPath2.m, 0, solidColor2);
                        icon2 = builder2.b();
                        g6.u0_2.c = icon2;
                    }
                    StudioSections.StatusIcon(icon2, style.getItalic(), composer2, 0);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer3.getSkipping()) {
                    // The underline icon has two subpaths: one from (12.79, 16.95) and a second
                    // from (5, 20).
                    v0.e_2 icon3 = g9.l_2.t;
                    if (icon3 == null) {
                        v0.d_2 builder3 = new v0.d_2("Rounded.FormatUnderlined", false);
                        int fillType3 = v0.z_2.a;
                        androidx.compose.ui.graphics.SolidColor solidColor3 = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b);
                        androidx.compose.ui.graphics.vector.PathBuilder startPath3 = B.H_2.e(12.79f, 16.95f);
                        startPath3.h(3.03f, -0.39f, 5.21f, -3.11f, 5.21f, -6.16f);
                        startPath3.r(4.25f);
                        startPath3.g(18.0f, 3.56f, 17.44f, 3.0f, 16.75f, 3.0f);
                        startPath3.o(-1.25f, 0.56f, -1.25f, 1.25f);
                        startPath3.s(6.65f);
                        startPath3.h(0.0f, 1.67f, -1.13f, 3.19f, -2.77f, 3.52f);
                        startPath3.h(-2.25f, 0.47f, -4.23f, -1.25f, -4.23f, -3.42f);
                        startPath3.r(4.25f);
                        startPath3.g(8.5f, 3.56f, 7.94f, 3.0f, 7.25f, 3.0f);
                        startPath3.n(6.0f, 3.56f, 6.0f, 4.25f);
                        startPath3.r(11.0f);
                        startPath3.h(0.0f, 3.57f, 3.13f, 6.42f, 6.79f, 5.95f);
                        startPath3.f();
                        startPath3.m(5.0f, 20.0f);
                        startPath3.h(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        startPath3.j(12.0f);
                        startPath3.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        startPath3.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        startPath3.i(6.0f);
                        startPath3.h(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        startPath3.f();
                        v0.d_2.a(builder3, startPath3.m, 0, solidColor3);
                        icon3 = builder3.b();
                        g9.l_2.t = icon3;
                    }
                    StudioSections.StatusIcon(icon3, style.getUnderline(), composer3, 0);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            // Any $kind other than 0, 1 or 2 lands here, so strikethrough is also the fallback.
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if (((((Number) obj2).intValue() & 11) ^ 2) != 0 || !composer4.getSkipping()) {
                    v0.e_2 icon4 = g9.d_2.d_3;
                    if (icon4 == null) {
                        v0.d_2 builder4 = new v0.d_2("Rounded.FormatStrikethrough", false);
                        int fillType4 = v0.z_2.a;
                        androidx.compose.ui.graphics.SolidColor solidColor4 = new androidx.compose.ui.graphics.SolidColor(androidx.compose.ui.graphics.Color.b);
                        // Three subpaths: one from (12, 19), one from (5, 5.5), and a 16-unit bar
                        // from (4, 14).
                        androidx.compose.ui.graphics.vector.PathBuilder startPath4 = B.H_2.e(12.0f, 19.0f);
                        startPath4.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        startPath4.s(-1.0f);
                        startPath4.j(-4.0f);
                        startPath4.s(1.0f);
                        startPath4.h(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        startPath4.f();
                        startPath4.m(5.0f, 5.5f);
                        startPath4.g(5.0f, 6.33f, 5.67f, 7.0f, 6.5f, 7.0f);
                        startPath4.i(10.0f);
                        startPath4.s(3.0f);
                        startPath4.j(4.0f);
                        startPath4.r(7.0f);
                        startPath4.j(3.5f);
                        startPath4.h(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                        startPath4.n(18.33f, 4.0f, 17.5f, 4.0f);
                        startPath4.j(-11.0f);
                        startPath4.g(5.67f, 4.0f, 5.0f, 4.67f, 5.0f, 5.5f);
                        startPath4.f();
                        startPath4.m(4.0f, 14.0f);
                        startPath4.j(16.0f);
                        startPath4.h(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        startPath4.o(-0.45f, -1.0f, -1.0f, -1.0f);
                        startPath4.i(4.0f);
                        startPath4.h(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        startPath4.o(0.45f, 1.0f, 1.0f, 1.0f);
                        startPath4.f();
                        v0.d_2.a(builder4, startPath4.m, 0, solidColor4);
                        icon4 = builder4.b();
                        g9.d_2.d_3 = icon4;
                    }
                    StudioSections.StatusIcon(icon4, style.getStrikethrough(), composer4, 0);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
