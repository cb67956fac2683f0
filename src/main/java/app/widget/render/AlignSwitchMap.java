/*
 * Builds a lookup from Paint.Align ordinals to case numbers: CENTER gives 1, RIGHT gives 2, and
 * LEFT keeps 0, which falls to a switch's default branch.
 */
package app.widget.render;

import android.graphics.Paint;

// Ordinal lookup table used by switches over Paint.Align.
public abstract class AlignSwitchMap {

    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] map = new int[Paint.Align.values().length];
        try {
            map[Paint.Align.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Paint.Align.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$graphics$Paint$Align = map;
    }

}
