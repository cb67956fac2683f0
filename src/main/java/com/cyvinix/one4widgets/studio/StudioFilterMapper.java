/*
 * Binds a DataSnapshot and a kind fixed at construction into one Function1. Each invoke casts its
 * argument to the type that kind expects and converts it against that snapshot.
 */
package com.cyvinix.one4widgets.studio;

/**
 * One-argument mapper over config. Kinds 0 and 1 resolve a pattern string through
 * ExpressionEngine; any other kind turns a StudioValue2 into text.
 * (Kinds 0 and 1 are the key lookup HomeWidgetStore hands to ExpressionEngine.evaluate: they give
 * the key's FormulaValue, not text.)
 */
public final class StudioFilterMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DataSnapshot $config;
    /**
     * Kinds 0 and 1 run identical code; any other value takes the StudioValue2 branch.
     */
    public final int kind;

    public StudioFilterMapper(DataSnapshot config, int kind) {
        super(1);
        this.kind = kind;
        this.$config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        Object strValue;
        switch (this.kind) {
            case 0:
                String pattern = (String) obj;
                // A null argument throws at this check before resolution; an argument of the wrong
                // type has already failed at the cast above.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pattern, "it");
                ExpressionEngine maybeExpression = ExpressionEngine.INSTANCE;
                strValue = ExpressionEngine.resolveValue(pattern, this.$config);
                break;
            case 1:
                String pattern2 = (String) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pattern2, "it");
                ExpressionEngine maybeExpression2 = ExpressionEngine.INSTANCE;
                strValue = ExpressionEngine.resolveValue(pattern2, this.$config);
                break;
            default:
                StudioValue2 part = (StudioValue2) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(part, "part");
                // Plain text parts pass through unchanged, and a field binding is rendered by
                // BindingTemplate.formatBinding from its binding, format and this snapshot. Any
                // other StudioValue2 subtype throws NoWhenBranchMatchedException, so a new subtype
                // needs a branch here.
                if (part instanceof TextItem) {
                    strValue = ((TextItem) part).text;
                } else {
                    if (!(part instanceof FieldBinding)) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    kotlin.text.Regex regex = BindingTemplate.PLACEHOLDER_PATTERN;
                    FieldBinding fieldBinding = (FieldBinding) part;
                    strValue = BindingTemplate.formatBinding(fieldBinding.binding, fieldBinding.format, this.$config);
                }
                break;
        }
        return strValue;
    }
}
