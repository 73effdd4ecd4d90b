/*
 * Runs the main ad flow once, in this order: splash, banner show and hide, interstitial, rewarded
 * video and theme status. It makes no assertions, so it fails only if a call throws.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.cocos2dx.javascript.service.Gromore.GromoreSDK;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

// The README's start (mvn -q test -Dtest=AppStart): launches AppActivity and plays the game
// script's part; the script bridge stand-in prints each JavaEvent(...) the script receives.
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void play() {
        // setup() takes the activity through create, start and resume, so the service is
        // initialised before the first static call.
        Robolectric.buildActivity(AppActivity.class).setup();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());

        GromoreSDK.ShowSplashAD();
        looper.idle();
        // Moves the looper clock five seconds ahead so delayed tasks posted during the splash can
        // run.
        looper.idleFor(Duration.ofSeconds(5));
        GromoreSDK.ShowBannerAD();
        looper.idle();
        GromoreSDK.HideBannerAD();
        GromoreSDK.ShowInterstitialAD();
        looper.idle();
        GromoreSDK.ShowRewardAD("", "reward", 0, "", "");
        looper.idle();
        GromoreSDK.SetThemeStatus(1);
        looper.idle();
    }
}
