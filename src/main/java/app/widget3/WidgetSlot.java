/*
 * Value type for one configurable widget slot: its key, its label and view resources, its default
 * color, and shape and image ids resolved from a bit mask. It has field-by-field equality, a
 * matching hash and a readable toString.
 */
package app.widget3;

import app.hashing.IntHashUtils;
import app.widget.ui.Util;

import com.cyvinix.one4widgets.R;

public final class WidgetSlot {
    public final String key;
    public final int labelRes;
    public final int viewId;
    public final int defaultColor;
    /**
     * Holds the value after the mask is applied, so it can differ from the shapeRes argument.
     */
    public final int shapeRes;
    public final int imageId;

    // Bit 16 of defaultsMask sets shapeRes to 0; imageId is R.id.bc_circle unless bit 32 is set.
    public WidgetSlot(String key, int labelRes, int viewId, int defaultColor, int shapeRes, int defaultsMask) {
        // For example, a mask of 48 sets both bits and gives shapeRes 0 and imageId 0, while a
        // mask of 0 keeps shapeRes and uses bc_circle.
        int resolvedShape = (defaultsMask & 16) != 0 ? 0 : shapeRes;
        int resolvedImage = (defaultsMask & 32) == 0 ? R.id.bc_circle : 0;
        this.key = key;
        this.labelRes = labelRes;
        this.viewId = viewId;
        this.defaultColor = defaultColor;
        this.shapeRes = resolvedShape;
        this.imageId = resolvedImage;
    }

    @Override
    public boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof WidgetSlot) {
                final WidgetSlot widgetSlot = (WidgetSlot) other;
                // All six fields are compared, including the resolved shape and image ids, so
                // slots built with different masks can still be equal. key must be non-null here
                // and in hashCode.
                if (this.key.equals(widgetSlot.key) && this.labelRes == widgetSlot.labelRes && this.viewId == widgetSlot.viewId && this.defaultColor == widgetSlot.defaultColor && this.shapeRes == widgetSlot.shapeRes && this.imageId == widgetSlot.imageId) {
                    return true;
                }
                return false;
            }
            else {
                return false;
            }
        }
        else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Chains IntHashUtils.combine outward from key through labelRes, viewId, defaultColor and
        // shapeRes, then adds the hash of imageId. It covers the same fields that equals compares.
        return Integer.hashCode(this.imageId) + IntHashUtils.combine(this.shapeRes, IntHashUtils.combine(this.defaultColor, IntHashUtils.combine(this.viewId, IntHashUtils.combine(this.labelRes, this.key.hashCode() * 31, 31), 31), 31), 31);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Slot(key=");
        sb.append(this.key);
        sb.append(", labelRes=");
        sb.append(this.labelRes);
        sb.append(", viewId=");
        sb.append(this.viewId);
        sb.append(", defaultColor=");
        sb.append(this.defaultColor);
        sb.append(", shapeRes=");
        sb.append(this.shapeRes);
        sb.append(", imageId=");
        // The last field and the closing parenthesis are passed to Util.appendIntSuffix, whose
        // result is returned.
        return Util.appendIntSuffix(this.imageId, ")", sb);
    }
}
