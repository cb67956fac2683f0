package com.cyvinix.one4widgets.studio;

/** Parse error whose message ends with the 1-based column where it occurred. */
public final class ColumnSyntaxException extends IllegalArgumentException {
    public ColumnSyntaxException(final String message, final int column) {
        // The column arrives 0-based and is shown 1-based: column 0 prints as "(column 1)".
        super(message + " (column " + (column + 1) + ")");
    }
}
