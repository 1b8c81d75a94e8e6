/*
 * Carries the credentials for an image upload: access id, callback, target directory, expiry,
 * host, policy and signature, plus a media CDN URL. Every field is write-only here, so the class
 * only collects values. expire stays a string and is never parsed.
 */
package com.bokecc.sskt.base.bean;

/**
 * 上传图片的凭证
 */
public class PicToken {
    private String accessid;
    private String callback;
    private String dir;
    private String expire;
    private String host;
    private String policy;
    private String signature;
    private String nMediaCDNUrl;

    public void setAccessid(String accessid) {
        this.accessid = accessid;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setDir(String dir) {
        this.dir = dir;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setnMediaCDNUrl(String nMediaCDNUrl) {
        this.nMediaCDNUrl = nMediaCDNUrl;
    }
}
