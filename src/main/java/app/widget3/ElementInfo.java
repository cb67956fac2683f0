/*
 * Immutable value for one element: key, label, a text flag, color, and optional bounds with the
 * surface width and height they refer to. Equality and hashing compare all seven fields.
 */
package app.widget3;

import android.graphics.RectF;

import java.util.Objects;

public final class ElementInfo {
    public final String key;
    public final String label;
    public final boolean text;
    public final int color;
    public final RectF bounds;
    public final int surfaceWidth;
    public final int surfaceHeight;

    /**
     * Builds an element without bounds and with surface width and height of 0. Color is the first
     * argument here but the fourth in the full constructor.
     */
    public ElementInfo(int i, int reserved, String str, String str2, boolean z) {
        this(str, str2, z, i, null, 0, 0);
    }

    public ElementInfo(String key, String label, boolean text, int color, RectF bounds, int surfaceWidth, int surfaceHeight) {
        this.key = key;
        this.label = label;
        this.text = text;
        this.color = color;
        this.bounds = bounds;
        this.surfaceWidth = surfaceWidth;
        this.surfaceHeight = surfaceHeight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ElementInfo)) {
            return false;
        }
        ElementInfo elementInfo = (ElementInfo) obj;
        if (!Objects.equals(this.key, elementInfo.key)) {
            return false;
        }
        if (!Objects.equals(this.label, elementInfo.label)) {
            return false;
        }
        if (this.text != elementInfo.text) {
            return false;
        }
        if (this.color != elementInfo.color) {
            return false;
        }
        if (!Objects.equals(this.bounds, elementInfo.bounds)) {
            return false;
        }
        if (this.surfaceWidth != elementInfo.surfaceWidth) {
            return false;
        }
        return this.surfaceHeight == elementInfo.surfaceHeight;
    }

    @Override
    public final int hashCode() {
        // Chains all seven fields with multiplier 31 in the same order as equals, so equal objects
        // hash equally. Null bounds contribute 0, while key is dereferenced directly.
        int i = this.key.hashCode() * 31;
        int withText = (app.widget.action.PaintFactory.hashString(this.label, i, 31) + Boolean.hashCode(this.text)) * 31;
        int withColor = hashing.IntHashUtils.hashInt(this.color, withText, 31);
        RectF rectF = this.bounds;
        int i1 = (withColor + (rectF == null ? 0 : rectF.hashCode())) * 31;
        int withWidth = hashing.IntHashUtils.hashInt(this.surfaceWidth, i1, 31);
        return Integer.hashCode(this.surfaceHeight) + withWidth;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Element(key=").append(this.key).append(", label=").append(this.label)
                .append(", text=").append(this.text).append(", color=").append(this.color).append(", bounds=").append(this.bounds)
                .append(", surfaceWidth=").append(this.surfaceWidth).append(", surfaceHeight=");
        // Finishes the text with surfaceHeight and a closing parenthesis.
        return app.widget.ui.Util.appendIntSuffix(this.surfaceHeight, ")", sb);
    }
}
