// Stand-in for the ad SDK's configuration object.
package com.ads.control.config;

import android.app.Application;

public class AperoAdConfig {
    private String facebookClientToken;

    public AperoAdConfig(Application application, int mediationProvider, String environment) {
    }

    public void setIdAdResume(String idAdResume) {
    }

    public String getFacebookClientToken() {
        return facebookClientToken;
    }

    public void setFacebookClientToken(String facebookClientToken) {
        this.facebookClientToken = facebookClientToken;
    }

    public void setAdjustConfig(AdjustConfig adjustConfig) {
    }
}
