/*
 * Captures the arguments of a binding editor and replays them into FormulaUtils.bindingEditor each
 * time Compose invokes it with a composer. The incoming changed flags are unboxed but not
 * forwarded. A fixed value passed through updateChangedFlags goes in their place. As a result,
 * every call passes the same captured document, name, enabled flag, value, owner, label and
 * action.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StudioBindingLambda extends Lambda implements Function2 {
    public final WidgetDocument document;
    public final String name;
    public final boolean enabled;
    public final String value;
    public final DataSnapshot owner;
    public final String label;
    public final Lambda action;

    /**
     * marker is neither stored nor read.
     */
    public StudioBindingLambda(WidgetDocument document, String name, boolean enabled, String value, DataSnapshot owner, String label, Function1 action, int marker) {
        super(2);
        this.document = document;
        this.name = name;
        this.enabled = enabled;
        this.value = value;
        this.owner = owner;
        this.label = label;
        // The cast means the constructor throws ClassCastException if the Function1 passed in is
        // not a kotlin Lambda.
        this.action = (Lambda) action;
    }

    @Override
    public final Object invoke(Object valueArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) valueArg;
        ((Number) changedArg).intValue();
        int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(32777);
        Lambda action = this.action;
        WidgetDocument document = this.document;
        String value = this.value;
        // Every captured field is passed unchanged, so two invocations of one instance edit the
        // same binding.
        FormulaUtils.bindingEditor(document, name, this.enabled, value, this.owner, label, (Function1) action, composer, key);
        return Unit.INSTANCE;
    }
}
