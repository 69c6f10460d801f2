/*
 * Stores a flat set of Boolean switches and short strings in the app's default SharedPreferences
 * and exposes each one as a read/write property. One shared instance is built by initPrefs and
 * then fetched through prefsInstance, so initPrefs must run before the first prefsInstance read or
 * that getter throws. Nothing is cached in fields: every get re-reads its key and every set writes
 * it right away, so all readers of the shared instance see a change at once. Each getter holds its
 * own default, which is returned whenever the key has never been written.
 */
package com.elrino.artimindchatbox.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit

/**
 * Every instance reads and writes the same default preferences file, because mPrefs is taken from
 * the context alone, so the class itself holds no state beyond that handle.
 */
class BasePrefers (context: Context){
    /**
     * These strings are the stored keys. Changing one orphans the value saved under the old text,
     * and the property then falls back to its getter default.
     */
    private val prefsShowInterSplash = "prefsShowInterSplash"
    private val prefsShowInterOnboard = "prefsShowInterOnboard"
    private val prefsShowNativeOnboard = "prefsShowNativeOnboard"
    private val prefsShowInterPhoto = "prefsShowInterPhoto"
    private val prefsShowInterPreviewStyle = "prefsShowInterPreviewStyle"
    private val prefersIsShowAdOpen = "prefersIsShowAdOpen"
    private val prefersIsShowNativeLanguage = "prefersIsShowNativeLanguage"
    private val prefersIsShowRewardCreate = "prefersIsShowRewardCreate"
    private val prefersIsShowRewardStyle = "prefersIsShowRewardStyle"
    private val prefersIsShowRewardResult = "prefersIsShowRewardResult"
    private val prefersIsShowWatermarkResult = "prefersIsShowWatermarkResult"
    private val prefersIsShowNativeResult = "prefersIsShowNativeResult"
    private  val prefersIsShowNativeFirstStyle = "prefersIsShowNativeFirstStyle"
    private val prefersIsShowNativeHome = "prefersIsShowNativeHome"
    private  val prefersIsShowBannerHome = "prefersIsShowBannerHome"
    /**
     * The stored key text here and for the native bottom home size differs from the field name, so
     * search by the string value when looking for the data on disk.
     */
    private val prefersHomeBannerType = "homeBannerType"
    private  val prefersIsShowCollapBannerHome = "prefersIsShowCollapBannerHome"
    private  val prefersIsShowCollapBannerFirstStyle = "prefersIsShowCollapBannerFirstStyle"
    private val prefersIsShowCollapBannerAllStyle = "prefersIsShowCollapBannerAllStyle"
    private val prefersIsShowNativeLoadDone = "prefersIsShowNativeLoadDone"
    private val prefersIsShowInterMoreStyle = "prefersIsShowInterMoreStyle"
    private val prefersIsShowInterOneStyle = "prefersIsShowInterOneStyle"
    private val prefersIsShowInterGenerateMore = "prefersIsShowInterGenerateMore"
    private val prefsShowInterGen = "prefsShowInterGen"
    private val prefersNativeBottomHomeSize = "nativeBottomHomeSize"
    private val prefersIsShowNativeBottomHome = "prefersIsShowNativeBottomHome"
    /**
     * This key holds a String despite its name. SharedPreferences throws ClassCastException if a
     * getter reads a key with a type other than the one written, so the key cannot be reused for a
     * Boolean.
     */
    private val prefersIsShowNativePreviewType = "prefersIsShowNativePreviewType"
    private val prefersIsShowNativePreview = "prefersIsShowNativePreview"
    private val prefersIsShowNativeSelection = "prefersIsShowNativeSelection"
    private val prefsTypeLoadingSplash = "prefsTypeLoadingSplash"
    private val prefsPromptContent = "prefsPromptContent"
    private val prefsImageData = "prefsImageData"
    private val prefsStyleData = "prefsStyleData"
    private val prefersNativeLanguague2Floor = "prefersNativeLanguague2Floor"
    private val prefersNativePhoto2Floor = "prefersNativePhoto2Floor"
    private val prefersNativeStyle2Floor = "prefersNativeStyle2Floor"
    private val prefersIsShowNativeAllStyle = "prefersIsShowNativeAllStyle"
    /**
     * The platform caches SharedPreferences per file, so this handle points to the same in-memory
     * map that other code using the default preferences sees.
     */
    private val mPrefs: SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    companion object {
        // Volatile makes an instance stored by one thread visible to every other thread that reads
        // INSTANCE.
        @Volatile
        private var INSTANCE: BasePrefers? = null

        // If INSTANCE is already set, it is returned without taking the lock and the new context
        // is ignored. Otherwise an instance is built under the companion's lock, stored, and
        // returned.
        fun initPrefs(context: Context) = INSTANCE ?: synchronized(this){
            BasePrefers(context).also { INSTANCE = it }
        }

        // Throws IllegalStateException until initPrefs has stored an instance, and only reads the
        // field, so it never creates one.
        val prefsInstance: BasePrefers
            get() = INSTANCE
                ?: throw IllegalStateException("BasePrefers not initialized!")
    }

    /**
     * The androidx edit block ends with apply by default: the new value is in memory as soon as
     * the setter returns, and the disk write happens in the background. On a fresh install this
     * reads true; after it is set to false, the next read returns false.
     */
    var isShowInterSplash: Boolean
        get() = mPrefs.getBoolean(prefsShowInterSplash, true)
        set(value) = mPrefs.edit {
            putBoolean(prefsShowInterSplash, value)
        }
    var isShowInterOnboard: Boolean
        get() = mPrefs.getBoolean(prefsShowInterOnboard, true)
        set(value) = mPrefs.edit {
            putBoolean(prefsShowInterOnboard, value)
        }

    var isShowInterGen: Boolean
        get() = mPrefs.getBoolean(prefsShowInterGen, true)
        set(value) = mPrefs.edit {
            putBoolean(prefsShowInterGen, value)
        }

    var isShowNativeOnboard: Boolean
        get() = mPrefs.getBoolean(prefsShowNativeOnboard, true)
        set(value) = mPrefs.edit {
            putBoolean(prefsShowNativeOnboard, value)
        }

    var isShowInterPhoto: Boolean
        get() = mPrefs.getBoolean(prefsShowInterPhoto, true)
        set(value) = mPrefs.edit {
            putBoolean(prefsShowInterPhoto, value)
        }
    var isShowInterPreviewStyle: Boolean
        get() = mPrefs.getBoolean(prefsShowInterPreviewStyle, true)
        set(value) = mPrefs.edit {
            putBoolean(prefsShowInterPreviewStyle, value)
        }

    var isShowAdOpen: Boolean
        get() = mPrefs.getBoolean(prefersIsShowAdOpen, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowAdOpen, value)
        }
    var isShowNativeLanguage: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativeLanguage, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativeLanguage, value)
        }


    var isShowRewardCreate: Boolean
        get() = mPrefs.getBoolean(prefersIsShowRewardCreate, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowRewardCreate, value)
        }

    var isShowRewardResult: Boolean
        get() = mPrefs.getBoolean(prefersIsShowRewardResult, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowRewardResult, value)
        }
    /**
     * Unlike most of the Boolean switches here, an unset key reads as false.
     */
    var isShowWaterMark: Boolean
        get() = mPrefs.getBoolean(prefersIsShowWatermarkResult, false)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowWatermarkResult, value)
        }

    var isShowNativeResult: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativeResult, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativeResult, value)
        }

    var isShowNativeFirstStyle: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativeFirstStyle, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativeFirstStyle, value)
        }

    var isShowNativeHome: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativeHome, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativeHome, value)
        }

    /**
     * An unset key reads as false here.
     */
    var isShowNativeBottomHome: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativeBottomHome, false)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativeBottomHome, value)
        }

    /**
     * Assigning null makes putString act like remove, so the next read returns the default again
     * rather than null. For example, after setting "X" and then null, a read gives "".
     */
    var nativeHomeSize: String?
        get() = mPrefs.getString(prefersNativeBottomHomeSize, "")
        set(value) = mPrefs.edit {
            putString(prefersNativeBottomHomeSize, value)
        }


    var isShowNativeSelection: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativeSelection, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativeSelection, value)
        }

    /**
     * An unset key reads as "M". Assigning null removes the key, so "M" comes back on the next
     * read.
     */
    var nativePreviewStyleSize: String?
        get() = mPrefs.getString(prefersIsShowNativePreviewType, "M")
        set(value) = mPrefs.edit {
            putString(prefersIsShowNativePreviewType, value)
        }

    var isShowNativePreviewStyle: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativePreview, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativePreview, value)
        }

    /**
     * An unset key reads as false.
     */
    var isShowBannerHome: Boolean
        get() = mPrefs.getBoolean(prefersIsShowBannerHome, false)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowBannerHome, value)
        }

    /**
     * An unset key reads as "none". Any string can be stored, and the value is not checked against
     * a fixed set.
     */
    var styleCollapBannerHome: String?
        get() = mPrefs.getString(prefersIsShowCollapBannerHome, "none")
        set(value) = mPrefs.edit {
            putString(prefersIsShowCollapBannerHome, value)
        }

    var isShowCollapBannerFirstStyle: Boolean
        get() = mPrefs.getBoolean(prefersIsShowCollapBannerFirstStyle, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowCollapBannerFirstStyle, value)
        }

    var isShowNativeLoadDone: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativeLoadDone, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativeLoadDone, value)
        }

    var isShowInterMoreStyle: Boolean
        get() = mPrefs.getBoolean(prefersIsShowInterMoreStyle, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowInterMoreStyle, value)
        }

    var isShowInterOneStyle: Boolean
        get() = mPrefs.getBoolean(prefersIsShowInterOneStyle, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowInterOneStyle, value)
        }

    var isShowInterGenerateMore: Boolean
        get() = mPrefs.getBoolean(prefersIsShowInterGenerateMore, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowInterGenerateMore, value)
        }

    var isShowRewardStyle: Boolean
        get() = mPrefs.getBoolean(prefersIsShowRewardStyle, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowRewardStyle, value)
        }

    /**
     * An unset key reads as "sametime", the same default used by the three 2Floor string
     * properties below.
     */
    var typeLoadingSplash: String?
        get() = mPrefs.getString(prefsTypeLoadingSplash, "sametime")
        set(value) = mPrefs.edit {
            putString(prefsTypeLoadingSplash, value)
        }

    /**
     * Because a non-null default is supplied, these three text properties only yield null if a
     * platform read returns one. In normal use an unset key comes back as an empty string.
     */
    var promptContent: String?
        get() = mPrefs.getString(prefsPromptContent, "")
        set(value) = mPrefs.edit {
            putString(prefsPromptContent, value)
        }

    /**
     * The whole string is stored under a single key. Large values grow the preferences file, which
     * is reloaded as one unit, and each set rewrites it.
     */
    var imageData: String?
        get() = mPrefs.getString(prefsImageData, "")
        set(value) = mPrefs.edit {
            putString(prefsImageData, value)
        }

    var styleData: String?
        get() = mPrefs.getString(prefsStyleData, "")
        set(value) = mPrefs.edit {
            putString(prefsStyleData, value)
        }

    var nativeLanguague2Floor: String?
        get() = mPrefs.getString(prefersNativeLanguague2Floor, "sametime")
        set(value) = mPrefs.edit {
            putString(prefersNativeLanguague2Floor, value)
        }

    var nativePhoto2Floor: String?
        get() = mPrefs.getString(prefersNativePhoto2Floor, "sametime")
        set(value) = mPrefs.edit {
            putString(prefersNativePhoto2Floor, value)
        }

    var nativeStyle2Floor: String?
        get() = mPrefs.getString(prefersNativeStyle2Floor, "sametime")
        set(value) = mPrefs.edit {
            putString(prefersNativeStyle2Floor, value)
        }
    /**
     * An unset key reads as false, unlike the neighbouring all-style banner switch, which reads as
     * true.
     */
    var isShowNativeAllStyle: Boolean
        get() = mPrefs.getBoolean(prefersIsShowNativeAllStyle, false)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowNativeAllStyle, value)
        }
    /**
     * This is a Boolean despite the string-like name of its siblings. An unset key reads as true.
     */
    var styleCollapBannerAllStyle: Boolean
        get() = mPrefs.getBoolean(prefersIsShowCollapBannerAllStyle, true)
        set(value) = mPrefs.edit {
            putBoolean(prefersIsShowCollapBannerAllStyle, value)
        }
}
