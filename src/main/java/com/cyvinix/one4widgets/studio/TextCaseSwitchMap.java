package com.cyvinix.one4widgets.studio;

/**
 * The switch map TextStyling.applyTextCase switches on (the form javac gives a switch over an
 * enum of another class): AS_TYPED 1 (the text as typed), UPPER 2, LOWER 3, TITLE 4 (each word
 * capitalised), in the order of TextCase.
 */
public final class TextCaseSwitchMap {
    public static final int[] $SwitchMap$com$cyvinix$one4widgets$studio$TextCase;

    static {
        int[] map = new int[TextCase.values().length];
        map[TextCase.AS_TYPED.ordinal()] = 1;
        map[TextCase.UPPER.ordinal()] = 2;
        map[TextCase.LOWER.ordinal()] = 3;
        map[TextCase.TITLE.ordinal()] = 4;
        $SwitchMap$com$cyvinix$one4widgets$studio$TextCase = map;
    }

    private TextCaseSwitchMap() {
    }
}
