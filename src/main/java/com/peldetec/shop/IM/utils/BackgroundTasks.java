/*
 * Singleton that posts Runnables to a Handler bound to the main Looper, so callers on any thread
 * can have work run on the UI thread.
 */
package com.peldetec.shop.IM.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 把任务切到主线程执行
 */
public class BackgroundTasks {
    private static final BackgroundTasks instance = new BackgroundTasks();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static BackgroundTasks getInstance() {
        return instance;
    }

    public void runOnUiThread(Runnable runnable) {
        // post queues the task instead of running it inline, so the task runs later even when
        // called from the main thread.
        mHandler.post(runnable);
    }
}
