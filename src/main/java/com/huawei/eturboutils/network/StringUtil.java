package com.huawei.eturboutils.network;

/**
 * Text helpers of the request signing.
 */
public final class StringUtil {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringUtil() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * The bytes as lower-case hexadecimal, two digits a byte.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(HEX[(b >> 4) & 0xf]).append(HEX[b & 0xf]);
        }
        return hex.toString();
    }
}
