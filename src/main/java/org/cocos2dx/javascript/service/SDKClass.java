/*
 * Defines every hook an SDK service can receive as a no-op, so a subclass overrides only the ones
 * it needs and the rest do nothing when called.
 */
package org.cocos2dx.javascript.service;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

// Base of the game's SDK services: the activity calls init once and then hands on its callbacks.
public class SDKClass {
    public void init(Context context) {}

    /**
     * AppActivity never forwards a GLSurfaceView, so an override of this hook is not reached from
     * it.
     */
    public void setGLSurfaceView(GLSurfaceView view) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
    public void onBackPressed() {}
    public void onConfigurationChanged(Configuration newConfig) {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onPause() {}
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {}
    public void onRestart() {}
    public void onRestoreInstanceState(Bundle savedInstanceState) {}
    public void onResume() {}
    public void onSaveInstanceState(Bundle outState) {}
    public void onStart() {}
    public void onStop() {}
}
