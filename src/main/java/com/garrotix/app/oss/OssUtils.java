/*
 * Helpers that link local photo entries to uploaded objects and shape storage addresses for
 * display. They map photo entries to local paths, copy uploaded addresses back onto matching
 * entries, and add or strip image-resize and video-snapshot processing suffixes on http addresses.
 * Most helpers hand their input back unchanged when it is empty or does not qualify.
 */
package com.garrotix.app.oss;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.ListUtil;
import com.garrotix.app.photo.GridPhotoInfo;

import java.util.ArrayList;
import java.util.List;

public class OssUtils {

    public static ArrayList<String> transformToStringList(List<GridPhotoInfo> gridPhotoInfoList){
        // Null or empty input gives null, not an empty list, so callers must null-check the
        // result.
        if (ListUtil.isEmpty(gridPhotoInfoList)){
            return null;
        }
        ArrayList<String> temporaryList = new ArrayList<>();
        for (GridPhotoInfo bean:gridPhotoInfoList) {
            temporaryList.add(bean.getLocalImgPah());
        }
        return temporaryList;
    }

    /**
     * effect : 把上传集合数据与photoList集合的数据对比填写更新到photoList中
     */
    public static List<GridPhotoInfo> transformToGridPhoto(List<AliYunOssManager.OssUploadInfo> ossInfo, List<GridPhotoInfo> photoList){
        if (ListUtil.isEmpty(ossInfo)||ListUtil.isEmpty(photoList)){
            return photoList;
        }
        // Every upload record is checked against every photo entry, so the work grows with the
        // product of both sizes, and all entries sharing a matching path get the address.
        for (AliYunOssManager.OssUploadInfo info:ossInfo) {
            for (GridPhotoInfo photoInfo:photoList) {
                //对比
                if (info.getFilePath().equals(photoInfo.getLocalImgPah())||(StringUtils.isEmpty(info.getCompressPath())?false:info.getCompressPath().equals(photoInfo.getLocalImgPah()))){
                    //更新网络图片地址
                    photoInfo.setNetImgPath(info.getNetPath());
                }
            }
        }
        return photoList;
    }

    /**
     * effect: 阿里云图片处理参数
     * return : 决定界面显示的图片分辨率
     */
    public static String getCompressImage(String url){
        // Uses a default display width of 200.
        return getCompressImage(url,200);
    }


    /**
     * effect: 阿里云图片处理参数
     * return : 决定界面显示的图片分辨率
     */
    public static String getCompressImage(String url,int width){
        if (StringUtils.isEmpty(url)){
            return url;
        }
        String ext = FileUtils.getFileExtension(url);
        if(StringUtils.isEmpty(ext)){
            return url;
        }
        // Only addresses containing http are rewritten; local file paths pass through untouched.
        if (url.contains("http")){
            // An mp4 gets a frame snapshot instead, with time 1000 and width 200; the width
            // argument is not used for video.
            if (ext.equals("mp4")){
                url = getVideoFrameImage(url,1000,200);
            }else {
               // For example a.jpg with width 300 becomes
               // a.jpg?x-oss-process=image/resize,w_300,m_lfit.
               url = url+"?x-oss-process=image/resize,w_"+width+",m_lfit";//按宽度等比缩放
            }
        }
        return url;
    }


    /**
     * effect: 阿里云视频截帧参数
     * param : frameTime 时间点, width 图宽
     * return : 通过阿里云获取视频指定时间点的帧
     */
    public static String getVideoFrameImage(String url,long frameTime,int width){
        if (StringUtils.isEmpty(url)){
            return url;
        }
        String ext = FileUtils.getFileExtension(url);
        if(StringUtils.isEmpty(ext)){
            return url;
        }
        // Both conditions must hold; a non-mp4 http address or a local mp4 path is returned as
        // given.
        if (url.contains("http")&&ext.equals("mp4")){
            url = url+"?x-oss-process=video/snapshot,t_"+frameTime+",f_png,w_"+width+",h_0,ar_auto";
        }
        return url;
    }


    /**
     * effect: 去除阿里云图片优化参数
     * param : url源网络地址
     */
    public static String removeCompressImage(String url){
        if (StringUtils.isEmpty(url)){
            return url;
        }
        // Keeps the text before the first processing marker, so
        // a.jpg?x-oss-process=image/resize,w_200,m_lfit becomes a.jpg.
        if (url.contains("?x-oss-process")){
            return url.split("\\?x-oss-process")[0];
        }
        return url;
    }


    /**
     * effect: 去除阿里云图片优化参数
     * param : imgPathList源网络地址集合
     */
    public static ArrayList<String> removeCompressImage(List<String> imgPathList){
        // Always returns a list, empty for null or empty input, unlike transformToStringList; null
        // entries stay null.
        ArrayList<String> temporary = new ArrayList<>();
        if (ListUtil.isEmpty(imgPathList)){
            return temporary;
        }
        for (String imgPath:imgPathList) {
            temporary.add(removeCompressImage(imgPath));
        }
        return temporary;
    }


    /**
     * effect: 去除阿里云视频优化参数
     * param : url源网络地址
     */
    public static String removeVideoFrameImage(String url){
        // Strips the same marker as removeCompressImage, so it removes image and video processing
        // suffixes alike.
        if (StringUtils.isEmpty(url)){
            return url;
        }
        if (url.contains("?x-oss-process")){
            return url.split("\\?x-oss-process")[0];
        }
        return url;
    }

}
