/*
 * Lazily created singleton: getSelf returns null until initForMainUI runs, and null again after
 * onTerminate, so callers must initialise it before use.
 */
package com.mj6789.mjycg;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.mj6789.mjycg.biz.EventCenter;

/**
 * What the screens share while the main UI lives: the event center and a main-thread handler.
 * onTerminate drops it; the next screen that starts makes a new one.
 */
public class GlobalBeans {
    private static GlobalBeans self;

    public final Application app;
    public final EventCenter eventCenter = new EventCenter();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private GlobalBeans(Application app) {
        this.app = app;
    }

    public static GlobalBeans getSelf() {
        return self;
    }

    /**
     * Later calls keep the first instance and ignore their app argument.
     */
    public static void initForMainUI(Application app) {
        if (self == null) {
            self = new GlobalBeans(app);
        }
    }

    public Handler getHandler() {
        return handler;
    }

    public void onTerminate() {
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null);
        // The singleton is cleared only if it is still this instance, so a stale instance cannot
        // drop a newer one.
        if (self == this) {
            self = null;
        }
    }
}
