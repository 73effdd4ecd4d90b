/*
 * Holds the settings for a rewarded video load, filled in one by one through setters, and creates
 * a new ad from them on each LoadRewardAD call. All three setters must run before LoadRewardAD,
 * since it reads the activity, callback and orientation as they stand at that moment.
 */
package org.cocos2dx.javascript.service.Gromore.manager;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import org.cocos2dx.javascript.service.Common.GameArgs;

// 激励视频广告管理：设置好 activity、加载回调和方向后加载
public class AdRewardManager {
    private Activity mActivity;
    private GMRewardedAdLoadCallback mLoadCallback;
    /**
     * Stays 0 when SetOrientation is never called, which is neither of the two values listed for
     * it.
     */
    private int mOrientation;
    private GMRewardAd mRewardAd;

    public void SetActivity(Activity activity) {
        mActivity = activity;
    }

    public void SetLoadCallback(GMRewardedAdLoadCallback loadCallback) {
        mLoadCallback = loadCallback;
    }

    // 1 竖屏，2 横屏
    public void SetOrientation(int orientation) {
        mOrientation = orientation;
    }

    public GMRewardAd getGMRewardAd() {
        return mRewardAd;
    }

    public void LoadRewardAD() {
        mRewardAd = new GMRewardAd(mActivity, GameArgs.gromoreRewardID);
        GMAdSlotRewardVideo adSlot = new GMAdSlotRewardVideo.Builder().setOrientation(mOrientation).build();
        mRewardAd.loadAd(adSlot, mLoadCallback);
    }

    public void printLoadAdInfo() {
        AdInfoLog.load("reward", mRewardAd);
    }

    public void printLoadFailAdnInfo() {
        AdInfoLog.load("reward", mRewardAd);
    }

    public void printShowAdInfo() {
        AdInfoLog.show("reward", mRewardAd);
    }
}
