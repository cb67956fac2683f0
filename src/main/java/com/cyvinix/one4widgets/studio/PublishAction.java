package com.cyvinix.one4widgets.studio;

import android.content.Context;

/**
 * Publish click handler. Every field except the context and the scope is a state holder, and the
 * holders are passed on rather than read here.
 */
public final class PublishAction extends v8.l_2 implements u8.a_2 {
    public final W.V_2 $showPublish$delegate;
    public final W.V_2 $editorViewModel$delegate;
    public final Context $context;
    public final W.V_2 $template$delegate;
    public final W.V_2 $templateValues$delegate;
    public final W.V_2 $destination$delegate;
    public final L8.e_2 $scope;
    public final W.V_2 $busy$delegate;
    public final W.V_2 $backendRepository$delegate;

    public PublishAction(W.V_2 mutableState, W.V_2 mutableState2, Context context, W.V_2 mutableState3, W.V_2 mutableState4, W.V_2 mutableState5, L8.e_2 coroutineScope, W.V_2 mutableState6, W.V_2 mutableState7) {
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
    public final Object a() {
        // The publish prompt is hidden before the task is launched, so it closes whatever the task
        // later does.
        this.$showPublish$delegate.setValue(Boolean.FALSE);
        W.V_2 mutableState = this.$template$delegate;
        W.V_2 mutableState2 = this.$destination$delegate;
        W.V_2 mutableState3 = this.$editorViewModel$delegate;
        Context context = this.$context;
        W.V_2 mutableState4 = this.$templateValues$delegate;
        // PublishTask gets the editor, template, values and destination state holders.
        // StudioStyleApplier.launch also receives the busy and backend-repository states for the
        // run on $scope.
        PublishTask publishTask = new PublishTask(mutableState3, context, mutableState, mutableState4, mutableState2, null);
        StudioStyleApplier.launch(this.$scope, context, this.$busy$delegate, this.$backendRepository$delegate, publishTask);
        return h8.z_2.a;
    }
}
