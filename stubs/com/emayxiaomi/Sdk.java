// Stand-in for the channel SDK (sign-in and billing service), not the real one: only what SDKManager calls.
package com.emayxiaomi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    /** Reports success on the main thread, after the caller has registered its notifiers. */
    public void init(Activity activity, String productCode, String productKey) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Platform.getInstance().initNotifier.onSuccess();
            }
        });
    }

    public void exit(Activity activity) {
        Platform.getInstance().exitNotifier.onSuccess();
    }
}
