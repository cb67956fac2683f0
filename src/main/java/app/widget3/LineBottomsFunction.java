/*
 * Function that takes a text size, divides it by scale, and lays the fixed text out with a widget
 * text paint at the fixed width. It returns the bottom y of each resulting line, so the last entry
 * gives the text's total height at that size.
 */
package app.widget3;

import android.content.Context;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.ArrayList;
import java.util.Iterator;

public final class LineBottomsFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final String text;
    public final float letterSpacing;
    public final int textColor;
    public final Integer fontResource;
    public final int width;
    public final float scale;

    public LineBottomsFunction(Context context, String text, float letterSpacing, int textColor, Integer fontResource, int width, float scale) {
        super(1);
        this.context = context;
        this.text = text;
        this.letterSpacing = letterSpacing;
        this.textColor = textColor;
        this.fontResource = fontResource;
        this.width = width;
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object obj) {
        // The incoming size is divided by scale before the paint is built; for example, 28 with
        // scale 2 gives a paint size of 14.
        float fFloatValue = ((Number) obj).floatValue() / this.scale;
        Context context = this.context;
        String str = this.text;
        TextPaint textPaintCreateWidgetTextPaint = WidgetHelper.createWidgetTextPaint(context, this.letterSpacing, this.textColor, this.fontResource, fFloatValue);
        int length = str.length();
        int i = this.width;
        // Width is clamped to at least 1 because StaticLayout rejects negative widths. Turning off
        // include-pad keeps the line bottoms free of extra font padding.
        StaticLayout staticLayoutBuild = StaticLayout.Builder.obtain(str, 0, length, textPaintCreateWidgetTextPaint, i < 1 ? 1 : i).setIncludePad(false).build();
        kotlin.ranges.IntRange lineRange = kotlin.ranges.RangesKt.until(0, staticLayoutBuild.getLineCount());
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(lineRange, 10));
        Iterator it = lineRange.iterator();
        while (it.hasNext()) {
            arrayList.add(Integer.valueOf(staticLayoutBuild.getLineBottom(((kotlin.collections.IntIterator) it).nextInt())));
        }
        return arrayList;
    }
}
