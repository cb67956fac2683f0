package shared;

import android.content.Context;
import android.content.Intent;

/**
 * Outline helper: snippets of the drawn widgets' updater (CanvasWidgets).
 */
public final class WidgetOutlines {

    private WidgetOutlines() {
    }

    /** An explicit intent to a widget provider carrying one of its button actions. */
    public static Intent actionIntent(Context context, Class<?> provider, String action) {
        return new Intent(context, provider).setAction(action);
    }

    /** (target - size * scale) / parts: the offset that centres a scaled size in target when parts is 2. */
    public static float centerOffset(float size, float scale, float target, float parts) {
        return (target - size * scale) / parts;
    }
}
