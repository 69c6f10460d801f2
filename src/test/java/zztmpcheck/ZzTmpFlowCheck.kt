package zztmpcheck

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elrino.artimindchatbox.classes.main.onboarding.OnBoardingFragment
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.utils.BasePrefers
import com.elrino.artimindchatbox.AnimeCorePreferences
import com.elrino.artimindchatbox.R
import com.main.coreai.AIGeneratorConfiguration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ZzTmpFlowCheck {
    @Test
    fun flow() {
        ShadowLooper.idleMainLooper()
        println("waterMark=" + BasePrefers.prefsInstance.isShowWaterMark + " nativeHomeSize=" + BasePrefers.prefsInstance.nativeHomeSize + " typeLoading=" + BasePrefers.prefsInstance.typeLoadingSplash)
        val a = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        a.findViewById<android.view.View>(R.id.chose_btn).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        println("locale=" + AnimeCorePreferences.prefsInstance.locale)
        val host = a.supportFragmentManager.findFragmentById(R.id.nav_host_splash_fragment)!!
        val f = host.childFragmentManager.primaryNavigationFragment
        println("frag=" + f)
        val btn = a.findViewById<android.view.View>(R.id.continue_button)
        repeat(3) { btn.performClick(); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }
        println("next=" + shadowOf(a).nextStartedActivity)
        println("delegate=" + AIGeneratorConfiguration.shared.getTrackingDelegate())
        val a2 = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        println("relaunch next=" + shadowOf(a2).nextStartedActivity)
    }
}
