// Stand-in for the channel SDK (sign-in and billing service), not the real one: only what SDKManager calls.
package com.emayxiaomi;

public interface BaseCallBack {
    void onSuccess(Object... args);

    void onFailed(Object... args);
}
