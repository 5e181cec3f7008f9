// Stand-in for the channel SDK (sign-in and billing service), not the real one: only what SDKManager calls.
// Billing stand-in: every order is answered unpaid, unless a test sets paid.
package com.emayxiaomi;

import android.app.Activity;

import com.emayxiaomi.entity.GameRoleInfo;
import com.emayxiaomi.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();
    /** Set by tests alone. */
    public static boolean paid;
    private static int lastOrderID;

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        String orderID = String.valueOf(++lastOrderID);
        if (paid) {
            Platform.getInstance().payNotifier.onSuccess(orderInfo.cpOrderID, orderID, orderInfo.extrasParams);
        } else {
            Platform.getInstance().payNotifier.onFailed(orderInfo.cpOrderID, orderID, orderInfo.extrasParams);
        }
    }
}
