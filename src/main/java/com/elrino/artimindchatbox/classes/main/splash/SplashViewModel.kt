/*
 * Exposes the splash routing flags as Boolean properties stored through SharedPrefsApi under
 * enum-name keys, both defaulting to true. It also exposes the app locale from
 * AnimeCorePreferences.
 */
package com.elrino.artimindchatbox.classes.main.splash

import androidx.lifecycle.ViewModel

import com.elrino.artimindchatbox.AnimeCorePreferences
import com.elrino.artimindchatbox.preferences.SharedPrefsApi

class SplashViewModel : ViewModel() {
    /**
     * Must be assigned before any flag property is read. SplashActivity does this in setupUI.
     */
    lateinit var sharedPrefsApi: SharedPrefsApi
    var firstOnboarding: Boolean
        get() = sharedPrefsApi.get<Boolean>(Keys.FIST_ONBOARDING.name, true)
        set(value) = sharedPrefsApi.set(Keys.FIST_ONBOARDING.name, value)
    /**
     * A null stored locale reads as "en", but the setter stores whatever value it is given.
     */
    var languageApp: String
        get() = AnimeCorePreferences.prefsInstance.locale ?: "en"
        set(value) {
            AnimeCorePreferences.prefsInstance.locale = value
        }
    var firstLanguage: Boolean
        get() = sharedPrefsApi.get<Boolean>(Keys.FIST_LANGUAGE.name, true)
        set(value) = sharedPrefsApi.set(Keys.FIST_LANGUAGE.name, value)

    /**
     * The constant names are the stored keys, so renaming a constant loses the values already
     * saved.
     */
    private enum class Keys { FIST_LANGUAGE, FIST_ONBOARDING }
}
