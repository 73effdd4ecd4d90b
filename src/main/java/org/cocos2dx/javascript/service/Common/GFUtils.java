/*
 * Reads the system clock and returns whole seconds since the Unix epoch, dropping the
 * milliseconds.
 */
package org.cocos2dx.javascript.service.Common;

public class GFUtils {
    // 当前时间（秒）
    public static int GetStamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
