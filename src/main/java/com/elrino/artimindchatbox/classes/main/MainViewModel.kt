/*
 * Holds a LiveData flag for showing speech and reads or writes the app language in
 * AnimeCorePreferences; BaseActivity applies that language when an activity attaches its context.
 */
package com.elrino.artimindchatbox.classes.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elrino.artimindchatbox.AnimeCorePreferences
import com.elrino.artimindchatbox.preferences.SharedPrefsApi

class MainViewModel : ViewModel() {
    companion object {
        private const val TAG = "MainViewModel"
    }

    /**
     * Must be assigned before first access.
     */
    lateinit var sharedPrefsApi: SharedPrefsApi

    val isShowSpeech: MutableLiveData<Boolean> = MutableLiveData(false)


    fun setIsShowSpeech(isShow: Boolean) {
        // postValue can be called off the main thread; only the last value posted before delivery
        // is observed.
        isShowSpeech.postValue(isShow)
    }

    fun setLanguageApp(code: String) {
        AnimeCorePreferences.prefsInstance.locale = code
    }

    fun getLanguageApp(): String {
        // Same "en" fallback as in BaseActivity.
        return AnimeCorePreferences.prefsInstance.locale ?: "en"
    }

}
