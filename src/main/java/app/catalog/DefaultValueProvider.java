/*
 * Supplies fresh MutableState holders with structural equality, the initial value chosen by kind:
 * an empty string (0), false (1 and 4), null (2), SortOrder.Newest (3) and 0 for any other kind.
 * The static instances name each kind.
 */
package app.catalog;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultValueProvider extends Lambda implements Function0 {
    public static final DefaultValueProvider EmptyText = new DefaultValueProvider(0, 0);
    public static final DefaultValueProvider FalseFlag = new DefaultValueProvider(0, 1);
    public static final DefaultValueProvider NullValue = new DefaultValueProvider(0, 2);
    public static final DefaultValueProvider NewestStatus = new DefaultValueProvider(0, 3);
    public static final DefaultValueProvider DisabledFlag = new DefaultValueProvider(0, 4);
    public static final DefaultValueProvider ZeroCount = new DefaultValueProvider(0, 5);
    public final int kind;

    /**
     * Every static instance passes arity 0, matching Function0; kind alone picks the value.
     */
    public DefaultValueProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Each call builds a new MutableState, so holders made from the same instance are
        // independent.
        switch (kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(SortOrder.Newest, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            // Kind 5 and any unknown kind fall here and start at 0.
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
