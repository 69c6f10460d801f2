// Stand-in for the ad SDK's ApNativeAd wrapper; the stand-in never creates one.
package com.ads.control.ads.wrapper;

public class ApNativeAd {
}
