/*
 * Creates and loads one splash ad per loadSplashAd call, using the activity, preload flag, load
 * callback and splash listener fixed at construction. getSplashAd returns the latest ad, or null
 * before the first load.
 */
package org.cocos2dx.javascript.service.Gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import org.cocos2dx.javascript.service.Common.GameArgs;

// 开屏广告管理：每次加载新建一个广告对象
public class AdSplashManager {
    private final Activity mActivity;
    /**
     * Goes into every load's slot and can't change without building a new manager.
     */
    private final boolean mSplashPreLoad;
    private final GMSplashAdLoadCallback mLoadCallback;
    private final GMSplashAdListener mAdListener;
    private GMSplashAd mSplashAd;

    public AdSplashManager(Activity activity, boolean splashPreLoad, GMSplashAdLoadCallback loadCallback, GMSplashAdListener adListener) {
        mActivity = activity;
        mSplashPreLoad = splashPreLoad;
        mLoadCallback = loadCallback;
        mAdListener = adListener;
    }

    public GMSplashAd getSplashAd() {
        return mSplashAd;
    }

    /**
     * width and height go straight into the slot as the image size, and the listener is attached
     * before loadAd starts.
     */
    public void loadSplashAd(int width, int height) {
        mSplashAd = new GMSplashAd(mActivity, GameArgs.gromoreSplashID);
        mSplashAd.setAdSplashListener(mAdListener);
        GMAdSlotSplash adSlot = new GMAdSlotSplash.Builder()
                .setImageAdSize(width, height)
                .setSplashPreLoad(mSplashPreLoad)
                .build();
        mSplashAd.loadAd(adSlot, mLoadCallback);
    }

    /**
     * Logs only the load info list; splash has no show variant here.
     */
    public void printInfo() {
        AdInfoLog.load("splash", mSplashAd);
    }
}
