/*
 * Fixed settings for object-storage uploads: the regional endpoint with and without a scheme, the
 * bucket name, and the key prefix for each kind of upload.
 */
package com.garrotix.app.oss;

/**
 * 配置类
 */
public class OssConfigInfo {
    //阿里oss配置
    public static final String ENDPOINT_HTTP = "http://oss-cn-shanghai.aliyuncs.com";
    public static final String ENDPOINT = "oss-cn-shanghai.aliyuncs.com";

    public static final String AliOssBuckName = "tzhapp";
    /**
     * Each prefix ends in a slash, so appending a file name gives a path-like key under that
     * folder.
     */
    public static final String AliOssDir_attachment = "dev/attachment/";        //附件目录路径
    public static final String AliOssDir_WaresRepair = "dev/WaresRepair/";        //其它目录路径
    public static final String AliOssDir_WaresSell = "dev/WaresSell/";
    public static final String AliOssDir_CareerPost = "test/";    //招聘信息

}
