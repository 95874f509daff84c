/*
 * Holds a single image address, set only by the constructor and never changed afterwards.
 */
package com.garrotix.app.supply.me.bean;

/**
 * 轮播图片
 */
public class BannerInfo {
    private String imgurl;

    public BannerInfo(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImgurl() {
        return imgurl;
    }
}
