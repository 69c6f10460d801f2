/*
 * Each function reads one ad placement flag from Firebase Remote Config. It gets the singleton
 * instance, starts a fetch with a zero-second cache expiration, and immediately returns getBoolean
 * for a key from Constants. The fetch Task is not awaited and nothing activates it here, so the
 * returned value is whatever was already active when the call ran. If a key has no value,
 * getBoolean returns false.
 */
package com.elrino.artimindchatbox.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun isShowInterSplash() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    // A cache expiration of 0 asks Firebase to skip cached results on every call, subject to its
    // own fetch throttling.
    remoteConfig.fetch(0)
    return remoteConfig.getBoolean(Constants.inter_splash)
}

fun isShowAdOpen() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.fetch(0)
    return remoteConfig.getBoolean(Constants.ad_open)
}

fun isShowNativeLanguage() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.fetch(0)
    return remoteConfig.getBoolean(Constants.native_language)
}

fun isShowRewardCreate() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.fetch(0)
    return remoteConfig.getBoolean(Constants.reward_create)
}

fun isShowRewardResult() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.fetch(0)
    return remoteConfig.getBoolean(Constants.reward_result)
}

fun isShowNativeResult() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.fetch(0)
    return remoteConfig.getBoolean(Constants.native_result)
}

fun isShowBannerHome() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.fetch(0)
    return remoteConfig.getBoolean(Constants.banner_home)
}

fun isShowNativeOnboard() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.fetch(0)
    // The onboarding native check reads the key native_ob1.
    return remoteConfig.getBoolean(Constants.native_ob1)
}

fun isShowInterOnboard() :Boolean{
   val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
    remoteConfig.fetch(0)
    // The onboarding interstitial check reads the key inter_onb.
    return remoteConfig.getBoolean(Constants.inter_onb)
}
