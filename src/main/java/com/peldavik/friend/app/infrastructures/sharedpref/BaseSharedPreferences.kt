/*
 * Wraps one private SharedPreferences file for subclasses, which name the file and expose typed
 * properties over the protected get and put helpers. Each write is committed synchronously through
 * one Editor that the instance keeps.
 */
package com.peldavik.friend.app.infrastructures.sharedpref

import android.content.Context
import android.content.SharedPreferences

import com.peldavik.friend.FriendApplication

/**
 * Reads fall back to false, 0 or an empty string when a key is absent, so callers cannot tell a
 * missing key from a stored default.
 */
abstract class BaseSharedPreferences {

    /**
     * This is read from the base initializer before subclass fields are set, so overrides must be
     * computed getters, not stored values.
     */
    abstract val namePreferences: String
    protected val sharedPreferences: SharedPreferences =
        FriendApplication.context.getSharedPreferences(namePreferences, Context.MODE_PRIVATE)
    /**
     * One Editor is reused for every put, and each put commits on its own.
     */
    private val edit = sharedPreferences.edit()

    protected fun getBoolean(key: String): Boolean? {
        return sharedPreferences.getBoolean(key, false)
    }

    protected fun getInt(key: String): Int {
        return sharedPreferences.getInt(key, 0)
    }

    protected fun getString(key: String): String {
        return sharedPreferences.getString(key, "") ?: ""
    }

    protected fun putBoolean(key: String, boolean: Boolean) {
        edit.putBoolean(key, boolean).commit()
    }

    protected fun putInt(key: String, int: Int) {
        edit.putInt(key, int).commit()
    }

    protected fun putString(key: String, value: String) {
        edit.putString(key, value).commit()
    }
}
