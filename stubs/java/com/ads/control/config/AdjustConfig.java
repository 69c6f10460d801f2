// Stand-in for the ad SDK's attribution settings.
package com.ads.control.config;

public class AdjustConfig {
    public AdjustConfig(boolean enableAdjust, String adjustToken) {
    }
}
