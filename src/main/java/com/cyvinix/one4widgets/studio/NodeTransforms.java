package com.cyvinix.one4widgets.studio;

import kotlin.jvm.internal.Intrinsics;

/**
 * A node's own transform, which the studio model (WidgetDocument, StudioRenderer, HomeWidgetStore,
 * AxisComparator) applies: moved verbatim out of StudioSections, whose composables stay out of the
 * build with the studio UI.
 */
public final class NodeTransforms {
    private NodeTransforms() {
    }

   // Rotation and scale around the node's pivot, placed at its bounds
   public static StudioTransform nodeTransform(StudioNode node) {
      Intrinsics.checkNotNullParameter(node, "n");
      // Rotation is in degrees, and scale multiplies both cos and sin, so the four linear entries
      // are s·cos, s·sin, −s·sin and s·cos.
      double radians = Math.toRadians(node.getRotation());
      float cos = (float) Math.cos(radians);
      float scaledCos = node.getScale() * cos;
      float sin = (float) Math.sin(radians);
      float scaledSin = node.getScale() * sin;
      float width = node.getBounds().getWidth();
      // Pivot values are fractions of the bounds: pivotX 0.5 on width 100 gives 50.
      float pivotX = node.getPivotX() * width;
      float height = node.getBounds().getHeight();
      float pivotY = node.getPivotY() * height;
      // The translation terms make the local pivot land at bounds origin plus pivot: x + px −
      // s·cos·px + s·sin·py and y + py − s·sin·px − s·cos·py. With rotation 0, scale 2, width 100
      // and pivot 0.5, the x translation is x − 50, so the node grows evenly about its centre.
      return new StudioTransform(scaledCos, scaledSin, -scaledSin, scaledCos, scaledSin * pivotY + (node.getBounds().getX() + pivotX - scaledCos * pivotX),
            node.getBounds().getY() + pivotY - pivotX * scaledSin - pivotY * scaledCos);
   }
}
