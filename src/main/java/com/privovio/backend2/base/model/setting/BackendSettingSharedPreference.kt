/*
 * Wraps one SharedPreferences: reads fall back to the given default, and each write or removal is
 * a single edit committed with apply(), which returns before the disk write ends.
 */
package com.privovio.backend2.base.model.setting

import android.content.SharedPreferences

/**
 * Stores the backend settings in one SharedPreferences file.
 */
class BackendSettingSharedPreference(val sharedPreferences: SharedPreferences) {

    fun getString(key: String, default: String): String = sharedPreferences.getString(key, default) ?: default

    fun putString(key: String, value: String) = sharedPreferences.edit().putString(key, value).apply()

    fun getInt(key: String, default: Int): Int = sharedPreferences.getInt(key, default)

    fun putInt(key: String, value: Int) = sharedPreferences.edit().putInt(key, value).apply()

    /**
     * All keys go into one edit, so they are removed together.
     */
    fun remove(vararg keys: String) = sharedPreferences.edit().apply { keys.forEach { remove(it) } }.apply()
}
