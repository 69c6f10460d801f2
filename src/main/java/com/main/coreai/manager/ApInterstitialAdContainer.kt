/*
 * Holds one optional interstitial ad in a mutable field, empty by default.
 */
package com.main.coreai.manager

import com.ads.control.ads.wrapper.ApInterstitialAd

class ApInterstitialAdContainer(var adsInter: ApInterstitialAd? = null)
