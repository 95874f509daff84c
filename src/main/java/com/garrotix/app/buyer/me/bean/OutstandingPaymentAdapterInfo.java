/*
 * Plain holder for one payment line with creation time, amount, money and rate, all strings behind
 * getter and setter pairs.
 */
package com.garrotix.app.buyer.me.bean;

public class OutstandingPaymentAdapterInfo {
    private String create_time;
    /**
     * Numeric values are stored as text, so any arithmetic on them must parse them first.
     */
    private String amount;
    private String money;
    private String rate;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
