/*
 * Null-tolerant string helpers. parseNumber trims, then parses a double; null or non-numeric text
 * returns defaultValue, e.g. " 3.5 " gives 3.5.
 */
package com.commonlib.util;

public class StringUtils {

    /**
     * 空字符串保护: null 时返回 ""
     */
    public static String safeString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 把字符串转成数字(可带小数), 为空或不是数字时返回默认值
     */
    public static double parseNumber(String str, int defaultValue) {
        try {
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
