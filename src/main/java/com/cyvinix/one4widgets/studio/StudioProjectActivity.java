/*
 * Studio project screen. The constructor registers five result launchers. onCreate restores the
 * media kind and a pending export file from saved state, requires a collection_id intent extra,
 * starts loading that project through StudioViewModel if needed, and sets the Compose content.
 * onSaveInstanceState writes the same three keys that onCreate reads, so a recreated activity gets
 * back the media kind, the export path and the backup flag. A pending file the view model already
 * holds wins over saved state.
 */
package com.cyvinix.one4widgets.studio;

import android.os.Bundle;

import java.io.File;

public final class StudioProjectActivity extends androidx.appcompat.app.AppCompatActivity {

   public static final int DEFAULT_FLAGS = 0;
   /**
    * Assigned in onCreate. Every use checks it and throws if it is still unset, so it must not be
    * read before onCreate.
    */
   public StudioViewModel model;
   /**
    * Starts as "icon", and onCreate falls back to "icon" when saved state has no value.
    */
   public String mediaKind;
   public final androidx.activity.result.ActivityResultLauncher imagePicker;
   public final androidx.activity.result.ActivityResultLauncher documentPicker;
   public final androidx.activity.result.ActivityResultLauncher fontPicker;
   public final androidx.activity.result.ActivityResultLauncher audioPicker;
   public final androidx.activity.result.ActivityResultLauncher filePicker;


   public StudioProjectActivity() {
      this.mediaKind = "icon";
      // Launchers are registered in the constructor, before the activity starts, as the Activity
      // Result API requires. Each handler gets the activity and an index, and the indices do not
      // follow declaration order: document 1, file 2, audio 3, font 4.
      this.imagePicker = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new StudioProjectResultHandler(this, 0));
      this.documentPicker = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(), new StudioProjectResultHandler(this, 1));
      this.fontPicker = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(), new StudioProjectResultHandler(this, 4));
      this.audioPicker = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(), new StudioProjectResultHandler(this, 3));
      this.filePicker = this.registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(), new StudioProjectResultHandler(this, 2));
   }

   @Override
   public final void onCreate(Bundle savedState) {
      try {
         super.onCreate(savedState);
         androidx.core.view.WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
         this.model = new androidx.lifecycle.ViewModelProvider(this).get(StudioViewModel.class);
         String kind = null;
         if (savedState != null) {
            kind = savedState.getString("media_kind");
         }

         this.mediaKind = kind == null ? "icon" : kind;
         StudioViewModel viewModel = this.model;
         if (viewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
         }

         // Restore a pending export file only if it is a studio file inside the cache directory.
         if ((File) viewModel.pendingFile.getValue() == null && savedState != null) {
            String exportPath = savedState.getString("export_file");
            if (exportPath != null) {
               File exportFile = new File(exportPath);
               // Comparing canonical paths resolves links and ".." segments. A saved path such as
               // cache/../other/studio-x, or a file in a cache subfolder, therefore has a
               // different parent and is rejected.
               if (kotlin.jvm.internal.Intrinsics.areEqual(exportFile.getCanonicalFile().getParentFile(), this.getCacheDir().getCanonicalFile())) {
                  String name = exportFile.getName();
                  kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
                  // The prefix is matched case-sensitively, and isFile rejects directories and
                  // files that no longer exist.
                  if (kotlin.text.StringsKt.startsWith(name, "studio-", false) && exportFile.isFile()) {
                     StudioViewModel fileModel = this.model;
                     if (fileModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                     }

                     fileModel.pendingFile.setValue(exportFile);
                     StudioViewModel flagModel = this.model;
                     if (flagModel == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                     }

                     // Marks the file as restored from saved state and restores the backup flag
                     // saved alongside it; getBoolean yields false if the key is absent.
                     flagModel.exportRestored = true;
                     flagModel.backupExport = savedState.getBoolean("backup_export");
                  }
               }
            }
         }

         // Without a collection_id the activity finishes and sets no content.
         String collectionId = this.getIntent().getStringExtra("collection_id");
         if (collectionId == null) {
            this.finish();
         } else {
            StudioViewModel loadModel = this.model;
            if (loadModel == null) {
               kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
               throw null;
            }

            // Skipped when a collection is already selected or a load is running, so a recreated
            // activity does not reload the project.
            if (loadModel.getSelectedCollection() == null && !loadModel.isLoading()) {
               loadModel.runOperation(new LoadProjectTask(loadModel, collectionId, null), false);
            }

            androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1999490092, true, new StudioProjectLambda(this, 1)));
         }
      } catch (Throwable error) {
         throw rethrow$(error);
      }
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outState, "outState");
      outState.putString("media_kind", this.mediaKind);
      StudioViewModel viewModel = this.model;
      if (viewModel == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
         throw null;
      }

      File pending = (File) viewModel.pendingFile.getValue();
      String pendingPath = null;
      if (pending != null) {
         pendingPath = pending.getPath();
      }

      outState.putString("export_file", pendingPath);
      StudioViewModel backupModel = this.model;
      if (backupModel == null) {
         kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("model");
         throw null;
      }

      outState.putBoolean("backup_export", backupModel.backupExport);
      super.onSaveInstanceState(outState);
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
