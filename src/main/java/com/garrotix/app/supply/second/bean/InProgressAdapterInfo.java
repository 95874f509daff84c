/*
 * Holds one completion request for a demand: when it was made, its reason, its attached images,
 * its review status and its refusal reason.
 */
package com.garrotix.app.supply.second.bean;

/**
 * 需求完成申请记录
 */
public class InProgressAdapterInfo {
    private String create_time;
    private String reason; //申请原因
    /**
     * Split on commas to get each image; "a.jpg,b.jpg" yields two entries.
     */
    private String img; //图片,逗号分隔
    /**
     * An int, so a missing status reads 0, the same code as pending review.
     */
    private int status; //0待审核 1已完成 2已驳回
    private String refuse_reason; //驳回原因

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRefuse_reason() {
        return refuse_reason;
    }

    public void setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
    }
}
