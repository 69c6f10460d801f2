/*
 * Gives activities a fixed startup order: data binding inflates and sets the content view, then
 * the subclass hooks for data, UI and listeners run in that order. Before any of that,
 * attachBaseContext wraps the base context in a configuration whose locale is the saved preference
 * language. If no preference is saved, it uses the language part of the application's first
 * locale, or "en". Each time the window gains focus, the system bars are hidden and reappear only
 * transiently on swipe.
 */
package com.elrino.artimindchatbox.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.elrino.artimindchatbox.AnimeCoreAIApplication
import com.elrino.artimindchatbox.AnimeCorePreferences
import com.main.coreai.utils.SystemUtil
import java.util.Locale

abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {

    protected lateinit var binding: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: the later hooks and hideSystemUI read the lateinit binding, which would
        // throw UninitializedPropertyAccessException if still unset.
        initBinding()
        setupData()
        setupUI()
        setupListener()
    }

    protected open fun initBinding() {
        binding = createBinding()
    }

    protected open fun setupUI() {
        // Light status bar
        val decorView = window.decorView
        // Plain assignment replaces any system UI flags set earlier with only the light status bar
        // flag.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Set up a visibility change listener
        decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // Runs only when the reported visibility flags lack SYSTEM_UI_FLAG_FULLSCREEN.
                SystemUtil.hideSystemNavigationBar(window)
            }
        }

    }

    protected open fun setupListener() {
    }

    protected open fun setupData() {
    }

    private fun createBinding(): T {
        @Suppress("UNCHECKED_CAST")
        return DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as T
    }

    override fun attachBaseContext(newBase: Context?) {
        if (newBase != null) {
            val currentLanguage =
                AnimeCoreAIApplication.shared.resources?.configuration?.locales?.let {
                    if (!it.isEmpty) {
                        // For example, "pt_BR" splits into ["pt", "BR"], giving "pt"; split always
                        // returns at least one element.
                        val locale = it[0].toString()
                        val language = locale.split("_")
                        language.firstOrNull().toString()
                    } else {
                        "en"
                    }
                } ?: "en"
            // A saved preference wins over the application's current language.
            val language = AnimeCorePreferences.prefsInstance.locale ?: currentLanguage
            super.attachBaseContext(updateResources(newBase, language))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    private fun updateResources(context: Context?, language: String): Context? {
        val locale = Locale(language)
        // Also changes the process-wide default locale, which affects formatting everywhere.
        Locale.setDefault(locale)
        val resources: Resources? = context?.resources
        // Copies the configuration so the context's own resources are not mutated.
        val configuration = Configuration(resources?.configuration)
        configuration.setLocale(locale)
        return context?.createConfigurationContext(configuration)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        WindowCompat.setDecorFitsSystemWindows(window, true)
        val windowInsetsController =
            WindowInsetsControllerCompat(window, binding.root)
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }


    /**
     * Must name a data binding layout whose generated binding class is T.
     */
    protected abstract fun getLayoutId(): Int


}
