/*
 * Runs a three-page onboarding pager, then leaves for the AI generator main screen, either
 * directly or after an interstitial ad. onCreateView must build the binding before onViewCreated
 * reaches initiateView, which sets up the pager and the continue button. onStart asks for an ad,
 * and the load callback stores it in mInterOnboard. On the last page the button either force-shows
 * that ad and navigates from the ad callback, or calls makeUIGeneratorMain directly.
 * makeUIGeneratorMain clears the onboarding flag on the activity-scoped SplashViewModel before
 * navigating.
 */
package com.elrino.artimindchatbox.classes.main.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.ads.control.admob.Admob
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.elrino.artimindchatbox.R
import com.elrino.artimindchatbox.classes.main.onboarding.screen.CustomFragmentPagerAdapter
import com.elrino.artimindchatbox.classes.main.onboarding.screen.OnboardFirst
import com.elrino.artimindchatbox.classes.main.onboarding.screen.OnboardSecond
import com.elrino.artimindchatbox.classes.main.onboarding.screen.OnboardThird
import com.elrino.artimindchatbox.classes.main.splash.SplashViewModel
import com.elrino.artimindchatbox.databinding.FragmentOnboardingBinding
import com.elrino.artimindchatbox.manager.DirectionManager
import com.elrino.artimindchatbox.manager.TrackingManager
import com.elrino.artimindchatbox.utils.BasePrefers
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.tracking.TrackingEvent

class OnBoardingFragment : Fragment() {

    /**
     * Kept current by the page listener, but the continue button reads the pager's currentItem
     * instead.
     */
    private var currentPosition: Int = 0
    private lateinit var mCustomFragmentPagerAdapter: CustomFragmentPagerAdapter
    private var isViewCreated = false
    /**
     * Stays null until onInterstitialLoad fires, so a fast tap on the last page passes whatever is
     * stored at that moment.
     */
    private var mInterOnboard: ApInterstitialAd? = null
    private lateinit var onboardingBinding: FragmentOnboardingBinding
    /**
     * Read once when the fragment is constructed, from the shared AIGeneratorConfiguration.
     */
    private var trackingEvent: TrackingEvent? = AIGeneratorConfiguration.shared.getTrackingDelegate()
    /**
     * Scoped to the host activity, so the flag written in makeUIGeneratorMain is seen by every
     * holder of this view model in that activity.
     */
    private val splashViewModel: SplashViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        onboardingBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        return onboardingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewCreated = true
        initiateView()
        TrackingManager.tracking("onboard_view", Bundle())
    }

    private fun initiateView() {
        activity?.apply {
            window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        setupViewPager()
        onboardingBinding.IndicatorViewBanner.attachTo(onboardingBinding.viewpagerOnboard)
        onboardingBinding.continueButton.setOnClickListener {
            // 2 is the index of the last of the three pages added in setupViewPager. From page 0 a
            // tap goes to 1, from 1 to 2, and from 2 onboarding ends, so adding a page means
            // changing this bound.
            if (onboardingBinding.viewpagerOnboard.currentItem < 2) {
                onboardingBinding.viewpagerOnboard.setCurrentItem(
                    onboardingBinding.viewpagerOnboard.currentItem + 1
                )
                TrackingManager.tracking("onboard_next", Bundle())
            } else {
                // A stored preference decides whether the last tap goes through the interstitial
                // or straight to navigation.
                if (BasePrefers.prefsInstance.isShowInterOnboard) {
                    activity?.let { activity ->
                        Admob.getInstance().setOpenActivityAfterShowInterAds(true)
                        AperoAd.getInstance()
                            .forceShowInterstitial(
                                activity, mInterOnboard,
                                object : AperoAdCallback() {
                                    // On the ad path this callback is the only place navigation
                                    // starts.
                                    override fun onNextAction() {
                                        super.onNextAction()
                                        makeUIGeneratorMain()
                                    }
                                }, true
                            )
                    }
                } else {
                    makeUIGeneratorMain()
                }
            }

        }
    }

    private fun setupViewPager() {
        mCustomFragmentPagerAdapter =
            CustomFragmentPagerAdapter(childFragmentManager)

        mCustomFragmentPagerAdapter.apply {
            addFragment(
                OnboardFirst(),
                ""
            )
            addFragment(
                OnboardSecond(),
                ""
            )
            addFragment(
                OnboardThird(),
                ""
            )
        }

        onboardingBinding.viewpagerOnboard.setPagingEnabled(true)
        // With the limit equal to the page count (3), every page stays alive, so swiping back does
        // not rebuild it.
        onboardingBinding.viewpagerOnboard.offscreenPageLimit = mCustomFragmentPagerAdapter.count
        onboardingBinding.viewpagerOnboard.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                currentPosition = position
            }

        })
        // The adapter is attached after the listener, once all three pages have been added.
        onboardingBinding.viewpagerOnboard.adapter = mCustomFragmentPagerAdapter
    }

    override fun onStart() {
        super.onStart()
        // Each onStart requests a new ad, which replaces mInterOnboard when it loads.
        loadInterOnboard()
    }

    private fun loadInterOnboard() {
        activity?.let {
            AperoAd.getInstance().getInterstitialAds(
                it, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                object : AperoAdCallback() {
                    override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        mInterOnboard = interstitialAd
                    }
                })
        }
    }

    fun makeUIGeneratorMain() {
        // The flag is cleared before the activity is asked to navigate.
        splashViewModel.firstOnboarding = false
        activity?.let {
            DirectionManager.shared.openAIGeneratorMain(it)
        }
    }

    private fun startShimmer() {
        onboardingBinding.shimmerContainerNative1.startShimmer()
        onboardingBinding.shimmerContainerNative1.visibility = View.VISIBLE
        onboardingBinding.flAdplaceholderActivity.visibility = View.GONE
    }

    companion object {

    }

    override fun onDestroy() {
        // Cleared so a later lookup does not treat a destroyed fragment's view as still present.
        isViewCreated = false
        super.onDestroy()
    }

}
