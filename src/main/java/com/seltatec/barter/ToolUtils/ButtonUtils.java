package com.seltatec.barter.ToolUtils;

import android.os.SystemClock;

public class ButtonUtils {
    private static final long DIFF = 1000;
    private static long lastClickTime = -DIFF;

    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < DIFF) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
