/*
 * Declares a composition local compared by structural equality, whose default comes from invoking
 * ProviderHolder.NULL_PROVIDER, which yields null.
 */
package app.ui2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class NullHolderHolder {
    public static final ProvidableCompositionLocal NULL_HOLDER = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), ProviderHolder.NULL_PROVIDER);
}
