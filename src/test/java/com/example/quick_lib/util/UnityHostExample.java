/*
 * A driver rather than a check: it asserts nothing, and each call is echoed after "> " ahead of
 * whatever that call prints.
 */
package com.example.quick_lib.util;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start: plays the Unity game's part. It calls SDKManager by name, as AndroidJavaObject.Call does,
 * once for each line of the file that -Dcalls names (default calls.txt): the method name, then its one
 * string argument where it takes one. After each call the main looper runs what was posted, delays included.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void play() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        SDKManager sdkManager = new SDKManager();
        // The path is relative to the working directory; a missing file fails the run.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "calls.txt")))) {
            // A limit of 2 keeps spaces inside the argument, so "ShowLog a b" gives ShowLog and "a
            // b".
            String[] call = line.trim().split(" ", 2);
            if (call[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + line.trim());
            if (call.length == 1) {
                // getMethod sees public methods only; a wrong name or argument count throws
                // NoSuchMethodException.
                SDKManager.class.getMethod(call[0]).invoke(sdkManager);
            } else {
                SDKManager.class.getMethod(call[0], String.class).invoke(sdkManager, call[1]);
            }
            // Delayed posts run too, so each call's timed effects finish before the next line.
            shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        }
    }
}
