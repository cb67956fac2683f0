package app.catalog;


import java.util.List;

/**
 * Re-invokes one of four composables with stored arguments. Each constructor fixes kind and packs
 * its arguments into the fields in its own order, and invoke unpacks them by kind. A constructor
 * and its case must therefore change together.
 */
public final class ComposeContentInvoker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object action;
    public final Object section;
    public final int changed;
    public final int flags;

    /**
     * Kind 0 likewise keeps the value in changed and applies the bit-1 update to flags.
     */
    public ComposeContentInvoker(List list, String str, kotlin.jvm.functions.Function1 function1, int value, kotlin.jvm.functions.Function0 callback, int flags) {
        super(2);
        this.kind = 0;
        this.target = list;
        this.extra = str;
        this.action = function1;
        this.changed = value;
        this.section = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The second argument must be a Number, though its value is unused. Bit 1 is set
                // on flags before the a0 call.
                int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                int value = this.changed;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.section;
                WidgetBrowserComponents.showFilterPanel((List) this.target, (String) this.extra, (kotlin.jvm.functions.Function1) this.action, value, callback, composer, updatedFlags);
                return unit;
            }
        }
        // The other kinds are built by no file of the app (ComposeContentInvokerUncalled).
        throw new IllegalStateException("ComposeContentInvoker kind " + this.kind);
    }
}
