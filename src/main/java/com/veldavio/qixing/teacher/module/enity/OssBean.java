/*
 * Holds storage upload settings as strings: token, key pair, bucket, region, URL and expiration.
 */
package com.veldavio.qixing.teacher.module.enity;

public class OssBean {

    public String securityToken;
    public String bucket;
    public String accessKeySecret;
    public String region;
    public String url;
    public String accessKeyId;
    public String expiration;
}
