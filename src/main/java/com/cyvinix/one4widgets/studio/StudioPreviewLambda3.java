/*
 * Draws one editor panel for a node inside a Compose slot, choosing the panel by caseIndex. Cases
 * 0 and 1 call StudioEditorHelpers.editComponentNode, and all other values call
 * FormulaUtils.formulaRuleEditor. Each call receives the captured document, node, snapshot and
 * view model, plus the composer supplied at invoke time and a fixed flags value from
 * updateChangedFlags. The incoming changed flags are unboxed and ignored. The five-argument
 * constructor always produces case 2.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class StudioPreviewLambda3 extends Lambda implements Function2 {
    /**
     * Fixed for the life of the instance; it is read on every invocation to choose the panel.
     */
    public final int caseIndex;
    public final WidgetDocument document;
    public final StudioNode node;
    public final DataSnapshot scope;
    public final StudioEditorViewModel state;

    /**
     * marker is ignored and caseIndex is set to 2. The parameters take scope before state, the
     * reverse of the six-argument constructor, and since the types differ, swapped arguments would
     * not compile.
     */
    public StudioPreviewLambda3(WidgetDocument document, StudioNode node, DataSnapshot scope, StudioEditorViewModel state, int marker) {
        super(2);
        caseIndex = 2;
        this.document = document;
        this.node = node;
        this.scope = scope;
        this.state = state;
    }

    /**
     * marker is ignored. caseIndex picks the panel, and any value other than 0 to 4 renders
     * the rule editor (FormulaUtils.formulaRuleEditor).
     */
    public StudioPreviewLambda3(WidgetDocument document, StudioNode node, StudioEditorViewModel state, DataSnapshot scope, int marker, int caseIndex) {
        super(2);
        this.caseIndex = caseIndex;
        this.document = document;
        this.node = node;
        this.state = state;
        this.scope = scope;
    }

    // Each case renders a different editor panel for the same node.
    @Override
    public final Object invoke(Object valueArg, Object changedArg) {
        // Cases 0 and 1 both call editComponentNode with identical arguments. Cases 3 and 4 both
        // call the rule editor the same way.
        switch (caseIndex) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) valueArg;
                ((Number) changedArg).intValue();
                // The caller's flags are not forwarded; every panel receives the same fixed value
                // instead.
                int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4681);
                WidgetDocument document = this.document;
                StudioNode node = this.node;
                // editComponentNode takes its arguments in the reverse order of the fields: flags
                // and composer first, then scope, state, node and document.
                StudioEditorHelpers.editComponentNode(key, composer, scope, this.state, node, document);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) valueArg;
                ((Number) changedArg).intValue();
                int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4681);
                WidgetDocument document = this.document;
                StudioNode node = this.node;
                StudioEditorHelpers.editComponentNode(key, composer, scope, this.state, node, document);
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) valueArg;
                ((Number) changedArg).intValue();
                int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4681);
                WidgetDocument document = this.document;
                // Case 2 passes node straight from the field, which makes it the same call as
                // cases 3, 4 and the default.
                FormulaUtils.formulaRuleEditor(key, composer, scope, this.state, this.node, document);
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) valueArg;
                ((Number) changedArg).intValue();
                int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4681);
                WidgetDocument document = this.document;
                StudioNode node = this.node;
                FormulaUtils.formulaRuleEditor(key, composer, scope, this.state, node, document);
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) valueArg;
                ((Number) changedArg).intValue();
                int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4681);
                WidgetDocument document = this.document;
                StudioNode node = this.node;
                FormulaUtils.formulaRuleEditor(key, composer, scope, this.state, node, document);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) valueArg;
                ((Number) changedArg).intValue();
                int key = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4681);
                WidgetDocument document = this.document;
                StudioNode node = this.node;
                FormulaUtils.formulaRuleEditor(key, composer, scope, this.state, node, document);
                return Unit.INSTANCE;
            }
        }
    }
}
