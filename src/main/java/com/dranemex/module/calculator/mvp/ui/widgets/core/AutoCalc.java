/*
 * Evaluates by recursive descent, with pos as the shared cursor into text. parseSum handles + and
 * -, parseProduct handles × and ÷, and parseFactor handles unary minus, parentheses, number
 * literals and trailing %. Because calc resets text and pos, calls must not overlap on one
 * instance. calc also records success and the exception for isLastSuccess and getLastException,
 * and on any failure it returns the input unchanged instead of throwing.
 */
package com.dranemex.module.calculator.mvp.ui.widgets.core;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;
import java.util.List;

/**
 * Evaluates the calculator's expressions: + - × ÷, postfix %, parentheses, decimals.
 * calc() answers the result text; isLastSuccess() tells whether it was a number.
 */
public class AutoCalc {
    private boolean lastSuccess;
    private Exception lastException;

    /** level 0: + -; level 1: %; level 2: × ÷ */
    public boolean isOperator(char c, int level) {
        switch (level) {
            case 0: return c == '+' || c == '-';
            case 1: return c == '%';
            default: return c == '×' || c == '÷';
        }
    }

    public boolean isOperatorOrParentheses(char c) {
        return isOperator(c, 0) || isOperator(c, 1) || isOperator(c, 2) || c == '(' || c == ')';
    }

    /**
     * True when BigDecimal can parse the whole string, e.g. 1.5 but not 1.5+.
     */
    public boolean testIsNumber(String s) {
        try {
            new BigDecimal(s);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isLastSuccess() {
        return lastSuccess;
    }

    public void resetLastSuccess() {
        lastSuccess = false;
    }

    public Exception getLastException() {
        return lastException;
    }

    public String calc(String expression) {
        try {
            pos = 0;
            text = expression;
            BigDecimal v = parseSum();
            // Left-over input is an error, not ignored: in "2)" parsing stops after 2 and the )
            // remains.
            if (pos != text.length()) throw new IllegalArgumentException("unexpected " + text.charAt(pos));
            lastSuccess = true;
            lastException = null;
            // Example: "2+3×4" gives 2, then 3×4 = 12, so the result is 14. stripTrailingZeros
            // turns 1.50 into 1.5, and toPlainString keeps exponent notation out.
            String s = v.stripTrailingZeros().toPlainString();
            return s;
        } catch (Exception e) {
            lastSuccess = false;
            lastException = e;
            return expression;
        }
    }

    private String text;
    private int pos;

    private BigDecimal parseSum() {
        BigDecimal v = parseProduct();
        while (pos < text.length() && isOperator(text.charAt(pos), 0)) {
            char op = text.charAt(pos++);
            BigDecimal r = parseProduct();
            v = op == '+' ? v.add(r) : v.subtract(r);
        }
        return v;
    }

    private BigDecimal parseProduct() {
        BigDecimal v = parseFactor();
        while (pos < text.length() && isOperator(text.charAt(pos), 2)) {
            char op = text.charAt(pos++);
            BigDecimal r = parseFactor();
            // Division rounds to 16 significant digits (DECIMAL64), so 1÷3 gives
            // 0.3333333333333333; multiplication stays exact.
            v = op == '×' ? v.multiply(r) : v.divide(r, MathContext.DECIMAL64);
        }
        return v;
    }

    private BigDecimal parseFactor() {
        // Unary minus wraps the whole factor, including its %: -2% reads as -(2%), which is -0.02.
        if (pos < text.length() && text.charAt(pos) == '-') {
            pos++;
            return parseFactor().negate();
        }
        BigDecimal v;
        if (pos < text.length() && text.charAt(pos) == '(') {
            pos++;
            v = parseSum();
            if (pos >= text.length() || text.charAt(pos) != ')') throw new IllegalArgumentException("missing )");
            pos++;
        } else {
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
            // Takes only digits and dots; an empty run or a second dot makes BigDecimal throw
            // NumberFormatException.
            v = new BigDecimal(text.substring(start, pos));
        }
        // Each % divides by 100, so 50%×2 is 0.5×2 = 1 and 5%% is 0.0005.
        while (pos < text.length() && text.charAt(pos) == '%') {
            pos++;
            v = v.divide(BigDecimal.valueOf(100));
        }
        return v;
    }
}
