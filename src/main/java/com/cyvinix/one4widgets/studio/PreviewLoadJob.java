/*
 * Runs as a coroutine body that turns the preview bundle for one widget into a StudioHomePreview,
 * or returns null when anything is missing or invalid. invokeSuspend fetches the bundle through
 * WidgetPreviewSource. It then checks the package name, the frame and the bitmap in turn, and
 * stops with null at the first piece that is absent or malformed. Density, pixel scale and corner
 * are optional: an out-of-range value falls back to a fixed default instead of rejecting the
 * preview. create copies the captured context, widget id and document into a new instance for each
 * start.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewLoadJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Context $context;
   public final WidgetDocument $document;
   public final int $widgetId;

   public PreviewLoadJob(Context context, int widgetId, WidgetDocument document, Continuation continuation) {
      super(2, continuation);
      this.$context = context;
      this.$widgetId = widgetId;
      this.$document = document;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The new instance keeps the captured context, widget id and document and binds the new
      // completion.
      return (Continuation)(new PreviewLoadJob(this.$context, this.$widgetId, this.$document, completion));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The scope is only passed to create, and invokeSuspend returns its value directly.
      return ((PreviewLoadJob)this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the coroutine was resumed with a failure, before any work is done.
      ResultKt.throwOnFailure(result);
      WidgetPreviewSource cache = WidgetPreviewSource.INSTANCE;
      Context context = this.$context;
      Intrinsics.checkNotNullParameter(context, "context");
      WidgetDocument document = this.$document;
      int widgetId = this.$widgetId;
      Bundle bundle = WidgetPreviewSource.fetchPreviewBundle(context, widgetId, document);
      // A missing wallpaper_available key counts as true, so only an explicit false suppresses the
      // preview.
      if(bundle != null && bundle.getBoolean("wallpaper_available", true)) {
         String packageName = bundle.getString("package");
         if(packageName != null) {
            float[] frame = bundle.getFloatArray("frame");
            if(frame != null) {
               // The frame must hold exactly four finite values
               boolean validFrame;
               if(frame.length == 4) {
                  validFrame = true;
                  for(int i = 0; i < frame.length; ++i) {
                     float edge = frame[i];
                     if(Float.isInfinite(edge) || Float.isNaN(edge)) {
                        validFrame = false;
                        break;
                     }
                  }
               } else {
                  validFrame = false;
               }

               if(validFrame) {
                  // The bitmap is loaded only after the frame passes validation, so a bad frame
                  // never triggers the load.
                  Bitmap preview = WidgetPreviewSource.loadPreview(widgetId, context, packageName, "preview");
                  if(preview != null) {
                     // The four values are taken in RectF constructor order: left, top, right,
                     // bottom.
                     RectF bounds = new RectF(frame[0], frame[1], frame[2], frame[3]);
                     // If the key is absent, the device density is used. Any value outside 0.5..8,
                     // or any non-finite value, becomes 1.0 rather than the device density. For
                     // example, 12.0 gives 1.0 and 2.75 stays 2.75.
                     float density = bundle.getFloat("density", context.getResources().getDisplayMetrics().density);
                     Float checked;
                     if(!Float.isInfinite(density) && !Float.isNaN(density) && 0.5F <= density && density <= 8.0F) {
                        checked = density;
                     } else {
                        checked = null;
                     }

                     if(checked == null) {
                        density = 1.0F;
                     } else {
                        density = checked.floatValue();
                     }

                     // The value must lie in (0, 1]; 0, negatives, NaN or 1.5 all fall back to
                     // 1.0, while 0.5 is kept.
                     float pixelScale = bundle.getFloat("pixel_scale", 1.0F);
                     if(!Float.isInfinite(pixelScale) && !Float.isNaN(pixelScale) && pixelScale > 0.0F && pixelScale <= 1.0F) {
                        checked = pixelScale;
                     } else {
                        checked = null;
                     }

                     if(checked == null) {
                        pixelScale = 1.0F;
                     } else {
                        pixelScale = checked.floatValue();
                     }

                     // An absent key, a negative value or a non-finite value all end as -1.0; 0
                     // and above pass through, e.g. 24.0 stays 24.0.
                     float corner = bundle.getFloat("corner", -1.0F);
                     if(!Float.isInfinite(corner) && !Float.isNaN(corner) && corner >= 0.0F) {
                        checked = corner;
                     } else {
                        checked = null;
                     }

                     if(checked == null) {
                        corner = -1.0F;
                     } else {
                        corner = checked.floatValue();
                     }

                     return new StudioHomePreview(preview, bounds, density, pixelScale, corner);
                  }
               }
            }
         }
      }

      // Reached when the bundle, package, frame or bitmap is missing, when the frame is invalid,
      // or when wallpaper_available is false.
      return null;
   }
}
