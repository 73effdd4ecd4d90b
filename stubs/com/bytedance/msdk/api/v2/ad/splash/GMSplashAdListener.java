// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.AdError;

public interface GMSplashAdListener {
    void onAdClicked();
    void onAdShowFail(AdError adError);
    void onAdShow();
    void onAdDismiss();
    void onAdSkip();
}
