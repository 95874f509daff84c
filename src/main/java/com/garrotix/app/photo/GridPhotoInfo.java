/*
 * Holds one grid photo's local file path and the server path set after upload; GridPhotoManager
 * uploads only entries whose server path is still empty.
 */
package com.garrotix.app.photo;

/**
 * 图片格子中的一张图：本地路径（新选的）和上传后的网络路径
 */
public class GridPhotoInfo {

    private String localImgPah;
    private String netImgPath;

    public String getLocalImgPah() {
        return localImgPah;
    }

    public void setLocalImgPah(String localImgPah) {
        this.localImgPah = localImgPah;
    }

    public String getNetImgPath() {
        return netImgPath;
    }

    public void setNetImgPath(String netImgPath) {
        this.netImgPath = netImgPath;
    }
}
