// Stand-in for the ad SDK's Application base class: holds the app's ad config and starts the Firebase stand-in.
package com.ads.control.application;

import android.app.Application;

import com.ads.control.config.AperoAdConfig;
import com.google.firebase.FirebaseApp;

public class AdsMultiDexApplication extends Application {
    protected AperoAdConfig elrinoAdConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
    }
}
