/*
 * Checks a StudioNode against fixed limits and throws IllegalArgumentException at the first value
 * that breaks one; otherwise it returns normally. It first walks the node's rules: their names,
 * condition and action counts, each condition's source and operand references, and each action's
 * value against its property. It then requires the clock, repeat, chart and clock-motion parts and
 * checks the pivot. Next come the clock's sizes, colors and zone, the repeat's count, direction,
 * spacing, colors and key, and the chart's binding, days and line width. The palette asset name is
 * checked last.
 */
package com.cyvinix.one4widgets.studio;

import com.google.android.gms.internal.ads.Xp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public abstract class StudioNodeValidator {
    // Bindings a chart may plot.
    public static final Set healthKeys = kotlin.collections.SetsKt.setOf(new String[]{"health.steps", "health.calories", "health.activeMinutes", "health.sleepMinutes", "health.heartRate"});

    // Throws IllegalArgumentException when the node's rules, clock, repeat, chart or palette are invalid.
    public static void validate(StudioNode node) {
        // At most eight rules are allowed; an empty list skips the rule loop and goes straight to
        // the node checks.
        if (!(node.getRules().size() <= 8)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        for (StudioRule rule : node.getRules()) {
            Intrinsics.checkNotNullParameter(rule, "rule");
            // A null join fails with the null-value message, which keeps it apart from the range
            // failures below.
            if (rule.getJoin() == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            int length = rule.getName().length();
            // Names must be 1 to 80 characters long, and a rule may hold at most seven extra
            // conditions, so eight once its own condition is added.
            if (!(1 <= length && length < 81) || !(rule.getConditions().size() <= 7)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            int size = rule.getActions().size();
            // Each rule needs one to eight actions and at most eight else actions; for example,
            // two actions and no else actions pass, while zero actions fail.
            if (!(1 <= size && size < 9) || !(rule.getElseActions().size() <= 8)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // The rule's own condition is checked together with its extra conditions.
            for (StudioRuleCondition studioRuleCondition : (ArrayList<StudioRuleCondition>) kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf(new StudioRuleCondition(rule.getSource(), rule.getTest(), rule.getOperand(), rule.getOperandSource())), rule.getConditions())) {
                // A condition with no test fails before its source is looked at.
                if (studioRuleCondition.getTest() == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // The nested checks reach continue only when all of them pass; any failed check
                // falls through to the one throw below. A source must be at most 120 characters
                // and must be either a key in WidgetGlobalKeys.allKeys or something
                // DesignValidator.isBindingReference accepts.
                if (!(studioRuleCondition.getSource().length() > 120)) {
                    List arrayList = WidgetGlobalKeys.allKeys;
                    boolean isSourceReference;
                    if (arrayList.contains(studioRuleCondition.getSource())) {
                        isSourceReference = true;
                    } else {
                        kotlin.text.Regex regex = DesignValidator.KEY_PATTERN;
                        isSourceReference = DesignValidator.isBindingReference(studioRuleCondition.getSource());
                    }
                    if (isSourceReference) {
                        if (!(studioRuleCondition.getOperand().length() > 500)) {
                            // An empty operand source passes once the operand is at most 500
                            // characters. A non-empty one must meet the same 120-character and
                            // reference rules as the source.
                            if (studioRuleCondition.getOperandSource().length() == 0) {
                                continue;
                            }
                            if (!(studioRuleCondition.getOperandSource().length() > 120)) {
                                boolean isTokenReference;
                                if (arrayList.contains(studioRuleCondition.getOperandSource())) {
                                    isTokenReference = true;
                                } else {
                                    kotlin.text.Regex regex2 = DesignValidator.KEY_PATTERN;
                                    isTokenReference = DesignValidator.isBindingReference(studioRuleCondition.getOperandSource());
                                }
                                if (isTokenReference) {
                                    continue;
                                }
                            }
                        }
                    }
                }
                // Reached by any condition that fails the source length, source reference, operand
                // length, operand-source length or operand-source reference check.
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Then-actions and else-actions go through one shared set of value checks.
            for (StudioRuleAction studioRuleAction : (ArrayList<StudioRuleAction>) kotlin.collections.CollectionsKt.plus(rule.getActions(), rule.getElseActions())) {
                if (studioRuleAction.getProperty() == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // Values longer than 2000 characters go to the throw in the else branch.
                if (!(studioRuleAction.getValue().length() > 2000)) {
                    RuleProperty property = studioRuleAction.getProperty();
                    int[] iArr = RuleEnumSwitchMaps.$SwitchMap$com$cyvinix$one4widgets$studio$RuleProperty;
                    // The switch map turns the property's ordinal into a case. Case 4 parses a
                    // color and case 5 needs a strict boolean. Case 6 accepts any value, and every
                    // other case must parse as a finite float.
                    switch (iArr[property.ordinal()]) {
                        case 4:
                            // The parsed color is discarded; only whether the call completes
                            // matters here.
                            StudioEditorHelpers.parseGlobalValue(GlobalType.COLOR, studioRuleAction.getValue());
                            break;
                        case 5:
                            // toBooleanStrict accepts only exactly "true" or "false" and throws
                            // IllegalArgumentException for anything else, so "True" or "1" fails.
                            kotlin.text.StringsKt.toBooleanStrict(studioRuleAction.getValue());
                            break;
                        case 6:
                            break;
                        default:
                            // Text that is not a number gives null, which fails with the
                            // null-value message.
                            Number parseNumber = kotlin.text.StringsKt.toFloatOrNull(studioRuleAction.getValue());
                            if (parseNumber == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            float floatValue = parseNumber.floatValue();
                            if (Float.isInfinite(floatValue) || Float.isNaN(floatValue)) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            // The numeric range depends on the switch map value, and all ranges
                            // are inclusive. Value 1 allows 0 to 1, value 2 allows 4 to 500, value
                            // 3 allows -36000 to 36000, and any other value allows -10000 to
                            // 10000. For example, 0.5 passes under 1 but fails under 2.
                            switch (iArr[studioRuleAction.getProperty().ordinal()]) {
                                case 1:
                                    if (0.0f <= floatValue && floatValue <= 1.0f) {
                                        break;
                                    } else {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                case 2:
                                    if (4.0f <= floatValue && floatValue <= 500.0f) {
                                        break;
                                    } else {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                case 3:
                                    if (-36000.0f <= floatValue && floatValue <= 36000.0f) {
                                        break;
                                    } else {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                                default:
                                    if (-10000.0f <= floatValue && floatValue <= 10000.0f) {
                                        break;
                                    } else {
                                        throw new IllegalArgumentException("Failed requirement.");
                                    }
                            }
                    }
                }
                else {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        }
        // These four parts must all be present before any of their fields are read below.
        if (node.getClock() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (node.getRepeat() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (node.getChart() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (node.getClockMotion() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // Each pivot must be finite and lie within 0 to 1 inclusive; for example, 1.5 fails.
        if (Float.isInfinite(node.getPivotX()) || Float.isNaN(node.getPivotX())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (Float.isInfinite(node.getPivotY()) || Float.isNaN(node.getPivotY())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.0f <= node.getPivotX() && node.getPivotX() <= 1.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.0f <= node.getPivotY() && node.getPivotY() <= 1.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        StudioClock clock2 = node.getClock();
        if (clock2.getHourStyle() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (clock2.getMinuteStyle() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (clock2.getDial() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (clock2.getNumbers() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        // The eleven clock measurements are boxed into one list, so a single loop rejects any
        // infinite or NaN value before the per-field range checks.
        List clockValues = kotlin.collections.CollectionsKt.listOf(new Float[]{clock2.getHourLength(), clock2.getMinuteLength(), clock2.getHourWidth(), clock2.getMinuteWidth(), clock2.getTail(), clock2.getHub(), clock2.getDialWidth(), clock2.getHourTick(), clock2.getMinuteTick(), clock2.getNumberSize(), clock2.getNumberInset()});
        if (!clockValues.isEmpty()) {
            Iterator it = clockValues.iterator();
            while (it.hasNext()) {
                float clockValue = ((Number) it.next()).floatValue();
                if (Float.isInfinite(clockValue) || Float.isNaN(clockValue)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            }
        }
        // Each range is inclusive at both ends, so an hour length of exactly 0.95 passes and 0.96
        // fails.
        if (!(0.05f <= clock2.getHourLength() && clock2.getHourLength() <= 0.95f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.05f <= clock2.getMinuteLength() && clock2.getMinuteLength() <= 0.95f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.005f <= clock2.getHourWidth() && clock2.getHourWidth() <= 0.3f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.005f <= clock2.getMinuteWidth() && clock2.getMinuteWidth() <= 0.3f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.0f <= clock2.getTail() && clock2.getTail() <= 0.5f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.0f <= clock2.getHub() && clock2.getHub() <= 0.25f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.002f <= clock2.getDialWidth() && clock2.getDialWidth() <= 0.1f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.0f <= clock2.getHourTick() && clock2.getHourTick() <= 0.4f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.0f <= clock2.getMinuteTick() && clock2.getMinuteTick() <= 0.3f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.05f <= clock2.getNumberSize() && clock2.getNumberSize() <= 0.4f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.1f <= clock2.getNumberInset() && clock2.getNumberInset() <= 0.65f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Colors are longs that must fit in 32 unsigned bits, from 0 to 0xFFFFFFFF; a negative
        // value or 0x100000000 fails.
        if (!(0 <= clock2.getDialColor() && clock2.getDialColor() < 0x100000000L)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0 <= clock2.getNumberColor() && clock2.getNumberColor() < 0x100000000L)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // A blank zone skips this check. Any other zone must equal one of TimeZone.getAvailableIDs
        // exactly, including case.
        if (!kotlin.text.StringsKt.isBlank(clock2.getZone())) {
            String[] availableIDs = TimeZone.getAvailableIDs();
            Intrinsics.checkNotNullExpressionValue(availableIDs, "getAvailableIDs(...)");
            if (!kotlin.collections.ArraysKt.contains(availableIDs, clock2.getZone())) {
                // This is the only failure here that carries its own message rather than the
                // generic requirement message.
                throw new IllegalArgumentException("Choose a valid time zone");
            }
        }
        StudioRepeat repeat = node.getRepeat();
        if (repeat.getSource() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (repeat.getDirection() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        int count = repeat.getCount();
        // The count must be 1 to 8, and a FREE direction is rejected whatever the count.
        if (!(1 <= count && count < 9) || !(repeat.getDirection() != StackMode.FREE)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Gap and padding must each be finite and lie within 0 to 100 inclusive.
        if (Float.isInfinite(repeat.getGap()) || Float.isNaN(repeat.getGap())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.0f <= repeat.getGap() && repeat.getGap() <= 100.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (Float.isInfinite(repeat.getPadding()) || Float.isNaN(repeat.getPadding())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.0f <= repeat.getPadding() && repeat.getPadding() <= 100.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Same 32-bit unsigned color rule as the clock colors.
        if (!(0 <= repeat.getSecondaryColor() && repeat.getSecondaryColor() < 0x100000000L)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0 <= repeat.getCardColor() && repeat.getCardColor() < 0x100000000L)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // An empty source key is allowed; any other key must match DesignValidator.KEY_PATTERN as
        // a whole.
        if (repeat.getSourceKey().length() != 0) {
            String sourceKey = repeat.getSourceKey();
            if (!DesignValidator.KEY_PATTERN.matches(sourceKey)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
        StudioChart chart = node.getChart();
        if (chart.getStyle() == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        if (!healthKeys.contains(chart.getBinding())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // Days run from 2 to 14, and the line width must be finite and lie within 0.5 to 20.
        if (!(2 <= chart.getDays() && chart.getDays() < 15)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (Float.isInfinite(chart.getLineWidth()) || Float.isNaN(chart.getLineWidth())) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        if (!(0.5f <= chart.getLineWidth() && chart.getLineWidth() <= 20.0f)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // An empty palette asset is allowed. Otherwise the name is passed to Xp.u along with a
        // pattern of 64 lowercase hex characters followed by ".webp", and the method throws when
        // that call returns false.
        if (node.getPaletteAsset().length() != 0) {
            String paletteAsset = node.getPaletteAsset();
            if (!Xp.u("[a-f0-9]{64}\\.webp", "compile(...)", paletteAsset, "input", paletteAsset)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
        }
    }
}
