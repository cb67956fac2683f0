package S8;

import androidx.compose.runtime.SnapshotStateKt;

/**
 * Zero-argument initializers of the studio screens' saved state (a lambda group the shrinker
 * merged; kind tells which call site built it). Kind 18: the creation dialog's first style
 * (StudioDialogUi.showCreationDialog), "project" when there is a project theme, else "dark".
 */
public final class SavedStateInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object capture;

    public SavedStateInitializer(int kind, Object capture) {
        super(0);
        this.kind = kind;
        this.capture = capture;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 18) {
            return SnapshotStateKt.mutableStateOf(this.capture != null ? "project" : "dark", SnapshotStateKt.structuralEqualityPolicy());
        }
        throw new IllegalStateException("S8.SavedStateInitializer kind " + this.kind + " is not written");
    }
}
