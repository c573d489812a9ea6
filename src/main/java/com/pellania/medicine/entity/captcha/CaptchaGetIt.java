/*
 * Holds a fetched slider captcha: the background and slider images as Base64 strings, the token
 * used in the later check, and an optional key for encrypting the coordinates. It has plain
 * getters and setters and no logic.
 */
package com.pellania.medicine.entity.captcha;

import java.io.Serializable;

/**
 * 滑块验证码 (captcha/get)
 */
public class CaptchaGetIt implements Serializable {

    /**
     * 底图 (base64)
     */
    private String originalImageBase64;
    /**
     * 滑块图 (base64)
     */
    private String jigsawImageBase64;
    /**
     * 验证码 token
     */
    private String token;
    /**
     * 加密坐标用的密钥 (可为空)
     */
    private String secretKey;

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getToken() {
        return token;
    }

    /**
     * May be null or empty, so callers must handle a captcha that comes without a key.
     */
    public String getSecretKey() {
        return secretKey;
    }

    public void setOriginalImageBase64(String originalImageBase64) {
        this.originalImageBase64 = originalImageBase64;
    }

    public void setJigsawImageBase64(String jigsawImageBase64) {
        this.jigsawImageBase64 = jigsawImageBase64;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
