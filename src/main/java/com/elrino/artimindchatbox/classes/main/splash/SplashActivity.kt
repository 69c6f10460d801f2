/*
 * Runs the splash screen. A CountDownTimer waits timeDelay, then either loads and shows an
 * interstitial splash ad or moves straight on. Every ad callback path ends in startMain, which
 * sends the user to the language picker, onboarding, or the main generator screen. The lifecycle
 * callbacks share the restart, onNextScreen and isDestroyActivity flags, which decide whether
 * startMain may navigate and whether onResume checks the splash ad again. The typeLoadingSplash
 * preference string chooses the ad loading strategy.
 */
package com.elrino.artimindchatbox.classes.main.splash

import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.CountDownTimer

import androidx.activity.viewModels
import androidx.navigation.Navigation

import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseActivity
import com.elrino.artimindchatbox.classes.main.language.LanguageFragment
import com.elrino.artimindchatbox.databinding.ActivitySplashBinding
import com.elrino.artimindchatbox.manager.DirectionManager
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.elrino.artimindchatbox.utils.MyContextWrapper
import com.main.coreai.AIGeneratorMainActivity
import com.main.coreai.AIGeneratorResultActivity
import com.main.coreai.AIGeneratorSelectionActivity
import com.main.coreai.manager.AdsManager

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    /**
     * In milliseconds. It is used as the timer length, as the retry delay in onResume, and as the
     * delay for the single-unit ad load.
     */
    private val timeDelay: Long = 5000
    private val timeInterval: Long = 20
    /**
     * Load timeout in milliseconds, passed to all three splash ad loaders.
     */
    private val timeout: Long = 30000
    /**
     * Used only by the two priority loaders. The single-unit loader gets timeDelay instead.
     */
    private val timeDelaySplash: Long = 3000
    private var timer: CountDownTimer? = null
    /**
     * Set to true once startMain navigates. After that, onResume no longer calls the splash ad
     * check.
     */
    private var onNextScreen = false
    /**
     * True between onStop and onRestart. While it is true, startMain returns without navigating,
     * so no screen change happens in the background.
     */
    private var restart = false
    private var mPrevConfig: Configuration? = null
    private var isDestroyActivity = false
    private val splashViewModel: SplashViewModel by viewModels()

    override fun onStop() {
        super.onStop()
        restart = true
    }

    override fun onDestroy() {
        isDestroyActivity = true
        super.onDestroy()
    }

    override fun onRestart() {
        super.onRestart()
        // The pending timer is dropped and not restarted. After the user returns, the flow
        // continues only through the splash check in onResume.
        timer?.cancel()
        timer = null
        restart = false
    }

    override fun onResume() {
        super.onResume()
        // When isShowAdOpen is false, app resume is turned off everywhere. Otherwise it is turned
        // off only for these four activities.
        if (!BasePrefers.prefsInstance.isShowAdOpen) {
            AppOpenManager.getInstance().disableAppResume()
        } else {
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(SplashActivity::class.java)
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(AIGeneratorMainActivity::class.java)
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(AIGeneratorResultActivity::class.java)
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(AIGeneratorSelectionActivity::class.java)
        }

        if (!onNextScreen) {
            // Only the value "old" uses the plain check. Every other value, including "sametime"
            // and "alternate", uses the priority check. Both checks report to adListener.
            if (BasePrefers.prefsInstance.typeLoadingSplash == "old") {
                AperoAd.getInstance()
                    .onCheckShowSplashWhenFail(this, adListener, timeDelay.toInt())
            } else {
                AperoAd.getInstance()
                    .onCheckShowSplashPriorityWhenFail(this, adListener, timeDelay.toInt())
            }

        }
    }

    override fun attachBaseContext(newBase: Context?) {
        // The splash screen always gets an English context, whatever locale is stored.
        super.attachBaseContext(newBase?.let { MyContextWrapper.wrap(it, "en") })
    }

    override fun setupUI() {
        super.setupUI()
        // A snapshot of the configuration, used as the baseline for the next diff in
        // isNightConfigChanged.
        mPrevConfig = Configuration(resources.configuration)
        // Must be assigned before startMain reads firstLanguage or firstOnboarding, because those
        // getters use this lateinit property.
        splashViewModel.sharedPrefsApi = SharedPrefsApi(this)
        AdsManager.shared.setupFirstValue()
        startSplash()
    }

    private fun startSplash() {
        // onTick does nothing, so only onFinish matters. It fires once, after 5000 ms.
        timer = object : CountDownTimer(timeDelay, timeInterval) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                if (BasePrefers.prefsInstance.isShowInterSplash) {
                    loadAndShowInterAds()
                } else {
                    startMain()
                }
            }
        }
        timer?.start()
    }

    private fun loadAndShowInterAds() {
        // Resume ads stay off while the interstitial loads and shows. onAdClosed in either
        // listener turns them back on.
        AppOpenManager.getInstance().disableAppResume()
        val prioritySetting = BasePrefers.prefsInstance.typeLoadingSplash

        // "sametime" and "alternate" load two ad units and report to adPriorityListener. Any other
        // value loads one unit with timeDelay and reports to adListener.
        if (prioritySetting == "sametime") {
            AperoAd.getInstance().loadSplashInterPrioritySameTime(
                this,
                "YOUR_SPLASH_INTER_PRIORITY_AD_UNIT_ID",
                "YOUR_SPLASH_INTER_AD_UNIT_ID",
                timeout,
                timeDelaySplash,
                true,
                adPriorityListener
            )
        } else if (prioritySetting == "alternate") {
            AperoAd.getInstance().loadSplashInterPriorityAlternate(
                this,
                "YOUR_SPLASH_INTER_PRIORITY_AD_UNIT_ID",
                "YOUR_SPLASH_INTER_AD_UNIT_ID",
                timeout,
                timeDelaySplash,
                true,
                adPriorityListener
            )
        } else {
            AperoAd.getInstance().loadSplashInterstitialAds(
                this,
                "YOUR_SPLASH_INTER_AD_UNIT_ID",
                timeout,
                timeDelay,
                adListener
            )
        }
    }


    /**
     * Handles the two-unit loaders. Whichever ad becomes ready is shown with a nested callback,
     * and that callback's onNextAction continues to startMain.
     */
    private val adPriorityListener: AperoAdCallback = object : AperoAdCallback() {
        override fun onAdSplashReady() {
            super.onAdSplashReady()
            AperoAd.getInstance().onShowSplashPriority(
                this@SplashActivity,
                object : AperoAdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        startMain()
                    }
                }
            )

        }


        override fun onNextAction() {
            super.onNextAction()
            startMain()
        }

        override fun onNormalInterSplashLoaded() {
            super.onNormalInterSplashLoaded()
            AperoAd.getInstance()
                .onShowSplash(this@SplashActivity, object : AperoAdCallback() {
                    override fun onNextAction() {
                        super.onNextAction()
                        startMain()
                    }
                })
        }

        override fun onAdClosed() {
            super.onAdClosed()
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    private val adListener: AperoAdCallback = object : AperoAdCallback() {

        override fun onNextAction() {
            super.onNextAction()
            startMain()
        }

        // A failed load goes straight to the next screen without calling super.
        override fun onAdFailedToLoad(i: ApAdError?) {
            startMain()
        }

        override fun onAdClosed() {
            super.onAdClosed()
            AppOpenManager.getInstance().enableAppResume()
        }
    }

    fun startMain() {
        // Returns when the activity is stopped. The timer is cancelled in onRestart, and later
        // calls come through the ad callbacks.
        if (restart) return
        // The nav controller is looked up before the destroyed check, so the lookup runs even on a
        // destroyed activity.
        val navController = Navigation.findNavController(this, R.id.nav_host_splash_fragment)
        if (!isDestroyActivity) {
            onNextScreen = true
            // The branches are checked in order. If both firstLanguage and firstOnboarding are
            // true, the language screen opens and onboarding is skipped here.
            when {
                splashViewModel.firstLanguage -> {
                    // Tells the language screen that this is first launch, the opposite of what
                    // the settings screen sets.
                    LanguageFragment.firstLanguage = true
                    navController.navigate(R.id.openLanguage)
                }

                splashViewModel.firstOnboarding -> {
                    navController.navigate(R.id.openOnboard)
                }

                else -> {
                    makeUIGeneratorMain()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_host_splash_fragment).navigateUp()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The diff must run before mPrevConfig is replaced, or it would compare the new
        // configuration with itself.
        configurationChanged(newConfig)
        mPrevConfig = Configuration(newConfig)
    }

    private fun configurationChanged(newConfig: Configuration) {
        // The Boolean result is discarded, so a dark mode change triggers nothing here.
        isNightConfigChanged(newConfig)
    }

    private fun isNightConfigChanged(newConfig: Configuration): Boolean {
        val diff: Int = newConfig.diff(mPrevConfig)
        // Checks whether the UI_MODE bit changed. For example, a uiMode change that leaves the
        // night bits the same passes this test but then returns false.
        if (diff and ActivityInfo.CONFIG_UI_MODE != 0) {
            return isOnDarkMode(newConfig) != isOnDarkMode(mPrevConfig)
        }
        return false
    }

    private fun isOnDarkMode(configuration: Configuration?): Boolean {
        if (configuration != null) {
            // Masks out the night bits. Both UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED count as
            // not dark.
            return (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        return false
    }

    override fun onBackPressed() {
        // Back sends the whole task to the background instead of finishing the splash screen.
        moveTaskToBack(true)
    }

    private fun makeUIGeneratorMain() {
        DirectionManager.shared.openAIGeneratorMain(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_splash
}
