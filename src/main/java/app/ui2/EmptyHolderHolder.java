/*
 * Declares a composition local compared by structural equality, whose default comes from invoking
 * ProviderHolder.EMPTY_PROVIDER, which yields null.
 */
package app.ui2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class EmptyHolderHolder {
    public static final ProvidableCompositionLocal EMPTY_HOLDER = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), ProviderHolder.EMPTY_PROVIDER);
}
