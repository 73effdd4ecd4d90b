// Stand-in for the Cocos2d-x engine's activity: a plain Activity without a GL view, whose "GL thread"
// is the main looper.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity {
    private final Handler glHandler = new Handler(Looper.getMainLooper());

    /**
     * The engine queues this task on its GL render thread; this stub runs it on the main thread.
     */
    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }
}
