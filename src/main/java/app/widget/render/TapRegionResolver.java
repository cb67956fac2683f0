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
 * runs. A region covers the union of the marks the face recorded for that source, as fractions of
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
            Object source = entry.getKey();
            RectF union = null;
            for (Object markObject : marks) {
                Mark mark = (Mark) markObject;
                if (!mark.source.equals(source)) {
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
