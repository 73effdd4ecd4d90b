/*
 * Drives the GromoreSDK static entry points inside a Robolectric-built AppActivity and checks what
 * the game script and the screen would see. Each test clears the service's static boolean flags
 * and then builds a fresh activity. Ad loads answer on the main looper, so tests call idle() or
 * passSeconds() before asserting. Script events are read back from the bridge's log tag and
 * service messages from ContentValues. The banner and splash containers are the first two children
 * of the content view.
 */
package org.cocos2dx.javascript.service.Gromore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.service.Common.GameArgs;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

// GFUtils is instrumented so that its clock is the one the main looper advances.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "org.cocos2dx.javascript.service.Common")
public class GromoreSDKTest {
    /**
     * Captured once, when the class loads, so restoreArgs can put back ids that a test blanks out.
     */
    private static final String BANNER_ID = GameArgs.gromoreBannerID;
    private static final String SPLASH_ID = GameArgs.gromoreSplashID;

    private AppActivity activity;

    // The service keeps its flags in statics; each test starts as a new process would.
    @Before
    public void launch() throws Exception {
        // Only static boolean fields are cleared; static fields of other types keep whatever an
        // earlier test left in them.
        for (Field field : GromoreSDK.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == boolean.class) {
                field.setAccessible(true);
                // The target is null because the fields are static.
                field.setBoolean(null, false);
            }
        }
        // By the time a test body runs, onCreate has already called GromoreSDK.init on this
        // activity.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void restoreArgs() {
        // These are the same values GameArgs starts with, so a test that changes them leaves no
        // trace for the next one.
        GameArgs.gromoreIsValid = true;
        GameArgs.gameLogLv = 1;
        GameArgs.gromoreBannerID = BANNER_ID;
        GameArgs.gromoreSplashID = SPLASH_ID;
    }

    /**
     * Runs every task due now on the main looper without moving its clock; delayed posts stay
     * queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward and runs every task that falls due within that span.
     */
    private static void passSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns the messages in logging order; each script event appears as a JavaEvent(...) string.
     */
    private static List<String> events() {
        return ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG).stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    /**
     * Needs an exact match among the messages logged under the tag ContentValues.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("ContentValues").stream().anyMatch(log -> log.msg.equals(message));
    }

    /**
     * The cast fails if the service adds its containers in a different order or of another type.
     */
    private RelativeLayout banner() {
        return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private RelativeLayout splash() {
        return (RelativeLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(1);
    }

    @Test
    public void startAddsContainersAndInitialisesSdk() {
        assertEquals(View.INVISIBLE, banner().getVisibility());
        assertEquals(View.VISIBLE, splash().getVisibility());
        assertEquals(GameArgs.gromoreAppID, GMMediationAdSdk.getAdConfig().getAppId());
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void splashShowsThenDismissesAndSizesLaterBanners() {
        GromoreSDK.ShowSplashAD();
        idle();
        // After one idle the script has only the 4 event, and the ad's view sits in the splash
        // container.
        assertEquals(List.of("JavaEvent('ShowSplashAD', 4)"), events());
        assertEquals(1, splash().getChildCount());

        // Advancing by the splash countdown, in whole seconds, ends the splash: the script then
        // gets 0 and the container is hidden.
        passSeconds((int) (GMSplashAd.COUNTDOWN_MS / 1000));
        assertEquals(List.of("JavaEvent('ShowSplashAD', 4)", "JavaEvent('ShowSplashAD', 0)"), events());
        assertEquals(View.INVISIBLE, splash().getVisibility());

        GromoreSDK.ShowBannerAD();
        idle();
        // The banner view takes its layout width from the load slot, so this checks that the
        // display width is what reaches loadAdWithCallback.
        assertEquals(activity.getDisplay().getWidth(), banner().getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void splashLoadFailureReportsThreeAndUncoversTheGame() {
        // An empty unit id makes the load fail. The script sees event 3, and the splash container
        // is hidden so the game is no longer covered.
        GameArgs.gromoreSplashID = "";
        GromoreSDK.ShowSplashAD();
        idle();
        assertEquals(List.of("JavaEvent('ShowSplashAD', 3)"), events());
        assertEquals(0, splash().getChildCount());
        assertEquals(View.INVISIBLE, splash().getVisibility());

        // A later call with a valid id shows the container again, so one failure does not block
        // retries.
        GameArgs.gromoreSplashID = SPLASH_ID;
        GromoreSDK.ShowSplashAD();
        idle();
        assertEquals(View.VISIBLE, splash().getVisibility());
    }

    @Test
    public void bannerShowsAndReportsShowAndClick() {
        GromoreSDK.ShowBannerAD();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        // A shown banner reports 3; a click on its view then reports 2 as the second event.
        assertEquals(List.of("JavaEvent('BannerADResult', 3, 0, '')"), events());

        banner().getChildAt(0).performClick();
        idle();
        assertEquals("JavaEvent('BannerADResult', 2, 0, '')", events().get(1));
    }

    @Test
    public void bannerIsRevealedWithin120SecondsAndReloadedAfter() {
        GromoreSDK.ShowBannerAD();
        idle();
        GromoreSDK.HideBannerAD();
        idle();
        assertEquals(View.INVISIBLE, banner().getVisibility());

        // After a hide, a show within 119 seconds only reveals the banner that is already loaded.
        passSeconds(119);
        GromoreSDK.ShowBannerAD();
        idle();
        assertEquals(View.VISIBLE, banner().getVisibility());
        assertEquals(1, banner().getChildCount());
        View old = banner().getChildAt(0);

        // One more second, 120 in total, makes the next show load a new view in place of the old
        // one.
        passSeconds(1);
        GromoreSDK.ShowBannerAD();
        idle();
        assertEquals(1, banner().getChildCount());
        assertNotSame(old, banner().getChildAt(0));
    }

    @Test
    public void bannerHiddenWhileLoadingStaysHidden() {
        // Hide comes before the posted load answers. The loaded view is still attached, but the
        // container must stay invisible.
        GromoreSDK.ShowBannerAD();
        GromoreSDK.HideBannerAD();
        idle();
        assertEquals(1, banner().getChildCount());
        assertEquals(View.INVISIBLE, banner().getVisibility());
    }

    @Test
    public void bannerLoadFailureLetsTheNextCallLoadAgain() {
        // An empty unit id makes the load fail, leaving the container empty and hidden.
        GameArgs.gromoreBannerID = "";
        GromoreSDK.ShowBannerAD();
        idle();
        assertEquals(0, banner().getChildCount());
        assertEquals(View.INVISIBLE, banner().getVisibility());

        // The next call loads again, so a failed load must not leave the service believing a
        // banner is still loading.
        GameArgs.gromoreBannerID = BANNER_ID;
        GromoreSDK.ShowBannerAD();
        idle();
        assertEquals(1, banner().getChildCount());
        assertEquals(View.VISIBLE, banner().getVisibility());
    }

    @Test
    public void interstitialAskedBeforeLoadIsShownOnArrivalAndNotReused() {
        // This exact message is expected when the interstitial is shown.
        String shown = "ShowInterstitialADCB onInterstitialShow ============================================ 1";
        GromoreSDK.ShowInterstitialAD();
        idle();
        assertTrue(logged(shown));

        // Clears the earlier logs so the checks below see only the second call.
        ShadowLog.reset();
        GromoreSDK.ShowInterstitialAD();
        // Right after the call nothing is shown, so the ad used before is not shown again; the new
        // load has to answer first.
        assertFalse(logged(shown));
        idle();
        assertTrue(logged(shown));
    }

    @Test
    public void rewardAskedBeforeLoadPlaysOnceCached() {
        // A single call made before any load is expected to give show (2), completion (5), reward
        // (7, carrying 1) and close (4), in that order.
        GromoreSDK.ShowRewardAD("", "s2", 0, "", "");
        idle();
        assertEquals(List.of(
                "JavaEvent('RewardADResult', 2, 0, '视频广告显示')",
                "JavaEvent('RewardADResult', 5, 0, '视频广告播放完成')",
                "JavaEvent('RewardADResult', 7, 1, '激励视频奖励')",
                "JavaEvent('RewardADResult', 4, 0, '视频广告关闭')"), events());
    }

    // The script calls from the GL thread; its request waits its turn behind the cache callback.
    @Test
    public void rewardAskedFromTheScriptThreadWhileCachingPlaysTwice() throws Exception {
        GromoreSDK.ShowRewardAD("", "s2", 0, "", "");
        // Runs only the first queued task, leaving the rest of the first request pending.
        shadowOf(Looper.getMainLooper()).runOneTask();
        Thread script = new Thread(() -> GromoreSDK.ShowRewardAD("", "s2", 0, "", ""));
        script.start();
        // join makes sure the second call has been made before idle drains the queue.
        script.join();
        idle();
        assertEquals(8, events().size());
        assertEquals("JavaEvent('RewardADResult', 4, 0, '视频广告关闭')", events().get(7));
    }

    @Test
    public void rewardWithoutGromoreIsGrantedAtOnce() {
        // With GroMore off, the reward (7) and close (4) events come at once and carry 1. The
        // second argument is escaped for the script's single-quoted string: it's becomes it\'s.
        GameArgs.gromoreIsValid = false;
        GromoreSDK.ShowRewardAD("", "it's", 0, "", "");
        idle();
        assertEquals(List.of(
                "JavaEvent('RewardADResult', 7, 1, 'it\\'s')",
                "JavaEvent('RewardADResult', 4, 1, 'it\\'s')"), events());
    }

    @Test
    public void themeStatusReachesTheSdk() {
        // No idle is needed, so the value must reach the SDK during the call itself.
        GromoreSDK.SetThemeStatus(1);
        assertEquals(1, GMMediationAdSdk.getThemeStatus());
    }

    @Test
    public void backKeyFinishesWhenNothingToInstall() {
        // showOpenOrInstallAppDialog returns 0 here, and the activity is then expected to finish
        // even though AppActivity skips super.onBackPressed.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logLevelChoosesLogToastOrNothing() {
        String message = "ShowBannerAD ====================================================== 1";
        GameArgs.gameLogLv = 0;
        // No idle is needed in this test, because the message is written or toasted during the
        // call itself. Level 0 gives neither output, level 2 gives a toast but no log entry, and
        // level 1 logs under ContentValues.
        GromoreSDK.ShowBannerAD();
        assertFalse(logged(message));
        assertNull(ShadowToast.getTextOfLatestToast());

        GameArgs.gameLogLv = 2;
        GromoreSDK.ShowBannerAD();
        assertTrue(ShadowToast.showedToast(message));
        assertFalse(logged(message));

        GameArgs.gameLogLv = 1;
        GromoreSDK.ShowBannerAD();
        assertTrue(logged(message));
    }
}
