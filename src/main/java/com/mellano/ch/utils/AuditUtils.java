/*
 * Splits strings shaped class.method|||arguments. getMethodArgs keeps the text before the first
 * "|||", and the other two methods split that at its first dot. For "Foo.bar|||x" they give "Foo"
 * and "bar", but for "a.b.Foo.bar|||x" they give "a" and "b.Foo.bar". Input without "|||" or
 * without a dot before it gives null.
 */
package com.mellano.ch.utils;

public class AuditUtils {

    public static final String CLASS_METHOD_SEPARATOR = ".";
    public static final String METHOD_ARGS_SEPARATOR = "|||";

    public static String getClassName(final String pMethodArgs){
        String lMethodArgs = getMethodArgs(pMethodArgs);
        if (lMethodArgs != null && lMethodArgs.contains(CLASS_METHOD_SEPARATOR)){
            return lMethodArgs.substring(0, lMethodArgs.indexOf(CLASS_METHOD_SEPARATOR));
        }

        return null;
    }

    public static String getApiName(final String pMethodArgs){
        String lMethodArgs = getMethodArgs(pMethodArgs);
        if (lMethodArgs != null && lMethodArgs.contains(CLASS_METHOD_SEPARATOR)){
            return lMethodArgs.substring(lMethodArgs.indexOf(CLASS_METHOD_SEPARATOR) + 1);
        }

        return null;
    }

    private static String getMethodArgs(final String pMethodArgs) {
        if (pMethodArgs != null && pMethodArgs.contains(METHOD_ARGS_SEPARATOR)) {
            return pMethodArgs.substring(0, pMethodArgs.indexOf(METHOD_ARGS_SEPARATOR));
        }

        return null;
    }

}
