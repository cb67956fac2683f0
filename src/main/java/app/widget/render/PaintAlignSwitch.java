/*
 * Builds an int table indexed by Paint.Align ordinal once, at class load, so a switch can branch
 * on small case numbers; LEFT and any other unset alignment read as 0.
 */
package app.widget.render;

import android.graphics.Paint;

/**
 * Switch case indexes for android.graphics.Paint.Align by ordinal: CENTER = 1,
 * RIGHT = 2.
 */
public abstract class PaintAlignSwitch {
    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] mapping = new int[Paint.Align.values().length];
        // Each NoSuchFieldError is caught separately, so a missing constant only leaves its slot
        // at 0.
        try {
            mapping[Paint.Align.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }

        try {
            mapping[Paint.Align.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }

        $SwitchMap$android$graphics$Paint$Align = mapping;
    }
}
