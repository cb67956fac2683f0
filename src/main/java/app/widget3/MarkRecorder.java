/*
 * Collects Mark entries for draw calls made on the current thread. Recording happens only while a
 * list is set in the thread-local. recordDraw maps the local rectangle through the canvas
 * transformation, and addMark splits the slot key into a source name and an index.
 */
package app.widget3;

import android.graphics.Canvas;
import android.graphics.RectF;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class MarkRecorder {
    /**
     * Holds the per-thread list that recordDraw appends to; when nothing is set for a thread,
     * draws on that thread are ignored.
     */
    public static final ThreadLocal marks = new ThreadLocal();

    public static final void addMark(List list, String str, RectF rectF, String str2) {
        // A rectangle is dropped only when both its width and height are zero or negative; a
        // line-like rectangle 10 wide and 0 high is kept.
        if (rectF.isEmpty() && rectF.width() <= 0.0f && rectF.height() <= 0.0f) {
            return;
        }
        // The key is parsed after an optional draw: prefix: "draw:clock:2" gives source clock and
        // index 2, "title" gives index 0, and "clock:x" falls back to index 0.
        String key = StringsKt.removePrefix(str, "draw:");
        // Keys look like "source" or "source:index"
        int colonIndex = key.indexOf(':');
        String str3;
        // A colon at position 0 does not split the key, so ":5" stays whole as the source with
        // index 0.
        if (colonIndex > 0) {
            str3 = key.substring(0, colonIndex);
            Intrinsics.checkNotNullExpressionValue(str3, "substring(...)");
        } else {
            str3 = key;
        }
        int iIntValue = 0;
        if (colonIndex > 0) {
            String strSubstring = key.substring(colonIndex + 1);
            Intrinsics.checkNotNullExpressionValue(strSubstring, "substring(...)");
            Integer intOrNull2 = StringsKt.toIntOrNull(strSubstring);
            if (intOrNull2 != null) {
                iIntValue = intOrNull2.intValue();
            }
        }
        list.add(new Mark(str3, iIntValue, rectF, str2));
    }

    public static void recordDraw(Canvas canvas, String str, RectF rectF) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(str, "slot");
        Intrinsics.checkNotNullParameter(rectF, "local");
        List list = (List) marks.get();
        if (list == null) {
            return;
        }
        // The caller's rectangle is copied before mapping, so it stays in local coordinates while
        // the stored copy holds canvas-transformed bounds.
        RectF rectF2 = new RectF(rectF);
        canvas.getMatrix().mapRect(rectF2);
        addMark(list, str, rectF2, null);
    }
}
