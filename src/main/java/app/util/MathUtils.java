package app.util;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Outlined snippets shared by several classes.
 */
public final class MathUtils {

    private MathUtils() {
    }

    public static Task failedTask(Exception e) {
        return Tasks.forException(e);
    }

    public static Intent explicitIntent(Context context, Class cls, String action) {
        return new Intent(context, cls).setAction(action);
    }

    // toString tail: appends the last field and the closing text.
    public static String appendTail(StringBuilder sb, String value, String tail) {
        sb.append(value);
        sb.append(tail);
        return sb.toString();
    }
}
