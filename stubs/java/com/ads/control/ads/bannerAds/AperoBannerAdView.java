// Stand-in for the ad SDK's banner view: an empty frame.
package com.ads.control.ads.bannerAds;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AperoBannerAdView extends FrameLayout {
    public AperoBannerAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
