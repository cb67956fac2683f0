package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import app.tasks3.StartupTask;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Thirty single-argument lambdas shared as constants. kind is fixed at construction and selects
 * the body. Any kind outside 0..28 uses the default hex formatter.
 * Only the constants that files use are left here (the grid items' full-line spans ITEM_ID_B..L are
 * StudioGridContent's, which named them by item); the rest, and their kinds, are in
 * StudioLambdaFunctionUncalled.java.
 */
public final class StudioLambdaFunction extends Lambda implements Function1 {
   public static final StudioLambdaFunction CREATE_TEXT_VIEW = new StudioLambdaFunction(1, 10);
   public static final StudioLambdaFunction ITEM_ID_B = new StudioLambdaFunction(1, 13);
   public static final StudioLambdaFunction ITEM_ID_C = new StudioLambdaFunction(1, 14);
   public static final StudioLambdaFunction ITEM_ID_D = new StudioLambdaFunction(1, 15);
   public static final StudioLambdaFunction ITEM_ID_E = new StudioLambdaFunction(1, 16);
   public static final StudioLambdaFunction ITEM_ID_F = new StudioLambdaFunction(1, 17);
   public static final StudioLambdaFunction ITEM_ID_G = new StudioLambdaFunction(1, 18);
   public static final StudioLambdaFunction ITEM_ID_H = new StudioLambdaFunction(1, 19);
   public static final StudioLambdaFunction ITEM_ID_I = new StudioLambdaFunction(1, 20);
   public static final StudioLambdaFunction ITEM_ID_J = new StudioLambdaFunction(1, 21);
   public static final StudioLambdaFunction ITEM_ID_K = new StudioLambdaFunction(1, 22);
   public static final StudioLambdaFunction ITEM_ID_L = new StudioLambdaFunction(1, 23);
   public static final StudioLambdaFunction IGNORE_LONG = new StudioLambdaFunction(1, 26);
   public static final StudioLambdaFunction HEX_BYTE_C = new StudioLambdaFunction(1, 27);
   public static final StudioLambdaFunction GRANT_EXTRA_SLOT = new StudioLambdaFunction(1, 28);
   // Selects which of the lambda bodies below runs
   public final int kind;

   public StudioLambdaFunction(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      switch(this.kind) {
      case 10: {
         Context context = (Context)value;
         Intrinsics.checkNotNullParameter(context, "it");
         TextView textView = new TextView(context);
         // The text is capped at three lines at 20sp, with font padding turned off.
         textView.setMaxLines(3);
         textView.setIncludeFontPadding(false);
         textView.setTextSize(20.0F);
         return textView;
      }
      case 13:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 14:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 15:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 16:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 17:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 18:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 19:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 20:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 21:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 22:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 23:
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 26:
         ((Number)value).longValue();
         return Unit.INSTANCE;
      case 27:
         return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number)value).byteValue())}, 1));
      case 28: {
         Context context = (Context)value;
         Intrinsics.checkNotNullParameter(context, "it");
         boolean granted;
         // Under this lock the read, the increment and the write happen together. So two grants
         // that both take the lock cannot store the same count.
         synchronized(HomeWidgetStore.NODE_CHECKER) {
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNull(applicationContext);
            int extraSlots = HomeWidgetStore.getExtraSlots(applicationContext);
            granted = false;
            // At most three extra slots can be granted
            if(extraSlots < 3 && applicationContext.getSharedPreferences("rewarded_widget_access", 0).edit().putInt("studio_extra_slots", extraSlots + 1).commit()) {
               // This runs only when commit() wrote the new value synchronously. For example, a
               // count of 2 is stored as 3. At 3, or after a failed commit, nothing is granted and
               // no refresh starts.
               StartupTask refreshTask = new StartupTask(applicationContext, 17);
               // The refresh runs on its own thread, so the result does not wait for it or depend
               // on how it ends.
               new Thread(refreshTask, "studio-slot-refresh").start();
               granted = true;
            }
         }
         return granted;
      }
      default:
         return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number)value).byteValue())}, 1));
      }
   }
}
