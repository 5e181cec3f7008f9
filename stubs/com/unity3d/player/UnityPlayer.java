// Stand-in for the Unity engine (the host), not the real one: the members SDKManager reaches by reflection.
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    public static Activity currentActivity;
    /** Every message the game received, as {object, method, message}. */
    public static final List<String[]> messages = new ArrayList<>();

    /**
     * Unity delivers this to the named GameObject's method; this stub only prints the message and
     * records it.
     */
    public static void UnitySendMessage(String object, String method, String message) {
        System.out.println("UnitySendMessage " + object + " " + method + " " + message);
        messages.add(new String[]{object, method, message});
    }
}
