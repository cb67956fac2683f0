package com.cyvinix.one4widgets.studio;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The inline label editor's writes of its value's template (InlineEditorKt). Built with the data
 * snapshot it is the inline-mode switch: on, the template starts as the value's binding as a
 * placeholder, else as the value's current text (the first data key's placeholder when that is
 * empty); off, the template is emptied, which leaves inline mode. Built with the field's state it
 * is the field's text change: the field shows the new text and the value takes it as its template.
 */
public final class InlineTemplateWrite extends Lambda implements Function1 {
    public final StudioValue value;
    public final Function1 onChange;
    public final DataSnapshot data;
    public final MutableState textState;

    public InlineTemplateWrite(StudioValue value, Function1 onChange, DataSnapshot data) {
        super(1);
        this.value = value;
        this.onChange = onChange;
        this.data = data;
        this.textState = null;
    }

    public InlineTemplateWrite(StudioValue value, Function1 onChange, MutableState textState) {
        super(1);
        this.value = value;
        this.onChange = onChange;
        this.data = null;
        this.textState = textState;
    }

    @Override
    public final Object invoke(Object arg) {
        StudioValue value = this.value;
        String template;
        if (textState == null) {
            if ((Boolean) arg) {
                template = kotlin.text.StringsKt.isBlank(value.getBinding()) ? value.resolve(data) : BindingTemplate.buildPlaceholder(value.getBinding(), value.getFormat());
                if (template.isEmpty()) {
                    template = BindingTemplate.buildPlaceholder((String) WidgetGlobalKeys.keys.get(0), "");
                }
            } else {
                template = "";
            }
        } else {
            TextFieldValue field = (TextFieldValue) arg;
            textState.setValue(field);
            template = field.getText();
        }
        onChange.invoke(value.copy(value.getLiteral(), value.getBinding(), value.getFormat(), value.getFallback(), value.getExpression(), value.getShowUnit(), template));
        return kotlin.Unit.INSTANCE;
    }
}
