/*
 * Gets an image for a widget slot and then opens the crop screen. If the slot already has a saved
 * photo and no replacement was asked for, it goes straight to cropping. Otherwise it opens the
 * system image chooser, falls back to a plain content chooser if that cannot start, and closes if
 * both fail. The chooser's result goes to a ResultCallback built with this activity.
 */
package com.cyvinix.one4widgets;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.widget.ui.ResultCallback;

import app.widget3.WidgetHelper;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;

public final class PhotoPickerActivity extends ComponentActivity {
    public final ActivityResultLauncher<Intent> pickImageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ResultCallback(2, this)
    );

    /**
     * Forwards the target, defaulting to "frame", and finishes so back does not return to an empty
     * picker screen.
     */
    public final void openCrop(int i, int i2) {
        Intent intent = new Intent(this, PhotoCropActivity.class);
        intent.putExtra("appWidgetId", i);
        intent.putExtra("slot", i2);
        String stringExtra = getIntent().getStringExtra("target");
        if (stringExtra == null) {
            stringExtra = "frame";
        }
        intent.putExtra("target", stringExtra);
        startActivity(intent);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The launcher was registered at field initialization, before the activity starts, as
        // registerForActivityResult requires.
        ActivityResultLauncher<Intent> launcher = this.pickImageLauncher;
        super.onCreate(savedInstanceState);
        int intExtra = getIntent().getIntExtra("appWidgetId", 0);
        int intExtra2 = getIntent().getIntExtra("slot", 0);
        if (intExtra == 0) {
            finish();
            return;
        }
        // Unless the caller asked to replace the photo, an existing saved photo skips picking and
        // goes straight to cropping.
        if (!getIntent().getBooleanExtra("replace", false) && WidgetHelper.hasSavedPhoto(this, intExtra, intExtra2)) {
            openCrop(intExtra, intExtra2);
            return;
        }
        // API 33 and later use the PICK_IMAGES action; older versions use GET_CONTENT limited to
        // images that can be opened as streams.
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new Intent("android.provider.action.PICK_IMAGES") : new Intent("android.intent.action.GET_CONTENT").setType("image/*").addCategory("android.intent.category.OPENABLE");
        try {
            launcher.launch(intent, null);
        } catch (Exception e) {
            // If the first intent cannot be launched, a simpler GET_CONTENT without the category
            // is tried; if that also fails the activity closes.
            try {
                launcher.launch(new Intent("android.intent.action.GET_CONTENT").setType("image/*"), null);
            } catch (Exception e2) {
                finish();
            }
        }
    }
}
