/*
 * Draw callback that receives an android.graphics.Canvas. It reads the background frame index from
 * the data snapshot and hands it to SurfaceRenderer.drawSurface, together with the captured canvas
 * model, nodes, width and height.
 */
package com.cyvinix.one4widgets.studio;

import android.graphics.Canvas;

import java.util.LinkedHashMap;

public final class CanvasBackgroundDraw extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final StudioCanvas canvas;
   public final LinkedHashMap nodes;
   public final DataSnapshot snapshot;
   public final float width;
   public final float height;

   public CanvasBackgroundDraw(StudioCanvas canvas, LinkedHashMap nodes, DataSnapshot snapshot, float width, float height) {
      super(1);
      this.canvas = canvas;
      this.nodes = nodes;
      this.snapshot = snapshot;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object invoke(Object o) {
      Canvas target = (Canvas) o;
      // A null canvas throws here, before the snapshot is read.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(target, "it");
      String frame = this.snapshot.values.get("studio.backgroundFrame");
      Integer parsedFrame;
      int frameIndex;
      // A missing key or non-integer text falls back to frame 0; for example "3" gives 3 and "abc"
      // gives 0.
      if (frame != null && (parsedFrame = kotlin.text.StringsKt.toIntOrNull(frame)) != null) {
         frameIndex = parsedFrame;
      } else {
         frameIndex = 0;
      }
      SurfaceRenderer.drawSurface(target, canvas, nodes, frameIndex, width, height);
      return kotlin.Unit.INSTANCE;
   }
}
