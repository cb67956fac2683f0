/*
 * Type-checks and evaluates a small formula language over data snapshots. tokenize turns source
 * text into positioned tokens, and parse hands them to a Parser and caches the resulting
 * ScriptProgram keyed by the source string. typeOf checks a tree against a map from variable names
 * to types. evaluateNode walks the same tree against a DataSnapshot, fetching variables through a
 * lookup function and spending one EvalBudget step per node, so the size of the work is bounded.
 * Helpers build such a type map from a document, turn raw data keys into typed values, write
 * values back as source literals, and rename identifiers inside source text.
 */
package com.cyvinix.one4widgets.studio;

import app.widget3.TypedLruMap;
import app.exception.ParcelException;
import lambdas.DrawLambda;
import evaluation.EvalBudget;
import parsing.Parser;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ExpressionEngine {

    /**
     * Shared instance whose synchronized parse method the static evaluate and tryEvaluate entry
     * points go through, so every parse from them locks the same monitor before touching CACHE.
     */
    public static final ExpressionEngine INSTANCE = new ExpressionEngine();
    /**
     * Parsed programs keyed by the exact source string. Within this class it is read and written
     * only inside the synchronized parse method, and only successful parses are stored.
     */
    public static final TypedLruMap CACHE = new TypedLruMap(0.75F, 64, 2, true);
    /**
     * Holds the same seventeen function names that the switch statements in typeOf and
     * evaluateNode accept. A name added to those switches and left out here, or the other way
     * round, makes the three disagree.
     */
    public static final List<String> FUNCTION_NAMES = kotlin.collections.CollectionsKt.listOf(new String[]{
            "formatTime", "formatNumber", "min", "max", "clamp", "round", "floor", "ceil", "abs",
            "length", "upper", "lower", "color", "number", "date", "text", "coalesce"
    });

    /**
     * Works out a node's static type by recursing into its children first, so an error deep in the
     * tree surfaces before the parent's own rule is checked. The map must hold a type for every
     * referenced variable, such as the map buildTypeMap returns; a missing key throws with the
     * reference's position.
     */
    public static final GlobalType typeOf(Map map, StudioAbstractBase expression) {
        if (expression instanceof LiteralValue) {
            return ((LiteralValue) expression).value.type;
        }
        if (expression instanceof ReferenceKey) {
            ReferenceKey reference = (ReferenceKey) expression;
            GlobalType type = (GlobalType) map.get(reference.key);
            if (type == null) {
                throw new ColumnSyntaxException("Unknown variable: " + reference.key, reference.at);
            }
            return type;
        }
        if (expression instanceof UnaryExpression) {
            UnaryExpression unary = (UnaryExpression) expression;
            GlobalType type = typeOf(map, unary.value);
            // The "!" operator needs a TOGGLE operand and any other unary operator needs a NUMBER,
            // so -true and !5 are both rejected. The result type equals the operand type.
            if (type != ("!".equals(unary.operator) ? GlobalType.TOGGLE : GlobalType.NUMBER)) {
                throw new IllegalArgumentException("Incorrect unary operand type");
            }
            return type;
        }
        if (expression instanceof ChoiceNode) {
            ChoiceNode choice = (ChoiceNode) expression;
            // Both branches are checked even though evaluation later runs only one of them, so a
            // badly typed branch is rejected even when it could never be chosen.
            if (typeOf(map, choice.condition) != GlobalType.TOGGLE) {
                throw new IllegalArgumentException("Condition must be true or false");
            }
            GlobalType yes = typeOf(map, choice.yes);
            if (yes != typeOf(map, choice.no)) {
                throw new IllegalArgumentException("Both branches need the same type");
            }
            return yes;
        }
        if (expression instanceof BinaryExpression) {
            BinaryExpression binary = (BinaryExpression) expression;
            GlobalType left = typeOf(map, binary.left);
            GlobalType right = typeOf(map, binary.right);
            String operator = binary.operator;
            switch (operator) {
                case "&&":
                case "||":
                    // The second test, right != left, together with the first, forces both sides
                    // to be TOGGLE.
                    if (left != GlobalType.TOGGLE || right != left) {
                        throw new IllegalArgumentException("Use true or false with " + operator);
                    }
                    return GlobalType.TOGGLE;
                case "==":
                case "!=":
                    if (left != right) {
                        throw new IllegalArgumentException("Compare values of the same type");
                    }
                    return GlobalType.TOGGLE;
                case "<":
                case ">":
                case "<=":
                case ">=":
                    // Ordering works only on two NUMBERs or two DATEs. A DATE compared with a
                    // NUMBER fails because right must equal left.
                    if (!kotlin.collections.CollectionsKt.listOf(new GlobalType[]{GlobalType.NUMBER, GlobalType.DATE}).contains(left) || right != left) {
                        throw new IllegalArgumentException("Compare two numbers or dates");
                    }
                    return GlobalType.TOGGLE;
                case "+":
                    // Mixing kinds is rejected, so "a" + 1 fails here rather than being coerced.
                    // Two strings join and two numbers add.
                    if (left != right
                            || !kotlin.collections.CollectionsKt.listOf(new GlobalType[]{GlobalType.NUMBER, GlobalType.STRING}).contains(left)) {
                        throw new IllegalArgumentException("Add two numbers or two strings");
                    }
                    return left;
                default:
                    // Covers "-", "*", "/" and "%" and any other binary operator string the parser
                    // produces. Both sides must be NUMBER.
                    if (left != GlobalType.NUMBER || right != left) {
                        throw new IllegalArgumentException("Arithmetic needs numbers");
                    }
                    return GlobalType.NUMBER;
            }
        }
        // Only a Call is left once literals, references, unary, choice and binary nodes are
        // handled; any other node type throws here.
        if (!(expression instanceof Call)) {
            throw new ParcelException(0, 0);
        }
        Call call = (Call) expression;
        ArrayList args = call.args;
        ArrayList<GlobalType> types = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(args, 10));
        // Every argument is typed before the function name is looked at, so a bad argument fails
        // even inside an unknown function.
        for (Object argument : args) {
            types.add(typeOf(map, (StudioAbstractBase) argument));
        }
        switch (call.name) {
            case "length":
                checkArgTypes(types, call, GlobalType.STRING);
                return GlobalType.NUMBER;
            case "number":
                // number and text accept a single argument of any type; only the count is checked.
                if (types.size() != 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                return GlobalType.NUMBER;
            case "coalesce":
                // coalesce needs its fallback to have the same type as its first value, so its
                // result type is the type of the first argument.
                if (types.size() != 2 || types.get(0) != types.get(1)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                return types.get(0);
            case "abs":
            case "ceil":
            case "floor":
            case "round":
                checkArgTypes(types, call, GlobalType.NUMBER);
                return GlobalType.NUMBER;
            case "max":
            case "min":
                checkArgTypes(types, call, GlobalType.NUMBER, GlobalType.NUMBER);
                return GlobalType.NUMBER;
            case "date":
                checkArgTypes(types, call, GlobalType.STRING);
                return GlobalType.DATE;
            case "text":
                if (types.size() != 1) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                return GlobalType.STRING;
            case "clamp":
                checkArgTypes(types, call, GlobalType.NUMBER, GlobalType.NUMBER, GlobalType.NUMBER);
                return GlobalType.NUMBER;
            case "color":
                checkArgTypes(types, call, GlobalType.STRING);
                return GlobalType.COLOR;
            case "lower":
            case "upper":
                checkArgTypes(types, call, GlobalType.STRING);
                return GlobalType.STRING;
            case "formatTime":
                checkArgTypes(types, call, GlobalType.DATE, GlobalType.STRING);
                return GlobalType.STRING;
            case "formatNumber": {
                int size = types.size();
                // formatNumber takes one or two NUMBER arguments. For example formatNumber(x) and
                // formatNumber(x, 2) pass, while formatNumber(x, "2") or three arguments reach the
                // throw below.
                if (1 <= size && size < 3) {
                    boolean allNumbers = true;
                    for (GlobalType type : types) {
                        if (type != GlobalType.NUMBER) {
                            allNumbers = false;
                            break;
                        }
                    }
                    if (allNumbers) {
                        return GlobalType.STRING;
                    }
                }
                throw new IllegalArgumentException("Failed requirement.");
            }
            default:
                throw new IllegalStateException("Unknown function");
        }
    }

    /**
     * Compares the whole list, so both count and order must match exactly. For example max(1, "a")
     * gives [NUMBER, STRING], which is not equal to [NUMBER, NUMBER], and throws.
     */
    public static final void checkArgTypes(ArrayList list, Call call, GlobalType... expected) {
        if (!list.equals(kotlin.collections.ArraysKt.toList(expected))) {
            throw new IllegalArgumentException("Incorrect arguments for " + call.name);
        }
    }

    /**
     * Evaluates one node recursively and returns a FormulaValue. Variables come only from lookup;
     * data supplies the locale for text and format operations. Types are not rechecked here beyond
     * a few guards, so callers are expected to have run typeOf if they want static errors.
     */
    public static FormulaValue evaluateNode(StudioAbstractBase expression, DataSnapshot data, EvalBudget budget, kotlin.jvm.functions.Function1 lookup) {
        // Every visited node uses up one step of the budget
        int remaining = --budget.remaining;
        // With a fresh budget of 2048, the call that visits the 2049th node sees -1 and throws.
        // Nodes skipped by short-circuiting or by the unchosen branch cost nothing.
        if (remaining < 0) {
            throw new ColumnSyntaxException("Expression budget exceeded", 0);
        }
        if (expression instanceof LiteralValue) {
            return ((LiteralValue) expression).value;
        }
        if (expression instanceof ReferenceKey) {
            return (FormulaValue) lookup.invoke(((ReferenceKey) expression).key);
        }
        if (expression instanceof UnaryExpression) {
            UnaryExpression unary = (UnaryExpression) expression;
            FormulaValue value = evaluateNode(unary.value, data, budget, lookup);
            String operator = unary.operator;
            if ("!".equals(operator)) {
                // The result is stored as the text "true" or "false" from String.valueOf, the same
                // form every TOGGLE result in this method uses.
                return new FormulaValue(GlobalType.TOGGLE, String.valueOf(!value.asBoolean()));
            }
            if ("-".equals(operator)) {
                double negated = -value.asDouble();
                if (Double.isInfinite(negated) || Double.isNaN(negated)) {
                    throw new IllegalArgumentException("Result is not finite");
                }
                return new FormulaValue(GlobalType.NUMBER, String.valueOf(negated));
            }
            // Any unary operator other than "!" and "-" just returns the operand as a number after
            // the finiteness check.
            double number = value.asDouble();
            if (Double.isInfinite(number) || Double.isNaN(number)) {
                throw new IllegalArgumentException("Result is not finite");
            }
            return new FormulaValue(GlobalType.NUMBER, String.valueOf(number));
        }
        if (expression instanceof ChoiceNode) {
            ChoiceNode choice = (ChoiceNode) expression;
            // Only the chosen branch is evaluated, so an error or heavy cost in the other branch
            // never happens.
            if (evaluateNode(choice.condition, data, budget, lookup).asBoolean()) {
                return evaluateNode(choice.yes, data, budget, lookup);
            }
            return evaluateNode(choice.no, data, budget, lookup);
        }
        if (expression instanceof BinaryExpression) {
            BinaryExpression binary = (BinaryExpression) expression;
            FormulaValue leftValue = evaluateNode(binary.left, data, budget, lookup);
            String operator = binary.operator;

            // Short-circuit logical operators before evaluating the right side
            if ("&&".equals(operator) && !leftValue.asBoolean()) {
                return new FormulaValue(GlobalType.TOGGLE, String.valueOf(false));
            }
            if ("||".equals(operator) && leftValue.asBoolean()) {
                return new FormulaValue(GlobalType.TOGGLE, String.valueOf(true));
            }

            FormulaValue rightValue = evaluateNode(binary.right, data, budget, lookup);

            switch (operator) {
                case "%": {
                    // A zero divisor is reported with its own message before dividing. Otherwise x
                    // % 0 would give NaN and x / 0 would give an infinity, which would only meet
                    // the generic not-finite error.
                    if (rightValue.asDouble() == 0.0) {
                        throw new IllegalArgumentException("Cannot divide by zero");
                    }
                    double result = leftValue.asDouble() % rightValue.asDouble();
                    if (Double.isInfinite(result) || Double.isNaN(result)) {
                        throw new IllegalArgumentException("Result is not finite");
                    }
                    return new FormulaValue(GlobalType.NUMBER, String.valueOf(result));
                }
                case "*": {
                    double leftNumber = leftValue.asDouble();
                    double result = rightValue.asDouble() * leftNumber;
                    // Every numeric result is checked for overflow or NaN. For example 1e308 * 10
                    // becomes Infinity and throws, so no infinite or NaN value is ever returned.
                    if (Double.isInfinite(result) || Double.isNaN(result)) {
                        throw new IllegalArgumentException("Result is not finite");
                    }
                    return new FormulaValue(GlobalType.NUMBER, String.valueOf(result));
                }
                case "+": {
                    // Strings are joined only when both sides are STRING; in any other case both
                    // sides are read as doubles. The joined text is cut to 2000 characters, so two
                    // 1500-character strings give 2000.
                    if (leftValue.type == GlobalType.STRING && rightValue.type == GlobalType.STRING) {
                        String joined = leftValue.text + rightValue.text;
                        return new FormulaValue(GlobalType.STRING, kotlin.text.StringsKt.take(joined, 2000));
                    }
                    double leftNumber = leftValue.asDouble();
                    double result = rightValue.asDouble() + leftNumber;
                    if (Double.isInfinite(result) || Double.isNaN(result)) {
                        throw new IllegalArgumentException("Result is not finite");
                    }
                    return new FormulaValue(GlobalType.NUMBER, String.valueOf(result));
                }
                case "-": {
                    double result = leftValue.asDouble() - rightValue.asDouble();
                    if (Double.isInfinite(result) || Double.isNaN(result)) {
                        throw new IllegalArgumentException("Result is not finite");
                    }
                    return new FormulaValue(GlobalType.NUMBER, String.valueOf(result));
                }
                case "/": {
                    if (rightValue.asDouble() == 0.0) {
                        throw new IllegalArgumentException("Cannot divide by zero");
                    }
                    double result = leftValue.asDouble() / rightValue.asDouble();
                    if (Double.isInfinite(result) || Double.isNaN(result)) {
                        throw new IllegalArgumentException("Result is not finite");
                    }
                    return new FormulaValue(GlobalType.NUMBER, String.valueOf(result));
                }
                case "<":
                case ">":
                case "<=":
                case ">=": {
                    // Dates and numbers are both compared through asDouble. Date values are
                    // millisecond counts, as the formatTime branch also treats them.
                    double leftNumber = leftValue.asDouble();
                    double rightNumber = rightValue.asDouble();
                    boolean result;
                    switch (operator) {
                        case "<":
                            result = leftNumber < rightNumber;
                            break;
                        case ">":
                            result = leftNumber > rightNumber;
                            break;
                        case "<=":
                            result = leftNumber <= rightNumber;
                            break;
                        default:
                            result = leftNumber >= rightNumber;
                    }
                    return new FormulaValue(GlobalType.TOGGLE, String.valueOf(result));
                }
                case "==":
                case "!=": {
                    // Unlike the numeric operators, equality rechecks the runtime types, so a
                    // mismatch throws even when typeOf was skipped.
                    if (leftValue.type != rightValue.type) {
                        throw new IllegalArgumentException("Compare values of the same type");
                    }
                    boolean equal;
                    if (!leftValue.equals(rightValue)) {
                        // When equals reports a difference, two NUMBER values still count as equal
                        // if their doubles match, so differently written but equal numbers compare
                        // equal.
                        equal = leftValue.type == GlobalType.NUMBER && leftValue.asDouble() == rightValue.asDouble();
                    } else {
                        equal = true;
                    }
                    // Compares the equality outcome with whether the operator is "==": for "=="
                    // the outcome is kept, and for "!=" it is inverted.
                    boolean result = equal == "==".equals(operator);
                    return new FormulaValue(GlobalType.TOGGLE, String.valueOf(result));
                }
                case "&&":
                case "||":
                    // Only reached when the left side did not decide the answer: for && the left
                    // was true, for || it was false. Either way the result is the right side read
                    // as a boolean.
                    return new FormulaValue(GlobalType.TOGGLE, String.valueOf(rightValue.asBoolean()));
                default:
                    throw new IllegalStateException("Unknown operator");
            }
        }
        if (!(expression instanceof Call)) {
            throw new ParcelException(0, 0);
        }
        Call call = (Call) expression;
        ArrayList args = call.args;

        // coalesce is handled before the loop that evaluates all arguments, because its second
        // argument must be evaluated only when the first one fails.
        if ("coalesce".equals(call.name)) {
            if (args.size() != 2) {
                throw new IllegalArgumentException("coalesce expects two values");
            }
            Object result;
            // Any Throwable from the first argument, including an unknown variable or a divide by
            // zero, is turned into a Result failure instead of escaping.
            try {
                result = evaluateNode((StudioAbstractBase) args.get(0), data, budget, lookup);
            } catch (Throwable e) {
                result = kotlin.ResultKt.createFailure(e);
            }
            Throwable failure = result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
            if (failure != null) {
                String message = failure.getMessage();
                // An exhausted budget is never replaced by the fallback value
                if (kotlin.text.StringsKt.startsWith(message == null ? "" : message, "Expression budget exceeded", false)) {
                    // Rethrows the original exception unchanged, whatever its declared type, so
                    // the caller sees exactly the budget error raised deeper in the tree.
                    throw ExpressionEngine.<RuntimeException>sneakyThrow(failure);
                }
                // The fallback runs on the same budget, so steps already spent on the failed first
                // argument still count against it.
                result = evaluateNode((StudioAbstractBase) args.get(1), data, budget, lookup);
            }
            return (FormulaValue) result;
        }

        ArrayList<FormulaValue> values = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(args, 10));
        // All other functions evaluate every argument, left to right, before their own checks, so
        // argument errors and budget use happen first.
        for (Object argument : args) {
            values.add(evaluateNode((StudioAbstractBase) argument, data, budget, lookup));
        }

        String name = call.name;
        switch (name) {
            case "length": {
                checkArgCount(values, call, 1);
                if (values.get(0).type != GlobalType.STRING) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // The count of UTF-16 characters as a double, so "abc" gives 3.0.
                double length = values.get(0).text.length();
                if (Double.isInfinite(length) || Double.isNaN(length)) {
                    throw new IllegalArgumentException("Result is not finite");
                }
                return new FormulaValue(GlobalType.NUMBER, String.valueOf(length));
            }
            case "number":
                checkArgCount(values, call, 1);
                // Converts the argument's string form to a typed value through
                // StudioEditorHelpers.parseGlobalValue. The date and color branches below use the
                // same helper with their own types.
                return StudioEditorHelpers.parseGlobalValue(GlobalType.NUMBER, values.get(0).asString());
            case "abs":
            case "ceil":
            case "floor":
            case "round": {
                checkArgCount(values, call, 1);
                double number = values.get(0).asDouble();
                double result;
                switch (name) {
                    case "round":
                        // Math.rint rounds halves to the even neighbour, so round(2.5) gives 2.0
                        // and round(3.5) gives 4.0.
                        result = Math.rint(number);
                        break;
                    case "floor":
                        result = Math.floor(number);
                        break;
                    case "ceil":
                        result = Math.ceil(number);
                        break;
                    default:
                        result = Math.abs(number);
                }
                if (Double.isInfinite(result) || Double.isNaN(result)) {
                    throw new IllegalArgumentException("Result is not finite");
                }
                return new FormulaValue(GlobalType.NUMBER, String.valueOf(result));
            }
            case "max":
            case "min": {
                checkArgCount(values, call, 2);
                double result;
                if ("min".equals(name)) {
                    result = Math.min(values.get(0).asDouble(), values.get(1).asDouble());
                } else {
                    result = Math.max(values.get(0).asDouble(), values.get(1).asDouble());
                }
                if (Double.isInfinite(result) || Double.isNaN(result)) {
                    throw new IllegalArgumentException("Result is not finite");
                }
                return new FormulaValue(GlobalType.NUMBER, String.valueOf(result));
            }
            case "date":
                checkArgCount(values, call, 1);
                return StudioEditorHelpers.parseGlobalValue(GlobalType.DATE, values.get(0).asString());
            case "text": {
                checkArgCount(values, call, 1);
                String text = values.get(0).asString();
                // text accepts any value type, turns it into its string form and cuts it to 2000
                // characters.
                return new FormulaValue(GlobalType.STRING, kotlin.text.StringsKt.take(text, 2000));
            }
            case "clamp": {
                checkArgCount(values, call, 3);
                // coerceIn pins the value into [min, max], so clamp(15, 0, 10) gives 10. Kotlin's
                // coerceIn throws IllegalArgumentException when min is greater than max.
                double result = kotlin.ranges.RangesKt.coerceIn(values.get(0).asDouble(), values.get(1).asDouble(), values.get(2).asDouble());
                if (Double.isInfinite(result) || Double.isNaN(result)) {
                    throw new IllegalArgumentException("Result is not finite");
                }
                return new FormulaValue(GlobalType.NUMBER, String.valueOf(result));
            }
            case "color":
                checkArgCount(values, call, 1);
                return StudioEditorHelpers.parseGlobalValue(GlobalType.COLOR, values.get(0).text);
            case "lower":
            case "upper": {
                checkArgCount(values, call, 1);
                if (values.get(0).type != GlobalType.STRING) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                String converted;
                if ("upper".equals(name)) {
                    // Case conversion uses the snapshot's locale, so results follow that locale's
                    // case rules, and the result is cut to 2000 characters.
                    converted = values.get(0).text.toUpperCase(data.locale);
                } else {
                    converted = values.get(0).text.toLowerCase(data.locale);
                }
                return new FormulaValue(GlobalType.STRING, kotlin.text.StringsKt.take(converted, 2000));
            }
            case "formatTime": {
                checkArgCount(values, call, 2);
                if (values.get(0).type == GlobalType.DATE && values.get(1).type == GlobalType.STRING) {
                    // Patterns longer than 80 characters are refused before SimpleDateFormat is
                    // built. SimpleDateFormat itself throws IllegalArgumentException for a pattern
                    // it cannot parse.
                    if (values.get(1).text.length() > 80) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    String pattern = values.get(1).text;
                    DateFormat format = new SimpleDateFormat(pattern, data.locale);
                    // The date's value is read as epoch milliseconds; the cast to long drops any
                    // fractional part.
                    long millis = (long) values.get(0).asDouble();
                    String formatted = format.format(new Date(millis));
                    return new FormulaValue(GlobalType.STRING, kotlin.text.StringsKt.take(formatted, 2000));
                }
                throw new IllegalArgumentException("formatTime expects a date and a format");
            }
            case "formatNumber": {
                int size = values.size();
                if (1 > size || size >= 3) {
                    throw new IllegalArgumentException("formatNumber expects one or two arguments");
                }
                int digits;
                if (values.size() == 2) {
                    // The optional second argument sets how many fraction digits are shown. It is
                    // truncated to an int and pinned to 0..8, so 20 becomes 8 and -1 becomes 0.
                    digits = kotlin.ranges.RangesKt.coerceIn((int) values.get(1).asDouble(), 0, 8);
                } else {
                    digits = 0;
                }
                // Minimum and maximum fraction digits are both set to the same count, so
                // formatNumber(3.14159, 2) always shows exactly two places, such as 3.14 with the
                // locale's decimal separator and grouping.
                NumberFormat numberFormat = NumberFormat.getNumberInstance(data.locale);
                numberFormat.setMinimumFractionDigits(digits);
                numberFormat.setMaximumFractionDigits(digits);
                String formatted = numberFormat.format(values.get(0).asDouble());
                return new FormulaValue(GlobalType.STRING, kotlin.text.StringsKt.take(formatted, 2000));
            }
            default:
                throw new IllegalStateException("Unknown function");
        }
    }

    /**
     * Checks only the number of evaluated arguments; the branches that call it do their own type
     * checks where they need them.
     */
    public static final void checkArgCount(ArrayList args, Call call, int expected) {
        if (args.size() != expected) {
            throw new IllegalArgumentException(call.name + " expects " + expected + " arguments");
        }
    }

    /**
     * Runs a parsed program from its root with the caller's budget and lookup, so one budget can
     * be shared across several programs.
     */
    public static FormulaValue evaluate(ScriptProgram program, DataSnapshot data, EvalBudget budget, kotlin.jvm.functions.Function1 lookup) {
        return evaluateNode(program.root, data, budget, lookup);
    }

    /**
     * Evaluates the source against the data with a fresh budget, or the given one, looking
     * variables up in the data; any parse or evaluation failure is thrown.
     */
    public static FormulaValue evaluate(String source, DataSnapshot data) {
        return evaluate(source, data, new EvalBudget(2048));
    }

    public static FormulaValue evaluate(String source, DataSnapshot data, EvalBudget budget) {
        // Parses through the shared instance's cache and looks variables up through a DrawLambda
        // built from the instance, 25 and the snapshot. Parse and evaluation errors propagate to
        // the caller.
        return evaluate(INSTANCE.parse(source), data, budget, new DrawLambda(INSTANCE, 25, data));
    }

    /**
     * Returns either a FormulaValue or a kotlin Result failure object, so callers must check which
     * one they received before casting.
     */
    public static Object tryEvaluate(String source, DataSnapshot data) {
        return INSTANCE.evaluateSafely(source, data, new EvalBudget(2048));
    }

    /**
     * Writes a value back as source text that tokenize can read again. Backslashes are escaped
     * first so that the backslashes added for quotes, newlines and tabs are not doubled; for
     * example, the text a"b becomes "a\"b".
     */
    public static String toLiteral(FormulaValue value) {
        String text = value.text;
        String quoted = "\""
                + kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(text, "\\", "\\\\", false), "\"", "\\\"", false), "\n", "\\n", false), "\t", "\\t", false)
                + "\"";
        String prefix;
        switch (value.type) {
            // COLOR and DATE values are wrapped in calls, such as color("...") and date("..."), so
            // that reparsing rebuilds the same type. Other non-string values, such as numbers and
            // toggles, are written as their raw text.
            case COLOR:
                prefix = "color(";
                break;
            case DATE:
                prefix = "date(";
                break;
            case STRING:
                return quoted;
            default:
                return text;
        }
        return prefix + quoted + ")";
    }

    /**
     * Looks a key up in three places, in order: values already typed in the snapshot, then the
     * special clock.now key, which becomes a DATE from the snapshot timestamp, then raw strings
     * parsed with the key's declared type. An entry in typed therefore overrides both of the
     * others.
     */
    public static FormulaValue resolveValue(String key, DataSnapshot data) {
        FormulaValue typed = (FormulaValue) data.typed.get(key);
        if (typed != null) {
            return typed;
        }
        if (key.equals("clock.now")) {
            return new FormulaValue(GlobalType.DATE, String.valueOf(data.timestamp));
        }
        String raw = data.values.get(key);
        if (raw == null) {
            // Missing keys throw with position 0, because this lookup has no source position to
            // report.
            throw new ColumnSyntaxException("Unavailable value: ".concat(key), 0);
        }
        return StudioEditorHelpers.parseGlobalValue(WidgetGlobalKeys.typeOf(key), raw);
    }

    /**
     * Renames identifiers in source text using the map from old name to new text. Because quoted
     * text becomes string tokens, matching words inside quotes are left alone. For example, with a
     * mapped to x.y, the source a + "a" becomes x.y + "a". Tokenizing errors propagate.
     */
    public static String substituteIdentifiers(String source, Map map) {
        if (kotlin.text.StringsKt.isBlank(source)) {
            return source;
        }
        ArrayList tokens = tokenize(source);
        ArrayList matches = new ArrayList<>();
        for (Object item : tokens) {
            Token token = (Token) item;
            // Whole identifier tokens must match a map key exactly, so with a key a the identifier
            // ab is not replaced.
            if ("identifier".equals(token.kind) && map.containsKey(token.text)) {
                matches.add(item);
            }
        }
        // Replace from the end so earlier token positions stay valid
        ListIterator positions = matches.listIterator(matches.size());
        while (positions.hasPrevious()) {
            Token token = (Token) positions.previous();
            int start = token.at;
            String text = token.text;
            // Replaces exactly the token's span, from its start position through the length of its
            // text, with the mapped value, which must be a CharSequence.
            source = kotlin.text.StringsKt.replaceRange(source, start, text.length() + start, (CharSequence) kotlin.collections.MapsKt.getValue(map, text)).toString();
        }
        return source;
    }

    /**
     * Collects the type of every variable an expression in the document may reference: built-in
     * keys, globals prefixed with globals. and also colors. for COLOR globals, state prefixed with
     * state., and source fields as sources.<source>.<field>. A later put for an identical key
     * replaces the earlier type.
     */
    public static Map<String, GlobalType> buildTypeMap(WidgetDocument doc) {
        kotlin.collections.builders.MapBuilder types = new kotlin.collections.builders.MapBuilder();
        for (String key : (List<String>) WidgetGlobalKeys.allKeys) {
            types.put(key, WidgetGlobalKeys.typeOf(key));
        }
        for (StudioGlobal global : doc.getGlobals()) {
            types.put("globals." + global.getKey(), global.getType());
            if (global.getType() == GlobalType.COLOR) {
                types.put("colors." + global.getKey(), global.getType());
            }
        }
        for (StudioGlobal global : doc.getStates()) {
            types.put("state." + global.getKey(), global.getType());
        }
        for (StudioSource source : doc.getSources()) {
            for (StudioSourceField field : source.getFields()) {
                types.put("sources." + source.getKey() + "." + field.getKey(), field.getType());
            }
        }
        return (Map<String, GlobalType>) types.build();
    }

    /**
     * Splits source text into tokens of kind string, number, identifier or the operator itself,
     * each carrying its start position, and finishes with an end token. Any character outside
     * these forms throws with its position.
     */
    public static ArrayList tokenize(String s) {
        ArrayList list = new ArrayList<>();
        int i = 0;
        while (i < s.length()) {
            char charAt = s.charAt(i);
            if (kotlin.text.CharsKt.isWhitespace(charAt)) {
                i++;
                continue;
            }

            // Text may be quoted with either quote mark and closes only at the same mark, so 'say
            // "hi"' keeps the inner double quotes as plain characters.
            if (charAt == '"' || charAt == '\'') {
                int end = i + 1;
                StringBuilder builder = new StringBuilder();
                boolean closed = true;
                while (true) {
                    if (end >= s.length()) {
                        closed = false;
                        break;
                    }
                    int next = end + 1;
                    char current = s.charAt(end);
                    if (current == charAt) {
                        end = next;
                        break;
                    }
                    if (current == '\\') {
                        // A backslash that is the last character cannot start an escape, so it is
                        // reported at the backslash.
                        if (next == s.length()) {
                            throw new ColumnSyntaxException("Incomplete escape", end);
                        }
                        end += 2;
                        char escaped = s.charAt(next);
                        if (escaped == 'n') {
                            escaped = '\n';
                        } else if (escaped == 't') {
                            escaped = '\t';
                        } else if (escaped != '\\' && escaped != '"' && escaped != '\'') {
                            throw new ColumnSyntaxException("Unsupported escape", next);
                        }
                        builder.append(escaped);
                        continue;
                    }
                    builder.append(current);
                    end = next;
                }
                if (!closed) {
                    throw new ColumnSyntaxException("Close the quoted text", i);
                }
                addToken(list, "string", builder.toString(), i);
                i = end;
                continue;
            }

            // A number may start with a digit or with a dot followed by a digit, so .5 is a number
            // while a lone dot falls through to the operator checks.
            boolean startsNumber = Character.isDigit(charAt);
            if (!startsNumber && charAt == '.') {
                int next = i + 1;
                startsNumber = next < s.length() && Character.isDigit(s.charAt(next));
            }
            if (startsNumber) {
                int end;
                // Digits and dots are taken greedily and then checked as a whole, so 1.2.3 is
                // consumed as one token and rejected as an invalid number. The letter in 1e5 is
                // not consumed, so it gives the number 1 followed by the identifier e5.
                for (end = i + 1; end < s.length() && (Character.isDigit(s.charAt(end)) || s.charAt(end) == '.'); end++) {
                }
                String text = s.substring(i, end);
                Double number = kotlin.text.StringsKt.toDoubleOrNull(text);
                double doubleValue;
                if (number == null || Double.isInfinite(doubleValue = number.doubleValue()) || Double.isNaN(doubleValue)) {
                    throw new ColumnSyntaxException("Invalid number", i);
                }
                addToken(list, "number", text, i);
                i = end;
                continue;
            }

            if (Character.isLetter(charAt) || charAt == '_') {
                int end;
                // Identifiers start with a letter or underscore and may then contain letters,
                // digits, underscores and dots, so a dotted path such as sources.weather.temp is a
                // single token.
                for (end = i + 1; end < s.length()
                        && (Character.isLetterOrDigit(s.charAt(end)) || kotlin.text.StringsKt.contains("_.", s.charAt(end), false)); end++) {
                }
                String text = s.substring(i, end);
                // A dotted name must not end in a dot or contain an empty segment, so a. and a..b
                // are rejected.
                if (kotlin.text.StringsKt.endsWith(text, '.', false) || kotlin.text.StringsKt.contains(text, "..", false)) {
                    throw new ColumnSyntaxException("Invalid variable name", i);
                }
                addToken(list, "identifier", text, i);
                i = end;
                continue;
            }

            // Two-character operators are tried before single ones so that <= is not split into <
            // and a stray =. Near the end of the text Math.min keeps the substring inside bounds.
            int end = i + 2;
            String pair = s.substring(i, Math.min(end, s.length()));
            if (kotlin.collections.CollectionsKt.listOf(new String[]{"&&", "||", "==", "!=", "<=", ">="}).contains(pair)) {
                addToken(list, pair, pair, i);
                i = end;
                continue;
            }
            // A lone = or & or | is not in this set, so it throws as an unexpected character.
            if (!kotlin.text.StringsKt.contains("+-*/%!?():,<>", charAt, false)) {
                throw new ColumnSyntaxException("Unexpected character", i);
            }
            addToken(list, String.valueOf(charAt), String.valueOf(charAt), i);
            i++;
        }
        // The end token sits at the text length and marks where parsing must finish. It is added
        // directly, so it does not count against the 256-token limit.
        list.add(new Token("end", s.length(), ""));
        return list;
    }

    public static final void addToken(ArrayList list, String kind, String text, int position) {
        list.add(new Token(kind, position, text));
        // The 257th token added through here throws, which bounds how much work the parser can be
        // given.
        if (list.size() > 256) {
            throw new ColumnSyntaxException("Too many expression terms", position);
        }
    }

    /**
     * The cache is checked before the length rule, so only sources that once parsed successfully
     * are returned from it. Sources that fail are tokenized and parsed again on every call and
     * throw again each time.
     */
    public final synchronized ScriptProgram parse(String source) {
        TypedLruMap cache = CACHE;
        ScriptProgram cached = (ScriptProgram) cache.get(source);
        if (cached != null) {
            return cached;
        }
        int length = source.length();
        // Accepts sources of 1 to 1024 characters; an empty source or one of 1025 or more
        // characters is rejected.
        if (1 > length || length >= 1025) {
            throw new IllegalArgumentException("Expression is empty or too long");
        }
        Parser parser = new Parser(tokenize(source));
        StudioAbstractBase root = parser.parseExpression(0);
        // After the parser reads one full expression it must be at the end token. Otherwise
        // trailing input, as in 1 2, throws at the leftover token's position.
        if (!"end".equals(parser.peek().kind)) {
            throw new ColumnSyntaxException("Unexpected term", parser.peek().at);
        }
        // Keeps the references the parser collected alongside the tree, so referencedVariables can
        // read them later without walking the tree.
        ScriptProgram program = new ScriptProgram(root, parser.references);
        cache.put(source, program);
        return program;
    }

    /**
     * Nothing is thrown from here. Parse errors, evaluation errors and budget exhaustion are
     * caught and handed to ResultKt.createFailure, and its result is returned in place of a FormulaValue.
     */
    public final Object evaluateSafely(String source, DataSnapshot data, EvalBudget budget) {
        try {
            // Runs the same path as the static evaluate but on this instance, with its own lookup
            // and the caller's budget.
            return evaluate(parse(source), data, budget, new DrawLambda(this, 25, data));
        } catch (Throwable e) {
            return kotlin.ResultKt.createFailure(e);
        }
    }

    /**
     * Returns the variable names a source refers to by reading them from the cached parse. Blank
     * sources and sources that fail to parse both yield an empty set, so this never throws for bad
     * input.
     */
    public final Set<String> referencedVariables(String source) {
        boolean blank = kotlin.text.StringsKt.isBlank(source);
        Set empty = kotlin.collections.SetsKt.emptySet();
        if (blank) {
            return empty;
        }
        Object references;
        try {
            references = parse(source).references;
        } catch (Throwable e) {
            references = kotlin.ResultKt.createFailure(e);
        }
        return (Set<String>) (!(references instanceof kotlin.Result.Failure) ? references : empty);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
