/*
 * Does double arithmetic through BigDecimal values built from each number's Double.toString text,
 * so results follow decimal arithmetic before being turned back into double.
 */
package com.renvovia.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class PriceUtils {


    //提供精确加法计算的add方法
    /**
     * 提供精确的加法运算。
     *
     */
    public static double add(double d1, double d2) {
        // Going through the string keeps the short decimal form, so 0.1 + 0.2 gives 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供精确的加法运算。
     *
     */
    public static double add(List<Double> valueList) {
        // Sums from 0, so an empty list gives 0.0; each step is rounded back to double before the
        // next value is added.
        double d1 = 0;
        for (int i = 0; i < valueList.size(); i++) {
            double d2 = valueList.get(i);
            BigDecimal b1 = new BigDecimal(Double.toString(d1));
            BigDecimal b2 = new BigDecimal(Double.toString(d2));
            d1 = b1.add(b2).doubleValue();
        }
        return d1;
    }

    /**
     * 提供精确的减法运算。
     *
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     *
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽时，精确到scale位小数，之后四舍五入。
     *
     */
    public static double div(double v1, double v2, int scale) throws IllegalAccessException {
        if (scale < 0) {
            throw new IllegalAccessException("精确度不能小于0");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Keeps scale decimals and rounds half up, so div(2, 3, 2) gives 0.67. A zero divisor
        // makes BigDecimal throw ArithmeticException.
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }
}
