package com.cyvinix.one4widgets.studio;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/**
 * The names of the date-format choices in the inline editor's format field (InlineEditorKt,
 * kind 12): a choice shows the binding's value in data as that format gives it, after the format
 * itself unless it is the empty default.
 */
public final class FormatPreviewLambda extends Lambda implements Function3 {
    public final FieldBinding binding;
    public final int kind;
    public final DataSnapshot data;

    public FormatPreviewLambda(FieldBinding binding, int kind, DataSnapshot data) {
        super(3);
        this.binding = binding;
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object option, Object composer, Object changed) {
        String format = (String) option;
        String preview = BindingTemplate.formatBinding(this.binding.binding, format, this.data);
        return format.isEmpty() ? preview : format + " \u00b7 " + preview;
    }
}
