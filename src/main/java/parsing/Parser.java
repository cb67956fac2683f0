/*
 * Turns the token list from ExpressionEngine.tokenize into a tree of StudioAbstractBase nodes by
 * precedence climbing. parseExpression reads a unary term, then folds in each operator whose level
 * reaches its minimum, recursing for the right side. A single index only moves forward, so
 * references lists variable names in the order first met, each once.
 */
package parsing;

import com.cyvinix.one4widgets.studio.BinaryExpression;
import com.cyvinix.one4widgets.studio.Call;
import com.cyvinix.one4widgets.studio.ChoiceNode;
import com.cyvinix.one4widgets.studio.ColumnSyntaxException;
import com.cyvinix.one4widgets.studio.FormulaValue;
import com.cyvinix.one4widgets.studio.GlobalType;
import com.cyvinix.one4widgets.studio.LiteralValue;
import com.cyvinix.one4widgets.studio.ReferenceKey;
import com.cyvinix.one4widgets.studio.StudioAbstractBase;
import com.cyvinix.one4widgets.studio.Token;
import com.cyvinix.one4widgets.studio.UnaryExpression;
import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Builds the expression tree from the tokens of ExpressionEngine.tokenize, by precedence:
 * ?: binds loosest, then ||, &&, == and !=, the comparisons, + and -, and * / % tightest; !, - and
 * + in front of a term are unary. Every variable name met is added to references.
 */
public final class Parser {
    public final ArrayList tokens;
    public final LinkedHashSet references = new LinkedHashSet();
    private int index;

    public Parser(ArrayList tokens) {
        this.tokens = tokens;
    }

    public final Token peek() {
        // Clamps to the last token, so reading past the end keeps returning that token instead of
        // throwing; the list must hold at least one token, since an empty one gives get(-1).
        return (Token) this.tokens.get(Math.min(this.index, this.tokens.size() - 1));
    }

    private Token next() {
        Token token = peek();
        this.index++;
        return token;
    }

    /**
     * Consumes a token only when its kind matches; otherwise it throws ColumnSyntaxException with
     * the message at the position of the token found.
     */
    private void expect(String kind, String message) {
        if (!kind.equals(peek().kind)) {
            throw new ColumnSyntaxException(message, peek().at);
        }
        this.index++;
    }

    private static int precedenceOf(String kind) {
        switch (kind) {
            case "?":
                return 1;
            case "||":
                return 2;
            case "&&":
                return 3;
            case "==":
            case "!=":
                return 4;
            case "<":
            case ">":
            case "<=":
            case ">=":
                return 5;
            case "+":
            case "-":
                return 6;
            case "*":
            case "/":
            case "%":
                return 7;
            // -1 marks any non-operator token, which ends the operator loop in parseExpression.
            default:
                return -1;
        }
    }

    public final StudioAbstractBase parseExpression(int minPrecedence) {
        StudioAbstractBase left = parseUnary();
        while (true) {
            Token operator = peek();
            int precedence = precedenceOf(operator.kind);
            if (precedence < 0 || precedence < minPrecedence) {
                return left;
            }
            this.index++;
            if ("?".equals(operator.kind)) {
                // The middle branch takes any expression up to the colon; the else branch is
                // parsed at level 1, so a ? b : c ? d : e nests as a ? b : (c ? d : e).
                StudioAbstractBase yes = parseExpression(0);
                expect(":", "Expected :");
                left = new ChoiceNode(left, yes, parseExpression(precedence));
            } else {
                // Parsing the right side at precedence + 1 makes equal-level operators
                // left-associative: for a - b - c the right side stops at the second -, and the
                // loop then builds ((a - b) - c).
                left = new BinaryExpression(operator.kind, left, parseExpression(precedence + 1));
            }
        }
    }

    private StudioAbstractBase parseUnary() {
        String kind = peek().kind;
        if ("!".equals(kind) || "-".equals(kind) || "+".equals(kind)) {
            this.index++;
            // Recursing lets prefixes stack, so --x gives two nested negations; the term binds
            // tighter than any binary operator, so -a * b is (-a) * b.
            return new UnaryExpression(kind, parseUnary());
        }
        return parsePrimary();
    }

    private StudioAbstractBase parsePrimary() {
        Token token = next();
        switch (token.kind) {
            case "number":
                return new LiteralValue(new FormulaValue(GlobalType.NUMBER, token.text));
            case "string":
                return new LiteralValue(new FormulaValue(GlobalType.STRING, token.text));
            case "(": {
                StudioAbstractBase inner = parseExpression(0);
                expect(")", "Close the bracket");
                return inner;
            }
            case "identifier": {
                // true and false become toggle literals and are not recorded as references.
                if ("true".equals(token.text) || "false".equals(token.text)) {
                    return new LiteralValue(new FormulaValue(GlobalType.TOGGLE, token.text));
                }
                if (!"(".equals(peek().kind)) {
                    this.references.add(token.text);
                    return new ReferenceKey(token.text, token.at);
                }
                this.index++;
                ArrayList args = new ArrayList();
                // An immediate ) allows an empty argument list; otherwise arguments are read while
                // a comma follows, and next() consumes that comma.
                if (!")".equals(peek().kind)) {
                    do {
                        args.add(parseExpression(0));
                    } while (",".equals(peek().kind) && next() != null);
                }
                expect(")", "Close the bracket");
                return new Call(token.at, token.text, args);
            }
            default:
                throw new ColumnSyntaxException("Expected a value", token.at);
        }
    }
}
