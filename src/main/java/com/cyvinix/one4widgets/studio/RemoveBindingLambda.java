package com.cyvinix.one4widgets.studio;

/**
 * The remove button of the inline editor's binding card (InlineEditorKt): drops the index-th
 * placeholder of the template from its text and hands the changed value to onChange. An index
 * beyond the parsed placeholders leaves the template as it is.
 */
public final class RemoveBindingLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1 onChange;
    public final StudioValue value;
    public final int index;

    public RemoveBindingLambda(kotlin.jvm.functions.Function1 onChange, StudioValue value, int index) {
        super(0);
        this.onChange = onChange;
        this.value = value;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        String template = this.value.getTemplate();
        FieldBinding binding = (FieldBinding) kotlin.collections.CollectionsKt.getOrNull(BindingTemplate.parsePlaceholders(template), this.index);
        if (binding != null) {
            template = kotlin.text.StringsKt.removeRange(template, binding.range).toString();
        }
        StudioValue value = this.value;
        this.onChange.invoke(value.copy(value.getLiteral(), value.getBinding(), value.getFormat(), value.getFallback(), value.getExpression(), value.getShowUnit(), template));
        return kotlin.Unit.INSTANCE;
    }
}
