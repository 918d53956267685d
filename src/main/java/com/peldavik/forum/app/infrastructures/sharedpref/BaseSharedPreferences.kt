/*
 * Wraps one private SharedPreferences file per subclass. The constructor opens the file named by
 * namePreferences and keeps a single Editor, which every put reuses and commits synchronously.
 */
package com.peldavik.forum.app.infrastructures.sharedpref

import android.content.Context
import android.content.SharedPreferences
import com.peldavik.forum.ForumApplication

abstract class BaseSharedPreferences {
    protected val sharedPreferences: SharedPreferences
    abstract val namePreferences: String
    private val edit: SharedPreferences.Editor
    protected fun putString(key: String, value: String) {
        edit.putString(key, value).commit()
    }

    protected fun getString(key: String): String {
        val string = sharedPreferences.getString(key, "")
        return string ?: ""
    }

    protected fun putBoolean(key: String, value: Boolean) {
        edit.putBoolean(key, value).commit()
    }

    protected fun getBoolean(key: String): Boolean? {
        return sharedPreferences.getBoolean(key, false)
    }

    protected fun putInt(key: String, value: Int) {
        edit.putInt(key, value).commit()
    }

    /**
     * A null default falls back to 0, so getInt(key, null) and getInt(key) return the same value
     * for a missing key.
     */
    protected fun getInt(key: String, integer: Int? = 0): Int {
        return sharedPreferences.getInt(key, integer ?: 0)
    }

    init {
        // namePreferences is read while the base constructor runs, before any subclass field is
        // set. Overrides must therefore compute it in a getter, as both subclasses here do by
        // returning a constant.
        sharedPreferences =
            ForumApplication.context.getSharedPreferences(namePreferences, Context.MODE_PRIVATE)
        edit = sharedPreferences.edit()
    }
}
