/*
 * Keeps the chosen locale in the default SharedPreferences behind a process-wide instance. The
 * instance is created by initPrefs and then read through prefsInstance.
 */
package com.elrino.artimindchatbox

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

class AnimeCorePreferences(context: Context) {

    private val mPrefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val prefsLocale: String = "locale_pref"


    var locale: String?
        get() = mPrefs.getString(prefsLocale, null)
        set(value) {
            val editor = mPrefs.edit()
            editor.putString(prefsLocale, value)
            // apply() updates memory at once and writes to disk in the background.
            editor.apply()
        }


    companion object {
        @Volatile
        private var instance: AnimeCorePreferences? = null

        fun initPrefs(context: Context): AnimeCorePreferences {
            // Reuses an existing instance; otherwise it builds one and stores it.
            return instance ?: synchronized(this) {
                AnimeCorePreferences(context).also { instance = it }
            }
        }

        val prefsInstance: AnimeCorePreferences
            get() = instance ?: throw IllegalStateException("AnimeCorePreferences not initialized!")
    }

}
