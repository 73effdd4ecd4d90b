// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2.ad.banner;

import com.bytedance.msdk.api.AdError;

public interface GMBannerAdListener {
    void onAdClicked();
    void onAdOpened();
    void onAdLeftApplication();
    void onAdClosed();
    void onAdShow();
    void onAdShowFail(AdError adError);
}
