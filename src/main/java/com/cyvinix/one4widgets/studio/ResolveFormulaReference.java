/*
 * Function reference that binds five arguments of HomeWidgetStore's global resolver and takes the
 * sixth, a name, at call time, so formula evaluation can look up globals through a one-argument
 * function.
 */
package com.cyvinix.one4widgets.studio;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

import evaluation.EvalBudget;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jetbrains.annotations.NotNull;

/** Reference to the globals resolver, bound to the cache, document, snapshot, in-progress set and budget; called with a name. */
public final class ResolveFormulaReference extends FunctionReferenceImpl implements Function1 {
    @NotNull
    public final LinkedHashMap $cache;
    @NotNull
    public final WidgetDocument $document;
    @NotNull
    public final DataSnapshot $snapshot;
    @NotNull
    public final LinkedHashSet $resolving;
    @NotNull
    public final EvalBudget $budget;

    public ResolveFormulaReference(final LinkedHashMap $cache, final WidgetDocument $document, final DataSnapshot $snapshot, final LinkedHashSet $resolving, final EvalBudget $budget) {
        // The owner, name and signature strings only describe the target; invoke calls
        // resolveGlobalValue directly.
        super(1, HomeWidgetStore.class, "resolve", "globals$resolve(Ljava/util/Map;Lcom/cyvinix/one4widgets/studio/WidgetDocument;Lcom/cyvinix/one4widgets/studio/DataSnapshot;Ljava/util/Set;Lcom/cyvinix/one4widgets/studio/FormulaBudget;Ljava/lang/String;)Lcom/cyvinix/one4widgets/studio/FormulaValue;", 0);
        this.$cache = $cache;
        this.$document = $document;
        this.$snapshot = $snapshot;
        this.$resolving = $resolving;
        this.$budget = $budget;
    }

    @Override
    public final Object invoke(@NotNull final Object p0) {
        // The argument is cast to String, so a non-String name throws ClassCastException. Every
        // call receives the same cache and in-progress set objects, so whatever the resolver
        // records in them is seen by later calls.
        return HomeWidgetStore.resolveGlobalValue(this.$cache, this.$document, this.$snapshot, this.$resolving, this.$budget, (String) p0);
    }
}
