/*
 * Plain holder for one order row, two ints and six strings, each with a getter and setter and no
 * logic.
 */
package com.garrotix.app.buyer.second.bean;

public class DemandListAdapterInfo {
    private int order_id;
    /**
     * status is an int with no range check; an unset value reads as 0.
     */
    private int status;
    private String order_name;
    /**
     * amount and actually_amount are strings, so no arithmetic or rounding happens here; they must
     * be parsed before any comparison.
     */
    private String amount;
    private String actually_amount;
    /**
     * The three time fields are also strings, so their format and order depend entirely on what is
     * stored.
     */
    private String create_time;
    private String start_time;
    private String end_time;

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getActually_amount() {
        return actually_amount;
    }

    public void setActually_amount(String actually_amount) {
        this.actually_amount = actually_amount;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
