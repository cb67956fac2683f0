/*
 * Configuration screen for a home-screen widget. onCreate marks the result as canceled, reads the
 * widget id from the intent, restores the launched and reconfiguring flags, starts the config job
 * and sets the Compose content. onPostCreate removes system-window padding from the view tree and
 * installs an insets listener. onSaveInstanceState writes both flags back for the next onCreate.
 */
package com.cyvinix.one4widgets.studio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

public final class StudioWidgetConfigActivity extends androidx.appcompat.app.AppCompatActivity {

   /**
    * The value 0 serves both as the result code RESULT_CANCELED and as the default widget id when
    * the intent carries none.
    */
   public static final int INITIAL_RESULT = 0;
   public int appWidgetId;
   public boolean launched;
   public boolean reconfiguring;
   /**
    * Starts as null and uses structural equality, so writing an equal value does not count as a
    * change.
    */
   public final androidx.compose.runtime.MutableState settingsState;
   public final androidx.activity.result.ActivityResultLauncher configLauncher;


   public StudioWidgetConfigActivity() {
      this.settingsState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
      this.configLauncher = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new app.widget.ui.ResultCallback(3, this));
   }

   @Override
   public final void onCreate(Bundle savedState) {
      super.onCreate(savedState);
      androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
      // Set before anything else, so leaving the screen without a later setResult cancels the
      // setup.
      this.setResult(INITIAL_RESULT);
      this.appWidgetId = this.getIntent().getIntExtra("appWidgetId", INITIAL_RESULT);
      boolean flag;
      // Both flags are false on a fresh start and take their saved values after recreation.
      if (savedState != null && savedState.getBoolean("launched")) {
         flag = true;
      } else {
         flag = false;
      }

      this.launched = flag;
      if (savedState != null && savedState.getBoolean("reconfiguring")) {
         flag = true;
      } else {
         flag = false;
      }

      this.reconfiguring = flag;
      WidgetConfigGlue.launchConfigJob(this);
      androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1270497714, true, new WidgetConfigContent(this, 1)));
   }

   @Override
   public final void onPostCreate(Bundle savedState) {
      super.onPostCreate(savedState);
      View content = this.findViewById(android.R.id.content);
      if (content != null) {
         // Stop the content view and its ancestors from padding themselves for system windows.
         View current = content;
         while (current != null) {
            boolean fitsSystemWindows = current.getFitsSystemWindows();
            current.setFitsSystemWindows(false);
            // A view that had fitsSystemWindows set loses its padding, as does the content view in
            // every case; other ancestors keep theirs.
            if (fitsSystemWindows || current == content) {
               current.setPadding(0, 0, 0, 0);
            }

            ViewParent parent = current.getParent();
            if (parent instanceof View) {
               current = (View) parent;
               continue;
            }

            current = null;
         }

         app.widget3.WatchFaceRenderer insetsListener = new app.widget3.WatchFaceRenderer(29);
         androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, insetsListener);
         // Requesting insets again triggers a new dispatch, so the new listener receives the
         // current insets.
         androidx.core.view.ViewCompat.requestApplyInsets(content);
      }

   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
      outState.putBoolean("launched", this.launched);
      outState.putBoolean("reconfiguring", this.reconfiguring);
      super.onSaveInstanceState(outState);
   }
}
