/*
 * Holds the string keys and preference file name shared by the app's stored settings.
 */
package com.main.coreai.utils

object ConfigKey {
    const val KEY_DATA_NEWS = "DATA_NEWS"
    const val COUNT = "COUNT"
    const val SHARE_PREFERENCES_NAME = "ELRINO_AI"
    const val KEY_STYLE_DATA = "STYLE_DATA"
    const val KEY_IMAGE_DATA = "IMAGE_DATA"
    const val KEY_PROMPT_CONTENT = "PROMPT_CONTENT"
    const val KEY_LANGUAGE = "LANGUAGE"
}
