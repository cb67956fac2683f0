package com.cyvinix.one4widgets.studio;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import base.BaseActivity;
import app.ui2.ComposeSetup;
import coroutines.CoroutineBuilders;
import androidx.compose.runtime.internal.ComposableLambda;
import state.MutableState2;
import state.SnapshotState;
import state.StatePolicy;
import util.CharUtils;

public final class StudioPackActivity extends BaseActivity {
    public final MutableState2 packState = SnapshotState.mutableStateOf(null, StatePolicy.INSTANCE);
    public final MutableState2 statusState = SnapshotState.mutableStateOf(null, StatePolicy.INSTANCE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CharUtils.setDecorFitsSystemWindows(getWindow(), false);
        // A missing package name, or one longer than 180 characters, finishes the activity without
        // showing any content.
        String packageName = getIntent().getStringExtra("pack_package");
        if (packageName != null) {
            if (packageName.length() > 180) {
                packageName = null;
            }
            if (packageName != null) {
                // Import runs in the lifecycle scope, so it is cancelled when the activity is
                // destroyed.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new StudioPackImporter(this, packageName, null), 3);
                StudioPackContent studioPackContent = new StudioPackContent(this, 2);
                ComposeSetup.setContent(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1312942924, true, studioPackContent));
                return;
            }
        }
        finish();
    }

    public StudioPackActivity() {
    }
}
