/*
 * Builds a context whose resources use the given language. wrap copies the current configuration,
 * sets its locale, and wraps a context made from that copy.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import java.util.Locale

class MyContextWrapper(base: Context) : ContextWrapper(base) {
    companion object {
        fun wrap(context: Context, language: String): ContextWrapper {
            // A copy, so the base context's own configuration is left unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale(language))
            return MyContextWrapper(context.createConfigurationContext(configuration))
        }
    }
}
