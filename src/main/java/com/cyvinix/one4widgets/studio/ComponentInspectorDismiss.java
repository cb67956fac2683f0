/*
 * Zero-argument dismiss action that clears a held MutableState and then clears the editor model's
 * selection by passing a null id, and the function-reference metadata handed to the super
 * constructor names the dismiss target, while both switch branches run the same two steps whatever
 * the kind.
 */
package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ComponentInspectorDismiss
        extends FunctionReferenceImpl
        implements Function0 {
    public final int kind;
    public final StudioEditorViewModel model;
    public final MutableState state;

    public ComponentInspectorDismiss(int kind, MutableState state, StudioEditorViewModel model) {
        super(0, kotlin.jvm.internal.Intrinsics.Kotlin.class, "dismiss", "ComponentInspector$dismiss(Lcom" +
                "/cyvinix/one4widgets/studio/StudioEditorModel;Landroidx" +
                "/compose/runtime/MutableState;)V", 0);
        this.kind = kind;
        this.model = model;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The local state is reset before the model selection, and this order holds on
                // every call.
                this.state.setValue(null);
                this.model.setSelection((String) null);
                return Unit.INSTANCE;
            }
            default: {
                this.state.setValue(null);
                this.model.setSelection((String) null);
                return Unit.INSTANCE;
            }
        }
    }
}
