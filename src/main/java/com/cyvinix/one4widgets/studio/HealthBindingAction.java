/*
 * Runs a stored health binding when called with no arguments. Mode 0 opens the binding through
 * FormulaUtils.openBinding. Any other mode starts HealthPermissionActivity with a binding name
 * under the "studio_binding" extra. Both paths return Unit.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;
import android.content.Intent;

import com.cyvinix.one4widgets.HealthPermissionActivity;

public final class HealthBindingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $modeForRequest;
    public final Context $context;
    public final String $binding;

    public HealthBindingAction(int modeForRequest, Context context, String binding) {
        // super(0) sets the lambda's arity to zero, which matches Function0.
        super(0);
        this.$modeForRequest = modeForRequest;
        this.$context = context;
        this.$binding = binding;
    }

    @Override
    public final Object invoke() {
        // Only 0 opens the binding. Every other value, not only 1, takes the permission path, and
        // that path needs a non-null $binding because hashCode is called on it.
        switch (this.$modeForRequest) {
            case 0:
                FormulaUtils.openBinding(this.$context, this.$binding);
                return kotlin.Unit.INSTANCE;
            default:
                Context context = this.$context;
                Intent extra = new Intent(context, HealthPermissionActivity.class);
                String bindingsToRequest = this.$binding;
                // Derived health bindings request the permission of the binding they are based on.
                int iHashCode = bindingsToRequest.hashCode();
                // Each hash check only picks a candidate, and equals confirms it, so another
                // string with the same hash is left unchanged. Names not listed pass through as
                // they are. For example, "health.sleep" becomes "health.sleepMinutes", while
                // "health.steps" is sent unchanged.
                if (iHashCode != -1966855578) {
                    if (iHashCode != -542185275) {
                        if (iHashCode == 1515362687 && bindingsToRequest.equals("health.progress")) {
                            bindingsToRequest = "health.steps";
                        }
                    } else if (bindingsToRequest.equals("health.sleep")) {
                        bindingsToRequest = "health.sleepMinutes";
                    }
                } else if (bindingsToRequest.equals("health.deepSleepMinutes")) {
                    bindingsToRequest = "health.sleepMinutes";
                }
                // putExtra returns the same Intent, so the extra is attached before startActivity
                // receives it.
                context.startActivity(extra.putExtra("studio_binding", bindingsToRequest));
                return kotlin.Unit.INSTANCE;
        }
    }
}
