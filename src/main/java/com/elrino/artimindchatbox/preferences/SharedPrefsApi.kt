/*
 * Reads and writes boolean flags in a private preferences file named shared_prefs_api.
 */
package com.elrino.artimindchatbox.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPrefsApi(context: Context) {
    private val mPrefs: SharedPreferences = context.getSharedPreferences("shared_prefs_api", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    fun <T> get(key: String, default: T): T = when (default) {
        is Boolean -> mPrefs.getBoolean(key, default)
        else -> default
    } as T

    fun set(key: String, value: Boolean) = mPrefs.edit {
        putBoolean(key, value)
    }
}
