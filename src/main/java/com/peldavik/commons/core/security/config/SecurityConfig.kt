package com.peldavik.commons.core.security.config

import com.peldavik.commons.core.config.BaseConfig

/**
 * Key and IV for the call handshake, both read from the native config.
 */
object SecurityConfig {
    @JvmStatic
    fun secretKeyCall(): String = BaseConfig.encryptionCallSalt1()

    @JvmStatic
    fun ivKeyCall(): String = BaseConfig.encryptionCallSalt2()
}
