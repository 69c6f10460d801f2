/*
 * Wraps reads and writes of two stored settings, a language and a counter, over three
 * SharedPreferences files. The properties use the file named by ConfigKey.SHARE_PREFERENCES_NAME,
 * while the context-taking methods open their own files, so the two never see each other's values.
 */
package com.main.coreai.utils

import android.content.Context
import android.content.SharedPreferences

class SharePreferenceUtils(context: Context) {
    private val shPref: SharedPreferences =
        context.getSharedPreferences(ConfigKey.SHARE_PREFERENCES_NAME, Context.MODE_PRIVATE)

    var language: String?
        get() {
            // Language is stored under the DATA_NEWS key and reads back as "en" when unset.
            return shPref.getString(KEY_DATA_NEWS, "en")
        }
        set(value) = shPref.edit().putString(KEY_DATA_NEWS, value).apply()

    fun setLanguage(context: Context, language: String?) {
        val pref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        pref.edit().putString(KEY_LANGUAGE, language).apply()
    }

    fun getLanguage(context: Context): String? {
        val pref = context.getSharedPreferences("data", Context.MODE_PRIVATE)
        // Returns an empty string, not "en", when no language was saved here.
        return pref.getString(KEY_LANGUAGE, "")
    }

    var count: Int?
        get() {
            return shPref.getInt(COUNT, 0)
        }
        set(value) {
            // Assigning null throws NullPointerException.
            shPref.edit().putInt(COUNT, value!!).apply()
        }

    fun setCount(context: Context, count: Int) {
        val prefs = context.getSharedPreferences("count", Context.MODE_PRIVATE)
        prefs.edit().putInt(COUNT, count).apply()
    }

    fun getCount(context: Context): Int {
        val prefs = context.getSharedPreferences("count", Context.MODE_PRIVATE)
        return prefs.getInt(COUNT, 0)
    }

    companion object {
        private const val KEY_LANGUAGE = "LANGUAGE"
        private const val KEY_DATA_NEWS = "DATA_NEWS"
        private const val COUNT = "COUNT"
    }
}
