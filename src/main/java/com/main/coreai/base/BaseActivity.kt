/*
 * Base screen that applies the saved language to its context, styles the system bars and
 * optionally hides the navigation bar. It also holds an Rx disposable bag for subclasses.
 * attachBaseContext runs first, and onCreate sets light status-bar icons and a visibility
 * listener. Each onResume re-hides the navigation bar when configured and sets a white status bar.
 */
package com.main.coreai.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ads.control.R
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.utils.LanguageUtils
import com.main.coreai.utils.SharePreferenceUtils
import com.main.coreai.utils.SystemUtil
import io.reactivex.disposables.CompositeDisposable
import java.util.Locale

@Suppress("LeakingThis")
open class BaseActivity : AppCompatActivity() {

  /**
   * Created on first access. onDestroy clears and then disposes it, after which RxJava disposes
   * anything added at once, so subscriptions must be added before then.
   */
  protected val bag by lazy { CompositeDisposable() }

  override fun onResume() {
    super.onResume()
    if (AIGeneratorConfiguration.shared.getStateHideSystemNavigationBar()) {
      SystemUtil.hideSystemNavigationBar(window)
    }
    // With no app name configured, this screen closes and the launch intent of a fixed package is
    // started instead.
    if (AIGeneratorConfiguration.shared.appName.isEmpty()) {
      finish()
      startActivity(packageManager.getLaunchIntentForPackage("com.animecoreai.aiart.artgenerator.animeart"))
    }
    setupStatusBarColor()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    LanguageUtils.loadLocale(this)
    super.onCreate(savedInstanceState)
    setupNavigationSystemBar()
  }

  private fun setupStatusBarColor() {
    window.apply {
      clearFlags(FLAG_TRANSLUCENT_STATUS)
      // Needed for statusBarColor to be drawn; clearing the translucent flag keeps it from
      // overriding the colour.
      addFlags(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      statusBarColor = ContextCompat.getColor(this@BaseActivity, R.color.tt_white)
    }
  }

  override fun onDestroy() {
    bag.clear()
    bag.dispose()
    super.onDestroy()
  }


  override fun attachBaseContext(newBase: Context?) {
    // Wraps the incoming context in one configured with the saved language, so resources resolve
    // in that language from the start.
    super.attachBaseContext(newBase?.let {
      SharePreferenceUtils(it).language?.let { language ->
        updateResources(
          it, language
        )
      }
    })
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    super.onWindowFocusChanged(hasFocus)
    if (AIGeneratorConfiguration.shared.getStateHideSystemNavigationBar()) {
      SystemUtil.hideSystemNavigationBar(window)
    }
  }

  private fun updateResources(context: Context?, language: String): Context? {
    val locale = Locale(language)
    // This also changes the process-wide default locale, which affects formatting outside this
    // activity.
    Locale.setDefault(locale)
    val configuration = Configuration(context?.resources?.configuration)
    configuration.setLocale(locale)
    return context?.createConfigurationContext(configuration)
  }

  private fun setupNavigationSystemBar() {
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
      val uiVisibility = (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0
      if (uiVisibility) {
        SystemUtil.hideSystemNavigationBar(window)
      }
    }

  }
}
