/*
 * Copies ad, layout, color and locale settings from stored preferences into the shared
 * AIGeneratorConfiguration and opens the generator's first-style screen in a fresh task. It also
 * serves as that library's tracking delegate, passing each callback to TrackingManager.
 * openAIGeneratorMain finishes all configuration before startActivity, so the setup is complete
 * when the new activity is created. Pending prompt, image and style data are moved from
 * BasePrefers into the configuration and then cleared, so each value is handed over once. The
 * class holds no state of its own, and the companion keeps one shared instance.
 */
package com.elrino.artimindchatbox.manager

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.elrino.artimindchatbox.AnimeCoreAIApplication
import com.elrino.artimindchatbox.AnimeCorePreferences
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.utils.BasePrefers
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.AIGeneratorFirstStyleActivity
import com.main.coreai.tracking.TrackingEvent
import com.animecoreai.aiart.artgenerator.animeart.R as AnimeArtR

/**
 * The class has no fields, so all settings it writes live in AIGeneratorConfiguration.shared and
 * all inputs come from BasePrefers and AnimeCorePreferences.
 */
class DirectionManager: TrackingEvent {

    /**
     * Every value is read from preferences at call time, so a preference changed after this call
     * has no effect until the method runs again.
     */
    fun openAIGeneratorMain(fromActivity: Activity) {
        val intent = Intent(fromActivity, AIGeneratorFirstStyleActivity::class.java)

        // The application object is stored rather than fromActivity, because
        // FLAG_ACTIVITY_CLEAR_TASK below finishes fromActivity while the shared configuration
        // lives on.
        AIGeneratorConfiguration.shared.setContext(AnimeCoreAIApplication.shared)
        AIGeneratorConfiguration.shared.setMode(false)
        AIGeneratorConfiguration.shared.setStateHideSystemNavigationBar(true)
        AIGeneratorConfiguration.shared.appName = "AnimecoreAI"


        // Only the title string is taken from fromActivity; the activity itself is not stored.
        AIGeneratorConfiguration.shared.navTitle  = fromActivity.getString(R.string.app_name)
        // isShowRewardCreate drives three settings together: the icon, the watch-ads flag and the
        // reward id. For example, true gives ic_watch_ad, setShowGenerateActionWatchAds(true) and
        // a non-null id, while false gives ic_none, false and null.
        AIGeneratorConfiguration.shared.setGenerateActionIcon(if (BasePrefers.prefsInstance.isShowRewardCreate) {
            R.drawable.ic_watch_ad
        } else {
            R.drawable.ic_none
        })
        AIGeneratorConfiguration.shared.setShowGenerateActionWatchAds(BasePrefers.prefsInstance.isShowRewardCreate)

        // Each ad id from here on follows the same rule: the fixed id when its preference flag is
        // true and null when it is false. The flags alone therefore decide which ids the library
        // receives.
        AIGeneratorConfiguration.shared.adsGeneratorMainReward =  if (BasePrefers.prefsInstance.isShowRewardCreate) {
            "YOUR_AD_UNIT_ID_REWARD_CREATE"
        } else {
            null
        }
        AIGeneratorConfiguration.shared.setRewardRegenerateId(if (BasePrefers.prefsInstance.isShowRewardResult) {
            "YOUR_AD_UNIT_ID_REWARD_REGENERATE"
        } else {
            null
        })
        AIGeneratorConfiguration.shared.setRewardWatermarkId(if (BasePrefers.prefsInstance.isShowWaterMark) {
            "YOUR_AD_UNIT_ID_REWARD_WATERMARK"
        } else {
            null
        })
        AIGeneratorConfiguration.shared.setRewardStyleId(if (BasePrefers.prefsInstance.isShowRewardStyle) {
            "YOUR_AD_UNIT_ID_REWARD_STYLE"
        } else {
            null
        })
        AIGeneratorConfiguration.shared.resultBannerHomeId = if (BasePrefers.prefsInstance.isShowBannerHome) {
            "YOUR_AD_UNIT_ID_BANNER_HOME"
        } else {
            null
        }
        // styleCollapBannerHome is a string, not a flag. It is passed through unchanged, and the
        // matching id is set only when the string is not exactly "none". The test is
        // case-sensitive, so "None" still gets an id.
        AIGeneratorConfiguration.shared.setStyleCollapBannerHome(BasePrefers.prefsInstance.styleCollapBannerHome)
        AIGeneratorConfiguration.shared.resultCollapBannerHomeId =
            if (BasePrefers.prefsInstance.styleCollapBannerHome != "none") {
            "YOUR_AD_UNIT_ID_COLLAP_BANNER_HOME"
        } else {
            null
        }
        // Unlike the home banner, the all-style collapsible banner is switched by a boolean
        // preference.
        AIGeneratorConfiguration.shared.setResultCollapBannerAllStyleId(if(BasePrefers.prefsInstance.styleCollapBannerAllStyle) {
            "YOUR_AD_UNIT_ID_COLLAP_BANNER_ALL_STYLE"
        } else {
            null
        })

        AIGeneratorConfiguration.shared.setRewardStyleId(if (BasePrefers.prefsInstance.isShowRewardStyle) {
            "YOUR_AD_UNIT_ID_REWARD_STYLE"
        } else {
            null
        })

        AIGeneratorConfiguration.shared.resultNativeSmallBottomId = if (BasePrefers.prefsInstance.isShowNativeResult) {
            "YOUR_AD_UNIT_ID_NATIVE_RESULT"
        } else {
            null
        }

        AIGeneratorConfiguration.shared.loadDoneNativeSmallBottomId = if (BasePrefers.prefsInstance.isShowNativeLoadDone) {
            "YOUR_AD_UNIT_ID_NATIVE_LOAD_DONE"
        } else {
            null
        }

        AIGeneratorConfiguration.shared.resultCollapBannerHomeId =  if (BasePrefers.prefsInstance.styleCollapBannerHome == "none") {
            null
        } else {
                "YOUR_AD_UNIT_ID_COLLAP_BANNER_HOME"
            }
        AIGeneratorConfiguration.shared.bannerCollapseFirstStyleId = if (BasePrefers.prefsInstance.isShowCollapBannerFirstStyle) {
            "YOUR_AD_UNIT_ID_COLLAP_BANNER_FIRST_STYLE"
        } else {
            null
        }

        AIGeneratorConfiguration.shared.setInterMoreStyleId(if (BasePrefers.prefsInstance.isShowInterMoreStyle) {
            "YOUR_AD_UNIT_ID_INTER_MORE_STYLE"
        } else {
            null
        })
        AIGeneratorConfiguration.shared.interMoreOneId = if (BasePrefers.prefsInstance.isShowInterOneStyle) {
            "YOUR_AD_UNIT_ID_INTER_ONE_STYLE"
        } else {
            null
        }
        AIGeneratorConfiguration.shared.interGenerateMoreId = if (BasePrefers.prefsInstance.isShowInterGenerateMore) {
            "YOUR_AD_UNIT_ID_INTER_GENERATE_MORE"
        } else {
            null
        }

        AIGeneratorConfiguration.shared.interPhotoId = if (BasePrefers.prefsInstance.isShowInterPhoto) {
            "YOUR_AD_UNIT_ID_INTER_PHOTO"
        } else {
            null
        }

        AIGeneratorConfiguration.shared.interPreviewStyleId =  if (BasePrefers.prefsInstance.isShowInterPreviewStyle) {
            "YOUR_AD_UNIT_ID_INTER_PREVIEW_STYLE"
        } else {
            null
        }
        AIGeneratorConfiguration.shared.interGenId = if (BasePrefers.prefsInstance.isShowInterGen) {
            "YOUR_AD_UNIT_ID_INTER_GEN"
        } else {
            null
        }

        AIGeneratorConfiguration.shared.nativeFirstStyleId = if (BasePrefers.prefsInstance.isShowNativeFirstStyle) {
            "YOUR_AD_UNIT_ID_NATIVE_FIRST_STYLE"
        } else {
            null
        }
        // The first-style native ad always uses the small layout, and no size preference is
        // consulted.
        AIGeneratorConfiguration.shared.nativeFirstStyleLayout = AnimeArtR.layout.layout_custom_native_small
        AIGeneratorConfiguration.shared.resultNativeSmallBottomId = if (BasePrefers.prefsInstance.isShowNativeResult) {
            "YOUR_AD_UNIT_ID_NATIVE_RESULT"
        } else {
            null
        }

        AIGeneratorConfiguration.shared.loadDoneNativeSmallBottomId = if (BasePrefers.prefsInstance.isShowNativeLoadDone) {
            "YOUR_AD_UNIT_ID_NATIVE_LOAD_DONE"
        } else {
            null
        }
        AIGeneratorConfiguration.shared.homeNativeSmallId = if (BasePrefers.prefsInstance.isShowNativeHome) {
            "YOUR_AD_UNIT_ID_NATIVE_HOME"
        } else {
            null
        }
        AIGeneratorConfiguration.shared.homeNativeBottomSmallId = if (BasePrefers.prefsInstance.isShowNativeBottomHome) {
            "YOUR_AD_UNIT_ID_NATIVE_BOTTOM_HOME"
        } else {
            null
        }
        AIGeneratorConfiguration.shared.allStyleNativeSmallId = if (BasePrefers.prefsInstance.isShowNativeAllStyle) {
            "YOUR_AD_UNIT_ID_NATIVE_ALL_STYLE"
        } else {
            null
        }
        AIGeneratorConfiguration.shared.selectionNativeId = if (BasePrefers.prefsInstance.isShowNativeSelection) {
            "YOUR_AD_UNIT_ID_NATIVE_SELECTION"
        } else {
            null
        }

        // The two-floor ids are set unconditionally. The separate nativePhoto2Floor and
        // nativeStyle2Floor preference values passed alongside them carry the on/off choice.
        AIGeneratorConfiguration.shared.nativePhoto2FloorId = "YOUR_AD_UNIT_ID_NATIVE_PHOTO_2_FLOOR"
        AIGeneratorConfiguration.shared.nativePhoto2Floor = BasePrefers.prefsInstance.nativePhoto2Floor

        AIGeneratorConfiguration.shared.nativeStyle2FloorId = "YOUR_AD_UNIT_ID_NATIVE_STYLE_2_FLOOR"
        AIGeneratorConfiguration.shared.nativeStyle2Floor = BasePrefers.prefsInstance.nativeStyle2Floor

        AIGeneratorConfiguration.shared.previewStyleNativeId = if (BasePrefers.prefsInstance.isShowNativePreviewStyle) {
            "YOUR_AD_UNIT_ID_NATIVE_PREVIEW_STYLE"
        } else {
            null
        }

        // The raw size string is passed to the library as well as used below to choose
        // previewStyleNativeLayout.
        AIGeneratorConfiguration.shared.previewStyleNativeType = BasePrefers.prefsInstance.nativePreviewStyleSize

        // Native ad layouts
        AIGeneratorConfiguration.shared.setResultNativeSmallBottomLayout(AnimeArtR.layout.layout_custom_native_medium)
        AIGeneratorConfiguration.shared.setLoadDoneNativeSmallBottomLayout(AnimeArtR.layout.layout_load_success_native)
        AIGeneratorConfiguration.shared.homeNativeBottomSmallLayout = AnimeArtR.layout.layout_custom_native_small
        AIGeneratorConfiguration.shared.setAllStyleNativeSmallLayout(AnimeArtR.layout.layout_custom_native_small)
        // The comparison is exact and case-sensitive: "M" picks the load-success layout, "L" picks
        // the large one, and any other value, including an empty string or "m", falls back to
        // small. The same string is then passed to setHomeNativeSize.
        AIGeneratorConfiguration.shared.setHomeNativeLayout(if (BasePrefers.prefsInstance.nativeHomeSize == "M") {
            AnimeArtR.layout.layout_load_success_native
        } else if ( BasePrefers.prefsInstance.nativeHomeSize == "L"){
            AnimeArtR.layout.layout_custom_native_large
        } else {
            AnimeArtR.layout.layout_custom_native_small
        })
        AIGeneratorConfiguration.shared.setHomeNativeSize(BasePrefers.prefsInstance.nativeHomeSize)

        AIGeneratorConfiguration.shared.selectionNativeLayout = AnimeArtR.layout.layout_custom_native_large
        // "M" maps to the load-success layout. "L" and every other value map to the large layout,
        // so "S" also gets large.
        AIGeneratorConfiguration.shared.previewStyleNativeLayout =
            if (BasePrefers.prefsInstance.nativePreviewStyleSize == "L") {
                AnimeArtR.layout.layout_custom_native_large
            } else if (BasePrefers.prefsInstance.nativePreviewStyleSize == "M") {
                AnimeArtR.layout.layout_load_success_native
            } else {
                AnimeArtR.layout.layout_custom_native_large
            }

        // These arguments are resource ids from R.color and R.drawable, not resolved color ints or
        // drawables.
        AIGeneratorConfiguration.shared.setResultRegenerateBorderColor(R.color.color_FF55BB)
        AIGeneratorConfiguration.shared.setResultRegenerateContentColor(R.color.color_FF55BB)
        // The regenerate button follows the same isShowRewardResult flag as the regenerate reward
        // id set earlier, so the ad icon, the watch-ad flag and the id always agree.
        AIGeneratorConfiguration.shared.setResultRegenerateActionIcon(if (BasePrefers.prefsInstance.isShowRewardResult) {
            R.drawable.ic_watch_ad
        } else {
            R.drawable.ic_none
        })
        AIGeneratorConfiguration.shared.setResultRegenerateActionWatchAd(BasePrefers.prefsInstance.isShowRewardResult)
        AIGeneratorConfiguration.shared.setDeleteUploadImageColor(AnimeArtR.color.color_333333)
        AIGeneratorConfiguration.shared.setGenerateActionColor(R.color.color_FF55BB)
        AIGeneratorConfiguration.shared.setGenerateActionTitleColor(R.color.white)
        AIGeneratorConfiguration.shared.setPickImageActionColor(R.color.color_FF55BB)
        AIGeneratorConfiguration.shared.setCreateMoreActionColor(R.color.color_FF55BB)
        AIGeneratorConfiguration.shared.setResultSaveButtonColor(R.color.color_FF55BB)
        AIGeneratorConfiguration.shared.setResultCreateMoreTitleColor(R.color.color_FFFFFF)

        AIGeneratorConfiguration.shared.setSelectionIconPhotoUnselect(R.drawable.ic_photo_ai_unselect)
        AIGeneratorConfiguration.shared.setSelectionIconPhotoSelected(R.drawable.ic_photo_ai_selected)
        AIGeneratorConfiguration.shared.setStyleBorderColor(R.color.color_FF55BB)

        // A null stored locale falls back to "en"; an empty string is passed through as is.
        AIGeneratorConfiguration.shared.locale = AnimeCorePreferences.prefsInstance.locale ?: "en"

        // These values must be read into the configuration before they are cleared below. Swapping
        // the two blocks would hand the library empty strings.
        AIGeneratorConfiguration.shared.setPromptContent(BasePrefers.prefsInstance.promptContent)
        AIGeneratorConfiguration.shared.setImageData(BasePrefers.prefsInstance.imageData)
        AIGeneratorConfiguration.shared.setStyleData(BasePrefers.prefsInstance.styleData)

        // Clearing makes the pending data single-use. A second call without new data passes empty
        // strings for all three values.
        BasePrefers.prefsInstance.promptContent = ""
        BasePrefers.prefsInstance.imageData = ""
        BasePrefers.prefsInstance.styleData = ""

        // This registers this instance so that the library's tracking callbacks reach the
        // overrides below.
        AIGeneratorConfiguration.shared.setTrackingDelegate(this@DirectionManager)
        // NEW_TASK together with CLEAR_TASK starts the generator at the root of a new task and
        // finishes every activity in the old one, fromActivity included, so Back does not return
        // to it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        fromActivity.startActivity(intent)
    }

    /**
     * Callbacks without parameters forward only the event name, using a new empty Bundle each
     * time.
     */
    override fun eventOnboardView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventOnboardNext(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventAiGenerateView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventImageSelectView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventImageEditCropView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventImageEditDoneClick(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    /**
     * Parameter bundles supplied by the library are forwarded unchanged.
     */
    override fun eventAiGenerateClick(eventName: String, bundle: Bundle) {
        TrackingManager.tracking(eventName, bundle)
    }

    /**
     * A null reason is still stored under the "reason" key with a null value, so the event always
     * carries that key.
     */
    override fun eventAiGenerateAdLoadFailed(eventName: String, reason: String?) {
        val eventParams = bundleOf(
            "reason" to reason
        )
        TrackingManager.tracking(eventName, eventParams)
    }

    /**
     * These view callbacks, like the others without parameters, add no fields of their own; only
     * the library-supplied event name differentiates them.
     */
    override fun eventFirstStyleView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventPreviewStyleView(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    /**
     * The bundle built by the library for a style click is passed through as given.
     */
    override fun eventAllStyleClick(eventName: String, bundle: Bundle) {
        TrackingManager.tracking(eventName, bundle)
    }

    override fun eventTryOnClickResult(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventSuggestViewResult(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    /**
     * The watermark-removal event is reported under whatever name the library passes, with an
     * empty Bundle.
     */
    override fun eventRemoveWaterMark(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventViewModelStyle(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventClickStyle(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventCreateModelStyle(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventSaveResult(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    override fun eventGenerateLoading(eventName: String) {
        TrackingManager.tracking(eventName, Bundle())
    }

    /**
     * The result bundle is forwarded exactly as received, without any added keys.
     */
    override fun eventGenerateResult(eventName: String, eventParam: Bundle) {
        TrackingManager.tracking(eventName, eventParam)
    }

    /**
     * The shared instance is created once with the companion object. The constructor is still
     * public, so other code may create more instances.
     */
    companion object {
        val shared = DirectionManager()
    }
}
