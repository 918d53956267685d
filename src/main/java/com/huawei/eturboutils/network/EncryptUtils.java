package com.huawei.eturboutils.network;

import android.util.Base64;

/**
 * Encodings of the request signatures.
 */
public final class EncryptUtils {
    private EncryptUtils() {
    }

    /**
     * The bytes in Base64, on one line.
     */
    public static String encryptToBase64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
