/*
 * Wraps one SharedPreferences file with typed getters and a single putData that chooses the
 * storage call by the value's runtime type. When isSecured is true, strings are encrypted with
 * CryptoHelper on write and decrypted on read, so the caller must pass the same flag on both
 * sides. Each write uses a fresh editor and apply(), which updates memory at once and writes to
 * disk asynchronously.
 */
package com.peldavik.commons.data.local.cache

import android.content.Context
import android.content.SharedPreferences
import app.core.AppSingleton
import app.crypto.CryptoHelper
import app.format.orZero

/**
 * Each subclass owns one private preferences file named by preferencesName. The file is opened at
 * construction, so AppSingleton must already be initialized.
 */
abstract class SharedPreferenceCache(preferencesName: String) {
    private val preferences = AppSingleton.getInstance().getContext()
        .getSharedPreferences(preferencesName, Context.MODE_PRIVATE)

    /**
     * A null defValue becomes an empty string, and a null stored value also becomes empty, so this
     * never returns null. With isSecured, the default itself goes through decryption when the key
     * is absent.
     */
    fun getStringData(key: String, defValue: String? = "", isSecured: Boolean? = false): String {
        val result = preferences.getString(key, defValue.orEmpty()).orEmpty()
        return if (isSecured == true) {
            getDecryption(result)
        } else {
            result
        }
    }

    fun getLongData(key: String, defValue: Long? = 0L): Long {
        return preferences.getLong(key, defValue.orZero())
    }

    fun getIntData(key: String, defValue: Int? = 0): Int {
        return preferences.getInt(key, defValue.orZero())
    }

    fun getFloatData(key: String, defValue: Float? = 0f): Float {
        // A null default falls back to 0f.
        return preferences.getFloat(key, defValue ?: 0f)
    }

    fun getBooleanData(key: String, defValue: Boolean? = false): Boolean {
        // A null default is treated as false.
        return preferences.getBoolean(key, defValue == true)
    }

    fun removeData(key: String) {
        getEditor().remove(key).apply()
    }

    /**
     * Only String, Int, Long, Float and Boolean are accepted; any other type, Double included,
     * throws RuntimeException. isSecured only affects the String branch, because the other types
     * are stored as plain values.
     */
    fun putData(key: String, value: Any, isSecured: Boolean? = false) {
        when (value) {
            is String -> {
                val encryptedValue = if (isSecured == true) {
                    getEncryption(value)
                } else {
                    value
                }
                getEditor().putString(key, encryptedValue).apply()
            }

            is Int -> {
                getEditor().putInt(key, value).apply()
            }

            is Long -> {
                getEditor().putLong(key, value).apply()
            }

            is Float -> {
                getEditor().putFloat(key, value).apply()
            }

            is Boolean -> {
                getEditor().putBoolean(key, value).apply()
            }

            else -> throw RuntimeException("Type not match")
        }
    }

    /**
     * Removes every key in this subclass's file, encrypted ones included; files owned by other
     * caches are untouched.
     */
    fun clearData() {
        getEditor().clear().apply()
    }

    protected fun getPreferences(): SharedPreferences {
        return preferences
    }

    /**
     * Each call returns a new Editor, so separate puts are applied separately; batching several
     * changes needs one editor held across them.
     */
    protected fun getEditor(): SharedPreferences.Editor {
        return getPreferences().edit()
    }

    private fun getEncryption(value: String): String {
        return CryptoHelper.encrypt(value)
    }

    private fun getDecryption(value: String): String {
        return CryptoHelper.decrypt(value)
    }
}
