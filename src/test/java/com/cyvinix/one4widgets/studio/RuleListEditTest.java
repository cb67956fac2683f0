package com.cyvinix.one4widgets.studio;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class RuleListEditTest {
    private static List<Object> edit(List<String> rules, int index, int branch) {
        List<Object> out = new ArrayList<>();
        new RuleListEditAction(list -> {
            out.addAll((List<?>) list);
            return kotlin.Unit.INSTANCE;
        }, rules, index, branch).invoke();
        return out;
    }

    @Test
    public void rulesMoveUpDownAndAreRemovedOnCopies() {
        List<String> rules = Arrays.asList("a", "b", "c");
        assertEquals(Arrays.asList("a", "c", "b"), edit(rules, 2, 0));
        assertEquals(Arrays.asList("b", "a", "c"), edit(rules, 0, 1));
        assertEquals(Arrays.asList("a", "c"), edit(rules, 1, 2));
        assertEquals(Arrays.asList("a", "b", "c"), rules);
    }

    @Test
    public void removingOutsideTheListKeepsEveryRule() {
        assertEquals(Arrays.asList("a", "b"), edit(Arrays.asList("a", "b"), 5, 2));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void theFirstRuleCannotMoveUp() {
        edit(Arrays.asList("a", "b"), 0, 0);
    }
}
