/*
 * Opens a pack import screen for the package named in the "pack_package" intent extra. A missing
 * name, or one longer than 180 characters, finishes the activity straight away. Otherwise a
 * StudioPackImporter coroutine is started on the lifecycle scope, so it is cancelled when the
 * activity is destroyed. Then the Compose content from StudioPackContent is set.
 */
package com.cyvinix.one4widgets.studio;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.view.WindowCompat;

public final class StudioPackActivity extends AppCompatActivity {
    /**
     * Both states start as null and use structural equality, so Compose recomposes only when a
     * value that is not equal is set.
     */
    public final MutableState packState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public final MutableState statusState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        String packageName = getIntent().getStringExtra("pack_package");
        if (packageName != null) {
            // A 181-character name is treated as missing and falls through to finish().
            if (packageName.length() > 180) {
                packageName = null;
            }
            if (packageName != null) {
                kotlinx.coroutines.BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StudioPackImporter(this, packageName));
                StudioPackContent studioPackContent = new StudioPackContent(this, 2);
                androidx.activity.compose.ComponentActivityKt.setContent(this, null, (kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1312942924, true, studioPackContent));
                return;
            }
        }
        finish();
    }

    public StudioPackActivity() {
    }
}
