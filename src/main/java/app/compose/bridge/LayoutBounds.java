/*
 * Holds a layout node together with an Android Rect; both are set once at construction.
 */
package app.compose.bridge;

import android.graphics.Rect;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutBounds {
    public final LayoutNode node;
    public final Rect bounds;

    public LayoutBounds(LayoutNode node, Rect rect) {
        this.node = node;
        this.bounds = rect;
    }
}
