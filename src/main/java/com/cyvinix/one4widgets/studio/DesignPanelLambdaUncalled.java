/*
 * Compose content lambdas that take a composer and its changed flags. Each is one of four kinds,
 * fixed by the constructor used. Kinds 1 and 4 call StudioEditorHelpers.valueListEditor and
 * tapEditor again with the arguments they were built with. Kinds 0 and 6 draw a
 * StudioUiGlue.textButton whose action is a b8.PackRescanAction. The five Object fields are shared
 * slots whose meaning changes with the kind, and invoke casts them back by kind, so each
 * constructor's slot placement must match its case.
 */
package com.cyvinix.one4widgets.studio;

import android.content.Context;

import com.cyvinix.one4widgets.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * DesignPanelLambda's kinds 0, 1, 4 and 6, which no file of the program constructs, moved
 * verbatim; left out of the build (README). They are the restart scopes of the value list and tap
 * editors (StudioEditorHelpers.valueListEditor and tapEditor: composables no file holds, whose
 * fields a restart call does not show: a text and a list, two strings beside the tap) and the
 * value and pack password dialogs' buttons (b8.PackRescanAction's kind 2 and five-argument form: what their
 * confirm does is in no file; kind 6 takes StudioProjectCallbacks as a callbacks holder, unlike the
 * project delete written under that name).
 */
public final class DesignPanelLambdaUncalled extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * Slot use by kind: 0 puts the Float in subject, a state in name, onChange in callback,
     * onConfirm in extra and the other state in owner; 1 puts the snapshot in name, the text in
     * owner, the list in extra and onChange in callback; 6 puts the text in subject, the view
     * model in callback, the callbacks in extra, the input in name and the other state in owner.
     */
    public final Object subject;
    public final Object callback;
    public final Object name;
    public final Object extra;
    public final Object owner;



    public DesignPanelLambdaUncalled(WidgetDocument document, DataSnapshot snapshot, String text, ArrayList list, kotlin.jvm.functions.Function1 onChange, int flags) {
        super(2);
        this.kind = 1;
        this.subject = document;
        this.name = snapshot;
        this.owner = text;
        this.extra = list;
        this.callback = onChange;
    }


    /**
     * Unlike kind 1, the second string goes in callback and onChange goes in extra. Case 4 casts
     * them back in that order, so swapping them throws a ClassCastException.
     */
    public DesignPanelLambdaUncalled(WidgetDocument document, StudioTap tap, String first, String second, kotlin.jvm.functions.Function1 onChange, int flags) {
        super(2);
        this.kind = 4;
        this.subject = document;
        this.name = tap;
        this.owner = first;
        this.callback = second;
        this.extra = onChange;
    }


    public DesignPanelLambdaUncalled(Float value, androidx.compose.runtime.MutableState state, kotlin.jvm.functions.Function1 onChange, kotlin.jvm.functions.Function1 onConfirm, androidx.compose.runtime.MutableState otherState) {
        super(2);
        this.kind = 0;
        this.subject = value;
        this.name = state;
        this.callback = onChange;
        this.extra = onConfirm;
        this.owner = otherState;
    }

    public DesignPanelLambdaUncalled(String text, StudioViewModel viewModel, StudioProjectCallbacks callbacks, androidx.compose.runtime.MutableState input, androidx.compose.runtime.MutableState otherState) {
        super(2);
        this.kind = 6;
        this.subject = text;
        this.callback = viewModel;
        this.extra = callbacks;
        this.name = input;
        this.owner = otherState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The constructors set only kinds 0, 1, 4 and 6, and each has a case here.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The body runs unless the changed flags allow skipping and the composer is
                // skipping; in that case skipToGroupEnd keeps the previous output.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1754265826);
                    Float value = (Float) this.subject;
                    // The cached action is rebuilt only when value, name, callback or extra
                    // changed, or when the slot still holds androidx.compose.runtime.Composer.Companion.getEmpty().
                    boolean changed = composer.changed(value) | composer.changed(this.name) | composer.changed(this.callback) | composer.changed(this.extra);
                    Object action2 = composer.rememberedValue();
                    if (changed || action2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The trailing 2 selects the action's kind. The stored instance is reused
                        // by later compositions until the checked inputs change.
                        action2 = new b8.PackRescanAction((Float) this.subject, (kotlin.jvm.functions.Function1) this.callback, (kotlin.jvm.functions.Function1) this.extra, (androidx.compose.runtime.MutableState) this.name, (androidx.compose.runtime.MutableState) this.owner, 2);
                        composer.updateRememberedValue(action2);
                    }
                    composer.endReplaceGroup();
                    // The button is enabled only when the Float is non-null, so a null value shows
                    // a disabled button.
                    StudioUiGlue.textButton((kotlin.jvm.functions.Function0) action2, null, value != null, StudioComposables3.themeContent, 0, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            case 1:
                ((Number) obj2).intValue();
                StudioEditorHelpers.valueListEditor((WidgetDocument) this.subject, (DataSnapshot) this.name, (String) this.owner, (ArrayList) this.extra, (kotlin.jvm.functions.Function1) this.callback, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4169));
                break;
            case 4:
                ((Number) obj2).intValue();
                // The tap editor's second string comes back from the callback slot and onChange
                // from extra, matching the kind 4 constructor.
                StudioEditorHelpers.tapEditor((WidgetDocument) this.subject, (StudioTap) this.name, (String) this.owner, (String) this.callback, (kotlin.jvm.functions.Function1) this.extra, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            case 6:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                if ((((Number) obj2).intValue() & 11) != 2 || !composer4.getSkipping()) {
                    String text = (String) this.subject;
                    androidx.compose.runtime.MutableState input = (androidx.compose.runtime.MutableState) this.name;
                    // Unlike kind 0, this action is rebuilt on every composition of this branch
                    // instead of being remembered.
                    b8.PackRescanAction submitAction = new b8.PackRescanAction(text, (StudioViewModel) this.callback, (StudioProjectCallbacks) this.extra, input, (androidx.compose.runtime.MutableState) this.owner);
                    // The button becomes enabled once the input state's String has at least 8
                    // characters: 7 typed characters leave it disabled and an 8th enables it. The
                    // state must hold a non-null String, or the cast fails.
                    StudioUiGlue.textButton(submitAction, null, ((String) input.getValue()).length() >= 8, PresetModifiers.secondPreset, 0, composer4, 0);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
        }
        // Every kind returns Unit, including the ones that skip.
        return kotlin.Unit.INSTANCE;
    }
}
