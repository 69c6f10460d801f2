/*
 * Shows a vertically peeking ViewPager2 of styles loaded by AIGeneratorMainViewModel, with an
 * optional native ad above it and an optional interstitial before moving on. onCreate binds the
 * layout and then runs setupUI, setupData, setupListener and setupInterAds in that order; setupUI
 * must come first because it creates the adapter that the style observer fills. The page callback
 * keeps the companion indices in step with the visible page. Confirm saves the style at
 * selectedStyleIndex to PhotoManager, then shows the preloaded interstitial or skips it, and opens
 * AIGeneratorMainActivity. When the screen resumes offline, one default-network callback reloads
 * the ad and refetches styles once a network appears.
 */
package com.main.coreai

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApInterstitialAd
import com.ads.control.ads.wrapper.ApNativeAd
import com.main.coreai.adapter.AIGeneratorPreviewStyleAdapter
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityAigeneratorPreviewStyleBinding
import com.main.coreai.ext.setPreviewVertical
import com.main.coreai.manager.PhotoManager
import com.main.coreai.tracking.TrackingEvent
import com.main.coreai.utils.NetworkUtil

class AIGeneratorPreviewStyleActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any setup call runs, so every other method, onResume included,
     * can use it.
     */
    private lateinit var aiGeneratorPreviewStyleBinding: ActivityAigeneratorPreviewStyleBinding
    private val viewModel: AIGeneratorMainViewModel by viewModels()
    private val aiGeneratorConfiguration = AIGeneratorConfiguration.shared
    /**
     * Nullable, so the view event in onCreate is sent only when a tracking delegate is configured.
     */
    private var trackingEvent: TrackingEvent? = AIGeneratorConfiguration.shared.getTrackingDelegate()
    private lateinit var adapter: AIGeneratorPreviewStyleAdapter
    /**
     * Filled by the setupInterAds load callback; showInterAds shows an interstitial only while
     * this is non-null.
     */
    private var interPreview: ApInterstitialAd? = null
    /**
     * Gates onAdLoaded and onNativeAdFailed; onCreate sets it right after the layout is bound.
     */
    private var isViewCreated = false
    /**
     * Receives the loaded ad from onAdLoaded when isViewCreated is false, instead of placing it in
     * the layout.
     */
    private var native: ApNativeAd? = null
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Set only by listenForNetworkState; non-null means a callback is already registered, and
     * onDestroy unregisters it.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * Kept in the companion object, so the values outlive one activity instance and other classes
     * can read them through the class name.
     */
    companion object {
        var selectedStyleIndex: Int = 0
        var previousSelectedStyleIndex: Int = 0
    }

    override fun onResume() {
        super.onResume()
        // When offline, a network listener is registered and the pager is left alone; when online,
        // the pager jumps to the stored style. For example, if the stored style is the third item,
        // indexOf gives 2 and page 2 is shown. If indexOf throws, page 0 is kept.
        if (!isOnline(this)) {
            listenForNetworkState()
        } else {
            aiGeneratorPreviewStyleBinding.viewPager.currentItem = 0
            try {
                aiGeneratorPreviewStyleBinding.viewPager.currentItem = adapter.indexOf(PhotoManager.shared.styleSelected)
            } catch (e: Exception) {
                aiGeneratorPreviewStyleBinding.viewPager.currentItem = 0
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both fields are set together in listenForNetworkState, so nothing is unregistered when
        // the screen never resumed offline.
        networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppOpenManager.getInstance().enableAppResume()
        aiGeneratorPreviewStyleBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_aigenerator_preview_style)
        isViewCreated = true
        trackingEvent?.eventPreviewStyleView("1ststyle_view")
        setupUI()
        setupData()
        setupListener()
        setupInterAds()
    }

    private fun setupData() {
        // Each emission replaces the adapter data and reselects PhotoManager's stored style,
        // falling back to page 0 if indexOf throws, as in onResume.
        viewModel.loadListStyleCompletion.observe(this) { list ->
            adapter.updateData(list)
            try {
                aiGeneratorPreviewStyleBinding.viewPager.currentItem = adapter.indexOf(PhotoManager.shared.styleSelected)
            } catch (ignored: Exception) {
                aiGeneratorPreviewStyleBinding.viewPager.currentItem = 0
            }
        }
        // Starts the fetch only after the observer is attached; the network callback calls it
        // again once a network becomes available.
        viewModel.startFetchDataStyle(this)
    }

    private fun setupUI() {
        setupViewPager()
        loadNative()
    }

    private fun setupListener() {
        aiGeneratorPreviewStyleBinding.closeBtn.setOnClickListener {
            finish()
        }

        // The saved style is the adapter item at selectedStyleIndex, which the page callback sets
        // to the current page. The interstitial is preloaded again before the main activity
        // starts. This activity is not finished, so it stays on the back stack.
        aiGeneratorPreviewStyleBinding.confirmBtn.setOnClickListener {
            PhotoManager.shared.saveStyleSelected(adapter.at(AIGeneratorPreviewStyleActivity.selectedStyleIndex))
            showInterAds {
                setupInterAds()
                makeUIMainActivity()
            }
        }
    }

    /**
     * The adapter is created here, before setupData observes the style list. Only the second
     * setPreviewVertical dimension depends on the native ad: 80sdp for type "M", 40sdp for other
     * types, and 140sdp when the native ad is turned off.
     */
    private fun setupViewPager() {
        adapter = AIGeneratorPreviewStyleAdapter()
        aiGeneratorPreviewStyleBinding.viewPager.adapter = adapter
        if (aiGeneratorConfiguration.isShowPreviewStyleNative()) {
            if (aiGeneratorConfiguration.previewStyleNativeType == "M") {
                aiGeneratorPreviewStyleBinding.viewPager.setPreviewVertical(
                    com.intuit.sdp.R.dimen._50sdp,
                    com.intuit.sdp.R.dimen._80sdp
                )
            } else {
                aiGeneratorPreviewStyleBinding.viewPager.setPreviewVertical(
                    com.intuit.sdp.R.dimen._50sdp,
                    com.intuit.sdp.R.dimen._40sdp
                )
            }
        } else {
            aiGeneratorPreviewStyleBinding.viewPager.setPreviewVertical(
                com.intuit.sdp.R.dimen._50sdp,
                com.intuit.sdp.R.dimen._140sdp
            )
        }
        // On each page change, the old selected index becomes the previous one and both positions
        // are rebound. For example, moving from page 1 to page 3 sets previous to 1 and selected
        // to 3, then refreshes items 1 and 3.
        aiGeneratorPreviewStyleBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                AIGeneratorPreviewStyleActivity.previousSelectedStyleIndex =
                    AIGeneratorPreviewStyleActivity.selectedStyleIndex
                AIGeneratorPreviewStyleActivity.selectedStyleIndex = position
                adapter.notifyItemChanged(AIGeneratorPreviewStyleActivity.previousSelectedStyleIndex)
                adapter.notifyItemChanged(AIGeneratorPreviewStyleActivity.selectedStyleIndex)
            }
        })
    }

    /**
     * Setting the adapter to null and back makes ViewPager2 rebuild its pages. The pager then
     * jumps without animation to selectedStyleIndex. loadNative calls this on the early return and
     * after each ad load success or failure.
     */
    private fun resetViewPager() {
        aiGeneratorPreviewStyleBinding.viewPager.adapter = null
        aiGeneratorPreviewStyleBinding.viewPager.adapter = adapter
        aiGeneratorPreviewStyleBinding.viewPager.setCurrentItem(selectedStyleIndex, false)
    }

    /**
     * Shows the shimmer placeholder that matches the native type: medium for "M", large otherwise.
     * nativeStyle2Floor then picks the loader: "sametime" and "alternate" pass both
     * nativeStyle2FloorId and previewStyleNativeId, while any other value loads only
     * previewStyleNativeId. Every callback routes the result to onAdLoaded or onNativeAdFailed,
     * then resets the pager.
     */
    private fun loadNative() {
        if (aiGeneratorConfiguration.previewStyleNativeType == "M") {
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeLarge.visibility = View.GONE
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeMedium.visibility = View.VISIBLE
        } else {
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeMedium.visibility = View.GONE
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeLarge.visibility = View.VISIBLE
        }
        // Any one of these stops the load: the native ad is turned off, there is no network, or no
        // native layout is configured. The ad frame is then hidden and the pager is rebuilt for
        // the new layout.
        if (!aiGeneratorConfiguration.isShowPreviewStyleNative() || !NetworkUtil.isNetworkAvailable(this) || aiGeneratorConfiguration.previewStyleNativeLayout == null) {
            aiGeneratorPreviewStyleBinding.frNativeAdsActivity.visibility = View.GONE
            resetViewPager()
            return
        }
        aiGeneratorPreviewStyleBinding.frNativeAdsActivity.visibility = View.VISIBLE

        when (aiGeneratorConfiguration.nativeStyle2Floor) {
            "sametime" -> {
                AperoAd.getInstance().loadNativePrioritySameTime(
                    this,
                    aiGeneratorConfiguration.nativeStyle2FloorId,
                    aiGeneratorConfiguration.previewStyleNativeId,
                    aiGeneratorConfiguration.previewStyleNativeLayout ?: R.layout.layout_custom_native_large,
                    object : AperoAdCallback() {
                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            onAdLoaded(nativeAd)
                            resetViewPager()
                        }

                        override fun onAdFailedToLoad(adError: ApAdError?) {
                            onNativeAdFailed()
                            resetViewPager()
                        }
                    }
                )
            }

            "alternate" -> {
                AperoAd.getInstance().loadNativePriorityAlternate(
                    this,
                    aiGeneratorConfiguration.nativeStyle2FloorId,
                    aiGeneratorConfiguration.previewStyleNativeId,
                    aiGeneratorConfiguration.previewStyleNativeLayout ?: R.layout.layout_custom_native_large,
                    object : AperoAdCallback() {
                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            onAdLoaded(nativeAd)
                            resetViewPager()
                        }

                        override fun onAdFailedToLoad(adError: ApAdError?) {
                            onNativeAdFailed()
                            resetViewPager()
                        }
                    }
                )
            }

            else -> {
                AperoAd.getInstance().loadNativeAdResultCallback(
                    this,
                    aiGeneratorConfiguration.previewStyleNativeId,
                    aiGeneratorConfiguration.previewStyleNativeLayout
                        ?: R.layout.layout_custom_native_large,
                    object : AperoAdCallback() {
                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            onAdLoaded(nativeAd)
                            resetViewPager()
                        }

                        override fun onAdFailedToLoad(adError: ApAdError?) {
                            onNativeAdFailed()
                            resetViewPager()
                        }
                    }
                )
            }
        }
    }

    /**
     * Public, so the anonymous callbacks in loadNative can reach it; the ad is placed in the
     * layout only after isViewCreated is set.
     */
    fun onAdLoaded(native: ApNativeAd) {
        if (isViewCreated) {
            addNativeAds(native)
        } else {
            this.native = native
        }
    }

    /**
     * After the view exists, a failed load hides both the shimmer and the ad placeholder, so no
     * empty slot is left on screen.
     */
    fun onNativeAdFailed() {
        if (isViewCreated) {
            removeNativeAds()
        }
    }

    /**
     * Stops and hides the shimmer that matches previewStyleNativeType, shows the placeholder
     * frame, and hands both views to AperoAd to fill the ad view.
     */
    private fun addNativeAds(ad: ApNativeAd?) {
        if (aiGeneratorConfiguration.previewStyleNativeType == "M") {
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeMedium.stopShimmer()
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeMedium.visibility = View.GONE
            aiGeneratorPreviewStyleBinding.flAdplaceholderActivity.visibility = View.VISIBLE
            AperoAd.getInstance().populateNativeAdView(
                this,
                ad,
                aiGeneratorPreviewStyleBinding.flAdplaceholderActivity,
                aiGeneratorPreviewStyleBinding.shimmerContainerNativeMedium
            )
        } else {
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeLarge.stopShimmer()
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeLarge.visibility = View.GONE
            aiGeneratorPreviewStyleBinding.flAdplaceholderActivity.visibility = View.VISIBLE
            AperoAd.getInstance().populateNativeAdView(
                this,
                ad,
                aiGeneratorPreviewStyleBinding.flAdplaceholderActivity,
                aiGeneratorPreviewStyleBinding.shimmerContainerNativeLarge
            )
        }
    }

    /**
     * Applies the same type split as addNativeAds, but hides the placeholder instead of filling
     * it.
     */
    private fun removeNativeAds() {
        if (aiGeneratorConfiguration.previewStyleNativeType == "M") {
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeMedium.stopShimmer()
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeMedium.visibility = View.GONE
            aiGeneratorPreviewStyleBinding.flAdplaceholderActivity.visibility = View.GONE
        } else {
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeLarge.stopShimmer()
            aiGeneratorPreviewStyleBinding.shimmerContainerNativeLarge.visibility = View.GONE
            aiGeneratorPreviewStyleBinding.flAdplaceholderActivity.visibility = View.GONE
        }
    }

    /**
     * Preloads an interstitial only when the config enables it and a network is available. It runs
     * once from onCreate and again after each confirm, so a later confirm can find a fresh ad in
     * interPreview.
     */
    internal fun setupInterAds() {
        if (aiGeneratorConfiguration.isShowInterPreviewStyle() && NetworkUtil.isNetworkAvailable(this)) {
            AperoAd.getInstance().getInterstitialAds(
                this,
                aiGeneratorConfiguration.interPreviewStyleId,
                object : AperoAdCallback() {
                    override fun onInterstitialLoad(interstitialAd: ApInterstitialAd?) {
                        super.onInterstitialLoad(interstitialAd)
                        interPreview = interstitialAd
                    }
                })
        }
    }

    /**
     * Runs the action from onNextAction once the interstitial flow completes. When the ad is
     * turned off, the device is offline, or nothing is preloaded, the action runs at once.
     */
    private fun showInterAds(action: () -> Unit) {
        if (aiGeneratorConfiguration.isShowInterPreviewStyle() && NetworkUtil.isNetworkAvailable(this) && interPreview != null) {
            AperoAd.getInstance().forceShowInterstitial(this, interPreview, object : AperoAdCallback() {
                override fun onNextAction() {
                    super.onNextAction()
                    action() // Call the provided action
                }
            })
        } else {
            // If the ad doesn't show, perform the action immediately
            action()
        }
    }

    internal fun makeUIMainActivity() {
        // Starts the main activity with a plain intent and no flags.
        val intent = Intent(this, AIGeneratorMainActivity::class.java)
        startActivity(intent)
    }

    /**
     * ConnectivityManager delivers these callbacks off the main thread, so UI work is posted with
     * runOnUiThread. One callback serves the screen, however often it resumes offline, until
     * onDestroy removes it.
     */
    private fun listenForNetworkState() {
        if (networkCallback != null) return
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                runOnUiThread {
                    // Reloads the native ad and refetches the styles; the new list reaches the
                    // adapter through the observer set up in setupData.
                    loadNative()
                    viewModel.startFetchDataStyle(this@AIGeneratorPreviewStyleActivity)
                }

            }

            override fun onLost(network: Network) {
                runOnUiThread {
                    // Warns the user with the network-error string each time the default network
                    // is lost.
                    Toast.makeText(
                        this@AIGeneratorPreviewStyleActivity,
                        getString(R.string.generate_error_network),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        // registerDefaultNetworkCallback tracks whichever network is the system default. If one
        // already exists when registering, onAvailable is called for it right away.
        connectivityManager?.registerDefaultNetworkCallback(networkCallback!!)
    }

    /**
     * Returns false when there is no active network, and true while that network is connected or
     * still connecting.
     */
    private fun isOnline(context: Context): Boolean {
        val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting
    }
}
