package helpers;

import android.content.Context;
import android.content.Intent;

/**
 * Outline helper: small snippets of the widget updaters.
 */
public final class MiscHelpers {

    private MiscHelpers() {
    }

    /** An explicit intent to cls carrying action, e.g. a widget's own button broadcast. */
    public static Intent newActionIntent(Context context, Class<?> cls, String action) {
        return new Intent(context, cls).setAction(action);
    }

    /** (target - size * scale) / parts: the offset that centres a scaled size in target when parts is 2. */
    public static float centeredOffset(float size, float scale, float target, float parts) {
        return (target - size * scale) / parts;
    }
}
