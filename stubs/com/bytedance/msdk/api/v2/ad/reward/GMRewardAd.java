// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

// A shown video plays through at once: shown, completed, reward verified, closed.
public class GMRewardAd extends GMBaseAd {
    private GMRewardedAdListener listener;

    public GMRewardAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setRewardAdListener(GMRewardedAdListener listener) {
        this.listener = listener;
    }

    // No play-again round is offered, so this listener is never called.
    public void setRewardPlayAgainListener(GMRewardedAdListener listener) {}

    public void loadAd(GMAdSlotRewardVideo adSlot, GMRewardedAdLoadCallback callback) {
        load(() -> {
            callback.onRewardVideoAdLoad();
            handler.post(callback::onRewardVideoCached);
        }, callback::onRewardVideoLoadFail);
    }

    public void showRewardAd(Activity activity) {
        AdError error = takeForShow();
        if (error != null) {
            listener.onRewardedAdShowFail(error);
            return;
        }
        Map<String, Object> customData = new HashMap<>();
        customData.put("adnName", "pangle");
        // The SDK fires these as the video plays and the user closes it; this stub queues all four
        // back to back and always grants the reward.
        handler.post(listener::onRewardedAdShow);
        handler.post(listener::onVideoComplete);
        handler.post(() -> listener.onRewardVerify(new RewardItem(customData)));
        handler.post(listener::onRewardedAdClosed);
    }
}
