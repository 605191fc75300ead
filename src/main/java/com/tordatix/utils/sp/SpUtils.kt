/*
 * Wraps one named SharedPreferences file. Every call looks the file up again through Utils.app.
 * Each write opens its own editor and finishes with apply, which updates memory at once and writes
 * to disk in the background.
 */
package com.tordatix.utils.sp

import android.content.Context
import com.tordatix.utils.Utils

/**
 * SharedPreferences store of the given name, of the current Application; every write is applied at
 * once.
 */
class SpUtils(private val name: String) {

    /**
     * This is a getter rather than a stored field, so no preferences object is held before
     * Utils.app is set.
     */
    private val sp
        get() = Utils.app.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun clear() = sp.edit().clear().apply()

    fun getBoolean(key: String, defaultValue: Boolean) = sp.getBoolean(key, defaultValue)

    fun getFloat(key: String, defaultValue: Float) = sp.getFloat(key, defaultValue)

    fun getInt(key: String, defaultValue: Int) = sp.getInt(key, defaultValue)

    fun getLong(key: String, defaultValue: Long) = sp.getLong(key, defaultValue)

    /**
     * The elvis turns the platform-typed result into a non-null String, falling back to
     * defaultValue.
     */
    fun getString(key: String, defaultValue: String): String = sp.getString(key, defaultValue) ?: defaultValue

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun putFloat(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    /**
     * Removing a missing key is a no-op; later reads return their default.
     */
    fun remove(key: String) = sp.edit().remove(key).apply()
}
