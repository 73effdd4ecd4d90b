// Stand-in for the Cocos2d-x engine's script bridge: there is no script engine here, so each script
// string is written to the log (tag "JavaEvent") and to standard output, where a run can read it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "JavaEvent";

    /**
     * The engine evaluates this string as JavaScript, but this stub never runs it.
     */
    public static void evalString(String value) {
        Log.i(TAG, value);
        System.out.println(value);
    }
}
