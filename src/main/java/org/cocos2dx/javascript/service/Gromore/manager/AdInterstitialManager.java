/*
 * Builds and loads a fresh interstitial ad per loadAdWithCallback call, reporting through the
 * callback fixed at construction. getInterstitialAd returns the latest ad, or null before the
 * first load.
 */
package org.cocos2dx.javascript.service.Gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import org.cocos2dx.javascript.service.Common.GameArgs;

// 插屏广告管理：每次加载新建一个广告对象，展示前由调用方设置监听
public class AdInterstitialManager {
    private final Activity mActivity;
    private final GMInterstitialAdLoadCallback mLoadCallback;
    private GMInterstitialAd mInterstitialAd;

    public AdInterstitialManager(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        mActivity = activity;
        mLoadCallback = loadCallback;
    }

    public GMInterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    public void loadAdWithCallback() {
        // Replaces the previous ad object even if it was never shown.
        mInterstitialAd = new GMInterstitialAd(mActivity, GameArgs.gromoreInterstitialID);
        // The requested image size is fixed at 600x600 whatever the screen size.
        GMAdSlotInterstitial adSlot = new GMAdSlotInterstitial.Builder().setImageAdSize(600, 600).build();
        mInterstitialAd.loadAd(adSlot, mLoadCallback);
    }

    public void printLoadAdInfo() {
        AdInfoLog.load("interstitial", mInterstitialAd);
    }

    /**
     * Prints exactly what printLoadAdInfo prints; both need a load to have happened first, or the
     * ad is null.
     */
    public void printLoadFailAdnInfo() {
        AdInfoLog.load("interstitial", mInterstitialAd);
    }

    public void printShowAdInfo() {
        AdInfoLog.show("interstitial", mInterstitialAd);
    }
}
