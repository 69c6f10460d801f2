/*
 * Sets up process-wide services when the app starts: it stores itself in a static reference,
 * starts tracking and both preference stores, then configures Firebase Remote Config and the ad
 * SDKs. The order in onCreate matters because the Remote Config completion listener writes into
 * BasePrefers.prefsInstance, and because the ad config object must exist before initAdjust
 * attaches to it. Remote values move one way: they are fetched, activated, read by key and copied
 * into BasePrefers fields, so other screens can read ad switches without waiting on the network.
 */
package com.elrino.artimindchatbox

import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.application.AdsMultiDexApplication
import com.ads.control.config.AdjustConfig
import com.ads.control.config.AperoAdConfig
import com.elrino.artimindchatbox.manager.TrackingManager
import com.elrino.artimindchatbox.utils.BasePrefers
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class AnimeCoreAIApplication : AdsMultiDexApplication() {

    companion object {
        /**
         * Set in onCreate; because it is lateinit, reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var shared: AnimeCoreAIApplication
    }
    override fun onCreate() {
        super.onCreate()
        // Assigned first so that anything started by the init calls below can already reach the
        // application through shared.
        shared = this
        TrackingManager.init(this)
        AnimeCorePreferences.initPrefs(applicationContext)
        // Must run before fetchRemoteConfig, whose completion listener writes through
        // BasePrefers.prefsInstance.
        BasePrefers.initPrefs(applicationContext)
        initRemoteConfig()
        configAds()
        fetchRemoteConfig()
    }

    private fun initRemoteConfig() {
        Firebase.remoteConfig.apply {
            // An empty settings block applies the library's default settings; fetchRemoteConfig
            // later replaces them with its own interval.
            setConfigSettingsAsync(remoteConfigSettings {})

            // Set default values from XML
            setDefaultsAsync(R.xml.remote_config_defaults)

            // Fetch latest values from server
            fetchAndActivate()
        }
    }

    /**
     * Works on the same default Remote Config instance as initRemoteConfig, because
     * Firebase.remoteConfig and getInstance() return the same default instance.
     */
    private fun fetchRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A one-hour minimum interval means a fetch within 3600 seconds of the last successful one
        // is served from the cache instead of the network.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()

        remoteConfig.setConfigSettingsAsync(configSettings)

        // If the task fails, nothing below runs, and BasePrefers keeps whatever values it already
        // held. Keys without a fetched value fall back to the XML defaults set in
        // initRemoteConfig.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                        // Read the activated remote config values
                        val interSplash = remoteConfig.getBoolean("inter_splash")
                        val adOpen = remoteConfig.getBoolean("ad_open")
                        val nativeLanguage = remoteConfig.getBoolean("native_language")
                        val interOnb = remoteConfig.getBoolean("inter_onb")
                        val nativeOb1 = remoteConfig.getBoolean("native_ob1")
                        val rewardCreate = remoteConfig.getBoolean("reward_create")
                        val rewardResult = remoteConfig.getBoolean("reward_result")
                        val nativeResult = remoteConfig.getBoolean("native_result")
                        val nativeFirstStyle = remoteConfig.getBoolean("native_1ststyle")
                        val bannerHome = remoteConfig.getBoolean("banner_home")
                        val nativeLoadingDone = remoteConfig.getBoolean("native_loading_done")
                        val nativehome1= remoteConfig.getBoolean("native_home1")
                        val nativehome = remoteConfig.getBoolean("native_home")
                        // The size and style keys are read as raw strings and stored unchanged.
                        // Interpreting them is left to whoever reads BasePrefers.
                        val nativeHome1Size = remoteConfig.getString("native_home1_size")
                        val nativePreviewStyleSize=remoteConfig.getString("native_preview_style_size")
                        val nativePreviewStyle = remoteConfig.getBoolean("native_preview_style")
                        val nativePhoto = remoteConfig.getBoolean("native_photo")
                        val interPhoto = remoteConfig.getBoolean("inter_photo")
                        val interPreviewStyle =  remoteConfig.getBoolean("inter_preview_style")
                        val interMoreStyle = remoteConfig.getBoolean("inter_more_style")
                        val interOneStyle =  remoteConfig.getBoolean("inter_one_style")
                        val interMore =  remoteConfig.getBoolean("inter_more")
                        val rewardStyle =  remoteConfig.getBoolean("reward_style")
                        val interGen = remoteConfig.getBoolean("inter_gen")
                        val bannerHomeTypeString = remoteConfig.getString("banner_collap_home")
                        val bannerFirstStyle = remoteConfig.getBoolean("banner_collap_1ststyle")
                        val showWaterMark = remoteConfig.getBoolean("reward_watermark")
                        val inter2Floor = remoteConfig.getString("inter_2floor_splash")
                        val nativeLang2Floor = remoteConfig.getString("native_languague_2floor")
                        val nativePhoto2Floor = remoteConfig.getString("native_photo_2floor")
                        val nativeStyle2Floor = remoteConfig.getString("native_style_2floor")
                        val nativeAllStyle = remoteConfig.getBoolean("native_allstyle")
                        val bannerAllStyle = remoteConfig.getBoolean("banner_collap_allstyle")
                        // Store values locally
                        BasePrefers.prefsInstance.apply {
                            isShowInterSplash = interSplash
                            isShowAdOpen = adOpen
                            isShowNativeLanguage = nativeLanguage
                            isShowInterOnboard = interOnb
                            isShowNativeOnboard = nativeOb1
                            isShowRewardCreate = rewardCreate
                            isShowRewardResult = rewardResult
                            isShowNativeResult = nativeResult
                            isShowNativeFirstStyle = nativeFirstStyle
                            isShowBannerHome = bannerHome
                            // native_home1 feeds isShowNativeHome, while native_home feeds
                            // isShowNativeBottomHome.
                            isShowNativeHome = nativehome1
                            isShowNativeBottomHome = nativehome
                            nativeHomeSize = nativeHome1Size
                            // native_photo feeds isShowNativeSelection, not a photo-named field.
                            isShowNativeSelection = nativePhoto
                            isShowInterPhoto = interPhoto
                            isShowInterPreviewStyle = interPreviewStyle
                            // Inside apply, the local val shadows the receiver's property of the
                            // same name. Without the this. prefix, the assignment would target the
                            // local val and fail to compile. The same holds for the two this.
                            // assignments below.
                            this.nativePreviewStyleSize = nativePreviewStyleSize
                            isShowNativePreviewStyle = nativePreviewStyle
                            isShowNativeLoadDone = nativeLoadingDone
                            isShowInterMoreStyle = interMoreStyle
                            isShowInterOneStyle = interOneStyle
                            isShowInterGenerateMore = interMore
                            isShowRewardStyle = rewardStyle
                            isShowInterGen = interGen


                            styleCollapBannerHome = bannerHomeTypeString
                            isShowWaterMark = showWaterMark
                            // inter_2floor_splash is stored as typeLoadingSplash.
                            typeLoadingSplash = inter2Floor
                            nativeLanguague2Floor = nativeLang2Floor
                            this.nativePhoto2Floor = nativePhoto2Floor
                            this.nativeStyle2Floor = nativeStyle2Floor
                            isShowNativeAllStyle = nativeAllStyle
                            // The boolean banner_collap_allstyle goes into
                            // styleCollapBannerAllStyle, while the home banner's style field takes
                            // a string.
                            styleCollapBannerAllStyle = bannerAllStyle

                            isShowCollapBannerFirstStyle = bannerFirstStyle
                        }
                }
            }
    }


    private fun configAds() {
        // The debug build flag decides which environment string AperoAdConfig receives.
        val typeTestAd = if (BuildConfig.build_debug) "develop" else "production"
        elrinoAdConfig = AperoAdConfig(
            this,
            0,
            typeTestAd,
        )

        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
        Admob.getInstance().setFan(true)
        Admob.getInstance().setAppLovin(true)
        Admob.getInstance().setColony(true)
        // initAdjust reads elrinoAdConfig, so it has to run after the assignment above.
        initAdjust()
        elrinoAdConfig.setIdAdResume("ca-app-pub-0000000000000000/0000000000")
        elrinoAdConfig.facebookClientToken = getString(R.string.facebook_token_id)
        // Runs after every setting on elrinoAdConfig, so the SDK gets the resume ad, token and
        // Adjust config in one pass.
        AperoAd.getInstance().init(this, elrinoAdConfig, false)
        Admob.getInstance().setDisableAdResumeWhenClickAds(true)

    }

    private fun initAdjust() {
        val adjustConfig = AdjustConfig(true,"YOUR_ADJUST_APP_TOKEN")
        elrinoAdConfig.setAdjustConfig(adjustConfig)
    }
}
