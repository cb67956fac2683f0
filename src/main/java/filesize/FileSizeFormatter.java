package filesize;

import android.content.Context;
import android.text.format.Formatter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Zero-argument formatting callbacks (a lambda group the shrinker merged; {@link #kind} tells which call site built
 * it). Kind 2 (app.widget3.WidgetPrefs.formatFileSize): the platform's short file-size text for the captured size,
 * e.g. "1.5 kB"; WidgetPrefs falls back to its own copy of the same rules when this throws.
 */
public final class FileSizeFormatter extends Lambda implements Function0 {
    public final Context context;
    public final long sizeBytes;
    public final int kind;

    public FileSizeFormatter(Context context, long sizeBytes, int kind) {
        super(0);
        this.context = context;
        this.sizeBytes = sizeBytes;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 2:
                return Formatter.formatShortFileSize(this.context, this.sizeBytes);
            default:
                throw new IllegalStateException("FileSizeFormatter kind " + this.kind);
        }
    }
}
