package com.cyvinix.one4widgets.studio;

/**
 * A recipe button of the formula editor (StudioPanelContent kind 0; a lambda group, kind 0 the only
 * one a file builds): the recipe replaces the formula, the cursor after it, and goes to onChange.
 */
public final class FormulaRecipeAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final String recipe;
    public final kotlin.jvm.functions.Function1 onChange;
    public final androidx.compose.runtime.State formulaState;

    public FormulaRecipeAction(int kind, String recipe, kotlin.jvm.functions.Function1 onChange, androidx.compose.runtime.State formulaState) {
        super(0);
        this.kind = kind;
        this.recipe = recipe;
        this.onChange = onChange;
        this.formulaState = formulaState;
    }

    @Override
    public final Object invoke() {
        StudioEditor.updateFormula(this.onChange, (androidx.compose.runtime.MutableState) this.formulaState, this.recipe, this.recipe.length());
        return kotlin.Unit.INSTANCE;
    }
}
