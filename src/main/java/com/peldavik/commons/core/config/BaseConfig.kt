/*
 * Exposes string values held in a native library, which is loaded once when the object is first
 * used. Each function is a JNI call into that library, and @JvmStatic lets Java callers reach it
 * as a static method.
 */
package com.peldavik.commons.core.config

object BaseConfig {
    init {
        // This runs before any external function can be called, and it fails with
        // UnsatisfiedLinkError if the library cannot be found.
        System.loadLibrary("credentials")
    }

    @JvmStatic
    external fun encryptionSecretKey(): String
    @JvmStatic
    external fun encryptionSecretKeySalt(): String
    @JvmStatic
    external fun encryptionCallSalt1(): String
    @JvmStatic
    external fun encryptionCallSalt2(): String
    @JvmStatic
    external fun desKeySharedPreferenceCommon(): String
    @JvmStatic
    external fun desIvSharedPreferenceCommon(): String

    @JvmStatic
    private external fun storeNameJni(): String
    @JvmStatic
    private external fun peldavikChatAppIdDebug(): String
    @JvmStatic
    private external fun peldavikChatAppIdRelease(): String
    @JvmStatic
    private external fun peldavikChatUserIdDebug(): String
    @JvmStatic
    private external fun peldavikChatUserIdRelease(): String
}
