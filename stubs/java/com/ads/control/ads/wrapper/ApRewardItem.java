// Stand-in for the ad SDK's ApRewardItem wrapper; the stand-in never creates one.
package com.ads.control.ads.wrapper;

public class ApRewardItem {
}
