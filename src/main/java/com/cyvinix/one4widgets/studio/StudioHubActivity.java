/*
 * Hosts the studio hub screen as an edge-to-edge Compose screen. onCreate turns off decor fitting
 * and sets the Compose content from a StudioHubContent. Once the view tree exists, onPostCreate
 * clears system-window fitting up the content's ancestor chain. It then moves all inset handling
 * to a single listener on the content view.
 */
package com.cyvinix.one4widgets.studio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.app.AppCompatActivity;
import app.ui2.ComposeSetup;
import androidx.compose.runtime.internal.ComposableLambda;
import app.widget3.FullscreenActivity;
import androidx.core.view.WindowCompat;
import app.widget3.WatchFaceRenderer;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class StudioHubActivity extends AppCompatActivity implements FullscreenActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With decor fitting off, the window draws behind the system bars, so insets must be
        // applied by hand in onPostCreate.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        StudioHubContent hubContent = new StudioHubContent(this, 1);
        // The integer passed to composableLambdaInstance is the lambda's fixed Compose key and
        // must not change between builds.
        ComposeSetup.setContent(this, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-323923028, true, hubContent));
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        View content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Stop the content and its ancestors from fitting system windows; insets are applied by the listener below
        View view = content;
        while (view != null) {
            boolean consumeInsets = view.getFitsSystemWindows();
            view.setFitsSystemWindows(false);
            // Padding is zeroed on the content view and on any ancestor that had been fitting
            // system windows, so no inset padding is left over to add to the listener's own.
            if (consumeInsets || view == content) {
                view.setPadding(0, 0, 0, 0);
            }
            ViewParent parent = view.getParent();
            if (parent instanceof View) {
                // The walk ends at the root, whose parent is not a View.
                view = (View) parent;
            } else {
                view = null;
            }
        }
        WatchFaceRenderer onApplyWindowInsetsListener = new WatchFaceRenderer(29);
        ViewCompat.setOnApplyWindowInsetsListener(content, onApplyWindowInsetsListener);
        // Inset listeners only run on an inset dispatch, so one is requested right away rather
        // than waiting for the next layout change.
        ViewCompat.requestApplyInsets(content);
    }

    public StudioHubActivity() {
    }
}
