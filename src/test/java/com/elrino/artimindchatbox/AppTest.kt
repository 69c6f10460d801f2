/*
 * Base for Robolectric tests that drive the app's real screens: launch builds an activity through
 * its lifecycle and then idles the main looper, tap clicks and idles, and screen and started
 * report where navigation went. Looper time is simulated, so idling six seconds runs timers such
 * as the splash delay without waiting. First-run flags go through firstRun and must be set before
 * the launch that reads them.
 */
package com.elrino.artimindchatbox

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModel
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.main.coreai.AIGeneratorFirstStyleActivity
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Shared setup of the launcher app's tests: the app as Android starts it, screens, taps and where they lead. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication()
    val prefs get() = BasePrefers.prefsInstance

    /** Runs posted work and timers for [seconds]; the first call also finishes the app's start. */
    fun idle(seconds: Long = 6) = ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)

    /** The first-run flags, set through the splash's own view model. */
    fun firstRun(language: Boolean, onboarding: Boolean) = SplashViewModel().run {
        sharedPrefsApi = SharedPrefsApi(app)
        firstLanguage = language
        firstOnboarding = onboarding
    }

    /**
     * setup() runs create, start and resume before idling; passing seconds = 0 lets a test read
     * the state those callbacks left before any delayed work runs.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent(app, type), seconds: Long = 6): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle(seconds) }

    /** Launches the app from its launcher intent, past the splash timer. */
    fun launchApp() = launch(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * The host id names a navigation host; its child fragments are the destinations, and the last
     * one added is the screen now shown.
     */
    fun screen(activity: FragmentActivity, host: Int): Fragment =
        activity.supportFragmentManager.findFragmentById(host)!!.childFragmentManager.fragments.last()

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun tap(root: View, id: Int) = tap(root.findViewById<View>(id))

    /** Taps the language row named by [name] on the language screen [screen]. */
    fun tapLanguage(screen: Fragment, name: Int) {
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.rv_language)
        // Matching against the string resource works in any locale; first throws if no laid-out
        // row shows that name.
        tap((0 until rows.childCount).map(rows::getChildAt).first { it.findViewById<TextView>(R.id.tv_language).text == screen.getString(name) })
    }

    /**
     * nextStartedActivity removes the intent it returns, so repeated calls walk the started
     * activities in order and a consumed one is not seen again.
     */
    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    fun assertGeneratorOpened(activity: Activity) =
        assertEquals(AIGeneratorFirstStyleActivity::class.java.name, started(activity)?.component?.className)
}
