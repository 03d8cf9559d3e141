/*
 * Wraps one private SharedPreferences file, opened by name when the store is built, with typed
 * getters and putters. Each put commits through apply, so the next get sees the value at once
 * while the disk write happens later.
 */
package utils

import android.content.Context
import android.content.SharedPreferences

/** A named SharedPreferences store. */
class CacheStore(context: Context, name: String) {
    private val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * The platform getString is declared nullable, so the default also stands in for a null
     * result.
     */
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
