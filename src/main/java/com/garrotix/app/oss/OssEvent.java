/*
 * Plain value holder for the outcome of an upload: an integer result code plus either one upload
 * record or two lists that split records into successes and failures. Each constructor fills only
 * the fields for its own case and leaves the rest null. A reader must therefore know which shape
 * it received before touching the single record or the lists.
 */
package com.garrotix.app.oss;

import java.util.ArrayList;

public class OssEvent {
    private int result;
    private AliYunOssManager.OssUploadInfo singleBean;
    private ArrayList<AliYunOssManager.OssUploadInfo> successList;
    private ArrayList<AliYunOssManager.OssUploadInfo> failList;

    public OssEvent() {
    }

    public OssEvent(int result) {
        this.result = result;
    }

    public OssEvent(int result, AliYunOssManager.OssUploadInfo singleBean) {
        this.result = result;
        this.singleBean = singleBean;
    }

    /**
     * Both lists are stored by reference, so later changes the caller makes to them show through
     * the getters.
     */
    public OssEvent(int result, ArrayList<AliYunOssManager.OssUploadInfo> successList, ArrayList<AliYunOssManager.OssUploadInfo> failList) {
        this.result = result;
        this.successList = successList;
        this.failList = failList;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public AliYunOssManager.OssUploadInfo getSingleBean() {
        return singleBean;
    }

    public void setSingleBean(AliYunOssManager.OssUploadInfo singleBean) {
        this.singleBean = singleBean;
    }

    public ArrayList<AliYunOssManager.OssUploadInfo> getSuccessList() {
        return successList;
    }

    public void setSuccessList(ArrayList<AliYunOssManager.OssUploadInfo> successList) {
        this.successList = successList;
    }

    public ArrayList<AliYunOssManager.OssUploadInfo> getFailList() {
        return failList;
    }

    public void setFailList(ArrayList<AliYunOssManager.OssUploadInfo> failList) {
        this.failList = failList;
    }
}
