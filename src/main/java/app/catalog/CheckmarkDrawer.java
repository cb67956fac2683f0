/*
 * Draws a small three-row checklist on a Canvas: each row has a circle marker and a rounded bar to
 * its right. The first row alone is checked, getting a filled circle in activeColor with a
 * check-mark path over it in the theme's onAccent colour; the other rows get outlined circles in
 * inactiveColor.
 */
package app.catalog;

import app.ui.DrawGlue;
import androidx.compose.ui.geometry.CornerRadiusKt;
import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidPath_androidKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.compose.ui.graphics.drawscope.Fill;

import app.navigation.AppPalette;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        DrawScope drawScope = (DrawScope) target;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // Markers sit at 0.16 of the width; each row's y comes from rowPosition given the row, a
        // start of 0.2 of the height, 1.25 and 0.22 of the height.
        float startY = DrawGlue.height(DrawGlue.size(drawScope)) * 0.2f;
        float startX = DrawGlue.width(DrawGlue.size(drawScope)) * 0.16f;
        for (int row = 0; row < 3; row++) {
            float y = k1.OutlinedSnippets.rowPosition(row, startY, 1.25f, DrawGlue.height(DrawGlue.size(drawScope)) * 0.22f);
            boolean isChecked = (row == 0);
            long boxColor = isChecked ? activeColor : inactiveColor;
            // Checked rows use Fill.INSTANCE as the style; unchecked rows get a 1.5 stroke outline.
            DrawGlue.drawCircle(drawScope, boxColor, DrawGlue.toPx(drawScope, 5), OffsetKt.Offset(startX, y), isChecked ? Fill.INSTANCE : DrawGlue.stroke(DrawGlue.toPx(drawScope, 1.5f), 0, 0));
            if (isChecked) {
                Path checkPath = AndroidPath_androidKt.Path();
                // The check is a two-segment stroke around the marker centre: from 2.5 left, down
                // to 0.5 left and 2 below, then up to 3 right and 2.5 above, all through
                // DrawGlue.toPx.
                checkPath.moveTo(startX - DrawGlue.toPx(drawScope, 2.5f), y);
                checkPath.lineTo(startX - DrawGlue.toPx(drawScope, 0.5f), y + DrawGlue.toPx(drawScope, 2));
                checkPath.lineTo(startX + DrawGlue.toPx(drawScope, 3), y - DrawGlue.toPx(drawScope, 2.5f));
                DrawStyle checkStyle = DrawGlue.stroke(DrawGlue.toPx(drawScope, 1.5f), 1, 0);
                DrawGlue.drawPath(drawScope, checkPath, this.theme.onAccent, checkStyle);
            }
            // The middle row gets the longer bar, 0.48 of the width against 0.36 for the other
            // two.
            float lineWidth = DrawGlue.width(DrawGlue.size(drawScope)) * ((row == 1) ? 0.48f : 0.36f);
            // Colours swap between marker and bar: the checked row's bar takes inactiveColor,
            // while unchecked rows, whose markers already use inactiveColor, get strokeColor bars.
            long lineColor = isChecked ? inactiveColor : strokeColor;
            // The bar starts 12 right of the marker centre with its top 2 above y and a height of
            // 4, which centres it on the row's y.
            long lineOffset = OffsetKt.Offset(startX + DrawGlue.toPx(drawScope, 12), y - DrawGlue.toPx(drawScope, 2));
            long lineSize = SizeKt.Size(lineWidth, DrawGlue.toPx(drawScope, 4));
            float radius = DrawGlue.toPx(drawScope, 2);
            DrawGlue.drawRoundRect(drawScope, lineColor, lineOffset, lineSize, CornerRadiusKt.CornerRadius(radius, radius), null);
        }
        return Unit.INSTANCE;
    }
}
