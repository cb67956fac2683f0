package com.cyvinix.one4widgets.studio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class BindingTemplate {
    /**
     * Matches "{name.part}" or "{name.part.part}", optionally followed by ":format". The name
     * starts with a letter, and there are one or two dot segments. Group 1 is the binding. Group 2
     * is the format, which has at most 80 characters and no braces.
     */
    public static final kotlin.text.Regex PLACEHOLDER_PATTERN = new kotlin.text.Regex("\\{([A-Za-z][A-Za-z0-9_]*(?:\\.[A-Za-z0-9_]+){1,2})(?::([^{}]{0,80}))?\\}");

    public static String formatBinding(String binding, String format, DataSnapshot data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // Time-like bindings (a timestamp key, or a "clock." or "date." prefix) with a real format
        // go whole to StudioValue. An empty format, "nounit", or a format containing {value} falls
        // through to unit formatting.
        if ((StudioKeys2.timestampKeyFor(binding) != null || kotlin.text.StringsKt.startsWith(binding, "clock.", false) || kotlin.text.StringsKt.startsWith(binding, "date.", false)) && format.length() > 0 && !format.equals("nounit") && !D8.n_2.s0(format, "{value}", false)) {
            return new StudioValue(null, binding, format, "", null, false, null, 113, null).resolve(data);
        }
        Object resolved;
        try {
            ExpressionEngine expressionEngine = ExpressionEngine.INSTANCE;
            resolved = ExpressionEngine.resolveValue(binding, data).asText();
        } catch (Throwable th) {
            // A throw during resolving is wrapped instead of propagated. That wrapper is not a
            // String, so the next line turns it into null.
            resolved = kotlin.ResultKt.createFailure(th);
        }
        String raw = (String) (resolved instanceof kotlin.Result.Failure ? null : resolved);
        // Unresolved or failed bindings render as an em dash, never as an empty string.
        if (raw == null) {
            return "—";
        }
        UnitRegistryCompanion unitRegistryCompanion = UnitRegistry.Companion;
        boolean noFormat = format.length() == 0;
        String formatted = UnitRegistry.formatValue(binding, raw, data.locale, noFormat);
        // A format containing {value} is a template around the formatted value: "Now {value}!"
        // with "42" gives "Now 42!". Any other format is returned as the bare formatted value.
        return D8.n_2.s0(format, "{value}", false) ? D8.u_2.m0(format, "{value}", formatted) : formatted;
    }

    /**
     * Placeholders come back in order of appearance. splitTemplate and fillTemplate both depend on
     * that order.
     */
    public static List parsePlaceholders(String template) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        C8.c_2 sequence = kotlin.text.Regex.a(PLACEHOLDER_PATTERN, template);
        BindingLambda filter = BindingLambda.filter;
        BindingLambda mapper = BindingLambda.mapper;
        return C8.m_2.Z(C8.m_2.W(new C8.i_2(sequence, true, filter), mapper));
    }

    /**
     * Interleaves TextItem segments with FieldBinding placeholders. Empty text between adjacent
     * placeholders is skipped.
     */
    public static ArrayList splitTemplate(String template) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        ArrayList segments = new ArrayList();
        int cursor = 0;
        Iterator iterator = parsePlaceholders(template).iterator();
        while (iterator.hasNext()) {
            FieldBinding placeholder = (FieldBinding) iterator.next();
            int start = placeholder.range.m;
            if (start > cursor) {
                String substring = template.substring(cursor, start);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                segments.add(new TextItem(substring));
            }
            segments.add(placeholder);
            // The range end is inclusive. For "{a.b}x" the range is 0..4, so the trailing text
            // starts at 5.
            cursor = placeholder.range.n + 1;
        }
        if (cursor < template.length()) {
            String substring2 = template.substring(cursor);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            segments.add(new TextItem(substring2));
        }
        return segments;
    }

    /**
     * Placeholders are looked up by their binding, and the mapped value becomes the new binding
     * with the old format kept. Unmapped placeholders stay untouched.
     */
    public static String fillTemplate(String template, Map replacements) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        if (template.length() == 0 || replacements.isEmpty()) {
            return template;
        }
        // Walks the placeholders from last to first so earlier ranges stay valid after each replacement.
        Iterator asReversed = i8.m_2.A0(parsePlaceholders(template)).iterator();
        while (true) {
            g0.w_2 iteratorWrapper = (g0.w_2) asReversed;
            if (!((ListIterator) iteratorWrapper.n).hasPrevious()) {
                return template;
            }
            FieldBinding placeholder = (FieldBinding) ((ListIterator) iteratorWrapper.n).previous();
            String binding = (String) replacements.get(placeholder.binding);
            if (binding != null) {
                String placeholderText = buildPlaceholder(binding, placeholder.format);
                template = D8.n_2.L0(placeholder.range, template, placeholderText).toString();
            }
        }
    }

    public static String renderTemplate(String template, DataSnapshot data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        // Each segment is rendered against data and the results are joined with no separator.
        return i8.m_2.P0(splitTemplate(template), "", null, null, new StudioFilterMapper(data, 2), 30);
    }

    public static String buildPlaceholder(String binding, String format) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        // An empty format drops the colon, so ("a.b", "") gives "{a.b}" and ("a.b", "x") gives
        // "{a.b:x}".
        return S6.p0_2.n("{", binding, format.length() == 0 ? "" : ":".concat(format), "}");
    }
}
