package app.catalog;

import app.navigation.AppPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Three checklist rows; only row 0 is drawn as checked.
 */
public final class CheckmarkDrawer extends Lambda implements Function1 {
    public final long activeColor;
    public final long inactiveColor;
    public final AppPalette theme;
    public final long strokeColor;

    public CheckmarkDrawer(long activeColor, long inactiveColor, AppPalette theme, long strokeColor) {
        super(1);
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.theme = theme;
        this.strokeColor = strokeColor;
    }

    @Override
    public final Object invoke(Object target) {
        r0.d_2 drawScope = (r0.d_2) target;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        float startY = o0.f_2.b(drawScope.c()) * 0.2f;
        float startX = o0.f_2.d(drawScope.c()) * 0.16f;
        for (int row = 0; row < 3; row++) {
            float y = k1.f_2.A(row, startY, 1.25f, o0.f_2.b(drawScope.c()) * 0.22f);
            boolean isChecked = (row == 0);
            long boxColor = isChecked ? activeColor : inactiveColor;
            // Checked rows use r0.g_2.a as the style; unchecked rows get a 1.5 stroke outline.
            r0.d_2.b0(drawScope, boxColor, drawScope.y(5), C5.b_2.b(startX, y), isChecked ? r0.g_2.a : new r0.h_2(drawScope.y(1.5f), 0.0f, 0, 0, 30), 104);
            if (isChecked) {
                p0.j checkPath = p0.L_2.h();
                // The tick is drawn inside the box in theme.onAccent; its points are offsets from
                // the box centre.
                checkPath.e(startX - drawScope.y(2.5f), y);
                checkPath.d(startX - drawScope.y(0.5f), y + drawScope.y(2));
                checkPath.d(startX + drawScope.y(3), y - drawScope.y(2.5f));
                r0.h_2 checkStyle = new r0.h_2(drawScope.y(1.5f), 0.0f, 1, 0, 26);
                r0.d_2.N(drawScope, checkPath, this.theme.onAccent, checkStyle, 52);
            }
            // The middle row's line is longer (0.48 of the width against 0.36).
            float lineWidth = o0.f_2.d(drawScope.c()) * ((row == 1) ? 0.48f : 0.36f);
            // The checked row's line takes inactiveColor; the others take strokeColor.
            long lineColor = isChecked ? inactiveColor : strokeColor;
            // The line starts y(12) right of the box centre and is y(4) tall, centred on y through
            // the y - 2 offset.
            long lineOffset = C5.b_2.b(startX + drawScope.y(12), y - drawScope.y(2));
            long lineSize = P4.a_2.b(lineWidth, drawScope.y(4));
            float radius = drawScope.y(2);
            r0.d_2.Y(drawScope, lineColor, lineOffset, lineSize, x8.a_2.a(radius, radius), null, 240);
        }
        return Unit.INSTANCE;
    }
}
