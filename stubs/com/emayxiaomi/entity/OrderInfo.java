// Stand-in for the channel SDK (sign-in and billing service), not the real one: only what SDKManager calls.
package com.emayxiaomi.entity;

public class OrderInfo {
    public String cpOrderID;
    public String extrasParams;

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setGoodsName(String goodsName) {
    }

    public void setCount(int count) {
    }

    public void setAmount(double amount) {
    }

    public void setGoodsID(String goodsID) {
    }

    public void setGoodsDesc(String goodsDesc) {
    }

    public void setPrice(double price) {
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }
}
