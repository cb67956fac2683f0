/*
 * Parses, rewrites and renders text templates that embed data bindings as {name.part} or
 * {name.part:format}. parsePlaceholders finds the placeholders. splitTemplate cuts a template into
 * literal text and placeholder segments in order. renderTemplate joins those segments against a
 * DataSnapshot. formatBinding turns one binding and its format into display text, and fillTemplate
 * with buildPlaceholder renames bindings while keeping each placeholder's format.
 */
package com.cyvinix.one4widgets.studio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class BindingTemplate {
    /**
     * A name followed by one or two dotted parts, then an optional format of up to 80 characters
     * with no braces. For example "{weather.temp:nounit}" gives binding "weather.temp" and format
     * "nounit", while "{a.b.c.d}" has three dotted parts and does not match.
     */
    public static final kotlin.text.Regex PLACEHOLDER_PATTERN = new kotlin.text.Regex("\\{([A-Za-z][A-Za-z0-9_]*(?:\\.[A-Za-z0-9_]+){1,2})(?::([^{}]{0,80}))?\\}");

    /**
     * A time-like binding with a real format goes through StudioValue. Every other binding is
     * resolved as an expression, formatted through UnitRegistry and, when the format holds
     * {value}, placed into it. For example, format "{value} km" and a formatted value of "12" give
     * "12 km".
     */
    public static String formatBinding(String binding, String format, DataSnapshot data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "data");
        // The check applies to bindings with a timestamp key or a "clock." or "date." prefix. It
        // is skipped when the format is empty, is "nounit", or contains {value}.
        if ((StudioKeys2.timestampKeyFor(binding) != null || kotlin.text.StringsKt.startsWith(binding, "clock.", false) || kotlin.text.StringsKt.startsWith(binding, "date.", false)) && format.length() > 0 && !format.equals("nounit") && !kotlin.text.StringsKt.contains(format, "{value}", false)) {
            return new StudioValue("", binding, format, "", "", true, "").resolve(data);
        }
        Object resolved;
        // Any Throwable thrown while resolving is kept as a Result failure instead of reaching the
        // caller.
        try {
            ExpressionEngine expressionEngine = ExpressionEngine.INSTANCE;
            resolved = ExpressionEngine.resolveValue(binding, data).asString();
        } catch (Throwable th) {
            resolved = kotlin.ResultKt.createFailure(th);
        }
        String raw = (String) (resolved instanceof kotlin.Result.Failure ? null : resolved);
        // A failed resolution renders as a single dash instead of throwing.
        if (raw == null) {
            return "—";
        }
        // An empty format is passed on to UnitRegistry as a flag.
        boolean noFormat = format.length() == 0;
        String formatted = UnitRegistry.formatValue(binding, raw, data.locale, noFormat);
        return kotlin.text.StringsKt.contains(format, "{value}", false) ? kotlin.text.StringsKt.replace(format, "{value}", formatted, false) : formatted;
    }

    /**
     * Matches are taken in left-to-right order, passed through the filter lambda, then mapped to
     * FieldBinding objects.
     */
    public static List parsePlaceholders(String template) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        kotlin.sequences.Sequence sequence = PLACEHOLDER_PATTERN.findAll(template, 0);
        BindingLambda filter = BindingLambda.filter;
        BindingLambda mapper = BindingLambda.mapper;
        return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(kotlin.sequences.SequencesKt.filter(sequence, filter), mapper));
    }

    /**
     * Segments come out in template order. For "Hi {a.b}!" the result is TextItem "Hi ", the
     * placeholder, then TextItem "!". An empty template gives an empty list.
     */
    public static ArrayList splitTemplate(String template) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        ArrayList segments = new ArrayList();
        int cursor = 0;
        Iterator iterator = parsePlaceholders(template).iterator();
        while (iterator.hasNext()) {
            FieldBinding placeholder = (FieldBinding) iterator.next();
            int start = placeholder.range.getFirst();
            if (start > cursor) {
                String substring = template.substring(cursor, start);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                segments.add(new TextItem(substring));
            }
            segments.add(placeholder);
            // The match range is inclusive, so the next literal starts one past its last index.
            cursor = placeholder.range.getLast() + 1;
        }
        if (cursor < template.length()) {
            String substring2 = template.substring(cursor);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            segments.add(new TextItem(substring2));
        }
        return segments;
    }

    /**
     * Placeholders whose binding is absent from the map are left untouched. For example, a map
     * from "a.b" to "c.d" turns "{a.b:x}" into "{c.d:x}".
     */
    public static String fillTemplate(String template, Map replacements) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        if (template.length() == 0 || replacements.isEmpty()) {
            return template;
        }
        // Walks the placeholders from last to first so earlier ranges stay valid after each replacement.
        List placeholders = parsePlaceholders(template);
        ListIterator asReversed = placeholders.listIterator(placeholders.size());
        while (true) {
            if (!asReversed.hasPrevious()) {
                return template;
            }
            FieldBinding placeholder = (FieldBinding) asReversed.previous();
            String binding = (String) replacements.get(placeholder.binding);
            if (binding != null) {
                String placeholderText = buildPlaceholder(binding, placeholder.format);
                template = kotlin.text.StringsKt.replaceRange(template, placeholder.range, placeholderText).toString();
            }
        }
    }

    /**
     * Segments are joined with no separator. A limit of -1 means the output is never truncated.
     */
    public static String renderTemplate(String template, DataSnapshot data) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(template, "template");
        return kotlin.collections.CollectionsKt.joinToString(splitTemplate(template), "", "", "", -1, "...", new StudioFilterMapper(data, 2));
    }

    /**
     * With binding "a.b", an empty format gives "{a.b}" and format "nounit" gives "{a.b:nounit}".
     */
    public static String buildPlaceholder(String binding, String format) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "binding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(format, "format");
        return S6.OutlinedCalls.concat4("{", binding, format.length() == 0 ? "" : ":".concat(format), "}");
    }
}
