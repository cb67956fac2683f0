package app.widget.render;

import android.content.Context;
import android.graphics.Color;

import numeric.MathUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Six-float value: the face's rounded-rectangle region (centre, half-extents, short
 * side and corner radius). The static factories and toArgb reuse the same six slots
 * for color appearance values.
 */
public final class RoundedShape {
    public final float centerX;
    public final float centerY;
    public final float halfWidth;
    public final float halfHeight;
    public final float shortSide;
    public final float cornerRadius;

    /**
     * Builds the rounded-rectangle region for the surface from its size.
     */
    public RoundedShape(float width, float height, TextStyle style) {
        Intrinsics.checkNotNullParameter(style, "ink");
        this.centerX = width / 2F;
        this.centerY = height / 2F;
        this.halfWidth = centerX;
        this.halfHeight = centerY;
        this.shortSide = Math.min(width, height);
        // The radius starts at edge padding minus 8 scaled spacing units. It is then clamped
        // between 24% and 100% of the shorter half-extent. For a 300x200 surface the half-extents
        // are 150 and 100, so the radius stays within 24..100.
        float cornerDp = style.getEdgePadding() - ((((Context) style.source).getResources().getDisplayMetrics().density * style.lineSpacing) * 8);
        cornerDp = (cornerDp < (Math.min(halfWidth, halfHeight) * 0.24F)) ? (Math.min(halfWidth, halfHeight) * 0.24F) : cornerDp;
        cornerDp = Math.min(halfWidth, halfHeight) < cornerDp ? Math.min(halfWidth, halfHeight) : cornerDp;
        this.cornerRadius = cornerDp;
    }

    /**
     * Stores the six slots as given. The colour factories put appearance values here, not
     * geometry.
     */
    public RoundedShape(float centerX, float centerY, float halfWidth, float halfHeight, float
            shortSide, float cornerRadius) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.halfWidth = halfWidth;
        this.halfHeight = halfHeight;
        this.shortSide = shortSide;
        this.cornerRadius = cornerRadius;
    }

    /**
     * Scale along the direction (dx, dy) from the centre to the rounded-rectangle
     * edge: the straight sides, or the corner arc when the ray passes beyond the
     * inner rectangle.
     */
    public final float edgeDistance(float dx, float dy) {
        float distance;
        float abs = Math.abs(dx);
        float abs2 = Math.abs(dy);
        // Scale to the nearer straight side. Components under 1e-5 count as zero, which avoids
        // near-zero division. For halfWidth 150, halfHeight 100 and direction (1, 1), the result
        // is min(150, 100) = 100.
        float min = Math.min(abs > 1.0E-5f ? halfWidth / abs : Float.MAX_VALUE, abs2 > 1.0E-5f ? halfHeight / abs2 : Float.MAX_VALUE);
        // Past both inner edges the ray hits a corner arc. The result is then the far root of |t·d
        // − c| = cornerRadius, with c the inner corner, which holds for a unit-length d. max(0, …)
        // keeps the root real.
        if ((abs * min) > halfWidth - cornerRadius && (abs2 * min) > halfHeight - cornerRadius) {
            float f2 = halfWidth - cornerRadius;
            float f3 = halfHeight - cornerRadius;
            float f4 = (abs * f2) + (abs2 * f3);
            distance = f4 + ((float) Math.sqrt(Math.max(0.0f, (cornerRadius * cornerRadius) + ((f4 * f4) - ((f2 * f2) + (f3 * f3))))));
        } else {
            distance = min;
        }
        return distance;
    }

}
