/*
 * Table from Paint.Align ordinals to switch case numbers. CENTER maps to 1, RIGHT to 2, and every
 * other value, LEFT included, to 0.
 */
package app.widget3;

import android.graphics.Paint;

public abstract class PaintAlignSwitchMap {

    public static final int[] $SwitchMap$android$graphics$Paint$Align;

    static {
        int[] iArr = new int[Paint.Align.values().length];
        // If a constant is missing at run time, NoSuchFieldError is caught and that slot stays 0,
        // so the switch takes its default branch.
        try {
            iArr[Paint.Align.CENTER.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError unused) {
        }
        try {
            iArr[Paint.Align.RIGHT.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError unused2) {
        }
        $SwitchMap$android$graphics$Paint$Align = iArr;
    }
}
