/*
 * Connects the Cocos JavaScript game to the Gromore mediation SDK for banner, interstitial,
 * rewarded video and splash ads. init stores the activity in a static field, requests permissions
 * once per process, then InitSDK builds the config, initializes the SDK and creates one manager
 * and listener set per ad type. Script calls the static Show and Hide methods, which post their
 * work to the UI thread. SDK callbacks report outcomes back through ToCC as JavaEvent calls
 * evaluated on the GL thread. Static flags shared between those calls and callbacks track whether
 * an ad is loading, loaded, hidden or waiting to be shown once its load completes.
 */
package org.cocos2dx.javascript.service.Gromore;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMAppDialogClickListener;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;
import com.bytedance.msdk.api.v2.GMPrivacyConfig;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.nchy.block.R;
import com.tds.common.utils.DeviceUtils;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.service.Common.GFUtils;
import org.cocos2dx.javascript.service.Common.GameArgs;
import org.cocos2dx.javascript.service.Gromore.adapter.CustomerAdapterConfig;
import org.cocos2dx.javascript.service.Gromore.manager.AdBannerManager;
import org.cocos2dx.javascript.service.Gromore.manager.AdInterstitialManager;
import org.cocos2dx.javascript.service.Gromore.manager.AdRewardManager;
import org.cocos2dx.javascript.service.Gromore.manager.AdSplashManager;
import org.cocos2dx.javascript.service.SDKClass;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

// gromore sdk，包含banner、插屏，激励视频，开屏广告
public class GromoreSDK extends SDKClass {

    /**
     * The activity set in init. Every static method posts through it to the UI or GL thread, so it
     * must be assigned before script calls any Show or Hide method.
     */
    private static AppActivity m_app;

    /**
     * Created by InitADN during InitSDK and not read anywhere in this class.
     */
    private CustomerAdapterConfig adapterConfig = null;

    /**
     * Listener attached to each rewarded ad just before it is shown. It is the one that forwards
     * RewardADResult events to script.
     */
    private static GMRewardedAdListener mGMRewardedAdListener;
    /**
     * Listener for the SDK's play-again flow. It only logs, except that a show failure asks for a
     * reload that is then shown.
     */
    private static GMRewardedAdListener mGMRewardedPlayAgainListener;

    /**
     * Managers created by the Init methods and then reused for every load and show of their ad
     * type. Show methods dereference them, so InitSDK must have run first.
     */
    private static AdBannerManager bannerManager ;
    private static AdInterstitialManager mAdInterstitialManager;
    private static AdRewardManager mAdRewardManager;
    private static AdSplashManager mAdSplashManager;

    /**
     * Full-width view added at the bottom of the activity's content. Each loaded banner view
     * replaces the previous child, and all show and hide calls toggle its visibility.
     */
    private static RelativeLayout bannerContainer;
    /**
     * Full-screen view that hosts the splash ad. It is hidden when the splash ends or fails.
     */
    private static RelativeLayout splashADContainer;

    private static GMInterstitialAdListener interstitialListener;

    /**
     * Set by both the interstitial and rewarded load callbacks, and cleared after a show or a
     * failure. The Show methods read it to decide between showing now and loading first.
     */
    private static boolean mLoadSuccess;

    /**
     * When true, a banner that finishes loading stays hidden, and the next ShowBannerAD reveals it
     * without reloading. It is cleared on load failure and on that reveal.
     */
    private static boolean isPreLoadBanner;
    /**
     * Guard against starting a second banner load while one is in flight. It is cleared in both
     * onAdLoaded and onAdFailedToLoad.
     */
    private static boolean isLoadingBanner;
    /**
     * Interstitial counterpart of isLoadingBanner. It is cleared in both load callbacks.
     */
    private static boolean isLoadingInterstitial;
    private boolean isRewardLoadedAndShow;
    private boolean isRewardADLoadSuccess;

    /**
     * Pending-show request. A Show call that finds nothing loaded sets it, and the matching load
     * or cache callback shows the ad when it sees it. Interstitial and rewarded paths share it.
     */
    private static boolean mIsLoadedAndShow;

    /**
     * Value of GFUtils.GetStamp when the current banner view was attached. ShowBannerAD reloads
     * once 120 of those units have passed.
     */
    private static int bannerStamp;
    /**
     * True after a banner loaded or was shown, false after a load or show failure. It decides
     * whether ShowBannerAD displays the existing view or starts a load.
     */
    private static boolean isBannerLoaded;

    /**
     * Static, so the permission request in init happens once per process even if init runs again.
     */
    private static boolean isGetPermission;
    /**
     * Written on the caller's thread before the UI work is posted, so a banner that finishes
     * loading later respects the latest show or hide request.
     */
    private static  boolean isBannerHide;

    private GMSplashAdListener mSplashAdListener;

    /**
     * Width passed to every banner load. It starts at 360 and is replaced by the screen's real
     * pixel width each time ShowSplashAD runs.
     */
    private static int bannerWidth = 360;


    // 构建Gromore 配置
    private static GMAdConfig BuildV2Config(){
        // SDK初始化传入用户信息
        GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
        // 设置GroMore平台用户userId
        userInfo.setUserId("msdk-demo");
        // 设置GroMore平台用户性别
        userInfo.setGender("male");
        // 设置GroMore平台渠道
        userInfo.setChannel("msdk-channel");
        // 设置GroMore平台子渠道
        userInfo.setSubChannel("msdk-sub-channel");
        // 设置用户年龄
        userInfo.setAge(999);
        // 设置内容接入平台用户分群id，开发者自定义
        userInfo.setUserValueGroup("msdk-demo-user-value-group");
        // Free-form key-value pairs attached to the user info sent to the SDK for segmenting.
        Map<String, String> customInfos = new HashMap<>();
        customInfos.put("aaaa", "test111");
        customInfos.put("bbbb", "test222");
        userInfo.setCustomInfos(customInfos);

        // Extra key-value pairs passed to the config through setLocalExtra below.
        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("1111", "22222");
        localExtra.put("22222", "33333");
        localExtra.put("44444", "5555");

        // DeviceUtils.getAndroidId reads from m_app, so this builder only works after init has
        // assigned the activity.
        return  new GMAdConfig
                .Builder()
                .setAppId(GameArgs.gromoreAppID) //，Gromore后台申请的appid
                .setAppName(GameArgs.gromoreAppName) //应用名称
                .setDebug(true)
                .setPublisherDid(DeviceUtils.getAndroidId(m_app)) // 设置设备id
                .setOpenAdnTest(false)
                .setConfigUserInfoForSegment(userInfo)  //设置当前用户信息
                .setPangleOption(
                        // 穿山甲相关配置
                        new GMPangleOption.Builder()
                                .setIsPaid(false)
                                //设置广告受众是否是付费用户
                                .setTitleBarTheme(1)
                                //设置落地页topbar 主题
                                .setAllowShowNotify(true)
                                //设置是否允许sdk展示通知栏提示
                                .setAllowShowPageWhenScreenLock(false)
                                //设置是否在锁屏场景支持展示广告落地页
                                .setDirectDownloadNetworkType(4, 3, 5, 1)
                                //设置哪些网络环境可以直接下载应用
                                .setIsUseTextureView(false)
                                //设置为true时，使用TextureView；false，使用SurfaceView
                                .setNeedClearTaskReset()
                                .setData("")
                                .setKeywords("") //设置广告信息关键词
                                .build()
                )
                // 在此处对隐私权限信息进行设置
                .setPrivacyConfig(new GMPrivacyConfig() {
                    // 不提供mac地址
                    @Override
                    public String getMacAddress() {
                        return "";
                    }

                    //允许使用手机状态信息
                    @Override
                    public boolean isCanUsePhoneState() {
                        return true;
                    }
                })
                //设置额外信息
                .setLocalExtra(localExtra)
                .build();
    }

    // 关闭
    public static void HideBannerAD(){
        // Set before posting, so it takes effect even when the container does not exist yet.
        isBannerHide = true;
        m_app.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                // The container is created asynchronously by InitBannerAD's posted runnable. A
                // hide that runs before that only leaves the flag set, and onAdLoaded later keeps
                // the banner invisible.
                if (bannerContainer != null) {
                    Log.e("ContentValues", "HideBannerAD 1 =================================== 1");
                    bannerContainer.setVisibility(View.INVISIBLE);
                } else {
                    Log.e("ContentValues", "HideBannerAD 1 =================================== 2");
                }
            }
        });
    }


    // 初始化自定义适配器配置
    private void InitADN() {
        // Only constructs the adapter configuration object. It must precede SDK initialization in
        // InitSDK.
        adapterConfig = new CustomerAdapterConfig();
    }

    // 初始化Banner广告
    private void InitBannerAD() {
        ShowLog("InitBannerAD ====================================================== 1");

        // View creation and the manager constructor run on the UI thread. bannerContainer and
        // bannerManager stay null until this runnable has executed.
        m_app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Full width, height of its content, pinned to the bottom of the activity's
                // content frame.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.BOTTOM;

                // Inflated with no parent, so the layout params given to addContentView below are
                // the ones applied.
                bannerContainer = (RelativeLayout) LayoutInflater.from(m_app).inflate(R.layout.banner_container, null);
                bannerContainer.setGravity(Gravity.TOP);
                m_app.addContentView(bannerContainer, params);
                // Starts hidden. Only onAdLoaded or ShowBannerAD makes it visible.
                bannerContainer.setVisibility(View.INVISIBLE);

                // BannerADResult codes sent to script: 0 show failed (with SDK code and message),
                // 2 clicked, 3 shown.
                final GMBannerAdListener bannerListener = new GMBannerAdListener() {
                    @Override
                    public void onAdClicked() {
                        ShowLog("onAdClicked");
                        ToCC("JavaEvent('BannerADResult', 2, 0, '')");
                    }

                    @Override
                    public void onAdOpened() {
                        ShowLog("onAdOpened");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        ShowLog("onAdLeftApplication");
                    }

                    @Override
                    public void onAdClosed() {
                        ShowLog("onAdClosed");
                    }

                    @Override
                    public void onAdShow() {
                        ShowLog("onAdShow");
                        ToCC("JavaEvent('BannerADResult', 3, 0, '')");
                        // A shown banner also counts as loaded, so ShowBannerAD will not start a
                        // needless load.
                        isBannerLoaded = true;
                    }

                    @Override
                    public void onAdShowFail(AdError adError) {
                        ShowLog("onAdShowFail, code = " + adError.code + ", message = " + adError.message);
                        isBannerLoaded = false;
                        // 转义后再拼入JS字符串
                        String safeMessage = String.valueOf(adError.message).replace("\\", "\\\\").replace("'", "\\'");
                        // The message is escaped because it is embedded in a single-quoted JS
                        // literal. For example, a message of can't becomes can\'t, and a lone
                        // backslash becomes two.
                        ToCC("JavaEvent('BannerADResult', 0, " + adError.code + ", '" + safeMessage + "')");
                    }
                };

                // The callbacks use bannerManager, which is assigned when this constructor
                // returns. No load can begin until ShowBannerAD calls loadAdWithCallback later.
                bannerManager = new AdBannerManager(m_app, new GMBannerAdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        ShowLog("广告加载成功");
                        // Clearing the loading flag here and on failure is what lets ShowBannerAD
                        // start the next load.
                        isLoadingBanner = false;
                        isBannerLoaded = true;

                        //获取广告信息
                        bannerManager.printLoadAdInfo();

                        //获取banner广告view
                        View bannerView = bannerManager.getBannerAd().getBannerView();
                        // Stamping only when a view exists means the 120-unit refresh window
                        // starts when a banner is actually attached.
                        if (bannerView != null) {
                            bannerStamp = GFUtils.GetStamp();

                            //获取广告信息
                            bannerManager.printShowAdInfo();

                            // A reload replaces the old banner view rather than stacking on it.
                            bannerContainer.removeAllViews();
                            // Visibility depends on the flags. A preload stays hidden for the next
                            // ShowBannerAD; otherwise the banner shows unless HideBannerAD ran
                            // since the last show request.
                            bannerContainer.addView(bannerView);
                            if (isPreLoadBanner) {
                                bannerContainer.setVisibility(View.INVISIBLE);
                            } else {
                                if (isBannerHide) {
                                    bannerContainer.setVisibility(View.INVISIBLE);
                                } else{
                                    bannerContainer.setVisibility(View.VISIBLE);
                                }
                                ShowLog("ShowBannerAD 显示广告====================================================== 4-1");
                            }
                        } else {
                            // With no banner view, the container is made visible with whatever it
                            // already holds, and nothing is re-requested here.
                            bannerContainer.setVisibility(View.VISIBLE);
                            ShowLog("ShowBannerAD 请重新加载广告====================================================== 5");
                        }
                    }

                    /**
                     * 广告加载失败回调
                     * @param adError Error
                     */
                    @Override
                    public void onAdFailedToLoad(AdError adError) {
                        ShowLog("广告加载失败, code = " + adError.code + ", msg = " + adError.message);
                        // Resetting all three flags sends the next ShowBannerAD down the
                        // not-loaded branch, which starts a fresh load.
                        isBannerLoaded = false;
                        isPreLoadBanner = false;
                        isLoadingBanner = false;
                        bannerManager.printLoadFailAdnInfo();
                    }
                }, bannerListener);
            }
        });
    }

    // 初始化插屏广告
    private void InitInterstitialAD() {
        ShowLog("ShowInterstitialADCB InitInterstitialAD ============================================ 0");
        m_app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Stored statically and attached to the ad in ShowInterstitialAD right before each
                // showAd call.
                interstitialListener = new GMInterstitialAdListener() {
                    @Override
                    public void onInterstitialShow() {
                        // A shown or failed interstitial is consumed. Clearing the flag makes the
                        // next ShowInterstitialAD load a new one.
                        mLoadSuccess = false;
                        ShowLog("ShowInterstitialADCB onInterstitialShow ============================================ 1");
                    }

                    @Override
                    public void onInterstitialShowFail(AdError adError) {
                        mLoadSuccess = false;
                        ShowLog("ShowInterstitialADCB onInterstitialShow error, code = " + adError.code +
                                ", msg = " + adError.message +
                                " ============================================ 2");
                    }

                    @Override
                    public void onInterstitialAdClick() {
                        ShowLog("ShowInterstitialADCB onInterstitialShow onInterstitialAdClick ============================================ 3");
                    }

                    @Override
                    public void onInterstitialClosed() {
                        ShowLog("ShowInterstitialADCB onInterstitialShow close ============================================ 4");
                    }

                    @Override
                    public void onAdOpened() {
                        ShowLog("ShowInterstitialADCB onInterstitialShow open ============================================ 5");
                    }

                    @Override
                    public void onAdLeftApplication() {
                        ShowLog("onAdLeftApplication");
                    }
                };

                // Its load callback drives the deferred show. A load started by ShowInterstitialAD
                // with mIsLoadedAndShow set leads back into ShowInterstitialAD on success.
                mAdInterstitialManager = new AdInterstitialManager(m_app, new GMInterstitialAdLoadCallback() {
                    @Override
                    public void onInterstitialLoad() {
                        ShowLog("ShowInterstitialADCB onInterstitialShow 广告加载成功 ============================================ 5");
                        mLoadSuccess = true;
                        isLoadingInterstitial = false;
                        // ShowInterstitialAD posts again to the UI thread, clears the pending
                        // flag, and shows the ad if the SDK reports it ready.
                        if (mIsLoadedAndShow) {
                            ShowInterstitialAD();
                        }
                        if (mAdInterstitialManager != null) {
                            mAdInterstitialManager.printLoadAdInfo();
                        }
                    }

                    @Override
                    public void onInterstitialLoadFail(AdError adError) {
                        // On failure no show is retried and script receives no event, but the
                        // loading guard is released so a later call can load again.
                        mLoadSuccess = false;
                        isLoadingInterstitial = false;
                        mAdInterstitialManager.printLoadFailAdnInfo();
                        ShowLog("ShowInterstitialADCB onInterstitialShow 广告加载失败, " + adError.code + ", " + adError.message + " ============================================ 6");
                    }
                });
            }
        });
    }

    // 初始化开屏广告
    private void InitOpenAD(){

        ShowLog("InitOpenAD onAdClicked=============================== 1");

        m_app.runOnUiThread(new Runnable() {
            @Override
            public void run(){
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);

                // Full-screen and visible from the start, so it covers the game view until the
                // splash ends: dismissed, skipped, or failed to load or show, or timed out. InitSDK
                // adds it after the banner container, so it is drawn above the banner too.
                splashADContainer = (RelativeLayout) LayoutInflater.from(m_app).inflate(R.layout.activity_open_splash, null);
                m_app.addContentView(splashADContainer, params);
                splashADContainer.setVisibility(View.VISIBLE);

                // Codes sent to ShowSplashAD in script: 0 dismissed or no splash available, 1 show
                // failed, 2 skipped, 3 load failed, 4 loaded and shown. Each of these but 4 hides
                // the container, and a splash that loads shows it again.
                mSplashAdListener = new GMSplashAdListener() {
                    @Override
                    public void onAdClicked() {
                        ShowLog("InitOpenAD onAdClicked=============================== 2");

                    }

                    /**
                     * 广告展示失败回调
                     */
                    @Override
                    public void onAdShowFail(AdError adError) {
                        ShowLog("InitOpenAD onAdShowFail, code = " + adError.code +", msg = " + adError.message+ "=============================== 4");
                        ToCC("JavaEvent('ShowSplashAD', 1)");
                        splashADContainer.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAdShow() {
                        ShowLog("InitOpenAD onAdShow=============================== 3");

                    }

                    /**
                     * 广告展示结束回调
                     */
                    @Override
                    public void onAdDismiss() {
                        ShowLog("InitOpenAD onAdDismiss=============================== 6");
                        ToCC("JavaEvent('ShowSplashAD', 0)");
                        splashADContainer.setVisibility(View.INVISIBLE);
                    }

                    /**
                     * 广告跳过回调
                     */
                    @Override
                    public void onAdSkip() {
                        ShowLog("InitOpenAD onAdSkip=============================== 5");
                        splashADContainer.setVisibility(View.INVISIBLE);
                        ToCC("JavaEvent('ShowSplashAD', 2)");
                    }
                };

                // Loaded only when ShowSplashAD calls loadSplashAd. Until then the container added
                // above stays visible and empty.
                mAdSplashManager = new AdSplashManager(m_app, true, new GMSplashAdLoadCallback() {
                    @Override
                    public void onSplashAdLoadSuccess() {
                        mAdSplashManager.printInfo();
                        // Re-shown because an earlier splash may have hidden the container.
                        splashADContainer.setVisibility(View.VISIBLE);
                        mAdSplashManager.getSplashAd().showAd(splashADContainer);
                        ShowLog("InitOpenAD onSplashAdLoadSuccess=============================== 8");
                        ToCC("JavaEvent('ShowSplashAD', 4)");
                    }

                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        ShowLog("InitOpenAD onSplashAdLoadFail, code = " + adError.code + ", msg = " + adError.message + "=============================== 7");

                        // The ad object may be null after a failed load, so the load-info log is
                        // skipped then.
                        if (mAdSplashManager.getSplashAd() != null) {
                            ShowLog("ad load infos: " + mAdSplashManager.getSplashAd().getAdLoadInfoList());
                        }
                        ToCC("JavaEvent('ShowSplashAD', 3)");
                        splashADContainer.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onAdLoadTimeout() {
                        // A timeout only hides the container. This path sends script no
                        // ShowSplashAD code.
                        splashADContainer.setVisibility(View.INVISIBLE);
                    }
                }, mSplashAdListener);
            }
        });
    }

    // 初始化激励视频
    private void InitRewardAD(){
        // With Gromore disabled, no reward manager or listeners are created. ShowRewardAD handles
        // that case itself without touching them.
        if (GameArgs.gromoreIsValid == false) return;

        // RewardADResult codes sent to script: 2 shown, 3 clicked, 4 closed, 5 video completed, 6
        // video error, 7 reward verified (second argument 1), 8 skipped.
        mGMRewardedAdListener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                ShowLog("激励onRewardClick！");
                ToCC("JavaEvent('RewardADResult', 3, 0, '视频广告点击')");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                // Custom data is SDK-provided. Only an adnName of "gdt" gets its transId logged,
                // and the reward event goes to script regardless.
                Map<String, Object> customHashMap = rewardItem.getCustomData();
                if (customHashMap != null) {
                    String adnName = (String) customHashMap.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            ShowLog("rewardItem gdt: " + customHashMap.get("transId"));
                            break;
                        default: break;
                    }
                }
                ShowLog("onRewardVerify！");
                ToCC("JavaEvent('RewardADResult', 7, 1, '激励视频奖励')");
            }

            @Override
            public void onRewardedAdShow() {
                ShowLog("激励onRewardedAdShow！");
                ToCC("JavaEvent('RewardADResult', 2, 0, '视频广告显示')");
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                // A null error returns early. A show failure logs only and sends script no event.
                if (error == null) {
                    return;
                }
                ShowLog("激励onRewardedAdShowFail！ errCode: " + error.code + ", errMsg: " + error.message);
            }

            @Override
            public void onRewardedAdClosed() {
                ToCC("JavaEvent('RewardADResult', 4, 0, '视频广告关闭')");
                ShowLog("激励onRewardedAdClosed！");
            }

            @Override
            public void onVideoComplete() {
                ToCC("JavaEvent('RewardADResult', 5, 0, '视频广告播放完成')");
                ShowLog("激励onVideoComplete！");
            }

            @Override
            public void onVideoError() {
                ShowLog("激励onVideoError！");
                ToCC("JavaEvent('RewardADResult', 6, 0, '视频广告播放失败')");
            }

            @Override
            public void onSkippedVideo() {
                ToCC("JavaEvent('RewardADResult', 8, 0, '视频广告跳过')");
            }
        };

        // Used for the SDK's play-again flow. Only its show-failure handler has a side effect
        // beyond logging.
        mGMRewardedPlayAgainListener = new GMRewardedAdListener() {
            @Override
            public void onRewardClick() {
                ShowLog("激励onRewardClick！");
            }

            @Override
            public void onRewardVerify(RewardItem rewardItem) {
                Map<String, Object> customHashMap = rewardItem.getCustomData();
                if (customHashMap != null) {
                    String adnName = (String) customHashMap.get("adnName");
                    switch (adnName) {
                        case "gdt":
                            ShowLog("rewardItem gdt: " + customHashMap.get("transId"));
                            break;
                        default: break;
                    }
                }
                ShowLog("onRewardVerify---play again");
            }

            @Override
            public void onRewardedAdShow() {
                ShowLog("激励onRewardedAdShow！");
            }

            @Override
            public void onRewardedAdShowFail(AdError error) {
                if (error == null) {
                    return;
                }
                ShowLog("激励onRewardedAdShowFail！ errCode: " + error.code + ", errMsg: " + error.message);
                //重新加载广告，展示
                mIsLoadedAndShow = true;
                // With mIsLoadedAndShow set, onRewardVideoCached shows the reloaded ad as soon as
                // it is cached.
                mAdRewardManager.LoadRewardAD();
            }

            @Override
            public void onRewardedAdClosed() {
                ShowLog("激励onRewardedAdClosed！");
            }

            @Override
            public void onVideoComplete() {
                ShowLog("激励onVideoComplete！");
            }

            @Override
            public void onVideoError() {
                ShowLog("激励onVideoError！");
            }

            @Override
            public void onSkippedVideo() {

            }
        };

        // Configured through setters below and not loaded here. The first load happens in
        // ShowRewardAD or the play-again failure path.
        mAdRewardManager = new AdRewardManager();
        GMRewardedAdLoadCallback rewardedAdLoadCallback = new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                // A failed load leaves mIsLoadedAndShow as it was, so a later successful cache
                // still honors a pending show.
                mLoadSuccess = false;
                ShowLog("load RewardVideo ad error : " + adError.code + ", " + adError.message);
                //获取广告平台load信息
                mAdRewardManager.printLoadFailAdnInfo();
            }

            /**
             * 激励视频广告加载成功回调
             */
            @Override
            public void onRewardVideoAdLoad() {
                // Loaded is not yet showable. The deferred show waits for onRewardVideoCached,
                // where the SDK's ready check is done.
                mLoadSuccess = true;
                ShowLog("load RewardVideo ad success !");

                //获取广告平台load信息
                mAdRewardManager.printLoadAdInfo();
                //获取广告平台load信息
                mAdRewardManager.printLoadFailAdnInfo();
            }

            /**
             * 缓存成功回调，等待展示时在此展示广告
             */
            @Override
            public void onRewardVideoCached() {
                // Showing happens here rather than in onRewardVideoAdLoad because the cached ad is
                // the one that can pass isReady.
                mLoadSuccess = true;
                ShowLog("onRewardVideoCached....缓存成功");

                // 广告可能不满足show的条件，先检查isReady再展示
                if (mIsLoadedAndShow && mLoadSuccess) {
                    if (mAdRewardManager != null) {
                        // Both listeners are attached right before each show, so the same ad
                        // object can be reused with the static listeners.
                        if (mAdRewardManager.getGMRewardAd() != null && mAdRewardManager.getGMRewardAd().isReady()) {
                            mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
                            mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
                            mAdRewardManager.getGMRewardAd().showRewardAd(m_app);
                            mAdRewardManager.printShowAdInfo();
                            // The ad is consumed, so the next ShowRewardAD takes the load branch.
                            // mIsLoadedAndShow is left set here, and ShowRewardAD clears it on its
                            // next run.
                            mLoadSuccess = false;
                        } else {
                            ShowLog("当前广告不满足show的条件 ============== 1");
                        }
                    }
                }
            }
        };

        // Activity, callback and orientation must be set before any LoadRewardAD call uses the
        // manager.
        mAdRewardManager.SetActivity(m_app);
        mAdRewardManager.SetLoadCallback(rewardedAdLoadCallback);
        mAdRewardManager.SetOrientation(2);
    }


    /**
     * Order matters. SDK initialize needs the config, which reads m_app. The banner container is
     * added before the splash container, so the splash is drawn on top.
     */
    private void InitSDK() {
        Log.e("ContentValues", "初始化Gromore SDK");
        InitADN();
        GMMediationAdSdk.initialize(m_app, BuildV2Config());
        // The banner, interstitial and splash setup posts to the UI thread and completes later.
        // InitRewardAD runs synchronously on the caller's thread.
        InitBannerAD();
        InitInterstitialAD();
        InitRewardAD();
        InitOpenAD();
    }


    public static void SetThemeStatus(int themeStatus){
        // Forwards the script's theme value to the SDK unchanged.
        GMMediationAdSdk.setThemeStatus(themeStatus);
    }

    // 显示Banner广告，未加载或已过期时重新加载
    public static void ShowBannerAD() {
        ShowLog("ShowBannerAD ====================================================== 1");
        // Cleared before posting so that a banner load completing afterward becomes visible.
        isBannerHide = false;
        m_app.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                ShowLog("ShowBannerAD, isBannerLoaded = " + isBannerLoaded + " ====================================================== 2");
                // Example with bannerStamp = 1000: at stamp 1119 the existing banner is shown; at
                // 1120 a reload starts and onAdLoaded swaps in the new view.
                if (isBannerLoaded) {
                    ShowLog("ShowBannerAD 显示广告次数 ====================================================== 3");
                    // A preloaded banner is revealed once, and later calls fall through to the age
                    // check.
                    if (isPreLoadBanner) {
                        bannerContainer.setVisibility(View.VISIBLE);
                        isPreLoadBanner = false;
                    } else {
                        if (GFUtils.GetStamp() >= bannerStamp + 120) {
                            ShowLog("ShowBannerAD 开始加载广告 ====================================================== 5");
                            // In the reload branch the container keeps its current visibility
                            // until onAdLoaded decides it.
                            if (isLoadingBanner == false) {
                                ShowLog("ShowBannerAD 开始加载广告 ====================================================== 5");
                                isLoadingBanner = true;
                                bannerManager.loadAdWithCallback(bannerWidth);
                            }
                        } else {
                            bannerContainer.setVisibility(View.VISIBLE);
                            ShowLog("ShowBannerAD 已加载，显示广告 ====================================================== 4");
                        }
                    }
                } else {
                    // Not loaded yet, or the last load failed. onAdLoaded will show the banner
                    // because isBannerHide was just cleared.
                    ShowLog("ShowBannerAD 开始加载广告 ====================================================== 5");
                    if (isLoadingBanner == false){
                        isLoadingBanner = true;
                        bannerManager.loadAdWithCallback(bannerWidth);
                    }
                }
            }
        });
    }

    // ShowInterstitialAD 直接显示插屏广告
    public static void ShowInterstitialAD(){
        ShowLog("ShowInterstitialAD ============================================ 1");
        m_app.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Cleared first, so a load callback only triggers a show when the latest call
                // found nothing loaded.
                mIsLoadedAndShow = false;
                if (mLoadSuccess && mAdInterstitialManager != null) {
                    if (mAdInterstitialManager.getInterstitialAd() != null
                            && mAdInterstitialManager.getInterstitialAd().isReady()) {
                        // The listener is attached right before every show, so it is always in
                        // place when the ad calls back.
                        mAdInterstitialManager.getInterstitialAd().setAdInterstitialListener(interstitialListener);
                        mAdInterstitialManager.getInterstitialAd().showAd(m_app);
                        mAdInterstitialManager.printShowAdInfo();
                    } else {
                        // Loaded but not ready: nothing is shown, no reload starts, and
                        // mLoadSuccess stays true for the next call.
                        ShowLog("ShowInterstitialAD 当前广告不满足show的条件============================================ 2");
                    }
                } else {
                    ShowLog("ShowInterstitialAD 请先加载广告 ============================================ 3");
                    // Set so that onInterstitialLoad calls back into this method and shows the ad
                    // after loading.
                    mIsLoadedAndShow = true;
                    // While a load is in flight, the pending flag alone is enough. The running
                    // load's success callback will show the ad.
                    if (!isLoadingInterstitial) {

                        isLoadingInterstitial = true;
                        mAdInterstitialManager.loadAdWithCallback();
                    }
                }
            }
        });
    }

    // 按日志等级输出日志：1 打印，2 弹出提示
    private static void ShowLog(String _str) {
        // Level 1 writes to logcat, level 2 shows a toast, and any other level suppresses the
        // message.
        switch (GameArgs.gameLogLv) {
            case 1:
                Log.e("ContentValues", _str);
                break;
            case 2:
                Toast.makeText(m_app, _str, Toast.LENGTH_LONG).show();
                break;

        }
    }

    /**
     * Only _message is used. When Gromore is not valid, the reward is granted without an ad.
     * Script gets a reward event (7) and then a close event (4), both with third argument 1 and
     * _message as their text.
     */
    public static void ShowRewardAD(String _str1, String _message, int _int, String _str3, String _str4) {
        if (GameArgs.gromoreIsValid == false){
            // 转义后再拼入JS字符串
            String safeMessage = String.valueOf(_message).replace("\\", "\\\\").replace("'", "\\'");
            // Reward first, then close, matching the order script sees from a real ad.
            ToCC("JavaEvent('RewardADResult', 7, 1, '" + safeMessage + "')");
            ToCC("JavaEvent('RewardADResult', 4, 1, '" + safeMessage + "')");
            return;
        }

        // Same pattern as ShowInterstitialAD: a ready ad is shown now. Otherwise the flag makes
        // onRewardVideoCached show the ad once it is cached. An ad that loaded but is not ready is
        // reported as a play failure (6) without reloading.
        // Run on the UI thread, where the SDK callbacks also set these flags and the ad is shown.
        m_app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared first, so only the not-loaded branch leaves a pending show for
                // onRewardVideoCached.
                mIsLoadedAndShow = false;
                if (mLoadSuccess && mAdRewardManager != null) {
                    if (mAdRewardManager.getGMRewardAd() != null && mAdRewardManager.getGMRewardAd().isReady()) {
                        mAdRewardManager.getGMRewardAd().setRewardAdListener(mGMRewardedAdListener);
                        mAdRewardManager.getGMRewardAd().setRewardPlayAgainListener(mGMRewardedPlayAgainListener);
                        mAdRewardManager.getGMRewardAd().showRewardAd(m_app);
                        mAdRewardManager.printShowAdInfo();
                        // A shown ad is consumed. The next call reloads instead of reusing it.
                        mLoadSuccess = false;
                    } else {
                        ShowLog("当前广告不满足show的条件 ============== 2");
                        ToCC("JavaEvent('RewardADResult', 6, 0, '视频广告播放失败')");
                    }
                } else {
                    // The flag makes onRewardVideoCached show the ad once the reload is cached. A
                    // failed load leaves it set, so it waits for a later successful cache.
                    mIsLoadedAndShow = true;
                    //重新加载广告，展示
                    mAdRewardManager.LoadRewardAD();
                }
            }
        });
    }

    // 显示开屏广告
    public static void ShowSplashAD(){
        // Both are created by InitOpenAD's posted runnable. If either is missing, script gets code
        // 0 at once.
        if (mAdSplashManager != null && splashADContainer != null) {
            Point point = new Point();
            // Display.getRealSize includes system bars, so the splash is requested at the full
            // physical screen size in pixels.
            m_app.getDisplay().getRealSize(point);
            // Banners loaded after this point request this width instead of the 360 default.
            bannerWidth = point.x ;
            ShowLog("ShowSplashAD success, width = " + point.x + ", height = " + point.y + " ===============================");
            mAdSplashManager.loadSplashAd(point.x, point.y);
        } else {
            ShowLog("ShowSplashAD failed ===============================");
            ToCC("JavaEvent('ShowSplashAD', 0)");
        }
    }

    // 调用CC函数
    private static void ToCC(final String _javaParam) {
        // evalString must run on the Cocos GL thread, while callers are on the UI thread or SDK
        // callback threads. The string must already be valid JS with any message escaped.
        m_app.runOnGLThread(
                new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(_javaParam);
                    }
                });
    }

    /**
     * A result of 0 means the SDK had no dialog to show. The activity is then finished, or a toast
     * is shown when finishApp is false.
     */
    private void showOpenOrInstallAppDialog(final boolean finishApp) {
        int result = GMMediationAdSdk.showOpenOrInstallAppDialog(new GMAppDialogClickListener() {
            @Override
            public void onButtonClick(int index) {
                Log.e("ContentValues", "onButtonClick:" + index);
                // With finishApp true, the activity finishes whichever button is pressed.
                if (finishApp) {
                    m_app.finish();
                }
            }
        });
        Log.e("ContentValues", "showOpenOrInstallAppDialog result:" + result);
        if (result == 0) {
            if (finishApp) {
                m_app.finish();
            } else {
                Toast.makeText(m_app, "没有可以安装或激活的应用", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Must come before InitSDK, since the config builder and every Init method use m_app.
        m_app = (AppActivity) context;

        if (isGetPermission == false){
            GMMediationAdSdk.requestPermissionIfNecessary(m_app);
            isGetPermission = true;

            Log.e("ContentValues", "初始化GromoreSDK，获取权限！");
        }

        // Runs on every init call, which creates new containers and managers each time.
        InitSDK();
    }

    @Override
    public void setGLSurfaceView(GLSurfaceView view) {
        super.setGLSurfaceView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finishApp is true here, so leaving the game goes through the SDK's open-or-install
        // dialog when there is one, and otherwise finishes the activity directly.
        showOpenOrInstallAppDialog(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only logs the request code. The permission outcome is handled by the superclass and the
        // SDK.
        Log.e("ContentValues", "权限申请回调：requestCode = " + requestCode);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
