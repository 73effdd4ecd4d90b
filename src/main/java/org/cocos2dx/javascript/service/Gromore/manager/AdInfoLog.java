/*
 * Writes one debug line per call under the tag GromoreAdManager, prefixed with the ad kind. The
 * line holds either the ad's load info list or its unit id and readiness. The ad must be non-null.
 */
package org.cocos2dx.javascript.service.Gromore.manager;

import android.util.Log;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;

// Logs what an ad reports about its loads and its show, for the managers' print methods.
final class AdInfoLog {
    private static final String TAG = "GromoreAdManager";

    static void load(String kind, GMBaseAd ad) {
        Log.d(TAG, kind + " load infos: " + ad.getAdLoadInfoList());
    }

    static void show(String kind, GMBaseAd ad) {
        Log.d(TAG, kind + " show: " + ad.getAdUnitId() + ", ready = " + ad.isReady());
    }
}
