/*
 * Holds a no-argument factory for a Compose mutable state seeded from a captured input string;
 * invoke picks by kind how that string becomes the initial value, and every branch uses structural
 * equality.
 */
package com.cyvinix.one4widgets.studio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the initial state for a size or name field; kind selects which.
 * Kinds 0 and 1 read one number of an "AxB" size string, falling back to 4 and 2 when there is none.
 */
public final class DimensionParser extends Lambda implements Function0 {
    public final int kind;
    public final String $input;

    public DimensionParser(final String $input, final int kind) {
        super(0);
        this.kind = kind;
        this.$input = $input;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final String $input = this.$input;
                // substringBefore falls back to the whole input, so "3x2" yields 3 and "5" yields
                // 5; a non-numeric part makes parseInt throw NumberFormatException.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf($input != null ? Integer.parseInt(kotlin.text.StringsKt.substringBefore($input, 'x', $input)) : 4, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                final String $input = this.$input;
                // Takes the text after the first 'x', so "3x2" yields 2, while "3x2x1" leaves
                // "2x1" and parseInt throws.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf($input != null ? Integer.parseInt(kotlin.text.StringsKt.substringAfter($input, 'x', $input)) : 2, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 2: {
                final String $input = this.$input;
                // Null becomes the empty string, so this state never starts as null.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf($input == null ? "" : $input, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            default:
                // Other kinds keep the input unchanged, including null.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(this.$input, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
