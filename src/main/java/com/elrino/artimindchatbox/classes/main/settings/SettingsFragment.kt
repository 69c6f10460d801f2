/*
 * Sets up the settings screen. The privacy and terms rows open a web page in the browser, the
 * language row opens the language picker, and the close button finishes the hosting activity. The
 * label for the current language comes from matching the stored locale against a fixed list of
 * language codes. Before the browser opens, the app-open ad on resume is turned off, and onResume
 * turns it back on when the user returns.
 */
package com.elrino.artimindchatbox.classes.main.settings

import android.content.Intent
import android.net.Uri

import androidx.navigation.fragment.findNavController

import com.ads.control.admob.AppOpenManager
import com.elrino.artimindchatbox.AnimeCorePreferences
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseFragment
import com.elrino.artimindchatbox.classes.main.language.LanguageFragment
import com.elrino.artimindchatbox.classes.main.language.enumm.Language
import com.elrino.artimindchatbox.databinding.FragmentSettingBinding

class SettingsFragment : BaseFragment<FragmentSettingBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_setting
    override fun setupListener() {
        binding.containerPrivacy.setOnClickListener {
            // Resume ads are turned off before leaving for the browser, so coming back does not
            // show an app-open ad. onResume turns them back on.
            AppOpenManager.getInstance().disableAppResume()
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://sites.example/privacy-policy")
                )
            startActivity(browserIntent)
        }
        binding.containerTerms.setOnClickListener {
            AppOpenManager.getInstance().disableAppResume()
            val browserIntent =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://sites.example/terms-of-service")
                )
            startActivity(browserIntent)
        }
        binding.containerLanguage.setOnClickListener {
            // Tells the language screen that it was opened from settings and not during first
            // launch.
            LanguageFragment.firstLanguage = false
            findNavController().navigate(R.id.languageFragment2)
        }

        // Each entry pairs a locale code with its localized display name and a position string.
        // Only the code and the name are read here.
        val listLanguages = mutableListOf(
            //Chinese
            Language("zh", getString(R.string.setting_zh), "0"),
            //Russian
            Language("ru", getString(R.string.setting_rs), "1"),
            //Vietnamese
            Language("vi", getString(R.string.setting_vi), "2"),
            //French
            Language("fr", getString(R.string.setting_fr), "3"),
            //German
            Language("de", getString(R.string.setting_de), "4"),
            //English
            Language("en", getString(R.string.setting_uk), "5"),
            //Portuguese
            Language("pt", getString(R.string.setting_pt), "6"),
            //Hindi
            Language("hi", getString(R.string.setting_hi), "7"),
            //Spanish
            Language("es", getString(R.string.setting_es), "8"),
            //Arabic
            Language("ar", getString(R.string.setting_ar), "9"),
            //Japanese
            Language("ja", getString(R.string.setting_ja), "10"),
            //Marathi
            Language("mr", getString(R.string.setting_mr), "11"),
            //Tamil
            Language("ta", getString(R.string.setting_ta), "12"),
            //Telugu
            Language("te", getString(R.string.setting_te), "13"),
            //Thai
            Language("th", getString(R.string.setting_th), "14"),
            //Turkish
            Language("tr", getString(R.string.setting_tr), "15"),
            //Bengali
            Language("bn", getString(R.string.setting_bn), "16"),
            //Italian
            Language("it", getString(R.string.setting_it), "17")
        )

        // The first entry whose code equals the stored locale wins. If the locale is null or not
        // in the list, textLanguage keeps its layout text.
        for (language in listLanguages) {
            if (language.codeLanguage == AnimeCorePreferences.prefsInstance.locale) {
                binding.textLanguage.text = language.nameLanguage
                break
            }
        }
        binding.closeBtn.setOnClickListener {
            // If the fragment is not attached, activity is null and the tap does nothing.
            activity?.finish()

        }
    }

    override fun onResume() {
        super.onResume()
        // Turns resume ads back on after the disable in the privacy or terms handlers, and also on
        // any other resume.
        AppOpenManager.getInstance().enableAppResume()
    }
}
