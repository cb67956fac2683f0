package com.cyvinix.one4widgets.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.widget.render.WidgetRenderer3;

import com.cyvinix.one4widgets.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Four-function calculator. Each key sends CALC_INPUT with its key string; the expression typed
 * so far is kept in "calculator_data" under "expression" and shared by every instance.
 */
public final class CalculatorWidget extends BaseWidgetProvider {

    /** Marks an expression that could not be evaluated; the renderer shows it as an error. */
    public static final String ERROR = "\u0000ERR";

    /** Each key view with the key string its tap sends. */
    public static final List BUTTONS = CollectionsKt.listOf(new Pair[]{
            new Pair(R.id.calc_btn_0, "0"), new Pair(R.id.calc_btn_1, "1"), new Pair(R.id.calc_btn_2, "2"),
            new Pair(R.id.calc_btn_3, "3"), new Pair(R.id.calc_btn_4, "4"), new Pair(R.id.calc_btn_5, "5"),
            new Pair(R.id.calc_btn_6, "6"), new Pair(R.id.calc_btn_7, "7"), new Pair(R.id.calc_btn_8, "8"),
            new Pair(R.id.calc_btn_9, "9"), new Pair(R.id.calc_btn_dot, "."),
            new Pair(R.id.calc_btn_add, "+"), new Pair(R.id.calc_btn_sub, "-"),
            new Pair(R.id.calc_btn_mul, "×"), new Pair(R.id.calc_btn_div, "÷"),
            new Pair(R.id.calc_btn_back, "⌫"), new Pair(R.id.calc_btn_clear, "C"), new Pair(R.id.calc_btn_eq, "=")});

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        for (int id : appWidgetIds) {
            WidgetRenderer3.renderCalculator(context, appWidgetManager, id);
        }
    }

    @Override
    public final void processWidgetIntent(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.processWidgetIntent(context, intent);
        if (!"com.cyvinix.one4widgets.CALC_INPUT".equals(intent.getAction())) {
            return;
        }
        String key = intent.getStringExtra("key");
        // A tap on the background sends "noop" and changes nothing.
        if (key == null || key.equals("noop")) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("calculator_data", Context.MODE_PRIVATE);
        String expr = prefs.getString("expression", "");
        prefs.edit().putString("expression", applyKey(expr == null ? "" : expr, key)).apply();
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        for (int id : mgr.getAppWidgetIds(new ComponentName(context, CalculatorWidget.class))) {
            WidgetRenderer3.renderCalculator(context, mgr, id);
        }
    }

    /** The expression after one key press. */
    public static String applyKey(String expr, String key) {
        // After an error the next key starts a new expression.
        if (expr.equals(ERROR)) {
            expr = "";
        }
        switch (key) {
            case "C":
                return "";
            case "⌫":
                return expr.isEmpty() ? expr : expr.substring(0, expr.length() - 1);
            case "=":
                return expr.isEmpty() ? expr : evaluate(expr);
            case ".": {
                int start = lastNumberStart(expr);
                if (expr.indexOf('.', start) >= 0) {
                    return expr;
                }
                return start == expr.length() ? expr + "0." : expr + ".";
            }
            case "+":
            case "-":
            case "×":
            case "÷":
                if (expr.isEmpty()) {
                    // Only a minus may start an expression.
                    return key.equals("-") ? key : expr;
                }
                // A second operator replaces the one before it.
                if (isOperator(expr.charAt(expr.length() - 1))) {
                    return expr.length() == 1 ? expr : expr.substring(0, expr.length() - 1) + key;
                }
                return expr + key;
            default:
                return expr + key;
        }
    }

    static boolean isOperator(char c) {
        return c == '+' || c == '-' || c == '×' || c == '÷';
    }

    static int lastNumberStart(String expr) {
        int i = expr.length();
        while (i > 0 && !isOperator(expr.charAt(i - 1))) {
            i--;
        }
        return i;
    }

    /**
     * Evaluates with × and ÷ before + and -, left to right. A trailing operator is dropped;
     * division by zero or an unreadable number gives ERROR.
     */
    public static String evaluate(String expr) {
        if (isOperator(expr.charAt(expr.length() - 1))) {
            expr = expr.substring(0, expr.length() - 1);
        }
        if (expr.isEmpty()) {
            return expr;
        }
        List<BigDecimal> terms = new ArrayList<>();
        List<Character> ops = new ArrayList<>();
        try {
            int i = 0;
            while (i < expr.length()) {
                int start = i;
                // A leading minus belongs to the first number.
                if (i == 0 && expr.charAt(0) == '-') {
                    i++;
                }
                while (i < expr.length() && !isOperator(expr.charAt(i))) {
                    i++;
                }
                BigDecimal value = new BigDecimal(expr.substring(start, i));
                if (!ops.isEmpty() && (ops.get(ops.size() - 1) == '×' || ops.get(ops.size() - 1) == '÷')) {
                    char op = ops.remove(ops.size() - 1);
                    BigDecimal left = terms.remove(terms.size() - 1);
                    if (op == '÷' && value.signum() == 0) {
                        return ERROR;
                    }
                    value = op == '×' ? left.multiply(value)
                            : left.divide(value, 10, java.math.RoundingMode.HALF_UP);
                }
                terms.add(value);
                if (i < expr.length()) {
                    ops.add(expr.charAt(i));
                    i++;
                }
            }
        } catch (NumberFormatException e) {
            return ERROR;
        }
        BigDecimal result = terms.get(0);
        for (int k = 0; k < ops.size(); k++) {
            result = ops.get(k) == '+' ? result.add(terms.get(k + 1)) : result.subtract(terms.get(k + 1));
        }
        result = result.stripTrailingZeros();
        return (result.signum() == 0 ? BigDecimal.ZERO : result).toPlainString();
    }
}
