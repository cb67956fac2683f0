/*
 * Picks a text scale and a target row so that a block of text fits one of several candidate row
 * heights, caching each answer. calculateFontSize converts each row height from dp to pixels. It
 * then goes through the rows in list order, measuring the text through LineBottomsFunction at
 * falling sizes until the last line bottom fits. The first fitting row wins, so an earlier row
 * with smaller text beats a later row at full size. If nothing fits, it returns the minimum size,
 * the count of lines that still fit and a false flag.
 */
package app.widget3;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class AutoSizer {
    /**
     * Shared by all calls and threads; calculateFontSize only reads and writes it while holding
     * its lock.
     */
    public static final TypedLruMap cache = new TypedLruMap(0.75f, 16, 1, true);

    public static final FitSpec calculateFontSize(Context context, String textBody, int direction, float sizeSp, Integer textAlignRaw, int targetWidthPx, List widthPerRowDp, int maxLines) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Degenerate input returns full scale, the caller's maxLines, row 0 and true, and these
        // answers are never cached.
        if (textBody.length() == 0 || targetWidthPx <= 0 || widthPerRowDp.isEmpty() || ((Number) kotlin.collections.CollectionsKt.last(widthPerRowDp)).floatValue() <= 0.0f) {
            return new FitSpec(1.0f, maxLines, 0, true);
        }
        float baseSize = WidgetHelper.resolveTextStyle(context, sizeSp, 0, null, direction).getTextSize();
        if (baseSize <= 0.0f) {
            return new FitSpec(1.0f, maxLines, 0, true);
        }
        float density = context.getResources().getDisplayMetrics().density;
        // maxLines is not in the key because it only shapes the uncached early returns. The search
        // below runs outside the lock, so two threads may compute the same key, and the later put
        // wins.
        Key2 key = new Key2(textBody, direction, baseSize, textAlignRaw, targetWidthPx, widthPerRowDp);
        TypedLruMap typedLruMap = cache;
        synchronized (typedLruMap) {
            FitSpec fitSpec = (FitSpec) typedLruMap.get(key);
            if (fitSpec != null) {
                return fitSpec;
            }
        }
        ArrayList rowLimits = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(widthPerRowDp, 10));
        Iterator it = widthPerRowDp.iterator();
        while (it.hasNext()) {
            // Each row loses a 2 dp margin before scaling to pixels: a 40 dp row at density 2.0
            // gives (40 - 2) * 2 = 76 px.
            rowLimits.add(Float.valueOf((((Number) it.next()).floatValue() - 2.0f) * density));
        }
        LineBottomsFunction lineBottomsFunction = new LineBottomsFunction(context, textBody, sizeSp, direction, textAlignRaw, targetWidthPx, baseSize);
        // The smaller of 11 and baseSize, so the minimum never exceeds the starting size.
        float minSize = 11.0f > baseSize ? baseSize : 11.0f;
        // Line bottoms per text size, so each size is measured only once.
        HashMap bottomsBySize = new HashMap();
        Iterator rowIterator = rowLimits.iterator();
        FitSpec result = null;
        int rowIndex = 0;
        while (true) {
            if (!rowIterator.hasNext()) {
                break;
            }
            Object next = rowIterator.next();
            int nextIndex = rowIndex + 1;
            if (rowIndex < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            float rowLimit = ((Number) next).floatValue();
            // Only the last row may go down to minSize; the others stop at 80% of the base size.
            float floor = rowIndex == kotlin.collections.CollectionsKt.getLastIndex(rowLimits) ? minSize : Math.max(minSize, 0.8f * baseSize);
            float size = baseSize;
            while (true) {
                Float valueOf = Float.valueOf(size);
                // Every row counts down from baseSize in the same steps, so later rows mostly hit
                // this map on exact Float keys.
                Object obj = bottomsBySize.get(valueOf);
                if (obj == null) {
                    obj = (List) lineBottomsFunction.invoke(Float.valueOf(size));
                    bottomsBySize.put(valueOf, obj);
                }
                List list = (List) obj;
                // A size fits when at least one line was measured and the last line's bottom is
                // within the row's pixel limit; an empty measurement never fits.
                if (!list.isEmpty() && ((Number) kotlin.collections.CollectionsKt.last(list)).intValue() <= rowLimit) {
                    // Scale is relative to baseSize, e.g. size 12 with baseSize 14 gives about
                    // 0.857, and list.size() becomes the line count.
                    result = new FitSpec(size / baseSize, list.size(), rowIndex, true);
                    break;
                }
                if (size <= floor) {
                    break;
                }
                // Steps down by 1 but snaps to the floor: with baseSize 14 an inner row tries 14,
                // 13, 12, 11.2 and the last row tries 14, 13, 12, 11.
                size = Math.max(floor, size - 1.0f);
            }
            if (result != null) {
                break;
            }
            rowIndex = nextIndex;
        }
        if (result == null) {
            float scale = minSize / baseSize;
            // The last row's loop ends by measuring exactly minSize, so this lookup normally hits
            // the map.
            List bottoms = (List) bottomsBySize.get(Float.valueOf(minSize));
            if (bottoms == null) {
                bottoms = (List) lineBottomsFunction.invoke(Float.valueOf(minSize));
                bottomsBySize.put(Float.valueOf(minSize), bottoms);
            }
            float lastLimit = ((Number) kotlin.collections.CollectionsKt.last(rowLimits)).floatValue();
            ArrayList fittingBottoms = new ArrayList();
            Iterator bottomIterator = bottoms.iterator();
            while (true) {
                if (!bottomIterator.hasNext()) {
                    break;
                }
                Object bottom = bottomIterator.next();
                // Keeps only the leading lines whose bottoms lie within the last row's limit and
                // stops at the first that overflows; at least one line is reported even if none
                // fit.
                if (((Number) bottom).intValue() <= lastLimit) {
                    fittingBottoms.add(bottom);
                } else {
                    break;
                }
            }
            int fittingLines = fittingBottoms.size();
            int lineCount = fittingLines >= 1 ? fittingLines : 1;
            result = new FitSpec(scale, lineCount, kotlin.collections.CollectionsKt.getLastIndex(rowLimits), false);
        }
        synchronized (typedLruMap) {
            typedLruMap.put(key, result);
        }
        return result;
    }
}
