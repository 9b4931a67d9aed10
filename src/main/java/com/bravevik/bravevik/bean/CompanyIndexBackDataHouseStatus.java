/*
 * Holds six independent int counters, all 0 until set. The accessor names copy the field names
 * letter for letter, underscores included.
 */
package com.bravevik.bravevik.bean;

import java.io.Serializable;

public class CompanyIndexBackDataHouseStatus implements Serializable {
    /**
     * Nothing ties the six counters together: no total is kept, and a negative count is stored as
     * given, so any sum or check is left to the caller.
     */
    private int first_had_pay;
    private int no_order;
    private int trade_finish;
    private int wait_buyer_pay;
    private int wait_confirm;
    private int wait_send;

    public void setWait_confirm(int wait_confirm) {
        this.wait_confirm = wait_confirm;
    }

    public void setNo_order(int no_order) {
        this.no_order = no_order;
    }

    public void setWait_send(int wait_send) {
        this.wait_send = wait_send;
    }

    public void setTrade_finish(int trade_finish) {
        this.trade_finish = trade_finish;
    }

    public void setWait_buyer_pay(int wait_buyer_pay) {
        this.wait_buyer_pay = wait_buyer_pay;
    }

    public void setFirst_had_pay(int first_had_pay) {
        this.first_had_pay = first_had_pay;
    }

    public int getWait_confirm() {
        return wait_confirm;
    }

    public int getNo_order() {
        return no_order;
    }

    public int getWait_send() {
        return wait_send;
    }

    public int getTrade_finish() {
        return trade_finish;
    }

    public int getWait_buyer_pay() {
        return wait_buyer_pay;
    }

    public int getFirst_had_pay() {
        return first_had_pay;
    }
}
