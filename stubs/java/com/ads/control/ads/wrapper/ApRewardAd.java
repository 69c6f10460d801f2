// Stand-in for the ad SDK's reward ad wrapper: never ready.
package com.ads.control.ads.wrapper;

public class ApRewardAd {
    public boolean isReady() {
        return false;
    }
}
