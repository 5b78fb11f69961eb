// Stand-in for MmkvUtils of com.fwlst.lib_base (the app maker's private base library, not
// served). MMKV needs native libraries that do not load on the JVM, so values persist in the
// app's SharedPreferences instead, which also survive an app restart.
package com.fwlst.lib_base.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

object MmkvUtils {
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("lib_base_mmkv", Context.MODE_PRIVATE)

    /** The value stored under [key], read as the type of [defaultValue]; [defaultValue] if none. */
    operator fun get(key: String, defaultValue: Any): Any? {
        val p = prefs
        if (!p.contains(key)) return defaultValue
        return when (defaultValue) {
            is String -> p.getString(key, defaultValue)
            is Int -> p.getInt(key, defaultValue)
            is Boolean -> p.getBoolean(key, defaultValue)
            is Long -> p.getLong(key, defaultValue)
            is Float -> p.getFloat(key, defaultValue)
            else -> defaultValue
        }
    }

    /** Stores [value] by its type (String, Int, Boolean, Long or Float); written synchronously. */
    fun save(key: String, value: Any) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> throw IllegalArgumentException("Unsupported type for key $key: ${value.javaClass}")
        }
        editor.commit()
    }
}
