package com.bravevik.bravevik.utils;

public class StringUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Splits str at regex into at most limit parts; trailing empty parts are kept.
     */
    public static String[] convertStrToArray(String str, String regex, int limit) {
        if (str == null) {
            return null;
        }
        return str.split(regex, limit);
    }
}
