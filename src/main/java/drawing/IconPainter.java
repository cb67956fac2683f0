package drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.widget.render.TextStyle;
import app.widget3.CanvasDrawer;

/**
 * Draws one drawable resource of a drawn face into a box, tinted one colour: the toggle tiles
 * (ToggleTileIcon) build one per draw over their canvas, style and icon, then invoke it with the box
 * and the tint (white on the filled circle, the text colour when off).
 */
public final class IconPainter {

    public final Canvas canvas;

    /** The face's style; its source is the Context the icon is loaded from. */
    public final TextStyle style;

    /** The drawable resource id of the icon. */
    public final int iconRes;

    /**
     * The face kind the caller passes along (ToggleTileIcon passes 11, the first of WidgetRenderer2's
     * tile kinds); the icon is drawn the same for every kind.
     */
    public final int kind;

    public IconPainter(Canvas canvas, TextStyle style, int iconRes, int kind) {
        this.canvas = canvas;
        this.style = style;
        this.iconRes = iconRes;
        this.kind = kind;
    }

    /**
     * Draws the icon scaled to [rect] and tinted [color] (SRC_IN: the icon's shape in that colour).
     * An icon that does not load draws nothing.
     */
    public void invoke(RectF rect, int color) {
        Context context = (Context) style.source;
        Drawable drawable = ContextCompat.getDrawable(context, iconRes);
        if (drawable == null) {
            return;
        }
        drawable = drawable.mutate();
        drawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        CanvasDrawer.drawDrawable(canvas, "DrawnFacesTiles_icon_1", drawable);
    }
}
