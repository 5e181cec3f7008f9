// Stand-in for the channel SDK (sign-in and billing service), not the real one: only what SDKManager calls.
package com.emayxiaomi.entity;

public class UserInfo {
    public final String uid;

    public UserInfo(String uid) {
        this.uid = uid;
    }
}
