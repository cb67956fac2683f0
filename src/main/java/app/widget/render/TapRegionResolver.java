package app.widget.render;

import android.graphics.RectF;

import app.widget3.Mark;
import app.widget3.TileType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tap regions of a drawn widget laid out by its elements (TapZones with layout ELEMENTS): each
 * entry of elements maps a drawing source (the key a face drew under, e.g. "clock" for
 * "draw:clock:2", as MarkRecorder parses it into Mark.source) to the tile action that a tap on it
 * runs; "source#n" takes only the n-th draw of the source (Mark.index: the 2 of "draw:clock:2"), and
 * a source ending in "*" every source that begins with the rest. A region covers the union of the
 * marks the face recorded for that source, as fractions of
 * the bitmap (width x height px) clamped to 0..1; sources the face did not draw give no region.
 * Regions come in the order of elements.
 */
public final class TapRegionResolver {
    private TapRegionResolver() {
    }

    public static List<TapRegion> resolve(Map elements, List marks, int width, int height) {
        List<TapRegion> regions = new ArrayList<>();
        if (elements == null || width <= 0 || height <= 0) {
            return regions;
        }
        for (Object entryObject : elements.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObject;
            String key = (String) entry.getKey();
            int hash = key.lastIndexOf('#');
            String source = hash < 0 ? key : key.substring(0, hash);
            int index = hash < 0 ? -1 : Integer.parseInt(key.substring(hash + 1));
            boolean anyEnd = source.endsWith("*");
            String prefix = anyEnd ? source.substring(0, source.length() - 1) : source;
            RectF union = null;
            for (Object markObject : marks) {
                Mark mark = (Mark) markObject;
                if (!(anyEnd ? mark.source.startsWith(prefix) : mark.source.equals(source))
                        || (index >= 0 && mark.index != index)) {
                    continue;
                }
                if (union == null) {
                    union = new RectF(mark.bounds);
                } else {
                    union.union(mark.bounds);
                }
            }
            if (union == null) {
                continue;
            }
            RelativeRect area = new RelativeRect(clamp(union.left / width), clamp(union.top / height),
                    clamp(union.right / width), clamp(union.bottom / height));
            regions.add(new TapRegion((TileType) entry.getValue(), area));
        }
        return regions;
    }

    private static float clamp(float fraction) {
        return Math.max(0.0f, Math.min(1.0f, fraction));
    }
}
