/*
 * Loads the native credentials library on first use and exposes its key and IV getters.
 */
package com.peldavik.forum.app.infrastructures.encryption

object CredentialsConfig {

    init {
        System.loadLibrary("credentials")
    }

    @JvmStatic
    external fun desKeySharedPreferenceForum(): String

    @JvmStatic
    external fun desIvSharedPreferenceForum(): String
}
