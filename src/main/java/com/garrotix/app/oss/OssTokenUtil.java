/*
 * Builds a signed request address for the token service's AssumeRole action, and signs strings
 * with HMAC-SHA1. genOssInfo gathers the common and action parameters and writes them as a
 * key-ordered canonical query. It encodes that query a second time behind the method and the
 * encoded root path, then signs the result through genHMAC with the secret plus an ampersand.
 * Finally it assembles the request query with the signature added. Both methods catch their
 * checked errors and log them instead of throwing.
 */
package com.garrotix.app.oss;

import com.blankj.utilcode.util.EncodeUtils;
import com.satsna.utils.utils.LogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * effect: 生成OssToken类
 */
public class OssTokenUtil {

    private static final String tag = "GenTempOssUtil";
    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    private static final String ENCODING = "UTF-8";
    private static final String STANDARD_DATE_FORMAT_UTC = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /**
     * effect : 生成Oss访问的地址及参数
     * params :
     *          accessKeyId 阿里云的accId
     *          accessKeySecret 阿里云的accSecret
     *          assumeRole 需要扮演的角色ARN
     * return : 返回STS请求地址
     */
    public static String genOssInfo(String accessKeyId,String accessKeySecret,String assumeRole){
        String host = "https://sts.aliyuncs.com/?";
        String http_method = "GET";
        //共同参数
        String format = "JSON";//返回值的类型，支持JSON与XML。默认为XML。非必须
        String SignatureMethod = "HMAC-SHA1";//签名方式，目前支持HMAC-SHA1。必选
        String SignatureVersion = "1.0";//签名算法版本，目前版本是1.0。必选
        // A fresh random nonce is made on every call, so two addresses built from the same inputs
        // always differ.
        String SignatureNonce = UUID.randomUUID().toString();//唯一随机数，用于防止网络重放攻击。必选
        SimpleDateFormat df = new SimpleDateFormat(STANDARD_DATE_FORMAT_UTC);//必选
        // The pattern prints a literal Z, so the formatter must use UTC; without this, local time
        // would be labelled as UTC.
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String Timestamp = df.format(new Date());
        String apiVersion = "2015-04-01";//API版本号，为日期形式：YYYY-MM-DD。必选
        String Action ="AssumeRole";//操作接口名，系统规定参数，取值：AssumeRole。必选

        //接口参数
        String RoleArn = assumeRole;//需要扮演的RAM角色ARN，在控制台上获取。必选
        String RoleSessionName = "client";//角色会话名称，用来区分不同token，可用于用户级别的访问审计。必选

        // Keys here are appended in alphabetical order, unlike the request query below; the
        // signature is computed over this ordered form only.
        StringBuilder canoicalQueryString = new StringBuilder();

        StringBuilder toSign = new StringBuilder();
        //请求方式&编码后的路径"/"&
        toSign.append(http_method + "&%2F&");
        StringBuilder urlString = new StringBuilder();
        try {

            canoicalQueryString.append("AccessKeyId=" + URLEncoder.encode(accessKeyId, ENCODING));
            canoicalQueryString.append("&Action=" + URLEncoder.encode(Action, ENCODING));
            canoicalQueryString.append("&Format=" + URLEncoder.encode(format, ENCODING));
            canoicalQueryString.append("&GET=");
            canoicalQueryString.append("&RoleArn=" + URLEncoder.encode(RoleArn, ENCODING));
            canoicalQueryString.append("&RoleSessionName=" + URLEncoder.encode(RoleSessionName, ENCODING));
            canoicalQueryString.append("&SignatureMethod=" + URLEncoder.encode(SignatureMethod, ENCODING));
            canoicalQueryString.append("&SignatureNonce=" + URLEncoder.encode(SignatureNonce, ENCODING));
            canoicalQueryString.append("&SignatureVersion=" + URLEncoder.encode(SignatureVersion, ENCODING));
            canoicalQueryString.append("&Timestamp=" + URLEncoder.encode(Timestamp, ENCODING));
            canoicalQueryString.append("&Version=" + URLEncoder.encode(apiVersion, ENCODING));
            // The whole canonical query is encoded again, so its separators become escapes:
            // AccessKeyId=abc&Action=AssumeRole turns into
            // AccessKeyId%3Dabc%26Action%3DAssumeRole.
            toSign.append(URLEncoder.encode(canoicalQueryString.toString(), ENCODING));
            LogUtil.e("加签字符串:"+toSign.toString());
            // The signing key is the secret with an ampersand appended, e.g. secret xyz gives key
            // xyz&.
            String Signature = genHMAC(toSign.toString(), accessKeySecret + "&");

            urlString.append("Format=" + URLEncoder.encode(format, ENCODING));
            urlString.append("&Version=" + URLEncoder.encode(apiVersion, ENCODING));
            urlString.append("&AccessKeyId=" + URLEncoder.encode(accessKeyId, ENCODING));
            // The signature is Base64 and may contain +, / or =, so it is encoded too; a + becomes
            // %2B.
            urlString.append("&Signature=" + URLEncoder.encode(Signature, ENCODING));
            urlString.append("&SignatureMethod=" + URLEncoder.encode(SignatureMethod, ENCODING));
            urlString.append("&SignatureVersion=" + URLEncoder.encode(SignatureVersion, ENCODING));
            urlString.append("&SignatureNonce=" + URLEncoder.encode(SignatureNonce, ENCODING));
            urlString.append("&Timestamp=" + URLEncoder.encode(Timestamp, ENCODING));
            urlString.append("&Action=" + URLEncoder.encode(Action, ENCODING));
            urlString.append("&GET=");
            urlString.append("&RoleArn=" + URLEncoder.encode(RoleArn, ENCODING));
            urlString.append("&RoleSessionName=" + URLEncoder.encode(RoleSessionName, ENCODING));
        } catch (UnsupportedEncodingException e) {
            LogUtil.e("获取oss信息参数编码转换异常",e.toString());
        }
        // The host already ends in a question mark, so the query is appended directly.
        return host+urlString.toString();
    }

    //HMAC-SHA1签名，结果Base64编码
    public static String genHMAC(String data, String key) {
        byte[] bytes = null;
        try {
            // Both key and data are turned into bytes with the platform default charset.
            SecretKey secretKey = new SecretKeySpec(key.getBytes(), HMAC_SHA1_ALGORITHM);
            Mac mac = Mac.getInstance(HMAC_SHA1_ALGORITHM);
            mac.init(secretKey);
            byte[] text = data.getBytes();
            bytes = EncodeUtils.base64Encode(mac.doFinal(text));
        } catch (Exception e) {
            LogUtil.e("HMAC-SHA1 加密失败", e.toString());
        }
        // Any failure inside the try, including a null key or data, leaves bytes null and the
        // method returns null.
        return bytes != null ? new String(bytes):null;
    }

}
