/*
 * Exercises RuleListEditAction, which applies one edit to a rule list and passes the result to a
 * callback, and RuleConditionUpdater, which passes on a condition changed by one input. The
 * helpers capture what the callback receives, so a null from update means the callback never ran.
 * Branch 0 moves a rule up, 1 moves it down and 2 removes it.
 */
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
        // Index 2 up swaps c with b; index 0 down swaps a with b; index 1 removed drops b.
        assertEquals(Arrays.asList("a", "c", "b"), edit(rules, 2, 0));
        assertEquals(Arrays.asList("b", "a", "c"), edit(rules, 0, 1));
        assertEquals(Arrays.asList("a", "c"), edit(rules, 1, 2));
        // The source is a fixed-size list, so the edits worked on copies and left it as it was.
        assertEquals(Arrays.asList("a", "b", "c"), rules);
    }

    @Test
    public void removingOutsideTheListKeepsEveryRule() {
        // Index 5 is past the end of a two-rule list, so nothing is removed.
        assertEquals(Arrays.asList("a", "b"), edit(Arrays.asList("a", "b"), 5, 2));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void theFirstRuleCannotMoveUp() {
        // Moving index 0 up would swap with index -1.
        edit(Arrays.asList("a", "b"), 0, 0);
    }

    private static StudioRuleCondition update(StudioRuleCondition condition, int kind, Object input) {
        StudioRuleCondition[] out = new StudioRuleCondition[1];
        new RuleConditionUpdater(next -> {
            out[0] = next;
            return kotlin.Unit.INSTANCE;
        }, condition, kind).invoke(input);
        return out[0];
    }

    @Test
    public void conditionEditsChangeOnlyTheirField() {
        StudioRuleCondition condition = new StudioRuleCondition("battery.level", RuleTest.LESS, "20", "");
        // Kind 0 replaces the test; kinds 1 and 2 both write the third field, kind 1 as the text
        // of a boolean.
        assertEquals(new StudioRuleCondition("battery.level", RuleTest.GREATER_EQUAL, "20", ""), update(condition, 0, RuleTest.GREATER_EQUAL));
        assertEquals(new StudioRuleCondition("battery.level", RuleTest.LESS, "true", ""), update(condition, 1, true));
        assertEquals(new StudioRuleCondition("battery.level", RuleTest.LESS, "35", ""), update(condition, 2, "35"));
    }

    @Test
    public void overlongOperandsAreIgnored() {
        StudioRuleCondition condition = new StudioRuleCondition();
        // 501 characters is over the limit, so the callback is not called; 500 is accepted whole.
        assertEquals(null, update(condition, 2, new String(new char[501]).replace('\0', 'x')));
        assertEquals(500, update(condition, 2, new String(new char[500]).replace('\0', 'x')).getOperand().length());
    }
}
