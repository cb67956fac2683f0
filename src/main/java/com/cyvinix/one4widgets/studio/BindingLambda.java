/*
 * Supplies two shared one-argument functions over regex matches of binding placeholders. One keeps
 * a match only when its first group is a known global key or a binding reference. The other turns
 * a match into a FieldBinding.
 */
package com.cyvinix.one4widgets.studio;

public final class BindingLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    // Tells whether a matched placeholder names a known binding.
    public static final BindingLambda filter = new BindingLambda(1, 0);
    // Turns a matched placeholder into a FieldBinding.
    public static final BindingLambda mapper = new BindingLambda(1, 1);

    /**
     * Set at construction: 0 runs the filter branch, and any other value runs the mapper branch.
     */
    public final int type;

    public BindingLambda(int i2, int i7) {
        super(i2);
        this.type = i7;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0: {
                kotlin.text.MatchResult it = (kotlin.text.MatchResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                kotlin.text.Regex regex = BindingTemplate.PLACEHOLDER_PATTERN;
                // Group 1 is the binding name; the result is false when the name is neither in
                // allKeys nor accepted by isBindingReference.
                String value = it.getGroupValues().get(1);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "binding");
                return Boolean.valueOf(WidgetGlobalKeys.allKeys.contains(value) || DesignValidator.isBindingReference(value));
            }
            default: {
                kotlin.text.MatchResult it2 = (kotlin.text.MatchResult) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it2, "it");
                // Group 1 is the name and group 2 the argument; the match's range travels with the
                // binding.
                String name = it2.getGroupValues().get(1);
                String argument = it2.getGroupValues().get(2);
                kotlin.ranges.IntRange range = it2.getRange();
                return new FieldBinding(range, name, argument);
            }
        }
    }
}
