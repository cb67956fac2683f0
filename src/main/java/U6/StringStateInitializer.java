package U6;

import android.content.Context;

import androidx.compose.runtime.SnapshotStateKt;

import com.cyvinix.one4widgets.R;

/**
 * Zero-argument initializers that read a string of the app (a lambda group the shrinker merged;
 * kind tells which call site built it). Kind 21: the creation dialog's first name
 * (StudioDialogUi.showCreationDialog), the new design's default name.
 */
public final class StringStateInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;
    public final int kind;

    public StringStateInitializer(Context context, int kind) {
        super(0);
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 21) {
            return SnapshotStateKt.mutableStateOf(this.context.getString(R.string.studio_new_name), SnapshotStateKt.structuralEqualityPolicy());
        }
        throw new IllegalStateException("U6.StringStateInitializer kind " + this.kind + " is not written");
    }
}
