/*
 * Returns the store name and a set of key, IV and salt strings, mostly from native functions in
 * the "credentials" library. The init block loads that library when the object is first used,
 * before any external function here can run.
 */
package com.peldavik.chat.app.misc

import com.peldavik.chat.BuildConfig

object BaseConfig {

    @JvmStatic
    external fun storeNameJni(): String

    fun storeName(): String {
        val storeName = BuildConfig.STORE_NAME
        // Only the literal text "null" sends the lookup to native code. Any other build value is
        // returned as it is.
        if (storeName == "null") {
            return storeNameJni()
        }
        return storeName
    }

    @JvmStatic
    external fun desKeySharedPreferenceChat(): String?

    @JvmStatic
    external fun desIvSharedPreferenceChat(): String?

    @JvmStatic
    external fun encrypterSecretKey(): String?

    @JvmStatic
    external fun encrypterSecretKeySalt(): String?

    @JvmStatic
    external fun encrypterCallSalt1(): String?

    @JvmStatic
    external fun encrypterCallSalt2(): String?

    init {
        System.loadLibrary("credentials")
    }
}
