/*
 * Robolectric tests that drive SDKManager and judge it by two outputs: text captured from
 * System.out, and the triples that UnityPlayer.messages records. setUp rebuilds the shared static
 * state and a fresh SDKManager for each test, initialised and then logged out. Delays are checked
 * by advancing the main looper's clock rather than by waiting, so each boundary holds to the
 * millisecond.
 */
package com.example.quick_lib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.emayxiaomi.Payment;
import com.unity3d.player.UnityPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Plays the game's part as UnityHostExample does, and reads what the game receives. */
@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    /**
     * A rewarded-ad request; showAdRewardsEachAdAndSkipsUnknownTypes expects these four fields
     * back unchanged, plus result 1.
     */
    private static final String REWARD_AD = "{\"videoType\":\"RewardAd\",\"videoItem\":2,\"itemDesc\":\"coins\",\"um_Str\":\"u1\"}";
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private SDKManager sdkManager;

    @Before
    public void setUp() {
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        // messages and paid are static, so values left by an earlier test would leak in; paid=true
        // from the payment test would pay every later order.
        UnityPlayer.messages.clear();
        Payment.paid = false;
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        sdkManager = new SDKManager();
        sdkManager.SDKInit();
        // Logout comes last, so each test starts signed out; the real-name test's first check
        // depends on it.
        sdkManager.Logout();
    }

    @After
    public void tearDown() {
        System.setOut(stdout);
    }

    private String log() {
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Moves the looper clock forward and runs each task that falls due; calls add up, so 999 then
     * 1 reaches 1000 ms.
     */
    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void loggedInWithAd() {
        sdkManager.ShowLogin();
        // Runs every posted task, delayed ones included, so sign-in and ad setup have both
        // finished.
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
    }

    /** The message the game received last, checked to go to the asset's object and the given method. */
    private JSONObject received(String method) {
        // Only the latest message is checked; an empty list would throw here, so tests assert
        // emptiness or counts separately.
        String[] message = UnityPlayer.messages.get(UnityPlayer.messages.size() - 1);
        assertEquals("SDKManager", message[0]);
        assertEquals(method, message[1]);
        return JSON.parseObject(message[2]);
    }

    @Test
    public void constructorReadsTheNamesFromTheAsset() {
        // This is AndroidMessage.Print's line format, so the names logged at construction are the
        // object and methods that received() expects.
        assertTrue(log().contains("unityObject:SDKManager unityMethodName:OnRewardAd unityPayMethodName:OnPaySuccess unityRealName:OnRealName"));
    }

    @Test
    public void sdkInitReportsInitSuccessOnTheMainThread() {
        // Sdk.init posts its success to the main looper, so nothing is logged until idleFor(0)
        // runs the tasks due now.
        assertFalse(log().contains("初始化成功"));
        idleFor(0);
        assertTrue(log().contains("初始化成功"));
    }

    @Test
    public void showLoginLogsInAfterOneSecondAndCreatesTheAdFiveSecondsAfterAdInit() {
        sdkManager.ShowLogin();
        // Clock totals: at 999 ms not signed in; at 1000 ms signed in; at 4999 ms ShowAd sends
        // nothing; at 5000 ms the same call yields one message.
        idleFor(999);
        assertFalse(log().contains("登录成功"));
        idleFor(1);
        assertTrue(log().contains("登录成功"));
        idleFor(3999);
        sdkManager.ShowAd(REWARD_AD);
        assertTrue(UnityPlayer.messages.isEmpty());
        idleFor(1);
        sdkManager.ShowAd(REWARD_AD);
        assertEquals(1, UnityPlayer.messages.size());
    }

    @Test
    public void showAdRewardsEachAdAndSkipsUnknownTypes() {
        loggedInWithAd();
        sdkManager.ShowAd("{\"videoType\":\"BannerAd\"}");
        assertTrue(UnityPlayer.messages.isEmpty());
        sdkManager.ShowAd(REWARD_AD);
        JSONObject reward = received("OnRewardAd");
        assertEquals("RewardAd", reward.getString("videoType"));
        assertEquals(2, reward.getIntValue("videoItem"));
        assertEquals("coins", reward.getString("itemDesc"));
        assertEquals("u1", reward.getString("um_Str"));
        assertEquals(1, reward.getIntValue("result"));
        sdkManager.ShowAd(REWARD_AD);
        assertEquals(2, UnityPlayer.messages.size());
    }

    @Test
    public void showPaySendsTheRequestBackOnlyWhenPaid() {
        loggedInWithAd();
        String request = "{\"payProductId\":\"p1\",\"payPrice\":6}";
        // Payment answers onFailed while paid is false, so only the failure text appears.
        sdkManager.ShowPay(request);
        assertTrue(UnityPlayer.messages.isEmpty());
        assertTrue(log().contains("支付失败"));
        Payment.paid = true;
        sdkManager.ShowPay(request);
        JSONObject pay = received("OnPaySuccess");
        assertEquals("p1", pay.getString("payProductId"));
        // getIntValue reads the price as 6 whether it comes back as 6 or 6.0.
        assertEquals(6, pay.getIntValue("payPrice"));
        assertEquals(1, pay.getIntValue("result"));
    }

    @Test
    public void verifyRealNameSendsTheChannelAnswerOnlyWhenSignedIn() {
        sdkManager.VerifyRealName();
        assertTrue(UnityPlayer.messages.isEmpty());
        loggedInWithAd();
        sdkManager.VerifyRealName();
        JSONObject realName = received("OnRealName");
        assertTrue(realName.getBooleanValue("realName"));
        // Five matches the keys Extend puts in its answer: uid, age, realName, resumeGame and
        // other.
        assertEquals(5, realName.size());
    }

    @Test
    public void logoutAndShowLogWriteTheirLogLines() {
        loggedInWithAd();
        out.reset();
        sdkManager.Logout();
        assertTrue(log().contains("注销成功"));
        sdkManager.ShowLog("text from the game");
        assertTrue(log().contains("text from the game"));
    }

    @Test
    public void exitAsksInItsOwnDialogAndCancelDismissesIt() {
        sdkManager.Exit();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle().toString());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage().toString());
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // AlertDialog dismisses after a button click through a posted message, so the looper must
        // run before isShowing turns false.
        idleFor(0);
        assertFalse(dialog.isShowing());
    }
}
