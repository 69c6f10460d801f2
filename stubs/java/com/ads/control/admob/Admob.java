// Stand-in for the ad SDK's network switches: accepts the settings, serves nothing.
package com.ads.control.admob;

public class Admob {
    private static final Admob INSTANCE = new Admob();

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void setOpenActivityAfterShowInterAds(boolean open) {
    }

    public void setFan(boolean fan) {
    }

    public void setAppLovin(boolean appLovin) {
    }

    public void setColony(boolean colony) {
    }

    public void setDisableAdResumeWhenClickAds(boolean disable) {
    }
}
