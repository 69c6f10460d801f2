// Stand-in for the ad SDK's facade: no ad ever fills; each call hands its flow on once, posted to the main looper.
package com.ads.control.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApInterstitialAd;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.ads.wrapper.ApRewardAd;
import com.ads.control.config.AperoAdConfig;
import com.facebook.shimmer.ShimmerFrameLayout;

public class AperoAd {
    private static final AperoAd INSTANCE = new AperoAd();

    public static AperoAd getInstance() {
        return INSTANCE;
    }

    private static void failLoad(AperoAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(new ApAdError("No fill")));
    }

    private static void next(AperoAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onNextAction);
    }

    public void init(Application context, AperoAdConfig config, boolean enableDebug) {
    }

    public void loadNativePrioritySameTime(Activity activity, String idHighFloor, String idAll, int layout, AperoAdCallback callback) {
        failLoad(callback);
    }

    public void loadNativePriorityAlternate(Activity activity, String idHighFloor, String idAll, int layout, AperoAdCallback callback) {
        failLoad(callback);
    }

    public void loadNativeAdResultCallback(Activity activity, String id, int layout, AperoAdCallback callback) {
        failLoad(callback);
    }

    public void populateNativeAdView(Activity activity, ApNativeAd nativeAd, FrameLayout adPlaceHolder, ShimmerFrameLayout shimmer) {
    }

    public void getInterstitialAds(Activity activity, String id, AperoAdCallback callback) {
        failLoad(callback);
    }

    public void forceShowInterstitial(Activity activity, ApInterstitialAd interstitialAd, AperoAdCallback callback) {
        next(callback);
    }

    public void forceShowInterstitial(Activity activity, ApInterstitialAd interstitialAd, AperoAdCallback callback, boolean reload) {
        forceShowInterstitial(activity, interstitialAd, callback);
    }

    // No splash ad is ever pending, so there is nothing to show after a failed show.
    public void onCheckShowSplashWhenFail(AppCompatActivity activity, AperoAdCallback callback, int timeDelay) {
    }

    public void onCheckShowSplashPriorityWhenFail(AppCompatActivity activity, AperoAdCallback callback, int timeDelay) {
    }

    // A splash load that fills nothing ends the splash ad flow: only onNextAction, as both splash listeners move on there.
    public void loadSplashInterPrioritySameTime(Activity activity, String idHighFloor, String idAll, long timeOut, long timeDelay, boolean showSplashIfReady, AperoAdCallback callback) {
        next(callback);
    }

    public void loadSplashInterPriorityAlternate(Activity activity, String idHighFloor, String idAll, long timeOut, long timeDelay, boolean showSplashIfReady, AperoAdCallback callback) {
        next(callback);
    }

    public void loadSplashInterstitialAds(Activity activity, String id, long timeOut, long timeDelay, AperoAdCallback callback) {
        next(callback);
    }

    public void onShowSplashPriority(AppCompatActivity activity, AperoAdCallback callback) {
        next(callback);
    }

    public void onShowSplash(AppCompatActivity activity, AperoAdCallback callback) {
        next(callback);
    }

    public ApRewardAd getRewardAd(Activity activity, String id) {
        return new ApRewardAd();
    }

    public void forceShowRewardAd(Activity activity, ApRewardAd rewardAd, AperoAdCallback callback) {
        next(callback);
    }
}
