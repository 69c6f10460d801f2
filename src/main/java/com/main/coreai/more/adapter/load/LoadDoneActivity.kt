/*
 * Shows a completion screen with an optional small native ad at the bottom; tapping the done icon
 * opens the result screen and closes this one. onCreate binds the layout and runs setupUI, which
 * either hides the ad frame or asks AperoAd for a native ad. The ad callback reaches onAdLoaded or
 * onNativeAdFailed, which change views only once isViewCreated is true. An ad that arrives earlier
 * is kept in pendingNativeAd and shown at the end of onCreate.
 */
package com.main.coreai.more.adapter.load

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.main.coreai.AIGeneratorConfiguration
import com.main.coreai.AIGeneratorResultActivity
import com.main.coreai.R
import com.main.coreai.base.BaseActivity
import com.main.coreai.databinding.ActivityLoadDoneBinding
import com.main.coreai.tracking.TrackingEvent
import com.main.coreai.utils.NetworkUtil

class LoadDoneActivity : BaseActivity() {

    /**
     * Gates every view change made from ad callbacks; false until onCreate has finished wiring the
     * screen.
     */
    private var isViewCreated = false
    /**
     * Holds at most one ad delivered before the views were ready; a later early delivery replaces
     * it.
     */
    private var pendingNativeAd: ApNativeAd? = null
    private val aiGeneratorConfiguration: AIGeneratorConfiguration = AIGeneratorConfiguration.shared
    private var trackingEvent: TrackingEvent? = aiGeneratorConfiguration.getTrackingDelegate()

    private lateinit var binding: ActivityLoadDoneBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_load_done)


        setupUI()
        // finish() removes this screen from the back stack, so Back from the result screen does
        // not return here.
        binding.icDone.setOnClickListener {
            val intent = Intent(this, AIGeneratorResultActivity::class.java)
            startActivity(intent)
            finish()
        }
        // Set only after setupUI, so an ad callback delivered during setupUI takes the pending
        // branch instead of touching the views; that ad is shown here.
        isViewCreated = true
        pendingNativeAd?.let { addNativeAds(it) }
    }

    private fun setupUI() {
        // No ad is requested unless the feature is enabled, the network is up and a custom layout
        // is configured; otherwise the frame is hidden.
        if(aiGeneratorConfiguration.isShowLoadDoneNativeSmallBottom()){
            if(NetworkUtil.isNetworkAvailable(this) && aiGeneratorConfiguration.getLoadDoneNativeSmallBottomLayout() != null){
                loadNative()
            }else{
                binding.frNativeAdsActivity.visibility = View.GONE
            }
        }else{
            binding.frNativeAdsActivity.visibility = View.GONE
        }
    }

    private fun loadNative() {
        AperoAd.getInstance()
            .loadNativeAdResultCallback(
                this,
                aiGeneratorConfiguration.loadDoneNativeSmallBottomId,
                aiGeneratorConfiguration.getLoadDoneNativeSmallBottomLayout() ?: R.layout.layout_load_success_native ,
                object : AperoAdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        onAdLoaded(nativeAd)
                    }

                    override fun onAdFailedToLoad(adError: ApAdError?) {
                        onNativeAdFailed()
                    }
                })
    }

    fun onAdLoaded(nativeAd: ApNativeAd) {
        if (isViewCreated) {
            addNativeAds(nativeAd)
        } else {
            pendingNativeAd = nativeAd
        }
    }

    fun onNativeAdFailed() {
        // A failure reported before isViewCreated is set changes no views.
        if (isViewCreated) {
            removeNativeAds()
        }
    }

    private fun addNativeAds(ad: ApNativeAd) {
        // The shimmer is stopped and hidden before the placeholder appears, so the loading state
        // and the ad never show together.
        binding.shimmerContainerNative1.stopShimmer()
        binding.shimmerContainerNative1.visibility = View.GONE
        binding.flAdplaceholderActivity.visibility = View.VISIBLE
        AperoAd.getInstance().populateNativeAdView(this, ad, binding.flAdplaceholderActivity, binding.shimmerContainerNative1)
    }

    private fun removeNativeAds() {
        // Both the shimmer and the placeholder become GONE, so the ad area takes no space.
        binding.shimmerContainerNative1.stopShimmer()
        binding.shimmerContainerNative1.visibility = View.GONE
        binding.flAdplaceholderActivity.visibility = View.GONE
    }

}
