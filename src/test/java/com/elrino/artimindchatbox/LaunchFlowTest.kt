/*
 * Tests the launch path. Application start copies remote config values into BasePrefers and sets
 * up the ad config, and the splash opens the first unfinished first-run step. The language screen
 * lists the device language first and saves the choice, and onboarding pages through to the
 * generator. Each test idles first so the application's start finishes before the test changes
 * preferences and launches screens. The two tables pair each remote config key with the
 * BasePrefers property it fills, booleans and strings kept apart.
 */
package com.elrino.artimindchatbox

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ads.control.admob.AppOpenManager
import com.ads.control.application.AdsMultiDexApplication
import com.ads.control.config.AperoAdConfig
import com.elrino.artimindchatbox.classes.main.language.LanguageFragment
import com.elrino.artimindchatbox.classes.main.onboarding.OnBoardingFragment
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.utils.BasePrefers
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.AIGeneratorMainActivity
import com.main.coreai.AIGeneratorResultActivity
import com.main.coreai.AIGeneratorSelectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The launcher app's start: Application, splash, first-run language and onboarding. */
class LaunchFlowTest : AppTest() {
    /**
     * Key spellings must match the keys the app fetches exactly, because lookups are by literal
     * string.
     */
    private val flags = listOf(
        "inter_splash" to BasePrefers::isShowInterSplash, "ad_open" to BasePrefers::isShowAdOpen,
        "native_language" to BasePrefers::isShowNativeLanguage, "inter_onb" to BasePrefers::isShowInterOnboard,
        "native_ob1" to BasePrefers::isShowNativeOnboard, "reward_create" to BasePrefers::isShowRewardCreate,
        "reward_result" to BasePrefers::isShowRewardResult, "native_result" to BasePrefers::isShowNativeResult,
        "native_1ststyle" to BasePrefers::isShowNativeFirstStyle, "banner_home" to BasePrefers::isShowBannerHome,
        "native_loading_done" to BasePrefers::isShowNativeLoadDone, "native_home1" to BasePrefers::isShowNativeHome,
        "native_home" to BasePrefers::isShowNativeBottomHome, "native_preview_style" to BasePrefers::isShowNativePreviewStyle,
        "native_photo" to BasePrefers::isShowNativeSelection, "inter_photo" to BasePrefers::isShowInterPhoto,
        "inter_preview_style" to BasePrefers::isShowInterPreviewStyle, "inter_more_style" to BasePrefers::isShowInterMoreStyle,
        "inter_one_style" to BasePrefers::isShowInterOneStyle, "inter_more" to BasePrefers::isShowInterGenerateMore,
        "reward_style" to BasePrefers::isShowRewardStyle, "inter_gen" to BasePrefers::isShowInterGen,
        "banner_collap_1ststyle" to BasePrefers::isShowCollapBannerFirstStyle, "reward_watermark" to BasePrefers::isShowWaterMark,
        "native_allstyle" to BasePrefers::isShowNativeAllStyle, "banner_collap_allstyle" to BasePrefers::styleCollapBannerAllStyle,
    )
    private val texts = listOf(
        "native_home1_size" to BasePrefers::nativeHomeSize, "native_preview_style_size" to BasePrefers::nativePreviewStyleSize,
        "banner_collap_home" to BasePrefers::styleCollapBannerHome, "inter_2floor_splash" to BasePrefers::typeLoadingSplash,
        "native_languague_2floor" to BasePrefers::nativeLanguague2Floor, "native_photo_2floor" to BasePrefers::nativePhoto2Floor,
        "native_style_2floor" to BasePrefers::nativeStyle2Floor,
    )

    /**
     * Snapshots every table property's current value by key, for comparison with the activated
     * remote values.
     */
    private fun stored() = (flags + texts).associate { (key, value) -> key to value.get(prefs) }

    @Test
    fun appStartStoresRemoteConfig() {
        val remote = FirebaseRemoteConfig.getInstance()
        val activated = flags.associate { it.first to remote.getBoolean(it.first) } + texts.associate { it.first to remote.getString(it.first) }
        // Stored by an earlier launch, each unlike the activated value, until the start's fetch completes.
        flags.forEach { (key, value) -> value.set(prefs, !remote.getBoolean(key)) }
        texts.forEach { (key, value) -> value.set(prefs, remote.getString(key) + "-old") }
        // This is checked first so that the equality after idling proves the start wrote every
        // value, rather than the values matching already.
        assertTrue(stored().all { (key, value) -> value != activated[key] })
        // Idling lets the start's fetch completion run and copy the activated values.
        idle()
        assertEquals(activated, stored())
        assertNotNull(AnimeCorePreferences.prefsInstance)
        // The ad config sits in a private field declared on the application's base class, read by
        // reflection since nothing exposes it.
        val ads = AdsMultiDexApplication::class.java.getDeclaredField("elrinoAdConfig").apply { isAccessible = true }
        assertEquals(app.getString(R.string.facebook_token_id), (ads.get(app) as AperoAdConfig).facebookClientToken)
    }

    @Test
    fun splashOpensFirstUnfinishedStep() {
        idle()
        // Trace: with language pending the language screen opens; with language done and
        // onboarding pending, onboarding opens; with both done the app goes straight to the
        // generator.
        firstRun(language = true, onboarding = true)
        assertTrue(screen(launchApp(), R.id.nav_host_splash_fragment) is LanguageFragment)
        firstRun(language = false, onboarding = true)
        assertTrue(screen(launchApp(), R.id.nav_host_splash_fragment) is OnBoardingFragment)
        firstRun(language = false, onboarding = false)
        // Banner home on and reward create off must show up in the generator configuration as a
        // banner id and no reward ad.
        prefs.isShowBannerHome = true
        prefs.isShowRewardCreate = false
        assertGeneratorOpened(launchApp())
        assertNotNull(AIGeneratorConfiguration.shared.resultBannerHomeId)
        assertNull(AIGeneratorConfiguration.shared.adsGeneratorMainReward)
    }

    @Test
    fun splashSetsAppResumeFromAdOpen() {
        idle()
        val appOpen = AppOpenManager.getInstance()
        // App resume is enabled first so that the false result at the end can only come from the
        // splash turning it off.
        appOpen.enableAppResume()
        prefs.isShowAdOpen = true
        // seconds = 0 checks what the splash set during its start, before its timer fires.
        launch(SplashActivity::class.java, seconds = 0)
        assertTrue(appOpen.isAppResumeEnabled)
        // All four activities must stay in the disabled list, whatever else it holds.
        val kept = listOf(SplashActivity::class.java, AIGeneratorMainActivity::class.java, AIGeneratorResultActivity::class.java, AIGeneratorSelectionActivity::class.java)
        assertTrue(appOpen.disabledActivities.containsAll(kept))
        prefs.isShowAdOpen = false
        launch(SplashActivity::class.java, seconds = 0)
        assertFalse(appOpen.isAppResumeEnabled)
    }

    @Test
    @Config(qualifiers = "fr")
    fun languageListsSystemLanguageFirst() {
        idle()
        // Clearing the saved locale makes the list fall back to the device language.
        AnimeCorePreferences.prefsInstance.locale = null
        firstRun(language = true, onboarding = true)
        val splash = launchApp()
        val language = screen(splash, R.id.nav_host_splash_fragment)
        val rows = language.requireView().findViewById<RecyclerView>(R.id.rv_language)
        val shown = (0 until rows.childCount).map(rows::getChildAt)
        assertEquals(language.getString(R.string.setting_fr), shown[0].findViewById<TextView>(R.id.tv_language).text)
        // Exactly one row, the first, shows as selected.
        assertEquals(listOf(0), shown.indices.filter { shown[it].findViewById<View>(R.id.img_selected).isVisible })
        tapLanguage(language, R.string.setting_es)
        tap(language.requireView(), R.id.chose_btn)
        // The tapped row, not the preselected device language, is saved; onboarding comes next
        // because its flag is still pending.
        assertEquals("es", AnimeCorePreferences.prefsInstance.locale)
        assertTrue(screen(splash, R.id.nav_host_splash_fragment) is OnBoardingFragment)
    }

    @Test
    fun onboardingPagesThroughThenOpensGenerator() {
        idle()
        firstRun(language = false, onboarding = true)
        val splash = launchApp()
        val onboarding = screen(splash, R.id.nav_host_splash_fragment).requireView()
        val pager = onboarding.findViewById<ViewPager>(R.id.viewpager_onboard)
        // There are three pages: each continue tap advances one page, and the tap on the last page
        // opens the generator.
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            tap(onboarding, R.id.continue_button)
        }
        assertGeneratorOpened(splash)
        // A fresh launch also opens the generator, so finishing onboarding was stored.
        assertGeneratorOpened(launchApp())
    }
}
