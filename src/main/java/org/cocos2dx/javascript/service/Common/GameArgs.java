/*
 * Mutable static settings that the ad managers and the service read at call time. A test that
 * overwrites one sees the change on the next load without rebuilding anything.
 */
package org.cocos2dx.javascript.service.Common;

// 游戏参数。Placeholder ids: put the app's and ad units' real ids from the GroMore console here.
public class GameArgs {
    public static String gromoreAppID = "gromore-app-id";
    public static String gromoreAppName = "Block";
    // false: rewarded videos are skipped and the reward is granted at once
    public static boolean gromoreIsValid = true;
    // 日志等级：1 打印，2 弹出提示，其他不输出
    public static int gameLogLv = 1;

    public static String gromoreBannerID = "gromore-banner-id";
    public static String gromoreInterstitialID = "gromore-interstitial-id";
    public static String gromoreRewardID = "gromore-reward-id";
    public static String gromoreSplashID = "gromore-splash-id";
}
