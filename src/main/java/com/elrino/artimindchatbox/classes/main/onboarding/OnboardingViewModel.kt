/*
 * Exposes a first-login flag kept in sharedPrefsApi, which reads as true until something stores
 * false.
 */
package com.elrino.artimindchatbox.classes.main.onboarding

import androidx.lifecycle.ViewModel
import com.elrino.artimindchatbox.preferences.SharedPrefsApi

class OnboardingViewModel : ViewModel() {
    /**
     * Must be assigned before firstLogin is used, or Kotlin throws on the lateinit access.
     */
    lateinit var sharedPrefsApi: SharedPrefsApi

    var firstLogin: Boolean
        get() = sharedPrefsApi.get(Keys.FIST_LOGIN.name, true)
        set(value) = sharedPrefsApi.set(Keys.FIST_LOGIN.name, value)

    /**
     * The constant's name, as spelled, is the preference key string.
     */
    private enum class Keys {
        FIST_LOGIN,
    }
}
