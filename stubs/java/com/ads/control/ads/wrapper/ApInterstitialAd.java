// Stand-in for the ad SDK's ApInterstitialAd wrapper; the stand-in never creates one.
package com.ads.control.ads.wrapper;

public class ApInterstitialAd {
}
