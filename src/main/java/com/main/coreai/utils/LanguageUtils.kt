/*
 * Applies the saved language, or en when none is saved, by storing it, making it the JVM default
 * locale and updating the context's resources. Because of this, loadLocale also saves en the first
 * time it runs.
 */
package com.main.coreai.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LanguageUtils {
    fun loadLocale(activity: Activity) {
        changeLang(SharePreferenceUtils(activity).language ?: "en", activity)
    }

    fun changeLang(language: String, context: Context) {
        SharePreferenceUtils(context).language = language
        val locale = Locale(language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
