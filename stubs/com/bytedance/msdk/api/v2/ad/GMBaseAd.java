// Stand-in for the GroMore ad SDK (served by no registry here): only the members this app calls.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

// What the stand-in's ads share: a load answered on the main looper, and readiness from load to show.
public abstract class GMBaseAd {
    public static final int ERROR_NOT_INIT = 1;
    public static final int ERROR_NO_UNIT_ID = 2;
    public static final int ERROR_NOT_READY = 3;

    protected final Activity activity;
    protected final Handler handler = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final List<String> loadInfos = new ArrayList<>();
    private boolean ready;

    protected GMBaseAd(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    // Succeeds once the SDK is initialised with an app id and the ad unit id isn't empty.
    protected void load(Runnable onLoaded, Consumer<AdError> onFailed) {
        handler.post(() -> {
            GMAdConfig config = GMMediationAdSdk.getAdConfig();
            AdError error = null;
            if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                error = new AdError(ERROR_NOT_INIT, "GMMediationAdSdk is not initialised with an app id");
            } else if (adUnitId == null || adUnitId.isEmpty()) {
                error = new AdError(ERROR_NO_UNIT_ID, "the ad unit id is empty");
            }
            ready = error == null;
            loadInfos.add(adUnitId + ": " + (ready ? "loaded" : "failed, " + error.code + " " + error.message));
            if (ready) {
                onLoaded.run();
            } else {
                onFailed.accept(error);
            }
        });
    }

    // Returns the error a show gets when nothing is ready; else the ad is used up and null returned.
    protected AdError takeForShow() {
        if (!ready) {
            return new AdError(ERROR_NOT_READY, "the ad is not ready");
        }
        ready = false;
        return null;
    }

    public boolean isReady() {
        return ready;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public List<String> getAdLoadInfoList() {
        return loadInfos;
    }
}
