/*
 * Runs the Cocos2d-x game activity and wires one GromoreSDK instance into it. The instance is
 * created with the activity and initialised in onCreate. After that it receives every lifecycle,
 * result, intent, configuration and state-saving callback. Each override calls the superclass
 * first and forwards the same arguments afterwards, so the service always sees a callback after
 * Cocos2dxActivity has handled it.
 */
package org.cocos2dx.javascript;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import org.cocos2dx.javascript.service.Gromore.GromoreSDK;
import org.cocos2dx.lib.Cocos2dxActivity;

// The game's activity: starts the GromoreSDK service and hands it the activity callbacks.
public class AppActivity extends Cocos2dxActivity {
    /**
     * There is one instance per activity object; a recreated activity gets a new one, which init
     * sets up again in onCreate.
     */
    private final GromoreSDK gromoreSDK = new GromoreSDK();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init receives the activity itself as its Context and runs only after super.onCreate, so
        // the base activity's setup is done before the service starts.
        gromoreSDK.init(this);
    }

    // The service finishes the activity itself when there is nothing to show.
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called here, so whether the back key closes the activity
        // depends entirely on the service.
        gromoreSDK.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        gromoreSDK.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        gromoreSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        gromoreSDK.onNewIntent(intent);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        gromoreSDK.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        gromoreSDK.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        gromoreSDK.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gromoreSDK.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gromoreSDK.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        gromoreSDK.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        gromoreSDK.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        gromoreSDK.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        gromoreSDK.onRestoreInstanceState(savedInstanceState);
    }
}
