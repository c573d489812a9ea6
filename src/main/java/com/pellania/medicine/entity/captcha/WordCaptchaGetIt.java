/*
 * Holds a fetched word-click captcha: a Base64 background image, the words to click in order, the
 * token and an optional coordinate key, each reached through a plain getter and setter.
 */
package com.pellania.medicine.entity.captcha;

import java.io.Serializable;
import java.util.List;

/**
 * 文字点选验证码 (captcha/get)
 */
public class WordCaptchaGetIt implements Serializable {

    /**
     * 底图 (base64)
     */
    private String originalImageBase64;
    /**
     * 待点选的文字
     */
    private List<String> wordList;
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

    /**
     * Returns the stored list reference itself, so the caller's changes show up in this object. It
     * stays null until set.
     */
    public List<String> getWordList() {
        return wordList;
    }

    public String getToken() {
        return token;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setOriginalImageBase64(String originalImageBase64) {
        this.originalImageBase64 = originalImageBase64;
    }

    public void setWordList(List<String> wordList) {
        this.wordList = wordList;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }
}
