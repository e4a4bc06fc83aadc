package com.bytedance.ttgame.framework.module.util;

/**
 * String helpers shared by the SDK's modules.
 */
public final class StringUtil {
    /**
     * True for null and for the empty string.
     */
    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
