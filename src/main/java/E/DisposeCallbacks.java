/*
 * Runs one of several cleanups when a Compose effect leaves composition, choosing it by the kind
 * passed at construction and applying it to the stored target.
 */
package E;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;

import android.graphics.Bitmap;

import com.cyvinix.one4widgets.studio.StudioHomePreview;

/** Dispose callback shared by several effects; {@link #a} picks the cleanup that runs. */
public final class DisposeCallbacks implements androidx.compose.runtime.DisposableEffectResult {
    public final int a;
    public final Object b;

    public DisposeCallbacks(int kind, Object target) {
        a = kind;
        b = target;
    }

    @Override
    public final void dispose() {
        // Kinds other than 0, 4, 7, 8 and 9 match no case and do nothing.
        switch (a) {
            // Clearing the entry's content makes F_2.a build a fresh lambda the next time it
            // reuses this entry.
            case 0:
                ((E_2) this.b).d = null;
                return;
            case 4:
                ((TextFieldSelectionManager) this.b).hideSelectionToolbar$foundation_release();
                return;
            // A null preview or a preview without a bitmap is skipped without error.
            case 7:
                {
                    StudioHomePreview preview = (StudioHomePreview) this.b;
                    if (preview != null) {
                        Bitmap bitmap = preview.bitmap;
                        if (bitmap != null) {
                            // After recycle the bitmap's pixels are freed and it can no longer be
                            // drawn.
                            bitmap.recycle();
                        }
                    }
                    return;
                }
            case 8:
                {
                    Bitmap bitmap = (Bitmap) this.b;
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                    return;
                }
            case 9:
                {
                    // The launcher is unregistered when present.
                    androidx.activity.result.ActivityResultLauncher launcher = ((androidx.activity.compose.ActivityResultLauncherHolder) this.b).getLauncher();
                    kotlin.Unit unit;
                    if (launcher != null) {
                        launcher.unregister();
                        unit = kotlin.Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                    // unit stays null only when the holder had no launcher, so disposing before a
                    // launcher was set throws.
                    if (unit == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    return;
                }
        }
    }
}
