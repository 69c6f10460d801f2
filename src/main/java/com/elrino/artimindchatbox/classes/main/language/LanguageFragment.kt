/*
 * Lets the user pick the app language from a fixed list, hosted either by SplashActivity on first
 * run or by MainActivity from settings. The pending pick lives in the companion field
 * onChooseLanguage, which adapter taps update through onClickItem. The choose button copies that
 * pick into the host's view model, rebuilds this fragment's resources with the new locale through
 * MyContextWrapper, then goes to onboarding or to the AI generator screen. On the splash host, the
 * entry for the system language is moved to the top and preselected, and a native ad may be loaded
 * whose callbacks check isViewCreated before touching the layout.
 */
package com.elrino.artimindchatbox.classes.main.language

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.elrino.artimindchatbox.AnimeCorePreferences
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.base.BaseFragment
import com.elrino.artimindchatbox.classes.main.MainActivity
import com.elrino.artimindchatbox.classes.main.MainViewModel
import com.elrino.artimindchatbox.classes.main.language.enumm.Language
import com.elrino.artimindchatbox.classes.main.onboarding.OnboardingViewModel
import com.elrino.artimindchatbox.classes.main.splash.SplashActivity
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModel
import com.elrino.artimindchatbox.databinding.FragmentLanguageBinding
import com.elrino.artimindchatbox.manager.DirectionManager
import com.elrino.artimindchatbox.manager.TrackingManager
import com.elrino.artimindchatbox.preferences.SharedPrefsApi
import com.elrino.artimindchatbox.utils.BasePrefers
import com.elrino.artimindchatbox.utils.MyContextWrapper
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.tracking.TrackingEvent
import java.util.Locale

/**
 * Implements the adapter's click listener so that row taps arrive in onClickItem.
 */
class LanguageFragment : BaseFragment<FragmentLanguageBinding>(),
    SettingLanguageAdapter.OnClickItemListener {

    /**
     * These are scoped to the host activity, so values written here, such as languageApp, stay on
     * the activity's instances after this fragment is gone.
     */
    private val splashViewModel by activityViewModels<SplashViewModel>()
    private val onboardingViewModel by activityViewModels<OnboardingViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()

    private lateinit var settingLanguageAdapter: SettingLanguageAdapter
    private var isChosenLanguage = false

    /**
     * True from setupUI until onDestroy; the ad callbacks arrive asynchronously and check it
     * before touching binding.
     */
    private var isViewCreated: Boolean = false
    /**
     * Holds an ad that finished loading while isViewCreated was still false.
     */
    private var native: ApNativeAd? = null

    companion object {
        var firstLanguage = false
        /**
         * The pending selection is kept in the companion, so it is shared across instances. While
         * it is null, the choose button leaves the view model's language unchanged.
         */
        var onChooseLanguage: String? = null
    }

    private var trackingEvent: TrackingEvent? = AIGeneratorConfiguration.shared.getTrackingDelegate()
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared

    override fun getLayoutId(): Int {
        return R.layout.fragment_language
    }

    override fun setupUI() {
        // In MainActivity the list starts from the saved locale, so the current language appears
        // selected. On the splash host, initiateView overwrites the selection with the
        // system-language entry instead.
        isViewCreated = true
        TrackingManager.tracking("1stlanguage_view", Bundle())
        if (activity is MainActivity){
            onChooseLanguage = AnimeCorePreferences.prefsInstance.locale
        }
        initiateView()
        splashViewModel.sharedPrefsApi = SharedPrefsApi(requireContext().applicationContext)
        mainViewModel.sharedPrefsApi = SharedPrefsApi(requireContext().applicationContext)
    }

    override fun onResume() {
        super.onResume()
        // Turns app-open ads on resume back on whenever this screen is shown.
        AppOpenManager.getInstance().enableAppResume()
    }

    private fun initiateView() {
        if (activity is MainActivity) {
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.background)
            binding.title.gravity = Gravity.CENTER_VERTICAL
            binding.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            binding.title.typeface = ResourcesCompat.getFont(
                requireActivity(),
                R.font.outfit_semibold
            )
        } else if (activity is SplashActivity) {
            requireActivity().window.statusBarColor =
                ContextCompat.getColor(requireActivity(), R.color.background)
            binding.title.gravity = Gravity.CENTER
        }
        // For example, picking "fr" on the splash host sets splashViewModel.languageApp to "fr",
        // applies a "fr" configuration to this fragment's resources, and then navigates to
        // onboarding.
        binding.choseBtn.setOnClickListener {
            onChooseLanguage?.let {
                when (activity) {
                    is SplashActivity -> {
                        splashViewModel.languageApp = it
                    }

                    is MainActivity -> {
                        mainViewModel.setLanguageApp(it)
                    }
                }
            }
            activity?.let {
                when (it) {
                    is SplashActivity -> {
                        // The inner it is the Context. After this block, it again means the host
                        // activity, which navigateToMain receives.
                        context?.let {
                            val localeContext = MyContextWrapper.wrap(
                                it,
                                splashViewModel.languageApp
                            )
                            // Pushes the wrapped locale's configuration into this fragment's
                            // resources, so strings read afterwards resolve in the chosen
                            // language.
                            resources.updateConfiguration(
                                localeContext.resources.configuration,
                                localeContext.resources.displayMetrics
                            )
                        }
                        navigateToMain(it)
                    }

                    is MainActivity -> {
                        context?.let {
                            val localeContext = MyContextWrapper.wrap(
                                it,
                                mainViewModel.getLanguageApp()
                            )
                            resources.updateConfiguration(
                                localeContext.resources.configuration,
                                localeContext.resources.displayMetrics
                            )
                        }
                        makeUIGeneratorMain()
                    }
                }
            }
        }
        // The back button is shown only inside MainActivity. The splash flow offers no way back.
        activity?.let {
            if (it is MainActivity) {
                binding.actionBackBtn.visibility = View.VISIBLE
                binding.actionBackBtn.setOnClickListener {
                    findNavController().popBackStack()
                }
            } else {
                binding.actionBackBtn.visibility = View.GONE
            }
        }
        // This list order is the display order; on the splash host it is reordered below.
        val languages = mutableListOf(
            Language(
                "en",
                getString(R.string.setting_uk),
                "5"
            ),
            Language(
                "es",
                getString(R.string.setting_es),
                "8"
            ),
            Language(
                "fr",
                getString(R.string.setting_fr),
                "3"
            ),
            Language(
                "hi",
                getString(R.string.setting_hi),
                "7"
            ),
            Language(
                "pt",
                getString(R.string.setting_pt),
                "6"
            ),
            Language(
                "ru",
                getString(R.string.setting_rs),
                "1"
            )
        )
        if (activity is SplashActivity) {
            // Put the entry matching the system language first and preselect it
            val appLocale: Locale = Resources.getSystem().configuration.locales[0]
            // Locale(code).language normalises the code before comparing. A system locale of
            // "pt_BR" matches "pt", and "de" matches nothing, so first throws and English is used
            // instead.
            val systemLanguage: Language = try {
                languages.first { language: Language ->
                    appLocale.language == Locale(language.codeLanguage).language
                }
            } catch (error: NoSuchElementException) {
                languages.first()
            }
            // With "pt", index 4 is removed and reinserted at 0, giving pt, en, es, fr, hi, ru.
            // The break right after the mutation keeps the shifted indices from being read. For
            // English the list is unchanged.
            for (i in 0 until languages.size) {
                if (languages[i].codeLanguage == systemLanguage.codeLanguage) {
                    languages.removeAt(i)
                    languages.add(0, systemLanguage)
                    break
                }
            }
            // Preselects the top entry, so pressing choose without tapping a row confirms the
            // system language.
            onChooseLanguage = languages[0].codeLanguage
        }
        settingLanguageAdapter = SettingLanguageAdapter(requireContext(), this, activity)
        settingLanguageAdapter.updateAllData(languages)
        binding.rvLanguage.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvLanguage.adapter = settingLanguageAdapter
        // The ad is loaded only on the splash host and only when the stored flag allows it.
        // Otherwise the whole ad frame is hidden.
        if (BasePrefers.prefsInstance.isShowNativeLanguage && activity is SplashActivity){
            loadNativeFirstLanguage()
        } else {
            binding.frNativeAdsActivity.visibility = View.GONE
        }
    }

    /**
     * The cast is required because this Navigation overload takes an Activity. The splash
     * activity's nav host must contain the openOnboard action.
     */
    private fun navigateToMain(fragmentActivity: FragmentActivity) {
        splashViewModel.firstLanguage = false
        Navigation.findNavController(fragmentActivity as Activity, R.id.nav_host_splash_fragment).navigate(R.id.openOnboard)
    }

    override fun onClickItem(item: Language) {
        onChooseLanguage = item.codeLanguage
        // Rebinds every row, so each one can redraw against the new selection rather than only the
        // tapped row.
        settingLanguageAdapter.notifyDataSetChanged()
    }

    /**
     * The stored floor mode picks the loader. "sametime" and "alternate" pass both the high-floor
     * and the regular unit to the matching priority loader, while any other value, including an
     * empty one, loads only the regular unit. Every path reports through onAdLoaded or
     * onNativeAdFailed.
     */
    private fun loadNativeFirstLanguage() {
        val typeNativeFloor = BasePrefers.prefsInstance.nativeLanguague2Floor
        when (typeNativeFloor) {
            "sametime" -> {
                AperoAd.getInstance().loadNativePrioritySameTime(activity, "<NATIVE_LANGUAGE_HIGH_FLOOR_AD_UNIT_ID>","<NATIVE_LANGUAGE_AD_UNIT_ID>", (R.layout.layout_large_native),object : AperoAdCallback(){
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        onAdLoaded(nativeAd)
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        onNativeAdFailed()
                    }
                })
            }
            "alternate" -> {
                AperoAd.getInstance().loadNativePriorityAlternate(activity, "<NATIVE_LANGUAGE_HIGH_FLOOR_AD_UNIT_ID>","<NATIVE_LANGUAGE_AD_UNIT_ID>", (R.layout.layout_large_native),object : AperoAdCallback(){
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        onAdLoaded(nativeAd)
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        onNativeAdFailed()
                    }
                })
            }
            else -> {
                AperoAd.getInstance().loadNativeAdResultCallback(activity, "<NATIVE_LANGUAGE_AD_UNIT_ID>", (R.layout.layout_large_native),object : AperoAdCallback(){
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        onAdLoaded(nativeAd)
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        onNativeAdFailed()
                    }
                })
            }
        }
    }

    fun onAdLoaded(native: ApNativeAd) {
        // If the view is not ready, the ad is kept in native instead of being shown.
        if (isViewCreated) {
            this.addNativeAds(native)
        } else {
            this.native = native
        }
    }

    fun onNativeAdFailed() {
        // Without a view there is nothing to hide, so a failure at that point is ignored.
        if (isViewCreated) {
            this.removeNativeAds()
        }
    }

    private fun addNativeAds(ad: ApNativeAd) {
        // Replaces the shimmer placeholder with the real ad frame before the library fills it.
        binding.shimmerContainerNative1.stopShimmer()
        binding.shimmerContainerNative1.visibility = View.GONE
        binding.flAdplaceholderActivity.visibility = View.VISIBLE
        AperoAd.getInstance().populateNativeAdView(
            activity, ad, binding.flAdplaceholderActivity, binding.shimmerContainerNative1
        )
    }

    /**
     * Collapses both the shimmer and the ad frame, so a failed load leaves no empty space.
     */
    private fun removeNativeAds() {
        binding.shimmerContainerNative1.stopShimmer()
        binding.shimmerContainerNative1.visibility = View.GONE
        binding.flAdplaceholderActivity.visibility = View.GONE
    }

    override fun onDestroy() {
        // Clearing the flag makes late ad callbacks skip binding. Resetting the selection to the
        // saved locale, or "en" when none is saved, stops a pick that was never confirmed from
        // carrying into the next instance.
        isViewCreated = false
        onChooseLanguage = AnimeCorePreferences.prefsInstance.locale?: "en"
        super.onDestroy()
    }

    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    private fun makeUIGeneratorMain(){
        activity?.let {
            DirectionManager.shared.openAIGeneratorMain(it)
        }
    }
}
