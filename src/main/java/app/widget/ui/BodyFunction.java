/*
 * Kotlin one-argument function that takes a SelectionEvent and returns its widgets as a lazy
 * Sequence. Two shared instances exist, BODY_FIRST and BODY_SECOND, and both kinds do the same
 * work.
 */
package app.widget.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BodyFunction extends Lambda implements Function1 {
    public static final BodyFunction BODY_FIRST = new BodyFunction(1, 0);
    public static final BodyFunction BODY_SECOND = new BodyFunction(1, 1);
    public final int kind;

    /**
     * arity is passed to Lambda and is 1 for both shared instances.
     */
    public BodyFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SelectionEvent calendarFormatter = (SelectionEvent) obj;
                // Rejects null with an exception that names the parameter it.
                Intrinsics.checkNotNullParameter(calendarFormatter, "it");
                // asSequence wraps the collection without copying it, so later changes to widgets
                // show up when the sequence is iterated.
                return kotlin.collections.CollectionsKt.asSequence(calendarFormatter.widgets);
            default:
                SelectionEvent calendarFormatter2 = (SelectionEvent) obj;
                Intrinsics.checkNotNullParameter(calendarFormatter2, "it");
                return kotlin.collections.CollectionsKt.asSequence(calendarFormatter2.widgets);
        }
    }
}
