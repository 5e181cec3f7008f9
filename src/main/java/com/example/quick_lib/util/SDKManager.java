/*
 * Bridges a Unity game to a platform SDK for login, real-name checks, payment and exit, and to an
 * ad library for rewarded videos, sending results back through UnityPlayer.UnitySendMessage, which
 * it finds by reflection. The constructor gets the Unity activity and then reads
 * android_Parameter.json, whose object and method names address every reply to Unity. SDKInit must
 * run before ShowLogin, because it creates the main-looper handler that the delayed login and the
 * delayed ad load post to. Results arrive later in notifier and listener callbacks, which read the
 * payMessage and videoMessage fields set by the ShowPay and ShowRewardAd requests.
 */
package com.example.quick_lib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.emayxiaomi.BaseCallBack;
import com.emayxiaomi.Extend;
import com.emayxiaomi.Payment;
import com.emayxiaomi.Platform;
import com.emayxiaomi.Sdk;
import com.emayxiaomi.User;
import com.emayxiaomi.entity.GameRoleInfo;
import com.emayxiaomi.entity.OrderInfo;
import com.emayxiaomi.entity.UserInfo;
import com.emayxiaomi.notifier.ExitNotifier;
import com.emayxiaomi.notifier.InitNotifier;
import com.emayxiaomi.notifier.LoginNotifier;
import com.emayxiaomi.notifier.LogoutNotifier;
import com.emayxiaomi.notifier.PayNotifier;
import com.emayxiaomi.notifier.SwitchAccountNotifier;
import com.respath.reslibrary.ads.RewardRewardVideoAD;
import com.respath.reslibrary.base.listener.ADListener;
import com.respath.reslibrary.base.listener.RewardVideoListener;
import com.respath.reslibrary.manager.ResADManager;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;

public class SDKManager {
    /**
     * Also used as the slf4j logger name; VideoMessage logs under the same name.
     */
    private String TAG = "Metad";
    /**
     * Set only by GetActivity and stays null if the reflective read fails; every SDK, ad and
     * dialog call here receives it.
     */
    private Activity currentActivity = null;
    private AndroidMessage androidMessage;
    /**
     * Holds the latest real-name result; it is overwritten on each successful callback.
     */
    private JSONObject jsonObject;
    /**
     * Set by CallPayMethod and read in the pay-success callback, so ShowPay must run before a
     * success arrives.
     */
    private PayMessage payMessage;
    private VideoMessage videoMessage;
    private String Product_Code = "YOUR_PRODUCT_CODE";
    private String Product_Key = "YOUR_PRODUCT_KEY";
    private RewardRewardVideoAD rewardRewardVideoAD;
    /**
     * Set when a show request finds the ad not ready. onReady clears it before showing, so one
     * request leads to at most one show.
     */
    private boolean showRewardAdWhenReady;
    /**
     * Static, so it is shared by all instances, and each SDKInit call replaces it.
     */
    private static Handler sHandler;
    private String rewardStr = "rewardedvideo";
    private Logger log = LoggerFactory.getLogger(TAG);

    public SDKManager() {
        // Must come first: Read_Android_JsonFile passes the activity to the asset reader.
        GetActivity();
        Read_Android_JsonFile();
    }

    public void SDKInit(){
        Sdk.getInstance().init(currentActivity, Product_Code, Product_Key);
        // Bound to the main looper, so the delayed login and ad-load runnables run on the UI
        // thread.
        sHandler = new Handler(currentActivity.getMainLooper());
        NotifierListen();
    }

    public void ShowLogin(){
        // Login is posted for 1000 ms later, while ad initialisation starts right away.
        LoginDelayed();
        GLinkAdManagerInit();
    }

    public void VerifyRealName() {
        log.info("调用实名认证接口");
        final Activity activity = currentActivity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 105：实名认证功能
                if (Extend.getInstance().isFunctionSupported(105)) {
                    // The success callback expects args[0] to be a JSONObject holding the
                    // real-name result.
                    Extend.getInstance().callFunctionWithParamsCallBack(activity, 105, new BaseCallBack() {
                        @Override
                        public void onSuccess(Object... args) {
                            if (args != null && args.length > 0) {
                                jsonObject = (JSONObject) args[0];
                                log.info(jsonObject.toString() + "--....");
                                try {
                                    // If any of these five keys is missing, getString, getInt or
                                    // getBoolean throws JSONException, and the reply to Unity is
                                    // skipped because it sits inside the same try.
                                    String uid = jsonObject.getString("uid");
                                    int age = jsonObject.getInt("age");
                                    boolean realName = jsonObject.getBoolean("realName");
                                    boolean resumeGame = jsonObject.getBoolean("resumeGame");
                                    String other = jsonObject.getString("other");
                                    try{
                                        Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
                                        //Unity通信方法
                                        Method UnitySendMessage = cls.getDeclaredMethod("UnitySendMessage", String.class,String.class,String.class);
                                        // Sends the whole result JSON to the method named
                                        // unityRealName on the Unity object. UnitySendMessage is
                                        // static, so the receiver argument is ignored.
                                        UnitySendMessage.invoke(cls, androidMessage.unityObject,androidMessage.unityRealName,jsonObject.toString());
                                    } catch (Exception e) {
                                    }
                                } catch (JSONException e) {
                                }
                            }
                        }
                        @Override
                        public void onFailed(Object... args) {
                            log.info(Arrays.toString(args) + "....");
                        }
                    });
                } else {
                    log.info("该渠道暂不支持实名认证功能");
                }
            }
        });
    }

    private Activity GetActivity(){
        log.info("调用Activity");
        try {
            // Reads Unity's static currentActivity field. For a static field, get ignores the
            // object passed.
            Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
            Field field_currentActivity = cls.getDeclaredField("currentActivity");
            currentActivity = (Activity) field_currentActivity.get(cls);
        } catch (Exception e) {

        }
        return currentActivity;
    }

    private void Read_Android_JsonFile(){
        String str = FileReader.getFromAssets(currentActivity, "android_Parameter.json");
        // The parsed object supplies unityObject and the method names used by every
        // UnitySendMessage call.
        androidMessage = JSON.parseObject(str, AndroidMessage.class);
        androidMessage.Print();
    }

    private void GLinkAdManagerInit(){
        ResADManager.init(currentActivity,new ADListener() {
            @Override
            public void Success() {
                log.info("GLink init success");
                Log.e(TAG,"init success");
                // An ad is created and loaded only after the ad library reports success. On
                // failure, no ad is ever created.
                LoadRewardAdDelayed();
            }

            @Override
            public void Failed(String s) {
                log.info("GLink init fail");
            }
        });
    }

    private void LoadRewardAdDelayed(){
        // Runs 5000 ms after the ad init succeeds. Until then rewardRewardVideoAD is null.
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Creation must come first, because LoadRewardAd calls load on this field.
                CreateRewardAd();
                LoadRewardAd();
            }
        },5000);
    }

    private void LoginDelayed(){
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Login();
            }
        },1000);
    }

    private void NotifierListen(){
        InitQuickSDKNotifier();
        LoginNotifier();
        LogoutNotifier();
        SwitchAccountNotifier();
        PayNotifier();
        ExitNotifier();
    }

    private void InitQuickSDKNotifier(){
        Platform.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {
                log.info("初始化成功....");
            }

            @Override
            public void onFailed(String code, String msg) {
                log.info("初始化失败....");
            }
        });
    }

    private void LoginNotifier(){
        Platform.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                log.info("登录成功...");
            }
            @Override
            public void onFailed(String code, String msg) {
                log.info("登录失败... message:"+code+"  trace:"+msg);
            }

            @Override
            public void onCancel() {
                log.info("登录取消...");
            }
        });
    }

    private void LogoutNotifier(){
        Platform.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                log.info("注销成功....");
            }
            @Override
            public void onFailed(String code, String msg) {
                log.info("注销失败，不做处理....");
            }
        });
    }

    private void SwitchAccountNotifier(){
        Platform.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                log.info("切换账号成功的回调，返回新账号的userInfo....");
            }
            @Override
            public void onFailed(String code, String msg) {
                log.info("切换账号失败...");
            }

            @Override
            public void onCancel() {
                log.info("切换账号取消...");
            }
        });
    }

    private void PayNotifier(){
        Platform.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String cpOrderID, String orderID, String extrasParams) {
                log.info("支付成功...");
                // Only success is reported to Unity, with result set to 1. Failure and cancel are
                // just logged.
                payMessage.result = 1;
                String jsonString = JSON.toJSONString(payMessage);    //序列化为json
                log.info(jsonString);
                try{
                    Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
                    //Unity通信方法
                    Method UnitySendMessage = cls.getDeclaredMethod("UnitySendMessage", String.class,String.class,String.class);
                    // The reply goes to unityPayMethodName and carries the request fields as
                    // ShowPay parsed them.
                    UnitySendMessage.invoke(cls, androidMessage.unityObject,androidMessage.unityPayMethodName,jsonString);
                } catch (Exception e) {
                }
            }
            @Override
            public void onFailed(String cpOrderID, String orderID, String extrasParams) {
                log.info("支付失败...");
            }

            @Override
            public void onCancel(String cpOrderID) {
                log.info("支付取消...");
            }
        });
    }

    private void ExitNotifier(){
        Platform.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                log.info("退出成功，游戏在此做自身的退出逻辑处理");
                // Ends the process once the SDK confirms exit.
                System.exit(0);
            }

            @Override
            public void onFailed(String code, String msg) {
                log.info("退出失败，不做处理");
            }
        });
    }

    private void Login(){
        User.getInstance().login(currentActivity);
    }

    private void SetGameRole() {
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID("1");
        gameRoleInfo.setServerName("服务器1");
        gameRoleInfo.setGameRoleName("石头");
        gameRoleInfo.setGameRoleID("1121121");
        gameRoleInfo.setGameBalance("5000");
        gameRoleInfo.setVipLevel("4");
        gameRoleInfo.setGameUserLevel("12");
        gameRoleInfo.setPartyName("无敌联盟");
        gameRoleInfo.setRoleCreateTime("1473141432");//get timeStamp
        gameRoleInfo.setPartyId("1100");
        gameRoleInfo.setGameRoleGender("男");
        gameRoleInfo.setGameRolePower("38");
        gameRoleInfo.setPartyRoleId("11");
        gameRoleInfo.setPartyRoleName("帮主");
        gameRoleInfo.setProfessionId("38");
        gameRoleInfo.setProfession("法师");
        gameRoleInfo.setFriendlist("无");
        // The same role is reported twice, first with true and then with false.
        User.getInstance().setGameRoleInfo(currentActivity, gameRoleInfo, true);
        User.getInstance().setGameRoleInfo(currentActivity, gameRoleInfo, false);
    }

    public void ShowPay(final String str){
        CallPayMethod(str);
    }

    private void CallPayMethod(final String str){
        // From the request, only payProductId, used as the server ID, and payPrice, used as the
        // order amount, reach the SDK. All other order and role values are fixed strings and
        // numbers.
        payMessage = JSON.parseObject(str, PayMessage.class);
        payMessage.Print();
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(payMessage.payProductId);
        gameRoleInfo.setServerName("服务器1");
        gameRoleInfo.setGameRoleName("石头");
        gameRoleInfo.setGameRoleID("1121121");
        gameRoleInfo.setGameUserLevel("12");
        gameRoleInfo.setVipLevel("4");
        gameRoleInfo.setGameBalance("5000");
        gameRoleInfo.setPartyName("xx联盟");
        //设置订单信息
        OrderInfo orderInfo = new OrderInfo();
        orderInfo.setCpOrderID("20150917003200119310");
        orderInfo.setGoodsName("元宝");
        orderInfo.setCount(60);
        orderInfo.setAmount(payMessage.payPrice);
        orderInfo.setGoodsID("1");
        orderInfo.setGoodsDesc("Diamond_60_商品描述");
        orderInfo.setPrice(0.1);
        orderInfo.setExtrasParams("额外参数");
        Payment.getInstance().pay(currentActivity, orderInfo, gameRoleInfo);
    }

    public void Logout(){
        User.getInstance().logout(currentActivity);
    }

    public void Exit(){
        // When the SDK shows its own exit dialog, exit is delegated to it. Otherwise a local
        // confirm dialog appears.
        if (Platform.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(currentActivity);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(currentActivity)
                    .setTitle("退出").setMessage("是否退出游戏?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming calls the SDK exit and then ends the process. Cancel has
                            // a null listener, so it only dismisses the dialog.
                            Sdk.getInstance().exit(currentActivity);
                            System.exit(0);
                        }
                    })
                    .setNegativeButton("取消", null).create();
            dialog.show();
        }
    }

    public void ShowAd(final String str){
        CallMethodAd(str);
    }

    // 按 "Show" + videoType 反射调用对应的展示方法
    private void CallMethodAd(final String str){
        // Expects JSON with the VideoMessage fields, for example {"videoType":"RewardAd", ...}.
        VideoMessage message = JSON.parseObject(str, VideoMessage.class);
        message.Print();
        try {
            // With videoType "RewardAd" this builds "ShowRewardAd", which resolves to the public
            // ShowRewardAd(VideoMessage). getMethod finds only public methods. An unknown type
            // throws NoSuchMethodException, which is caught and printed.
            String showString = "Show" + message.videoType;
            log.info(showString);
            Method method = this.getClass().getMethod(showString,VideoMessage.class);
            method.invoke(this,message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void CreateRewardAd(){
        log.info("创建激励视频。。。");
        // The ad is created for the rewardStr placement name.
        rewardRewardVideoAD = new RewardRewardVideoAD(currentActivity,rewardStr);
        rewardRewardVideoAD.init();
        rewardRewardVideoAD.setRewardVideoListener(new RewardVideoListener() {
            @Override
            public void onReady() {
                log.info("ads onReady...");
                // Shows only when a ShowRewardAd request arrived while the ad was not ready.
                if(showRewardAdWhenReady){
                    showRewardAdWhenReady = false;
                    rewardRewardVideoAD.show();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                log.info("ads onFail... code:"+ code +" msg:"+ msg);
                // A failed load or show starts another load, so a later request can find an ad
                // ready.
                LoadRewardAd();
            }

            @Override
            public void onClicked() {
                log.info("ads onClicked...");
            }

            @Override
            public void onShow() {
                log.info("ads onShow...");
            }

            @Override
            public void onClose() {
                log.info("ads onClose...");
                // Reloads after each close so that the next show has a fresh ad.
                LoadRewardAd();
            }

            @Override
            public void onReward() {
                log.info("ads onReward...");
                // videoMessage stays null until the first ShowRewardAd. It is never cleared, so
                // every later reward reuses the last request.
                if(videoMessage != null){
                    log.info("激励广告奖励达成，发放奖励");
                    videoMessage.result = 1;
                    String jsonString = JSON.toJSONString(videoMessage);    //序列化为json
                    try{
                        Class<?> cls = Class.forName("com.unity3d.player.UnityPlayer");
                        //Unity通信方法
                        Method UnitySendMessage = cls.getDeclaredMethod("UnitySendMessage", String.class,String.class,String.class);
                        // Replies to unityMethodName with the request fields and result set to 1.
                        UnitySendMessage.invoke(cls, androidMessage.unityObject,androidMessage.unityMethodName,jsonString);
                    } catch (Exception e) {
                    }
                }else{
                    log.info("完整播放，videoMessage为null不给予奖励");
                }
            }
        });
    }

    private void LoadRewardAd(){
        // The load is posted to the UI thread. It can be called from the handler or from ad
        // callbacks.
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardRewardVideoAD.load();
                log.info("加载激励视频广告.....");
            }
        });
    }

    public void ShowRewardAd(VideoMessage videoMessage){
        log.info("调用激励视频广告...444..");
        // Stored before posting, so onReward can attach the reply to this request even if the show
        // happens later, from onReady.
        this.videoMessage = videoMessage;
        currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Before the ad is created, which happens 5000 ms after ad init succeeds, neither
                // branch runs and nothing is shown. The request is still stored. An ad that is not
                // ready yet is loaded, and onReady shows it.
                if(rewardRewardVideoAD != null && !rewardRewardVideoAD.isReady()){
                    log.info("加载激励视频广告.....");
                    showRewardAdWhenReady = true;
                    rewardRewardVideoAD.load();
                }else if(rewardRewardVideoAD != null){
                    rewardRewardVideoAD.show();
                    log.info("调用激励视频广告.....");
                }
            }
        });
    }

    /**
     * Lets the caller write text to the same logger.
     */
    public void ShowLog(String text) {
        log.info(text);
    }
}
