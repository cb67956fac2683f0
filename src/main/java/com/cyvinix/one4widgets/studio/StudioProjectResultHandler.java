/*
 * Routes the activity's result callbacks to its StudioViewModel, and the kind field picks the
 * branch. Kind 0 takes a full ActivityResult and either exports or deletes the file the model has
 * pending. The other kinds take a Uri that may be null and start a signing key restore, a pack
 * import, an image update or a theme import. Before any branch touches the model, it checks that
 * the model has been set and throws if it has not.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class StudioProjectResultHandler implements ActivityResultCallback {
   // Selects which launcher's result this callback handles
   public final int kind;
   public final StudioProjectActivity activity;

   public StudioProjectResultHandler(StudioProjectActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      StudioProjectActivity activity = this.activity;
      switch(this.kind) {
      case 0: {
         ActivityResult activityResult = (ActivityResult)result;
         int flags = StudioProjectActivity.DEFAULT_FLAGS;
         Intrinsics.checkNotNullParameter(activityResult, "result");
         StudioViewModel model = activity.model;
         if(model == null) {
            // Throws when the activity's model has not been set yet; the throw null after it is
            // not reached.
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
         }

         Intent data = activityResult.getData();
         Uri uri;
         if(data != null) {
            uri = data.getData();
         } else {
            uri = null;
         }

         // Any result code other than RESULT_OK (-1), including a cancel, discards the returned
         // Uri.
         if(activityResult.getResultCode() != -1) {
            uri = null;
         }

         androidx.compose.runtime.MutableState pendingState = model.pendingFile;
         // The pending file and the dirty flag are read before the state is cleared, so the export
         // job still receives them.
         File pendingFile = (File)pendingState.getValue();
         boolean dirty = model.dirty;
         // The pending file state and the initialized flag are reset on every result, whether or
         // not an export follows.
         pendingState.setValue(null);
         model.initialized = false;
         if(pendingFile != null) {
            if(uri == null) {
               // With no destination Uri the pending file is deleted; otherwise ExportPackJob
               // receives it along with the dirty flag and the Uri.
               pendingFile.delete();
            } else {
               model.runOperation(new ExportPackJob(model, dirty, uri, pendingFile, null), true);
            }
         }
         return;
      }
      case 1: {
         Uri uri = (Uri)result;
         int flags = StudioProjectActivity.DEFAULT_FLAGS;
         if(uri != null) {
            StudioViewModel model = activity.model;
            if(model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
               throw null;
            }

            // The search text is read before it is reset, so the restore job gets the old value;
            // it is emptied whether or not a Uri was picked.
            String searchText = model.searchText;
            model.searchText = "";
            model.runOperation(new SigningKeyRestoreJob(searchText, model, uri, null), false);
         } else {
            StudioViewModel model = activity.model;
            if(model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
               throw null;
            }

            model.searchText = "";
         }
         return;
      }
      case 2: {
         Uri uri = (Uri)result;
         int flags = StudioProjectActivity.DEFAULT_FLAGS;
         // A null Uri starts nothing and leaves the model untouched.
         if(uri != null) {
            StudioViewModel model = activity.model;
            if(model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
               throw null;
            }

            model.runOperation(new StudioPackImporter4(model, uri, null), false);
         }
         return;
      }
      case 3: {
         Uri uri = (Uri)result;
         int flags = StudioProjectActivity.DEFAULT_FLAGS;
         if(uri != null) {
            StudioViewModel model = activity.model;
            if(model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
               throw null;
            }

            // Unlike kinds 1 and 2, the image update is launched directly in the view model's
            // coroutine scope instead of through runOperation, and it receives the activity rather
            // than the model.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProjectImageUpdater(activity, uri, null));
         }
         return;
      }
      default: {
         Uri uri = (Uri)result;
         int flags = StudioProjectActivity.DEFAULT_FLAGS;
         if(uri != null) {
            StudioViewModel model = activity.model;
            if(model == null) {
               Intrinsics.throwUninitializedPropertyAccessException("model");
               throw null;
            }

            // Theme import is launched the same way, with the activity and the chosen Uri; a null
            // Uri is ignored.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(model), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ThemeImportCoroutine(activity, uri, null));
         }
         return;
      }
      }
   }
}
