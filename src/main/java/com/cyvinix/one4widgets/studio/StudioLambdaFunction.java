/*
 * Packs many small one-argument functions into one class. Each shared constant carries a kind
 * number, and invoke switches on it to run the matching body. The bodies cover hex and parenthesis
 * formatting, centre points of StudioBounds, reading fields of blocks and issues, and building
 * Android views from a Context. Others produce full-line grid spans, read the home targets bundle
 * into page, folder and scene lists, and grant an extra studio slot. Callers pass a constant
 * wherever a Function1 is expected. The only state a constant holds is kind.
 */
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

public final class StudioLambdaFunction extends Lambda implements Function1 {
   /**
    * The first argument is the arity handed to Lambda, 1 for every constant here; the second is
    * the kind that picks the body in invoke.
    */
   public static final StudioLambdaFunction PARENTHESIZE = new StudioLambdaFunction(1, 0);
   public static final StudioLambdaFunction HEX_BYTE = new StudioLambdaFunction(1, 1);
   public static final StudioLambdaFunction CENTER_X = new StudioLambdaFunction(1, 2);
   public static final StudioLambdaFunction CENTER_Y = new StudioLambdaFunction(1, 3);
   public static final StudioLambdaFunction BLOCK_VALUE = new StudioLambdaFunction(1, 4);
   public static final StudioLambdaFunction IGNORE_DOCUMENT = new StudioLambdaFunction(1, 5);
   public static final StudioLambdaFunction IGNORE_SET = new StudioLambdaFunction(1, 6);
   public static final StudioLambdaFunction IGNORE_STRING = new StudioLambdaFunction(1, 7);
   public static final StudioLambdaFunction ITEM_ID_A = new StudioLambdaFunction(1, 8);
   public static final StudioLambdaFunction ITEM_VALUE = new StudioLambdaFunction(1, 9);
   public static final StudioLambdaFunction CREATE_TEXT_VIEW = new StudioLambdaFunction(1, 10);
   public static final StudioLambdaFunction HEX_BYTE_B = new StudioLambdaFunction(1, 11);
   public static final StudioLambdaFunction CREATE_CONTEXT_VIEW = new StudioLambdaFunction(1, 12);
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
   public static final StudioLambdaFunction ITEM_ID_M = new StudioLambdaFunction(1, 24);
   public static final StudioLambdaFunction LOAD_HOME_TARGETS = new StudioLambdaFunction(1, 25);
   public static final StudioLambdaFunction IGNORE_LONG = new StudioLambdaFunction(1, 26);
   public static final StudioLambdaFunction HEX_BYTE_C = new StudioLambdaFunction(1, 27);
   public static final StudioLambdaFunction GRANT_EXTRA_SLOT = new StudioLambdaFunction(1, 28);
   public static final StudioLambdaFunction HEX_BYTE_D = new StudioLambdaFunction(1, 29);
   // Selects which of the lambda bodies below runs
   public final int kind;

   public StudioLambdaFunction(int arity, int kind) {
      super(arity);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      // Kinds with no case of their own, such as 29, fall to default and format a byte as hex.
      switch(this.kind) {
      case 0: {
         String text = (String)value;
         Intrinsics.checkNotNullParameter(text, "it");
         // Wraps the text in parentheses, e.g. "abc" becomes "(abc)".
         return "(" + text + ")";
      }
      case 1:
         // byteValue keeps only the low 8 bits, and %02x prints that byte as two lowercase hex
         // digits; 255 and -1 both give "ff", and 10 gives "0a".
         return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number)value).byteValue())}, 1));
      case 2: {
         StudioBounds bounds = (StudioBounds)value;
         Intrinsics.checkNotNullParameter(bounds, "it");
         // Horizontal centre is the left edge plus half the width, e.g. x 10 and width 40 give
         // 30.0.
         return bounds.getX() + bounds.getWidth() / 2.0F;
      }
      case 3: {
         StudioBounds bounds = (StudioBounds)value;
         Intrinsics.checkNotNullParameter(bounds, "it");
         // Vertical centre is the top plus half the height, e.g. y 0 and height 50 give 25.0.
         return bounds.getY() + bounds.getHeight() / 2.0F;
      }
      case 4: {
         StudioBlock block = (StudioBlock)value;
         Intrinsics.checkNotNullParameter(block, "block");
         return block.key;
      }
      case 5:
         Intrinsics.checkNotNullParameter((WidgetDocument)value, "it");
         // Kinds 5, 6 and 7 only return Unit; 5 and 6 still throw on a null argument, while 7
         // accepts anything.
         return Unit.INSTANCE;
      case 6:
         Intrinsics.checkNotNullParameter((Set)value, "it");
         return Unit.INSTANCE;
      case 7:
         return Unit.INSTANCE;
      case 8:
         // Each span kind rejects a null grid item scope before delegating to
         // StudioJavaGlue.fullLineSpan.
         Intrinsics.checkNotNullParameter((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value, "$this$item");
         // Case 8 shares this body with cases 13 to 23 and builds a new instance on every call.
         return StudioJavaGlue.fullLineSpan((androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope)value);
      case 9: {
         StudioIssue issue = (StudioIssue)value;
         Intrinsics.checkNotNullParameter(issue, "it");
         return issue.message;
      }
      case 10: {
         Context context = (Context)value;
         Intrinsics.checkNotNullParameter(context, "it");
         // Builds a new TextView limited to three lines, with no extra font padding, at text size
         // 20 in scaled pixels, the default unit of setTextSize(float).
         TextView textView = new TextView(context);
         textView.setMaxLines(3);
         textView.setIncludeFontPadding(false);
         textView.setTextSize(20.0F);
         return textView;
      }
      case 11:
         return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number)value).byteValue())}, 1));
      case 12: {
         Context context = (Context)value;
         Intrinsics.checkNotNullParameter(context, "it");
         // Returns a new BitmapPreviewView built on the given context for each call.
         return new BitmapPreviewView(context);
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
      case 24: {
         Context context = (Context)value;
         Intrinsics.checkNotNullParameter(context, "context");
         return FormulaUtils.loadHomeStyle(context);
      }
      case 25: {
         Context context = (Context)value;
         Intrinsics.checkNotNullParameter(context, "context");
         // Reads the stored home widget bundle under studio_home_targets; a null result gives a
         // StudioHomeTargets from its no-argument constructor.
         Bundle bundle = HomeWidgetStore.queryHomeWidgetBundle(context, "studio_home_targets", (Bundle)null);
         if(bundle == null) {
            return new StudioHomeTargets();
         } else {
            ArrayList pageIds = bundle.getStringArrayList("pages");
            Iterable pages = pageIds;
            // A bundle without a pages list is treated as having no pages, so folders and scenes
            // are still read.
            if(pageIds == null) {
               pages = EmptyList.INSTANCE;
            }

            ArrayList targets = new ArrayList();
            Iterator iterator = pages.iterator();

            while(iterator.hasNext()) {
               String pageId = (String)iterator.next();
               Intrinsics.checkNotNull(pageId);
               // Page ids must parse as integers, and a non-numeric id such as "home" is skipped
               // rather than failing.
               Integer pageIndex = StringsKt.toIntOrNull(pageId);
               ActionBinding binding;
               if(pageIndex != null) {
                  // Only pages 0..99 are accepted
                  Integer validIndex;
                  if(0 <= pageIndex.intValue() && pageIndex.intValue() < 100) {
                     validIndex = pageIndex;
                  } else {
                     validIndex = null;
                  }

                  if(validIndex != null) {
                     // Labels are 1-based and the id string is kept as given, so "07" gets the
                     // label for page 8 but stays "07" in the binding, and "99" gets page 100.
                     String label = context.getString(R.string.studio_home_page_number, Integer.valueOf(validIndex.intValue() + 1));
                     Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                     binding = new ActionBinding(pageId, label);
                  } else {
                     binding = null;
                  }
               } else {
                  binding = null;
               }

               if(binding != null) {
                  // Only accepted pages are added, in the order they appear in the bundle.
                  targets.add(binding);
               }
            }

            // Folder and scene targets come from the same bundle, read by FormulaUtils.readTargets
            // under the names "folder" and "scene".
            List folders = FormulaUtils.readTargets("folder", bundle);
            List scenes = FormulaUtils.readTargets("scene", bundle);
            return new StudioHomeTargets(targets, folders, scenes);
         }
      }
      case 26:
         ((Number)value).longValue();
         // The argument must be a Number, otherwise the cast throws; the result is always Unit.
         return Unit.INSTANCE;
      case 27:
         return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(((Number)value).byteValue())}, 1));
      case 28: {
         Context context = (Context)value;
         Intrinsics.checkNotNullParameter(context, "it");
         boolean granted;
         // Holding the NODE_CHECKER lock makes reading the slot count and writing count plus one a
         // single step. Two callers that hold this lock therefore cannot both start from the same
         // count.
         synchronized(HomeWidgetStore.NODE_CHECKER) {
            // The slot count lookup, the preferences and the refresh task all use the application
            // context, not the one passed in.
            Context applicationContext = context.getApplicationContext();
            Intrinsics.checkNotNull(applicationContext);
            int extraSlots = HomeWidgetStore.getExtraSlots(applicationContext);
            granted = false;
            // At most three extra slots can be granted
            if(extraSlots < 3 && applicationContext.getSharedPreferences("rewarded_widget_access", 0).edit().putInt("studio_extra_slots", extraSlots + 1).commit()) {
               // The refresh thread is started only after commit reports success; commit writes
               // synchronously and returns false on failure, which leaves granted false. With 2
               // slots, the count becomes 3 and true is returned. With 3 slots, nothing changes
               // and false is returned.
               StartupTask refreshTask = new StartupTask(applicationContext, 17);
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
