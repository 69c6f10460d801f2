// Stand-in for the ad SDK's callback: every event has an empty default body.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.ads.wrapper.ApRewardItem;

public class AperoAdCallback {
    public void onNextAction() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(ApAdError adError) {
    }

    public void onAdFailedToShow(ApAdError adError) {
    }

    public void onInterstitialLoad(ApInterstitialAd interstitialAd) {
    }

    public void onNativeAdLoaded(ApNativeAd nativeAd) {
    }

    public void onAdSplashReady() {
    }

    public void onNormalInterSplashLoaded() {
    }

    public void onUserEarnedReward(ApRewardItem rewardItem) {
    }
}
