// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

// The splash is a plain dark view of the slot's size, dismissed when its countdown ends.
public class GMSplashAd extends GMBaseAd {
    public static final long COUNTDOWN_MS = 5000;

    private GMSplashAdListener listener;
    private GMAdSlotSplash slot;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash adSlot, GMSplashAdLoadCallback callback) {
        slot = adSlot;
        load(callback::onSplashAdLoadSuccess, callback::onSplashAdLoadFail);
    }

    public void showAd(ViewGroup container) {
        AdError error = takeForShow();
        if (error != null) {
            listener.onAdShowFail(error);
            return;
        }
        View splashView = new View(activity);
        splashView.setBackgroundColor(Color.DKGRAY);
        container.addView(splashView, new ViewGroup.LayoutParams(slot.getWidth(), slot.getHeight()));
        listener.onAdShow();
        // In the SDK the user can also skip or click the splash, but here only this fixed timer
        // ends it, so onAdSkip and onAdClicked never fire.
        handler.postDelayed(() -> {
            container.removeView(splashView);
            listener.onAdDismiss();
        }, COUNTDOWN_MS);
    }
}
