/*
 * When invoked, first sets the publish-dialog flag to false, then builds a PublishTask and hands
 * it to FormulaUtils.runImport. Everything after that hand-off is left to runImport and the task.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

public final class PublishAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.runtime.MutableState $showPublish$delegate;
    public final androidx.compose.runtime.MutableState $editorViewModel$delegate;
    public final Context $context;
    public final androidx.compose.runtime.MutableState $template$delegate;
    public final androidx.compose.runtime.MutableState $templateValues$delegate;
    public final androidx.compose.runtime.MutableState $destination$delegate;
    public final kotlinx.coroutines.CoroutineScope $scope;
    public final androidx.compose.runtime.MutableState $busy$delegate;
    public final androidx.compose.runtime.MutableState $backendRepository$delegate;

    /**
     * Arguments are positional: dialog flag, editor view model, context, template, template
     * values, destination, scope, busy state and backend repository. Every state has the same
     * type, so a swapped argument would still compile.
     */
    public PublishAction(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, Context context, androidx.compose.runtime.MutableState mutableState3, androidx.compose.runtime.MutableState mutableState4, androidx.compose.runtime.MutableState mutableState5, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState mutableState6, androidx.compose.runtime.MutableState mutableState7) {
        super(0);
        this.$showPublish$delegate = mutableState;
        this.$editorViewModel$delegate = mutableState2;
        this.$context = context;
        this.$template$delegate = mutableState3;
        this.$templateValues$delegate = mutableState4;
        this.$destination$delegate = mutableState5;
        this.$scope = coroutineScope;
        this.$busy$delegate = mutableState6;
        this.$backendRepository$delegate = mutableState7;
    }

    @Override
    public final Object invoke() {
        // Cleared before the task is built, so the dialog flag is false even if building the task
        // or runImport throws.
        this.$showPublish$delegate.setValue(Boolean.FALSE);
        androidx.compose.runtime.MutableState mutableState = this.$template$delegate;
        androidx.compose.runtime.MutableState mutableState2 = this.$destination$delegate;
        androidx.compose.runtime.MutableState mutableState3 = this.$editorViewModel$delegate;
        Context context = this.$context;
        androidx.compose.runtime.MutableState mutableState4 = this.$templateValues$delegate;
        // PublishTask gets the editor, template, values and destination state holders.
        // FormulaUtils.runImport also receives the busy and backend-repository states for the
        // run on $scope.
        PublishTask publishTask = new PublishTask(mutableState3, context, mutableState, mutableState4, mutableState2, null);
        // The same context instance goes to both PublishTask and runImport.
        FormulaUtils.runImport(this.$scope, context, this.$busy$delegate, this.$backendRepository$delegate, publishTask);
        return kotlin.Unit.INSTANCE;
    }
}
