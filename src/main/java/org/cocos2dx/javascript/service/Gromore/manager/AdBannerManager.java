/*
 * Creates and loads one banner ad per loadAdWithCallback call, wiring in the listener and load
 * callback fixed at construction. Callers read the current ad through getBannerAd once the
 * callback reports it loaded.
 */
package org.cocos2dx.javascript.service.Gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

import org.cocos2dx.javascript.service.Common.GameArgs;

// Banner广告管理：每次加载新建一个广告对象
public class AdBannerManager {
    private final Activity mActivity;
    private final GMBannerAdLoadCallback mLoadCallback;
    private final GMBannerAdListener mAdListener;
    private GMBannerAd mBannerAd;

    public AdBannerManager(Activity activity, GMBannerAdLoadCallback loadCallback, GMBannerAdListener adListener) {
        mActivity = activity;
        mLoadCallback = loadCallback;
        mAdListener = adListener;
    }

    public GMBannerAd getBannerAd() {
        return mBannerAd;
    }

    // width 像素宽，高按 640x100 的比例
    public void loadAdWithCallback(int width) {
        // Each call replaces mBannerAd, so a reference taken earlier through getBannerAd still
        // points to the previous ad.
        mBannerAd = new GMBannerAd(mActivity, GameArgs.gromoreBannerID);
        mBannerAd.setAdBannerListener(mAdListener);
        // Height keeps a 640:100 ratio using integer division; for example, width 1080 gives
        // 1080*100/640 = 168 (168.75 truncated).
        GMAdSlotBanner adSlot = new GMAdSlotBanner.Builder().setImageAdSize(width, width * 100 / 640).build();
        mBannerAd.loadAd(adSlot, mLoadCallback);
    }

    /**
     * Needs a prior load: mBannerAd is null until loadAdWithCallback runs, and AdInfoLog
     * dereferences it.
     */
    public void printLoadAdInfo() {
        AdInfoLog.load("banner", mBannerAd);
    }

    public void printLoadFailAdnInfo() {
        AdInfoLog.load("banner", mBannerAd);
    }

    public void printShowAdInfo() {
        AdInfoLog.show("banner", mBannerAd);
    }
}
